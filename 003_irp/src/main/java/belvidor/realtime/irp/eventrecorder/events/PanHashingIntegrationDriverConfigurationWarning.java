/*
 * Declares an IRP event record tagged Warning and ConfigurationError rather than OperationalIssue,
 * carrying InterchangeContext.class and the Integer 0 as parameter sources. Callers choose among
 * seven constructors by which of context, detail and raw data they hold. Each fills in null for
 * the rest and chains to the three-argument constructor, which alone calls AEventRecord with the
 * fixed ids, categories and sources.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class PanHashingIntegrationDriverConfigurationWarning
    extends AEventRecord
{
    /**
     * The order is InterchangeContext.class then 0, the same list InvalidTableName uses.
     */
    private static final Object[] PARAM_SOURCES = new Object[] 
                                                             { 
                             InterchangeContext.class, 
                             new Integer(0) 
                                                             };
    public static final int EVENT_ID = -2147463619;
    /**
     * Follows EVENT_ID through AEventRecord.getLowWord, so edit EVENT_ID rather than this line.
     */
    public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
    private static final int[] CLOSES = null;
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "IRP";
    
    
    public PanHashingIntegrationDriverConfigurationWarning()
    {
        this(null, null, null);
    }

    public PanHashingIntegrationDriverConfigurationWarning(AContext[] context, Object[] detail, byte[] data) 
    { 
        // The categories are fixed for the class rather than chosen per call, and only this
        // constructor passes them.
        super (EVENT_ID, 
               SUPPORT_INTERFACE, 
               SUPPORT_ID, 
               new ACategory[] { Warning.getInstance(), ConfigurationError.getInstance() }, 
               context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    /**
     * Context plus detail; data stays null.
     */
    public PanHashingIntegrationDriverConfigurationWarning(AContext[] context, Object[] detail)
    { 
        this(context, detail, null);
    }

    public PanHashingIntegrationDriverConfigurationWarning(Object[] detail)
    { 
        this(null, detail, null);
    }
    
    public PanHashingIntegrationDriverConfigurationWarning(Object[] detail, byte[] data)
    { 
        this(null, detail, data);
    }

    public PanHashingIntegrationDriverConfigurationWarning(AContext[] context)
    { 
        this(context, null, null);
    }
    
    public PanHashingIntegrationDriverConfigurationWarning(AContext[] context, byte[] data)
    { 
        this(context, null, data);
    }

    public PanHashingIntegrationDriverConfigurationWarning(byte[] data)
    { 
        this(null, null, data);
    }
}
