package belvidor.realtime.apps.tranmgr;

import java.sql.SQLException;
import java.util.List;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeDataContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.StructDataFormatError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateReq;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidDuplicate;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidDuplicateResponse;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.BelvidorTMData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.RoutingInfo;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This class provides default processing for request messages.
 */
abstract class EventHandlerRequestMessage extends EventHandlerMessage {

	private ConvertCurrencyFromSourceAmountsHandler cached_from_source_currency_handler = null;

	private ConvertCurrencyToSinkAmountsHandler cached_to_sink_currency_handler = null;

	/**
	 * Concrete transaction classes can override this method to validate that the transaction was sent on the correct
	 * Node type. Default implementation accepts transactions from Source Nodes only.
	 * 
	 * @param node
	 *            the originating Node.
	 * @param msg
	 *            the transaction to process.
	 */
	@Override
	protected void validateNode(Node node, TranmgrMsg msg) {
		// Any node that is not a SourceNode is rejected, including subclasses of other node types.
		if (node instanceof SourceNode == false) {
			/*
			 * only accept trans from SourceNodes.
			 */
			throw new XTmNodeMsgTypeMismatch(node, msg);
		}
	}

	/** Creates a new transaction, handling the message as a duplicate if one already exists. */
	@Override
	protected Tran createTran(Node node, TranmgrMsg msg) throws Exception {
		Tran tran = null;
		try {
			tran = Config.tran_cache.createNewTran(node, msg);
		} catch (XTmDuplicateTran e) {
			handleDuplicate(node, msg, e);
			// A null return tells the caller no transaction was created; the duplicate has already
			// been recorded or answered by then.
			return null;
		}
		return tran;
	}

	/**
	 * Determines whether a duplicate message is a valid repeat by comparing the MTI, PAN, transaction type, amount and
	 * currency code with those of the original request, and handles it as a repeat or as an invalid duplicate.
	 */
	protected void handleDuplicate(Node node, TranmgrMsg msg, XTmDuplicateTran cause) throws Exception {
		String key = msg.getPrivField(2);
		Tran tran = null;
		try {
			tran = Config.tran_cache.getWithSourceNodeKey(node.getNodeName(), key);
		} catch (XTmTranNotFound e) {
			// Chains the duplicate exception, so the failure shows both the duplicate insert and
			// the failed lookup.
			e.initCause(cause);
			throw new XSoftwareFailure("Duplicate Transactions (" + node.getNodeName() + "," + key
					+ ") could not be read from the database", e);
		}
		// Only valid repeats are flagged on the original transaction; an invalid duplicate leaves
		// it unchanged.
		boolean isRepeatMessage = isValidRepeat(node, tran, msg);

		if (isRepeatMessage == true) {
			tran.mem.is_repeat_msg = true;
			handleRepeatDuplicate(node, tran, msg, cause);
		} else {
			handleInvalidDuplicate(node, tran, msg, cause);
		}
	}

	protected void handleInvalidDuplicate(Node node, Tran orig_tran, TranmgrMsg invalid_duplicate_msg,
			XTmDuplicateTran e) throws Exception {
		// Only nodes configured for it get an answer; otherwise the invalid duplicate is recorded
		// and then dropped without any response.
		if (node.respondToInvalidDuplicateMessages() == true) {
			AEventRecord event = new TranmgrInvalidDuplicateResponse(new AContext[] {
					new ApplicationContext(App.getName()), new MessageContext(invalid_duplicate_msg.getMsgType()),
					node.getAsContext(), new ExceptionContext(e) }, new Object[] { orig_tran.db.source_node_key,
					String.valueOf(orig_tran.db.tran_nr), Convert.fromIntToMsgType(orig_tran.db.msg_type),
					orig_tran.db.tran_type, Convert.fromDoubleToUnsignedLongString(orig_tran.db.amount_tran_requested, 0),
					invalid_duplicate_msg });
			event.setData(invalid_duplicate_msg.getBinaryEventData());
			if (orig_tran.db.pan != null) {
				event.addContext(new PanContext(orig_tran.db.pan));
			}
			EventRecorder.recordEvent(event);

			/* Simply respond to node and do not create a transaction */
			/* reply with response code 94 - Duplicate Transaction. */
			invalid_duplicate_msg.putMsgType(Iso8583.MsgType.getResponse(invalid_duplicate_msg.getMsgType()));
			invalid_duplicate_msg.putField(39, "94");
			invalid_duplicate_msg.putPrivField(37, "9194");

			// No Tran exists for the duplicate, so null is passed and the original transaction is
			// left untouched.
			node.send(null, invalid_duplicate_msg);
		} else {
			AEventRecord event = new TranmgrInvalidDuplicate(new AContext[] {
					new ApplicationContext(App.getName()), new MessageContext(invalid_duplicate_msg.getMsgType()),
					node.getAsContext(), new ExceptionContext(e) }, new Object[] { orig_tran.db.source_node_key,
					String.valueOf(orig_tran.db.tran_nr), Convert.fromIntToMsgType(orig_tran.db.msg_type),
					orig_tran.db.tran_type, Convert.fromDoubleToUnsignedLongString(orig_tran.db.amount_tran_requested, 0),
					invalid_duplicate_msg });
			event.setData(invalid_duplicate_msg.getBinaryEventData());
			if (orig_tran.db.pan != null) {
				event.addContext(new PanContext(orig_tran.db.pan));
			}
			EventRecorder.recordEvent(event);

		}
	}

