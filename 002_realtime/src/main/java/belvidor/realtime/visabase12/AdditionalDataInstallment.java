/*
 * Holds a 30-character installment block made of a one-character separator, twelve characters of
 * spaces, a twelve-digit installment amount and a five-digit interest amount. The constructor
 * parses the given string at once using the shared static formatter list, and the getters read the
 * parsed values back by their Field keys.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Installment details
 */
public class AdditionalDataInstallment extends StreamMessage {
    /**
     * AdditionalDataInstallment _30_FORMAT_LENGTH=1 + 12 + 12 + 5
     */
    public AdditionalDataInstallment(String msg_field_string) throws XBelvidor {
        // The length and formatter list must reach StreamMessage before fromMsg runs, because
        // fromMsg parses against them.
        super(_30_FORMAT_LENGTH, formatters);
        // Parsing happens in the constructor, so a bad input string fails construction with
        // XBelvidor.
        fromMsg(msg_field_string);
    }

    public String getSeparator() {
        return getField(Field.SEPARATOR);
    }

    public String getSpaces() {
        return getField(Field.SPACES);
    }

    public String getInstallmentAmount() {
        return getField(Field.INSTALLMENT_AMOUNT);
    }

    public String getInterestAmount() {
        return getField(Field.INTEREST_AMOUNT);
    }

    /**
     * stream formatter container for this format
     */
    public static StreamFormatterContainer formatters = new StreamFormatterContainer();
    /**
     * Equals the sum of the widths added below, 1 + 12 + 12 + 5 = 30.
     */
    public static final int _30_FORMAT_LENGTH = 30;

    static {
        // The add order fixes positions: the separator is at offset 0, the spaces at 1–12, the
        // installment amount at 13–24 and the interest at 25–29. This block must stay after the
        // declaration of formatters, because the field has to exist before anything is added to
        // it.
        formatters.add(new StreamFormatterFieldFixed(
                Field.SEPARATOR, Validator.getAns(), 1, '*', false, false));
        formatters.add(new StreamFormatterFieldFixed(
                Field.SPACES, Validator.getAns(), 12, ' ', false, false));
        formatters.add(new StreamFormatterFieldFixed(
                Field.INSTALLMENT_AMOUNT, Validator.getN(), 12, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.INTEREST_AMOUNT, Validator.getN(), 5, '0', false, true));
    }

    /**
     * Static datatype to be used to get/set/restrict access to the fields using symbols instead of strings
     */
    public static class Field {
        public static final String SEPARATOR = "Separator";
        public static final String SPACES = "Spaces";
        public static final String INSTALLMENT_AMOUNT = "InstallmentAmount";
        public static final String INTEREST_AMOUNT = "InterestAmount";
    }
}
