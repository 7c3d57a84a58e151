package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.SystemProperties;

/**
 * Limits the rate at which all store-and-forward queues together send transactions:
 * "belvidor.tranmgr.safq.tps_limit" sends per second (0: no limit). A queue asks for capacity
 * before it sends, and tries again later when there is none.
 */
class StoreAndForwardQueueGovernor
{
	private long window_start = 0;
	private long sends_in_window = 0;

	/**
	 * @return whether a queue may send one more transaction now (it is then counted)
	 */
	synchronized boolean hasCapacity()
	{
		// The limit is read on every call, so a changed setting applies at once.
		long tps_limit = SystemProperties.getSafqTpsLimit();
		if (tps_limit <= 0)
		{
			return true;
		}
		long now = System.currentTimeMillis();
		// Windows are a fixed second long and start at the first call after the previous window
		// ends. With a limit of 50, the 51st call within 1000 ms of the window start gets false.
		if (now - window_start >= 1000)
		{
			window_start = now;
			sends_in_window = 0;
		}
		if (sends_in_window >= tps_limit)
		{
			return false;
		}
		sends_in_window++;
		return true;
	}

	/**
	 * A response does not give back send capacity: the limit counts the transactions sent in each
	 * second, not those in flight.
	 */
	void notifyResponseReceived(Tran tran)
	{
	}
}
