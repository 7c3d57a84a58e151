package belvidor.realtime.sdk.ipc;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;

/**
 * Routes what the MINA framework logs (through SLF4J and Log4j) to the event recorder, once per
 * process.
 */
final class MinaLog4j
{
	private static boolean initialized = false;

	private MinaLog4j()
	{
	}

	/**
	 * The method is synchronized together with the flag, so Saps starting at the same time add
	 * only one appender.
	 */
	static synchronized void initialize()
	{
		if (initialized)
			return;
		initialized = true;
		Logger logger = (Logger)LogManager.getLogger("org.apache.mina");
		IpcLog4jAppender appender = new IpcLog4jAppender("MINA");
		// The appender is started before it is attached, so it accepts events from the first one
		// on.
		appender.start();
		logger.addAppender(appender);
	}
}
