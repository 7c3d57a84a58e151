package belvidor.realtime.sdk.ipc;

/**
 * This interface defines asynchronous IO writing events that are fired
 * 
 * @see AsyncReadListener
 * @see AsyncWritable
 */
public interface AsyncWriteListener  {
	/**
	 * This method is fired when a buffer of data has been written to the socket. 
	 * 
	 * @param key User data to be attached to this call. This key will be returned
	 *            when an event is fired.
	 * @param n_bytes_written  the number of bytes that have been written 
	 *                              to the output stream.
	 */
	public void dataWritten(Object key, int n_bytes_written);

	/**
	 * This method is fired when all future write operations will be 
	 * unsuccessful as the socket is gone...
	 * 
	 * @param error_code   the error which caused the failure
	 * @param error_message  the description of the failure
	 */
	public void disconnectDataWritten(int error_code, String error_message);

}
