package belvidor.realtime.sdk.crypto;

/**
 * See <a href="package-summary.html">{@link belvidor.realtime.sdk.crypto}</a> for more information.
 *
 */
public class DesKwp extends DesKey implements IKwp {
	/** PIN key implementation class. */
	protected IDesKwpImpl impl;

	/** Empty constructor. */
	protected DesKwp() {
	}

	protected DesKwp(IDesKwpImpl impl) throws XCrypto {
		super(impl);
		this.impl = impl;
	}

	protected DesKwp(IDesKwpImpl impl, DesKeyContents key_contents) throws XCrypto {
		super(impl, key_contents);
		this.impl = impl;

		// Checked here as well as in init, so a key built directly from contents is also limited
		// to terminal or zone keys.
		verifyIsTerminalOrZoneKey();
	}

	protected void init(DesKeyContents key_contents) throws XCrypto {
		super.init(key_contents);

		verifyIsTerminalOrZoneKey();
	}

	
	/**
	 * @return The PIN block format.
	 */
	public PinBlockFormat getPinBlockFormat() {
		return getContents().getPinBlockFormat();
	}

	/**
	 *
	 * Secure crypto command to translate a PIN from this PIN key to another.
	 *
	 * @param enc_pin_block The encrypted PIN block.
	 * @param dst_kwp The key to translate the PIN to.
	 * @param pan The primary account number.
	 * @return The translated PIN block.
	 * @throws XCrypto
	 */
	public String translatePin(String enc_pin_block, IKwp dst_kwp, String pan) throws XCrypto {

		// Both source and destination keys get one reload attempt before an empty key is treated
		// as an error.
		if (isEmpty()) {
			reload();

			if (isEmpty()) {
				throw new XKeyEmpty(getContents().getName());
			}
		}

		if (dst_kwp.isEmpty()) {
			dst_kwp.reload();

			if (dst_kwp.isEmpty()) {
				throw new XKeyEmpty(dst_kwp.getContents().getName());
			}
		}

		String pin = null;
		final String operation = "translate PIN";
		try {
			try {
				// On a synchronisation error both keys are reloaded and the translation is retried
				// exactly once.
				pin = impl.translatePin(enc_pin_block, dst_kwp, pan, this, getConnection());
			} catch (XPossibleKeySyncError x1) {
				// possible key synchronisation issue. Reload the keys and retry.
				reload();
				dst_kwp.reload();

				try {
					pin = impl.translatePin(enc_pin_block, dst_kwp, pan, this, getConnection());
				} catch (XPossibleKeySyncError x2) {
					XCrypto x = x2.getException();
					if (x == null)
						x = new XInvalidPinBlock(getName(), getContents().getPinBlockFormat(), operation);

					// Parity and PIN block errors on the retry are wrapped as a translation
					// failure that names both keys and the HSM command and result codes, keeping
					// the original error as the cause.
					if (x instanceof XKeyParityError || x instanceof XInvalidPinBlock) {
						XPinTranslationFailure x3 = new XPinTranslationFailure(this, dst_kwp, x2.getCommandCode(), x2.getResultCode());
						x3.initCause(x);

						throw x3;
					} else {
						throw x;
					}
				}
			}
		} catch (final Exception e) {
			// Every error, including the wrapped translation failure, ends up in handleException.
			handleException(e, operation);
		}

		return pin;
	}

	/**
	 *
	 * Do not use.
	 *
	 */
	public String translatePin(String enc_pin_block, DesKwp dst_kwp, String pan) throws XCrypto {
		return translatePin(enc_pin_block, (IKwp)dst_kwp, pan);
	}
	
}
