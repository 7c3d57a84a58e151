package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.stream.Collectors;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ControlNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortAdviceDeliveryLimitExceeded;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortDeclinedTranBeingReversed;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrAbortNotificationDeliveryLimitExceeded;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrBrokenSAFQNotificationsDetected;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCouldNotAbortNotification;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCouldNotAbortTran;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeadSafqDetected;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrErrorLoadingTran;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrErrorLockingTran;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrNotificationAbortedException;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrNotificationTranAborted;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTranAborted;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrTranAbortedException;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.StatementResultSetIterator;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.SnapshotIterator;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
*	Supports the functionality provided by "Store-And-Forward" message 
*	processing queues.
*/  
class StoreAndForwardQueue
{
	//	----------------------------------------------------------------------
	//	Constants and Member Variables
	// --------------------------------------------------------------------

	/** The node this queue belongs to. */
	private Node						node						= null;

	/**	The maximum permissible number of messages that may be dispatched at 
	 * the same time.
	 */
	private int							max_inflight_advices 		= 0; 
	
	/** The number of messages for which send clearance has been granted. */
	private int							num_clearances_granted		= 0;
	
	/** Name of the flow node for the store-and-forward queue. */
	private String						node_name					= null;
	
	/** Reconciliation granularity for the flow node. */
	private int 						node_recon_granularity;
	
	/** The number of messages in the store-and-forward queue. */
	private int							current_size				= 0;
	
	/** The last size reported... used to determine size differential when the size changes. */
	private int							last_reported_size			= 0;
	
	/** Indicates whether all pending messages for the queue are held in memory. */
	private boolean						loaded_all_pending_advices	= false;
	
	/** Specifies whether the queue has been closed. */
	private boolean						closed						= false;
	
	/** Specifies whether the queue has been stopped. */
	private boolean						stopped						= true;

	/** Specifies the number of locks active to prevent a queue stop. */
	private int							prevent_safq_stop				= 0;

	/** Specifies the number of threads waiting for the locks preventing a queue stop to be lowered. */
	private int							waiting_for_prevent_safq_stop_to_be_lowered		= 0;

	/** The tran_nr and Tran that are currently in the process of being completed. */
	private Hashtable					trans_in_flight				= new Hashtable();
	
	/** Indicates whether tran numbers are currently being loaded from the database. */
	private boolean						load_from_db_lock			= false;

	/** The FETCH_SIZE_PROPERTY is a System property used to determine the number of 
	 * trans_nrs that will be bought into memory when either the system is starting up 
	 * or when the in memory "tran_numbers" falls below the refresh size.
	 */
	private static final String	FETCH_SIZE_PROPERTY 		= "belvidor.tranmgr.safq.fetch_size";
	
	/** This property is used to determine the number of trans_nr that will triger 
	 * another query to the database to refresh the in memory "tran_numbers". 
	 */
	private static final String	REFRESH_SIZE_PROPERTY 		= "belvidor.tranmgr.safq.refresh_size";
	
	private static int			DEFAULT_FETCH_SIZE			= 10000;
	private static int			DEFAULT_REFRESH_SIZE		= 1000;
	private static int			broken_control_node_fetch_size = 100;
	
	/** Holds the number of transactions per node that will be buffered from the database. */
	private static int			fetch_size					= Integer.getInteger(FETCH_SIZE_PROPERTY, DEFAULT_FETCH_SIZE);
	
	/** Holds the number of transactions per node before refreshing the cache with database rows. */
	private static int			refresh_size				= Integer.getInteger(REFRESH_SIZE_PROPERTY, DEFAULT_REFRESH_SIZE);

	/** In memory list of tran_numbers that are pending for a particular node. */
	private TranQueue					tran_numbers				= new TranQueue();
	
	/** Indicates that the queue has not yet been started. */
	private boolean						start_pending				= true;

	/**	Indicates whether an "activate" request is on the application queue. */
	private boolean						activate_request_on_queue	= false;
	
	/**	The time of the last store-and-forward Activate request. */
	private long						time_check					= 0;
	
	/**	Timer for SAFQ activate requests. */
	private Timer						safq_activate_timer;
	
	/** Random Number Generator. */
	private Random					random						= new Random(System.currentTimeMillis());

	/** The dead-man switch used by this queue. */
	private TranActivityDeadManSwitch tran_activity_dead_man_switch = null;

	/** Shared governor for all store-and-forward queues. */
	private static StoreAndForwardQueueGovernor	governor = null;

	/** AppQueue		*/
	private Queue					app_queue					= null;

	/**
	*	Returns the single-instance SAF-queue governor.
	*	@return	The single-instance SAFQ governor.
	*/
	private synchronized StoreAndForwardQueueGovernor getSAFQGovernorInstance()
	{
		if (governor == null)
			governor = new StoreAndForwardQueueGovernor();

		return governor;
	}

	/**	
	 * Returns the number of transactions in flight.
	 */
	public int getNrTransInFlight()
	{
		return trans_in_flight.size();
	}

	/**	
	 * Returns the size of the in-memory queue.
	 */
	public int getTranMapsSize()
	{
		return tran_numbers.tran_maps.size();
	}


	/**	
	 * Returns the number of reservation keys held by the in-memory queue.
	 */
	public int getTranReservationKeysSize()
	{
		return tran_numbers.tran_reservation_keys.size();
	}

	/**	
	 * Returns the number of messages in the store-and-forward queue.
	 */
	public int getCurrentSize()
	{
		return this.current_size;
	}

	/**	
	 * Returns whether a reservation exists for the transaction's slot key.
	 */
	public boolean isTranReserved(Tran tran)
	{
		return this.tran_numbers.alreadyReserved(tran);
	}

	/**	
	 * Returns whether a send slot is allocated for the transaction's slot key.
	 */
	public boolean hasTerminalSlot(Tran tran)
	{
		String key = this.tran_numbers.getSlotReservationKey(tran.db.card_acceptor_term_id, tran.db.card_acceptor_id_code,tran.db.sink_node_acquiring_inst);
		return this.tran_numbers.hasTerminalSlot(key);
	}

	/**	
	 * Returns the tran_nr holding the send slot for the transaction's slot key.
	 */
	public Long getTranNrInFlightForTerminalSlot(Tran tran)
	{
		String key = this.tran_numbers.getSlotReservationKey(tran.db.card_acceptor_term_id, tran.db.card_acceptor_id_code,tran.db.sink_node_acquiring_inst);
		return tran_numbers.allocated_send_slots.get(key);
	}

	/**	
	 * Returns the number of allocated send slots.
	 */
	public int getAllocatedSendSlotsSize()
	{
		return tran_numbers.allocated_send_slots.size();
	}

	//	----------------------------------------------------------------------
	//	Public Methods
	// --------------------------------------------------------------------

	/**
	*	Construct the StoreAndForwardQueue object for "node".
	*
	*	@param	node					The node for which the store-and-forward
	*									queue is being created
	*	@param	max_inflight_advices	The number of messages that may be 
	*									in flight at the same time
	*	@param	app_queue				The Application Queue on which queue
	*									events are placed
	*
	*	@throws	Exception				If a checked exception is thrown
	*/
	public StoreAndForwardQueue(Node node,int max_inflight_advices,Queue app_queue)
		throws Exception
	{
		this.app_queue = Parameters.requireNonNull(app_queue,"app_queue");
		this.node = Parameters.requireNonNull(node,"node");

		node_name = node.getNodeName();
		node_recon_granularity = node.getReconGranularity();
		this.max_inflight_advices = max_inflight_advices;
		tran_activity_dead_man_switch = new TranActivityDeadManSwitch(this,this.app_queue);
	}

	StoreAndForwardQueue()
	{
		
	}

	/**
	*	Append the transaction to the queue and, if possible, send it
	*	straight away.
	*
	*	@param	tran	The transaction to be queued
	*
	*	@throws	Exception	If a checked exception is thrown
	*/
	public void append(Tran tran)
		throws Exception
	{
		TranTerminalMap ttm = null;
		boolean	should_send_this_tran	= false;
		boolean	should_resume_queue		= false;
		boolean	should_append_tran_nr	= false;
		boolean reserved_terminal_sendlock = false;
		boolean processing_error				= true;
		boolean save_tran_success				= true;
		
		synchronized (this)
		{
			// Indicate (for later processing) that this transaction's tran_nr must be
			// inserted into the in-memory queue once it is saved: either it falls below
			// the highest tran_nr in memory, or all pending advices are held in memory.
			//
			if (!start_pending)
			{
				// A tran_nr lower than the last one held in memory falls inside the loaded range.
				// It must therefore be inserted, or it would be skipped until the next load from
				// the database.
				if (tran_numbers.size() > 0 && tran.db.tran_nr < tran_numbers.lastElement().tran_nr)
				{
					should_append_tran_nr = true;
				}
				else if (tran_numbers.withinMemoryCacheLimit() && loaded_all_pending_advices)
				{
					should_append_tran_nr = true;
				}
				else
				{
					// This tran_nr lies beyond the loaded range, so memory no longer holds every
					// pending advice and a later refresh has to fetch it.
					loaded_all_pending_advices = false;
				}
			}

			incrementCount();
			if (!isStopped())
			{
				// If all pending advices are held in memory, attempt to send this
				// transaction straight away.
				//
				if (loaded_all_pending_advices)
				{
					boolean proceed_with_send_checks = true;
					
					// Cutoff reconciliation
					if (node_recon_granularity == 3)
					{
						// If cutover blocking by reconciliation advices is set, do not send.
						//
						if (tran_numbers.blockedByCutover(tran.db.tran_nr))
						{
							proceed_with_send_checks = false;
						}
						// A reconciliation advice is only sent when nothing else is
						// in the queue or in flight.
						else if (isReconciliationAdvice(tran.db.msg_type))
						{
							// current_size already includes this transaction, because
							// incrementCount ran above; a size of 1 therefore means it is the only
							// one queued.
							if (current_size > 1 || trans_in_flight.size() > 0)
							{
								proceed_with_send_checks = false;
							}
						}
					}
					
					// If queued transactions already hold this slot key, sending now would
					// overtake them. The transaction is saved instead so that per-key order is
					// kept.
					if (proceed_with_send_checks && !tran_numbers.alreadyReserved(tran))
					{
						// If the reservation is successful, then consider sending.
						//
						if (tran_numbers.reserveTerminalSlot(tran))
						{
							reserved_terminal_sendlock = true;
							if (obtainClearanceToSend())
							{
								should_send_this_tran = true;
							}
						}
					}
				}
			}
			else
			{
				// A stopped queue of a batch upload draft capture node is resumed
				// when a reconciliation advice (0520) arrives.
				//
				if (tran.db.msg_type == 1312 && isBatchUploadDraftCaptureNode())
				{
					should_resume_queue = true;
					should_send_this_tran = false;
				}
			}

			// Make sure queue is not stopped while we're doing complex stuff in the code following...
			//
			raisePreventSAFQStop();
			processing_error	= true;
			save_tran_success	= true;
		}

		// There are two try blocks. The inner finally undoes the size increment when saving fails,
		// and the outer finally always lowers the stop lock, even if the inner cleanup throws.
		try
		{
		try
		{
			if (should_send_this_tran)
			{
				boolean tran_started = startTran(tran,true,true,true);
				
				//	If starting the transaction failed then begin processing the 
				// existing queue all over again.
				if (!tran_started)
				{
					// The clearance and the slot were obtained together above, so both are given
					// back before the pending queue is reprocessed.
					releaseClearanceToSend();
					tran_numbers.releaseTerminalSlot(tran);
					recoverFromError();
				}
			}
			else
			{
				if (reserved_terminal_sendlock)
				{
					// The slot was reserved but no clearance was granted, so only the slot is
					// freed before the transaction is saved for later.
					tran_numbers.releaseTerminalSlot(tran);
				}
					
				// No slot in which to send this transaction, so save it.
				//
				save_tran_success = updateTranInDB(tran);
				if (save_tran_success && should_append_tran_nr)
				{
					synchronized (this)
					{
						ttm = new TranTerminalMap(	tran.db.tran_nr, 
										tran.db.card_acceptor_term_id, 
										tran.db.card_acceptor_id_code, 
										tran.db.sink_node_acquiring_inst,
										tran.db.msg_type,
										tran.db.state);

						// Keeps the in-memory queue in ascending tran_nr order, which the range
						// and cutover checks depend on.
						int index = getTranIndex(ttm);
						
						tran_numbers.insertElementAt(ttm,index);
						
						// Only request activation if there are no transactions in flight.
						//
						if (trans_in_flight.size() == 0 && tran_numbers.getNumReservedKeys() > 0)
						{
							appendStoreAndForwardActivateRequest();
						}
					}
				}
			}
			
			// If saving fails the count is rolled back. A transaction sent above is counted as
			// success even when startTran returned false.
			processing_error = !save_tran_success;
		}
		finally
		{
			if (processing_error)
			{
				//	We failed in any step of the update to the database so we need to decrement the in-memory counts.
				decrementCount();
			}
		}
		
		}
		finally
		{
			//	Do this before resuming the queue.
			//
			lowerPreventSAFQStop();
		}
		
		// Resuming happens after the stop lock is lowered, because resume waits for every stop
		// lock to drop and would otherwise wait on this thread's own lock.
		if (should_resume_queue)
		{
			this.resume();
		}
		
	}

	/**
	*	Retry a transaction which timed out.
	*	The transaction was not removed from the queue.
	*
	*	@param	tran	The transaction to be retried
	*
	*	@throws	Exception	If a checked exception is thrown
	*/
	public void retryTranOnTimeout(Tran tran)
		throws Exception
	{
		Tran tif				= null;
		boolean assertion_failure_occurred 		= false;

		synchronized(this)
		{
			// is tran being tracked in flight and does it match the tran currently "in flight"
			TranInFlightContainer tfc = (TranInFlightContainer)trans_in_flight.get(new Long(tran.db.tran_nr));
			if (tfc != null)
				tif = tfc.getTran();


			// A different Tran object under the same tran_nr means the in-flight bookkeeping is
			// inconsistent. The queue is stopped, which clears all in-flight state, and then
			// resumed so that everything is reloaded from the database.
			if ((tif == null) || (tif != tran))
			{
				String desc = "StoreAndForwardQueue.retryTranOnTimeout(tran_in_flight != tran):"+tran.db.tran_nr+", "+(tif == null ? 0 : tif.db.tran_nr)+","+node_name;
				reportAssertionFailure(tran,desc);
				tran.release();
				stop(); // stop immediately, and then retry.
				assertion_failure_occurred = true;
			}
		}
		if (assertion_failure_occurred)
		{
			this.resume();
			return;	// it will be retried...
		}

		//	We have concluded that we need to retry the transaction and that it is still in
		// flight
		synchronized (this)
		{
			raisePreventSAFQStop();
		}
		
		try
		{
			// The first-attempt flag is kept per control node for notifications and per advice
			// otherwise, so the message is built as an original or as a repeat to match.
			boolean first_delivery_attempt;

			if (tif.isControlNode(node_name))
				first_delivery_attempt = tif.isFirstControlNodeNotificationDeliveryAttempt(node_name);
			else
				first_delivery_attempt = tif.isFirstAdviceDeliveryAttempt();
			
			// new_tran_in_flight is false here so that the transmit count keeps growing across
			// retries and the transmit limit can take effect.
			boolean tran_started = startTran(tif,false,first_delivery_attempt,false);
			if (!tran_started)
			{
				//	If starting the transaction failed then
				// release the clearance to send this one, so recoverFromError can then try to resend all pending transactions.
				releaseClearanceToSend();
				tran_numbers.releaseTerminalSlot(tif);
				recoverFromError();
			}
		
		}
		finally
		{
			lowerPreventSAFQStop();
		}
	}

