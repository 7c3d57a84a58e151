/*
 * Runs the scheduler against a real database, and only when a datasource-bindings system property
 * is set. Before each test the SchedulerManager singleton is cleared, the job cache and Quartz
 * tables are emptied, and a scribe that collects recorded events is registered. One test sends XML
 * Add commands to SchedulerProcessorLogic through a proxy endpoint. It then polls
 * ScheduledJobMonitor until the run-once jobs succeed or fail, and inspects the tables. The other
 * test inserts a job row directly and runs RefreshQuartzScheduledJobs to schedule it.
 */
package belvidor.realtime.apps.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;
import org.quartz.JobExecutionException;

import belvidor.realtime.reserved.tools.scheduler.RefreshQuartzScheduledJobs;
import belvidor.realtime.sdk.env.XMLCommand;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.Severity;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The scheduler on the stand-in database (stubs/db/with-db.sh): its Quartz engine keeps the jobs
 * in the qrtz_2_ tables and its job cache in scheduled_jobs. The processor is started as the
 * application's start-up does, behind the licence gate.
 */
@EnabledIfSystemProperty(named = "belvidor.jdbc.datasource.bindings", matches = ".+")
class SchedulerDatabaseTest
{
	/**
	 * Job runs can record events on scheduler threads while the test thread streams over this
	 * list, so a copy-on-write list is used.
	 */
	private final List<AEventRecord> events = new CopyOnWriteArrayList<AEventRecord>();

	/**
	 * Keeps every event the recorder hands it, so the run test can look for the exception of the
	 * failed job.
	 */
	private final AScribe scribe = new AScribe()
	{
		public void recordEvent(AEventRecord event)
		{
			events.add(event);
		}

		public String getType()
		{
			return "test";
		}

		protected Class[] getDefaultCategories()
		{
			return new Class[] { Severity.class, belvidor.realtime.sdk.eventrecorder.categories.Error.class };
		}
	};

	@BeforeEach
	void aNewSchedulerManager() throws Exception
	{
		// the manager is one per process; each test starts its own engine
		Field instance = SchedulerManager.class.getDeclaredField("instance");
		// Setting the static field to null makes the next getInstance build a new manager and
		// engine; without this, a test would reuse the engine of the test before it.
		instance.setAccessible(true);
		instance.set(null, null);
		// Child tables are emptied before their parents: simple triggers, then triggers, then job
		// details.
		for (String table : new String[] { "scheduled_jobs", "qrtz_2_simple_triggers", "qrtz_2_triggers", "qrtz_2_job_details" })
			sql("delete from " + table);
		EventRecorder.register(scribe);
	}

	@AfterEach
	void deregister()
	{
		EventRecorder.deregister(scribe);
	}

	private static String job(String name, String command, Instant start)
	{
		return "<ScheduledJob Name=\"" + name + "\"><JobStep Name=\"s1\"><Command>" + command + "</Command></JobStep>"
			+ "<Schedule Name=\"once\" Type=\"RunOnce\"><StartTime>" + start + "</StartTime></Schedule></ScheduledJob>";
	}

