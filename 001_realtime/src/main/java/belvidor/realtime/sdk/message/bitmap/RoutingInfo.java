/*
 * Keeps the 48-character routing field as one checked string and reads subfields by fixed offsets:
 * source node 0-12, sink node 12-24, the two system trace numbers 24-30 and 30-36, and totals
 * group 36-48. Node names and the totals group are trimmed of their padding, while the trace
 * numbers are returned as stored.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The routing information (private field 3, 48 characters): source node (12), sink node (12),
 * source node system trace audit number (6), sink node system trace audit number (6) and totals
 * group (12), text fields space padded.
 */
public class RoutingInfo
{
	static final int LENGTH = 48;
	private final String data;

	public RoutingInfo(String data) throws XFieldUnableToConstruct
	{
		if (data == null || !ValidatorRoutingInfo.isValid(Transform.getData(data)))
		{
			throw new XFieldUnableToConstruct("RoutingInfo(String)", data);
		}
		this.data = data;
	}

	public RoutingInfo(byte[] data) throws XFieldUnableToConstruct
	{
		// A null array reaches the string constructor as a null string, which that constructor
		// rejects.
		this((data == null) ? null : Transform.getString(data));
	}

	public RoutingInfo(String source_node, String sink_node, String source_node_sys_trace, String sink_node_sys_trace,
		String totals_group) throws XFieldUnableToConstruct
	{
		// Names are padded with spaces and left-justified, while trace numbers are padded with
		// zeros and not left-justified; a null part becomes empty before padding.
		this(pad(source_node, 12, ' ', true) + pad(sink_node, 12, ' ', true) + pad(source_node_sys_trace, 6, '0', false)
			+ pad(sink_node_sys_trace, 6, '0', false) + pad(totals_group, 12, ' ', true));
	}

	private static String pad(String value, int length, char pad, boolean left_justify)
	{
		return Pack.resize((value == null) ? "" : value, length, pad, left_justify);
	}

	public String getSourceNode()
	{
		return data.substring(0, 12).trim();
	}

	public String getSinkNode()
	{
		return data.substring(12, 24).trim();
	}

	public String getSourceNodeSysTrace()
	{
		return data.substring(24, 30);
	}

	public String getSinkNodeSysTrace()
	{
		return data.substring(30, 36);
	}

	public String getTotalsGroup()
	{
		return data.substring(36, 48).trim();
	}

	public byte[] getData()
	{
		return Transform.getData(data);
	}

	public String toString()
	{
		return data;
	}
}
