/*
 * Describes a fixed-layout financial-fraud stream message of seven EBCDIC ans fields: a
 * 1-character identifier, then FIP (3), DOB (8), masked PAN (10), zipcode (6), last name (6) and
 * comments (221). The lengths add up to 1 + 3 + 8 + 10 + 6 + 6 + 221 = 255, the same as MAX_SIZE.
 * The formatter is built once in the static block and shared by all instances. Each new message
 * has its identifier preset to AAD_IDENTIFIER.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * Visa base12 additional data - financial fraud.
 */
public final class AdditionalDataFinFraud
       extends StreamMessage {

    /* Constants */
   private static final int MAX_SIZE        = 255;

   /**
    *  The value placed into the Field.FIELD_IDENTIFIER field by the
    *  default constructor.
    */
   public static final String AAD_IDENTIFIER      = "*";

   /* Static Variables */
   private static IStreamFormatter stream;

   static {
       // The identifier occupies 1 character, holding the "*" set by the constructor.
       StreamFormatterFieldFixed aadn_identifier  = new StreamFormatterFieldFixed(
       Field.FIELD_IDENTIFIER,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       1);

       StreamFormatterFieldFixed aadn_fip = new StreamFormatterFieldFixed(
       Field.FIP,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       3);

       StreamFormatterFieldFixed aadn_dob = new StreamFormatterFieldFixed(
       Field.DOB,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       8);

       StreamFormatterFieldFixed aadn_pan = new StreamFormatterFieldFixed(
       Field.MASKED_PAN,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       10);

       StreamFormatterFieldFixed aadn_zipcode = new StreamFormatterFieldFixed(
       Field.ZIPCODE,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       6);
       
       StreamFormatterFieldFixed aadn_lastname = new StreamFormatterFieldFixed(
       Field.LASTNAME,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       6);

       // Comments take the 221 characters left after the 34 used by the six earlier fields.
       StreamFormatterFieldFixed aadn_comments = new StreamFormatterFieldFixed(
       Field.COMMENTS,
       FieldFormatter.getEbcdic(),
       Validator.getAns(),
       221);
       
       // Fields are handed to the container in this order, identifier first and comments last.
       StreamFormatterContainer   all_fields = new StreamFormatterContainer();
       all_fields.add(aadn_identifier);
       all_fields.add(aadn_fip);
       all_fields.add(aadn_dob);
       all_fields.add(aadn_pan);
       all_fields.add(aadn_zipcode);
       all_fields.add(aadn_lastname);
       all_fields.add(aadn_comments);
       
       
       stream = all_fields;
       
   }

   /**
    * default constructor
    */
    public AdditionalDataFinFraud() {
        // MAX_SIZE and the shared static formatter go to StreamMessage.
        super(MAX_SIZE, stream);

        putField(
        Field.FIELD_IDENTIFIER, AAD_IDENTIFIER);
      
    }

    // ---------------------------------------------------
    /**
     * Field names.
     */
    public final static class Field {
          /**
           * Field names used as keys when putting or getting values.
           */
          public static final    String        FIELD_IDENTIFIER       = "Field Identifier";
          public static final    String        FIP                    = "FIP";
          public static final    String        DOB                    = "DOB";
          public static final    String        MASKED_PAN             = "Masked PAN";
          public static final    String        ZIPCODE                = "Zipcode";
          public static final    String        LASTNAME               = "Lastname";
          public static final    String        COMMENTS               = "Comments";
   }

  
}
