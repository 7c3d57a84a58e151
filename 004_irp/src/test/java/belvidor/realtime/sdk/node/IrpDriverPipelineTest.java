/*
 * Each test builds an IntegrationDriverInfo for one driver class, wraps it in a container
 * initialised with a source-node environment, and passes ISO 8583 messages through the container.
 * The outcome is read from the returned Action: the messages for the remote and for the
 * transaction manager. The participant configuration is registered once before all tests, because
 * the container looks up a participant name for each message it hands on.
 */
package belvidor.realtime.sdk.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.TimedHashtable;

/**
 * Integration drivers of the irp library loaded by class name into the SDK's integration driver
 * container, initialised with their parameters, and given messages through it.
 */
class IrpDriverPipelineTest {

	/**
	 * Every message carries this PAN, and the expected hash in the first test is computed over it.
	 */
	private static final String PAN = "4111111111111111";

	/** A source node's environment: it talks to a transaction manager source node only. */
	static class SourceNodeEnvironment extends AIntegrationDriverEnvironment {
		public String getName() { return "TestInterchange"; }
		public String getSourceNodeName() { return "TestSource"; }
		public String getSinkNodeName() { return null; }
		public boolean isActiveActive() { return false; }
		public boolean isConnectedToActiveActivePartner() { return false; }
		public void registerElectionContext(String context_name) { }
		public boolean isElectedLeader(String context_name) { return true; }
		public void relinquishLeadership(String context_name) { }
		public void recordEvent(Throwable exc) { }
		public void recordEvent(AEventRecord event) { }
	}

	/**
	 * JUnit creates a new test instance for each test method, so each test gets its own
	 * environment.
	 */
	final AIntegrationDriverEnvironment env = new SourceNodeEnvironment();

	@BeforeAll
	static void noParticipants() {
		// The container names the participant of each message it hands on; no participants are configured here.
		AppProcessor.registerAppConfiguration(ParticipantCfgManager.class, new ParticipantCfgManager() {
			@Override
			public String getParticipantName(Integer participant_id) {
				return null;
			}
		});
	}

	/**
	 * Loads the driver as a source pipeline component.
	 */
	private IntegrationDriverContainer load(String classname, String parameters) throws Exception {
		return load(classname, parameters, true);
	}

	IntegrationDriverContainer load(String classname, String parameters, boolean source_pipeline) throws Exception {
		IntegrationDriverInfo info = new IntegrationDriverInfo();
		// The driver name is the simple class name, for example UnlinkedRevIntegrationDriver; a
		// name with no dot gives lastIndexOf -1 and keeps the whole string.
		info.name = classname.substring(classname.lastIndexOf('.') + 1);
		info.classname = classname;
		info.integration_driver_parameters = parameters;
		info.source_pipeline_component = source_pipeline;
		IntegrationDriverContainer container = new IntegrationDriverContainer(info);
		// The container is initialised with the environment before it is returned, so each test
		// can pass it messages at once.
		container.init(env);
		return container;
	}

	/**
	 * Fields 2, 3, 4, 7, 11, 12, 13 and 49 hold the PAN, processing code 000000, amount 1000 in
	 * minor units, transmission date and time, trace number, local time, local date and currency.
	 * Private field 2 carries the switch key that the drivers use to match an answer to its
	 * request.
	 */
	static Iso8583Post message(int msg_type, String switch_key) throws Exception {
		Iso8583Post msg = new Iso8583Post();
		msg.putMsgType(msg_type);
		msg.putField(2, PAN);
		msg.putField(3, "000000");
		msg.putField(4, "000000001000");
		msg.putField(7, "1212101010");
		msg.putField(11, "000123");
		msg.putField(12, "101010");
		msg.putField(13, "1212");
		msg.putField(49, "978");
		msg.putPrivField(2, switch_key);
		return msg;
	}

