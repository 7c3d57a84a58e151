/*
 * Groups string constants into nested holder classes. Three of them pair a fully qualified class
 * name, held in IMPORT_PATH, with names of methods on that class. MdesTokenToPan holds a single
 * value.
 */
package belvidor.realtime.irp.util;

/**	This class provides constants used throughout the IRP component.
 */
public class Constants
{
	/**
	 * These are non-static inner classes, yet they can declare static fields because each field is
	 * a compile-time constant String, readable without an instance.
	 */
	public class KeyStoreManager
	{
		public static final String IMPORT_PATH                      = "belvidor.realtime.sdk.security.KeyStoreManager";
		public static final String METHOD_INITIALISE_DEFAULT_PROVIDER = "initialiseDefaultProvider";
		public static final String IAIK_PROVIDER_NAME               = "IAIK";
	}
	public class CryptoAlgorithm
	{
		public static final String IMPORT_PATH                      = "belvidor.realtime.sdk.ipc.CryptoAlgorithm";
		public static final String METHOD_DECRYPT_WITH_PADDING      = "decryptWithPadding";
		public static final String METHOD_GET_INSTANCE              = "getInstance";
	}
	public class Base64
	{
		public static final String IMPORT_PATH                      = "belvidor.realtime.sdk.util.convert.Base64";
		public static final String METHOD_BASE_64_TO_BYTE_ARRAY     = "base64ToByteArray";
	}

	/**
	 * The value "1" is stored as a String, so code compares it as text.
	 */
	public class MdesTokenToPan
	{
		public static final String _1_TOKEN_REPLACED_WITH_PAN       = "1";
	}
}
