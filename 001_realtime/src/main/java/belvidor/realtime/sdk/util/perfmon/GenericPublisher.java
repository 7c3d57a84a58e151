/*
 * Publishes performance counters by keeping, for each object definition, entries that map
 * qualified counter paths such as "\Object(instance)\Counter" to Counter wrappers, then writing
 * chosen counters to CSV through log4j on daemon threads. pack loads English resources, creates
 * the maps and builds each object's ObjectInstances; newInstanceDefnImpl then registers each
 * instance's counters in the values map and in the static default_counters list. flush starts the
 * collectors once, and only after pack(true) and initCompleted have both run. It reads
 * perfmon.collector.* system properties into configurations, or builds a default one, and starts
 * one CSVCollector per configuration. The static all_values, default_counters and
 * configured_collectors are shared by every publisher and collector in the JVM.
 */
package belvidor.realtime.sdk.util.perfmon;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.apache.log4j.Layout;
import org.apache.log4j.RollingFileAppender;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.appender.ConsoleAppender;
import org.apache.logging.log4j.core.appender.rolling.CompositeTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.DefaultRolloverStrategy;
import org.apache.logging.log4j.core.appender.rolling.OnStartupTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.SizeBasedTriggeringPolicy;
import org.apache.logging.log4j.core.appender.rolling.TriggeringPolicy;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;
import org.apache.logging.log4j.core.layout.AbstractStringLayout;
import org.apache.logging.log4j.core.layout.PatternLayout;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.SnapshotIterator;
import belvidor.realtime.sdk.util.Timing;

/**
 * Generic implementation of a performance monitor publisher.
 */
class GenericPublisher extends Publisher
{
    /**
     * Constructor
     * @param perf_map this publisher's PerfMap
     */
    GenericPublisher (PerfMap perf_map)
    {
        super (perf_map);
    }

    // ==========================================================================================
    // Implementation

    protected void pack (boolean initial_packing)
    {        
        ObjectDefn[] defns = getPerfMap().getObjectDefns();
        // An initial pack replaces the resources and both maps. A later non-initial pack keeps
        // them, so initObject finds each existing ObjectInstances and leaves it unchanged.
        if (initial_packing)
        {
            // This must happen before initialize, because initObject, initInstance and the
            // ObjectInstances constructor all resolve display names through lang_resources.
            lang_resources = getPerfMap().loadEnglishResources();
            objects = new HashMap();
            values = new HashMap();
        }
        initialize(initial_packing);
        // is_packed is true only after an initial pack. A later pack(false) clears it, and flush
        // then does not start collectors.
        is_packed = initial_packing;
        PerfMonDebugFile.getInstance().writeLine ("packed");
    }

    /**
     * Starts the collectors at most once per publisher, and only after pack(true) and
     * initCompleted have both run, in either order. Every call after the first is a no-op.
     */
    protected void flush()
    {
        if (!initialized_colectors && is_packed && init_completed)
        {
            initializeCSVCollectors();
            initialized_colectors = true;
        }
    }

    protected void initCompleted()
    {
        init_completed = true;
    }

    protected long getBaseIndex() { return 0; }

    protected PerfCounterImpl newPerfCounterNumericImpl()
    {
        return new belvidor.realtime.sdk.util.perfmon.GenericPerfCounterNumericImpl();
    }

    protected PerfCounterImpl newPerfCounterFractionalImpl()
    {
        return new belvidor.realtime.sdk.util.perfmon.GenericPerfCounterFractionalImpl();
    }

    /**
     * Only object_defn is used. The id, counters, detail level and counts are not passed to the
     * generic implementation.
     */
    protected ObjectDefnImpl newObjectDefnImpl (ObjectDefn object_defn, ObjectID id,
                                                ObjectID default_counter, DetailLevel detail_level,
                                                CounterDefn[] counter_defns, int num_counters,
                                                long num_instances)
    {
        return new GenericObjectDefnImpl (object_defn);
    }

    /**
     * initInstance runs before the counter block is registered. It needs the object's
     * ObjectInstances to exist already, which pack creates through initialize, because the lookup
     * result is used without a null check.
     */
    protected InstanceDefnImpl newInstanceDefnImpl (ObjectDefn object_defn, String name, PerfCounter[] counter_list)
    {
        InstanceDefnImpl instance_defn = new InstanceDefnImpl (name);
        CounterBlockImpl counter_block = new CounterBlockImpl (counter_list);
        initInstance (object_defn, name, counter_list);
        instance_defn.registerCounterBlockImpl (counter_block);
        return instance_defn;
    }

