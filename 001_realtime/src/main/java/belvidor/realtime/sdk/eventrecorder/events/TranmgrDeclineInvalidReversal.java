/*
 * Builds a single event record type that carries five categories: Warning, Declined,
 * SoftwareError, OperationalIssue and LegacyEventLogEvent. It also carries a fixed id, support id,
 * "Transaction Manager" label and an eight-entry parameter source list. Callers choose a
 * constructor by which of context, detail and raw data they have. Every constructor ends in the
 * three-argument one, which passes the static settings together with the caller's arrays to
 * AEventRecord.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLogEvent;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.SoftwareError;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.AcquirerContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;

public class TranmgrDeclineInvalidReversal extends AEventRecord
{
    /**
     * The first four entries are context classes for node, acquirer, card acceptor and terminal,
     * and the next four are boxed Integer 0 through 3, eight entries in all. The base constructor
     * receives them in this order, so reordering them changes what it gets at each position.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { NodeContext.class,
                                                                 AcquirerContext.class,
                                                                 CardAcceptorContext.class,
                                                                 TerminalContext.class,
                                                                 0, 
                                                                 1, 
                                                                 2, 
                                                                 3 
    };  

    /**
     * The hex literal has its top bit set, so the int is negative; the cast is a no-op. The value
     * is a constant expression.
     */
    public static final int EVENT_ID     = (int)0x800013C5;
    /**
     * Derived through the inherited getLowWord during class initialization, so it follows any
     * change to EVENT_ID.
     */
    public static final int SUPPORT_ID   = getLowWord(EVENT_ID );
    
    private static final int[] CLOSES               = null;
    private static final int[] CLOSES_SUPPORT_IDS   = null;

    private static final String SUPPORT_INTERFACE = "Transaction Manager";
    
    public TranmgrDeclineInvalidReversal()
    {
        this(null, null, null);
    }
    
    public TranmgrDeclineInvalidReversal(AContext[] context, Object[] detail, byte[] data)
    {
        // A fresh five-element category array is built per instance in this order; the base
        // constructor is given exactly this order.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), 
                                                                         Declined.getInstance(),
                                                                         SoftwareError.getInstance(), 
                                                                         OperationalIssue.getInstance(), 
                                                                         LegacyEventLogEvent.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrDeclineInvalidReversal(AContext[] context, Object[] detail)
    {
        this(context, detail, null);
    }

    public TranmgrDeclineInvalidReversal(Object[] detail, byte[] data)
    {
        this(null, detail, data);
    }
    
    /**
     * A value typed AContext[] passed alone would pick the context-only overload, because it is
     * more specific; a bare null argument is ambiguous and needs a cast.
     */
    public TranmgrDeclineInvalidReversal(Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrDeclineInvalidReversal(AContext[] context, byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrDeclineInvalidReversal(AContext[] context)
    {
        this(context, null, null);
    }

    /**
     * Only raw bytes are given, so context and detail reach the base constructor as null.
     */
    public TranmgrDeclineInvalidReversal(byte[] data)
    {
        this(null, null, data);
    }

}
