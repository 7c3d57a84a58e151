/*
 * Defines an event record tagged Error and OperationalIssue, with a fixed id, support id,
 * "Transaction Manager" label and parameter source list, all passed unchanged to AEventRecord. The
 * constructors take any mix of context array, detail array and raw bytes and forward to the
 * three-argument form, filling null for whatever is missing.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.BatchContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;

public class TranmgrCyclicActiveActiveCutoverInconsistent extends AEventRecord
{
    private static final Object[]  PARAM_SOURCES =
            new Object[] { 0,
                           ReconEntityInfoContext.class,
                           BatchContext.class };

    /**
     * The hex literal has its top bit set, so as an int the value is negative; the cast leaves it
     * as it is.
     */
    public static final int        EVENT_ID = (int)0xC0001475;
    public static final int        SUPPORT_ID = getLowWord(EVENT_ID);

    /**
     * Both closing lists stay null and are passed to the base constructor as null.
     */
    private static final int[]     CLOSES = null;
    private static final int[]     CLOSES_SUPPORT_IDS = null;

    private static final String    SUPPORT_INTERFACE = "Transaction Manager";

    public TranmgrCyclicActiveActiveCutoverInconsistent()
    {
        this(null, null, null);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final AContext[] context, final Object[] detail, final byte[] data)
    {
        // Error is written fully qualified because that categories class is not imported, and a
        // bare Error would resolve to java.lang.Error, which has no getInstance method.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final AContext[] context, final Object[] detail)
    {
        this(context, detail, null);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final Object[] detail, final byte[] data)
    {
        this(null, detail, data);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final AContext[] context, final byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrCyclicActiveActiveCutoverInconsistent(final byte[] data)
    {
        this(null, null, data);
    }

}
