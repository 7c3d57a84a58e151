/*
 * Provides the one OperationalState category, a subtype of Operational, created when the class
 * initializes and returned only as an ACategory.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A change of operational state.
 */
public class OperationalState extends Operational 
{

    protected OperationalState( )  { super( ); } 
	
    private final static OperationalState instance = 
    		    new OperationalState( );

    public static ACategory getInstance( ) { return instance; } 
}
