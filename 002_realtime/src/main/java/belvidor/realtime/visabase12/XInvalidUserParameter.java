/*
 * User-parameter error carrying the caller's message text.
 */
package belvidor.realtime.visabase12;

public class XInvalidUserParameter extends XUserParametersError
{
    public XInvalidUserParameter(String message){ super(message);}
}
