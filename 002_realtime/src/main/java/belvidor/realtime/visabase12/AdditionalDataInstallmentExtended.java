/*
 * Holds a 76-character extended installment block made of a separator, a length, a subfield type
 * and eleven fee, amount, date and count fields. The constructor parses its string immediately
 * through the shared static formatter list, and each getter returns one parsed field as text by
 * its Field key. Every field uses Validator.getAns, including the amounts and the date, so values
 * come back as strings.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Extended installment details
 */
public class AdditionalDataInstallmentExtended extends StreamMessage {
    /**
     * AdditionalDataInstallmentExtended _76_FORMAT_LENGTH=1 + 2 + 3 + 7 + 7 + 7 + 7 + 7 + 8 + 6 + 2 + 5 + 7 + 7
     */
    public AdditionalDataInstallmentExtended(String msg_field_string) throws XBelvidor {
        // As in the plain installment block, parsing happens in the constructor, so a malformed
        // string fails construction with XBelvidor.
        super(_76_FORMAT_LENGTH, formatters);
        fromMsg(msg_field_string);
    }

    public String getSeparator() {
        return getField(Field.SEPARATOR);
    }

    public String getSubfieldType() {
        return getField(Field.SUB_FIELD_TYPE);
    }

    /**
     * Returns the two-character length field exactly as it was parsed, as text rather than a
     * number.
     */
    public String getLength() {
        return getField(Field.LENGTH);
    }

    public String getTotalFees() {
        return getField(Field.TOTAL_FEES);
    }

    public String getTotalTaxes() {
        return getField(Field.TOTAL_TAXES);
    }

    public String getTotalInsurance() {
        return getField(Field.TOTAL_INSURANCE);
    }

    public String getTotalAmountMerchant() {
        return getField(Field.TOTAL_AMOUNT_MERCHANT);
    }

    public String getTotalOtherCosts() {
        return getField(Field.TOTAL_OTHER_COSTS);
    }

    public String getTotalAmountFunded() {
        return getField(Field.TOTAL_AMOUNT_FUNDED);
    }

    public String getDateOfFirstInstallment() {
        return getField(Field.Date_OF_First_Installment);
    }

    public String getNumberOfInstallments() {
        return getField(Field.NUMBER_OF_INSTALLMENTS);
    }

    public String getInstallmentInterest() {
        return getField(Field.INSTALLMENT_INTEREST);
    }

    public String getTotalEffectiveCost() {
        return getField(Field.TOTAL_EFFECTIVE_COST);
    }

    public String getTotalInstallmentAmount() {
        return getField(Field.TOTAL_INSTALLMENT_AMOUNT);
    }

    /**
     * stream formatter container for this format
     */
    public static StreamFormatterContainer formatters = new StreamFormatterContainer();
    /**
     * Equals the widths added below: 1 + 2 + 3 + 7 × 5 + 8 + 6 + 2 + 5 + 7 + 7 = 76.
     */
    public static final int _76_FORMAT_LENGTH = 76;

    static {
        // Positions come from the add order. The separator is at offset 0, the length at 1–2, the
        // subfield type at 3–5, the fees at 6–12, the taxes at 13–19, the insurance at 20–26, the
        // merchant amount at 27–33, the other costs at 34–40, the funded amount at 41–48, the date
        // at 49–54, the count at 55–56, the interest at 57–61, the effective cost at 62–68 and the
        // installment total at 69–75.
        formatters.add(new StreamFormatterFieldFixed(
                Field.SEPARATOR, Validator.getAns(), 1, '*', false, false));
        // The length field is added before the subfield type, so it takes offsets 1–2, even though
        // the getters list the subfield type first.
        formatters.add(new StreamFormatterFieldFixed(
                Field.LENGTH, Validator.getAns(), 2, ' ', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.SUB_FIELD_TYPE, Validator.getAns(), 3, ' ', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_FEES, Validator.getAns(), 7, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_TAXES, Validator.getAns(), 7, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_INSURANCE, Validator.getAns(), 7, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_AMOUNT_MERCHANT, Validator.getAns(), 7, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_OTHER_COSTS, Validator.getAns(), 7, '0', false, true));
        // This is the only eight-character amount; the other totals are seven characters wide.
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_AMOUNT_FUNDED, Validator.getAns(), 8, '0', false, true));
        // The date is held as six characters and is not checked as a date here.
        formatters.add(new StreamFormatterFieldFixed(
                Field.Date_OF_First_Installment, Validator.getAns(), 6, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.NUMBER_OF_INSTALLMENTS, Validator.getAns(), 2, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.INSTALLMENT_INTEREST, Validator.getAns(), 5, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_EFFECTIVE_COST, Validator.getAns(), 7, '0', false, true));
        formatters.add(new StreamFormatterFieldFixed(
                Field.TOTAL_INSTALLMENT_AMOUNT, Validator.getAns(), 7, '0', false, true));
    }

    /**
     * Static datatype to be used to get/set/restrict access to the fields using symbols instead of strings
     */
    public static class Field {
        public static final String SEPARATOR = "Separator";
        public static final String LENGTH = "length";
        public static final String SUB_FIELD_TYPE = "SubFieldType";
        public static final String TOTAL_FEES = "TotalFees";
        public static final String TOTAL_TAXES = "TotalTaxes";
        public static final String TOTAL_INSURANCE = "TotalInsurance";
        public static final String TOTAL_AMOUNT_MERCHANT = "TotalAmountMerchant";
        public static final String TOTAL_OTHER_COSTS = "TotalOtherCosts";
        public static final String TOTAL_AMOUNT_FUNDED = "TotalAmountFunded";
        /**
         * The constant name is mixed-case but its value is the same plain key style as the others;
         * getDateOfFirstInstallment depends on it.
         */
        public static final String Date_OF_First_Installment = "DateOfFirstInstallment";
        public static final String NUMBER_OF_INSTALLMENTS = "NumberOfInstallments";
        public static final String INSTALLMENT_INTEREST = "InstallmentInterest";
        public static final String TOTAL_EFFECTIVE_COST = "TotalEffectiveCost";
        public static final String TOTAL_INSTALLMENT_AMOUNT = "TotalInstallmentAmount";
    }
}
