package com.talnora.fpl.ita.secu.bw.client.safe.errors;

import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;

/**
 * The exception thrown when an operation is invoked while the safe is in a state
 * that does not allow it.
 *
 */
public class SafeIllegalOperationException extends SafeBaseException {

    /**
     * The state must be non-null because toString is called on it. Example message: "Illegal
     * operation decrypt : the state of the safe is BLOCKED."
     */
    public SafeIllegalOperationException(final String operation, final SafeState state) {
        super(String.format("Illegal operation %s : the state of the safe is %s.", operation, state.toString()));
    }
}
