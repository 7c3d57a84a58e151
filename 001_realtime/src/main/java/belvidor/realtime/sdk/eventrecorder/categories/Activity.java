/*
 * Keeps one shared Activity category, created eagerly when the class loads.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events about the work done (messages, transactions).
 */
public class Activity extends ACategory 
{

    protected Activity( )  { super( ); } 
	
    /**
     * getInstance hands back this same object on every call.
     */
    private final static Activity instance = 
    		    new Activity( );

    public static ACategory getInstance( ) { return instance; } 
}
