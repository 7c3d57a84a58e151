/*
 * Splits the field text into a from qualifier (first five characters) and a to qualifier (the
 * rest), both trimmed. The two-string constructor pads the from qualifier to five with spaces,
 * appends the to qualifier and parses that, so every constructor goes through the same null and
 * 10-character check. toString rebuilds the text. For example, "SAV" and "CHQ" give "SAV  CHQ",
 * while "SAV" with an empty to qualifier gives just "SAV", unpadded.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The account type qualifiers (private field 34, ans..11): the from account qualifier (five
 * characters, space padded) then the to account qualifier (up to five).
 */
public class AccountTypeQualifiers
{
	private static final int QUALIFIER_LEN = 5;
	private final String from_account_qualifier;
	private final String to_account_qualifier;

	public AccountTypeQualifiers(String data) throws XFieldUnableToConstruct
	{
		if (data == null || data.length() > 2 * QUALIFIER_LEN)
		{
			throw new XFieldUnableToConstruct("AccountTypeQualifiers(String)", data);
		}
		// Math.min keeps data shorter than five characters from throwing; "SAV" gives from "SAV"
		// and to "".
		from_account_qualifier = data.substring(0, Math.min(QUALIFIER_LEN, data.length())).trim();
		to_account_qualifier = (data.length() > QUALIFIER_LEN) ? data.substring(QUALIFIER_LEN).trim() : "";
	}

	public AccountTypeQualifiers(String from_account_qualifier, String to_account_qualifier) throws XFieldUnableToConstruct
	{
		this(Pack.resize((from_account_qualifier == null) ? "" : from_account_qualifier, QUALIFIER_LEN, ' ', true)
			+ ((to_account_qualifier == null) ? "" : to_account_qualifier));
	}

	public AccountTypeQualifiers(byte[] data) throws XFieldUnableToConstruct
	{
		this((data == null) ? null : Transform.getString(data));
	}

	public String getFromAccountQualifier()
	{
		return from_account_qualifier;
	}

	public String getToAccountQualifier()
	{
		return to_account_qualifier;
	}

	public byte[] getData()
	{
		return Transform.getData(toString());
	}

	public String toString()
	{
		return to_account_qualifier.isEmpty() ? from_account_qualifier : Pack.resize(from_account_qualifier, QUALIFIER_LEN, ' ', true) + to_account_qualifier;
	}
}
