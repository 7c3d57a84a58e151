/*
 * Defines an IRP error event record type: all constructors delegate to the three-argument one,
 * which hands the base AEventRecord this event's ids, the Error and OperationalIssue categories,
 * three parameter sources and null close lists, together with the caller's context, detail and
 * data, using null for omitted ones.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * CLASS: IncorrectNumberOfParameters
 * EVENT_ID: &hex;C0004E36
 */
public class IncorrectNumberOfParameters extends AEventRecord
{
    /**
     * Integer values 0, 1 and 2 in order, held in one static array that every instance passes to
     * the base.
     */
    private static final Object[]                  PARAM_SOURCES = {new Integer(0),
                                                                    new Integer(1),
                                                                    new Integer(2)};

    public static final int                        EVENT_ID	   = 0xC0004E36;

    /**
     * Derived once from EVENT_ID through AEventRecord.getLowWord, so EVENT_ID is the single place
     * to change the id.
     */
    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public IncorrectNumberOfParameters()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public IncorrectNumberOfParameters(AContext[] context, Object[] detail, byte[] data)
    {
        // A bare Error would name java.lang.Error, hence the fully qualified category.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public IncorrectNumberOfParameters(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public IncorrectNumberOfParameters(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    public IncorrectNumberOfParameters(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public IncorrectNumberOfParameters(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    /**
     * Only data is given; context and detail go to the base as null.
     */
    public IncorrectNumberOfParameters(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    public IncorrectNumberOfParameters(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
