/*
 * Wraps the platform publisher and also exposes each new performance counter as a JMX MBean. Most
 * calls are forwarded unchanged to the wrapped publisher. pack also loads English language
 * resources on the initial pack, and newPerfCounter builds its own counter with a historical value
 * buffer instead of forwarding. It then registers that counter through a JmxPerfCounterStrategy,
 * which names MBeans from those resources. Because of this shared field, pack(true) must run
 * before counters are created for their MBean names to resolve.
 */
package belvidor.realtime.sdk.util.perfmon;

import belvidor.realtime.apps.systeminfo.XIllegalMethodParameter;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;

class JmxDecoratorPublisher extends Publisher
{

    private Publisher realPublisher;
    private ALanguageResources languageResources;
    private boolean initialPacking;
    private JmxPerfCounterStrategy jmxMBeanStrategy;

    JmxDecoratorPublisher(PerfMap perf_map, Publisher publisher)
    {
        super(perf_map);
        // Wrapping another JMX decorator is refused, so counters are never registered twice
        // through nested decorators.
        if (publisher instanceof JmxDecoratorPublisher)
        {
            throw new XIllegalMethodParameter("publisher", String.format(
                    "Cannot wrap an instance of the same class as [%s]", this.getClass()));
        }

        this.realPublisher = publisher;

        final String jmxDomainName = SystemProperties.getJmxDomain();
        final String applicationName = App.getName();

        // One strategy serves the whole publisher, so counters whose object and counter names
        // resolve to the same ObjectName share one MBean, with one attribute per instance.
        this.jmxMBeanStrategy = new JmxPerfCounterStrategy(jmxDomainName, applicationName);
    }

    @Override
    protected void pack(boolean initial_packing)
    {
        // the language resources are loaded only on initial packing.
        if (initial_packing)
        {
            PerfMap perfMap = getPerfMap();
            // Held in a field because newPerfCounter reads it later; a non-initial pack keeps the
            // resources loaded earlier.
            this.languageResources = perfMap.loadEnglishResources();
        }

        // Resources are loaded before delegating, so the wrapped publisher's packing sees the same
        // initial flag.
        this.realPublisher.pack(initial_packing);
    }

    @Override
    protected void flush()
    {
        this.realPublisher.flush();
    }

    @Override
    protected void initCompleted()
    {
        this.realPublisher.initCompleted();
    }

    @Override
    protected long getBaseIndex()
    {
        return this.realPublisher.getBaseIndex();
    }

    @Override
    protected PerfCounterImpl newPerfCounterNumericImpl()
    {
        return this.realPublisher.newPerfCounterNumericImpl();
    }

    @Override
    protected PerfCounterImpl newPerfCounterFractionalImpl()
    {
        return this.realPublisher.newPerfCounterFractionalImpl();
    }

    @Override
    protected CounterDefnImpl newCounterDefnImpl(ObjectID id, long default_scale, DetailLevel detail_level,
            CounterType counter_type, int size)
    {
        CounterDefnImpl counterDefnImpl = this.realPublisher.newCounterDefnImpl(id, default_scale, detail_level,
                counter_type, size);
        return counterDefnImpl;
    }

    @Override
    protected InstanceDefnImpl newInstanceDefnImpl(ObjectDefn object_defn, String name, PerfCounter[] counter_list)
            throws OutOfMapSpaceException
    {
        return this.realPublisher.newInstanceDefnImpl(object_defn, name, counter_list);
    }

    @Override
    protected PerfCounter newPerfCounter(CounterDefn ctrDefn, CounterDefn baseDefn, InstanceDefn instDefn)
    {
        // Create our own value buffer.
        final int perfrmonRefreshInterval = SystemProperties.getPerfmonRefreshInterval();

        // The historical buffer is sized from the configured perfmon refresh interval.
        PerfmonValueBufferBuilder valueBufferBuilder = new PerfmonValueBufferBuilder(perfrmonRefreshInterval,
                PerfmonValueBufferType.HistoricalValueBuffer);

        PerfCounterBuilder perfCounterBuilder = new PerfCounterBuilder();

        // The counter is built here rather than by the wrapped publisher, so the platform
        // publisher's newPerfCounter is not used in JMX mode.
        final PerfCounter perfCounter = perfCounterBuilder.buildPerfCounter(ctrDefn, baseDefn, instDefn,
                valueBufferBuilder);

        try
        {
            // The inner catch records any registration failure as an event. The outer catch drops
            // failures of the recording itself, so JMX problems never stop counter creation.
            try
            {
                this.jmxMBeanStrategy.registerMBean(perfCounter, this.languageResources);
            }
            catch (Throwable ex)
            {
                EventRecorder.recordEvent(ex);
            }
        }
        catch (Throwable e)
        {
            // failures while recording the event are ignored
        }

        // The counter is returned whether or not its MBean was registered.
        return perfCounter;
    }

    @Override
    protected ObjectDefnImpl newObjectDefnImpl(ObjectDefn object_defn, ObjectID id, ObjectID default_counter,
            DetailLevel detail_level, CounterDefn[] counter_defns, int num_counters, long num_instances)
    {
        ObjectDefnImpl objectDefnImpl = this.realPublisher.newObjectDefnImpl(object_defn, id, default_counter,
                detail_level, counter_defns, num_counters, num_instances);
        return objectDefnImpl;
    }

    @Override
    protected void removeInstance(ObjectDefn object_defn, InstanceDefnImpl defn_impl)
    {
        this.realPublisher.removeInstance(object_defn, defn_impl);
    }
}