    /**
     * All arguments are ignored and a bare CounterDefnImpl is returned.
     */
    protected CounterDefnImpl newCounterDefnImpl (ObjectID id, long default_scale, DetailLevel detail_level,
                                                  CounterType counter_type, int size)
    {
        return new CounterDefnImpl();
    }

    /**
     * Creates at most one ObjectInstances per localized object name. It hands the instance the
     * publisher's current values map, so every object of this publisher writes into that single
     * map.
     */
    private void initObject (ObjectDefn object_defn)
    {
        String object_name = lang_resources.getResource (object_defn.getID()).getName();
        synchronized (objects)
        {
            ObjectInstances object = (ObjectInstances) objects.get (object_name);
            if (object == null)
            {
                CounterDefn[] ctr_defns = object_defn.getCounterDefns();
                object = new ObjectInstances (values, object_name, ctr_defns);
                objects.put (object_name, object);
            }
        }
    }

    private void initInstance (ObjectDefn object_defn, String name, PerfCounter[] counter_list)
    {
        String object_name = lang_resources.getResource (object_defn.getID()).getName();
        // The lock is on the class, not on objects, because default_counters is static and shared
        // across publishers.
        synchronized (GenericPublisher.class)
        {
            ObjectInstances object = (ObjectInstances) objects.get (object_name);
            // The shared list is created lazily on the first instance registered by any publisher.
            if (default_counters == null)
            {
                default_counters = new ArrayList();
            }
            object.addInstance (name, counter_list, default_counters);
        }
    }

    protected void removeInstance (ObjectDefn object_defn, InstanceDefnImpl defn_impl)
    {
        // Deletes this instance's qualified names from the values map and from default_counters. A
        // running collector that looks up a removed name then writes an empty cell for it.
        String object_name = lang_resources.getResource (object_defn.getID()).getName ();
        synchronized (objects)
        {
            ObjectInstances object = (ObjectInstances) objects.get (object_name);
            object.removeInstance (defn_impl.getName());
        }
    }

    /**
     * Each counter gets a historical value buffer built with the perfmon refresh interval read
     * from SystemProperties at the time of the call.
     */
    protected PerfCounter newPerfCounter (CounterDefn ctr_defn, CounterDefn base_defn, InstanceDefn inst_defn)
    {
        int perfrmonRefreshInterval = SystemProperties.getPerfmonRefreshInterval();
        PerfmonValueBufferBuilder valueBufferBuilder = new PerfmonValueBufferBuilder(perfrmonRefreshInterval
                , PerfmonValueBufferType.HistoricalValueBuffer);
        PerfCounterBuilder perfCounterBuilder = new PerfCounterBuilder();
        return perfCounterBuilder.buildPerfCounter(ctr_defn, base_defn, inst_defn, valueBufferBuilder);
    }

    /**
     * For each object definition, this ensures the ObjectInstances exists and then calls getImpl
     * on the object and on each of its counter definitions, passing force_init through.
     */
    private void initialize (boolean force_init)
    {
        ObjectDefn[] object_defns = getPerfMap().getObjectDefns();
        for (int object_idx = 0; object_idx < object_defns.length; object_idx++)
        {
            ObjectDefn cur_obj_defn = object_defns[object_idx];
            initObject (cur_obj_defn);
            GenericObjectDefnImpl cur_obj_struct = (GenericObjectDefnImpl)cur_obj_defn.getImpl (force_init);
            CounterDefn[] ctr_defns = cur_obj_defn.getCounterDefns();
            for (int ctr_idx = 0; ctr_idx < ctr_defns.length; ctr_idx++)
            {
                ctr_defns[ctr_idx].getImpl (force_init);
            }
        }
    }

    /**
     * Returns the static list shared by every publisher, not a copy. Collector threads walk it on
     * every sampling cycle.
     */
    private List<HashMap> getCurrentValues() { return all_values; }

