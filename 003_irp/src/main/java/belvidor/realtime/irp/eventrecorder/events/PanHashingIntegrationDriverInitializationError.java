/*
 * Declares an IRP event record tagged Error and ConfigurationError, with the same three parameter
 * sources as PanHashingIntegrationDriverError but its own EVENT_ID. Each of the seven constructors
 * either is the three-argument constructor or delegates to it with null for omitted context,
 * detail or data. AEventRecord is therefore reached through one call site.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class PanHashingIntegrationDriverInitializationError
    extends AEventRecord
{
    /**
     * Sources in order: InterchangeContext.class, the Integer 0, then ExceptionContext.class; the
     * static array is shared by all instances.
     */
    private static final Object[] PARAM_SOURCES = new Object[] 
                                                             { 
                                                    InterchangeContext.class, 
                                                    new Integer(0),
                                                    ExceptionContext.class
                                                             };
    public static final int EVENT_ID = -1073721798;
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    /**
     * Null for both close lists, as in every other record above.
     */
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public PanHashingIntegrationDriverInitializationError()
    {
        this(null, null, null);
    }

    public PanHashingIntegrationDriverInitializationError(AContext[] context, Object[] detail, byte[] data) 
    { 
        // Error first, then ConfigurationError, in a new array for each record.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Error.getInstance(), ConfigurationError.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public PanHashingIntegrationDriverInitializationError(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public PanHashingIntegrationDriverInitializationError(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public PanHashingIntegrationDriverInitializationError(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public PanHashingIntegrationDriverInitializationError(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public PanHashingIntegrationDriverInitializationError(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    /**
     * Raw data only; context and detail reach AEventRecord as null.
     */
    public PanHashingIntegrationDriverInitializationError(byte[] data)
    { 
        this(null, null, data);
    }
}
