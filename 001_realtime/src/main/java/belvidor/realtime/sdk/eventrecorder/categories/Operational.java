/*
 * Keeps a single Operational category object; subclasses can reach its protected constructor,
 * while callers get the shared instance from getInstance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events about the operation of the applications.
 */
public class Operational extends ACategory 
{

    protected Operational( )  { super( ); } 
	
    private final static Operational instance = 
    		    new Operational( );

    public static ACategory getInstance( ) { return instance; } 
}
