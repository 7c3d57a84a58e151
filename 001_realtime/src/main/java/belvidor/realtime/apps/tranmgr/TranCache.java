package belvidor.realtime.apps.tranmgr;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;

/**
 * The transactions of the Transaction Manager: the transactions in flight are held in memory, by number
 * and by source node key, in front of the database (TranDb), which holds all of them. A transaction leaves
 * the memory when it ends (state 99 or above).
 */
class TranCache
{
	private TranDb				tran_db = null;
	private Hashtable<Long, Tran>	by_tran_nr = new Hashtable<Long, Tran> ();
	private Hashtable<String, Tran>	by_source_key = new Hashtable<String, Tran> ();

	/**
	 * Starts the cache, taking over the transactions in flight of the cache it replaces (null for none).
	 */
	void activate (TranCache old_cache) throws Exception
	{
		tran_db = new TranDb ();
		if (old_cache != null)
		{
			// Entries are copied by reference, so both caches now hold the same Tran objects.
			// Clearing the old cache's maps later does not drop them here.
			by_tran_nr.putAll (old_cache.by_tran_nr);
			by_source_key.putAll (old_cache.by_source_key);
		}
	}

	void close ()
	{
		// Only the maps are emptied. The database still holds every transaction, so a later lookup
		// can read it back.
		by_tran_nr.clear ();
		by_source_key.clear ();
	}

	private static String sourceKey (String source_node_name, String source_node_key)
	{
		// Example: node "ATM1" with key "000123" gives "ATM1|000123".
		return source_node_name + "|" + source_node_key;
	}

	/**
	 * Creates the transaction of a request of a node: its source node key is private field 2.
	 * 
	 * @throws XTmDuplicateTran if the node has a transaction with that key already
	 */
	Tran createNewTran (Node node, TranmgrMsg msg) throws Exception
	{
		Tran tran = createNewTran (node.getNodeName (), msg.getPrivField (2), null);
		tran.msg = msg;
		if (node instanceof SourceNode)
		{
			tran.mem.source_node = (SourceNode) node;
		}
		return tran;
	}

	/**
	 * Creates a transaction with a new transaction number for the source node key.
	 * 
	 * @throws XTmDuplicateTran if the source node has a transaction with the key already
	 */
	Tran createNewTran (String source_node_name, String source_node_key, Integer participant_id) throws Exception
	{
		Tran tran = new Tran ();
		tran.db.source_node = source_node_name;
		tran.db.source_node_key = source_node_key;
		tran.mem.participant_id = participant_id;
		// A transaction without a source key is never a duplicate, and it is not indexed by source
		// key either.
		if (source_node_key != null && exists (source_node_name, source_node_key))
		{
			throw new XTmDuplicateTran (tran);
		}
		// The number is taken only after the duplicate check, so a rejected request uses no
		// number.
		tran.db.tran_nr = tran_db.getNextTranNr ();
		// The transaction is returned locked, and the caller holds it exclusively until its event
		// is done.
		tran.lock ();
		return tran;
	}

	private boolean exists (String source_node_name, String source_node_key) throws Exception
	{
		// Memory is checked first. The database is asked only when the transaction is not in
		// flight here.
		if (by_source_key.containsKey (sourceKey (source_node_name, source_node_key)))
		{
			return true;
		}
		try
		{
			tran_db.getWithSourceNodeKey (source_node_name, source_node_key);
			return true;
		}
		catch (XTmTranNotFound e)
		{
			return false;
		}
	}

	/**
	 * @throws XTmTranNotFound if the source node has no transaction with the key
	 */
	Tran getWithSourceNodeKey (String source_node_name, String source_node_key) throws Exception
	{
		return getWithSourceNodeKey (source_node_name, source_node_key, null, true);
	}

	/**
	 * @param tran_reference_string the reference of the transaction, or null; see TranDb
	 * @throws XTmTranNotFound if the source node has no such transaction
	 */
	Tran getWithSourceNodeKey (String source_node_name, String source_node_key, String tran_reference_string,
		boolean should_prioritize_tran_references) throws Exception
	{
		// A lookup by reference always goes to the database, because memory is keyed only by node
		// and key.
		Tran tran = (tran_reference_string == null) ? by_source_key.get (sourceKey (source_node_name, source_node_key)) : null;
		if (tran != null)
		{
			tran.lock ();
			return tran;
		}
		return cached (tran_db.getWithSourceNodeKey (source_node_name, source_node_key, tran_reference_string,
			should_prioritize_tran_references));
	}

