/*
 * Keeps one SystemicAlert category, a Systemic subtype, in a static final field set at class
 * initialization and returned by getInstance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A systemic condition that needs immediate attention.
 */
public class SystemicAlert extends Systemic 
{

    protected SystemicAlert( )  { super( ); } 
	
    private final static SystemicAlert instance = 
    		    new SystemicAlert( );

    public static ACategory getInstance( ) { return instance; } 
}