    private void initializeCSVCollectors()
    {
        // collectors are set up only once per values map
        if (all_values.contains(values))
        {
            return;
        }
        // Registering this publisher's map lets every running collector, including those started
        // by other publishers, resolve its counter names.
        all_values.add (values);
        
        HashMap collectors = new HashMap();
        Iterator iter = new SnapshotIterator (System.getProperties(), true);
        while (iter.hasNext())
        {
            String key = (String) iter.next();
            String value = System.getProperty (key);
            // Matching keys have the form perfmon.collector.<name>.<attribute>[.<index>]. For
            // example "perfmon.collector.net.counter.2" splits into name "net", attribute
            // "counter" and index 2.
            if (Pattern.compile ("perfmon\\.collector\\.(.*?)\\.").matcher (key).find())
            {
                String[] key_parts = key.split ("\\.");
                String name = key_parts[2];
                String attribute = key_parts[3];
                HashMap collector = (HashMap) collectors.get (name);
                // A collector seen for the first time gets a default date format and a 1000 ms
                // sampling interval. Later properties can override both.
                if (collector == null)
                {
                    collector = new HashMap();
                    collector.put ("name", name);
                    collector.put ("dateformat", "MM/dd/yyyy HH:mm:ss.SSS");
                    collector.put ("interval", new Integer (1000));
                    collectors.put (name, collector);
                }
                if (attribute.equals ("counter"))
                {
                    try
                    {
                        // Counter indices are 1-based. The list is padded with nulls up to the
                        // index, then slot index-1 is set. If counter.3 arrives before counter.1,
                        // the list is [null, null, X] until slot 0 is filled. handleWildCards
                        // later drops any null gaps that remain. A non-numeric index makes the
                        // property ignored.
                        int counter_idx = Integer.parseInt (key_parts[4]);
                        ArrayList counters = (ArrayList) collector.get ("counters");
                        if (counters == null)
                        {
                            counters = new ArrayList();
                            collector.put ("counters", counters);
                        }
                        while (counters.size() < counter_idx)
                        {
                            counters.add (null);
                        }
                        counters.set (counter_idx - 1, value);
                    }
                    catch (NumberFormatException exc)
                    {
                    }
                }
                else if (attribute.equals ("interval"))
                {
                    try
                    {
                        // The interval is in milliseconds. A non-numeric value is ignored and the
                        // earlier value, 1000 by default, stays.
                        collector.put (attribute, new Integer (value));
                    }
                    catch (NumberFormatException exc)
                    {
                    }
                }
                else
                {
                    // Any other attribute, for example filename or dateformat, is stored as its
                    // raw string.
                    collector.put (attribute, value);
                }
            }
        }
        iter = collectors.values().iterator();
        // The default collector is created only when no perfmon.collector properties were found
        // and SystemProperties enables it. It samples every 15 s and records every counter
        // registered so far in default_counters.
        if (!iter.hasNext() && SystemProperties.shouldUseDefaultPerfmonCSVCollector())
        {
            HashMap collector = new HashMap();
            collector.put ("name", "default_collector");
            collector.put ("dateformat", "MM/dd/yyyy HH:mm:ss.SSS");
            collector.put ("interval", new Integer (15000));
            collector.put ("counters", default_counters);
            initializeCSVCollector (collector);
        }
        
        // Starts one collector per configured collector name.
        while (iter.hasNext())
        {
            initializeCSVCollector ((HashMap) iter.next());
        }
    }

    private void initializeCSVCollector (HashMap config)
    {
        // The thread is started even when the constructor returned early because its file was
        // already taken. In that case run returns at once because no appender was attached.
        new CSVCollector (config, default_counters).start();
    }

    // ==========================================================================================
    // Private classes

    private class ObjectInstances
    {
        /**
         * Each counter's type array has length 1, or length 2 when the counter has a base. In the
         * second case it holds the numerator type followed by the base type. computeValue uses
         * that length to choose between a plain value and a percentage.
         */
        ObjectInstances (HashMap values, String object_name, CounterDefn[] ctr_defns)
        {
            this.values = values;
            this.object_name = object_name;
            counter_names = new String[ctr_defns.length];
            counter_types = new CounterType[ctr_defns.length][];
            for (int i=0; i < ctr_defns.length; i++)
            {
                CounterDefn ctr_defn = ctr_defns[i];
                counter_names[i] = lang_resources.getResource (ctr_defn.getID()).getName();
                if (ctr_defn.getBase() == null)
                {
                    counter_types[i] = new CounterType[] { ctr_defn.getType() };
                }
                else
                {
                    counter_types[i] = new CounterType[] { ctr_defn.getType(),
                                                           ctr_defn.getBase().getType() };
                }
                // Writes a debug line of the form "Object\Counter" for each counter.
                PerfMonDebugFile.getInstance().writeLine (object_name + "\\" + counter_names[i]);
            }
        }

