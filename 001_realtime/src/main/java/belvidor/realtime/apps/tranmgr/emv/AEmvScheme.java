package belvidor.realtime.apps.tranmgr.emv;

import belvidor.realtime.sdk.crypto.CryptoCfg;

/**
 * Base of the EMV schemes with which a DummyPosbal issuer sink node authenticates chip cards. A scheme is
 * a custom class of category "EMV SCHEME" with a public constructor without arguments.
 */
public abstract class AEmvScheme
{
	/**
	 * All three stay null until init runs. The factory calls init right after the no-argument
	 * constructor, so a subclass constructor gets null from the getters.
	 */
	private String		parameters = null;
	private String		card_auth_key_name = null;
	private CryptoCfg	crypto_config = null;

	/**
	 * Sets the scheme up.
	 * 
	 * @param parameters the parameters of the custom class, or null
	 * @param card_auth_key_name the name of the card authentication key of the sink node
	 * @param crypto_config the crypto configuration the key is taken from
	 */
	public void init (String parameters, String card_auth_key_name, CryptoCfg crypto_config) throws Exception
	{
		// A subclass that overrides init, for example to parse its parameters, must call this
		// first, or the getters keep returning null.
		this.parameters = parameters;
		this.card_auth_key_name = card_auth_key_name;
		this.crypto_config = crypto_config;
	}

	protected String getParameters ()
	{
		return parameters;
	}

	protected String getCardAuthKeyName ()
	{
		return card_auth_key_name;
	}

	protected CryptoCfg getCryptoConfig ()
	{
		return crypto_config;
	}
}
