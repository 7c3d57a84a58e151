package belvidor.realtime.sdk.message;

/**
 * A storable message that can keep or strip its transient data when stored.
 */
public interface IStorableMessageWithTransientData extends IStorableMessage
{
	/**
	 * True keeps the transient data in the stored bytes; false strips it.
	 */
	public byte[] toStorageMsg(boolean include_transient_data) throws Exception;
}