	protected void handleRepeatDuplicate(Node node, Tran tran, TranmgrMsg msg, XTmDuplicateTran e) throws Exception {
		String key = msg.getPrivField(2);
		TranmgrDuplicateReq event_record = new TranmgrDuplicateReq(new AContext[] {
				new ApplicationContext(App.getName()), new MessageContext(msg.getMsgType()), node.getAsContext(),
				new TransactionContext(tran.db), new ExceptionContext(e) }, new Object[] { key, msg });
		event_record.setData(msg.getBinaryEventData());
		EventRecorder.recordEvent(event_record);
	}

	/** Initializes the transaction information that was not retrieved from the incoming request. */
	protected void initOtherDbFields(Tran tran) throws Exception {
		tran.initOtherDbFields();
	}

	/**
	 * Validates the track2 field.
	 */
	protected void validateTrack2(Tran tran) throws Exception {
		tran.validateTrack2();
	}

	/**
	 * Subclasses can override either form; by default this ignores the tran and delegates to the
	 * no-argument version, which returns false.
	 */
	protected boolean isOriginalTranMandatory(Tran tran) {
		return isOriginalTranMandatory();
	}

	protected boolean isOriginalTranMandatory() {
		return false;
	}

	/**
	 * Retrieves the original transaction information. If the original transaction cannot be found and it is not
	 * mandatory, an event is recorded and processing continues.
	 */
	protected void retrieveOriginalTranInfo(Tran tran) throws Exception {
		/*
		 * Check if incoming original switch key is the same as the key of current transaction. If so, we will decline
		 * the transaction with response code 25 (Unable to locate record on file)
		 */
		validateOriginalTranSwitchKey(tran);
		try {
			tran.retrieveOriginalTranInfo();
		} catch (XTmOriginalTranNotFound e) {
			// A mandatory original aborts processing. Otherwise the event is recorded and the
			// decline is reversed, so the transaction goes on without original data.
			if (isOriginalTranMandatory(tran)) {
				throw e;
			} else {
				EventRecorder.recordEvent(e.getEventRecord());
				/*
				 * record informational event and continue.
				 */
				e.reverseDecline();
			}
		}
	}

	protected void validateOriginalTranSwitchKey(Tran tran) throws Exception {
		// The decline happens only when both keys are present and equal; a missing key on either
		// side skips this check.
		if (tran.db.source_node_key != null && tran.db.source_node_original_key != null
				&& tran.db.source_node_key.equals(tran.db.source_node_original_key)) {
			throw new XTmDeclineTran(tran, "25");
		}
	}

	protected void validateTranInfo(Tran tran, TranmgrMsg msg) throws Exception {
		/*
		 * Completions and card-based transactions need no further checks here.
		 */
		if (tran.isTranFinancialCompletion() || tran.isTranNonFinancialCompletion() || isCardBasedTransaction(tran)) {
			return;
		}

		if (tran.db.receiving_inst == null) {
			throw new XTmIncompleteCardOrAccountBasedTran1(tran.mem.source_node, msg, tran);
		}
		// A payment token skips every account-based check that follows.
		if (tran.db.payment_token_identifier != null)
			return;

		validateAccountBasedTransaction(tran, msg);

	}

	protected void validateAcceptedDCCOffer(Tran tran) throws XTmInvalidDCCAcceptedOffer {
		if (!tran.isAcceptedDCCOffer()) {
			return;
		}

		// A null or empty provider routing id declines with "30". The check runs only for accepted
		// DCC offers.
		if (tran.mem.dcc_provider_routing_id == null || tran.mem.dcc_provider_routing_id.length() == 0) {
			throw new XTmInvalidDCCAcceptedOffer(
					tran,
					"30",
					"No DCC Routing Provider ID could be retrieved from the ProviderRoutingId attribute stored in the XML value stored under the Belvidor:CurrencyConvInfo key in structured data (field 127.22). Either the structured data is not present or is malformed; or the Belvidor:CurrencyConvInfo key is not present or is malformed; or the ProviderRoutingId attribute was not present in the XML under the Belvidor:CurrencyConvInfo key.");
		}
	}

	/*
	 * A transaction is card-based if track 2 data or a PAN is present.
	 */
	protected boolean isCardBasedTransaction(Tran tran) {
		return tran.db.track2 != null || tran.db.pan != null;
	}

