package belvidor.realtime.sdk.ipc;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Handles all of the core cryptographic operations.
 */
public class CryptoAlgorithm {

	private static CryptoAlgorithm crypto_algorithm = null;

	/**
	 * Every entry must also be mapped in algorithmStringToIndex, with an index below this array's
	 * length. The cipher and key generator arrays are sized from it.
	 */
	private static final String[] recognized_algorithms = { "DESede", "AES256" };

	private CipherWrapper[] encrypt_ciphers;
	private CipherWrapper[] decrypt_ciphers;

	private Map<String,CipherWrapper> encrypt_padded_ciphers = new HashMap<String,CipherWrapper>();
	private Map<String,CipherWrapper> decrypt_padded_ciphers = new HashMap<String,CipherWrapper>();

	private KeyGenerator[] key_generators;
	private SecureRandom secure_random = new SecureRandom();

	/** The size of the keys in bytes. */
	public static final int TRIPLE_DES_KEY_SIZE = 24;

	/** The size of the blocks of data in bytes. */
	public static final int AES_BLOCK_SIZE = 16;

	/** The size of the blocks of data in bytes. */
	public static final int DES_BLOCK_SIZE = 8;

	/**
	 * The instance is created lazily on first use. If construction throws, the field stays null
	 * and the next call tries again.
	 */
	public static CryptoAlgorithm getInstance() throws Exception {
		if (crypto_algorithm != null) {
			return crypto_algorithm;
		}
		synchronized (CryptoAlgorithm.class) {
			if (crypto_algorithm != null) {
				return crypto_algorithm;
			}
			crypto_algorithm = new CryptoAlgorithm();
			return crypto_algorithm;
		}
	}

	/**
	 * Encrypts data typically for the purpose of storing it on disk or in
	 * memory. The data is padded with zeros to a multiple of the block size.
	 */
	public byte[] encrypt(byte[] data, Key key)
			throws XCryptoOperationFailed {
		int algorithm = algorithmStringToIndex(key.getAlgorithm());
		CipherWrapper cipher = encrypt_ciphers[algorithm];
		try {
			// Each cached cipher is shared across threads. Locking the wrapper keeps init and the
			// whole operation together, so another key cannot be swapped in midway.
			synchronized (cipher) {
				cipher.init(key, secure_random);
				// Zero padding means output length equals the padded length. For example, 5 bytes
				// under DESede become 8. Decrypt returns the padded length, because trailing zeros
				// cannot be told apart from data.
				return cipher.update(CryptoAlgorithm.alignData(data,
						cipher.getBlockSize()));
			}
		} catch (Exception e) {
			throw new XCryptoOperationFailed(
					"Unexpected exception encrypting data.", e);
		}
	}

	public byte[] encryptWithPadding(byte[] data, Key key)
			throws XCryptoOperationFailed {
		CipherWrapper cipher = null;
		// Only these two key algorithms are accepted. RAW and anything else throw before a cipher
		// is used. PKCS5 output always grows; for example, 16 bytes under AES256 give 32.
		if (key.getAlgorithm().equals("AES256")) {
			cipher = encrypt_padded_ciphers.get("AES256" + "/ECB/PKCS5Padding");
		}
		else if (key.getAlgorithm().equals("DESede")) {
			cipher = encrypt_padded_ciphers.get("DESede" + "/ECB/PKCS5Padding");
		}
		else {
			throw new XCryptoOperationFailed(
					"The provided key was not a recognised key type. It was a "
							+ key.getAlgorithm() + " key");
		}
		
		try {
			synchronized (cipher) {
				cipher.init(key, secure_random);
				return cipher.doFinal(data);
			}
		} catch (Exception e) {
			throw new XCryptoOperationFailed(
					"Unexpected exception encrypting data.", e);
		}
	}

	/**
	 * Decrypts a block of data.
	 */
	public byte[] decrypt(byte[] data, Key key)
			throws XCryptoOperationFailed {
		int algorithm = algorithmStringToIndex(key.getAlgorithm());
		CipherWrapper cipher = decrypt_ciphers[algorithm];
		try {
			synchronized (cipher) {
				cipher.init(key, secure_random);
				return cipher.update(CryptoAlgorithm.alignData(data,
						cipher.getBlockSize()));
			}
		} catch (Exception e) {
			throw new XCryptoOperationFailed(
					"Unexpected exception decrypting data.", e);
		}
	}

