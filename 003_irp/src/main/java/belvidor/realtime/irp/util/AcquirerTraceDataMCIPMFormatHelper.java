/*
 * Describes a 93-character fixed-width trace record as a StreamMessage built from 16 fixed-length
 * fields, laid out one after another in the order they are added to a shared container. The
 * container is built once, in the static initializer, and every instance passes it to the
 * StreamMessage constructor together with MAX_SIZE. The field lengths add up to MAX_SIZE exactly:
 * 1+23+3+11+16+10+1+2+6+3+2+6+1+1+6+1 = 93. Fields are addressed by the string identifiers in the
 * nested Fields class. The Constants class holds the one-character value for the format code
 * field.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * Stream message holding acquirer trace data in the MasterCard IPM layout.
 */
public class AcquirerTraceDataMCIPMFormatHelper extends StreamMessage {

    // -----------------------------------------------------------------------------------------------------------------
    // Private.
    // -----------------------------------------------------------------------------------------------------------------
    private static final int MAX_SIZE = 93;
    /**
     * A single static container is shared by all instances, so a change to it affects every
     * message of this type.
     */
    private static StreamFormatterContainer stream;

    static {
        // Each formatter is given its field identifier, a validator, a fixed length, a pad
        // character and two boolean settings. This first field is one character long, which fits
        // the one-character Constants.FORMAT_CODE value.
        IStreamFormatter format_code = new StreamFormatterFieldFixed(Fields.FORMAT_CODE, Validator.getN(), 1, '0', true, false);
        // At 23 characters this field is the longest but one. Because it is second in the
        // container, it starts at offset 1 and ends at offset 23.
        IStreamFormatter acquirer_reference_number = new StreamFormatterFieldFixed(
                Fields.ACQUIRER_REFERENCE_NUMBER,
                Validator.getN(), 23, '0', false, false);
        // Since the preceding fields take 1 + 23 characters, this field starts at offset 24.
        IStreamFormatter terminal_type = new StreamFormatterFieldFixed(Fields.TERMINAL_TYPE, Validator.getAns(), 3, '0', true, false);
        // This is the only field whose last boolean argument is true. It starts at offset 27 and
        // spans 11 characters.
        IStreamFormatter acquirer_institution_id = new StreamFormatterFieldFixed(Fields.ACQUIRER_INSTITUTION_ID, Validator.getN(), 11,
                '0', false, true);
        // At 16 characters this field is the longest one, covering offsets 38 to 53.
        IStreamFormatter transaction_life_cycle = new StreamFormatterFieldFixed(Fields.TRANSACTION_LIFE_CYCLE, Validator.getAns(), 16,
                '0', true, false);
        IStreamFormatter business_activity = new StreamFormatterFieldFixed(Fields.BUSINESS_ACTIVITY, Validator.getAns(), 10, '0', true,
                false);
        IStreamFormatter settlement_indicator = new StreamFormatterFieldFixed(Fields.SETTLEMENT_INDICATOR, Validator.getAns(), 1, '0',
                true, false);
        // Unlike most fields, this one pads with a space rather than '0'.
        IStreamFormatter interchange_rate_designator = new StreamFormatterFieldFixed(Fields.INTERCHANGE_RATE_DESIGNATOR, Validator.getAns(),
                2, ' ', true, false);
        IStreamFormatter business_date = new StreamFormatterFieldFixed(Fields.BUSINESS_DATE, Validator.getN(), 6, '0', false, false);
        // This field pads with spaces as well.
        IStreamFormatter product_identifier = new StreamFormatterFieldFixed(Fields.PRODUCT_IDENTIFIER, Validator.getAns(), 3, ' ', true,
                false);
        IStreamFormatter business_cycle = new StreamFormatterFieldFixed(Fields.BUSINESS_CYCLE, Validator.getN(), 2, '0', false, false);
        IStreamFormatter settlement_date = new StreamFormatterFieldFixed(Fields.SETTLEMENT_DATE, Validator.getN(), 6, '0', false, false);
        // This field also pads with spaces.
        IStreamFormatter mastercard_rate_indicator = new StreamFormatterFieldFixed(Fields.MASTERCARD_RATE_INDICATOR, Validator.getAns(),
                1, ' ', false, false);
        IStreamFormatter settlement_service_level_code = new StreamFormatterFieldFixed(Fields.SETTLEMENT_SERVICE_LEVEL_CODE, Validator.getN(),
                1, '0', false, false);
        // This field uses the numeric validator but pads with a space, not '0'.
        IStreamFormatter currency_conversion_date = new StreamFormatterFieldFixed(Fields.CURRENCY_CONVERSION_DATE, Validator.getN(), 6,
                ' ', true, false);
        // The last field is one character long and ends at offset 92, the final position of the
        // 93-character record.
        IStreamFormatter curency_conversion_indicator = new StreamFormatterFieldFixed(Fields.CURRENCY_CONVERSION_INDICATOR,
                Validator.getAn(), 1, '0', true, false);

        // The order of the add calls fixes each field's position in the record. Reordering them
        // shifts every offset after the change, while the total stays 93.
        AcquirerTraceDataMCIPMFormatHelper.stream = new StreamFormatterContainer();
        AcquirerTraceDataMCIPMFormatHelper.stream.add(format_code);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(acquirer_reference_number);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(terminal_type);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(acquirer_institution_id);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(transaction_life_cycle);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(business_activity);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(settlement_indicator);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(interchange_rate_designator);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(business_date);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(product_identifier);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(business_cycle);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(settlement_date);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(mastercard_rate_indicator);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(settlement_service_level_code);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(currency_conversion_date);
        AcquirerTraceDataMCIPMFormatHelper.stream.add(curency_conversion_indicator);

    }

