package belvidor.realtime.sdk.installfw.helpers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.apps.scheduler.CommandResult;
import belvidor.realtime.apps.scheduler.JobStepDefn;
import belvidor.realtime.apps.scheduler.ScheduledJobDefn;
import belvidor.realtime.apps.scheduler.SchedulerManager;
import belvidor.realtime.apps.scheduler.XSchedulerException;
import belvidor.realtime.sdk.installfw.XQuartzTableNotFound;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.installfw.loggers.InstallHandler;
import belvidor.realtime.sdk.installfw.typedefs.ScheduledJob;
import belvidor.realtime.sdk.jdbc.JdbcManager;

//
// Class to perform common post-upgrade
// modifications to scheduler.
//
public class SchedulerHelper
{
	Project				proj 					= null;
	private static SchedulerHelper scheduler_helper = null;
	private static SchedulerManager scheduler_manager = null;

	protected SchedulerHelper() {};

	public static SchedulerHelper getInstance(Project proj)
	{
		// The first call decides everything: it creates the manager, routes engine output to the
		// log of the project passed in, and binds that project. Later calls return the same
		// instance and ignore their proj argument.
		if (scheduler_helper == null)
		{
			scheduler_manager = SchedulerManager.getInstance(null);
			//
			// Route scheduler engine output to the install log.
			//
			scheduler_manager.setEngineLogger(new InstallHandler(proj, "Scheduler Engine Output: "));
			//
			// The project is bound to the single instance on first use.
			//
			scheduler_helper = new SchedulerHelper();
			scheduler_helper.proj = proj;
		}
		return scheduler_helper;
	}

	public void createScheduledJob(ScheduledJobDefn scheduled_job_defn) throws Exception
	{
		if (scheduled_job_defn == null)
		{
			throw new InstallException(
				"Specified ScheduledJobDefn instance may not be null.", 1);
		}

		// A failed add is reported as an InstallException that carries the scheduler's message.
		CommandResult result = scheduler_manager.addScheduledJob(scheduled_job_defn);
		if (result.isOk() == false)
		{
			throw new InstallException(result.getMessage(), 1);
		}
	}

	public void createScheduledJob(ScheduledJob scheduled_job) throws Exception
	{
		ScheduledJobDefn scheduled_job_defn = scheduled_job.getScheduledJobDefn();// get scheduled job definition
		CommandResult result = scheduler_manager.addScheduledJob(scheduled_job_defn);// Add scheduled job defn to scheduled manager
		if (result.isOk() == false)
		{
			throw new InstallException(result.getMessage(), 1);
		}
	}

	public void deleteScheduledJob(String name)
	{
		//If the job exists delete it, else only log when the scheduler tables do not exist
		ScheduledJobDefn scheduled_job_defn = new ScheduledJobDefn();
		scheduled_job_defn.setName(name);
		try {
			CommandResult result = scheduler_manager.deleteScheduledJob(scheduled_job_defn);
			if (result.isOk() == false){
				throw new InstallException(result.getMessage(), 1);
			}
		}
		catch (XQuartzTableNotFound e){
			proj.log("While attempting to delete the scheduled job '" + name + "', it was found that the internal scheduler tables have already been removed.", 2);
		}
		//
		// If there isn't an exception, then the job has been deleted.
		//
	}

