package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events of batch processes; recorded by their own scribes.
 */
public class BatchProcess extends ACategory 
{

    /**
     * Protected so subclasses may extend it; code outside uses getInstance for the one instance.
     */
    protected BatchProcess( )  { super( ); } 
	
    private final static BatchProcess instance = 
    		    new BatchProcess( );

    public static ACategory getInstance( ) { return instance; } 
}
