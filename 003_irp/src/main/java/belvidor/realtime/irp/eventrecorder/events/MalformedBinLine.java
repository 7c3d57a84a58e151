/*
 * Declares an IRP event record tagged Error and OperationalIssue with no parameter sources and
 * nothing in the CLOSES slots. Every shorter constructor forwards to the three-argument one,
 * padding missing arguments with null before AEventRecord receives them.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class MalformedBinLine
    extends AEventRecord
{
    /**
     * Null, as in InvalidPanLength: no source list is passed even when detail is given.
     */
    private static final Object[] PARAM_SOURCES = null;
    public static final int EVENT_ID = -1073721799;
    /**
     * Computed from EVENT_ID at class initialization through AEventRecord.getLowWord, never set by
     * hand.
     */
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    /**
     * No-argument form: context, detail and data are all null.
     */
    public MalformedBinLine()
    {
        this(null, null, null);
    }

    public MalformedBinLine(AContext[] context, Object[] detail, byte[] data)
    {
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public MalformedBinLine(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public MalformedBinLine(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public MalformedBinLine(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public MalformedBinLine(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public MalformedBinLine(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public MalformedBinLine(byte[] data)
    { 
        this(null, null, data);
    }
}
