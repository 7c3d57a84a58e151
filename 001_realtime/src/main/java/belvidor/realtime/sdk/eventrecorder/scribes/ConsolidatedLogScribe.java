/*
 * Sets up a log4j2 configuration in initApplication: an async appender in front of a size-rolling
 * file appender, fed by one logger named after this class. recordEvent then sends each event to
 * that logger at error, warn or info level. The fields set in initApplication (name, file, format,
 * categories) are read by getDefaultCategories and recordEvent, so initApplication has to run
 * first. Each event becomes one text line made of the application name, the event id's low word,
 * the title and the description. The full ids, timestamp and support interface are attached as
 * thread-context values for that one log call.
 */
package belvidor.realtime.sdk.eventrecorder.scribes;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.CloseableThreadContext;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.AppenderComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.AppenderRefComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.api.LayoutComponentBuilder;
import org.apache.logging.log4j.core.config.builder.api.LoggerComponentBuilder;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.categories.Activity;
import belvidor.realtime.sdk.eventrecorder.categories.Authorization;
import belvidor.realtime.sdk.eventrecorder.categories.Operational;
import belvidor.realtime.sdk.eventrecorder.categories.Severity;
import belvidor.realtime.sdk.eventrecorder.categories.Systemic;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Format;

/**
 * A scribe which writes the events of an application to a single rolling log file, either as plain text or in ECS
 * JSON format. It is configured as follows:
 * 
 * <pre>
 * belvidor.realtime.sdk.eventrecorder.scribes.CustomScribe
 * {
 * 	 class      = "ConsolidatedLogScribe"
 * 
 * 	 exclude = "Systemic,Operational,Authorization,Activity,Severity"
 * 	 log_file = "$(belvidor.home)/log/MyApplication.log"
 * 	 json_format = true
 * }
 * </pre>
 * 
 * All parameters are optional. The 'exclude' parameter removes categories from the supported defaults
 * {@code Systemic,Operational,Authorization,Activity,Severity}. If 'log_file' is not specified, the log file is created
 * in '$(belvidor.home)/log' and named after the application.
 */
public class ConsolidatedLogScribe extends AScribe
{
	/**
	 * Prefixes every logged message and names the default log file.
	 */
	private String applicationName;
	private String logFile = null;
	/**
	 * Selects EcsLayout or PatternLayout, and whether an exception is passed to the logger or
	 * appended to the message text.
	 */
	private boolean jsonFormat = false;

	/**
	 * The async appender finds the rolling appender by this name, so the two names must stay
	 * distinct and consistent.
	 */
	private final String asyncAppenderName = "ConsolidatedLogScribe_AsyncAppender";
	private final String rollingAppenderName = "ConsolidatedLogScribe_RollingAppender";

	/**
	 * Stays null until initApplication has run.
	 */
	private Class[] categories;

	// ---------------------------------------------------------------------------
	// The following functions override the functions in AScribe.
	// ---------------------------------------------------------------------------

