/*
 * Defines an IRP error event record type: every constructor funnels into the three-argument one,
 * which passes the base AEventRecord this event's ids, the Error and OperationalIssue categories,
 * one parameter source and null close lists, and the caller's context, detail and data, each null
 * if omitted.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * CLASS: IllegalFileFormatHeader
 * EVENT_ID: &hex;C0004E2A
 */
public class IllegalFileFormatHeader extends AEventRecord
{
    /**
     * One entry, Integer 0, handed unchanged to the base constructor with detail.
     */
    private static final Object[]                  PARAM_SOURCES = {new Integer(0)};

    public static final int                        EVENT_ID	   = 0xC0004E2A;

    /**
     * Computed from EVENT_ID via AEventRecord.getLowWord when the class initializes.
     */
    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public IllegalFileFormatHeader()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public IllegalFileFormatHeader(AContext[] context, Object[] detail, byte[] data)
    {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    /**
     * No context is given; it reaches the base as null while detail and data pass through.
     */
    public IllegalFileFormatHeader(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public IllegalFileFormatHeader(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    public IllegalFileFormatHeader(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public IllegalFileFormatHeader(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    public IllegalFileFormatHeader(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    /**
     * Cast any null passed here, since a bare null matches all three one-argument overloads.
     */
    public IllegalFileFormatHeader(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
