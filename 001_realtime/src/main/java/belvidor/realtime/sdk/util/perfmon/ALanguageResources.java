package belvidor.realtime.sdk.util.perfmon;

import java.util.Hashtable;

/**
 * The texts of one set of performance definitions in one language, keyed by ObjectID. Subclasses are
 * named after the definitions' resource class prefix plus the language ("...InterchangeENGLISH").
 */
public abstract class ALanguageResources
{
    private String language_code;
    private Hashtable resources;

    protected ALanguageResources(String language_code, Hashtable resources)
    {
        this.language_code = language_code;
        this.resources = resources;
    }

    public String getLanguageCode()
    {
        return language_code;
    }

    /**
     * Returns the text of the id; an id without text is shown under its own name.
     */
    public LanguageResource getResource(ObjectID id)
    {
        // An id without text gets a new resource on every call; it is not stored, and both its
        // name and its help are the id's name.
        LanguageResource resource = (LanguageResource)resources.get(id);
        if (resource == null)
        {
            resource = new LanguageResource(language_code, id.getName(), id.getName());
        }
        return resource;
    }
}
