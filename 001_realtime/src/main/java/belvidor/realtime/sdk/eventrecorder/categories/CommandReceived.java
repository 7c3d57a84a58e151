/*
 * A subcategory of Operational, kept as one eagerly made instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A command was received.
 */
public class CommandReceived extends Operational 
{

    protected CommandReceived( )  { super( ); } 
	
    /**
     * Built once at class load; super() runs the parent category constructors first.
     */
    private final static CommandReceived instance = 
    		    new CommandReceived( );

    public static ACategory getInstance( ) { return instance; } 
}
