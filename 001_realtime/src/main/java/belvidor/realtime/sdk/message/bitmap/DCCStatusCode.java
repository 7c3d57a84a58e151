package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The dynamic currency conversion status (private field 48): whether DCC is allowed (first
 * character) and whether it is available (second character).
 */
public class DCCStatusCode
{
	private String dcc_allowed = "N";
	private String dcc_available = "N";

	/** DCC neither allowed nor available. */
	public DCCStatusCode()
	{
	}

	public DCCStatusCode(String data)
	{
		// Characters past the second are ignored; a missing one stays "N".
		if (data != null && data.length() > 0) dcc_allowed = data.substring(0, 1);
		if (data != null && data.length() > 1) dcc_available = data.substring(1, 2);
	}

	public DCCStatusCode(byte[] data)
	{
		this((data == null) ? null : Transform.getString(data));
	}

	public String getDCCAllowed()
	{
		return dcc_allowed;
	}

	public void setDCCAllowed(String dcc_allowed)
	{
		// Only the first character is kept and null or "" gives "N", so toString always gives two
		// characters.
		this.dcc_allowed = (dcc_allowed == null || dcc_allowed.length() == 0) ? "N" : dcc_allowed.substring(0, 1);
	}

	public String getDCCAvailable()
	{
		return dcc_available;
	}

	public void setDCCAvailable(String dcc_available)
	{
		this.dcc_available = (dcc_available == null || dcc_available.length() == 0) ? "N" : dcc_available.substring(0, 1);
	}

	public byte[] getData()
	{
		return Transform.getData(toString());
	}

	public String toString()
	{
		return dcc_allowed + dcc_available;
	}
}
