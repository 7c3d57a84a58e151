/*
 * Wraps one 20-byte amount block: account type (bytes 0-1), amount type (2-3), currency code
 * (4-6), sign (7) and a 12-digit amount (8-19). Getters cut slices with the String constructor
 * that takes a high byte of 0, so each byte maps to one char. Each put method copies fixed-width
 * bytes in place and checks only its own subfield, while the constructors check the whole block
 * with ValidatorAdditionalAmount.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.Convert;

public final class AdditionalAmount {

    private AdditionalAmount() {
    }

    // Constructor used in AdditionalAmounts, so that don't have to create new
    // object to copy elements of the fields data section.
    AdditionalAmount(byte[] buf, int offset) throws XFieldUnableToConstruct {
        data = new byte[20];
        // Copies the slot, so the new object does not share the caller's buffer. AdditionalAmounts
        // hands out independent amounts this way.
        System.arraycopy(buf, offset, data, 0, 20);

        if (!ValidatorAdditionalAmount.isValid(data)) {
            throw new XFieldUnableToConstruct("AdditionalAmount(byte[],int)", data);
        }
    }

    // constructor
    public AdditionalAmount(String value) throws XFieldUnableToConstruct {
        data = new byte[20];
        int len = value.length();
        // getBytes keeps the low byte of each char. A value shorter than 20 leaves trailing zero
        // bytes for the validator to judge.
        value.getBytes(0, len, data, 0);

        if (!ValidatorAdditionalAmount.isValid(data)) {
            throw new XFieldUnableToConstruct("AdditionalAmount(String)", data);
        }
    }

    // constructor
    public AdditionalAmount(
            String account_type,
            String amount_type,
            String currency_code,
            double amount) throws XFieldUnableToConstruct {
        // The sign is derived from the amount, and the amount is formatted into a 12-character
        // string before the string constructor takes over.
        this(account_type, amount_type, currency_code,
                Iso8583.Sign.get(amount),
                Convert.fromDoubleToString(amount, 12));
    }

    // constructor
    public AdditionalAmount(
            String account_type,
            String amount_type,
            String currency_code,
            String sign,
            String amount) throws XFieldUnableToConstruct {
        data = new byte[20];
        // Exact widths are copied, so an input string shorter than its width (2, 2, 3 or 1) makes
        // getBytes throw IndexOutOfBoundsException.
        account_type.getBytes(0, 2, data, 0);
        amount_type.getBytes(0, 2, data, 2);
        currency_code.getBytes(0, 3, data, 4);
        sign.getBytes(0, 1, data, 7);

        try {
            putAmount(amount);
        } catch (XFieldUnableToPutSubfield e) {
            // An amount failure is reported as a construction failure.
            throw new XFieldUnableToConstruct("AdditionalAmount(String,String,String,String,String)", data);
        }

        if (!ValidatorAdditionalAmount.isValid(data)) {
            throw new XFieldUnableToConstruct("AdditionalAmount(String,String,String,String,String)", data);
        }
    }

    @Override
    public final String toString() {
        return new String(data, 0, 0, 20);
    }

    // ---------------------------------------------- AccountType
    public final String getAccountType() {
        return new String(data, 0, 0, 2);
    }

    public final void putAccountType(String value) throws XFieldUnableToPutSubfield {
        value.getBytes(0, 2, data, 0);

        if (!Validator.isValidN(data, 0, 2)) {
            throw new XFieldUnableToPutSubfield(this, "AccountType", value);
        }
    }

    // ---------------------------------------------- Amount
    public final String getAmount() {
        return new String(data, 0, 8, 12);
    }

    public final void putAmount(String value) throws XFieldUnableToPutSubfield {
        byte[] temp = Convert.toData(value);
        // Digits are checked before padding, e.g. "1500" becomes 12 bytes of zeros and digits.
        if (!Validator.isValidN(temp, 0, temp.length)) {
            throw new XFieldUnableToPutSubfield(this, "Amount", value);
        }
        temp = Convert.toDataPadded(temp, 12, (byte) '0', false);
        System.arraycopy(temp, 0, data, 8, 12);
    }

    // ---------------------------------------------- AmountType
    public final String getAmountType() {
        return new String(data, 0, 2, 2);
    }

    public final void putAmountType(String value) throws XFieldUnableToPutSubfield {
        value.getBytes(0, 2, data, 2);

        if (!Validator.isValidAn(data, 2, 2)) {
            throw new XFieldUnableToPutSubfield(this, "AmountType", value);
        }
    }

    // ---------------------------------------------- CurrencyCode
    public final String getCurrencyCode() {
        return new String(data, 0, 4, 3);
    }

    public final void putCurrencyCode(String value) throws XFieldUnableToPutSubfield {
        value.getBytes(0, 3, data, 4);

        // The code may be alphabetic or numeric, e.g. "USD" or "840", but not mixed.
        if (!Validator.isValidAOrN(data, 4, 3)) {
            throw new XFieldUnableToPutSubfield(this, "CurrencyCode", value);
        }
    }

    // ---------------------------------------------- Sign
    public final String getSign() {
        return new String(data, 0, 7, 1);
    }

    public final void putSign(String value) throws XFieldUnableToPutSubfield {
        value.getBytes(0, 1, data, 7);

        if (!ValidatorSign.isValid(data, 7)) {
            throw new XFieldUnableToPutSubfield(this, "Sign", value);
        }
    }

    // additional functions
    final byte[] getData() {
        // Returns the internal array itself, so writes through it change this amount.
        return data;
    }
    /**
     * Null only after the private constructor; every other constructor allocates 20 bytes.
     */
    private byte[] data = null;
}
