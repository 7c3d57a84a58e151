/*
 * Registers a test set of performance definitions, creates a PerfObject instance "link1" and
 * updates its counters through the code. It then reads them back as attributes of the platform
 * MBean server. The system properties and the application name must be set before
 * PerfMapManager.initialize, because the MBean names built in name() depend on the JMX domain and
 * on the application name "perftest" used as subtype. Averages and rates need two reads, one
 * before and one after the updates.
 */
package belvidor.realtime.sdk.util.perfmon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.env.App;

/**
 * Counters of a PerfObject instance, updated by the code and read back as MBean attributes through
 * the JMX decorator of the generic publisher.
 */
class PerfMonJmxTest
{
    @Test
    void countersOfAnInstanceAreReadThroughJmx() throws Exception
    {
        System.setProperty("belvidor.perfmon.jmx.enable", "true");
        System.setProperty("belvidor.perfmon.jmx.domain", "PerfMonTest");
        System.setProperty("belvidor.perfmon.refresh_interval", "0");
        App.setName("perftest");

        TestPerfDefns defns = new TestPerfDefns();
        defns.registerDefinitions();
        PerfMapManager.initialize();
        IPerfMapMetaData meta_data = PerfMapManager.getMapMetaData("Test component");
        assertEquals(1, meta_data.getPerformanceObjectsCount());
        // Four counters are expected: queue, sent, response time and the response time base
        // defined with it.
        assertEquals(4, meta_data.getPerformanceCountersCount());

        PerfInstance instance = defns.getObjectByID(TestPerfDefns.OBJECT).createInstance("link1");
        ICounterNumeric queue = instance.getNumericCounter(TestPerfDefns.QUEUE);
        ICounterNumeric sent = instance.getNumericCounter(TestPerfDefns.SENT);
        ICounterFractional rsp_time = instance.getFractionalCounter(TestPerfDefns.RSP_TIME);
        queue.setValue(12);
        queue.increment(5);
        // 12 + 5 - 2 gives the 15.0 read back below.
        queue.decrement(2);

        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        assertEquals(15.0, server.getAttribute(name("Queue length"), "link1"));

        // averages and rates are read between two samples
        assertEquals(0.0, server.getAttribute(name("Response time"), "link1"));
        // This first read only takes a starting sample for the rate; its value is not checked.
        server.getAttribute(name("Sent/sec"), "link1");
        rsp_time.increment(1200, 4);
        sent.increment(50);
        Thread.sleep(5);
        // The fraction over its base: 1200 added with a base count of 4 gives 1200 / 4 = 300.0.
        assertEquals(300.0, server.getAttribute(name("Response time"), "link1"));
        assertEquals(true, (Double)server.getAttribute(name("Sent/sec"), "link1") > 0.0);

        instance.destroy();
        queue.increment(1);
        // After destroy, the increment no longer shows through JMX and the attribute reads 0.0.
        assertEquals(0.0, server.getAttribute(name("Queue length"), "link1"));
    }

    /**
     * Builds the MBean name from the JMX domain set above, the English object name joined to the
     * counter name by a hyphen, and the application name as subtype.
     */
    private static ObjectName name(String counter) throws Exception
    {
        Hashtable<String, String> properties = new Hashtable<String, String>();
        properties.put("name", "Test object-" + counter);
        properties.put("type", "BelvidorPerf");
        properties.put("subtype", "perftest");
        return new ObjectName("PerfMonTest", properties);
    }

    public static class TestPerfDefns extends APerfDefns
    {
        /**
         * Set by initialize, so they stay null until registerDefinitions has run.
         */
        static ObjectID OBJECT, QUEUE, SENT, RSP_TIME, RSP_TIME_BASE;

        protected String getComponentName()
        {
            return "Test component";
        }

        protected String getResourceClassPrefix()
        {
            // Apart from the language suffix, this prefix is the binary name of the nested
            // TestENGLISH class below.
            return PerfMonJmxTest.class.getName() + "$Test";
        }

        protected void initialize(PerfMap map, ObjectIDFactory oid_factory)
        {
            OBJECT = oid_factory.getObjectIDInstance("OBJECT");
            QUEUE = oid_factory.getObjectIDInstance("QUEUE");
            SENT = oid_factory.getObjectIDInstance("SENT");
            RSP_TIME = oid_factory.getObjectIDInstance("RSP_TIME");
            RSP_TIME_BASE = oid_factory.getObjectIDInstance("RSP_TIME_BASE");
            // QUEUE is passed along with the object definition as well as defined as a counter of
            // its own.
            ObjectDefn object = map.getObjectDefn(OBJECT, DetailLevel.PERF_DETAIL_NOVICE, QUEUE, true);
            object.getCounterDefn(QUEUE, 0, DetailLevel.PERF_DETAIL_NOVICE, CounterType.PERF_COUNTER_RAWCOUNT);
            object.getCounterDefn(SENT, 0, DetailLevel.PERF_DETAIL_NOVICE, CounterType.PERF_COUNTER_COUNTER);
            // RSP_TIME is a sample fraction over RSP_TIME_BASE, so each update gives a value and a
            // count, as read back in the test.
            object.getCounterDefn(RSP_TIME, 0, DetailLevel.PERF_DETAIL_NOVICE, CounterType.PERF_SAMPLE_FRACTION,
                                  RSP_TIME_BASE, CounterType.PERF_AVERAGE_BASE);
        }
    }

    public static class TestENGLISH extends ALanguageResources
    {
        private static Hashtable resources = new Hashtable();

        /**
         * The IDs are put as Hashtable keys and Hashtable rejects null keys, so this class must
         * not be initialized before TestPerfDefns.initialize has set them. RSP_TIME_BASE gets no
         * text.
         */
        static
        {
            String code = Language.getLanguageCode("ENGLISH");
            resources.put(TestPerfDefns.OBJECT, new LanguageResource(code, "Test object", "object"));
            resources.put(TestPerfDefns.QUEUE, new LanguageResource(code, "Queue length", "queue"));
            resources.put(TestPerfDefns.SENT, new LanguageResource(code, "Sent/sec", "sent"));
            resources.put(TestPerfDefns.RSP_TIME, new LanguageResource(code, "Response time", "time"));
        }

        public TestENGLISH()
        {
            super(Language.getLanguageCode("ENGLISH"), resources);
        }
    }
}
