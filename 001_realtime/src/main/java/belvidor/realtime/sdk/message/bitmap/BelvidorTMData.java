package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.XFormatFailure;

/**************************************************************************************************
 *
 * Used as a field of PosPrivBits to store downstream transaction management data in the 
 * "hashtable message" format.
 *
 */
public class BelvidorTMData extends HashtableMessage
{

    /**************************************************************************************************
     * CONSTRUCTORS
     **************************************************************************************************/
    
    /**
     * Construct (empty) instance.
     */
    public BelvidorTMData()
    {
    }

    /**
     * Construct instance by parsing a string representation.
     * 
     * @param belvidorTmMsgStr The string of data to be parsed.
     * @throws XFormatFailure The XFormatFailure is to be thrown when String is not parsable into msg.
     */
    public BelvidorTMData(final String belvidorTmMsgStr) throws XFormatFailure
    {
    	// Starts empty, so a null input gives an empty message rather than an error.
    	this();
        if (null != belvidorTmMsgStr) {
            try {
                fromMsgString(belvidorTmMsgStr);
            } catch (Exception e) {
                // Every parse failure, checked or runtime, is rethrown as XFormatFailure, and the
                // original exception is kept as the cause.
                throw (XFormatFailure) new XFormatFailure(e.getMessage()).initCause(e);
            }
        }
    }
    
    /**
     * Key names used inside the hashtable message; they are the exact strings written to and read
     * from the data.
     */
    public static class RecordType
    {
        // Various indicator fields
        public final static String SOURCE_MTI = "SrcMTI";
        public final static String TRACK2_INDICATOR = "T2Ind";
        public final static String ROUTING_INDICATOR = "RouteInd";
        public final static String AUTHORIZATION_INDICATOR = "AuthInd";
        public final static String SPLIT_SINK_INDICATOR = "SplitSinkInd";
        public final static String RELATED_TRANSACTION_TYPE = "RelTT";
        public final static String PAYMENT_FAILURE_TYPE = "PmtFailType";
        public final static String CUTOVER_DATA = "CutoverData";
        public final static String COMPLETION_INDICATOR = "CompInd";
        public final static String STRONG_CUSTOMER_AUTHENTICATION_INDICATOR = "ScaInd";
        public final static String FOREIGN_CARD = "ForeignCard";
    }

    /**
    *
    * Used as a field of PosPrivBits to store indicates whether transaction was routed to
    * ADMIN or acquiring bank & merchant (AID). 
    *
    */
    public static class RoutingIndicator
    {
        /**
         * Values stored under the ROUTING_INDICATOR key.
         */
        public final static String ADMIN = "1";
        public final static String AID_ROUTING_CUSTOMER = "2";
        public final static String AID_ROUTING_MERCHANT = "3"; // To the merchant or his service provider
    }


    /**
     *
     * Used as a field of PosPrivBits to store indicates whether the auth_id_rsp was a replacement
     *
     */
    public static class AuthorizationIndicator 
    {
        public final static String REPLACEMENT = "R";
    }


    /**
     *
     * Used as a field of PosPrivBits to store indicates if this is a non-financial to 
     * a financial message has been split.
     *
     */
    public static class SplitSinkIndicator 
    {
        public final static String FINANCIAL = "F";
    }
    
    /**
    *
    * Used as part of BelvidorTMData field of PosPrivBits to store indicates if 
    * a payment failure or payment decline has been marked
    *
    */
   public static class PaymentFailureTypeIndicator 
   {
       /**
        * Values stored under the PAYMENT_FAILURE_TYPE key.
        */
       public final static String FAILURE = "1";
       public final static String DECLINE = "2";
   }    
   
   /**
   *
   * Used as part of BelvidorTMData field of PosPrivBits to store indicates if 
   * a transaction is manually completed or not
   *
   */
  public static class CompletionIndicator 
  {
      /**
       * Value stored under the COMPLETION_INDICATOR key. The constant name is used exactly as it
       * is spelled.
       */
      public final static String MANUALY_COMPLETED = "1";
  }    
  
  /**
   * Value stored under the FOREIGN_CARD key.
   */
  public static class ForeignCard {
      public final static String FOREIGN_CARD = "1";
  }
}
