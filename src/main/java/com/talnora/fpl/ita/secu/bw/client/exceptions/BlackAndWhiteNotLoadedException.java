package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;

/**
 * Exception raised when the service is not loaded.
 *
 */
public class BlackAndWhiteNotLoadedException extends BaseClientException{
    /**
     * Create internal exceptions
     * @param logger the logger which will output the exceptions
     */
    public BlackAndWhiteNotLoadedException(TagLogger logger) {
        super("The black and white is not loaded ");
        // Logs the same text as the message, with this exception attached, at construction. A null
        // logger throws before this exception can be thrown.
        logger.error( "The black and white is not loaded ", this);

    }
}