	public void renameScheduledJob(String old_name, String new_name)
	{


		//
		// First check to see if the 'new_name' already exists.
		//
		CommandResult result = scheduler_manager.getScheduledJob(new_name);

		if (result.isOk() == false)
		{
			throw new InstallException(result.getMessage(), 1);
		}

		// A non-empty result means a job already holds new_name, and the rename is refused before
		// anything is changed.
		if (result.getResults().size() > 0)
		{
			throw new InstallException(
				"Cannot rename scheduled job \"" + old_name + "\" to \"" + new_name +
				"\" because a job with the new name already exists.", 1);
		}

		//
		// Now, attempt to find the old job
		//
		result = scheduler_manager.getScheduledJob(old_name);

		if (result.isOk() == false)
		{
			throw new InstallException(result.getMessage(), 1);
		}

		if (result.getResults().size() == 0)
		{
			//
			// Couldn't find the old job!
			//
			throw new InstallException(
				"Cannot rename scheduled job \"" + old_name + "\" because no job with that name exists.",
				1);
		}

		// Only the first match is renamed.
		ScheduledJobDefn job = result.getResults().get(0);

		//
		// Ok, we have the one that needs to be renamed.
		//
		job.setName(new_name);
		// The job is added under the new name before the old one is removed. If the add fails, the
		// old job is still in place and nothing has changed.
		result = scheduler_manager.addScheduledJob(job);// Add scheduled job defn to scheduled manager

		if (result.isOk() == false)
		{
			throw new InstallException(result.getMessage(), 1);
		}
		// The same definition object is reused for the delete, so its name must go back to
		// old_name. Otherwise the job that was just added would be removed.
		job.setName(old_name);
		//
		// Here, the old job can be removed, since so far, no error has occurred.
		//
		try
		{
			result = scheduler_manager.deleteScheduledJob(job);
			if (result.isOk() == false)
			{
				throw new InstallException(result.getMessage(), 1);
			}
		}
		catch (XQuartzTableNotFound e){
			proj.log("While attempting to remove the scheduled job '" + job.getName() + "', it was found that the internal scheduler tables have already been removed.", 2);
		}
	}



	/** Adds a step at the end of the job steps defined for the specified job. */
	public void addScheduledJobStep(String job_name, ScheduledJob.Step step) throws InstallException
	{
		try
		{
			//
			// Retrieve the scheduled job.
			//
			ScheduledJobDefn job_defn = getScheduledJobDefn(job_name);
			if (job_defn == null)
			{
				throw new InstallException("The scheduled job \"" + job_name + "\" does not exist.", 1);
			}
			// Step names must be unique within a job, so a step whose name is already present is
			// rejected rather than added a second time.
			if (doesJobStepExist(job_name, step.getName()))
			{
				throw new InstallException("The step \"" + step.getName() + "\" already exists on the \"" + job_name + "\" scheduled job.", 1);
			}
			//
			// Add the step...
			//
			job_defn.addJobStep(step.getStepDefn());
			//
			// Update the scheduled job.
			//
			try {
				CommandResult update_result = scheduler_manager.updateScheduledJob(job_defn);
				if (update_result.isOk() == false)
				{
					throw new InstallException(update_result.getMessage(), 1);
				}
			}
			catch (XQuartzTableNotFound e){
				proj.log("While attempting to add the scheduled job '" + job_defn.getName() + "', it was found that the internal scheduler tables have  been removed.", 2);
			}
		}
		catch (XSchedulerException e)
		{
			throw new InstallException("An error occurred while adding the step \"" + step.getName() + "\" to the scheduled job \"" +
					job_name + "\".", 1, e);
		}
	}

	public void updateScheduledJobStep(String job_name, ScheduledJob.Step step) throws InstallException
	{
		updateScheduledJobStep(job_name, step.getStepDefn());
	}

	/** Updates a step at the position it was in the original step list (replacing the step there).
	 Examines the updated_step's name to determine which step needs to be updated.
	 */
	public void updateScheduledJobStep(String job_name, JobStepDefn updated_step) throws InstallException
	{
		try
		{
			//
			// Retrieve the scheduled job.
			//
			ScheduledJobDefn job_defn = getScheduledJobDefn(job_name);
			if (job_defn == null)
			{
				throw new InstallException("The scheduled job \"" + job_name + "\" does not exist.", 1);
			}
			JobStepDefn step_defn = getJobStepDefn(job_name, updated_step.getName());
			if (step_defn == null)
			{
				throw new InstallException("The step \"" + updated_step.getName() + "\" does not exist on the \"" + job_name + "\" scheduled job.", 1);
			}
			//
			// Find the position to insert the updated_step...
			//
			int index = job_defn.getJobSteps().indexOf(step_defn);
			job_defn.getJobSteps().remove(index);
			job_defn.addJobStep(index, updated_step);
			//
			// Now update the job.
			//
			try {
				CommandResult update_result = scheduler_manager.updateScheduledJob(job_defn);
				if (update_result.isOk() == false)
				{
					throw new InstallException(update_result.getMessage(), 1);
				}
			}
			catch (XQuartzTableNotFound e){
				proj.log("While attempting to update the scheduled job '" + job_defn.getName() + "', it was found that the internal scheduler tables have been removed.", 2);
			}
		}
		catch (XSchedulerException e)
		{
			throw new InstallException("An error occurred while updating the step \"" + updated_step.getName() + "\" of the scheduled job \"" +
					job_name + "\".", 1, e);
		}
	}

