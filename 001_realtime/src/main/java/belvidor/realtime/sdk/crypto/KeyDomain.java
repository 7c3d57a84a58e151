package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Enumerated data type that represents key domain.
 * Currently we have terminal domain and zone domain.
 */
public class KeyDomain extends EnumType
{
	public static final KeyDomain INVALID = new KeyDomain("INVALID", String.valueOf(-1), "Invalid");
	
	/**
	 * Terminal domain
	 */
	public static final KeyDomain TERMINAL = new KeyDomain("TERMINAL", String.valueOf(1), "Terminal");

	/**
	 * Network/zone domain
	 */
	public static final KeyDomain ZONE = new KeyDomain("ZONE", String.valueOf(0), "Network/Zone");

	/**
	 * If there's no concept of domains, this domain is to be used.
	 */
	public static final KeyDomain NONE = ZONE;

	protected KeyDomain(String value, String db_value, String desc)
	{
		super(value, db_value, desc);
	}

	public static KeyDomain getFromValue(String value)
	{
		// Values that resolve to no domain yield INVALID rather than null, so callers need no null
		// check.
		final KeyDomain element = (KeyDomain)getFromIntegerValueWithFallback(KeyDomain.class, value);
		if (element == null)
		{
			return INVALID;
		}
		return element;
	}
	
	public boolean isTerminal()
	{
		return this.equals(TERMINAL);
	}

	public boolean isZone()
	{
		return this.equals(ZONE);
	}
}
