package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.FieldSensitizerPan;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Track 2 data: PAN, separator ('=' or 'D'), expiry date (YYMM), service restriction code (3)
 * and discretionary data.
 */
public class Track2
{
	private final String data;
	private final int separator;

	public Track2(String value) throws XFieldUnableToConstruct
	{
		if (value == null)
		{
			throw new XFieldUnableToConstruct("Track2(String)", value);
		}
		String track = value;
		// The start and end sentinels are stripped before the separator is located, so every
		// offset counts from the first PAN character.
		if (track.startsWith(";")) track = track.substring(1);
		if (track.endsWith("?")) track = track.substring(0, track.length() - 1);
		int sep = track.indexOf('=');
		// A 'D' is used only when there is no '='.
		if (sep < 0) sep = track.indexOf('D');
		// A separator at position 0 would mean an empty PAN, so it is rejected.
		if (sep < 1)
		{
			throw new XFieldUnableToConstruct("Track2(String)", value);
		}
		data = track;
		separator = sep;
	}

	public String getPan()
	{
		return data.substring(0, separator);
	}

	/** The expiry date (YYMM), or null if the track has none. */
	public String getExpiryDate()
	{
		// For "123456=2512101..." the separator is at 6, the expiry date at 7-10, the service code
		// at 11-13, and the discretionary data starts at 14.
		return (data.length() >= separator + 5) ? data.substring(separator + 1, separator + 5) : null;
	}

	/** The service restriction code, or null if the track has none. */
	public String getServiceRestrictionCode()
	{
		return (data.length() >= separator + 8) ? data.substring(separator + 5, separator + 8) : null;
	}

	public String getDiscretionaryData()
	{
		return (data.length() > separator + 8) ? data.substring(separator + 8) : "";
	}

	/** The track without its discretionary data: PAN, separator, expiry date and service code. */
	public String getNonDiscretionaryData()
	{
		return data.substring(0, Math.min(data.length(), separator + 8));
	}

	/** The track with the PAN masked and the discretionary data replaced by mask characters. */
	public String toSensitizedString()
	{
		// The separator, expiry date and service code stay in clear. The discretionary data is
		// masked one character for one, so the length is unchanged.
		String rest = data.substring(separator, Math.min(data.length(), separator + 8));
		return FieldSensitizerPan.maskOutPan(getPan()) + rest
			+ Pack.resize("", getDiscretionaryData().length(), FieldSensitizer.Constants.MASK_CHAR, true);
	}

	public String toString()
	{
		return data;
	}
}
