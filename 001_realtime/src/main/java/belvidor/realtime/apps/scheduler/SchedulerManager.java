package belvidor.realtime.apps.scheduler;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Handler;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * An interface to the Scheduler engine. This class is a Singleton. Note that
 * the current implementation of the Scheduler uses an implementation of the
 * Quartz scheduling engine.
 */
public class SchedulerManager {

  /**
   * The Singleton.
   */
  private static SchedulerManager instance;

  /**
   * The engine strategy to utilise as a scheduling engine.
   */
  private AEngineStrategy engine_strategy;

  /**
   * A system wide cache of jobs currently scheduled in the Scheduler system.
   */
  private AScheduledJobCache job_cache;

  /**
   * Singleton constructor, defaulting to an implementation of a
   * ScheduledJobCache.
   * 
   * @param strategy
   *          The strategy instance to call internal scheduling engine methods.
   */
  private SchedulerManager(AEngineStrategy strategy, AScheduledJobCache job_cache) {
    // A null argument falls back to the Quartz strategy or the default cache, so a manager never
    // holds a null strategy or cache.
    this.engine_strategy = (strategy == null) ? new QuartzEngineStrategy() : strategy;
    this.job_cache = (job_cache == null) ? new ScheduledJobCache() : job_cache;
  }

  /**
   * Getter method.
   * 
   * @param strategy
   *          The strategy instance to call internal scheduling engine methods.
   * @return An instance of the Singleton.
   */
  public synchronized static SchedulerManager getInstance(AEngineStrategy strategy) {
    // Passing a null cache means the default ScheduledJobCache is used, but only if this call
    // creates the singleton.
    return getInstance(strategy, null);
  }

  /**
   * Getter method.
   * 
   * @param strategy
   *          The strategy instance to call internal scheduling engine methods.
   * @param job_cache
   *          An instance which to cache schedule data as it is added to the engine.
   * @return An instance of the Singleton.
   */
  public synchronized static SchedulerManager getInstance(AEngineStrategy strategy, AScheduledJobCache job_cache) {
    // The arguments take effect only on the first call; later calls return the existing instance
    // and silently ignore whatever strategy and cache they pass.
    if (instance == null) {
      instance = new SchedulerManager(strategy, job_cache);
    }
    return instance;
  }

  /**
   * Getter method.
   * 
   * @return The instance of the Singleton.
   * @throws IllegalStateException
   *           If the Singleton has not been instantiated yet.
   */
  public static SchedulerManager getInstance() {
    // This overload does not synchronize and never creates the instance, so it throws until one of
    // the parameterised getInstance calls has run.
    if (instance != null) {
      return instance;
    }
    throw new IllegalStateException();
  }

  /**
   * A proxied setter method, that is unique to this implementation of the engine strategy. This
   * method will enable Quartz logging to be directed to a specified java.util.logging API handler,
   * potentially part of a chain of handlers within a servlet container or some other logging method
   * currently in use.
   * 
   * @param handler A valid handle to a java.util.logging handler to receive log events.
   */
  public void setEngineLogger(Handler handler) {
    // Any strategy other than Quartz ignores the handler with no error.
    if (engine_strategy instanceof QuartzEngineStrategy) {
      ((QuartzEngineStrategy) engine_strategy).addLog4jAppender(new JULHandlerLog4jAdapter(handler));
    }
  }

