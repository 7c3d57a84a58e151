package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A failure of the support framework (scribes and their strategies).
 */
public class SupportFrameworkError extends Systemic 
{

    protected SupportFrameworkError( )  { super( ); } 
	
    /**
     * Single instance built at class load; getInstance hands out this same object every time.
     */
    private final static SupportFrameworkError instance = 
    		    new SupportFrameworkError( );

    public static ACategory getInstance( ) { return instance; } 
}
