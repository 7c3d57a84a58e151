package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * The second crypto key of an operation on two keys, by name.
 */
public class SecondaryCryptoKeyContext extends CryptoKeyContext
{
	private static final long serialVersionUID = 1L;

	/**
	 * Its own class keeps it apart from the first key's CryptoKeyContext.
	 */
	public SecondaryCryptoKeyContext(String name)
	{
		super(name);
	}
}
