/*
 * Bridges Quartz logging once per process: an anonymous java.util.logging Handler that republishes
 * each record on the "org.quartz" logger is wrapped in an appender, started, and attached to the
 * Log4j logger configuration for "org.quartz".
 */
package belvidor.realtime.apps.scheduler;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;

/**
 * Forwards the Quartz engine's Log4j output (logger "org.quartz") to the java.util.logging
 * logger of the same name.
 */
class QuartzLog4j
{
  private static boolean initialized = false;

  static synchronized void initialize()
  {
    if (initialized)
    {
      return;
    }
    final Logger jul_logger = Logger.getLogger("org.quartz");
    JULHandlerLog4jAdapter appender = new JULHandlerLog4jAdapter(new Handler()
    {
      public void publish(LogRecord record)
      {
        jul_logger.log(record);
      }

      public void flush()
      {
      }

      public void close()
      {
      }
    });
    appender.start();
    LoggerContext context = (LoggerContext)LogManager.getContext(false);
    Configuration config = context.getConfiguration();
    LoggerConfig quartz_config = config.getLoggerConfig("org.quartz");
    // getLoggerConfig falls back to the nearest ancestor, often the root, when no config exists
    // for the name; a dedicated additive config is added instead so the appender does not pick up
    // other loggers' output.
    if (!"org.quartz".equals(quartz_config.getName()))
    {
      quartz_config = new LoggerConfig("org.quartz", null, true);
      config.addLogger("org.quartz", quartz_config);
    }
    quartz_config.addAppender(appender, null, null);
    context.updateLoggers();
    // Set only after every step succeeds, so a failed attempt is tried again on the next call.
    initialized = true;
  }
}