	/**
	 * @return the source node key of the transaction that the lookup finds, or null if there is none
	 */
	String getOriginalTranSourceSwitchKey (String source_node_name, String source_node_key, String tran_reference_string,
		boolean should_prioritize_tran_references) throws Exception
	{
		try
		{
			return getWithSourceNodeKey (source_node_name, source_node_key, tran_reference_string,
				should_prioritize_tran_references).db.source_node_key;
		}
		catch (XTmTranNotFound e)
		{
			return null;
		}
	}

	/**
	 * @param tran_nr the transaction number (the sink node key)
	 * @throws XTmTranNotFound if there is no transaction with the number
	 */
	Tran getWithSinkNodeKey (String tran_nr) throws Exception
	{
		// The key is trimmed because it may carry padding: " 42" is number 42. A non-numeric key
		// throws NumberFormatException.
		return getWithTranNr (Long.parseLong (tran_nr.trim ()));
	}

	Tran getWithTranNr (long tran_nr) throws Exception
	{
		Tran tran = by_tran_nr.get (Long.valueOf (tran_nr));
		if (tran != null)
		{
			tran.lock ();
			return tran;
		}
		return cached (tran_db.getWithSinkNodeKey (tran_nr));
	}

	/**
	 * A transaction read from the database is the one in memory when it is still in flight there.
	 * The calling processor thread holds it exclusively until its event is done.
	 */
	private Tran cached (Tran tran)
	{
		// The in-memory instance replaces the one just read, so all threads share one object, and
		// one lock, per transaction in flight.
		Tran in_memory = by_tran_nr.get (Long.valueOf (tran.db.tran_nr));
		Tran cached = (in_memory != null) ? in_memory : tran;
		cached.lock ();
		return cached;
	}

	/**
	 * Writes a new transaction to the database (a transaction written before is updated) and holds it in
	 * memory while it is in flight.
	 */
	void insert (Tran tran) throws Exception
	{
		// insert and update each hand over to the other at most once. hasBeenInserted decides, and
		// neither changes it before handing over.
		if (tran.hasBeenInserted ())
		{
			update (tran);
			return;
		}
		tran_db.insert (tran);
		tran.markAsInserted ();
		track (tran);
	}

	/**
	 * Writes the transaction to the database (inserting it if it was not written yet).
	 */
	void update (Tran tran) throws Exception
	{
		if (!tran.hasBeenInserted ())
		{
			insert (tran);
			return;
		}
		tran_db.update (tran);
		track (tran);
	}

	private void track (Tran tran)
	{
		Long tran_nr = Long.valueOf (tran.db.tran_nr);
		String source_key = sourceKey (tran.db.source_node, tran.db.source_node_key);
		// State 99 and above ends the transaction, so it leaves both maps and stays only in the
		// database.
		if (tran.db.state >= Tran.State._099_END)
		{
			by_tran_nr.remove (tran_nr);
			by_source_key.remove (source_key);
		}
		else
		{
			by_tran_nr.put (tran_nr, tran);
			if (tran.db.source_node_key != null)
			{
				by_source_key.put (source_key, tran);
			}
		}
	}

	/**
	 * Aborts the transaction: it goes to the error state with the reason and the response codes (null
	 * keeps the codes it has) and the state it had, and is written to the database.
	 * 
	 * @param msg_type the message type of the message that was aborted
	 * @param rsp_msg_type the message type of the response that led to the abort, 0 if none
	 */
	void abort (Tran tran, int abort_reason, String rsp_code, String ext_rsp_code, int msg_type, int rsp_msg_type) throws Exception
	{
		// The state is saved before it is overwritten, because resubmit restores it.
		tran.db.abort_state = tran.db.state;
		tran.db.state = Tran.State._100_ERROR;
		tran.db.abort_reason = abort_reason;
		tran.db.abort_time = new Timestamp (System.currentTimeMillis ());
		if (rsp_code != null)
		{
			tran.db.abort_rsp_code = rsp_code;
		}
		if (ext_rsp_code != null)
		{
			tran.db.extended_response_code_abort = ext_rsp_code;
		}
		// A response type of 0 leaves the sink trace as it is.
		if (rsp_msg_type != 0)
		{
			tran.setTraceMsgTypeSink (rsp_msg_type);
		}
		update (tran);
	}

