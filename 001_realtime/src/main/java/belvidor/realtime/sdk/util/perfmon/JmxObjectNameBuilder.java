package belvidor.realtime.sdk.util.perfmon;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Builds JMX ObjectNames of the form
 * domain:name=<object>-<counter>,type=BelvidorPerf,subtype=<application>.
 */
class JmxObjectNameBuilder
{

    private String domainName;
    private String applicationName;

    private static final String JMX_BEAN_TYPE = "BelvidorPerf";

    JmxObjectNameBuilder(String domainName, String applicationName)
    {
        // if no domain name is specified in configuration then get the default domain,
        // otherwise there's an added overhead of calling getPlatformMBeanServer for each
        // object name.
        if (domainName == null || "default-domain".equalsIgnoreCase(domainName))
        {
            // use the java default domain name.

            // this might be an expensive call but we only do it here and not each time.
            MBeanServer mBeanServer = ManagementFactory.getPlatformMBeanServer();
            domainName = mBeanServer.getDefaultDomain();
        }

        this.domainName = domainName;
        this.applicationName = applicationName;
    }

    /**
     * Construct an object name
     * 
     * @param counter
     *            the perf counter
     * @param languageResources
     *            the language resources
     * @return an object name
     */
    ObjectName buildObjectName(PerfCounter counter, ALanguageResources languageResources)
    {
        CounterDefn counterDef = counter.getCounterDefn();
        ObjectDefn objDfn = counterDef.getObjectDefinition();

        // get the counter name from the resources of the counter defn
        ObjectID objectId = counterDef.getID();
        LanguageResource counterRes = languageResources.getResource(objectId);
        String counterId = counterRes.getName();

        // get the name of the parent object
        LanguageResource parentObject = languageResources.getResource(objDfn.getID());
        String objName = parentObject.getName();

        return buildJMXObjectName(objName, counterId);
    }

    private ObjectName buildJMXObjectName(String objName, String counterId)
    {
        // JMX ObjectName does not support colons or commas.

        final String beanName = String.format(
                "%s-%s",
                // extract the name from the bean
                objName.replace(':', '-').replace(',', ';').replace("Belvidor-", ""),
                // extract the name from the counter id
                counterId.replace(':', '-').replace(',', ';'));

        Hashtable<String, String> beanProperties = new Hashtable<String, String>();
        beanProperties.put("name", beanName);
        beanProperties.put("type", JMX_BEAN_TYPE);
        beanProperties.put("subtype", applicationName);

        try
        {
            // Values that are still invalid, such as an '=' or an unquoted '*', raise an exception
            // reported as a software failure.
            return new ObjectName(domainName, beanProperties);
        }
        catch (MalformedObjectNameException mnex)
        {
            // not expected under normal circumstances.
            throw new XSoftwareFailure("Error whilst creating the MBean ObjectName.", mnex);
        }
    }

}
