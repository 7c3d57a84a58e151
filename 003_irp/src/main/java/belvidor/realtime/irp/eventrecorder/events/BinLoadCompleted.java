/*
 * Defines an informational IRP event record type: every constructor delegates to the
 * three-argument one, which gives the base AEventRecord this event's ids, the Informational and
 * OperationalIssue categories, five parameter sources, null close lists, and the caller's context,
 * detail and data, using null for any argument left out.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * CLASS: BinLoadCompleted
 * EVENT_ID: &hex;40004E2C
 */
public class BinLoadCompleted extends AEventRecord
{
    /**
     * Holds the Integer values 0 to 4 in order; they are handed unchanged to the base constructor
     * together with detail.
     */
    private static final Object[]                  PARAM_SOURCES = {new Integer(0),
                                                                    new Integer(1),
                                                                    new Integer(2),
                                                                    new Integer(3),
                                                                    new Integer(4)};

    public static final int                        EVENT_ID	   = 0x40004E2C;

    /**
     * Computed from EVENT_ID by AEventRecord.getLowWord when the class initializes, so editing
     * EVENT_ID updates it too.
     */
    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    /**
     * Null, as is CLOSES_SUPPORT_IDS below; both pass straight to the base constructor.
     */
    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public BinLoadCompleted()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public BinLoadCompleted(AContext[] context, Object[] detail, byte[] data)
    {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Informational.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public BinLoadCompleted(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public BinLoadCompleted(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    public BinLoadCompleted(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public BinLoadCompleted(AContext[] context, byte[] data)
    {
        // Detail is passed as null here, so only context and data reach the base.
        this(context, (Object[]) null, data);
    }

    public BinLoadCompleted(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    public BinLoadCompleted(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
