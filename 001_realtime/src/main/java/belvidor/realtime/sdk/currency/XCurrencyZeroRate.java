/*
 * Reports a zero currency rate, with a message built once from the given codes.
 */
package belvidor.realtime.sdk.currency;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The rate of a currency is zero.
 */
public class XCurrencyZeroRate extends XBelvidor
{
	private String message;

	public XCurrencyZeroRate(String currency_codes)
	{
		this.message = "Currency has a zero rate: " + currency_codes;
	}

	@Override
	public String getMessage()
	{
		// Returns the stored text; a null code list shows as "null" in it.
		return message;
	}

	private static final long serialVersionUID = 1L;
}
