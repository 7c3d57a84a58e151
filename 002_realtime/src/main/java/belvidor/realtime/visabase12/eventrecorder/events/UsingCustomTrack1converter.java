/*
 * Defines an informational and operational-issue event record for the "visabase12" support
 * interface. Each constructor forwards to the three-argument one with null for any argument it
 * lacks, so the event ID, categories and source tables never vary per instance. PARAM_SOURCES
 * mixes kinds of entry: its first entry is the InterchangeContext class object, not a number, and
 * its second is the Integer 0. The superclass receives both entries unchanged.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

//-----CHECKSTYLE-OFF: LineLength
public class UsingCustomTrack1converter extends AEventRecord
{
  //-----CHECKSTYLE-ON: LineLength
    private static final Object[]  PARAM_SOURCES        = new Object[] {
                                                            InterchangeContext.class,
                                                            new Integer(0) 
                                                        };
    private static final int[]     CLOSES                = null;
    private static final int[]     CLOSES_SUPPORT_IDS    = null;
    private static final String    SUPPORT_INTERFACE     = "visabase12";
    /**
     * The cast narrows a long literal. 1073751874 is below 2147483647, so the value survives
     * intact. A literal above that bound would wrap silently to a negative int with no compile
     * error.
     */
    public static final int        EVENT_ID              = (int)1073751874L;    //-----CHECKSTYLE-ON: LineLength
    public static final int        SUPPORT_ID            = AEventRecord.getLowWord(EVENT_ID);
    
    
    /**
     * Builds the record with contexts, parameters and sid all null, so only the fixed class values
     * reach the superclass.
     */
    public UsingCustomTrack1converter()
    {
        this(null, null, null);
    }
    
    
    public UsingCustomTrack1converter(AContext[] contextArray, Object[] parameterArray, byte[] sid)
    {
        // A fresh two-element category array is built on each construction. Its two entries come
        // from the getInstance calls, informational first, then operational issue.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,                
                new ACategory[] { Informational.getInstance(),
                                  OperationalIssue.getInstance()}, contextArray, parameterArray, PARAM_SOURCES, CLOSES,
                CLOSES_SUPPORT_IDS, sid);
    }
    
    
    public UsingCustomTrack1converter(AContext[] contextArray, Object[] parameterArray)
    {
        this(contextArray, parameterArray, null);
    }
    
    
    public UsingCustomTrack1converter(Object[] parameterArray)
    {
        this(null, parameterArray, null);
    }
    
    
    public UsingCustomTrack1converter(Object[] parameterArray, byte[] sid)
    {
        this(null, parameterArray, sid);
    }
    
    
    public UsingCustomTrack1converter(AContext[] contextArray)
    {
        this(contextArray, null, null);
    }
    
    
    public UsingCustomTrack1converter(AContext[] contextArray, byte[] sid)
    {
        this(contextArray, null, sid);
    }
    
    
    public UsingCustomTrack1converter(byte[] sid)
    {
        this(null, null, sid);
    }
        
}
