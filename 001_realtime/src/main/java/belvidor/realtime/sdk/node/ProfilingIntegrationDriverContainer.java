/*
 * Adds timing around an integration driver: each overridden lifecycle, timer, command, connection
 * and active-active hook forwards to the same method in IntegrationDriverContainer with its
 * arguments unchanged, and passes its result back unchanged. Each call is bracketed by enterMethod
 * before and exitMethod after, both keyed by one name built from the node name, pipeline
 * identifier, driver name and hook name. Those three strings are the only state the class adds.
 * The node name is set only in init, so hooks that run before init produce names that begin with
 * "null".
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

public class ProfilingIntegrationDriverContainer extends IntegrationDriverContainer {
	/**
	 * The driver name is read once here from the driver info and never changes afterwards. The
	 * pipeline identifier can later be replaced through setPipelineIdentifier.
	 */
	protected ProfilingIntegrationDriverContainer(IntegrationDriverInfo integration_driver_info, String identifier) {
		super(integration_driver_info);
		pipeline_identifier = identifier;
		// A null identifier is replaced with "<Unknown>" so the instance names built later always
		// have text in that slot.
		if (pipeline_identifier == null)
			pipeline_identifier = "<Unknown>";
		nid_name = getIntegrationDriverInfo().name;
	}

	@Override
	protected void init(AIntegrationDriverEnvironment node_application) throws Exception {
		// This must happen before getInstanceName so that even the init entry and exit carry the
		// node name.
		node_name = node_application.getName();
		String method_name = getInstanceName("init");
		// Every wrapper follows this pattern: enter, call super inside try, then exit in finally.
		// The finally keeps each enter paired with an exit even when the super method throws.
		enterMethod(method_name);
		try {
			super.init(node_application);
		} finally {
			exitMethod(method_name);
		}
	}

	/**
	 * The parts are joined with colons, with a literal "NID" before the driver name. For node
	 * "N1", pipeline "<Unknown>", driver "D" and hook "init", the result is
	 * "N1:<Unknown>:NID:D:init". Because Java string concatenation renders null as "null", a
	 * missing part gives text such as "null:<Unknown>:NID:D:init" rather than an exception.
	 */
	private String getInstanceName(String method_name) {
		return node_name + ":" + pipeline_identifier + ":NID:" + nid_name + ":" + method_name;
	}

	/**
	 * The call goes to the three-argument super method with all of its arguments.
	 * Both overloads record under the same name, "getOfflineRspToTranmgr".
	 */
	@Override
	protected Iso8583Post getOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception {
		// The name is computed once into a local variable. Enter and exit therefore use the
		// identical string even if setPipelineIdentifier runs while super is executing.
		String method_name = getInstanceName("getOfflineRspToTranmgr");
		enterMethod(method_name);
		try {
			// The return inside try means exitMethod runs after super has produced its value, so
			// the recorded interval covers the whole super call.
			return (super.getOfflineRspToTranmgr(interchange, node_application, msg));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processMsgFromTranMgr(Iso8583Post msg, AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processMsgFromTranMgr");
		enterMethod(method_name);
		try {
			return (super.processMsgFromTranMgr(msg, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processMsgFromRemote(Iso8583Post msg, IMessage orig_msg, AIntegrationDriverEnvironment node_application) throws Exception {
		// The two processMsgFromRemote overloads include their parameter types in the name, so
		// each overload is recorded separately. This differs from the two getOfflineRspToTranmgr
		// overloads.
		String method_name = getInstanceName("processMsgFromRemote(Iso8583Post, IMessage, AIntegrationDriverEnvironment)");
		enterMethod(method_name);
		try {
			return (super.processMsgFromRemote(msg, orig_msg, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processMsgFromRemote(Iso8583Post msg, AIntegrationDriverEnvironment node_application) throws Exception {
		// This is the variant without the original message; its name lists only the two parameter
		// types.
		String method_name = getInstanceName("processMsgFromRemote(Iso8583Post, AIntegrationDriverEnvironment)");
		enterMethod(method_name);
		try {
			return (super.processMsgFromRemote(msg, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	void processTimerStopped(String timer_name, TimerID timer_id) {
		String method_name = getInstanceName("processTimerStopped");
		enterMethod(method_name);
		try {
			super.processTimerStopped(timer_name, timer_id);
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processTimerExpired(String timer_name, Object echo_data, AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processTimerExpired");
		enterMethod(method_name);
		try {
			return (super.processTimerExpired(timer_name, echo_data, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processUserEvent(Object user_ref, AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processUserEvent");
		enterMethod(method_name);
		try {
			return (super.processUserEvent(user_ref, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected void processResync(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processResync");
		enterMethod(method_name);
		try {
			super.processResync(node_application);
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected String processGetCommand(String param, AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processGetCommand");
		enterMethod(method_name);
		try {
			return (super.processGetCommand(param, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processSetCommand(String param, String value, AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processSetCommand");
		enterMethod(method_name);
		try {
			return (super.processSetCommand(param, value, node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processConnectedToRemote(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processConnectedToRemote");
		enterMethod(method_name);
		try {
			return (super.processConnectedToRemote(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processDisconnectedFromRemote(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processDisconnectedFromRemote");
		enterMethod(method_name);
		try {
			return (super.processDisconnectedFromRemote(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processConnectedToTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processConnectedToTranmgrSourceNode");
		enterMethod(method_name);
		try {
			return (super.processConnectedToTranmgrSourceNode(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processDisconnectedFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processDisconnectedFromTranmgrSourceNode");
		enterMethod(method_name);
		try {
			return (super.processDisconnectedFromTranmgrSourceNode(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processConnectedToTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processConnectedToTranmgrSinkNode");
		enterMethod(method_name);
		try {
			return (super.processConnectedToTranmgrSinkNode(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processDisconnectedFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processDisconnectedFromTranmgrSinkNode");
		enterMethod(method_name);
		try {
			return (super.processDisconnectedFromTranmgrSinkNode(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActivePartnerConnected(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processActiveActivePartnerConnected");
		enterMethod(method_name);
		try {
			return (super.processActiveActivePartnerConnected(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActivePartnerDisconnected(AIntegrationDriverEnvironment node_application) throws Exception {
		String method_name = getInstanceName("processActiveActivePartnerDisconnected");
		enterMethod(method_name);
		try {
			return (super.processActiveActivePartnerDisconnected(node_application));
		} finally {
			exitMethod(method_name);
		}
	}

	/**
	 * All the active-active hooks below pass the raw bytes, the message, and the entity id to
	 * super in the same order they were received.
	 */
	@Override
	protected Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("processActiveActiveOnlineMsgFromPartner");
		enterMethod(method_name);
		try {
			return (super.processActiveActiveOnlineMsgFromPartner(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActiveOnlineRspFromPartner(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("processActiveActiveOnlineRspFromPartner");
		enterMethod(method_name);
		try {
			return (super.processActiveActiveOnlineRspFromPartner(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActiveOnlineMsgToPartnerTimeout(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("processActiveActiveOnlineMsgToPartnerTimeout");
		enterMethod(method_name);
		try {
			return (super.processActiveActiveOnlineMsgToPartnerTimeout(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action handleActiveActiveFailureSendingOnlineMsgToPartner(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("handleActiveActiveFailureSendingOnlineMsgToPartner");
		enterMethod(method_name);
		try {
			return (super.handleActiveActiveFailureSendingOnlineMsgToPartner(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActiveSafMsgFromPartner(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("processActiveActiveSafMsgFromPartner");
		enterMethod(method_name);
		try {
			return (super.processActiveActiveSafMsgFromPartner(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActiveSafRspFromPartner(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("processActiveActiveSafRspFromPartner");
		enterMethod(method_name);
		try {
			return (super.processActiveActiveSafRspFromPartner(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected Action processActiveActiveSafMsgToPartnerAbort(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("processActiveActiveSafMsgToPartnerAbort");
		enterMethod(method_name);
		try {
			return (super.processActiveActiveSafMsgToPartnerAbort(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	/**
	 * Unlike the constructor, this applies no "<Unknown>" default, so a null here appears as
	 * "null" in later names. Calls already in progress keep the name they computed.
	 */
	protected void setPipelineIdentifier(String pipeline_identifier) {
		this.pipeline_identifier = pipeline_identifier;
	}

	@Override
	protected Iso8583Post getOfflineRspToTranmgr(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception {
		String method_name = getInstanceName("getOfflineRspToTranmgr");
		enterMethod(method_name);
		try {
			return (super.getOfflineRspToTranmgr(node_application, msg));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected ActiveActiveMessage newIntegrationDriverActiveActiveMsg(AIntegrationDriverEnvironment node_application, byte msg_data[], ActiveActiveMessage msg,
			String entity_id) throws Exception {
		String method_name = getInstanceName("newIntegrationDriverActiveActiveMsg");
		enterMethod(method_name);
		try {
			return (super.newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id));
		} finally {
			exitMethod(method_name);
		}
	}

	@Override
	protected void close(AIntegrationDriverEnvironment node_application) {
		String method_name = getInstanceName("close");
		enterMethod(method_name);
		try {
			super.close(node_application);
		} finally {
			exitMethod(method_name);
		}
	}

	/**
	 * This forwards to the static PerfMonManager. Being protected, it and the two methods below
	 * can be overridden by a subclass to send the calls elsewhere.
	 */
	protected void registerMethod(String method_name) {
		PerfMonManager.registerMethod(method_name);
	}

	/**
	 * Every wrapper in this class goes through this method and exitMethod, so overriding the pair
	 * changes where all timings are sent.
	 */
	protected void enterMethod(String method_name) {
		PerfMonManager.enterMethod(method_name);
	}

	protected void exitMethod(String method_name) {
		PerfMonManager.exitMethod(method_name);
	}

	/**
	 * This stays null until init runs.
	 */
	private String node_name;
	private String pipeline_identifier;
	private String nid_name;
}
