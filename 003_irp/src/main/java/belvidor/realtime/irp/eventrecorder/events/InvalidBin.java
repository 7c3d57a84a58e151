/*
 * Builds one event record type for the IRP support interface, tagged Error and OperationalIssue.
 * Every constructor overload fills its omitted arguments with null and funnels into the
 * three-argument constructor, which is the only one that calls AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class InvalidBin
    extends AEventRecord
{
    private static final Object[] PARAM_SOURCES = new Object[] { new Integer(0) };
    public static final int EVENT_ID = -1073721815;
    /**
     * Computed from EVENT_ID by AEventRecord.getLowWord, so it follows any change to EVENT_ID.
     */
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public InvalidBin()
    {
        this(null, null, null);
    }

    public InvalidBin(AContext[] context, Object[] detail, byte[] data) 
    { 
        // A new category array is made on each construction, while PARAM_SOURCES is the same
        // static array for every instance.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InvalidBin(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public InvalidBin(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public InvalidBin(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    /**
     * A bare null argument matches more than one of the three one-array overloads (Object[],
     * AContext[], byte[]) and will not compile, so cast it to pick one.
     */
    public InvalidBin(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public InvalidBin(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public InvalidBin(byte[] data)
    { 
        this(null, null, data);
    }
}
