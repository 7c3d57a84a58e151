package belvidor.realtime.apps;

import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;

/**
 * Provides access to system properties by a given participant. If a system
 * property is not explicitly defined for the participant, the value defaults to
 * that defined at system level.
 */
public class ApplicationParticipantProperties
{
    /**
     * Returns the value of the belvidor.tranmgr.tbp.subcategory system
     * property for the given participant defaulting to the system's value
     * 
     * @return the value of the belvidor.tranmgr.tbp.subcategory property for
     *         the given participant
     */
    public static String getTBPSubCategory(Integer particpantID)
    {
        String property = "belvidor.tranmgr.tbp.subcategory";
        // The participant value takes precedence; the system-wide value, or null when unset, is
        // used as the default.
        return ParticipantProperties.getAsString(property, SystemProperties.getAsString(property, null), normalizeParticipantID(particpantID));
    }

    /**
     * Determines whether message tracing is enabled for the given participant
     * defaulting to the system's value
     * 
     * @return true if message tracing is enabled for the given participant
     */
    public static boolean shouldEnableMessageTracing(Integer participantID)
    {
        // The system-wide tracing setting is the default when the participant has no value of its
        // own.
        return ParticipantProperties.getAsBoolean("belvidor.env.message_tracing.enabled", SystemProperties.shouldEnableMessageTracing(), normalizeParticipantID(participantID));
    }

    /**
     * A null participant maps to -1 so the property lookups below always receive a primitive id.
     */
    private static int normalizeParticipantID(Integer particpantID)
    {
        if (particpantID == null)
        {
            return -1;
        }
        return particpantID;
    }
}
