/*
 * Exception carrying an IncorrectNumberOfParameters event with three details: the received count
 * and the expected count as decimal text, then the params text. Receiving 2 parameters when 3 are
 * expected gives {"2", "3", params}. Both constructors are package-private.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.visabase12.eventrecorder.events.IncorrectNumberOfParameters;

public class XIncorrectNumberOfParameters extends XBelvidor
{
    XIncorrectNumberOfParameters(ApplicationContext app_context, int nr_params_received, int nr_params_expected, String params)
    {
        AEventRecord event_record = new IncorrectNumberOfParameters(new String[]{ 
                                                                        Integer.toString(nr_params_received), 
                                                                        Integer.toString(nr_params_expected), params });
        // The given application context is added only when the record has none already.
        if (event_record.getContext(ApplicationContext.class) == null)
        {
            event_record.addContext(app_context);
        }
        super.setEventRecord(event_record);
    }


    /**
     * Builds the same event without adding any application context.
     */
    XIncorrectNumberOfParameters(int nr_params_received, int nr_params_expected, String params)
    {
        AEventRecord event_record = new IncorrectNumberOfParameters(new String[]{ 
                                                                        Integer.toString(nr_params_received), 
                                                                        Integer.toString(nr_params_expected), params });
        super.setEventRecord(event_record);
    }
}
