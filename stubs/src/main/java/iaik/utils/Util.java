/*
 * Stand-in for iaik.utils.Util of the IAIK-JCE library (not served by any registry). Only the
 * members the project calls.
 */
package iaik.utils;

import java.util.Base64;

public class Util {

	/** The bytes of a hex string; ':' and white space between the digits are ignored. */
	public static byte[] toByteArray(String hex) {
		return java.util.HexFormat.of().parseHex(hex.replaceAll("[:\\s]", ""));
	}

	/** The Base64 encoding (76 character lines) of the bytes. */
	public static byte[] Base64Encode(byte[] data) {
		return Base64.getMimeEncoder().encode(data);
	}
}
