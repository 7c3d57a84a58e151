package belvidor.realtime.reserved.tools.tcptestsuite;

/**
 * The log of the TCP test suite, on the standard output. A line is written when its level is at most the log level,
 * set with the system property <tt>belvidor.tcptestsuite.loglevel</tt> (default 3; 1 = errors only, higher levels
 * give more detail).
 */
public class TestLog
{
	/**
	 * Read once, when the class loads; later changes to the property have no effect, and a
	 * non-numeric value gives the default 3.
	 */
	private static final int LOG_LEVEL = Integer.getInteger("belvidor.tcptestsuite.loglevel", 3).intValue();

	private TestLog()
	{
	}

	/**
	 * @param level the level of the line
	 * @param line the line
	 */
	public static void logln(int level, String line)
	{
		if (level <= LOG_LEVEL)
		{
			System.out.println(line);
		}
	}
}
