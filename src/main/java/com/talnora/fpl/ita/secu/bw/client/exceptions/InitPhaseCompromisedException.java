package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.talnora.fpl.ita.secu.bw.client.TagLogger;

/**
 * There was no compromises in the init phase.
 *
 */
public class InitPhaseCompromisedException extends BaseClientException{
    /**
     * Create internal exceptions
     * @param logger the logger which will output the exceptions
     */
    public InitPhaseCompromisedException(TagLogger logger) {
        super("There was no compromises in the init phase ");
        // Logs the same text as the message, with this exception attached, at construction. A null
        // logger throws before this exception can be thrown.
        logger.error( "There was no compromises in the init phase ", this);

    }
}
