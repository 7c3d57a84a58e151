/*
 * Defines one kind of recorded event as a subclass of AEventRecord, with everything except the
 * per-occurrence data fixed in static fields. Each of the eight constructors ends in the
 * three-argument one. That constructor passes these to the base constructor: the event id, the
 * "visabase12" support interface, the support id, the categories Error and OperationalIssue, the
 * caller's contexts, parameters and raw bytes, and the static parameter sources and closes arrays.
 * Any piece the caller leaves out reaches the base as null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

public class IncomingFileReadError extends AEventRecord
{                                         
    /**
     * Holds the ExceptionContext class object followed by the integer 0, shared by every instance.
     */
    private static final Object[] PARAM_SOURCES = { ExceptionContext.class, new Integer (0)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12";
    /**
     * The constructor passes its own copy of this literal rather than reading the field, so the
     * two must be changed together.
     */
    public static final int EVENT_ID = 0xC000275B;
                      
    /**
     * Worked out once, at class initialisation, by the inherited getLowWord helper from the same
     * literal.
     */
    public static final int SUPPORT_ID = getLowWord (0xC000275B);    
  
    public IncomingFileReadError ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    public IncomingFileReadError (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC000275B,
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
    
    public IncomingFileReadError (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public IncomingFileReadError (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    public IncomingFileReadError (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    /**
     * A bare null cannot choose between the one-argument constructors, so callers must cast it; an
     * argument statically typed AContext[] binds here rather than to the Object[] overload.
     */
    public IncomingFileReadError (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public IncomingFileReadError (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public IncomingFileReadError (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
