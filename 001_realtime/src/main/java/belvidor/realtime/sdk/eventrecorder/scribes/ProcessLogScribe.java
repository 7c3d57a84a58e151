package belvidor.realtime.sdk.eventrecorder.scribes;

import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.BatchProcess;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.SoftwareError;
import belvidor.realtime.sdk.eventrecorder.categories.SupportFrameworkError;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessEntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseDetailContext;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogPhaseStarted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessCompleted;
import belvidor.realtime.sdk.eventrecorder.events.ProcessLogProcessStarted;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Process logs (long-running processes) scribe
 * 
 * This scribe captures the support events under the BatchProcess category.
 * The purpose of this scribe is to provide information about the progress of
 * long-running processes. It is responsible for maintaining session
 * information. Information about the progress of this type of processes is
 * stored in the database.
 * 
 */

public class ProcessLogScribe extends AScribe {
	// ----------------------------------------------------------------------------------------------------------------
	protected static final Class[] DEFAULT_CATEGORIES = { BatchProcess.class, };

	// ----------------------------------------------------------------------------------------------------------------
	/** A hashtable containing all active sessions. */
	protected Hashtable session_info_ht = new Hashtable();

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Returns the type name of this scribe.
	 * 
	 * @return The string "process log"
	 */
	@Override
	public String getType() {
		return "process log";
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Builds an ideally unique key for indexing the session_info_ht hashtable.
	 * 
	 * @param process_ctx
	 *            The currently active process context.
	 * @param entity_ctx
	 *            The currently active entity context.
	 * @return A string that is used to identify a session.
	 */
	protected String buildSessionKey(ProcessContext process_ctx, ProcessEntityContext entity_ctx) {
		// The key joins the parameter strings as "process:entity", so two sessions collide only
		// when both parts match.
		StringBuffer sb = new StringBuffer();
		sb.append(process_ctx.toParameterString());
		sb.append(":");
		sb.append(entity_ctx.toParameterString());
		return sb.toString();
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Returns an element from the hashtable for a particular key.
	 * 
	 * @param key
	 *            A key identifying a session.
	 * @return The SessionInfo object stored under that key or 'null' if nothing
	 *         was stored.
	 */
	protected SessionInfo getSessionInfo(String key) {
		return (SessionInfo) session_info_ht.get(key);
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Stores an element in the hashtable for a particular key.
	 * 
	 * @param key
	 *            A key identifying a session.
	 * @param si
	 *            A session info object.
	 */
	protected void storeOrUpdateSessionInfo(String key, SessionInfo si) {
		// The table is keyed by session key; putting a new object under an existing key replaces
		// the previous session.
		session_info_ht.put(key, si);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Checks whether there is an active session with a given key (process).
	 * There can be only one session of the same type (that uses the same
	 * process context and the same entity context).
	 * 
	 * @param key
	 *            The key used for identification.
	 * @return 'true' if there is an active session with that key; 'false' if
	 *         not.
	 */
	protected boolean hasSessionInProgress(String key) {
		return getSessionInfo(key) != null;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Removes the definition of a session from the hashtable.
	 * 
	 * @param key
	 *            A key that identifies a session.
	 */
	protected void removeSession(String key) {
		session_info_ht.remove(key);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Creates a session and records the information about the start of a
	 * process (run) in the database.
	 * 
	 * @param process_ctx
	 *            The current process context.
	 * @param entity_ctx
	 *            The current entity context.
	 * @param phase_ctx
	 *            The current phase context.
	 * @throws SQLException
	 *             when an error occurs while recording in the database.
	 * @throws XSoftwareFailure
	 *             when a session with this key is already in progress.
	 */
	protected void startSession(ProcessContext process_ctx, ProcessEntityContext entity_ctx, ProcessPhaseContext phase_ctx)
			throws SQLException {
		String key = buildSessionKey(process_ctx, entity_ctx);
		// Only one session per key may be open, so a second start with the same process and entity
		// fails instead of overwriting the run id.
		if (hasSessionInProgress(key)) {
			throw new XSoftwareFailure("According to the Processlog scribe a session for process under key '" + key
					+ "' is already in progress. Multiple concurrent sessions of the same type are not allowed");
		} // end if
		// The run is recorded before the session is stored, so if this throws SQLException no
		// session is left in the table.
		long process_run_id = ProcessLogStorage.recordProcessLogRunStart(process_ctx, entity_ctx);
		SessionInfo si = new SessionInfo();
		si.process_run_id = process_run_id;
		si.process_ctx = process_ctx;
		si.last_entity_ctx = entity_ctx;
		si.last_phase_ctx = phase_ctx;
		storeOrUpdateSessionInfo(key, si);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Records the information about the completion of a process (run) in the
	 * database and removes the session from the hashtable.
	 * 
	 * @param process_ctx
	 *            The current process context.
	 * @param entity_ctx
	 *            The current entity context.
	 * @throws SQLException
	 *             when an error occurs while recording in the database.
	 * @throws XSoftwareFailure
	 *             when the hashtable does not contain a session with the given
	 *             key.
	 */
	protected void endSession(ProcessContext process_ctx, ProcessEntityContext entity_ctx) throws SQLException {
		String key = buildSessionKey(process_ctx, entity_ctx);
		if (!hasSessionInProgress(key)) {
			throw new XSoftwareFailure("According to the Processlog scribe a session for process under key '" + key
					+ "' is not in progress. However an active session was expected.");
		} // end if
		SessionInfo si = getSessionInfo(key);
		ProcessLogStorage.recordProcessLogRunEnd(si.process_run_id);
		// The session is removed only after the run end is recorded; a failed database write
		// leaves it open for a retry.
		removeSession(key);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Increments the phase count, resets the phase detail count and records the
	 * information about the start of a phase in the database..
	 * 
	 * @param process_ctx
	 *            The current process context.
	 * @param entity_ctx
	 *            The current entity context.
	 * @param phase_ctx
	 *            The current phase context.
	 * @throws SQLException
	 *             when an error occurs while recording in the database.
	 * @throws XSoftwareFailure
	 *             when the hashtable does not contain a session with the given
	 *             key.
	 */
	protected void startPhase(ProcessContext process_ctx, ProcessEntityContext entity_ctx, ProcessPhaseContext phase_ctx)
			throws SQLException {
		String key = buildSessionKey(process_ctx, entity_ctx);
		if (!hasSessionInProgress(key)) {
			throw new XSoftwareFailure("According to the Processlog scribe a session for process under key '" + key
					+ "' is not in progress. However an active session was expected.");
		} // end if
		SessionInfo si = getSessionInfo(key);
		// run_phase_nr starts at -1, so the first phase is numbered 0, the next 1, and so on.
		si.run_phase_nr++;
		// Detail numbering restarts at 0 for each phase. Details logged before any phase start
		// keep phase -1 and begin at detail -1.
		si.run_phase_detail_nr = 0;
		ProcessLogStorage.recordProcessLogPhaseStart(si.process_run_id, phase_ctx, si.run_phase_nr);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Records the information about the completion of a phase in the database.
	 * 
	 * @param process_ctx
	 *            The current process context.
	 * @param entity_ctx
	 *            The current entity context.
	 * @param phase_ctx
	 *            The current phase context.
	 * @throws SQLException
	 *             when an error occurs while recording in the database.
	 * @throws XSoftwareFailure
	 *             when the hashtable does not contain a session with the given
	 *             key.
	 */
	protected void endPhase(ProcessContext process_ctx, ProcessEntityContext entity_ctx, ProcessPhaseContext phase_ctx)
			throws SQLException {
		String key = buildSessionKey(process_ctx, entity_ctx);
		if (!hasSessionInProgress(key)) {
			throw new XSoftwareFailure("According to the Processlog scribe a session for process under key '" + key
					+ "' is not in progress. However an active session was expected.");
		} // end if
		SessionInfo si = getSessionInfo(key);
		// The phase number is not changed here; details after a phase end are still attached to
		// the last phase.
		ProcessLogStorage.recordProcessLogPhaseEnd(si.process_run_id, si.run_phase_nr);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Saves the event details in the database, it will combine the result value
	 * of the event with the worst result value of the session (update the
	 * session info), save the details of this event including the result
	 * value, and increments the phase detail count.
	 * 
	 * @param process_ctx
	 *            The current process context.
	 * @param entity_ctx
	 *            The current entity context.
	 * @param phase_ctx
	 *            The current phase context.
	 * @param phasedetail_ctx
	 *            The current phase detail context.
	 * @param event
	 *            The event record.
	 * @throws SQLException
	 *             when an error occurs while recording in the database.
	 * @throws XSoftwareFailure
	 *             when the hashtable does not contain a session with the given
	 *             key.
	 */
	protected void logEventDetails(ProcessContext process_ctx, ProcessEntityContext entity_ctx,
			ProcessPhaseContext phase_ctx, ProcessPhaseDetailContext phasedetail_ctx, AEventRecord event)
			throws SQLException {
		String key = buildSessionKey(process_ctx, entity_ctx);
		if (!hasSessionInProgress(key)) {
			throw new XSoftwareFailure("According to the Processlog scribe a session for process under key '" + key
					+ "' is not in progress. However an active session was expected.");
		} // end if
		SessionInfo si = getSessionInfo(key);
		int result_value = getResultValue(event);
		// Worst-so-far is kept with max semantics; for example FAILURE (30) after WARNING (20)
		// leaves 30, and a later SUCCESS (10) keeps 30.
		si.worst_result_value = ResultValue.getWorstResultValue(result_value, si.worst_result_value);

		ProcessLogStorage.recordProcessLogPhaseDetail(si.process_run_id, si.run_phase_nr, si.run_phase_detail_nr,
				result_value, AEventRecord.getLowWord(event.getEventId()), event.getSupportInterface(),
				event.getParameters());
		// The counter is advanced only after a successful write, so a failed write reuses the same
		// detail number next time.
		si.run_phase_detail_nr++;
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Returns the result value the event represents.
	 * 
	 * @param event
	 *            The event record.
	 * @return An integer representation of the event's result value.
	 */
	protected int getResultValue(AEventRecord event) {
		// Checks what category the event belongs to and based on that designs
		// the result value.
		if (event.belongsTo(SoftwareError.class)) {
			// The checks run from worst to best, so an event in several categories gets the worst
			// value; for example SoftwareError with Warning gives CRASH.
			return ResultValue.CRASH;
		} // end if
		if (event.belongsTo(belvidor.realtime.sdk.eventrecorder.categories.Error.class)) {
			return ResultValue.FAILURE;
		} // end if
		if (event.belongsTo(Warning.class)) {
			return ResultValue.WARNING;
		} // end if
		if (event.belongsTo(Informational.class)) {
			return ResultValue.SUCCESS;
		} // end if
		return ResultValue.UNKNOWN;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Records a support event in the database and maintains the definition of a
	 * session. It should be noted that a phase detail context is not
	 * mandatory.
	 * 
	 * @param event
	 *            The event record (ProcessLogEvents) to be recorded.
	 * @throws Exception
	 *             in case of a SQL or internal support failure.
	 */
	@Override
	public synchronized void recordEvent(AEventRecord event) throws Exception {
		ProcessContext process_ctx = (ProcessContext) event.getContext(ProcessContext.class);
		ProcessEntityContext entity_ctx = (ProcessEntityContext) event.getContext(ProcessEntityContext.class);
		ProcessPhaseContext phase_ctx = (ProcessPhaseContext) event.getContext(ProcessPhaseContext.class);
		ProcessPhaseDetailContext phasedetail_ctx = (ProcessPhaseDetailContext) event.getContext(ProcessPhaseDetailContext.class);

		// Events without a process context are ignored completely, not even as details.
		if (process_ctx == null) {
			return;
		} // end if
		if (entity_ctx == null) {
			// A missing entity context becomes an empty-named one, so these events share the key
			// "process:" plus the empty entity string.
			entity_ctx = new ProcessEntityContext("");
		} // end if
		try {
			Class evt_class = event.getClass();
			// Class equality is exact, so subclasses of the lifecycle events fall through to
			// logEventDetails.
			if (evt_class == ProcessLogProcessStarted.class) {
				startSession(process_ctx, entity_ctx, phase_ctx);
			} else if (evt_class == ProcessLogProcessCompleted.class) {
				endSession(process_ctx, entity_ctx);
			} else if (evt_class == ProcessLogPhaseStarted.class) {
				startPhase(process_ctx, entity_ctx, phase_ctx);
			} else if (evt_class == ProcessLogPhaseCompleted.class) {
				endPhase(process_ctx, entity_ctx, phase_ctx);
			} else {
				logEventDetails(process_ctx, entity_ctx, phase_ctx, phasedetail_ctx, event);
			} // end if
		} catch (SQLException e) {
			// record the database failure as a support framework error
			AEventRecord er = EventRecorder.constructEventRecord(e);
			// SQL failures are reported as a new event, not rethrown, so session state changed
			// before the failing write stays as it is.
			er.addCategory(SupportFrameworkError.getInstance());
			EventRecorder.recordEvent(er);
		} // end try-catch
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Returns the list of default categories.
	 * 
	 * @return This Scribe's default categories.
	 */
	@Override
	protected Class[] getDefaultCategories() {
		return DEFAULT_CATEGORIES;
	} // end getDefaultCategories()

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * This method is used to clone the contents of an important field (the
	 * session info hashtable) from the old scribe to the new one so the new
	 * scribe will have complete and correct information about all ongoing
	 * sessions.
	 * 
	 * @param old_scribe
	 *            The currently active scribe.
	 */
	@Override
	public void copyStateInformationFrom(AScribe old_scribe) {
		// State is taken only from a scribe of exactly the same class, not from subclasses or
		// superclasses.
		if (old_scribe.getClass() != this.getClass()) {
			return;
		} // end if
		this.cloneFrom((ProcessLogScribe) old_scribe);
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Clones the important fields from the old scribe needed for it to be able
	 * to function in the new scribe.
	 */
	private void cloneFrom(ProcessLogScribe other_scribe) {
		// The table object is shared, not copied, so the old and new scribe see the same sessions
		// afterwards.
		this.session_info_ht = other_scribe.session_info_ht;
		return;
	}

	// ----------------------------------------------------------------------------------------------------------------
	// Auxiliary structures
	// ----------------------------------------------------------------------------------------------------------------
	/**
	 * Stores session information.
	 */
	protected class SessionInfo {

		/**
		 * Id of the currently active process run.
		 */
		public long process_run_id = -1;

		/**
		 * Counter of the active phase.
		 */
		public int run_phase_nr = -1;

		/**
		 * Counter of the active phase detail.
		 */
		public int run_phase_detail_nr = -1;

		/**
		 * Pointer to active process context.
		 */
		public ProcessContext process_ctx;

		/**
		 * The worst result value of the current session.
		 * 
		 * @see ResultValue
		 */
		public int worst_result_value = ResultValue.UNKNOWN;

		/**
		 * Entity context recorded previously.
		 */
		public ProcessEntityContext last_entity_ctx;

		/**
		 * Phase context recorded previously.
		 */
		public ProcessPhaseContext last_phase_ctx;

	} // end of class SessionInfo

	/**
	 * Process log result values, ordered from best to worst.
	 */
	public static final class ResultValue {

	  /**
	   * These values must rise with severity, because getWorstResultValue picks the numerically
	   * higher one.
	   */
	  public static final int UNKNOWN = 0;
	  public static final int SUCCESS = 10;
	  public static final int WARNING = 20;
	  public static final int FAILURE = 30;
	  public static final int CRASH = 40;

	  /**
	   * Compares the two result values and returns the worse (higher) one.
	   */
	  public static int getWorstResultValue(int result_value_1, int result_value_2) {
	    // On a tie the first argument is returned; for equal values this makes no difference.
	    if (result_value_1 >= result_value_2) {
	      return result_value_1;
	    } // end if
	    return result_value_2;
	  }
	}

} // end class ProcessLogScribe
