/*
 * Decrypts an Apple Pay token whose certificate chain came from signature verification.
 * decryptToken first checks that the chain reaches the Apple root, then that the token's public
 * key hash matches the merchant certificate. Only after both checks does it derive the key. ECDH
 * between the merchant private key and the token's ephemeral key gives a shared secret, and
 * SHA-256 over that secret plus fixed identifiers gives a 32-byte AES key. AES-GCM then turns the
 * Base64-decoded data into a UTF-8 string. The class holds no mutable state.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayMerchantKey;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentData;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;

public class ApplePayDecrypter {

    /**
     * Big-endian counter value 1, the first four bytes hashed by getSymmetricKey.
     */
    private static final byte[] COUNTER = new byte[] { 0, 0, 0, 1 };

    /**
     * Hashed after a single length byte; its 13 characters give that byte the value 13.
     */
    private static final byte[] ALG_IDENTIFIER_BYTES = "id-aes256-GCM".getBytes(StandardCharsets.UTF_8);

    private static final byte[] APPLE_OEM = "Apple".getBytes(StandardCharsets.US_ASCII);

    /**
     * Length in bits, so GCM expects the last 16 bytes of the ciphertext to be the tag.
     */
    private static final int AUTHENTICATION_TAG_LENGTH = 128;

    private static final String AES_GCM_NO_PADDING = "AES/GCM/NoPadding";

    private static final String COLLECTION = "Collection";

    private static final String PKIX = "PKIX";

    private ApplePayDecrypter() {
    }

    /**
     * Decrypts the Apple Pay payment token.
     * 
     * @param paymentToken
     *            The encrypted Apple Pay payment token.
     * @param merchantKey
     *            The merchant's generated key file.
     * @param rootCertificate
     *            Apple's root certificate.
     * @param certificateChain
     *            The verified PKCS#7 signed certificate chain.
     * @return The decrypted Apple Pay payment token.
     * @throws Exception
     *             If decryption fails for any reason.
     */
    public static ApplePayPaymentData decryptToken(ApplePayPaymentToken paymentToken, ApplePayMerchantKey merchantKey,
                                                   X509Certificate rootCertificate, List<X509Certificate> certificateChain) throws Exception {

        // Both checks run before any key material is used, so a chain that does not reach the
        // root, or a token for another merchant key, stops here with an exception.
        validateCertificates(certificateChain, rootCertificate);
        verifyPublicKey(paymentToken, merchantKey);

        // The merchant identifier feeds the key derivation, so a wrong identifier yields a wrong
        // key and a GCM tag failure rather than garbled text.
        String decrypted = decrypt(
                CryptoUtils.getEcPrivateKey(merchantKey.getPrivateKey()),
                CryptoUtils.getEcPublicKey(paymentToken.getHeader().getEphemeralPublicKey()),
                Base64.getDecoder().decode(paymentToken.getData()),
                merchantKey.getMerchantIdentifier());

        return new ApplePayPaymentData(decrypted);
    }

    /**
     * Builds a PKIX path from the first certificate in the list to the Apple root. build throws
     * CertPathBuilderException when no path exists; a successful result is discarded. An empty
     * list fails at get(0).
     */
    private static void validateCertificates(List<X509Certificate> verifiedSignerCertChain, X509Certificate appleRootCertificate) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, CertPathBuilderException {

        X509Certificate leafCertificate = verifiedSignerCertChain.get(0);

        X509CertSelector selector = new X509CertSelector();
        // The selector fixes the leaf as the path's target certificate.
        selector.setCertificate(leafCertificate);

        Set<TrustAnchor> trustAnchors = new HashSet<>();
        trustAnchors.add(new TrustAnchor(appleRootCertificate, null));

        PKIXBuilderParameters pkixParams = new PKIXBuilderParameters(trustAnchors, selector);
        // Revocation checking is off, so the build makes no CRL or OCSP lookups.
        pkixParams.setRevocationEnabled(false);

        // The whole list, leaf included, is offered as a store from which the builder picks
        // intermediates.
        CertStore intermediateCertStore = CertStore.getInstance(COLLECTION,
                new CollectionCertStoreParameters(verifiedSignerCertChain));
        pkixParams.addCertStore(intermediateCertStore);

        CertPathBuilder builder = CertPathBuilder.getInstance(PKIX);
        builder.build(pkixParams);
    }

    /**
     * Compares the UTF-8 bytes of the header's publicKeyHash string with the bytes CryptoUtils
     * computes from the merchant certificate; any difference, including length, throws
     * GeneralSecurityException.
     */
    private static void verifyPublicKey(ApplePayPaymentToken paymentToken, ApplePayMerchantKey merchantKey) throws GeneralSecurityException {

        byte[] expectedHash = paymentToken.getHeader().getPublicKeyHash().getBytes(StandardCharsets.UTF_8);

        // Get the hash value from our merchant key and compare it with the public key hash of the token
        byte[] calculatedHash = CryptoUtils.getPublicKeyHash(merchantKey.getCertificate());

        if (!Arrays.equals(calculatedHash, expectedHash)) {
            throw new GeneralSecurityException("Invalid publicKeyHash " + new String(calculatedHash, StandardCharsets.UTF_8));
        }
    }

    /**
     * The merchant identifier enters only through the key, not as GCM additional data. doFinal
     * checks the tag and throws a BadPaddingException subtype when key, data or tag do not match.
     */
    private static String decrypt(ECPrivateKey merchantPrivateKey, ECPublicKey ephemeralPublicKey, byte[] cipherText, byte[] merchantIdentifier)
            throws InvalidKeyException, NoSuchAlgorithmException, IOException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {

        byte[] sharedSecret = getSharedSecret(merchantPrivateKey, ephemeralPublicKey);
        byte[] aesKey = getSymmetricKey(sharedSecret, merchantIdentifier);

        Cipher cipher = Cipher.getInstance(AES_GCM_NO_PADDING);
        // A 16-byte IV is processed differently by GCM than a 12-byte one, so changing its length
        // changes the result.
        byte[] InitializationVector = new byte[16]; // all zeros
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(AUTHENTICATION_TAG_LENGTH, InitializationVector));
        byte[] decryptedDataBytes = cipher.doFinal(cipherText);

        return new String(decryptedDataBytes, StandardCharsets.UTF_8);
    }

    /**
     * Both sides of ECDH reach the same secret; it becomes the input to getSymmetricKey.
     */
    private static byte[] getSharedSecret(ECPrivateKey merchantPrivateKey, ECPublicKey ephemeralPublicKey) throws NoSuchAlgorithmException, InvalidKeyException {

        KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");

        // Put the private key in the agreement
        keyAgreement.init(merchantPrivateKey);

        // Put the public key in the agreement and initialise
        keyAgreement.doPhase(ephemeralPublicKey, true);

        // Generate the shared secret
        return keyAgreement.generateSecret();
    }

    /**
     * Hashes counter, shared secret, identifier length byte, identifier, the Apple party string
     * and the merchant identifier, in that order; any change of order gives a different key.
     * SHA-256 yields 32 bytes, so the key is AES-256.
     */
    private static byte[] getSymmetricKey(byte[] sharedSecret, byte[] merchantId) throws IOException, NoSuchAlgorithmException {

        byte[] message = null;
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
            os.write(COUNTER);
            os.write(sharedSecret);
            // write(int) emits only the low byte, so the length is stored as the single byte 13.
            os.write(ALG_IDENTIFIER_BYTES.length);
            os.write(ALG_IDENTIFIER_BYTES);
            os.write(APPLE_OEM);
            os.write(merchantId);
            message = os.toByteArray();
        }

        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        return messageDigest.digest(message);
    }
}
