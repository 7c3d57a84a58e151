/*
 * Drives SchedulerProcessorLogic with XML commands without a database. The SchedulerManager is
 * created first, with Quartz on an in-memory job store and an in-memory job cache, and only then
 * is the processor initialised. answer passes one command through a proxy endpoint, requires
 * exactly one reply and parses it back into a SchedulerCommand. The test can then check the echoed
 * Id and the response code for an Add followed by a List.
 */
package belvidor.realtime.apps.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.quartz.impl.StdSchedulerFactory;

import belvidor.realtime.apps.scheduler.xml.SchedulerCommand;
import belvidor.realtime.sdk.env.XMLCommand;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

class SchedulerProcessorLogicTest
{
	private static final String ADD = "<SchedulerCommand Version=\"v5.0.00\" Id=\"1\"><Add><ScheduledJob Name=\"purge\">"
		+ "<JobStep Name=\"s1\"><Command>echo hi</Command></JobStep>"
		+ "<Schedule Name=\"once\" Type=\"RunOnce\"><StartTime>2030-01-01T00:00:00Z</StartTime></Schedule>"
		+ "</ScheduledJob></Add></SchedulerCommand>";
	/**
	 * Lists JobName "*"; after the single Add, exactly the one job is expected back.
	 */
	private static final String LIST = "<SchedulerCommand Version=\"v5.0.00\" Id=\"2\"><List JobName=\"*\"/></SchedulerCommand>";

	/** The job store the database would be: the definitions by name. */
	private static class MemoryJobCache extends AScheduledJobCache
	{
		/**
		 * Keyed by job name, so add and update both replace any entry with that name.
		 * loadScheduledJobs returns a new list in name order.
		 */
		private final TreeMap<String, ScheduledJobDefn> jobs = new TreeMap<String, ScheduledJobDefn>();

		public void addScheduledJob(ScheduledJobDefn job) { jobs.put(job.getName(), job); }
		public void deleteScheduledJob(ScheduledJobDefn job) { jobs.remove(job.getName()); }
		public void updateScheduledJob(ScheduledJobDefn job) { jobs.put(job.getName(), job); }
		public ScheduledJobDefn loadScheduledJob(String name) { return jobs.get(name); }
		public List<ScheduledJobDefn> loadScheduledJobs() { return new ArrayList<ScheduledJobDefn>(jobs.values()); }
	}

	/**
	 * Proxy endpoint whose send appends the payload to the given list, decoding byte arrays as
	 * ISO-8859-1; every other call returns null.
	 */
	private static IEndpoint endpoint(List<String> sent)
	{
		return (IEndpoint)Proxy.newProxyInstance(IEndpoint.class.getClassLoader(), new Class<?>[] { IEndpoint.class },
			(proxy, method, args) -> {
				if (method.getName().equals("send"))
					sent.add(args[0] instanceof byte[] ? new String((byte[])args[0], StandardCharsets.ISO_8859_1) : (String)args[0]);
				return null;
			});
	}

	private static SchedulerCommand answer(SchedulerProcessorLogic logic, String xml) throws Exception
	{
		List<String> sent = new ArrayList<String>();
		// processEvent must report the command as handled, and exactly one reply must be sent for
		// it.
		assertTrue(logic.processEvent(new XMLCommand.Event(endpoint(sent), xml, "alice", 1)));
		assertEquals(1, sent.size());
		// The reply is parsed and validated against the same schema as the commands.
		return (SchedulerCommand)XmlObjectFactory.fromXml(SchedulerCommand.class, sent.get(0), BootstrapResource.getXSDSchemaURL());
	}

	@Test
	void xmlCommandAddsAJobThatIsThenListed() throws Exception
	{
		System.setProperty("belvidor.perfmon.disabled", "true");
		// Quartz keeps its jobs in memory here instead of the database tables
		Properties quartz = new Properties();
		quartz.setProperty("org.quartz.scheduler.instanceName", "SchedulerProcessorLogicTest");
		quartz.setProperty("org.quartz.threadPool.threadCount", "1");
		quartz.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
		// Building the manager with explicit arguments must happen before the processor
		// initialises, so that the manager created here is the one the processor's calls reach.
		SchedulerManager.getInstance(new QuartzEngineStrategy(new StdSchedulerFactory(quartz)), new MemoryJobCache());

		Scheduler scheduler = new Scheduler()
		{
			protected int getThreadCount()
			{
				return 1;
			}
		};
		scheduler.putQueue(new Queue());
		SchedulerProcessorLogic logic = new SchedulerProcessorLogic(scheduler);
		logic.initialize();
		// the queued init event; its own database-backed engine cannot start here, the manager above serves
		assertTrue(logic.processEvent(scheduler.getApplicationQueue().next()));

		SchedulerCommand added = answer(logic, ADD);
		// The reply echoes the command's Id, so 1 and 2 tell the two replies apart.
		assertEquals("1", added.getId());
		assertEquals("00", added.getResult().getResponseCode());

		SchedulerCommand listed = answer(logic, LIST);
		assertEquals("2", listed.getId());
		assertEquals("00", listed.getResult().getResponseCode());
		assertEquals(1, listed.getResult().getScheduledJobs().getScheduledJob().size());
		assertEquals("purge", listed.getResult().getScheduledJobs().getScheduledJob().get(0).getName());
		// Shuts down the Quartz engine held by the manager created at the start of the test.
		SchedulerManager.getInstance().shutdownEngine();
	}
}
