package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;

/**
 * Helpers for stream formatters.
 */
public class StreamFormatterUtils
{
	/**
	 * Copies field data into the output buffer, failing with XStreamUnableToConstruct when it does not fit.
	 */
	public static void arraycopy(IStreamFormatter formatter, Hashtable fields, byte[] src, int src_offset, byte[] dest,
		int dest_offset, int length) throws XStreamUnableToConstruct
	{
		// This is checked up front, so an undersized buffer fails with the layout's description
		// rather than an index error.
		if (dest_offset < 0 || dest_offset + length > dest.length || src_offset + length > src.length)
		{
			throw new XStreamUnableToConstruct("The output buffer of " + dest.length + " bytes is too small\n"
				+ formatter.toString("", fields));
		}
		System.arraycopy(src, src_offset, dest, dest_offset, length);
	}
}
