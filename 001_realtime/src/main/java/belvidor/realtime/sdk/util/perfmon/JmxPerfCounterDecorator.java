package belvidor.realtime.sdk.util.perfmon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.JMRuntimeException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ObjectName;
import javax.management.ReflectionException;

/**
 * Read-only dynamic MBean for one counter, exposing one Double attribute for each performance
 * instance, named after the instance.
 */
class JmxPerfCounterDecorator implements DynamicMBean
{
    private final ObjectName objectName;

    private final Map<String, JmxCounterInstanceProxy> instanceCounters;

    private MBeanInfo beanInfo;

    /**
     * @param objectName
     *            the JMX ObjectName
     * @param realCounter
     *            the initial counter.
     * @param counterStrategy
     *            the counter strategy to use
     * @param languageResources
     *            the language resources for the perfcounter
     */
    JmxPerfCounterDecorator(ObjectName objectName, PerfCounter realCounter, ICounterValueStrategy counterStrategy,
            ALanguageResources languageResources)
    {
        this.objectName = objectName;
        this.instanceCounters = new HashMap<>();

        // Adding the counter already rebuilds the MBean info, so the assignment below repeats that
        // work.
        addNewCounterInstance(objectName, realCounter, counterStrategy, languageResources);

        // create the mbean info at this point since we already know the name of the performance
        // counter.
        this.beanInfo = buildMBeanInfo();
    }

    @Override
    public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException,
            ReflectionException
    {
        // Attribute names are instance names; unknown ones yield null here and are reported as not
        // found.
        final Double theValue = getCounterValue(attribute);

        if (theValue == null)
        {
            throw new AttributeNotFoundException(String.format("Attribute [%s] is invalid.", attribute));
        }

        return theValue;
    }

    @Override
    public AttributeList getAttributes(String[] attributeNames)
    {
        AttributeList attributes = new AttributeList();

        // A null request yields an empty list rather than an error.
        if (attributeNames == null)
        {
            return attributes;
        }

        for (String attributeName : attributeNames)
        {
            try
            {
                final Object attributeValue = getAttribute(attributeName);

                Attribute attribute = new Attribute(attributeName, attributeValue);
                attributes.add(attribute);
            }
            catch (MBeanException | ReflectionException | AttributeNotFoundException mbrex)
            {
                JMRuntimeException jmrtex = new JMRuntimeException("Failure whilst collecting attributes");
                jmrtex.initCause(mbrex);

                throw jmrtex;
            }
        }

        return attributes;
    }

    @Override
    public MBeanInfo getMBeanInfo()
    {
        return beanInfo;
    }

    @Override
    public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException,
            ReflectionException
    {
        UnsupportedOperationException usex = new UnsupportedOperationException(
                "Invoking an operation is not allowed.");

        throw new MBeanException(usex, usex.getMessage());
    }

    @Override
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException,
            MBeanException, ReflectionException
    {
        UnsupportedOperationException usex = new UnsupportedOperationException(
                "Setting the value of an attribute is not allowed.");

        throw new MBeanException(usex, usex.getMessage());
    }

    @Override
    public AttributeList setAttributes(AttributeList attributes)
    {
        UnsupportedOperationException usex = new UnsupportedOperationException(
                "Setting the value of attributes is not allowed.");

        JMRuntimeException jmrtex = new JMRuntimeException("Cannot set multiple attributes.");
        jmrtex.initCause(usex);

        throw jmrtex;
    }

    /**
     * Gets the JMX object name associated with this mbean.
     * 
     * @return the mbean object name
     */
    ObjectName getObjectName()
    {
        return this.objectName;
    }

    /**
     * Returns null when no instance of this name has been added.
     */
    private Double getCounterValue(String instance)
    {
        final JmxCounterInstanceProxy wrapper = instanceCounters.get(instance);
        if (wrapper == null)
        {
            return null;
        }

        final ICounterValueStrategy counterValueStrategy = wrapper.counterStrategy;
        return counterValueStrategy.getValue(wrapper.counter);
    }

