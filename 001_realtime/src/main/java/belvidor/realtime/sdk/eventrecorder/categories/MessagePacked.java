/*
 * Holds one shared MessagePacked category, built when the class initializes and handed out by
 * getInstance typed as ACategory.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A message was packed.
 */
public class MessagePacked extends MessageProcessing 
{

    protected MessagePacked( )  { super( ); } 
	
    private final static MessagePacked instance = 
    		    new MessagePacked( );

    public static ACategory getInstance( ) { return instance; } 
}
