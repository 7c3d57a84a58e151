package belvidor.realtime.sdk.util;

/**
 * Paces background work (such as loading a large table) so that it leaves room for the
 * application's events: the work calls timeCheck() often, and the governor sleeps so that the
 * work takes no more than the throttle percentage of the time. With a queue, the work also waits
 * while more events than the low threshold are queued.
 */
public class WorkloadGovernor
{
	/** How long the work runs between pauses, in milliseconds. */
	private static final long SLICE = 100;
	/** The longest the work waits for a busy queue in one check, in milliseconds. */
	private static final long MAX_QUEUE_WAIT = 5000;

	private final int throttle;
	private final Queue queue;
	private final int low_queue_threshold;
	private long slice_start = System.currentTimeMillis();

	/**
	 * @param throttle The percentage (1 to 100) of the time the work may take.
	 */
	public WorkloadGovernor(int throttle)
	{
		this(throttle, null, 0);
	}

	/**
	 * @param queue The application's queue, or null.
	 * @param low_queue_threshold The number of queued events above which the work waits.
	 */
	public WorkloadGovernor(int throttle, Queue queue, int low_queue_threshold)
	{
		// Clamped to 1..100, so the division in timeCheck() never divides by zero.
		this.throttle = Math.max(1, Math.min(100, throttle));
		this.queue = queue;
		this.low_queue_threshold = low_queue_threshold;
	}

	/**
	 * Called by the work between its steps: pauses when the current slice of work is used up.
	 */
	public void timeCheck()
	{
		long worked = System.currentTimeMillis() - slice_start;
		if (worked < SLICE)
		{
			return;
		}
		try
		{
			if (throttle < 100)
			{
				// The sleep makes the work throttle percent of the time. Example: 100 ms worked at
				// 25 gives 100 * 75 / 25 = 300 ms asleep.
				Thread.sleep(worked * (100 - throttle) / throttle);
			}
			long waited = 0;
			// Waits in SLICE steps while the queue is over the threshold, for at most 50 checks
			// (5000 ms), then goes on regardless.
			while (queue != null && queue.size() > low_queue_threshold && waited < MAX_QUEUE_WAIT)
			{
				Thread.sleep(SLICE);
				waited += SLICE;
			}
		}
		catch (InterruptedException e)
		{
			// The rest of the pause is skipped, and the interrupt is kept for the caller.
			Thread.currentThread().interrupt();
		}
		// The new slice starts after the pauses, so sleep time is not counted as work.
		slice_start = System.currentTimeMillis();
	}
}
