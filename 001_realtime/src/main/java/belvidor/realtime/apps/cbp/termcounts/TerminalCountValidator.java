/*
 * Checks that the terminal counts last stored in the database still match their stored hashes.
 * Each row is rebuilt as a TerminalCount, its HMAC values are recomputed and compared with the
 * stored strings, and a mismatch is recorded as an XInvalidTermCount event, not thrown.
 * TerminalCounter.doProcessing calls this after persisting new counts.
 */
package belvidor.realtime.apps.cbp.termcounts;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Validates terminal counts.
 */
public class TerminalCountValidator {

	/**
	 * Hash-validates the last persisted terminal counts.
	 * 
	 * @throws Exception
	 */
	public static void validateTerminalCounts() throws Exception {

		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(SP_GET_LAST_TERM_COUNTS);
			rs = stmt.executeQuery();
			while (rs.next()) {
				int i = 1;
				String countDate = rs.getString(i++);
				int participantId = rs.getInt(i++);
				int count = rs.getInt(i++);
				int termType = rs.getInt(i++);
				String secureValue = rs.getString(i++);
				int activeCount = rs.getInt(i++);
				// wasNull reports on the last column read, so it must come straight after the
				// active count getInt; a SQL NULL there reads as 0 and marks the active count
				// absent.
				boolean isActiveCountPresent = !rs.wasNull();
				String activeSecureValue = rs.getString(i++);

				TerminalCount termCount = new TerminalCount(participantId,
						termType, count, activeCount, countDate,
						isActiveCountPresent);
				boolean validCount = secureValue
						.equals(termCount.getHashedCount());
				if (isActiveCountPresent) {
					// Both hashes must match, and the active hash is checked only when a value was
					// present.
					validCount &= activeSecureValue.equals(termCount
							.getHashedActiveCount());
				}
				if (!validCount) {
					EventRecorder.recordEvent(new XInvalidTermCount(termCount
							.getDate(), termCount.getTerminalType(), termCount
							.getParticipantId()));
				}
			}
			JdbcManager.commit(cn, stmt, rs);
		} catch (SQLException e) {
			// Only SQLException is wrapped here; exceptions from hashing propagate as thrown.
			throw new XTerminalCount(
					"An error occurred while reading from the database", e);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	private static final String SP_GET_LAST_TERM_COUNTS = "{CALL cbp_get_last_term_counts()}";
}
