/*
 * Defines a fixed event type on AEventRecord under "visabase12", categorised as Error and
 * OperationalIssue. All eight constructors end in the three-argument one, which hands the
 * constants below and the caller's contexts, parameters and raw bytes to the base constructor. Any
 * omitted argument is sent as null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class InvalidPan extends AEventRecord
{                                         
    /**
     * Holds just the integer 0, used by every instance.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
    /**
     * The super call repeats this literal, so both must change together.
     */
    public static final int EVENT_ID = 0xC000271E;
                      
    /**
     * Computed from that literal by getLowWord at class initialisation.
     */
    public static final int SUPPORT_ID = getLowWord (0xC000271E);    
  
    public InvalidPan ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    /**
     * All other constructors land here; this is the one place that decides what reaches the base.
     */
    public InvalidPan (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC000271E,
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
    
    public InvalidPan (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public InvalidPan (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public InvalidPan (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    public InvalidPan (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public InvalidPan (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    /**
     * A bare null cannot select this overload without a byte[] cast.
     */
    public InvalidPan (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
