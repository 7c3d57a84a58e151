package belvidor.realtime.apps.systeminfo.enums;

/**
 * The type of an interface's SAP, as the node_saps table holds it (an integer code): a client SAP
 * connects to the remote entity, a server SAP accepts its connections.
 */
public enum EInterchangeType
{
    /**
     * The codes are the stored values of node_saps; renumbering one misreads existing rows.
     */
    CLIENT( 0, "Client" ),
    SERVER( 1, "Server" );

    private final int    num_value;
    private final String string_value;

    private EInterchangeType(int num_value, String string_value)
    {
        this.num_value = num_value;
        this.string_value = string_value;
    }

    /**
     * Returns the display label, not the constant name.
     */
    public String toString()
    {
        // This is a label only; Enum.valueOf(String) needs name(), not this text.
        return this.string_value;
    }

    public int intValue()
    {
        return this.num_value;
    }

    /**
     * @return The type of the code, or null if the code is not known.
     */
    public static EInterchangeType valueOf(int num_value)
    {
        for (EInterchangeType value : values())
        {
            if (value.num_value == num_value)
            {
                return value;
            }
        }
        // Any code other than 0 or 1 gives null, so callers check before use.
        return null;
    }
}
