/*
 * Defines an event record tagged Warning, LegacyEventLogEvent and Declined, with a fixed id,
 * support id, "Transaction Manager" label and six parameter sources. Overloaded constructors
 * accept context, detail and raw data in any combination. Each overload passes null for what it
 * omits and forwards to the three-argument constructor, which hands everything to AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogEvent;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;

public class TranmgrDeclineVasAdviceTimeout extends AEventRecord
{
    /**
     * Node, card acceptor, terminal and card context classes come first, followed by boxed Integer
     * 0 and 1. The array reaches the base constructor in this order, so moving an entry changes
     * what it sees at that position.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { NodeContext.class,
                                                                 CardAcceptorContext.class,
                                                                 TerminalContext.class,
                                                                 CardContext.class,
                                                                 0,  
                                                                 1 
    };

    /**
     * The hex literal has its top bit set, so as an int it is negative; the cast changes nothing,
     * and the value stays a compile-time constant.
     */
    public static final int EVENT_ID     = (int)0x80000FA7;
    public static final int SUPPORT_ID   = getLowWord(EVENT_ID );
    
    private static final int[] CLOSES               = null;
    private static final int[] CLOSES_SUPPORT_IDS   = null;

    private static final String SUPPORT_INTERFACE = "Transaction Manager";
    
    public TranmgrDeclineVasAdviceTimeout()
    {
        this(null, null, null);
    }
    
    public TranmgrDeclineVasAdviceTimeout(AContext[] context, Object[] detail, byte[] data)
    {
        // A new three-element category array is made per record, in the order Warning,
        // LegacyEventLogEvent, Declined.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), 
                                                                         LegacyEventLogEvent.getInstance(), 
                                                                         Declined.getInstance() }, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrDeclineVasAdviceTimeout(AContext[] context, Object[] detail)
    {
        this(context, detail, null);
    }

    public TranmgrDeclineVasAdviceTimeout(Object[] detail, byte[] data)
    {
        this(null, detail, data);
    }
    
    public TranmgrDeclineVasAdviceTimeout(Object[] detail)
    {
        this(null, detail, null);
    }

    /**
     * An AContext[] argument chooses this overload over the Object[] detail one, because
     * AContext[] is the more specific parameter type.
     */
    public TranmgrDeclineVasAdviceTimeout(AContext[] context, byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrDeclineVasAdviceTimeout(AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrDeclineVasAdviceTimeout(byte[] data)
    {
        // Raw data alone: context and detail go to the base constructor as null.
        this(null, null, data);
    }

}
