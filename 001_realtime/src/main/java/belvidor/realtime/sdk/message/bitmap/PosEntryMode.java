/*
 * Splits a three-digit entry mode into a two-digit PAN entry mode and a one-digit PIN entry
 * capability, which toString joins again; only the PAN part can be replaced afterwards.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;

/**
 * The POS entry mode (field 22): the PAN entry mode (two digits) and the PIN entry capability (one digit).
 */
public class PosEntryMode
{
	private String pan_entry_mode;
	private String pin_entry_capability;

	public PosEntryMode(String value) throws XFieldUnableToConstruct
	{
		if (value == null || value.length() != 3 || !Validator.isValidN(value))
		{
			throw new XFieldUnableToConstruct("PosEntryMode(String)", value);
		}
		pan_entry_mode = value.substring(0, 2);
		// For example, "051" gives PAN entry mode "05" and PIN entry capability "1".
		pin_entry_capability = value.substring(2);
	}

	public PosEntryMode(String pan_entry_mode, String pin_entry_capability) throws XFieldUnableToConstruct
	{
		this(pan_entry_mode + pin_entry_capability);
	}

	public String getPanEntryMode()
	{
		return pan_entry_mode;
	}

	public void putPanEntryMode(String value) throws XFieldUnableToPutSubfield
	{
		// An invalid value throws before the assignment, so the old mode stays in place.
		if (value == null || value.length() != 2 || !Validator.isValidN(value))
		{
			throw new XFieldUnableToPutSubfield(this, "PanEntryMode", value);
		}
		pan_entry_mode = value;
	}

	public String getPinEntryCapability()
	{
		return pin_entry_capability;
	}

	public String toString()
	{
		return pan_entry_mode + pin_entry_capability;
	}
}
