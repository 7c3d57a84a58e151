package belvidor.realtime.irp.util;

import java.lang.reflect.Method;
import java.security.Key;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/*
 * Interface to encryption methods in the Base64 class and the CryptoAlgorithm
 * class, which are looked up through reflection, and to keys held by the
 * security manager.
 */
public class CryptographicHelper {

	// ---------------------------------------------------------------------------------------------
	// Private.
	// ---------------------------------------------------------------------------------------------

	private static Class<?> base64 = null;

	/**
	 * These fields are all set once in the static block below. If any lookup fails there, the
	 * class cannot be initialized.
	 */
	private static Class<?> cryptoAlgorithm = null;

	private static Method decryptWithPadding = null;

	private static Method getCryptoAlgoInstance = null;

	private static Method base64ToByteArray = null;

	private static Object crypto_algo_instance = null;

	private static belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;

	// ---------------------------------------------------------------------------------------------
	// Static initializer block, loaded once per class.
	// ---------------------------------------------------------------------------------------------

	static {

		try {
			// Initialise classes for loading.
			base64 = Class.forName(Constants.Base64.IMPORT_PATH);
			cryptoAlgorithm = Class.forName(Constants.CryptoAlgorithm.IMPORT_PATH);

			// Get the relevant method references.
			base64ToByteArray = base64.getDeclaredMethod(Constants.Base64.METHOD_BASE_64_TO_BYTE_ARRAY, new Class<?>[] { String.class });
			getCryptoAlgoInstance = cryptoAlgorithm.getDeclaredMethod(Constants.CryptoAlgorithm.METHOD_GET_INSTANCE, new Class[0]);
			// Both parameter type lists must match the target signatures exactly, or
			// getDeclaredMethod throws.
			decryptWithPadding = cryptoAlgorithm.getDeclaredMethod(Constants.CryptoAlgorithm.METHOD_DECRYPT_WITH_PADDING, new Class<?>[] { byte[].class, Key.class });

			// CryptoAlgorithm's algorithm instance, to be used in implementing
			// the encryption/decryption services.
			crypto_algo_instance = getCryptoAlgoInstance.invoke(null);

			// Create the security manager.
			security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
		}
		catch (Exception e) {
			String message = String.format("%s.%nPlease ensure that a compatible version of Realtime " +
					"(version 5.6 or later) is installed in order to use cryptographic services.", e.getClass().getSimpleName());
			// Any failure here makes class initialization fail, so every later use of this class
			// also fails.
			throw new XSoftwareFailure(message, e);
		}
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * Decrypts the given data with the given key alias. The key alias is
	 * replaced by the secret key object.
	 * 
	 * <p>
	 * The key alias should have been defined under the security manager section
	 * of the property file as follow:
	 * 
	 * <pre>
	 * export.alias.clear_pin_pad_master_key={KEY_BYTES_PLACEHOLDER}
	 * </pre>
	 * 
	 * </p>
	 * <p>
	 * 
	 * @param data the data to decrypt.
	 * @param key_alias the alias of the key to use.
	 * @return the decrypted data.
	 */
	public static byte[] decrypt(byte[] data, String key_alias) {

		try {
			Key secret_key = security_manager.getKey(key_alias);
			// Any failure, including one inside the invoked method, is wrapped as XSoftwareFailure
			// with the same message.
			return (byte[]) decryptWithPadding.invoke(crypto_algo_instance, new Object[] { data, secret_key });
		}
		catch (Exception e) {
			String message = String.format("%s.%nPlease ensure that a compatible version of Realtime " +
					"(version 5.6 or later) is installed in order to use cryptographic services.", e.getClass().getSimpleName());
			throw new XSoftwareFailure(message, e);
		}
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * Converts an encoded base 64 string to a byte array.
	 * 
	 * @param base_64 the base64 representation in String
	 * @return the byte array representation of the base 64 value
	 */
	public static byte[] base64ToByteArray(String base_64) {

		try {
			// Called as a static method. Any failure is wrapped as XSoftwareFailure.
			return (byte[]) base64ToByteArray.invoke(null, new Object[] { base_64 });
		}
		catch (Exception e) {
			String message = String.format("%s.%nPlease ensure that a compatible version of Realtime " +
					"(version 5.6 or later) is installed in order to use cryptographic services.", e.getClass().getSimpleName());
			throw new XSoftwareFailure(message, e);
		}
	}
}
