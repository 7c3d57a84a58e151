package belvidor.realtime.sdk.util.perfmon;

/**
 * Creates a counter of an instance: numeric when the definition has no base, fractional otherwise,
 * with its values kept by the platform publisher.
 */
class PerfCounterBuilder
{
    PerfCounter buildPerfCounter(CounterDefn ctr_defn, CounterDefn base_defn, InstanceDefn inst_defn,
                                 PerfmonValueBufferBuilder value_buffer_builder)
    {
        Publisher publisher = ctr_defn.getObjectDefinition().getPerfMap().getPublisher();
        // Having a base makes the counter fractional, with the numerator at index 0 and the base
        // at index 1. Every counter gets its own value buffer from build().
        if (base_defn == null)
        {
            return new PerfCounterNumeric(ctr_defn, inst_defn, publisher.newPerfCounterNumericImpl(),
                                          value_buffer_builder.build());
        }
        return new PerfCounterFractional(ctr_defn, base_defn, inst_defn, publisher.newPerfCounterFractionalImpl(),
                                         value_buffer_builder.build());
    }
}
