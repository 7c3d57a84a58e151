/*
 * A subcategory of Severity, kept as one shared instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * An event reporting a failure.
 */
public class Error extends Severity 
{

    /**
     * Within this package, the simple name Error means this class, not java.lang.Error.
     */
    protected Error( )  { super( ); } 
	
    private final static Error instance = 
    		    new Error( );

    public static ACategory getInstance( ) { return instance; } 
}
