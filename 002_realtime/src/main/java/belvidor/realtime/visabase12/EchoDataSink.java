/*
 * Describes a fixed-length 106-character record as an ordered set of named field formatters, built
 * once in a static block and shared by every instance through the superclass constructor. Incoming
 * bytes are first widened to that full length and then handed to the inherited extraction, so a
 * short record still yields every field at its declared width. Values are read and written under
 * the names held in the nested Field class.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Pack;

public final class EchoDataSink extends StreamMessage {

   /**
    * The constants are the names under which each formatter is registered in the static block, so
    * the same string must be used when putting or reading a field value.
    */
   public static class Field {
      public final static String AUTH_SRC_CODE                = "Authorisation source code";
      public final static String ADDR_VER_RES_CODE            = "Address verification result code";
      public final static String AUTH_CHAR                    = "Authorisation characteristics";
      public final static String TRANSACTION_ID               = "Transaction id";
      public final static String VALIDATION_CODE              = "Validation code";
      public final static String MARKET_ID                    = "Market specific id";             
      public final static String RESPONSE_CODE                = "Response code";                  
      public final static String RETRIEVAL_REF_NR             = "Retrieval reference number";           
      public final static String AUTH_ID_RSP                  = "Auth id rsp";            
      public final static String ARPC                         = "ARPC";                   
      public final static String ARPC_RSP_CODE                = "ARPC Rsp Code";             
      public final static String MC_INTERCHANGE_COMPLICANCE   = "MasterCard Interchange Compliance";                
      public final static String PEM                          = "POS Entry Mode";                 
      
      private final static String TERMINATOR                  = "Terminator";           
      public final static String STAN                         = new String("System Trace Audit Number");                          
      public final static String RET_REF_NO                   = new String("Retrieval Reference Number"); 
      public final static String PIN_PRESENT                  = new String("Pin Present");                
      public final static String PROCESSING_CODE              = new String("Processing Code");            
     
   }

   /**
    * The fixed-width fields total 86 characters and the two variable fields allow up to 15 and 3
    * more, which is 104 of the 106.
    */
   private static final int MAX_SIZE = 106;
   /**
    * Built once during class initialisation, before any constructor can run, and then passed to
    * every instance, so all instances share one formatter layout.
    */
   private static IStreamFormatter stream;

   static {
      StreamFormatterFieldFixed auth_src_code = new StreamFormatterFieldFixed(Field.AUTH_SRC_CODE,
         Validator.getAns(), 1, ' ', true, true);

      StreamFormatterFieldFixed addr_ver_res_code = new StreamFormatterFieldFixed(Field.ADDR_VER_RES_CODE,
         Validator.getAn(), 1, ' ', true, true);

      StreamFormatterFieldFixed auth_char = new StreamFormatterFieldFixed(Field.AUTH_CHAR, 
         Validator.getAns(), 1, ' ', true, true);

      StreamFormatterFieldFixed trans_id = new StreamFormatterFieldFixed(Field.TRANSACTION_ID, 
         Validator.getN(), 15, ' ', true, true);

      StreamFormatterFieldFixed val_code = new StreamFormatterFieldFixed(Field.VALIDATION_CODE,
         Validator.getAns(), 4, ' ', true, true);

      StreamFormatterFieldFixed market_id = new StreamFormatterFieldFixed(Field.MARKET_ID, 
         Validator.getAns(), 1, ' ', true, true);

      // Unlike most fields here, this one and the retrieval reference number use the
      // three-argument form, which takes only name, validator and length.
      StreamFormatterFieldFixed rsp_code = new StreamFormatterFieldFixed(Field.RESPONSE_CODE, 
         Validator.getAns(), 2);

      StreamFormatterFieldFixed ret_ref_nr = new StreamFormatterFieldFixed(Field.RETRIEVAL_REF_NR, 
         Validator.getN(), 12);

      StreamFormatterFieldFixed auth_id_rsp = new StreamFormatterFieldFixed(Field.AUTH_ID_RSP, 
         Validator.getAns(), 6, ' ', true, true);

      StreamFormatterFieldFixed arpc = new StreamFormatterFieldFixed(Field.ARPC,
         Validator.getAns(), 16, ' ', true, true);

      StreamFormatterFieldFixed arpc_rsp_code = new StreamFormatterFieldFixed(Field.ARPC_RSP_CODE,
         Validator.getAns(), 2, ' ', true, true);

      StreamFormatterFieldVar mc_interch_compl = new StreamFormatterFieldVar(Field.MC_INTERCHANGE_COMPLICANCE,
         Validator.getAns(), 15, false, '|');

      StreamFormatterFieldVar pem = new StreamFormatterFieldVar(Field.PEM, 
         Validator.getAns(), 3, false, '|');

      StreamFormatterFieldFixed stan = new StreamFormatterFieldFixed(Field.STAN, 
         Validator.getN(), 6, ' ', true, true);

      StreamFormatterFieldFixed ret_ref_no = new StreamFormatterFieldFixed(Field.RET_REF_NO, 
         Validator.getAn(), 12, ' ', true, true);

      StreamFormatterFieldFixed pin_present = new StreamFormatterFieldFixed(Field.PIN_PRESENT, 
         Validator.getA(), 1, ' ', false, true);
      
      StreamFormatterFieldFixed processing_code = new StreamFormatterFieldFixed(Field.PROCESSING_CODE, 
         Validator.getN(), 6, ' ', true, true);

      // The order of the add calls below sets the order in which fields are laid out in the
      // record, not the order of the declarations above.
      StreamFormatterContainer echo_data = new StreamFormatterContainer();
      echo_data.add(auth_src_code);
      echo_data.add(addr_ver_res_code);
      echo_data.add(auth_char);
      echo_data.add(trans_id);
      echo_data.add(val_code);
      echo_data.add(market_id);
      echo_data.add(rsp_code);
      echo_data.add(ret_ref_nr);
      echo_data.add(auth_id_rsp);
      echo_data.add(arpc);
      echo_data.add(arpc_rsp_code);
      // The POS entry mode is added ahead of the interchange compliance field even though it is
      // declared after it, so the 3-character variable field comes first.
      echo_data.add(pem);
      echo_data.add(mc_interch_compl);
      echo_data.add(stan);
      echo_data.add(ret_ref_no);
      echo_data.add(pin_present);
      echo_data.add(processing_code);

      stream = echo_data;
   }

   /**
    * Hands the superclass the fixed length and the shared formatter, so every instance parses and
    * builds the same layout.
    */
   public EchoDataSink() {
      super(MAX_SIZE, stream);
   }


   /**
    * The message is fixed length. The incoming data is padded with spaces
    * to the fixed length before extraction, so that fields not present
    * in the data are filled to their correct length.
    */
   @Override
   public int fromMsg(byte msg[], int offset) throws XStreamBase {
      // The whole array becomes a string regardless of offset, and the offset is then applied to
      // the resized copy rather than to the original bytes.
      String echo_data = new String(msg);
      // A 90-character input, for example, gains 16 spaces and reaches 106, so fields that the
      // sender omitted are extracted as spaces instead of running off the end of the data.
      echo_data = Pack.resize(echo_data, MAX_SIZE, ' ', true);
      return super.fromMsg(echo_data.getBytes(), offset);
   }
   
}
