/*
 * Each method opens its own default connection, runs one statement, commits and cleans up, so
 * every row change is committed on its own and nothing is rolled back across calls. Callers keep
 * the order: recordProcessLogRunStart returns the run id, then each phase is started under that id
 * with a caller-chosen run_phase_nr, its details are stored under the same pair, the phase is
 * ended, and finally the run is ended. The run's result is computed only when the run ends, so
 * details stored after that do not change it.
 */
package belvidor.realtime.sdk.eventrecorder.scribes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import belvidor.realtime.sdk.eventrecorder.contexts.ProcessContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessEntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ProcessPhaseContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Stores the process log in the database: a run of a process on an entity (pl_run), its phases
 * (pl_run_phase) and the details recorded in each phase (pl_run_phase_detail). A run's result is
 * the worst result of its details.
 */
class ProcessLogStorage
{
	/**
	 * Count of param_n columns: extra event parameters are dropped, and missing ones are stored as
	 * null.
	 */
	private static final int MAX_DETAIL_PARAMS = 5;

	private ProcessLogStorage() {}

	/**
	 * @return The id of the new run.
	 */
	static long recordProcessLogRunStart(ProcessContext process_ctx, ProcessEntityContext entity_ctx) throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("INSERT INTO pl_run (process_name, process_entity, datetime_begin) VALUES (?,?,?)",
				Statement.RETURN_GENERATED_KEYS);
			stmt.setString(1, process_ctx.getName());
			stmt.setString(2, entity_ctx.getName());
			stmt.setTimestamp(3, now());
			stmt.executeUpdate();
			rs = stmt.getGeneratedKeys();
			// Without a generated key there is no id to return, so this fails instead; the finally
			// block still releases the connection.
			if (!rs.next())
			{
				throw new SQLException("No process run id generated for " + process_ctx.getName());
			}
			long id = rs.getLong(1);
			// Commits before returning, so the run row is stored when the caller gets its id.
			JdbcManager.commit(cn, stmt, rs);
			return id;
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	static void recordProcessLogRunEnd(long process_run_id) throws SQLException
	{
		// The subquery takes the highest result_value of the run's details, e.g. details 0, 2, 1
		// give 2; a run with no details gets NULL.
		update("UPDATE pl_run SET datetime_end = ?, result_value = (SELECT MAX(result_value) FROM pl_run_phase_detail d"
			+ " WHERE d.process_run_id = pl_run.process_run_id) WHERE process_run_id = ?", now(), process_run_id);
	}

	static void recordProcessLogPhaseStart(long process_run_id, ProcessPhaseContext phase_ctx, int run_phase_nr)
		throws SQLException
	{
		// The row is keyed by run id and run_phase_nr; recordProcessLogPhaseEnd and the details
		// must use the same pair.
		update("INSERT INTO pl_run_phase (process_run_id, run_phase_nr, phase_name, phase_description, datetime_begin)"
			+ " VALUES (?,?,?,?,?)", process_run_id, run_phase_nr, phase_ctx.getName(), phase_ctx.getDescription(), now());
	}

	static void recordProcessLogPhaseEnd(long process_run_id, int run_phase_nr) throws SQLException
	{
		update("UPDATE pl_run_phase SET datetime_end = ? WHERE process_run_id = ? AND run_phase_nr = ?", now(),
			process_run_id, run_phase_nr);
	}

	/**
	 * Stores a detail with up to five of the event's parameters.
	 */
	static void recordProcessLogPhaseDetail(long process_run_id, int run_phase_nr, int run_phase_detail_nr, int result_value,
		int event_id, String support_interface, String[] params) throws SQLException
	{
		// Seven fixed columns plus five parameters make twelve values, one per placeholder of the
		// INSERT, in the same order.
		Object[] values = new Object[7 + MAX_DETAIL_PARAMS];
		values[0] = process_run_id;
		values[1] = run_phase_nr;
		values[2] = run_phase_detail_nr;
		values[3] = result_value;
		values[4] = event_id;
		values[5] = support_interface;
		values[6] = now();
		for (int i = 0; i < MAX_DETAIL_PARAMS; i++)
		{
			// Example: two params fill param_1 and param_2, and param_3 to param_5 stay null; a
			// null array leaves all five null.
			values[7 + i] = params != null && i < params.length ? params[i] : null;
		}
		update("INSERT INTO pl_run_phase_detail (process_run_id, run_phase_nr, run_phase_detail_nr, result_value, event_id,"
			+ " support_interface, date_time, param_1, param_2, param_3, param_4, param_5) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
			values);
	}

	/**
	 * Taken from the local clock, not the database's.
	 */
	private static Timestamp now()
	{
		return new Timestamp(System.currentTimeMillis());
	}

	private static void update(String sql, Object... values) throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(sql);
			for (int i = 0; i < values.length; i++)
			{
				// JDBC parameter indexes start at 1, so values[0] binds the first placeholder.
				stmt.setObject(i + 1, values[i]);
			}
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
}
