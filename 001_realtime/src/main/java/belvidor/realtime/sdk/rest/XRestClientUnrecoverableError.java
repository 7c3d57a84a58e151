/*
 * Signals an unrecoverable REST client error by passing a message into the XSoftwareFailure
 * hierarchy.
 */
package belvidor.realtime.sdk.rest;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * XRestClientUnrecoverableError exception.
 */
public class XRestClientUnrecoverableError extends XSoftwareFailure
{
    public XRestClientUnrecoverableError(String msg)
    {
        super(msg);
    }
}