        /**
         * counter_list is read in the same order as the counter definitions given to the
         * constructor: entry i gets counter_names[i] and counter_types[i]. Re-adding an existing
         * qualified name replaces its map entry but appends another copy to default_counters.
         */
        void addInstance (String name, PerfCounter[] counter_list, ArrayList default_counters)
        {
            for (int i=0; i<counter_list.length; i++)
            {
                values.put (getQualifiedCounterName (name, counter_names[i]), new Counter (counter_types[i], counter_list[i]));
                default_counters.add (getQualifiedCounterName (name, counter_names[i]));
            }
        }

        void removeInstance (String name)
        {
            for (int i=0; i<counter_names.length; i++)
            {
                values.remove (getQualifiedCounterName (name, counter_names[i]));
                // ArrayList.remove(Object) removes only the first equal entry, so a name that was
                // added twice leaves one copy behind.
                default_counters.remove (getQualifiedCounterName (name, counter_names[i]));
            }
        }

        /**
         * For object "Host", instance "alpha" and counter "Bytes", the result is
         * "\Host(alpha)\Bytes". For the dummy total instance it is "\Host\Bytes". The check uses
         * == reference equality, so only the identical String instance selects the single-instance
         * form.
         */
        String getQualifiedCounterName (String instance_name, String counter_name)
        {
            if (instance_name == "<DummyTotalInstance>")  // single-instance object
            {
                return "\\" + object_name + "\\" + counter_name;
            }
            else
            {
                return "\\" + object_name + "(" + instance_name + ")\\" + counter_name;
            }
        }

        HashMap getValues() { return values; }

        // = Attributes
        private String object_name;
        private String[] counter_names;
        /**
         * Holds one array per counter: one element for a plain counter, or numerator and base
         * types for a fraction.
         */
        private CounterType[][] counter_types;
        /**
         * This is the publisher-wide values map passed in by initObject, not a per-object map.
         */
        private HashMap values;
    }

    private class Counter
    {
        /**
         * The buffer comes from the counter's generic implementation. Index 0 holds the value or
         * numerator, and index 1 holds the base for fractions.
         */
        Counter (CounterType[] type_info, PerfCounter counter)
        {
            this.type_info = type_info;
            this.counter = counter;
            counter_values = ((GenericPerfCounterImpl) this.counter.getImpl()).allocBuffer();
        }

        CounterType[] getTypeInfo() { return type_info; }

        /**
         * Returns the same array the counter uses, not a copy. duplicateValue gives a snapshot
         * instead.
         */
        long[] getValue() { return counter_values; }

        /**
         * The copy keeps prev_values from changing along with the counter's array.
         */
        long[] duplicateValue()
        {
            long[] tmp = new long[counter_values.length];
            System.arraycopy (counter_values, 0, tmp, 0, tmp.length);
            return tmp;
        }

        /**
         * Resets counter value to zero.
         */
        void zero()
        {
            // After a fractional counter is zeroed, the next sample's numerator and base both
            // start again from zero. This is why saveCurrentValues stores {0, 0} as the previous
            // value for fractions.
            if (counter instanceof PerfCounterNumeric)
            {
                ((PerfCounterNumeric) counter).setValue (0L);
            }
            else if (counter instanceof PerfCounterFractional)
            {
                ((PerfCounterFractional) counter).setValue (0L, 0L);
            }
            else
            {
                throw new  RuntimeException ("Invalid PerfCounter subclass: " + counter);
            }
        }

        // = Attributes
        private CounterType[] type_info;
        private long[] counter_values;
        private PerfCounter counter;
    }

