/*
 * Defines a fixed event type on AEventRecord under "visabase12binloader", categorised as Error and
 * OperationalIssue. The eight constructors all reach the three-argument one, which forwards the
 * constants below and the caller's contexts, parameters and raw bytes to the base constructor.
 * Overloads without a given argument substitute null for it.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class InvalidBin extends AEventRecord
{                                         
    /**
     * A single integer entry, 0, shared by every instance as its parameter-source array.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12binloader";
    /**
     * Repeated as a literal in the super call, so the two must change together.
     */
    public static final int EVENT_ID = 0xC0002736;
                      
    /**
     * Derived once from that literal by the inherited getLowWord helper.
     */
    public static final int SUPPORT_ID = getLowWord (0xC0002736);    
  
    public InvalidBin ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    public InvalidBin (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC0002736,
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
    
    public InvalidBin (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public InvalidBin (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public InvalidBin (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    /**
     * A bare null here cannot be told apart from the Object[] and byte[] forms, so callers have to
     * cast it.
     */
    public InvalidBin (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public InvalidBin (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public InvalidBin (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
