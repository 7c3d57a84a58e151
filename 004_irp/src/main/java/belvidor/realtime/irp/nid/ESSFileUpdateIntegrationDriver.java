package belvidor.realtime.irp.nid;

import java.util.Base64;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This driver takes file update advices from the NID, embeds the native
 * message in structured data and sends it to Transaction Manager.
 * 
 * It also takes secured file update messages from Transaction Manager, decodes
 * the embedded native message and sends it to the NID.
 */
public class ESSFileUpdateIntegrationDriver extends AIntegrationDriver {

	private InterchangeContext interchange_context = null;

	/** Hash table timeout. */
	private static final int HASHTABLE_TIMEOUT = 300000; // in milliseconds

	/**
	 * Hash table to store file update messages sent to the NID, keyed by
	 * switch key, so that the response from the NID can be linked to the
	 * request.
	 */
	private TimedHashtable nid_file_update_msg_hash = new TimedHashtable(
			HASHTABLE_TIMEOUT);

	/**
	 * Initialises the interchange context.
	 */
	public void init(AIntegrationDriverEnvironment node_application)
			throws Exception {
		interchange_context = new InterchangeContext(node_application.getName());

	}

	/**
	 * Process messages coming from Transaction Manager on the source node.
	 * File update responses are sent on to the interchange, all other
	 * messages are handled by the super class.
	 */
	@Override
	public Action processMessageFromTranmgrSourceNode(
			AIntegrationDriverEnvironment node_application, Iso8583Post msg)
			throws Exception {

		// this is the response from real time for the file update request
		if (isESSAdminReqRsp(msg)) {
			return sendFileUpdateRspToRemote(msg);
		}

		// for other messages let the super class handle
		return super.processMessageFromTranmgrSourceNode(node_application, msg);
	}

	/**
	 * Process a message coming from the interchange/remote network &
	 * routed/translated to the Transaction Manager.
	 * 
	 * @param node_application
	 *            The calling application entity.
	 * @param msg
	 *            Iso8583 message object encapsulating the message.
	 * @return Action output action.
	 * @throws Exception
	 *             Standard Exception.
	 */
	@Override
	public Action processMsgFromRemote(
			AIntegrationDriverEnvironment node_application, Iso8583Post msg)
			throws Exception {

		// The returned action stays empty only if a matched branch produced a message; otherwise
		// control falls through to the super class.
		Action action = new Action();

		// Let's translate the admin advice message from the
		// interchange/NID native format to real time format and send it to real
		// time
		if (isFileUpdateAdvice(msg)) {

			// The native advice is wrapped whole in structured data, so field copies here only
			// feed routing and logging in Transaction Manager.
			Iso8583Post msg_to_tm = constructAdminMessageToTranmgr(msg);

			if (msg_to_tm != null) {
				action.putMsgToTranmgr(msg_to_tm);
				return action;
			}

		} else if (isFileUpdateAdvRsp(msg)) {

			// A 0330 is forwarded only if a matching request was stored against its switch key
			// within the last five minutes; a late or unknown response falls through to the super
			// class.
			Iso8583Post nid_file_update_msg = getFileUpdateReqMsgFromNID(msg);
			if (nid_file_update_msg != null) {
				// The stored request is used only as a presence check; the response content is
				// built from the NID message itself.
				Iso8583Post msg_to_tm = constructAdminRspMessageToTranMgr(msg);
				if (msg_to_tm != null) {
					action.putMsgToTranmgr(msg_to_tm);
					return action;
				}
			}

		}

		// For other messages let the super handle
		return super.processMsgFromRemote(node_application, msg);

	}

	/**
	 * Process messages coming from Transaction Manager on the sink node.
	 * Secured file update requests are sent on to the interchange, all other
	 * messages are handled by the super class.
	 */
	@Override
	public Action processMessageFromTranmgrSinkNode(
			AIntegrationDriverEnvironment node_application, Iso8583Post msg)
			throws Exception {

		// if this is an ESS type request ...
		if (isESSAdminReq(msg)) {
			return sendFileUpdateToRemote(msg);

		}

		// let super handle other messages
		return super.processMessageFromTranmgrSinkNode(node_application, msg);

	}

