/*
 * Describes a two-field stream message: a 3-character ans identifier followed by a 1-character an
 * commercial card type, both EBCDIC-formatted. The layout is built once in a static block and
 * shared by every instance. Each constructed message starts with the identifier already set to
 * "!01", leaving callers to put only the card type, one of the CommercialCardType values, under
 * the Field names.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * Visa base12 additional data - commercial card type.
 */
public final class AdditionalDataCCTR
        extends StreamMessage {
    /* Constants */
    private static final int MAX_SIZE = 255;

    /**
     * Written into the identifier field by the constructor; its 3 characters match that field's
     * fixed length.
     */
    private static final String CCTR_IDENTIFIER = "!01";

    /* Static Variables */
    private static IStreamFormatter stream;

    static {
        StreamFormatterFieldFixed cctr_identifier = new StreamFormatterFieldFixed(
                Field.FIELD_IDENTIFIER,
                FieldFormatter.getEbcdic(),
                Validator.getAns(),
                3);

        StreamFormatterFieldFixed cctr_type = new StreamFormatterFieldFixed(
                Field.COMMERCIAL_CARD_TYPE,
                FieldFormatter.getEbcdic(),
                Validator.getAn(),
                1);

        // Fields are added identifier first, then card type, the order they are given to the
        // stream formatter.
        StreamFormatterContainer all_fields = new StreamFormatterContainer();
        all_fields.add(cctr_identifier);
        all_fields.add(cctr_type);

        stream = all_fields;
    }

    /**
     * default constructor
     */
    public AdditionalDataCCTR() {
        // Passes the 255-byte maximum and the shared formatter to StreamMessage.
        super(MAX_SIZE, stream);

        putField(
                Field.FIELD_IDENTIFIER, CCTR_IDENTIFIER);
    }

    // ---------------------------------------------------
    /**
     * Field names.
     */
    public final static class Field {
        /**
         * These names serve as the keys passed to putField.
         */
        public static final String FIELD_IDENTIFIER = "Field Identifier";

        public static final String COMMERCIAL_CARD_TYPE = "Commercial Card Type";
    }

    /**
     * Commercial card type values.
     */
    public final static class CommercialCardType {
        // 0 = Request
        public static final String _0_REQUEST = "0";
        // B = Business Card
        public static final String _B_BUSINESS_CARD = "B";
        // R = Corporate Card
        public static final String _R_CORPORATE_CARD = "R";
        // S = Purchasing Card
        public static final String _S_PURCHASING_CARD = "S";
        // L = B2B Settlement Card
        public static final String _L_B2B_SETTLEMENT_CARD = "L";
    }
}