  /**
   * This method will instruct the engine to enable the scheduling of jobs, normalise the engine
   * state following a shutdown or recovery, a successfully executed parameter change, a scheduler
   * service reload, etc..
   * 
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult startEngine() {
    return engine_strategy.startEngine();
  }

  /**
   * This method will instruct the engine to suspend the scheduling of jobs due to an error
   * condition, queue backlog, partial shutdown, etc..
   * 
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult stopEngine() {
    return engine_strategy.stopEngine();
  }

  /**
   * Perform an orderly shutdown of the engine, either due to an unrecoverable exception or
   * otherwise.
   * 
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult shutdownEngine() {
    return engine_strategy.shutdownEngine();
  }

  /**
   * This method will pass on the request to add a new job to the scheduling engine for this
   * implementation of the engine strategy.
   * 
   * @param scheduled_job
   *          A new job to schedule.
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult addScheduledJob(ScheduledJobDefn scheduled_job) {

    // The lookup goes to the cache, not the engine, so uniqueness of names relies on the cache and
    // engine staying in step.
    CommandResult result = getScheduledJob(scheduled_job.getName());
    if (result.getResults().size() > 0) {
      result.setMessage("Cannot add the job " + scheduled_job.getName()
          + " because another job with the same name already exists.");
      result.setResponseCode("01");
      return result;
    }

    result = engine_strategy.addScheduledJob(scheduled_job);

    if (result.isOk()) {

      // The job is attached to the result before the cache write, so it is still listed even if
      // the cache write then fails and the engine add is rolled back.
      result.addResult(scheduled_job);

      try {
        job_cache.addScheduledJob(scheduled_job);
      } catch (XSchedulerException e) {

        String message = "Although the internal scheduler successfully added the job, the cache has reported "
            + "an error. Extended information: " + e.getMessage();

        // Code "03" is set whether or not the rollback succeeds, so the message text is the only
        // way to tell a reversed add from an inconsistent one.
        result.setResponseCode("03");

        CommandResult rollback_result;
        rollback_result = engine_strategy.deleteScheduledJob(scheduled_job);
        if (!rollback_result.isOk()) {
          message += " The internal scheduler has failed to rollback this operation.";
          result.setResponseCode("03");
        } else {
          message += " This operation has been sucessfully reversed.";
        }

        result.setMessage(message);
      }
    }

    return result;
  }

  /**
   * This method will pass on the request to delete a job to the scheduling engine for this
   * implementation of the engine strategy. The Quartz tables must exist for the engine to be
   * called.
   * 
   * @param scheduled_job
   *          Definition object for a job which should no longer be scheduled.
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult deleteScheduledJob(ScheduledJobDefn scheduled_job) {

    // The CommandResult from this lookup is reused, so on success it starts with code "00" and
    // already holds the cached job.
    CommandResult result = getScheduledJob(scheduled_job.getName());
    if (result.getResults().size() == 0) {
      result.setMessage("Cannot delete the job " + scheduled_job.getName() + " because it was not found.");
      result.setResponseCode("01");
      return result;
    }

    ScheduledJobDefn cached_job = scheduled_job;
    try {
      // The job leaves the cache before the engine is touched; if the engine delete then fails,
      // the cached definition is restored to the cache.
      ScheduledJobDefn loaded_job = job_cache.loadScheduledJob(scheduled_job.getName());
      if (loaded_job != null) {
        cached_job = loaded_job;
      }
      job_cache.deleteScheduledJob(scheduled_job);
    } catch (XSchedulerException e) {

      result.setMessage("Failed to delete Scheduled job from the cache. " + "The following error was encountered."
          + e.getMessage());
      result.setResponseCode("03");
    }

    if (result.isOk()) {

      boolean engine_deleted = false;
      try {

        // The engine is called only if the Quartz trigger table exists; without it, an
        // XQuartzTableNotFound is thrown instead of a failure result being returned.
        if (!doesTableExist("qrtz_2_triggers")) {
          throw new belvidor.realtime.sdk.installfw.XQuartzTableNotFound();
        }

        // The result is replaced by the engine's result, so the job found in the cache lookup no
        // longer appears in the response.
        result = engine_strategy.deleteScheduledJob(scheduled_job);
        engine_deleted = result.isOk();

        result.addResult(scheduled_job);

      } catch (SQLException e) {
        // A metadata failure is rethrown as an unchecked InstallException instead of being
        // reported through the result.
        throw new InstallException("Failed to delete Scheduled job from the engine.", 1, e);
      } finally {
        if (!engine_deleted) {
          try {
            job_cache.addScheduledJob(cached_job);
          } catch (XSchedulerException e) {
            result.setMessage("Failed to delete Scheduled job from the engine and to restore it to the cache. "
                + e.getMessage());
            result.setResponseCode("03");
          }
        }
      }
    }

    return result;
  }

  /**
   * This method will pass on the request to update a job to the scheduling engine for this
   * implementation of the engine strategy. The Quartz tables must exist for the engine to be
   * called.
   * 
   * @param scheduled_job
   *          Updated definition object for a scheduled job.
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult updateScheduledJob(ScheduledJobDefn scheduled_job) {

    CommandResult result = getScheduledJob(scheduled_job.getName());
    if (result.getResults().size() == 0) {
      result.setMessage("Cannot update the job " + scheduled_job.getName()
          + " because a job with that name does not exist.");
      result.setResponseCode("01");
      return result;
    }

    try {
      // The cache is updated before the engine, so an engine failure leaves the cache holding the
      // new definition.
      job_cache.updateScheduledJob(scheduled_job);
    } catch (XSchedulerException e) {

      result.setMessage("Failed to update Scheduled job from the cache. " + "The following stacktrace was thrown."
          + e.getMessage());
      result.setResponseCode("03");
    }

    if (result.isOk()) {

      try {

        if (!doesTableExist("qrtz_2_triggers")) {
          throw new belvidor.realtime.sdk.installfw.XQuartzTableNotFound();
        }

        result = engine_strategy.updateScheduledJob(scheduled_job);
        result.addResult(scheduled_job);

      } catch (SQLException e) {
        // The message says delete, but this is the update path.
        throw new InstallException("Failed to delete Scheduled job from the engine.", 1, e);
      }
    }

    return result;
  }

  /**
   * This method will pass on the request to retrieve a job definition from the scheduling engine
   * for this implementation of the engine strategy.
   * 
   * @param name
   *          Job name or "*" to indicate that all jobs are to be retrieved.
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult getScheduledJob(String name) {

    CommandResult result = new CommandResult();
    // Code "00" is the default for this lookup; finding no match still counts as success, so
    // callers detect absence by checking for an empty result list.
    result.setResponseCode("00");

    try {

      if ("*".equals(name)) {

        // "*" loads every cached job, which is why a cost warning is placed in the message.
        result.setResults(job_cache.loadScheduledJobs());
        result.setMessage("Please note that this operation is resource intensive.");

      } else {

        ScheduledJobDefn scheduled_job = job_cache.loadScheduledJob(name);
        if (scheduled_job != null) {
          result.addResult(scheduled_job);
        }
      }

      if (result.getResults().size() == 0) {
        result.setMessage("No matches found for the specified job name, " + name);
        result.setResponseCode("00");
      }

    } catch (XSchedulerException e) {
      result.setMessage("Error accessing the schedule cache. Extended information: " + e.getMessage());
      result.setResponseCode("03");
    }

    return result;
  }

  /**
   * Convenience method to retrieve all currently scheduled jobs in the system.
   * 
   * @return A populated result object which will indicate the success / failure of this operation.
   */
  public CommandResult getScheduledJobs() {
    return getScheduledJob("*");
  }

