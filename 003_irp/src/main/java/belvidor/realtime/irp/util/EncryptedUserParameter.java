/*
 * Parses a string of the form ENC(base64 ciphertext,key alias), decrypts the ciphertext with the
 * key named by the alias through CryptographicHelper, and right away seals the resulting text in a
 * SealedObjectWrapper. The decrypted text is kept only inside that wrapper, which getSealedData
 * returns.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.util.Convert;

public class EncryptedUserParameter
{
    private String base64_encrypted_password;
    private String key_alias;
    public static final String ENCRYPTED_PASSWORD_FORMAT_PREFIX = "ENC(";

    /** Holds the password info encrypted in memory */
    private SealedObjectWrapper<String> pw_sealed_object = null;

    public EncryptedUserParameter(String encrypted_password_format)
    {
        // Removes every "ENC(" and then the last character, taken as the closing parenthesis, e.g.
        // "ENC(data,key1)" becomes "data,key1".
        encrypted_password_format = encrypted_password_format.replace(ENCRYPTED_PASSWORD_FORMAT_PREFIX, "");
        encrypted_password_format = encrypted_password_format.substring(0, encrypted_password_format.length()-1);
        // Text before the first comma is the ciphertext and text after it the alias; input with no
        // comma throws ArrayIndexOutOfBoundsException at the second split.
        this.base64_encrypted_password = encrypted_password_format.split(",")[0];
        this.key_alias = encrypted_password_format.split(",")[1];

        pw_sealed_object = new SealedObjectWrapper<String>();
        // Runs inside out: base64 text to bytes, bytes decrypted with the aliased key, bytes to a
        // String, String sealed.
        pw_sealed_object.encrypt(
                Convert.getString(
                        CryptographicHelper.decrypt
                        (
                                CryptographicHelper.base64ToByteArray
                                (
                                        base64_encrypted_password
                                ),
                                key_alias
                        )
                )
        );
    }

    public SealedObjectWrapper<String> getSealedData ()
    {
        return pw_sealed_object;
    }
}
