/*
 * Static entry point for the Scheduler's PerfMon updates. initialize creates the Diagnostics
 * instance once and decides whether dummy instances are used. The update methods forward to that
 * instance and do nothing while it is still null, so calls made before initialize are ignored.
 * Collection instances are created under the class lock on first use, one per name, and kept for
 * the life of the process.
 */
package belvidor.realtime.apps.scheduler;

import java.util.Hashtable;

import belvidor.realtime.apps.scheduler.perfmon.PerfDefns;

/**
 * The Scheduler's PerfMon counters: a Diagnostics instance (event times, active jobs,
 * threads, heap) and one Collections instance per registered collection.
 */
class PerfMonManager
{
  private static PerfMonDiagInstance diag_instance;
  private static Hashtable<String, PerfMonCollectionInstance> collection_instances = new Hashtable<String, PerfMonCollectionInstance>();
  private static boolean use_dummy_instances = false;

  static synchronized void initialize()
  {
    if (diag_instance != null)
    {
      return;
    }
    // Boolean.getBoolean is true only when the system property is set to "true", ignoring case;
    // when it is on, null is passed in place of each performance object.
    use_dummy_instances = Boolean.getBoolean("belvidor.perfmon.disabled");
    PerfDefns.register();
    diag_instance = new PerfMonDiagInstance(use_dummy_instances ? null : PerfDefns.getObject(PerfDefns.SCHEDULER_INTERNAL));
  }

  static boolean useDummyInstances()
  {
    return use_dummy_instances;
  }

  static void setProcessorThreadCount(int count)
  {
    if (diag_instance != null)
    {
      diag_instance.updateProcessorThreadCount(count);
    }
  }

  static void updateAverageEventProcessingTime(int elapsed_time)
  {
    if (diag_instance != null)
    {
      diag_instance.updateAverageEventProcessingTime(elapsed_time);
      // Heap statistics are refreshed with every event time reported.
      diag_instance.updateHeapStats();
    }
  }

  static void updateJobRunStarted()
  {
    if (diag_instance != null)
    {
      diag_instance.updateJobRunStarted();
    }
  }

  static void updateJobRunEnded()
  {
    if (diag_instance != null)
    {
      diag_instance.updateJobRunEnded();
    }
  }

  static synchronized void updateCollectionSize(String name, int size)
  {
    PerfMonCollectionInstance instance = collection_instances.get(name);
    if (instance == null)
    {
      instance = new PerfMonCollectionInstance(use_dummy_instances ? null : PerfDefns.getObject(PerfDefns.SCHEDULER_COLLECTIONS), name);
      collection_instances.put(name, instance);
    }
    instance.updateCollectionSize(size);
  }
}
