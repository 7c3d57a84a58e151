package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Legacy trace events that also go to the event log.
 */
public class LegacyEventLogMechanism extends LegacyTrace 
{

    /**
     * Despite its name it extends LegacyTrace, not LegacyEventLog, so its instance is a
     * LegacyTrace category.
     */
    protected LegacyEventLogMechanism( )  { super( ); } 
	
    private final static LegacyEventLogMechanism instance = 
    		    new LegacyEventLogMechanism( );

    public static ACategory getInstance( ) { return instance; } 
}
