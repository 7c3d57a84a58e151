package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Severity of an event; every event is in one of its subcategories.
 */
public class Severity extends ACategory 
{

    /**
     * Protected so Warning and other severities can subclass; callers use getInstance.
     */
    protected Severity( )  { super( ); } 
	
    private final static Severity instance = 
    		    new Severity( );

    public static ACategory getInstance( ) { return instance; } 
}
