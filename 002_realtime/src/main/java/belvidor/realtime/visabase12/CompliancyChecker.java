/*
 * Turns a compliance-level parameter string into an int, wrapping any NumberFormatException,
 * including the one for null input, in an IllegalArgumentException.
 */
package belvidor.realtime.visabase12;

public class CompliancyChecker
{
	static final String COMPLIANCE_LEVEL_PREFIX = "-c";
	static final int COMPLIANCE_LEVEL_DEFAULT_NOT_SET = 0;
	static final int COMPLIANCE_LEVEL_17001 = 17001;
	static final int COMPLIANCE_LEVEL_19001 = 19001;
	static final int COMPLIANCE_LEVEL_23001 = 23001;
	static final int COMPLIANCE_LEVEL_23003 = 23003;

	public static int getComplianceLevel( String in_parameter )
	throws IllegalArgumentException
	{
		// The default is always overwritten or an exception is thrown, so 0 comes back only when
		// the parameter itself parses to zero.
		int compliance_level = COMPLIANCE_LEVEL_DEFAULT_NOT_SET;
		try 
		{ compliance_level = Integer.parseInt( in_parameter ); }
		catch ( NumberFormatException e )
		{ throw new IllegalArgumentException( e ); }
		
		return compliance_level;
	}
}
