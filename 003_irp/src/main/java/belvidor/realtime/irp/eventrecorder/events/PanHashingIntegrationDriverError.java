/*
 * Declares an IRP event record tagged Error and OperationalIssue whose three parameter sources
 * include both the InterchangeContext and ExceptionContext classes. Constructors differ only in
 * which inputs they accept. All of them hand off to the three-argument constructor, which passes
 * those inputs, along with the fixed ids and lists, to AEventRecord.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class PanHashingIntegrationDriverError
    extends AEventRecord
{
    /**
     * Three sources in order: InterchangeContext.class, the Integer 0, then
     * ExceptionContext.class. The list is identical to the one in
     * PanHashingIntegrationDriverInitializationError, which differs in EVENT_ID and categories.
     */
    private static final Object[] PARAM_SOURCES = new Object[] 
                                                             { 
                                                    InterchangeContext.class, 
                                                    new Integer(0),
                                                    ExceptionContext.class
                                                             };
    public static final int EVENT_ID = -1073721796;
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public PanHashingIntegrationDriverError()
    {
        this(null, null, null);
    }

    public PanHashingIntegrationDriverError(AContext[] context, Object[] detail, byte[] data) 
    { 
        // Context, detail and data go to super unchanged; none is checked here, so a null in any
        // of them is passed through.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), OperationalIssue.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public PanHashingIntegrationDriverError(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public PanHashingIntegrationDriverError(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public PanHashingIntegrationDriverError(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    /**
     * Context-only overload, which is ambiguous with the Object[] and byte[] forms if given a bare
     * null.
     */
    public PanHashingIntegrationDriverError(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public PanHashingIntegrationDriverError(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public PanHashingIntegrationDriverError(byte[] data)
    { 
        this(null, null, data);
    }
}
