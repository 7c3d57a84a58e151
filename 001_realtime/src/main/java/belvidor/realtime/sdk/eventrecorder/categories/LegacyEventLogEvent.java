package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * An event written to the legacy event log.
 */
public class LegacyEventLogEvent extends LegacyEventLog 
{

    /**
     * Extends LegacyEventLog, not LegacyTrace; LegacyEventLogMechanism, by contrast, extends
     * LegacyTrace.
     */
    protected LegacyEventLogEvent( )  { super( ); } 
	
    private final static LegacyEventLogEvent instance = 
    		    new LegacyEventLogEvent( );

    public static ACategory getInstance( ) { return instance; } 
}
