package belvidor.realtime.sdk.crypto;

/**
 * A DES Initial PIN Encryption Key (IPEK) of a DUKPT device, derived from a BDK and an initial
 * key serial number. It translates PIN blocks that the device encrypted under one of its
 * transaction keys to encryption under a PIN key.
 */
public class DesIpek extends DesKey {
	private IDesIpekImpl impl;

	protected DesIpek() {
	}

	protected DesIpek(IDesIpekImpl impl, DesKeyContents key_contents) throws XCrypto {
		super(impl, key_contents);
		this.impl = impl;
	}

	/**
	 * Translates a PIN block from encryption under the transaction key of the key serial number
	 * to encryption under the PIN key kwp.
	 *
	 * @return the PIN block encrypted under kwp
	 */
	public String translateDukptPin(String key_serial_nr, String enc_pin_block, DesKey kwp, String pan) throws XCrypto {
		// The check runs outside the try, so its XKeyEmpty is not passed to handleException.
		if (isEmpty()) {
			throw new XKeyEmpty(getContents().getName());
		}
		String pin_block = null;
		try {
			verifyParameterNotNull("translateDukptPin", "key_serial_nr", key_serial_nr);
			verifyParameterNotNull("translateDukptPin", "enc_pin_block", enc_pin_block);
			// pan is not checked and is passed on as it is, even when null.
			verifyParameterNotNull("translateDukptPin", "kwp", kwp);
			pin_block = impl.translateDukptPin(key_serial_nr, enc_pin_block, kwp, pan, this, getConnection());
		} catch (final Exception e) {
			handleException(e, "translateDukptPin");
		}
		return pin_block;
	}
}
