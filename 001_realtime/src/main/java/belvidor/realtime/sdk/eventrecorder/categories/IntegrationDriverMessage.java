/*
 * Exposes one shared IntegrationDriverMessage category object, built once at class load and handed
 * out through getInstance as an ACategory.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;

public class IntegrationDriverMessage extends MessageProcessing 
{

    protected IntegrationDriverMessage( )  { super( ); } 
	
    private final static IntegrationDriverMessage instance = 
    		    new IntegrationDriverMessage( );

    public static ACategory getInstance( ) { return instance; } 
}
