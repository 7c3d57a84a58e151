/*
 * Declares an IRP event record tagged Error and OperationalIssue whose parameter source list mixes
 * a context class with Integer values. Callers pick whichever constructor matches the pieces they
 * have. Each one forwards to the three-argument constructor with nulls in place of the rest, and
 * only that constructor reaches AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class InvalidIntegrationDriverParameter
    extends AEventRecord
{
    /**
     * Four sources in fixed order: InterchangeContext.class first, then the Integers 0, 1 and 2.
     * AEventRecord receives this order unchanged, so reordering the entries changes what it is
     * given at each position.
     */
    private static final Object[] PARAM_SOURCES = new Object[] 
                                                             { 
                                                    InterchangeContext.class, 
                                                    new Integer(0), 
                                                    new Integer(1), 
                                                    new Integer(2) 
                                                             };
    public static final int EVENT_ID = -1073721819;
    /**
     * Not a compile-time constant: it is set when the class initializes, by calling
     * AEventRecord.getLowWord on EVENT_ID.
     */
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public InvalidIntegrationDriverParameter()
    {
        this(null, null, null);
    }

    public InvalidIntegrationDriverParameter(AContext[] context, Object[] detail, byte[] data) 
    { 
        // Context, detail and data are passed straight through, while PARAM_SOURCES and both
        // CLOSES arrays come from the static fields.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public InvalidIntegrationDriverParameter(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public InvalidIntegrationDriverParameter(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public InvalidIntegrationDriverParameter(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    /**
     * Context-only overload; a null literal here is ambiguous with the Object[] and byte[] forms.
     */
    public InvalidIntegrationDriverParameter(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public InvalidIntegrationDriverParameter(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public InvalidIntegrationDriverParameter(byte[] data)
    { 
        this(null, null, data);
    }
}
