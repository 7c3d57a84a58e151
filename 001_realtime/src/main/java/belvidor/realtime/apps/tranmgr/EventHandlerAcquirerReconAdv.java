/*
 * Handles acquirer reconciliation advices of types 1312 to 1315. processTran copies the message
 * into tran.db, resolves a settlement entity from the node, optionally queues on-demand sink node
 * cutovers, and then respond cuts over the entity and sends the stored response. The node comes
 * from getNode, which prefers tran.mem.source_node, so every step works on the same node.
 * On-demand failures throw XTmDeclineOnDemandCutover, which the inner ProcessingExceptionHandler
 * hands to the base handler. Any other XTmDeclineTran is only recorded as an ignored node message.
 * Repeats are answered from the stored response by handleRepeatDuplicate.
 */
package belvidor.realtime.apps.tranmgr;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateAdv;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateTransaction;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreNodeMsg;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrOnDemandCutoverWarning;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrReconciliationAdvNotAllowed;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.cutoverdata.CutoverData;

/**
 * Handles acquirer reconciliation advice requests.
 * <br>
 * The advice is completed straight away and triggers a cutover of the reconciliation entity it belongs to.
 * <br>
 * If the structured data carries on-demand cutover information, a cutover is also queued on every Sink Node
 * that is routed for one of the listed Institution ID Codes (Route per Source Node per Institution). Invalid
 * entries are skipped and reported in a single warning event. The request is declined with response code 06
 * and one of the following extended response codes:
 * <br>
 * 5001 - the processing was stopped by an exception, or there was no valid recon entity to cut over<br>
 * 5002 - the Source Node is not configured for terminal reconciliation granularity<br>
 * 5003 - the request was not received from a Source Node<br>
 */
class EventHandlerAcquirerReconAdv extends EventHandlerAdvReqMessage 
{
	/**
	 * These texts are the keys of the reasons map in getReconEntitiesToCutover. A second failure
	 * of the same kind overwrites the first, so only the last institution or sink node per reason
	 * reaches the warning event.
	 */
	public static class OnDemandFailureReasons
	{
		public static final String INVALID_INSTITUTION_ID_CODE_FORMAT = "An Institution ID Code received in the Structured Data tag format is incorrect. It must be (n..11) as per the Interface Specification for Receiving Institution ID Code";
		public static final String ROUTE_PER_SOURCE_INST_NOT_CONFIG = "Sink Node Route is not configured in the Route per Source Node per Institution configuration";
		public static final String RECON_EXCHANGE_POLICY_INVALID = "Sink Node is not configured for Cyclic Batch Management. Out of cycle on-demand cutover messages are only allowed for Sink Nodes which are configured as Cyclic Batch Management with Allowed on Demand Cutover";
		public static final String SINK_NODE_NOT_ALLOWED = "Sink Node is not configured to Allow On Demand Cutover. Out of cycle on-demand cutover messages are only allowed for Sink Nodes which are configured as Cyclic Batch Management with Allowed on Demand Cutover";
		public static final String UNKNOWN_RECON_ENTITY = "The on-demand cutover request was received for an unknown settlement entity";
		public static final String CUTOVER_IN_BLACKOUT_PERIOD = "The on-demand cutover request was received within the blackout period configured on the Sink Node";
	}
	
	// ^ Constructors. -----------------------------------------------------------------------------------------------------
	
	EventHandlerAcquirerReconAdv()
	{
		;
	}
	
	// ^ Methods invoked from EventHandlerRequestMessage. --------------------------------------------------------------------
	
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		initTraceFlags(msg, tran);
		copyFieldsFromMsgToTran(msg, tran);
		initOtherDbFields(tran);
		completeTranInitialization(tran);