	/**
	*	The response for the transaction has been processed, so the transaction
	*	can be removed from the queue.
	*	Send the next message.
	*
	*	@param	tran	The transaction with processed response
	*	
	*	@throws	Exception	If a checked exception is thrown
	*/
	public void responseProcessed(Tran tran)
		throws Exception
	{
		Tran tif					= null;
		boolean assertion_failure_occurred 		= false;
		
		synchronized(this)
		{
			if (!trans_in_flight.containsKey(new Long(tran.db.tran_nr)))
			{
				// Before the first start the in-memory queue is empty, so there is nothing to
				// remove from it.
				if (!start_pending)
				{
					boolean tran_processing_complete_for_this_safq = false;

					if (tran.isControlNode(this.node_name))
						tran_processing_complete_for_this_safq = true;
					else
						tran_processing_complete_for_this_safq = (!Tran.State.isSfwdState(tran.db.state));
					
					//	If the transaction no longer needs this queue, remove its
					// tran_nr from the in memory queue.
					//
					if (tran_processing_complete_for_this_safq)
					{
						// This is a linear search, because the transaction may sit anywhere in the
						// queue.
						int offset = tran_numbers.getTranNrIndex(tran.db.tran_nr);
						if (offset > -1)
						{
							tran_numbers.removeElementAt(offset);
							decrementCount();
						}
						
						tran_numbers.clearBlockingCutoverIfMatches(tran.db.tran_nr);
					}
				}

				// A response for a transaction that is not in flight on this queue is only
				// persisted. No clearance or slot is released, because none is held here.
				updateTranInDB(tran);
				return;
			}

			TranInFlightContainer tfc = (TranInFlightContainer)trans_in_flight.get(new Long(tran.db.tran_nr));
			tif = tfc.getTran();
			if (tif != tran)
			{
				String desc = "StoreAndForwardQueue.responseProcessed(tran_in_flight != tran):"+tran.db.tran_nr+", "+(tif == null ? 0 : tif.db.tran_nr)+","+node_name;
				reportAssertionFailure(tran, desc);
				tran.release();
				stop(); // stop immediately, and then retry.
				assertion_failure_occurred = true;
			}
		}
		if (assertion_failure_occurred)
		{
			this.resume();
			return;
		}
		
		//	Prevent the queue from being stopped while the response is handled.
		//
		synchronized (this)
		{
			raisePreventSAFQStop();
		}
		
		try
		{
			node.notifyResponseReceived(tran);
			getSAFQGovernorInstance().notifyResponseReceived(tran);
			
			if (tran.isControlNode(node_name))
			{
				removeTranAndSendNextTran(tran);
			} 
			else
			{
				// States below 97 are still store-and-forward states, so the same transaction is
				// sent again under its new state while keeping its clearance and slot.
				if (tran.db.state < 97)
				{
					//	The transaction still needs to be sent in its new state.
					resendTranWithNewState(tran);
				}
				else if (tran.db.state == 97)
				{
					//	Check if any control notifications should be sent
					// before deleting the transaction from the queue.
					//
					if (tran.hasUnsentControlNodeNotifications())
					{
						boolean should_append_activate_request = false;
						
						synchronized (this)
						{
							removeTransaction(tran);
							releaseClearanceToSend();
							tran_numbers.releaseTerminalSlot(tran);
							int num_slots_used 		= trans_in_flight.size();
							int required_slots 			= tran_numbers.getNumReservedKeys();
							// Refilling is considered only while at most half of the send capacity
							// is in use. For example, with 10 allowed and 5 in flight, 100*5/10 =
							// 50 passes the check. A max_inflight_advices of 0 would divide by
							// zero here.
							if (required_slots > 0 && 100*num_slots_used / max_inflight_advices <= 50)
							{
								// If I have more reserved keys than slots to send advices, then I must try to refill.
								// Or if I've got unsent keys and no pending transactions to fill this, I should see if I should refresh the fetch.
								if (	required_slots >= (int)(num_slots_used*1.5) || 
										(num_slots_used == 0 && 
											!loaded_all_pending_advices && 
											tran_numbers.shouldRefresh())
									)
								{
									should_append_activate_request = true;
								}
							}
						}

						if (should_append_activate_request)
						{
							// isEmpty is synchronized, so it is called before the activate request
							// and outside the block above.
							boolean safq_has_pending_trans = ! this.isEmpty();
							appendStoreAndForwardActivateRequest(safq_has_pending_trans);
						}
						
						// The transaction has been removed from this queue, but it is still saved
						// so that the pending control node notifications stay recorded.
						updateTranInDB(tran);
					}
					else
					{
						//	no notifications for this tran remain
						// Remove tran from queue, and  send next tran
						//
						removeTranAndSendNextTran(tran);
					}
				}
				else
				{
					removeTranAndSendNextTran(tran);
				}
			}
		}
		finally
		{
			lowerPreventSAFQStop();
		}
	}

	/**
	 * Start processing the Store and Forward Queue.
	 * 
	 * @throws Exception Catchall thrown passed through from other internal standard methods.
	 */
	public void resume()
		throws Exception
	{
		synchronized (this)
		{
			// Starting waits until no operation holds a stop lock, the same wait that stop() uses.
			waitForPreventSAFQStopToBeLowered();
			
			if (closed)
			{
				return;
			}
		
			// The size is reloaded from the database on every resume, which also sets
			// loaded_all_pending_advices against the in-memory queue.
			refreshPerformanceCounters();
			
			if (!stopped)	//	start processing tran only if stopped
			{
				return;
			}
			//	check if this node supports the functionality for this queue to be started
			if(!canResume())
			{
				return;
			}
			stopped 			= false;
			// From here on, append and responseProcessed maintain the in-memory queue directly.
			start_pending 	= false;
			
			if (isEmpty())
			{
				return;
			}
			
			// Prevent the queue from being stopped while pending transactions are processed.
			//
			raisePreventSAFQStop();
		}

		try
		{
			processPendingTrans();
		}
		finally
		{
			lowerPreventSAFQStop();
		}
	}
	
	/**
	*	Determine whether the transaction is in flight.
	*
	*	@param	tran	The transaction to check.
	*/
	public synchronized boolean isTranInFlight(Tran tran)
	{
		return (trans_in_flight.containsKey(new Long(tran.db.tran_nr)));
	}
	
	/**
	*	Reset the transmit count of the transaction in flight
	*
	*	@param	tran	The transaction to reset.
	*/
	public synchronized void resetTransmitCount(Tran tran)
	{
		TranInFlightContainer tfc = (TranInFlightContainer)trans_in_flight.get(new Long(tran.db.tran_nr));
		if (tfc != null)
			tfc.resetTransmitCount();
	}
	
	/**
	*	Return true if the store-and-forward queue is empty.
	*
	*	@return	true if the queue is empty, otherwise false.
	*/
	public synchronized boolean isEmpty()
	{
		// This is the count of pending messages known to the database and memory, not the size of
		// the in-memory list. It can be greater than zero while that list is empty.
		return (current_size < 1);
	}

	/**
	*	Return tran_nr of the message at the top of the store-and-forward queue.
	*
	*	@return	The tran_nr of the message at the top of the in-memory queue,
	*			or null if it is empty.
	*/
	public Long getFirstItem()
	{
		// This read is not synchronized on the queue, but TranQueue methods are synchronized on
		// the TranQueue.
		if (tran_numbers.size() > 0)
			return tran_numbers.firstElement().tran_nr;
		return null;
	}

	/**
	*	Return the store-and-forward queue's node instance
	*
	*	@return	The node instance of this queue
	*
	*/
	public synchronized Node getNode()
	{
		return node;
	}

	/**
	*	Return the store-and-forward queue's node name
	*
	*	@return	The node name of this queue
	*
	*/
	public String getNodeName()
	{
		return node_name;
	}
	
	/**
	 * Returns the advice timeout period of the node.
	 */
	public int getTimeoutPeriodAdvice()
	{
		return this.getNode().getTimeoutPeriodAdvice();
	}

	/**
	* Returns details of the current SAFQ state, 
	* which can be used in error logging.
	*/
	public synchronized String getStatus() throws Exception
	{
		return getStatus(true);
	}

	/**
	* Returns details of the current SAFQ state, 
	* which can be used in error logging.
	*/
	public synchronized String getStatus(boolean include_dead_man_switch_status) throws Exception
	{
		try
		{
			String rsp = "size: " + this.current_size + ", " ; 
			rsp = rsp + "stopped: " + this.stopped + ", " ; 
			rsp = rsp + "next tran in the queue: " + ((this.getFirstItem()== null) ? "None" : this.getFirstItem()) + ", " ; 
			rsp = rsp + this.trans_in_flight.size() + " trans in flight, ";
			rsp = rsp + "in-memory SAFQ size: " + this.tran_numbers.size() + ", ";
			rsp = rsp + "number of allocated reservation keys: " + this.getTranReservationKeysSize() + ", ";
			rsp = rsp + "number of allocated send slots: " + this.getAllocatedSendSlotsSize()+", ";
			rsp = rsp + "loaded all pending advices from database: " + this.loaded_all_pending_advices + ", ";
			rsp = rsp + "activate request on queue: " + this.activate_request_on_queue + ", ";
			// A time_check of 0 means no activate request has been appended yet.
			rsp = rsp + "time since last activate request enqueued: " + ((this.time_check<=0) ? "<No event yet enqueued>" : (System.currentTimeMillis() - this.time_check)) + " ms";

			// The dead-man switch passes false, because including its status would call back into
			// it while its takeRecoveryAction is building the event.
			if (include_dead_man_switch_status)
				rsp = rsp + ", "+ tran_activity_dead_man_switch.getStatus();
			
			// Include all transactions in flight
			//
			int count = 0;
			for (Enumeration e = trans_in_flight.elements();e.hasMoreElements();)
			{
				count++;
				TranInFlightContainer tfc = (TranInFlightContainer)e.nextElement();
				rsp = rsp + ", " + count + ". ";
				rsp = rsp + "[tran_nr=" + tfc.getTranNr();
				rsp = rsp + " transmit count=" + tfc.getTransmitCount();
				rsp = rsp + " in-flight count=" + tfc.getTran().mem.in_flight_counter+"]";
			}
				
			return rsp;
		}
		catch (Throwable e)
		{
			reportException(e);
			return "error";
		}
	}


	/**
	*	Stop processing the store-and-forward queue.
	*/
	public synchronized void stop()
	{
		if (stopped)
			return;

		// The wait happens inside the monitor; wait() releases the monitor so that the lock
		// holders can lower their counts.
		waitForPreventSAFQStopToBeLowered();

		this.stopped = true;
		// Removing all elements also clears the reservation keys, the send slots and the cutover
		// block. Resuming rebuilds them from the database.
		this.tran_numbers.removeAllElements();
		// The clearances are zeroed together with the clear of trans_in_flight below, which keeps
		// the invariant that in-flight count is no greater than clearances.
		this.num_clearances_granted = 0; // set back to 0
		try
		{	
			//	Stop the timers for all transactions in flight.
			if (trans_in_flight.size() > 0)
			{
				for (Enumeration e = trans_in_flight.elements(); e.hasMoreElements(); ) 
				{
					TranInFlightContainer tfc = (TranInFlightContainer)e.nextElement();
					node.stopTimer(tfc.getTran());
					// Only the in-flight counter is decremented; the transactions are not released
					// here.
					tfc.getTran().decInFlightCounter();
				}

				trans_in_flight.clear();
			}
		}
		catch (Throwable e)
		{
			reportException(e);
		}
	}
	
	/**
	 * True if the queue has been stopped.
	 * 
	 * @return true if the queue is stopped, otherwise false.
	 */
	public synchronized boolean isStopped()
	{
		return stopped;
	}
	
	/**
	*	Close the queue: stop it, remove its size from the node's count
	*	and stop the dead-man switch.
	*/
	public synchronized void close()
	{
		if (this.closed)
			return;
		
		this.stop();

		// The node-level count is reduced by this queue's whole share before the share is zeroed.
		node.updateStoreAndForwardCount(- this.current_size);
		this.current_size = 0;

		tran_activity_dead_man_switch.stop();

		closed = true;
	}
	
	/**
	 * Return whether or not the queue has been closed.
	 * 
	 * @return true if the queue has been closed, otherwise false.
	 * */
	public synchronized boolean isClosed()
	{
		return closed;
	}

	/**
	*	Finalizer for this store-and-forward queue; closes the queue.
	*/
	protected void finalize()
	{
		try
		{
			// This is a last-resort cleanup. close() returns at once if the queue was already
			// closed.
			close();
			super.finalize();
		}
		catch (Throwable e)
		{
			reportException(e);
		}
	}

	/** Clean string representation of a the save and forward queue. */
	public String toString()
	{
		StringBuffer safq_details = new StringBuffer();
		safq_details.append("SAFQ (Node: ");
		safq_details.append(node_name);
		safq_details.append("; CurrentSize: ");
		safq_details.append(this.current_size);
		if (trans_in_flight.size() == 0)
		{
			safq_details.append("; Tran In Flight: No");
		}
		else
		{
			safq_details.append("; Tran In Flight: Yes");
			
			// A snapshot is taken because this method is not synchronized and trans_in_flight may
			// change meanwhile.
			SnapshotIterator e = new SnapshotIterator(trans_in_flight.values());
			while (e.hasNext())
			{
				TranInFlightContainer tfc = (TranInFlightContainer)e.next();
				Tran tif = tfc.getTran();
				safq_details.append("; Tran In Flight Msg Type: ");
				safq_details.append(Iso8583Post.MsgType.toString(tif.getTraceMsgTypeSink()));
				safq_details.append("; Tran In Flight Switch Key: ");
				safq_details.append(tif.getSinkNodeSwitchKey());
				safq_details.append("; Tran Transmit Count: ");
				safq_details.append(tfc.getTransmitCount());
			}
		}
		
		safq_details.append("; Closed: ");		
		safq_details.append(closed ? "Yes" : "No");
		safq_details.append("; Stopped: ");
		safq_details.append(stopped ? "Yes" : "No");
		safq_details.append("; Prevent SAFQ Stop: ");
		safq_details.append(prevent_safq_stop);
		safq_details.append("; Waiting for Prevent SAFQ Stop: ");
		safq_details.append(waiting_for_prevent_safq_stop_to_be_lowered);
		safq_details.append(")");
		
		return safq_details.toString();
	}
	
