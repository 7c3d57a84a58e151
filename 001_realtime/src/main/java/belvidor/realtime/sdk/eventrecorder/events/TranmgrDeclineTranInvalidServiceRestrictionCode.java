/*
 * Defines a Warning and Declined event record whose parameter sources are node, acquirer, card
 * acceptor and terminal contexts, one numeric slot, then a card context. The id, support id and
 * "Transaction Manager" label are shared by every instance. All constructors delegate to the
 * three-argument form, which builds the two-category array and calls AEventRecord with the static
 * lists.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.AcquirerContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;

public class TranmgrDeclineTranInvalidServiceRestrictionCode extends AEventRecord
{
    /**
     * Six entries: four context classes, a boxed Integer 0 in the fifth slot, and CardContext
     * last. The base constructor receives this array unchanged, so the numeric slot's position
     * between the context classes must be kept.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { NodeContext.class,
                                                                 AcquirerContext.class,
                                                                 CardAcceptorContext.class,
                                                                 TerminalContext.class,
                                                                 0, 
                                                                 CardContext.class 
    };  

    public static final int EVENT_ID     = (int)0x80000FA5;
    /**
     * Computed through the inherited getLowWord when the class initializes, not at compile time,
     * so it always matches the current EVENT_ID.
     */
    public static final int SUPPORT_ID   = getLowWord(EVENT_ID );
    
    /**
     * No closing lists are set; null is passed through to the base constructor for both.
     */
    private static final int[] CLOSES               = null;
    private static final int[] CLOSES_SUPPORT_IDS   = null;

    private static final String SUPPORT_INTERFACE = "Transaction Manager";
    
    public TranmgrDeclineTranInvalidServiceRestrictionCode()
    {
        this(null, null, null);
    }
    
    public TranmgrDeclineTranInvalidServiceRestrictionCode(AContext[] context, Object[] detail, byte[] data)
    {
        // Creates a new category array for each record, with Warning before Declined.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), 
                                                                         Declined.getInstance() }, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrDeclineTranInvalidServiceRestrictionCode(AContext[] context, Object[] detail)
    {
        this(context, detail, null);
    }

    /**
     * Two bare null arguments match this overload and both AContext[] two-argument overloads, so
     * the compiler rejects the call as ambiguous; one argument needs a cast.
     */
    public TranmgrDeclineTranInvalidServiceRestrictionCode(Object[] detail, byte[] data)
    {
        this(null, detail, data);
    }
    
    public TranmgrDeclineTranInvalidServiceRestrictionCode(Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrDeclineTranInvalidServiceRestrictionCode(AContext[] context, byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrDeclineTranInvalidServiceRestrictionCode(AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrDeclineTranInvalidServiceRestrictionCode(byte[] data)
    {
        this(null, null, data);
    }

}
