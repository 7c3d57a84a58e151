package belvidor.realtime.sdk.util.perfmon;

/**
 * Detail level of a performance object or counter (the Windows PERF_DETAIL_* values).
 */
public final class DetailLevel
{
    public static final DetailLevel PERF_DETAIL_NOVICE = new DetailLevel(100);
    public static final DetailLevel PERF_DETAIL_ADVANCED = new DetailLevel(200);
    public static final DetailLevel PERF_DETAIL_EXPERT = new DetailLevel(300);
    public static final DetailLevel PERF_DETAIL_WIZARD = new DetailLevel(400);

    private int value;

    /**
     * The constructor is private, so only these four levels exist; the values are the Windows
     * detail values.
     */
    private DetailLevel(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
