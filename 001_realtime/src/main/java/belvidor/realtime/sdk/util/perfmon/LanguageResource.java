package belvidor.realtime.sdk.util.perfmon;

/**
 * Display name and help text of a performance object or counter in one language.
 */
public class LanguageResource
{
    private String language_code;
    private String name;
    private String help;

    /**
     * There are no setters, so a resource never changes after it is built. ALanguageResources uses
     * the id's name for both name and help.
     */
    public LanguageResource(String language_code, String name, String help)
    {
        this.language_code = language_code;
        this.name = name;
        this.help = help;
    }

    public String getLanguageCode()
    {
        return language_code;
    }

    public String getName()
    {
        return name;
    }

    public String getHelp()
    {
        return help;
    }
}
