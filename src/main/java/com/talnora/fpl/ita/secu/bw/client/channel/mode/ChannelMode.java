/*
 * Lists the channel modes; FAST is the only one defined.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.mode;

public enum ChannelMode {
    FAST
}
