package belvidor.realtime.apps.systeminfo.infocollection.proactivemonitoring;

/**
 * A finding of a proactive monitor about an item of the collected system information:
 * its severity, type, message, an optional description of what to do and optional contexts
 * (the values the finding is about).
 */
public class ProactiveMonitoringFlag
{
    /**
     * The severity of a finding.
     */
    public enum ESeverity
    {
        WARNING,
        ERROR
    }

    private ESeverity   severity    = null;
    private String      type        = null;
    private String      message     = null;
    private String      description = null;
    /**
     * Stored as given, not copied. getContexts returns this same array, so changes made through
     * either side are seen by both.
     */
    private Object[]    contexts    = null;

    public ProactiveMonitoringFlag(ESeverity severity, String type, String message)
    {
        // The short form leaves both description and contexts null.
        this(severity, type, message, null, null);
    }

    public ProactiveMonitoringFlag(ESeverity severity, String type, String message, String description,
                                   Object[] contexts)
    {
        this.severity = severity;
        this.type = type;
        this.message = message;
        this.description = description;
        this.contexts = contexts;
    }

    public ESeverity getSeverity()
    {
        return severity;
    }

    public String getType()
    {
        return type;
    }

    public String getMessage()
    {
        return message;
    }

    public String getDescription()
    {
        return description;
    }

    public Object[] getContexts()
    {
        return contexts;
    }
}
