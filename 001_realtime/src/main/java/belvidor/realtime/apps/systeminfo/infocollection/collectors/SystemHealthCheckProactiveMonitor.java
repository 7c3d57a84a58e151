/*
 * Runs rule checks over a collected system-information page and attaches warning or error flags to
 * the items whose values break a rule. The outer mine looks up, by name, one section per monitor
 * in MONITORS and passes it to that monitor's mine. Each monitor walks its section's children,
 * parses values and calls conditionalRaiseFlag, which raises a flag only when the condition holds
 * and the boolean check option of that name is enabled. getConfigOptions gathers every monitor's
 * check switches and thresholds, and validateConfig lets each monitor reject inconsistent
 * thresholds. Some checks query the database through JdbcManager, and one reads an application.log
 * file.
 */
package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn.ConfigOption;
import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn.EOptionValueType;
import belvidor.realtime.apps.systeminfo.XPlugInInit;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.DatabaseSectionCollector.EDataSource;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.EventLogEntry;
import belvidor.realtime.apps.systeminfo.infocollection.items.EventLogEntryIterator;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.MappedValueProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.ValueProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.XInvalidChildItemPath;
import belvidor.realtime.apps.systeminfo.infocollection.proactivemonitoring.ProactiveMonitoringFlag;
import belvidor.realtime.apps.systeminfo.infocollection.proactivemonitoring.ProactiveMonitoringFlag.ESeverity;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.AOSInfoCollectionStrategy;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.SQLServerInfoCollectionStrategy;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.SQLServerInfoCollectionStrategy.EMSSQLVersion;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.SQLServerInfoCollectionStrategy.GrowthPolicy;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.WindowsInfoCollectionStrategy;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.Shell.OSPlatform;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.ASslConfigurationContextContainer.ETlsProtocol;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.win32.EventLog;
import belvidor.realtime.sdk.util.win32.EventLog.EEventType;
import belvidor.realtime.sdk.util.win32.EventLog.EventRecord;

/**
 * Holds the five monitors and the flag type strings they share. getConfig and raiseFlag, used
 * throughout the inner classes, are reached through this enclosing instance, so every monitor must
 * be created as an inner object of it.
 */
public class SystemHealthCheckProactiveMonitor extends AProactiveMonitor
{
   /**
    * Each FLAG_TYPE string becomes the tail of a flag's type text, after the "[option] " prefix
    * that conditionalRaiseFlag builds, for example "[ChkRtfwAuditTrailEnabled] Audit Trail
    * Disabled".
    */
   private static final String FLAG_TYPE_AUDIT_TRAIL = "Audit Trail Disabled";

   /**
    * Data is not collected correctly and cannot be monitored.
    */
   private static final String FLAG_TYPE_MONITOR = "Missing Information";

   /**
    * The remaining types group flags by cause. Many checks share one type, so the type text alone
    * does not tell which check raised a flag; the option-name prefix does.
    */
   private static final String FLAG_TYPE_CONFIG      = "Incorrect Configuration";
   private static final String FLAG_TYPE_VERSION     = "Incorrect Software Version";
   private static final String FLAG_TYPE_UNCONF      = "Unconfigured Setting";
   private static final String FLAG_TYPE_STABILITY   = "System Stability Threat";
   private static final String FLAG_TYPE_HARDWARE    = "Incorrect Hardware Setup";
   private static final String FLAG_TYPE_MAINT       = "Maintenance Required";
   private static final String FLAG_TYPE_FAILURE     = "Software Failure";
   private static final String FLAG_TYPE_LICENSE     = "License Notice";
   private static final String FLAG_TYPE_CERTIFICATE = "TLS Certificate Notice";

   /**
    * Looks for error events with ID 610 logged in the last N days and raises one warning per
    * application that logged any. On Windows it reads the collected application event log; on AIX
    * and Linux it parses an application.log file instead.
    */
   private class ApplicationEventLogMonitor extends ASystemHealthCheckMonitor
   {
      /**
       * _PREFIX names value options and _CHECK_PREFIX names on/off switches; every monitor follows
       * the same split, giving names such as "ChkAppLog610Events" and "AppLog610EventsWindow".
       */
      private static final String _PREFIX       = "AppLog";
      private static final String _CHECK_PREFIX = "ChkAppLog";

      private static final String CHECK_610_EVENTS = _CHECK_PREFIX + "610Events";

      /**
       * Number of days to look back; registered with a default of 14 in getConfigurableOptions and
       * read by getCutoffDate.
       */
      private final String VALUE_610_EVENTS_WINDOW = _PREFIX + "610EventsWindow";

      /**
       * The section depends on the LegacyGeneralSection option, because the event log is placed
       * under one section or the other. The outer mine uses this name to find the section to pass
       * in, and getApplicationLogItemPath starts its path with it, so both stay in step.
       */
      @Override
      public String getMonitoredSectionName()
         {
            if(getConfig().getBooleanOption("LegacyGeneralSection"))
               return "General Information";

         else
            return "Operating System Information";
      }

      /**
       * Builds a backslash-separated path of section, event-log section, event-log page and the
       * "EventLogEntryIterator" item. Off Windows both remaining branches return null, which mine
       * reads as "no collected log item on this platform".
       */
      private String getApplicationLogItemPath()
      {
         StringBuffer event_log_path = new StringBuffer();

         event_log_path.append(getMonitoredSectionName());

         if(Shell.isWindows())
         {
            // The section and page names come from WindowsInfoCollectionStrategy, the code that
            // names them when collecting; if the two ever differ, lookUpItem in mine finds nothing
            // at this path.
            event_log_path.append("\\" + WindowsInfoCollectionStrategy.getEventLogSectionName(EventLog.EEventLogType.APPLICATION));
            event_log_path.append("\\" + WindowsInfoCollectionStrategy.getEventLogInfoPageName(EventLog.EEventLogType.APPLICATION) +
               "\\" + "EventLogEntryIterator");

            return event_log_path.toString();
         }

         else if(Shell.getOSPlatform() == OSPlatform.AIX)
            return null;

         else
            return null;
      }

      /**
       * One switch only; it gates every 610 flag this monitor raises.
       */
      @Override
      public String[] getCheckOptionNames()
      {
         return new String[] {
            CHECK_610_EVENTS,
         };
      }

      @Override
      public ArrayList<ConfigOption> getConfigurableOptions()
      {
         ArrayList<ConfigOption> config_options = new ArrayList<ConfigOption>();

         // NON_NEGATIVE_INT keeps the window from being negative; a window of 0 sets the cutoff to
         // the current moment, so no entry can qualify.
         config_options.add(new ConfigOption(VALUE_610_EVENTS_WINDOW,   EOptionValueType.NON_NEGATIVE_INT,    "14"));

         return config_options;
      }

      /**
       * Picks the source by platform: a null path with AIX or Linux reads the log file, a null
       * path on any other platform ends with no flags, and a non-null path reads the collected
       * Windows iterator. Both readers return a map from application name to last occurrence text,
       * and the loop at the end turns each key into one flag.
       */
      @Override
      public void mine(Section general_section) throws XInfoCollection
      {
         Map<String, String> apps_610;

         String app_log_path = getApplicationLogItemPath();

       // The first else below pairs with the AIX/Linux test and the second with this null test, so
       // a null path on another platform returns at once.
       if(app_log_path == null)
            if(Shell.getOSPlatform() == OSPlatform.AIX || Shell.getOSPlatform() == OSPlatform.LINUX){
               try
               {
                  // The file is application.log in the report directory; if it cannot be read,
                  // readAixApplicationLog610s throws and the catch ends this check silently,
                  // without any flag.
                  apps_610 = readAixApplicationLog610s(Shell.joinPaths(ReportGenerator.getReportDirectoryPath(), "application.log"));
               }
               catch(XInfoCollection e)
               {
                  return;
               }
            }

         else
            return;

         else
         {
            // The Windows path is used only when SaveApplicationLog is enabled; without that
            // option the log item may not have been collected, so the check returns early.
            if(!SystemHealthCheckProactiveMonitor.this.getConfig().getBooleanOption("SaveApplicationLog"))
               return;

            // The item at this path must be an EventLogEntryIterator; the cast on the next line
            // relies on it.
            AInfoItem app_log_page = general_section.lookUpItem(app_log_path);

            apps_610 = readWindowsApplicationLog610s((EventLogEntryIterator)app_log_page);
         }

         // One flag per application name; the name is also passed as the context, and the info
         // item is null, so the flag is not tied to a property of the page.
         for(String app_name : apps_610.keySet())
         {
            conditionalRaiseFlag(
               CHECK_610_EVENTS,
               true, null,
               ESeverity.WARNING,
               FLAG_TYPE_FAILURE,
               "One or more 610 (delayed status update) events were logged for the application '" + app_name +
               "', last occurrence was " + apps_610.get(app_name) + ".",
               null,
               new Object[] { app_name });
         }
      }

      /**
       * Returns now minus the window in days. With the default 14 this subtracts 14 × 86,400,000 =
       * 1,209,600,000 ms.
       */
      private Date getCutoffDate()
      {
         Date date = Calendar.getInstance().getTime();
         // The 24L literal promotes the product to long. In int arithmetic a 25-day window would
         // give 2,160,000,000, above Integer.MAX_VALUE (2,147,483,647), and wrap to a negative
         // offset that puts the cutoff in the future.
         date.setTime(date.getTime() - (getConfig().getIntOption(VALUE_610_EVENTS_WINDOW) * 24L * 60L * 60L * 1000L));

         return date;
      }

      /**
       * Walks the collected iterator from newest entry to oldest and records, for each event
       * source, the time of the first matching entry found, which by that order is its latest 610
       * error inside the window.
       */
      private Map<String, String> readWindowsApplicationLog610s(EventLogEntryIterator event_log_page)
      {
         Hashtable<String, String> apps_610 = new Hashtable<String, String>();

         // Event records report their generation time in epoch seconds, so the cutoff in
         // milliseconds is divided by 1000 before comparing.
         long cutoff_epoch_seconds = getCutoffDate().getTime()/1000;

         while(event_log_page.hasNext())
         {
            // Note that we need to iterate over log entries that are within the cutoff date only. The event log
            // entry iterator is in descending order of date, therefore if we find an entry that is older than
            // the cutoff date, we know that there will be no more entries to process and we can break out of
            // the loop.
            EventLogEntry log_entry = (EventLogEntry)event_log_page.next();
            EventRecord event_record = log_entry.getEventRecord();

            // Stops at the first entry older than the cutoff, relying on the descending order
            // described above; entries after it are never examined.
            if(event_record.getTimeGenerated() < cutoff_epoch_seconds)
               break;

            // Only entries of type ERROR whose ID string is exactly "610" count, and containsKey
            // keeps the first (newest) hit per source so older hits do not overwrite it.
            if((event_record.getEventType() == EEventType.ERROR) &&
                event_record.getEventIdString().equals("610") &&
                !apps_610.containsKey(event_record.getEventSource()))
            {
               // The time is stored in "dd-MM-yy HH:mm:ss", the same layout the file reader
               // captures, so flag messages read alike on every platform.
               apps_610.put(event_record.getEventSource(), event_record.getTimeGeneratedString("dd-MM-yy HH:mm:ss"));
            }
         }

         // Rewinds the iterator, which belongs to the shared page item, so it is left at its first
         // entry whether the loop ended by exhausting the entries or at the break.
         event_log_page.reset();

         return apps_610;
      }

      /**
       * Scans a text log line by line for 610 entries, keeping for each application the timestamp
       * of the last matching line in the file that falls after the cutoff.
       */
      private Map<String, String> readAixApplicationLog610s(String file_name) throws XInfoCollection
      {
         Hashtable<String, String> apps_610 = new Hashtable<String, String>();

         try
         {
            // FileReader decodes with the platform default character set.
            BufferedReader log_file = new BufferedReader(new FileReader(file_name));

            try
            {
               String line = null;

               // Matches lines of the shape "[dd-MM-yy HH:mm:ss] INFO Router - 610: text". Group 1
               // is the bracketed timestamp and group 2 the text between "INFO " and " - 610:",
               // here "Router"; because ".+" is greedy, a name containing " - 610: " would be
               // split at the last such occurrence.
               Pattern pattern = Pattern.compile("^\\[(\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d)\\] INFO (.+) - 610: .+$");
               // Computed once before the loop, so every line is compared with the same instant.
               Date cutoff = getCutoffDate();
               // The "yy" pattern resolves a two-digit year to within 80 years before and 20 years
               // after the time the formatter is created, as SimpleDateFormat does.
               SimpleDateFormat format = new SimpleDateFormat("dd-MM-yy HH:mm:ss");

               while((line = log_file.readLine()) != null)
               {
                  Matcher matcher = pattern.matcher(line);

                  if(matcher.matches())
                     try
                     {
                        // after() is strict, so a line stamped exactly at the cutoff is excluded;
                        // a later matching line for the same application replaces the stored
                        // timestamp, leaving the last one in the file.
                        if(format.parse(matcher.group(1)).after(cutoff))
                           apps_610.put(matcher.group(2), matcher.group(1));
                     }

                     catch(ParseException e)
                     {
                        // Ignore.
                        continue;
                     }
               }
            }

            finally
            {
               // Closing in finally releases the file whether the loop finishes or readLine
               // throws.
               log_file.close();
            }

            // Returns an empty map when no line matches, in which case mine raises no flag.
            return apps_610;
         }

         catch(IOException ex)
         {
            // Any IOException, including a missing file, is wrapped here; mine catches it and
            // gives up on the check.
            throw new XInfoCollection("Failed to read AIX application log '" + file_name + "'.", ex);
         }
      }
   }

   /**
    * Checks scheduled jobs under General Information: enabled state and failure counts of jobs
    * whose names mention "cleaner", and auto-commit mode on the SQL steps of five known jobs.
    */
   private class ScheduledJobsMonitor extends ASystemHealthCheckMonitor
   {
      private static final String _PREFIX       = "SchJobs";
      private static final String _CHECK_PREFIX = "ChkSchJobs";

      /**
       * Three switches, one per kind of job check; each can be turned off on its own.
       */
      private static final String CHECK_CLEANERS_ENABLED            = _CHECK_PREFIX + "CleanersEnabled";
      private static final String CHECK_CLEANERS_PROCESS_LOG        = _CHECK_PREFIX + "CleanersProcessLog";
      /**
       * Gates the auto-commit check on the SQL steps of the five jobs listed below.
       */
      private static final String CHECK_RTFW_JOBS_AUTOCOMMIT_MODE_ENABLED   = _CHECK_PREFIX + "RtfwAutoCommitEnabled";

      /**
       * Each job path is paired with the stored procedure its SQL step is expected to call; mine
       * puts both, lower-cased, into a map.
       */
      private static final String RTFW_PROCESS_MONITOR_CLEANER                = "/belvidor/realtime/cleaner/ProcessMonitor";
      private static final String RTFW_PROCESS_MONITOR_CLEANER_PROC           = "pl_delete_old_logs";
      private static final String RTFW_SUPPORT_TABLES_CLEANER                 = "/belvidor/realtime/cleaner/SupportTables";
      private static final String RTFW_SUPPORT_TABLES_CLEANER_PROC            = "sf_supp_delete_clsd_evts";
      private static final String RTFW_SUPPORT_EVENTS_MONITOR                 = "/belvidor/realtime/monitor/SupportEvents";
      private static final String RTFW_SUPPORT_EVENTS_MONITOR_PROC            = "sf_supp_escalate_evts";
      private static final String RTFW_TRAN_VOLUMES_REPORTER                  = "/belvidor/realtime/reporter/TransactionVolumes";
      private static final String RTFW_TRAN_VOLUMES_REPORTER_PROC             = "tm_tran_volumes_update";
      private static final String RTFW_DB2_REFRESH_PROCEDURE_PLANS            = "/belvidor/realtime/maintenance/RefreshProcPlans";
      private static final String RTFW_DB2_REFRESH_PROCEDURE_PLANS_PROC       = "mnt_refresh_proc_plans_job";



      @Override
      public String getMonitoredSectionName()
      {
         // Jobs are read from the "Scheduled Jobs" section under this section.
         return "General Information";
      }

      @Override
      public String[] getCheckOptionNames()
      {
         return new String[] {
            CHECK_CLEANERS_ENABLED,
            CHECK_CLEANERS_PROCESS_LOG,
            CHECK_RTFW_JOBS_AUTOCOMMIT_MODE_ENABLED
         };
      }

      /**
       * For each job, first checks auto-commit on matching SQL steps when the job is one of the
       * five known ones and is enabled, then checks enabled state and failure count when its name
       * mentions "cleaner". Every job section must hold Name, Enabled? and Total Failures
       * properties, since they are used without null checks.
       */
      @Override
      public void mine(Section general_section) throws XInfoCollection
      {
         // Children of this section are taken to be one Section per job; the cast at each step
         // relies on it.
         Section jobs_section = (Section)general_section.lookUpItem(
            general_section.getName() + "\\" + "Scheduled Jobs");

         // Keys and values are lower-cased so the lookups below, which lower-case the job name and
         // command, ignore case.
         Map<String, String> rtfw_jobs_autocommit_enabled = new TreeMap<String, String>();
         rtfw_jobs_autocommit_enabled.put( RTFW_PROCESS_MONITOR_CLEANER.toLowerCase() , RTFW_PROCESS_MONITOR_CLEANER_PROC.toLowerCase());
         rtfw_jobs_autocommit_enabled.put( RTFW_SUPPORT_TABLES_CLEANER.toLowerCase() , RTFW_SUPPORT_TABLES_CLEANER_PROC.toLowerCase());
         rtfw_jobs_autocommit_enabled.put( RTFW_SUPPORT_EVENTS_MONITOR.toLowerCase() , RTFW_SUPPORT_EVENTS_MONITOR_PROC.toLowerCase());
         rtfw_jobs_autocommit_enabled.put( RTFW_TRAN_VOLUMES_REPORTER.toLowerCase() , RTFW_TRAN_VOLUMES_REPORTER_PROC.toLowerCase());
         rtfw_jobs_autocommit_enabled.put( RTFW_DB2_REFRESH_PROCEDURE_PLANS.toLowerCase() , RTFW_DB2_REFRESH_PROCEDURE_PLANS_PROC.toLowerCase());

         ListIterator<AInfoItem> job_iterator = jobs_section.childItemIterator();

         while(job_iterator.hasNext())
         {
            Section job_section      = (Section)job_iterator.next();
            Property job_name   = (Property)job_section.lookUpItem(job_section.getName() + "\\" +
               "Name");
            Property job_enabled   = (Property)job_section.lookUpItem(job_section.getName() + "\\" +
               "Enabled?");
            Property total_failures = (Property)job_section.lookUpItem(job_section.getName() + "\\" +
               "Total Failures");

            // Only the text "true", in any case, counts as enabled; any other value is treated as
            // disabled.
            boolean job_enabled_bool = job_enabled.getValue().equalsIgnoreCase("true") ? true : false;

            // The auto-commit check runs only for a job whose name is one of the five map keys and
            // that is enabled.
            if(rtfw_jobs_autocommit_enabled.containsKey(job_name.getValue().toLowerCase()) &&
               job_enabled_bool)
            {
               Section steps = (Section)job_section.lookUpItem(job_section.getName() + "\\" +
                  "Steps");

               // Each child of Steps is a step Section with a Type property.
               ListIterator<AInfoItem> step_iterator = steps.childItemIterator();

               while(step_iterator.hasNext())
               {
                  Section step_section    = (Section)step_iterator.next();
                  Property step_type  = (Property)step_section.lookUpItem(step_section.getName() + "\\" +
                     "Type");

                  // Only steps of type "SQL Statement" run a stored procedure by command text;
                  // other step types are skipped.
                  if( step_type.getValue().equalsIgnoreCase("SQL Statement") )
                  {
                     Property step_command    = (Property)step_section.lookUpItem(step_section.getName() + "\\" +
                        "Command");
                     Property step_autocommit    = (Property)step_section.lookUpItem(step_section.getName() + "\\" +
                        "Use Auto-commit Connection Mode?");

                     String command_str = step_command.getValue();
                     // The expected procedure name for this job, already lower-case from the map.
                     String stored_proc_name = rtfw_jobs_autocommit_enabled.get(job_name.getValue().toLowerCase());

                     // A null command is skipped, and the command must contain the procedure name
                     // as a substring, ignoring case, for the step to be checked.
                     if( command_str != null &&
                         command_str.toLowerCase().contains(stored_proc_name))
                     {
                        // Auto-commit counts as on only for the text "true", in any case.
                        boolean autocommit_enabled_bool = step_autocommit.getValue().equalsIgnoreCase("true") ? true : false;

                        ESeverity severity = ESeverity.WARNING;

                        // Of the five listed job paths, the two under "cleaner" get ERROR and the
                        // other three keep WARNING.
                        if(job_name.getValue().toLowerCase().contains("cleaner"))
                        {
                         severity = ESeverity.ERROR;
                        }

                        // Raised on the step's auto-commit property, with the job section name as
                        // context, when auto-commit is off.
                        conditionalRaiseFlag(
                           CHECK_RTFW_JOBS_AUTOCOMMIT_MODE_ENABLED,
                           !autocommit_enabled_bool,
                           step_autocommit,
                           severity,
                           FLAG_TYPE_CONFIG,
                           "The 'SQL Statement' type step on the scheduled job '" + job_section.getName() +
                           "' that executes the '" + stored_proc_name + "' stored procedure is not configured to use auto-commit mode on the database connection.",
                           null,
                           new Object[] { job_section.getName() });
                     }
                  }

               }
            }

            // Matches on either the section name or the job name containing "cleaner", so this
            // covers any cleaner job, not just the listed ones.
            if(job_section.getName().toLowerCase().contains("cleaner") ||
               job_name.getValue().toLowerCase().contains("cleaner") )
            {
               // enabled_failed is true only when the not-enabled flag was actually raised; with
               // the switch off it stays false.
               boolean enabled_failed = conditionalRaiseFlag(
                  CHECK_CLEANERS_ENABLED,
                  !job_enabled_bool, job_enabled,
                  ESeverity.ERROR,
                  FLAG_TYPE_CONFIG,
                  "The scheduled job '" + job_section.getName() + "' is not enabled.",
                  null,
                  new Object[] { job_section.getName() });

               // Needs Total Failures to be an integer string for parseInt. With 3 or more
               // failures a flag is raised (3 → flag, 2 → none), but only when no not-enabled flag
               // was raised for this job, so a disabled job reports just one problem when both
               // switches are on.
               conditionalRaiseFlag(
                  CHECK_CLEANERS_PROCESS_LOG,
                  !enabled_failed &&
                  Integer.parseInt(total_failures.getValue()) >= 3, total_failures,
                  ESeverity.ERROR,
                  FLAG_TYPE_FAILURE,
                  "The scheduled job '" + job_section.getName() + "' has failed " + total_failures.getValue() + " times.",
                  null,
                  new Object[] { job_section.getName() });
            }
         }
      }
   }

