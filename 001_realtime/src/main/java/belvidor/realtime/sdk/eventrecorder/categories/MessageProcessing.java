package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events tracing messages; recorded by their own scribes.
 */
public class MessageProcessing extends ACategory 
{

    /**
     * Protected so subcategories such as MessagePacked can call it; callers use getInstance
     * instead.
     */
    protected MessageProcessing( )  { super( ); } 
	
    private final static MessageProcessing instance = 
    		    new MessageProcessing( );

    public static ACategory getInstance( ) { return instance; } 
}