  /**
   * Getter method allowing access to retrieve published job definitions.
   * 
   * @param job_name
   *          The name of a job to retrieve
   * @return A job definition object for the job definition found in the cache or null.
   * @throws XSchedulerException
   *           Error accessing the internal Scheduled Job cache.
   */
  public ScheduledJobDefn getScheduledJobDefn(String job_name) throws XSchedulerException {
    return job_cache.loadScheduledJob(job_name);
  }

  /**
   * This method will pass on the request to start a specified job to the scheduling engine for this
   * implementation of the engine strategy.
   * 
   * @param scheduled_job
   *          The job to start.
   */
  public CommandResult startScheduledJob(ScheduledJobDefn scheduled_job) {
    return engine_strategy.startScheduledJob(scheduled_job);
  }

  /**
   * This method will pass on the request to stop a specified job to the scheduling engine for this
   * implementation of the engine strategy.
   * 
   * @param scheduled_job
   *          The job to stop.
   */
  public CommandResult stopScheduledJob(ScheduledJobDefn scheduled_job) {
    return engine_strategy.stopScheduledJob(scheduled_job);
  }

  /**
   * Getter method.
   * 
   * @param scheduled_job
   *          An object model of the schedule job which must match any scheduled trigger internally
   *          to this scheduler application.
   * @return The next date, with its time portion set, that this job should be fired.
   */
  public Timestamp getNextRunDate(ScheduledJobDefn scheduled_job) {
    return engine_strategy.getNextRunDate(scheduled_job);
  }

  /**
   * Getter method.
   * 
   * @return The engine version string.
   */
  public String getEngineVersion() {
    return engine_strategy.getVersion();
  }

  /**
   * Determine whether or not the specified table exists in the Realtime schema.
   * 
   * @param table_name
   *          The name of a table to search for.
   * @return True if the table was found or false if not.
   * @throws SQLException
   *           Error accessing meta data.
   */
  public boolean doesTableExist(String table_name) throws SQLException {
    Connection cn = null;
    try {
      // The connection is always released in the finally block, even when reading metadata throws.
      cn = JdbcManager.getRealtimeConnection();
      DatabaseMetaDataAdapter adapter = new DatabaseMetaDataAdapter(cn.getMetaData());
      return adapter.doesTableExist(table_name);
    } finally {
      JdbcManager.cleanup(cn);
    }
  }

  /**
   * Getter method.
   * 
   * @return The engine strategy implementation being used by this instance of the SchedulerManager
   *         class.
   */
  AEngineStrategy getEngineStrategy() {
    return engine_strategy;
  }

  /**
   * Getter method.
   * 
   * @return The scheduled job cache being used by this instance of the SchedulerManager class.
   */
  AScheduledJobCache getScheduledJobCache() {
    return job_cache;
  }
}