	//	----------------------------------------------------------------------
	//	Protected Methods
	// --------------------------------------------------------------------
	/**
	*	abort the transaction that is currently in flight.
	*	@param tran The transaction that is in flight.
	*
	*	@throws	Exception	If a checked exception is thrown
	*/
	synchronized void abortTranInFlight(Tran tran)
	throws Exception
	{
		abortTranInFlight(tran,true);
	}

	/**
	*	Abort a transaction that is in flight on this queue.
	*	@param tran The transaction that is in flight.
	*	@param release_tran Whether or not to release the tran when removing it
	*
	*	@throws	Exception	If a checked exception is thrown
	*/
	synchronized void abortTranInFlight(Tran tran, boolean release_tran)
	throws Exception
	{
		try
		{
			// The method is synchronized, so the wait in stop() cannot run in the middle of it,
			// but the lock still marks the work as protected.
			raisePreventSAFQStop();
			if (!isTranInFlight(tran))
			{
				return;
			}
			//	Stop the timer for the transaction.
			node.stopTimer(tran);

			releaseClearanceToSend();

			// Advices are aborted in the transaction cache. Control node notifications are aborted
			// either through the cache or on the Tran alone when the caller keeps the Tran.
			if (!tran.isControlNode(node_name))
			{
				Config.tran_cache.abort(	tran, 
									2, 
									"06", 
									null,
									0,
									0);
			}
			else
			{
				// Record for notification trans
				if (release_tran)
				{
					Config.tran_cache.abortNotificationTran(node_name,
									tran, 
									2, 
									"06", 
									null);
				}
				else
				{
					tran.abortNotificationTran(node_name,
									2, 
									"06", 
									null);
				}
			}

			tran_numbers.releaseTerminalSlot(tran);
			
			if (release_tran)
			{
				//	Remove transaction from in-flight list.
				//	and update queue details.
				removeTransaction(tran);
			}
			else
			{
				// This does the same bookkeeping as removeTransaction, without releasing the Tran.
				trans_in_flight.remove(new Long(tran.db.tran_nr));
				tran.decInFlightCounter();
				decrementCount();
			}

			// Items that are counted but not in flight are still waiting, so another activate
			// request is scheduled to send them.
			if ((current_size - trans_in_flight.size()) > 0)	
				appendStoreAndForwardActivateRequest();
		}
		finally
		{
			lowerPreventSAFQStop();
		}
	}

	/**
	*	Process pending transactions in response to an activate request.
	*	@throws	Exception	If a checked exception is thrown
	*/
	void reactivate()
	throws Exception
	{
		synchronized (this)
		{
			// The flag is cleared first, so that a new request can be appended even when this call
			// returns early.
			this.activate_request_on_queue = false;
			if (closed)
				return;
			
			if (this.stopped)
				return;
			
			// Protect against stop while processing.
			//
			raisePreventSAFQStop();
		}
		try
		{
			processPendingTrans();
		}
		finally
		{
			lowerPreventSAFQStop();
		}

	}

	/**
	*	Append an Activate request to the application queue to request that the 
	*	application wake up and send pending transactions to the node.
	*/
	synchronized void appendStoreAndForwardActivateRequest()
	{
		appendStoreAndForwardActivateRequest(false);
	}
	
	/**
	 * Appends a StoreAndRequestActivateRequest to the queue.
	 * 
	 * @param append_immediately Whether or not the activate request should be appended
	 * to the app queue straight away or delayed.
	 */
	synchronized void appendStoreAndForwardActivateRequest(boolean append_immediately)
	{
		// Requests are appended at most once per second, unless an immediate
		// append is asked for and no request is already on the queue. Otherwise
		// a timer is started to append the request later.
		//
		long now = System.currentTimeMillis();
		
		// An immediate append is honoured only when no request is pending on the queue. This way
		// at most one request sits on the application queue at a time.
		boolean should_append_immediately = (append_immediately && !this.activate_request_on_queue);
		
		if (!should_append_immediately)
		{
			// Appends are limited to one per second. A throttled request becomes a timer, unless
			// one is already pending.
			if (now - time_check < 1000)
			{
				if (!this.activate_request_on_queue)
				{
					this.startSAFQActivateTimer();
				}
				return;
			}
		}
		// time_check records the last actual append and drives both the throttle and the status
		// text.
		this.activate_request_on_queue	= true;
		this.time_check					= now;

		// Make sure we don't run a stray timer over the top...
		//
		this.stopSAFQActivateTimer();

		this.app_queue.append(new StoreAndForwardEvent(node, node.getStoreAndForwardQueue(), true));
	}

	/**
	 * Process the STORE AND FORWARD QUEUE START command.
	 * 
	 * @throws Exception An Exception is thrown if an unchecked exception occurs or
	 * if an error occurs resuming trans on the SAFQ.
	 */
	void processStartCommand()
		throws Exception
	{
		// Resetting the switch on a manual start stops it from firing recovery based on the
		// earlier idle period.
		tran_activity_dead_man_switch.reset();
		resume();
	} 
	
	/**
	 * Process the STORE AND FORWARD QUEUE STOP command by stopping the queue.
	 * 
	 * @throws Exception If a checked exception is thrown
	 */
	void processStopCommand()
		throws Exception
	{
		stop();
	} 

	//	----------------------------------------------------------------------
	//	Private Methods
	// --------------------------------------------------------------------

	/**
	* Start the SAFQ-activate request timer.
	*/
	private void startSAFQActivateTimer()
	{
		this.stopSAFQActivateTimer();

		//	Fire after a random period between 800 and 1200 ms.
		safq_activate_timer = new Timer(app_queue, 800+random.nextInt(400), this);
	}

	/**
	* Stop an SAFQ activate request timer.
	*/
	private void stopSAFQActivateTimer()
	{
		if (safq_activate_timer != null)
		{
			safq_activate_timer.stop();
			safq_activate_timer = null;
		}
	}

	/**
	*	After an error, attempt to process the pending transactions again.
	*/
	private void recoverFromError()
		throws Exception
	{
		processPendingTrans();
	}
	
	/**
	*	Sends the transaction again in its new state.
	*/
	private void resendTranWithNewState(Tran tran_in_flight)
		throws Exception
	{
		boolean tran_started = startTran(tran_in_flight,true,true,true);
		if (!tran_started)
		{
			//	If starting the transaction failed then
			// release the clearance to send this one, so recoverFromError can then try to resend all pending transactions.
			releaseClearanceToSend();
			tran_numbers.releaseTerminalSlot(tran_in_flight);
			recoverFromError();
		}
	}

	/**
	* Process 'completion' of a transaction. Remove the reservation to send.
	* Attempt to process the next pending tran.
	*/
	private void removeTranAndSendNextTran(Tran completed_tran)
		throws Exception
	{
		// The completed state is persisted before any in-memory slot or count is given back.
		updateTranInDB(completed_tran);

		synchronized (this)
		{
			// A completed reconciliation advice on a batch upload draft capture node may end the
			// batch. canResume queries the database, which waits for stop locks, so this thread's
			// own lock is lowered around the check and raised again afterwards.
			if (completed_tran.db.msg_type == 1312)
			{
				try
				{
					lowerPreventSAFQStop();
					if (!canResume())
					{
						//	The batch upload draft capture node may not continue,
						// so stop the queue.
						// 
						removeTransaction(completed_tran);
						releaseClearanceToSend();
						tran_numbers.releaseTerminalSlot(completed_tran);
						stop();
						return;
					}
				}
				finally
				{
					raisePreventSAFQStop();
				}
			}
			
			removeTransaction(completed_tran);

			releaseClearanceToSend();
			tran_numbers.releaseTerminalSlot(completed_tran);

			// A clearance is requested only while something remains queued, and only after the
			// completed transaction's clearance has been returned.
			if (isEmpty())
			{
				return;
			}
			
			if (isStoreAndForwardReactivateRequired())
			{
				appendStoreAndForwardActivateRequest();
			}
			if (!obtainClearanceToSend())
				return;
		}

		// This runs outside the monitor. If nothing was started, the clearance obtained above is
		// returned here, because processNextTran does not return it.
		if (!processNextTran())
		{
			releaseClearanceToSend();
			recoverFromError();
		}
	}
	
	/**
	* Returns getNextTran(); when that fails, the clearance to send that the caller holds is released first.
	*/
	private Tran getNextTranOrReleaseClearance()
	throws Exception
	{
		try
		{
			return getNextTran();
		}
		catch (Throwable e)
		{
			releaseClearanceToSend();
			throw e;
		}
	}

	/**
	* Returns the next transaction in the queue to send or null if no transaction should be sent.
	* The lowest tran_nr whose terminal slot can be reserved is taken from the in-memory queue.
	*/
	private Tran getNextTran()
	throws Exception
	{
		synchronized (this)
		{
			if (stopped)
			{
				// Callers must have raised the stop lock. A stopped queue has an emptied in-memory
				// queue, and sending from it would be wrong.
				throw new XSoftwareFailure("StoreAndForwardQueue.getNextTran() called while the queue was stopped.");
			}
		}	
    
		Tran tran_to_send				= null;
		boolean successful				= false; 
		boolean should_append_activate_request = false;
		int index						= 0;

		// Refresh the in-memory queue from the database if required and allowed.
		if (tran_numbers.shouldRefresh() && !loaded_all_pending_advices)
			if (acquireLoadFromDbLock())
			{
				try
				{
					//	call sp to retrieve sf trans nr and insert into queue
					getTranNumbers();
				}
				finally
				{
					releaseLoadFromDBLock();
				}
			}

		while (!successful)
		{
			
			TranTerminalMap tran_map = null;
			synchronized(this)
			{
				if (isEmpty())
				{
					return tran_to_send;
				}
				
				// Look for next one.
				boolean found_candidate			 	= false;
				while (!found_candidate)
				{
					// Every remaining candidate has its slot held by an earlier transaction, so
					// none can be sent now.
					if (index==tran_numbers.size())
					{
						break;
					}

					tran_map = tran_numbers.elementAt(index);
					
					// Cutoff reconciliation
					if (node_recon_granularity == 3)
					{
						// If cutover blocking by reconciliation advices is set, 
						// nothing after the blocking advice may be sent.
						if (tran_numbers.blockedByCutover(tran_map.tran_nr))
						{
							break;
						}
						else if (isReconciliationAdvice(tran_map.msg_type))
						{
							// The first reconciliation advice sets cutover blocking.
							//
							tran_numbers.setBlockingCutoverIfNotSet(tran_map.tran_nr);
							
							// It may only be sent when it is first and nothing is in flight.
							//
							if (index != 0 || trans_in_flight.size() > 0)
							{
								break;
							}
						}
					}
					
					// See if you can reserve it. If not, just increment and continue.
					//
					if (!tran_numbers.reserveTerminalSlot(tran_map))
					{
						index++;
						continue;
					}
					
					found_candidate = true;
					// Removing the element drops the queued reservation for its key while the send
					// slot stays allocated until release.
					tran_numbers.removeElementAt(index);
				}

				if (!found_candidate)
				{
					if (should_append_activate_request)
					{
						appendStoreAndForwardActivateRequest();
					}
					return tran_to_send;
				}
			}

			Tran tran				= null;
			try
			{
				// This loads outside the monitor because it may block on the transaction's
				// exclusive lock.
				tran = Config.tran_cache.getWithSinkNodeKey(String.valueOf(tran_map.tran_nr));
			}
			catch (XTmTranExclusiveLockTimeout xto)
			{
				reportException(xto);
				AEventRecord event_record = new TranmgrErrorLockingTran(new AContext[] {new TransactionContext(tran_map.tran_nr) });
				addTransactionContext(null, event_record);
				// The unloadable transaction is aborted and removed from the counts, and the scan
				// then restarts from the head because the queue changed.
				abortAndCancelInvalidSfwdTran(tran_map, event_record);
				
				//	Set up for the next iteration
				index = 0;
				// A later failure to find a candidate then schedules an activate request, so the
				// skipped work is retried.
				should_append_activate_request = true;
				
				continue;
			}
			catch (Throwable e)
			{
				//	one tran had an error - generate an event for
				// it and let the TM continue processing.
				reportException(e);
				AEventRecord event_record = new TranmgrErrorLoadingTran(new AContext[] {new TransactionContext(tran_map.tran_nr)});
				addTransactionContext(null, event_record);
				
				abortAndCancelInvalidSfwdTran(tran_map, event_record);
				
				//	Set up for the next iteration
				index = 0;
				should_append_activate_request = true;
				
				continue;
			}
			
			try
			{
				// This pre-loads the original transaction, so that a lock timeout is handled here
				// instead of during sending.
				tran.mem.getOriginalTran();
			}
			catch (XTmTranExclusiveLockTimeout xto)
			{
				reportException(xto);
				AEventRecord event_record = new TranmgrErrorLockingTran(new AContext[] {new TransactionContext(tran_map.tran_nr) });
				addTransactionContext(null, event_record);
				abortAndCancelInvalidSfwdTran(tran_map, event_record);
				
				//	Set up for the next iteration
				index = 0;
				should_append_activate_request = true;
				
				continue;
			}
			    
			if (Tran.State.isAwaitingNotificationRsp(tran.db.state))
			{
				//	Only the control node's queue sends the notifications;
				// other queues skip this transaction.
				if (tran.isControlNodeNotificationsIndicated() && !tran.isControlNode(node_name))
				{
					// The notification belongs to the control node's queue, so it is dropped from
					// this queue's count.
					decrementCount();
					tran_numbers.releaseTerminalSlot(tran_map);
					
					//	Set up for the next iteration
					index = 0;
					should_append_activate_request = true;
					
					continue;
				}
			}
			// The transaction is no longer in a store-and-forward state.
			//
			else if (!Tran.State.isSfwdState(tran.db.state))
			{
				if (!tran.isControlNode(node_name))
				{
					// The count is not decremented here, unlike in the other skip paths.
					tran_numbers.releaseTerminalSlot(tran_map);
					//	Set up for the next iteration
					index = 0;
					should_append_activate_request = true;
					continue;
				}

				NotificationTran notification = tran.getNotificationTran(node_name);
				
				//	A notification for a completed transaction is only valid
				// if it was resubmitted; otherwise abort it.
				//
				int tran_state_on_resubmit = notification.getTranStateOnResubmit();
				// A notification for a completed transaction is kept only when it was resubmitted
				// after success, that is, in state 98 or 99, with state 97 and a resubmit time.
				// Any other case is aborted.
				boolean tran_was_completed_successfuly_on_resubmit = (tran_state_on_resubmit == 98 ||
																		tran_state_on_resubmit == 99);
				boolean is_valid_notification_resubmission = (97 == notification.getState() &&
																	tran_was_completed_successfuly_on_resubmit &&
																	notification.getResubmitTime() != null);
				if (!is_valid_notification_resubmission)
				{
					tran.abortNotificationTran(node_name, 0, null,null);
					
					Config.tran_cache.update(tran);
					this.reportAssertionFailure(tran, "The main transaction (tran_nr = "+tran.db.tran_nr +", state = "+tran.db.state+
													") already in a final state but a control node notification "+
													"for control node '"+node_name+"' is still present in the tm_tran_notifications table. "+
													"This does not appear to be a valid resubmission of the notification. This notification will be aborted in the database.");
					decrementCount();
					tran_numbers.releaseTerminalSlot(tran_map);
					//	Set up for the next iteration
					index = 0;
					should_append_activate_request = true;
					continue;
				}
			}
			
			// If the node should not connect to the remote, abort and move on.
			//
			if (!node.shouldConnectToRemote())
			{
				if (!tran.isControlNode(node_name))
				{
					//	perform the standard transaction abort
					AEventRecord event_record = new TranmgrTranAborted(new AContext[] {new TransactionContext(tran.db)}, new String[] {"Transaction Manager is not configured to connect to the associated sink node"});
					addTransactionContext(tran, event_record);
					EventRecorder.recordEvent(event_record);
					
					Config.tran_cache.abort(tran,  
								4, 
								null,
								null,
								0,
								0);
				}
				else
				{
					//	perform the standard tran_notif abort
					AEventRecord event_record = new TranmgrNotificationTranAborted(new AContext[] {new TransactionContext(tran.db), new ControlNodeContext(node_name)}, new String[] {"Transaction Manager is not configured to connect to the associated sink node"});
					addTransactionContext(tran, event_record);
					EventRecorder.recordEvent(event_record);
					
					Config.tran_cache.abortNotificationTran(node_name,
																					tran, 
																					4, 
																					null,
																					null);
				}
				
				decrementCount();
				tran_numbers.releaseTerminalSlot(tran_map);
				//	Set up for the next iteration
				index = 0;
				should_append_activate_request = true;
				continue;
			}

			// The stopped check is repeated because stop could have been called while the
			// transaction was being loaded outside the monitor.
			synchronized (this)
			{
				if (!isStopped())
				{
					tran_to_send = tran;
					successful = true;
				}
				else
				{
					reportAssertionFailure(null,"busy with getNextTran, but we've been stopped.  This means that we have not been sufficiently protected by the raising and lowering of the S&F locks.");
					return null;
				}
			}
			
		}
		return tran_to_send;
	}
	
