/*
 * Signals panic mode and logs its fixed message, with itself attached, through the given logger
 * when constructed.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;

public class BlackAndWhitePanicModeException extends BaseClientException {
    public BlackAndWhitePanicModeException(TagLogger logger)    {
        super("The black and white is in panic mode");
        logger.error( "The black and white is in panic mode", this);

    }
}
