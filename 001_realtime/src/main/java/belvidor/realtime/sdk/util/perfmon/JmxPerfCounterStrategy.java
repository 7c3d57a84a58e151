package belvidor.realtime.sdk.util.perfmon;

import java.lang.management.ManagementFactory;
import java.util.HashMap;
import java.util.Map;

import javax.management.DynamicMBean;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * Maps each counter's ObjectName to a single decorator MBean, and adds instances of the same
 * counter to that MBean as further attributes.
 */
class JmxPerfCounterStrategy
{
    private Map<String, JmxPerfCounterDecorator> instanceMap;
    private JmxObjectNameBuilder objectNameBuilder;

    /**
     * Creates a new instance of the JMX strategy class
     * 
     * @param domainName
     *            name of the JMX bean domain name
     * @param applicationName
     *            name of the application
     */
    JmxPerfCounterStrategy(String domainName, String applicationName)
    {
        this(domainName, applicationName, new CounterValueStrategyFactory());
    }

    /**
     * Creates a new instance of the JMX strategy class
     * 
     * @param domainName
     *            name of the JMX bean domain name
     * @param applicationName
     *            name of the application
     * @param counterValueStrategyFactory
     *            the factory supplying the counter value strategies
     */
    JmxPerfCounterStrategy(String domainName, String applicationName,
            CounterValueStrategyFactory counterValueStrategyFactory)
    {
        this.objectNameBuilder = new JmxObjectNameBuilder(domainName, applicationName);
        this.instanceMap = new HashMap<>();
        this.counterValueStrategyFactory = counterValueStrategyFactory;
    }

    private CounterValueStrategyFactory counterValueStrategyFactory;

    /**
     * Register a perf counter as a JMX mbean with the system.
     * 
     * @param perfCounter
     *            the perf counter to register
     * @param languageResources
     *            the language resources associated with this perfcounter.
     */
    void registerMBean(PerfCounter perfCounter, ALanguageResources languageResources)
    {
        ICounterValueStrategy counterValueStrategy = counterValueStrategyFactory
                .getCounterValueStrategy(perfCounter.getClass());

        MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();

        // get an object name
        final ObjectName objectName = this.objectNameBuilder.buildObjectName(perfCounter, languageResources);

        // The local map decides whether the name is new to this strategy; if another component
        // registered it first, registration below fails and is recorded as an event.
        if (!this.instanceMap.containsKey(objectName.getCanonicalName()))
        {
            // create instance and mbean
            final JmxPerfCounterDecorator mxInstances = new JmxPerfCounterDecorator(objectName, perfCounter,
                    counterValueStrategy, languageResources);

            // add to our local map. This is used for when the perfcounter already exists and need
            // to add an additional JmxCounterInstanceProxy
            this.instanceMap.put(objectName.getCanonicalName(), mxInstances);

            registerWithMBeanServer(mBeanServer, objectName, mxInstances);
        }
        else
        {
            // else our JmxPerfCounterDecorator was already registered
            final JmxPerfCounterDecorator mxInstances = this.instanceMap.get(objectName.getCanonicalName());
            mxInstances.addNewCounterInstance(objectName, perfCounter, counterValueStrategy, languageResources);

            reRegisterWithMBeanServer(mBeanServer, objectName, mxInstances);
        }

    }

    /**
     * Registers the decorator with the mbean server.
     * 
     * @param mBeanServer
     *            the mbean server
     * @param objectName
     *            the name bound to the object
     * @param mbeanWrapper
     *            the decorator instance
     */
    protected void registerWithMBeanServer(MBeanServer mBeanServer, ObjectName objectName, DynamicMBean mbeanWrapper)
    {
        try
        {
            // Failures, including a name already taken, are recorded as events and not rethrown.
            mBeanServer.registerMBean(mbeanWrapper, objectName);
        }
        catch (Throwable t)
        {
            String canonicalName = objectName.getCanonicalName();

            XJmxMbeanRegistrationFailure mbrf = new XJmxMbeanRegistrationFailure(canonicalName, t);
            EventRecorder.recordEvent(mbrf);
        }
    }

    /**
     * Unregister and re-register the perfcounter. This needs to be done whenever a new performance
     * instance has been added.
     * 
     * @param mBeanServer
     *            the mbean server
     * @param objectName
     *            the name bound to the object
     * @param mbeanWrapper
     *            the decorator instance
     */
    protected void reRegisterWithMBeanServer(MBeanServer mBeanServer, ObjectName objectName, DynamicMBean mbeanWrapper)
    {
        try
        {
            // If unregistering succeeds but registering fails, the MBean stays absent until
            // another instance of this counter triggers re-registration.
            mBeanServer.unregisterMBean(objectName);
            mBeanServer.registerMBean(mbeanWrapper, objectName);
        }
        catch (Throwable t)
        {
            String canonicalName = objectName.getCanonicalName();

            XJmxMbeanReRegistrationFailure mbrrf = new XJmxMbeanReRegistrationFailure(canonicalName, t);
            EventRecorder.recordEvent(mbrrf);
        }
    }

}