	/**
	 * Construct a MO that gets sent to the TranMgr.
	 * 
	 * @param msg_from_remote
	 *            file advice message received from interchange
	 * @return Iso8583Post containing the admin message for Transaction Manager
	 * @throws Exception
	 *             Standard Exception.
	 */
	private Iso8583Post constructAdminMessageToTranmgr(
			Iso8583Post msg_from_remote) throws Exception {

		// Starts from an empty message, so only the fields copied or constructed below reach
		// Transaction Manager.
		Iso8583Post msg_to_tm = new Iso8583Post();

		// construct the message type for transaction manager
		setMsgTypeToTranmgr(msg_from_remote, msg_to_tm);

		// copy some basic field that needs to be passed onto post
		msg_to_tm.copyFieldFrom(7, msg_from_remote);
		// Fields absent on the remote message are assumed to be skipped by the copy rather than
		// set empty.
		msg_to_tm.copyFieldFrom(11, msg_from_remote);
		msg_to_tm.copyFieldFrom(12, msg_from_remote);
		msg_to_tm.copyFieldFrom(13, msg_from_remote);
		msg_to_tm.copyFieldFrom(14, msg_from_remote);
		msg_to_tm.copyFieldFrom(41, msg_from_remote);
		msg_to_tm.copyFieldFrom(42, msg_from_remote);
		msg_to_tm.copyFieldFrom(43, msg_from_remote);
		msg_to_tm.copyFieldFrom(59, msg_from_remote);
		msg_to_tm.copyFieldFrom(100, msg_from_remote);

		// These four steps always set 3, 22, 25 and 123, filling defaults where the remote omitted
		// them.
		constructProcessingCodeToTranMgr(msg_from_remote, msg_to_tm);
		constructPOSEntryModeToTranmgr(msg_from_remote, msg_to_tm);
		constructPOSConditionCodeToTranmgr(msg_from_remote, msg_to_tm);
		constructPOSDataCodeToTranmgr(msg_from_remote, msg_to_tm);

		// construct the structured data element to post
		constructStructuredDataToTranmgr(msg_from_remote, msg_to_tm);

		// construct the switch key to post
		constructSwitchKeyToTranmgr(msg_from_remote, msg_to_tm);

		return msg_to_tm;

	}

	/**
	 * Method to set the message type to be send to Transaction Manager
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 */
	private void setMsgTypeToTranmgr(Iso8583Post msg_from_remote,
			Iso8583Post msg_to_tm) {

		// 1536 is 0x600 and 1552 is 0x610, so a 0320/0321 advice becomes a 0600 and a 0330
		// response becomes a 0610; any other type leaves the message type unset.
		String msg_type = msg_from_remote.getMessageType();

		// if this is an advice file update
		if (isFileUpdateAdvice(msg_from_remote))
			msg_to_tm.putMsgType(1536);

		else if ("0330".equals(msg_type))
			msg_to_tm.putMsgType(1552);

	}

	/**
	 * Method to set proc code
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 */
	private void constructProcessingCodeToTranMgr(Iso8583Post msg_from_remote,
			Iso8583Post msg_to_tm) throws XBelvidor {
		
		// Processing code is fixed at 91/00/00 regardless of the remote message.
		ProcessingCode credit_proc_code = new ProcessingCode(
				"91",
				"00",
				"00");
		msg_to_tm.putProcessingCode(credit_proc_code);
	}

	/**
	 * Method to set pos entry mode. We are going to populate it with the data
	 * received from remote or set it to default value
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 */
	private void constructPOSEntryModeToTranmgr(Iso8583Post msg_from_remote,
			Iso8583Post msg_to_tm) throws XBelvidor {

		// if this message from remote has the information set, send it to post
		if (msg_from_remote.isFieldSet(22)) {
			msg_to_tm.copyFieldFrom(22,
					msg_from_remote);
		} else {
			// Default used when the remote omitted field 22.
			msg_to_tm.putField(22, "000");
		}

	}

