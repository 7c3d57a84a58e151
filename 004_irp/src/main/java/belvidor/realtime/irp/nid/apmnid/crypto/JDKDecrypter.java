/*
 * Implements the ADecrypter operations with the platform's own crypto by passing each call
 * straight to a static helper: signature verification for each wallet type and token decryption
 * for each. It holds no state of its own.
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

/**
 *
 * Decrypter using Java platform native crypto functionality.
 *
 */

public class JDKDecrypter extends ADecrypter {

    @Override
    public List<X509Certificate> validateAppleToken(final ApplePayPaymentToken token, final long epochTime) throws Exception {
        // Returns the certificates produced by ApplePaySignatureVerifier.verify for the token,
        // checked against epochTime.
        return belvidor.realtime.irp.nid.apmnid.crypto.ApplePaySignatureVerifier.verify(token, epochTime);
    }

    @Override
    public ApplePayPaymentData decryptAppleToken(final ApplePayPaymentToken token, final ApplePayMerchantKey merchant, final X509Certificate appleRootCert,
                                                 final List<X509Certificate> paymentCertificateChain) throws Exception {
        return ApplePayDecrypter.decryptToken(token, merchant, appleRootCert, paymentCertificateChain);
    }

    @Override
    public void validateGoogleToken(final List<PublicKey> publicKeys, final GooglePayPaymentToken googlePayToken, final String merchantId, final long
            currentTime, final boolean validateOnlyEncryptedMessage) throws Exception {
        // When validateOnlyEncryptedMessage is true, the root and intermediate checks are skipped.
        // For an ECv1 token, that means no signature is checked at all.
        GooglePaySignatureVerifier.verify(publicKeys, googlePayToken, merchantId, currentTime, validateOnlyEncryptedMessage);
    }

    @Override
    public GooglePayEncryptedMessage decryptGoogleToken(final GooglePayPaymentToken googlePayToken, final String merchantPrivateKey) throws Exception {
        // merchantPrivateKey is a Base64 PKCS#8 EC key. The decrypted JSON text is mapped onto
        // GooglePayEncryptedMessage.
        return GooglePayDecrypter.decryptToken(googlePayToken, merchantPrivateKey);
    }
}