    /**
     * Collects performance counter data from the application runtime, formats it,
     * and outputs it to a CSV file or the console.
     * <p>
     * The collector has a configurable update frequency. It supports some
     * wildcarding on instances: for example, if interested in all names remote hosts,
     * you can include the counter "\\Host(*)\\Network Throughput (bytes/s)" in the
     * list of captured counters.
     */
    private class CSVCollector extends Thread
    {
        /**
         * Constructor. Initializes the collector.
         * @param    config   collector configuration information
         */
        CSVCollector (HashMap config, ArrayList default_counters)
        {
            // A missing filename resolves to the default perfmon CSV path, so the file name is
            // never null when it is checked against the shared set.
            this.filename = (String) config.get ("filename");
            if (filename == null)
            {
                // the set of configured collectors does not accept null keys
                filename = getDefaultLogFile();
            }
            
            // File names are deduplicated across all publishers through the static set. A second
            // collector for the same file returns here with no names and no appender, and its run
            // method exits immediately.
            if (GenericPublisher.configured_collectors.contains (filename))
            {
                return;
            }
            GenericPublisher.configured_collectors.add (filename);
            
            name = (String) config.get ("name");
            setName ("CSVCollector(" + name + ")");
            // As a daemon, the thread does not keep the JVM alive after the application threads
            // finish.
            setDaemon (true);
            // The interval is always an Integer, either the default or one parsed in
            // initializeCSVCollectors.
            sample_interval = ((Integer)config.get ("interval")).intValue();
            date_format = (String) config.get ("dateformat");
            ArrayList list = (ArrayList) config.get ("counters");
            // Wildcards are expanded only against the counters registered at this point. Counters
            // registered later are not added to the column list, which stays fixed for the life of
            // the thread.
            handleWildCards (list, default_counters);
            names = (String[]) list.toArray (new String[0]);
            // prev_values starts empty, so the first sample writes blank cells.
            prev_values = new HashMap();
            // This must come after names is set, because the layout builds its CSV header from
            // names.
            initAppender (filename);
        }

        /**
         * The run() method is called when the collector thread starts running.
         * This method uses polling to collect actual performance data over
         * an interval period and then outputs the data to a CSV file.
         */
        public void run()
        {
            if (!appender_attached)
            {
                return;
            }

            while (true)
            {
                // Each column is filled from the first registered values map that contains its
                // name. A name found in no map gives an empty cell.
                Object[] values = new Object [names.length];
                List<HashMap> maps = getCurrentValues();
                for (int i=0; i<names.length; i++)
                {
                    for (HashMap map : maps)
                    {
                        Counter counter = (Counter) map.get (names[i]);
                        if (counter != null)
                        {
                            values[i] = computeValue (names[i], counter);
                            break;
                        }
                    }
                    if (values[i] == null)
                    {
                        values[i] = "";
                    }
                }
                write (values);
               
                // The time of the last write becomes the start of the next rate window. On the
                // first cycle it is still null, but prev_values is empty then too, so every cell
                // is blank.
                last_collection = Timing.timeMillis();
                for (HashMap map : maps)
                {
                    saveCurrentValues (map);
                }
                try
                {
                    // An interrupt only cuts the sleep short. The loop has no exit, so the thread
                    // runs until the JVM ends or an exception leaves run.
                    Thread.sleep (sample_interval);
                }
                catch (InterruptedException exc)
                {
                }
            }  // while
        }

        /**
         * Null entries, which are gaps left by the 1-based padding, are removed. Each entry
         * containing "*" is turned into a regex and replaced by every matching registered name.
         * Explicit names keep their order, and expansions are appended after them in registration
         * order, each added only once.
         */
        private void handleWildCards (ArrayList defined_counters, ArrayList default_counters)
        {
            ArrayList<String> new_counters = new ArrayList<String>();
            ListIterator iter = defined_counters.listIterator(0);
            while (iter.hasNext())
            {
                String counter = (String) iter.next();
                if (counter == null)
                {
                    iter.remove();
                }
                else if (Pattern.compile ("\\*").matcher (counter).find())
                {
                    // Escaping runs backslashes first, then parentheses, then turns "*" into ".*".
                    // "\Host(*)\Bytes" becomes the regex \\Host\(.*\)\\Bytes, which matches
                    // "\Host(alpha)\Bytes". Other characters such as "." keep their regex meaning,
                    // and find() also accepts a match inside a longer name.
                    counter = counter.replaceAll ("\\\\", "\\\\\\\\");
                    counter = counter.replaceAll ("\\(", "\\\\(");
                    counter = counter.replaceAll ("\\)", "\\\\)");
                    counter = counter.replaceAll ("\\*", ".*");
                    for (int j=0; j<default_counters.size(); j++)
                    {
                        String target = (String) default_counters.get(j);
                        if (Pattern.compile (counter).matcher (target).find())
                        {
                            new_counters.add (target);
                        }
                    }
                    iter.remove();
                }
            }
            for (int k=0; k<new_counters.size(); k++)
            {
                boolean duplicate = false;
                String counter_name = new_counters.get(k);
                for (int l=0; l<defined_counters.size(); l++)
                {
                    if (counter_name.equals (defined_counters.get(l)))
                    {
                        duplicate = true;
                        break;
                    }
                }
                if (!duplicate)
                {
                    defined_counters.add (counter_name);
                }
            }
        }

