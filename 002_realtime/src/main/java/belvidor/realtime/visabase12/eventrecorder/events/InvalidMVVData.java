/*
 * Defines a fixed event type on AEventRecord under "visabase12" with the categories Error and
 * OperationalIssue. Each constructor ends in the three-argument one, which passes the static id,
 * interface, support id, categories and parameter sources, together with the caller's contexts,
 * parameters and raw bytes, to the base constructor. The two closes arrays are passed as null, and
 * so is any argument the caller leaves out.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class InvalidMVVData extends AEventRecord
{                                         
    /**
     * Holds the InterchangeContext class object followed by the autoboxed integer 0.
     */
    private static final Object[] PARAM_SOURCES = { InterchangeContext.class, 0};    
    /**
     * Repeated as a literal in the super call; the two must agree.
     */
    public static final int EVENT_ID = 0xC000276A;
                      
    /**
     * Initialised ahead of the remaining constants, which is harmless since only the constructor
     * reads those.
     */
    public static final int SUPPORT_ID = getLowWord (0xC000276A);    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
  
    public InvalidMVVData ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    public InvalidMVVData (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC000276A,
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
    
    public InvalidMVVData (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public InvalidMVVData (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public InvalidMVVData (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    /**
     * An argument typed AContext[] binds here in preference to the Object[] overload.
     */
    public InvalidMVVData (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public InvalidMVVData (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public InvalidMVVData (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
