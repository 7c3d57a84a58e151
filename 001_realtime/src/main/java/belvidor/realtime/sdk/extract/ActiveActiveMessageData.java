package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.util.DateTime;

/**
 * A message of an active/active store-and-forward queue, as stored in the database.
 */
public class ActiveActiveMessageData
{
	/**
	 * The states of a queued message.
	 */
	public static final class State
	{
		/** Queued, not yet delivered. */
		public static final int PENDING = 1;
		/** The partner did not process the message: it must be processed locally. */
		public static final int NOT_PROCESSED_LOCALLY = 51;
		/** Aborted. */
		public static final int ABORTED = 100;
		/** Extracted and marked as processed externally. */
		public static final int EXTERNALLY_PROCESSED = 102;
		/** Processed locally. */
		public static final int PROCESSED_LOCALLY = 103;

		/**
		 * Holds constants only; never instantiated.
		 */
		private State()
		{
		}

		/**
		 * @param state a message state
		 * @return whether a message in the state is done with, and leaves the queue
		 */
		public static boolean isFinalState(int state)
		{
			// Every state from ABORTED (100) up is final: 100, 102 and 103, and any other value of
			// 100 or more. PENDING (1) and NOT_PROCESSED_LOCALLY (51) stay in the queue.
			return state >= ABORTED;
		}

		/**
		 * @param state a message state
		 * @return whether a message in the state must be processed locally, instead of being sent to the partner
		 */
		public static boolean processLocally(int state)
		{
			// True only for NOT_PROCESSED_LOCALLY (51).
			return state == NOT_PROCESSED_LOCALLY;
		}
	}

	private long message_nr;
	private int queue_id;
	private int state;
	private String entity_id;
	private int message_type;
	private int extended_message_type;
	private DateTime last_updated;
	private int retry_count;
	/**
	 * Held as given: the getter returns the same array, so changes to it are seen by every holder.
	 */
	private byte[] message_data;

	public ActiveActiveMessageData(long message_nr, int queue_id, int state, String entity_id, int message_type,
		int extended_message_type, DateTime last_updated, int retry_count, byte[] message_data)
	{
		this.message_nr = message_nr;
		this.queue_id = queue_id;
		this.state = state;
		this.entity_id = entity_id;
		this.message_type = message_type;
		this.extended_message_type = extended_message_type;
		this.last_updated = last_updated;
		this.retry_count = retry_count;
		this.message_data = message_data;
	}

	public long getMessageNr()
	{
		return message_nr;
	}

	public int getQueueId()
	{
		return queue_id;
	}

	public int getState()
	{
		return state;
	}

	public String getEntityId()
	{
		return entity_id;
	}

	public int getMessageType()
	{
		return message_type;
	}

	public int getExtendedMessageType()
	{
		return extended_message_type;
	}

	public DateTime getLastUpdated()
	{
		return last_updated;
	}

	public int getRetryCount()
	{
		return retry_count;
	}

	public byte[] getMessageData()
	{
		return message_data;
	}
}
