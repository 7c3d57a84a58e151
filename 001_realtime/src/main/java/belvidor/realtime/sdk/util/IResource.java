package belvidor.realtime.sdk.util;

/**
 * A resource a processor thread holds while it processes an event (a lock, thread context), given
 * back by release() when the event is done (see Processor.addResource).
 */
public interface IResource
{
	/**
	 * Called when the event is done, to give the resource back.
	 */
	void release();
}
