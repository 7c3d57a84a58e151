package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * Base of the contexts carrying card data (PAN, tracks, account ids). Desensitized, a value of 13
 * digits or more shows its first six and last four digits, a shorter one a quarter of its digits at
 * each end; every other digit is masked.
 */
public abstract class CardContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final String value;

	protected CardContext(String value)
	{
		this.value = value;
	}

	@Override
	public String toParameterString()
	{
		return String.valueOf(value);
	}

	@Override
	public String toParameterString(boolean desensitize)
	{
		return desensitize ? mask(value) : toParameterString();
	}

	/**
	 * Masks the digits of <I>value</I> as the class comment says.
	 */
	static String mask(String value)
	{
		if (value == null)
		{
			// Same text as String.valueOf gives for the unmasked form.
			return "null";
		}
		int digits = 0;
		for (int i = 0; i < value.length(); i++)
		{
			// Only digits are counted; other characters are copied through unmasked.
			if (Character.isDigit(value.charAt(i)))
			{
				digits++;
			}
		}
		// 16 digits keep 6 and 4, masking 6; 8 digits keep 2 at each end; under 4 digits all are
		// masked.
		int keep_first = digits >= 13 ? 6 : digits / 4;
		int keep_last = digits >= 13 ? 4 : digits / 4;
		StringBuilder s = new StringBuilder(value.length());
		int digit = 0;
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (Character.isDigit(c))
			{
				s.append(digit < keep_first || digit >= digits - keep_last ? c : '*');
				digit++;
			}
			else
			{
				s.append(c);
			}
		}
		return s.toString();
	}
}