	public void updateDisplayName(String job_name, String display_name) throws InstallException
	{
		try
		{
			//
			// Retrieve the scheduled job.
			//
			ScheduledJobDefn job_defn = getScheduledJobDefn(job_name);
			if (job_defn == null)
			{
				throw new InstallException("The scheduled job \"" + job_name + "\" does not exist.", 1);
			}
			//
			// Set the display name...
			//
			job_defn.setDisplayName(display_name);
			//
			// Update the scheduled job.
			//
			try {
				CommandResult update_result = scheduler_manager.updateScheduledJob(job_defn);
				if (update_result.isOk() == false)
				{
					throw new InstallException(update_result.getMessage(), 1);
				}
			}
			catch (XQuartzTableNotFound e){
				proj.log("While attempting to update the display name of the scheduled job '" + job_defn.getName() + "', it was found that the internal scheduler tables have been removed.", 2);
			}
		}
		catch (XSchedulerException e)
		{
			throw new InstallException("An error occurred while updating the display name of the scheduled job \"" +
					job_name + "\".", 1, e);
		}
	}

	public void deleteScheduledJobStep(String job_name, String step_name) throws InstallException
	{
		try
		{
			//
			// Retrieve the scheduled job.
			//
			ScheduledJobDefn job_defn = getScheduledJobDefn(job_name);
			if (job_defn == null)
			{
				throw new InstallException("The scheduled job \"" + job_name + "\" does not exist.", 1);
			}
			//
			// Find the step
			//
			JobStepDefn step_defn = getJobStepDefn(job_name, step_name);
			if (step_defn == null)
			{
				throw new InstallException("The step \"" + step_name + "\" does not exist on the \"" + job_name + "\" scheduled job.", 1);
			}
			//
			// Delete the step...
			//
			job_defn.getJobSteps().remove(step_defn);
			//
			// Update the scheduled job.
			//
			try {
				CommandResult update_result = scheduler_manager.updateScheduledJob(job_defn);
				if (update_result.isOk() == false)
				{
					throw new InstallException(update_result.getMessage(), 1);
				}
			}
			catch (XQuartzTableNotFound e){
				proj.log("While attempting to delete the scheduled job '" + job_defn.getName() + "', it was found that the internal scheduler tables have already been removed.", 2);
			}
		}
		catch (XSchedulerException e)
		{
			throw new InstallException("An error occurred while deleting the step \"" + step_name + "\" from the scheduled job \"" +
					job_name + "\".", 1, e);
		}
	}

