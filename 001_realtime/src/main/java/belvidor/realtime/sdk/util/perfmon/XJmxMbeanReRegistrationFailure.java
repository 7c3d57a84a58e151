package belvidor.realtime.sdk.util.perfmon;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The performance counter MBean could not be re-registered with the platform MBean server.
 */
public class XJmxMbeanReRegistrationFailure extends XSoftwareFailure
{
    public XJmxMbeanReRegistrationFailure(String object_name, Throwable cause)
    {
        // The object name is bracketed in the message, and the cause is kept.
        super("MBean re-registration failed for [" + object_name + "]", cause);
    }
}
