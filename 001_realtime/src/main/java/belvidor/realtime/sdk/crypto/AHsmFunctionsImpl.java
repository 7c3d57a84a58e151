package belvidor.realtime.sdk.crypto;

/**
 * The functions of an HSM type that concern the HSM itself rather than a key.
 */
public abstract class AHsmFunctionsImpl
{
	/** Loads the table of weak PINs, which the HSM then refuses as new PINs. */
	/** A weak PIN is 4 to 12 digits. */
	protected boolean isValidWeakPin(String pin)
	{
		// matches needs the whole string to fit. For example, 1234 and 000000000000 pass, while
		// 123 and 12a4 do not.
		return pin != null && pin.matches("[0-9]{4,12}");
	}

	public abstract void loadWeakPins(HsmFunctions hsm_functions, String[] weak_pins, ICryptoConnection hsm_connection) throws XCrypto;
}
