package belvidor.realtime.apps.systeminfo.enums;

/**
 * How the realtime applications are installed on this machine, from the install type that
 * the application registry holds ("Principal Server" or "Auxiliary Server").
 */
public enum ERealtimeAppInstallType
{
    PRINCIPAL_SERVER("Principal Server"),
    AUXILIARY_SERVER("Auxiliary Server");

    private final String install_type;

    private ERealtimeAppInstallType(String install_type)
    {
        this.install_type = install_type;
    }

    /**
     * @param install_type  The install type as the application registry holds it.
     * @return The matching value (case insensitive), or null if there is none.
     */
    public static ERealtimeAppInstallType fromInstallType(String install_type)
    {
        for (ERealtimeAppInstallType type : values())
        {
            // equalsIgnoreCase returns false for null, so a null install type gives null without
            // throwing.
            if (type.install_type.equalsIgnoreCase(install_type))
            {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString()
    {
        // Returns the registry text, so fromInstallType(t.toString()) gives t back.
        return install_type;
    }
}
