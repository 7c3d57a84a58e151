/*
 * Produces an Error and OperationalIssue event record whose parameter sources begin with a
 * transaction context and end with a numeric entry. The fixed id, support id and "Transaction
 * Manager" label come from static fields. The seven constructors all funnel into the
 * three-argument one, which builds the category array and hands everything to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;

public class TranmgrCyclicActiveActiveDelayedReconAdvError extends AEventRecord
{
    /**
     * Holds three context classes followed by a single boxed Integer 0 in the last slot. The base
     * constructor gets this array unchanged, so inserting or moving an entry shifts what it sees
     * at each position.
     */
    private static final Object[]  PARAM_SOURCES =
            new Object[] { TransactionContext.class,
                           ReconEntityInfoContext.class,
                           ExceptionContext.class,
                           0 };

    public static final int        EVENT_ID = (int)0xC0001476;
    public static final int        SUPPORT_ID = getLowWord(EVENT_ID);

    private static final int[]     CLOSES = null;
    private static final int[]     CLOSES_SUPPORT_IDS = null;

    private static final String    SUPPORT_INTERFACE = "Transaction Manager";

    public TranmgrCyclicActiveActiveDelayedReconAdvError()
    {
        this(null, null, null);
    }

    public TranmgrCyclicActiveActiveDelayedReconAdvError(final AContext[] context, final Object[] detail, final byte[] data)
    {
        // A new category array is built on every construction, with Error listed before
        // OperationalIssue.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrCyclicActiveActiveDelayedReconAdvError(final AContext[] context, final Object[] detail)
    {
        this(context, detail, null);
    }

    public TranmgrCyclicActiveActiveDelayedReconAdvError(final Object[] detail, final byte[] data)
    {
        this(null, detail, data);
    }

    /**
     * If a value whose static type is AContext[] is passed alone, Java picks the context overload
     * instead of this one, because AContext[] is the more specific type. A bare null argument is
     * ambiguous between the one-argument overloads and needs a cast.
     */
    public TranmgrCyclicActiveActiveDelayedReconAdvError(final Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrCyclicActiveActiveDelayedReconAdvError(final AContext[] context, final byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrCyclicActiveActiveDelayedReconAdvError(final AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrCyclicActiveActiveDelayedReconAdvError(final byte[] data)
    {
        this(null, null, data);
    }

}