   /**
    * Checks the realtime section: audit trail, data-source drivers, multi-tenant mappings,
    * interface SAPs, statistics thresholds, startup tracing, TLS and pooling properties,
    * whitespace in property names, failure events, audit trail size, licence and certificate
    * expiry, and HSM settings.
    */
   private class RealtimeMonitor extends ASystemHealthCheckMonitor
   {
      private static final String _PREFIX       = "Rtfw";
      private static final String _CHECK_PREFIX = "ChkRtfw";

      /**
       * One switch per check; CHECK_LICENSE_EXPIRES is public, so code outside this class can name
       * it.
       */
      private static final String CHECK_DATA_SOURCE_DRIVERS             = _CHECK_PREFIX + "DataSourceDrivers";
      private static final String CHECK_JDBC_POOLING                    = _CHECK_PREFIX + "JDBCPooling";
      private static final String CHECK_SERVER_SAP_ASYNC                = _CHECK_PREFIX + "ServerSapAsync";
      private static final String CHECK_SUPPORT_EVENT_COUNT             = _CHECK_PREFIX + "SupportEventCount";
      private static final String CHECK_SUPPORT_EVENT_RETENTION         = _CHECK_PREFIX + "SupportEventRetention";
      private static final String CHECK_TRANS_TABLE_COUNT               = _CHECK_PREFIX + "TransTableCount";
      private static final String CHECK_TRANS_RETENTION                 = _CHECK_PREFIX + "TransRetention";
      private static final String CHECK_TRANS_SAF_COUNT                 = _CHECK_PREFIX + "TransSafCount";
      private static final String CHECK_DECLINED_FINANCIAL_ADVICE_MSG_COUNT   = _CHECK_PREFIX + "TransDeclinedFinancialAdviceMsgCount";
      private static final String CHECK_TRACING_AT_STARTUP              = _CHECK_PREFIX + "TracingAtStartup";
      private static final String CHECK_SOFTWARE_FAILURE_EVENTS         = _CHECK_PREFIX + "SoftwareFailureEvents";
      private static final String CHECK_APP_EVENT_QUEUE_EXCEEDED        = _CHECK_PREFIX + "AppEventQueueExceeded";
      private static final String CHECK_AUDIT_TABLE_MAX_ID              = _CHECK_PREFIX + "AuditTableMaxID";
      private static final String CHECK_MULTI_TENANT_CFG                = _CHECK_PREFIX + "MultiTenantCfg";
      /**
       * Gates both the error and the warning for licence expiry.
       */
      public static final String CHECK_LICENSE_EXPIRES                  = _CHECK_PREFIX + "LicenseExp";
      private static final String CHECK_CFG_SYS_PROP_WHITESPACES        = _CHECK_PREFIX + "CfgSysPropWhitespaces";
      private static final String CHECK_AUDIT_TRAIL_ENABLED             = _CHECK_PREFIX + "AuditTrailEnabled";
      private static final String CHECK_CERT_EXPIRES                    = _CHECK_PREFIX + "CertificateExp";
      private static final String CHECK_OS_DYNAMIC_PORT_RANGE_CFG       = _CHECK_PREFIX + "DynamicRangePorts";
      private static final String CHECK_ACTIVE_ACTIVE_CFG_MISSING       = _CHECK_PREFIX + "ActiveActiveCfgMissing";
      private static final String CHECK_PAYSHIELD_LEGACY_COMMANDS       = _CHECK_PREFIX + "PayShieldLegacyCommands";
      private static final String CHECK_HSM_MESSAGES_IN_FLIGHT          = _CHECK_PREFIX + "HsmMessagesInFlight";


      /**
       * Low/high threshold pairs: a value above high raises an error and a value above only low
       * raises a warning. validateConfig requires high to be strictly greater than low for the
       * pairs it checks.
       */
      private final String VALUE_SUPPORT_EVENT_COUNT_LOW              = _PREFIX + "SupportEventCountLow";
      private final String VALUE_SUPPORT_EVENT_COUNT_HIGH             = _PREFIX + "SupportEventCountHigh";
      private final String VALUE_SUPPORT_EVENT_RETENTION_LOW          = _PREFIX + "SupportEventRetentionLow";
      private final String VALUE_SUPPORT_EVENT_RETENTION_HIGH         = _PREFIX + "SupportEventRetentionHigh";
      private final String VALUE_TRANS_TABLE_COUNT_LOW                = _PREFIX + "TransTableCountLow";
      private final String VALUE_TRANS_TABLE_COUNT_HIGH               = _PREFIX + "TransTableCountHigh";
      private final String VALUE_TRANS_RETENTION_LOW                  = _PREFIX + "TransRetentionLow";
      private final String VALUE_TRANS_RETENTION_HIGH                 = _PREFIX + "TransRetentionHigh";
      private final String VALUE_TRANS_SAF_COUNT_LOW                  = _PREFIX + "TransSafCountLow";
      private final String VALUE_TRANS_SAF_COUNT_HIGH                 = _PREFIX + "TransSafCountHigh";
      /**
       * Warning and error lead times, in days, for licence expiry; public like the check name
       * above.
       */
      public final String VALUE_LICENSE_EXPIRES_WARN                  = _PREFIX + "LicenseExpWarn";
      public final String VALUE_LICENSE_EXPIRES_ERROR                 = _PREFIX + "LicenseExpError";
      /**
       * Lead times in days for certificate expiry; the error default of 0 means an error only once
       * the certificate's date has passed.
       */
      private final String VALUE_CERT_EXPIRES_WARN                    = _PREFIX + "CertificateExpWarn";
      private final String VALUE_CERT_EXPIRES_ERROR                   = _PREFIX + "CertificateExpError";
      private final String VALUE_HSM_MESSAGES_IN_FLIGHT_LOW           = _PREFIX + "HsmMessagesInFlightLow";
      private final String VALUE_HSM_MESSAGES_IN_FLIGHT_HIGH          = _PREFIX + "HsmMessagesInFlightHigh";

      /**
       * This is a property name matched against collected properties, not an option of this
       * plug-in; its value must name a TLS protocol code known to ETlsProtocol.
       */
      private final String VALUE_SSL_PROTOCOL_VERSION = "belvidor.ipc.ssl.minimum_allowed_protocol_version";

      /**
       * Driver class names accepted for data sources; isSupportedDbDriver needs an exact,
       * case-sensitive match.
       */
      private final String[] HARD_VALUE_DATA_SOURCE_DRIVERS = {
         "net.sourceforge.jtds.jdbcx.JtdsDataSource",
         "com.ibm.db2.jcc.DB2SimpleDataSource",
         "com.microsoft.sqlserver.jdbc.SQLServerDataSource",
         "belvidor.realtime.sdk.jdbc.MicrosoftDataSourceProxy"
      };

      /**
       * Property names that turn on local tracing at startup; any one of them triggers the tracing
       * check.
       */
      private final String[] HARD_VALUE_LOCAL_TRACING_VARS = {
         "belvidor.support.enable_tracing_at_startup",
         "belvidor.env.enable_tracing_at_startup"
      };

      private final String[] HARD_VALUE_REMOTE_TRACING_VARS = {
         "belvidor.env.remote_tracing"
      };

      /**
       * Looked up by position: index 0 is reported as connection pooling and index 1 as statement
       * pooling.
       */
      private final String[] HARD_VALUE_JDBC_POOLING_VARS = {
         "belvidor.jdbc.pooling.connections.enabled",
         "belvidor.jdbc.pooling.statements.enabled"
      };

      @Override
      public String getMonitoredSectionName()
      {
         // Everything in mine is looked up beneath this section.
         return "Realtime Information";
      }

      @Override
      public String[] getCheckOptionNames()
      {
         return new String[] {
            CHECK_DATA_SOURCE_DRIVERS,
            CHECK_SERVER_SAP_ASYNC,
            CHECK_SUPPORT_EVENT_COUNT,
            CHECK_SUPPORT_EVENT_RETENTION,
            CHECK_TRANS_TABLE_COUNT,
            CHECK_TRANS_RETENTION,
            CHECK_TRANS_SAF_COUNT,
            CHECK_DECLINED_FINANCIAL_ADVICE_MSG_COUNT,
            CHECK_TRACING_AT_STARTUP,
            CHECK_SOFTWARE_FAILURE_EVENTS,
            CHECK_APP_EVENT_QUEUE_EXCEEDED,
            CHECK_AUDIT_TABLE_MAX_ID,
            CHECK_LICENSE_EXPIRES,
            CHECK_CFG_SYS_PROP_WHITESPACES,
            CHECK_JDBC_POOLING,
            CHECK_AUDIT_TRAIL_ENABLED,
            CHECK_CERT_EXPIRES,
            CHECK_OS_DYNAMIC_PORT_RANGE_CFG,
            CHECK_ACTIVE_ACTIVE_CFG_MISSING,
            CHECK_HSM_MESSAGES_IN_FLIGHT,
            CHECK_PAYSHIELD_LEGACY_COMMANDS,
            CHECK_MULTI_TENANT_CFG
         };
      }

      @Override
      public ArrayList<ConfigOption> getConfigurableOptions()
      {
         ArrayList<ConfigOption> config_options = new ArrayList<ConfigOption>();

         // Counts and table numbers use NON_NEGATIVE_LONG, while day counts and in-flight limits
         // use NON_NEGATIVE_INT.
         config_options.add(new ConfigOption(VALUE_SUPPORT_EVENT_COUNT_LOW,       EOptionValueType.NON_NEGATIVE_LONG, "500000"));
         config_options.add(new ConfigOption(VALUE_SUPPORT_EVENT_COUNT_HIGH,      EOptionValueType.NON_NEGATIVE_LONG, "1000000"));
         config_options.add(new ConfigOption(VALUE_SUPPORT_EVENT_RETENTION_LOW,   EOptionValueType.NON_NEGATIVE_LONG, "8"));
         config_options.add(new ConfigOption(VALUE_SUPPORT_EVENT_RETENTION_HIGH,  EOptionValueType.NON_NEGATIVE_LONG, "14"));
         config_options.add(new ConfigOption(VALUE_TRANS_TABLE_COUNT_LOW,         EOptionValueType.NON_NEGATIVE_LONG, "15"));
         config_options.add(new ConfigOption(VALUE_TRANS_TABLE_COUNT_HIGH,        EOptionValueType.NON_NEGATIVE_LONG, "20"));
         config_options.add(new ConfigOption(VALUE_TRANS_RETENTION_LOW,           EOptionValueType.NON_NEGATIVE_LONG, "8"));
         config_options.add(new ConfigOption(VALUE_TRANS_RETENTION_HIGH,          EOptionValueType.NON_NEGATIVE_LONG, "14"));
         config_options.add(new ConfigOption(VALUE_TRANS_SAF_COUNT_LOW,           EOptionValueType.NON_NEGATIVE_LONG, "10000"));
         config_options.add(new ConfigOption(VALUE_TRANS_SAF_COUNT_HIGH,          EOptionValueType.NON_NEGATIVE_LONG, "100000"));
         config_options.add(new ConfigOption(VALUE_LICENSE_EXPIRES_WARN,          EOptionValueType.NON_NEGATIVE_INT,  "60"));
         config_options.add(new ConfigOption(VALUE_LICENSE_EXPIRES_ERROR,         EOptionValueType.NON_NEGATIVE_INT,  "30"));
         config_options.add(new ConfigOption(VALUE_CERT_EXPIRES_WARN,          EOptionValueType.NON_NEGATIVE_INT,  "30"));
         // An error of 0 days flags a certificate whose expiry is already in the past; the 30-day
         // warning flags it a month before.
         config_options.add(new ConfigOption(VALUE_CERT_EXPIRES_ERROR,         EOptionValueType.NON_NEGATIVE_INT,  "0"));
         config_options.add(new ConfigOption(VALUE_HSM_MESSAGES_IN_FLIGHT_LOW,    EOptionValueType.NON_NEGATIVE_INT,  "10"));
         config_options.add(new ConfigOption(VALUE_HSM_MESSAGES_IN_FLIGHT_HIGH,   EOptionValueType.NON_NEGATIVE_INT,  "20"));

         return config_options;
      }

      /**
       * Rejects, at start-up, any pair whose high value is not strictly greater than its low
       * value; for example low 500000 with high 500000 throws. Without this, the nested checks in
       * mine could never reach their warning branch. The licence and certificate pairs are not
       * checked here.
       */
      @Override
      public void validateConfig() throws XPlugInInit
      {
         if(getConfig().getLongOption(VALUE_SUPPORT_EVENT_COUNT_HIGH) <=
            getConfig().getLongOption(VALUE_SUPPORT_EVENT_COUNT_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_SUPPORT_EVENT_COUNT_HIGH + "' must be " +
               "greater than '" + VALUE_SUPPORT_EVENT_COUNT_LOW + "'.");
         }

         if(getConfig().getLongOption(VALUE_SUPPORT_EVENT_RETENTION_HIGH) <=
            getConfig().getLongOption(VALUE_SUPPORT_EVENT_RETENTION_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_SUPPORT_EVENT_RETENTION_HIGH + "' must be " +
               "greater than '" + VALUE_SUPPORT_EVENT_RETENTION_LOW + "'.");
         }

         if(getConfig().getLongOption(VALUE_TRANS_TABLE_COUNT_HIGH) <=
            getConfig().getLongOption(VALUE_TRANS_TABLE_COUNT_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_TRANS_TABLE_COUNT_HIGH + "' must be " +
               "greater than '" + VALUE_TRANS_TABLE_COUNT_LOW + "'.");
         }

         if(getConfig().getLongOption(VALUE_TRANS_RETENTION_HIGH) <=
            getConfig().getLongOption(VALUE_TRANS_RETENTION_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_TRANS_RETENTION_HIGH + "' must be " +
               "greater than '" + VALUE_TRANS_RETENTION_LOW + "'.");
         }

         if(getConfig().getLongOption(VALUE_TRANS_SAF_COUNT_HIGH) <=
            getConfig().getLongOption(VALUE_TRANS_SAF_COUNT_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_TRANS_SAF_COUNT_HIGH + "' must be " +
               "greater than '" + VALUE_TRANS_SAF_COUNT_LOW + "'.");
         }

         if(getConfig().getLongOption(VALUE_HSM_MESSAGES_IN_FLIGHT_HIGH) <=
            getConfig().getLongOption(VALUE_HSM_MESSAGES_IN_FLIGHT_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_HSM_MESSAGES_IN_FLIGHT_HIGH + "' must be " +
               "greater than '" + VALUE_HSM_MESSAGES_IN_FLIGHT_LOW + "'.");
         }
      }

