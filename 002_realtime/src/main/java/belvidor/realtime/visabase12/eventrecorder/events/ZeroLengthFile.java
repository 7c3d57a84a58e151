/*
 * Defines an error and operational-issue event record for the "visabase12binloader" support
 * interface. Each constructor delegates to the three-argument one, giving null for any argument it
 * does not take. The superclass gets the fixed event ID, support ID, one-entry PARAM_SOURCES table
 * (the Integer 0) and null close tables.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

//-----CHECKSTYLE-OFF: LineLength
public class ZeroLengthFile extends AEventRecord
{
  //-----CHECKSTYLE-ON: LineLength
    private static final Object[] PARAM_SOURCES = new Object[] { new Integer(0) };
    private static final int[]    CLOSES                = null;
    private static final int[]    CLOSES_SUPPORT_IDS    = null;
    private static final String   SUPPORT_INTERFACE     = "visabase12binloader";  //-----CHECKSTYLE-OFF: LineLength
    /**
     * The negative literal is inside int range, so narrowing from long keeps it unchanged.
     */
    public static final int       EVENT_ID              = (int)-1073731785L;    //-----CHECKSTYLE-ON: LineLength
    public static final int       SUPPORT_ID            = AEventRecord.getLowWord(EVENT_ID);
    
    
    public ZeroLengthFile()
    {
        this(null, null, null);
    }
    
    
    public ZeroLengthFile(AContext[] contextArray, Object[] parameterArray, byte[] sid)
    {
        // Error is fully qualified to avoid java.lang.Error. The category array is rebuilt for
        // each instance.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,                
                new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
                                  OperationalIssue.getInstance()}, contextArray, parameterArray, PARAM_SOURCES, CLOSES,
                CLOSES_SUPPORT_IDS, sid);
    }
    
    
    public ZeroLengthFile(AContext[] contextArray, Object[] parameterArray)
    {
        this(contextArray, parameterArray, null);
    }
    
    
    public ZeroLengthFile(Object[] parameterArray)
    {
        this(null, parameterArray, null);
    }
    
    
    public ZeroLengthFile(Object[] parameterArray, byte[] sid)
    {
        this(null, parameterArray, sid);
    }
    
    
    public ZeroLengthFile(AContext[] contextArray)
    {
        this(contextArray, null, null);
    }
    
    
    public ZeroLengthFile(AContext[] contextArray, byte[] sid)
    {
        this(contextArray, null, sid);
    }
    
    
    public ZeroLengthFile(byte[] sid)
    {
        // Only sid is given here; contexts and parameters are null.
        this(null, null, sid);
    }
        
}