	/**
	 * Aborts the notification of the control node of the transaction and writes the transaction.
	 */
	void abortNotificationTran (String control_node_name, Tran tran, int abort_reason, String rsp_code, String ext_rsp_code)
		throws Exception
	{
		tran.abortNotificationTran (control_node_name, abort_reason, rsp_code, ext_rsp_code);
		update (tran);
	}

	/**
	 * Sends an aborted transaction again: one that the sink node did not answer or the operator aborted.
	 * The aborted transaction is marked resubmitted, and the transaction goes back to the store-and-forward
	 * queue of its sink node under a new transaction number, in the state it was aborted in.
	 * 
	 * @return whether the transaction was resubmitted
	 */
	boolean resubmit (Tran tran) throws Exception
	{
		int reason = tran.db.abort_reason;
		if (tran.db.state != Tran.State._100_ERROR
			|| (reason != Tran.AbortReason.ABORTED_BY_OPERATOR && reason != Tran.AbortReason.SFWD_UNDELIVERABLE
				&& reason != Tran.AbortReason.SFWD_UNDELIVERABLE_NO_REV))
		{
			return false;
		}
		SinkNode sink_node = (tran.mem.sink_node != null) ? tran.mem.sink_node
			: (tran.db.sink_node == null ? null : Config.sink_node_mgr.get (tran.db.sink_node));
		if (sink_node == null)
		{
			return false;
		}
		// The transaction is written under its old number first, so the aborted row stays marked
		// resubmitted and leaves memory.
		tran.db.state = Tran.State._101_RESUBMITTED;
		update (tran);

		// From here the same object is a new transaction. Its abort fields are reset, with -1 for
		// no reason.
		tran.db.tran_nr = tran_db.getNextTranNr ();
		tran.db.state = tran.db.abort_state;
		tran.db.abort_time = null;
		tran.db.abort_reason = -1;
		tran.db.abort_rsp_code = null;
		tran.db.extended_response_code_abort = null;
		// tran_db.insert is called directly, because insert(tran) would update: the object is
		// already marked inserted.
		tran_db.insert (tran);
		// The transaction is now tracked under its new number, in the state it was aborted in.
		track (tran);
		tran.mem.sink_node = sink_node;
		tran.mem.sfwd_queue = sink_node.getStoreAndForwardQueue ();
		tran.mem.sfwd_queue.append (tran);
		return true;
	}

	/**
	 * Sends the aborted notification of the control node again.
	 * 
	 * @return whether the notification was aborted and is now queued again
	 */
	boolean resubmitNotificationTran (String control_node_name, Tran tran) throws Exception
	{
		NotificationTran notification = tran.getNotificationTran (control_node_name);
		StoreAndForwardQueue queue = tran.getControlNodeStoreAndForwardQueue (control_node_name);
		// Only an aborted notification (abort time set) that has a queue is sent again.
		if (notification == null || notification.getAbortTime () == null || queue == null)
		{
			return false;
		}
		notification.setState (Tran.State._097_WF_NOTIFICATION_RSP);
		notification.setResubmitTime (new Timestamp (System.currentTimeMillis ()));
		update (tran);
		queue.append (tran);
		return true;
	}

	/**
	 * Writes the transactions in flight to a file in the working directory.
	 * 
	 * @return the path of the file, null if it could not be written (the error is recorded)
	 */
	String dump ()
	{
		// The time in milliseconds keeps the files of successive dumps apart.
		File file = new File ("tran_cache_dump_" + System.currentTimeMillis () + ".txt");
		// A copy is taken, so the file is written from a snapshot rather than from the table while
		// processor threads change it.
		List<Tran> trans = new ArrayList<Tran> (by_tran_nr.values ());
		try (PrintWriter out = new PrintWriter (new FileWriter (file)))
		{
			out.println ("Transactions in flight: " + trans.size ());
			for (Tran tran : trans)
			{
				out.println (tran);
			}
		}
		catch (IOException e)
		{
			EventRecorder.recordEvent (e);
			return null;
		}
		return file.getAbsolutePath ();
	}
}
