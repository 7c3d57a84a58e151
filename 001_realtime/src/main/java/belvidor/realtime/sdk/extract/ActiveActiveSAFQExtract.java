package belvidor.realtime.sdk.extract;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;

/**
 * Reads the messages of an active/active store-and-forward queue from the database.
 */
public class ActiveActiveSAFQExtract
{
	private ActiveActiveSAFQExtract()
	{
	}

	/**
	 * Read a queued message.
	 * 
	 * @param message_nr the number of the message
	 * @param queue_id the queue the message is in
	 * @return the message
	 * @throws XExtractActiveActiveMessageNotFound if the queue holds no such message
	 * @throws Exception on a database failure
	 */
	public static ActiveActiveMessageData getMessage(long message_nr, int queue_id) throws Exception
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		ActiveActiveMessageData message_data = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call aa_get_msg (?,?)}");
			stmt.setLong(1, message_nr);
			stmt.setInt(2, queue_id);
			// When the call yields no result set first, rs stays null and the message counts as
			// not found.
			if (stmt.execute())
			{
				rs = stmt.getResultSet();
			}
			if (rs != null && rs.next())
			{
				// Columns are read by a running index, so their order must match the result of
				// aa_get_msg.
				int i = 1;
				long nr = rs.getLong(i++);
				int queue = rs.getInt(i++);
				int state = rs.getInt(i++);
				String entity_id = rs.getString(i++);
				int msg_type = rs.getInt(i++);
				int ext_msg_type = rs.getInt(i++);
				DateTime last_updated = new DateTime(rs.getTimestamp(i++));
				int retry_count = rs.getInt(i++);
				// the data is in the short column, or else in the long one
				byte[] data = rs.getBytes(i++);
				// The long column is read only when the short one is NULL.
				if (rs.wasNull())
				{
					data = rs.getBytes(i++);
				}
				message_data = new ActiveActiveMessageData(nr, queue, state, entity_id, msg_type, ext_msg_type,
					last_updated, retry_count, data);
			}
			// Committed even when no row came back.
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		// Thrown only after cleanup, so the connection is released either way.
		if (message_data == null)
		{
			throw new XExtractActiveActiveMessageNotFound(message_nr, queue_id);
		}
		return message_data;
	}
}
