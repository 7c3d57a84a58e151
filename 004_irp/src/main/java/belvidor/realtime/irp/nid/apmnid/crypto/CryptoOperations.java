package belvidor.realtime.irp.nid.apmnid.crypto;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.List;

import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverTokenDecrypted;
import belvidor.realtime.irp.nid.apmnid.APMDriverConfig;
import belvidor.realtime.irp.nid.apmnid.APMDriverEventLogger;
import belvidor.realtime.irp.nid.apmnid.XAPMDecryptionException;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayMerchantKey;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentData;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayEncryptedMessage;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;
import belvidor.realtime.sdk.ipc.KeyAndCert;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Provides higher-level operations for cryptographic tasks, such as validation and decryption of the payment tokens.
 */
public class CryptoOperations
{
	/**
	 * The implementation for the decryption of the payment tokens.
	 */
	private ADecrypter decryptionImplementation = null;

	/**
	 * The configured crypto materials, such as the Apple merchant keys and Google public keys.
	 */
	private ParticipantCryptoMaterials cryptoMaterials = null;

	/**
	 * The configured driver configuration, such as the Google gateway name.
	 */
	private APMDriverConfig driverConfig = null;

	/**
	 * The APM event logger.
	 */
	private APMDriverEventLogger eventLogger = null;

	/**
	 * Constructs the instance.
	 * 
	 * @param eventLogger The event logger.
	 * @param driverConfig The driver configuration.
	 * @param decryptionImplementation The decryption implementation.
	 * @param cryptoMaterials The crypto materials associated with the acquirer participant.
	 */
	public CryptoOperations(APMDriverEventLogger eventLogger, APMDriverConfig driverConfig,
			ADecrypter decryptionImplementation, ParticipantCryptoMaterials cryptoMaterials)
	{
		this.eventLogger = eventLogger;
		this.driverConfig = driverConfig;
		this.decryptionImplementation = decryptionImplementation;
		this.cryptoMaterials = cryptoMaterials;
	}

	/**
	 * Logs a Google decryption event to the event recorder.
	 * 
	 * @param req The Authorisation request message from the POS.
	 * @param messageId The messsage identifier associated with the request.
	 * @param extractedKeyPair The keypair to report.
	 * @throws Exception If a problem is encountered.
	 */
	private void logGoogleDecryptionEvent(Iso8583Post req, String messageId, ExtractedKeyPair extractedKeyPair)
			throws Exception
	{
		KeyAndCert keyAndCert = extractedKeyPair.getKeyAndCert();
		CertOrKeyPair certOrKeyPair = extractedKeyPair.getCertOrKeyPair();
		// Null check.
		if (keyAndCert == null || certOrKeyPair == null)
		{
			// Without both the key material and the key pair name the event cannot be built, so
			// nothing is logged.
			return;
		}
		String publicKey = CryptoUtils.getBase64PublicKeyString(keyAndCert);
		String detail = "" +
				"<PRE format=object>\n" +
				" Alternative Payment Method: GooglePay\n" +
				" Message Identifier: " + messageId + "\n" +
				" Local Certificate Alias: " + certOrKeyPair.getName() + "\n" +
				" Public Key: " + publicKey + "\n" +
				" Public Key Hash: " + CryptoUtils.getPublicKeyStringSHA256Hash(publicKey) + "" +
				"</PRE format=object>";
		// The request is passed with the detail text so the event is tied to the authorisation
		// message.
		eventLogger.recordEvent(new APMIntegrationDriverTokenDecrypted(new Object[] { detail, req }));
	}

	/**
	 * Initializes the instance.
	 * 
	 * @throws Exception If a problem is encountered.
	 */
	public void init() throws Exception
	{
		// Closing first lets init be called again to reload the materials without leaking the
		// previous ones.
		close();
		cryptoMaterials.init();
	}

	/**
	 * Closes the instance.
	 */
	public void close()
	{
		cryptoMaterials.close();
	}

