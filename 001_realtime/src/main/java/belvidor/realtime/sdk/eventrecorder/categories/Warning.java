package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * An event reporting a condition that may need attention.
 */
public class Warning extends Severity 
{

    protected Warning( )  { super( ); } 
	
    private final static Warning instance = 
    		    new Warning( );

    /**
     * Static, so Warning.getInstance and Severity.getInstance return different objects.
     */
    public static ACategory getInstance( ) { return instance; } 
}
