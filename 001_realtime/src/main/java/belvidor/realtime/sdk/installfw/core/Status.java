package belvidor.realtime.sdk.installfw.core;

/**
 * An entry of the project log.
 */
public class Status
{
	/**
	 * Lower values are more severe. Project.log drops entries whose severity exceeds the log
	 * level.
	 */
	public static final int FATAL = 0;
	public static final int ERROR = 1;
	public static final int WARNING = 2;
	public static final int STATUS = 3;
	public static final int VERBOSE = 4;

	private AComponent component;
	private String message;
	private int severity;
	private Throwable exception;

	/**
	 * @param component the component that logs, or null
	 * @param message the message
	 * @param severity the severity (see the constants)
	 * @param exception the exception to log with the message, or null
	 */
	public Status(AComponent component, String message, int severity, Throwable exception)
	{
		this.component = component;
		this.message = message;
		this.severity = severity;
		this.exception = exception;
	}

	public AComponent getComponent()
	{
		return component;
	}

	public String getMessage()
	{
		return message;
	}

	public int getSeverity()
	{
		return severity;
	}

	public Throwable getException()
	{
		return exception;
	}

	@Override
	public String toString()
	{
		String[] names = { "FATAL", "ERROR", "WARNING", "STATUS", "VERBOSE" };
		// A severity outside 0..4 prints as its number, for example "[7]", instead of failing.
		String level = (severity >= 0 && severity < names.length) ? names[severity] : String.valueOf(severity);
		// For example: "[ERROR] begininstall: message (java.sql.SQLException: ...)".
		return "[" + level + "] " + (component == null ? "" : component.getComponentName() + ": ") + message
			+ (exception == null ? "" : " (" + exception + ")");
	}
}
