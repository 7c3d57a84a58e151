/*
 * Defines a fixed event type on AEventRecord recorded under "visabase12" with the categories
 * Warning and OperationalIssue. Every constructor funnels into the three-argument one, which
 * forwards the constants below and whatever contexts, parameters and raw bytes the caller gave to
 * the base constructor. Any argument not supplied is replaced with null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class InvalidKeyContent extends AEventRecord
{                                         
    /**
     * Four integer entries, 0 to 3, shared by all instances.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0), new Integer (1), new Integer (2), new Integer (3)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
    /**
     * Written again as a literal in the super call; change both together.
     */
    public static final int EVENT_ID = 0x80002741;
                      
    /**
     * Derived by getLowWord from that same literal.
     */
    public static final int SUPPORT_ID = getLowWord (0x80002741);    
  
    public InvalidKeyContent ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    /**
     * The category array is built anew for each instance.
     */
    public InvalidKeyContent (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0x80002741,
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
    
    public InvalidKeyContent (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public InvalidKeyContent (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public InvalidKeyContent (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    /**
     * A bare null argument is ambiguous among the one-argument forms and must be cast.
     */
    public InvalidKeyContent (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public InvalidKeyContent (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public InvalidKeyContent (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