		// The order matters here. convertCurrencyFromSource reads the currency that was copied
		// from field 50, and initSinkNodeInfo copies the settlement entity that initSourceNodeInfo
		// has just set.
		initSourceNodeInfo(msg, tran);
		convertCurrencyFromSource(msg, tran);
		initSinkNodeInfo(msg, tran);
		validateTrack2(tran);
		
		// queue out of cycle sink node cutover
		if (isOnDemandCutoverRequest(msg, tran))
		{
			// This runs before respond. A decline thrown here skips respond entirely, so no
			// cutover of the advice's own entity takes place.
			queueSinkOnDemandCutover(msg, tran);
		}
		
		respond(tran);
	}

	/**
	 * Types 1312 and 1313 are rejected from sink nodes, and types 1314 and 1315 from source nodes.
	 * Any other type passes unchecked.
	 */
	protected void validateNode(Node node, TranmgrMsg msg)
	{
		switch (msg.getMsgType())
		{
			case 1312: // fall through
			case 1313:
				if (node instanceof SinkNode)
				{
					throw new XTmNodeMsgTypeMismatch(node, msg); 
				}
				break;
				
			case 1314: // fall through
			case 1315:
				if (node instanceof SourceNode)
				{
					throw new XTmNodeMsgTypeMismatch(node, msg); 
				}
				break;

			default:
				break;
		}
	}
	
	protected TranmgrMsg getRepeatDuplicateRspMsg(Tran tran) throws Exception
	{
		return tran.getAcquirerReconAdvRsp();
	}
	
	/**
	 * The stored response is resent with the repeat's echo data (field 59) and remote address
	 * (private field 41). When the node responds to duplicates, field 39 becomes 94 and a
	 * duplicate-transaction event is recorded. Otherwise the code is left unchanged and a
	 * duplicate-advice event is recorded. Both paths send the response.
	 */
	protected void handleRepeatDuplicate(Node node, Tran orig_tran, TranmgrMsg repeat_msg, XTmDuplicateTran e) throws Exception
	{
		// The original transaction is re-pointed at the repeat, so later code that reads tran.msg
		// sees the repeat message.
		orig_tran.msg = repeat_msg;
		
		TranmgrMsg response_msg = orig_tran.getAcquirerReconAdvRsp();
		response_msg.putField(59, repeat_msg.getField(59));
		response_msg.putPrivField(41, repeat_msg.getPrivField(41));

		// An original response of 91 or 96 is flagged by setting private field 37 to 9196.
		if ("91".equals(response_msg.getResponseCode()) || "96".equals (response_msg.getResponseCode()))
		{
			response_msg.putPrivField(37, "9196");
		}

		if (node.respondToDuplicateMessages())
		{
			response_msg.putPrivField(39, response_msg.getField(39)); // original response code kept in private field 39
			response_msg.putField(39, "94");
						
			String key = repeat_msg.getPrivField(2);
			TranmgrDuplicateTransaction event_record = new TranmgrDuplicateTransaction(
				new AContext[]
				{
					new ApplicationContext(App.getName()),
					new MessageContext(repeat_msg.getMsgType()),
					node.getAsContext(),
					new TransactionContext(orig_tran.db),
					new ExceptionContext(e)
				},
				new Object[]
				{
					key,
					repeat_msg
				}
			);
			event_record.setData(repeat_msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
		}
		else
		{
			String key = repeat_msg.getPrivField(2);
			TranmgrDuplicateAdv event_record = new TranmgrDuplicateAdv(
				new AContext[]
				{
					new ApplicationContext(App.getName()),
					new MessageContext(repeat_msg.getMsgType()),
					node.getAsContext(),
					new TransactionContext(orig_tran.db),
					new ExceptionContext(e)
				},
				new Object[]
				{
					key,
					repeat_msg
				}
			);
			event_record.setData(repeat_msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
		}

		sendToSourceNodeOrNotifyAuthorizer(orig_tran, response_msg, node);
	}

	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.db.msg_type = msg.getMsgType();
		tran.db.msg_class = msg.getMsgClass();
		tran.db.gmt_date_time = msg.getField(7);
		tran.db.source_node_sys_trace = msg.getField(11);
		tran.db.time_local = msg.getField(12);
		tran.db.date_local = msg.getField(13);
		tran.db.acquiring_inst = msg.getField(32);
		tran.db.card_acceptor_term_id = msg.getField(41);
		tran.db.card_acceptor_id_code = msg.getField(42);
		tran.db.source_node_currency_code = msg.getField(50);
		tran.db.source_node_echo_data = msg.getField(59);
		tran.db.source_node_key = msg.getPrivField(2);
		tran.db.source_node_retention_data = msg.getPrivField(8);
		tran.db.source_node_additional_data = msg.getPrivField(9);
		tran.db.structured_data_req = msg.getPrivField(22);
		tran.db.originating_remote_address = msg.getPrivField(41);
		
		// sink side mirrors the source side values
		tran.db.sink_node_acquiring_inst = tran.db.acquiring_inst;
		tran.db.sink_node_card_acceptor_id = tran.db.card_acceptor_id_code;
		tran.db.sink_node_currency_code = tran.db.source_node_currency_code;
		tran.db.sink_node_card_acceptor_term_id = tran.db.card_acceptor_term_id;
		// Unlike the other sink fields, the sink recon ID is taken from private field 53 rather
		// than mirrored from the source side.
		tran.db.sink_node_recon_id = msg.getPrivField(53);
	}
	
	protected void initSourceNodeInfo(TranmgrMsg msg, Tran tran) throws Exception
	{
		Node node = getNode(tran);
		ReconEntity recon_entity = null;
		
		// Cyclic-schedule nodes resolve the entity per card acceptor and terminal, while other
		// nodes use their general lookup. A null result leaves source_node_settlement_entity
		// unset.
		if (node.useCyclicSchedule())
		{
			recon_entity = node.getTerminalReconEntity(node.getCardAcceptor(tran), node.getTerminalId(tran));
		}
		else
		{
			recon_entity = node.getReconEntity(tran, msg);

		}
		if (recon_entity != null)
		{
			tran.db.source_node_settlement_entity = recon_entity.getId();
		}
	}

	protected void initSinkNodeInfo(TranmgrMsg msg, Tran tran) throws Exception
	{		
		tran.db.sink_node_settlement_entity = tran.db.source_node_settlement_entity; // uses same settlement entity as source node
	}

	protected void convertCurrencyFromSource(TranmgrMsg msg, Tran tran) throws Exception
	{
		Node node = getNode(tran);
		// When field 50 is absent, or the node converts currency, the node's currency replaces the
		// value on both sides.
		if (tran.db.source_node_currency_code == null || node.shouldConvertCurrency())
		{
			tran.db.source_node_currency_code = node.getCurrencyCode(tran);
			tran.db.sink_node_currency_code = tran.db.source_node_currency_code;
		}
	}

	protected void respond(Tran tran) throws Exception
	{
		Node node = getNode(tran);
		
		// The advice is marked completed (state 99) before either path below sends a response.
		tran.db.state = 99;
		
		// Some sink nodes get response code 12, trace type 1330 and a not-allowed event, with no
		// cutover. These are nodes with batch upload draft capture, and cyclic nodes unless the
		// message is a partner's consolidated cutover notification.
		if (node instanceof SinkNode && (((SinkNode) node).hasBatchUploadDraftCapture() || (node.useCyclicSchedule() && !ActiveActiveBatchCutoverHandler.isConsolidatedCutoverNotificationFromPartner(tran.msg))))
		{
			tran.db.rsp_code_req_rsp = "12";
			tran.setTraceMsgTypeSource(1330);
			Config.tran_cache.insert(tran);
			node.send(tran, tran.getAcquirerReconAdvRsp());
			EventRecorder.recordEvent(new TranmgrReconciliationAdvNotAllowed(
				new AContext[]
				{
					node.getAsContext(),
					new MessageContext(tran.msg.getMsgType()),
					new TransactionContext(tran.db)
				},
				new String[]
				{
					tran.msg.getPrivField(2)
				}
			));
			return;
		}
		
		// Types 1314 and 1315 are traced as 1330, and every other type as 1328.
		if (tran.msg.getMsgType() == 1314
		|| tran.msg.getMsgType() == 1315)
		{
			tran.setTraceMsgTypeSource(1330);
		}
		else
		{
			tran.setTraceMsgTypeSource(1328);
		}

		// A response code already set on the transaction is kept; only a missing one defaults to
		// 00.
		if (tran.db.rsp_code_req_rsp == null)
		{
			tran.db.rsp_code_req_rsp = "00";
		}
		
		Date new_batch_settlement_date = null;
		int cause = 4;
		ReconEntity recon_entity = null;
		// Partner consolidated notifications use cutover cause 5, and ordinary advices use cause
		// 4.
		if (ActiveActiveBatchCutoverHandler.isConsolidatedCutoverNotificationFromPartner(tran.msg))
		{
			cause = 5;
			
			// With an internal business date, the node's business calendar derives the new batch
			// settlement date. It starts from field 15, or from the current time when field 15 is
			// absent.
			if (node.useInternalBusinessDate())
			{
				Date settlement_date_from_partner = null;
				String str_date_settle_in_msg = tran.msg.getField(15);
				if (str_date_settle_in_msg == null)
				{
					settlement_date_from_partner = new DateTime().toSqlTimestamp();
				}
				else
				{
					settlement_date_from_partner = new DateTime("yyyyMMdd", DateTime.getYYYYMMDD(str_date_settle_in_msg)).toSqlTimestamp();
				}
	
				String business_cal_name = node.getBusinessCalendarName();					
				new_batch_settlement_date = Config.cutover_manager.getBusinessCalendar(business_cal_name).calculateNextBusinessDate(settlement_date_from_partner, false);
			}
			else if (node.useCyclicSchedule())
			{
				// For a cyclic node the terminal entity is used. When it is not found,
				// recon_entity stays null and falls back to the general lookup below.
				recon_entity = node.getTerminalReconEntity(node.getCardAcceptor(tran), node.getTerminalId(tran));
					
			}
		}
		else
		{
			cause = 4;
		}
		
		// Remote additional totals are always the NULL constant here, while the local totals are
		// extracted from the message.
		BatchAdditionalTotals remote_additional_totals = BatchAdditionalTotals.NULL_BATCH_ADDITIONAL_TOTALS;
		// Falls back to the node's general lookup when no terminal entity was found. With no
		// entity found at all, no cutover is done and the advice is still responded to.
		if (recon_entity == null)
		{
			recon_entity = node.getReconEntity(tran, tran.msg);
		}
		
		Batch batch = null;
		if (recon_entity != null)
		{
			tran.db.source_node_settlement_entity = recon_entity.getId();
			tran.db.sink_node_settlement_entity = tran.db.source_node_settlement_entity;
			// The cutover receives the response code, the new settlement date (null unless
			// computed above), the current time and the message totals. It may return a null
			// batch, in which case no batch fields are set.
			batch = Config.cutover_manager.processReconEntityCutover(tran, tran.msg, cause, node, recon_entity, tran.db.rsp_code_req_rsp, 
													null, new_batch_settlement_date, new Date(), BatchTotals.extractBatchTotals(tran.msg), 
													remote_additional_totals, true);
		}
		if (batch != null)
		{
			// The batch number and settlement dates are written to both the source and sink sides.
			tran.db.source_node_batch = batch.getNr();
			tran.db.sink_node_batch = tran.db.source_node_batch;

			tran.db.source_node_date_settlement = batch.getSettlementDateAsString();
			tran.db.sink_node_date_settlement = tran.db.source_node_date_settlement;
			tran.db.source_node_batch_settlement_date = batch.getSettlementDateAsTimestamp();
			tran.db.sink_node_batch_settlement_date = tran.db.source_node_batch_settlement_date;
		}
		
		Config.tran_cache.insert(tran); // update tran in cache with changes made
		node.send(tran, tran.getAcquirerReconAdvRsp());
	}

	private Node getNode(Tran tran)
	{
		// The source node is preferred, and the sink node is returned only when no source node is
		// set.
		if (tran.mem.source_node != null)
		{
			return tran.mem.source_node;
		}
		return tran.mem.sink_node;
	}
	
	// ^ On-demand cutover members. --------------------------------------------------------------------------------------------------

	// An on-demand cutover request carries at least one Institution ID Code in its cutover structured data.
	private boolean isOnDemandCutoverRequest(TranmgrMsg msg, Tran tran) throws XBelvidor, XXmlValidationFailed
	{
		try
		{
			CutoverData cutover_data = msg.getNonNullStructuredData().getCutoverData();
			if (cutover_data == null)
			{
				return false;
			}
			CutoverData.OnDemandInfo on_demand_info = cutover_data.getOnDemandInfo();
			if (on_demand_info == null)
			{
				return false;
			}
			
			// An empty Institution ID Code list means no on-demand cutover.
			return !on_demand_info.getInstitutionIdCode().isEmpty();
		}
		catch (Exception e)
		{
			return false;
		}
	}
	
	// always throws an XTmDeclineOnDemandCutover exception with response code 06.
	private void declineOnDemandRequest(Tran tran, Node scr_node, String sink_node_name, String ext_response_code, String reason, Exception exception) throws XTmDeclineOnDemandCutover
	{
		throw new XTmDeclineOnDemandCutover(tran, "06", ext_response_code, scr_node.getAsContext(), sink_node_name, reason, exception);
	}
		
	private void queueSinkOnDemandCutover(TranmgrMsg msg, Tran tran) throws Exception
	{
		// Entities are keyed by sink node name, so each sink node is queued at most once with
		// cause 7. The cause matches the one checked by shouldDelayCutoverNotification. The
		// warning for skipped codes is already recorded before an empty result leads to decline
		// 5001.
		Hashtable<String, ReconEntity> valid_recon_entities = getReconEntitiesToCutover(msg, tran);
		if (valid_recon_entities.isEmpty())
		{
			throw new XTmDeclineOnDemandCutover(tran, "06", "5001", getNode(tran).getAsContext(), null, "There were no valid recon entities to perform a cutover for", null);
		}
		
		for (String sink_node_name : valid_recon_entities.keySet())
		{
			SinkNode sink_node = Config.sink_node_mgr.get(sink_node_name);
			ReconEntity recon_entity = valid_recon_entities.get(sink_node_name);
			sink_node.queueNodeCutoverEvent(recon_entity, 7);
		}
	}

	// Only invoked once the message is known to carry on-demand cutover data.
	private Hashtable<String, ReconEntity> getReconEntitiesToCutover(TranmgrMsg msg, Tran tran) throws Exception 
	{
		Hashtable<String, ReconEntity> valid_recon_entities = new Hashtable<String, ReconEntity>();
		Node scr_node = getNode(tran);
		List<String> acquirer_list = null;
		CutoverData cutover_data = null;
		AContext src_node_context = scr_node.getAsContext();
		Map<String, String> reasons = new HashMap<String, String>();
		
		try
		{
			// The source node checks run first, so a decline with 5003 or 5002 stops before any
			// institution code is read.
			validateOnDemandMandatoryAttributes(tran); //throws XTmDeclineOnDemandCutover when not valid

			cutover_data = msg.getNonNullStructuredData().getCutoverData();
			CutoverData.OnDemandInfo on_demand_info = cutover_data.getOnDemandInfo();
			acquirer_list = on_demand_info.getInstitutionIdCode();
			
			for (String institution_id : acquirer_list)
			{
				if (!isValidInstitutionCode(institution_id))
				{
					String reason_string = "Institution ID: " + institution_id;
					reasons.put(OnDemandFailureReasons.INVALID_INSTITUTION_ID_CODE_FORMAT, reason_string);
					continue;
				}
				
				// This is called on each pass before the route lookup, which reads
				// tran.mem.routing_group. tran.mem.source_node is non-null here because validation
				// has already required a source node.
				tran.mem.source_node.setCardInfo(tran);
				Route route = Config.route_mgr.getRoutePerSourceInstitution (tran.mem.routing_group, institution_id);
				if (route == null)
				{
					String reason_string = "Institution ID: " + institution_id;
					reasons.put(OnDemandFailureReasons.ROUTE_PER_SOURCE_INST_NOT_CONFIG, reason_string);
					continue;				
				}
				
				SinkNode sink_node = route.getSinkNode();
				if (!sink_node.useCyclicSchedule())
				{
					String reason_string = "Sink node: " + sink_node.getNodeName();
					reasons.put(OnDemandFailureReasons.RECON_EXCHANGE_POLICY_INVALID, reason_string);
					continue;				
				}
				
				if (!sink_node.shouldAllowReconOnDemand())
				{
					String reason_string = "Sink node: " + sink_node.getNodeName();
					reasons.put(OnDemandFailureReasons.SINK_NODE_NOT_ALLOWED, reason_string);
					continue;				
				}
				
				// The sink node's mapped card acceptor and terminal IDs are used when present.
				// Otherwise fields 42 and 41 of the message are used.
				String card_acceptor_id = sink_node.getMappedCardAcceptorId(tran);
				if (card_acceptor_id == null)
				{	
					card_acceptor_id = msg.getField(42);
				}
				String terminal_id = sink_node.getMappedTerminalId(tran);
				if (terminal_id == null)
				{
					terminal_id = msg.getField(41);
				}
				ReconEntity recon_entity = sink_node.getTerminalReconEntity(card_acceptor_id, terminal_id);
				if (recon_entity == null)
				{
					String reason_string = "Sink node: " + sink_node.getNodeName() + ". Card acceptor ID: " + card_acceptor_id + ". Terminal ID: " + terminal_id;
					reasons.put(OnDemandFailureReasons.UNKNOWN_RECON_ENTITY, reason_string);
					continue;				
				}

				if (sink_node.withinCyclicBlackoutPeriod(recon_entity))
				{
					String reason_string = "Sink node: " + sink_node.getNodeName() + ". Recon entity: " + recon_entity;
					reasons.put(OnDemandFailureReasons.CUTOVER_IN_BLACKOUT_PERIOD, reason_string);
					continue;				
				}

				if (Config.recon_entity_mgr.shouldDelayCutoverNotification(sink_node, recon_entity, 7))
				{
					// declineOnDemandRequest always throws, so one delayed notification declines
					// the whole request, including entities that were already accepted.
					declineOnDemandRequest(tran, scr_node, "[Sink Node = " + sink_node.getNodeName() + "]", "5001", "Unexpected cutover event while configuration load still in progress", null);
				}
				// Two institution codes routed to the same sink node leave only the later entity
				// in the map.
				valid_recon_entities.put(sink_node.getNodeName(), recon_entity);
			}
		}
		catch(XTmDeclineOnDemandCutover xdodc)
		{
			// Declines are rethrown as they are, so validation codes 5002 and 5003 are not
			// rewrapped as 5001 by the generic catch below.
			throw xdodc;
		}
		catch (Exception e)
		{
			// Any other exception declines with 5001, and the warning block below is never
			// reached.
			declineOnDemandRequest(tran, scr_node, "[Not available]", "5001", "An Exception caused the processing to be stopped", e);
		}
	
		// Warnings are recorded even when some entities are valid, with one line per reason. For
		// example, the code "123456789012" (12 characters) yields a line with the format text
		// followed by ": Institution ID: 123456789012".
		if (!reasons.isEmpty())
		{
			StringBuffer sBuffer = new StringBuffer();
		    for (Map.Entry<String, String> entry : reasons.entrySet())
		    {
		        String key = entry.getKey();
		        String value = entry.getValue();
		        sBuffer.append(key + ": " + value);
		        sBuffer.append(System.lineSeparator());
	
		    }
		    AEventRecord event_record = new TranmgrOnDemandCutoverWarning(
				new AContext[]
				{
					src_node_context
				},
				new Object[]
				{
					sBuffer
				}
			);
			EventRecorder.recordEvent(event_record);
		}
		return valid_recon_entities;
	}
	
	private void validateOnDemandMandatoryAttributes(Tran tran) throws XTmDeclineOnDemandCutover
	{
		Node src_node = getNode(tran);
		// The first decline throws, so the granularity check is reached only for source nodes.
		// Granularity must be 0, otherwise the request is declined with 5002.
		if (!(getNode(tran) instanceof SourceNode))
		{
			declineOnDemandRequest(tran, src_node, "[Institution ID = " + getNode(tran) + "]", "5003", "On-demand cutover requests are not supported from Sink nodes", null);
		}
		
		// 0 is the terminal reconciliation granularity
		if (0 != getNode(tran).getReconGranularity())
		{
			declineOnDemandRequest(tran, src_node, "[Institution ID = " + getNode(tran) + "]", "5002", "Source nodes processing on-demand requests must be configured terminal reconciliation granularity", null);
		}
	}
	
	/**
	 * A code must pass Validator.isValidN and be at most 11 characters long. For example,
	 * "12345678901" passes and "123456789012" fails.
	 */
	private boolean isValidInstitutionCode(String instCode)
	{
		if (!Validator.isValidN(instCode))
		{
			return false;
		}
		if (instCode.length() > 11)
		{
			return false;
		}
		return true;
	}
	
	protected EventHandlerRequestMessage.ProcessingExceptionHandler getProcessingExceptionHandler()
	{
		return new ProcessingExceptionHandler();
	}
	
	class ProcessingExceptionHandler extends EventHandlerAdvReqMessage.ProcessingExceptionHandler
	{
		ProcessingExceptionHandler()
		{
			super();
		}
				
	    protected void process(TranmgrMsg msg, Tran tran, Node node, Throwable e) throws Exception
	    {
	    	// This test comes before the XTmDeclineTran test, so an on-demand decline always
	    	// reaches the base handler.
	    	if (e instanceof XTmDeclineOnDemandCutover)
	    	{
	    		super.process(msg, tran, node, e);
	    	}
	    	else if (e instanceof XTmDeclineTran)
	    	{
	    		// Other declines get no base processing and are only recorded, with the key from
	    		// private field 2.
	    		EventRecorder.recordEvent(new TranmgrIgnoreNodeMsg(
	    			new AContext[]
	    			{
	    				node.getAsContext(),
	    				new MessageContext(msg.getMsgType()),
	    				new ExceptionContext(e)
	    			},
	    			new String[]
	    			{
	    				msg.getPrivField(2)
	    			}
	    		));
	    	}
	    	else
	    	{
	    		super.process(msg, tran, node, e);
	    	}
	    }

	    protected TranmgrMsg getRspMsg(Tran tran) throws Exception
	    {
	    	// The base handler uses the stored acquirer reconciliation advice response.
	    	return tran.getAcquirerReconAdvRsp();
	    }

	    /**
	     * This empty override means recon entities are not updated when processing fails.
	     */
	    protected void updateReconEntities(TranmgrMsg msg, Tran tran)
	    {
	    }
	}
}