    /**
     * Adds a new counter instance to the mbean.
     * 
     * @param objectName
     *            the mbean object name
     * @param perfCounter
     *            the new perfcounter to add
     * @param counterStrategy
     *            the counter strategy to use to retrieve the value
     * @param languageResources
     *            the language resources to use to retrieve the help text
     */
    void addNewCounterInstance(ObjectName objectName, PerfCounter perfCounter, ICounterValueStrategy counterStrategy,
            ALanguageResources languageResources)
    {
        final CounterDefn counterDef = perfCounter.getCounterDefn();
        counterDef.getObjectDefinition();

        // get the help text of the counter from its resources
        final ObjectID objectId = counterDef.getID();
        final LanguageResource counterResources = languageResources.getResource(objectId);
        final String counterHelp = counterResources.getHelp();

        final InstanceDefn instanceDefn = perfCounter.getInstanceDefn();
        final String performanceInstance = instanceDefn.getName();

        final JmxCounterInstanceProxy instanceCounterProxy = new JmxCounterInstanceProxy(performanceInstance,
                perfCounter, counterStrategy, counterHelp);

        // An instance with an existing name replaces the earlier proxy, so the attribute then
        // reads the newer counter.
        this.instanceCounters.put(performanceInstance, instanceCounterProxy);

        // The info is rebuilt on every add, so MBean clients see the new attribute only after
        // re-registration.
        this.beanInfo = buildMBeanInfo();
    }

    // Build the MBeanServer Info for this mbean. This method should be executed whenever a new
    // attribute is added.
    private MBeanInfo buildMBeanInfo()
    {
        List<MBeanAttributeInfo> attributes = new ArrayList<>();

        List<String> instancesKeys = new ArrayList<>(this.instanceCounters.keySet());
        // Attributes are listed in sorted instance-name order, so the bean's help text comes from
        // the alphabetically first instance.
        Collections.sort(instancesKeys);

        String defaultHelp = null;

        for (String instanceKey : instancesKeys)
        {
            JmxCounterInstanceProxy instance = this.instanceCounters.get(instanceKey);

            // set the default help if there is one...
            // all instances will have the same help text
            if (defaultHelp == null)
            {
                defaultHelp = instance.counterHelp;
            }

            // create a new attribute
            MBeanAttributeInfo instanceAttribute = new MBeanAttributeInfo(instance.instanceName, "Double",
                    instance.counterHelp, true, false, false);

            attributes.add(instanceAttribute);
        }

        MBeanAttributeInfo[] attributesArr = attributes.toArray(new MBeanAttributeInfo[attributes.size()]);

        MBeanInfo info = new MBeanInfo(this.getClass().getName(), defaultHelp == null ? "Help not available."
                : defaultHelp, attributesArr, null, null, null);

        return info;
    }

    /**
     * A small proxy to capture all the required information of a PerfInstance.
     */
    private static class JmxCounterInstanceProxy
    {
        private final String instanceName;
        private final PerfCounter counter;
        private final ICounterValueStrategy counterStrategy;
        private final String counterHelp;

        /**
         * @param instanceName
         *            the name of the performance instance
         * @param counter
         *            the performance counter
         * @param counterStrategy
         *            the strategy to use to retrieve the counter value
         * @param counterHelp
         *            the help text associated with this counter
         */
        JmxCounterInstanceProxy(String instanceName, PerfCounter counter, ICounterValueStrategy counterStrategy,
                String counterHelp)
        {
            this.instanceName = instanceName;
            this.counter = counter;
            this.counterStrategy = counterStrategy;
            this.counterHelp = counterHelp;
        }

        /**
         * Gets the value of the counter using the specified strategy.
         * 
         * @return the value of the counter
         */
        Double getValue()
        {
            return counterStrategy.getValue(counter);
        }
    }

}