      /**
       * Runs each group of checks in a fixed order. Sections fetched with a cast and no null check
       * must exist, since a missing one stops mine with an exception; only the audit trail size,
       * licence expiry, certificate expiry and HSM items are optional. A ParseException on a date,
       * or an SQL error in the multi-tenant queries, throws XInfoCollection and skips every check
       * after it.
       */
      @Override
      public void mine(Section realtime_section) throws XInfoCollection
      {
         // Matches database property values of the form "true (enabled) (name)", ignoring case;
         // group 1 captures the name inside the last parentheses.
         Pattern pattern_enabled = Pattern.compile("^true \\(enabled\\) \\((.+)\\)$", Pattern.CASE_INSENSITIVE);
            
         Section rt_software_section = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Realtime Software");

         Property audit_trail = (Property)rt_software_section.lookUpItem(rt_software_section.getName() + "\\" +
            "Audit Trail Enabled");
         
         // Boolean.parseBoolean returns true only for "true" ignoring case, so a null or any other
         // value raises the flag.
         conditionalRaiseFlag(
            CHECK_AUDIT_TRAIL_ENABLED,
            !Boolean.parseBoolean(audit_trail.getValue()), audit_trail,
            ESeverity.WARNING,
            FLAG_TYPE_AUDIT_TRAIL,
            "The Audit Trail is not enabled.",
            "The Audit Trail records user-initiated configuration changes. This installation may be out of " +
            "compliance with the Payment Card Industry Data Security Standard (PCI DSS).",
            new Object[] { "realtime" });

         // Each child of "Data sources" is a data-source Section with a Class property, as the
         // cast and lookup below require.
         Section rt_data_source_section = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Data sources");

         ListIterator<AInfoItem> ds_iterator = rt_data_source_section.childItemIterator();

         while(ds_iterator.hasNext())
         {
            Section ds_section      = (Section)ds_iterator.next();
            Property driver_class   = (Property)ds_section.lookUpItem(ds_section.getName() + "\\" +
               "Class");

            // Flags each data source whose driver class is not in the accepted list, with the
            // data-source name as context.
            conditionalRaiseFlag(
               CHECK_DATA_SOURCE_DRIVERS, !isSupportedDbDriver(driver_class.getValue()), driver_class,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               "The '" + ds_section.getName() + "' data source uses an unsupported driver: " +
               "'" + driver_class.getValue() + "'",
               null,
               new Object[] { ds_section.getName() });
         }

         /* Multi-Tenant checks */  
         Section interface_section = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Interfaces");
         
         // In a multi-tenant environment every helper below opens its own connection and runs one
         // query; an SQL failure in any of them throws and ends mine.
         if(SystemProperties.isMultiTenantEnvironment())
         {
            // Check if any source nodes, sink nodes, node SAPs, card acceptors, or DCC config parameters are not mapped to a participant
            // In a multi-tenant envrionment all should be assigned to one
            List<String> source_nodes_not_mapped = getSourceNodesNotMappedToParticipants();
            List<String> sink_nodes_not_mapped = getSinkNodesNotMappedToParticipants();
            List<String> node_saps_not_mapped = getSAPsNotMappedToParticipants();
            List<String> card_acceptors_not_mapped = getCardAcceptorsNotMappedToParticipants();
            int ca_dcc_config_not_mapped_count = getCountOfCADCCConfigNotMappedToParticipants();
            int ca_dcc_card_type_config_not_mapped_count = getCountOfCADCCCardTypeNotMappedToParticipants();
            int ca_dcc_receipt_config_not_mapped_count = getCountOfCADCCReceiptNotMappedToParticipants();

            // Builds one sentence per non-zero count; for counts 2, 0 and 1 the text is "2 DCC
            // card acceptor configuration options. 1 DCC receipt text configuration options. ",
            // and all zeros leave it empty, which suppresses the flag below.
            String ca_dcc_not_mapped_str = "";
            ca_dcc_not_mapped_str += ca_dcc_config_not_mapped_count != 0 ? ca_dcc_config_not_mapped_count + " DCC card acceptor configuration options. " : "";
            ca_dcc_not_mapped_str += ca_dcc_card_type_config_not_mapped_count != 0 ? ca_dcc_card_type_config_not_mapped_count + " DCC card type configuration options. " : "";
            ca_dcc_not_mapped_str += ca_dcc_receipt_config_not_mapped_count != 0 ? ca_dcc_receipt_config_not_mapped_count + " DCC receipt text configuration options. " : "";

            // One flag per kind of unmapped item, each with a fixed context string; the
            // description is empty text rather than null. The list's toString supplies the names
            // in square brackets.
            conditionalRaiseFlag(
               CHECK_MULTI_TENANT_CFG, !source_nodes_not_mapped.isEmpty(), interface_section,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               "The following source nodes are not mapped to a participant: " + source_nodes_not_mapped.toString() +
               ". In a multi-tenant deployment all source nodes must be mapped to a participant. One exception " + 
               "is a source node configured for the default instance of a terminal driving application.",
               "",
               new Object[] { "SourceNodesNotMapped" });
            
            conditionalRaiseFlag(
               CHECK_MULTI_TENANT_CFG, !sink_nodes_not_mapped.isEmpty(), interface_section,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               "The following sink nodes are not mapped to a participant: " + sink_nodes_not_mapped.toString() +
               ". In a multi-tenant deployment all sink nodes must be mapped to a participant.",
               "",
               new Object[] { "SinkNodesNotMapped" });
            
            conditionalRaiseFlag(
               CHECK_MULTI_TENANT_CFG, !node_saps_not_mapped.isEmpty(), interface_section,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               "The following node interface SAPs are not mapped to a participant: " + node_saps_not_mapped.toString() +
               ". In a multi-tenant deployment all node interface SAPs must be mapped to a participant.",
               "",
               new Object[] { "NodeSapsNotMapped" });
            
            // Card acceptors are not part of the page, so this flag and the DCC one below are
            // raised with a null info item.
            conditionalRaiseFlag(
               CHECK_MULTI_TENANT_CFG, !card_acceptors_not_mapped.isEmpty(), null,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               "The following card acceptors are not mapped to a participant: " + card_acceptors_not_mapped.toString() +
               ". In a multi-tenant deployment all card acceptors must be mapped to a participant.",
               "",
               new Object[] { "CardAcceptorsNotMapped" });
            
            conditionalRaiseFlag(
               CHECK_MULTI_TENANT_CFG, !ca_dcc_not_mapped_str.isEmpty(), null,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               "DCC configuration found for specific card acceptors, or specific terminals " + 
               "for a card acceptor that are not mapped to a participant. Invalid configuration options were found " +
               "for the following: " + ca_dcc_not_mapped_str + "In a multi-tenant deployment all DCC configuration for " +
               "specific card acceptors, or specific terminals for a card acceptor must be mapped to a participant. The Portal Realtime Plug-in can be " +
               "used to update the configuration.",
               "",
               new Object[] { "CardAcceptorDccNotMapped" });
         }
         
         // Only Section children are checked; any Property directly under Interfaces is skipped.
         ListIterator<AInfoItem> interface_iterator = interface_section.childItemIterator();

         while(interface_iterator.hasNext())
         {
            AInfoItem interface_item = interface_iterator.next();
            
            if(interface_item instanceof Section)
            {
               // Verify only for multi-tenant environments.
               if(SystemProperties.isMultiTenantEnvironment())
               {
                  // The participant property may be absent, in which case both mapping checks
                  // below are false and raise nothing.
                  Property participant_prop = (Property)interface_item.lookUpItem(interface_item.getName() + "\\" +
                     "Participant");
                  
                  // "<Unable to determine>" is the collected value for an interchange whose source
                  // and sink nodes map to different participants.
                  conditionalRaiseFlag(
                     CHECK_MULTI_TENANT_CFG, 
                     participant_prop != null && participant_prop.getValue().equals("<Unable to determine>"), 
                     participant_prop,
                     ESeverity.ERROR,
                     FLAG_TYPE_CONFIG,
                     "The interchange '" + interface_item.getName() + "' has a source node and sink node configured which do not map to the same participant.",
                     "The source node and sink node associated with the interchange must have the same participant ID configured in the " + 
                     "'participants_source_node' and 'participants_sink_node' database tables.",
                     new Object[] { interface_item.getName(), "SourceSinkMismatchedParticipant" });
                  
                  // "<None>" is the collected value when no participant is configured for the
                  // interchange.
                  conditionalRaiseFlag(
                     CHECK_MULTI_TENANT_CFG, 
                     participant_prop != null && participant_prop.getValue().equals("<None>"), 
                     participant_prop,
                     ESeverity.ERROR,
                     FLAG_TYPE_CONFIG,
                     "The interchange '" + interface_item.getName() + "' does not have a participant configured.",
                     "In a multi-tenant deployment all interchanges must have a participant configured.",
                     new Object[] { interface_item.getName(), "InterchangeMissingParticipant" });
               }

               // An interface without an "Active/active" child skips the server-name check.
               Section active_active_section = (Section)interface_item.lookUpItem(interface_item.getName() + "\\" +
               "Active/active");

               if (active_active_section != null){
                  // if the node has active/active configured the interface must have a value for server name
                  {
                     // The path is relative to the active/active section itself, whose name is
                     // "Active/active"; a missing Server Name raises a warning on that section.
                     Property servername_property = (Property)active_active_section.lookUpItem("Active/active\\Server Name");

                     conditionalRaiseFlag(
                        CHECK_ACTIVE_ACTIVE_CFG_MISSING,
                        servername_property == null, active_active_section,
                        ESeverity.WARNING,
                        FLAG_TYPE_CONFIG,
                        "The interface '" + interface_item.getName()  + "' does not have active/active configuration although the node is configured for active/active",
                        "",
                        new Object[] { interface_item.getName()  }); 
                  }
               }
               
               // Collects SAP Information sections from the interface itself and from each of its
               // direct children, so SAPs nested one level down are checked too.
               List<AInfoItem> rt_sap_sections = new ArrayList<AInfoItem>();
               AInfoItem sap_info = interface_item.lookUpItem(interface_item.getName() + "\\" + 
                  "SAP Information");

               if(sap_info != null)
                  rt_sap_sections.add(sap_info);
               
               // Iterates the children of the item found under the interface's own name.
               ListIterator<AInfoItem> interface_child_iter = interface_item.lookUpItem(interface_item.getName()).childItemIterator();

               while(interface_child_iter.hasNext())
               {
                  AInfoItem interface_child = interface_child_iter.next();
                  sap_info = interface_child.lookUpItem(interface_child.getName() + "\\" + 
                     "SAP Information");
                  
                  if(sap_info != null)
                     rt_sap_sections.add(sap_info);
               }
        
               for(AInfoItem rt_sap_section : rt_sap_sections)
               {
                  ListIterator<AInfoItem> sap_iterator = rt_sap_section.childItemIterator();

                  while(sap_iterator.hasNext())
                  {
                     AInfoItem sap_info_item = sap_iterator.next();
                     
                     if(sap_info_item instanceof Section)
                     {
                        Section sap_section = (Section)sap_info_item;
                        // Type comes from the interface and Protocol from the SAP, and both must
                        // be present, since getValue is called without null checks.
                        String app_type     = ((Property)interface_item.lookUpItem(interface_item.getName() + "\\" +
                           "Type")).getValue();
                        String protocol     = ((Property)sap_section.lookUpItem(sap_section.getName() + "\\" +
                           "Protocol")).getValue();
                        Property setup_data = (Property)sap_section.lookUpItem(sap_section.getName() + "\\" +
                           "Setup Data");

                        // For terminal applications, a SAP whose protocol contains "TCP" must have
                        // setup data starting with "1,"; any other setup data raises the error.
                        conditionalRaiseFlag(
                           CHECK_SERVER_SAP_ASYNC,
                           app_type.equals(RealtimeSectionCollector.ETaskType.TERMINAL_APPLICATION.toString()) &&
                           protocol.contains("TCP") && !setup_data.getValue().startsWith("1,"), setup_data,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           "The server SAP '" + sap_section.getName() + "' for the interface '" + interface_item.getName() +
                           "' is not configured to use asynchronous TCP",
                           "Asynchronous TCP is recommended for terminal driving application server SAPs due to the ineffeciency of a threaded connection model when handling a large number of connections.",
                           new Object[] { interface_item.getName(), sap_section.getName() });

                        // For terminal applications using a Generic protocol, setup data starting
                        // with "PosConnectTcpSapFactory," must contain "-async-tcp"; generic
                        // setups with any other factory are not checked.
                        conditionalRaiseFlag(
                           CHECK_SERVER_SAP_ASYNC,
                           app_type.equals(RealtimeSectionCollector.ETaskType.TERMINAL_APPLICATION.toString()) &&
                           protocol.contains("Generic") && (setup_data.getValue().startsWith("PosConnectTcpSapFactory,") &&
                           !setup_data.getValue().contains("-async-tcp")), setup_data,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           "The server SAP '" + sap_section.getName() + "' for the interface '" + interface_item.getName() +
                           "' is not configured to use asynchronous TCP",
                           "Asynchronous TCP is recommended for terminal driving application server SAPs due to the ineffeciency of a threaded connection model when handling a large number of connections.",
                           new Object[] { interface_item.getName(), sap_section.getName() });
                     }
                  }
               }
            }
         }

         // The support statistics section is also reused later for the failure-event and
         // high-threshold sections.
         Section section_support = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Statistics" + "\\" +
            "Support Framework");
         Property property_events = (Property)section_support.lookUpItem(section_support.getName() + "\\" +
            "Logged Support Events");
         // Long.parseLong needs a plain integer string; anything else throws NumberFormatException
         // out of mine.
         long events = Long.parseLong(property_events.getValue());
         long events_low = getConfig().getLongOption(VALUE_SUPPORT_EVENT_COUNT_LOW);
         long events_high = getConfig().getLongOption(VALUE_SUPPORT_EVENT_COUNT_HIGH);
         // The inner call raises the error and returns whether it did; the outer raises the
         // warning only when no error was raised and the count is above low. With the defaults,
         // 1,200,000 events gives only the error and 700,000 only the warning; both use the same
         // switch, so turning it off silences both.
         conditionalRaiseFlag(
            CHECK_SUPPORT_EVENT_COUNT,
            !conditionalRaiseFlag(
               CHECK_SUPPORT_EVENT_COUNT, events > events_high, property_events,
               ESeverity.ERROR,
               FLAG_TYPE_MAINT,
               String.format("[" + VALUE_SUPPORT_EVENT_COUNT_HIGH + "] " +
                  "The support event log table contains %,d events", events),
               null) &&
            events > events_low, property_events,
            ESeverity.WARNING,
            FLAG_TYPE_MAINT,
            String.format("[" + VALUE_SUPPORT_EVENT_COUNT_LOW + "] " +
               "The support event log table contains %,d events", events),
            null);

         Property support_event_retention_period= (Property)section_support.lookUpItem(section_support.getName() + "\\" +
            "Support Event Retention Period");
         long event_retention_period= Long.parseLong(support_event_retention_period.getValue());
         long event_retention_low= getConfig().getLongOption(VALUE_SUPPORT_EVENT_RETENTION_LOW);
         long event_retention_high= getConfig().getLongOption(VALUE_SUPPORT_EVENT_RETENTION_HIGH);

         // Shared description for both retention flags below.
         String event_retention_descr = "A high retention period can cause the event log table to grow to a";
         event_retention_descr += " very large number of events, in turn reducing database application performance.";
         event_retention_descr += "  Note that the actual retention period is taken as the highest retention";
         event_retention_descr += " period among configured interfaces.";

         // Same nested error-then-warning pattern for the retention period: with defaults 8 and
         // 14, a period of 10 gives the warning, 15 the error and 8 nothing, since both
         // comparisons are strict.
         conditionalRaiseFlag(
			 CHECK_SUPPORT_EVENT_RETENTION,
           !conditionalRaiseFlag(
				 	CHECK_SUPPORT_EVENT_RETENTION,
					event_retention_period> event_retention_high, support_event_retention_period,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
				   "[" + VALUE_SUPPORT_EVENT_RETENTION_HIGH + "]" + " The support event retention period is greater than " +
				   event_retention_high + " reconciliation periods",
               event_retention_descr) &&
            event_retention_period> event_retention_low, support_event_retention_period,
            ESeverity.WARNING,
            FLAG_TYPE_CONFIG,
			   "[" + VALUE_SUPPORT_EVENT_RETENTION_LOW + "]" + " The support event retention period is greater than " +
			   event_retention_low + " reconciliation periods",
            event_retention_descr);

         Section section_trans = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Statistics" + "\\" +
            "Transaction volume history");
         Property trans_table_count = (Property)section_trans.lookUpItem(section_trans.getName() + "\\" +
            "Active Transaction Tables");
         // Must parse as a long; a non-numeric value stops mine.
         long trans_tables = Long.parseLong(trans_table_count.getValue());
         long trans_tables_low = getConfig().getLongOption(VALUE_TRANS_TABLE_COUNT_LOW);
         long trans_tables_high = getConfig().getLongOption(VALUE_TRANS_TABLE_COUNT_HIGH);
         // Nested pattern again: with defaults 15 and 20, 18 active tables give the warning and 21
         // the error.
         conditionalRaiseFlag(
            CHECK_TRANS_TABLE_COUNT,
            !conditionalRaiseFlag(
               CHECK_TRANS_TABLE_COUNT, trans_tables > trans_tables_high, trans_table_count,
               ESeverity.ERROR,
               FLAG_TYPE_MAINT,
                  "[" + VALUE_TRANS_TABLE_COUNT_HIGH + "] " +
                  "The number of active transaction tables is greater than " + trans_tables_high,
               null) &&
            trans_tables > trans_tables_low, trans_table_count,
            ESeverity.WARNING,
            FLAG_TYPE_MAINT,
            "[" + VALUE_TRANS_TABLE_COUNT_LOW + "] " +
            "The number of active transaction tables is greater than " + trans_tables_low,
            null);

         Property trans_table_rp = (Property)section_trans.lookUpItem(section_trans.getName() + "\\" +
           "Transaction Table Retention Period");
         long trans_retention_period= Long.parseLong(trans_table_rp.getValue());
         long trans_retention_low= getConfig().getLongOption(VALUE_TRANS_RETENTION_LOW);
         long trans_retention_high = getConfig().getLongOption(VALUE_TRANS_RETENTION_HIGH);

         String trans_retention_descr = "A high retention period can cause transaction tables to grow to very large";
         trans_retention_descr += " numbers of transactions, in turn reducing database application performance.";
         trans_retention_descr += "  Note that the actual retention period is taken as the highest retention";
         trans_retention_descr += " period among configured node interfaces.";

         // Same nested pattern for the transaction retention period, using the shared description
         // built above.
         conditionalRaiseFlag(
            CHECK_TRANS_RETENTION,
            !conditionalRaiseFlag(
               CHECK_TRANS_RETENTION,
					trans_retention_period > trans_retention_high, trans_table_rp,
                  ESeverity.ERROR,
                  FLAG_TYPE_CONFIG,
						"[" + VALUE_TRANS_RETENTION_HIGH + "]" + " The transaction retention period is greater than " +
					 trans_retention_high + " reconciliation periods",
                  trans_retention_descr) &&
            trans_retention_period> trans_retention_low, trans_table_rp,
            ESeverity.WARNING,
            FLAG_TYPE_CONFIG,
				   "[" + VALUE_TRANS_RETENTION_LOW + "]" + " The transaction retention period is greater than " +
				   trans_retention_low + " reconciliation periods",
               trans_retention_descr );

         Property saf_transactions = (Property)section_trans.lookUpItem(section_trans.getName() + "\\" +
            "Transactions in Store-and-forward");
         // With defaults 10,000 and 100,000, 50,000 queued transactions give the warning and
         // 150,000 the error.
         long saf_count = Long.parseLong(saf_transactions.getValue());
         long saf_count_low = getConfig().getLongOption(VALUE_TRANS_SAF_COUNT_LOW);
         long saf_count_high = getConfig().getLongOption(VALUE_TRANS_SAF_COUNT_HIGH);
         conditionalRaiseFlag(
            CHECK_TRANS_SAF_COUNT,
            !conditionalRaiseFlag(
               CHECK_TRANS_SAF_COUNT, saf_count > saf_count_high, saf_transactions,
               ESeverity.ERROR,
               FLAG_TYPE_STABILITY,
               "[" + VALUE_TRANS_SAF_COUNT_HIGH + "] " +
               "The number of transactions in store-and-forward queues is greater than " + saf_count_high,
               null) &&
            saf_count > saf_count_low, saf_transactions,
            ESeverity.WARNING,
            FLAG_TYPE_STABILITY,
            "[" + VALUE_TRANS_SAF_COUNT_LOW + "] " +
            "The number of transactions in store-and-forward queues is greater than " + saf_count_low,
            null);

         // Declined advice messages with financial impact (0120, 0220 or 0420) over the past 14 days
         Property declined_financial_advice_transactions = (Property)section_trans.lookUpItem(section_trans.getName() + "\\" +
            "Declined Advice Messages With Financial Impact (0120, 0220 or 0420)");
         // Any non-zero count raises an error; there is no threshold option for this check.
         long declined_financial_advice_transactions_count = Long.parseLong(declined_financial_advice_transactions.getValue());
         conditionalRaiseFlag(
            CHECK_DECLINED_FINANCIAL_ADVICE_MSG_COUNT,
            (declined_financial_advice_transactions_count > 0),
            declined_financial_advice_transactions,
            ESeverity.ERROR,
            FLAG_TYPE_STABILITY,
            declined_financial_advice_transactions_count + " transactions with financial impact (0120, 0220 or 0420) were declined in the last 14 days.",
            null);

         // Each child of Properties is a Section named after its source, such as "System
         // Properties", "Database Properties" or a file name, holding Property children.
         Section properties_section = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Properties");
         ListIterator<AInfoItem> ps_iterator = properties_section.childItemIterator();