	/**
	 * Method to set pos condition code. We are going to populate it with the
	 * data received from remote or set it to default value
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 */
	private void constructPOSConditionCodeToTranmgr(
			Iso8583Post msg_from_remote, Iso8583Post msg_to_tm)
			throws XBelvidor {

		// if this message from remote has the information set, send it to post
		if (msg_from_remote.isFieldSet(25)) {
			msg_to_tm.copyFieldFrom(25,
					msg_from_remote);
		} else {
			// Default used when the remote omitted field 25.
			msg_to_tm.putField(25,
					"00");
		}

	}

	/**
	 * Method to set the pos data code. We are going to populate it with the
	 * data received from remote or set it to default value
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 */
	private void constructPOSDataCodeToTranmgr(Iso8583Post msg_from_remote,
			Iso8583Post msg_to_tm) throws XBelvidor {

		// if this message from remote has the field set, copy it on
		if (msg_from_remote.isFieldSet(123)) {
			msg_to_tm.copyFieldFrom(123,
					msg_from_remote);
		} else {
			// Fifteen-zero default used when the remote omitted field 123.
			msg_to_tm.putField(123,
					"000000000000000");
		}

	}

	/**
	 * Method to construct the file update response message to be sent to
	 * interchange
	 * 
	 * @param msg_from_tm
	 *            MO received from the Real time.
	 * @return Action sending the response to the remote network
	 */
	private Action sendFileUpdateRspToRemote(Iso8583Post msg_from_tm)
			throws Exception {

		// If no embedded response is found, an empty message is still sent to the remote.
		String inner_msg = null;
		Iso8583Post msg_to_remote = new Iso8583Post();
		StructuredData struct_data = msg_from_tm.getStructuredData();

		// check if structured data exists
		if (struct_data != null) {

			// get the embedded file update response
			inner_msg = struct_data
					.get(StructuredDataTags._ESSNID_FILE_UPDATE_RSP);

			// if its not null then it is destined to NID
			if (inner_msg != null) {

				// the embedded message is base64 encoded
				byte[] msg = Base64.getDecoder().decode(inner_msg);
				// Decoding throws IllegalArgumentException on text that is not valid Base64, which
				// propagates out of this method.
				msg_to_remote.fromMsg(msg);

				// include the switch key and field 59 in the response
				msg_to_remote.copyPrivFieldFrom(2,
						msg_from_tm);
				// Field 59 and the switch key are taken from the Transaction Manager message,
				// overriding whatever the decoded native message carried.
				msg_to_remote.copyFieldFrom(59, msg_from_tm);

			}

		}

		// construct an action to send the message back remote system
		Action action = new Action(null, msg_to_remote, null, null);
		return action;
	}

	/**
	 * Method to construct the file update message to be sent to remote host
	 * 
	 * @param msg_from_tm
	 *            MO received from tm.
	 * @return Action response
	 * @throws Exception
	 *             Standard Exception.
	 */
	private Action sendFileUpdateToRemote(Iso8583Post msg_from_tm)
			throws Exception {

		// As with the response path, an empty message is sent when no embedded request exists;
		// isESSAdminReq normally prevents that.
		String inner_msg = null;
		Iso8583Post msg_to_remote = new Iso8583Post();
		StructuredData struct_data = msg_from_tm.getStructuredData();

		// check if structured data already exists.
		if (struct_data != null) {
			inner_msg = struct_data
					.get(StructuredDataTags._ESSNID_FILE_UPDATE_REQ);

			if (inner_msg != null) {

				// the embedded message is base64 encoded
				byte[] msg = Base64.getDecoder().decode(inner_msg);

				// construct the message to be sent to NID
				msg_to_remote.fromMsg(msg);
				// The switch key must be set before storing, since it is the hash key the 0330
				// response is matched on.
				msg_to_remote.copyPrivFieldFrom(
						2, msg_from_tm);

				// Add the msg to hash for response link
				this.storeNIDFileUpdateMsg(msg_to_remote);

			}

		}

		Action action = new Action(null, msg_to_remote, null, null);
		return action;
	}

