package belvidor.realtime.apps.systeminfo;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when a method is called with a parameter value it does not accept.
 */
public class XIllegalMethodParameter extends XSoftwareFailure
{
    /**
     * @param parameter_name  The name of the parameter.
     * @param reason          Why the value is not accepted.
     */
    public XIllegalMethodParameter(String parameter_name, String reason)
    {
        // Example message: "Illegal value of parameter 'count': must be positive".
        super("Illegal value of parameter '" + parameter_name + "': " + reason);
    }
}
