package belvidor.realtime.irp.nid.apmnid.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayVersion;
import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;

/**
 *
 * Verifies an Google Pay payment token signatures. This is the first step required to decrypt
 * an Google Pay payment token.
 *
 * If a Google Pay payment token is invalid or expired, the token is rejected.
 *
 */
public class GooglePaySignatureVerifier {

    /**
     * Used for root, intermediate and payload signatures alike.
     */
    private static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";
    /**
     * First field of both signed byte layouts.
     */
    private static final String GOOGLE_SENDER_ID    = "Google";

    /**
     * Verifies the signatures on an Google Pay payment-token the token document.
     *
     * @param rootSigningPublicKeys The public keys to verify on.
     * @param gPayToken The Google Pay token document.
     * @param gPayMerchantId The recipient ID used in the signed message.
     * @param currentTime The current time to check the intermediate-signing key expiration against.
     * @param validateOnlyEncryptedMessage if TRUE, the root and intermediate signatures are not verified;
     *        for ECv2 only the payload signature is verified with the intermediate signing key.
     * @throws Exception on failure to verify the token.
     */
    public static void verify(final List<PublicKey> rootSigningPublicKeys, final GooglePayPaymentToken gPayToken, final String
            gPayMerchantId, final long currentTime, final boolean validateOnlyEncryptedMessage) throws Exception {

        // protocol version check:
        GooglePayVersion protocol = gPayToken.getProtocolVersion();

        //get the message signature
        List<String> messageSignature = Collections.singletonList(gPayToken.getSignature());
        //get the signed message to use in hash for message signature
        final byte[] signedStringForMessageSignature = getSignedStringForMessageSignature(gPayMerchantId, gPayToken);

        // ECv1 has no intermediate key. The token signature is checked straight against the root
        // keys, and with validateOnlyEncryptedMessage set nothing is checked for ECv1.
        if (protocol.equals(GooglePayVersion.ECv1)) {
            //skipped when only the encrypted message is to be validated
            if (!validateOnlyEncryptedMessage) {
                // First verify the message signature (which is actually the root signature)
                if (!isVerifiedSignatures(rootSigningPublicKeys, signedStringForMessageSignature, messageSignature)) {
                    throw new GeneralSecurityException("Could not validate the Google Pay token signature. Possible reasons: " +
                            "An invalid GoogleGateway might have been configured, the incorrect GoogleMode could be set or the Google root public keys have " +
                            "expired in the GooglePublicRootKeyDir directory");
                }
            }
        }
        else if (protocol.equals(GooglePayVersion.ECv2)) {
            // Skips the root-over-intermediate check and the expiry check. The payload signature
            // below is still checked, with the intermediate key taken from the token.
            if (!validateOnlyEncryptedMessage) {
                // signatures over the intermediate signing key; one matching entry is enough
                List<String> intermediateSignatures = Arrays.asList(gPayToken.getIntermediateSigningKey().getSignatures());
                // signed bytes for the intermediate signature
                byte[] signedStringForIntermediateSignature = getSignedStringForIntermediateSigningKeySignature(gPayToken);

                //first verify the intermediate signature
                if (!isVerifiedSignatures(rootSigningPublicKeys, signedStringForIntermediateSignature, intermediateSignatures)) {
                    throw new GeneralSecurityException("Could not validate the Google Pay token intermediate signature. Possible reasons: The incorrect GoogleMode " +
                            "could be set or the Google root public keys have expired in the GooglePublicRootKeyDir directory");
                }

                //verify the intermediate signature time expiry
                long signedKeyExpirationTime = Long.parseLong(gPayToken.getIntermediateSigningKey().getSignedKeyAsObject().getKeyExpiration());
                // Expiry is inclusive: a key expiring exactly at currentTime still passes.
                // keyExpiration and currentTime must use the same unit. A non-numeric
                // keyExpiration throws NumberFormatException.
                if (!isValidIntermediateSignatureTime(signedKeyExpirationTime, currentTime)) {
                    throw new GeneralSecurityException("The Google Pay token's intermediate-signing key has expired");
                }
            }

            //now verify the message payload signature. Here using the intermediate signing public key
            PublicKey signedKey = CryptoUtils.getEcPublicKey(gPayToken.getIntermediateSigningKey().getSignedKeyAsObject().getKeyValue());

            // Same signed bytes as the ECv1 path, but verified against the single intermediate
            // signing key.
            if (!isVerifiedSignatures(Collections.singletonList(signedKey), signedStringForMessageSignature, messageSignature)) {
                throw new GeneralSecurityException("Could not validate the Google Pay token payload signature. Possible reasons: An invalid " +
                        "GoogleGateway might have been configured");
            }
        }
    }

    /**
     * A fresh Signature is built for each key and signature pair, so no state carries over between
     * attempts.
     */
    private static Signature getSignature(final PublicKey rootSigningPublicKey, byte[] signedBytes) throws Exception {
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(rootSigningPublicKey);
        signature.update(signedBytes);
        return signature;
    }


    /**
     * Each part is written as its UTF-8 byte length (little-endian, from CryptoUtils) followed by
     * its bytes. Order is sender, recipient, version, signed message. For example, "Google" is
     * written as the length 6 and then its 6 bytes. The signed message JSON is used exactly as
     * received; any reformatting breaks the signature.
     */
    private static byte[] getSignedStringForMessageSignature(String recipientId, GooglePayPaymentToken gPayToken) throws IOException {
        ArrayList<String> outParts = new ArrayList<>();
        outParts.add(GOOGLE_SENDER_ID);
        outParts.add(recipientId);
        // The enum name, such as "ECv2", must spell the version exactly as it was signed.
        outParts.add(gPayToken.getProtocolVersion().name());
        outParts.add(gPayToken.getSignedMessageJson());

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        for (String outPart : outParts) {
            byte[] partAsBytes = outPart.getBytes(StandardCharsets.UTF_8);
            byteArrayOutputStream.write(CryptoUtils.intToLittleEndianByteArray(partAsBytes.length));
            byteArrayOutputStream.write(partAsBytes);
        }
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * Same length-prefixed layout as the message form, but without the recipient id.
     */
    private static byte[] getSignedStringForIntermediateSigningKeySignature(GooglePayPaymentToken gPayToken) throws IOException {
        ArrayList<String> outParts = new ArrayList<>();
        outParts.add(GOOGLE_SENDER_ID);
        outParts.add(gPayToken.getProtocolVersion().name());
        outParts.add(gPayToken.getIntermediateSigningKey().getSignedKey());

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        for (String outPart : outParts) {
            byte[] partAsBytes = outPart.getBytes(StandardCharsets.UTF_8);
            byteArrayOutputStream.write(CryptoUtils.intToLittleEndianByteArray(partAsBytes.length));
            byteArrayOutputStream.write(partAsBytes);
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Accepts if any key verifies any signature. An empty key list or an empty signature list
     * returns false. A signature that is not valid base64 throws rather than returning false.
     */
    private static boolean isVerifiedSignatures(final List<PublicKey> rootSigningPublicKeys, byte[] signedDataBytes, List<String>
            signatures) throws Exception {
        for (PublicKey signingPublicKey : rootSigningPublicKeys) {
            for (String signature : signatures) {
                if (getSignature(signingPublicKey, signedDataBytes).verify(Base64.getDecoder().decode(signature))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isValidIntermediateSignatureTime(long expirationTime, long currentTime) throws Exception {
        return expirationTime >= currentTime;
    }
}
