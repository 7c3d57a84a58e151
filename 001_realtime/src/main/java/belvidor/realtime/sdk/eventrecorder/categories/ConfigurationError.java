package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A setting or configuration that cannot be used.
 */
public class ConfigurationError extends Systemic 
{

    /**
     * Extends Systemic, so the instance from getInstance is also a Systemic category.
     */
    protected ConfigurationError( )  { super( ); } 
	
    private final static ConfigurationError instance = 
    		    new ConfigurationError( );

    public static ACategory getInstance( ) { return instance; } 
}
