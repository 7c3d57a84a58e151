package belvidor.realtime.apps.scheduler;

import java.sql.Timestamp;

/**
 * The scheduling engine behind the SchedulerManager: starts, pauses and
 * shuts down the engine, and schedules, unschedules, starts and stops jobs.
 */
public abstract class AEngineStrategy {

	/**
	 * Each operation reports its outcome as a CommandResult rather than a checked exception;
	 * isOk() tells success.
	 */
	public abstract CommandResult startEngine();

	public abstract CommandResult stopEngine();

	public abstract CommandResult shutdownEngine();

	public abstract CommandResult addScheduledJob(ScheduledJobDefn scheduled_job);

	public abstract CommandResult deleteScheduledJob(ScheduledJobDefn scheduled_job);

	public abstract CommandResult updateScheduledJob(ScheduledJobDefn scheduled_job);

	public abstract CommandResult startScheduledJob(ScheduledJobDefn scheduled_job);

	public abstract CommandResult stopScheduledJob(ScheduledJobDefn scheduled_job);

	public abstract Timestamp getNextRunDate(ScheduledJobDefn scheduled_job);

	public abstract String getVersion();
}
