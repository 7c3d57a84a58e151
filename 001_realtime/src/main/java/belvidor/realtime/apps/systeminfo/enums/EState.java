package belvidor.realtime.apps.systeminfo.enums;

/**
 * The state of a realtime task, as the tasks table holds it (an integer code).
 */
public enum EState
{
    STOPPED(0),
    RUNNING(1);

    private final int code;

    private EState(int code)
    {
        this.code = code;
    }

    /**
     * @param code  The state code of the tasks table.
     * @return The state, or null if the code is not known.
     */
    public static EState valueOf(int code)
    {
        // An unknown code, for example 2, gives null, and a switch on that result throws a
        // NullPointerException.
        for (EState state : values())
        {
            if (state.code == code)
            {
                return state;
            }
        }
        return null;
    }
}
