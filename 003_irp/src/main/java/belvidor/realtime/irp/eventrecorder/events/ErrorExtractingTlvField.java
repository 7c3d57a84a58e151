/*
 * Defines an IRP error event record type whose parameter sources start with the InterchangeContext
 * and ExceptionContext classes, followed by the Integer values 0, 1 and 2. Every constructor
 * routes to the three-argument one, which hands the base AEventRecord these sources, this event's
 * ids, the Error and OperationalIssue categories, null close lists and the caller's context,
 * detail and data, with null for anything left out.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * CLASS: ErrorExtractingTlvField
 * EVENT_ID: &hex;C0004E23
 */
public class ErrorExtractingTlvField extends AEventRecord
{
	/* Context: InterchangeContext */
	/* Context: ExceptionContext */

    private static final Object[]                  PARAM_SOURCES = {InterchangeContext.class, ExceptionContext.class,
                                                                    new Integer(0),
                                                                    new Integer(1),
                                                                    new Integer(2)};

    /**
     * Fixed event id for this record; SUPPORT_ID below is derived from it, so changing it moves
     * both.
     */
    public static final int                        EVENT_ID	   = 0xC0004E23;

    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public ErrorExtractingTlvField()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public ErrorExtractingTlvField(AContext[] context, Object[] detail, byte[] data)
    {
        // Error is fully qualified because a plain Error would mean java.lang.Error; categories,
        // parameter sources and close lists are the same for every instance, and only context,
        // detail and data vary.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public ErrorExtractingTlvField(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public ErrorExtractingTlvField(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    public ErrorExtractingTlvField(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public ErrorExtractingTlvField(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    public ErrorExtractingTlvField(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    /**
     * Only context is supplied; detail and data reach the base as null. A bare null argument here
     * is ambiguous among the one-argument overloads and must be cast.
     */
    public ErrorExtractingTlvField(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
