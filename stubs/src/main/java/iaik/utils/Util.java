/*
 * Stand-in for iaik.utils.Util of the IAIK-JCE library (not served by any registry). Only the
 * members the project calls.
 */
package iaik.utils;

import java.util.Base64;

public class Util {

	/** The Base64 encoding (76 character lines) of the bytes. */
	public static byte[] Base64Encode(byte[] data) {
		return Base64.getMimeEncoder().encode(data);
	}
}