        /**
         * Writes a line of performance information to the current collector
         * destination.
         * @param    vals   the performance data to be written
         */
        private void write (Object[] vals)
        {
            // Each row is the formatted timestamp followed by one comma-separated cell per column.
            // Cells are not quoted.
            StringBuffer sb = new StringBuffer();

            sb.append (new DateTime().get (date_format));
            for (int i=0; i<vals.length; i++)
            {
                Object val = vals[i];
                sb.append ("," + val);
            }
            // The logger name is the class name plus the collector name, the same one initAppender
            // attached the appender to, so each row reaches this collector's output.
            Logger logger = (Logger)LogManager.getLogger(getClass().getName() + name);
            logger.info(sb.toString());
        }

        /**
         * Returns a performance value to be written in the specified format.
         * @param name the name of the performance counter
         * @param counter the counter object associated with the performance counter
         */
        private Object computeValue (String name, Counter counter)
        {
            // A counter with no saved previous sample yields "". Otherwise the result is a Double
            // that depends on the length of the type array.
            long[] prev_values = (long[]) this.prev_values.get (name);
            double value;

            if (prev_values == null)
            {
                return "";
            }
            if (last_collection != null)
            {
                // delta_time runs from the last write to now, not over the configured interval. If
                // it is 0, the double division gives Infinity or NaN instead of throwing.
                long delta_time = Timing.timeMillis() - last_collection.longValue();
                long delta_value = counter.getValue()[0] - prev_values[0];
                switch (counter.getTypeInfo().length)
                {
                    case 1:  // not a fraction, just read/convert the value itself
                        if (counter.getTypeInfo()[0] == CounterType.PERF_COUNTER_RAWCOUNT)
                        {
                            // raw value
                            value = counter.getValue()[0];
                        }
                        else if (counter.getTypeInfo()[0] == CounterType.PERF_COUNTER_COUNTER)
                        {
                            // value per second
                            value = (1000.0 * delta_value) / delta_time;
                        }
                        else
                        {
                            // The exceptions thrown here are not caught in run, so they end this
                            // collector thread.
                            throw new RuntimeException ("Unknown counter type");
                        }
                        break;
                        
                    case 2:  // fraction, read numerator and compute value as a percentage
                        if (counter.getTypeInfo()[0] == CounterType.PERF_SAMPLE_FRACTION)
                        {
                            long delta_base = counter.getValue()[1] - prev_values[1];
                            if (delta_base != 0)
                            {
                                if ((counter.getTypeInfo()[1] == CounterType.PERF_SAMPLE_BASE)
                                    || (counter.getTypeInfo()[1] == CounterType.PERF_AVERAGE_BASE))
                                {
                                    // For example, a numerator delta of 30 over a base delta of
                                    // 120 gives 25.0 percent. The counter is then zeroed, so the
                                    // next deltas are measured from zero.
                                    value = (100.0 * delta_value) / delta_base;
                                }
                                else
                                {
                                    throw new RuntimeException ("Unknown counter denominator type");
                                }
                                counter.zero();
                            }
                            else
                            {
                                // When the base has not moved, the result is 0 and the counter is
                                // not zeroed, so its numerator and base keep accumulating into the
                                // next window.
                                value = 0;
                            }
                        }
                        else
                        {
                            throw new RuntimeException ("Unknown counter numerator type");
                        }
                        break;

                    default:
                        throw new RuntimeException ("Non-computable type");
                }
            }
            else
            {
                value = 0;
            }
                        
            return new Double (value);
        }

