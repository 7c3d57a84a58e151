/*
 * Defines a warning and operational-issue event record for the "visabase12" support interface. The
 * six shorter constructors each forward to the three-argument constructor, passing null for
 * whatever they omit. That constructor passes the fixed event ID, support ID, categories and
 * tables to AEventRecord. PARAM_SOURCES has a single entry, the Integer 0. The close tables are
 * null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

//-----CHECKSTYLE-OFF: LineLength
public class VisaEpayNotSupported extends AEventRecord
{
  //-----CHECKSTYLE-ON: LineLength
    private static final Object[] PARAM_SOURCES = new Object[] { new Integer(0) };
    private static final int[]    CLOSES                = null;
    private static final int[]    CLOSES_SUPPORT_IDS    = null;
    private static final String   SUPPORT_INTERFACE     = "visabase12";  //-----CHECKSTYLE-OFF: LineLength
    /**
     * -2147473627 is above the int minimum of -2147483648, so the cast keeps the value exactly.
     * The result is negative, with the sign bit set.
     */
    public static final int       EVENT_ID              = (int)-2147473627L;    //-----CHECKSTYLE-ON: LineLength
    public static final int       SUPPORT_ID            = AEventRecord.getLowWord(EVENT_ID);
    
    
    public VisaEpayNotSupported()
    {
        this(null, null, null);
    }
    
    
    public VisaEpayNotSupported(AContext[] contextArray, Object[] parameterArray, byte[] sid)
    {
        // Warning comes first in the category array and operational issue second. The order is the
        // same for every instance.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,                
                new ACategory[] { Warning.getInstance(),
                                  OperationalIssue.getInstance()}, contextArray, parameterArray, PARAM_SOURCES, CLOSES,
                CLOSES_SUPPORT_IDS, sid);
    }
    
    
    public VisaEpayNotSupported(AContext[] contextArray, Object[] parameterArray)
    {
        this(contextArray, parameterArray, null);
    }
    
    
    public VisaEpayNotSupported(Object[] parameterArray)
    {
        this(null, parameterArray, null);
    }
    
    
    public VisaEpayNotSupported(Object[] parameterArray, byte[] sid)
    {
        this(null, parameterArray, sid);
    }
    
    
    public VisaEpayNotSupported(AContext[] contextArray)
    {
        this(contextArray, null, null);
    }
    
    
    public VisaEpayNotSupported(AContext[] contextArray, byte[] sid)
    {
        this(contextArray, null, sid);
    }
    
    
    /**
     * Supplies only sid, passing null for contexts and parameters.
     */
    public VisaEpayNotSupported(byte[] sid)
    {
        this(null, null, sid);
    }
        
}
