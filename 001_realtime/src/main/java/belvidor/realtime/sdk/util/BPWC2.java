package belvidor.realtime.sdk.util;

/**
 * One of the two built-in parts of the password of the data source bindings key store
 * (KeyStoreManager joins both parts with the part kept in the key store's password file).
 * The built-in parts are the maker's secret and are not part of this source tree, so no
 * value is made up for them: asking for the value is refused, and a key store that needs
 * it cannot be opened.
 */
public final class BPWC2
{
	private BPWC2()
	{
	}

	public static char[] getValue()
	{
		// Always throws, so every caller gets XSoftwareFailure and never a char array.
		throw new XSoftwareFailure("The built-in part of the key store password is not part of this build.");
	}
}
