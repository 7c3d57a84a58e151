/*
 * Parses and holds the fraud-alert additional data block as a fixed sequence of EBCDIC text fields
 * followed by a variable unused tail. A static initializer builds one formatter container in table
 * order, and every instance passes that container and the 255-character limit to StreamMessage,
 * whose fromMsg and field access do the actual work. Field keys come from the nested Field class,
 * so callers must use those constants to read values. A main method runs a sample string through
 * fromMsg and prints any failure it catches.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamLogicFailure;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;

/**
 *  Fraud alert additional data, EBCDIC encoded.
 *  <table border="1" >
 *  <tr><td>Type</td> <td> Length</td> <td>Description</td></tr>
 *  <tr><td>an</td> <td> 1</td> <td>IFD Alert Type Identifier</td></tr>
 *  <tr><td>an</td> <td> 3</td> <td>IFD Alert Type</td></tr>
 *  <tr><td>n</td> <td> 5</td> <td>CRIS Transaction Risk Score</td></tr>
 *  <tr><td>ns</td> <td> 22</td> <td>Primary Account Number</td></tr>
 *  <tr><td>ns</td> <td> 13</td> <td>Transaction Amount</td></tr>
 *  <tr><td>ns</td> <td> 13</td> <td>Amount, Cardholder Billing</td></tr>
 *  <tr><td>n</td> <td> 10</td> <td>Transmission Date and Time</td></tr>
 *  <tr><td>n</td> <td> 8</td> <td>Conversion Rate, Cardholder Billing</td></tr>
 *  <tr><td>n</td> <td> 4</td> <td>Merchant Type</td></tr>
 *  <tr><td>ns</td> <td> 4</td> <td>POS Entry Mode</td></tr>
 *  <tr><td>ns</td> <td> 11</td> <td>Acquirer BIN</td></tr>
 *  <tr><td>n</td> <td> 2</td> <td>Response Code</td></tr>
 *  <tr><td>-</td> <td> 8</td> <td>Card Acceptor Terminal Id</td></tr>
 *  <tr><td>-</td> <td> 15</td> <td>Card Acceptor Id Code</td></tr>
 *  <tr><td>ans</td> <td> 40</td> <td>Card Acceptor Name/Location</td></tr>
 *  <tr><td>ns</td> <td> 1</td> <td>Response Source/ Reason Code</td></tr>
 *  <tr><td>ans</td> <td> 1</td> <td>Address Verification Result Code</td></tr>
 *  <tr><td>ns</td> <td> 1</td> <td>CVV/iCVV Results Code</td></tr>
 *  <tr><td>n</td> <td> 3</td> <td>Currency Code, Transaction</td></tr>
 *  <tr><td>n</td> <td> 3</td> <td>Currency Code, Cardholder Billing</td></tr>
 *  <tr><td>ns</td> <td> 4</td> <td>Network Id Code</td></tr>
 *  <tr><td>ns</td> <td> 4</td> <td>STIP/Switch Reason Code</td></tr>
 *  <tr><td>-</td> <td> ..79</td> <td>Unused</td></tr>
 *  <tr><td></td> <td> 255</td> <td>Total</td></tr>
 *  </table>
 */
public final class AdditionalDataFraudAlert extends StreamMessage {
    /**
     * Built once when the class is initialized and shared by every instance, so all objects parse
     * and build with the same field layout; it is private and only assigned in the static block
     * below.
     */
    private static IStreamFormatter stream;
    /**
     * Total size handed to StreamMessage: the 22 fixed fields take 176 characters and the unused
     * tail up to 79 more, giving 176 + 79 = 255.
     */
    private final static int MAX_SIZE = 255;

