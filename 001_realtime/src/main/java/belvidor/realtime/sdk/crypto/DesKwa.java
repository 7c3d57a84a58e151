package belvidor.realtime.sdk.crypto;

/**
 * See <a href="package-summary.html">{@link belvidor.realtime.sdk.crypto}</a> for more information.
 *
 */
public class DesKwa extends DesKey implements IKwa {
	/** DES MAC implementation class. */
	protected IDesKwaImpl impl;

	/** Empty constructor. */
	protected DesKwa() {
	}

	protected DesKwa(IDesKwaImpl impl) throws XCrypto {
		super(impl);
		this.impl = impl;
	}

	protected DesKwa(IDesKwaImpl impl, DesKeyContents key_contents) throws XCrypto {
		super(impl, key_contents);
		this.impl = impl;
	}

	protected void init(DesKeyContents key_contents) throws XCrypto {

		super.init(key_contents);

		// MAC keys must be terminal or zone keys; any other kind is rejected when the key is
		// initialised.
		verifyIsTerminalOrZoneKey();
	}

	/**
	 *
	 * Generates a MAC on the specified data.
	 *
	 * @param data The data used to create the Message Authentication Code.
	 * @return The MAC.
	 * @throws XCrypto
	 */
	public String authenticate(byte[] data) throws XCrypto {
		// An empty key fails before the try block, so this error is not passed through
		// handleException.
		if (isEmpty()) {
			throw new XKeyEmpty(getContents().getName());
		}
		String mac = null;
		try {
			// A null data array is caught here and reported through handleException as a failed
			// "authenticate" operation.
			verifyParameterNotNull("authenticate", "data", data);

			mac = impl.authenticate(data, this, getConnection());
		} catch (final Exception e) {
			handleException(e, "authenticate");
		}
		return mac;
	}

	/**
	 *
	 * Confirms the integrity of the data.
	 *
	 * @param data The data that the Message Authentication Code was generated on.
	 * @param mac The Message Authentication Code.
	 * @throws XCrypto
	 */
	public boolean verifyMAC(byte[] data, String mac) throws XCrypto {
		if (isEmpty()) {
			throw new XKeyEmpty(getContents().getName());
		}
		// Stays false when handleException returns without throwing, so a failed check never
		// reports a valid MAC.
		boolean is_mac_valid = false;
		try {
			verifyParameterNotNull("verifyMAC", "data", data);
			verifyParameterNotNull("verifyMAC", "mac", mac);

			is_mac_valid = impl.verifyMAC(data, this, mac, getConnection());
		} catch (final Exception e) {
			handleException(e, "verify Mac");
		}
		return is_mac_valid;
	}

	/**
	 * @return The maximum byte array size.
	 * @throws XCrypto 
	 */
	public int maxDataSize() throws XCrypto {
		return impl.maxDataSize(this, getConnection());
	}
}