	@Override
	public void initApplication(String appName, CustomClassParameters ccp) throws Exception
	{
		if (appName == null)
		{
			// A null name also gives a default log file named "<UNKNOWN>.log".
			applicationName = "<UNKNOWN>";
		}
		else
		{
			applicationName = appName;
		}
		List<Class> defaultCategoryList = new ArrayList<Class>();
		// Default categories supported by the Consolidated Log scribe
		defaultCategoryList.add(Activity.class);
		defaultCategoryList.add(Operational.class);
		defaultCategoryList.add(Systemic.class);
		defaultCategoryList.add(Authorization.class);
		defaultCategoryList.add(Severity.class);
		if (ccp != null)
		{
			logFile = ccp.getParameterValue("log_file");

			String exclusionList = ccp.getParameterValue("exclude");
			if (exclusionList != null)
			{
				// Each trimmed name is resolved in the categories package. A real category outside
				// the defaults, such as Warning, resolves but removes nothing. An unknown name, or
				// an empty entry as in ",Activity", has no class and throws XSoftwareFailure.
				for (String className : exclusionList.split(","))
				{
					try
					{
						Class excludedClass = Class.forName(
								"belvidor.realtime.sdk.eventrecorder.categories." + className.trim());
						defaultCategoryList.remove(excludedClass);
					}
					catch (ClassNotFoundException e)
					{
						throw new XSoftwareFailure(
								"Invalid event category specified for exclusion from consolidated logging: "
										+ className,
								e);
					}
				}
			}

			// A missing value, or anything other than a case-insensitive "true", gives plain-text
			// output.
			jsonFormat = Boolean.parseBoolean(ccp.getParameterValue("json_format"));
		}
		
		categories = new Class[defaultCategoryList.size()];
		defaultCategoryList.toArray(categories);
		
		// A null ccp and a missing 'log_file' both fall back to <belvidor home>/log/<application
		// name>.log.
		if (logFile == null)
		{
			// By default create the log file in belvidor_home/log directory
			logFile = Shell.joinPaths(Shell.getBelvidorDirectory(), "log", applicationName + ".log");			
		}

		File logFileContainer = new File(logFile);

		/**
		 * Creates all the directories in the path of the provided logFile filePath.
		 */
		try
		{
			// The directories are created before log4j opens the file. Only a thrown exception is
			// reported; a false return from mkdirs is not checked.
			logFileContainer.getParentFile().mkdirs();
		}
		catch (Exception e)
		{
			throw new XSoftwareFailure("Cannot create the output file '" + logFile
					+ "' for the Consolidated Log scribe.", e);
		}

		// Used to build the rollover pattern. For example, /x/log/App.log rolls over to
		// /x/log/1-App.log, 2-App.log and so on, up to the configured maximum.
		String filePath = logFileContainer.getParent();
		String fileName = logFileContainer.getName();

		// Setup RollingFileAppender and AsyncAppender programatically.
		ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();
		// Silences log4j's own status messages about this configuration.
		builder.setStatusLevel(Level.OFF);
		builder.setConfigurationName("AsyncRollingBuilder");

		// Configure layout
		LayoutComponentBuilder layoutBuilder;
		
		if (jsonFormat == true){
			// The service name comes from App.getName rather than applicationName. The hostname
			// lookup can throw, which aborts initApplication.
			layoutBuilder = builder.newLayout("EcsLayout")
				.addAttribute("serviceName", App.getName())
				.addComponent(builder.newKeyValuePair("hostname", InetAddress.getLocalHost().getHostName()));
		}
		else {
			// Renders as [day-month-year time] level message throwable, followed by a line
			// separator.
			layoutBuilder = builder.newLayout("PatternLayout")
					.addAttribute("pattern", "[%d{dd-MM-yy HH:mm:ss}] %p %m %throwable %n");
		}
		
		// Configure triggering policy
		ComponentBuilder triggeringPolicy = builder.newComponent("Policies")
				.addComponent(builder.newComponent("SizeBasedTriggeringPolicy").addAttribute("size",
						String.valueOf(SystemProperties.getMaxConsolidatedLogFileSize()) + "B"));

		// Configure log rolling strategy
		ComponentBuilder rolloverStrategy = builder.newComponent("DefaultRolloverStrategy")
				.addAttribute("max", SystemProperties.getNumberOfConsolidatedLogFiles());

		// Configure rolling append
		AppenderComponentBuilder rollingFileBuilder = builder
				.newAppender(rollingAppenderName, "RollingFile")
				.addAttribute("fileName", logFile)
				.addAttribute("filePattern", filePath + File.separator + "%i-" + fileName)
				.add(layoutBuilder)
				.addComponent(triggeringPolicy)
				.addComponent(rolloverStrategy);
		
		builder.add(rollingFileBuilder);

		// Configure async appender
		AppenderRefComponentBuilder appenderRefBuilder = builder.newAppenderRef(rollingAppenderName);
		// With blocking false, a full async queue does not make the recording thread wait.
		AppenderComponentBuilder asyncAppenderBuilder = builder.newAppender(asyncAppenderName, "Async")
				.addAttribute("blocking", false).addComponent(appenderRefBuilder);
		builder.add(asyncAppenderBuilder);
		asyncAppenderBuilder.build();

		// The level is ALL so this configuration filters nothing out. Additivity false keeps
		// events from also reaching the root logger. The name matches
		// LogManager.getLogger(getClass()) in recordEvent.
		builder.add(builder.newLogger(getClass().getCanonicalName(), Level.ALL).add(builder.newAppenderRef(asyncAppenderName))
				.addAttribute("additivity", false));
		// The root logger is off, so other loggers write nothing through this configuration.
		builder.add(builder.newRootLogger(Level.OFF));

		Configurator.initialize(builder.build());
	}

