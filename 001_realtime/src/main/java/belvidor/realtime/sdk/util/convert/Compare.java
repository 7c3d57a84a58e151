package belvidor.realtime.sdk.util.convert;

import java.util.Arrays;

/**
 * Comparisons that allow nulls.
 */
public class Compare
{
	private Compare() {}

	/**
	 * @return Whether both are null or they are equal.
	 */
	public static boolean areEqualObjects(Object o1, Object o2)
	{
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	/**
	 * @return Whether both are null or they hold the same bytes.
	 */
	public static boolean isEqualData(byte[] data1, byte[] data2)
	{
		// Arrays.equals is true for two nulls and false when only one of them is null.
		return Arrays.equals(data1, data2);
	}
}
