/*
 * Declares the token operations an APM decrypter offers for Apple Pay and Google Pay. On the Apple
 * side, validateAppleToken returns a certificate list of the same type that decryptAppleToken
 * takes as signedCerts, along with the merchant key and Apple root certificate. On the Google
 * side, validation checks a token against recipient public keys, a gateway and a recipient id, and
 * decryption takes the private key as a string. Every method may throw any Exception.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.List;

import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayMerchantKey;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentData;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayEncryptedMessage;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;

public abstract class ADecrypter {

    public abstract List<X509Certificate> validateAppleToken(ApplePayPaymentToken appleToken, long expirationTime) throws Exception;

    public abstract ApplePayPaymentData decryptAppleToken(ApplePayPaymentToken appleToken, ApplePayMerchantKey applePayMerchantKey,
            X509Certificate appleRootCert, List<X509Certificate> signedCerts) throws Exception;

    public abstract void validateGoogleToken(List<PublicKey> recipientPublicKeys, GooglePayPaymentToken googleToken, String gateway, long recipientId,
            boolean checkExpired) throws Exception;

    public abstract GooglePayEncryptedMessage decryptGoogleToken(GooglePayPaymentToken googlePayPaymentToken, String privateKeyString) throws Exception;
}
