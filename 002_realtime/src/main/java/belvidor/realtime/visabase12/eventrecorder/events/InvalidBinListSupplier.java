package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * Defines a fixed event type on AEventRecord recorded under "visabase12binloader" with the
 * categories Error and OperationalIssue. Each constructor reduces to the three-argument one, which
 * gives the base constructor the static id, interface, support id, categories, parameter sources
 * and null closes arrays, plus the caller's contexts, parameters and raw bytes. Arguments a caller
 * leaves out are sent as null.
 */
public class InvalidBinListSupplier extends AEventRecord
{                                         
    /**
     * Holds just the integer 0.
     */
    private static final Object[] PARAM_SOURCES = { new Integer (0)};    
    private static final int[] CLOSES = null;      
    private static final int[] CLOSES_SUPPORT_IDS = null;
    private static final String SUPPORT_INTERFACE = "visabase12binloader";
    /**
     * The super call repeats this literal instead of reading the field; both must stay equal.
     */
    public static final int EVENT_ID = 0xC000273B;
                      
    /**
     * Computed from that literal through getLowWord at class initialisation.
     */
    public static final int SUPPORT_ID = getLowWord (0xC000273B);    
  
    public InvalidBinListSupplier ()
    {    
       this ((AContext[])null, (Object[])null, (byte[])null);
    }
    
    /**
     * A new category array is created here per instance, while the parameter sources and closes
     * arrays are the shared static ones.
     */
    public InvalidBinListSupplier (AContext[] aContext, Object[] params, byte[] rawData)
    {                                                              
         super (0xC000273B,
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
    
    public InvalidBinListSupplier (AContext[] aContext, Object[] params)
    {                                   
       this (aContext, params, (byte[])null);
    }      
    
    public InvalidBinListSupplier (Object[] params)
    {                         
       this ((AContext[])null, params, (byte[])null); 
    }        
    
    /**
     * Two null arguments match several two-argument overloads at once and need casts.
     */
    public InvalidBinListSupplier (Object[] params, byte[] rawData)
    {                                        
       this ((AContext[])null, params, rawData);
    }    
       
    public InvalidBinListSupplier (AContext[] aContext)
    {              
       this (aContext, (Object[])null, (byte[])null);  
    }       
    
    public InvalidBinListSupplier (AContext[] aContext, byte[] rawData)
    {      
       this (aContext, (Object[])null, rawData);  
    }      
    
    public InvalidBinListSupplier (byte[] rawData)
    {      
       this ((AContext[])null, (Object[])null, rawData);
    }  
}
