package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import belvidor.realtime.sdk.card.CardsConfiguration;
import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.env.QueueRegulator;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageFromNodeDiscarded;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageInjected;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A node that originates transactions. Its per-node options are loaded once from
 * tm_source_node_get at construction and only read afterwards.
 */
final class SourceNode extends Node
{
	private PerfMonSourceNodeInstance source_perfmon = null;

	private boolean pin_verification;
	private boolean card_acceptor_routing;
	private boolean card_acceptor_card_processing;
	private boolean no_sensitive_data_in_rsps;
	private boolean clear_surcharge;
	private boolean secure_pins;
	private boolean allow_file_updates;
	private boolean receive_hotcard_notifications;
	private boolean route_admin_as_financially_related;
	private boolean relax_declined_advice_icc_data_validation;
	private boolean aa_sync_completed_transactions;
	private int sfwd_transmit_limit;

	private Set<String> always_copy_fields_from_orig;
	private String routing_group;
	private String limits_class;
	private String card_set;
	private DesKwp kwp_key = null;
	private PricingGroup pricing_group;
	private boolean respond_to_format_error;

	private SourceNodeContext context = null;

	private ActiveActiveManager tm_aa_mgr = TransactionManager.getActiveActiveManager();

	public SourceNode(
		String name,
		Queue tm_worker_pool_q,
		CryptoCfg crypto_config,
		CardsConfiguration cards_config)
		throws Exception
	{
		super(name, tm_worker_pool_q);

		context = new SourceNodeContext(name);

		getSourceNodeFromDataBase(cards_config);

		String kwp_name = getPinKeyName();
		// Without a PIN key name, kwp_key stays null and getKwp returns null.
		if (kwp_name != null)
		{
			kwp_key = crypto_config.getKwp(kwp_name);
		}
	}

	private synchronized QueueRegulator getQueueRegulationInstance()
	{
		// Created lazily under the object lock, so concurrent callers share a single regulator.
		if (queue_regulator == null)
		{
			queue_regulator = new TranMgrQueueRegulator();
		}
		return queue_regulator;
	}