        /**
         * Saves the current counter values so that they can be used for computing the next set of values.
         */
        private void saveCurrentValues (HashMap map)
        {
            // Only this collector's columns are saved. If several maps hold the same name, the
            // last map processed overwrites the earlier entry.
            for (int i=0; i<names.length; i++)
            {
                Counter ctr = (Counter) map.get (names[i]);
                if (ctr != null)
                {
                    if (ctr.getTypeInfo().length == 2)
                    {
                        // Fractions are stored as {0, 0} because computeValue zeroes the live
                        // counter after each percentage it computes.
                        prev_values.put (names[i], new long[] { 0, 0 });
                    }
                    else
                    {
                        prev_values.put (names[i], ctr.duplicateValue());
                    }
                }
            }
        }

        /**
         * The method is synchronized, and the flag makes it attach at most one appender per
         * collector.
         */
        private synchronized void initAppender(String log_file)
        {
            if (!appender_attached)
            {
                String plugin_name = SupportedAppenders.ROLLING_FILE_APPENDER;
                if (log_file == null)
                {
                    log_file = getDefaultLogFile();
                }
                else if (log_file.equals ("stdout") || log_file.equals ("stderr"))
                {
                    plugin_name = SupportedAppenders.CONSOLE_APPENDER;
                }

                // make sure the CSVCollector Logger is initialized without any appenders
                ConfigurationBuilder<BuiltConfiguration> config_builder = ConfigurationBuilderFactory.newConfigurationBuilder();
                // The root logger at Level.ALL has no appenders, so collector rows go only to the
                // appender added below.
                config_builder.add (config_builder.newRootLogger (Level.ALL));
                LoggerContext logger_context = Configurator.initialize (config_builder.build());

                // one logger per collector, named after the collector
                Logger logger= (Logger)LogManager.getLogger (getClass().getName() + name);

                // build the appender
                if (SupportedAppenders.CONSOLE_APPENDER.equals (plugin_name))
                {
                    ConsoleAppender.Target target = ConsoleAppender.Target.SYSTEM_OUT;
                    if ("stderr".equals (log_file))
                    {
                        target = ConsoleAppender.Target.SYSTEM_ERR;
                    }
                    AbstractAppender appender = ConsoleAppender.newBuilder()
                                                                    .withName (SupportedAppenders.CONSOLE_APPENDER)
                                                                    .withLayout (initLayout())
                                                                    .setTarget (target)
                                                                    .build();
                    appender.start();
                    logger.addAppender (appender);
                }
                else if (SupportedAppenders.ROLLING_FILE_APPENDER.equals (plugin_name))
                {
                    TriggeringPolicy sized_based_trigger = SizeBasedTriggeringPolicy.createPolicy (SystemProperties.getMaxPerfmonFileSize() + "B");
                    TriggeringPolicy startup_based_trigger = OnStartupTriggeringPolicy.createPolicy (0);
                    CompositeTriggeringPolicy composite_policies = CompositeTriggeringPolicy.createPolicy ( sized_based_trigger, startup_based_trigger);
                    
                    File log_file_obj = new File (log_file);
                    String file_name = log_file_obj.getName();

                    AbstractAppender appender = org.apache.logging.log4j.core.appender.RollingFileAppender.newBuilder()
                                                                        .withLayout (initLayout())
                                                                        .withName (log_file)
                                                                        .withFileName (log_file)
                                                                        .withFilePattern (log_file + ".%i")
                                                                        .withPolicy (composite_policies)
                                                                        .withAppend (true)
                                                                        .withStrategy (DefaultRolloverStrategy.newBuilder()
                                                                                                             .withConfig(logger_context.getConfiguration())
                                                                                                             .withMax (String.valueOf (SystemProperties.getNumberOfPerfmonFiles()))
                                                                                                             .build())
                                                                        .setConfiguration (logger_context.getConfiguration())
                                                                        .build();
                    appender.start();
                    logger.addAppender (appender);
                }
                // The flag is set after either branch, which lets run start sampling.
                appender_attached = true;
            }
        }

        /**
         * An application named "Order Router" gives perfmon_order_router.csv in the log
         * subdirectory of the Belvidor directory. A null application name becomes "unknown".
         */
        private String getDefaultLogFile()
        {
            String app_name = App.getName();
            if (app_name == null)
            {
                app_name = "unknown";
            }
            else
            {
                app_name = app_name.replaceAll (" ", "_").toLowerCase();
            }
            return Shell.joinPaths (Shell.getBelvidorDirectory(), "log", "perfmon_" + app_name + ".csv");
        }

