/*
 * Defines one IRP event record type: every constructor funnels into the three-argument one, which
 * passes the base AEventRecord this event's ids, the Error and OperationalIssue categories, null
 * parameter sources and close lists, and the caller's context, detail and data, with omitted
 * arguments as null.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

/**
 * CLASS: BinLoadAccountFundingFileSyntaxError
 * EVENT_ID: &hex;C0004E35
 */
public class BinLoadAccountFundingFileSyntaxError extends AEventRecord
{
    /**
     * Null, so this event declares no parameter sources for the base to use.
     */
    private static final Object[]                  PARAM_SOURCES = null;

    public static final int                        EVENT_ID	   = 0xC0004E35;

    /**
     * Derived once, at class initialization, from EVENT_ID via AEventRecord.getLowWord.
     */
    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public BinLoadAccountFundingFileSyntaxError()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public BinLoadAccountFundingFileSyntaxError(AContext[] context, Object[] detail, byte[] data)
    {
        // Error is fully qualified because a bare Error would resolve to java.lang.Error.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public BinLoadAccountFundingFileSyntaxError(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public BinLoadAccountFundingFileSyntaxError(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    public BinLoadAccountFundingFileSyntaxError(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public BinLoadAccountFundingFileSyntaxError(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    public BinLoadAccountFundingFileSyntaxError(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    /**
     * A bare null argument is ambiguous among the three one-argument overloads, so callers must
     * cast it.
     */
    public BinLoadAccountFundingFileSyntaxError(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
