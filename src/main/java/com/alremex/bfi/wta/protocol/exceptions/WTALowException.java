/*
 * Checked exception that carries only a method name, which its setter can replace. No message or
 * cause is passed to Exception, so getMessage() returns null.
 */
package com.alremex.bfi.wta.protocol.exceptions;

public class WTALowException extends Exception {

    private String methodeLow;

    public WTALowException(String methodeLow) {
        this.methodeLow = methodeLow;
    }

    private static final long serialVersionUID = 1L;

    public String getMethodeLow() {
        return methodeLow;
    }

    public void setMethodeLow(String methodeLow) {
        this.methodeLow = methodeLow;
    }


}