        private org.apache.logging.log4j.core.Layout<String> initLayout()
        {
            return new PerfmonHeaderPatternLayout(names);
        }

        // = Attributes
        private String name;
        private String filename;
        private int sample_interval;
        private String[] names;
        private String date_format;
        /**
         * This stays null until the first row is written, and computeValue treats null as a
         * zero-valued sample.
         */
        private Long last_collection = null;
        /**
         * Maps each counter name to the long[] snapshot taken at the previous write.
         */
        private HashMap prev_values;
        private boolean appender_attached = false;
    }

    private class PerfmonHeaderPatternLayout extends AbstractStringLayout
    {
        /**
         * Builds a PDH-style CSV header: a quoted time column, then one column per counter
         * prefixed with "\\" and the host name. For host node1, "\Host(alpha)\Bytes" becomes
         * "\\node1\Host(alpha)\Bytes". The host name comes from belvidor.env.server_host_name. If
         * that is unset or equal to "HOST", a local lookup is tried, and "HOST" is kept if the
         * lookup fails.
         */
        public PerfmonHeaderPatternLayout (String[] headers)
        {
            super (Charset.defaultCharset());
            StringBuffer sb = new StringBuffer();
            String hostname = null;
            sb.append ("\"(PDH-CSV 4.0) Time\"");  // add the first column header

            hostname = System.getProperty ("belvidor.env.server_host_name", "HOST");
            if ("HOST".equals (hostname))
            {
                try
                {
                    hostname = InetAddress.getLocalHost().getHostName();
                }
                catch (Exception errx)
                {
                }
            }

            for (int i=0; i<headers.length; i++)
            {
                String val = "\\\\" + hostname + headers[i];
                sb.append ("," + val);
            }
            header = sb.toString() + System.lineSeparator();
        }

        public byte[] getHeader() 
        {
            // String.getBytes() uses the platform default charset, the same charset given to the
            // superclass.
            return header.getBytes();
        }

        @Override
        public String toSerializable(LogEvent event)
        {
            // Each event is rendered as its message plus a line separator, so the row text from
            // write appears unchanged.
            Serializer serializer = new PatternLayout.SerializerBuilder().setPattern ("%msg%n").build();
            return serializer.toSerializable (event);
        }

        private String header = new String();
    }

    private class PerfmonRollingFileAppender extends RollingFileAppender
    {
        public PerfmonRollingFileAppender (Layout layout, String filename, boolean append) throws IOException
        {
            super (layout, filename, append);
        }

        /**
         * The header is written only when the file exists and is empty, so appending to a file
         * that already has content does not repeat it.
         */
        @Override
        protected void writeHeader()
        {
            File file = new File (fileName);
            if (file.exists() && file.length() == 0)
            {
                super.writeHeader();
            }
        }
    }

    private class SupportedAppenders
    {
        /**
         * initAppender compares these plugin names to choose between console and rolling-file
         * output.
         */
        public static final String CONSOLE_APPENDER = "console";
        public static final String SYSLOG_APPENDER = "syslog";
        public static final String ROLLING_FILE_APPENDER = "rollingfile";
    }

    // ==========================================================================================
    // Attributes

    private ALanguageResources lang_resources;
    /**
     * Maps each localized object name to its ObjectInstances.
     */
    private HashMap objects;
    /**
     * Maps qualified counter names to Counter entries for every object of this publisher. It is
     * added once to all_values when collectors are initialized.
     */
    private HashMap values;
    /**
     * Holds every registered qualified name across all publishers in registration order. It is the
     * default collector's column list and the set that wildcards are matched against.
     */
    private static ArrayList default_counters;
    private boolean initialized_colectors;
    public boolean is_packed;
    public boolean init_completed;
    /**
     * Holds the values map of each publisher that has started collectors. Each collector searches
     * all of these maps for its columns.
     */
    private static ArrayList<HashMap> all_values = new ArrayList();
    /**
     * Holds the output file names already claimed by a collector, so only one collector writes to
     * each file.
     */
    private static TreeSet<String> configured_collectors = new TreeSet();
}