	/**
	*	Abort the transaction in the database and remove it from the queue counts.
	*/
	private void abortAndCancelInvalidSfwdTran(TranTerminalMap tran_map, AEventRecord failure_event)
	throws Exception
	{
		if (failure_event != null)
			EventRecorder.recordEvent(failure_event);
		
		// This aborts directly through a stored procedure, because the Tran itself could not be
		// loaded.
		abortInvalidTranInDB(	tran_map.tran_nr,
										0,
										null,
										0,
										null);
		decrementCount();
		tran_numbers.releaseTerminalSlot(tran_map);
	}

	/**
	*	Get the next message to send and prepare it for sending to the node
	*
	*	@return true if the tran was "started"
	*/
	private boolean processNextTran()
	throws Exception
	{
		synchronized (this)
		{
			if (stopped)
			{
				throw new XSoftwareFailure("StoreAndForwardQueue.processNextTran() called while the queue was stopped.");
			}
		}	
			
		Tran tran_to_send	= getNextTranOrReleaseClearance();
		if (tran_to_send == null)
			return false;

		boolean first_delivery_attempt;

		if (tran_to_send.isControlNode(node_name))
			first_delivery_attempt = tran_to_send.isFirstControlNodeNotificationDeliveryAttempt(node_name);
		else
			first_delivery_attempt = tran_to_send.isFirstAdviceDeliveryAttempt();

		boolean tran_started = startTran(tran_to_send,false,first_delivery_attempt,true);
		if (!tran_started)
		{
			//	The clearance to send is not released here; the caller does that.
			tran_numbers.releaseTerminalSlot(tran_to_send);
		}

		return tran_started;
	}
	
	/**
	*	Send the next pending transaction, if clearance is available, and
	*	append an activate request to continue with the rest.
	*/
	private void processPendingTrans()
		throws Exception
	{
		synchronized (this)
		{
			if (stopped)
			{
				throw new XSoftwareFailure("StoreAndForwardQueue.processNextTran() called while the queue was stopped.");
			}
		}	
			
		//	fast slot check
		if (!obtainClearanceToSend())
			return;

		Tran tran_to_send	= getNextTranOrReleaseClearance();
		if (tran_to_send == null)
		{
			releaseClearanceToSend();
			return;
		}
	
		try
		{
			boolean first_delivery_attempt;
	
			if (tran_to_send.isControlNode(node_name))
				first_delivery_attempt = tran_to_send.isFirstControlNodeNotificationDeliveryAttempt(node_name);
			else
				first_delivery_attempt = tran_to_send.isFirstAdviceDeliveryAttempt();
			
			boolean tran_started = startTran(tran_to_send,false,first_delivery_attempt,true);
			if (!tran_started)
			{
				//	if we could not send it, then release the clearance and the slot immediately.
				//
				releaseClearanceToSend();
				tran_numbers.releaseTerminalSlot(tran_to_send);
			}
		}
		finally
		{
			if (tran_to_send != null)
			{
				// The Tran is released after each attempt, because it was only borrowed from the
				// cache for this send.
				tran_to_send.release();
				Processor.removeResource(tran_to_send);
			}
			
			//	Continue with the next transaction via the application queue.
			//
			app_queue.append(new StoreAndForwardEvent(node, node.getStoreAndForwardQueue(), true));
		}
	}

	/**
	*	Start sending the transaction.
	*   @param must_save_tran Indicates the transaction must be saved before sending.
	*   @param first_delivery_attempt Indicates that this is the first attempt at delivering the message.
	*   @param new_tran_in_flight  Indicates that the transmit count must be reset.
	*/
	private boolean startTran(Tran tran_to_send, boolean must_save_tran, boolean first_delivery_attempt, boolean new_tran_in_flight)
		throws Exception
	{
		boolean tran_activity_was_started = false;
		Long tran_nr = new Long(tran_to_send.db.tran_nr);

		try
		{
			boolean can_send_this_tran = node.isConnected();
			// The trace message type is set on the first attempt, and that change forces a save
			// before sending.
			if (first_delivery_attempt && can_send_this_tran)
			{
				setTraceMsgType(tran_to_send);
				must_save_tran = true;
			}

			TranInFlightContainer tfc = null;
			//	Indicate that the transaction is in flight.
			synchronized(this)
			{
				tfc = (TranInFlightContainer)trans_in_flight.get(tran_nr);
				if (tfc == null)
				{
					// A retry or resend finds the existing container, which keeps its transmit
					// count.
					tfc = new TranInFlightContainer(tran_to_send);
					tfc.getTran().incInFlightCounter();
					trans_in_flight.put(tran_nr,tfc);
				}
			}

			//	Make sure that the batch information is in-sync
			if (can_send_this_tran)
			{
				boolean is_control_node_notification = tran_to_send.isControlNode(node_name);
				boolean is_recon_advice = (tran_to_send.db.msg_class == 5);
				boolean should_attempt_to_update_batch_info = !is_control_node_notification && !is_recon_advice;
				
				// With a cyclic schedule, batch information is only updated
				// on the first delivery attempt.
				//
				if (getNode().useCyclicSchedule())
				{
					// With a cyclic schedule, retries keep the batch that was assigned on the
					// first attempt.
					should_attempt_to_update_batch_info &= first_delivery_attempt;
				}

				if (should_attempt_to_update_batch_info)
				{
					int current_batch = tran_to_send.db.sink_node_batch;
					node.setReconEntityInfo(tran_to_send,null);
					if (current_batch != tran_to_send.db.sink_node_batch)
					{
						must_save_tran = true;
					}
				}
			}

			if (must_save_tran)
			{
				if (!updateTranInDB(tran_to_send))
				{
					// A failed save has already marked the transaction as aborted in
					// updateTranInDB, so it is dropped from the queue.
					removeTransaction(tran_to_send);
					return false;
				}
			}

			// While disconnected, the timer is started anyway so that the send is retried on
			// timeout. The transmit count is reset so the disconnected period does not use up the
			// limit.
			if (!can_send_this_tran)
			{
				node.startTimer(tran_to_send);
				tfc.resetTransmitCount();
				tran_activity_was_started = true;
				return true;
			}

			if (new_tran_in_flight)
				tfc.resetTransmitCount();
			
			// Reversals of active-active locally redirected transactions are aborted unless
			// orphaned reversals are allowed.
			if (!shouldAllowOrphanedReversals() && isActiveActiveLocalRedirected(tran_to_send))
			{
				if (isReversalAdviceMessage(tran_to_send) && !tran_to_send.isControlNode(node_name))
				{
					Config.tran_cache.abort(tran_to_send, 8,null, null, 0, 0);
					removeTransaction(tran_to_send);
					return false;
				}
				else if (tran_to_send.db.msg_class == 4 && tran_to_send.isControlNode(node_name))
				{
					Config.tran_cache.abortNotificationTran(node_name, tran_to_send, 8,null, null);
					removeTransaction(tran_to_send);
					return false;
				}
			}

			// The count is incremented before the limit check, so a limit of 3 allows counts 1 to
			// 3 and aborts on the fourth attempt.
			tfc.incrementTransmitCount();
			
			//
			// Determine the transmit limit.
			//
			int sfwd_transmit_limit = 0;
			
			if (tran_to_send.db.msg_class == 5)
				sfwd_transmit_limit = node.getReconAdviceTransmitLimit();
			else 
				sfwd_transmit_limit = node.getSfwdTransmitLimit();

			// Reversal advices without a limit use the system limit when in-flight trans are not reversed.
			if (isReversalAdviceMessage(tran_to_send) && sfwd_transmit_limit == 0 && !node.shouldReverseInflightTrans())
			{
				sfwd_transmit_limit = SystemProperties.getDontRevInFlightTransmissionLimit();
			}
			
			//	Check node transmit limit, if the transmit count is too big then abort.
			if (
					(sfwd_transmit_limit > 0 && tfc.getTransmitCount() > sfwd_transmit_limit) 
							|| 
					(sfwd_transmit_limit == -1 && tfc.getTransmitCount() > 1)
				)
			{
				int abort_reason = 4;
				
				if (!tran_to_send.isControlNode(node_name))
				{
					AEventRecord event_record = new TranmgrAbortAdviceDeliveryLimitExceeded();
					addTransactionContext(tran_to_send, event_record);
					EventRecorder.recordEvent(event_record);
					
					if (
								isReversalAdviceMessage(tran_to_send) &&
								!node.shouldReverseInflightTrans() &&
								!tran_to_send.isAuthorizationOverageReversal() &&
								!hasRspBeenReceivedForReversedTran(tran_to_send)
							)
					{
						// A reversal whose original never got a response is aborted with reason 6
						// instead of 4.
						abort_reason = 6;
					}
					
					Config.tran_cache.abort(tran_to_send, abort_reason, null, null, 0, 0);
				}
				else
				{
					AEventRecord event_record = new TranmgrAbortNotificationDeliveryLimitExceeded(new AContext[] {new ControlNodeContext(node_name)});
					addTransactionContext(tran_to_send, event_record);
					EventRecorder.recordEvent(event_record);
					
					Config.tran_cache.abortNotificationTran(node_name, tran_to_send, abort_reason, null, null);
				}
				removeTransaction(tran_to_send);
				return false;
			}
		
			// Do not reverse a transaction that was declined.
			//
			if (	
						isReversalAdviceMessage(tran_to_send) && 
						!node.shouldReverseInflightTrans() && 
						!node.shouldReverseDeclinedTrans() && 
						hasDeclineBeenReceivedForReversedTran(tran_to_send)
						&& !tran_to_send.isAuthorizationOverageReversal()
					)
			{
				AEventRecord event_record = new TranmgrAbortDeclinedTranBeingReversed();
				addTransactionContext(tran_to_send, event_record);
				EventRecorder.recordEvent(event_record);

				Config.tran_cache.abort(	tran_to_send, 
									9, 
									null, 
									null,
									0,
									0);
				
				// remove the tran from the queue.
				removeTransaction(tran_to_send);	
				return false;
			}
		
			TranmgrMsg msg = null;
			try
			{
				msg = getMessage(tran_to_send,first_delivery_attempt);
			}
			catch (Throwable t)
			{
				if (!tran_to_send.isControlNode(node_name))
				{
					AEventRecord event_record = new TranmgrTranAbortedException(new AContext[] {new ExceptionContext(t)});
					addTransactionContext(tran_to_send, event_record);
					EventRecorder.recordEvent(event_record);
					
					try
					{
						Config.tran_cache.abort(	tran_to_send, 
										0, 
										null, 
										null,
										0,
										0);
					}
					catch (Throwable t_inner)
					{
						reportException(tran_to_send, t_inner);
						
						// Could not abort tran
						event_record = new TranmgrCouldNotAbortTran();
						addTransactionContext(tran_to_send, event_record);
						EventRecorder.recordEvent(event_record);
					}
				}
				else
				{
					AEventRecord event_record = new TranmgrNotificationAbortedException(new AContext[] {new ControlNodeContext(node_name), new ExceptionContext(t)});
					addTransactionContext(tran_to_send, event_record);
					EventRecorder.recordEvent(event_record);
					
					try
					{
						Config.tran_cache.abortNotificationTran(	node_name, 
														tran_to_send, 
														0, 
														null,
														null);
					}
					catch (Throwable t_inner)
					{
						reportException(tran_to_send, t_inner);
						
						// Could not abort notification tran
						event_record = new TranmgrCouldNotAbortNotification(new AContext[] {new ControlNodeContext(node_name)});
						addTransactionContext(tran_to_send, event_record);
						EventRecorder.recordEvent(event_record);
					}
				}
			
				removeTransaction(tran_to_send);	//	remove the transaction from the queue.
				return false;
			}
			
			if (!tran_to_send.isControlNode(node_name))
			{
				tran_to_send.msg = msg;
			}
			else
			{
				if (node.isActiveActive())
				{
					AActiveActiveMsgHandler.setTranmgrMsgPostCardOriginatingServer(msg);
					
					StructuredData structured_data = msg.getStructuredData();
					structured_data.setActiveActiveMessage();
					structured_data.setDeadEndMessage();
					structured_data.putActiveActiveData("OriginalSourceMessageType", Iso8583.MsgType.toString(tran_to_send.db.getMsgType()));
					msg.putStructuredData(structured_data);
					
					//	Remove track 2 data.
					msg.clearField(35);
				}

				tran_to_send.control_node_msgs.put(node_name,msg);
			}

			node.startTimer(tran_to_send);

			//
			// Determine whether sending the reversal should wait
			//
			if (
						isReversalAdviceMessage(tran_to_send) && 
						!node.shouldReverseInflightTrans() &&
						!tran_to_send.isAuthorizationOverageReversal() &&
						!hasRspBeenReceivedForReversedTran(tran_to_send)
				)
			{
				// Without reverse-on-timeout, the reversal stays in flight with its timer running
				// and is not transmitted until the original gets a response.
				if (!node.shouldReverseOnTimeout())
				{
					tran_activity_was_started = true;
					return true;
				}
				
				//	Only send the reversal once the original request's timeout period has elapsed.
				//
				Tran original_tran = tran_to_send.mem.getOriginalTran();
				// The reversal is held until the original request's full timeout has passed,
				// unless a response was already sent for it.
				if (original_tran != null && !hasRspBeenSentForReversedReq(tran_to_send))
				{
					boolean has_original_timeout_period_elapsed = hasOriginalTimeoutPeriodElapsed(original_tran);
				
					if (!has_original_timeout_period_elapsed)
					{
						tran_activity_was_started = true;
						return true;
					}
				}
			}
			
			node.send(tran_to_send,msg);

			tran_activity_was_started = true;
			return true;
		}
		finally
		{
			if (tran_activity_was_started)
			{
				// Any successful start, including the deferred ones, counts as activity for the
				// dead-man switch.
				tran_activity_dead_man_switch.indicateTranActivity(tran_nr.longValue());
			}
		}
		
	}
	
