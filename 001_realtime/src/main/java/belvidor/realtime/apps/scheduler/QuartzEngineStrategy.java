package belvidor.realtime.apps.scheduler;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.quartz.Calendar;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.UnableToInterruptJobException;
import org.quartz.core.QuartzScheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.spi.OperableTrigger;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This is a concrete strategy object for manipulating the Quartz engine internally
 */
final class QuartzEngineStrategy extends AEngineStrategy {

    //================[ Constant Definitions ]================================
    private static final String THREADCOUNT_PROPERTY = "belvidor.scheduler.engine_thread_count";
    private static final String TRIGGER_TIMEOUT_PROPERTY = "belvidor.scheduler.engine_trigger_timeout";

    //================[ Member Variables ]====================================
    private SchedulerFactory quartz_factory  = null;
    private org.quartz.Scheduler quartz_engine   = null;
    private boolean started = false;

    //--------[ Constructors ]-------------------------------------------

    /**
     * QuartzEngineStrategy is a concrete strategy for interfacing with the Quartz job engine. 
     * The class expects any necessary properties be set as System properties.
     */
    QuartzEngineStrategy() {
        this(null);
    }

    /**
     * QuartzEngineStrategy is a concrete strategy for interfacing with the the Quartz job engine. 
     * You may optionally provide a custom Quartz factory that will be utilised in the creation of
     * Quartz jobs and triggers.  The class expects any necessary properties be set as System 
     * properties.
     * 
     * @param   custom_factory  An optional custom Quartz SchedulerFactory.  You may pass in null 
     *                          and the default factory will be created and configured with the 
     *                          System properties.
     */
    QuartzEngineStrategy(SchedulerFactory custom_factory) {
        // With a custom factory, none of the System property configuration below is applied.
        if (custom_factory == null) {
            StdSchedulerFactory quartz_factory = null;

            try {
                quartz_factory = new StdSchedulerFactory();
                Properties quartz_config = setupQuartzProperties();

                quartz_factory.initialize(quartz_config);

                this.quartz_factory = (SchedulerFactory)quartz_factory;
            }
            catch(Exception ex) {
                // A failure in the configuration or the JDBC platform lookup aborts construction.
                // There is no partly set up strategy left behind.
                throw new RuntimeException(ex);
            }
        }
        else {
            this.quartz_factory = custom_factory;
        }
    }

    //--------[ Public Methods ]-----------------------------------------
    /**
     * Starts the scheduler engine.
     *
     * @return  A command result object, with a response code of "00" if the scheduler engine was
     *          started successfully, "01" if it was already started, or "03" otherwise.
     */
    public synchronized CommandResult startEngine() {
        String message = "The scheduler engine has resumed.";
        String response_code = "00";

        try {
            // Retrieve the engine and attempt to start it. If the engine is already started
            // return an appropriate message and exit this method.
            org.quartz.Scheduler engine = getEngineInstance();

            // Quartz reports a newly created scheduler as in standby, so the first call here
            // performs the initial start. A shut-down scheduler cannot be started again, and that
            // case comes back as "03".
            if (engine.isInStandbyMode() == false) {
                return new CommandResult("01", "The scheduler engine is already started.");
            }

            // Start the scheduler engine (i.e. resume from suspended state)
            engine.start();
            // The started flag follows only calls made through this class, so isStarted does not
            // see changes made to the engine by other means.
            started = true;
        }
        catch(org.quartz.SchedulerException e) {
            message = "The scheduler engine failed to start.\nExtended information:" + e.getMessage();
            response_code = "03";
        }

        return new CommandResult(response_code, message);
    }

    /**
     * Pauses (suspends) the scheduler engine.
     *
     * @return  A command result object, with a response code of "00" if the scheduler engine was
     *          paused successfully, "01" if it was already on standby, or "03" otherwise.
     */
    public synchronized CommandResult stopEngine() {
        String message = "The scheduler engine is on standby.";
        String response_code = "00";

        try {
            // Retrieve the engine and attempt to stop it. If it has already been stopped, 
            // return an appropriate message and exit this method.
            org.quartz.Scheduler engine = getEngineInstance();
            if (engine.isInStandbyMode()) {
                return new CommandResult("01", "The scheduler engine is already on standby.");
            }

            // Stop the scheduler engine.
            engine.standby();
            started = false;
        }
        catch(org.quartz.SchedulerException e) {
            message = "The scheduler engine failed to stop.\nExtended information:" + e.getMessage();
            response_code = "03";
        }

        return new CommandResult(response_code, message);
    }

    /**
     * Stops the scheduler engine and shutdowns down all services / threads started.
     *
     * @return  A command result object, with a response code of "00" if the scheduler engine was
     *          shutdown successfully, "01" if it was already shut down, or "03" otherwise.
     */
    public synchronized CommandResult shutdownEngine() {

        String message = "The scheduler engine has shut down.";
        String response_code = "00";

        try {
            // Retrieve the engine and attempt to stop it. If it has already been stopped, 
            // return an appropriate message and exit this method.
            org.quartz.Scheduler engine = getEngineInstance();
            // After shutdown the cached engine is kept. Later start or stop calls on it fail or
            // report standby, and a new scheduler is not created.
            if (engine.isShutdown()) {
                return new CommandResult("01", "The scheduler engine is already shut down.");
            }

            // Stop the job engine and turn the lamps off.
            engine.shutdown();
            started = false;
        }
        catch(org.quartz.SchedulerException e) {
            message = "The scheduler engine failed shutdown.\nExtended information:" + e.getMessage();
            response_code = "03";
        }

        return new CommandResult(response_code, message);
    }

