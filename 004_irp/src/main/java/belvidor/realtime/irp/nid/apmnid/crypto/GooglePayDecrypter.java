package belvidor.realtime.irp.nid.apmnid.crypto;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayEncryptedMessage;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayVersion;
import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;

import sun.security.util.ECUtil;

/**
 *
 * Decrypts a Google Pay payment token across input validation checks.
 *
 */
public class GooglePayDecrypter {

    //these will be set according to the Google Pay protocol version
    private static int hmacKeySize = 16;
    /**
     * Defaults match ECv1; versionInit overwrites all three sizes at the start of every decrypt,
     * so these values matter only until the first call.
     */
    private static int symmetricKeySize = 16;
    private static int hkdfSharedKeySize = 32;

    //google-pay protocol specifics
    private static final String AES_CTR_NO_PADDING = "AES/CTR/NoPadding";
    private static final String HMAC_SHA256        = "HmacSha256";
    /**
     * The HKDF info string is the same for ECv1 and ECv2; only the output length differs between
     * versions.
     */
    private static final byte[] HKDF_INFO_V1 = "Google".getBytes(StandardCharsets.US_ASCII);
    private static final String AES                = "AES";

    /**
     * Only static methods; there are no instances.
     */
    private GooglePayDecrypter() {
    }

    /**
     * Decrypts an {@link GooglePayPaymentToken} object and returns a {@link GooglePayEncryptedMessage} object.
     *
     * @param token The encrypted Google Pay token.
     * @param privateKey The private key.
     * @return The token in plaintext.
     * @throws Exception on failure to decrypt the token.
     */
    public static GooglePayEncryptedMessage decryptToken(final GooglePayPaymentToken token, final String privateKey) throws Exception {
        // The decrypted plaintext is JSON. A bad tag, key or ciphertext throws before Gson sees
        // anything.
        return new Gson().fromJson(decrypt(token, privateKey), GooglePayEncryptedMessage.class);
    }

