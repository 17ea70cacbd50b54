package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;

/**
 * The service is already loaded.
 *
 */
public class BlackAndWhiteAlreadyLoadedException extends BaseClientException{
    /**
     * Create internal exceptions
     * @param logger the logger which will output the exceptions
     */
    public BlackAndWhiteAlreadyLoadedException(TagLogger logger) {
        super("The black and white is already loaded ");
        // Logs the message with this exception attached when it is built. A null logger fails
        // before the exception can be thrown.
        logger.error( "The black and white is already loaded ", this);

    }
}
