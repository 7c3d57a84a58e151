package belvidor.realtime.sdk.message.bitmap;

/**
 * An x+n amount: the sign (C credit, D debit) then the digits, e.g. "C00000150".
 */
public class SignedAmount
{
	private final String sign;
	private final String amount;

	public SignedAmount(String value) throws XFieldUnableToConstruct
	{
		// The whole value is checked first, so the split below can rely on the sign being its
		// first character.
		if (value == null || !ValidatorSignedNumeric.isValid(value.getBytes(), 0, value.length()))
		{
			throw new XFieldUnableToConstruct("SignedAmount(String)", value);
		}
		this.sign = value.substring(0, 1);
		this.amount = value.substring(1);
	}

	public String getSign()
	{
		return sign;
	}

	public String getAmount()
	{
		return amount;
	}

	/** The amount, negative for a debit. */
	public long getSignedAmount()
	{
		long value = Long.parseLong(amount);
		// Only the DEBIT sign negates; e.g. "D00000150" gives -150.
		return Iso8583.Sign.DEBIT.equals(sign) ? -value : value;
	}

	public String toString()
	{
		return sign + amount;
	}
}
