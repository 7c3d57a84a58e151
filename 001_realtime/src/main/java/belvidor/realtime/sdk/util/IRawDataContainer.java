package belvidor.realtime.sdk.util;

/**
 * An event that carries the raw bytes it was made from.
 */
public interface IRawDataContainer
{
	/**
	 * The raw bytes this event was made from.
	 */
	byte[] getRawData();
}
