/*
 * Holds the result of a ZKA session key generation: the key under the LMK, any random number the
 * HSM returned, and the check digits. Each field starts null and changes only through its setter.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

public class GenaratedSessionKeyDetails
{
	private String key_under_LMK;
	private String random_number;
	private String check_digits;

	public GenaratedSessionKeyDetails ()
	{
		// Nothing to do ...
	}

	public String getKeyUnderLMK ()
	{
		return key_under_LMK;
	}

	public void setKeyUnderLMK (String key_under_LMK)
	{
		this.key_under_LMK = key_under_LMK;
	}

	public String getRandomNumber ()
	{
		return random_number;
	}

	public void setRandomNumber (String random_number)
	{
		this.random_number = random_number;
	}

	public String getCheckDigits ()
	{
		return check_digits;
	}

	public void setCheckDigits (String check_digits)
	{
		this.check_digits = check_digits;
	}
}
