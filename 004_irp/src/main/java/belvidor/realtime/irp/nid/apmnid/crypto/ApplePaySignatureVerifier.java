/*
 * Checks an Apple Pay token's PKCS#7 signature and returns the signer's certificate chain. verify
 * decodes the Base64 signature and rebuilds the signed content from header and data, then verifies
 * it and takes the first verified signer. It then requires a two-certificate chain whose leaf and
 * intermediate carry the LEAF_OID and INTERMEDIATE_OID extensions. Last, the signing time must be
 * newer than expirationTime milliseconds before now. Any failed step throws, so a returned chain
 * has passed every step.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import iaik.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayHeader;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;

import sun.security.pkcs.PKCS7;
import sun.security.pkcs.PKCS9Attribute;
import sun.security.pkcs.PKCS9Attributes;
import sun.security.pkcs.SignerInfo;

/**
 * This class provides functionality which will verify the signature of the token data and signed certificates attached to the token.
 */
public class ApplePaySignatureVerifier {

    /**
     * Extension OIDs that validateCustomObjectIdentifiers requires on the leaf and intermediate
     * certificates respectively.
     */
    private static final String LEAF_OID = "1.2.840.113635.100.6.29";

    private static final String INTERMEDIATE_OID = "1.2.840.113635.100.6.2.14";

    /**
     * Mirrors the text layout of Date.toString, which getSignatureTime parses back; seconds are
     * the finest unit, so milliseconds are lost.
     */
    private static final String DATE_FORMAT = "E MMM dd HH:mm:ss z yyyy";

    private ApplePaySignatureVerifier() {
    }

    /**
     * Verify the Apple Pay payment token.
     * 
     * @param applePaymentToken
     *            Apple Pay payment token.
     * @throws IOException
     *             The signature or header data cannot be read.
     * @throws GeneralSecurityException
     *             Cryptographic operation (signature verification) fails.
     * @throws ParseException
     *             Signing time is in unexpected format
     */
    public static List<X509Certificate> verify(ApplePayPaymentToken applePaymentToken, long expirationTime) throws IOException, GeneralSecurityException, ParseException {

        // The signature field holds a Base64 PKCS#7 structure; a parse failure surfaces as an
        // exception from the PKCS7 constructor.
        byte[] signature = Base64.getDecoder().decode(applePaymentToken.getSignature());
        PKCS7 pkcs7 = new PKCS7(signature);

        // The content to verify is rebuilt from the token and handed to pkcs7.verify rather than
        // read from the signature.
        byte[] signedDataBytes = getSignedDataBytes(applePaymentToken);
        SignerInfo signerInfo = getVerifiedSignerInfo(pkcs7, signedDataBytes);
        List<X509Certificate> certificateChain = getSignedCertificates(pkcs7, signerInfo);

        // The chain shape is checked before time, so a malformed chain is reported even for an
        // expired token.
        validateCustomObjectIdentifiers(certificateChain);
        validateSignatureTime(signerInfo, expirationTime);

        return certificateChain;
    }

    /**
     * Index 0 is treated as the leaf and index 1 as the intermediate; getExtensionValue returns
     * null when the extension is absent. A chain of one or three certificates fails the size
     * check.
     */
    private static void validateCustomObjectIdentifiers(List<X509Certificate> verifiedSignerCertChain) throws GeneralSecurityException {

        if (verifiedSignerCertChain == null) {
            throw new GeneralSecurityException("No certificates could be found.");
        }

        if (verifiedSignerCertChain.size() != 2) {
            throw new GeneralSecurityException("Only two certificates should be present in the verified certificate chain.");
        }

        X509Certificate leafCertificate = verifiedSignerCertChain.get(0);
        if (leafCertificate.getExtensionValue(LEAF_OID) == null) {
            throw new GeneralSecurityException("The leaf certificate does not have extension: " + LEAF_OID + ".");
        }

        X509Certificate intermediateCertificate = verifiedSignerCertChain.get(1);
        if (intermediateCertificate.getExtensionValue(INTERMEDIATE_OID) == null) {
            throw new GeneralSecurityException("The intermediate certificate does not have extension: " + INTERMEDIATE_OID + ".");
        }
    }

