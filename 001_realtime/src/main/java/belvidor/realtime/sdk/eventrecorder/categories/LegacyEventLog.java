/*
 * A top-level category directly under ACategory, kept as one shared instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events of the legacy event log.
 */
public class LegacyEventLog extends ACategory 
{

    /**
     * Protected, so LegacyEventLogEvent can extend this category.
     */
    protected LegacyEventLog( )  { super( ); } 
	
    private final static LegacyEventLog instance = 
    		    new LegacyEventLog( );

    public static ACategory getInstance( ) { return instance; } 
}
