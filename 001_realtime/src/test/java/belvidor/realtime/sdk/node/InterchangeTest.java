package belvidor.realtime.sdk.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The interchange hands a message from the remote end to its driver and sends what the driver
 * makes of it through the node's integration pipeline to the transaction manager. The interchange
 * is driven directly, behind the licence gate and without its database configuration.
 */
class InterchangeTest
{
	/** A remote end that speaks the transaction manager's own message format. */
	public static class PassThroughDriver extends AInterchangeDriver
	{
		@Override
		public IMessage newMsg(byte[] data) throws Exception
		{
			Iso8583Post msg = new Iso8583Post();
			msg.fromMsg(data);
			return msg;
		}

		@Override
		public String getMsgType(IMessage msg) throws XBelvidor
		{
			return Integer.toHexString(((Iso8583Post)msg).getMsgType());
		}

		@Override
		public Action processMsgFromRemote(AInterchangeDriverEnvironment interchange, IMessage msg) throws Exception
		{
			return new Action((Iso8583Post)msg, null, null, null);
		}
	}

	@BeforeAll
	static void noParticipantsNoCounters()
	{
		// No application queue runs here, so the interchange's queue regulation is off.
		System.setProperty("belvidor.node.queue.threshold", "0");
		// Set before PerfMonManager.registerInterchange is called in the test.
		System.setProperty("belvidor.rtfw.testing", "dummy_perfmon_instances");
		// Every participant name resolves to null, so the interchange needs no participant
		// configuration.
		AppProcessor.registerAppConfiguration(ParticipantCfgManager.class, new ParticipantCfgManager()
		{
			@Override
			public String getParticipantName(Integer participant_id)
			{
				return null;
			}
		});
	}

	@Test
	void aMessageFromTheRemoteEndGoesThroughTheDriverAndThePipelineToTheTransactionManager() throws Exception
	{
		Interchange interchange = new Interchange();
		// The profiling driver is registered under "Remote", the same name the integration driver
		// manager is built with below.
		interchange.driver = new ProfilingInterchangeDriver(new PassThroughDriver(), PerfMonManager.registerInterchange("Remote"));

		IntegrationDriverInfo info = new IntegrationDriverInfo();
		info.name = "Tagger";
		info.classname = IntegrationDriverContainerTest.TaggingDriver.class.getName();
		// The tagging driver writes its parameters followed by its name into field 59: "NID:" plus
		// "Tagger" gives "NID:Tagger", which is checked below.
		info.integration_driver_parameters = "NID:";
		info.source_pipeline_component = true;
		IntegrationDriverManager manager = new IntegrationDriverManager("Remote");
		manager.constructPipelines(new IntegrationDriverContainer(info), null);
		manager.init(new InterchangeIntegrationEnvironment(interchange));
		// The manager field is set by reflection, so renaming it breaks this test at run time, not
		// at compile time.
		Field pipeline = Interchange.class.getDeclaredField("integration_driver_manager");
		pipeline.setAccessible(true);
		pipeline.set(interchange, manager);

		Iso8583Post request = new Iso8583Post();
		request.putMsgType(0x200);
		request.putField(11, "000042");
		request.putPrivField(2, "SWITCHKEY42");
		// The request goes through toMsg and the driver's newMsg, so the interchange gets the
		// message as parsed from the remote end's bytes.
		IMessage from_remote = interchange.driver.newMsg(request.toMsg());

		Action action = interchange.processMsgFromRemote(null, from_remote);

		Iso8583Post to_tranmgr = (Iso8583Post)action.getMsgToTranmgr().elementAt(0);
		assertEquals(0x200, to_tranmgr.getMsgType());
		assertEquals("000042", to_tranmgr.getField(11));
		assertEquals("NID:Tagger", to_tranmgr.getField(59));
		// The pass-through driver's Action has nothing for the remote end, and the pipeline adds
		// nothing.
		assertNull(action.getMsgToRemote());
	}
}
