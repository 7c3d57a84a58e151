/*
 * Defines a Warning and OperationalIssue event record whose only parameter source is a node
 * context class. It shares the fixed id, support id and "Transaction Manager" label on every
 * instance. Each short constructor fills the parts it omits with null and delegates to the
 * three-argument constructor.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;

public class TranmgrCyclicCutoverFromSchemeChange extends AEventRecord
{
    /**
     * Has a single entry and no numeric slots, so whatever the base class draws from this list
     * comes from a node context.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { NodeContext.class 
    };  

    public static final int EVENT_ID     = (int)0x80001479;
    /**
     * Computed by the inherited getLowWord at class initialization, so changing EVENT_ID changes
     * it too.
     */
    public static final int SUPPORT_ID   = getLowWord(EVENT_ID);
    
    private static final int[] CLOSES               = null;
    private static final int[] CLOSES_SUPPORT_IDS   = null;

    private static final String SUPPORT_INTERFACE = "Transaction Manager";
    
    public TranmgrCyclicCutoverFromSchemeChange()
    {
        this(null, null, null);
    }
    
    public TranmgrCyclicCutoverFromSchemeChange(AContext[] context, Object[] detail, byte[] data)
    {
        // The category array is created on each construction, in the order Warning,
        // OperationalIssue.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public TranmgrCyclicCutoverFromSchemeChange(AContext[] context, Object[] detail)
    {
        this(context, detail, null);
    }

    public TranmgrCyclicCutoverFromSchemeChange(Object[] detail, byte[] data)
    {
        this(null, detail, data);
    }
    
    /**
     * An argument whose static type is AContext[] binds to the context-only overload instead of
     * this one, even if the caller meant it as detail.
     */
    public TranmgrCyclicCutoverFromSchemeChange(Object[] detail)
    {
        this(null, detail, null);
    }

    public TranmgrCyclicCutoverFromSchemeChange(AContext[] context, byte[] data)
    {
        this(context, null, data);
    }

    public TranmgrCyclicCutoverFromSchemeChange(AContext[] context)
    {
        this(context, null, null);
    }

    public TranmgrCyclicCutoverFromSchemeChange(byte[] data)
    {
        this(null, null, data);
    }

}
