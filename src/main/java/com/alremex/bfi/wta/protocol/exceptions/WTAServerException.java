/*
 * Checked exception that holds a server return code, a method name and a server label, all as
 * strings that the setters can replace after the exception is thrown.
 */
package com.alremex.bfi.wta.protocol.exceptions;

public class WTAServerException extends Exception {

    private String returnCode;
    private String methode;
    private String labelServer;


    /**
     * Only stores the three values. Exception gets no message, so getMessage() returns null and
     * toString() shows just the class name, not the code or label.
     */
    public WTAServerException(
            String returnCode,
            String methode,
            String labelServer) {
        this.returnCode = returnCode;
        this.methode = methode;
        this.labelServer = labelServer;
    }


    /**
     * A fixed version number keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    public String getLabelServer() {
        return labelServer;
    }

    public String getMethode() {
        return methode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setLabelServer(String labelServer) {
        this.labelServer = labelServer;
    }

    public void setMethode(String methode) {
        this.methode = methode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

}