	/**
	 * Method to store the file update message sent to NID, keyed by its
	 * switch key.
	 * 
	 * @param msg
	 *            file update message.
	 */
	private void storeNIDFileUpdateMsg(Iso8583Post msg) {
		// A second request with the same switch key replaces the earlier entry; entries expire
		// after HASHTABLE_TIMEOUT.
		nid_file_update_msg_hash.put(
				msg.getPrivField(2), msg);
	}

	/**
	 * Find the stored file update message in nid_file_update_msg_hash with the
	 * use of the SwitchKey (priv bit 2). The incoming param would have the same
	 * SwitchKey as the stored msg
	 * 
	 * @param msg_from_remote
	 *            MO received from NID.
	 *
	 * @return Iso8583Post stored file update msg, or null if none.
	 */
	private Iso8583Post getFileUpdateReqMsgFromNID(Iso8583Post msg_from_remote)
			throws XBelvidor {
		// Stays null when nothing is stored or the entry has expired.
		Iso8583Post file_update_req_msg = null;

		// get hold of switch key
		String switch_key = msg_from_remote
				.getPrivField(2);

		// from hash pull out the corresponding request message
		if (nid_file_update_msg_hash.contains(switch_key)) {
			// The entry is left in the table, so a duplicate response within the timeout also
			// matches.
			file_update_req_msg = (Iso8583Post) nid_file_update_msg_hash
					.get(switch_key);
		}

		return file_update_req_msg;

	}

	/**
	 * Method to construct the switch key to be sent to Transaction Manager
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 * @throws Exception
	 *             Standard exception
	 */
	private void constructSwitchKeyToTranmgr(Iso8583Post msg_from_remote,
			Iso8583Post msg_to_tm) throws Exception {

		// The switch key is passed through unchanged so the 0610 reply can be linked back on the
		// source node.
		String switch_key = msg_from_remote
				.getPrivField(2);
		msg_to_tm.putPrivField(2, switch_key);

	}

	/**
	 * Method to construct the structure data to be sent to Transaction Manager
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 * @throws Exception
	 *             Standard exception
	 */
	private void constructStructuredDataToTranmgr(Iso8583Post msg_from_remote,
			Iso8583Post msg_to_tm) throws Exception {

		// msg_to_tm is freshly built, so this normally creates new structured data.
		StructuredData struct_data = msg_to_tm.getStructuredData();
		if (struct_data == null) {
			struct_data = new StructuredData();
		}

		// The whole native message is Base64 encoded so it survives as a structured data string
		// value.
		String req_msg = Base64.getEncoder().encodeToString(
				msg_from_remote.toMsg());
		struct_data.put(StructuredDataTags._ESSNID_FILE_UPDATE_REQ, req_msg);

		// the embedded message is marked as sensitive
		struct_data.setSensitive(StructuredDataTags._ESSNID_FILE_UPDATE_REQ,
				true);
		msg_to_tm.putStructuredData(struct_data);

	}

	/**
	 * Method to construct the response structure data to be sent to Transaction
	 * Manager
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @param msg_to_tm
	 *            MO to be send to Transaction Manager
	 * @throws Exception
	 *             Standard exception
	 */
	private void constructRspStructuredDataToTranmgr(
			Iso8583Post msg_from_remote, Iso8583Post msg_to_tm)
			throws Exception {

		// Unlike the request path, the remote message's own structured data is reused, so any tags
		// it carries are passed on too.
		StructuredData struct_data = msg_from_remote.getStructuredData();
		if (struct_data == null) {
			struct_data = new StructuredData();
		}

		// Encoded after any structured data read, but from the original remote bytes, so the tag
		// added below is not inside the embedded message.
		String response_msg = Base64.getEncoder().encodeToString(
				msg_from_remote.toMsg());
		struct_data.put(StructuredDataTags._ESSNID_FILE_UPDATE_RSP,
				response_msg);

		struct_data.setSensitive(StructuredDataTags._ESSNID_FILE_UPDATE_RSP,
				true);
		msg_to_tm.putStructuredData(struct_data);

	}

