/*
 * User-parameter error whose message quotes the name of the empty file.
 */
package belvidor.realtime.visabase12;

public class XFileIsEmpty extends XUserParametersError
{
    public XFileIsEmpty(String file_name)
    {
        super("The VisaBase12Binloader component found that the " +
                "file: '" + file_name + "' is empty.");
    }
}
