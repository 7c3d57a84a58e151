package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * See <a href="package-summary.html">{@link belvidor.realtime.sdk.crypto}</a> for more information.
 *
 */
public class DesKvpVisa extends DesKey implements IKvpVisa {
	/** Visa PIN implementation class. */
	private IDesKvpVisaImpl impl;

	/** Empty constructor. */
	protected DesKvpVisa() {
	}

	/**
	 * The subclass keeps its own typed reference to the implementation so PIN commands can be
	 * called without casting the one held by the superclass.
	 */
	protected DesKvpVisa(IDesKvpVisaImpl impl) throws XCrypto {	
		super(impl);
		this.impl = impl;
	}

	protected DesKvpVisa(IDesKvpVisaImpl impl, DesKeyContents key_contents) throws XCrypto {
		super(impl, key_contents);
		this.impl = impl;
	}

	/**
	 * Runs the base initialisation first so the contents are loaded before their HSM type and
	 * length are checked here.
	 */
	protected void init(DesKeyContents key_contents) throws XCrypto {	
		super.init(key_contents);

		// validate key length
		if (HsmType.ATALLA.equals(key_contents.getHsmType())) {
			// Atalla HSMs accept a double or triple length key; every other HSM type accepts only
			// a double length key.
			if (key_contents.getLength() != DesKeyLength.DOUBLE && key_contents.getLength() != DesKeyLength.TRIPLE) {
				throw new XKeyLengthError(key_contents.getName(), key_contents.getLength(), DesKeyLengthSet.DOUBLE_OR_TRIPLE, "instantiate");
			}
		} else if (key_contents.getLength() != DesKeyLength.DOUBLE) {		
			throw new XKeyLengthError(key_contents.getName(), key_contents.getLength(), DesKeyLengthSet.ONLY_DOUBLE, "instantiate");
		}
	}

	/**
	 * 
	 * Secure crypto command to generate a PIN.
	 * 
	 * @param in_kvp_index The key volatile index to generate the PIN under (a number between 0 and 6).
	 * @param in_pan The primary account number (PAN).
	 * @param out_pvv The PIN validation value (PVV) is returned in this parameter.
	 * @param out_pin_in_clear The PIN in clear is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * 
	 * @throws XCrypto 
	 * @throws XPossibleKeySyncError 
	 */
	public void generatePin(int in_kvp_index, String in_pan, StringBuffer out_pvv, StringBuffer out_pin_in_clear) throws XCrypto, XPossibleKeySyncError {
		// Generation does not try a reload on an empty key, unlike generatePvv and verifyPin, so
		// an empty key fails at once.
		if (isEmpty()) {
			throw new XKeyEmpty(getContents().getName());
		}

		validateGeneratePinParameters(in_kvp_index, in_pan, out_pvv);

		impl.generatePin(in_kvp_index, in_pan, out_pvv, out_pin_in_clear, this, getConnection());
	}

	/**
	 * 
	 * Secure crypto command to generate a PIN.
	 * 
	 * @param in_kvp_index The key volatile index to generate the PIN under (a number between 0 and 6).
	 * @param in_pan The primary account number (PAN).
	 * @param in_kwp The PIN encrypting key (PEK).
	 * @param out_pvv The PIN validation value (PVV) is returned in this parameter.
	 * @param out_pin_in_clear The PIN in clear is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * @param out_pin_block_under_kwp The PIN block, encrypted under <code>in_kwp</code>, is returned in this parameter. This parameter must be wiped as soon as it is no longer required for security reasons.
	 * 
	 * @throws XCrypto 
	 * @throws XPossibleKeySyncError 
	 */
	public void generatePin(int in_kvp_index, String in_pan, IKwp in_kwp, StringBuffer out_pvv, StringBuffer out_pin_in_clear, StringBuffer out_pin_block_under_kwp) throws XCrypto, XPossibleKeySyncError {
		// The AES check comes before the null checks, so a null in_kwp fails here with a
		// NullPointerException rather than with the parameter error raised further down.
		if (in_kwp.isAesKey()) {
			throw new XSoftwareFailure("in_kwp cannot be an AesKey");
		}
		
		if (isEmpty()) {
			throw new XKeyEmpty(getContents().getName());
		}

		if (in_kwp.isEmpty()) {
			throw new XKeyEmpty(in_kwp.getContents().getName());
		}

		validateGeneratePinParameters(in_kvp_index, in_pan, out_pvv);

		// This null check runs after in_kwp has already been dereferenced above, so it can only be
		// reached with a non-null key.
		verifyParameterNotNull("generatePin", "in_kwp", in_kwp);
		verifyParameterNotNull("generatePin", "out_pin_block_under_kwp", out_pin_block_under_kwp);

		// The cast is valid because any key that is not AES was rejected above, on the expectation
		// that it is a DesKwp.
		impl.generatePin(in_kvp_index, in_pan, (DesKwp)in_kwp, out_pvv, out_pin_in_clear, out_pin_block_under_kwp, this, getConnection());
	}

