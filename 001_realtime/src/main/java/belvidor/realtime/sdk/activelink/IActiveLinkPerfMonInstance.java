/*
 * Declares the counters and gauges an ActiveLink connection reports for performance monitoring:
 * messages in flight, messages sent and received, response times, and outgoing and incoming queue
 * sizes. The default methods keep one map shared by all implementations. The map is keyed by an
 * arbitrary reference object and holds the latest size for each CountType, so getTotal can add up
 * one count type across every registered reference.
 */
package belvidor.realtime.sdk.activelink;

import java.util.HashMap;
import java.util.Iterator;

public interface IActiveLinkPerfMonInstance
{
	/**
	 * As an interface field it is implicitly static and final, so all implementations share it;
	 * both default methods synchronize on this map.
	 */
	public final static HashMap<Object, HashMap<CountType, Integer>> total_counts_map = new HashMap<Object, HashMap<CountType, Integer>>();

	public void updateOnlineMessagesInFlight(int num_in_flight);

	public void incrementOnlineMessagesInFlight();

	public void decrementOnlineMessagesInFlight();

	public void updateSafMessagesInFlight(int num_in_flight);

	public void incrementSafMessagesInFlight();

	public void decrementSafMessagesInFlight();

	public void updateOnlineMessageReceived();

	public void updateOnlineMessageSent();

	public void updateSafMessageReceived();

	public void updateSafMessageSent();

	public void updateOnlineResponseReceived(long response_time);

	public void updateOnlineResponseSent(long response_time);

	public void updateSafResponseReceived(long response_time);

	public void updateSafResponseSent(long response_time);

	void updateOutgoingSafQueueSize(int saf_queue_size);

	int getOutgoingSafQueueSize();

	void updateOutgoingStateQueueSize(int state_queue_size);

	int getOutgoingStateQueueSize();

	void updateIncomingSafQueueSize(int saf_queue_size);

	int getIncomingSafQueueSize();

	void updateIncomingStateQueueSize(int state_queue_size);

	int getIncomingStateQueueSize();

	default void updateSizesForInstance(Object ref, CountType type, int queue_size)
	{
		synchronized (total_counts_map)
		{
			HashMap<CountType, Integer> count_map = total_counts_map.get(ref);
			if (count_map == null)
				count_map = new HashMap<CountType, Integer>();

			// Overwrites the earlier value for this type, so the map holds the latest size, not a
			// running sum.
			count_map.put(type, queue_size);
			total_counts_map.put(ref, count_map);
		}
	}

	/**
	 * E.g. ref A with SAFQ_SIZE 3 and ref B with SAFQ_SIZE 4 gives 7; references without an entry
	 * for the type add nothing, and an empty map gives 0.
	 */
	default int getTotal(CountType type)
	{
		int count = 0;

		synchronized (total_counts_map)
		{
			Iterator<Object> i = total_counts_map.keySet().iterator();
			while (i.hasNext())
			{
				Object key = i.next();
				HashMap<CountType, Integer> count_type_map = total_counts_map.get(key);
				Integer count_type = count_type_map.get(type);
				if (count_type != null)
					count += count_type;
			}
		}

		return count;
	}

	public enum CountType
	{
		SAFQ_SIZE, 
		SAFQ_INFLIGHT, 
		STATE_SIZE, 
		STATE_INFLIGHT, 
		ONLINE_INFLIGHT, 
		INCOMING_SAFQ_SIZE, 
		INCOMING_STATE_SIZE;
	}
}
