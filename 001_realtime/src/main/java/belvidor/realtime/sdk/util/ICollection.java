package belvidor.realtime.sdk.util;

/**
 * A collection of the SDK's own kind whose size the CollectionRegistry can report.
 */
public interface ICollection
{
	/**
	 * The current number of entries, as the registry reports it.
	 */
	int size();
}
