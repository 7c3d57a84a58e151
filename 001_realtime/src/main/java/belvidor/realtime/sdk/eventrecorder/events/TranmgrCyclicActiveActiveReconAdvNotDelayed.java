/*
 * Defines a Warning and OperationalIssue event record with a fixed id, support id, "Transaction
 * Manager" label and a four-entry parameter source list. Callers supply any subset of context,
 * detail and raw data through overloaded constructors. Each overload fills the missing pieces with
 * null and forwards to the three-argument constructor, which passes everything to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;

public class TranmgrCyclicActiveActiveReconAdvNotDelayed extends AEventRecord
{
    /**
     * The boxed Integer 0 sits between the transaction context class and the other two context
     * classes. The base constructor receives this array as is, so the position of each entry is
     * significant.
     */
    private static final Object[]  PARAM_SOURCES =
            new Object[] { TransactionContext.class,
                           0,
                           ReconEntityInfoContext.class,
                           ExceptionContext.class };

    public static final int        EVENT_ID = (int)0x80001477;
    /**
     * Not a compile-time constant: it is computed through the inherited getLowWord when the class
     * initializes, so it tracks EVENT_ID.
     */
    public static final int        SUPPORT_ID = getLowWord(EVENT_ID);

    private static final int[]     CLOSES = null;
    private static final int[]     CLOSES_SUPPORT_IDS = null;

    private static final String    SUPPORT_INTERFACE = "Transaction Manager";

    public TranmgrCyclicActiveActiveReconAdvNotDelayed()
    {
        this(null, null, null);
    }

    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final AContext[] context, final Object[] detail, final byte[] data)
    {
        // Each record gets its own category array, with Warning listed first.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {Warning.getInstance(),OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final AContext[] context, final Object[] detail)
    {
        this(context, detail, null);
    }

    /**
     * A call with two bare null arguments fits this overload and both AContext[] overloads, so the
     * compiler rejects it as ambiguous. One of the arguments must be cast.
     */
    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final Object[] detail, final byte[] data)
    {
        this(null, detail, data);
    }

    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final AContext[] context, final byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrCyclicActiveActiveReconAdvNotDelayed(final byte[] data)
    {
        this(null, null, data);
    }

}
