/*
 * A subcategory of Severity, kept as one eagerly created instance.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * An event reporting normal operation.
 */
public class Informational extends Severity 
{

    protected Informational( )  { super( ); } 
	
    /**
     * getInstance returns this object, typed as the base ACategory.
     */
    private final static Informational instance = 
    		    new Informational( );

    public static ACategory getInstance( ) { return instance; } 
}
