/*
 * Builds a table from each load-balancer counter ID to its English display name and help text,
 * once when the class loads, and passes it to the language-resource base class on every
 * construction. Both object entries, the internal one and the profiler one, put the application
 * name into their titles, so each running application shows under its own name. The entries whose
 * help text is "base value" are the base counters of the averages listed just before them.
 */
package belvidor.realtime.apps.hsm.perfmon;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.perfmon.ALanguageResources;
import belvidor.realtime.sdk.util.perfmon.Language;
import belvidor.realtime.sdk.util.perfmon.LanguageResource;

/**
 * English display names and help texts for the HSM Load Balancer performance counters, keyed by the
 * constants in PerfDefns.
 */
public class HsmENGLISH extends ALanguageResources
{
     public HsmENGLISH()
     {
          super(language_code, resources);
     }

     /**
      * Static initializers run in textual order, so language_code and resources are set before the
      * static block below reads them, even though the constructor comes first.
      */
     private static final String language_code = Language.getLanguageCode("ENGLISH");

     private static Hashtable resources = new Hashtable();

     /**
      * The keys are read from PerfDefns static fields when this class loads. If any of them is
      * still null, Hashtable.put throws NullPointerException and the class fails to initialize, so
      * the definitions must be registered first.
      */
     static
     {
          // App.getName() is read once, when the class loads, so the title keeps the name the
          // application had at that moment.
          resources.put(PerfDefns.HSM_INTERNAL, new LanguageResource(language_code,
               "Belvidor:" + "HsmLoadBalancer " + App.getName() + " Internal",
               "Counters tracking internal diagnostic values for use in " +
               "troubleshooting."));
          resources.put(PerfDefns.PROC_QUEUE_LENGTH, new LanguageResource(language_code,
               "Event queue length",
               "The number of events waiting on the central Processor Queue."));
          resources.put(PerfDefns.AVG_EVENT_ENQUEUED_TIME, new LanguageResource(language_code,
               "Average event queued time",
               "The average time an event spent queued on the central " +
               "processing queue during the last sample period."));
          resources.put(PerfDefns.AVG_EVENT_ENQUEUED_TIME_BASE, new LanguageResource(language_code,
               "Average event enqueued time base",
               "base value"));
          resources.put(PerfDefns.AVG_EVENT_PROC_TIME, new LanguageResource(language_code,
               "Average event processing time",
               "The average time taken to process an event during " +
               "the last sample period."));
          resources.put(PerfDefns.AVG_EVENT_PROC_TIME_BASE, new LanguageResource(language_code,
               "Average event processing time base",
               "base value"));
          // PerfMonManager.setProcessorThreadCount sets this value outright rather than adding to
          // it.
          resources.put(PerfDefns.PROC_THREAD_COUNT, new LanguageResource(language_code,
               "Worker thread count",
               "The number of worker threads assigned to process events placed on " +
               "the central processing queue."));
          resources.put(PerfDefns.PROC_THREADS_BLOCKED, new LanguageResource(language_code,
               "Worker threads blocked",
               "The number of worker threads blocked waiting for events on " +
               "the central processing queue."));
          resources.put(PerfDefns.JVM_HEAP_USAGE, new LanguageResource(language_code,
               "JVM heap usage",
               "The percentage of the total available Java Virtual Machine" +
               " heap space currently allocated." +
               " When this reaches 100 further memory allocations will fail."));
          resources.put(PerfDefns.JVM_HEAP_FREEMEMORY, new LanguageResource(language_code,
               "JVM free memory",
               "The amount of free memory (in bytes) within the currently " +
               "allocated heap space. When this reaches zero more memory is allocated " +
               "unless the maximum heap size has been reached."));
          resources.put(PerfDefns.JVM_HEAP_TOTALMEMORY, new LanguageResource(language_code,
               "JVM total memory",
               "The amount of memory (in bytes) currently allocated by this " +
               "process for use as heap space."));
          resources.put(PerfDefns.JVM_HEAP_MAXMEMORY, new LanguageResource(language_code,
               "JVM maximum heap size",
               "The maximum amount of memory (in bytes) this process may allocate to " +
               "use as heap space. If used, this reflects the value set with the -Xmx " +
               "flag. Otherwise it is a JVM specific default."));
          // The support-event listener in PerfMonManager adds one to this counter for each support
          // event it is told about.
          resources.put(PerfDefns.SUPPORT_EVENTS_PER_SEC, new LanguageResource(language_code,
               "Support events/sec",
               "The number of events per second that is actually recorded to " +
               "the Support Framework or at least causes other support events to be closed."));
          resources.put(PerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION, new LanguageResource(language_code,
               "Average support event duration",
               "The average duration (in milliseconds) of recording an event to " +
               "the Support Framework and/or closing related support events."));
          resources.put(PerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION_BASE, new LanguageResource(language_code,
               "Average support event duration base",
               "base value"));
          // The profiler object has one instance per method name, created by PerfMonManager on the
          // first enterMethod or exitMethod for that name. The counters below belong to each such
          // instance.
          resources.put(PerfDefns.HSM_PROFILER, new LanguageResource(language_code,
               "Belvidor:" + "HsmLoadBalancer " + App.getName() + " Profiling",
               "Counters for use in profiling internal method calls."));
          resources.put(PerfDefns.AVG_METHOD_CALL_DURATION, new LanguageResource(language_code,
               "Average call duration",
               "The average duration of a call to this method during the last sample period."));
          resources.put(PerfDefns.AVG_METHOD_CALL_DURATION_BASE, new LanguageResource(language_code,
               "Average call duration base",
               "base value"));
          // Summed from the millisecond differences that exitMethod measures with
          // System.currentTimeMillis.
          resources.put(PerfDefns.TOTAL_METHOD_CALL_DURATION, new LanguageResource(language_code,
               "Total call duration",
               "The total time spent in calls to this method since the application started."));
          // Each completed call counted in exitMethod adds one here and one to the total calls
          // counter.
          resources.put(PerfDefns.METHOD_CALLS_PER_SEC, new LanguageResource(language_code,
               "Calls/sec",
               "The number of calls to this method per second."));
          resources.put(PerfDefns.TOTAL_METHOD_CALLS, new LanguageResource(language_code,
               "Total calls",
               "The total number of calls to this method since the application started."));
          // Raised on enterMethod and lowered on exitMethod only when a start time was recorded on
          // the same thread. It counts calls that have been entered but not yet exited.
          resources.put(PerfDefns.ACTIVE_METHOD_CALLS, new LanguageResource(language_code,
               "Active calls",
               "The number of currently active calls to this method."));
     }
}
