package belvidor.realtime.sdk.eventrecorder.scribes;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Locale;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.TraceIdContext;
import belvidor.realtime.sdk.eventrecorder.categories.IntegrationDriverMessage;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoMessageFromHsm;
import belvidor.realtime.sdk.eventrecorder.events.CryptoMessageToHsm;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageFromRemote;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.node.DistributedTraceContextManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Records message processing events for the message flow to the database.
 *
 * Events are only recorded when message tracing is enabled for the participant of the event.
 */
public class MessageTraceScribe extends AScribe {

  /**
   * Stores events recorded before a {@code TraceIdContext} is available.
   */
  private ThreadLocal<ArrayList<AEventRecord>> heldUpEvents = ThreadLocal.withInitial(ArrayList::new);

  /**
   * Stores classes of events that could be delayed.  During the traversal of the event flow for messages
   * bound toward the HSM or Remote, events that happen before the creation of {@code TraceIdContext} needs to be
   * held up and released once it is available.
   */
  private static ArrayList<Class<?>> delayableClasses = new ArrayList<>();

  /**
   * Constructor - registers releaseHook on the DistributedTraceContextManager and hydrates the list of delayable events.
   */
  public MessageTraceScribe() {
    // The hook clears only the calling thread's held-up list, so events held on other threads stay
    // until those threads flush or are released themselves.
    DistributedTraceContextManager.setReleaseHook(() -> {
      this.heldUpEvents.remove();
    });

    // delayableClasses is static, so each new instance appends the same three classes again;
    // duplicates do not change the contains check in isDelayableEvent.
    this.delayableClasses.add(NodeMessageFromRemote.class);
    this.delayableClasses.add(CryptoMessageToHsm.class);
    this.delayableClasses.add(CryptoMessageFromHsm.class);
  }

  /**
   * Records an event for the message flow.  Events in the {@code IntegrationDriverMessage} category
   * are ignored if NID message tracing is disabled.  Events are only recorded if message tracing is
   * enabled for the participant of the event.
   *
   * @throws Exception
   */
  @Override
  public void recordEvent(AEventRecord event) throws Exception {
    // if NID message trace is disabled, skip
    if (belvidor.realtime.sdk.env.SystemProperties.shouldDisableNIDMessageTracing()
        && event.belongsTo(IntegrationDriverMessage.class)) {
      return;
    }

    // Without a ParticipantNameContext the id is -1 and the name stays null, so the stored
    // procedure receives a SQL NULL participant.
    final Integer participantId = getParticipantId(event);
    final String participantName = participantId == -1 ? null : getParticipantName(event);

    // if message tracing is not enabled for the participant, skip
    if (!belvidor.realtime.sdk.node.DistributedTraceContextManager.shouldEnableMessageTracing(participantId)) {
      return;
    }

    // beyond this point, *participant is enabled for message tracing*
    if (event.getContext(TraceIdContext.class) != null) {
      // the trace id is available, so flush all held-up events first
      TraceIdContext traceIdContext = (TraceIdContext) event.getContext(TraceIdContext.class);

      // Held-up events are written with the participant name of the event that carries the trace
      // id, not the name they had when they were held.
      heldUpEvents.get().forEach(eventRecord -> recordEventToDatabase(eventRecord, traceIdContext, participantName));

      // The list is removed only after every held-up event is written; if a write throws, the
      // remaining events stay held for this thread.
      this.heldUpEvents.remove();

      recordEventToDatabase(event, traceIdContext, participantName);
    } else {
      // A non-delayable event without a trace id is dropped, not held.
      if (isDelayableEvent(event)) {
        heldUpEvents.get().add(event);
      }
    }
  }

  private String getParticipantName(AEventRecord event) {
    if (event.getContext(ParticipantNameContext.class) != null) {
      ParticipantNameContext context = (ParticipantNameContext) event.getContext(ParticipantNameContext.class);
      return context.getParticipantName();
    }

    return null;
  }

  private Integer getParticipantId(AEventRecord event) {
    if (event.getContext(ParticipantNameContext.class) != null) {
      ParticipantNameContext context = (ParticipantNameContext) event.getContext(ParticipantNameContext.class);
      return context.getParticipantId();
    }

    return -1;
  }

  /**
   * Records the event message through the {@code rtfw_message_scribe_log} stored procedure.
   */
  private void recordEventToDatabase(AEventRecord event, TraceIdContext traceIdContext, String participantName) {
    try {
      logEvent(
          traceIdContext.getName(),
          participantName,
          getTitle(event),
          event.getFormattedMessage(Locale.getDefault(),
              SystemProperties.shouldDesensitizeEventData()));

    } catch (SQLException e) {
      throw new XSoftwareFailure(e);
    }
  }

  /**
   * Gets the event title.  Prepends the application name to the output.  Limit title to max of 250 (and a 3-char ellipsis).
   *
   * @param event
   * @return AppContext.name and AEventRecord.getFormattedTitle().
   */
  private String getTitle(AEventRecord event) {
    // This assumes every event carries an ApplicationContext; without one, the cast result is null
    // and this line throws.
    String title = ((ApplicationContext) event.getContext(ApplicationContext.class)).getName()
                + " - " + event.getFormattedTitle();

    // The title is capped at 250 characters, for example a 300-character title becomes the first
    // 247 characters plus "...", exactly 250.
    if (title.length() > 250) {
      title = title.substring(0, 247) + "...";
    }

    return title;
  }


  /**
   * Returns the type of the scribe (i.e. message scribe.)
   *
   * @return message scribe.
   */
  @Override
  public String getType() {
    return "message scribe";
  }

  @Override
  public void close() {
    // This clears the static hook for every instance, not only this one.
    DistributedTraceContextManager.setReleaseHook(null);
  }

  /**
   * Default categories.
   *
   * @return {@code MessageProcessing} class.
   */
  @Override
  protected Class[] getDefaultCategories() {
    return new Class[]{MessageProcessing.class};
  }

  private boolean isDelayableEvent(AEventRecord event) {
    return delayableClasses.contains(event.getClass());
  }

  /**
   * Each call opens, commits and cleans up its own default connection, so every event is a
   * separate database transaction.
   */
  private void logEvent(String traceId, String participantName, String taskName, String messageText) throws SQLException {
    String proc_call;
    Connection cn = null;
    CallableStatement stmt = null;

    try {
      cn = JdbcManager.getDefaultConnection();
      proc_call = "{call rtfw_message_scribe_log (?, ?, ?, ?, ?)}";
      stmt = cn.prepareCall(proc_call);
      stmt.setString(1, traceId);

      if (participantName != null) {
        stmt.setString(2, participantName);
      } else {
        stmt.setNull(2, Types.VARCHAR);
      }

      stmt.setString(3, taskName);
      stmt.setString(4, messageText);
      // The fifth argument is the configured initial sequence number, passed unchanged on every
      // call.
      stmt.setInt(5, SystemProperties.getMessageTracingInitialSeqNr());

      stmt.execute();
      JdbcManager.commit(cn, stmt);

    } finally {
      // Cleanup runs even when prepareCall or execute throws, so the connection is released before
      // the SQLException reaches the caller.
      JdbcManager.cleanup(cn, stmt);
    }
  }

}
