/*
 * Defines a fixed event type on top of AEventRecord, recorded under the "visabase12" support
 * interface with the categories Warning and OperationalIssue. All eight constructors funnel into
 * the three-argument one, which hands the base constructor the constants below together with
 * whatever contexts, parameters and raw bytes the caller supplied. Omitted pieces are passed on as
 * null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class IncomingFileRenamedFailed extends AEventRecord
{                                         
    /**
     * Two integer entries, 0 and 1, handed unchanged to the base constructor for every instance.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0), new Integer (1)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
    public static final int EVENT_ID = 0x80002759;
                      
    /**
     * Computed from the same literal as EVENT_ID, so a new id has to be written in three places:
     * here, in EVENT_ID and in the super call.
     */
    public static final int SUPPORT_ID = getLowWord (0x80002759);    
  
    public IncomingFileRenamedFailed ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    public IncomingFileRenamedFailed (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         // A fresh category array is built for each instance from each category's getInstance().
         super (0x80002759,
            SUPPORT_INTERFACE,                      
            SUPPORT_ID,                      
            new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance (),belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance ()},
            aContext,
            params,             
            PARAM_SOURCES,
            CLOSES,
            CLOSES_SUPPORT_IDS,
            rawData);
    }      
    
    public IncomingFileRenamedFailed (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public IncomingFileRenamedFailed (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    /**
     * With two null arguments the call is ambiguous between this overload, (AContext[], Object[])
     * and (AContext[], byte[]), so callers need explicit casts.
     */
    public IncomingFileRenamedFailed (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    public IncomingFileRenamedFailed (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public IncomingFileRenamedFailed (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public IncomingFileRenamedFailed (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