	/**
	 * Returns the request transmit limit of a sink node, otherwise 1.
	 * */
	private int getNodeRequestTransmitLimit()
	{
		if (node instanceof SinkNode)
		{
			SinkNode sink_node = (SinkNode)node;
			return sink_node.getTransmitLimit();
		}
		return 1;
	}
	
	private boolean hasOriginalTimeoutPeriodElapsed(Tran original_tran)
	{
		Instant current_time = Instant.now();

		if (original_tran.db.out_req != null)
		{
			Instant sent_time = Instant.ofEpochMilli(original_tran.db.out_req.getTime());
			
			// For example, a transmit limit of 3 with a request timeout of 30000 ms waits 90000 ms
			// after the original was sent.
			long timeout_period = getNodeRequestTransmitLimit() * node.getTimeoutPeriodRequest();

			//	Returns true if the current time is after the sent time plus the timeout period,
			// else false.
			return (current_time.isAfter(sent_time.plusMillis(timeout_period)));
		}
		// If the original request was never sent, the period never counts as elapsed.
		return false;
	}
	
	private Tran getReversedTran(Tran tran)
	{
		Tran tran_being_reversed = null;
		if (tran.db.msg_class == 4)
		{
			// For a class 4 transaction the reversed transaction is its original; otherwise the
			// transaction reverses itself. A missing original gives null.
			tran_being_reversed = tran.mem.getOriginalTran();
		}
		else
		{
			tran_being_reversed = tran;
		}
		
		return tran_being_reversed;
	}
	
	private boolean hasRspBeenReceivedForTran(Tran tran)
	{
		return (tran.db.in_req_rsp != null || tran.db.in_adv_rsp != null);
	}
	
	private boolean hasRspBeenSentForReqTran(Tran tran)
	{
		return (tran.db.out_req_rsp != null);
	}

	private boolean hasRspBeenReceivedForReversedTran(Tran tran)
	{
		Tran tran_being_reversed = getReversedTran(tran);
		if (tran_being_reversed == null)
		{
			// A missing original is treated as answered, so the reversal is not held back for it.
			return true;
		}
		return hasRspBeenReceivedForTran(tran_being_reversed);
	}
	
	/**
	 * Tests whether the original transaction for a reversal has had 
	 * a rsp sent for it. 
	 * 
	 * @param tran The reversal advice message.
	 * 
	 * @return True if an rsp for the original request was sent.
	 */
	private boolean hasRspBeenSentForReversedReq(Tran tran)
	{
		Tran tran_being_reversed = getReversedTran(tran);
		if (tran_being_reversed == null)
		{
			return true;
		}
		return hasRspBeenSentForReqTran(tran_being_reversed);
	}
	
