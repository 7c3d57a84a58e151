package belvidor.realtime.sdk.message;

/**
 * A message that packs itself, sensitive fields desensitized, for storage.
 */
public interface IStorableMessage
{
	/**
	 * Declared to throw any Exception, so callers must catch Exception broadly.
	 */
	public byte[] toStorageMsg() throws Exception;
}
