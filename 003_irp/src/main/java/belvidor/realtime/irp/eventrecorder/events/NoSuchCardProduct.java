/*
 * Declares an IRP event record tagged Error and OperationalIssue with a single Integer parameter
 * source, the same shape as InvalidBin under its own EVENT_ID. The seven overloads all reduce to
 * the three-argument constructor, so that constructor is the one place to change what reaches
 * AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class NoSuchCardProduct
    extends AEventRecord
{
    /**
     * A shared static array holding only the Integer 0, passed to the super call of every
     * instance.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { new Integer(0) };
    public static final int EVENT_ID = -1073721817;
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public NoSuchCardProduct()
    {
        this(null, null, null);
    }

    public NoSuchCardProduct(AContext[] context, Object[] detail, byte[] data) 
    { 
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public NoSuchCardProduct(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    /**
     * Detail only; context and data go on as null.
     */
    public NoSuchCardProduct(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public NoSuchCardProduct(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public NoSuchCardProduct(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public NoSuchCardProduct(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public NoSuchCardProduct(byte[] data)
    { 
        this(null, null, data);
    }
}
