/*
 * Builds one fixed kind of AEventRecord: each instance gets the same event id, support id,
 * "Transaction Manager" label, Warning and OperationalIssue categories and parameter source list.
 * The constructors differ only in which of context, detail and raw data the caller passes, and
 * each one forwards to the three-argument constructor with null in the slots it leaves out.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;

public class TranmgrCyclicActiveActiveCutoverIgnored extends AEventRecord
{
    /**
     * Mixes boxed Integer entries with a context class, and the base constructor receives the
     * array as is, so the order of entries matters to it.
     */
    private static final Object[]  PARAM_SOURCES =
            new Object[] { 0,
                           1,
                           ReconEntityInfoContext.class };

    public static final int        EVENT_ID = (int)0x80001478;
    /**
     * Computed by an inherited method during class initialization, whereas EVENT_ID is a
     * compile-time constant, so changing EVENT_ID also changes this value.
     */
    public static final int        SUPPORT_ID = getLowWord(EVENT_ID);

    private static final int[]     CLOSES = null;
    private static final int[]     CLOSES_SUPPORT_IDS = null;

    private static final String    SUPPORT_INTERFACE = "Transaction Manager";

    public TranmgrCyclicActiveActiveCutoverIgnored()
    {
        this(null, null, null);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final AContext[] context, final Object[] detail, final byte[] data)
    {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {Warning.getInstance(),OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final AContext[] context, final Object[] detail)
    {
        this(context, detail, null);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final Object[] detail, final byte[] data)
    {
        this(null, detail, data);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final AContext[] context, final byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrCyclicActiveActiveCutoverIgnored(final byte[] data)
    {
        this(null, null, data);
    }

}
