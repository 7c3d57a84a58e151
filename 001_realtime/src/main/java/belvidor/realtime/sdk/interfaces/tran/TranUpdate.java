/*
 * Records matching references against an existing transaction by calling the stored procedure
 * tm_tran_matches_insert over a realtime JDBC connection, keyed by source node and transaction
 * number. SQL failures go to a retry manager bounded by the OLTP retry count. A nonzero procedure
 * status, or an SQLException that escapes the retry loop, is raised as XTranUpdateFailed.
 */
package belvidor.realtime.sdk.interfaces.tran;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/** Tran Update interfacing. */
public class TranUpdate { // NO_UCD

	/** 
	 * Add original matching references to existing transaction, indexed by the 
	 * unique transaction number. 
	 * 
	 * @throws XTranUpdateFailed if update failed when trying to access the transaction database
	 */
	public static void addTranRefs(String src_node, long tran_nr, TransactionReference tran_ref) 
		throws XTranUpdateFailed
	{
		// Only matching references are passed to the procedure, so a reference that also carries
		// original references is refused as a software failure.
		if (tran_ref.getOriginalReferenceCount() > 0) {
			throw new XSoftwareFailure("No original references are allowed to be added when contained within a response message");
		}

		Connection cn = null;
		CallableStatement stmt = null;
		JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		try { 
			// Each attempt opens a fresh connection and statement, because the finally block
			// releases them after every pass.
			while (r_mgr.shouldAttemptProcessing()) {
				try {
					cn = JdbcManager.getRealtimeConnection();
					stmt = cn.prepareCall("{call tm_tran_matches_insert (?,?,?,?)}");

					String tran_ref_list = tran_ref.getMatchingReferences();
					stmt.setString(1, src_node);			// @src_node
					stmt.setString(2, tran_ref_list);		// @tran_ref_list
					stmt.setLong(3, tran_nr);				// @tran_nr
					stmt.registerOutParameter(4, Types.INTEGER);
					stmt.executeUpdate();

					// The status is read from output parameter 4 before commit; 0 means the
					// transaction number was found.
					int return_value = stmt.getInt(4);
					// The commit runs before the status check, so the failure below is thrown
					// after committing; it is not an SQLException, so it leaves the loop without a
					// retry.
					JdbcManager.commit(cn, stmt);
					if (return_value != 0) {
						throw new XTranUpdateFailed(tran_nr, 
								"The transaction number cannot be found. A possible cause may be that the corresponding partition table has been cleaned and no longer exists.");
					}
				} catch (SQLException e) {
					// SQLExceptions thrown from inside the loop are given to the retry manager;
					// any that escape it reach the outer catch.
					r_mgr.handleException(e);
				} finally {
					// Cleanup open db resources!
					JdbcManager.cleanup(cn, stmt);
				}
			}
		} catch (SQLException sql) {
			throw new XTranUpdateFailed(tran_nr, sql);
		}
	}
}