    static {
        // Each fixed field takes its Field key, the EBCDIC formatter, a validator and a width. The
        // widths follow the class table, and their order here does not set positions; only the
        // order of the add calls below does.
        StreamFormatterFieldFixed ifd_alert_type_identifier =
            new StreamFormatterFieldFixed(Field.IFD_ALERT_TYPE_IDENTIFIER, FieldFormatter.getEbcdic(), Validator.getAn(), 1);
        StreamFormatterFieldFixed ifd_alert_type =
            new StreamFormatterFieldFixed(Field.IFD_ALERT_TYPE, FieldFormatter.getEbcdic(), Validator.getAn(), 3);
        StreamFormatterFieldFixed cris_transaction_risk_score =
            new StreamFormatterFieldFixed(Field.CRIS_TRANSACTION_RISK_SCORE, FieldFormatter.getEbcdic(), Validator.getN(), 5);
        StreamFormatterFieldFixed primary_account_number =
            new StreamFormatterFieldFixed(Field.PRIMARY_ACCOUNT_NUMBER, FieldFormatter.getEbcdic(), Validator.getNs(), 22);
        StreamFormatterFieldFixed transaction_amount =
            new StreamFormatterFieldFixed(Field.TRANSACTION_AMOUNT, FieldFormatter.getEbcdic(), Validator.getNs(), 13);
        StreamFormatterFieldFixed amount_cardholder_billing =
            new StreamFormatterFieldFixed(Field.AMOUNT_CARDHOLDER_BILLING, FieldFormatter.getEbcdic(), Validator.getNs(), 13);
        StreamFormatterFieldFixed transmission_date_time =
            new StreamFormatterFieldFixed(Field.TRANSMISSION_DATE_TIME, FieldFormatter.getEbcdic(), Validator.getN(), 10);
        StreamFormatterFieldFixed conversion_rate_cardholder_billing =
            new StreamFormatterFieldFixed(Field.CONVERSION_RATE_CARDHOLDER_BILLING, FieldFormatter.getEbcdic(), Validator.getN(), 8);
        StreamFormatterFieldFixed merchant_type =
            new StreamFormatterFieldFixed(Field.MERCHANT_TYPE, FieldFormatter.getEbcdic(), Validator.getN(), 4);
        StreamFormatterFieldFixed pos_entry_mode =
            new StreamFormatterFieldFixed(Field.POS_ENTRY_MODE, FieldFormatter.getEbcdic(), Validator.getNs(), 4);
        StreamFormatterFieldFixed acquirer_bin =
            new StreamFormatterFieldFixed(Field.ACQUIRER_BIN, FieldFormatter.getEbcdic(), Validator.getNs(), 11);
        StreamFormatterFieldFixed response_code =
            new StreamFormatterFieldFixed(Field.RESPONSE_CODE, FieldFormatter.getEbcdic(), Validator.getN(), 2);
        // The terminal id and acceptor id code take Validator.getNone(), matching the '-' type
        // shown for them in the table.
        StreamFormatterFieldFixed card_acceptor_terminal_id =
            new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_TERMINAL_ID, FieldFormatter.getEbcdic(), Validator.getNone(), 8);
        StreamFormatterFieldFixed card_acceptor_id_code =
            new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_ID_CODE, FieldFormatter.getEbcdic(), Validator.getNone(), 15);
        StreamFormatterFieldFixed card_acceptor_name_location =
            new StreamFormatterFieldFixed(Field.CARD_ACCEPTOR_NAME_LOCATION, FieldFormatter.getEbcdic(), Validator.getAns(), 40);
        StreamFormatterFieldFixed response_source_reason_code =
            new StreamFormatterFieldFixed(Field.RESPONSE_SOURCE_REASON_CODE, FieldFormatter.getEbcdic(), Validator.getNs(), 1);
        StreamFormatterFieldFixed address_verification_result_code =
            new StreamFormatterFieldFixed(Field.ADDRESS_VERIFICATION_RESULT_CODE, FieldFormatter.getEbcdic(), Validator.getAns(), 1);
        StreamFormatterFieldFixed cvv_icvv_results_code =
            new StreamFormatterFieldFixed(Field.CVV_ICVV_RESULTS_CODE, FieldFormatter.getEbcdic(), Validator.getNs(), 1);
        StreamFormatterFieldFixed currency_code_transaction =
            new StreamFormatterFieldFixed(Field.CURRENCY_CODE_TRANSACTION, FieldFormatter.getEbcdic(), Validator.getN(), 3);
        StreamFormatterFieldFixed currency_code_cardholder_billing =
            new StreamFormatterFieldFixed(Field.CURRENCY_CODE_CARDHOLDER_BILLING, FieldFormatter.getEbcdic(), Validator.getN(), 3);
        StreamFormatterFieldFixed network_id_code =
            new StreamFormatterFieldFixed(Field.NETWORK_ID_CODE, FieldFormatter.getEbcdic(), Validator.getNs(), 4);
        StreamFormatterFieldFixed stip_switch_reason_code =
            new StreamFormatterFieldFixed(Field.STIP_SWITCH_REASON_CODE, FieldFormatter.getEbcdic(), Validator.getNs(), 4);
        // The tail is the only variable-width field and, unlike the others, is given no EBCDIC
        // formatter. Its 79 is the room left after the 176 fixed characters, so the whole block
        // stays within MAX_SIZE.
        StreamFormatterFieldVar unused =
            new StreamFormatterFieldVar(Field.UNUSED, Validator.getNone(), 79, false);

        // The add order is the wire order. For example, the identifier sits at offset 0, the alert
        // type at 1–3, the risk score at 4–8 and the account number at 9–30. Swapping two adds
        // would shift every field after them.
        StreamFormatterContainer all_fields = new StreamFormatterContainer();
        all_fields.add(ifd_alert_type_identifier);
        all_fields.add(ifd_alert_type);
        all_fields.add(cris_transaction_risk_score);
        all_fields.add(primary_account_number);
        all_fields.add(transaction_amount);
        all_fields.add(amount_cardholder_billing);
        all_fields.add(transmission_date_time);
        all_fields.add(conversion_rate_cardholder_billing);
        all_fields.add(merchant_type);
        all_fields.add(pos_entry_mode);
        all_fields.add(acquirer_bin);
        all_fields.add(response_code);
        all_fields.add(card_acceptor_terminal_id);
        all_fields.add(card_acceptor_id_code);
        all_fields.add(card_acceptor_name_location);
        all_fields.add(response_source_reason_code);
        all_fields.add(address_verification_result_code);
        all_fields.add(cvv_icvv_results_code);
        all_fields.add(currency_code_transaction);
        all_fields.add(currency_code_cardholder_billing);
        all_fields.add(network_id_code);
        all_fields.add(stip_switch_reason_code);
        all_fields.add(unused);

        // Assigned last, so the shared field only ever holds the fully built container.
        stream = all_fields;
    }

    /**
     * Construct an empty Additional Data Message object.
     */
    public AdditionalDataFraudAlert() {
        // There is no per-instance setup; the object starts empty and is filled later through
        // fromMsg or the StreamMessage setters.
        super(MAX_SIZE, stream);
    }

    /**
     * Static datatype to define the AdditionalDataFraudAlert fields
     */
    public static final class Field {
        /**
         * The keys carry trailing tab characters, and these differ from key to key. A lookup
         * written as plain text without the exact tabs will not match, so always go through these
         * constants.
         */
        public static final String IFD_ALERT_TYPE_IDENTIFIER = "IFD Alert Type Identier\t\t\t\t\t";
        public static final String IFD_ALERT_TYPE = "IFD Alert Type\t\t\t\t\t\t\t\t";
        public static final String CRIS_TRANSACTION_RISK_SCORE = "CRIS Transaction Risk Score\t\t\t";
        public static final String PRIMARY_ACCOUNT_NUMBER = "Primary Account Number\t\t\t\t\t";
        public static final String TRANSACTION_AMOUNT = "Transaction Amount\t\t\t\t\t\t";
        public static final String AMOUNT_CARDHOLDER_BILLING = "Amount, Cardholder Billing\t\t\t\t";
        public static final String TRANSMISSION_DATE_TIME = "Transmission Date and Time\t\t\t\t";
        public static final String CONVERSION_RATE_CARDHOLDER_BILLING = "Conversion Rate, Cardholder Billing\t";
        public static final String MERCHANT_TYPE = "Merchant Type\t\t\t\t\t\t\t\t";
        public static final String POS_ENTRY_MODE = "POS Entry Mode\t\t\t\t\t\t\t\t";
        public static final String ACQUIRER_BIN = "Acquirer BIN\t\t\t\t\t\t\t\t";
        public static final String RESPONSE_CODE = "Response Code\t\t\t\t\t\t\t\t";
        public static final String CARD_ACCEPTOR_TERMINAL_ID = "Card Acceptor Terminal Id\t\t\t\t";
        public static final String CARD_ACCEPTOR_ID_CODE = "Card Acceptor Id Code\t\t\t\t\t";
        public static final String CARD_ACCEPTOR_NAME_LOCATION = "Card Acceptor Name/Location\t\t\t";
        public static final String RESPONSE_SOURCE_REASON_CODE = "Response Source/Reason Code\t\t\t";
        public static final String ADDRESS_VERIFICATION_RESULT_CODE = "Address Verification Result Code\t\t";
        public static final String CVV_ICVV_RESULTS_CODE = "CVV/iCVV Results Code\t\t\t\t\t";
        public static final String CURRENCY_CODE_TRANSACTION = "Currency Code, Transaction\t\t\t\t";
        public static final String CURRENCY_CODE_CARDHOLDER_BILLING = "Currency Code, Cardholder Billing\t";
        public static final String NETWORK_ID_CODE = "Network Id Code\t\t\t\t\t\t\t";
        public static final String STIP_SWITCH_REASON_CODE = "STIP/Switch Reason Code\t\t\t\t\t";
        public static final String UNUSED = "Unused\t\t\t\t\t\t\t\t\t\t";
    }

    /**
     * Parses a fixed sample and prints only on failure; a successful parse produces no output.
     */
    public static void main(String[] args) {
        AdditionalDataFraudAlert add_data_fraud_alert = new AdditionalDataFraudAlert();
        try {
            // The sample is split into concatenated pieces that follow the field widths. For
            // example, 'R' is the identifier, '000' the alert type, '00333' the risk score, and
            // '123456789012' plus ten spaces fills the 22-character account number.
            add_data_fraud_alert.fromMsg("R00000333123456789012          " +
                                         "00000000010000000000001100071415" +
                                         "541200005600601102  123456789010" +
                                         "012345678123456789012345Harbour " +
                                         "Plaza NorthsideRivertownxxxxWPZA" +
                                         "   840710        ");
        } catch (XStreamLogicFailure e) {
            // The two stream exceptions are caught before the general Exception so that each is
            // labelled by its kind; reordering them would make the specific catches unreachable.
            System.out.println("XStreamLogicFailure ");
            System.out.println(e);
        } catch (XStreamUnableToExtract e) {
            System.out.println("XStreamUnableToExtract");
            System.out.println(e);
        } catch (Exception e) {
            System.out.println("Exception");
            System.out.println(e);
        }
    }
}
