/*
 * Yields reimbursement attribute "H" when the TCR0 authorization characteristics are "E" or "M",
 * otherwise "2".
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.extract.ATranProxy;

public class CpsAtmRA implements IReimbursementAttribute
{
	public String getReimbursementAttribute(ATranProxy tran, Tcr0 tcr0)
	{
		String auth_char = tcr0.getField( Tcr0.Field.AUTH_CHARACTERISTICS );
		return ( auth_char.equals( "E" ) || auth_char.equals( "M" ) ) ? "H" : "2";
	}
}