	public byte[] decryptWithPadding(byte[] data, Key key)
			throws XCryptoOperationFailed {
		CipherWrapper cipher = null;
		if (key.getAlgorithm().equals("AES256")) {
			cipher = decrypt_padded_ciphers.get("AES256" + "/ECB/PKCS5Padding");
		}
		else if (key.getAlgorithm().equals("DESede")) {
			cipher = decrypt_padded_ciphers.get("DESede" + "/ECB/PKCS5Padding");
		}
		else {
			throw new XCryptoOperationFailed(
					"The provided key was not a recognised key type. It was a "
							+ key.getAlgorithm() + " key");
		}
		
		try {
			synchronized (cipher) {
				cipher.init(key, secure_random);
				return cipher.doFinal(data);
			}
		} catch (Exception e) {
			throw new XCryptoOperationFailed(
					"Unexpected exception decrypting data.", e);
		}
	}

	/**
	 * Generates a new key of a certain type (e.g. 3DES or AES). Note: The
	 * algorithm can be either that constant AES256 or DESede.
	 */
	public SecretKey generateKey(String algorithm)
			throws XCryptoOperationFailed {
		return key_generators[algorithmStringToIndex(algorithm)].generateKey();
	}

	/**
	 * Generates a 6 character check value for a key. This check value is
	 * derived from the key and is in hex format. Thus it allows keys to be
	 * recorded without needing to record the actual key itself.
	 * 
	 * @param key
	 *        The key for which we want to generate a check value.
	 * 
	 * @return A 6 character string. This string represents the hex 
	 *         representation of the last 3 bytes of the encrypted form of a
	 *         single zero byte padded to the block size.
	 */
	public String generateCheckValue (Key key) throws XCryptoOperationFailed{
		// One zero byte is padded to a full block: 8 zero bytes for DESede, 16 for AES256. The
		// check value is the last six hex characters of that ciphertext.
		byte[] length_one = new byte[] { 0 };
		byte[] encrypted = encrypt(length_one, key);
		String hex = Transform.represent(Transform.getString(encrypted, Transform.Encoding.ASCII_8_BIT) , Transform.Representation.BINARY, Transform.Representation.HEX);
		return hex.substring(hex.length() - 6);
	}

	/**
	 * Creates a key object from raw data. The algorithm of the key is chosen
	 * from the size of the data; unrecognised sizes give a RAW key.
	 */
	public static SecretKeySpec keyFromData(byte[] data) {
		// 24 bytes gives DESede and 32 bytes gives AES256. Every other length, including 16, gives
		// RAW, which the encrypt, decrypt and padded methods refuse.
		switch (data.length) {
			case TRIPLE_DES_KEY_SIZE :
				return new SecretKeySpec(data, "DESede");
			case 32 :
				return new SecretKeySpec(data, "AES256");
		}
		return new SecretKeySpec(data, "RAW");
	}

	/**
	 * Ensures the byte array is a multiple of the block size by appending zeros
	 * if necessary.
	 */
	public static byte[] alignData(byte[] data, int block_size) {
		int desired_size = data.length;
		// Example: length 20, block 16 gives 20 + 16 - 4 = 32. Aligned lengths, including 0, are
		// left unchanged.
		if (data.length % block_size != 0) {
			desired_size = data.length + block_size - (data.length % block_size);
		}
		return Pack.resizeData(data, desired_size, (byte) 0, false);
	}

	/**
	 * Gets the block size.
	 */
	public int blockSize(String algorithm) throws XCryptoOperationFailed {
		return encrypt_ciphers[algorithmStringToIndex(algorithm)].getBlockSize();
	}

