/*
 * Declares an IRP event record tagged Error and OperationalIssue that, unlike InvalidPanLen,
 * supplies no parameter sources. Each overload supplies null for what it omits and ends in the
 * three-argument constructor, the only caller of AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class InvalidPanLength
    extends AEventRecord
{
    /**
     * Null rather than an empty array, so AEventRecord gets no source list at all; any detail
     * passed in is still forwarded.
     */
    private static final Object[] PARAM_SOURCES = null;
    public static final int EVENT_ID = -1073721816;
    /**
     * Taken from EVENT_ID through AEventRecord.getLowWord when the class initializes.
     */
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public InvalidPanLength()
    {
        this(null, null, null);
    }

    public InvalidPanLength(AContext[] context, Object[] detail, byte[] data) 
    { 
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InvalidPanLength(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public InvalidPanLength(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    /**
     * The two-array overloads are also ambiguous with two null literals: for example, (null, null)
     * matches three of the forms.
     */
    public InvalidPanLength(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public InvalidPanLength(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public InvalidPanLength(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public InvalidPanLength(byte[] data)
    { 
        this(null, null, data);
    }
}
