/*
 * Holds one exception-category rule: a priority, an optional participant id, the category name, a
 * transaction profile or just its name, a description, a secure value and an enabled flag.
 * Instances sort by ascending priority through compareTo.
 */
package belvidor.realtime.apps.tranmgr.tbp;

import belvidor.realtime.sdk.rules.Profile;
import belvidor.realtime.sdk.util.convert.Transform;

public class Category implements Comparable<Category>
{
    
    /**
     * Category value when the transaction is not an exception.
     */
    final static String NOT_AN_EXCEPTION_CATEGORY = "Billable";

    final static String DEFAULT_GROUPING = "Default";

    /**
     * Byte forms of the status words "disabled" and "enabled", produced by Transform.getData.
     */
    static class Status
    {
        final static byte[] DISABLED = Transform.getData("disabled");
        final static byte[] ENABLED = Transform.getData("enabled");
    }

    private int priority;
    private Integer participantId;
    private String category;
    private String description;
    private String secureValue;
    private boolean enabled;
    private Profile tranProfile;
    private String tranProfileName;
    
    

    /**
     * Takes the profile name from tranProfile, so tranProfile must not be null, and keeps the
     * profile object and the enabled flag.
     */
    public Category(int priority, Integer participantId, String category, Profile tranProfile, String description, String secureValue, boolean enabled)
    {
        this(priority, participantId, category, tranProfile.getProfileName(), description, secureValue);
        this.tranProfile = tranProfile;
        this.enabled = enabled;
    }

    
    
    /**
     * Stores only the profile name; tranProfile stays null and enabled keeps its default of false.
     */
    public Category(int priority, Integer participantId, String category, String tranProfileName, String description, String secureValue)
    {
        this.priority = priority;
        this.participantId = participantId;
        this.category = category;
        this.tranProfile = null;
        this.tranProfileName = tranProfileName;
        this.description = description;
        this.secureValue = secureValue;
    }

    public int getPriority()
    {
        return priority;
    }

    public Integer getParticipantId()
    {
        return participantId;
    }

    public String getCategory()
    {
        return category;
    }

    public Profile getTranProfile()
    {
        return tranProfile;
    }
    
    public String getTranProfileName()
    {
        return tranProfileName;
    }

    public String getDescription()
    {
        return description;
    }

    public String getSecureValue()
    {
        return secureValue;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Compares priority alone, so priority 1 sorts before 3, and two categories with equal
     * priority compare as 0 even if every other field differs.
     */
    @Override
    public int compareTo(Category o)
    {
        return Integer.compare(this.priority, o.getPriority());
    }
}