	/**
	 * Checks shared by both generatePin overloads: the index range first, then the PAN and PVV
	 * buffers; out_pin_in_clear is not checked here.
	 */
	private void validateGeneratePinParameters(int in_kvp_index, String in_pan, StringBuffer out_pvv) throws XCrypto {
		verifyKvpIndex(in_kvp_index, "generate PIN");
		verifyParameterNotNull("generatePin", "in_pan", in_pan);
		verifyParameterNotNull("generatePin", "out_pvv", out_pvv);
	}

	/**
	 * 
	 * Secure crypto command to generate a PVV.
	 * 
	 * @param kvp_index The key volatile index to generate the PVV under (a number between 0 and 6).
	 * @param pan The primary account number. This is used to obtain the offset in the PIN block.
	 * @param encrypted_pin_block The encrypted PIN block.
	 * @param kwp The PIN encrypting key (PEK).
	 * 
	 * @throws XCrypto 
	 */
	public String generatePvv(int kvp_index, String pan, String encrypted_pin_block, IKwp kwp) throws XCrypto {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp cannot be an AesKey");
		}
		
		// An empty key is reloaded once before giving up, so a key that was updated in storage can
		// still be used without restarting.
		if (isEmpty()) {
			reload();

			if (isEmpty()) {
				throw new XKeyEmpty(getContents().getName());
			}
		}

		if (kwp.isEmpty()) {
			kwp.reload();

			if (kwp.isEmpty()) {
				throw new XKeyEmpty(kwp.getContents().getName());
			}
		}

		verifyKvpIndex(kvp_index, "generate PVV");
		verifyParameterNotNull("generatePvv", "pan", pan);
		verifyParameterNotNull("encrypted_pin_block", "encrypted_pin_block", encrypted_pin_block);
		verifyParameterNotNull("kvp", "kwp", kwp);

		String pvv = null;
		try {
			// A possible key synchronisation error is retried only once, after both keys have been
			// reloaded; a second one is not retried again.
			pvv = impl.generatePvv(kvp_index, encrypted_pin_block, pan, (DesKwp) kwp, this, getConnection());
		} catch (XPossibleKeySyncError x1) {
			// Possible key synchronisation issue. Reload the keys and retry.
			kwp.reload();
			// The PIN key is reloaded before this key; both must be current before the retry so
			// neither side stays out of sync.
			reload();

			try {
				pvv = impl.generatePvv(kvp_index, encrypted_pin_block, pan, (DesKwp) kwp, this, getConnection());
			} catch (XPossibleKeySyncError x2) {
				// The second failure carries the underlying error when there is one; otherwise it
				// is reported as an invalid PIN block for this key's format.
				XCrypto x = x2.getException();
				if (x == null) {
					x = new XInvalidPinBlock(getName(), getContents().getPinBlockFormat(), "generate PVV");
				}
				throw x;
			}
		}

