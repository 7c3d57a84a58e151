package belvidor.realtime.apps.cbp.termcounts;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.ApplicationSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.ProcessLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.SupportFrameworkScribe;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Totals up the number of terminals for each participant per terminal type.
 * Persists these counts to the database.
 */
public class TerminalCounter {

	/**
	 * Gets all terminal counts by reading from the terminal (CBP) database
	 * table.
	 * 
	 * @return the list of all terminal counts.
	 * @throws XTerminalCount
	 * @throws SQLException
	 */
	public List<TerminalCount> getTerminalCounts() throws XTerminalCount,
			SQLException {

		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		List<TerminalCount> terminalCounts = new ArrayList<TerminalCount>();

		// Read once so every count from this run carries the same "yyyyMM" date even if the month
		// turns during the loop.
		String currentDate = getCurrentDate();
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(SP_GET_TERMINAL_COUNTS);
			rs = stmt.executeQuery();
			while (rs.next()) {
				int participantId = rs.getInt(1);
				int termType = rs.getInt(2);
				int count = rs.getInt(3);
				int activeCount = rs.getInt(4);

				TerminalCount termCount = new TerminalCount(participantId,
						termType, count, activeCount, currentDate, true);
				terminalCounts.add(termCount);
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException e) {
			throw new XTerminalCount(
					"An error occurred while reading from the database", e);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return terminalCounts;
	}

	/**
	 * Persists the specified <b>termCount</b> to the database.
	 * 
	 * @param termCount
	 *            the terminal count to persist.
	 * @throws Exception
	 */
	void persistTermCount(TerminalCount termCount) throws Exception {

		int count = termCount.getCount();
		Connection cn = null;
		CallableStatement stmt = null;
		try {
			// Hashes are computed before a connection is opened so a hashing failure leaves no
			// open connection.
			String hashedCount = termCount.getHashedCount();
			String hashedActiveCount = termCount.getHashedActiveCount();

			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(SP_UPDATE_TERM_COUNTS);
			// Parameter order must match the seven placeholders of cbp_update_term_counts.
			int index = 1;
			stmt.setInt(index++, termCount.getParticipantId());
			stmt.setString(index++, termCount.getDate());
			stmt.setInt(index++, count);
			stmt.setInt(index++, termCount.getTerminalType());
			stmt.setString(index++, hashedCount);
			stmt.setInt(index++, termCount.getActiveCount());
			stmt.setString(index++, hashedActiveCount);

			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);

		} catch (Exception e) {
			throw new XTerminalCount(
					"An error occurred while persisting terminal counts to the database",
					e);
		} finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 * Persists the specified list of <b>termCounts</b> to the database.
	 * 
	 * @param termCounts
	 *            the terminal counts to persist.
	 * @throws Exception
	 */
	public void persistCounts(List<TerminalCount> termCounts) throws Exception {
		// Each count is committed separately, so a failure part way leaves earlier counts
		// persisted.
		for (TerminalCount termCount : termCounts) {
			persistTermCount(termCount);
		}
	}

	/**
	 * Gets the terminals counts then persists them.
	 * 
	 * @throws Exception
	 */
	public void countTerminals() throws Exception {
		persistCounts(getTerminalCounts());
	}

	/**
	 * Gets an instance of <i>java.text.DateFormat</i> for date formatting.
	 * 
	 * @return the DateFormat instance.
	 */
	static DateFormat getDateFormatInstance() {
		// SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance.
		if (DATE_FORMATTER.get() == null) {
			DATE_FORMATTER.set(new SimpleDateFormat(KEY_DATE_FORMAT_PATTERN));
		}
		return DATE_FORMATTER.get();
	}

	/**
	 * Gets the current date.
	 * 
	 * @return the current date.
	 */
	public String getCurrentDate() {
		return getDateFormatInstance().format(new Date());
	}

	public static void main(String[] args) {

		try {
			// Setup EventRecorder
			App.setName("Terminal Counter");		// events without a context are logged for this application
			EventRecorder.register(new ProcessLogScribe());
			EventRecorder.register(new EventLogScribe("Terminal Counter"));
			EventRecorder.register(new SupportFrameworkScribe(
					new ApplicationSupportStrategy()));

			TerminalCounter terminalCounter = new TerminalCounter();
			terminalCounter.doProcessing();

		} catch (Exception e) {

			EventRecorder.recordEvent(e);
			e.printStackTrace();
			// Non-zero exit signals failure to whatever launched the process.
			System.exit(2);
		}
	}

	void doProcessing() throws Exception {
		// Validation runs after persisting, so it checks the counts just written.
		countTerminals();
		// Validate counts
		TerminalCountValidator.validateTerminalCounts();
	}

	private static final String SP_GET_TERMINAL_COUNTS = "{CALL cbp_get_configured_term_counts()}";

	private static final String SP_UPDATE_TERM_COUNTS = "{CALL cbp_update_term_counts(?, ?, ?, ?, ?, ?, ?)}";

	static final String KEY_DATE_FORMAT_PATTERN = "yyyyMM";

	private static final ThreadLocal<DateFormat> DATE_FORMATTER = new ThreadLocal<DateFormat>();
}
