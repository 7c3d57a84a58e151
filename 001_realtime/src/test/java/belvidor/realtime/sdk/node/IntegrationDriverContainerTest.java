/*
 * Drives integration driver containers and the driver manager without a running node. A container
 * loads a driver class by name, init hands the driver its parameters, and processMsgFromRemote
 * passes the message along the source pipeline to the transaction manager. TaggingDriver marks
 * field 59, so the order of drivers can be read off the result. TimingDriver starts a timer, so a
 * timeout can be traced back to the driver that set it. Each test builds its own containers, while
 * the JVM-wide settings made in noParticipants and TimingDriver's static list are shared.
 */
package belvidor.realtime.sdk.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * The node's pipeline: containers load their integration drivers by class name, hand them their
 * parameters, and pass a message from the remote end through the drivers to the transaction
 * manager.
 */
class IntegrationDriverContainerTest
{
	/** Appends its parameters to field 59 of every message from the remote end. */
	public static class TaggingDriver extends AIntegrationDriver
	{
		/**
		 * Set from the integration driver parameters in init, so it stays null until init runs.
		 */
		private String tag;

		@Override
		public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters,
				String custom_class_parameters) throws Exception
		{
			tag = integration_driver_parameters;
		}

		@Override
		public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
		{
			String echo = msg.getField(59);
			// A missing field 59 counts as empty, so the first driver starts the text and each
			// later one appends its tag and name.
			msg.putField(59, (echo == null ? "" : echo) + tag + getName());
			// The first argument of Action carries the message on to the transaction manager; the
			// other three stay empty.
			return new Action(msg, null, null, null);
		}
	}

	/** Starts timer "T" for every message from the remote end and notes which driver each timeout reaches. */
	public static class TimingDriver extends AIntegrationDriver
	{
		/**
		 * Static, so it collects timeouts from every instance; the timer test clears it before
		 * expiring a timer.
		 */
		static final java.util.List<String> timeouts = new java.util.ArrayList<String>();

		@Override
		public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
		{
			// Each call starts a timer named T with the driver's name as echo data, so both
			// drivers in a pipeline start a T for the same message.
			return new Action(msg, null, null, new Action.Timer("T", Long.valueOf(30000), getName()));
		}

		@Override
		public Action processTimeout(AIntegrationDriverEnvironment node_application, String timer_name, Object echo_data)
		{
			// Records the echo data, which names the driver that started the timer, next to the
			// driver the timeout reached.
			timeouts.add(echo_data + " expired at " + getName());
			return null;
		}
	}

	@BeforeAll
	static void noParticipants()
	{
		// No application queue runs here, so the interchange's queue regulation is off.
		System.setProperty("belvidor.node.queue.threshold", "0");
		// The tracing of messages to the transaction manager names their participant.
		AppProcessor.registerAppConfiguration(ParticipantCfgManager.class, new ParticipantCfgManager()
		{
			@Override
			public String getParticipantName(Integer participant_id)
			{
				// No participant has a name.
				return null;
			}
		});
	}

	/**
	 * Builds the driver description a container needs; each driver described here is marked as
	 * part of the source pipeline.
	 */
	private static IntegrationDriverInfo info(String name, int position, String classname, String parameters)
	{
		IntegrationDriverInfo info = new IntegrationDriverInfo();
		info.name = name;
		info.position_in_pipeline = position;
		info.classname = classname;
		info.integration_driver_parameters = parameters;
		info.source_pipeline_component = true;
		return info;
	}

	private static AIntegrationDriverEnvironment environment()
	{
		// Each call wraps a new Interchange, so no interchange state carries over between calls.
		return new InterchangeIntegrationEnvironment(new Interchange());
	}

	private static Iso8583Post authorisationRequest() throws Exception
	{
		Iso8583Post msg = new Iso8583Post();
		msg.putMsgType(0x200);
		msg.putField(11, "000123");
		return msg;
	}

	@Test
	void theContainerLoadsTheDriverByNameAndPassesAMessageThroughToTheTransactionManager() throws Exception
	{
		IntegrationDriverContainer container = new IntegrationDriverContainer(info("Tagger", 1, TaggingDriver.class.getName(), "A:"));
		// The driver class is loaded and initialised here, not in the constructor; a class that is
		// no driver is refused only at this point, as the last test shows.
		container.init(environment());

		Iso8583Post msg = authorisationRequest();
		Action action = container.processMsgFromRemote(msg, environment());

		// Exactly one message goes to the transaction manager, and it is the same object the
		// driver changed.
		assertEquals(1, action.getMsgToTranmgr().size());
		assertSame(msg, action.getMsgToTranmgr().elementAt(0));
		// The tag A: plus the driver's name Tagger, since field 59 was empty.
		assertEquals("A:Tagger", msg.getField(59));
		assertNull(action.getMsgToRemote());
	}

	@Test
	void aMessageFromTheRemoteEndPassesEveryDriverOfTheSourcePipelineInOrder() throws Exception
	{
		IntegrationDriverContainer first = new ProfilingIntegrationDriverContainer(info("First", 1, TaggingDriver.class.getName(), "1:"), "Node");
		IntegrationDriverContainer second = new ProfilingIntegrationDriverContainer(info("Second", 2, TaggingDriver.class.getName(), "2:"), "Node");
		// Containers are linked both ways by hand before the manager builds its pipelines from the
		// first one.
		first.next = second;
		second.previous = first;
		IntegrationDriverManager manager = new IntegrationDriverManager("Node");
		manager.constructPipelines(first, null);
		// Both drivers must receive their parameters here for the tags 1: and 2: to appear.
		manager.init(environment());

		Iso8583Post msg = authorisationRequest();
		Action action = manager.processMsgFromRemote(msg, environment());

		assertSame(msg, action.getMsgToTranmgr().elementAt(0));
		// First appends 1:First, then Second appends 2:Second, so the drivers run in pipeline
		// order.
		assertEquals("1:First2:Second", msg.getField(59));
	}

	@Test
	void aTimerOfTheSameNameExpiresAtTheDriverThatStartedIt() throws Exception
	{
		IntegrationDriverContainer first = new ProfilingIntegrationDriverContainer(info("First", 1, TimingDriver.class.getName(), null), "Node");
		IntegrationDriverContainer second = new ProfilingIntegrationDriverContainer(info("Second", 2, TimingDriver.class.getName(), null), "Node");
		first.next = second;
		second.previous = first;
		IntegrationDriverManager manager = new IntegrationDriverManager("Node");
		manager.constructPipelines(first, null);
		// timers are registered under the node's participant (none here)
		AIntegrationDriverEnvironment env = new InterchangeIntegrationEnvironment(new Interchange())
		{
			@Override
			public Integer getParticipantId()
			{
				return null;
			}
		};
		// Unlike the other tests, init and every later call use this one environment.
		manager.init(env);

		Action action = manager.processMsgFromRemote(authorisationRequest(), env);
		// Clears timeouts left by earlier runs, since the list is static.
		TimingDriver.timeouts.clear();
		// the later driver's timer expires first, while the earlier driver still runs its own "T"
		for (Object timer : action.getTimerAction())
		{
			Action.Timer started = (Action.Timer) timer;
			// Timer names as started here end in the driver's name and a closing parenthesis, so
			// this picks the timer that Second started.
			if (started.getName().endsWith("Second)"))
			{
				// The name and echo data are passed back exactly as they were started.
				manager.processTimerExpired(started.getName(), started.getEchoData(), env);
				break;
			}
		}
		// Only Second saw the timeout, although First also runs a timer named T.
		assertEquals(java.util.Arrays.asList("Second expired at Second"), TimingDriver.timeouts);
	}

	@Test
	void driversSuppliedAtResyncRunInAPipelineThatWasEmpty() throws Exception
	{
		IntegrationDriverManager manager = new IntegrationDriverManager("Node");
		manager.node_name = "Node";
		// Both pipelines start empty.
		manager.constructPipelines(null, null);
		// Resync supplies the driver list, which fills the pipeline that had none.
		manager.processResync(environment(), java.util.Arrays.asList(info("Tagger", 1, TaggingDriver.class.getName(), "R:")), null);

		Iso8583Post msg = authorisationRequest();
		Action action = manager.processMsgFromRemote(msg, environment());
		assertSame(msg, action.getMsgToTranmgr().elementAt(0));
		// The driver added at resync was initialised with its parameters R:.
		assertEquals("R:Tagger", msg.getField(59));
	}

	@Test
	void aClassThatIsNoIntegrationDriverIsRefused()
	{
		// String is a loadable class but not an AIntegrationDriver.
		IntegrationDriverContainer container = new IntegrationDriverContainer(info("NotADriver", 1, String.class.getName(), null));
		// The refusal comes from init, where the class is loaded.
		assertThrows(XNotSubclassOfAIntegrationDriver.class, () -> container.init(environment()));
	}
}
