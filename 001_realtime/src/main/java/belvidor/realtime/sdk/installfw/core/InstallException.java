package belvidor.realtime.sdk.installfw.core;

/**
 * A failure of an installer component (an action, condition, screen or data type).
 * <p>
 * The severity follows the project's log levels: 0 = fatal, 1 = error, 2 = warning, 3 = status, 4 = verbose.
 */
public class InstallException extends RuntimeException
{
	/**
	 * Null for the constructors without a component. The entry then carries no component name.
	 */
	private AComponent component;
	private int severity;

	public InstallException(String message, int severity)
	{
		this(null, message, severity, null);
	}

	public InstallException(String message, int severity, Throwable cause)
	{
		this(null, message, severity, cause);
	}

	public InstallException(AComponent component, String message, int severity)
	{
		this(component, message, severity, null);
	}

	public InstallException(AComponent component, String message, int severity, Throwable cause)
	{
		// The cause may be null. toStatus passes it on as the log entry's exception.
		super(message, cause);
		this.component = component;
		this.severity = severity;
	}

	/**
	 * @return the component that failed, or null
	 */
	public AComponent getComponent()
	{
		return component;
	}

	/**
	 * @return the severity of the failure
	 */
	public int getSeverity()
	{
		return severity;
	}

	/**
	 * @return the failure as a status, for the project log
	 */
	public Status toStatus()
	{
		return new Status(component, getMessage(), severity, getCause());
	}

	private static final long serialVersionUID = 1L;
}
