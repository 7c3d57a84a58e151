package belvidor.realtime.irp.util;

/**
 * These are class and method names that CryptographicHelper looks up by reflection. A rename in
 * the target class breaks loading at runtime, not at compile time.
 */
public class Constants {

	// ---------------------------------------------------------------------------------------------

	/**
	 * Contains constants for import path's and method names for key store
	 * manager.
	 */
	public class KeyStoreManager {

		public static final String IMPORT_PATH = "belvidor.realtime.sdk.security.KeyStoreManager";

		public static final String METHOD_INITIALISE_DEFAULT_PROVIDER = "initialiseDefaultProvider";

		public static final String IAIK_PROVIDER_NAME = "IAIK";
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * Contains constants for import path's and method names for the crypto
	 * algorithm class.
	 */
	public class CryptoAlgorithm {

		public static final String IMPORT_PATH = "belvidor.realtime.sdk.ipc.CryptoAlgorithm";

		public static final String METHOD_DECRYPT_WITH_PADDING = "decryptWithPadding";

		public static final String METHOD_GET_INSTANCE = "getInstance";
	}

	// ---------------------------------------------------------------------------------------------

	/**
	 * Contains constants for import path for Base64 class.
	 */
	public class Base64 {

		public static final String IMPORT_PATH = "belvidor.realtime.sdk.util.convert.Base64";

		public static final String METHOD_BASE_64_TO_BYTE_ARRAY = "base64ToByteArray";
	}
}
