/*
 * Stand-in for the ksoap2 library, which no registry reached here serves: only the members that
 * the app calls. HttpTransportSE really sends SOAP 1.1 over HTTP.
 */
package org.ksoap2;

public class SoapEnvelope {
    /** SOAP 1.1, the only version the app uses. */
    public static final int VER11 = 110;

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
