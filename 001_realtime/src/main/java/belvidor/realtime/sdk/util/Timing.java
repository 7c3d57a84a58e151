package belvidor.realtime.sdk.util;

/**
 * Time keeping and pacing.
 */
public class Timing
{
	private Timing() {}

	/**
	 * @return The current time in milliseconds since the epoch.
	 */
	public static long timeMillis()
	{
		return System.currentTimeMillis();
	}

	/**
	 * Paces a loop to an average rate: sleeps until <I>iteration_count</I> iterations at
	 * <I>tps</I> a second would have taken since <I>start_time_millis</I>. Returns at once when the
	 * loop is behind or the rate is not positive.
	 */
	public static void throttle(long start_time_millis, long iteration_count, double tps)
	{
		if (tps <= 0)
		{
			return;
		}
		// Example: start 1000, 50 iterations at 20 tps gives due = 1000 + 50 * 1000 / 20 = 3500.
		long due = start_time_millis + (long)(iteration_count * 1000.0 / tps);
		long wait = due - timeMillis();
		if (wait > 0)
		{
			try
			{
				Thread.sleep(wait);
			}
			catch (InterruptedException e)
			{
				// The wait is cut short, and the interrupt flag is restored so the caller can see
				// it.
				Thread.currentThread().interrupt();
			}
		}
	}
}
