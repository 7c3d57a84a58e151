package belvidor.realtime.sdk.util.perfmon;

/**
 * Language codes of the performance texts (the Windows perflib language ids).
 */
public final class Language
{
    public static final String ENGLISH = "009";

    private Language()
    {
    }

    /**
     * Returns the code of the named language ("ENGLISH"), or null when the language is not known.
     */
    public static String getLanguageCode(String language)
    {
        // The match ignores case. Any other name, and null, gives null.
        if ("ENGLISH".equalsIgnoreCase(language))
        {
            return ENGLISH;
        }
        return null;
    }
}