	protected void validateAccountBasedTransaction(Tran tran, TranmgrMsg msg) throws Exception {

		/*
		 * Reject account-based transactions that lack the account identifications required by their transaction
		 * type, or that carry data not supported for account-based transactions.
		 */

		String tran_type = tran.db.getTranType();
		String extended_tran_type = tran.db.getExtendedTranType();

		// With no transaction type, none of the account, PIN or entry mode checks below apply.
		if (tran_type == null) {
			return;
		}

		/* should we check for account_id_1, account_id_2 or both */
		boolean check_from_account = false;
		boolean check_to_account = false;
		if (Iso8583.TranType.isDebit(tran_type) == true) {
			// Debit types 03 and 04 need no from account. Every other debit type needs field 102.
			if (tran_type.equals("03") || tran_type.equals("04")) {
				/*
				 * no from account required.
				 */
			} else {
				check_from_account = true;
			}
		} else if (Iso8583.TranType.isCredit(tran_type) == true) {
			check_to_account = true;
		} else if (Iso8583.TranType.isInquiry(tran_type) == true) {
			check_from_account = true;
		} else if (Iso8583.TranType.isTransfer(tran_type) == true) {
			check_from_account = true;
			check_to_account = true;
		} else if (Iso8583.TranType.isPayment(tran_type) == true) {
			// Only payment types 50 to 54 need accounts; any other payment type passes with
			// neither.
			if (tran_type.equals("50")) {
				check_from_account = true;
			} else if (tran_type.equals("51")) {
				check_to_account = true;
			} else if (tran_type.equals("52")) {
				check_from_account = true;
				check_to_account = true;
			} else if (tran_type.equals("53")) {
				check_to_account = true;
			} else if (tran_type.equals("54")) {
				check_from_account = true;
				check_to_account = true;
			}
		}

		/*
		 * check if field 102 (from account) or 103 (to account) were set, dependant on tran_type
		 */
		StringBuffer required_fields = new StringBuffer();
		if (check_from_account == true && tran.db.account_id_1 == null) {
			required_fields.append("field 102 (Account Identification 1)");
		}
		if (check_to_account == true && tran.db.account_id_2 == null) {
			// If both fields are missing the text reads "field 102 (Account Identification 1) and
			// 103 (Account Identification 2)".
			if (required_fields.length() == 0) {
				required_fields.append("field 103 (Account Identification 2)");
			} else {
				required_fields.append(" and 103 (Account Identification 2)");
			}
		}
		if (required_fields.length() > 0) {
			throw new XTmIncompleteCardOrAccountBasedTran2(tran.mem.source_node, msg, required_fields.toString(), tran);
		}

		/*
		 * Check for unsupported transaction types.
		 */
		if (TranmgrMsg.TranType.isValidForAccountBasedTran(tran_type, extended_tran_type) == false) {
			String reason = "The transaction type does not make sense in the context of an account-based transaction.";
			throw new XTmUnsupportedAccountBasedTran(tran, reason);
		}
		// PIN data is checked first. The entry mode check runs only when no PIN data is present.
		if (tran.mem.source_node_pin_data != null) {
			/*
			 * Don't allow account-based transactions that carry PIN data.
			 */
			String reason = "PIN data is present in the message. If present, it must be accompanied by card details.";
			throw new XTmUnsupportedAccountBasedTran(tran, reason);
		} else if (tran.db.pos_entry_mode != null) {
			/*
			 * Only an unspecified PAN entry mode is supported for account-based transactions.
			 */

			String pan_entry_mode = new PosEntryMode(tran.db.pos_entry_mode).getPanEntryMode();
			// Any PAN entry mode other than "00" rejects the account-based transaction.
			if (!pan_entry_mode.equals("00")) {
				String reason = "PAN Entry Mode of "
						+ pan_entry_mode
						+ " unsupported for account-based transactions. Only 00 (unspecified) is supported.";
				throw new XTmUnsupportedAccountBasedTran(tran, reason);
			}
		}
	}

	/**
	 * Validates the source node's reconciliation fields and sets its reconciliation entity and card information.
	 * 
	 * @param msg
	 *            the transaction to process.
	 * @param tran
	 *            the transaction to process.
	 */
	protected void initSourceNodeInfo(TranmgrMsg msg, Tran tran) throws Exception {
		tran.mem.source_node.validateSourceFieldsForRecon(tran, msg);
		tran.mem.source_node.setReconEntityInfo(tran, msg);
		tran.mem.source_node.setCardInfo(tran);
	}

	/**
	 * Sets the route member for the msg using the route_mgr.
	 */
	protected void selectRoute(Tran tran) throws Exception {
		Config.route_mgr.applyRoute(tran);
	}

	/**
	 * Sets the sink node's institution codes, reconciliation entity and authorizer information, as well as the
	 * surcharges and card acceptor data, and the server id if the sink node requires it in the switch key.
	 */
	protected void initSinkNodeInfo(TranmgrMsg msg, Tran tran) throws Exception {
		tran.mem.sink_node.setTranInstIdCodes(tran);
		tran.mem.sink_node.validateSinkFieldsForRecon(tran, msg);
		tran.mem.sink_node.setReconEntityInfo(tran, msg);
		tran.mem.sink_node.setAuthorizer(tran);
		Config.surcharge_state_mgr.setSurcharges(tran);
		Config.card_acceptor_mgr.setCardAcceptorData(tran);
		if (tran.mem.sink_node.shouldSendServerIDInSwitchKey() == true) {
			tran.db.server_id = Config.server_id_manager.getServerID();
		}
	}