         while(ps_iterator.hasNext())
         {
            Section props_section = (Section)ps_iterator.next();
            ListIterator<AInfoItem> p_iterator = props_section.childItemIterator();
            // The section name is passed as the option-name suffix, giving type prefixes such as
            // "[ChkRtfwTracingAtStartup(System Properties)] ".
            String option_suffix = props_section.getName();
            
            while(p_iterator.hasNext())
            {
               Property property = (Property)p_iterator.next();
              
               boolean is_local_trace_property = false;
               boolean is_remote_trace_property = false;
               
               // Exact name matches against each list; the |= keeps a true result from an earlier
               // name.
               for(String local_trace_var : HARD_VALUE_LOCAL_TRACING_VARS)
                  is_local_trace_property |= property.getName().equals(local_trace_var);
               for(String remote_trace_var : HARD_VALUE_REMOTE_TRACING_VARS)
                  is_remote_trace_property |= property.getName().equals(remote_trace_var);
                  
               if(is_local_trace_property)
               {
                  String error = null;

                  // System properties count when the value is "true"; database properties must
                  // match the "true (enabled) (name)" form; every other section is treated as a
                  // properties file and counts on "true".
                  if(props_section.getName().equals("System Properties"))
                  {
                     if(property.getValue().equalsIgnoreCase("true"))
                        error = "Local tracing at startup is enabled in the system properties.";
                  }
                  
                  else if(props_section.getName().equals("Database Properties"))
                  {
                     Pattern pattern = Pattern.compile("^true \\(enabled\\) \\((.+)\\)$", Pattern.CASE_INSENSITIVE);
                     Matcher matcher = pattern.matcher(property.getValue());
                  
                     if(matcher.matches())
                        error = "Local tracing at startup is enabled in the database for '" + matcher.group(1) + "'";
                  }
               
                  else if(property.getValue().equalsIgnoreCase("true"))
                     error = "Local tracing at startup is enabled in the file '" + props_section.getName() + "'";
                  
                  // When no rule applied, error stays null and the condition is false, so no flag
                  // is raised.
                  conditionalRaiseFlag(
                     CHECK_TRACING_AT_STARTUP, option_suffix, (error != null), property,
                     ESeverity.ERROR,
                     FLAG_TYPE_CONFIG,
                     error,
                     "Local tracing has a major impact on system performance and should only be used for debugging.",
                     new Object[] { props_section.getName() });
               }
               
               if(is_remote_trace_property)
               {
                  String warning = null;

                  if(props_section.getName().equals("System Properties"))
                  {
                     if(property.getValue().equalsIgnoreCase("true"))
                        warning = "Remote tracing at startup is enabled in the system properties.";
                  }

                  else if(props_section.getName().equals("Database Properties"))
                  {
                     Matcher matcher = pattern_enabled.matcher(property.getValue());

                     if(matcher.matches())
                        warning = "Remote tracing at startup is enabled in the database for '" + matcher.group(1) + "'";
                  }

                  else if(property.getValue().equalsIgnoreCase("true"))
                     warning = "Remote tracing at startup is enabled in the file '" + props_section.getName() + "'";

                  // Remote tracing is reported as a warning, unlike local tracing, which is an
                  // error.
                  conditionalRaiseFlag(
                     CHECK_TRACING_AT_STARTUP, option_suffix, (warning != null), property,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     warning,
                     "Remote tracing has a minor impact on system performance and should only be used for debugging.",
                     new Object[] { props_section.getName() });
               }

               // Checks the minimum TLS protocol property in any source section.
               if(property.getName().equals(VALUE_SSL_PROTOCOL_VERSION))
               {
                  String property_value = property.getValue();

                  if(props_section.getName().equals("Database Properties"))
                  {
                     // Database property values carry a " (" suffix, as in the enabled pattern
                     // above, so only the text before it is looked up.
                     int index_of_space = property.getValue().indexOf(" (");
                     property_value = property.getValue().substring(0, index_of_space);
                  }

                  if(ETlsProtocol.getFromCode(property_value).equals(ETlsProtocol.UNKNOWN))
                  {
                     // Raised directly, not through conditionalRaiseFlag, so no switch can turn it
                     // off and its type has no option-name prefix.
                     raiseFlag(
                        property, new ProactiveMonitoringFlag(
                           ESeverity.ERROR, FLAG_TYPE_CONFIG,
                           "The configured value '" + property_value + "' is not a valid protocol for the minimum allowed ssl protocol."));
                  }
               }

               //Check if JDBC pooling is disabled in the Database Properties
               if(props_section.getName().equals("Database Properties"))
               {
                  // Holds the subject text, then the full message once the value matches.
                  String error = "";

                  // Only the two pooling properties continue past this chain; the continue below
                  // moves straight to the next property, which is safe because this block is the
                  // last in the loop.
                  if(property.getName().equals(HARD_VALUE_JDBC_POOLING_VARS[0]))
                     error = "JDBC connection pooling ";

                  else if(property.getName().equals(HARD_VALUE_JDBC_POOLING_VARS[1]))
                     error = "JDBC statement pooling ";

                  else
                     continue;

                  // Matches values such as "false (enabled) (name)"; group 1 is the application
                  // whose pooling is off.
                  Pattern pattern_pooling_disabled = Pattern.compile("^false \\(enabled\\) \\((.+)\\)$", Pattern.CASE_INSENSITIVE);
                  Matcher matcher = pattern_pooling_disabled.matcher(property.getValue());

                  if(matcher.matches())
                  {
                     String app_name = matcher.group(1);
                     error = String.format("%s is disabled in the database for '%s'", error, app_name);

                     // Contexts hold the application and the property name, so connection-pooling
                     // and statement-pooling flags for one application stay apart.
                     conditionalRaiseFlag( CHECK_JDBC_POOLING, option_suffix, (error != null) , property,
                     ESeverity.ERROR, FLAG_TYPE_CONFIG, error,
                     "JDBC pooling is disabled which threatens the performance of the system.",
                     new Object[] { app_name, property.getName() });
                  }

               }//end if properties section is database properties

            }//end while property
         }//end while ps_iterator

         //Check for trailing or leading spaces passed to configuration in system properties,
         //db properties and config files
         properties_section = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Properties");
         // A second walk over the same sections, this time only looking at whitespace around
         // property names.
         ps_iterator = properties_section.childItemIterator();

         while(ps_iterator.hasNext())
         {
            Section props_section = (Section)ps_iterator.next();
            ListIterator<AInfoItem> p_iterator = props_section.childItemIterator();
            String option_suffix = props_section.getName();

            while(p_iterator.hasNext())
            {
               Property property = (Property)p_iterator.next();

               //check if any properties contain leading or trailing spaces
               String prop_name = property.getName();
               String error_message = "Property ";
               String error_message_suffix = " has trailing or leading whitespaces.";

               // For example "  foo" has length 5 but trims to length 3, so it is flagged;
               // internal spaces do not count.
               if(prop_name.trim().length() != prop_name.length())
               {
                  boolean flag_whitespaces = true;
                  if(props_section.getName().equals("System Properties"))
                  {
                     error_message = String.format("%s %s configured in the %s %s",
                           error_message,
                           getTrimmedPropName(prop_name),
                           "System Properties",
                           error_message_suffix);
                  }
                  else if(props_section.getName().equals("Database Properties"))
                  {
                     error_message =  String.format("%s %s configured in the %s %s",
                           error_message,
                           getTrimmedPropName(prop_name),
                           "Database Properties",
                           error_message_suffix);
                  }
                  else if(props_section.getName().equals("Database Participant Properties"))
                  {
                     // The name placed after "for" comes from the property's metadata, looked up
                     // with the property's value as the key.
                     error_message =  String.format("%s %s configured in the %s for %s %s",
                           error_message,
                           getTrimmedPropName(prop_name),
                           "Database Participant Properties",
                           getTrimmedPropName((String) property.getMetaData(property.getValue())),
                           error_message_suffix);
                  }
                  else if(props_section.getName().endsWith(".properties"))
                  {
                     error_message =  String.format("%s %s configured in the %s %s",
                           error_message,
                           getTrimmedPropName(prop_name),
                           ".properties file ",
                           error_message_suffix);
                  }
                  else
                  {
                     // Sections of any other kind are not reported, but the call below is still
                     // made with a false condition.
                     flag_whitespaces = false;
                  }

                  conditionalRaiseFlag(
                     CHECK_CFG_SYS_PROP_WHITESPACES, option_suffix, flag_whitespaces, property,
                     ESeverity.ERROR,
                     FLAG_TYPE_CONFIG,
                     error_message,
                     "Trailing or leading white spaces in the configured property.",
                     new Object[] { props_section.getName(),  prop_name.trim() });
               }
            }
         }

         // Each child is a Property named after an application; a non-empty value lists that
         // application's logged failures.
         Section app_failures = (Section)section_support.lookUpItem(section_support.getName() + "\\" +
            "Software Failure Events");
         ListIterator<AInfoItem> sf_iterator = app_failures.childItemIterator();

         while(sf_iterator.hasNext())
         {
            Property failed_app = (Property)sf_iterator.next();

            conditionalRaiseFlag(
               CHECK_SOFTWARE_FAILURE_EVENTS, !failed_app.getValue().equals(""), failed_app,
               ESeverity.ERROR,
               FLAG_TYPE_FAILURE,
               "Software failure(s) logged by '" + failed_app.getName() + "': " + failed_app.getValue(),
               null,
               new Object[] { failed_app.getName() });
         }

         // Same layout as the failure events: one Property per application, non-empty when event
         // 31 was logged.
         Section app_high_threshold = (Section)section_support.lookUpItem(section_support.getName() + "\\" +
            "Event 31's (App Queue High Threshold)");
         ListIterator<AInfoItem> aht_iterator = app_high_threshold.childItemIterator();

         while(aht_iterator.hasNext())
         {
            Property failed_app = (Property)aht_iterator.next();

            conditionalRaiseFlag(
               CHECK_APP_EVENT_QUEUE_EXCEEDED, !failed_app.getValue().equals(""), failed_app,
               ESeverity.ERROR,
               FLAG_TYPE_STABILITY,
               "The application '" + failed_app.getName() + "' exceeded its input queue high threshold (event ID 31), " + failed_app.getValue(),
               "This event indicates an unresponsive or overloaded application for which selective queue filtering was applied, " +
               "possibly resulting in data loss.",
               new Object[] { failed_app.getName() });
         }

