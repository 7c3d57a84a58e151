package belvidor.realtime.apps.scheduler;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.ObjectID;
import belvidor.realtime.sdk.util.perfmon.PerfInstance;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Base of the Scheduler's PerfMon instances: creates the published instance of a performance
 * object (none when PerfMon runs with dummy instances) and stays closed, ignoring updates,
 * until the subclass has fetched its counters and calls open().
 */
abstract class PerfMonInstance
{
  private PerfInstance instance;
  private volatile boolean closed = true;

  PerfMonInstance(PerfObject perf_object)
  {
    this(perf_object, App.getName());
  }

  PerfMonInstance(PerfObject perf_object, String name)
  {
    // In dummy mode, or with no object, the instance stays null, so the counter getters return
    // null and open() leaves this closed.
    if (PerfMonManager.useDummyInstances() || perf_object == null)
    {
      return;
    }
    try
    {
      instance = perf_object.createInstance(name);
    }
    catch (Exception e)
    {
      // A failed creation is handled like dummy mode: no counters, and open() never clears closed.
      instance = null;
    }
  }

  public abstract void initializeCounterValues();

  protected ICounterNumeric getNumericCounter(ObjectID counter_id)
  {
    return (instance == null) ? null : instance.getNumericCounter(counter_id);
  }

  protected ICounterFractional getFractionalCounter(ObjectID counter_id)
  {
    return (instance == null) ? null : instance.getFractionalCounter(counter_id);
  }

  protected void open()
  {
    // Stays closed without a published instance, so updates are ignored, but the counters are
    // still initialized.
    closed = (instance == null);
    initializeCounterValues();
  }

  public boolean isClosed()
  {
    return closed;
  }

  public void close()
  {
    closed = true;
    if (instance != null)
    {
      instance.destroy();
    }
  }
}