    //--------[ Scheduled Job Methods ]----------------------------------

    /**
     * Adds the specified job and any related triggers to the Quartz engine.
     *
     * @return  A command result object, with a response code of "00" if the job was added
     *          successfully, or "03" otherwise.
     * @param   scheduled_job   A reference to the job being added.
     */
    public CommandResult addScheduledJob(ScheduledJobDefn scheduled_job) {

        if (scheduled_job == null) {
            return new CommandResult("03", "Add job: the scheduled job was null.", null);
        }
        String response_code = "01";
        String message = null;

        try {
            JobDetail job_detail = createJobDetail(scheduled_job);
            List triggers = new ArrayList();

            // A disabled job is still stored, durable and with no triggers, so it can still be
            // started by hand. Disabled schedules are left out because createTrigger returns null
            // for them.
            if (scheduled_job.isEnabled() == true) {
                Iterator schedules = scheduled_job.getSchedules().iterator();
                while (schedules.hasNext()) {
                    // Build the trigger and add it to a list of triggers. We need to add the
                    // job and all related triggers in an atomic operation to ensure no other
                    // threads schedule alternate triggers for the job.
                    AScheduleDefn schedule = (AScheduleDefn)schedules.next();
                    Trigger trigger = createTrigger(schedule, scheduled_job.getName(), schedule.getName());

                    if (trigger != null) {
                        triggers.add(trigger);
                    }
                }
            }
            
            // The job is added with replace set before its triggers, because scheduleJob(trigger)
            // needs the job to exist. All of this runs inside one lock on the engine. If an
            // exception occurs partway through, triggers scheduled before it stay stored.
            createSchedule(job_detail, triggers, scheduled_job);
            response_code = "00";
        }
        catch(Exception e) {
            response_code = "03";
            message = "The internal scheduler failed to add the job [" + scheduled_job.getName() + "]. " + e.getMessage();
        }
        return new CommandResult(response_code, message, null);
    }

    /**
     * Removes the specified job and any associated triggers from the Quartz engine in an atomic 
     * operation.
     *
     * @param   scheduled_job   A reference to the job being deleted.
     */
    public CommandResult deleteScheduledJob(ScheduledJobDefn scheduled_job) {
        if (scheduled_job == null) {
            return new CommandResult("03", "The Scheduled Job parameter was null.", null);
        }

        String response_code = "01";
        String message = null;

        try {
            org.quartz.Scheduler quartz_engine = getEngineInstance();
            synchronized(quartz_engine) {
                // Remove the specified job from the quartz engine. Triggers will be automatically 
                // removed.
                quartz_engine.deleteJob(JobKey.jobKey(scheduled_job.getName(), calculateHash(scheduled_job.getName())));
                response_code = "00";
            }
        }
        catch(Exception e) {
            response_code = "03";

            // Construct the output message
            message = "The internal scheduler failed to delete the job [" + scheduled_job.getName() + "].";
        }
        return new CommandResult(response_code, message, null);
    }

    /**
     * Updates the details for the specified job.
     * Note: The original job and triggers will be removed before the compiled job and triggers 
     *       are added.
     *
     * @param   scheduled_job   A reference to the job being updated.
     */
    public CommandResult updateScheduledJob(ScheduledJobDefn scheduled_job) {
        if (scheduled_job == null) {
            return new CommandResult("03", "The Scheduled Job parameter was null.", null);
        }

        CommandResult result = null;

        // Remove the job from the quartz engine
        result = deleteScheduledJob(scheduled_job);
        
        if ("00".compareTo(result.getResponseCode()) != 0) {
            result.setMessage("Error removing old job during job update. Extended information: " + result.getMessage());
            return result;
        }

        // Add the new job to the quartz engine
        result = addScheduledJob(scheduled_job);
        if ("00".compareTo(result.getResponseCode()) != 0) {
            result.setMessage("Error adding new job details during job update. Extended information: " + result.getMessage());
            return result;
        }

        // Return the successful response
        return result;
    }

    /**
     * Triggers the specified scheduled job to be run once (manually).
     *
     * @param   scheduled_job   A reference to the scheduled job being started.
     */
    public CommandResult startScheduledJob(ScheduledJobDefn scheduled_job) {
        if (scheduled_job == null) {
            return new CommandResult("03", "The Scheduled Job parameter was null.", null);
        }

        String response_code = "01";
        String message = null;

        try {
            org.quartz.Scheduler engine = this.getEngineInstance();

            // Wildcard names are rejected with "01", not "03". The wildcard check comes after
            // getEngineInstance, so an engine failure is reported first.
            if (scheduled_job.getName().indexOf('*') != -1) {
                // We are only permitted to start named rules. Reject this request.
                return new CommandResult("01", "The specified Scheduled Job contains wildcards and is invalid", null);
            }

            // Notify the engine that the job is to be run immediately
            synchronized(engine) {
                engine.triggerJob(JobKey.jobKey(scheduled_job.getName(), calculateHash(scheduled_job.getName())));
                response_code = "00";
            }
        }
        catch(Exception e) {
            // Only SchedulerException, such as an unknown job key, maps to "03". Any other
            // exception maps to "01".
            if (e instanceof SchedulerException) {
                response_code = "03";
                message = "The internal scheduler engine was unable to start scheduled job [" + scheduled_job.getName() + "].";
            } else {
                response_code = "01";
                message = "The scheduled job [" + scheduled_job.getName() + "] could not be started.";
            }
        }
        return new CommandResult(response_code, message, null);
    }

