package belvidor.realtime.apps.systeminfo.enums;

/**
 * The draft capture setting of a route or account profile, as the database holds it (an integer
 * code): whether the transactions it applies to are captured for settlement, and how.
 */
public enum EDraftCapture
{
    /**
     * The codes are the values the database holds, so changing one breaks the mapping of stored
     * rows; declaration order does not matter.
     */
    NONE( 0, "Authorization only" ),
    AUTHORIZE_AND_CAPTURE( 1, "Authorization and capture" ),
    CAPTURE_ONLY( 2, "Capture only" ),
    BATCH_UPLOAD( 3, "Batch upload" );

    private final int    num_value;
    private final String string_value;

    private EDraftCapture(int num_value, String string_value)
    {
        this.num_value = num_value;
        this.string_value = string_value;
    }

    /**
     * Returns the display label, not the constant name.
     */
    public String toString()
    {
        // Enum.valueOf(String) on this label fails; use name() for a round trip through the
        // constant name.
        return this.string_value;
    }

    public int intValue()
    {
        return this.num_value;
    }

    /**
     * @return The setting of the code, or null if the code is not known.
     */
    public static EDraftCapture valueOf(int num_value)
    {
        for (EDraftCapture value : values())
        {
            if (value.num_value == num_value)
            {
                return value;
            }
        }
        // Unknown codes, for example 4, give null, and a switch on that result throws a
        // NullPointerException.
        return null;
    }
}