	/**
	 * Validates the Apple payment token.
	 * 
	 * @param token The token to validate.
	 * @param expirationTime The timestamp of the message's expiration time.
	 * @return The validated certificate chain.
	 * @throws XAPMValidationException If validation fails.
	 */
	public List<X509Certificate> validateAppleToken(ApplePayPaymentToken token, long expirationTime)
			throws XAPMValidationException
	{
		try
		{
			return decryptionImplementation.validateAppleToken(token, expirationTime);
		}
		catch (Exception e)
		{
			throw eventLogger.getValidationException("Could not validate Apple Pay token", e);
		}
	}

	/**
	 * Validates the Google payment token.
	 * 
	 * @param token The token to validate.
	 * @throws XAPMValidationException If validation fails.
	 */
	public void validateGoogleToken(GooglePayPaymentToken token) throws XAPMValidationException
	{
		// Holds only the most recent failure, so the reported cause comes from the last key set
		// tried.
		Exception validationException = null;
		// Repeat the validation process for each set of Google public keys configured in the driver.
		for (List<PublicKey> googlePublicKeySet : cryptoMaterials.getGooglePublicKeys())
		{
			try
			{
				decryptionImplementation.validateGoogleToken(
						googlePublicKeySet,
						token,
						driverConfig.getGoogleGateway(),
						System.currentTimeMillis(),
						driverConfig.isGoogleIgnoreMessageIntegrityChecks());
				// The first key set that validates wins; later sets are not tried.
				return; // If we successfully validate the token, exit the method.
			}
			catch (Exception e)
			{
				validationException = e;
			}
		}
		// Validation was not successful with any of the specified keys, so report validation failed.
		if (validationException == null)
		{
			validationException = new GeneralSecurityException("No Google public keys are configured");
		}
		throw eventLogger.getValidationException("Could not validate Google Pay token", validationException);
	}

	/**
	 * Decrypts the Apple payment token.
	 * 
	 * @param token The token to decrypt, if valid.
	 * @param certificateChain The certificate chain to verify against.
	 * @return The decrypted payment data.
	 * @throws XAPMDecryptionException If decryption fails.
	 */
	public ApplePayPaymentData decryptAppleToken(ApplePayPaymentToken token, List<X509Certificate> certificateChain)
			throws XAPMDecryptionException
	{
		// The decryption key is looked up by the public key hash from the token header; no match
		// fails before any decryption is attempted.
		ApplePayMerchantKey decryptionKey = cryptoMaterials.getAppleMerchantKeys()
				.get(token.getHeader().getPublicKeyHash());
		if (decryptionKey == null)
		{
			throw eventLogger.getDecryptionException(
					"Could not decrypt Apple Pay token",
					new GeneralSecurityException("No corresponding decryption key could be found"));
		}

		try
		{
			return decryptionImplementation.decryptAppleToken(
					token,
					decryptionKey,
					cryptoMaterials.getAppleRootCert(),
					certificateChain);
		}
		catch (Exception e)
		{
			throw eventLogger.getDecryptionException("Could not decrypt Apple Pay token", e);
		}
	}

	/**
	 * Decrypts the Google payment token.
	 * 
	 * @param token The token to decrypt.
	 * @param req The Authorisation request message from the POS.
	 * @return The decrypted, authenticated model.
	 * @throws XAPMDecryptionException If decryption fails.
	 */
	public GooglePayEncryptedMessage decryptGoogleToken(GooglePayPaymentToken token, Iso8583Post req)
		throws XAPMDecryptionException
	{
		// Try each private key that is configured, until one can successfully decrypt the token.
		Exception decryptionException = null;
		// Keys are tried in the order returned and the first successful decryption is used.
		for (ExtractedKeyPair entry : cryptoMaterials.getGooglePrivateKeys())
		{
			try
			{
				GooglePayEncryptedMessage decrypted = decryptionImplementation.decryptGoogleToken(
					token,
					entry.getFormattedPrivateKey());
				// An exception from logging the event is caught below like a decryption failure,
				// so the next key is then tried.
				this.logGoogleDecryptionEvent(req, decrypted.getMessageId(), entry);
				return decrypted;
			}
			catch (Exception e)
			{
				decryptionException = e;
			}
		}
		// Decryption was not successful with any of the configured keys, so report decryption failed.
		throw eventLogger.getDecryptionException("Could not decrypt Google Pay token", decryptionException);
	}
}