    /**
     * Interrupts the specified job's current execution.
     *
     * @param   scheduled_job   A reference to the scheduled job being stopped.
     */
    public CommandResult stopScheduledJob(ScheduledJobDefn scheduled_job) {
        
        if (scheduled_job == null) {
            return new CommandResult("03", "The Scheduled Job parameter was null.", null);
        }

        String response_code = "01";
        String message = null;

        try {
            org.quartz.Scheduler engine = this.getEngineInstance();

            if (scheduled_job.getName().indexOf('*') != -1) {
                // We are only permitted to stop named rules. Reject this request.
                return new CommandResult("01", "The specified Scheduled Job contains wildcards and is invalid", null);
            }

            // Notify the engine that the job is to be interrupted
            synchronized(engine) {
                try {
                    engine.interrupt(JobKey.jobKey(scheduled_job.getName(), calculateHash(scheduled_job.getName())));
                    response_code = "00";
                }
                catch(UnableToInterruptJobException unable_to_interrupt) {
                    response_code = "01";
                    message = "The Scheduled Job [" + scheduled_job.getName() + "] could not be stopped.";
                }
            }
        }
        catch(Exception e) {
            response_code = "01";
            message = "The Scheduled Job [" + scheduled_job.getName() + "] could not be stopped.";
        }
        return new CommandResult(response_code, message, null);
    }

    /**
     * Retrieves the next time at which the specified Scheduled Job will execute.
     *
     * @param   job     A reference to the job being queried.
     * @return          A java.sql.Timestamp indicating the next time at which the job will run.
     */
    public Timestamp getNextRunDate(ScheduledJobDefn job) {
        // Verify whether the job is enabled. Disabled jobs will never run again.
        List schedules = job.getSchedules();
        // A null result means the job will not run again. That covers a disabled job, no
        // schedules, no matching triggers, or a failure reading the store.
        if ((job.isEnabled() == false) || (schedules == null) || (schedules.size() == 0)) {
            return null;
        }

        // Initialise used variables
        Trigger trigger = null;
        Timestamp current = null;
        Timestamp next_run_date = null;
        Date next_fire_time = null;

        // Retrieve the scheduler engine
        org.quartz.Scheduler engine = this.getEngineInstance();

        try {
            // Iterate through the schedules for the job
            for (int i = 0; i < schedules.size(); i++) {
                AScheduleDefn job_schedule = (AScheduleDefn)schedules.get(i);

                // Retrieve the trigger for the job
                synchronized(engine) {
                    // Triggers are keyed by schedule name within the job's hashed group, matching
                    // createTrigger. Each schedule must therefore have a distinct name within a
                    // job, or one trigger replaces another.
                    trigger = engine.getTrigger(TriggerKey.triggerKey(job_schedule.getName(), calculateHash(job.getName())));
                }

                if (trigger != null) {
                    if (trigger.getCalendarName() != null) {
                        Calendar calendar = engine.getCalendar(trigger.getCalendarName());

                        // The trigger returned here is a separate object, so advancing it past
                        // calendar exclusions only changes the local next fire time. Without this,
                        // a next fire time falling on an excluded date would be reported as the
                        // next run.
                        if ((calendar != null) && (trigger instanceof OperableTrigger)) {
                            ((OperableTrigger)trigger).updateAfterMisfire(calendar);
                        }
                    }

                    // Calculate the next time when the trigger will fire
                    next_fire_time = trigger.getNextFireTime();
                    if (next_fire_time != null) {
                        current = new Timestamp(next_fire_time.getTime());

                        // Keep track of the time for the earliest trigger
                        if ((next_run_date == null) || (current.before(next_run_date))) {
                            next_run_date = current;
                        }
                    }
                }
            }
        }
        catch(SchedulerException e) {
            // The trigger details could not be retrieved from the engine. A null date is
            // returned indicating that the task will never be run again.
            return null;
        }

        return next_run_date;
    }

    /**
     * Returns the name and version of the scheduler strategy.
     *
     * @return  A string containing the name and version of the scheduler strategy
     */
    public String getVersion() {
        return "Quartz Scheduler " + QuartzScheduler.getVersionMajor() + "." + QuartzScheduler.getVersionMinor() + "." + QuartzScheduler.getVersionIteration();
    }

