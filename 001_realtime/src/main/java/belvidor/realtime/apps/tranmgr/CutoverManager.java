package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Cuts over the reconciliation entities of the nodes: closes their current batches and opens the
 * next ones, on command, at startup and at the automatic cutover time (legacy batch management),
 * at the batch processing deadline, on the cycles of a sink node's reconciliation schedule, on a
 * reconciliation advice, and for the nodes that depend on a node that was cut over; a node that is
 * notified of its cutovers gets a reconciliation advice of the closed batch. Holds the
 * business calendars of the nodes that use an internal business date and the reconciliation
 * schedules of the sink nodes that use cyclic batch management.
 * <p>
 * Tables read (not named elsewhere in the tree): tm_business_calendars (name, current_business_date),
 * tm_business_calendar_holidays (name, holiday: the days that are no business days) and
 * tm_recon_schedules (node, start_time, end_time, period in seconds).
 */
class CutoverManager
	extends ConfigManager.AConfig
{
	/** How long a cutover that has to wait (configuration still loading) waits before it is retried. */
	private static final long CUTOVER_DELAY = 5000L;

	/**
	 * Null until the first activate.
	 */
	private ConfigData config_data = null;

	public CutoverManager()
	{
		super(ConfigData.class);
	}

	/** What started a cutover (Node.CutoverEvent.cause). */
	enum CutoverEventCause
	{
		/**
		 * Events carry these numbers as ints and valueOf(int) maps them back, so the values must
		 * not change.
		 */
		SCHEDULED(0),
		APPLICATION_STARTUP(1),
		COMMAND(2),
		TRUSTEE_NODE_CUTOVER(3),
		RECONCILIATION_ADVICE(4),
		ACTIVE_ACTIVE_PARTNER(5),
		BATCH_PROCESSING_DEADLINE(6),
		ON_DEMAND(7);

		private final int value;

		CutoverEventCause(int value)
		{
			this.value = value;
		}

		static CutoverEventCause valueOf(int value)
		{
			for (CutoverEventCause cause : values())
			{
				if (cause.value == value)
				{
					return cause;
				}
			}
			// An unknown number is a software failure, not a null.
			throw new XSoftwareFailure("Invalid cutover event cause: " + value);
		}
	}

	/**
	 * @return the business calendar of the name
	 */
	BusinessCalendar getBusinessCalendar(String name)
	{
		BusinessCalendar calendar = config_data.calendars.get(name);
		if (calendar == null)
		{
			// An unknown name throws rather than returning null.
			throw new XSoftwareFailure("Unknown business calendar [" + name + "]");
		}
		return calendar;
	}

	/**
	 * A node moved to the settlement date: the business calendar of the node (internal business date)
	 * moves with it.
	 */
	void advanceDependantBusinessCalendars(Node node, Date settlement_date) throws SQLException
	{
		// Only nodes on an internal business date have a calendar; a null date moves nothing.
		if (node.useInternalBusinessDate() && settlement_date != null)
		{
			getBusinessCalendar(node.getBusinessCalendarName()).advance(settlement_date);
		}
	}

	/**
	 * @return the reconciliation schedule of the sink node (read from the database the first time),
	 *         null if it has none
	 */
	ReconSchedule getSchedule(String node_name) throws SQLException
	{
		ReconSchedule schedule = config_data.schedules.get(node_name);
		// A cache miss reads the database. A node without a row is read again on every call, and
		// with no sink node manager yet, null is returned.
		if (schedule == null && Config.sink_node_mgr != null)
		{
			SinkNode node = Config.sink_node_mgr.get(node_name);
			if (node != null && node.useCyclicSchedule())
			{
				schedule = getScheduleFromDB(node);
			}
		}
		return schedule;
	}

	/**
	 * Reads the reconciliation schedule of the node from the database, starts its timer and keeps it.
	 * 
	 * @return the schedule, null if the node has none (only sink nodes have schedules)
	 */
	ReconSchedule getScheduleFromDB(Node node) throws SQLException
	{
		// Only sink nodes have schedules.
		if (!(node instanceof SinkNode))
		{
			return null;
		}
		ReconSchedule schedule = null;
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("SELECT start_time, end_time, period FROM tm_recon_schedules WHERE node = ?");
			stmt.setString(1, node.getNodeName());
			rs = stmt.executeQuery();
			if (rs.next())
			{
				// A null end time is passed on as null; the start time is converted as it is.
				Timestamp end_time = rs.getTimestamp(2);
				schedule = new ReconSchedule((SinkNode) node, toOffsetDateTime(rs.getTimestamp(1)),
					end_time == null ? null : toOffsetDateTime(end_time), rs.getLong(3));
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		if (schedule != null)
		{
			// The replaced schedule is deactivated before the new one is activated, so only one
			// schedule per node is active.
			ReconSchedule old_schedule = config_data.schedules.put(node.getNodeName(), schedule);
			if (old_schedule != null)
			{
				old_schedule.deactivate();
			}
			schedule.activate();
		}
		return schedule;
	}

	/**
	 * An entity whose current batch is behind the node (a cycle of the schedule, or the business date
	 * of the calendar, passed since the batch was opened) is cut over before it is used.
	 */
	void handlePendingReconEntityCutover(Node node, ReconEntity recon_entity, boolean create_new_batch) throws Exception
	{
		// An entity with no open batch has nothing pending.
		Batch batch = recon_entity.getCurrentBatchIfOpen();
		if (batch == null)
		{
			return;
		}
		boolean pending = false;
		Date settlement_date = null;
		if (node.useCyclicSchedule())
		{
			ReconSchedule schedule = getSchedule(node.getNodeName());
			Long batch_recon_id = batch.getReconciliationID();
			// Pending when the batch's id is behind the schedule's. For example, batch 41 with the
			// schedule at 42 is cut over; a null on either side means not pending.
			pending = schedule != null && batch_recon_id != null
				&& batch_recon_id.longValue() < schedule.getReconciliationId().longValue();
		}
		else if (node.useInternalBusinessDate())
		{
			// the calendar moved already: the new batch settles on its current date
			settlement_date = getBusinessCalendar(node.getBusinessCalendarName()).getCurrentBusinessDate();
			pending = batch.getSettlementDate() != null && batch.getSettlementDate().before(settlement_date);
		}
		if (pending)
		{
			// Under a cyclic schedule settlement_date is still null, so the new batch takes the
			// node's next settlement date.
			processReconEntityCutover(null, null, CutoverEventCause.SCHEDULED.value, node, recon_entity, "00", null,
				settlement_date, new Date(), null, null, create_new_batch);
		}
	}

	/**
	 * Cuts the node over (all its reconciliation entities), or does what the cause asks first: at
	 * startup a missed automatic cutover is made up and the next one is timed; the batch processing
	 * deadline is waited for. A cutover that must wait for the configuration load is retried later.
	 */
	void processNodeCutoverEvent(Node node, int cause) throws Exception
	{
		// The delay check comes before everything else, including the startup handling.
		if (Config.recon_entity_mgr.shouldDelayCutoverNotification(node, null, cause))
		{
			delay(node, null, cause);
			return;
		}
		switch (CutoverEventCause.valueOf(cause))
		{
			case APPLICATION_STARTUP:
				if (node.useLegacyBatchManagement() && node.shouldAutoCutover())
				{
					Date last_settled = node.getLastSettledTime();
					// A cutover is made up only if the node never settled or last settled before
					// the previous automatic cutover; the timer is started either way.
					if (last_settled == null || last_settled.before(node.getPreviousAutoCutoverTime()))
					{
						cutoverNode(node, cause);
					}
					startAutoCutoverTimer(node);
				}
				return;
			case BATCH_PROCESSING_DEADLINE:
				// While the deadline lies ahead, a timer re-posts the same event; when it fires,
				// wait is no longer positive and the node is cut over.
				long wait = node.getBatchProcessingDeadline().getTime() - System.currentTimeMillis();
				if (wait > 0)
				{
					new Timer(App.getQueue(), wait, new Node.CutoverEvent(node, cause));
					return;
				}
				cutoverNode(node, cause);
				return;
			case SCHEDULED:
				cutoverNode(node, cause);
				// After a scheduled cutover the timer is set again for the next one.
				if (node.useLegacyBatchManagement() && node.shouldAutoCutover())
				{
					startAutoCutoverTimer(node);
				}
				return;
			default:
				cutoverNode(node, cause);
		}
	}

	/**
	 * Cuts over the one reconciliation entity of the event.
	 */
	void processReconEntityCutoverEvent(Node.CutoverEvent event) throws Exception
	{
		if (Config.recon_entity_mgr.shouldDelayCutoverNotification(event.node, event.recon_entity, event.cause))
		{
			delay(event.node, event.recon_entity, event.cause);
			return;
		}
		// An entity that should not attempt a cutover is skipped without notice.
		if (event.recon_entity.shouldAttemptCutover())
		{
			queueReconAdvice(event.node, event.recon_entity, processReconEntityCutover(null, null, event.cause,
				event.node, event.recon_entity, "00", null, null, new Date(), null, null, true));
		}
	}

	/**
	 * Closes the current batch of the entity (with the totals the node reported) and opens the next,
	 * settling on the given date, else the node's next settlement date; under a cyclic schedule the
	 * new batch takes the schedule's reconciliation id.
	 * 
	 * @return the batch that was closed
	 */
	Batch processReconEntityCutover(Tran tran, TranmgrMsg msg, int cause, Node node, ReconEntity recon_entity,
		String reconciliation_rc, String settle_code, Date new_batch_settlement_date, Date cutover_time,
		BatchTotals remote_totals, BatchAdditionalTotals remote_additional_totals, boolean create_new_batch)
		throws Exception
	{
		// A null cutover time means now.
		if (cutover_time == null)
		{
			cutover_time = new Date();
		}
		// Field 66 is used only when no settle code is given.
		if (settle_code == null && msg != null)
		{
			settle_code = msg.getField(66);
		}
		// Cutovers of one entity run one at a time. The closed batch is read under the same lock
		// as the advance, so the advance replaces the batch that is returned.
		synchronized (recon_entity.cutover_mutex)
		{
			Batch closed_batch = recon_entity.getCurrentBatch();
			Long reconciliation_id = null;
			Date settlement_date = new_batch_settlement_date;
			if (node.useCyclicSchedule())
			{
				ReconSchedule schedule = getSchedule(node.getNodeName());
				reconciliation_id = (schedule == null) ? null : schedule.getReconciliationId();
				// an on-demand cutover within a cycle: the new batch never reuses the closed one's id
				Long closed_id = (closed_batch == null) ? null : closed_batch.getReconciliationID();
				// For example, with the schedule at 42 and the closed batch already at 42, the new
				// batch gets 43.
				if (reconciliation_id != null && closed_id != null && closed_id.longValue() >= reconciliation_id.longValue())
				{
					reconciliation_id = Long.valueOf(closed_id.longValue() + 1);
				}
			}
			// A date passed in wins; cutoverNode passes one date for all the node's entities.
			if (settlement_date == null)
			{
				settlement_date = node.getNextSettlementDate();
			}
			// Without a transaction key, the key is the entity id, a colon, and the cutover time
			// as yyyyMMddHHmmss.
			String source_node_key = (tran != null && tran.db.source_node_key != null) ? tran.db.source_node_key
				: recon_entity.getId() + ":" + new DateTime(cutover_time).get("yyyyMMddHHmmss");
			recon_entity.advanceBatch(node, source_node_key, reconciliation_rc, settle_code, remote_totals,
				remote_additional_totals, settlement_date, cutover_time, reconciliation_id, create_new_batch);
			return closed_batch;
		}
	}

	/**
	 * Cuts over every entity of the node, records the time, and queues the cutover of the nodes that
	 * depend on it.
	 */
	private void cutoverNode(Node node, int cause) throws Exception
	{
		// One time for all entities and for the node's last-settled time.
		Date cutover_time = new Date();
		// Lock order is node first, then each entity's cutover_mutex; keep it, so that a node
		// cutover and an entity cutover do not deadlock.
		synchronized (node.cutover_mutex)
		{
			// taken once: the first entity's cutover moves the node's business calendar
			Date settlement_date = node.getNextSettlementDate();
			Enumeration entities = node.getReconEntities();
			while (entities.hasMoreElements())
			{
				ReconEntity recon_entity = (ReconEntity) entities.nextElement();
				if (recon_entity.shouldAttemptCutover())
				{
					queueReconAdvice(node, recon_entity, processReconEntityCutover(null, null, cause, node, recon_entity,
						"00", null, settlement_date, cutover_time, null, null, true));
				}
			}
			// Set even when no entity attempted a cutover.
			node.setLastSettledTime(cutover_time);
		}
		// Dependents are queued outside the node's lock and are cut over later as separate events
		// with cause TRUSTEE_NODE_CUTOVER.
		Enumeration dependents = Config.recon_entity_mgr.getDependents(node.getNodeName());
		while (dependents != null && dependents.hasMoreElements())
		{
			Node dependent = Config.getNodeByName((String) dependents.nextElement());
			if (dependent != null)
			{
				dependent.queueNodeCutoverEvent(CutoverEventCause.TRUSTEE_NODE_CUTOVER.value);
			}
		}
	}

	/**
	 * A node that is notified of its cutovers gets a reconciliation advice of the closed batch on its
	 * store-and-forward queue (a sink node's carries the batch's totals).
	 */
	private void queueReconAdvice(Node node, ReconEntity recon_entity, Batch closed_batch) throws Exception
	{
		// No advice when the node is not to be notified or the entity had no batch to close.
		if (!node.shouldNotifyAutoSettle() || closed_batch == null)
		{
			return;
		}
		// The transaction is released in every path once it has been appended, or once appending
		// has failed.
		Tran tran = Config.tran_cache.createNewTran(null, null, node.getParticipantId());
		try
		{
			if (node instanceof SourceNode)
			{
				tran.db.source_node = node.getNodeName();
			}
			else
			{
				tran.db.sink_node = node.getNodeName();
			}
			// 1314 goes to a source node and 1312 to a sink node.
			tran.db.msg_type = (node instanceof SourceNode) ? 1314 : 1312;
			tran.db.msg_class = 5;
			tran.db.state = Tran.State._006_WF_RECONCILE_ADV_RSP;
			tran.db.gmt_date_time = new DateTime(0).get("MMddHHmmss");
			tran.db.acquiring_inst = recon_entity.getAcquirer();
			tran.db.card_acceptor_id_code = recon_entity.getCardAcceptor();
			tran.db.card_acceptor_term_id = recon_entity.getTermId();
			// Each advice takes the entity's next trace number.
			tran.db.sink_node_adv_sys_trace = recon_entity.getNextSysTraceNumber();
			tran.db.source_node_settlement_entity = recon_entity.getId();
			tran.db.sink_node_settlement_entity = recon_entity.getId();
			tran.db.source_node_batch = closed_batch.getNr();
			tran.db.sink_node_batch = closed_batch.getNr();
			tran.db.sink_node_date_settlement = closed_batch.getSettlementDateAsString();
			tran.mem.init();
			tran.mem.sfwd_queue = node.getStoreAndForwardQueue();
			tran.mem.sfwd_queue.append(tran);
		}
		finally
		{
			tran.release();
		}
	}

	/** Times the next automatic cutover of the node (a day after the previous one). */
	private void startAutoCutoverTimer(Node node)
	{
		// A fixed 86,400,000 ms after the previous automatic cutover. For example, 02:00 today
		// gives 02:00 tomorrow; a time already past fires at once.
		long next = node.getPreviousAutoCutoverTime().getTime() + 24L * 60 * 60 * 1000;
		new Timer(App.getQueue(), Math.max(0, next - System.currentTimeMillis()),
			new Node.CutoverEvent(node, CutoverEventCause.SCHEDULED.value));
	}

	/**
	 * A cutover that waits for the configuration load is tried again later; the manager of the
	 * entities keeps the commanded ones itself, and a closed node is not cut over.
	 */
	private void delay(Node node, ReconEntity recon_entity, int cause)
	{
		// A closed node, and COMMAND and TRUSTEE_NODE_CUTOVER events, are dropped here and get no
		// retry timer.
		if (node.isClosed() || cause == CutoverEventCause.COMMAND.value
			|| cause == CutoverEventCause.TRUSTEE_NODE_CUTOVER.value)
		{
			return;
		}
		// Retried every 5 seconds for as long as the delay check holds. The entity is null for a
		// whole-node event.
		new Timer(App.getQueue(), CUTOVER_DELAY, new Node.CutoverEvent(node, cause, recon_entity));
	}

	private static OffsetDateTime toOffsetDateTime(Timestamp timestamp)
	{
		// Read as UTC.
		return OffsetDateTime.ofInstant(timestamp.toInstant(), ZoneOffset.UTC);
	}

	@Override
	protected void activate(ConfigManager.AConfigData new_config_data)
	{
		ConfigData old_config_data = config_data;
		config_data = (ConfigData) new_config_data;
		// The old schedules are stopped first; the new data starts with no schedules, so they are
		// read again below.
		if (old_config_data != null)
		{
			for (ReconSchedule schedule : old_config_data.schedules.values())
			{
				schedule.deactivate();
			}
		}
		// the schedules of the sink nodes (activated before this manager) start their timers now
		if (Config.sink_node_mgr != null)
		{
			Enumeration nodes = Config.sink_node_mgr.getNodes();
			while (nodes.hasMoreElements())
			{
				SinkNode node = (SinkNode) nodes.nextElement();
				try
				{
					// A database failure for one node is recorded and the other nodes still load.
					if (node.useCyclicSchedule())
					{
						getScheduleFromDB(node);
					}
				}
				catch (SQLException e)
				{
					EventRecorder.recordEvent(e);
				}
			}
		}
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData() throws Exception
	{
		return new ConfigData();
	}

	/**
	 * A business calendar: the current business date of the nodes that use it, and the days that
	 * are no business days.
	 */
	static class BusinessCalendar
	{
		private final String name;
		private Date current_business_date;
		/**
		 * Holidays are kept at midnight in the default time zone, so that contains matches the
		 * truncated dates of calculateNextBusinessDate.
		 */
		private final Set<Date> holidays = new HashSet<Date>();

		BusinessCalendar(String name, Date current_business_date)
		{
			this.name = name;
			// A null date stays null.
			this.current_business_date = truncate(current_business_date);
		}

		synchronized Date getCurrentBusinessDate()
		{
			return current_business_date;
		}

		synchronized Date getNextBusinessDate()
		{
			return calculateNextBusinessDate(current_business_date, false);
		}

		/**
		 * @param date a date
		 * @param include_date whether the date itself may be the result
		 * @return the first business day from the date on (include_date) or after it
		 */
		Date calculateNextBusinessDate(Date date, boolean include_date)
		{
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(truncate(date));
			if (!include_date)
			{
				// Without include_date, the search starts the next day. For example, Friday with
				// Saturday and Sunday as holidays gives Monday.
				calendar.add(Calendar.DATE, 1);
			}
			while (holidays.contains(calendar.getTime()))
			{
				calendar.add(Calendar.DATE, 1);
			}
			return calendar.getTime();
		}

		/** Moves the current business date forward to the date (never back) and stores it. */
		synchronized void advance(Date settlement_date) throws SQLException
		{
			Date date = truncate(settlement_date);
			// The date must not be null. Only a later date moves the calendar; a null current date
			// takes any date.
			if (current_business_date != null && !date.after(current_business_date))
			{
				return;
			}
			Connection cn = null;
			PreparedStatement stmt = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement("UPDATE tm_business_calendars SET current_business_date = ? WHERE name = ?");
				stmt.setTimestamp(1, new Timestamp(date.getTime()));
				stmt.setString(2, name);
				stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt);
			}
			// Memory changes only after the update commits; a failed update keeps the old date.
			current_business_date = date;
		}

		/**
		 * Midnight in the JVM's default time zone.
		 */
		private static Date truncate(Date date)
		{
			if (date == null)
			{
				return null;
			}
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime();
		}
	}

	public static class ConfigData
		extends ConfigManager.AConfigData
	{
		/**
		 * Calendars are filled at load; schedules are added later, as they are read.
		 */
		private final Hashtable<String, BusinessCalendar> calendars = new Hashtable<String, BusinessCalendar>();
		private final Hashtable<String, ReconSchedule> schedules = new Hashtable<String, ReconSchedule>();

		@Override
		public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
		{
			Connection cn = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement("SELECT name, current_business_date FROM tm_business_calendars");
				rs = stmt.executeQuery();
				while (rs.next())
				{
					// When a name appears twice, the later row wins.
					calendars.put(rs.getString(1), new BusinessCalendar(rs.getString(1), rs.getTimestamp(2)));
				}
				// The first query is closed here, because cleanup only sees the second one.
				rs.close();
				stmt.close();
				stmt = cn.prepareStatement("SELECT name, holiday FROM tm_business_calendar_holidays");
				rs = stmt.executeQuery();
				while (rs.next())
				{
					// Holidays of a calendar that has no row are ignored.
					BusinessCalendar calendar = calendars.get(rs.getString(1));
					if (calendar != null)
					{
						calendar.holidays.add(BusinessCalendar.truncate(rs.getTimestamp(2)));
					}
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
	}
}
