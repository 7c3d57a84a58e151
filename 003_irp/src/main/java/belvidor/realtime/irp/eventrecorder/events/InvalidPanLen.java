/*
 * Declares an IRP event record at Warning rather than Error level, also tagged OperationalIssue,
 * with two parameter sources. All overloads collapse into the three-argument constructor, which
 * supplies the fixed ids and categories to AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class InvalidPanLen
    extends AEventRecord
{
    /**
     * Two sources, the Integers 0 and 1, in that order; InvalidPanLength, by contrast, passes
     * none.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { new Integer(0), new Integer(1) };
    public static final int EVENT_ID = -2147463629;
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public InvalidPanLen()
    {
        this(null, null, null);
    }

    public InvalidPanLen(AContext[] context, Object[] detail, byte[] data)
    { 
        // Warning comes first in the category array, then OperationalIssue, in a fresh array for
        // each record.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InvalidPanLen(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public InvalidPanLen(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    /**
     * Detail and data are given, and context is left null.
     */
    public InvalidPanLen(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public InvalidPanLen(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public InvalidPanLen(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public InvalidPanLen(byte[] data)
    { 
        this(null, null, data);
    }
}