	/**
	 Disables an SQL Agent job by name
	 */
	public void disableSqlAgentScheduledJob(String job_name)
	throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			// Sets the SQL Agent job's enabled flag in msdb.dbo.sysjobs. If no row has this name,
			// nothing is updated and no error is raised.
			stmt = cn.prepareStatement("update msdb.dbo.sysjobs set enabled = ? where name = ?");
			stmt.setInt(1, 0); // disable
			stmt.setString(2, job_name);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e) {
			throw new InstallException("Unable to disable source-jobs from the database. Reason: "+e.getMessage(), 1, e);
		}
		finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}

	//
	// Disables a scheduled job by name
	//
	public void disableScheduledJob(String job_name) throws Exception
	{
		setEnabledScheduledJob(job_name, false);
	}

	//
	// Enables a scheduled job by name
	//
	public void enableScheduledJob(String job_name) throws Exception
	{
		setEnabledScheduledJob(job_name, true);
	}

	/**
	 Disables an SQL Agent job by id
	 */
	public void disableSqlAgentScheduledJobById(String job_id)
	throws Exception
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			// Same as the update by name, but matched on job_id.
			stmt = cn.prepareStatement("update msdb.dbo.sysjobs set enabled = ? where job_id = ?");
			stmt.setInt(1, 0); // disable
			stmt.setString(2, job_id);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e) {
			throw new InstallException("Unable to disable source-jobs from the database. Reason: "+e.getMessage(), 1, e);
		}
		finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 Enables an SQL Agent job by name
	 */
	public void enableSqlAgentScheduledJob(String job_name)
	throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("update msdb.dbo.sysjobs set enabled = ? where name = ?");
			stmt.setInt(1, 1); // enable
			stmt.setString(2, job_name);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e) {
			throw new InstallException("Unable to enable source-jobs from the database. Reason: "+e.getMessage(), 1, e);
		}
		finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 Enables an SQL Agent job by id
	 */
	public void enableSqlAgentScheduledJobById(String job_id)
	throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try {
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("update msdb.dbo.sysjobs set enabled = ? where job_id = ?");
			stmt.setInt(1, 1); // enable
			stmt.setString(2, job_id);
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e) {
			throw new InstallException("Unable to disable source-jobs from the database. Reason: "+e.getMessage(), 1, e);
		}
		finally {
			JdbcManager.cleanup(cn, stmt);
		}
	}


	/** Answers with a list of all the job_ids of the
	 jobs that match the given name. Wildcards may be used to find the
	 jobs - use an asterisk character.
	 */
	public List listMatchingSqlAgentJobs(String name)
	throws SQLException
	{
		ArrayList job_ids = new ArrayList();

		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String jobs_stmt = "select job_id from msdb.dbo.sysjobs where name like ? order by name";

		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(jobs_stmt);
			// '*' is mapped to the SQL LIKE wildcard '%'. Other LIKE wildcard characters, such as
			// '_', are passed through unchanged and also match. The ids come back ordered by job
			// name, and the list is empty when nothing matches.
			name = name.replace('*', '%');
			stmt.setString(1, name);
			rs = stmt.executeQuery();

			while (rs.next())
			{
				job_ids.add(rs.getString(1));
			}
			JdbcManager.commit(cn);
		}
		catch (SQLException e)
		{
			throw new InstallException("Unable to read source-job data from the database. Reason: "+e.getMessage(), 1, e);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return job_ids;
	}


	public String upgradeSqlAgentJobName(String name)
	{
		String app_name = null;
		String prefix = null;
		String compressed_name = name;

		//
		// First, get rid of any spaces in the names
		//
		compressed_name = compressed_name.replace(" ", "");

		//
		// .. then, handle dots
		//
		compressed_name = compressed_name.replace(".", "(dot)");

		//
		// underscore gets eliminated
		//
		compressed_name = compressed_name.replace("_", "");

		//
		// Finally, make all - into /
		//
		compressed_name = compressed_name.replace("-", "/");

		try{
			// Everything after the last '/' is the app name, with '&' written as "And". Everything
			// before it is the lower-cased prefix. For example, "MyAppName/Srv(dot)1" gives
			// "/myappname/Srv(dot)1".
			app_name = compressed_name.substring(compressed_name.lastIndexOf("/")+1).replace("&", "And");
			// With no '/', lastIndexOf returns -1 and substring(0, -1) throws. The catch then uses
			// "belvidor" as the prefix.
			prefix = compressed_name.substring(0, compressed_name.lastIndexOf("/")).toLowerCase();
		} catch (Exception e) {
			// No '/' in the name
			app_name = compressed_name;
			prefix = "belvidor";
		}

		return "/" + prefix + "/" + app_name;
	}




	/**
	 Returns the full Download Job Scheduler display name 'prefix - institution'.
	 <p>
	 If the trimmed 'scheduler_display_name_prefix' already ends with ' -', only a space is inserted.
	 @param scheduler_display_name_prefix - the prefix of the download job scheduler display name
	 @param institution - the institution
	 @return the full Download Job Scheduler display name
	 */
	public String constructDownloadJobSchedulerDisplayName(final String scheduler_display_name_prefix, final String institution)
	{
		String institution_suffix = null;
		String prefix = scheduler_display_name_prefix.trim();
		// The check uses the trimmed prefix, but the untrimmed prefix is returned. For example,
		// "Download -" with "ABC" gives "Download - ABC", and "Download" gives "Download - ABC"
		// too. "Download - " gives "Download -  ABC", with two spaces.
		if (prefix.endsWith(" -"))
		{
			institution_suffix = " "+institution;
		}
		else
		{
			institution_suffix = " - "+institution;
		}
		return scheduler_display_name_prefix+institution_suffix;
	}


	/**
	 Returns the full Download Job Scheduler name 'prefix/institution'.
	 <p>
	 A '/' is inserted unless 'scheduler_name_prefix' already ends with one.
	 @param scheduler_name_prefix - the prefix of the download job scheduler name
	 @param institution - the institution
	 @return the full download job scheduler name
	 */
	public String constructDownloadJobSchedulerName(final String scheduler_name_prefix, final String institution)
	{
		String institution_suffix = null;
		// Only one separator is ever inserted. For example, "jobs/" and "jobs" both give "jobs/X"
		// for institution "X".
		if (scheduler_name_prefix.endsWith("/"))
		{
			institution_suffix = institution;
		}
		else
		{
			institution_suffix = "/"+institution;
		}
		return scheduler_name_prefix+institution_suffix;
	}


	public boolean doesScheduledJobExist(String job_name) throws InstallException
	{
		try {
			// A null definition means the job does not exist. Scheduler errors are rethrown as
			// InstallException.
			return getScheduledJobDefn(job_name) != null;
		} catch (XSchedulerException e) {
			throw new InstallException("An error occurred while retrieving scheduled job definition: "+e.getMessage(), 1, e);
		}
	}

	public boolean doesJobStepExist(String job_name, String step_name) throws InstallException
	{
		try {
			return getJobStepDefn(job_name, step_name) != null;
		} catch (XSchedulerException e) {
			throw new InstallException("An error occurred while retrieving scheduled job step definition: "+e.getMessage(), 1, e);
		}
	}

	public ScheduledJobDefn getScheduledJobDefn(String job_name) throws XSchedulerException
	{
		return scheduler_manager.getScheduledJobDefn(job_name);
	}

	private JobStepDefn getJobStepDefn(String job_name, String step_name) throws XSchedulerException
	{
		JobStepDefn step_defn = null;
		ScheduledJobDefn job_defn = getScheduledJobDefn(job_name);
		if (job_defn != null)
		{
			for (Iterator step_iter = (job_defn.getJobSteps()).iterator(); step_iter.hasNext(); )
			{
				step_defn = (JobStepDefn) step_iter.next();
				// The match is an exact, case-sensitive comparison, and the first step with that
				// name wins.
				if (step_defn.getName().compareTo(step_name) == 0)
				{
					//return the first step with a matching name
					return step_defn;
				}
			}
		}
		return null;
	}


	/************************************************************************************************
	 *
	 * Implementation of utility methods.
	 *
	 ***********************************************************************************************/

	private void setEnabledScheduledJob(String name, boolean enabled) throws Exception
	{
		CommandResult result = scheduler_manager.getScheduledJob(name);
		if (!result.isOk())
		{
			throw new InstallException(result.getMessage(), 1);
		}

		List results = result.getResults();

		// Every job the lookup returns is updated. If none is returned, nothing happens. The loop
		// stops at the first failed update, and jobs updated before it keep their new state.
		for (Iterator result_iter = results.iterator(); result_iter.hasNext();)
		{
			ScheduledJobDefn scheduled_job_defn = (ScheduledJobDefn)result_iter.next();

			scheduled_job_defn.setEnabled(enabled);

			CommandResult update_result = scheduler_manager.updateScheduledJob(scheduled_job_defn);
			if (!update_result.isOk())
			{
				throw new InstallException(update_result.getMessage(), 1);
			}
		}
	}
}
