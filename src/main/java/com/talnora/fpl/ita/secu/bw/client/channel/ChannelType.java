package com.talnora.fpl.ita.secu.bw.client.channel;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InternalException;

/**
 * Define the secure channel role
 *
 */
public enum ChannelType {
    /**
     * The channel is a slave.
     */
    SLAVE(0),
    /**
     * The channel is a master
     */
    MASTER(1);
    /**
     * Numeric form of the role: SLAVE is 0 and MASTER is 1. fromId must map each value back to the
     * same constant.
     */
    int id;

    ChannelType(int id) {
        this.id = id;
    }

    /**
     * Get the channel type from id
     * @param id the id of the channel
     * @return the channel type
     * @throws InternalException the channel type id not supported
     */
    public static ChannelType fromId(int id) throws InternalException {
        // Inverse of getId. Any other value, e.g. 2, raises InternalException "the secure channel
        // type 2 is not supported ".
        switch (id) {
            case 0:
                return SLAVE;
            case 1:
                return MASTER;
            default:
                throw new InternalException(String.format("the secure channel type %d is not supported ", id));
        }
    }

    /**
     * Return the id of the channel type
     * @return the id of the channel type
     */
    public int getId() {
        return id;
    }
}
