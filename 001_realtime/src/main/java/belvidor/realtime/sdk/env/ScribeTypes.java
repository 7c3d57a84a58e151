package belvidor.realtime.sdk.env;

/**
 * A collection of scribe types that identify the different scribes.
 * The <code>ScribeConfigManager</code> uses these values to determine which
 * scribe to activate (if in the database) or provide a default (if not in
 * database).
 * @see ScribeConfigManager  
 */
public class ScribeTypes
{
	/** The tracing scribe type. */
	public static final String TRACING = "tracing";

	/** The event log scribe type. */
	public static final String EVENT_LOG = "event log";

	/** The support framework scribe type. */
	public static final String SUPPORT_FRAMEWORK = "support framework";
	
	/** The process log scribe type. */
	public static final String PROCESS_LOG = "process log";
	
	/** The message scribe type. */
	public static final String MESSAGE_SCRIBE = "message scribe";
}
