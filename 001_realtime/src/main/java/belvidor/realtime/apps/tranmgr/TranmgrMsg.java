package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.DCCStatusCode;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.SignedAmount;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The message the Transaction Manager exchanges with its nodes: an Iso8583Post message with the
 * typed reads the event handlers use.
 */
public class TranmgrMsg extends Iso8583Post
{
	/** Fields that carry card or PIN secrets: track 2, track 1, PIN data, security control info. */
	private static final int[] SENSITIVE_FIELDS = {35, 45, 52, 53};

	public TranmgrMsg ()
	{
		super ();
	}

	/** The amount in the given (numeric) field, 0 when the field is not set. */
	public double getAmount (int field_nr) throws XBelvidor
	{
		return getFieldAsDouble (field_nr);
	}

	/** The numeric field as a double, 0 when the field is not set. */
	public double getFieldAsDouble (int field_nr) throws XBelvidor
	{
		String value = getField (field_nr);
		// An empty string counts as unset. A non-numeric value throws NumberFormatException, which
		// is not an XBelvidor.
		return (value == null || value.length () == 0) ? 0.0 : Double.parseDouble (value);
	}

	/**
	 * Puts an amount, rounded to a whole number of minor units, zero-padded: 10 digits in the
	 * reconciliation count fields (74 to 81), 12 digits in the others.
	 */
	public void putAmount (int field_nr, double amount) throws XBelvidor
	{
		// Fields 74 to 81 take 10 digits and all other fields take 12, so the width depends only
		// on the field number.
		putField (field_nr, Convert.fromDoubleToUnsignedLongString (amount, (field_nr >= 74 && field_nr <= 81) ? 10 : 12));
	}

	/** Puts a 16-digit reconciliation amount (fields 86 to 89). */
	public void putSettleAmount (int field_nr, double amount) throws XBelvidor
	{
		putField (field_nr, Convert.fromDoubleToUnsignedLongString (amount, 16));
	}

	/** Puts a signed 16-digit reconciliation amount (field 97): C or D, then the digits. */
	public void putSignedSettleAmount (int field_nr, double amount) throws XBelvidor
	{
		// The digits are unsigned, so the sign is carried only by the C or D prefix.
		putField (field_nr, Iso8583.Sign.get (amount) + Convert.fromDoubleToUnsignedLongString (amount, 16));
	}

	/** The signed (x+n) amount in the given field, negative for a debit; 0 when not set. */
	public double getSignedAmount (int field_nr) throws XBelvidor
	{
		String value = getField (field_nr);
		return (value == null || value.length () == 0) ? 0.0 : new SignedAmount (value).getSignedAmount ();
	}

	/** Same as getSignedAmount(int). */
	public double getSignedFieldAsDouble (int field_nr) throws XBelvidor
	{
		return getSignedAmount (field_nr);
	}

	/** The trace id of the distributed trace context the message carries, or null. */
	public String getTraceId ()
	{
		return getDistributedContext ().getTraceId ();
	}

	/** The structured data of the message, an empty one when the message has none. */
	public StructuredData getNonNullStructuredData () throws XBelvidor
	{
		StructuredData structured_data = getStructuredData ();
		// The empty StructuredData is not attached to the message, so data put into it does not
		// reach the message.
		return (structured_data == null) ? new StructuredData () : structured_data;
	}

	/** Whether the message is an incremental authorization (marked so in its structured data). */
	public boolean isIncrementalAuth () throws XBelvidor
	{
		StructuredData structured_data = getStructuredData ();
		return structured_data != null && structured_data.isIncrementalAuthMessage ();
	}

	public void putDCCStatusCode (DCCStatusCode dcc_status_code)
	{
		getPrivBits ().putDCCStatusCode (dcc_status_code);
	}

	/** Clears the fields that carry card or PIN secrets. */
	public void removeSensitiveData ()
	{
		// Fields 35, 45, 52 and 53 are cleared.
		for (int field_nr : SENSITIVE_FIELDS)
		{
			clearField (field_nr);
		}
	}

	/** A response always carries a response code: 06 (error) when none was set. */
	public void ensureMandatoryFieldsPresent () throws XBelvidor
	{
		// A response code already set is kept; 06 is put only when the field is absent.
		if (!isFieldSet (Bit._039_RSP_CODE))
		{
			putField (Bit._039_RSP_CODE, "06");
		}
	}

	/**
	 * Reads a message that the node sent. A message that cannot be read fails validation; the
	 * fields read until then (the message type first) stay, so that it can be answered.
	 */
	public void fromMsg (byte[] data, Node node) throws XValidationFailure
	{
		try
		{
			fromMsg (data);
		}
		catch (Exception e)
		{
			// Any read error becomes XValidationFailure, so callers handle a single failure type.
			throw new XValidationFailure (e);
		}
	}

	/** The message as it is sent to the node. */
	public byte[] toMsg (Node node) throws XBelvidor
	{
		return toMsg ();
	}
}
