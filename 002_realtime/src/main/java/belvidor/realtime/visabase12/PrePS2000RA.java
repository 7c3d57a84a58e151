package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.extract.ATranProxy;

/**
 * Chooses reimbursement attribute 'C' or 'B' from the merchant type alone.
 */
public class PrePS2000RA implements IReimbursementAttribute
{
   /**
    * Get reimbursement attribute for PrePS 2000 transactions
    * 
    * @param tran The Belvidor Realtime transaction object
    * 
    * @param tcr0 The VISA specific TCR0 object
    * 
    * @return Reimbursement attribute for the TCR0 record
    *  
    */
   public String getReimbursementAttribute(ATranProxy tran, Tcr0 tcr0)
   {
      // Default is Reimbursement Attribute 'B'
      int    merchant_type = 0;
      String ra_type       = "B";

      if (tran.getMerchantType() != null)
      {
         // Assumes the merchant type is numeric; a non-numeric value throws NumberFormatException
         // here.
         merchant_type = Integer.parseInt(tran.getMerchantType());

         // 3000..3299 Airlines
         // 4451 Cruise
         if ((merchant_type >= 3000 && merchant_type < 3300) || merchant_type == 4451)
         {
            // Reimbursement Attribute 'C'
            ra_type = "C";
         }
      }

      // A null merchant type falls through to 'B'.
      return ra_type;
   }
}
