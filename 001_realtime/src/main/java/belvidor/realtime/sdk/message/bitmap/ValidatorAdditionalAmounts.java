package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Validator;

/** Validates additional amounts.
 */
public final class ValidatorAdditionalAmounts implements IValidator {

    /** Returns the syntax notation.
     *
     *  @return The description of the syntax notation.
     *
     */
    public final String describe() {
        // Reports a variable-length alphanumeric field, though isValid also enforces the 20-byte
        // record structure.
        return "an* ";
    }
    
    /** Validates the Field as an array of AdditionalAmount.
     *
     *  @param field     Field to be validated.
     *
     *  @return <b>true</b> if Field is a valid additional amounts,
     *          <b>false</b> if not.
     *
     */
    public final boolean isValid(Field field) {
        // The whole buffer is checked, so the record count comes from its length.
        return isValid(field.data, field.data.length);
    }
    
    /** Validates the data as an array of AdditionalAmount.
     *
     *  @param data     Data to be validated.
     *
     *  @return <b>true</b> if data is a valid additional amounts, <b>false</b> if
     *          not.
     *
     */
    public static final boolean isValid(byte[] data, int length) {
        // Accepts 0 to 6 whole records; an empty buffer is valid since the loop below does not
        // run.
        if (length > 20*6 || (length%20 != 0)) {
            // For example, 40 bytes is two records; 45 fails the multiple-of-20 rule and 140
            // exceeds the 120-byte limit.
            return false;
        }
        
        // Each record is checked at its own 20-byte offset with the same layout
        // AdditionalAmount uses.
        for (int i = 0; i < length; i += 20) {
            // string (2) must be: n
            // string (2) must be: an
            // string (3) must be: a/n
            // string (13) must be sn
            if (!Validator.isValidN(data, i, 2)           ||
                    !Validator.isValidAn(data, i + 2, 2)          || 
                    !Validator.isValidAOrN(data, i + 4, 3)        || 
                    !ValidatorSignedNumeric.isValid(data, i + 7, 13)) {
                // The first bad record ends the check, and later records are not examined.
                return false;
            }
        }
        
        // if no return yet, true
        return true;
    }
}
