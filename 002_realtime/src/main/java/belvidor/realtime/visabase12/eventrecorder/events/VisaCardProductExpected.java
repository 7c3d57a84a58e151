/*
 * Defines an error and operational-issue event record for the "visabase12binloader" support
 * interface. Every convenience constructor delegates to the three-argument one and substitutes
 * null for each omitted input. Unlike records that declare source tables, this one sets
 * PARAM_SOURCES to null. The superclass therefore receives no parameter source table even when a
 * parameterArray is supplied. The event ID, support ID and close tables are fixed per class.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

//-----CHECKSTYLE-OFF: LineLength
public class VisaCardProductExpected extends AEventRecord
{
  //-----CHECKSTYLE-ON: LineLength
    private static final Object[] PARAM_SOURCES = null;
    private static final int[]    CLOSES                = null;
    private static final int[]    CLOSES_SUPPORT_IDS    = null;
    private static final String   SUPPORT_INTERFACE     = "visabase12binloader";  //-----CHECKSTYLE-OFF: LineLength
    public static final int       EVENT_ID              = (int)-1073731788L;    //-----CHECKSTYLE-ON: LineLength
    /**
     * Derived at class initialization from EVENT_ID, which is a constant variable, so it is always
     * computed from the value on the line above.
     */
    public static final int       SUPPORT_ID            = AEventRecord.getLowWord(EVENT_ID);
    
    
    public VisaCardProductExpected()
    {
        this(null, null, null);
    }
    
    
    public VisaCardProductExpected(AContext[] contextArray, Object[] parameterArray, byte[] sid)
    {
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,                
                new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
                                  OperationalIssue.getInstance()}, contextArray, parameterArray, PARAM_SOURCES, CLOSES,
                CLOSES_SUPPORT_IDS, sid);
    }
    
    
    public VisaCardProductExpected(AContext[] contextArray, Object[] parameterArray)
    {
        this(contextArray, parameterArray, null);
    }
    
    
    /**
     * Parameters go through with null contexts, null sid and the null PARAM_SOURCES table.
     */
    public VisaCardProductExpected(Object[] parameterArray)
    {
        this(null, parameterArray, null);
    }
    
    
    public VisaCardProductExpected(Object[] parameterArray, byte[] sid)
    {
        this(null, parameterArray, sid);
    }
    
    
    public VisaCardProductExpected(AContext[] contextArray)
    {
        this(contextArray, null, null);
    }
    
    
    public VisaCardProductExpected(AContext[] contextArray, byte[] sid)
    {
        this(contextArray, null, sid);
    }
    
    
    /**
     * Only the sid reaches the superclass here. Contexts and parameters are both null.
     */
    public VisaCardProductExpected(byte[] sid)
    {
        this(null, null, sid);
    }
        
}
