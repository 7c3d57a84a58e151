/*
 * Stand-in for iaik.security.random.SeedGenerator of the IAIK-JCE library (not served by any
 * registry): seeds from the JDK's seed source.
 */
package iaik.security.random;

import java.security.SecureRandom;

public class SeedGenerator {

	private static final SeedGenerator DEFAULT = new SeedGenerator();

	public static SeedGenerator getDefault() {
		return DEFAULT;
	}

	/** 20 bytes of seed. */
	public byte[] getSeed() {
		return SecureRandom.getSeed(20);
	}
}
