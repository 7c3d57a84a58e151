package belvidor.realtime.sdk.util.perfmon;

/**
 * What a publisher keeps for an instance: its name and its block of counters.
 */
class InstanceDefnImpl
{
    private String          name;
    private CounterBlockImpl counter_block;

    InstanceDefnImpl(String name)
    {
        this.name = name;
    }

    String getName()
    {
        return name;
    }

    void registerCounterBlockImpl(CounterBlockImpl counter_block)
    {
        // Until this is called, getCounterBlockImpl returns null; a second call replaces the first
        // block.
        this.counter_block = counter_block;
    }

    CounterBlockImpl getCounterBlockImpl()
    {
        return counter_block;
    }
}
