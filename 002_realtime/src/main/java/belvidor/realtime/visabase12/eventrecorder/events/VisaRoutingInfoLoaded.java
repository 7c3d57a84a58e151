/*
 * Defines an informational and operational-issue event record for the "visabase12binloader"
 * support interface. Every constructor routes through the three-argument one, and null stands in
 * for any omitted argument. PARAM_SOURCES is written as {0, 1}, which autoboxing turns into
 * Integer objects. The close tables are null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

//-----CHECKSTYLE-OFF: LineLength
public class VisaRoutingInfoLoaded extends AEventRecord
{
  //-----CHECKSTYLE-ON: LineLength
    private static final Object[] PARAM_SOURCES = new Object[] { 0, 1 };
    /**
     * EVENT_ID is declared before the private fields here, but it is a constant variable, so
     * SUPPORT_ID would read its value even if the textual order changed.
     */
    public static final int       EVENT_ID       = (int)1073751908L;   //-----CHECKSTYLE-ON: LineLength
    public static final int       SUPPORT_ID     = AEventRecord.getLowWord(EVENT_ID);
    private static final int[]    CLOSES         = null;
    private static final int[]    CLOSES_SUPPORT_IDS    = null;
    /**
     * The interface name is set here and is passed unchanged on every construction.
     */
    private static final String   SUPPORT_INTERFACE     = "visabase12binloader";
    
    
    public VisaRoutingInfoLoaded()
    {
        this(null, null, null);
    }
    
    
    public VisaRoutingInfoLoaded(AContext[] contextArray, Object[] parameterArray, byte[] sid)
    {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,                
                new ACategory[] { Informational.getInstance(),
                                  OperationalIssue.getInstance()}, contextArray, parameterArray, PARAM_SOURCES, CLOSES,
                CLOSES_SUPPORT_IDS, sid);
    }
    
    
    public VisaRoutingInfoLoaded(AContext[] contextArray, Object[] parameterArray)
    {
        this(contextArray, parameterArray, null);
    }
    
    
    /**
     * The parameters are paired with null contexts and null sid.
     */
    public VisaRoutingInfoLoaded(Object[] parameterArray)
    {
        this(null, parameterArray, null);
    }
    
    
    public VisaRoutingInfoLoaded(Object[] parameterArray, byte[] sid)
    {
        this(null, parameterArray, sid);
    }
    
    
    public VisaRoutingInfoLoaded(AContext[] contextArray)
    {
        this(contextArray, null, null);
    }
    
    
    public VisaRoutingInfoLoaded(AContext[] contextArray, byte[] sid)
    {
        this(contextArray, null, sid);
    }
    
    
    public VisaRoutingInfoLoaded(byte[] sid)
    {
        // Supplies only sid, with null contexts and parameters.
        this(null, null, sid);
    }
        
}
