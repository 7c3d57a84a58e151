package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events about the state of the system and its software.
 */
public class Systemic extends ACategory 
{

    /**
     * Protected so SoftwareError, SupportFrameworkError and SystemicAlert can extend it.
     */
    protected Systemic( )  { super( ); } 
	
    private final static Systemic instance = 
    		    new Systemic( );

    public static ACategory getInstance( ) { return instance; } 
}
