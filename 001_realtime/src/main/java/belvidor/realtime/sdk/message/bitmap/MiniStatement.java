package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A mini statement carried in the additional data (field 48): lines of 45 characters, each a date
 * (YYMMDD), a description (25 characters) and a signed amount (C or D and 13 digits).
 */
public class MiniStatement
{
	private static final int LINE_LEN = 45;
	private static final int AMOUNT_POS = 31;
	private final String data;

	public MiniStatement(String data) throws XFieldUnableToConstruct
	{
		// Each line is exactly 45 characters long, so the data must be a whole, non-zero number of
		// lines.
		if (data == null || data.length() == 0 || (data.length() % LINE_LEN) != 0)
		{
			throw new XFieldUnableToConstruct("MiniStatement(String)", data);
		}
		byte[] bytes = data.getBytes();
		for (int i = 0; i < data.length(); i += LINE_LEN)
		{
			// Each line holds the date at 0-5, the description at 6-30, and the sign and amount at
			// 31-44.
			if (!Validator.isValidN(bytes, i, 6) || !Validator.isValidAns(bytes, i + 6, 25)
				|| !ValidatorSignedNumeric.isValid(bytes, i + AMOUNT_POS, LINE_LEN - AMOUNT_POS))
			{
				throw new XFieldUnableToConstruct("MiniStatement(String)", data);
			}
		}
		this.data = data;
	}

	public int getNrLines()
	{
		return data.length() / LINE_LEN;
	}

	/** The statement with its amounts masked. */
	public String toDesensitizedString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length(); i += LINE_LEN)
		{
			// The first 31 characters (date and description) are kept in clear. The 14-character
			// signed amount becomes mask characters, so each line stays 45 long.
			sb.append(data, i, i + AMOUNT_POS);
			sb.append(Pack.resize("", LINE_LEN - AMOUNT_POS, FieldSensitizer.Constants.MASK_CHAR, true));
		}
		return sb.toString();
	}

	public String toString()
	{
		return data;
	}
}
