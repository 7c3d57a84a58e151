package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The 16-character header of a Thales key block (a key stored as 'S' + key block): version ID,
 * key block length, key usage, algorithm, mode of use, key version number, exportability, number
 * of optional blocks and LMK identifier.
 */
public class ThalesKeyBlockHeader
{
	private static final String[] NAMES = { "Version ID", "Key Block Length", "Key Usage", "Algorithm", "Mode Of Use",
		"Key Version Number", "Exportability", "Number Of Optional Blocks", "LMK ID" };
	/**
	 * Paired with NAMES by index; the lengths add up to 16, which is LENGTH.
	 */
	private static final int[] LENGTHS = { 1, 4, 2, 1, 1, 2, 1, 2, 2 };

	/** The length of the header. */
	public static final int LENGTH = 16;

	private final Hashtable<String, String> fields = new Hashtable<String, String>();

	/** Reads the header at the start of a key block (given without its 'S' key scheme tag). */
	public void fromMsg(String key_block) throws XStreamBase
	{
		// Shorter than 16 characters throws; anything after the first 16 is not read.
		if (key_block == null || key_block.length() < LENGTH)
		{
			byte[] data = key_block == null ? new byte[0] : Transform.getData(key_block);
			throw new XStreamUnableToExtract(data, 0, "Thales key block header (" + LENGTH + " characters)");
		}
		// Cleared only after the length check, so a failed read keeps the previous fields.
		fields.clear();
		int offset = 0;
		for (int i = 0; i < NAMES.length; i++)
		{
			fields.put(NAMES[i], key_block.substring(offset, offset + LENGTHS[i]));
			offset += LENGTHS[i];
		}
	}

	/** Returns a field of the header by name ("Key Usage", "Mode Of Use" ...), or null. */
	public String getField(String name)
	{
		return fields.get(name);
	}
}
