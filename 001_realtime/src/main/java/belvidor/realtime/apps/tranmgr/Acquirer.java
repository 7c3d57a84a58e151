package belvidor.realtime.apps.tranmgr;

/**
 * An acquiring institution known to the Transaction Manager, with the currency of its transactions.
 */
class Acquirer
{
   private String acquirer_id;
   private String currency_code;

   /**
    * The values are kept as read from tm_acquirers and cannot change afterwards.
    */
   Acquirer( String acquirer_id, String currency_code )
   {
      this.acquirer_id = acquirer_id;
      this.currency_code = currency_code;
   }

   String getAcquirerId()
   {
      return acquirer_id;
   }

   String getCurrencyCode()
   {
      return currency_code;
   }
}
