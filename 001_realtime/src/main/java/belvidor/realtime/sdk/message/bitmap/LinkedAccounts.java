package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.FieldSensitizerPan;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Linked accounts carried in the additional data (field 48): records of 30 characters, each an
 * account type (two digits) and an account identification (28 characters, space padded).
 */
public class LinkedAccounts
{
	private static final int RECORD_LEN = 30;
	private static final int TYPE_LEN = 2;
	private final String data;

	public LinkedAccounts(String data) throws XFieldUnableToConstruct
	{
		// An empty or partial record is rejected, so every index below getNrAccounts() addresses a
		// whole 30-character record.
		if (data == null || data.length() == 0 || (data.length() % RECORD_LEN) != 0)
		{
			throw new XFieldUnableToConstruct("LinkedAccounts(String)", data);
		}
		for (int i = 0; i < data.length(); i += RECORD_LEN)
		{
			// Each record is checked on its own: two digits at its start, then 28 characters of
			// the account identification.
			if (!Validator.isValidN(data, i, TYPE_LEN) || !Validator.isValidAns(data, i + TYPE_LEN, RECORD_LEN - TYPE_LEN))
			{
				throw new XFieldUnableToConstruct("LinkedAccounts(String)", data);
			}
		}
		this.data = data;
	}

	public int getNrAccounts()
	{
		return data.length() / RECORD_LEN;
	}

	public String getAccountType(int index)
	{
		return data.substring(index * RECORD_LEN, index * RECORD_LEN + TYPE_LEN);
	}

	public String getAccountId(int index)
	{
		// The padding spaces are trimmed away; e.g. index 1 reads characters 32 to 59.
		return data.substring(index * RECORD_LEN + TYPE_LEN, (index + 1) * RECORD_LEN).trim();
	}

	/** The accounts with their identifications masked as PANs are. */
	public String toDesensitizedString()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < getNrAccounts(); i++)
		{
			sb.append(getAccountType(i));
			// The masked identification is padded back to 28 characters, so every record keeps its
			// 30-character width.
			sb.append(Pack.resize(FieldSensitizerPan.maskOutPan(getAccountId(i)), RECORD_LEN - TYPE_LEN, ' ', true));
		}
		return sb.toString();
	}

	public String toString()
	{
		return data;
	}
}
