/*
 * Keeps one shared Authorization category, created once as the class loads.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * Events about the authorization of transactions.
 */
public class Authorization extends ACategory 
{

    /**
     * Protected rather than private, which is what lets Declined extend this category.
     */
    protected Authorization( )  { super( ); } 
	
    private final static Authorization instance = 
    		    new Authorization( );

    public static ACategory getInstance( ) { return instance; } 
}
