/*
 * A subcategory of OperationalState, kept as one shared instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A connection was lost or closed.
 */
public class Disconnected extends OperationalState 
{

    protected Disconnected( )  { super( ); } 
	
    /**
     * Created at class load and returned unchanged by every getInstance call.
     */
    private final static Disconnected instance = 
    		    new Disconnected( );

    public static ACategory getInstance( ) { return instance; } 
}