    // -----------------------------------------------------------------------------------------------------------------
    // Public.
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Construct a message with the prevailing settings.
     */
    public AcquirerTraceDataMCIPMFormatHelper() {

        // MAX_SIZE has to equal the sum of the field lengths in the shared container. Changing any
        // field length means changing MAX_SIZE too.
        super(MAX_SIZE, stream);
    }

    /**
     * The set of field identifiers of the fields in the acquirer trace data MCIPM format.
     */
    public static class Fields {

        /**
         * Field descriptor.
         */
        public static final String FORMAT_CODE = "FORMAT_CODE";

        /**
         * Field descriptor.
         */
        public static final String ACQUIRER_REFERENCE_NUMBER = "ACQUIRER_REFERENCE_NUMBER";

        /**
         * Field descriptor.
         */
        public static final String TERMINAL_TYPE = "TERMINAL_TYPE";

        /**
         * Field descriptor.
         */
        public static final String ACQUIRER_INSTITUTION_ID = "ACQUIRER_INSTITUTION_ID";

        /**
         * Field descriptor.
         */
        public static final String TRANSACTION_LIFE_CYCLE = "TRANSACTION_LIFE_CYCLE";

        /**
         * Field descriptor.
         */
        public static final String BUSINESS_ACTIVITY = "BUSINESS_ACTIVITY";

        /**
         * Field descriptor.
         */
        public static final String SETTLEMENT_INDICATOR = "SETTLEMENT_INDICATOR";

        /**
         * Field descriptor.
         */
        public static final String INTERCHANGE_RATE_DESIGNATOR = "MULTIPLE_CLEARING_SEQUENCE_COUNT";

        /**
         * Field descriptor.
         */
        public static final String BUSINESS_DATE = "BUSINESS_DATE";

        /**
         * Field descriptor.
         */
        public static final String PRODUCT_IDENTIFIER = "PRODUCT_IDENTIFIER";

        /**
         * Field descriptor.
         */
        public static final String BUSINESS_CYCLE = "BUSINESS_CYCLE";

        /**
         * Field descriptor.
         */
        public static final String SETTLEMENT_DATE = "SETTLEMENT_DATE";

        /**
         * Field descriptor.
         */
        public static final String MASTERCARD_RATE_INDICATOR = "MASTERCARD_RATE_INDICATOR";

        /**
         * Field descriptor.
         */
        public static final String SETTLEMENT_SERVICE_LEVEL_CODE = "SETTLEMENT_SERVICE_LEVEL_CODE";

        /**
         * Field descriptor.
         */
        public static final String CURRENCY_CONVERSION_DATE = "CURRENCY_CONVERSION_DATE";

        /**
         * Field descriptor.
         */
        public static final String CURRENCY_CONVERSION_INDICATOR = "CURRENCY_CONVERSION_INDICATOR";

    }

    /**
     * Constant values for the acquirer trace data MCIPM formatter.
     */
    public static class Constants {

        /**
         * The MasterCard IPM format code.
         */
        public static final String FORMAT_CODE = "5";

    }
}