	@Test
	void panHashingDriverPutsTheSaltedHashIntoTheResponse() throws Exception {
		// Space-separated key=value parameters: the hash algorithm, the salt key name, and the
		// structured data field that receives the hash.
		IntegrationDriverContainer container = load("belvidor.realtime.irp.nid.panhashnid.KnownSaltPanHashingDriver",
				"hashing_algorithm=HMAC-SHA256 key=PanSalt destination_field=PANHash");

		Iso8583Post rsp = message(0x110, "S00000000001");
		rsp.putField(39, "00");
		Action action = container.processMsgFromTranMgr(rsp, env);

		// The hashed response is the first message the driver sends to the remote.
		Iso8583Post to_remote = (Iso8583Post) action.getMsgToRemote().get(0);
		// Base64 of HMAC-SHA256 over the PAN, keyed with the salt 0123456789ABCDEF.
		assertEquals("d5GJGo6lG+I3yBQJ04ouDmox8LtGebwXHmQjq5b0FwA=", to_remote.getStructuredData().get("PANHash"));
	}

	@Test
	void theAnswerToAPartialReversalKeepsItsReplacementAmounts() throws Exception {
		IntegrationDriverContainer container = load("belvidor.realtime.irp.nid.BRReversalIntegrationDriver", null);
		// The same amounts string goes into field 95 of the kept reversal and into the response's
		// structured data.
		String amounts = new ReplacementAmounts(500, 500, 0, 0).toString();
		// The remote's partial reversal, kept by the driver when it sent it on as an admin message.
		Iso8583Post reversal = message(0x400, "S00000000003");
		reversal.putField(95, amounts);
		// Reflection fills the driver's two private tables under the switch key, the reversal
		// itself and the value OWN. This sets up the state the driver would be in after passing
		// the remote's reversal on.
		for (String table : new String[] { "reversal_msg_hash", "mapping_table" }) {
			Field field = container.integration_driver.getClass().getDeclaredField(table);
			field.setAccessible(true);
			((TimedHashtable<String, Object>) field.get(container.integration_driver)).put("S00000000003",
					table.startsWith("mapping") ? "OWN" : reversal);
		}

		// A 0x610 admin answer from the transaction manager; the driver must turn it into a 0410
		// for the remote that keeps field 95.
		Iso8583Post rsp = message(0x610, "S00000000003");
		rsp.putField(39, "00");
		StructuredData sd = new StructuredData();
		sd.put("BRNID:ReplacementAmounts", amounts);
		rsp.putStructuredData(sd);
		Action action = container.processMsgFromTranMgr(rsp, env);

		Iso8583Post to_remote = (Iso8583Post) action.getMsgToRemote().get(0);
		assertEquals("0410", to_remote.getMessageType());
		assertEquals(amounts, to_remote.getField(95));
	}

	@Test
	void unlinkedReversalAnsweredWith25BecomesACreditAdjustment() throws Exception {
		IntegrationDriverContainer container = load("belvidor.realtime.irp.nid.UnlinkedRevIntegrationDriver", null);

		// The remote's 0x400 goes through first, so the 0x410 answer with the same switch key has
		// a reversal to match.
		container.processMsgFromRemote(message(0x400, "S00000000001"), env);
		Iso8583Post rsp = message(0x410, "S00000000001");
		rsp.putField(39, "25");
		Action action = container.processMsgFromTranMgr(rsp, env);

		// With code 25, nothing goes back to the remote. A 0100 with processing code 220000 and
		// the same amount goes to the transaction manager instead.
		assertNull(action.getMsgToRemote());
		Iso8583Post credit_adjustment = (Iso8583Post) action.getMsgToTranmgr().get(0);
		assertEquals("0100", credit_adjustment.getMessageType());
		assertEquals("220000", credit_adjustment.getField(3));
		assertEquals("000000001000", credit_adjustment.getField(4));
		// The credit adjustment's switch key is the reversal's key with S replaced by U.
		assertEquals("U00000000001", credit_adjustment.getPrivField(2));
	}

	@Test
	void reversalAnsweredWithAnotherCodeGoesBackUnchanged() throws Exception {
		IntegrationDriverContainer container = load("belvidor.realtime.irp.nid.UnlinkedRevIntegrationDriver", null);

		container.processMsgFromRemote(message(0x400, "S00000000002"), env);
		Iso8583Post rsp = message(0x410, "S00000000002");
		rsp.putField(39, "00");
		Action action = container.processMsgFromTranMgr(rsp, env);

		// With code 00, no extra message goes to the transaction manager, and the 0410 reaches the
		// remote.
		assertNull(action.getMsgToTranmgr());
		assertEquals("0410", ((Iso8583Post) action.getMsgToRemote().get(0)).getMessageType());
	}
}
