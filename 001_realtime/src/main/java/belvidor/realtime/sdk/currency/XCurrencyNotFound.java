/*
 * An exception for a currency that is not in the database; its message is built once in the
 * constructor from the given currency codes.
 */
package belvidor.realtime.sdk.currency;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A currency is not in the database.
 */
public class XCurrencyNotFound extends XBelvidor
{
	private String message;

	public XCurrencyNotFound(String currency_codes)
	{
		this.message = "Currency not found: " + currency_codes;
	}

	/**
	 * Returns the text built in the constructor, so callers get it in place of the inherited
	 * message.
	 */
	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