    /**
     * Technology-specific method to add appenders to legacy logging - to be used with custom log management frameworks
     */
	public void addLog4jAppender(AbstractAppender appender) {
		// Obtain the Quartz Logger for runtime changes
		Logger loggerQuartz = (Logger) LogManager.getLogger("org.quartz");
		// Obtain the Terracota Logger for runtime changes
		Logger loggerTerracota = (Logger) LogManager.getLogger("org.terracota.quartz");
		// The appender must be started before it is attached, or the loggers would pass events to
		// an appender that is not running. Each call attaches the given appender to both loggers
		// once more.
		appender.start();
		loggerQuartz.addAppender(appender);
		loggerTerracota.addAppender(appender);
	}

    /**
     * Retrieves an engine instance for use in interfacing with the Quartz scheduler engine.
     *
     * @return  An initialised Quartz Scheduler instance.
     */
    synchronized org.quartz.Scheduler getEngineInstance() {
        // The engine is created once and cached. The listeners are attached only on that first
        // creation, so they are never added twice. A failure here is rethrown unchecked to every
        // caller and is not retried from a cached value.
        if (quartz_engine != null) {
            return quartz_engine;
        }

        try {
            quartz_engine = quartz_factory.getScheduler();

            // Add our job and trigger listeners to the engine
            quartz_engine.getListenerManager().addJobListener(new QuartzJobListener());
            quartz_engine.getListenerManager().addTriggerListener(new QuartzTriggerListener());

            // Return the engine instance
            return quartz_engine;
        }
        catch(Exception e) {
            // Print a stack trace and then throw a runtime exception to prevent any further code 
            // from executing.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Retrieves the thread count from a System property, using a default if the property has not
     * been set, or is not greater than 0. If the property has been set but is invalid, a default
     * of 16 will be used.
     *
     * @return  The number of threads to be utilised by the scheduler engine.
     */
    static int getThreadCount() {
        // A missing or non-numeric property gives the default of 16. Zero or a negative value is
        // also replaced by 16.
        Integer thread_count = Integer.getInteger(THREADCOUNT_PROPERTY, new Integer(16));

        if (thread_count.intValue() <= 0) {
            return 16;
        }
        else {
            return thread_count.intValue();
        }
    }

    /**
     * Retrieves the trigger timeout from a System property, using a default if the property has
     * not been set, or is not greater than 0. If the property has been set but is invalid, a
     * default of 300 seconds will be used.
     *
     * @return  The trigger timout value in seconds.
     */
    static int getTriggerTimeout() {
        // The value is in seconds. The same defaulting rules apply, so the threshold is 300 * 1000
        // = 300000 ms by default.
        Integer trigger_timeout = Integer.getInteger(TRIGGER_TIMEOUT_PROPERTY, new Integer(300));

        if (trigger_timeout.intValue() <= 0) {
            return 300;
        }
        else {
            return trigger_timeout.intValue();
        }
    }

    //--------[ Package Friendly Methods ]-------------------------------

    /**
     * Indicates whether the scheduler engine has started and is ready to execute registered jobs.
     *
     * @return  True if the engine is started (i.e. ready to execute jobs), or false otherwise.
     */
    boolean isStarted() {
        return started;
    }

    //--------[ Private Methods ]----------------------------------------
    /**
     * Commits the provided job and trigger objects to the scheduler engine.
     *
     * @param   job_detail      The quartz job detail object describing the scheduler job
     * @param   triggers        A list of quartz triggers that will fire for the job
     * @param   scheduled_job   The scheduler's internal scheduled job object
     * @exception   SchedulerException
     * @exception   SQLException
     */
    private void createSchedule(JobDetail job_detail, List triggers, ScheduledJobDefn scheduled_job)
        throws SchedulerException, SQLException
    {
        org.quartz.Scheduler engine = this.getEngineInstance();

        synchronized(engine) {
            // Schedule the job
            engine.addJob(job_detail, true);

            // Schedule the triggers
            Iterator iterator = triggers.iterator();
            while (iterator.hasNext()) {
                Trigger trigger = (Trigger)iterator.next();
                engine.scheduleJob(trigger);
            }
        }
    }

    /**
     * Creates a quartz job detail object based on the provided job details.
     *
     * @return  a JobDetail instance for the provided parameters.
     * @param   job     The business job object that details an executable task.  
     */
    private JobDetail createJobDetail(ScheduledJobDefn job) throws Exception {
        String job_name = job.getName();

        // Create the job detail and set the job name.  The job's class is hardcoded to 
        // QuartzJobRunner, a wrapper that runs the specific job implementation.
        JobBuilder job_builder = JobBuilder.newJob();
        
        job_builder.withIdentity(job_name, calculateHash(job_name));
        job_builder.ofType(QuartzJobRunner.class);
        // The job is stored durably so that it remains after its last trigger is removed or
        // expires. This is needed for jobs added with no triggers.
        job_builder.storeDurably(true);        

        return job_builder.build();
    }

    /**
     * Creates a quartz trigger object based on the provided business job and schedule details.
     *
     * @return      A quartz trigger configured from the job and schedule.
     * @param   schedule    The schedule whose details are to be used in creating the trigger.
     * @param   job_name    The name of the scheduled task.
     */
    private Trigger createTrigger(AScheduleDefn schedule, String job_name, String schedule_name)
        throws Exception
    {
        if (schedule.isEnabled() == false) {
            return null;
        }

        Trigger schedule_trigger = null;

        // Type 0 is a run-once schedule
        if (schedule.getType() == 0) {
            RunOnceScheduleDefn run_once = (RunOnceScheduleDefn)schedule;

            schedule_trigger = TriggerBuilder.newTrigger()
                .forJob(JobKey.jobKey(job_name, calculateHash(job_name)))
                .withIdentity(TriggerKey.triggerKey(schedule_name, calculateHash(job_name)))
                .withSchedule(
                    SimpleScheduleBuilder
                        .simpleSchedule()
                        .withRepeatCount(0)
                        .withMisfireHandlingInstructionNextWithExistingCount()
                    )
                .startAt(run_once.getStartTime().getTime())
                .build();
        }
        // Type 1 is a recurring schedule
        else if (schedule.getType() == 1) {
            RecurringScheduleDefn recurring = (RecurringScheduleDefn)schedule;

            // Create the trigger condition based on the cron expression
            TriggerBuilder<CronTrigger> trigger_builder = null;
            String cron_expression = recurring.getCronExpression();
            trigger_builder = TriggerBuilder.newTrigger()
                .forJob(JobKey.jobKey(job_name, calculateHash(job_name)))
                .withIdentity(TriggerKey.triggerKey(schedule_name, calculateHash(job_name)))
                .withSchedule(CronScheduleBuilder
                    .cronSchedule(cron_expression)
                    .withMisfireHandlingInstructionDoNothing())
                ;

            // Check whether there is additional date logic that needs to be enforced for the 
            // recurring schedule i.e. only on saturdays, sundays everyday except saturdays, etc
            Calendar calendar = createCalendar(recurring, job_name);

            if (calendar != null) {

                // Apply the calendar to the trigger that fires for the specified job
                String cal_name_hash = calculateHash(job_name + "/" + schedule_name);

                org.quartz.Scheduler engine = this.getEngineInstance();
                synchronized(engine) {
                    // The last flag asks Quartz to update existing triggers that use this
                    // calendar. An updated rule therefore also applies to triggers already stored
                    // under that name.
                    engine.addCalendar(cal_name_hash, calendar, true, true);

                    trigger_builder.modifiedByCalendar(cal_name_hash);
                }
            }

            // Make sure the recurring job is not fired outside of the specified window
            java.util.Date start_date = recurring.getStartDate().getTime();
            java.util.Date end_date = null;
            if (recurring.getEndDate() != null) {
                end_date = recurring.getEndDate().getTime();
            }

            // Move a past start date up to now, unless the end date has already passed.
            java.util.Date today = new java.util.Date();
            // A past start date is moved up to now so that a cron trigger does not begin from
            // history. If the end date has already passed, the start is left as is, so startAt
            // stays before endAt. Quartz rejects a trigger whose end time comes before its start
            // time.
            if (((end_date == null) || end_date.after(today)) && (start_date.compareTo(today) < 0)) {
                start_date = today;
            }

            trigger_builder.startAt(start_date);

            // The end date is set if it was specified
            if (end_date != null) {
                trigger_builder.endAt(end_date);
            }

            schedule_trigger = trigger_builder.build();
        }
        else {
            throw new XSchedulerException("Unknown schedule type specified for trigger");
        }

        return schedule_trigger;
    }

    /**
     * Creates a Calendar instance that defines the scheduling of the job based on the specified
     * schedule definition. If no date or time scheduling is necessary, this method will return
     * null.
     * 
     * @param   schedule    The schedule that the calendar is to be based on.
     * @param   job_name    The name of the scheduled task.
     * @return              A populated Calendar object, or null if scheduling is unnecessary.
     */
    private Calendar createCalendar(RecurringScheduleDefn schedule, String job_name) {

        // Initialise the variables used in this scope
        Calendar date_calendar, time_calendar;
        date_calendar = time_calendar = null;

        // Populate the date calendar if scheduling is necessary (0 = daily, 1 = weekly, 2 = monthly)
        if (schedule.getDateFrequency().getType() == 0) {
            date_calendar = createDailyCalendar(schedule, job_name);
        }
        else if (schedule.getDateFrequency().getType() == 1) {
            date_calendar = createWeeklyCalendar(schedule, job_name);
        }
        else if (schedule.getDateFrequency().getType() == 2) {
            date_calendar = createMonthlyCalendar(schedule, job_name);
        }

        // Check if time frequency scheduling is necessary
        if (schedule.getTimeFrequency().getType() != 0) {
            // Populate the time calendar with the appropriate scheduling
            time_calendar = createRecurringTimeCalendar(schedule, job_name, date_calendar);
        }

        // Return the appropriate calendar instance to the caller
        if (date_calendar != null) {
            if (time_calendar != null) {
                // Apply the calendar to the date calendar
                date_calendar.setBaseCalendar(time_calendar);
            }

            return date_calendar;
        }
        else if (time_calendar != null) {
            return time_calendar;
        }

        // No date or time calendar was populated
        return null;
    }

    /**
     * Creates a RecurringTimeCalendar instance configured according to the provided schedule. This
     * object may be used to apply overrides for a date-based calendar e.g. 'Apply to every day
     * between 10AM and 10PM between May and June'.
     * 
     * @param   schedule        The schedule that the time calendar is to be based on.
     * @param   task_name       The name of the scheduled task
     * @param   date_calendar   The date-based calendar
     * @return  A RecurringTimeCalendar instance based on the provided schedule.
     */
    private RecurringTimeCalendar createRecurringTimeCalendar(RecurringScheduleDefn schedule, String task_name, Calendar date_calendar) {
        
        // Initialise the variables used in this scope
        RecurringTimeCalendar time_calendar = null;

        // Configure the time calendar override based on the schedule
        java.util.Calendar start_time = schedule.getTimeFrequency().getStartTime();
        java.util.Calendar end_time = schedule.getTimeFrequency().getEndTime();

        // Obtain the date the job was first scheduled, and set the time to the start time
        java.util.Calendar first_run_time = java.util.Calendar.getInstance();
        first_run_time.setTimeInMillis(schedule.getStartDate().getTimeInMillis());
        first_run_time.set(java.util.Calendar.HOUR_OF_DAY, start_time.get(java.util.Calendar.HOUR_OF_DAY));
        first_run_time.set(java.util.Calendar.MINUTE, start_time.get(java.util.Calendar.MINUTE));
        first_run_time.set(java.util.Calendar.SECOND, start_time.get(java.util.Calendar.SECOND));
        first_run_time.set(java.util.Calendar.MILLISECOND, start_time.get(java.util.Calendar.MILLISECOND));

        // Check to see when is the next valid time according to any date-based calendar exclusions 
        // (i.e. if the date_calendar has monthly and weekly calendars chances are this 'once' 
        // trigger may fire when it should not.)
        if (date_calendar != null) {
            first_run_time.setTimeInMillis(date_calendar.getNextIncludedTime(first_run_time.getTimeInMillis()));
        }

        // The time range is shortened by one second so that the start and end times do not
        // overlap: the end time when the range lies within a day, otherwise the start time.
        java.util.Calendar corrected_start = (java.util.Calendar)start_time.clone();
        java.util.Calendar corrected_end = (java.util.Calendar)end_time.clone();

        // Worked example: 10:00 to 22:00 lies within one day, so the end becomes 21:59:59. 22:00
        // to 06:00 spans midnight, so the start becomes 21:59:59 and the end stays 06:00.
        if (start_time.before(end_time)) {
            corrected_end.add(java.util.Calendar.SECOND, -1);
        }
        else {
            corrected_start.add(java.util.Calendar.SECOND, -1);
        }

        time_calendar = new RecurringTimeCalendar(
            first_run_time.getTime(),
            schedule.getTimeFrequency().getType(),
            schedule.getTimeFrequency().getInterval(),
            corrected_start,
            corrected_end
        );

        return time_calendar;
    }

    /**
     * Creates an NDailyCalendar instance configured according to the provided schedule. This
     * object may be used as a date-based override calendar for a trigger.
     * 
     * @param   schedule    The schedule that the time calendar is to be based on. The schedule's
     *                      date frequency must be an instance of FrequencyDateDayDefn or an
     *                      exception will be thrown.
     * @param   task_name   The name of the scheduled task.
     * @return  An NDailyCalendar instance for use with the trigger for the scheduled job.
     */
    private NDailyCalendar createDailyCalendar(RecurringScheduleDefn schedule, String task_name) {
        // Verify that the schedule specified has a date frequency definition that is an instance
        // of FrequencyDateDayDefn.
        if (schedule.getDateFrequency() instanceof FrequencyDateDayDefn == false) {
            throw new XSoftwareFailure("Specified schedule is not an instance of FrequencyDateDayDefn.");
        }

        // Initialise used variables
        NDailyCalendar daily_calendar = null;

        // Configure the time calendar override based on the schedule
        java.util.Calendar start_time = schedule.getTimeFrequency().getStartTime();
        java.util.Calendar end_time = schedule.getTimeFrequency().getEndTime();

        // The time frequency rule spans midnight when the end time is before the start time.
        boolean span_midnight = false;
        if (end_time != null) {
            span_midnight = end_time.before(start_time);
        }

        // Obtain the date the job was first scheduled, and set the time to the start time
        java.util.Calendar first_run_time = java.util.Calendar.getInstance();
        first_run_time.setTimeInMillis(schedule.getStartDate().getTimeInMillis());
        first_run_time.set(java.util.Calendar.HOUR_OF_DAY, start_time.get(java.util.Calendar.HOUR_OF_DAY));
        first_run_time.set(java.util.Calendar.MINUTE, start_time.get(java.util.Calendar.MINUTE));
        first_run_time.set(java.util.Calendar.SECOND, start_time.get(java.util.Calendar.SECOND));
        first_run_time.set(java.util.Calendar.MILLISECOND, start_time.get(java.util.Calendar.MILLISECOND));

        // Create the daily calendar instance that will be returned
        daily_calendar = new NDailyCalendar(
            first_run_time.getTime(),
            span_midnight,
            schedule.getDateFrequency().getInterval()
        );

        return daily_calendar;
    }

    /**
     * Creates an NWeeklyCalendar instance configured according to the provided schedule. This
     * object may be used as a date-based override calendar for a trigger.
     * 
     * @param   schedule    The schedule that the time calendar is to be based on. The schedule's
     *                      date frequency must be an instance of FrequencyDateWeekDefn or an
     *                      exception will be thrown.
     * @param   task_name   The name of the scheduled task.
     * @return  An NWeeklyCalendar instance for use with the trigger for the scheduled job.
     */
    private NWeeklyCalendar createWeeklyCalendar(RecurringScheduleDefn schedule, String task_name) {
        // Verify that the schedule specified has a date frequency definition that is an instance
        // of FrequencyDateWeekDefn.
        if (schedule.getDateFrequency() instanceof FrequencyDateWeekDefn == false) {
            throw new XSoftwareFailure("Specified schedule is not an instance of FrequencyDateWeekDefn.");
        }

        // Initialise the variables used in this scope
        NWeeklyCalendar weekly_calendar = null;

        // Configure the time calendar override based on the schedule
        java.util.Calendar start_time = schedule.getTimeFrequency().getStartTime();
        java.util.Calendar end_time = schedule.getTimeFrequency().getEndTime();

        // The time frequency rule spans midnight when the end time is before the start time.
        boolean span_midnight = false;
        if (end_time != null) {
            span_midnight = end_time.before(start_time);
        }

        // Obtain the date the job was first scheduled, and set the time to the start time
        java.util.Calendar first_run_time = java.util.Calendar.getInstance();
        first_run_time.setTimeInMillis(schedule.getStartDate().getTimeInMillis());
        first_run_time.set(java.util.Calendar.HOUR_OF_DAY, start_time.get(java.util.Calendar.HOUR_OF_DAY));
        first_run_time.set(java.util.Calendar.MINUTE, start_time.get(java.util.Calendar.MINUTE));
        first_run_time.set(java.util.Calendar.SECOND, start_time.get(java.util.Calendar.SECOND));
        first_run_time.set(java.util.Calendar.MILLISECOND, start_time.get(java.util.Calendar.MILLISECOND));

        // Create the weekly calendar instance that will be returned
        weekly_calendar = new NWeeklyCalendar(
            first_run_time.getTime(),
            span_midnight,
            schedule.getDateFrequency().getInterval()
        );

        // Set the days of the week that are included in the NWeeklyCalendar
        FrequencyDateWeekDefn week_defn = (FrequencyDateWeekDefn) schedule.getDateFrequency();
        weekly_calendar.setDaysIncluded(week_defn.getIncludedDaysOfWeek());

        return weekly_calendar;
    }

    /**
     * Creates an NMonthlyCalendar instance configured according to the provided schedule. This
     * object may be used as a date-based override calendar for a trigger.
     * 
     * @param   schedule    The schedule that the time calendar is to be based on. The schedule's
     *                      date frequency must be an instance of FrequencyDateMonthDefn or an
     *                      exception will be thrown.
     * @param   task_name   The name of the scheduled task.
     * @return  An NMonthlyCalendar instance for use with the trigger for the scheduled job.
     */
    private NMonthlyCalendar createMonthlyCalendar(RecurringScheduleDefn schedule, String task_name) {
        // Verify that the schedule specified has a date frequency definition that is an instance
        // of FrequencyDateMonthDefn.
        if (schedule.getDateFrequency() instanceof FrequencyDateMonthDefn == false) {
            throw new XSoftwareFailure("Specified schedule is not an instance of FrequencyDateMonthDefn.");
        }

        // Initialise used variables
        NMonthlyCalendar monthly_calendar = null;

        // Configure the time calendar override based on the schedule
        java.util.Calendar start_time = schedule.getTimeFrequency().getStartTime();
        java.util.Calendar end_time = schedule.getTimeFrequency().getEndTime();

        // The time frequency rule spans midnight when the end time is before the start time.
        boolean span_midnight = false;
        if (end_time != null) {
            span_midnight = end_time.before(start_time);
        }

        // Obtain the date the job was first scheduled, and set the time to the start time
        java.util.Calendar first_run_time = java.util.Calendar.getInstance();
        first_run_time.setTimeInMillis(schedule.getStartDate().getTimeInMillis());
        first_run_time.set(java.util.Calendar.HOUR_OF_DAY, start_time.get(java.util.Calendar.HOUR_OF_DAY));
        first_run_time.set(java.util.Calendar.MINUTE, start_time.get(java.util.Calendar.MINUTE));
        first_run_time.set(java.util.Calendar.SECOND, start_time.get(java.util.Calendar.SECOND));
        first_run_time.set(java.util.Calendar.MILLISECOND, start_time.get(java.util.Calendar.MILLISECOND));

        // Create the nmonthly calendar instance that will be returned
        FrequencyDateMonthDefn date_frequency = (FrequencyDateMonthDefn)schedule.getDateFrequency();
        monthly_calendar = new NMonthlyCalendar(
            first_run_time.getTime(),
            span_midnight,
            date_frequency.getInterval(),
            date_frequency.getDay(),
            date_frequency.getRelativeInterval()
        );

        return monthly_calendar;
    }

    /**
     * Configures the scheduler engine's properties.
     *
     * @return  a set of configured properties for the scheduler engine.
     * @exception   SQLException
     */
    private Properties setupQuartzProperties() throws SQLException {
        // Creates the Quartz engine configuration and assign each option.  The properties
        // in place use JDBC.
        Properties quartz_config = new Properties();
        String data_source_name = JdbcManager.getDefaultDataSourceName();

        // This stops Quartz from making its network check for a newer version when it starts.
        quartz_config.setProperty("org.terracotta.quartz.skipUpdateCheck", "true");
        quartz_config.setProperty("org.quartz.scheduler.instanceName", "Scheduler Engine");
        quartz_config.setProperty("org.quartz.scheduler.instanceId", "AUTO");

        quartz_config.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
        quartz_config.setProperty("org.quartz.threadPool.threadCount", Integer.toString(QuartzEngineStrategy.getThreadCount()));
        quartz_config.setProperty("org.quartz.threadPool.threadPriority", Integer.toString(java.lang.Thread.NORM_PRIORITY));

        // Specify the time in milliseconds that a trigger may be late before it is considered
        // misfired.
        quartz_config.setProperty("org.quartz.jobStore.misfireThreshold", Integer.toString(QuartzEngineStrategy.getTriggerTimeout() * 1000));

        quartz_config.setProperty("org.quartz.jobStore.class", "org.quartz.impl.jdbcjobstore.JobStoreTX");
        setQuartzJdbcDelegate(data_source_name, quartz_config);

        // Set the Datasource to be used by the engine.
        quartz_config.setProperty("org.quartz.jobStore.useProperties", "true");
        quartz_config.setProperty("org.quartz.jobStore.dataSource", data_source_name);
        // The job store reads and writes tables starting with qrtz_2_, so those tables must exist
        // in the default data source.
        quartz_config.setProperty("org.quartz.jobStore.tablePrefix", "qrtz_2_");
        quartz_config.setProperty("org.quartz.jobStore.isClustered", "false");
        
        
        // Quartz looks up the data source by its JNDI name, which here is the same as the data
        // source name, using the platform's initial context factory.
        quartz_config.setProperty("org.quartz.dataSource." + data_source_name + ".jndiURL", data_source_name);
        quartz_config.setProperty("org.quartz.dataSource." + data_source_name + ".jndiAlwaysLookup", "false");
        quartz_config.setProperty("org.quartz.dataSource." + data_source_name + "." + "java.naming.factory.initial", JdbcManager.getInitialContextFactory());

        return quartz_config;
    }

    /**
     * Sets the appropriate Quartz JDBC delegate for use by the engine (e.g. DB2400 tables are 
     * different to DB2LUW tables, etc,).
     * 
     * @param   datasource_name     The datasource name. If null is specified the default datasource
     *                              will be used.
     * @param   quartz_config       A reference to a properties object that will be used by the 
     *                              engine.
     */
    private void setQuartzJdbcDelegate(String datasource_name, Properties quartz_config) throws SQLException {
        // Obtain the name of the database platform that is being used
        JdbcManager.DatabasePlatform db_platform = null;
        if (datasource_name == null) {
            db_platform = JdbcManager.getDefaultDatabasePlatform();
        }
        else {
            db_platform = JdbcManager.getDatabasePlatform(datasource_name);
        }

        // Set the Quartz JDBC delegate according to the database platform used
        String delegate;
        if (db_platform == JdbcManager.DatabasePlatform.DB2400) {
            delegate = "org.quartz.impl.jdbcjobstore.DB2v7Delegate";
        }
        else if (db_platform == JdbcManager.DatabasePlatform.DB2LUW) {
            delegate = "org.quartz.impl.jdbcjobstore.DB2v8Delegate";
        }
        else if (db_platform == JdbcManager.DatabasePlatform.ORACLE) {
            delegate = "org.quartz.impl.jdbcjobstore.oracle.OracleDelegate";
        }
        else if (db_platform == JdbcManager.DatabasePlatform.SQL_SERVER) {
            delegate = "org.quartz.impl.jdbcjobstore.MSSQLDelegate";
        }
        else {
            // Any platform not listed falls back to the standard JDBC delegate.
            delegate = "org.quartz.impl.jdbcjobstore.StdJDBCDelegate";
        }

        // Set the JDBC driver delegate class property for the new JobStoreTX instance
        quartz_config.setProperty("org.quartz.jobStore.driverDelegateClass", delegate);
    }

    /**
     * Calculates a hash for use with scheduler engine groups. Names longer than 80 characters
     * are replaced by a hash; shorter names are returned unchanged.
     *
     * @param   name    The name of the job or trigger to be hashed.
     * @return  A hash that represents the specified job/trigger.
     */
    private static String calculateHash(String name) {
        // Quartz groups are keyed by this value, so every job, trigger and calendar lookup must
        // use it on the same name. Names of 80 characters or fewer pass through unchanged. Longer
        // names become "/HASHED/" plus String.hashCode(), so two long names with equal hash codes
        // share one group. The job name itself still tells them apart.
        if (name.length() > 80) {
            return "/HASHED/" + String.valueOf(name.hashCode());
        }
        else {
            return name;
        }
    }
}
