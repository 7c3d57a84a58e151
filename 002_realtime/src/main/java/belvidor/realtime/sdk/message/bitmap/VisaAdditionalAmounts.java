/*
 * Keeps up to six 20-byte additional-amount records back to back in one 120-byte buffer, with
 * length counting how many are in use. Constructors fill it from raw bytes, text or
 * VisaAdditionalAmount objects and check the used bytes with VisaValidatorAdditionalAmounts. Add
 * and put copy a record's bytes in, while get and search build new VisaAdditionalAmount objects
 * from 20-byte slices. Only the first length * 20 bytes are returned by toString and getData.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.XInputParameterError;

public final class VisaAdditionalAmounts {
    public VisaAdditionalAmounts() {
    }

    public VisaAdditionalAmounts(byte[] buf) throws XFieldUnableToConstruct {
        // The validator accepts only lengths that are multiples of 20 up to 120, so the copy
        // always fits the buffer.
        if (!VisaValidatorAdditionalAmounts.isValid(buf, buf.length)) {
            throw new XFieldUnableToConstruct("AdditionalAmounts(byte)", buf);
        }

        System.arraycopy(buf, 0, data, 0, buf.length);

        // set instance variable (length is a multiple of constants -> see
        // validator)
        length = buf.length / 20;
    }

    public VisaAdditionalAmounts(String value) throws XFieldUnableToConstruct {
        // convert to bytes and store
        int len = value.length();
        // More than 120 characters throws from getBytes. The record count below truncates, so 45
        // characters give length 2 and only the first 40 bytes are validated.
        value.getBytes(0, len, data, 0);

        // set instance variable (length is a multiple of constants -> see
        // validator)
        length = len / 20;

        if (!VisaValidatorAdditionalAmounts.isValid(data, length * 20)) {
            throw new XFieldUnableToConstruct("AdditionalAmount(String)", data, 0, length * 20);
        }
    }

    public VisaAdditionalAmounts(VisaAdditionalAmount[] values) throws XFieldUnableToConstruct {
        // A null array leaves an empty collection with length 0.
        if (values == null) {
            return;
        }

        // copy each amount, check validity and store
        length = values.length;

        // More than six records would overrun the 120-byte buffer, so they are refused before any
        // copying.
        if (length > 6) {
            throw new XFieldUnableToConstruct("AdditionalAmount(AdditionalAmount[])", (byte[]) null);
        }

        for (int i = 0; i < length; i++) {
            byte[] temp = values[i].getData();
            System.arraycopy(temp, 0, data, i * 20, 20);
        }

        if (!VisaValidatorAdditionalAmounts.isValid(data, length * 20)) {
            throw new XFieldUnableToConstruct("AdditionalAmount(AdditionalAmount[])", data, 0, length * 20);
        }
    }

    public final int addAdditionalAmount(VisaAdditionalAmount value) throws XFieldUnableToAddSubfield {
        if (length == 6) {
            throw new XFieldUnableToAddSubfield(this, value, 6);
        }

        System.arraycopy(value.getData(), 0, data, length * 20, 20);
        // Returns the new record's index before incrementing, so the first add returns 0.
        return length++;
    }

    public final VisaAdditionalAmount getAdditionalAmount(int index) throws XFieldUnableToConstruct {
        // The index is not compared with length. The record constructor validates the 20 bytes it
        // reads, and an index of 6 or more runs past the buffer.
        return new VisaAdditionalAmount(data, index * 20);
    }

    public final int getNrAdditionalAmounts() {
        return length;
    }

    public final void putAdditionalAmount(int index, VisaAdditionalAmount value) throws XInputParameterError {
        // if additional amount doesn't exist, add it
        if (index == length && length < 6) {
            try {
                addAdditionalAmount(value);
            } catch (XFieldUnableToAddSubfield e) {
            }
        } else if (index < length && length <= 6) {
            byte[] temp = value.getData();
            System.arraycopy(temp, 0, data, index * 20, 20);
        } else {
            throw new XInputParameterError("belvidor.realtime.sdk.message.AdditionalAmounts.putAdditionalAmounts", "index", String.valueOf(index));
        }
    }

    public final VisaAdditionalAmount searchAdditionalAmount(String account_type, String amount_type, String currency) throws XFieldUnableToConstruct {
        return searchAdditionalAmount(account_type, amount_type, currency, 0);
    }

    public final VisaAdditionalAmount searchAdditionalAmount(String account_type, String amount_type, String currency, int start_element) throws XFieldUnableToConstruct {
        // The 7-byte key mirrors record bytes 0-6. A null argument leaves its slot zero, and zero
        // bytes match anything. For example, searching for account "00", a null amount type and
        // currency "123" matches the first record with "00" in bytes 0-1 and "123" in bytes 4-6.
        byte[] search = new byte[7];

        if (account_type != null) {
            account_type.getBytes(0, 2, search, 0);
        }

        if (amount_type != null) {
            amount_type.getBytes(0, 2, search, 2);
        }

        if (currency != null) {
            currency.getBytes(0, 3, search, 4);
        }

        // Scanning starts at record start_element and returns a new object for the first match, or
        // null when none of the remaining records match.
        int pos = start_element * 20;
        for (int i = start_element; i < length; i++) {
            int j = 0;

            while ((j < 7) && (search[j] == data[pos + j] || search[j] == 0)) {
                j++;
            }

            if (j == 7) {
                return new VisaAdditionalAmount(data, pos);
            }

            pos += 20;
        }

        return null;
    }

    @Override
    public final String toString() {
        return new String(data, 0, 0, length * 20);
    }

    public final byte[] getData() {
        // Returns a fresh array holding only the used records, so callers cannot change this
        // buffer through it.
        int len = length * 20;
        byte[] buf = new byte[len];
        System.arraycopy(data, 0, buf, 0, len);
        return buf;
    }
    /* Instance Variables */
    private byte[] data = new byte[120];
    /**
     * Number of records in use; bytes past length * 20 are ignored.
     */
    private int length = 0;
}