	protected ConvertCurrencyFromSourceAmountsHandler newConvertCurrencyFromSourceAmountsHandler() {
		return new ConvertCurrencyFromSourceAmountsHandler();
	}

	/**
	 * The handler is created once per instance on first use and reused for every later
	 * transaction, so an override of the factory must return a handler that keeps no
	 * per-transaction state.
	 */
	protected ConvertCurrencyFromSourceAmountsHandler getConvertCurrencyFromSourceAmountsHandler() {
		if (cached_from_source_currency_handler == null) {
			cached_from_source_currency_handler = newConvertCurrencyFromSourceAmountsHandler();
		}
		return cached_from_source_currency_handler;
	}

	/**
	 * Converts the amounts if required.
	 */
	protected void convertCurrencyFromSource(TranmgrMsg msg, Tran tran) throws Exception {

		ConvertCurrencyFromSourceAmountsHandler handler = getConvertCurrencyFromSourceAmountsHandler();
		handler.convertCurrency(msg, tran);
	}

	protected void initCardAndAccountInfo(Tran tran) throws Exception {
		// This runs outside the try, so its exceptions propagate, while structured data format
		// errors below are only recorded.
		CardParms.validateCardAndAccount(tran);

		try {
			StructuredData structData = new StructuredData();

			if (tran.db.structured_data_req != null) {
				structData.fromMsgString(tran.db.structured_data_req);
			}

			// A foreign card always gets ForeignCard set to "1" and the field rewritten. A
			// non-foreign card is rewritten only if a ForeignCard entry has to be removed;
			// otherwise the field is left exactly as received.
			if (tran.mem.is_foreign) {
				structData.putForeignCard("1");
				tran.db.structured_data_req = structData.toMsgString();
			}

			else if (structData.getForeignCard() != null) {

				BelvidorTMData belvidorTMData = structData.getBelvidorTMData();
				belvidorTMData.remove("ForeignCard");

				// An emptied Belvidor:TM entry is removed rather than stored empty, and a
				// structured data set left empty clears the field to null.
				if (belvidorTMData.isEmpty()) {
					structData.remove("Belvidor:TM");
				} else {
					structData.put("Belvidor:TM", belvidorTMData.toMsgString());
				}

				if (structData.isEmpty()) {
					tran.db.structured_data_req = null;
				} else {
					tran.db.structured_data_req = structData.toMsgString();
				}
			}

		} catch (XHashtableMessageDataInconsistent e) {
			EventRecorder.recordEvent(new StructDataFormatError(new AContext[] { new NodeDataContext(
					tran.db.structured_data_req) }, new String[] { "ForeignCard data could not be determined due to malformed structured data." }));
		} catch (XFormatFailure e) {
			EventRecorder.recordEvent(new StructDataFormatError(new AContext[] { new NodeDataContext(
					tran.db.structured_data_req) }, new String[] { "ForeignCard data could not be determined due to malformed structured data." }));
		}
	}

	protected ConvertCurrencyToSinkAmountsHandler newConvertCurrencyToSinkAmountsHandler() {
		return new ConvertCurrencyToSinkAmountsHandler();
	}

	/**
	 * Same lazy, per-instance reuse as the source handler above.
	 */
	protected ConvertCurrencyToSinkAmountsHandler getConvertCurrencyToSinkAmountsHandler() {
		if (cached_to_sink_currency_handler == null) {
			cached_to_sink_currency_handler = newConvertCurrencyToSinkAmountsHandler();
		}
		return cached_to_sink_currency_handler;
	}

	/**
	 * Converts the amounts to sink if required.
	 */
	protected void convertCurrencyToSink(Tran tran) throws Exception {
		ConvertCurrencyToSinkAmountsHandler handler = getConvertCurrencyToSinkAmountsHandler();
		handler.convertCurrency(tran);
	}

	/**
	 * Initializes the original node information if necessary.
	 */
	protected void initOriginalTranInfo(TranmgrMsg msg, Tran tran) throws Exception {
		tran.initOriginalTranInfo();
	}

	/**
	 * Default implementation does nothing.
	 */
	protected void initTransmitCounter(Tran tran) {
	}

	/**
	 * Default implementation does not authorize locally.
	 * 
	 * @return true if the transaction was locally authorized.
	 */
	protected boolean attemptLocalAuthorization(TranmgrMsg msg, Tran tran) throws Exception {
		return false;
	}

	protected ProcessingExceptionHandler getProcessingExceptionHandler() {
		return new ProcessingExceptionHandler();
	}