	private CryptoAlgorithm() throws Exception {
		// This runs first because every getInstance call below names a specific provider, and the
		// lookups fail if it is not available.
		KeyStoreManager.initialiseDefaultProvider();

		encrypt_ciphers = new CipherWrapper[recognized_algorithms.length];
		decrypt_ciphers = new CipherWrapper[recognized_algorithms.length];
		key_generators = new KeyGenerator[recognized_algorithms.length];

		//		 Create the instances of the algorithms from the provider. We create an
		// encrypting and decrypting version for every algorithm.
		for (String algorithm : recognized_algorithms) {
			int index = algorithmStringToIndex(algorithm);
			// The cached ciphers use no padding. encrypt and decrypt supply block alignment
			// themselves through alignData.
			String padding = algorithm + "/ECB/NoPadding";
			encrypt_ciphers[index] = new CipherWrapper(Cipher.ENCRYPT_MODE,
					Cipher.getInstance(padding, "IAIK"));
			decrypt_ciphers[index] = new CipherWrapper(Cipher.DECRYPT_MODE,
					Cipher.getInstance(padding, "IAIK"));
			key_generators[index] = KeyGenerator.getInstance(algorithm,
					"IAIK");
		}

		encrypt_padded_ciphers.put( "AES256" + "/ECB/PKCS5Padding", 
			new CipherWrapper(Cipher.ENCRYPT_MODE, 
				Cipher.getInstance("AES256" + "/ECB/PKCS5Padding","IAIK") ) );		
		encrypt_padded_ciphers.put( "DESede" + "/ECB/PKCS5Padding", 
			new CipherWrapper(Cipher.ENCRYPT_MODE, 
				Cipher.getInstance("DESede" + "/ECB/PKCS5Padding","IAIK") ) );
				
		decrypt_padded_ciphers.put( "AES256" + "/ECB/PKCS5Padding", 
			new CipherWrapper(Cipher.DECRYPT_MODE, 
				Cipher.getInstance("AES256" + "/ECB/PKCS5Padding","IAIK") ) );		
		decrypt_padded_ciphers.put( "DESede" + "/ECB/PKCS5Padding", 
			new CipherWrapper(Cipher.DECRYPT_MODE, 
				Cipher.getInstance("DESede" + "/ECB/PKCS5Padding","IAIK") ) );
	}

	private int algorithmStringToIndex(String algorithm)
			throws XCryptoOperationFailed {
		// Matching is exact and case-sensitive, so "AES" or "desede" is rejected.
		if (algorithm.equals("DESede"))
			return 0;
		if (algorithm.equals("AES256"))
			return 1;
		if (algorithm.equals("RAW"))
			throw new XCryptoOperationFailed("Cannot process RAW algorithm type.");

		throw new XCryptoOperationFailed("Unrecognized algorithm type: "
				+ algorithm);
	}

	/**
	 * Since reinitializing the cipher algorithm is very expensive we are 
	 * trying to cache the decrypt or encrypt cipher object for subsequent
	 * operations. We make the assumption that subsequent operations using the 
	 * cipher will be using the same Key object reference.
	 */
	private static class CipherWrapper {
		private int opmode;
		private Cipher cipher = null;
		private Key last_key;

		public CipherWrapper(int opmode, Cipher cipher) {
			this.opmode = opmode;
			this.cipher = cipher;
			this.last_key = null;
		}

		public void init(Key key, SecureRandom random)
				throws InvalidAlgorithmParameterException, InvalidKeyException {
			// The cache hit is by reference identity. A different Key object holding the same
			// bytes still forces a reinit.
			if (last_key == key) {
				return; // We already have this cipher initialized
			}
			// We are about to reinitialize the cipher. This may or may
			// not fail. Let us invalidate the last key.
			last_key = null;

			cipher.init(opmode, key, random);

			// If we make it here. We successfully reinitialized the cipher. This
			// is the cipher object for the key and we now cache.
			last_key = key;
		}

		public byte[] update(byte[] input) throws IllegalStateException,
				BadPaddingException, IllegalBlockSizeException {
			// Any exception clears last_key, so the next call reinitialises instead of reusing a
			// cipher left mid-operation.
			boolean exception_thrown = true;
			try {
				byte[] ret_val = cipher.update(input);
				// This resets the cipher so it can be reused with the same key. Its output is not
				// added to the result.
				cipher.doFinal();
				exception_thrown = false;
				return ret_val;
			} finally {
				if (exception_thrown) {
					last_key = null;
				}
			}
		}

		public byte[] doFinal(byte[] input) throws IllegalStateException,
				BadPaddingException, IllegalBlockSizeException {
			boolean exception_thrown = true;
			try {
				byte[] ret_val = cipher.doFinal(input);
				exception_thrown = false;
				return ret_val;
			} finally {
				if (exception_thrown) {
					last_key = null;
				}
			}
		}

		public int getBlockSize() {
			return cipher.getBlockSize();
		}

	}
}
