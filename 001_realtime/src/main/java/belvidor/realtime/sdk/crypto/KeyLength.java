/*
 * Defines a fixed set of AES key length constants, each with a display value, a numeric string
 * used as its database value, and a description. getFromValue maps a string back to one of these
 * constants and falls back to INVALID when no constant matches.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

public class KeyLength extends EnumType
{
//**************************************************************************************
//Static finals: public
//**************************************************************************************

	public static final KeyLength INVALID    = new KeyLength("INVALID"  , String.valueOf(-1), "Invalid"); 
	/**
	 * The database values run from 3 for AES-128 to 5 for AES-256, rising by one per size, and
	 * INVALID uses -1.
	 */
	public static final KeyLength AES_128    = new KeyLength("AES-128"  , String.valueOf(3), "AES-128");
	public static final KeyLength AES_192    = new KeyLength("AES-192"  , String.valueOf(4), "AES-192");
	public static final KeyLength AES_256    = new KeyLength("AES-256"  , String.valueOf(5), "AES-256");	
	
//**************************************************************************************
//Constructors
//**************************************************************************************
	
	@SuppressWarnings("unused")
	private KeyLength()
	{
		super(null);
	}
	protected KeyLength( String value , String db_value, String desc)
	{
		super(value , db_value, desc);
	}

	public static KeyLength getFromValue(String value)
	{
		//If no element matches the value then INVALID is returned
		KeyLength element = (KeyLength) getFromIntegerValueWithFallback(KeyLength.class, value);
		// A null lookup result becomes INVALID, so this method never returns null.
		if (element == null ) return INVALID;
		else return element;
	}
}
