/*
 * A subcategory of Authorization, held as one eagerly created instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A transaction was declined.
 */
public class Declined extends Authorization 
{

    protected Declined( )  { super( ); } 
	
    /**
     * The super() call runs the Authorization constructor before this one.
     */
    private final static Declined instance = 
    		    new Declined( );

    public static ACategory getInstance( ) { return instance; } 
}
