/*
 * Declares an IRP event record tagged Error and OperationalIssue with the same layout, categories
 * and single source as InvalidBin, under its own EVENT_ID. Every shorter constructor passes null
 * for what it omits and delegates to the three-argument constructor, which hands everything to
 * AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class InvalidBinListSupplier
    extends AEventRecord
{
    /**
     * One parameter source, the Integer 0; setting this to null, as MalformedBinLine does, would
     * pass no list at all.
     */
    private static final Object[] PARAM_SOURCES = new Object[] { new Integer(0) };
    public static final int EVENT_ID = -1073721801;
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    /**
     * Both CLOSES arrays are null and reach super as null.
     */
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public InvalidBinListSupplier()
    {
        this(null, null, null);
    }

    public InvalidBinListSupplier(AContext[] context, Object[] detail, byte[] data)
    
    { 
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InvalidBinListSupplier(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public InvalidBinListSupplier(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public InvalidBinListSupplier(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public InvalidBinListSupplier(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public InvalidBinListSupplier(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    /**
     * Only raw data is given, so context and detail reach AEventRecord as null.
     */
    public InvalidBinListSupplier(byte[] data)
    { 
        this(null, null, data);
    }
}
