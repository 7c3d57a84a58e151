package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;

/** Validator for additional amount.
 */
final class ValidatorAdditionalAmount {
    
    // ----------------------------------------------------------------------------
    /** Validates the data as an additional amount.
     *
     *  @param data     Data to be validated.
     *
     *  @return <b>true</b> if data is a valid additional amount, <b>false</b> if
     *          not.
     *
     */
    public static final boolean isValid(byte[] data)
    {
        // Same per-record checks as ValidatorAdditionalAmounts, applied to a single 20-byte
        // record at offset 0.
        return  Validator.isValidN(data, 0, 2)           &&
                Validator.isValidAn(data, 2, 2)          &&
                Validator.isValidAOrN(data, 4, 3)        &&
                ValidatorSignedNumeric.isValid(data, 7, 13);
    }
}
