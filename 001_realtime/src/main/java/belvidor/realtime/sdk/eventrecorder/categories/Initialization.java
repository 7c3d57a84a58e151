/*
 * A subcategory of Operational, held as one shared instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * An application or component initialised.
 */
public class Initialization extends Operational 
{

    protected Initialization( )  { super( ); } 
	
    /**
     * Made once while the class loads, before any getInstance call can return it.
     */
    private final static Initialization instance = 
    		    new Initialization( );

    public static ACategory getInstance( ) { return instance; } 
}
