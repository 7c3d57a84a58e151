/*
 * Defines an IRP error event record type: all eight constructors lead to the three-argument one,
 * which passes the base AEventRecord this event's ids, the Error and OperationalIssue categories,
 * null parameter sources and close lists, and whatever context, detail and data the caller gives.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * CLASS: BinLoadProductIdFileSyntaxError
 * EVENT_ID: &hex;C0004E34
 */
public class BinLoadProductIdFileSyntaxError extends AEventRecord
{
    /**
     * Null: no parameter sources are declared, unlike events whose arrays list Integer entries.
     */
    private static final Object[]                  PARAM_SOURCES = null;

    public static final int                        EVENT_ID	   = 0xC0004E34;

    /**
     * Taken from EVENT_ID through AEventRecord.getLowWord during class initialization.
     */
    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public BinLoadProductIdFileSyntaxError()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public BinLoadProductIdFileSyntaxError(AContext[] context, Object[] detail, byte[] data)
    {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public BinLoadProductIdFileSyntaxError(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public BinLoadProductIdFileSyntaxError(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    /**
     * Passing an untyped null as the second argument is ambiguous with the (AContext[], byte[])
     * overload and will not compile, so cast it.
     */
    public BinLoadProductIdFileSyntaxError(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public BinLoadProductIdFileSyntaxError(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    public BinLoadProductIdFileSyntaxError(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    /**
     * Only context is given; detail and data go to the base as null.
     */
    public BinLoadProductIdFileSyntaxError(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
