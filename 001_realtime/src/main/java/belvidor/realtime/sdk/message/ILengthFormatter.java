package belvidor.realtime.sdk.message;

/**
 * Packs and unpacks the length indicator of a field.
 */
public interface ILengthFormatter
{
	/**
	 * Reads the length at <code>offset</code> into <code>length</code>; returns the offset past the indicator.
	 */
	public int fromMsg(byte[] in_msg, int offset, Int length) throws XFormatFailure;

	/**
	 * Writes the indicator for <code>length</code> at <code>offset</code>; returns the offset past it.
	 */
	public int toMsg(int length, byte[] out_msg_buf, int offset) throws XFormatFailure;

	/**
	 * Returns a boolean instead of throwing, so a length can be tested before toMsg reports
	 * XFormatFailure.
	 */
	public boolean checkLength(int length);

	/**
	 * Number of bytes the indicator takes.
	 */
	public int getFormatLength();

	public String describePacking();

	public String describeFormat();

	public String describeLen();
}
