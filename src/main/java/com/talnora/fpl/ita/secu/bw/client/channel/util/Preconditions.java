package com.talnora.fpl.ita.secu.bw.client.channel.util;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentException;

/**
 * A class for verifying simple constraints on an argument.
 *
 */
public class Preconditions {
    /**
     * Throws a exception for invalid argument if the parameter is null
     * @param paramName name of the parameter
     * @param parameter parameter to check
     * @throws InvalidArgumentException if the parameter is null
     */
    public static void requireNonNull(String paramName,Object parameter) throws InvalidArgumentException {
        // Only null is rejected; empty arrays or strings pass. The exception carries paramName so
        // the caller can see which argument failed.
        if(parameter==null){
            throw new InvalidArgumentException(paramName,"the argument is null ");
        }
    }
}
