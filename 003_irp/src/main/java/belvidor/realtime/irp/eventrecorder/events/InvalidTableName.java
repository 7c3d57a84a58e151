/*
 * Declares an IRP event record tagged Warning and OperationalIssue whose source list starts with
 * the InterchangeContext class. The constructors differ only in which of context, detail and data
 * they accept. Missing ones become null on the way to the three-argument constructor and then to
 * AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class InvalidTableName
    extends AEventRecord
{
    /**
     * Two sources: InterchangeContext.class, then the Integer 0.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { InterchangeContext.class, new Integer(0) };
    public static final int EVENT_ID = -2147463646;
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public InvalidTableName()
    {
        this(null, null, null);
    }

    public InvalidTableName(AContext[] context, Object[] detail, byte[] data) 
    {
        // The category array holds Warning and then OperationalIssue, and is allocated anew for
        // each record.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InvalidTableName(AContext[] context, Object[] detail)
    {
        this(context, detail, null);
    }

    public InvalidTableName(Object[] detail)
    {
        this(null, detail, null);
    }
    
    public InvalidTableName(Object[] detail, byte[] data)
    {
        this(null, detail, data);
    }

    public InvalidTableName(AContext[] context)
    {
        this(context, null, null);
    }
    
    /**
     * Context and data are given without detail, so detail reaches AEventRecord as null.
     */
    public InvalidTableName(AContext[] context, byte[] data)
    {
        this(context, null, data);
    }

    public InvalidTableName(byte[] data)
    {
        this(null, null, data);
    }
}
