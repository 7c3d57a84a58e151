/*
 * Defines a fixed event type recorded under "visabase12" with the categories Informational and
 * OperationalIssue, built on AEventRecord. Each constructor reduces to the three-argument one,
 * which supplies the constants below plus the caller's contexts, parameters and raw bytes to the
 * base constructor. The overloads exist only to fill the arguments a caller leaves out with null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public class IncomingFileRenamedSuccess extends AEventRecord
{                                         
    /**
     * Integer entries 0 and 1, passed as the parameter-source array of every instance.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0), new Integer (1)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
    /**
     * Matches the literal given to super in the three-argument constructor; keep both in step.
     */
    public static final int EVENT_ID = 0x40002758;
                      
    /**
     * Derived from that literal through the inherited getLowWord helper when the class is
     * initialised.
     */
    public static final int SUPPORT_ID = getLowWord (0x40002758);    
  
    public IncomingFileRenamedSuccess ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    /**
     * Every other constructor reaches this one, so any change to what the event hands its base
     * belongs here.
     */
    public IncomingFileRenamedSuccess (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0x40002758,
            SUPPORT_INTERFACE,                      
            SUPPORT_ID,                      
            new ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance (),belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance ()},
            aContext,
            params,             
            PARAM_SOURCES,
            CLOSES,
            CLOSES_SUPPORT_IDS,
            rawData);
    }      
    
    public IncomingFileRenamedSuccess (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public IncomingFileRenamedSuccess (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public IncomingFileRenamedSuccess (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    public IncomingFileRenamedSuccess (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    /**
     * An argument typed AContext[] together with bytes binds here, not to (Object[], byte[]),
     * because this overload is the more specific.
     */
    public IncomingFileRenamedSuccess (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public IncomingFileRenamedSuccess (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
