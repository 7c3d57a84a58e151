/*
 * Defines a fixed event type on AEventRecord under "visabase12" that carries three categories:
 * Warning, Informational and OperationalIssue. All constructors end in the three-argument one,
 * which hands the base constructor the constants below and the caller's contexts, parameters and
 * raw bytes. Missing pieces arrive there as null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class InvalidIccRequestData extends AEventRecord
{                                         
    /**
     * Holds the InterchangeContext class object followed by 0, 1 and 2, which are autoboxed to
     * Integer just as the explicit new Integer entries are elsewhere.
     */
    private static final Object[] PARAM_SOURCES = { InterchangeContext.class, 0, 1, 2};    
    public static final int EVENT_ID = 0x80002768;
                      
    /**
     * Set before CLOSES and SUPPORT_INTERFACE in declaration order, which is harmless: the
     * constructor reads them only after class initialisation has finished.
     */
    public static final int SUPPORT_ID = getLowWord (0x80002768);    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
  
    public InvalidIccRequestData ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    /**
     * The only super call, so the literal here must match EVENT_ID.
     */
    public InvalidIccRequestData (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0x80002768,
            SUPPORT_INTERFACE,                      
            SUPPORT_ID,                      
            new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance (),belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance (),belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance ()},
            aContext,
            params,             
            PARAM_SOURCES,
            CLOSES,
            CLOSES_SUPPORT_IDS,
            rawData);
    }      
    
    public InvalidIccRequestData (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public InvalidIccRequestData (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public InvalidIccRequestData (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    public InvalidIccRequestData (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    /**
     * An AContext[] argument with bytes binds here rather than to (Object[], byte[]), being the
     * more specific overload.
     */
    public InvalidIccRequestData (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public InvalidIccRequestData (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
