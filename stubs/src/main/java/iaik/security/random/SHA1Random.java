/*
 * Stand-in for iaik.security.random.SHA1Random of the IAIK-JCE library (not served by any
 * registry): the SHA-1 based random generator, here the JDK's "SHA1PRNG".
 */
package iaik.security.random;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SHA1Random {

	public static SecureRandom getDefault() {
		try {
			return SecureRandom.getInstance("SHA1PRNG");
		} catch (NoSuchAlgorithmException e) {
			return new SecureRandom();
		}
	}
}
