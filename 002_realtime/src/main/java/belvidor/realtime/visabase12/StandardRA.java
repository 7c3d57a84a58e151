package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.extract.ATranProxy;

/**
 * This class returns the default reimbursement attribute of "0" (ZERO).
 */
public class StandardRA implements IReimbursementAttribute
{
	//---------------------------------------------------------------------------------------------
	/** Returns the default reimbursement attribute. */
	public String getReimbursementAttribute
	(
		ATranProxy tran_proxy, 
		Tcr0       tcr0
	)
	{
		// The same value is returned for every transaction; neither the proxy nor the TCR0 record
		// is read.
		return "0";
	}
}