	/**
	* Tests whether a response was received for the reversed transaction
	* and its late response code is not an approval.
	 */
	private boolean hasDeclineBeenReceivedForReversedTran(Tran tran)
	{
		Tran tran_being_reversed = getReversedTran(tran);
		if (tran_being_reversed == null)
		{
			// A missing original, or one with no response, is not treated as declined.
			return false;
		}
		
		if (!hasRspBeenReceivedForTran(tran_being_reversed))
		{
			return false;
		}
		
		if (tran_being_reversed.db.late_rsp_code != null)
		{
			if (!Iso8583.RspCode.isApprove(tran_being_reversed.db.late_rsp_code))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	*	Inserts or updates the transaction in the database.
	*	On failure the transaction is marked as aborted.
	*/
	private boolean updateTranInDB(Tran tran)
	{
		// State 100 is aborted; such transactions are not written again and are reported as saved.
		if (tran.db.state == 100)
			return true;

		boolean success 				= true;
		
		boolean to_be_inserted			= !tran.hasBeenInserted();
		
		try
		{
			if (to_be_inserted)
			{
				Config.tran_cache.insert(tran);
			}
			else
			{
				Config.tran_cache.update(tran);
			}
		}
		catch (Exception e)
		{
			success = false;

			//	Mark as aborted
			tran.db.state	= 100;
			tran.db.abort_reason = 0;
			tran.db.abort_rsp_code = "96";

			if (e instanceof SQLException || e instanceof XSoftwareFailure && e.getCause() instanceof SQLException)
			{
				tran.db.extended_response_code_abort = "9220";
			}
			else
			{
				tran.db.extended_response_code_abort = "9221";
			}
			
			// A transaction that was never inserted has no row to abort, so only the exception is
			// reported.
			if (to_be_inserted)
			{
				reportException(e);
			}
			else
			{
				//	Report the failure and make a second attempt
				// to abort the transaction directly
				AEventRecord event_record = new TranmgrTranAbortedException(new AContext[] {new TransactionContext(tran.db), new ExceptionContext(e)});
				addTransactionContext(tran, event_record);
				EventRecorder.recordEvent(event_record);
				
				try
				{
					abortInvalidTranInDB(	tran.db.tran_nr,
										0,
										"96",
										0,
										null);
				}
				catch (Exception sqle1)
				{
					reportException(tran, sqle1);
				}
			}
		}
		return success;
	}

	/**
	 * Tests whether or not a transaction is a reversal advice message.
	 * @return Whether or not the transaction is a reversal advice message. 
	 */
	private boolean isReversalAdviceMessage(Tran tran)
	{
		return (tran.db.state == 4);
	}

	/**
	*	Retrieve message for transaction
	*/
	private TranmgrMsg getMessage(Tran tran_to_send, boolean is_original)
		throws Exception
	{
		TranmgrMsg msg = null;

		if (tran_to_send.db.state >= 100)
		{
			throw new XSoftwareFailure(tran_to_send.getStatus());
		}
		else if (tran_to_send.isControlNode(node_name))
		{
			//	Control notification message
			msg = getNotificationMessage(tran_to_send,is_original);
		}
		else
		{
			switch (tran_to_send.db.state)
			{
				case 3:
				{
					msg = tran_to_send.getTranCompletion(is_original);
					break;
				}
				case 4:
				{
					msg = tran_to_send.getRevAdv(is_original);
					break;
				}
				case 5:
				{
					switch (tran_to_send.db.msg_class)
					{
						case 2:
						{
							if (tran_to_send.db.draft_capture == 2)
							{
								msg = tran_to_send.getAuthAdv(is_original);
							}
							else
							{
								msg = tran_to_send.getTranAdv(is_original);
							}
							break;
						}
						case 1:
						{
							msg = tran_to_send.getAuthAdv(is_original);
							break;
						}
						case 3:
						{
							if (node instanceof SourceNode)
							{
								msg = tran_to_send.getIssuerFileUpdateAdv(is_original);
							}
							else
							{
								msg = tran_to_send.getAcquirerFileUpdateAdv(is_original);
							}
							break;
						}
						case 6:
						{
							msg = tran_to_send.getAdminAdv(is_original);
							break;
						}
						default:
						{
							throw new XSoftwareFailure(tran_to_send.getStatus());
						}
					}
					break;
				}
				case 6:
				{
					//	Reconciliation advice
					if (node instanceof SourceNode)
					{
						msg = tran_to_send.getAcquirerReconAdv(is_original,false, node);
					}
					else
					{
						msg = tran_to_send.getAcquirerReconAdv(is_original,true, node);
					}
					break;
				}
				case 97:
				{
					throw new XSoftwareFailure("Attempted to construct a message for a transaction in state 97 to send from a store-and-forward queue (Node:"+node_name+")" + " that is not associated with a control node for the transaction. " +tran_to_send.getStatus());
				}
				default:
				{
					throw new XSoftwareFailure(tran_to_send.getStatus());
				}
			}
		}
		return msg;
	}

	/**
	*	Retrieve notification message for control node tran
	*/
	private TranmgrMsg getNotificationMessage(Tran tran_to_send,boolean is_original)
		throws Exception
	{
		TranmgrMsg msg = null;

		switch (tran_to_send.db.msg_class)
		{
			case 2:
			{
				msg = tran_to_send.getTranNotification(is_original,node_name);
				break;
			}
			case 1:
			{
				msg = tran_to_send.getAuthNotification(is_original,node_name);
				break;
			}
			case 6:
			{
				msg = tran_to_send.getAdminNotification(is_original,node_name);
				break;
			}
			case 3:
			{
				msg = tran_to_send.getAcqFileUpdateNotification(is_original);
				break;
			}
			case 4:
			{
				msg = tran_to_send.getRevNotification(is_original,node_name);
				break;
			}
			default:
			{
				throw new XSoftwareFailure(tran_to_send.getStatus());
			}
		}
		return msg;
	}

	/* Waits until no locks preventing a queue stop are raised. */
	private synchronized void waitForPreventSAFQStopToBeLowered()
	{
		// This loops because notifyAll wakes every waiter, and other locks may have been raised by
		// then. Interrupts are swallowed and the wait continues.
		while (this.prevent_safq_stop > 0)
		{
			waiting_for_prevent_safq_stop_to_be_lowered++;
			try { this.wait(); } catch (Throwable e) { }
			waiting_for_prevent_safq_stop_to_be_lowered--;
		}
	}
	
	private synchronized void raisePreventSAFQStop()
	{
		this.prevent_safq_stop++;
	}

	private synchronized void lowerPreventSAFQStop()
	{
		// Extra lowers are ignored so that the count never goes negative.
		if (this.prevent_safq_stop == 0)
			return;

		this.prevent_safq_stop--;

		if (waiting_for_prevent_safq_stop_to_be_lowered > 0)
			this.notifyAll();
	}

	/**
	*	Grants clearance to send a transaction.
	*
	* @return	true if clearance is granted, else false.
	*/
	private synchronized boolean obtainClearanceToSend()
	{
		// The in-flight count must never exceed the clearances granted, and the clearances must
		// never exceed max_inflight_advices; either breach throws instead of trying to repair the
		// counts. Every successful call here has to be matched by exactly one
		// releaseClearanceToSend.
		if (num_clearances_granted > max_inflight_advices)
		{
			throw new XSoftwareFailure("More clearances to send were granted than there are available slots to send. [SAFQ for node '"+this.node_name+"']");
		}
		
		if (this.trans_in_flight.size() > this.num_clearances_granted)
		{
			throw new XSoftwareFailure("More transactions are in flight than clearances were granted for. [SAFQ for node '"+this.node_name+"']");
		}
		
		// Check global constraints!
		//
		if (!getSAFQGovernorInstance().hasCapacity())
		{
			// When the shared governor has no capacity, an activate request is queued so that this
			// queue tries again later instead of waiting for a response that may never come.
			this.appendStoreAndForwardActivateRequest();	
			return false;
		}
		
		// With max_inflight_advices at 0, clearance is never granted and nothing is sent from this
		// queue.
		if (num_clearances_granted < max_inflight_advices)
		{
			num_clearances_granted++;
			return true;
		}
		return false;
	}
	
	/**
	 * Called after a transaction completes and the send slot is released, this 
	 * tests whether another activate request for the store and forward queue is required.
	 * 
	 * If the number of transactions in flight is below 50% of capacity and the
	 * number of reserved keys is greater than 1.5x the number in flight, the queue
	 * should be reactivated.
	 * 
	 * @return true if an activate request is required, otherwise false.
	 */
	private boolean isStoreAndForwardReactivateRequired()
	{
		// With one or no send slots, or while a cutover block is set, an early reactivation could
		// not send anything more.
		if (max_inflight_advices <= 1 || tran_numbers.isBlockingCutoverSet())
		{
			return false;
		}
		
		boolean should_reactivate_queue = false;
		
		synchronized (this)
		{
			int num_slots_used 		= trans_in_flight.size();
			// The check is below half capacity. For example, with 10 allowed, at most 4 in flight
			// pass, since 100*5/10 = 50 fails. The required slots must exceed (int)(in-flight *
			// 1.5).
			if (100*num_slots_used / max_inflight_advices < 50)
			{
				int required_slots 	= tran_numbers.getNumReservedKeys();
				
				if (required_slots > 1)
				{
					if (required_slots > (int)(num_slots_used*1.5))
					{
						should_reactivate_queue = true;
					}
				}
			}
		}
		
		return should_reactivate_queue;
		
	}

	/**
	*	Returns a clearance to send a transaction.
	*/
	private synchronized void releaseClearanceToSend()
	{
		// These checks are the same as the ones in obtainClearanceToSend. A release at zero
		// throws, so a path that releases twice fails loudly instead of quietly pushing the count
		// negative.
		if (num_clearances_granted > max_inflight_advices)
		{
			throw new XSoftwareFailure("More clearances to send were granted than there are available slots to send. [SAFQ for node '"+this.node_name+"']");
		}
		
		if (this.trans_in_flight.size() > this.num_clearances_granted)
		{
			throw new XSoftwareFailure("More transactions are in flight than clearances were granted for. [SAFQ for node '"+this.node_name+"']");
		}
		
		if (num_clearances_granted == 0)
		{
			throw new XSoftwareFailure ("StoreAndForwardQueue.releaseClearanceToSend() attempting to decrement clearance below 0");
		}
		num_clearances_granted--;
	}
	
	/**
	 *	Returns true if the message type is a reconciliation advice (0520 - 0523), false otherwise
	 */
	private boolean isReconciliationAdvice(int msg_type)
	{
		return (	msg_type == 1312	||
					msg_type == 1313	||
					msg_type == 1314	||
					msg_type == 1315 );
	}

	/**
	*	Returns true if there is a pending reconciliation advice for this node
	*/
	private synchronized boolean containsReconAdvice()
		throws SQLException
	{
		waitForPreventSAFQStopToBeLowered();
		
		Connection cn				= null;
		PreparedStatement stmt		= null;
		ResultSet rs				= null;
		TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

		// The method returns true when a loop ends without an early false. That includes the case
		// where every retry failed, if the retry manager ends the loop without throwing.
		while (r_mgr.shouldAttemptProcessing())
		{
			try
			{
				cn				= JdbcManager.getDefaultConnection();
				stmt			= cn.prepareCall("{call tm_tran_get_top_recon_advice(?)}");
				stmt.setString(1,node_name);

				rs = stmt.executeQuery();

				// No reconciliation advice is pending, so a batch upload draft capture queue
				// cannot start.
				if (!rs.next())
				{
					return false;
				}

				JdbcManager.commit(cn, stmt, rs); 
			}
			catch (SQLException sql)
			{
				r_mgr.handleException(sql);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		return true;
	}
	
	/**
	 *	Determine whether or not the node is a sink node configured with batch upload draft capture
	 */
	private boolean isBatchUploadDraftCaptureNode()
	{
		if (node instanceof SinkNode)
		{
			SinkNode sink_node = (SinkNode)node;
			
			if (sink_node.hasBatchUploadDraftCapture())
				return true;
		}
		
		return false;
	}
	
	/**
	 *	Determine whether the node is configured or not with allow orphaned reversals
	 */
	private boolean shouldAllowOrphanedReversals()
	{
		if (node instanceof SinkNode)
		{
			SinkNode sink_node = (SinkNode)node;
			
			if (sink_node.shouldAllowOrphanedReversals())
				return true;
		}
		
		return false;
	}
	
	/**
	 *	Determine whether the message is tagged as a Local Redirected when Node is Active/active
	 */
	private boolean isActiveActiveLocalRedirected(Tran tran)
	{
		StructuredData struct_data = null;
		
		try
		{
			struct_data = tran.db.getStructuredDataReqInstance();
		}
		catch (XSoftwareFailure failure) { }

		if (struct_data != null && struct_data.isActiveActiveLocalRedirectMessage())
			return true;
		
		return false;
	}
	
	/**	
	*	Returns true if this node is ready to be started: a batch upload
	 * 	draft capture node needs a pending reconciliation advice.
	 * 
	 * 	@return boolean specifying whether the node in context is ready
	 * 	to resume
	 * 
	 * 	@throws SQLException
	*/
	private boolean canResume() throws SQLException
	{
		if (isBatchUploadDraftCaptureNode())
		{
			if (!containsReconAdvice())
			{
				return false;
			}
		}
		
		return true;
	}
	
	/**
	*	Remove a transaction from the in-flight list, release it where
	*	appropriate and decrement the queue size.
	*/
	private synchronized void removeTransaction(Tran tran)
	{
		trans_in_flight.remove(new Long(tran.db.tran_nr));
		tran.decInFlightCounter();

		if (tran.isControlNode(node_name))
		{
			tran.release();
		}
		else
		{
			if (tran.db.state > 97)
			{
				tran.release();
			}
			else if (tran.db.state == 97)
			{
				//	Only release when no unsent control node notifications remain.
				if (!tran.hasUnsentControlNodeNotifications())
				{
					tran.release();
				}
			}
			else if (tran.db.state < 97)
			{
				tran.release();
			}
		}

		decrementCount();
	}

	/**
	*	decrement the SF queue counter by 1...
	*/
	private synchronized void decrementCount()
	{
		// The count is never taken below zero; an underflow is reported as an assertion failure.
		if (this.current_size <= 0)
		{
			this.reportAssertionFailure(null,"Attempt to decrement size count below 0 (for node "+node_name+")");
			return;
		}
		this.current_size--;
		node.decrementStoreAndForwardCount();

		// Keeping last_reported_size in step means the next refreshPerformanceCounters sends the
		// node only the difference from the database.
		this.last_reported_size = this.current_size; 
	}

	/**
	*	Increase the SF queue counter by 1...
	*/
	private synchronized void incrementCount()
	{
		this.current_size++;
		node.incrementStoreAndForwardCount();

		this.last_reported_size = this.current_size; 
	}

	/**
	*	Directly update the database to show that the transaction has been 
	* aborted. 
	*
	* @param	tran_nr					Transaction Number to abort
	* @param	reason					Reason
	* @param	rsp_code				Response code
	* @param	in_msg_type				message type to be updated in database
	* @param	sink_node_echo_data		Echo data provided by downstream 
	*
	*/
	private void abortInvalidTranInDB(long tran_nr, int reason, String rsp_code, int in_msg_type, String sink_node_echo_data)
		throws Exception
	{
		Connection cn			= null;
		CallableStatement stmt	= null;
		TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

		while (r_mgr.shouldAttemptProcessing()) 
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_tran_abort(?,?,?,?,?)}");
				stmt.setLong(1,			tran_nr);
				stmt.setInt(2,			reason);
				stmt.setString(3,		rsp_code);
				stmt.setString(4,		sink_node_echo_data);
				stmt.setInt(5,			in_msg_type);
				stmt.execute();
				JdbcManager.commit(cn, stmt); 
			}
			catch (SQLException sql)
			{
				r_mgr.handleException(sql);
			}
			finally 
			{	
				JdbcManager.cleanup(cn, stmt);
			}
		}
	}
	

	/**
	*	Set the trace message type on a tran before sending it to the node.
	*/
	private void setTraceMsgType(Tran tran)
	{
		if (tran.db.state >= 100)
		{
			throw new XSoftwareFailure(tran.getStatus());
		}

		int 	msg_type 	= 0;
		// File update and source-side reconciliation messages are traced as source message types,
		// and every other type as sink.
		boolean sink		= true;

		if (tran.isControlNode(node_name))
		{
			//	Control Node Notifications
			msg_type = getControlNodeTraceMsgType(tran);
		}
		else
		{
			// Determine the message type apropriate for the tran state.
			switch (tran.db.state)
			{
				case 3:
				{
					msg_type 	= 514;		// 0202
					break;
				}
				case 4:
				{
					msg_type 	= 1056;		// 0420
					break;
				}
				case 5:
				{
					switch (tran.db.msg_class)
					{
						case 1:
						{
							msg_type = 288;		// 0120
							break;
						}
						case 2:
						{
							msg_type = 544;		// 0220
							break;
						}
						case 3:
						{
							sink		= false;
							msg_type	= 802;		// 0322
							break;
						}
						case 6:
						{
							msg_type = 1568;		// 0620
							break;
						}
						default:
						{
							throw new XSoftwareFailure(tran.getStatus());
						}
					}

					break;
				}
				case 6:	//	reconciliation advice
				{
					if (node instanceof SourceNode)
					{
						sink		= false;
						msg_type	= 1314;		// 0522
					}
					else
					{
						msg_type	= 1312;		// 0520
					}
					break;
				}
				case 97:
				{
					throw new XSoftwareFailure("Attempted to set a message type for a transaction in state 97 to send from a store-and-forward queue (Node:"+node_name+")" + " that is not associated with a control node for the transaction. " +tran.getStatus());
				}
				default:
				{
					throw new XSoftwareFailure(tran.getStatus());
				}
			}
		}

		if (sink)
		{
			if (tran.isControlNode(node_name))
				tran.setTraceMsgTypeControlNodeSink(msg_type, node_name);
			else
				tran.setTraceMsgTypeSink(msg_type);
		}
		else
		{
			tran.setTraceMsgTypeSource(msg_type);
		}
	}

	/**
	*	Return the notification message type for the transaction's message class.
	 * @param tran Notification for a control node.
	 * @return Tran message type corresponding to the notification. */
	private int getControlNodeTraceMsgType(Tran tran)
	{
		switch (tran.db.msg_class)
		{
			case 2:
				return 37408;
			case 1:
				return 37152;
			case 3:
				return 37664;
			case 4:
				return 37920;
			case 6:
				return 38432;
			default:
				throw new XSoftwareFailure(tran.getStatus());
		}
	}
	
	/**
	* Attempt to obtain a lock for loading messages from the db.
	 * @return True if the lock is obtained, otherwise false.
	*/
	private synchronized boolean acquireLoadFromDbLock()
	{
		if (load_from_db_lock)
		{
			return false;
		}
		load_from_db_lock = true;
		return true;
	}
	
	/**
	*	Release the lock for loading messages from the db.
	*/
	private synchronized void releaseLoadFromDBLock()
	{
		load_from_db_lock = false;
	}
	
	/**
	* 
	* 	@return	Returns whether or not messages are currently being fetched 
	* 			from the database.
	*/
	public synchronized boolean isLoadingFromDatabase()
	{
		return this.load_from_db_lock;
	}

	/**
	*	insert transactions which are loaded from the database
	* into the local queue, unless the queue is stopped.
	*	@param	new_trans			list of new transactions to be added to the queue
	*/
	private synchronized void insertIntoTranQueue(Vector new_trans)
	{
		// Rows loaded while the queue is stopped are dropped, because stop already emptied the
		// in-memory queue and a resume reloads it.
		if (isStopped())
		{
			return;
		}
		
		for (int i = 0; i < new_trans.size(); i++)
		{
			TranTerminalMap tran 	= (TranTerminalMap)new_trans.elementAt(i);
			tran_numbers.addElement(tran);
		}
	}

	/**
	*	Returns the index in the in-memory queue at which to insert the tran_nr,
	* keeping the queue ordered by tran_nr.
	*/
	private int getTranIndex(TranTerminalMap tran)
	{
		long tran_nr = tran.tran_nr;
		int index = tran_numbers.size();
		// The scan runs backwards from the tail, because new tran_nrs are usually the highest. For
		// example, with [5, 9, 12], 10 goes in at index 2.
		while (index > 0)
		{
			TranTerminalMap ttm = tran_numbers.elementAt(index-1);
			long old_tran_nr = ttm.tran_nr;

			if (tran_nr > old_tran_nr)
				break;

			index--;
		}

		return index;
	}

	/**
	*	Load pending advices and control node notifications from the database
	* into the in-memory queue.
	*/
	private void getTranNumbers()
		throws SQLException
	{
		try
		{
			PerfMonManager.enterMethod("StoreAndForwardQueue.getTranNumbers");
			long			min_tran_nr		= -1;
			
			// The load continues after the highest tran_nr already held; -1 loads from the start.
			if (tran_numbers.size() > 0)
			{
				min_tran_nr = tran_numbers.lastElement().tran_nr;
			}
	
			long num_trans_loaded = getTranNumbersFromDB(min_tran_nr);
					
			// Next, control node notifications for that node.
			//
			getControlNodeTranNumbersFromDb(min_tran_nr, num_trans_loaded);
		
			int tran_nr_size	= tran_numbers.size();
			
			// More entries in memory than the count, or none in memory while the count says some
			// exist, mean the count is stale, so it is reloaded from the database.
			if (tran_nr_size > current_size || (tran_nr_size == 0 && current_size > 0))
			{
				//	The in-memory count is out of line with the database,
				// so refresh the counts.
				//
				refreshPerformanceCounters();
				return;
			}
			
			// Everything pending is in memory, so new arrivals can be queued straight into memory
			// by append.
			if (tran_nr_size == current_size)
			{
				loaded_all_pending_advices = true;
			}
		}
		finally
		{
			PerfMonManager.exitMethod("StoreAndForwardQueue.getTranNumbers");
		}

	}
	
	private long getTranNumbersFromDB(long min_tran_nr)
		throws SQLException
	{

		//	DB variables
		Connection cn				= null;
		CallableStatement stmt		= null;
		ResultSet rs				= null;
		long tran_nr			= -1;

		String			terminal_id				= null;
		String			card_acceptor_id		= null;
		String			acquirer_id				= null;
		int	msg_type							= -1;

		int				tran_state_in_db		= -1; 

		long num_trans_loaded = 0;
		TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		while (r_mgr.shouldAttemptProcessing())
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_tran_get_sf_trans(?,?,?)}");
				stmt.setString(1,	node_name);
				stmt.setInt(2,		fetch_size);
				stmt.setLong(3,	min_tran_nr);

				Vector new_trans = new Vector<>();
				StatementResultSetIterator stmt_iter = new StatementResultSetIterator(stmt);
				while (stmt_iter.hasMoreResultSets())
				{
					rs = stmt_iter.nextResultSet();
					
					while (rs.next())
					{
						tran_nr 			= rs.getLong(1);
						terminal_id 			= rs.getString(2);
						card_acceptor_id 	= rs.getString(3);
						acquirer_id			= rs.getString(4);
						msg_type			= rs.getInt(5);
						tran_state_in_db	= rs.getInt(6);
						
						new_trans.addElement(new TranTerminalMap(tran_nr, terminal_id, card_acceptor_id, acquirer_id,msg_type,tran_state_in_db));
					}
				}
				JdbcManager.commit(cn, stmt, rs); 
	
				insertIntoTranQueue(new_trans);
				
				// Record the number of transactions loaded
				num_trans_loaded = new_trans.size();
			}
			catch (SQLException sql)
			{
				try 
				{
					r_mgr.handleException(sql);
					
					//	wipe out the tran_nr array so this whole batch goes around again.
					tran_numbers.removeAllElements();
				}
				catch(SQLException sql2)
				{
					reportException(sql2);
				}
			}
			catch (Exception e)
			{
				tran_numbers.removeAllElements();
				reportException(e);
			}
			finally 
			{ 
				JdbcManager.cleanup(cn, stmt, rs); 
			}
		}
		return num_trans_loaded;
	}

	private void getControlNodeTranNumbersFromDb(long min_tran_nr, long num_advices_loaded) throws SQLException
	{
		ControlNode control = Config.control_node_mgr.get(node_name);
		if (control == null) return;
		//
		// If a full fetch of advices was loaded, only notifications up to the
		// highest loaded advice are merged.
		//
		boolean all_advices_loaded = true;
		long max_advice_tran_nr = -1;
		
		// A full fetch may have left later advices in the database. Notifications are then limited
		// to tran_nrs up to the last advice loaded, so the merged list has no gaps.
		if (num_advices_loaded == fetch_size)
		{
			all_advices_loaded = false;
			max_advice_tran_nr = tran_numbers.lastElement().tran_nr;
		}

		//	DB variables
		Connection cn				= null;
		CallableStatement stmt		= null;
		ResultSet rs				= null;
		long tran_nr			= -1;

		String			terminal_id				= null;
		String			card_acceptor_id		= null;
		String			acquirer_id				= null;
		int	msg_type							= -1;

		int				tran_state_in_db		= -1; 

		Vector notifications = new Vector<>();
		TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		while (r_mgr.shouldAttemptProcessing())
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_tran_get_pending_notifs(?,?,?,?,?)}");
				stmt.setString(1,	node_name);
				stmt.setLong(2,		fetch_size);
				stmt.setLong(3,	min_tran_nr);
				stmt.setLong(4,	max_advice_tran_nr);
				// do not look up broken notifications
				stmt.setBoolean(5,	false);

				rs = stmt.executeQuery();
				
				while (rs.next())
				{
					tran_nr 			= rs.getLong(1);
					terminal_id 			= rs.getString(2);
					card_acceptor_id 	= rs.getString(3);
					acquirer_id			= rs.getString(4);
					msg_type			= rs.getInt(5);
					tran_state_in_db		= rs.getInt(6);
					
					notifications.addElement(new TranTerminalMap(tran_nr, terminal_id, card_acceptor_id, acquirer_id,msg_type,tran_state_in_db));
				}
				
				JdbcManager.commit(cn, stmt, rs); 
			}
			catch (SQLException sql)
			{
				r_mgr.handleException(sql);
			}
			finally 
			{ 
				JdbcManager.cleanup(cn, stmt, rs); 
			}
		}

		boolean should_check_for_broken_notifications = false;
		List<String> broken_notifications = new ArrayList<String>();
		synchronized (this)
		{
			// Notifications and transactions are merged in order of tran_nr.
			//
			if (current_size > 0 && notifications.size() == 0)
				should_check_for_broken_notifications = true;
			
			int notifications_index = 0;
			// This is a single merge pass. A notification goes in front of the first queued entry
			// with a larger tran_nr, and each insert moves the following entries along by one.
			for (int trans_index = 0; trans_index < tran_numbers.size() && notifications_index != notifications.size(); trans_index++)
			{
				long tran_nr_list = (tran_numbers.elementAt(trans_index)).tran_nr;
				TranTerminalMap notification_at_index = (TranTerminalMap)notifications.elementAt(notifications_index);
				long tran_nr_array = notification_at_index.tran_nr;

				if (tran_nr_array < tran_nr_list)
				{
					tran_numbers.insertElementAt(notification_at_index,trans_index);
					notifications_index++;
				}
			}
			
			// If all advices were loaded, append the remaining notifications.
			//
			if (all_advices_loaded)
			{
				for (int i = notifications_index; i < notifications.size(); i++)
				{
					tran_numbers.addElement((TranTerminalMap)notifications.elementAt(i));
				}
			}
		}
		
		if (should_check_for_broken_notifications)
		{
			broken_notifications = getBrokenControlNodeTrans(min_tran_nr, max_advice_tran_nr);
		}
		if (broken_notifications.size() > 0)	
		{
			discardBrokenControlNodeTrans(broken_notifications);
			refreshPerformanceCounters();
			if (current_size > 0)
			{
				appendStoreAndForwardActivateRequest(true);
			}
		}
	}
	
	private List<String> getBrokenControlNodeTrans(long min_tran_nr, long max_advice_tran_nr)
		throws SQLException
	{
		List<String> broken_notifications = new ArrayList<String>();
		TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
		Connection cn				= null;
		CallableStatement callableStmt = null;
		ResultSet rs = null;

		while (r_mgr.shouldAttemptProcessing())
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();
				callableStmt = cn.prepareCall("{call tm_tran_get_pending_notifs(?,?,?,?,?)}");
				callableStmt.setString(1,	node_name);
				// At most broken_control_node_fetch_size broken rows are handled per pass.
				callableStmt.setLong(2,		broken_control_node_fetch_size);
				callableStmt.setLong(3,		-1);
				callableStmt.setLong(4,		max_advice_tran_nr);
				callableStmt.setBoolean(5,	true);
				rs = callableStmt.executeQuery();
				
				while (rs.next())
				{
					long tran_nr = rs.getLong(1);
					broken_notifications.add(Long.toString(tran_nr));
				}
				
				JdbcManager.commit(cn, callableStmt, rs); 
			}
			catch (SQLException sql)
			{
				r_mgr.handleException(sql);
			}
			finally 
			{ 
				JdbcManager.cleanup(cn, callableStmt, rs); 
			}
		}
		return broken_notifications;
	}
	
	private void discardBrokenControlNodeTrans(List<String> broken_notifications)
		throws SQLException
	{
		Connection cn				= null;
		PreparedStatement preparedStatement = null;
		
		EventRecorder.recordEvent(new TranmgrBrokenSAFQNotificationsDetected(new AContext[] {new NodeContext(node_name)}, new Object[] {Integer.toString(broken_control_node_fetch_size),Arrays.toString(broken_notifications.toArray())}));

		try
		{
			cn = JdbcManager.getDefaultConnection();
			// The tran_nrs come from long values read back from the database, so the IN list holds
			// only digits and commas. An empty list never reaches this point.
			String stmt = String.format("DELETE FROM tm_tran_notifications WHERE tran_nr IN (%s)", broken_notifications.stream().collect(Collectors.joining(", ")));
			preparedStatement = cn.prepareStatement(stmt);
			preparedStatement.execute();
			JdbcManager.commit(cn, preparedStatement); 
		}
		finally 
		{ 
			JdbcManager.cleanup(cn, preparedStatement); 
		}
	}
	
	/**
	*	Refresh the queue size from the database and update the node's count.
	*/
	private void refreshPerformanceCounters()
	{
		try
		{
			synchronized(this)
			{
				// A negative last report is clamped, so the difference sent to the node is
				// relative to zero.
				if (last_reported_size < 0)
				{
					last_reported_size = 0;
				}

				//	First get the latest size from the database
				refreshSize();
				// Only the difference is applied, because the node's count is shared with other
				// queues.
				node.updateStoreAndForwardCount(current_size - last_reported_size);
				last_reported_size = current_size;
			}
		}
		catch (Exception e)
		{
			reportException(e);
		}

	}

	/**
	 * Returns the number of pending control node notifications for this node.
	 * */
	private int getNumControlNotifications() throws Exception
	{
		ControlNode control = Config.control_node_mgr.get(node_name);
		if (control == null)
		{
			// No control node configured for this node.
			return 0;
		}
		
		Connection cn 		= null;
		CallableStatement stmt 	= null;
		ResultSet rs 		= null;

		int num_notifications = 0;
		TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

		while (r_mgr.shouldAttemptProcessing()) 
		{
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call tm_tran_nr_notifications(?,?)}");
				stmt.setString(1,node_name);
				stmt.registerOutParameter(2, Types.INTEGER);
				stmt.execute();
				num_notifications = stmt.getInt(2);
				JdbcManager.commit(cn, stmt, rs); 
			}
			catch (SQLException sql)
			{
				r_mgr.handleException(sql);
			}
			finally 
			{
				JdbcManager.cleanup(cn, stmt, rs);  
			}

			
		}
		return num_notifications;
	}

	/**
	*	Get the size of the store and forward queue from the database.
	*/
	private void refreshSize()
		throws Exception
	{
		int num_advices = 0;
		try
		{

			PerfMonManager.enterMethod("StoreAndForwardQueue.refreshSize");
			
			//	DB variables
			Connection cn 		= null;
			CallableStatement stmt 	= null;
			TranMgrJdbcQueryRetryManager r_mgr = new TranMgrJdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

			while (r_mgr.shouldAttemptProcessing()) 
			{
				try
				{
					cn = JdbcManager.getDefaultConnection();
					stmt = cn.prepareCall("{call tm_tran_nr_store_and_forward(?,?)}");
					stmt.setString(1,node_name);
					stmt.registerOutParameter(2, Types.INTEGER);
					stmt.execute();
					num_advices = stmt.getInt(2);
					JdbcManager.commit(cn, stmt); 
				}
				catch (SQLException sql)
				{
					r_mgr.handleException(sql);
				}
				finally 
				{
					JdbcManager.cleanup(cn, stmt);  
				}
			}

			int num_notifications = getNumControlNotifications();
			
			// The queue size counts pending advices plus pending control node notifications for
			// this node.
			current_size = num_advices + num_notifications;

			// The counts match, so memory holds every pending item.
			loaded_all_pending_advices 	= (current_size == tran_numbers.size());
		}
		finally
		{
			PerfMonManager.exitMethod("StoreAndForwardQueue.refreshSize");
		}
	}
	
	/**
	*	Generate an assertion failure AEventRecord. If a transaction is included the
	*	transaction context is added.
	*	@param	tran the transaction to log/audit.
	*	@param	msg descriptive comment for nature of the assertion failure.
	*/
	private void reportAssertionFailure(Tran tran, String msg) 
	{
		AEventRecord event_record = new SoftwareFailureDescription(
			new AContext[] 
			{
				new ExceptionContext(new Throwable()),
				node.getAsContext()
			},	
			new String[] {msg}
		);	
		if (tran != null)
		{
			event_record.addContext(new TransactionContext(tran.db));
		}	
		EventRecorder.recordEvent(event_record);
	}
	
	/**
	 * Reports an exception thrown by the queue.
	 * 
	 * @param e The exception to report.
	 */
	private void reportException(Throwable e) 
	{
		reportException(null, e);
	}
	
	/**
	 * Reports an exception thrown when processing a transaction.
	 * 
	 * @param tran The transaction that was being processed.
	 * @param e The exception to report.
	 */
	private void reportException(Tran tran, Throwable e) 
	{
		AEventRecord event_record = EventRecorder.constructEventRecord(e);
		addTransactionContext(tran, event_record);
		EventRecorder.recordEvent(event_record);
	}
	
	private void addTransactionContext(Tran tran, AEventRecord event_record)
	{
		// An existing transaction context is not added a second time.
		if (tran != null && event_record.getContext(TransactionContext.class) == null)
		{
			event_record.addContext(new TransactionContext(tran.db));
		}
		event_record.addContext(node.getAsContext());
	}

	/**
	 * Returns whether the queue has not yet been started.
	 */
	boolean isStoreAndForwardQueueStartPending()
	{
		return start_pending;
	}




	//	----------------------------------------------------------------------
	//	Local Classes
	// --------------------------------------------------------------------
	
	private class TranTerminalMap
	{
		public long tran_nr;
		public String terminal_id;
		public String card_acceptor_id;
		public String acquirer_id;
		public int msg_type;
		public int tran_state_in_db;

		public TranTerminalMap(long tran_nr, String terminal_id, String card_acceptor_id, String acquirer_id, int msg_type, int tran_state_in_db)
		{
			this.tran_nr = tran_nr;
			this.terminal_id = terminal_id;
			this.card_acceptor_id = card_acceptor_id;
			this.acquirer_id = acquirer_id;
			this.msg_type = msg_type;
			this.tran_state_in_db = tran_state_in_db;
		}
	}
	
	/**
	 * Enclosing class for transactions in-flight in the queue.
	 * It keeps track of the transmit count.
	 */
	private class TranInFlightContainer
	{
		private Tran tran_in_flight = null; // The tran

		/** The number of times transmission of the in flight transaction has been attempted. */
		private int tran_transmit_count = 0;
	
		public TranInFlightContainer(Tran tran_in_flight)
		{
			this.tran_in_flight = tran_in_flight;
			this.tran_transmit_count = 0;
		}
		
		public Tran getTran()
		{
			return tran_in_flight;
		}
		
		public Long getTranNr()
		{
			return new Long(tran_in_flight.db.tran_nr);
		}
	
		public int getTransmitCount()
		{
			return tran_transmit_count;
		}
		
		public void incrementTransmitCount()
		{
			tran_transmit_count++;
		}

		/**
		 * Reset the transmit count to 0. */
		public void resetTransmitCount()
		{
			tran_transmit_count = 0;
		}
		
		public boolean equals(Object o)
		{
			return ((o instanceof TranInFlightContainer) && (getTranNr().equals(((TranInFlightContainer)o).getTranNr())));
		}
		
		public int hashCode()
		{
			return getTranNr().hashCode();
		}
	}
		
	/**
	 * This is the in-memory ordered queue together with per-key bookkeeping. A queued reservation
	 * key marks a key with pending transactions. An allocated send slot marks a key with one
	 * transaction being sent, which keeps per-terminal order.
	 */
	private class TranQueue 
	{
		/**
		 * The pending transactions, ordered by tran_nr.
		 */
		private Vector tran_maps = new Vector();

		/**
		 * Counts of the queued transactions per slot reservation key.
		 *
		 * Key: slot reservation key<br>
		 * Value: slot reservation counter<br>
		 */
		private Hashtable tran_reservation_keys			= new Hashtable();
		
		/**
		 * Allocated send slots, keyed by slot reservation key.
		 *
		 * Key: slot reservation key<br>
		 * Value: transaction number currently holding the slot.<br>
		 */
		private Hashtable<String, Long> allocated_send_slots			= new Hashtable<>();
		
		/**
		 * Tran number of the reconciliation advice blocking later transactions
		 * from being sent. -1 means no cutover blocking.
		 */
		private long blocking_cutover_tran_nr = -1;

		public TranQueue()
		{
		}
		
		public synchronized void addElement(TranTerminalMap tran_map)
		{
			tran_maps.addElement(tran_map);
			addReservation(getSlotReservationKey(tran_map.terminal_id, tran_map.card_acceptor_id, tran_map.acquirer_id));
		}

		public synchronized void insertElementAt(TranTerminalMap tran_map,int index)
		{
			tran_maps.insertElementAt(tran_map,index);
			addReservation(getSlotReservationKey(tran_map.terminal_id, tran_map.card_acceptor_id, tran_map.acquirer_id));
		}

		public synchronized void removeAllElements()
		{
			tran_maps.removeAllElements();
			tran_reservation_keys.clear();
			allocated_send_slots.clear();
			blocking_cutover_tran_nr = -1;
		}
		
		public synchronized void removeElementAt(int index)
		{
			TranTerminalMap map = this.elementAt(index);
			removeReservation(getSlotReservationKey(map.terminal_id, map.card_acceptor_id, map.acquirer_id));
			tran_maps.removeElementAt(index);
		}
		
		public synchronized TranTerminalMap elementAt(int index)
		{
			return((TranTerminalMap)tran_maps.elementAt(index));
		}

		public synchronized TranTerminalMap lastElement()
		{
			return((TranTerminalMap)tran_maps.lastElement());
		}

		public synchronized TranTerminalMap firstElement()
		{
			return((TranTerminalMap)tran_maps.firstElement());
		}

		public synchronized int getTranNrIndex(long tran_nr)
		{
			for (int trans_index = 0; trans_index < this.size(); trans_index++)
			{
				long tran_nr_v = this.elementAt(trans_index).tran_nr;
				if (tran_nr == tran_nr_v)
				{
					return trans_index;
				}
			}
			return -1;
		}
		
		public synchronized int size()
		{
			return(tran_maps.size());
		}
		
		public synchronized boolean shouldRefresh()
		{
			// A refresh is due when few entries remain in memory, more items are pending than are
			// held or in flight, and no load is running.
			return (this.size() <= StoreAndForwardQueue.refresh_size &&
					current_size > (this.size()+trans_in_flight.size()) &&
					!load_from_db_lock);
		}

		public synchronized boolean withinMemoryCacheLimit()
		{
			// The size can never be negative, so only the upper bound against fetch_size has an
			// effect.
			return(tran_numbers.size() >= 0 && tran_numbers.size() < StoreAndForwardQueue.fetch_size);
		}

		/**
		 * Returns whether queued transactions hold a reservation for the
		 * transaction's slot reservation key.
		 * @return boolean
		 */
		public synchronized boolean alreadyReserved(Tran tran)
		{
			String key = getSlotReservationKey(tran.db.card_acceptor_term_id, tran.db.card_acceptor_id_code, tran.db.sink_node_acquiring_inst);
			// A null key, which occurs under cutoff reconciliation without a terminal or card
			// acceptor id, never counts as reserved.
			if (key == null)
				return false;
			
			return tran_reservation_keys.containsKey(key);
		}

		/**
		 * Returns the number of distinct reservation keys.
		 */
		public synchronized int getNumReservedKeys()
		{
			return tran_reservation_keys.size();
		}
		
		/**
		 * Add a reservation for a key
		 */
		private synchronized void addReservation(String key)
		{
			// Reservations are counted, so several queued transactions can share one key. The key
			// goes away when the last of them leaves.
			if (key != null)
			{
				ReservationCounter rc = (ReservationCounter)tran_reservation_keys.get(key);
				if (rc == null)
				{
					rc = new ReservationCounter();
				}
				
				rc.increment();
				tran_reservation_keys.put(key,rc);
			}
		}

		/**
		 * Remove a reservation for a key.
		 */
		private synchronized void removeReservation(String key)
		{
			if (key != null)
			{
				ReservationCounter rc = (ReservationCounter)tran_reservation_keys.get(key);
				if (rc != null)
				{
					rc.decrement();
					if (rc.getCount() < 1)
					{
						tran_reservation_keys.remove(key);
					}
				}
			}

		}

		/**
		 * Attempt to reserve a terminal slot entry. Only proceed if the terminal is available.
		 * @return Whether the reservation is available or not
		 */
		private synchronized boolean reserveTerminalSlot(String reservation_key, long tran_nr)
		{
			// Transactions without a key, and every transaction on a node that allows out-of-order
			// delivery, can always be sent. Nothing is recorded for them.
			if (reservation_key == null)
				return true;

			if (node.allowOutOfOrderSafDelivery())
				return true;

			// Only one transaction per key may be sent at a time; a second request for the same
			// key is refused.
			if (allocated_send_slots.containsKey(reservation_key))
				return false;

			allocated_send_slots.put(reservation_key,tran_nr);
			return true;
		}
		
		
		public synchronized boolean hasTerminalSlot(String reservation_key)
		{
			if (node.allowOutOfOrderSafDelivery())
				return true;
			
			if (allocated_send_slots.containsKey(reservation_key))
				return true;

			return false;
		}

		public boolean reserveTerminalSlot(Tran tran)
		{
			return reserveTerminalSlot(getSlotReservationKey(tran.db.card_acceptor_term_id, tran.db.card_acceptor_id_code, tran.db.sink_node_acquiring_inst), tran.db.tran_nr);
		}

		public boolean reserveTerminalSlot(TranTerminalMap tran_map)
		{
			return reserveTerminalSlot(getSlotReservationKey(tran_map.terminal_id, tran_map.card_acceptor_id, tran_map.acquirer_id), tran_map.tran_nr);
		}

		/**
		 * Remove any reservation for the terminal entry
		 */
		private synchronized void releaseTerminalSlot(String reservation_key, long tran_nr)
		{
			if (reservation_key != null)
			{
				// The slot is removed by key alone, whatever tran_nr holds it.
				allocated_send_slots.remove(reservation_key);
			}
			
			// A reconciliation advice that completes or gives up its slot also lifts the cutover
			// block.
			clearBlockingCutoverIfMatches(tran_nr);
		}
		
		public void releaseTerminalSlot(Tran tran)
		{
			String slot_reservation_key = getSlotReservationKey(tran.db.card_acceptor_term_id, tran.db.card_acceptor_id_code, tran.db.sink_node_acquiring_inst);
			releaseTerminalSlot(slot_reservation_key, tran.db.tran_nr);
			if (node.useCyclicSchedule() && node.isActiveActive())
			{
				TransactionManager.getActiveActiveManager().processNodeAdvCompleted(node,
																tran.db.card_acceptor_id_code,
																tran.db.card_acceptor_term_id);
			}
		}

		public void releaseTerminalSlot(TranTerminalMap tran_map)
		{
			String slot_reservation_key = getSlotReservationKey(tran_map.terminal_id, tran_map.card_acceptor_id, tran_map.acquirer_id);
			releaseTerminalSlot(slot_reservation_key, tran_map.tran_nr);
			if (node.useCyclicSchedule() && node.isActiveActive())
			{
				TransactionManager.getActiveActiveManager().processNodeAdvCompleted(node,
																tran_map.card_acceptor_id,
																tran_map.terminal_id);
			}
		}

		/**
		 * Builds the slot reservation key for the node's reconciliation
		 * granularity.
		 **/
		private String getSlotReservationKey(String terminal_id,String card_acceptor_id,String acquirer_id)
		{
			String key = null;

			switch (node_recon_granularity)
			{
				// The key follows the reconciliation granularity: 0 is terminal and card acceptor,
				// 1 is card acceptor, 2 is acquirer, 3 is terminal and card acceptor but required.
				// Any other value gives null, meaning no ordering.
				case 0:
				{
					// A missing id becomes the text "null" in this key, so transactions without
					// ids share one key.
					key =  terminal_id + ":" + card_acceptor_id;
					break;
				}
				case 1:
				{
					key = card_acceptor_id;
					break;
				}
				case 2:
				{
					key = acquirer_id;
					break;
				}
				case 3:
				{
					//	The terminal ID is required for cutoff reconciliation.
					if (terminal_id == null || card_acceptor_id == null) return null;
					key = 	terminal_id + ":" + card_acceptor_id;
					break;
				}
			}

			return key;
		}
		
		/**
		 * Set the blocking cutover tran_nr, if not already set.
		 */
		public synchronized void setBlockingCutoverIfNotSet(long tran_nr)
		{
			if (blocking_cutover_tran_nr == -1)
				blocking_cutover_tran_nr = tran_nr;
		}

		public synchronized void clearBlockingCutoverIfMatches(long tran_nr)
		{
			if (blocking_cutover_tran_nr == tran_nr)
				blocking_cutover_tran_nr = -1;
		}

		/**
		 * Only applies for node configured with cutoff reconciliation.
		 */
		public synchronized boolean isBlockingCutoverSet()
		{
			return (node_recon_granularity == 3 && blocking_cutover_tran_nr != -1);
		}

		public synchronized boolean blockedByCutover(long tran_nr)
		{
			// Only transactions after the blocking advice are held; earlier ones may still be sent
			// so that it can reach the head of the queue.
			return isBlockingCutoverSet() && (tran_nr > blocking_cutover_tran_nr);
		}	

		private class ReservationCounter
		{
			private int count = 0;

			public void increment()
			{
				count++;
			}

			public void decrement()
			{
				count--;
			}

			public int getCount()
			{
				return count;
			}
		}
	}

	/* Dead man switch for the store-and-forward queue. If no transaction
	 * activity was indicated during a timer period while the queue is started
	 * and not empty, the queue is stopped and resumed.
	 */
	static class TranActivityDeadManSwitch
	{
		//	----------------------------------------------------------------------
		//	Constants and Member Variables
		// --------------------------------------------------------------------
		private long last_tran_activity_timestamp		= -1;
		private long last_tran_activity_tran_nr		 	= -1;

		private boolean tran_activity_detected 			= false;
		private Timer timer								= null;
		private Random random							= new Random(System.currentTimeMillis());

		/**
		 * For example, with a 60000 ms watchdog setting and a 30000 ms advice timeout, the period
		 * is max(60000, 90000) plus up to 29999 ms of spread.
		 */
		private static final long BUFFER_SIZE			= 60*1000L;
		private static final int RANDOM_BUFFER_SIZE		= 30*1000;

		
		private StoreAndForwardQueue safq				= null;
		private Queue queue								= null;
		
		//	----------------------------------------------------------------------
		//	Constructor
		// --------------------------------------------------------------------
		public TranActivityDeadManSwitch(StoreAndForwardQueue safq,Queue queue)
		{
			this.safq = safq;
			this.queue			 	= queue;
			this.last_tran_activity_timestamp 	= -1;

			startTimer();
		}

		//	----------------------------------------------------------------------
		//	Public Methods
		// --------------------------------------------------------------------
		
		/**
		 * Called to indicate transaction activity, such as the sending of an advice.
		 * 
		 * @param tran_nr Number of the transaction concerned.
		 */
		synchronized public void indicateTranActivity(long tran_nr)
		{
			tran_activity_detected = true;
			last_tran_activity_timestamp = System.currentTimeMillis();
			last_tran_activity_tran_nr = tran_nr;
		}

		/**
		 * Check for a specific tran activity state.
		 * 
		 * @return true if tran activity has been detected
		 */
		synchronized public boolean hasTranActivityBeenDetected()
		{
			return (tran_activity_detected);
		}

		/** 
		 * Return the time at which the last transaction activity in the queue happened.
		 * 
		 * @return long representation of a timestamp indicating the point at which the last 
		 * tran activity occurred. This can be compared to System.currentTimeMillis()
		 */
		synchronized public long getLastTranActivityTimestamp()
		{
			return (last_tran_activity_timestamp);
		}
		
		/**
		 * Get the tran number of the last tran activity that occurred on the node.
		 * 
		 * @return transaction number of the transaction that was indicated
		 * last of all.
		 */
		synchronized public long getLastTranActivityTranNumber()
		{
			return (last_tran_activity_tran_nr);
		}

		/**
		 * Take recovery action if the queue appears dead, then restart the timer.
		 */
		public void triggerIfNecessary()
		{
			if (safq.isClosed())
			{
				stopTimer();	//	need to stop here
				return;	
			}

			boolean triggered = false;

			try
			{
				boolean safq_has_been_started = !safq.isStoreAndForwardQueueStartPending();
				boolean safq_is_stopped = safq.isStopped();
				boolean safq_loading_from_db = safq.isLoadingFromDatabase();

				long safq_current_size = safq.getCurrentSize();

				synchronized (this)
				{
					// The timer is stopped and reset in finally, so the switch keeps running even
					// if reading the queue state throws.
					stopTimer();

					//	The queue appears dead if it was started, is not stopped, is not
					// loading from the database and no activity was indicated.
					//
					boolean safq_appears_dead = 
						safq_has_been_started &&
						!safq_is_stopped && 
						!safq_loading_from_db && 
						!hasTranActivityBeenDetected();
				
					// An empty queue is never treated as dead, whatever the activity state.
					triggered = safq_current_size > 0 && safq_appears_dead;
				}
			}
			finally
			{
				reset();
			}

			if (triggered)
			{
				// This runs outside the switch's monitor, because stop and resume take the queue's
				// monitor.
				takeRecoveryAction();
			}
		}
		
		/**
		 * Reset the activity state and restart the timer.
		 */
		synchronized public void reset()
		{
			resetTranActivity();
			startTimer();
		}
		
		/**
		 * Stop the timer.
		 */
		synchronized public void stop()
		{
			stopTimer(); 
		}

		/**
		 * Return a string representation of the current state of tran activity detection.
		 * 
		 * @return status String representation of the current state.
		 */
		synchronized public String getStatus()
		{
			long time_since_last_tran_activity = -1;
			long last_activity_tran_nr = getLastTranActivityTranNumber();
			if (getLastTranActivityTimestamp() != -1)
				time_since_last_tran_activity = System.currentTimeMillis() - this.getLastTranActivityTimestamp();
			
			return String.format("Time since last transaction activity was indicated: %s ms, Last activity recorded for transaction number: %s, Activity recorded during current watchdog timer period: %s, Time remaining until watchdog timer expires: %s ms, Total length of current watchdog timer period: %s ms",
								((time_since_last_tran_activity == -1) ? "<No activity yet indicated>" : Long.toString(time_since_last_tran_activity)),
								((last_activity_tran_nr == -1) ? "<No activity yet indicated>" : Long.toString(last_activity_tran_nr)),
								Boolean.toString(hasTranActivityBeenDetected()),
								timer.getTimeRemaining(),
								timer.getTimeoutPeriod());
		}

		//	----------------------------------------------------------------------
		//	Private Methods
		// --------------------------------------------------------------------

		/**
		 * Record a dead queue event, then stop and resume the queue.
		 */
		private void takeRecoveryAction()
		{
			try
			{
				String current_size = Integer.toString(safq.getCurrentSize());
				String num_ms_since_last_activity = Long.toString(System.currentTimeMillis() - last_tran_activity_timestamp);
				String safq_status = safq.getStatus(false);
				EventRecorder.recordEvent(new TranmgrDeadSafqDetected(new AContext[] {new NodeContext(safq.getNodeName())}, new Object[] {current_size, num_ms_since_last_activity, safq_status}));
	
				// Stopping clears the in-flight state and the in-memory queue, and resuming
				// reloads everything from the database.
				safq.stop();
				safq.resume();
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
			}
		}
		
		/**
		 * Reset the tran activity state
		 */
		private synchronized void resetTranActivity()
		{
			tran_activity_detected = false;
		}

		/**
		 * Start the watchdog timer.
		 */
		synchronized void startTimer()
		{
			stopTimer();

			//	The larger of the watchdog timeout and the advice timeout plus a buffer,
			// plus a random amount
			//
			long timeout = Math.max(SystemProperties.getSafqNoActivityWatchdogTimeout(),safq.getTimeoutPeriodAdvice() + BUFFER_SIZE) + random.nextInt(RANDOM_BUFFER_SIZE);
			// The timer carries only the node name, and the node is looked up again when it fires,
			// so a replaced node is found by name.
			timer = new Timer(queue,timeout,new TranActivityDeadmanSwitchUserRef(safq.node_name));
		}

		/**
		 * Stop the watchdog timer.
		 */
		synchronized void stopTimer()
		{
			if (timer != null)
			{
				timer.stop();
				timer = null;
			}
		}

		synchronized Timer getTimer()
		{
			return timer;
		}
	}


	/**
	*	Event placed on the application queue to process a
	*	store-and-forward queue.
	*/
	public static class StoreAndForwardEvent 
	{
		private Node node;
		private StoreAndForwardQueue safq;

		/**	Indicates whether the queue is reactivated rather than resumed	*/
		boolean should_reactivate = false;

		/**
		*	Create event for the store-and-forward queue of the node.
		*
		*	@param	node	the node.
		*	@param	safq	the store-and-forward queue to process.
		*	@param	should_reactivate	whether to reactivate instead of resume.
		*/
		public StoreAndForwardEvent(Node node, StoreAndForwardQueue safq, boolean should_reactivate)
		{
			this.node = node;
			this.safq = safq;
			this.should_reactivate = should_reactivate;
		}


		/**
		* Process the event: reactivate or resume the queue.
		* @throws	Exception	If a checked exception is thrown
		*/
		public void activate()
			throws Exception
		{
			// Reactivate only continues a started queue, while resume can also start a stopped
			// one.
			if (this.should_reactivate)
			{
				this.safq.reactivate();
			}
			else
			{
				this.safq.resume();
			}
		}

		/**
		*	Returns a string representation of the event
		*
		*	@return	string representation of the event.
		*/
		public String toString()
		{
			String node_name = (this.node == null ? "[unknown]" : this.node.getNodeName());
			String str_safq	= (this.safq == null ? "[unknown]" : this.safq.toString());

			return ("StoreAndForwardEvent on Node ("+node_name+") for "+str_safq+".");
		}
	}

	public static class TranActivityDeadmanSwitchUserRef
	{
		public TranActivityDeadmanSwitchUserRef(String node_name)
		{
			this.node_name = node_name;
		}

		public void triggerIfNecessary()
		{
			// A node that no longer exists is ignored.
			Node node = Config.getNodeByName(node_name);
			if (null != node)
			{
				node.getStoreAndForwardQueue().tran_activity_dead_man_switch.triggerIfNecessary();
			}
		}

		/**
		 * Name of the node.
		 */
		String node_name = null;
	}
}
