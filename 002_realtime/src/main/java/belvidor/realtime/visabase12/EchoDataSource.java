/*
 * Describes a 315-character echo record that begins with eight header fields and continues with
 * transaction, card acceptor, amount and result fields, each built as a fixed-width formatter. All
 * formatters are created once in a static block, put into one container in the order that sets the
 * record layout, and shared by every instance through the superclass constructor. Field values are
 * addressed by the strings in the nested Field class, and each new instance starts with the
 * reversal-initiated field set to "0". The TokenDataIndicator constants give the two values for
 * the one-digit token data field.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

public final class EchoDataSource extends StreamMessage {

   /**
    * Each string is the name a formatter is registered under below, and putField and the inherited
    * accessors look fields up by these exact strings, so renaming a constant's text changes the
    * key.
    */
   public static class Field {
      public final static String H_TEXT_FORMAT             = "Text Format";
      public final static String H_DESTINATION_ID          = "Destination Station Id";
      public final static String H_SOURCE_ID               = "Source Station Id";
      public final static String H_ROUND_TRIP_CNTL_INFO    = "Round Trip Control Info";
      public final static String H_MSG_STATUS_FLAGS        = "Message Status Flags";
      public final static String H_BATCH_NUMBER            = "Batch Number";
      public final static String H_VISA_INTERNAL           = "Visa Internal";
      public final static String H_USER_INFO               = "User Info";
      public final static String AUTH_CHAR                 = "Auth characteristics";
   
      public final static String TRANSACTION_ID            = "Transaction Id";
      public final static String ISS_INST_ID               = "Issuing Inst Id";
      public final static String MSG_TYPE                  = "Message Type";          
      public final static String AMOUNT_TRANSACTION        = "Amount Transaction";  
      public final static String CARD_ACCEPTOR_TERM_ID     = "Card Acceptor Term Id";
      public final static String CARD_ACCEPTOR_ID_CODE     = "Card Acceptor Id Code";
      public final static String Business_Application_Identifier = "Business_Application_Identifier";
      public final static String CARD_ACCEPTOR_NAME_LOCATION  = "Card Acceptor Name Location";
      public final static String APPLICATION_TRANSACTION_COUNTER  = "Application Transaction Counter";
      public final static String REV_INITIATED             = "Reversal Initiated";      
      public final static String PAN_EXT_COUNTRY_CODE      = "Pan Extended Country Code";
      public final static String CVV2                      = "CVV2 value";
      public final static String POS_COND_CODE             = "POS Condition Code";      
      public final static String MERCHANT_CATEGORY_CODE    = "Merchant Category Code";
      public final static String NETWORK_ID                = "Network ID";
      public final static String PROC_CODE                 = "Processing Code";  
      public final static String H_BASE_1_FLAGS            = "Base I Flags";
      public final static String TERMINATOR                = "Terminator";      
      public final static String TRANSMISSION_DATE_AND_TIME  = "Transmission Date and Time";     
      public final static String CARD_SEQUENCE_NUMBER_FLAG   = "Card Sequence Number Flag";     
      public final static String MERCHANT_VERIFICATION_VALUE = "Merchant Verification Value";    
      public final static String CHARGEBACK_REDUCTION        = "Chargeback Reduction";             
      public final static String CAVV_INDICATOR              = "3-D Secure Result"; 
      public final static String TOKEN_DATA_INDICATOR        = "Token Data"; 
      public final static String AMOUNT_CARDHOLDER_BILL      = "Amount Cardholder Bill";
      public final static String ADDITIONAL_TRAN_AMT_FEE_1   = "Additional transaction amount fee1";
      public final static String ADDITIONAL_TRAN_AMT_FEE_2   = "Additional transaction amount fee2";
      public final static String DATE_CHECK_IN_OUT           = "Date Check In Out";
      public final static String MARKET_DATA_ID              = "Market Specific Data Identifier";
      public final static String CVV_ICVV_RESULTS_CODE       = "CVV iCVV Results Code";
      public final static String CARD_AUTHENTICATION_RESULTS_CODE  = "Card Authentication Results Code";
      public final static String PRODUCT_ID                  = "Product Id";
   }
   
   /**
    * Both values are single digits, matching the 1-character numeric formatter built for
    * Field.TOKEN_DATA_INDICATOR.
    */
   public static final class TokenDataIndicator {
      public final static String _0_NOT_PRESENT              = "0";  
      public final static String _1_PRESENT                  = "1";  
   }

   /**
    * The 41 formatters added below sum to 314 characters: 32 in the header fields and 282 in the
    * rest.
    */
   private static final int MAX_SIZE = 315;
   /**
    * Assigned only at the end of the static block, so it holds the complete container by the time
    * any constructor passes it to the superclass.
    */
   private static IStreamFormatter stream;

   static {
      // The eight header fields use Validator.getNone() and the three-argument form; their lengths
      // of 2, 6, 6, 2, 6, 2, 6 and 2 give the 32-character header.
      StreamFormatterFieldFixed text_format = new StreamFormatterFieldFixed(Field.H_TEXT_FORMAT,
         Validator.getNone(), 2);

      StreamFormatterFieldFixed destination_id = new StreamFormatterFieldFixed(Field.H_DESTINATION_ID, 
         Validator.getNone(), 6);


      StreamFormatterFieldFixed source_id = new StreamFormatterFieldFixed(Field.H_SOURCE_ID, 
         Validator.getNone(), 6);

      StreamFormatterFieldFixed round_trip_cntl_info = new StreamFormatterFieldFixed(Field.H_ROUND_TRIP_CNTL_INFO,
         Validator.getNone(), 2);

      StreamFormatterFieldFixed msg_status_flags = new StreamFormatterFieldFixed(Field.H_MSG_STATUS_FLAGS,
         Validator.getNone(), 6);

      StreamFormatterFieldFixed batch_number = new StreamFormatterFieldFixed(Field.H_BATCH_NUMBER,
         Validator.getNone(), 2);

      StreamFormatterFieldFixed visa_internal = new StreamFormatterFieldFixed(Field.H_VISA_INTERNAL,
         Validator.getNone(), 6);

      StreamFormatterFieldFixed user_info = new StreamFormatterFieldFixed(Field.H_USER_INFO,
         Validator.getNone(), 2);

      // From here the formatters mostly use the six-argument form, passing a single character
      // after the length followed by two flags; most pass ' ' there.
      StreamFormatterFieldFixed auth_char = new StreamFormatterFieldFixed(Field.AUTH_CHAR, 
         Validator.getAns(), 1, ' ', true, true);
      StreamFormatterFieldFixed tran_id = new StreamFormatterFieldFixed(Field.TRANSACTION_ID, 
         Validator.getN(), 15, ' ', true, true);
      StreamFormatterFieldFixed iss_inst_id = new StreamFormatterFieldFixed(Field.ISS_INST_ID,
         Validator.getAn(), 11, ' ', true, true);
      // Like the reversal flag, the message type uses the three-argument form, so only name,
      // validator and length are given.
      StreamFormatterFieldFixed msg_type = new StreamFormatterFieldFixed(Field.MSG_TYPE,
         Validator.getN(), 4);
      StreamFormatterFieldFixed amount_transaction = new StreamFormatterFieldFixed(Field.AMOUNT_TRANSACTION,
         Validator.getN(), 12, ' ', false, true);
      StreamFormatterFieldFixed pan_ext_country_code = new StreamFormatterFieldFixed(Field.PAN_EXT_COUNTRY_CODE,
         Validator.getN(), 3, ' ', true, true);
      StreamFormatterFieldFixed card_acceptor_term_id = new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_TERM_ID, 
         Validator.getAns(), 16, ' ', true, true);
      StreamFormatterFieldFixed card_acceptor_id_code = new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_ID_CODE,
         Validator.getAns(), 30, ' ', true, true);
      // At 80 characters this is the widest field and takes over a quarter of the record.
      StreamFormatterFieldFixed card_acceptor_name_location = new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_NAME_LOCATION,
         Validator.getAns(), 80, ' ', true, true);
      StreamFormatterFieldFixed application_transaction_counter_icc = new StreamFormatterFieldFixed(Field.APPLICATION_TRANSACTION_COUNTER,
         Validator.getAns(), 4, ' ', true, true);
      StreamFormatterFieldFixed rev_initiated = new StreamFormatterFieldFixed(Field.REV_INITIATED,
         Validator.getN(), 1);
      StreamFormatterFieldFixed cvv2 = new StreamFormatterFieldFixed(Field.CVV2,
         Validator.getAns(), 3, ' ', true, true);     
      StreamFormatterFieldFixed pcc = new StreamFormatterFieldFixed(Field.POS_COND_CODE,
         Validator.getN(), 2, ' ', true, true);
      // This field and the cardholder billing amount pass '0' rather than ' ' in the character
      // position, though both use the numeric validator.
      StreamFormatterFieldFixed merchant_category_code = new StreamFormatterFieldFixed(Field.MERCHANT_CATEGORY_CODE, 
         Validator.getN(), 4, '0', false, true);
      StreamFormatterFieldFixed network_id = new StreamFormatterFieldFixed(Field.NETWORK_ID, 
         Validator.getN(), 4, ' ', false, true);
      StreamFormatterFieldFixed proc_code = new StreamFormatterFieldFixed(Field.PROC_CODE, 
         Validator.getAn(), 6, ' ', false, true);
      // One of the few body fields with Validator.getNone(), alongside the transmission date and
      // time and the merchant verification value.
      StreamFormatterFieldFixed base_1_flags = new StreamFormatterFieldFixed(Field.H_BASE_1_FLAGS, 
         Validator.getNone(), 4, ' ', false, true);  
      // A 1-character field that passes '|' in the character position where the others pass ' ' or
      // '0'.
      StreamFormatterFieldFixed terminator = new StreamFormatterFieldFixed(Field.TERMINATOR,
         Validator.getAns(), 1, '|', true, true);
      StreamFormatterFieldFixed transmission_date_and_time = new StreamFormatterFieldFixed(Field.TRANSMISSION_DATE_AND_TIME,
         Validator.getNone(), 10, ' ', false, true);         
      StreamFormatterFieldFixed card_sequence_number_flag = new StreamFormatterFieldFixed(Field.CARD_SEQUENCE_NUMBER_FLAG,
         Validator.getAns(), 1, ' ', true, true);         
      StreamFormatterFieldFixed Business_Application_Identifier = new StreamFormatterFieldFixed(Field.Business_Application_Identifier,
         Validator.getAns(), 2, ' ', false, true);         
      StreamFormatterFieldFixed merchant_verification_value = new StreamFormatterFieldFixed(Field.MERCHANT_VERIFICATION_VALUE,
         Validator.getNone(), 10, ' ', true, true);         
      StreamFormatterFieldFixed chargeback_reduction = new StreamFormatterFieldFixed(Field.CHARGEBACK_REDUCTION,
         Validator.getAns(), 7, ' ', false, true);         
      StreamFormatterFieldFixed cavv_3d_secure_result = new StreamFormatterFieldFixed(Field.CAVV_INDICATOR,
         Validator.getAns(), 1, ' ', true, true);   
      // Expected to hold one of the TokenDataIndicator values, "0" or "1", which satisfy the
      // numeric validator and the 1-character width.
      StreamFormatterFieldFixed token_data_indicator = new StreamFormatterFieldFixed(Field.TOKEN_DATA_INDICATOR,
         Validator.getN(), 1, ' ', true, true);         
      StreamFormatterFieldFixed amount_cardholder_bill = new StreamFormatterFieldFixed(Field.AMOUNT_CARDHOLDER_BILL,
         Validator.getN(), 12, '0', false, true);         
      StreamFormatterFieldFixed additional_tran_amt_1 = new StreamFormatterFieldFixed(Field.ADDITIONAL_TRAN_AMT_FEE_1,
         Validator.getAns(), 13, ' ', false, true);   
      StreamFormatterFieldFixed additional_tran_amt_2 = new StreamFormatterFieldFixed(Field.ADDITIONAL_TRAN_AMT_FEE_2,
         Validator.getAns(), 13, ' ', false, true);   
      StreamFormatterFieldFixed date_check_in_out = new StreamFormatterFieldFixed(Field.DATE_CHECK_IN_OUT,
         Validator.getN(), 6, ' ', false, true);   
      StreamFormatterFieldFixed market_data_id = new StreamFormatterFieldFixed(Field.MARKET_DATA_ID,
         Validator.getAn(), 1, ' ', false, true);   
      StreamFormatterFieldFixed cvv_iccv_results_code = new StreamFormatterFieldFixed(Field.CVV_ICVV_RESULTS_CODE,
         Validator.getAns(), 1, ' ', false, true);   
      StreamFormatterFieldFixed card_authentication_results_code = new StreamFormatterFieldFixed(Field.CARD_AUTHENTICATION_RESULTS_CODE,
         Validator.getAns(), 1, ' ', false, true);
      StreamFormatterFieldFixed product_id = new StreamFormatterFieldFixed(Field.PRODUCT_ID,
         Validator.getAn(), 2, ' ', true, true);
      // The add calls set the record layout; for example, the PAN extended country code is
      // declared straight after the transaction amount but is added after the reversal flag, so it
      // sits there in the record.
      StreamFormatterContainer echo_data = new StreamFormatterContainer();
      echo_data.add(text_format);
      echo_data.add(destination_id);
      echo_data.add(source_id);
      echo_data.add(round_trip_cntl_info);
      echo_data.add(msg_status_flags);
      echo_data.add(batch_number);
      echo_data.add(visa_internal);
      echo_data.add(user_info);
      echo_data.add(auth_char);
      echo_data.add(tran_id);
      echo_data.add(iss_inst_id);
      echo_data.add(msg_type);
      echo_data.add(amount_transaction);
      echo_data.add(card_acceptor_term_id);
      echo_data.add(card_acceptor_id_code);
      echo_data.add(card_acceptor_name_location);
      echo_data.add(application_transaction_counter_icc);
      echo_data.add(rev_initiated);
      echo_data.add(pan_ext_country_code);
      echo_data.add(cvv2);
      echo_data.add(pcc);
      echo_data.add(merchant_category_code);
      echo_data.add(network_id);
      echo_data.add(proc_code);
      echo_data.add(base_1_flags);
      echo_data.add(terminator);
      echo_data.add(transmission_date_and_time);
      echo_data.add(card_sequence_number_flag);
      echo_data.add(Business_Application_Identifier);
      echo_data.add(merchant_verification_value);
      echo_data.add(chargeback_reduction);
      echo_data.add(cavv_3d_secure_result);
      echo_data.add(token_data_indicator);
      echo_data.add(amount_cardholder_bill);
      echo_data.add(additional_tran_amt_1);
      echo_data.add(additional_tran_amt_2);
      echo_data.add(date_check_in_out);
      echo_data.add(market_data_id);
      echo_data.add(cvv_iccv_results_code);
      echo_data.add(card_authentication_results_code);
      echo_data.add(product_id);
   
      stream = echo_data;
   }

   /**
    * Every instance receives the same 315-character length and the shared container built in the
    * static block.
    */
   public EchoDataSource() {
      super(MAX_SIZE, stream);
      // Gives each new message a reversal-initiated value of "0", a single digit that fits the
      // 1-character numeric field, so callers need only overwrite it when a different value
      // applies.
      putField(Field.REV_INITIATED, "0");
   }


}
