package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.extract.ATranProxy;

/**
 * This interface provides a mechanism for overwriting the default reimbursement 
 * attribute.
 *
 */
public interface IReimbursementAttribute
{
    /**
     * Get the reimbursement attribute that should be used.
     * The return value must be an uppercase alphabetic character A - Z.
     * 
     * @param tp the transaction proxy.
     * @param advice_tcr_data the TCR0 advice data.
     * 
     * @return An upper case alphabetic character A through Z, or null.
     * When null is returned then the default reimbursement attribute logic will
     * be used.
     */
    public String getReimbursementAttribute(ATranProxy tp, Tcr0 advice_tcr_data);
}