    /**
     * Synchronized because versionInit writes the static sizes that the rest of this call reads.
     * Holding the class lock keeps a concurrent call for another version from changing them
     * mid-decrypt.
     */
    private static synchronized String decrypt(final GooglePayPaymentToken token, final String privateKey) throws Exception {
        //get initialization parameters for the selected Google Pay protocol version
        versionInit(token.getProtocolVersion());
        //extract and decode the ephemeral-public key
        final byte[] ephemeralPublicKey = token.getSignedMessage().getEphemeralPublicKeyBytes();

        // recreate the shared-secret from configured private key and the ephemeral-public key, through ECDH
        final byte[] sharedSecret = getSharedSecret(getEphemeralPublicKey(token), privateKey);

        // derive keys from sharedSecret and ephemeralPublicKey, through HKDF_SHA256
        final byte[] sharedKey = getSharedEncryptionKey(ephemeralPublicKey, sharedSecret);
        // Splits the HKDF output into two keys. ECv1: 32 bytes give an AES key of bytes 0..15 and
        // a MAC key of bytes 16..31. ECv2: 64 bytes give 0..31 and 32..63. hmacKeySize equals
        // symmetricKeySize in both versions, so the two halves neither overlap nor leave a gap.
        final byte[] symmetricEncryptionKey = Arrays.copyOfRange(sharedKey, 0, symmetricKeySize);
        final byte[] macKey = Arrays.copyOfRange(sharedKey, hmacKeySize, sharedKey.length);

        //retrieve and decode the tag and the encrypted message from the token
        final byte[] messageTag = Base64.getDecoder().decode(token.getSignedMessage().getTag());
        final byte[] encryptedMessage = Base64.getDecoder().decode(token.getSignedMessage().getEncryptedMessage());

        // verify the client-provided tag
        verifyTokenTag(encryptedMessage, messageTag, macKey);

        //prepare the cipher
        final Cipher cipher = Cipher.getInstance(AES_CTR_NO_PADDING);
        // 16 bytes is the AES block size; CTR mode needs an IV of exactly one block.
        final byte[] iv = new byte[16]; // ‘iv’ is 0 in CTR mode

        // decrypt the encrypted message using AES-CTR
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(symmetricEncryptionKey, AES), new IvParameterSpec(iv));
        // CTR with NoPadding gives plaintext of the same length as the ciphertext. The bytes are
        // read as UTF-8.
        return new String(cipher.doFinal(encryptedMessage), StandardCharsets.UTF_8);
    }

    /**
     * Sets all three sizes together for the token's version. Any other version throws before any
     * key work. A null version throws NullPointerException at the switch.
     */
    private static void versionInit(GooglePayVersion version) throws Exception {
        switch (version) {
            case ECv1:
                symmetricKeySize = 16;
                hmacKeySize = 16;
                hkdfSharedKeySize = 32;
                break;
            case ECv2:
                symmetricKeySize = 32;
                hmacKeySize = 32;
                hkdfSharedKeySize = 64;
                break;
            default:
                throw new GeneralSecurityException("Unsupported Google Pay protocol version detected");
        }
    }

    /**
     * HKDF-SHA256 with an all-zero salt and info "Google". It returns hkdfSharedKeySize bytes: 32
     * for ECv1, 64 for ECv2.
     */
    private static byte[] getSharedEncryptionKey(final byte[] ephemeralPublicKey, final byte[] sharedSecret) throws Exception {
        //create the hkdfInput bytes array
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The input keying material is the raw ephemeral public key bytes followed by the ECDH
        // secret. Swapping the order gives different keys.
        os.write(ephemeralPublicKey);
        os.write(sharedSecret);
        final byte[] hkdfInput=os.toByteArray();

        //-- HKDF_Extract(), returns the PseudoRandom Key (PRK)

        //create HmacSHA256 instance and init with an all-zero salt
        Mac mac = Mac.getInstance(HMAC_SHA256);
        // The salt is as long as the MAC output (32 bytes for HmacSHA256), all zero.
        mac.init(new SecretKeySpec(new byte[mac.getMacLength()], HMAC_SHA256));
        //calculate and return the PRK
        final byte[] pseudoRandomKey = mac.doFinal(hkdfInput);

        //-- HKDF_Expand(), returns the output keying material (OKM)

        //create the output keying material array
        final byte[] outputKeyingMaterial = new byte[hkdfSharedKeySize];

        //init the HmacSHA256 instance with the PRK key
        mac.init(new SecretKeySpec(pseudoRandomKey, HMAC_SHA256));

        // HKDF block counters start at 1, and the first round chains from an empty previous block.
        int counter=1;
        byte[] hashRound = new byte[0];
        int pos = 0;

        //fill the output keying material with content
        while(true) {
            mac.update(hashRound);
            mac.update(HKDF_INFO_V1);
            mac.update((byte) counter);
            hashRound = mac.doFinal();
            // ECv1 needs 32 bytes: the first 32-byte round fails this test and is copied whole.
            // ECv2 needs 64: round 1 fills 0..31, and round 2 fills 32..63 and returns. The
            // counter never exceeds 2, so the byte cast holds.
            if (pos + hashRound.length < hkdfSharedKeySize) {
                System.arraycopy(hashRound, 0, outputKeyingMaterial, pos, hashRound.length);
                pos += hashRound.length;
                counter++;
            } else {
                System.arraycopy(hashRound, 0, outputKeyingMaterial, pos, hkdfSharedKeySize - pos);
                return outputKeyingMaterial;
            }
        }
    }

    /**
     * The tag is HMAC-SHA256 over the ciphertext alone. It is checked before decryption, so a
     * message with a wrong tag is never decrypted. A tag of the wrong length also fails
     * Arrays.equals.
     */
    private static void verifyTokenTag(final byte[] encryptedMessage, final byte[] messageTag, final byte[] macKey)
            throws Exception {
        //create SHA256 MAC and init with macKey
        Mac mac = Mac.getInstance(HMAC_SHA256);
        SecretKeySpec secretKeySpec = new SecretKeySpec( macKey, HMAC_SHA256);
        mac.init(secretKeySpec);
        //generate the hash of the encrypted message
        byte[] expectedTag = mac.doFinal(encryptedMessage);
        //compare the expected tag with the actual tag
        if (!Arrays.equals(expectedTag, messageTag))
            throw new GeneralSecurityException("The Google Pay token tag was not a valid MAC");
    }

    private static byte[] getSharedSecret(final PublicKey ephemeralPublicKey, final String privateKey) throws Exception {
        // ECDH between the merchant private key and the ephemeral public key. On P-256 the secret
        // is 32 bytes.
        KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");
        keyAgreement.init(createPkcs8EncodedPrivateKey(privateKey));
        keyAgreement.doPhase(ephemeralPublicKey, true);
        return keyAgreement.generateSecret();
    }

    private static PublicKey getEphemeralPublicKey(final GooglePayPaymentToken token) throws Exception {
        final ECParameterSpec ecParameterSpec = CryptoUtils.getNist256PCurveSpec();
        // The ephemeral key arrives as a base64 encoded point on P-256, not as an X.509 structure.
        // So it is decoded against the curve directly.
        final ECPoint ephemeralPublicKeyEcPoint = ECUtil.decodePoint(Base64.getDecoder().decode(token.getSignedMessage().getEphemeralPublicKey()), ecParameterSpec.getCurve());
        // Rejects a point that is not on P-256 before it is used in key agreement.
        CryptoUtils.verifyPointOnCurve(ephemeralPublicKeyEcPoint, ecParameterSpec.getCurve());
        final PublicKey publicKey = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(ephemeralPublicKeyEcPoint, ecParameterSpec));
        return publicKey;
    }

    private static PrivateKey createPkcs8EncodedPrivateKey(final String privateKeyString) throws Exception {
        final KeyFactory keyFactory = KeyFactory.getInstance("EC");
        // The private key string must be base64 of a PKCS#8 EC key. Bad base64 throws
        // IllegalArgumentException; a bad key structure throws InvalidKeySpecException.
        final PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKeyString));
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        return privateKey;
    }
}