	/**
	 * Return true if the message is an NID File Update Advice
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @return true if the message is a File Update Advice message, false
	 *         otherwise
	 */
	private boolean isFileUpdateAdvice(Iso8583Post msg_from_remote) {
		// Both 0320 and the repeat 0321 count as advices.
		String msg_type = msg_from_remote.getMessageType();
		if ((!"0320".equals(msg_type))
				&& (!"0321"
						.equals(msg_type))) {
			return false;
		}
		return true;
	}

	/**
	 * Return true if the message is a secured file update request
	 * 
	 * @param msg_from_tm
	 *            MO received from Transaction Manager.
	 * @return true if the message is a File Update Req message, false otherwise
	 */
	private boolean isESSAdminReq(Iso8583Post msg_from_tm) throws XBelvidor {
		StructuredData struct_data = msg_from_tm.getStructuredData();
		String file_update_msg = null;

		if (struct_data != null) {
			file_update_msg = struct_data
					.get(StructuredDataTags._ESSNID_FILE_UPDATE_REQ);
		}

		String msg_type = msg_from_tm.getMessageType();
		// Both conditions are needed: a 0600/0601 without the embedded request tag goes to the
		// super class.
		if (((!"0600".equals(msg_type)) && (!"0601"
				.equals(msg_type)))
				|| (file_update_msg == null)) {
			return false;
		}
		return true;
	}

	/**
	 * Return true if the message is an NID File Update Advice Response
	 * 
	 * @param msg_from_remote
	 *            MO received from the remote network.
	 * @return true if the message is a File Update Advice Response message,
	 *         false otherwise
	 */
	private boolean isFileUpdateAdvRsp(Iso8583Post msg_from_remote) {
		String msg_type = msg_from_remote.getMessageType();
		if ("0330".equals(msg_type)) {
			return true;
		}
		return false;
	}

	/**
	 * Return true if the message is a secured file update response
	 * 
	 * @param msg_from_tm
	 *            MO received from the RealTime.
	 * @return true if the message is a File Update Rsp message, false otherwise
	 */
	private boolean isESSAdminReqRsp(Iso8583Post msg_from_tm) throws XBelvidor {

		String msg_type = msg_from_tm.getMessageType();
		StructuredData struct_data = msg_from_tm.getStructuredData();
		String file_update_rsp_msg = null;

		if (struct_data != null) {
			file_update_rsp_msg = struct_data
					.get(StructuredDataTags._ESSNID_FILE_UPDATE_RSP);
		}

		// Only 0610 carrying the embedded response tag qualifies; 0611 does not.
		if ((!"0610".equals(msg_type))
				|| (file_update_rsp_msg == null)) {
			return false;
		}
		return true;

	}

	/**
	 * Construct a MO to send to Real time postcard.
	 * 
	 * @param msg_from_remote
	 *            file update advice response received from NID
	 * @return Iso8583Post containing File update response message to RealTime
	 * @throws Exception
	 *             Standard Exception.
	 */
	private Iso8583Post constructAdminRspMessageToTranMgr(
			Iso8583Post msg_from_remote) throws Exception {

		Iso8583Post msg_to_trammgr = new Iso8583Post();
		// Round-trips through bytes to get an independent copy that the type and structured data
		// changes do not apply to the original.
		msg_to_trammgr.fromMsg(msg_from_remote.toMsg());

		// construct the message type for transaction manager
		setMsgTypeToTranmgr(msg_from_remote, msg_to_trammgr);

		// construct the structured data element to post
		constructRspStructuredDataToTranmgr(msg_from_remote, msg_to_trammgr);

		return msg_to_trammgr;

	}

	/** Structured data tags for the embedded file update messages */
	private class StructuredDataTags {
		/**
		 * Tag names must match those used by Transaction Manager-side processing to read and write
		 * the embedded messages.
		 */
		private static final String _ESSNID_FILE_UPDATE_REQ  = "ESSNID:SecuredFileUpdtMsg";
		private static final String _ESSNID_FILE_UPDATE_RSP  = "ESSNID:SecuredFileUpdtRspMsg";
		
	}
}
