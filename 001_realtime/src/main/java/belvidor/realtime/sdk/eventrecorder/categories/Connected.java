/*
 * A subcategory of OperationalState, held as one shared instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A connection was made.
 */
public class Connected extends OperationalState 
{

    protected Connected( )  { super( ); } 
	
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private final static Connected instance = 
    		    new Connected( );

    public static ACategory getInstance( ) { return instance; } 
}