	@Override
	protected Class[] getDefaultCategories()
	{
		// Returns the defaults minus any exclusions, or null if initApplication has not run.
		return categories;
	}

	@Override
	public void recordEvent(AEventRecord event) throws Exception
	{
		final AContext context = event.getContext(ExceptionContext.class);
		Throwable exception = null;
		if (context != null)
		{
			exception = ((ExceptionContext) context).getException();
		}

		/**
		 * If the exception context is one of the parameter sources of the event, the exception is already part of the
		 * message text and is not logged separately.
		 */
		Object[] sources = event.getParameterSources();
		// If the exception context is one of the message parameters, the exception is dropped so
		// it is not logged twice.
		if (sources != null)
		{
			for (int i = 0; i < sources.length; i++)
			{
				if (sources[i] == ExceptionContext.class)
				{
					exception = null;
					break;
				}
			}
		}

		// Only the low word of the id appears in the text. The full id goes into the thread
		// context below.
		String eventId = String.valueOf(AEventRecord.getLowWord(event.getEventId()));
		String eventTitle = event.getFormattedTitle();
		String eventDescription = event.getFormattedMessage(Locale.getDefault());

		// Unescape HTML entities in the event text
		String eventMessage = applicationName + " - " + Format.unescapeHTMLEntities(eventId) + ": " + Format.unescapeHTMLEntities(eventTitle) + " | " + Format.unescapeHTMLEntities(eventDescription);

		// In text mode the stack trace becomes part of the message after a line separator. In JSON
		// mode it is passed to the logger instead, so EcsLayout renders it.
		if (!jsonFormat && exception != null)
		{
			eventMessage = eventMessage + Shell.getLineSeparator() + Format.toStackBackTrace(exception);
		}

		// The four values are attached only for this call. Closing the try block removes them from
		// the thread context again.
		try (CloseableThreadContext.Instance ctc = CloseableThreadContext.put("supportInterface", event.getSupportInterface())
				.put("eventTimestamp", String.valueOf(event.getTimeStamp()))
				.put("eventId", String.valueOf(event.getEventId()))
				.put("supportEventId", String.valueOf(event.getSupportEventId())))
		{
			// Error is tested before Warning, so an event in both categories is logged as an
			// error. Every other event is logged at info.
			if (event.belongsTo(belvidor.realtime.sdk.eventrecorder.categories.Error.class))
			{
				if (jsonFormat && exception != null){
					LogManager.getLogger(getClass()).error(eventMessage, exception);
				}
				else {
					LogManager.getLogger(getClass()).error(eventMessage);
				}
			}
			else if (event.belongsTo(Warning.class))
			{
				if (jsonFormat && exception != null){
					LogManager.getLogger(getClass()).warn(eventMessage, exception);
				}
				else {
					LogManager.getLogger(getClass()).warn(eventMessage);
				}
			}
			else
			{
				if (jsonFormat && exception != null){
					LogManager.getLogger(getClass()).info(eventMessage, exception);
				}
				else {
					LogManager.getLogger(getClass()).info(eventMessage);
				}
			}
		}
	}
}