	/**
	 * Handles exceptions thrown whilst processing the msg by delegating to the ProcessingExceptionHandler.
	 * 
	 * @param msg
	 *            the transaction to process.
	 * @param tran
	 *            the transaction to process.
	 * @param node
	 *            the originating Node.
	 * @param e1
	 *            exception that occurred.
	 */
	@Override
	protected void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable e1) {
		ProcessingExceptionHandler handler = getProcessingExceptionHandler();
		handler.processException(msg, tran, node, e1);
	}

	/**
	 * The invalid repeat message could be a request, request response or an advice, depending on the message type of
	 * the original.
	 * 
	 * @param msg_type
	 *            message type to be converted to original message type.
	 * @return original message type.
	 */
	private int getOriginalMsgType(int msg_type) {
		// Clears only the lowest bit, so two types that differ in that bit alone compare equal,
		// e.g. 0x1221 & 0xFFFE = 0x1220 and 0x1220 stays 0x1220. Types that differ in any other
		// bit still differ, and bits above 16 are dropped.
		return msg_type & 0xFFFE;
	}

	/**
	 * Compares two message types.
	 * 
	 * @param message_type1
	 *            first message type to compare.
	 * @param message_type2
	 *            second message type to compare.
	 * @return true if the two message types are equal, also returns true if they are request and request response or
	 *         advices, otherwise returns false.
	 */
	private boolean isSameMessageType(int message_type1, int message_type2) {
		/* extract original message type (i.e. convert 1221 to 1220) */
		message_type1 = getOriginalMsgType(message_type1);
		message_type2 = getOriginalMsgType(message_type2);
		return message_type1 == message_type2;
	}

	/**
	 * Checks if the currency codes are the same.
	 * 
	 * @param currency_code1
	 *            the currency code which was captured previously.
	 * @param currency_code2
	 *            the new currency code from the incoming request.
	 * @return true if both the currency codes match, also returns true if they are both null, otherwise returns false.
	 */
	private boolean isCurrencyCodeSame(String currency_code1, String currency_code2) {
		// Two nulls match; one null and one value never match.
		if ((currency_code1 != null) && (currency_code2 != null)) {
			return currency_code1.equals(currency_code2);
		} else if ((currency_code1 == null) && (currency_code2 == null)) {
			return true;
		}
		return false;
	}

	/**
	 * Verifies if a message is a valid repeat message from the source Node by validating the: MTI, PAN, transaction
	 * type, amount and currency code.
	 * 
	 * @param node
	 *            the source Node from which the message originated.
	 * @param original_tran
	 *            the original transaction.
	 * @param msg
	 *            the repeat message.
	 * @return true if the message is a valid repeat message, otherwise returns false.
	 */
	private boolean isValidRepeat(Node node, Tran original_tran, TranmgrMsg msg) throws Exception {
		boolean is_valid_repeat = true;
		/* compare message type */
		int message_type_original = original_tran.db.msg_type;
		int message_type_new = msg.getMsgType();
		boolean same_message_type = isSameMessageType(message_type_original, message_type_new);
		// Non-short-circuit & keeps every later comparison running even after a mismatch, so
		// parsing of fields 35 and 3 still happens and any exception it throws reaches the caller.
		is_valid_repeat = is_valid_repeat & same_message_type;

		/*
		 * Pick up PAN from field 2 if present, else get it from field 35.
		 */
		if (msg.isFieldSet(2) == true
				|| (!msg.isFieldSet(2)
						&& !msg.isPrivFieldSet(11) && !msg
						.isPrivFieldSet(40))) {
			/* compare PAN */
			String pan_original = original_tran.db.pan;
			String pan_new = msg.getField(2);
			// The track 2 PAN is used only when field 2 is absent; if field 35 is also absent, the
			// new PAN stays null and is compared as such.
			if (pan_new == null) {
				String track2_string = msg.getField(35);
				if (track2_string != null) {
					Track2 track2 = new Track2(track2_string);
					pan_new = track2.getPan();
				}
			}
			boolean same_pans = Convert.isEqual(pan_original, pan_new);
			is_valid_repeat = is_valid_repeat & same_pans;
		}

		boolean same_processing_code;
		// Message class 3 skips the transaction type check; classes 3 and 4 also skip the amount
		// and currency checks below.
		if (msg.getMsgClass() == 3) {
			same_processing_code = true;
		} else {
			/* compare transaction type */
			String tran_type_original = original_tran.db.tran_type;
			String tran_type_new = null;
			String processing_code_string = msg.getField(3);
			if (processing_code_string != null) {
				ProcessingCode processing_code = new ProcessingCode(processing_code_string);
				tran_type_new = processing_code.getTranType();
			}

			same_processing_code = Convert.isEqual(tran_type_original, tran_type_new);
		}
		is_valid_repeat = is_valid_repeat & same_processing_code;
		if (msg.getMsgClass() != 3 && msg.getMsgClass() != 4) {
			/* compare amount */
			double amount_tran_requested_original = original_tran.db.amount_tran_requested;
			double amount_tran_requested_new = 0;
			String amount_string = msg.getField(4);
			if (amount_string != null) {
				amount_tran_requested_new = Convert.fromStringToDouble(amount_string);
			}

			// Exact double equality. An absent field 4 counts as 0, so it matches only an original
			// requested amount of exactly 0.
			boolean same_amount_tran_requested = (amount_tran_requested_original == amount_tran_requested_new);
			is_valid_repeat = is_valid_repeat & same_amount_tran_requested;

			/* compare currency code */
			String currency_code_tran_original = original_tran.db.currency_code_tran;
			String currency_code_tran_new = msg.getField(49);
			boolean same_currency_code_tran = isCurrencyCodeSame(currency_code_tran_original, currency_code_tran_new);
			is_valid_repeat = is_valid_repeat & same_currency_code_tran;
		}

		return is_valid_repeat;
	}

	protected String getNonEmptyData(String data) {
		// Whitespace-only data is treated as absent and becomes null; otherwise the data is
		// returned untrimmed.
		if (data == null || data.trim().isEmpty()) {
			return null;
		}
		return data;
	}

	protected class ProcessingExceptionHandler {

		/**
		 * Never throws. A failure while building the decline is recorded and swallowed, so the
		 * caller gets no signal that no response was sent.
		 */
		public final void processException(TranmgrMsg msg, Tran tran, Node node, Throwable e1) {
			try {
				process(msg, tran, node, e1);
			} catch (Throwable e) {
				EventRecorder.recordEvent(e);
			}
		}

		/**
		 * Handles an exception thrown whilst processing the msg: sets the response code, zeros the amounts, saves the
		 * tran in the database, notifying control nodes as required, and responds to the node.
		 * 
		 * @param msg
		 *            the transaction to process.
		 * @param tran
		 *            the transaction to process.
		 * @param node
		 *            the originating Node.
		 * @param e1
		 *            exception that occurred.
		 */
		protected void process(TranmgrMsg msg, Tran tran, Node node, Throwable e1) throws Exception {

			// With no Tran, for instance after a duplicate, nothing is saved and no response is
			// sent.
			if (tran == null) {
				return;
			}

			// Discarded transactions are neither saved nor answered.
			if (shouldDiscardTran(tran, e1)) {
				return;
			}

			tran.db.rsp_code_req_rsp = determineRspCode(e1);
			// The extended code is set only for the generic "96" response, and the abort extended
			// code is kept identical to it.
			if ("96".equals(tran.db.rsp_code_req_rsp)
					&& (!(e1 instanceof XTmCryptoDeclineTran))) {
				/*
				 * Don't overwrite value specified by XTmCryptoDeclineTran.
				 */
				tran.db.extended_response_code_req_rsp = determineExtendedRspCode(e1);
				tran.db.extended_response_code_abort = tran.db.extended_response_code_req_rsp;
			}

			int rsp_msg_type = determineRspMsgType(msg, tran);

			initRspTimestamp(tran, node, rsp_msg_type);

			// Amounts are zeroed before the tran is saved, so the stored record carries zero final
			// amounts and net fees.
			zeroAmounts(msg, tran);

			updateReconEntities(msg, tran);

			// After a database failure the tran is not written again. The abort state and codes
			// are set in memory only, and the source node still gets a response.
			if ((e1 instanceof SQLException) == false) {
				updateTranInDB(tran, e1, rsp_msg_type);
			} else {
				tran.db.state = 100;
				tran.db.abort_reason = 0;
				tran.db.abort_rsp_code = "96";
			}

			respondToSourceNode(msg, tran, node, rsp_msg_type);
		}

		protected boolean shouldDiscardTran(Tran tran, Throwable e) {
			if ((e instanceof XTmFieldNotPresent) || (e instanceof XTmAdviceOriginalTranExternalProcIncomplete)) {
				/* for these exceptions we discard the tran */
				return true;
			}
			return false;
		}

		protected String determineRspCode(Throwable e1) {
			if (e1 instanceof XTmDeclineTran) {
				return ((XTmDeclineTran) e1).getRspCode();
			}

			return "96";
		}

		protected String determineExtendedRspCode(Throwable e) {
			if (e instanceof SQLException || (e instanceof XSoftwareFailure && e.getCause() instanceof SQLException)) {
				return "9220";
			}
			return "9221";
		}

		/**
		 * Converts msg type to a response message type.
		 * 
		 * @return the msg type that must be sent to the recipient.
		 */
		protected int determineRspMsgType(TranmgrMsg msg, Tran tran) {
			int msg_type = msg.getMsgType();
			return Iso8583.MsgType.getResponse(msg_type);
		}

		protected void initRspTimestamp(Tran tran, Node node, int rsp_msg_type) {
			/* check if on source side or sink side: */
			if (node instanceof SourceNode) {
				tran.setTraceMsgTypeSource(rsp_msg_type);
			} else {
				tran.setTraceMsgTypeSink(rsp_msg_type);
			}
		}

		protected void zeroAmounts(TranmgrMsg msg, Tran tran) {
			tran.zeroFinalAmountsAndNetFees();
		}

		protected void updateTranInDB(Tran tran, Throwable e1, int rsp_msg_type) throws Exception {
			// Notification handling applies only to transactions with a store-and-forward queue;
			// all others are just marked 99 and saved.
			if (tran.mem.sfwd_queue != null) {
				/*
				 * Clear any previous notifications and control nodes before determining the new ones.
				 */
				if (tran.db.notification_trans != null) {
					tran.db.notification_trans = null;
				}
				if (tran.mem.control_nodes != null) {
					tran.mem.control_nodes = null;
				}

				// The control node list is fetched before the advice decision; when an advice is
				// required, the list is attached only if it is not null.
				List<SinkNode> control_nodes = getControlNodesToBeNotifiedOfDeclinedReq(tran);
				if (isSinkNodeAdviceRequiredForDeclinedReq(tran)) {
					if (control_nodes != null) {
						tran.indicateControlNodeNotifications(control_nodes);
					}
					appendSinkNodeAdviceForDeclinedReq(tran);

					return;
				} else if (control_nodes != null) {
					/*
					 * control node notification is required.
					 */
					setMsgReasonCodeForDeclinedReq(tran);
					tran.indicateControlNodeNotifications(control_nodes);
					// The tran is marked 97 here and is not saved by this method; the
					// notifications are sent directly instead.
					tran.db.state = 97;

					tran.sendControlNodeNotifications();

					return;
				}
				/*
				 * fall through to setting state to declined below.
				 */
			}
			tran.db.state = 99;

			saveTranInDB(tran);

		}

		protected boolean isSinkNodeAdviceRequiredForDeclinedReq(Tran tran) throws Exception {
			return tran.isSinkNodeAdviceRequiredForDeclinedReq();
		}

		protected boolean isControlNodeNotificationRequiredForDeclinedReq(Tran tran) throws Exception {
			return tran.isControlNodeNotificationRequiredForDeclinedReq();
		}

		protected List<SinkNode> getControlNodesToBeNotifiedOfDeclinedReq(Tran tran) throws Exception {
			return tran.getControlNodesToBeNotifiedOfDeclinedReq();
		}

		protected void setMsgReasonCodeForDeclinedReq(Tran tran) throws Exception {
			if (tran.db.msg_reason_code_adv == null) {
				// An existing advice reason code is kept; "4001" is only a default.
				tran.db.msg_reason_code_adv = "4001";
			}
		}

		protected void appendSinkNodeAdviceForDeclinedReq(Tran tran) throws Exception {
			tran.db.state = 99;
			saveTranInDB(tran);

		}

		/**
		 * Sends the decline response to the source Node.
		 * 
		 * @param msg
		 *            the transaction to send.
		 * @param tran
		 *            the transaction to send.
		 * @param node
		 *            the Node to which the transaction must be sent.
		 */
		protected void respondToSourceNode(TranmgrMsg msg, Tran tran, Node node, int rsp_msg_type) throws Exception {
			/*
			 * put switch-changed info into builder
			 */
			msg.putMsgType(rsp_msg_type);
			// The message type is set first; the field updates below then work on the response
			// type.
			updateRspMsgMandatoryFields(msg, tran);
			updateRspMsgIccData(msg, tran);

			/* also send back the optional Private Fields */
			updateRspMsgMandatoryPrivateFields(msg, tran);

			/* put Routing Information in the response */
			updateRspMsgRoutingInfo(msg, tran);

			/* put amounts */
			updateRspMsgAmounts(msg, tran);

			// Source nodes go through the authorizer notification path; any other node gets the
			// message directly.
			if (node instanceof SourceNode) {
				sendToSourceNodeOrNotifyAuthorizer(tran, msg, node);
			} else {
				node.send(tran, msg);
			}
		}

		/**
		 * Tries to set the recon entity info if it is not set in the tran. Errors are ignored because here we are just
		 * trying to respond.
		 */
		protected void updateReconEntities(TranmgrMsg msg, Tran tran) {
			/* try to get next batch nr if source node recon entity info not available */
			if (tran.db.getSourceNodeBatch() < 0 && tran.mem.source_node != null) {
				try {
					tran.mem.source_node.validateSourceFieldsForRecon(tran, msg);
					tran.mem.source_node.setReconEntityInfo(tran, msg);
				} catch (Throwable e) {
					/* only trying to respond */
				}
			}

			/* try to get next batch nr if sink node recon entity info not available */
			if (tran.db.getSinkNodeBatch() < 0 && tran.mem.sink_node != null) {
				try {
					// Institution codes are set before validation, the same order as
					// initSinkNodeInfo, because the recon fields depend on them.
					tran.mem.sink_node.setTranInstIdCodes(tran);
					tran.mem.sink_node.validateSinkFieldsForRecon(tran, msg);
					tran.mem.sink_node.setReconEntityInfo(tran, msg);
					Config.card_acceptor_mgr.setCardAcceptorData(tran);
				} catch (Throwable e) {
					/* only trying to respond */
				}
			}
		}

		/**
		 * Sets the settlement date, retrieval reference number and Response Code in field 39, and clears fields that
		 * must not be returned.
		 * 
		 * @param msg
		 *            the transaction to update.
		 * @param tran
		 *            the Tran for the incoming request.
		 */
		protected void updateRspMsgMandatoryFields(TranmgrMsg msg, Tran tran) throws Exception {
			/*
			 * Put source node settlement date
			 */
			msg.putField(15, tran.db.source_node_date_settlement);

			msg.putField(37, tran.getRetrievalReferenceNumber());
			msg.putField(39, tran.db.rsp_code_req_rsp);
			// Fields 26, 52 and 53 are removed so they are not echoed back in the response.
			msg.clearField(26);
			msg.clearField(52);
			msg.clearField(53);

		}

		protected void updateRspMsgMandatoryPrivateFields(TranmgrMsg msg, Tran tran) throws Exception {

			msg.putAuthProfile(tran.db.getAuthProfile());

			msg.putPrivField(27, tran.db.card_verification_result);
			/* the extended response code for the pos terminal. */
			msg.putPrivField(37, tran.db.extended_response_code_req_rsp);

			/* the transaction number generated by tranmgr. */
			if (tran.db.tran_nr > 0) {
				msg.putPrivField(42, tran.convertLongToString(tran.db.tran_nr, 20));
			}
		}

		/**
		 * From the transaction info, construct a new RoutingInfo and put it in the msg.
		 * 
		 * @throws Exception
		 */
		protected void updateRspMsgRoutingInfo(TranmgrMsg msg, Tran tran) throws Exception {

			RoutingInfo routing_info = new RoutingInfo(tran.db.source_node, tran.db.sink_node,
					tran.db.source_node_sys_trace, tran.db.sink_node_req_sys_trace, tran.db.totals_group);
			msg.putRoutingInfo(routing_info);
		}

		/**
		 * Removes the ICC data from the response.
		 * 
		 * @throws Exception
		 */
		protected void updateRspMsgIccData(TranmgrMsg msg, Tran tran) throws Exception {
			// Private field 25 is always removed, whatever the decline reason.
			msg.clearPrivField(25);
		}

		/**
		 * Zeros the transaction and reconciliation amounts and clears the additional and replacement amounts.
		 */
		protected void updateRspMsgAmounts(TranmgrMsg msg, Tran tran) throws XBelvidor {
			// Field 4 is zeroed except for message class 6 without field 49, which keeps whatever
			// field 4 it had. Field 5 is zeroed only if present.
			if (msg.getMsgClass() != 6 || msg.isFieldSet(49)) {
				msg.putField(4, "000000000000");
			}
			if (msg.isFieldSet(5)) {
				msg.putField(5, "000000000000");
			}
			msg.clearField(54);
			msg.clearField(95);

		}

		private void saveTranInDB(Tran tran) throws Exception {
			// Insert and update are chosen by whether the tran is already stored, so a decline
			// before the first save still creates a row.
			if (!tran.hasBeenInserted()) {
				Config.tran_cache.insert(tran);
			} else {
				Config.tran_cache.update(tran);
			}
		}
	}

	/**
	 * This class provides default currency conversion from source.
	 */
	protected class ConvertCurrencyFromSourceAmountsHandler {

		public void convertCurrency(TranmgrMsg msg, Tran tran) throws Exception {

			// The source node's own conversion setting takes priority. Only after that does field
			// 50 choose between copying the tran amounts and copying from the message. The default
			// methods do nothing.
			if (tran.mem.source_node.shouldConvertCurrency()) {
				/* the source node converts currency */
				convertFromTranAmounts(tran);
			} else if (!msg.isFieldSet(50)) {
				/*
				 * settlement currency code is absent, so just copy tran values to settlement
				 */
				copyFromTranAmounts(tran);
			} else {
				copyFromMessage(msg, tran);
			}
		}

		protected void convertFromTranAmounts(Tran tran) throws Exception {

		}

		protected void copyFromMessage(TranmgrMsg msg, Tran tran) throws Exception {

		}

		protected void copyFromTranAmounts(Tran tran) throws Exception {

		}

	}

	/**
	 * This class provides default currency conversion to sink.
	 */
	protected class ConvertCurrencyToSinkAmountsHandler {

		public void convertCurrency(Tran tran) throws Exception {

			// The branch order matters: a sink node that does not convert never reaches the
			// currency code checks, and equal source and sink codes copy even when the source node
			// has no conversion.
			if (!tran.mem.sink_node.shouldConvertCurrency()) {
				/*
				 * the sink node does not convert currency; copy the tran amounts only if a conceptual sink node
				 * advice is required.
				 */
				if (tran.isConceptualSinkNodeAdvRequired()) {
					copyFromTranAmounts(tran);
				}
			} else if (tran.db.source_node_currency_code != null
					&& tran.db.source_node_currency_code.equals(tran.db.sink_node_currency_code)) {
				/*
				 * source and sink node's currency codes are the same, copy from source amounts.
				 */
				copyFromSourceAmounts(tran);
			} else if (!tran.mem.source_node.shouldConvertCurrency() && tran.db.source_node_currency_code != null) {
				/*
				 * source node does not convert currency but has a currency code, convert using source amounts.
				 */
				convertUsingSourceAmounts(tran);
			} else {
				convertUsingTranAmounts(tran);
			}
		}

		protected void copyFromSourceAmounts(Tran tran) throws Exception {
		}

		protected void convertUsingSourceAmounts(Tran tran) throws Exception {
		}

		protected void convertUsingTranAmounts(Tran tran) throws Exception {
		}

		protected void copyFromTranAmounts(Tran tran) throws Exception {
		}

	}

}
