/*
 * Publishes the size of each registered collection, plus a summed total, as performance counter
 * values; the static updateCollectionSizes pass reads every size from the collection registry and
 * routes each one through PerfMonManager to the matching instance's updateCollectionSize. Sizes
 * are absolute values, so each pass overwrites the previous reading.
 */
package belvidor.realtime.apps.scheduler;

import java.util.Enumeration;

import belvidor.realtime.apps.scheduler.perfmon.PerfDefns;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfInstance;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * PerfMon performance object instance for Collections 
 *
 * @see PerfMonInstance 
 */
class PerfMonCollectionInstance extends PerfMonInstance 
{
  /**
   * Read once when the class loads, so a registry that is enabled or disabled later does not
   * change whether updateCollectionSizes runs.
   */
  private static boolean disabled = CollectionRegistry.getInstance().isDisabled();

  //total instance - may be null
  private PerfMonCollectionInstance total_instance;

  private ICounterNumeric collection_size;
  
  PerfMonCollectionInstance(PerfObject profiler_perf_object, String name)
  {
    this(profiler_perf_object, null, name);
  }
  
  PerfMonCollectionInstance(PerfObject profiler_perf_object, PerfMonCollectionInstance total_instance, String name)
  {
    super(profiler_perf_object, name);
    
    this.total_instance = total_instance;
    
    // The counter is fetched before open() below, so it is in place before the instance is opened.
    this.collection_size = getNumericCounter(PerfDefns.COLLECTION_SIZE);

    super.open();
  }
  
  /**
   * initialize the counter values to appropriate values for this instance
   */
  public void initializeCounterValues()
  {
    if (isClosed())
    {
      return;
    }

    //nothing to do for collection sizes - values are absolute
  }
  
  public void updateCollectionSize(int size)
  {
    if (isClosed())
    {
      return;
    }

    collection_size.setValue(size);
  }
  
  static void updateCollectionSizes()
  {
    try
    {
      // When disabled, returns before the registry is queried, and no counter, not even the total,
      // is updated.
      if (disabled)
      {
        return;
      }
      
      // With no registered collections the loop does not run, and a total of 0 is still published.
      int total_size = 0;
      
      Enumeration collections = CollectionRegistry.getInstance().getCollectionNames();
      while (collections.hasMoreElements())
      {
        String name = (String)collections.nextElement();
        int collection_size = CollectionRegistry.getInstance().getCollectionSize(name);
        PerfMonManager.updateCollectionSize(name, collection_size);
        total_size += collection_size;
      }
      // The total is published under the total instance's name with the "Collection " prefix,
      // after every per-collection size has been pushed.
      PerfMonManager.updateCollectionSize("Collection " + PerfInstance.getTotalInstanceName(), total_size);
    }
    catch (Exception e)
    { 
      // Any failure ends the pass with a printed stack trace and is not rethrown, so sizes after
      // the failing collection, and the total, are not updated on that pass.
      e.printStackTrace();
    }
  }
}
