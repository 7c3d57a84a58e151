/*
 * Base class for the back ends that publish performance counters. It also chooses which back end a
 * perf map uses. getInstance picks a Windows or generic implementation by OS platform, then
 * optionally wraps it in the JMX decorator. Subclasses supply the abstract factory and lifecycle
 * methods: packing, flushing, init completion, and creating counter, object and instance
 * implementations. They reach the shared perf map and component name through the protected
 * getters. Instance removal and creation/destruction notifications default to doing nothing.
 */
package belvidor.realtime.sdk.util.perfmon;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;

abstract class Publisher 
{
    //================================================
    // Public static methods
    
    /**
     * Creates the publisher for the current platform, wrapped in a JMX publisher if JMX
     * publishing is enabled.
     */
    static Publisher getInstance(PerfMap  perf_map)
    {        
        Publisher   platform_publisher;
        
        // Only the WINDOWS_NT platform gets the Win32 publisher; every other platform falls back
        // to the generic one.
        if (Shell.getOSPlatform() == Shell.OSPlatform.WINDOWS_NT)
        {
            platform_publisher = new Win32Publisher(perf_map);
        }
        else
        {
            platform_publisher = new GenericPublisher(perf_map);
        }
        
        // When JMX publishing is enabled, the caller receives the decorator, and every call
        // reaches the platform publisher through it.
        boolean jmx_publish = SystemProperties.shouldPublishPerfmonJmx();
        if (jmx_publish)
        {
            
            JmxDecoratorPublisher   jmx_publisher;
            
            jmx_publisher = new JmxDecoratorPublisher(perf_map, platform_publisher);
            
            return jmx_publisher;
        }
        
        return platform_publisher;
    }
    
    //================================================
    // Member variables
    
    private PerfMap perf_map;
    private String  component_name;
   
    //================================================
    // Constructors
    
    Publisher(PerfMap perf_map)
    {
        this.perf_map = perf_map;
        // The component name is read once at construction, so the perf map's metadata must already
        // be available; later changes are not seen.
        component_name = perf_map.getMetaData().getComponentName();
    }
        
    //================================================
    // Protected methods
    
    protected PerfMap getPerfMap()
    {
        return perf_map;
    }
    
    protected String getComponentName()
    {
        return component_name;
    }
    
    protected abstract void pack(boolean initial_packing);
    protected abstract void flush();
    protected abstract void initCompleted();
    protected abstract long getBaseIndex();
    protected abstract PerfCounterImpl newPerfCounterNumericImpl();
    protected abstract PerfCounterImpl newPerfCounterFractionalImpl();
    protected abstract CounterDefnImpl newCounterDefnImpl(ObjectID id, long default_scale, DetailLevel detail_level, CounterType counter_type, int size);
    /**
     * May throw OutOfMapSpaceException when no room is left for another instance. InstanceDefn
     * propagates it from its named constructor.
     */
    protected abstract InstanceDefnImpl newInstanceDefnImpl(ObjectDefn object_defn, String name, PerfCounter[] counter_list) throws OutOfMapSpaceException;
    protected abstract PerfCounter newPerfCounter(CounterDefn ctrDefn, CounterDefn baseDefn, InstanceDefn instDefn);
    protected abstract ObjectDefnImpl newObjectDefnImpl(ObjectDefn object_defn, ObjectID id, ObjectID default_counter, DetailLevel detail_level, CounterDefn[] counter_defns, int num_counters, long num_instances);
    
    /**
     * No-op by default; subclasses that keep per-instance storage override it.
     */
    protected void removeInstance(ObjectDefn object_defn, InstanceDefnImpl defn_impl) {}            
    /**
     * Hooks for instance lifecycle; any subclass that does not override them ignores the
     * notifications.
     */
    public void notifyInstanceCreated(PerfInstance instance){}
    public void notifyInstanceDestroyed(PerfInstance instance){}
        
}
