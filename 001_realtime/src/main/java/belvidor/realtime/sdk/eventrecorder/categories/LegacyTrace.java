/*
 * A top-level category directly under ACategory, kept as one shared instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events of the legacy trace.
 */
public class LegacyTrace extends ACategory 
{

    /**
     * Protected, which lets LegacyEventLogMechanism extend this category.
     */
    protected LegacyTrace( )  { super( ); } 
	
    private final static LegacyTrace instance = 
    		    new LegacyTrace( );

    public static ACategory getInstance( ) { return instance; } 
}
