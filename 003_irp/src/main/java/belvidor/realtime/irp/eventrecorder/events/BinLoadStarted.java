/*
 * Defines an informational IRP event record type: every constructor ends in the three-argument
 * one, which hands the base AEventRecord this event's ids, the Informational and OperationalIssue
 * categories, six parameter sources and null close lists, together with the caller's context,
 * detail and data, any omitted one being null.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * CLASS: BinLoadStarted
 * EVENT_ID: &hex;40004E31
 */
public class BinLoadStarted extends AEventRecord
{
    /**
     * Integer values 0 through 5 in order; the array is static, so all instances share it, and it
     * is handed as is to the base constructor.
     */
    private static final Object[]                  PARAM_SOURCES = {new Integer(0),
                                                                    new Integer(1),
                                                                    new Integer(2),
                                                                    new Integer(3),
                                                                    new Integer(4),
                                                                    new Integer(5)};

    public static final int                        EVENT_ID	   = 0x40004E31;

    /**
     * Derived from EVENT_ID by AEventRecord.getLowWord once the class is initialized.
     */
    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public BinLoadStarted()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public BinLoadStarted(AContext[] context, Object[] detail, byte[] data)
    {
        // Informational is paired with OperationalIssue here, as in BinLoadCompleted, while the
        // error events in this package pair Error with OperationalIssue.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Informational.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public BinLoadStarted(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public BinLoadStarted(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    public BinLoadStarted(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public BinLoadStarted(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    public BinLoadStarted(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    /**
     * Calling with a bare null will not compile, since three one-argument overloads accept it;
     * pass a typed array or cast.
     */
    public BinLoadStarted(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
