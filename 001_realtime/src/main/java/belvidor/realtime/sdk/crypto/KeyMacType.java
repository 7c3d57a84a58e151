/*
 * Enumerates MAC computation types as constants keyed by a numeric string value, each with its own
 * description that getDescription returns. getFromValue looks up a constant by that string value.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

public class KeyMacType extends EnumType
{
//**************************************************************************************
//Static finals: public
//**************************************************************************************
	
	// Zero is reserved for defaults.
	public static final KeyMacType DEFAULT = new KeyMacType(String.valueOf(0), "N/A"); 
	public static final KeyMacType PSEUDO  = new KeyMacType(String.valueOf(1), "Pseudo 3DES CBC");
	public static final KeyMacType TRUE    = new KeyMacType(String.valueOf(2), "True 3DES CBC");
	
//**************************************************************************************
//Members
//**************************************************************************************
	private String desc;
	
	/**
	 * Returns the description held in this class, because the constructor passes only the value to
	 * the superclass.
	 */
	@Override
	public String getDescription()
	{
		return this.desc;
	}
//**************************************************************************************
//Constructors
//**************************************************************************************

	protected KeyMacType(String value, String desc)
	{
		super(value);
		this.desc = desc;
	}
	
	/**
	 * Unlike KeyLength, this lookup has no INVALID fallback, so whatever the superclass lookup
	 * returns is cast and passed back unchanged.
	 */
	public static KeyMacType getFromValue(String value)
	{
		return (KeyMacType) getFromValue(KeyMacType.class, value);
	}
}