	private void getSourceNodeFromDataBase(CardsConfiguration cards_configuration)
		throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call tm_source_node_get (?)}");

			stmt.setString(1, getNodeName());
			rs = stmt.executeQuery();
			// An empty result means the node has no configuration row, which is treated as fatal.
			// Columns are read by position, so their order must match the procedure's result set.
			if (!rs.next())
			{
				throw new XSoftwareFailure();
			}
			int x = rs.getInt(1);
			pin_verification = x != 0;
			
			x = rs.getInt(2);
			card_acceptor_card_processing = x != 0;

			x = rs.getInt(3);
			card_acceptor_routing = x != 0;

			routing_group = rs.getString(4);

			limits_class = rs.getString(5);

			card_set = rs.getString(6);
			card_set = Pack.strip(card_set, ' ', true, 0);

			x = rs.getInt(7);
			clear_surcharge = x != 0;

			x = rs.getInt(8);
			secure_pins = x != 0;

			x = rs.getInt(9);
			allow_file_updates = x != 0;

			x = rs.getInt(10);
			receive_hotcard_notifications = x != 0;

			sfwd_transmit_limit = rs.getInt(11);

			x = rs.getInt(12);
			no_sensitive_data_in_rsps = x != 0;

			// A NULL pricing group name leaves pricing_group null.
			String pricing_group_name = rs.getString(13);
			if (pricing_group_name != null)
			{
				pricing_group = cards_configuration.getPricingGroup(pricing_group_name);
			}

			x = rs.getInt(14);
			route_admin_as_financially_related = x != 0;

			x = rs.getInt(15);
			relax_declined_advice_icc_data_validation = x != 0;

			// getInt returns 0 for SQL NULL, so wasNull keeps the inherited participant_id instead
			// of overwriting it with 0.
			x = rs.getInt(16);
			if (!rs.wasNull())
			{
				participant_id = x;
			}

			always_copy_fields_from_orig = new HashSet<String>();
			String always_copy_fields_from_orig_list = rs.getString(17);
			if (always_copy_fields_from_orig_list != null)
			{
				// Entries are neither trimmed nor deduplicated into numbers, so "37, 38" stores "
				// 38" and the alwaysCopy checks below would miss it. Subfields are written as
				// "127.51".
				for (String iso_field : always_copy_fields_from_orig_list.split(","))
				{
					always_copy_fields_from_orig.add(iso_field);
				}
			}
			
			x = rs.getInt(18);
			aa_sync_completed_transactions = x != 0;

			x = rs.getInt(19);
			respond_to_format_error = x != 0;
			
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	public final boolean canVerifyPins()
	{
		return pin_verification;
	}

	public final boolean shouldClearSurcharge()
	{
		return clear_surcharge;
	}

	public final boolean shouldRemoveSensitiveDataInRsps()
	{
		return no_sensitive_data_in_rsps;
	}
	
	@Override
	public String getCurrencyCode(Tran tran)
	{
		// Granularity 0 and 1 price by card acceptor, 2 by acquiring institution, and 3 by the
		// node itself. A failed lookup falls back to the node's currency, and any other value
		// throws.
		switch (getReconGranularity())
		{
			case 0 :
			case 1 :
			{
				CardAcceptor acceptor = Config.card_acceptor_mgr.get(
					tran.db.card_acceptor_id_code, 
					tran.mem.participant_id);
				if (acceptor == null)
				{
					return super.getCurrencyCode(tran);
				}
				return acceptor.getCurrencyCode();
			}
			case 2 :
			{
				String acquiring_inst_id = getAcquiringInst(tran);

				Acquirer acquirer = Config.acquirer_mgr.get(acquiring_inst_id);
				if (acquirer == null)
				{
					return super.getCurrencyCode(tran);
				}
				return acquirer.getCurrencyCode();
			}
			case 3 :
			{
				return super.getCurrencyCode(tran);
			}
			default :
			{
				throw new XSoftwareFailure(
					"Invalid recongranularity for tran " + tran.db.tran_nr);
			}
		}
	}


	@Override
	protected boolean shouldRespondToFormatError(TranmgrMsg msg)
	{
		boolean is_source_node_msg = Iso8583.MsgType.isSourceNodeMsgType(msg.getMsgType());

		boolean create_response_to_format_error = 
			SystemProperties.getAsBoolean("belvidor.tranmgr.respond_to_format_error", false);
		
		// The system property enables the response for every source node, and the node flag
		// enables it for this node only. Neither applies to message types that are not source-node
		// types.
		if (is_source_node_msg &&
			(create_response_to_format_error || respond_to_format_error))
		{
			return true;
		}
		
		return false;
	}
	
	public final boolean useSecurePins()
	{
		return secure_pins;
	}

	public final boolean allowFileUpdates()
	{
		return allow_file_updates;
	}

	public final boolean receiveHotCardNotifications()
	{
		return receive_hotcard_notifications;
	}

	public final boolean routeAdminToOriginalDestination()
	{
		return route_admin_as_financially_related;
	}

	public final boolean shouldSyncCompletedTransactions()
	{
		return aa_sync_completed_transactions;		
	}
	
	public final boolean relaxDeclinedAdviceICCDataValidation()
	{
		return relax_declined_advice_icc_data_validation;
	}
	
	@Override
	public int getSfwdTransmitLimit()
	{
		return sfwd_transmit_limit;
	}

	@Override
	public final int getTimeoutPeriodReconAdvice()
	{
		// Recon advices reuse the ordinary advice timeout.
		return getTimeoutPeriodAdvice();
	}

	@Override
	public final int getReconAdviceTransmitLimit()
	{
		// Recon advices reuse the store-and-forward transmit limit read from column 11.
		return getSfwdTransmitLimit();
	}

	public final PricingGroup getPricingGroup()
	{
		return pricing_group;
	}

	public DesKwp getKwp()
	{
		return kwp_key;
	}

	@Override
	protected void copyHijackedInformation(Node old_node, boolean reset_node_conn)
	{
		super.copyHijackedInformation(old_node, reset_node_conn);

		SourceNode old_source_node = (SourceNode) old_node;

		if (old_source_node.kwp_key != null)
		{
			old_source_node.kwp_key.close();
			old_source_node = null;
		}
	}

	@Override
	public synchronized void close()
	{
		if (kwp_key != null)
		{
			kwp_key.close();
			// Nulling the key makes a repeated close skip the second kwp_key.close().
			kwp_key = null;
		}
		super.close();
	}

	@Override
	protected FieldMap removeFieldsBeforeActiveActiveProcessing(Tran tran, TranmgrMsg msg)
		throws XBelvidor
	{
		FieldMap restore_if_not_active_link = super.removeFieldsBeforeActiveActiveProcessing(tran, msg);

		int msg_type = msg.getMsgType();
		// Sensitive data is removed only from responses, and only after the superclass has taken
		// its fields out.
		if (Iso8583.MsgType.isResponse(msg_type) && shouldRemoveSensitiveDataInRsps())
		{
			msg.removeSensitiveData();
		}

		return restore_if_not_active_link;
	}

    //modifies tran
    @Override
    void setReconEntityInfo(Tran tran, TranmgrMsg msg)
    	throws Exception
    {
    	if (tran.mem.source_node == null)
		{
    		// no source node, so no recon info can be assigned
			return;
		}

    	if (Iso8583.MsgType.isSinkNodeMsgType(tran.db.msg_type))
    	{
    		setReconEntityInfoSinkNode(tran);
    	}
    	else
    	{
			setReconEntityInfoSourceNode(tran, msg);
    	}
    }

	private void setReconEntityInfoSourceNode(Tran tran, TranmgrMsg msg)
		throws Exception
	{
    	ReconEntity recon_entity = getReconEntity(tran, msg);
		tran.db.source_node_settlement_entity =	recon_entity.getId();

		String date_settlement_in_msg = null;
		if (msg != null)
		{
			date_settlement_in_msg = msg.getField(15);
		}    	

		// Three ways to pick the batch. A settlement date in field 15 wins under external business
		// dates. A request advice with an original follows the original's batch under sink
		// business dates. Otherwise the current open batch is used, created if none is open.
		Batch batch = null;
		if (useExternalBusinessDate() && date_settlement_in_msg != null)
    	{
    		batch = recon_entity.getBatchByDateSettlement(date_settlement_in_msg);
    		if (batch.isClosed())
    		{
    			throw new XSoftwareFailure(
    				"ReconEntity.getBatchByDateSettlement(String) has returned a closed batch. " +
    				"It is not possible to assign a transaction to a closed batch.");
    		}
    		tran.db.source_node_date_settlement = date_settlement_in_msg;
    	}
    	else if (useSinkBusinessDate() && 
    			 Iso8583.MsgType.isRequestAdvice(tran.db.msg_type) &&
    			 tran.mem.getOriginalTran() != null)
    	{
    		Timestamp original_batch_settlement_date = tran.mem.getOriginalTran().db.source_node_batch_settlement_date;
    		// When the original has no batch date, this falls back to the current open batch.
    		// Otherwise the original's batch is looked up by its settlement date formatted as
    		// MMdd, the same key field 15 carries.
    		if (original_batch_settlement_date == null)
    		{
    			batch = recon_entity.getCurrentBatchIfOpen();
    			if (batch == null)
    			{
    				batch = recon_entity.createBatch();
    			}
    		}
    		else
    		{
    			batch = recon_entity.getBatchByDateSettlement(
    				new DateTime(original_batch_settlement_date).get("MMdd"));
    		}
    		if (batch.isClosed())
    		{
    			throw new XSoftwareFailure(
    				"ReconEntity.getBatchByDateSettlement(String) has returned a closed batch. " +
    				"It is not possible to assign a transaction to a closed batch.");
    		}
    		tran.db.source_node_date_settlement = tran.mem.getOriginalTran().db.source_node_date_settlement;
    	}
    	else
    	{
    		batch = recon_entity.getCurrentBatchIfOpen();
    		if (batch == null)
    		{
    			batch = recon_entity.createBatch();
    		}
    		tran.db.source_node_date_settlement = batch.getSettlementDateAsString();
    	}
    	tran.db.source_node_batch = batch.getNr();
    	tran.db.source_node_batch_settlement_date = batch.getSettlementDateAsTimestamp();
    	// The batch is flagged as an exception whenever the assigned batch is not the entity's
    	// current one; for example, a current batch of 12 and an assigned batch of 11 gives true.
    	tran.db.source_node_batch_exception = recon_entity.getCurrentBatchNr() != tran.db.source_node_batch;
	}

	private void setReconEntityInfoSinkNode(Tran tran)
		throws Exception
	{
		ReconEntity recon_entity = getReconEntity(tran, null);

		Batch batch = recon_entity.getCurrentBatchIfOpen();
		if (batch == null)
		{
			batch = recon_entity.createBatch();
		}

		tran.db.sink_node_settlement_entity = recon_entity.getId();
		tran.db.sink_node_batch = batch.getNr();
		tran.db.sink_node_date_settlement = batch.getSettlementDateAsString();
		tran.db.sink_node_batch_settlement_date = batch.getSettlementDateAsTimestamp();
	}


    //modifies tran
    @Override
    void updateReconEntityInfo(Tran tran, TranmgrMsg msg)
    	throws Exception
    {
    	if (Iso8583.MsgType.isSinkNodeMsgType(tran.db.msg_type))
    	{
    		updateReconEntityInfoSinkNode(tran, msg);
    	}
    	else
    	{
    		updateReconEntityInfoSourceNode(tran);
    	}
    }

    private void updateReconEntityInfoSourceNode(Tran tran)
    	throws Exception
    {
    	ReconEntity recon_entity = getReconEntity(tran, null);

    	// Under sink business dates the source side is moved onto the sink's batch date. The
    	// exception is a request advice with an original, which already took the original's batch
    	// in setReconEntityInfoSourceNode.
    	if (useSinkBusinessDate() &&
			(!Iso8583.MsgType.isRequestAdvice(tran.db.msg_type) || tran.mem.getOriginalTran() == null))
    	{
    		Batch batch = recon_entity.getBatchByDateSettlement(new DateTime(tran.db.sink_node_batch_settlement_date).get("MMdd"));
    		if (batch.isClosed())
    		{
    			throw new XSoftwareFailure(
    				"ReconEntity.getBatchByDateSettlement(String) has returned a closed batch. " +
    				"It is not possible to assign a transaction to a closed batch.");
    		}
    		tran.db.source_node_batch = batch.getNr();
    		tran.db.source_node_date_settlement = tran.db.sink_node_date_settlement;
    		tran.db.source_node_batch_settlement_date = batch.getSettlementDateAsTimestamp();
    	}

		// This is recomputed even when no batch moved, because the current batch may have changed
		// since the transaction was first assigned.
		tran.db.source_node_batch_exception = recon_entity.getCurrentBatchNr() != tran.db.source_node_batch;
    }

	private void updateReconEntityInfoSinkNode(Tran tran, TranmgrMsg msg)
		throws Exception
	{
    	ReconEntity recon_entity = getReconEntity(tran, msg);

    	String date_settlement_in_msg = null;
		if (msg != null)
		{
			date_settlement_in_msg = msg.getField(15);
		}    	

		// The sink batch is only reassigned when the message carries field 15 under external
		// business dates; otherwise the batch set earlier is kept.
		if (useExternalBusinessDate() && date_settlement_in_msg != null)
    	{
    		Batch batch = recon_entity.getBatchByDateSettlement(date_settlement_in_msg);
    		if (batch.isClosed())
    		{
    			throw new XSoftwareFailure(
    				"ReconEntity.getBatchByDateSettlement(String) has returned a closed batch. " +
    				"It is not possible to assign a transaction to a closed batch.");
    		}
    		tran.db.sink_node_batch = batch.getNr();
    		tran.db.sink_node_date_settlement = date_settlement_in_msg;
    		tran.db.sink_node_batch_settlement_date = batch.getSettlementDateAsTimestamp();
    	}

		tran.db.sink_node_batch_exception = recon_entity.getCurrentBatchNr() != tran.db.sink_node_batch;
	}

	//throws XTmDeclineTran
	void validateSourceFieldsForRecon(Tran tran, TranmgrMsg msg)
		throws XTmDeclineTran
	{
		// The required fields mirror getCurrencyCode: 0 needs fields 41 and 42, 1 needs 42, 2
		// needs an acquiring institution, and 3 needs nothing.
		int g = tran.mem.source_node.getReconGranularity();
		switch (g)
		{
			case 0:
			{
				if (tran.db.card_acceptor_term_id == null)
				{
					throw new XTmRoutingFieldNotPresent(tran, 41);
				}
				if (tran.db.card_acceptor_id_code == null)
				{
					throw new XTmRoutingFieldNotPresent(tran, 42);
				}
				break;
			}
			case 1:
			{
				if (tran.db.card_acceptor_id_code == null)
				{
					throw new XTmRoutingFieldNotPresent(tran, 42);
				}
				break;
			}
			case 2:
			{
		    	if (tran.mem.source_node.getAcquiringInst(tran) == null)
				{
					throw new XTmReconGranularityNoAcquirerId(tran, tran.mem.source_node.getNodeName());
				}
				break;
			}
			case 3:
			{
				break;
			}
			default :
			{
				throw new XSoftwareFailure(
					"Invalid recongranularity for tran " + tran.db.tran_nr);
			}
		}
	}

	// throws Exception
	final void setCardInfo(Tran tran)
		throws Exception
	{
		String ca_card_set = null;
		String ca_limits_class = null;
		// Card acceptor values only override the node's when the node enables it and an acceptor
		// is present. Each value that is null on the acceptor falls back to the node's own value
		// separately.
		if (this.card_acceptor_card_processing && tran.mem.card_acceptor != null)
		{
			ca_card_set = tran.mem.card_acceptor.getCardSet();
			ca_limits_class = tran.mem.card_acceptor.getLimitsClass();
		}

		tran.mem.card_set = (ca_card_set != null ? ca_card_set : card_set);
		tran.mem.limits_class = (ca_limits_class != null ? ca_limits_class : limits_class);

		String ca_routing_group = null;
		if (card_acceptor_routing && tran.mem.card_acceptor != null)
		{
			ca_routing_group = tran.mem.card_acceptor.getRoutingGroup();
		}

		tran.mem.routing_group = (ca_routing_group != null ? ca_routing_group : routing_group);
	}

    @Override
    protected PerfMonNodeInstance initPerfMon()
	{
        source_perfmon = PerfMonManager.registerSourceNode(this);
        return source_perfmon;
    }

    @Override
    protected void copyPerfMonInstance(Node old_node)
    {
        // The replacement node keeps the old node's performance counters instead of registering a
        // new instance.
        source_perfmon = ((SourceNode) old_node).source_perfmon;
    }

	@Override
	protected AContext getAsContext()
	{
		return context;
	}

	protected void inject(Iso8583Post msg, AAuthorizer authorizer)
		throws XBelvidor
	{
		// The message is serialized once so the recorded event and the queued TranmgrMsg come from
		// the same bytes.
		byte[] data_to_send = msg.toMsg();

		TranmgrMsg tranmgr_msg = new TranmgrMsg();
		tranmgr_msg.fromMsg(data_to_send);

		String authorizer_name = authorizer.getClass().getName();
		// This drops the package prefix, so "a.b.Foo" becomes "Foo". A name without a dot gives
		// index 0 and is kept whole.
		authorizer_name = authorizer_name.substring(authorizer_name.lastIndexOf('.') + 1);
    	String participant_name = Config.participant_config_manager.getParticipantName(getParticipantId());

		AEventRecord event = new TranmgrMessageInjected();
		
		event.addContext(getAsContext());
		event.addContext(new MessageContext(msg.getMsgType()));
		event.addContext(new ParticipantNameContext(participant_name, getParticipantId()));
		event.setDetail(0, authorizer_name);
		event.setDetail(1, msg);
		event.setData(data_to_send);
		
		EventRecorder.recordEvent(event);	

		queueMessageEventToTM(tranmgr_msg, data_to_send);
	}

    //throws Exception
    @Override
    public boolean isQueueFull(Object event)
        throws Exception
    {
		return getQueueRegulationInstance().shouldDiscardEvent(getTranMgrWorkerQueue(), event);
    }

    //throws Exception
    @Override
    protected void takeProtectiveAction(TranmgrMsg msg)
        throws Exception
    {
        // Requests are answered with a decline so the sender gets a reply. Everything else is
        // discarded and only recorded as an event.
        if (Iso8583.MsgType.isRequestRequest(msg.getMsgType()))
        {
        	declineRequestMessages(msg);
            return;
        }

        if (Iso8583.MsgType.isRequestAdvice(msg.getMsgType()))
        {
        }
        discardAdviceMessages(msg);
    }

    //throws Exception
    private void declineRequestMessages(TranmgrMsg msg)
        throws Exception
    {
		msg.putField(39, "91");
		msg.putMsgType(Iso8583.MsgType.getResponse(msg.getMsgType()));

		// The amount is zeroed only when present, keeping its twelve-digit width; an absent field
		// 4 is not added.
		if (msg.isFieldSet(4))
		{
			msg.putField(4, "000000000000");
		}
		msg.clearPrivField(22);
		msg.clearPrivField(25);
		msg.putPrivField(37, "9191");

    	// The trend event is recorded before sending, and the declined count is updated only after
    	// send returns without throwing.
    	recordDeclinedTransTrendEvent(null, msg);
		send(null, msg, false);
		source_perfmon.updateDeclinedCount();
    }

    //throws Exception
    private void discardAdviceMessages(TranmgrMsg msg)
        throws Exception
    {
		// Record an event
		AEventRecord event_record = new TranmgrMessageFromNodeDiscarded(
			new AContext[] {
				new MessageContext(msg.getMsgType()),
				getAsContext(),
				new EndpointContext(getNodeEndpoint()),
			},
			msg.toMsg()
		);
		EventRecorder.recordEvent(event_record);
    }

    @Override
    protected boolean doActiveActiveOnOutgoingMsg(Tran tran, TranmgrMsg msg)
	{
		return tm_aa_mgr.processOutgoingSourceNodeMsg(this, tran, msg);
	}

	protected boolean alwaysCopyRetrievalReferenceNrFromOriginal()
	{
		return always_copy_fields_from_orig.contains(
			String.valueOf(37));
	}

	protected boolean alwaysCopyAuthIdRspFromOriginal()
	{
		return always_copy_fields_from_orig.contains(
			String.valueOf(38));
	}

	protected boolean alwaysCopyAuthAgentInstitutionFromOriginal()
	{
		return always_copy_fields_from_orig.contains(
			String.valueOf(58));
	}

	protected boolean alwaysCopyReceivingInstitutionIdFromOriginal()
	{
		return always_copy_fields_from_orig.contains(
				String.valueOf(100));
	}

	protected boolean alwaysCopyExtendedAuthIdRspFromOriginal()
	{
		return always_copy_fields_from_orig.contains(
			String.valueOf(127) + "." + 
			String.valueOf(51));
	}
}
