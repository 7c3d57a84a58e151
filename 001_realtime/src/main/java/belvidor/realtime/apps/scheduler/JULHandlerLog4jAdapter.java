package belvidor.realtime.apps.scheduler;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;

import belvidor.realtime.sdk.util.Parameters;

/**
 *  Java Util Logging (JUL) adapter for Log4j-2, so Log4j messages can be published to JUL handlers
 */
class JULHandlerLog4jAdapter extends AbstractAppender
{
  private Handler julHandler = null;
  
  /**
   * Ctor
   * 
   * @param julHandler the java logging handler to publish to
   */
  protected JULHandlerLog4jAdapter(Handler julHandler)
  {
    super("JULLog4jAdapterAppender", null, null);
    this.julHandler = Parameters.requireNonNull(julHandler, "julHandler");
  }

  /* (non-Javadoc)
   * @see org.apache.logging.log4j.core.Appender#append(org.apache.logging.log4j.core.LogEvent)
   */
  @Override
  public void append(LogEvent event)
  {
    // Log4j levels map to JUL levels; any level not matched here (e.g. FATAL, TRACE) stays OFF,
    // and only ERROR, WARN, INFO, DEBUG and ALL are translated.
    org.apache.logging.log4j.Level level = event.getLevel();
    String message = event.getMessage().getFormattedMessage();
    // The throwable, if any, is attached to the JUL record below.
    Throwable thrown = event.getThrown();
    java.util.logging.Level julLevel = java.util.logging.Level.OFF; 
    if (level.equals(Level.ERROR))
    {
      julLevel = java.util.logging.Level.SEVERE;
    }
    else if (level.equals(Level.WARN))
    {
      julLevel = java.util.logging.Level.WARNING;
    }
    else if (level.equals(Level.INFO))
    {
      julLevel = java.util.logging.Level.INFO;
    }
    else if (level.equals(Level.DEBUG))
    {
      julLevel = java.util.logging.Level.FINEST;
    }
    else if (level.equals(Level.ALL))
    {
      julLevel = java.util.logging.Level.ALL;
    }
    // Only the level, the rendered message and the throwable are carried over; logger name, thread and timestamp
    // come from the new LogRecord, not from the Log4j event.
    LogRecord record = new LogRecord(julLevel, message);
    record.setThrown(thrown);
    julHandler.publish(record);
  }
}
