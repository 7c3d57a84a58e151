package belvidor.realtime.sdk.util;

/**
 * Told by a Queue of each event it takes in and hands out.
 */
public interface IQueueListener
{
	/**
	 * Called for each event as the queue takes it in.
	 */
	void eventEnqueued(Queue queue, Object event);

	/**
	 * @param enqueued_time How long the event waited on the queue, in milliseconds.
	 */
	void eventDequeued(Queue queue, Object event, long enqueued_time);
}
