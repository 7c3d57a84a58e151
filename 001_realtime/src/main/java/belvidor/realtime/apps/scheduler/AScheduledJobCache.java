/*
 * Abstract store of scheduled job definitions: subclasses add, delete, update and load one
 * definition by job name or all of them, and any of these operations may throw
 * XSchedulerException.
 */
package belvidor.realtime.apps.scheduler;

import java.util.List;

/**
 * The store of the scheduled job definitions.
 */
public abstract class AScheduledJobCache {

	public abstract void addScheduledJob(ScheduledJobDefn scheduled_job) throws XSchedulerException;

	public abstract void deleteScheduledJob(ScheduledJobDefn scheduled_job) throws XSchedulerException;

	public abstract void updateScheduledJob(ScheduledJobDefn scheduled_job) throws XSchedulerException;

	public abstract ScheduledJobDefn loadScheduledJob(String job_name) throws XSchedulerException;

	public abstract List<ScheduledJobDefn> loadScheduledJobs() throws XSchedulerException;
}
