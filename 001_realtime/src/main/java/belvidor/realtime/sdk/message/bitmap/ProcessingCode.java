/*
 * Splits a six-digit processing code into three two-digit parts held separately, so each part can
 * be replaced alone; toString rebuilds the code from the current parts.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;

/**
 * The processing code (field 3): transaction type, from account type and to account type, two digits each.
 */
public class ProcessingCode
{
	private String tran_type;
	private String from_account;
	private String to_account;

	public ProcessingCode(String value) throws XFieldUnableToConstruct
	{
		if (value == null || value.length() != 6 || !Validator.isValidN(value))
		{
			throw new XFieldUnableToConstruct("ProcessingCode(String)", value);
		}
		tran_type = value.substring(0, 2);
		from_account = value.substring(2, 4);
		// For example, "011000" gives transaction type "01", from account "10" and to account
		// "00".
		to_account = value.substring(4, 6);
	}

	public ProcessingCode(String tran_type, String from_account, String to_account) throws XFieldUnableToConstruct
	{
		// The parts are joined and then checked as one six-digit string, so only their total
		// length is checked.
		this(tran_type + from_account + to_account);
	}

	private static String check(Object owner, String name, String value) throws XFieldUnableToPutSubfield
	{
		// The value is returned only after it passes, so a put that throws leaves the old part
		// unchanged.
		if (value == null || value.length() != 2 || !Validator.isValidN(value))
		{
			throw new XFieldUnableToPutSubfield(owner, name, value);
		}
		return value;
	}

	public String getTranType()
	{
		return tran_type;
	}

	public void putTranType(String tran_type) throws XFieldUnableToPutSubfield
	{
		this.tran_type = check(this, "TranType", tran_type);
	}

	public String getFromAccount()
	{
		return from_account;
	}

	public void putFromAccount(String from_account) throws XFieldUnableToPutSubfield
	{
		this.from_account = check(this, "FromAccount", from_account);
	}

	public String getToAccount()
	{
		return to_account;
	}

	public void putToAccount(String to_account) throws XFieldUnableToPutSubfield
	{
		this.to_account = check(this, "ToAccount", to_account);
	}

	public String toString()
	{
		return tran_type + from_account + to_account;
	}
}
