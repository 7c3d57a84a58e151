/*
 * Holds the scheduler diagnostics counters: queue length, processor thread counts, active jobs,
 * event timing averages, support-event logging rate and JVM heap figures. Callers push readings
 * through the update methods, which set absolute values or add increments. Every update method
 * first checks isClosed() and does nothing on a closed instance.
 */
package belvidor.realtime.apps.scheduler;

import belvidor.realtime.apps.scheduler.perfmon.PerfDefns;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * PerfMon performance object instance for the Diagnostics component 
 *
 * @see PerfMonInstance 
 */
class PerfMonDiagInstance extends PerfMonInstance {
    
    private ICounterFractional avg_event_enqueued_time;
    private ICounterFractional avg_event_processing_time;
    private ICounterFractional avg_support_event_logging_duration;
    private ICounterNumeric    jobs_active_count;
    private ICounterNumeric    processing_queue_length;
    private ICounterNumeric    processor_thread_count;
    private ICounterNumeric    processor_threads_blocked;
    private ICounterNumeric    jvm_heap_usage;
    private ICounterNumeric    jvm_heap_freememory;
    private ICounterNumeric    jvm_heap_totalmemory;
    private ICounterNumeric    jvm_heap_maxmemory;
    private ICounterNumeric    support_events_per_sec;
    
  
    PerfMonDiagInstance(PerfObject diag_perf_object)
    {
        super(diag_perf_object);
        
        // On the dummy-instance path, every counter field stays null and open() is not called by
        // this constructor.
        if (PerfMonManager.useDummyInstances())
        {
          return;
        }
        
        processing_queue_length   = getNumericCounter (PerfDefns.PROC_QUEUE_LENGTH);
        avg_event_enqueued_time   = getFractionalCounter (PerfDefns.AVG_EVENT_ENQUEUED_TIME);
        avg_event_processing_time = getFractionalCounter (PerfDefns.AVG_EVENT_PROC_TIME);
        jobs_active_count         = getNumericCounter (PerfDefns.JOBS_ACTIVE_COUNT);
        processor_thread_count    = getNumericCounter (PerfDefns.PROC_THREAD_COUNT);
        processor_threads_blocked = getNumericCounter (PerfDefns.PROC_THREADS_BLOCKED);
        jvm_heap_usage            = getNumericCounter (PerfDefns.JVM_HEAP_USAGE);
        jvm_heap_freememory       = getNumericCounter (PerfDefns.JVM_HEAP_FREEMEMORY);
        jvm_heap_totalmemory      = getNumericCounter (PerfDefns.JVM_HEAP_TOTALMEMORY);
        jvm_heap_maxmemory        = getNumericCounter (PerfDefns.JVM_HEAP_MAXMEMORY);
        support_events_per_sec    = getNumericCounter (PerfDefns.SUPPORT_EVENTS_PER_SEC);
        avg_support_event_logging_duration = getFractionalCounter(PerfDefns.AVG_SUPPORT_EVENT_LOGGING_DURATION);
        
        // open() comes only after all twelve counters have been fetched.
        super.open();
    }
    
    /**
     * initialize the counter values to appropriate values for this instance
     */
    public void initializeCounterValues() {
        if (isClosed())
          return;

        //nothing to do - values are absolute
     }
  
    public void updateProcessingQueueLength(int length) {
        if (isClosed())
            return;
        processing_queue_length.setValue(length);
    }
  
    /**
     * Synchronized so that the rate count and the duration average are updated together for each
     * logged event.
     */
    public synchronized void updateSupportEventsLogged(int duration) {
        if (isClosed())
            return;
        
        support_events_per_sec.increment(1);
        // Like the other averaging updates, each sample passes 100 as the second argument.
        avg_support_event_logging_duration.increment(duration, 100);
    }
  
    public synchronized void updateAverageEventEnqueuedTime(int elapsed_time) {
        if (isClosed())
            return;
        avg_event_enqueued_time.increment(elapsed_time, 100);
    }

    public synchronized void updateAverageEventProcessingTime(int elapsed_time) {
        if (isClosed())
            return;
        avg_event_processing_time.increment(elapsed_time, 100);
    }

    /**
     * Every call must be paired with updateJobRunEnded, or the active-job count drifts;
     * synchronization keeps concurrent starts and ends from losing updates.
     */
    public synchronized void updateJobRunStarted() {
        if (isClosed())
            return;
        jobs_active_count.increment(1);
    }
  
    public synchronized void updateJobRunEnded() {
        if (isClosed())
            return;
        jobs_active_count.decrement(1);
    }
  
    /**
     * Plain setValue updates are not synchronized; each one replaces the counter's value outright.
     */
    public void updateProcessorThreadCount(int count) {
        if (isClosed())
            return;
        processor_thread_count.setValue(count);
    }

    public void updateProcessorsBlocked(int count) {
        if (isClosed())
            return;
        processor_threads_blocked.setValue(count);
    }
  
    public synchronized void updateHeapStats() {
        if (isClosed())
            return;
        // The three Runtime values are read in separate calls, so they may not come from one
        // consistent moment.
        long max   = Runtime.getRuntime().maxMemory();
        long total = Runtime.getRuntime().totalMemory();
        long free  = Runtime.getRuntime().freeMemory();
        // Percentage of the maximum heap in use, truncated toward zero. For example, total 512 MB,
        // free 128 MB and max 1024 MB give 384 * 100 / 1024 = 37.5, stored as 37. If maxMemory
        // reports Long.MAX_VALUE because there is no limit, the result is 0.
        long usage = (long) ((double) (total-free) * (double) 100 / (double) max);
        jvm_heap_usage.setValue(usage);
        jvm_heap_freememory.setValue(free);
        jvm_heap_totalmemory.setValue(total);
        jvm_heap_maxmemory.setValue(max);
    }
}