		return pvv;
	}

	/**
	 * 
	 * Secure crypto command to verify a PIN.
	 * 
	 * @param kvp_index The key volatile index to verify the PIN under (a number between 0 and 6).
	 * @param pan The primary account number.
	 * @param pvv The PIN validation value (PVV).
	 * @param encrypted_pin_block The encrypted PIN block.
	 * @param kwp The PIN encrypting key.
	 * 
	 * @throws XCrypto 
	 */
	public boolean verifyPin(int kvp_index, String pan, String pvv, String encrypted_pin_block, IKwp kwp) throws XCrypto {
		if (kwp.isAesKey()) {
			throw new XSoftwareFailure("kwp cannot be an AesKey");
		}
		
		// As in generatePvv, each key gets one reload attempt before an empty key is treated as an
		// error.
		if (isEmpty()) {
			reload();

			if (isEmpty()) {
				throw new XKeyEmpty(getContents().getName());
			}
		}

		if (kwp.isEmpty()) {
			kwp.reload();

			if (kwp.isEmpty()) {
				throw new XKeyEmpty(kwp.getContents().getName());			
			}
		}

		verifyKvpIndex(kvp_index, "verify PIN");
		verifyParameterNotNull("verifyPin", "pan", pan);
		verifyParameterNotNull("verifyPin", "pvv", pvv);
		verifyParameterNotNull("verifyPin", "encrypted_pin_block", encrypted_pin_block);
		verifyParameterNotNull("verifyPin", "kwp", kwp);

		boolean result;
		try {
			// Same single-retry rule as generatePvv: reload both keys once, and on a second
			// synchronisation error throw the wrapped or invalid PIN block error.
			result = impl.verifyPin(kvp_index, encrypted_pin_block, pan, pvv, (DesKwp) kwp, this, getConnection());
		} catch (XPossibleKeySyncError x1) {
			// possible key synchronisation issue. Reload the keys and retry.
			kwp.reload();
			reload();

			try {
				result = impl.verifyPin(kvp_index, encrypted_pin_block, pan, pvv, (DesKwp) kwp, this, getConnection());
			} catch (XPossibleKeySyncError x2) {		
				XCrypto x = x2.getException();
				if (x == null) {
					x = new XInvalidPinBlock(getName(), getContents().getPinBlockFormat(), "verify VISA PIN");
				}
				throw x;
			}
		}

		return result;	
	}

	/**
	 * Simple helper method to verify the key volatile index is between 0 and 6.
	 * 
	 * @param kvp_index The key volatile index.
	 * @param operation The name of the operation currently being performed. This is used in the exception.
	 * 
	 * @throws XInvalidKeyIndex 
	 */
	protected void verifyKvpIndex(int kvp_index, String operation) throws XCrypto {
		// The valid range is 0 to 6 inclusive; for example, 7 or -1 is rejected with the bounds
		// reported as the strings "0" and "6".
		if (kvp_index < 0 || kvp_index > 6) {
			throw new XInvalidKeyIndex(getName(), Integer.toString(kvp_index), "0", "6", operation);
		}
	}

	/**
	 * 
	 * Do not use.
	 * 
	 */
	public void generatePin(int in_kvp_index, String in_pan, DesKwp in_kwp, StringBuffer out_pvv, StringBuffer out_pin_in_clear, StringBuffer out_pin_block_under_kwp) throws XCrypto, XPossibleKeySyncError {
		// Widens to IKwp so the call goes to the interface overload that holds the checks, rather
		// than back into this method.
		generatePin(in_kvp_index, in_pan, (IKwp)in_kwp, out_pvv, out_pin_in_clear, out_pin_block_under_kwp);
	}

	/**
	 * 
	 * Do not use.
	 * 
	 */
	public String generatePvv(int kvp_index, String pan, String encrypted_pin_block, DesKwp kwp) throws XCrypto {
		return generatePvv(kvp_index, pan, encrypted_pin_block, (IKwp)kwp);
	}

	/**
	 * 
	 * Do not use.
	 * 
	 */
	public boolean verifyPin(int kvp_index, String pan, String pvv, String encrypted_pin_block, DesKwp kwp) throws XCrypto {
		return verifyPin(kvp_index, pan, pvv, encrypted_pin_block, (IKwp)kwp);
	}
}
