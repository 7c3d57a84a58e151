/*
 * Provides the one OperationalIssue category, a subtype of Operational; getInstance returns the
 * instance stored in a static final field at class initialization.
 */
package belvidor.realtime.sdk.eventrecorder.categories;

import belvidor.realtime.sdk.eventrecorder.ACategory;
/**
 * A problem met while operating.
 */
public class OperationalIssue extends Operational 
{

    protected OperationalIssue( )  { super( ); } 
	
    private final static OperationalIssue instance = 
    		    new OperationalIssue( );

    public static ACategory getInstance( ) { return instance; } 
}