	/**
	 * Returns the first column of the first row for a query, or the update count for any other
	 * statement. Each call commits, so the scheduler's own connections see the rows, and cleanup
	 * runs in every case.
	 */
	private static int sql(String sql, Object... params) throws Exception
	{
		Connection cn = JdbcManager.getRealtimeConnection();
		try (PreparedStatement stmt = cn.prepareStatement(sql))
		{
			for (int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			int result;
			// execute() returns true only when the statement produced a result set.
			if (stmt.execute())
			{
				ResultSet rs = stmt.getResultSet();
				rs.next();
				result = rs.getInt(1);
			}
			else
				result = stmt.getUpdateCount();
			JdbcManager.commit(cn);
			return result;
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
	}

	/**
	 * Polls every 100 ms until the monitor reports SUCCEEDED or FAILED or the deadline passes. It
	 * returns the last status seen, which may be null or an unfinished status, so a failed assert
	 * shows what was reached.
	 */
	private static String waitForStatus(String job_name, long deadline) throws InterruptedException
	{
		String status = null;
		while (System.currentTimeMillis() < deadline)
		{
			status = ScheduledJobMonitor.getInstance().getStatus(job_name);
			if (ScheduledJobMonitor.SUCCEEDED.equals(status) || ScheduledJobMonitor.FAILED.equals(status))
				break;
			Thread.sleep(100);
		}
		return status;
	}

	@Test
	void jobsAddedThroughTheSchedulerFireAtTheirTime() throws Exception
	{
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
		// the queued init event starts the Quartz engine on the database
		assertTrue(logic.processEvent(scheduler.getApplicationQueue().next()));
		try
		{
			// createTempFile followed by delete gives a unique path that does not exist; the touch
			// job creating that file is the evidence that its command ran.
			File done = File.createTempFile("scheduled", ".done");
			done.delete();
			// Truncating drops the fractional seconds, so Instant.toString writes a plain
			// whole-second timestamp into StartTime.
			Instant start = Instant.now().plus(3, ChronoUnit.SECONDS).truncatedTo(ChronoUnit.SECONDS);
			List<String> sent = new ArrayList<String>();
			// Records each payload passed to send as a string; byte arrays are decoded as
			// ISO-8859-1, which maps each byte to one character.
			IEndpoint ep = (IEndpoint)Proxy.newProxyInstance(IEndpoint.class.getClassLoader(), new Class<?>[] { IEndpoint.class },
				(proxy, method, args) -> {
					if (method.getName().equals("send"))
						sent.add(args[0] instanceof byte[] ? new String((byte[])args[0], StandardCharsets.ISO_8859_1) : (String)args[0]);
					return null;
				});
			// Both jobs are due at the same instant: one runs a command that creates the file, the
			// other names a path that does not exist.
			for (String job : new String[] { job("touch", "touch " + done, start), job("nocmd", "/no/such/command", start) })
			{
				logic.processEvent(new XMLCommand.Event(ep, "<SchedulerCommand Version=\"v5.0.00\"><Add>" + job + "</Add></SchedulerCommand>", "alice", 1));
			}
			// One response per Add command.
			assertEquals(2, sent.size());
			assertTrue(sent.get(0).contains("ResponseCode=\"00\"") && sent.get(1).contains("ResponseCode=\"00\""), sent.toString());
			assertEquals(2, sql("select count(*) from scheduled_jobs"));
			assertEquals(2, sql("select count(*) from qrtz_2_triggers"));

			// One 30-second deadline is shared by both status waits and the trigger-removal poll.
			long deadline = System.currentTimeMillis() + 30000;
			assertEquals(ScheduledJobMonitor.SUCCEEDED, waitForStatus("touch", deadline));
			assertTrue(done.delete(), "the job's command ran");
			assertEquals(ScheduledJobMonitor.FAILED, waitForStatus("nocmd", deadline));
			assertTrue(events.stream().anyMatch(e -> e.getContext(ExceptionContext.class) != null
				&& ((ExceptionContext)e.getContext(ExceptionContext.class)).getException() instanceof JobExecutionException),
				"the failed run is reported");
			// the run-once triggers are done (Quartz removes them once the runs end); the jobs stay
			while (sql("select count(*) from qrtz_2_triggers") != 0 && System.currentTimeMillis() < deadline)
				Thread.sleep(50);
			assertEquals(0, sql("select count(*) from qrtz_2_triggers"));
			assertEquals(2, sql("select count(*) from qrtz_2_job_details"));
		}
		finally
		{
			logic.shutdown();
		}
	}

	@Test
	void refreshQuartzScheduledJobsSchedulesTheJobsOfTheTable() throws Exception
	{
		// a job as a user adds it: its row in scheduled_jobs, its definition as XML
		String xml = job("purge", "true", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS));
		// The row is written directly, bypassing the processor, so Quartz has no trigger for the
		// job until the refresh tool reads the table.
		sql("insert into scheduled_jobs(name, enabled, monitored, job_data) values (?, 1, 0, ?)", "purge", xml);

		RefreshQuartzScheduledJobs.main(new String[0]);

		// WAITING is the Quartz state of a trigger that has not fired yet, which fits a start one
		// day ahead.
		assertEquals(1, sql("select count(*) from qrtz_2_triggers where job_name = 'purge' and trigger_state = 'WAITING'"));
	}
}
