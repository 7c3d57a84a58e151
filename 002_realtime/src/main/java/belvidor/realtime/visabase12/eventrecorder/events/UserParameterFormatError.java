/*
 * Defines one event record type that always hands the same event ID, support interface name
 * "visabase12binloader" and two categories (error, then operational issue) to AEventRecord. All
 * seven constructors end in the three-argument one. The shorter ones fill each missing contexts,
 * parameters or sid argument with null. Only those three inputs differ between instances.
 * PARAM_SOURCES holds the Integer values 0 and 1 and goes to the superclass with the close tables.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

//-----CHECKSTYLE-OFF: LineLength
public class UserParameterFormatError extends AEventRecord
{
  //-----CHECKSTYLE-ON: LineLength
    private static final Object[] PARAM_SOURCES         = new Object[] { new Integer(0), new Integer(1) };
    /**
     * Both close tables are null and are passed to the superclass as they are on every
     * construction.
     */
    private static final int[]    CLOSES                = null;
    private static final int[]    CLOSES_SUPPORT_IDS    = null;
    private static final String   SUPPORT_INTERFACE     = "visabase12binloader";  //-----CHECKSTYLE-OFF: LineLength
    public static final int       EVENT_ID              = (int)-1073731790L;    //-----CHECKSTYLE-ON: LineLength
    /**
     * SUPPORT_ID comes from EVENT_ID through getLowWord when the class is initialized, so editing
     * EVENT_ID changes it too. Because it is set by a method call, it is not a compile-time
     * constant and, unlike EVENT_ID, is never inlined into other classes.
     */
    public static final int       SUPPORT_ID            = AEventRecord.getLowWord(EVENT_ID);
    
    
    public UserParameterFormatError()
    {
        this(null, null, null);
    }
    
    
    public UserParameterFormatError(AContext[] contextArray, Object[] parameterArray, byte[] sid)
    {
        // Error is fully qualified because the simple name would otherwise resolve to
        // java.lang.Error, which is implicitly imported.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,                
                new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
                                  OperationalIssue.getInstance()}, contextArray, parameterArray, PARAM_SOURCES, CLOSES,
                CLOSES_SUPPORT_IDS, sid);
    }
    
    
    public UserParameterFormatError(AContext[] contextArray, Object[] parameterArray)
    {
        this(contextArray, parameterArray, null);
    }
    
    
    public UserParameterFormatError(Object[] parameterArray)
    {
        this(null, parameterArray, null);
    }
    
    
    public UserParameterFormatError(Object[] parameterArray, byte[] sid)
    {
        this(null, parameterArray, sid);
    }
    
    
    public UserParameterFormatError(AContext[] contextArray)
    {
        this(contextArray, null, null);
    }
    
    
    public UserParameterFormatError(AContext[] contextArray, byte[] sid)
    {
        this(contextArray, null, sid);
    }
    
    
    public UserParameterFormatError(byte[] sid)
    {
        this(null, null, sid);
    }
        
}
