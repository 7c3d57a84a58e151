/*
 * Holds the 42-character replacement amounts as one string, checked at construction and read by
 * fixed offsets. Two unsigned 12-digit amounts sit at offsets 0 and 12, then two nine-character
 * signed fees at 24 and 33, each a sign character followed by eight digits. The double getters
 * parse these slices and turn a fee negative when its sign is the debit sign.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * The replacement amounts (field 95, 42 characters): the actual transaction amount (12), the
 * actual settlement amount (12), the actual transaction fee (x+n8) and the actual settlement fee (x+n8).
 */
public class ReplacementAmounts
{
	private static final int LENGTH = 42;
	private final String data;

	public ReplacementAmounts(String value) throws XFieldUnableToConstruct
	{
		if (value == null || value.length() != LENGTH || !Validator.isValidN(value, 0, 24)
			|| !ValidatorSignedNumeric.isValid(value.getBytes(), 24, 9) || !ValidatorSignedNumeric.isValid(value.getBytes(), 33, 9))
		{
			throw new XFieldUnableToConstruct("ReplacementAmounts(String)", value);
		}
		data = value;
	}

	public ReplacementAmounts(long tran_amount, long settlement_amount, long tran_fee, long settlement_fee) throws XFieldUnableToConstruct
	{
		// Each fee is written as its sign from Iso8583.Sign.get, followed by its absolute value
		// zero padded to eight digits, so only the sign character carries the direction.
		this(amount(tran_amount, 12) + amount(settlement_amount, 12) + Iso8583.Sign.get(tran_fee) + amount(Math.abs(tran_fee), 8)
			+ Iso8583.Sign.get(settlement_fee) + amount(Math.abs(settlement_fee), 8));
	}

	private static String amount(long value, int length)
	{
		return Pack.resize(Long.toString(value), length, '0', false);
	}

	private static double signed(String sign, String amount)
	{
		// For example, a sign equal to Iso8583.Sign.DEBIT with amount "00000150" gives -150.0; any
		// other sign gives 150.0.
		double value = Double.parseDouble(amount);
		return Iso8583.Sign.DEBIT.equals(sign) ? -value : value;
	}

	public String getTranAmount()
	{
		return data.substring(0, 12);
	}

	public double getTranAmountAsDouble()
	{
		return Double.parseDouble(getTranAmount());
	}

	public String getSettlementAmount()
	{
		return data.substring(12, 24);
	}

	public double getSettlementAmountAsDouble()
	{
		return Double.parseDouble(getSettlementAmount());
	}

	/** The transaction fee with its sign, e.g. "C00000150". */
	public String getTranFee()
	{
		return data.substring(24, 33);
	}

	/** The transaction fee, negative for a debit. */
	public double getTranFeeAsDouble()
	{
		return signed(data.substring(24, 25), data.substring(25, 33));
	}

	public String getSettlementFee()
	{
		return data.substring(33, 42);
	}

	public double getSettlementFeeAsDouble()
	{
		return signed(data.substring(33, 34), data.substring(34, 42));
	}

	public String toString()
	{
		return data;
	}
}
