/*
 * Provides the single SoftwareError category, a Systemic subtype; getInstance returns the same
 * object, built during class initialization, on every call.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A failure of the software itself.
 */
public class SoftwareError extends Systemic 
{

    protected SoftwareError( )  { super( ); } 
	
    private final static SoftwareError instance = 
    		    new SoftwareError( );

    public static ACategory getInstance( ) { return instance; } 
}
