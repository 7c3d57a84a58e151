package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.Mutex;

/**
 * The partitions of the transaction tables. With "belvidor.tranmgr.tran_partitions" set to N
 * (greater than 1), transaction N is kept in partition (tran_nr mod N) + 1, whose stored
 * procedures carry the partition number as suffix ("tm_tran_insert_2"); without it there is one
 * table and the procedures have no suffix.
 */
class TranViewPartitionTableInfo
{
	private final int nr_partitions;
	/** Held shared while a statement uses the partition list, exclusively while the list changes. */
	private final Mutex partition_list_mutex = new Mutex();

	TranViewPartitionTableInfo()
	{
		this.nr_partitions = SystemProperties.getAsInt("belvidor.tranmgr.tran_partitions", 0);
	}

	/** The name of the stored procedure for the partition that holds the transaction. */
	String appendPartitionNrForIdentity(long tran_nr, String proc_name)
	{
		// An unset value (0) or 1 means one unpartitioned table, and procedure names without
		// suffix.
		if (nr_partitions <= 1)
		{
			return proc_name;
		}
		// Example: with 4 partitions, transaction 10 uses tm_tran_insert_3 (10 mod 4 = 2, plus 1).
		// Math.abs keeps a negative number within 1..N.
		return proc_name + "_" + (Math.abs(tran_nr % nr_partitions) + 1);
	}

	/** The table that new transaction legs are written to. */
	String getCurrentTranLegsPartition()
	{
		return "tm_tran_legs";
	}

	/** The next transaction number, from the database's sequence. */
	long getNextTranNr() throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call tm_tran_get_next_tran_nr(?)}");
			stmt.registerOutParameter(1, Types.BIGINT);
			stmt.execute();
			long tran_nr = stmt.getLong(1);
			JdbcManager.commit(cn, stmt);
			return tran_nr;
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	Mutex getPartitionListMutex()
	{
		return partition_list_mutex;
	}

	/** Ends the use of the partition list: waits until no statement uses it any more. */
	void deactivate()
	{
		// Taking the exclusive lock and releasing it at once only waits for the shared holders to
		// finish.
		partition_list_mutex.getExclusiveLock();
		partition_list_mutex.releaseExclusiveLock();
	}
}
