/*
 * Defines a fixed event type on AEventRecord under "visabase12", categorised as Error and
 * OperationalIssue. All eight constructors lead to the three-argument one, which forwards the
 * fixed id, interface, support id, categories, single-entry parameter sources and null closes
 * arrays, together with the caller's contexts, parameters and raw bytes. Each overload only
 * replaces the arguments it lacks with null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class IncompleteTransaction extends AEventRecord
{                                         
    /**
     * Holds the single integer 0, shared by all instances.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0)};    
    /**
     * Both closes arrays are null, and that null is what the base constructor receives.
     */
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
    public static final int EVENT_ID = 0xC000271F;
                      
    /**
     * Computed with getLowWord from the literal also written in EVENT_ID and the super call.
     */
    public static final int SUPPORT_ID = getLowWord (0xC000271F);    
  
    public IncompleteTransaction ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    /**
     * The category array is rebuilt for every instance.
     */
    public IncompleteTransaction (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC000271F,
            SUPPORT_INTERFACE,                      
            SUPPORT_ID,                      
            new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance (),belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance ()},
            aContext,
            params,             
            PARAM_SOURCES,
            CLOSES,
            CLOSES_SUPPORT_IDS,
            rawData);
    }      
    
    public IncompleteTransaction (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public IncompleteTransaction (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public IncompleteTransaction (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    /**
     * A call with a bare null is ambiguous among the one-argument constructors and must be cast.
     */
    public IncompleteTransaction (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public IncompleteTransaction (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public IncompleteTransaction (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
