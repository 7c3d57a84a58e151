package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;

/**
 * One part of the layout of a stream message. Fields are held in a Hashtable by name (a
 * {@link belvidor.realtime.sdk.message.Field} each; a repeat holds a Vector of Hashtables).
 */
public interface IStreamFormatter
{
	/**
	 * A description of the layout, each line starting with <code>pre_str</code>.
	 */
	public String describeStructure(String pre_str);

	/**
	 * Parses this part from <code>in_msg</code> at <code>offset</code> into <code>fields</code>.
	 *
	 * @return the offset just past the data read
	 */
	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase;

	/**
	 * Adds the names of the fields (and repeats) of this part, mapped to their formatters.
	 */
	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names);

	/**
	 * Packs this part from <code>fields</code> into <code>out_msg_buf</code> at <code>offset</code>.
	 *
	 * @return the offset just past the data written
	 */
	public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase;

	/**
	 * A description of this part's fields and their values.
	 */
	public String toString(String pre_str, Hashtable fields);
}