    private static void validateSignatureTime(SignerInfo signer, long expirationTime) throws GeneralSecurityException, ParseException {

        long signDate = getSignatureTime(signer);
        // Example: with expirationTime 300000 and now at N, a token signed at N-299999 passes,
        // while one signed at N-300000 fails because equality counts as expired.
        long expiration = System.currentTimeMillis() - expirationTime;

        // A signing time that parses to exactly epoch zero is rejected as missing.
        if (signDate == 0L) {
            throw new GeneralSecurityException("Failed to extract the SigningTime OID from the Apple Pay signature.");
        }

        if (expiration >= signDate) {
            throw new GeneralSecurityException("The Apple Pay token has expired.");
        }
    }

    /**
     * pkcs7.verify checks the signature over the supplied bytes and returns only signers that
     * verified; a null or empty result means none did. Only the first signer is used afterwards.
     */
    private static SignerInfo getVerifiedSignerInfo(PKCS7 pkcs7, byte[] signedDataBytes) throws GeneralSecurityException {

        SignerInfo[] verifiedSignerInfos = pkcs7.verify(signedDataBytes);

        if (verifiedSignerInfos == null || verifiedSignerInfos.length == 0) {
            throw new GeneralSecurityException("Could not verify the Apple Pay signature, no verified signers were found.");
        }

        SignerInfo verifiedSignerInfo = verifiedSignerInfos[0];
        return verifiedSignerInfo;
    }

    /**
     * Signed content is the ephemeral key bytes, data bytes, transaction id bytes and, when
     * present, the application data, concatenated in that order; any other order makes
     * verification fail. Key and data are Base64-decoded, while transaction id and application
     * data go through Util.toByteArray.
     */
    private static byte[] getSignedDataBytes(ApplePayPaymentToken paymentToken) throws IOException {

        ApplePayHeader header = paymentToken.getHeader();

        byte[] ephemeralKeyBytes = Base64.getDecoder().decode(header.getEphemeralPublicKey());
        byte[] dataBytes = Base64.getDecoder().decode(paymentToken.getData());
        byte[] transactionIdBytes = Util.toByteArray(header.getTransactionId());

        byte[] applicationDataBytes = (header.getApplicationData() == null) ? null : Util.toByteArray(header.getApplicationData());
        byte[] signedData = null;

        try (ByteArrayOutputStream headerBytesStream = new ByteArrayOutputStream()) {
            headerBytesStream.write(ephemeralKeyBytes);
            headerBytesStream.write(dataBytes);
            headerBytesStream.write(transactionIdBytes);

            if (applicationDataBytes != null) {
                headerBytesStream.write(applicationDataBytes);
            }
            signedData = headerBytesStream.toByteArray();
        }

        return signedData;
    }

    private static List<X509Certificate> getSignedCertificates(PKCS7 pkcs7, SignerInfo signer) throws GeneralSecurityException, IOException {

        // The chain starts from the signer's certificate within the PKCS7 structure; a null or
        // empty result is rejected so later index access has at least one element.
        List<X509Certificate> verifiedSignerCertChain = signer.getCertificateChain(pkcs7);
        if (verifiedSignerCertChain == null || verifiedSignerCertChain.isEmpty()) {
            throw new GeneralSecurityException("Could not retrieve any verified signed certificates.");
        }

        return verifiedSignerCertChain;
    }

    /**
     * Reads the signing-time attribute from the authenticated attributes and round-trips it
     * through text: its string form is parsed with DATE_FORMAT, giving epoch milliseconds
     * truncated to whole seconds.
     */
    private static long getSignatureTime(SignerInfo signer) throws ParseException {

        PKCS9Attributes signedAttributes = signer.getAuthenticatedAttributes();
        PKCS9Attribute signingTimeAtrribute = signedAttributes.getAttribute(PKCS9Attribute.SIGNING_TIME_OID);

        String signingTime = signingTimeAtrribute.getValue().toString();
        // Date.toString writes English day and month names, so the format is parsed with the US
        // locale.
        Date signingDate = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(signingTime);

        return signingDate.getTime();
    }
}