         Section section_audit_trail = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Statistics" + "\\" +
            "Audit Trail");
         // The record-count item is optional; without it the audit trail size checks are skipped.
         Property audit_trail_size = (Property)section_audit_trail.lookUpItem(section_audit_trail.getName() + "\\" +
            "Audit Trail Records - Number of Records");

         if(audit_trail_size != null)
         {
            Integer audit_max_id = Integer.parseInt(audit_trail_size.getValue());

            // Hard-coded thresholds with one switch: 2,100,000,000 gives only the error,
            // 150,000,000 only the warning, and 99,999,999 nothing.
            boolean check_audit_table_critical = conditionalRaiseFlag(
               CHECK_AUDIT_TABLE_MAX_ID,
               audit_max_id >= 2000000000, audit_trail_size,
               ESeverity.ERROR,
               FLAG_TYPE_STABILITY,
               "The maximum Audit Trail record ID is currently '" + audit_trail_size.getValue() + "' exceeding the error limit of 2 billion.",
               "The Audit Trail contains too many records and a critical system failure is immanent. Please contact your primary support provider.",
               new Object[] { "RealtimeAuditTrail" });

            conditionalRaiseFlag(
               CHECK_AUDIT_TABLE_MAX_ID,
               !check_audit_table_critical &&
               audit_max_id >= 100000000, audit_trail_size,
               ESeverity.WARNING,
               FLAG_TYPE_STABILITY,
               "The maximum Audit Trail record ID is currently '" + audit_trail_size.getValue() + "' exceeding the warning limit of 100 million.",
               "The Audit Trail contains an unsually large number of records and threatens the stability of the system. Please contact your primary support provider.",
               new Object[] { "RealtimeAuditTrail" });
         }


         // Proactive Monitoring License Inspection
         Section section_license = (Section) realtime_section.lookUpItem(realtime_section.getName() + '\\' +
                 "Realtime Software" + '\\' +
                 "License Details");
         // The License Details section must exist, but its Expiration Date may be missing, which
         // skips the licence checks.
         Property expires_on = (Property) section_license.lookUpItem(section_license.getName() + "\\" +
                "Expiration Date");

         if(expires_on != null)
         {
            try
            {
               // Check for expiry (In n number of days)
               int error = getConfig().getIntOption(VALUE_LICENSE_EXPIRES_ERROR);
               int warn = getConfig().getIntOption(VALUE_LICENSE_EXPIRES_WARN);

               // Month names are parsed in the JVM's default locale, as SimpleDateFormat does
               // without an explicit locale.
               SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
               Date exp_date = sdf.parse(expires_on.getValue());
               Calendar today = Calendar.getInstance();
               // Moves the current time forward by the error lead time; an expiry before that
               // moment raises the error.
               today.add(Calendar.DAY_OF_MONTH, error);

               Date today_plus_error = today.getTime();

               today = Calendar.getInstance();
               today.add(Calendar.DAY_OF_MONTH, warn);

               Date today_plus_warn = today.getTime();

               // With error 30 and warn 60, an expiry 45 days away is after today+30, so there is
               // no error, but before today+60, so the warning is raised; 20 days away gives only
               // the error.
               boolean license_error_raised = conditionalRaiseFlag(
                  CHECK_LICENSE_EXPIRES,
                  today_plus_error.after(exp_date), expires_on,
                  ESeverity.ERROR,
                  FLAG_TYPE_LICENSE,
                  "Your Belvidor license will expire within " + error + " days, on " + sdf.format(exp_date) + ".",
                 "The Belvidor license will expire soon. Please contact your primary support provider");

               conditionalRaiseFlag(
                  CHECK_LICENSE_EXPIRES,
                  !license_error_raised && today_plus_warn.after(exp_date), expires_on,
                  ESeverity.WARNING,
                  FLAG_TYPE_LICENSE,
                  "Your Belvidor license will expire within " + warn + " days, on " + sdf.format(exp_date) + ".",
                  "The Belvidor license will expire soon. Please contact your primary support provider");
            }

            catch (ParseException e)
            {
               // A value the date format cannot parse aborts mine, so the certificate and HSM
               // checks are not run.
               throw new XInfoCollection("There was an error with the Proactive Monitor License Inspection", e);
            }
         }

         // Certificates inspection
         Section section_certs = (Section) realtime_section.lookUpItem(realtime_section.getName() + '\\' + "Certificates");

         // Two levels: each child of Certificates is a group Section whose Section children are
         // certificates; non-Section children of a group are skipped, while the cast here requires
         // every group to be a Section.
         ListIterator<AInfoItem> cert_subsection_iterator = section_certs.childItemIterator();
         while(cert_subsection_iterator.hasNext())
         {
            Section cert_subsection = (Section) cert_subsection_iterator.next();
            ListIterator<AInfoItem> cert_iterator = cert_subsection.childItemIterator();

            while(cert_iterator.hasNext())
            {
               Section cert;
               Object cert_object = cert_iterator.next();
               if (cert_object instanceof Section)
               {
                  cert = (Section) cert_object;
               }
               else
               {
                  continue;
               }

               Property prop_expiry = (Property)cert.lookUpItem(cert.getName() + "\\" + "Expiry Date");

               // A missing expiry or the text "Unknown", in any case, skips the certificate.
               if (prop_expiry != null && !"Unknown".equalsIgnoreCase(prop_expiry.getValue()))
               {
                  try
                  {
                     // Check for expiry (In n number of days)
                     int error = getConfig().getIntOption(VALUE_CERT_EXPIRES_ERROR);
                     int warn= getConfig().getIntOption(VALUE_CERT_EXPIRES_WARN);

                     // The date text must follow the format the collecting strategy uses; a
                     // mismatch throws and aborts mine.
                     Date exp_date = AOSInfoCollectionStrategy.EXPIRY_DATE_FORMAT.parse(prop_expiry.getValue());
                     Calendar today = Calendar.getInstance();
                     today.add(Calendar.DAY_OF_MONTH, error);
                     Date today_plus_error = today.getTime();

                     today = Calendar.getInstance();
                     today.add(Calendar.DAY_OF_MONTH, warn);
                     Date today_plus_warn = today.getTime();

                     // With error 0 and warn 30, a certificate expiring in 10 days gets no error
                     // but does get the warning, and one already past its date gets only the
                     // error.
                     boolean certificate_error_raised = conditionalRaiseFlag(
                        CHECK_CERT_EXPIRES,
                        today_plus_error.after(exp_date), prop_expiry,
                        ESeverity.ERROR,
                        FLAG_TYPE_CERTIFICATE,
                        "The TLS Certificate '" + cert.getName() + "' has expired.",
                        "Please contact your primary support provider or certificate authority to renew.",
                        new Object[] { cert.getName() });

                     conditionalRaiseFlag(
                        CHECK_CERT_EXPIRES,
                        !certificate_error_raised && today_plus_warn.after(exp_date), prop_expiry,
                        ESeverity.WARNING,
                        FLAG_TYPE_CERTIFICATE,
                        "The TLS Certificate '" + cert.getName() + "' will expire within " + warn + " days, on " + AOSInfoCollectionStrategy.EXPIRY_DATE_FORMAT.format(exp_date) + ".",
                        "The TLS Certificate will expire soon. Please contact your primary support provider or certificate authority to renew.",
                        new Object[] { cert.getName() });

                  }
                  catch (ParseException e)
                  {
                     throw new XInfoCollection("There was an error with the Proactive Monitor Certificate Inspection", e);
                  }
               }
            }
         }

         // HSM Services is optional; each child is one service that may hold Properties and HSMs
         // items.
         Section hsm_services = (Section)realtime_section.lookUpItem(realtime_section.getName() + "\\" +
            "Security" + "\\" +
            "HSM Services");

         if(hsm_services != null)
         {
            ListIterator<AInfoItem> hsm_service_iterator = hsm_services.childItemIterator();
            while(hsm_service_iterator.hasNext())
            {
               AInfoItem hsm_service = hsm_service_iterator.next();

               // PayShield Legacy Commands
               AInfoItem hsm_service_properties = hsm_service.lookUpItem(
                  hsm_service.getName() + "\\" +
                  "Properties");

               if (hsm_service_properties != null)
               {
                  // The path is relative to the Properties item itself rather than built from the
                  // service name.
                  Property rg7000_compatibility_mode = (Property)hsm_service_properties.lookUpItem(
                     "Properties\\rg7000_compatibility_mode");

                  if (rg7000_compatibility_mode != null)
                  {
                     // Compared, ignoring case, against the literal "true (Enabled)"; any other
                     // value, such as a value without the suffix, raises nothing.
                     conditionalRaiseFlag(
                        CHECK_PAYSHIELD_LEGACY_COMMANDS,
                        "true (Enabled)".equalsIgnoreCase(
                           rg7000_compatibility_mode.getValue()),
                           rg7000_compatibility_mode,
                        ESeverity.WARNING,
                        FLAG_TYPE_CONFIG,
                        String.format(
                           "The '%s' HSM service is configured in Thales RG7000 compatibility mode.",
                           hsm_service.getName()),
                        (String)null,
                        new Object[] { hsm_service.getName() });
                  }
               }

               // HSM messages in-flight
               AInfoItem hsms = hsm_service.lookUpItem(
                  hsm_service.getName() + "\\" +
                  "HSMs");
               // Each child of HSMs is one HSM with a Max In Flight property, which must be
               // present and numeric.
               if (hsms != null)
               {
                  ListIterator<AInfoItem> hsm_iterator = hsms.childItemIterator();

                  while(hsm_iterator.hasNext())
                  {
                     AInfoItem hsm = hsm_iterator.next();
                     Property max_in_flight_prop = (Property)hsm.lookUpItem(
                        hsm.getName() + "\\" + "Max In Flight");

                     Integer max_in_flight = Integer.valueOf(max_in_flight_prop.getValue());
                     int configured_min_alert = getConfig().getIntOption(VALUE_HSM_MESSAGES_IN_FLIGHT_LOW);
                     int configured_max_alert = getConfig().getIntOption(VALUE_HSM_MESSAGES_IN_FLIGHT_HIGH);

                     // With defaults 10 and 20, a value of 25 raises the error and skips the
                     // warning, 15 raises the warning, and 10 raises nothing since both tests are
                     // strict.
                     if (conditionalRaiseFlag(
                           CHECK_HSM_MESSAGES_IN_FLIGHT,
                           max_in_flight > configured_max_alert, max_in_flight_prop,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           String.format(
                              "The maximum messages in-flight value of %s exceeds the high threshold for '%s' HSM in the '%s' HSM service.",
                              max_in_flight,
                              hsm.getName(),
                              hsm_service.getName()),
                           (String)null,
                           new Object[] { hsm_service.getName(), hsm.getName() }))
                        continue;
                     else
                        conditionalRaiseFlag(
                           CHECK_HSM_MESSAGES_IN_FLIGHT,
                           max_in_flight > configured_min_alert, max_in_flight_prop,
                           ESeverity.WARNING,
                           FLAG_TYPE_CONFIG,
                           String.format(
                              "The maximum messages in-flight value of %s exceeds the low threshold for '%s' HSM in the '%s' HSM service",
                              max_in_flight,
                              hsm.getName(),
                              hsm_service.getName()),
                           (String)null,
                           new Object[] { hsm_service.getName(), hsm.getName() });
                  }
               }
            }
         }
      }

      /**
       * Linear, exact, case-sensitive search of the accepted driver list.
       */
      private boolean isSupportedDbDriver(String driver)
      {
         boolean supported = false;

         for(int i = 0 ; i < HARD_VALUE_DATA_SOURCE_DRIVERS.length ; i++)
         {
            if (driver.equals(HARD_VALUE_DATA_SOURCE_DRIVERS[i]))
            {
               supported = true;
               break;
            }
         }
         return supported;
      }
      
      /**
       * Runs one helper-supplied query and collects its first column. Each of these query methods
       * opens a connection, commits through JdbcManager on success, wraps any SQLException in
       * XInfoCollection, and releases the connection, statement and result set in finally.
       */
      private List<String> getSourceNodesNotMappedToParticipants() throws XInfoCollection
      {
         List<String> source_nodes_not_mapped = new ArrayList<String>();
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SRC_NODES_NO_MAPPED_PARTICIPANT));
            while(rs.next())
            {
               source_nodes_not_mapped.add(rs.getString(1));
            }
            // Commit runs only after every row is read; cleanup in finally then runs on both
            // success and failure.
            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading source nodes not mapped to participants data from database", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return source_nodes_not_mapped;
      }

      /**
       * Same pattern as the source-node query, for sink nodes.
       */
      private List<String> getSinkNodesNotMappedToParticipants() throws XInfoCollection
      {
         List<String> sink_nodes_not_mapped = new ArrayList<String>();
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SNK_NODES_NO_MAPPED_PARTICIPANT));
            while(rs.next())
            {
               sink_nodes_not_mapped.add(rs.getString(1));
            }
            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading sink nodes not mapped to participants data from database", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return sink_nodes_not_mapped;
      }
      
      /**
       * Unlike the other queries, this reads all SAPs and filters in Java, keeping those whose
       * participant column is SQL NULL.
       */
      private List<String> getSAPsNotMappedToParticipants() throws XInfoCollection
      {
         List<String> node_saps_not_mapped = new ArrayList<String>();
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.SAPS));
            while (rs.next())
            {
               // Participant ID is column 11
               String participant_id = rs.getString(11);
               
               if (participant_id == null)
               {
                  // For error reporting, the SAP name is returned
                  String sap_name = rs.getString(2);
                  node_saps_not_mapped.add(sap_name);
               }
            }
            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading node SAPs not mapped to participants data from database", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return node_saps_not_mapped;
      }

      /**
       * Collects the first column of each row as a card acceptor name.
       */
      private List<String> getCardAcceptorsNotMappedToParticipants() throws XInfoCollection
      {
         List<String> card_acceptors_not_mapped = new ArrayList<String>();
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CA_NO_MAPPED_PARTICIPANT));
            while(rs.next())
            {
               String ca_name = rs.getString(1);
               card_acceptors_not_mapped.add(ca_name);
            }
            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading card acceptors not mapped to participants data from database", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return card_acceptors_not_mapped;
      }

      /**
       * Returns the count from the first row; with no row the result stays 0.
       */
      private int getCountOfCADCCConfigNotMappedToParticipants() throws XInfoCollection
      {
         int count = 0;
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CA_DCC_CONFIG_NO_MAPPED_PARTICIPANT));
            
            if(rs.next())
               count = rs.getInt(1);

            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading card acceptor DCC configuration options not mapped to participant", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return count;
      }

      /**
       * Same single-row count pattern, for DCC card type options.
       */
      private int getCountOfCADCCCardTypeNotMappedToParticipants() throws XInfoCollection
      {
         int count = 0;
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CA_DCC_CARD_TYPE_NO_MAPPED_PARTICIPANT));
            
            if(rs.next())
               count = rs.getInt(1);

            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading DCC card type configuration options not mapped to participant", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return count;
      }
      
      /**
       * Same single-row count pattern, for DCC receipt text options.
       */
      private int getCountOfCADCCReceiptNotMappedToParticipants() throws XInfoCollection
      {
         int count = 0;
         
         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;

         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.CA_DCC_RECEIPT_NO_MAPPED_PARTICIPANT));
            
            if(rs.next())
               count = rs.getInt(1);

            JdbcManager.commit(cn, stmt, rs);
         }
         
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading DCC receipt text configuration options not mapped to participant", se);
         }
         
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         
         return count;
      }
      
      /**
       * Wraps the trimmed name in quotes with a space on each side, so "  foo " becomes " 'foo' ".
       */
      private String getTrimmedPropName(String prop_name)
      {
         return " '" + prop_name.trim() + "' ";
      }
   }

   /**
    * Checks SQL Server database settings for each schema in Database Information, with switches
    * and thresholds per data source, plus one server-wide memory check.
    */
   protected class SqlServerMonitor extends ASystemHealthCheckMonitor
   {
      private static final String _PREFIX        = "Db";
      private static final String _CHECK_PREFIX  = "ChkDb";

      private static final String _CHECK_PLATFORM                   = _CHECK_PREFIX + "Platform";
      private static final String _CHECK_COLLATION                  = _CHECK_PREFIX + "Collation";
      private static final String _CHECK_AUTO_UPDATE                = _CHECK_PREFIX + "AutoUpdateStats";
      private static final String _CHECK_AUTO_UPDATE_ASYNC          = _CHECK_PREFIX + "AutoUpdateStatsAsync";
      private static final String _CHECK_AUTO_CREATE                = _CHECK_PREFIX + "AutoCreateStats";
      private static final String _CHECK_RECOVERY_MODEL             = _CHECK_PREFIX + "RecoveryModel";
      private static final String _CHECK_AUTO_SHRINK                = _CHECK_PREFIX + "AutoShrink";
      private static final String _CHECK_PAGE_VERIFY_OPTION         = _CHECK_PREFIX + "PageVerifyOption";

      private static final String _CHECK_DBFILE_GROWTH_MAX          = _CHECK_PREFIX + "FileMaxSize";
      private static final String _CHECK_DBFILE_GROWTH_INVALID      = _CHECK_PREFIX + "FileGrowth";
      private static final String _CHECK_LOGFILE_GROWTH_MAX         = _CHECK_PREFIX + "LogMaxSize";
      private static final String _CHECK_LOGFILE_GROWTH_INVALID     = _CHECK_PREFIX + "LogGrowth";
      private static final String _CHECK_FILES_SAME_DRIVE           = _CHECK_PREFIX + "FilesSameDrive";
      private static final String _CHECK_TEMPDB_FILES_SAME_DRIVE_AS_DB    = _CHECK_PREFIX + "TempDBFilesSameDriveAsDB";
      private static final String _CHECK_TEMPDB_FILES_SAME_DRIVE_AS_LOG   = _CHECK_PREFIX + "TempDBFilesSameDriveAsLog";

      private static final String _CHECK_SQL_MAX_MEMORY_LIMIT       = _CHECK_PREFIX + "MaxMemoryLimit";
      /**
       * Unlike the other switches, this one is registered with a default of false through
       * getCheckOptionNamesWithDefaults.
       */
      protected static final String _CHECK_LARGE_TABLE_FRAGMENTATION = _CHECK_PREFIX + "TableFragmentation";
      
      /**
       * Read in mine; when on, a file set with at least one ideally configured file skips its
       * per-file growth checks.
       */
      private static final String _CHECK_ACCEPT_ONE_IDEAL_FILE      = _CHECK_PREFIX + "AcceptOneIdealFile";

      /**
       * Maps each EDataSource to the suffix used in option names; several data sources may share a
       * suffix, which is why removeDuplicates is applied before building names.
       */
      Hashtable<EDataSource, String> DATA_SOURCE_CHECK_NAMES = DatabaseSectionCollector.initCfgDataSourceNames();

      private final String _VALUE_RECOVERY_MODEL        = _PREFIX + "RecoveryModel";
      private final String _VALUE_DBFILE_GROWTH_MIN     = _PREFIX + "FileGrowth";
      private final String _VALUE_LOGFILE_GROWTH_MIN    = _PREFIX + "LogGrowth";

      /**
       * Accepted collations, matched exactly and case-sensitively against the schema's raw value.
       */
      private final String[] HARD_VALUE_COLLATIONS = {
         "SQL_Latin1_General_CP1_CI_AS",
         "Latin1_General_CI_AS",
      };

      protected SqlServerMonitor() { }

      /**
       * Produces 15 switch names for each distinct data-source suffix plus the server-wide memory
       * switch, so two suffixes give 31 names; order follows the HashSet and is not fixed.
       */
      @Override
      public String[] getCheckOptionNames()
      {
         ArrayList<String> option_names = new ArrayList<String>();
            
         Set<String> ds_check_names = removeDuplicates(DATA_SOURCE_CHECK_NAMES.values());

         for(String data_source_name : ds_check_names)
         {
            option_names.add(_CHECK_PLATFORM + data_source_name);
            option_names.add(_CHECK_COLLATION + data_source_name);
            option_names.add(_CHECK_AUTO_UPDATE + data_source_name);
            option_names.add(_CHECK_AUTO_UPDATE_ASYNC + data_source_name);
            option_names.add(_CHECK_AUTO_CREATE + data_source_name);
            option_names.add(_CHECK_RECOVERY_MODEL + data_source_name);
            option_names.add(_CHECK_AUTO_SHRINK + data_source_name);
            option_names.add(_CHECK_PAGE_VERIFY_OPTION + data_source_name);
            
            option_names.add(_CHECK_DBFILE_GROWTH_MAX + data_source_name);
            option_names.add(_CHECK_DBFILE_GROWTH_INVALID + data_source_name);
            option_names.add(_CHECK_LOGFILE_GROWTH_MAX + data_source_name);
            option_names.add(_CHECK_LOGFILE_GROWTH_INVALID + data_source_name);
            option_names.add(_CHECK_FILES_SAME_DRIVE + data_source_name);
            option_names.add(_CHECK_TEMPDB_FILES_SAME_DRIVE_AS_DB + data_source_name);
            option_names.add(_CHECK_TEMPDB_FILES_SAME_DRIVE_AS_LOG + data_source_name);
         }

         option_names.add(_CHECK_SQL_MAX_MEMORY_LIMIT);

         return option_names.toArray(new String[option_names.size()]);
      }
      
      /**
       * Registers the fragmentation switch for each suffix with default false, so it must be
       * turned on explicitly.
       */
      @Override
      public Map<String, Boolean> getCheckOptionNamesWithDefaults()
      {
         Map<String, Boolean> options = new TreeMap<String, Boolean>();
         Set<String> ds_check_names = removeDuplicates(DATA_SOURCE_CHECK_NAMES.values());
         
         for(String data_source_name : ds_check_names)
            options.put(_CHECK_LARGE_TABLE_FRAGMENTATION + data_source_name, false);

         return options;
      }
      
      @Override
      public String getMonitoredSectionName()
      {
         return "Database Information";
      }
      /**
       * A minimum growth threshold per suffix for data files and log files, each defaulting to
       * 1000; checkDatabaseFiles reads them by prefix plus suffix.
       */
      @Override
      public ArrayList<ConfigOption> getConfigurableOptions()
      {
         ArrayList<ConfigOption> config_options = new ArrayList<ConfigOption>();

         Set<String> ds_check_names = removeDuplicates(DATA_SOURCE_CHECK_NAMES.values());

         for(String data_source_name : ds_check_names)
         {
            config_options.add(new ConfigOption(_VALUE_DBFILE_GROWTH_MIN + data_source_name, EOptionValueType.INT, "1000"));
            config_options.add(new ConfigOption(_VALUE_LOGFILE_GROWTH_MIN + data_source_name, EOptionValueType.INT, "1000"));
         }
         
         return config_options;
      }

      /**
       * Reads the server version once, then for each schema Section checks fragmentation,
       * platform, collation, statistics options, recovery model, page verify, auto shrink, file
       * growth and drive placement, and finally the server memory limit. A schema with an unknown
       * DBMS version skips everything after the fragmentation check.
       */
      @Override
      public void mine(Section db_section) throws XInfoCollection
      {
         // Get the SQL Server version from the 'SQL Server Database Information -> SQLServer Properties' section
         // on the 'Database Information' page
         Section schemas_section = (Section)db_section.lookUpItem(db_section.getName() + "\\" +
            "Schemas");
         // The version property is optional; when present, the text before the first dot must be
         // an integer, so "13.1.2" yields 13.
         Property sql_server_version = (Property)
            db_section.lookUpItem(db_section.getName() + "\\SQL Server Database Information\\SQLServer Properties\\Product Version");         

         Integer sql_server_version_major = null;
         if(sql_server_version != null)
            sql_server_version_major = Integer.parseInt(
               sql_server_version.getValue().split("\\.")[0]);

         if (schemas_section != null)
         {
            ListIterator<AInfoItem> schema_iterator = schemas_section.childItemIterator();

            while(schema_iterator.hasNext())
            {
               Object next_info_item = schema_iterator.next();

               if(!(next_info_item instanceof Section))
                  continue;

               Section schema_section = (Section)next_info_item;
               ListIterator<AInfoItem> table_iterator = schema_section.childItemIterator();
               // Each schema names its data source; lookupDataSource maps it to an EDataSource and
               // the table above gives the suffix used in every option name below.
               String data_source_name = ((Property)schema_section.lookUpItem(schema_section.getName() + "\\" +
                  "Data Source Name")).getValue();
               
               EDataSource data_source = DatabaseSectionCollector.lookupDataSource(data_source_name);
               String data_source_cfg_name = DATA_SOURCE_CHECK_NAMES.get(data_source);
               
               // Check for large tables with high index fragmentation
               while(table_iterator.hasNext())
               {
                  Object info_item = table_iterator.next();

                  if(!(info_item instanceof Section))
                     continue;

                  Section table_section = (Section)info_item;
                  
                  // Only the child named "Large Tables With High Index Fragmentation" is examined;
                  // each of its Property children is a table, flagged when its value is non-empty.
                  if(table_section.getName().equals("Large Tables With High Index Fragmentation"))
                  {
                     ListIterator<AInfoItem> rt_iterator = table_section.childItemIterator();
                     
                     while(rt_iterator.hasNext())
                     {
                        Property table_prop = (Property)rt_iterator.next();
                        
                        conditionalRaiseFlag(
                           _CHECK_LARGE_TABLE_FRAGMENTATION + data_source_cfg_name,
                           getConfig().getBooleanOption(_CHECK_LARGE_TABLE_FRAGMENTATION + data_source_cfg_name) &&
                           !table_prop.getValue().equals(""),
                           table_prop,
                           ESeverity.WARNING,
                           FLAG_TYPE_MAINT,
                           "The table " + table_prop.getName() + " has a large index with fragmentation exceeding 75%.",
                           "A fragmented index increases overhead, reducing overall system performance",
                           new Object[] { data_source_cfg_name, schema_section.getName(), table_prop.getName() });
                     }
                  }
               }
               
               ValueProperty<String> sql_version_vp = (ValueProperty)schema_section.lookUpItem(schema_section.getName() + "\\" +
                  "DBMS Server Version");
               // find returns null for versions it does not know, and the continue then skips the
               // remaining checks for this schema.
               EMSSQLVersion sql_version = EMSSQLVersion.find(sql_version_vp.getRawValue());
               
               if (sql_version == null)
                  continue;
               
               // A warning marks the schema as unmonitored, and no option checks are run for it.
               if (sql_version == EMSSQLVersion.SQL_SERVER_2000)
               {
                  if(!conditionalRaiseFlag(
                     _CHECK_PLATFORM + data_source_cfg_name,
                     sql_version == EMSSQLVersion.SQL_SERVER_2000,
                     sql_version_vp ,
                     ESeverity.WARNING,
                     FLAG_TYPE_VERSION,
                     "Unmonitored database platform (" + sql_version_vp.getRawValue() + ") for " +
                     "'" + data_source_name + "' data source",
                     "The data source '" + data_source_name + "' cannot be monitored for configuration problems as it is currently unsupported for monitoring.",
                     new Object[] { data_source_name }))
                  {
                     conditionalRaiseFlag(
                        _CHECK_PLATFORM + data_source_cfg_name,
                        true, sql_version_vp,
                        ESeverity.ERROR,
                        FLAG_TYPE_VERSION,
                        "Unsupported database platform (" + sql_version_vp.getRawValue() + ") for " +
                        "'" + data_source_name + "' data source",
                        "The data source '" + data_source_name + "' uses " + sql_version_vp.getRawValue() +
                        ", which is not supported in this release of Realtime Framework.",
                        new Object[] { data_source_name });
                  }
               }
               
               else
               {
                  Section options_section = (Section)schema_section.lookUpItem(schema_section.getName() + "\\" +
                  "Options");
                  // Options must exist with a Collation value, since both are used without null
                  // checks.
                  ValueProperty<String> collation = (ValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Collation");

                  boolean valid_collation = false;
                  for (int i=0; i<HARD_VALUE_COLLATIONS.length; i++)
                  {
                     if (collation.getRawValue().equals(HARD_VALUE_COLLATIONS[i]))
                     {
                        valid_collation = true;
                        break;
                     }
                  }

                  conditionalRaiseFlag(
                     _CHECK_COLLATION + data_source_cfg_name, 
                     (!valid_collation), collation,
                     ESeverity.ERROR,
                     FLAG_TYPE_CONFIG,
                     "Invalid collation setting '" + collation.getRawValue() + "' on '" + schema_section.getName() + "' database",
                     null,
                     new Object[] { data_source_cfg_name, schema_section.getName() });
                  
                  ValueProperty<Boolean> auto_update = (ValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Auto Update Statistics");
                  
                  ValueProperty<Boolean> async = (ValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Auto Update Statistics Asynchronously");
                  
                  ValueProperty<Boolean> auto_create = (ValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Auto Create Statistics");
                  
                  // Data sources not named in the cases get no statistics checks, since the switch
                  // has no default branch.
                  switch(data_source)
                  {
                     case REALTIME:
                     case POSTCARD:
                     case TOKENSERVER:
                     {
                        // For these data sources, auto update must be on, asynchronous update must
                        // be on, and auto create must be off; the asynchronous check runs only
                        // when auto update was not flagged.
                        if(!conditionalRaiseFlag(
                           _CHECK_AUTO_UPDATE + data_source_cfg_name,
                           !auto_update.getRawValue(), auto_update,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           String.format("Auto Update Statistics is disabled on the database for the " +
                              "'%s' datasource", data_source_name),
                           null,
                           new Object[] { data_source_cfg_name }))
                        {
                           conditionalRaiseFlag(
                              _CHECK_AUTO_UPDATE_ASYNC + data_source_cfg_name,
                              !async.getRawValue(), async,
                              ESeverity.ERROR,
                              FLAG_TYPE_CONFIG,
                              String.format("Auto Update Statistics Asynchronously is disabled on the database for the " +
                                 "'%s' datasource", data_source_name),
                              null,
                              new Object[] { data_source_cfg_name });
                        }

                        conditionalRaiseFlag(
                           _CHECK_AUTO_CREATE + data_source_cfg_name,
                           auto_create.getRawValue(), auto_create,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           String.format("Auto Create Statistics is enabled on the database for the " +
                              "'%s' datasource", data_source_name),
                           null,
                           new Object[] { data_source_cfg_name });
                        break;
                     }
                     
                     case BELVIDOR_OFFICE:
                     case OFFICE:
                     {
                        // For the Office data sources, auto update must be on and auto create must
                        // be on, while the expected asynchronous setting depends on the server
                        // version.
                        if(!conditionalRaiseFlag(
                           _CHECK_AUTO_UPDATE + data_source_cfg_name,
                           !auto_update.getRawValue(), auto_update,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           "Auto Update Statistics is disabled on the Office database",
                           null,
                           new Object[] { data_source_cfg_name }))
                        {
                           // A missing version takes the else branch, as the comment there says.
                           if( sql_server_version_major != null &&
                               sql_server_version_major >= 13 )
                           {
                              // From SQL Server major version 13 the setting is expected to be enabled
                              conditionalRaiseFlag(
                                 _CHECK_AUTO_UPDATE_ASYNC + data_source_cfg_name,
                                 !async.getRawValue(), async,
                                 ESeverity.ERROR,
                                 FLAG_TYPE_CONFIG,
                                 "Auto Update Statistics Asynchronously is disabled on the Office database",
                                 null,
                                 new Object[] { data_source_cfg_name });
                           }
                           else
                           {
                              // On older or unknown SQL Server versions the setting is expected to be disabled
                              conditionalRaiseFlag(
                                 _CHECK_AUTO_UPDATE_ASYNC + data_source_cfg_name,
                                 async.getRawValue(), async,
                                 ESeverity.ERROR,
                                 FLAG_TYPE_CONFIG,
                                 "Auto Update Statistics Asynchronously is enabled on the Office database",
                                 null,
                                 new Object[] { data_source_cfg_name });
                           }
                        }

                        conditionalRaiseFlag(
                           _CHECK_AUTO_CREATE + data_source_cfg_name,
                           !auto_create.getRawValue(), auto_create,
                           ESeverity.ERROR,
                           FLAG_TYPE_CONFIG,
                           "Auto Create Statistics is disabled on the Office database",
                           null,
                           new Object[] { data_source_cfg_name });
                        break;
                     }
                  }

                  // Looks for a recovery model option for this suffix, then a general one, then
                  // falls back to the literal 3; the display name comes from
                  // getRecoveryModelMapping.
                  String expected_recovery_model = getConfig().getOption(_VALUE_RECOVERY_MODEL + data_source_cfg_name);
                  
                  if(expected_recovery_model == null)
                  {
                     expected_recovery_model = getConfig().getOption(_VALUE_RECOVERY_MODEL);
                     
                     if(expected_recovery_model == null)
                        expected_recovery_model = String.valueOf(3);
                  }

                  // The option text must parse as an integer, or valueOf throws
                  // NumberFormatException.
                  String expected_recovery_model_str = SQLServerInfoCollectionStrategy.getRecoveryModelMapping(Integer.valueOf(
                     expected_recovery_model)).getValue();

                  MappedValueProperty<Integer> recovery_model = (MappedValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Recovery Model");
                  // Integer equality against the raw mapped value; any other model raises a
                  // warning.
                  conditionalRaiseFlag(
                     _CHECK_RECOVERY_MODEL + data_source_cfg_name,
                     !recovery_model.getRawValue().equals(Integer.valueOf(expected_recovery_model)),
                     recovery_model,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     "Recovery model is not '" + expected_recovery_model_str + "' on the '" +
                     schema_section.getName() + "' database",
                     null,
                     new Object[] { data_source_cfg_name, schema_section.getName() });

                  MappedValueProperty<Integer> page_verify_option = (MappedValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Page Verify");

                  // Any raw value other than 2 raises a warning.
                  conditionalRaiseFlag(
                     _CHECK_PAGE_VERIFY_OPTION + data_source_cfg_name,
                     !page_verify_option.getRawValue().equals(Integer.valueOf(2)),
                     page_verify_option,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     "Page verify is not 'Checksum' on the '" + schema_section.getName() + "' database",
                     null,
                     new Object[] { data_source_cfg_name, schema_section.getName() });

                  ValueProperty<Boolean> auto_shrink = (ValueProperty)options_section.lookUpItem(options_section.getName() + "\\" +
                     "Auto Shrink");

                  // An enabled auto shrink is reported as an error.
                  conditionalRaiseFlag(
                     _CHECK_AUTO_SHRINK + data_source_cfg_name, 
                     auto_shrink.getRawValue(), auto_shrink,
                     ESeverity.ERROR,
                     FLAG_TYPE_CONFIG,
                     "Auto Shrink is enabled on the '" + schema_section.getName() + "' database",
                     null,
                     new Object[] { data_source_cfg_name, schema_section.getName() });

                  // All four file sections must exist, since they are used without null checks.
                  Section dbfiles = (Section)schema_section.lookUpItem(schema_section.getName() + "\\" +
                     "Database Files");
                  Section logfiles = (Section)schema_section.lookUpItem(schema_section.getName() + "\\" +
                     "Log Files");
                  Section tempdb_dbfiles = (Section)schema_section.lookUpItem(schema_section.getName() + "\\" +
                     "tempdb Database Files");
                  Section tempdb_logfiles = (Section)schema_section.lookUpItem(schema_section.getName() + "\\" +
                     "tempdb Log Files");

                  // Drive letters are gathered per set so the overlap checks below can compare
                  // them.
                  Set<Character> dbfile_drives = new HashSet<Character>();
                  Set<Character> logfile_drives = new HashSet<Character>();
                  Set<Character> tempdb_drives = new HashSet<Character>();

                  boolean accept_one_ideal_file = getConfig().getBooleanOption(_CHECK_ACCEPT_ONE_IDEAL_FILE);

                  // Data files may not have a fixed size; log files pass true, so a fixed size is
                  // accepted for them.
                  checkDatabaseFiles(data_source_cfg_name, schema_section, dbfiles, _CHECK_DBFILE_GROWTH_MAX,
                     _CHECK_DBFILE_GROWTH_INVALID, _VALUE_DBFILE_GROWTH_MIN, false, accept_one_ideal_file, dbfile_drives);

                  checkDatabaseFiles(data_source_cfg_name, schema_section, logfiles, _CHECK_LOGFILE_GROWTH_MAX,
                     _CHECK_LOGFILE_GROWTH_INVALID, _VALUE_LOGFILE_GROWTH_MIN, true, accept_one_ideal_file, logfile_drives);

                  // The tempdb files are not growth-checked, only their drive letters are
                  // collected.
                  ListIterator<AInfoItem> tempdb_dbfile_iterator = tempdb_dbfiles.childItemIterator();
                  ListIterator<AInfoItem> tempdb_logfile_iterator = tempdb_logfiles.childItemIterator();

                  // Always get a unique file set for the TempDB files to compare to others
                  while(tempdb_dbfile_iterator.hasNext())
                  {
                     AInfoItem tempdb_dbfile_section = tempdb_dbfile_iterator.next();
                     ValueProperty<String> dbfile_loc = (ValueProperty)tempdb_dbfile_section .lookUpItem(tempdb_dbfile_section.getName() + "\\" +
                        "Full Path");
                     // The drive is the first character of the full path, upper-cased, so
                     // "d:\data\x.mdf" counts as 'D'.
                     tempdb_drives.add(dbfile_loc.getRawValue().toUpperCase().charAt(0));
                  }

                  while(tempdb_logfile_iterator.hasNext())
                  {
                     AInfoItem tempdb_logfile_section = tempdb_logfile_iterator.next();
                     ValueProperty<String> logfile_loc = (ValueProperty)tempdb_logfile_section.lookUpItem(tempdb_logfile_section.getName() + "\\" +
                        "Full Path");
                     tempdb_drives.add(logfile_loc.getRawValue().toUpperCase().charAt(0));
                  }

                  // disjoint returns false when the two sets share a letter, which raises the
                  // warning; the flag is attached to the schema section.
                  conditionalRaiseFlag(
                     _CHECK_FILES_SAME_DRIVE + data_source_cfg_name,
                     !Collections.disjoint(dbfile_drives, logfile_drives), schema_section,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     "Database file(s) and log file(s) are on the same drive for database '" + schema_section.getName() + "'",
                     "When these files are located on the same drive, hard drive read and write times can be impacted "+
                     "significantly, resulting in slow database operations.",
                     new Object[] { data_source_cfg_name, schema_section.getName() });

                  conditionalRaiseFlag(
                     _CHECK_TEMPDB_FILES_SAME_DRIVE_AS_DB + data_source_cfg_name,
                     !Collections.disjoint(dbfile_drives, tempdb_drives), schema_section,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     "Database file(s) for database '" + schema_section.getName() + "' are on the same logical drive as the 'tempdb' database/log file",
                     "When these files are located on the same drive, hard drive read and write times can be impacted "+
                     "significantly, resulting in slow database operations.",
                     new Object[] { data_source_cfg_name, schema_section.getName() });

                  conditionalRaiseFlag(
                     _CHECK_TEMPDB_FILES_SAME_DRIVE_AS_LOG + data_source_cfg_name,
                     !Collections.disjoint(logfile_drives, tempdb_drives), schema_section,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     "Log file(s) for database '" + schema_section.getName() + "' is on the same logical drive as the 'tempdb' database/log file",
                     "When these files are located on the same drive, hard drive read and write times can be impacted "+
                     "significantly, resulting in slow database operations.",
                     new Object[] { data_source_cfg_name, schema_section.getName() });
               }
            }
         }
            
         // This property is optional and read once, outside the schema loop.
         Property sql_max_memory_limit = (Property)db_section.lookUpItem(db_section.getName() + 
            "\\SQL Server Database Information\\SQLServer Settings\\max server memory (MB)");
            
         if(sql_max_memory_limit != null)
         {
            // An int cannot exceed Integer.MAX_VALUE, so this holds only when the value is exactly
            // 2147483647.
            boolean exceeds_max_limit = Integer.valueOf(sql_max_memory_limit.getValue()) >= Integer.MAX_VALUE;
            
            conditionalRaiseFlag(
               _CHECK_SQL_MAX_MEMORY_LIMIT,
               exceeds_max_limit, 
               sql_max_memory_limit,
               ESeverity.WARNING,
               FLAG_TYPE_CONFIG,
               "The SQL Server maximum memory is configured to be unlimited.",
               null);
         }
      }

      /**
       * Two passes over one file set. The first records every file's drive letter into drives and
       * notes whether any file is ideal; the second, skipped when one ideal file is accepted and
       * found, reports each file's first problem only. drives is filled before that early return,
       * so the overlap checks in mine still see every file.
       */
      private void checkDatabaseFiles(String data_source_cfg_name, AInfoItem schema_section, Section files_section,
            String check_growth_max, String check_growth_invalid, String value_growth_min, boolean allow_fixed_size,
            boolean accept_one_ideal_file, Set<Character> drives) throws XInvalidChildItemPath
      {
         boolean have_ideal_file = false;
            
         // The threshold option is the given prefix plus the data-source suffix, as registered in
         // getConfigurableOptions.
         int growth_min = getConfig().getIntOption(value_growth_min + data_source_cfg_name);
         ListIterator<AInfoItem> file_iterator = files_section.childItemIterator();

         // The first pass collects the drives of the files and determines whether at least one file is
         // configured ideally. Unless one ideal file is accepted, the second pass validates that each file:
         // - is set to auto-grow;
         // - is not set to a fixed size (unless fixed sizes are allowed);
         // - does not grow by a percentage of the file size;
         // - grows by at least the configured minimum amount.
         while(file_iterator.hasNext())
         {
            AInfoItem file_section  = file_iterator.next();

            ValueProperty<String> file_loc = (ValueProperty)file_section .lookUpItem(file_section.getName() + "\\" +
               "Full Path");
            drives.add(file_loc.getRawValue().toUpperCase().charAt(0));
            
            ValueProperty<GrowthPolicy> file_growth_policy = (ValueProperty)file_section.lookUpItem(file_section.getName() + "\\" +
               "Growth Policy");

            // A file is ideal when it auto-grows, is not percentage-based, and, unless fixed sizes
            // are allowed, is not fixed and grows by at least growth_min. With a minimum of 1000,
            // a file growing by 1000 is ideal and one growing by 999 is not; for log files the
            // fixed and minimum tests drop out.
            have_ideal_file |= (file_growth_policy.getRawValue().isAutoGrow() &&
               (allow_fixed_size || !file_growth_policy.getRawValue().isFixed()) &&
               !file_growth_policy.getRawValue().isPercentage() &&
               (allow_fixed_size || (file_growth_policy.getRawValue().getGrowth() >= growth_min)));
         }

         if(accept_one_ideal_file && have_ideal_file)
            return;

         // The iterator is fetched again because the first pass consumed it.
         file_iterator = files_section.childItemIterator();

         while(file_iterator.hasNext())
         {
            AInfoItem file_section = file_iterator.next();
            ValueProperty<GrowthPolicy> file_growth_policy = (ValueProperty)file_section.lookUpItem(file_section.getName() + "\\" +
                  "Growth Policy");
            // No auto-growth is an error; the result stops the later checks for this file.
            boolean check_failed = conditionalRaiseFlag(
               check_growth_max + data_source_cfg_name,
               !file_growth_policy.getRawValue().isAutoGrow(), file_growth_policy,
               ESeverity.ERROR,
               FLAG_TYPE_CONFIG,
               String.format("File auto-growth is disabled for the '%s' file on the '%s' database.",
                  file_section.getName(), schema_section.getName()),
               null,
               new Object[] { data_source_cfg_name, schema_section.getName(), file_section.getName() } );

            if(!check_failed)
            {
               // A fixed size is an error only where fixed sizes are not allowed.
               check_failed = conditionalRaiseFlag(
                  check_growth_max + data_source_cfg_name,
                  (!allow_fixed_size && file_growth_policy.getRawValue().isFixed()), file_growth_policy,
                  ESeverity.ERROR,
                  FLAG_TYPE_CONFIG,
                  String.format("File size is fixed for the '%s' file on the '%s' database.",
                     file_section.getName(), schema_section.getName()),
                  null,
                  new Object[] { data_source_cfg_name, schema_section.getName(), file_section.getName() });

               if(!check_failed)
               {
                  // Percentage growth, or growth below the minimum, is only a warning and is
                  // reached only after both errors were not raised.
                  conditionalRaiseFlag(
                     check_growth_invalid + data_source_cfg_name,
                     (file_growth_policy.getRawValue().isPercentage() ||
                        (file_growth_policy.getRawValue().getGrowth() < growth_min)), file_growth_policy,
                     ESeverity.WARNING,
                     FLAG_TYPE_CONFIG,
                     "File growth policy is not configured correctly for the '" +
                     file_section.getName() + "' file on the '" + schema_section.getName() + "' database.", null,
                     new Object[] { data_source_cfg_name, schema_section.getName(), file_section.getName() });
               }
            }
         }
      }
      
      /**
       * Copies into a HashSet, dropping repeated suffixes; iteration order is not defined.
       */
      private Set<String> removeDuplicates(Collection<String> items)
      {
         Set<String> non_duplicates = new HashSet<String>(items);

         return non_duplicates;
      }
   }
   
   /**
    * Checks Windows settings in Operating System Information: TCP/IP registry values, server ports
    * in the ephemeral range, memory, process memory, disk space, drive layout, indexing service
    * and regional date and time formats.
    */
   private class WindowsMonitor extends ASystemHealthCheckMonitor
   {
      private static final String _PREFIX             = "Os";
      private static final String _CHECK_PREFIX       = "ChkOs";

      /**
       * One switch per TCP/IP registry value; each pairs with a VALUE_ option of the same suffix
       * holding the expected number.
       */
      private static final String CHECK_TIMED_WAIT_DELAY          = _CHECK_PREFIX + "TcpTimedWaitDelay";
      private static final String CHECK_MAX_USER_PORT             = _CHECK_PREFIX + "TcpMaxUserPort";
      private static final String CHECK_MAX_DATA_RETRANS          = _CHECK_PREFIX + "TcpMaxDataRetrans";
      private static final String CHECK_MAX_HASH_TABLE_SIZE       = _CHECK_PREFIX + "TcpMaxHashTableSize";
      private static final String CHECK_MAX_FREE_TCBS             = _CHECK_PREFIX + "TcpMaxFreeTcbs";
      private static final String CHECK_MAX_TCP_CONNECTIONS       = _CHECK_PREFIX + "TcpMaxConnections";
      private static final String CHECK_TCP_ACK_FREQ              = _CHECK_PREFIX + "TcpAckFreq";
      private static final String CHECK_KEEP_ALIVE_TIME           = _CHECK_PREFIX + "TcpKeepAliveTime";
      private static final String CHECK_KEEP_ALIVE_INTERVAL       = _CHECK_PREFIX + "TcpKeepAliveInterval";
      private static final String CHECK_ENABLE_DYNAMIC_BACKLOG    = _CHECK_PREFIX + "AfdDynBacklog";
      private static final String CHECK_MIN_DYNAMIC_BACKLOG       = _CHECK_PREFIX + "AfdMinDynBacklog";
      private static final String CHECK_MAX_DYNAMIC_BACKLOG       = _CHECK_PREFIX + "AfdMaxDynBacklog";
      private static final String CHECK_DYNAMIC_BACKLOG_GROWTH    = _CHECK_PREFIX + "AfdDynBacklogGrowth";

      private static final String CHECK_PAGE_FILE_PATH               = _CHECK_PREFIX + "PageFilePath";
      private static final String CHECK_PHYSICAL_MEMORY_AVAILABLE    = _CHECK_PREFIX + "PhysMemAvail";
      private static final String CHECK_PHYSICAL_MEMORY_FREE         = _CHECK_PREFIX + "PhysMemFree";
      private static final String CHECK_PROCESS_MEMORY               = _CHECK_PREFIX + "ProcessMemory";
      private static final String CHECK_DRIVE_FREE_SPACE             = _CHECK_PREFIX + "DiskSpace";
      private static final String CHECK_NO_LOGICAL_DRIVES            = _CHECK_PREFIX + "NoLogicalDrives";
      private static final String CHECK_LOGICAL_DRIVE_COUNT          = _CHECK_PREFIX + "LogicalDriveCount";
      private static final String CHECK_INDEX_SERVICE                = _CHECK_PREFIX + "IndexService";

      /**
       * These two are combined with each region category, giving one switch per category.
       */
      private static final String _CHECK_DATE_FORMAT      = _CHECK_PREFIX + "DateFormat";
      private static final String _CHECK_TIME_FORMAT      = _CHECK_PREFIX + "TimeFormat";

      private static final String CHECK_DYNAMIC_PORT_RANGE_CFG = _CHECK_PREFIX + "DynamicPortRangeCfg";

      private static final String CHECK_FREE_MEMORY_PERCENTAGE         = _CHECK_PREFIX + "MemFreePercentage";
      private static final String CHECK_MAX_SQL_MEMORY_PERCENTAGE      = _CHECK_PREFIX + "MaxSQLMemoryPercentage";

      /**
       * Expected registry values compared exactly by compareBytes.
       */
      private final String VALUE_TIMED_WAIT_DELAY       = _PREFIX + "TcpTimedWaitDelay";
      private final String VALUE_MAX_USER_PORT          = _PREFIX + "TcpMaxUserPort";
      private final String VALUE_MAX_DATA_RETRANS       = _PREFIX + "TcpMaxDataRetrans";
      private final String VALUE_MAX_HASH_TABLE_SIZE    = _PREFIX + "TcpMaxHashTableSize";
      private final String VALUE_MAX_FREE_TCBS          = _PREFIX + "TcpMaxFreeTcbs";
      private final String VALUE_MAX_TCP_CONNECTIONS    = _PREFIX + "TcpMaxConnections";
      private final String VALUE_TCP_ACK_FREQ           = _PREFIX + "TcpAckFreq";
      private final String VALUE_KEEP_ALIVE_TIME        = _PREFIX + "TcpKeepAliveTime";
      private final String VALUE_KEEP_ALIVE_INTERVAL    = _PREFIX + "TcpKeepAliveInterval";
      private final String VALUE_ENABLE_DYNAMIC_BACKLOG = _PREFIX + "AfdDynBacklog";
      private final String VALUE_MIN_DYNAMIC_BACKLOG    = _PREFIX + "AfdMinDynBacklog";
      private final String VALUE_MAX_DYNAMIC_BACKLOG    = _PREFIX + "AfdMaxDynBacklog";
      private final String VALUE_DYNAMIC_BACKLOG_GROWTH = _PREFIX + "AfdDynBacklogGrowth";

      /**
       * Memory and disk thresholds; the per-process and per-drive variants are found by appending
       * a process name or drive letter to these names.
       */
      private final String VALUE_MAX_PROCESS_MEMORY         = _PREFIX + "MaxProcessMemory";
      private final String VALUE_DRIVE_FREE_SPACE_LIMIT     = _PREFIX + "MinDiskSpace";
      private final String VALUE_DRIVE_FREE_SPACE_RATIO     = _PREFIX + "DiskSpacePercent";
      private final String VALUE_PHYSICAL_MEMORY_RATIO      = _PREFIX + "PhysMemAvail";
      private final String VALUE_FREE_MEMORY_HIGH           = _PREFIX + "PhysMemFreeHigh";
      private final String VALUE_FREE_MEMORY_LOW            = _PREFIX + "PhysMemFreeLow";
      private final String VALUE_FREE_MEMORY_PERCENTAGE     = _PREFIX + "MinimumFreeMemoryPercentage";
      private final String VALUE_MAX_SQL_MEMORY_PERCENTAGE  = _PREFIX + "MaxSQLMemoryPercentage";

      /**
       * Date formats must contain "yyyy"; the long time format must equal "HH:mm:ss" exactly.
       */
      private static final String HARD_VALUE_DATE_FORMAT = "yyyy";
      private static final String HARD_VALUE_TIME_FORMAT = "HH:mm:ss";

      /**
       * Maps the collected section name to the category used in option names and messages.
       */
      Hashtable<String, String> REGION_SETTINGS = initRegionSettings();

      private WindowsMonitor() { }

      /**
       * Called from the field initializer above, so the table is ready before any method uses it.
       */
      Hashtable<String, String> initRegionSettings()
      {
         Hashtable<String, String> regions = new Hashtable<String, String>();
         regions.put("Regional Settings (system)", "System");
         regions.put("Regional Settings (user)", "User");

         return regions;
      }

      @Override
      public String[] getCheckOptionNames()
      {
         ArrayList<String> option_names = new ArrayList<String>();

         option_names.add(CHECK_TIMED_WAIT_DELAY);
         option_names.add(CHECK_MAX_USER_PORT);
         option_names.add(CHECK_MAX_DATA_RETRANS);
         option_names.add(CHECK_MAX_HASH_TABLE_SIZE);
         option_names.add(CHECK_MAX_FREE_TCBS);
         option_names.add(CHECK_MAX_TCP_CONNECTIONS);
         option_names.add(CHECK_TCP_ACK_FREQ);
         option_names.add(CHECK_KEEP_ALIVE_TIME);
         option_names.add(CHECK_KEEP_ALIVE_INTERVAL);
         option_names.add(CHECK_DYNAMIC_PORT_RANGE_CFG);
         option_names.add(CHECK_ENABLE_DYNAMIC_BACKLOG);
         option_names.add(CHECK_MIN_DYNAMIC_BACKLOG);
         option_names.add(CHECK_MAX_DYNAMIC_BACKLOG);
         option_names.add(CHECK_DYNAMIC_BACKLOG_GROWTH);

         option_names.add(CHECK_PAGE_FILE_PATH);
         option_names.add(CHECK_PHYSICAL_MEMORY_AVAILABLE);
         option_names.add(CHECK_PHYSICAL_MEMORY_FREE);
         option_names.add(CHECK_FREE_MEMORY_PERCENTAGE);
         option_names.add(CHECK_MAX_SQL_MEMORY_PERCENTAGE);
         option_names.add(CHECK_PROCESS_MEMORY);
         option_names.add(CHECK_DRIVE_FREE_SPACE);
         option_names.add(CHECK_NO_LOGICAL_DRIVES);
         option_names.add(CHECK_LOGICAL_DRIVE_COUNT);
         option_names.add(CHECK_INDEX_SERVICE);

         // Adds a date and a time switch per category, such as "ChkOsDateFormatSystem".
         for(String region_setting_name : REGION_SETTINGS.values())
         {
            option_names.add(_CHECK_DATE_FORMAT + region_setting_name);
            option_names.add(_CHECK_TIME_FORMAT + region_setting_name);
         }

         return option_names.toArray(new String[option_names.size()]);
      }

      /**
       * Rejects percentages above 100, a high free-memory level not strictly above the low one,
       * and a process memory limit below the threshold another collector uses to list processes.
       */
      @Override
      public void validateConfig() throws XPlugInInit
      {
         if(getConfig().getIntOption(VALUE_PHYSICAL_MEMORY_RATIO) > 100)
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_PHYSICAL_MEMORY_RATIO + "' is not a " +
               "valid percentage.");
         }

         if(getConfig().getLongOption(VALUE_FREE_MEMORY_HIGH) <=
            getConfig().getLongOption(VALUE_FREE_MEMORY_LOW))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_FREE_MEMORY_HIGH + "' must be " +
               "greater than '" + VALUE_FREE_MEMORY_LOW + "'.");
         }

         // The threshold name comes from OsSectionCollector, so both options live in the same
         // configuration.
         String free_memory_threshold_name = OsSectionCollector.CFG_PROCESS_MEMORY_THRESHOLD.getName();

         if(getConfig().getLongOption(VALUE_MAX_PROCESS_MEMORY) <
            getConfig().getLongOption(free_memory_threshold_name))
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_MAX_PROCESS_MEMORY + "' must be " +
               "greater than '" + free_memory_threshold_name + "'.");
         }

         if(getConfig().getIntOption(VALUE_DRIVE_FREE_SPACE_RATIO) > 100)
         {
            throw new XPlugInInit("SystemInfo configuration option '" + VALUE_DRIVE_FREE_SPACE_RATIO + "' is not a " +
               "valid percentage.");
         }
      }

      @Override
      public String getMonitoredSectionName()
      {
         return "Operating System Information";
      }

      @Override
      public ArrayList<ConfigOption> getConfigurableOptions()
      {
         ArrayList<ConfigOption> config_options = new ArrayList<ConfigOption>();

         // Expected values for the TCP/IP and AFD registry settings; compareBytes raises a warning
         // for any difference.
         config_options.add(new ConfigOption(VALUE_TIMED_WAIT_DELAY,         EOptionValueType.NON_NEGATIVE_LONG, "30"));
         config_options.add(new ConfigOption(VALUE_MAX_USER_PORT,            EOptionValueType.NON_NEGATIVE_LONG, "65534"));
         config_options.add(new ConfigOption(VALUE_MAX_DATA_RETRANS,         EOptionValueType.NON_NEGATIVE_LONG, "5"));
         config_options.add(new ConfigOption(VALUE_MAX_HASH_TABLE_SIZE,      EOptionValueType.NON_NEGATIVE_LONG, "32768"));
         config_options.add(new ConfigOption(VALUE_MAX_FREE_TCBS,            EOptionValueType.NON_NEGATIVE_LONG, "32768"));
         config_options.add(new ConfigOption(VALUE_MAX_TCP_CONNECTIONS,      EOptionValueType.NON_NEGATIVE_LONG, "32768"));
         config_options.add(new ConfigOption(VALUE_TCP_ACK_FREQ,             EOptionValueType.NON_NEGATIVE_LONG, "1"));
         config_options.add(new ConfigOption(VALUE_KEEP_ALIVE_TIME,          EOptionValueType.NON_NEGATIVE_LONG, "7200000"));
         config_options.add(new ConfigOption(VALUE_KEEP_ALIVE_INTERVAL,      EOptionValueType.NON_NEGATIVE_LONG, "1000"));
         config_options.add(new ConfigOption(VALUE_ENABLE_DYNAMIC_BACKLOG,   EOptionValueType.NON_NEGATIVE_LONG, "1"));
         config_options.add(new ConfigOption(VALUE_MIN_DYNAMIC_BACKLOG,      EOptionValueType.NON_NEGATIVE_LONG, "32"));
         config_options.add(new ConfigOption(VALUE_MAX_DYNAMIC_BACKLOG,      EOptionValueType.NON_NEGATIVE_LONG, "4096"));
         config_options.add(new ConfigOption(VALUE_DYNAMIC_BACKLOG_GROWTH,   EOptionValueType.NON_NEGATIVE_LONG, "16"));
         config_options.add(new ConfigOption(VALUE_PHYSICAL_MEMORY_RATIO,    EOptionValueType.NON_NEGATIVE_INT,  "75"));
         config_options.add(new ConfigOption(VALUE_FREE_MEMORY_HIGH,         EOptionValueType.NON_NEGATIVE_LONG, "1000"));
         config_options.add(new ConfigOption(VALUE_FREE_MEMORY_LOW,          EOptionValueType.NON_NEGATIVE_LONG, "500"));
         config_options.add(new ConfigOption(VALUE_MAX_PROCESS_MEMORY,       EOptionValueType.NON_NEGATIVE_LONG, "500"));
         config_options.add(new ConfigOption(VALUE_DRIVE_FREE_SPACE_RATIO,   EOptionValueType.NON_NEGATIVE_INT,  "20"));
         config_options.add(new ConfigOption(VALUE_DRIVE_FREE_SPACE_LIMIT,   EOptionValueType.NON_NEGATIVE_LONG, "2048"));
         config_options.add(new ConfigOption(VALUE_FREE_MEMORY_PERCENTAGE,   EOptionValueType.NON_NEGATIVE_INT,  "15"));
         config_options.add(new ConfigOption(VALUE_MAX_SQL_MEMORY_PERCENTAGE, EOptionValueType.NON_NEGATIVE_INT, "75"));

         return config_options;
      }

      /**
       * Reads the bytes as an unsigned little-endian number: {44, 1} gives 44 + 1 × 256 = 300, and
       * a byte of -1 counts as 255.
       */
      private long byteArrayToLong(Byte[] bytes)
         {
            long long_value = 0;

            for(int i = 0 ; i < bytes.length ; i++)
            {
               long l = bytes[i].longValue();

               // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255.
               if(l < 0)
                  l = l + 256;

               // Math.pow returns a double, so each term is computed in floating point and
               // narrowed back to long by the compound assignment.
               long_value += (l * Math.pow(256, i));
            }

         return long_value;
      }

      /**
       * An empty byte array means the registry value is missing and raises an "unconfigured"
       * warning; otherwise the number is compared exactly with the configured value.
       */
      private void compareBytes(ValueProperty<Byte[]> vp, String value_option, String check_option)
         throws XInfoCollection
         {
         if(!conditionalRaiseFlag(
            check_option,
            vp.getRawValue().length == 0, vp,
            ESeverity.WARNING,
            FLAG_TYPE_UNCONF,
            "Missing registry value for TCP/IP setting '" + vp.getName() + "'",
            null,
            new Object[] { value_option, vp.getName() }))
         {
            long val_long = byteArrayToLong(vp.getRawValue());
            long reference = getConfig().getLongOption(value_option);

            conditionalRaiseFlag(
               check_option,
               val_long != reference, vp,
               ESeverity.WARNING,
               FLAG_TYPE_CONFIG,
                  "[" + value_option + "] Invalid registry value (" + val_long +
                  ") for TCP/IP setting '" + vp.getName() + "'",
               null,
               new Object[] { value_option, vp.getName() });
         }
      }

      /**
       * Returns table name → (port → entity) from one query; a repeated port within a table keeps
       * the entity of the last row.
       */
      private Map<String, Map<Integer, String>> getAllRealtimeFrameworkPorts()
         throws XInfoCollection
      {
         Map<String, Map<Integer, String>> rtfw_ports_configured = new HashMap<String, Map<Integer, String>>();

         Connection cn = null;
         Statement stmt = null;
         ResultSet rs = null;
         try
         {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            rs = stmt.executeQuery(db_helper.getQuery(DatabaseCollectionHelper.EQuery.RTFW_CONNECTION_PORTS));
            while(rs.next())
            {
               String table_name = rs.getString(1);
               // getInt returns 0 for an SQL NULL, as JDBC specifies.
               Integer port_number = rs.getInt(2);
               String entity = rs.getString(3);

               Map<Integer, String> ports = rtfw_ports_configured.get(table_name);

               if(ports == null)
               {
                  ports = new HashMap<Integer, String>();
                  rtfw_ports_configured.put(table_name, ports);
               }

               ports.put(port_number, entity);
            }
            JdbcManager.commit(cn, stmt, rs);
         }
         catch(SQLException se)
         {
            throw new XInfoCollection("Error reading port infomation from the database", se);
         }
         finally
         {
            DatabaseCollectionHelper.cleanup(cn, stmt, rs);
         }
         return rtfw_ports_configured;
      }

      /**
       * Everything in this method, including the memory, disk and regional checks, runs only when
       * the OS variant is at least the one tested first.
       */
      @Override
      public void mine(Section os_section) throws XInfoCollection
      {
         Shell.OSVariant os_variant = Shell.getOSVariant();

         if(os_variant.atLeast(Shell.OSVariant.WINDOWS_2003))
         {
            // Maps a TCP/IP subsection name to its properties, each mapped to {value option,
            // switch option}.
            Hashtable<String, Hashtable<String, String[]>> tcp_ip_sections =
               new Hashtable<String, Hashtable<String, String[]>>();

            Hashtable<String, String[]> tcp_properties = new Hashtable<String, String[]>();
            tcp_properties.put("Keep Alive Time",       new String[] { VALUE_KEEP_ALIVE_TIME,         CHECK_KEEP_ALIVE_TIME });
            tcp_properties.put("Keep Alive Interval",   new String[] { VALUE_KEEP_ALIVE_INTERVAL,   CHECK_KEEP_ALIVE_INTERVAL });
            tcp_ip_sections.put("Transmission Control Protocol (TCP)", tcp_properties);

            // The extra TCP values and the AFD subsection are checked only on these two variants.
            if(os_variant == Shell.OSVariant.WINDOWS_2003 || os_variant == Shell.OSVariant.WINDOWS_2008)
            {
               tcp_properties.put("Timed Wait Delay",                  new String[] { VALUE_TIMED_WAIT_DELAY,        CHECK_TIMED_WAIT_DELAY });
               tcp_properties.put("Highest User Defined Port Number",  new String[] { VALUE_MAX_USER_PORT,           CHECK_MAX_USER_PORT });
               tcp_properties.put("Maximum Number of Data Retransmissions", new String[] { VALUE_MAX_DATA_RETRANS,   CHECK_MAX_DATA_RETRANS });
               tcp_properties.put("Maximum Hash Table Size",           new String[] { VALUE_MAX_HASH_TABLE_SIZE,     CHECK_MAX_HASH_TABLE_SIZE });
               tcp_properties.put("Maximum Number of Free TCB's",      new String[] { VALUE_MAX_FREE_TCBS,           CHECK_MAX_FREE_TCBS });
               tcp_properties.put("Maximum Number of Connections",     new String[] { VALUE_MAX_TCP_CONNECTIONS,     CHECK_MAX_TCP_CONNECTIONS });
               tcp_properties.put("Acknowledgement Frequency",         new String[] { VALUE_TCP_ACK_FREQ,            CHECK_TCP_ACK_FREQ });

               Hashtable<String, String[]> afd_properties = new Hashtable<String, String[]>();
               afd_properties.put("Enable Dynamic Backlog",   new String[] { VALUE_ENABLE_DYNAMIC_BACKLOG, CHECK_ENABLE_DYNAMIC_BACKLOG });
               afd_properties.put("Minimum Dynamic Backlog",  new String[] { VALUE_MIN_DYNAMIC_BACKLOG,    CHECK_MIN_DYNAMIC_BACKLOG });
               afd_properties.put("Maximum Dynamic Backlog",  new String[] { VALUE_MAX_DYNAMIC_BACKLOG,    CHECK_MAX_DYNAMIC_BACKLOG });
               afd_properties.put("Dynamic Backlog Growth Size",   new String[] { VALUE_DYNAMIC_BACKLOG_GROWTH, CHECK_DYNAMIC_BACKLOG_GROWTH });
               tcp_ip_sections.put("Ancillary Function Driver (AFD)", afd_properties);
            }

            for(String section_name : tcp_ip_sections.keySet())
            {
               Hashtable<String, String[]> section_properties = tcp_ip_sections.get(section_name);

               for(String property_name : section_properties.keySet())
               {
                  // Absolute paths from the page root; a missing registry value skips its check.
                  ValueProperty<Byte[]> vp_bytes = (ValueProperty)os_section.lookUpItem(
                     "Operating System Information\\TCP/IP Settings\\" +
                     section_name + "\\" + property_name);

                  if(vp_bytes != null)
                  {
                     compareBytes(vp_bytes, section_properties.get(property_name)[0], section_properties.get(property_name)[1]);
                  }
               }
            }
            
            //Ephemeral port checks
            Section dynamic_port_range_section = (Section)os_section.lookUpItem(
               "Operating System Information\\TCP/IP Settings\\Dynamic/Ephemeral Port Range");

            // The database is queried only when the ephemeral range section exists.
            if(dynamic_port_range_section != null)
            {
               Map<String, Map<Integer, String>> bad_realtime_ports_map = new HashMap<String, Map<Integer, String>>();

               Map<String, Map<Integer, String>>  realtime_ports_map = getAllRealtimeFrameworkPorts();

               ValueProperty<Integer> bad_port_start =
                  (ValueProperty)dynamic_port_range_section.lookUpItem(dynamic_port_range_section.getName() + "\\" + 
                     "IPv4 TCP Start Port");

               ValueProperty<Integer> bad_port_stop =
                  (ValueProperty)dynamic_port_range_section.lookUpItem(dynamic_port_range_section.getName() + "\\" + 
                     "IPv4 TCP Stop Port");

               ValueProperty<String> bad_port_found =
                  (ValueProperty)dynamic_port_range_section.lookUpItem(dynamic_port_range_section.getName() + "\\" + 
                     "Found server ports in ephemeral range?");

               for(String table_name : realtime_ports_map.keySet())
               {
                  for(Map.Entry<Integer, String> port_and_entity : realtime_ports_map.get(table_name).entrySet())
                  {
                     Integer port = port_and_entity.getKey();
                     String entity = port_and_entity.getValue();
                     
                     // Both bounds are inclusive: with start 1000 and stop 2000, ports 1000, 1500
                     // and 2000 are in range.
                     if(port >= bad_port_start.getRawValue() && port <= bad_port_stop.getRawValue())
                     {
                        Map<Integer, String> bad_ports_in_table = bad_realtime_ports_map.get(table_name);

                        if(bad_ports_in_table == null)
                        {
                           bad_ports_in_table = new HashMap<Integer, String>();
                           bad_realtime_ports_map.put(table_name, bad_ports_in_table);
                        }

                        bad_ports_in_table.put(port, entity);
                     }
                  }
               }

               // Writes "true" or "false" back into the collected page, so the report shows
               // whether any server port fell in the range.
               bad_port_found.setRawValue(Boolean.toString(bad_realtime_ports_map.size() > 0));

               for(String table_name : bad_realtime_ports_map.keySet())
               {
                  for(Map.Entry<Integer, String> port_and_entity : bad_realtime_ports_map.get(table_name).entrySet())
                  {
                     Integer port = port_and_entity.getKey();
                     String entity = port_and_entity.getValue();

                     // One warning per port, all attached to the found-port item; contexts hold
                     // the table, port and entity, so each port's flag is distinct.
                     conditionalRaiseFlag(
                        CHECK_DYNAMIC_PORT_RANGE_CFG,
                        true, bad_port_found,
                        ESeverity.WARNING,
                        FLAG_TYPE_CONFIG,
                        String.format("The port [%s] for [%s] in the [%s] table is in the ephemeral (dynamic) port range.",
                           port, entity, table_name),
                        "Port numbers in this range should not be used for server SAPs.",
                        new Object[] { "realtime", table_name, port, entity });
                  }
               }
            }
            

         // Still inside the variant test opened above; the page file location must be present.
         ValueProperty<String> page_file_path = (ValueProperty)os_section.lookUpItem(
            "Operating System Information\\Memory Status\\Page File Location");

         // The page file's first letter is compared with the SystemDrive environment variable's
         // first letter, ignoring case.
         String system_drive = System.getenv("SystemDrive");

         conditionalRaiseFlag(
            CHECK_PAGE_FILE_PATH,
            page_file_path.getRawValue().toLowerCase().charAt(0) != system_drive.toLowerCase().charAt(0),
            page_file_path,
            ESeverity.WARNING,
            FLAG_TYPE_CONFIG,
            "Page file (" + page_file_path.getValue() + ") is not located on system drive (" + system_drive + ")",
            null);

         ValueProperty<Long> memory_capacity = (ValueProperty)os_section.lookUpItem(
            "Operating System Information\\Memory Status\\Total Capacity of Memory Modules");

         ValueProperty<Long> memory_available = (ValueProperty)os_section.lookUpItem(
            "Operating System Information\\Memory Status\\Available Physical Memory");

         // Flags when available memory is under the configured share of installed capacity: with
         // 75% and a capacity of 16000, 11000 available is flagged and 12000 is not.
         conditionalRaiseFlag(
            CHECK_PHYSICAL_MEMORY_AVAILABLE,
            (memory_available.getRawValue() <
               (memory_capacity.getRawValue() * (getConfig().getIntOption(VALUE_PHYSICAL_MEMORY_RATIO) / (float)100))),
            memory_available,
            ESeverity.WARNING,
            FLAG_TYPE_HARDWARE,
            "[" + VALUE_PHYSICAL_MEMORY_RATIO + "] Large amount of installed memory not available as physical memory",
            null);

         ValueProperty<Long> memory_free = (ValueProperty)os_section.lookUpItem(
            "Operating System Information\\Memory Status\\Free Physical Memory");

         // Below the low level is an error; otherwise below the high level is a warning. With
         // defaults 500 and 1000, 400 free gives the error and 800 the warning.
         if(!conditionalRaiseFlag(
            CHECK_PHYSICAL_MEMORY_FREE,
            memory_free.getRawValue() < getConfig().getLongOption(VALUE_FREE_MEMORY_LOW),
            memory_free,
            ESeverity.ERROR,
            FLAG_TYPE_STABILITY,
            "[" + VALUE_FREE_MEMORY_LOW + "] Free physical memory is very low.",
            null))
         {
            conditionalRaiseFlag(
               CHECK_PHYSICAL_MEMORY_FREE,
               memory_free.getRawValue() < getConfig().getLongOption(VALUE_FREE_MEMORY_HIGH),
               memory_free,
               ESeverity.WARNING,
               FLAG_TYPE_STABILITY,
               "[" + VALUE_FREE_MEMORY_HIGH + "] Free physical memory is low.",
               null);
         }
         
         Float free_memory_ratio_warn = new Float(getConfig().getIntOption(VALUE_FREE_MEMORY_PERCENTAGE));
         
         // Free as a percentage of available: 1000 free of 8000 is 12.5, below the default 15, so
         // a warning is raised. Float division by 0 gives Infinity or NaN, neither of which
         // compares below the threshold.
         conditionalRaiseFlag(
            CHECK_FREE_MEMORY_PERCENTAGE,
            (memory_free.getRawValue() * 100 / (float)memory_available.getRawValue()) < free_memory_ratio_warn,
            memory_free, 
            ESeverity.WARNING, 
            FLAG_TYPE_STABILITY, 
            "Only " + String.format("%.3f",memory_free.getRawValue() * 100 / (float)memory_available.getRawValue()) + "% free memory available",
            null);

         // Listed only when the collector found significant processes; each child is a
         // ValueProperty named like "java.exe (PID 1234)".
         Section process_section = (Section)os_section.lookUpItem(
            "Operating System Information\\Memory Status\\Significant Process Memory Usage");

         if(process_section != null)
         {
            ListIterator<AInfoItem> process_iterator = process_section.childItemIterator();

            while(process_iterator.hasNext())
            {
               ValueProperty<Long> process_info = (ValueProperty)process_iterator.next();

               // Cuts the name before " (PID": for "java.exe (PID 1234)" indexOf gives 9, so
               // substring(0, 8) is "java.exe".
               String process_name = process_info.getName().substring(0, process_info.getName().indexOf("(PID") - 1);

               // A process-specific option, such as "OsMaxProcessMemoryjava.exe", is tried first;
               // a result of 0 falls back to the general limit.
               long process_memory_threshold = getConfig().getLongOption(
                  VALUE_MAX_PROCESS_MEMORY + process_name);

               if(process_memory_threshold == 0)
                  process_memory_threshold = getConfig().getLongOption(VALUE_MAX_PROCESS_MEMORY);

               // sqlservr.exe is left out here because the next check measures it against a share
               // of available memory instead.
               conditionalRaiseFlag(
                  CHECK_PROCESS_MEMORY,
                  (process_info.getRawValue() > process_memory_threshold && !(process_info.getName().startsWith("sqlservr.exe"))),
                  process_info,
                  ESeverity.WARNING,
                  FLAG_TYPE_STABILITY,
                  "The process " + process_info.getName() + " is using more than " + process_memory_threshold + " MB of memory",
                  "A very large memory footprint could mean that this process has memory leaks or is poorly optimized." +
                  " This represents a potential threat to system stability that may need to be addressed urgently.",
                  new Object[] {process_info.getName()});

               Float sql_memory_percentage_warn = new Float(getConfig().getIntOption(VALUE_MAX_SQL_MEMORY_PERCENTAGE));

               // With 8000 available and the default 75%, a sqlservr.exe using 7000 (87.5%) is
               // flagged, and the message reports the 6000 threshold.
               conditionalRaiseFlag(
                  CHECK_MAX_SQL_MEMORY_PERCENTAGE,
                  (process_info.getName().startsWith("sqlservr.exe") &&
                   process_info.getRawValue() * 100 / (float)memory_available.getRawValue() > sql_memory_percentage_warn),
                  process_info,
                  ESeverity.WARNING,
                  FLAG_TYPE_STABILITY,
                  "The process " + process_info.getName() + " is exceeding its memory threshold of " +
                  String.format("%.0f", sql_memory_percentage_warn / 100 * memory_available.getRawValue()) + "MB (" + sql_memory_percentage_warn + "%), " +
                  "it is currently using " + process_info.getRawValue() + " MB (" + 
                  String.format("%.0f", process_info.getRawValue() * 100 / (float)memory_available.getRawValue()) + "%) " +
                  "of the available memory.",
                  "A very large memory footprint could mean that this process has memory leaks or is poorly optimized." +
                  " This represents a potential threat to system stability that may need to be addressed urgently.",
                  new Object[] {process_info.getName()});
            }
         }

         Section storage_section = (Section)os_section.lookUpItem(
            "Operating System Information\\Fixed Storage");

         // Each child of Fixed Storage is a physical drive Section; its Section children with a
         // Drive Name are its logical drives.
         ListIterator<AInfoItem> drive_iterator = storage_section.childItemIterator();

         while(drive_iterator.hasNext())
         {
            Section drive_section = (Section)drive_iterator.next();
            int logical_drive_count = 0;

            ListIterator<AInfoItem> drive_info_iterator = drive_section.childItemIterator();

            while(drive_info_iterator.hasNext())
            {
               AInfoItem item = drive_info_iterator.next();

               if(item instanceof Section)
               {
                  ValueProperty<String> drive_name = (ValueProperty)item.lookUpItem(item.getName() + "\\" +
                     "Drive Name");

                  if(drive_name != null)
                  {
                     logical_drive_count++;

                     ValueProperty<Long> drive_size = (ValueProperty)item.lookUpItem(item.getName() + "\\" +
                        "Size");
                     ValueProperty<Long> drive_free = (ValueProperty)item.lookUpItem(item.getName() + "\\" +
                        "Free Space");

                     // The per-drive option appends the drive name's first character, such as
                     // "OsMinDiskSpaceC"; a result of 0 falls back to the general limit.
                     long drive_space_limit = getConfig().getLongOption(VALUE_DRIVE_FREE_SPACE_LIMIT +
                        drive_name.getRawValue().substring(0,1));

                     if(drive_space_limit == 0)
                        drive_space_limit = getConfig().getLongOption(VALUE_DRIVE_FREE_SPACE_LIMIT);

                     // Below the absolute limit is an error; only when that is not raised is the
                     // percentage test applied, as a warning.
                     if(!conditionalRaiseFlag(
                        CHECK_DRIVE_FREE_SPACE,
                        drive_free.getRawValue() < drive_space_limit, drive_free,
                        ESeverity.ERROR,
                        FLAG_TYPE_STABILITY,
                        "The logical drive " + drive_name.getRawValue() + " has less than " + drive_space_limit + " MB free",
                        null,
                        new Object[] { drive_name.getRawValue() }))
                     {
                        // The same per-drive lookup with fallback, for the percentage.
                        int drive_space_ratio = getConfig().getIntOption(VALUE_DRIVE_FREE_SPACE_RATIO + drive_name.getRawValue().substring(0,1));

                        if(drive_space_ratio == 0)
                           drive_space_ratio = getConfig().getIntOption(VALUE_DRIVE_FREE_SPACE_RATIO);

                        // With size 100000 and 20%, free space under 20000 raises the warning.
                        conditionalRaiseFlag(
                           CHECK_DRIVE_FREE_SPACE,
                           drive_free.getRawValue() < (drive_size.getRawValue() * (drive_space_ratio / (float)100)), drive_free,
                           ESeverity.WARNING,
                           FLAG_TYPE_STABILITY,
                           "The logical drive " + drive_name.getRawValue() + " has less than " + drive_space_ratio + "% free space",
                           null,
                           new Object[] { drive_name.getRawValue() });
                     }
                  }
               }
            }

            // No logical drives raises a warning; only otherwise is more than one logical drive on
            // the disk reported.
            if(!conditionalRaiseFlag(
               CHECK_NO_LOGICAL_DRIVES,
               (logical_drive_count == 0), drive_section,
               ESeverity.WARNING,
               FLAG_TYPE_HARDWARE,
               "The physical drive " + drive_section.getName() + " contains no logical drives",
               "This issue could imply that the drive is not partitioned correctly or its partitions are not formatted correctly.",
               new Object[] { drive_section.getName() }))
            {
               conditionalRaiseFlag(
                  CHECK_LOGICAL_DRIVE_COUNT,
                  (logical_drive_count > 1), drive_section,
                  ESeverity.WARNING,
                  FLAG_TYPE_HARDWARE,
                  "The physical drive " + drive_section.getName() + " contains more than one logical drive",
                  "This configuration could cause other system health checks related to file locations to pass under the assumption that certain files appear to be on different drives.  " +
                  "However, configuring more than one logical drive on a physical drive could negate the performance advantage of distributing files across the various logical drives.",
                  new Object[] { drive_section.getName() });
            }
         }

         if(os_variant.atLeast(Shell.OSVariant.WINDOWS_2003))
         {
            // A missing item raises nothing; any value other than "stopped", ignoring case and
            // surrounding spaces, raises a warning.
            ValueProperty<String> indexing_service = (ValueProperty)os_section.lookUpItem(
               "Operating System Information\\Miscellaneous\\Indexing Service");

            conditionalRaiseFlag(
               CHECK_INDEX_SERVICE,
               indexing_service != null &&
               !indexing_service.getRawValue().trim().toLowerCase().equals("stopped"), indexing_service,
               ESeverity.WARNING,
               FLAG_TYPE_STABILITY,
               "Windows Indexing Service is not stopped",
               "Windows Indexing Service is known to adversely affect general system performance.");
         }

         // Each region section must exist with Long Date, Short Date and Long Time formats, since
         // they are used without null checks.
         for(String region_setting : REGION_SETTINGS.keySet())
         {
            Section regional_section = (Section)os_section.lookUpItem(
               "Operating System Information\\Miscellaneous\\" +
               region_setting);
            
            String region_category = REGION_SETTINGS.get(region_setting);

            ArrayList<ValueProperty<String>> date_settings = new ArrayList<ValueProperty<String>>();

            ValueProperty<String> long_date = (ValueProperty)regional_section.lookUpItem(regional_section.getName() + "\\" +
               "Long Date Format");
            date_settings.add(long_date);

            ValueProperty<String> short_date = (ValueProperty)regional_section.lookUpItem(regional_section.getName() + "\\" +
               "Short Date Format");
            date_settings.add(short_date);

            for(ValueProperty<String> date_format : date_settings)
            {
               String format_name = "date";

               // Chooses the wording for the message from the property name.
               if("Long Date Format".equals(date_format.getName()))
                  format_name = "long date";

               else if("Short Date Format".equals(date_format.getName()))
                  format_name = "short date";

               // The format only has to contain "yyyy" somewhere.
               conditionalRaiseFlag(
                  _CHECK_DATE_FORMAT + region_category,
                  !date_format.getRawValue().contains(HARD_VALUE_DATE_FORMAT), date_format,
                  ESeverity.WARNING,
                  FLAG_TYPE_CONFIG,
                  region_category + " " + format_name + " format does not use 4-digit year (\"" + HARD_VALUE_DATE_FORMAT + "\")",
                  null);
            }

            ValueProperty<String> time_format = (ValueProperty)regional_section.lookUpItem(regional_section.getName() + "\\" +
               "Long Time Format");
            // Requires an exact match, so "H:mm:ss" or "HH:mm" are flagged.
            conditionalRaiseFlag(
               _CHECK_TIME_FORMAT + region_category,
               !time_format.getRawValue().equals(HARD_VALUE_TIME_FORMAT), time_format,
               ESeverity.WARNING,
               FLAG_TYPE_CONFIG,
               region_category + " long time format does not use 24-hour clock cycle (\"" + HARD_VALUE_TIME_FORMAT + "\")",
               null);
         }
         }
      }
   }

   /**
    * The monitors are built by the field initializer below during construction.
    */
   public SystemHealthCheckProactiveMonitor()
   {
   }

   // These are the available monitors that can be applied to the collected system information set
   private final ASystemHealthCheckMonitor[] MONITORS = {
      new WindowsMonitor(),
      new SqlServerMonitor(),
      new RealtimeMonitor(),
      new ScheduledJobsMonitor(),
      new ApplicationEventLogMonitor()
   };

   /**
    * Base for the monitors: the outer class calls getMonitoredSectionName, getCheckOptionNames,
    * getCheckOptionNamesWithDefaults, getConfigurableOptions, validateConfig and mine, and
    * subclasses raise flags through conditionalRaiseFlag.
    */
   private abstract class ASystemHealthCheckMonitor
   {
      public abstract String getMonitoredSectionName();

      /**
       * Default: no value options; monitors override this to add thresholds.
       */
      public ArrayList<ConfigOption> getConfigurableOptions()
      {
         return new ArrayList<ConfigOption>();
      }

      public void validateConfig() throws XPlugInInit
      {
      }

      public abstract String[] getCheckOptionNames();

      /**
       * Default: no switches with custom defaults; getConfigOptions registers other switches as on
       * by default.
       */
      public Map<String, Boolean> getCheckOptionNamesWithDefaults()
      {
         return new TreeMap<String, Boolean>();
      }

      public abstract void mine(Section section) throws XInfoCollection;

      /**
       * The three shorter overloads fill a null suffix, null contexts, or both, and delegate to
       * the full form.
       */
      protected boolean conditionalRaiseFlag(
         String option_name, boolean condition,
         AInfoItem info_item,
         ESeverity severity, String type, String message, String description)
      {
         return conditionalRaiseFlag(option_name, null, condition, info_item, severity, type, message, description, null);
      }

      protected boolean conditionalRaiseFlag(
         String option_name, boolean condition,
         AInfoItem info_item,
         ESeverity severity, String type, String message, String description,
         Object[] contexts)
      {
         return conditionalRaiseFlag(option_name, null, condition, info_item, severity, type, message, description, contexts);
      }

      protected boolean conditionalRaiseFlag(
         String option_name, String option_name_suffix,
         boolean condition,
         AInfoItem info_item,
         ESeverity severity, String type, String message, String description)
      {
         return conditionalRaiseFlag(option_name, option_name_suffix, condition, info_item, severity, type, message, description, null);
      }

      protected boolean conditionalRaiseFlag(
         String option_name, String option_name_suffix,
         boolean condition,
         AInfoItem info_item,
         ESeverity severity, String type, String message, String description,
         Object[] contexts)
      {
         // Raises only when the condition holds and the switch is on; thanks to short-circuiting,
         // the option is not read when the condition is false.
         boolean flagged = condition && getConfig().getBooleanOption(option_name);

         if(flagged)
         {
            String type_prefix = null;

            // With a suffix the prefix is "[ChkRtfwJDBCPooling(Database Properties)] ", without
            // one "[ChkRtfwJDBCPooling] ".
            if(option_name_suffix != null)
               type_prefix = "[" + option_name + "(" + option_name_suffix + ")] ";

            else
               type_prefix = "[" + option_name + "] ";

            ProactiveMonitoringFlag flag = new ProactiveMonitoringFlag(severity, type_prefix + type, message, description, contexts);

            raiseFlag(info_item, flag);
         }

         // Returns whether a flag was raised, which the nested checks use to skip the
         // lower-severity flag after a higher one.
         return flagged;
      }
   }

   /**
    * Validates the base configuration first, then each monitor in array order; the first failure
    * throws and stops the rest.
    */
   @Override
   protected void validateConfig() throws XPlugInInit
   {
      super.validateConfig();

      for(int i = 0; i < MONITORS.length; i++)
         MONITORS[i].validateConfig();
   }

   /**
    * For each monitor, registers its switches as BOOLEAN options defaulting to "True", then its
    * switches with explicit defaults, then its value options.
    */
   @Override
   protected ArrayList<ConfigOption> getConfigOptions()
   {
      ArrayList<ConfigOption> config_options = new ArrayList<ConfigOption>();

      for(int i = 0; i < MONITORS.length; i ++)
      {
         for(String option_name : MONITORS[i].getCheckOptionNames())
            config_options.add(new ConfigOption(option_name, EOptionValueType.BOOLEAN, "True"));
         
         Map<String, Boolean> names_with_defaults = MONITORS[i].getCheckOptionNamesWithDefaults();
         
         for(String option_name : names_with_defaults.keySet())
            config_options.add(new ConfigOption(option_name, EOptionValueType.BOOLEAN, names_with_defaults.get(option_name).toString()));
            
         config_options.addAll(MONITORS[i].getConfigurableOptions());
      }

      return config_options;
   }

   /**
    * Mines monitors in array order. A missing section is skipped, a non-Section item throws and
    * stops all later monitors, and a section marked with collection errors gets a flag instead of
    * being mined. Afterwards every direct child of the page carrying that marker is flagged with
    * its collector name.
    */
   @Override
   protected void mine(InfoPage system_info) throws XInfoCollection
   {
      for(int i = 0; i < MONITORS.length; i ++)
      {
         AInfoItem item = system_info.lookUpItem(system_info.getInfoItemPath() +
            "\\" + MONITORS[i].getMonitoredSectionName());

         // It is possible that a section was excluded from collection, skip if not present
         if(item != null)
         {
            // Raise a flag if the section information could not be collected and continue
            if(!(item instanceof Section))
            {
               // The index i in the message is the monitor's position in MONITORS.
               throw new XInfoCollection("System Health Check monitor " + i + " (monitoring '" + item.getName() + "') " +
                  "does not refer to a Section.");
            }

            else if(item.getMetaData("x_info_collection") != null)
            {
               // Raised directly, so no switch can turn it off.
               raiseFlag(item, new ProactiveMonitoringFlag(
                  ProactiveMonitoringFlag.ESeverity.ERROR,
                  FLAG_TYPE_MONITOR,
                  "The '" + MONITORS[i].getMonitoredSectionName() + "' section could not be monitored due to collection errors"));
            }

            else
               MONITORS[i].mine((Section)item);
         }
      }

      // Check all page childs to find if any of them failed to be collected, if so, raise an error
      ListIterator<AInfoItem> child_items = system_info.childItemIterator();

      // Scans every direct child, not only monitored sections, so failures in sections no monitor
      // covers are also reported.
      while(child_items.hasNext())
      {
         AInfoItem child_item = child_items.next();

         if(child_item.getMetaData("x_info_collection") != null)
         {
            // The collector's name is stored in the item's metadata alongside the error marker and
            // used as the flag context.
            String unique_name = (String)child_item.getMetaData("x_info_collection_name");
            raiseFlag(
               child_item, new ProactiveMonitoringFlag(
                  ProactiveMonitoringFlag.ESeverity.ERROR,
                  FLAG_TYPE_MONITOR,
                  "The collector '" + unique_name + "' could not be monitored due to collection errors",
                  null,
                  new Object[] { unique_name }));
         }
      }
   }

   /**
    * This name is the heading given to the results section.
    */
   @Override
   public String getSectionName()
   {
      return "Health Check Results";
   }
}
