/*
 * Defines a fixed event type on AEventRecord recorded under the "visabase12binloader" support
 * interface, not "visabase12", with the categories Error and OperationalIssue. Every constructor
 * ends in the three-argument one, which sends the constants below and the caller's contexts,
 * parameters and raw bytes to the base constructor. Whatever the caller omits arrives there as
 * null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class IncorrectNumberOfParameters extends AEventRecord
{                                         
    /**
     * Three integer entries, 0, 1 and 2, passed unchanged to the base for each instance.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0), new Integer (1), new Integer (2)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    /**
     * Differs from the interface string used by the other visabase12 events, so events of this
     * type are recorded under a separate interface name.
     */
    private static final String SUPPORT_INTERFACE = "visabase12binloader";
    public static final int EVENT_ID = 0xC0002731;
                      
    /**
     * Uses the same literal as EVENT_ID and the super call; all three have to agree.
     */
    public static final int SUPPORT_ID = getLowWord (0xC0002731);    
  
    public IncorrectNumberOfParameters ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    public IncorrectNumberOfParameters (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC0002731,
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
    
    /**
     * An argument typed AContext[] binds here ahead of the Object[]-taking overloads, since it is
     * the more specific type.
     */
    public IncorrectNumberOfParameters (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public IncorrectNumberOfParameters (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public IncorrectNumberOfParameters (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    public IncorrectNumberOfParameters (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public IncorrectNumberOfParameters (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public IncorrectNumberOfParameters (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
