package belvidor.realtime.sdk.crypto;

/**
 * The functions of the HSM service that concern the HSM itself, done by the implementation of the
 * HSM type over a connection to the HSM service.
 */
public class HsmFunctions
{
	private final AHsmFunctionsImpl impl;

	public HsmFunctions(AHsmFunctionsImpl impl)
	{
		this.impl = impl;
	}

	/** Loads the table of weak PINs (4 to 12 digits each) into the HSM. */
	public void loadWeakPins(String[] weak_pins) throws XCrypto
	{
		// Only null is refused here. An empty array and the 4 to 12 digit length are not checked
		// by this method.
		if (weak_pins == null)
		{
			throw new XInvalidData("(not applicable)", "Excluded PIN Table", "no PINs were supplied", "Load weak PINs");
		}
		// The connection always comes from the static configuration, never from the caller.
		impl.loadWeakPins(this, weak_pins, CryptoManager.getStaticConfiguration().getConnectionToHsmService());
	}
}
