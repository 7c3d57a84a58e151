package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.perfmon.ICounterFractional;
import belvidor.realtime.sdk.util.perfmon.ICounterNumeric;
import belvidor.realtime.sdk.util.perfmon.ObjectID;
import belvidor.realtime.sdk.util.perfmon.OutOfMapSpaceException;
import belvidor.realtime.sdk.util.perfmon.PerfInstance;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Base of the Transaction Manager's performance counter sets: one named instance of a perf-mon
 * object. The set stays closed (every update is skipped) until the subclass has bound its
 * counters and calls open(); with dummy instances, or when the map has no room, it never opens.
 */
abstract class PerfMonInstance
{
	private PerfInstance	perf_instance;
	private boolean			closed = true;

	PerfMonInstance (PerfObject perf_object, String name)
	{
		if (PerfMonManager.useDummyInstances () || perf_object == null)
		{
			return;
		}
		try
		{
			perf_instance = perf_object.createInstance (name);
		}
		catch (OutOfMapSpaceException e)
		{
			perf_instance = null;
		}
	}

	protected ICounterNumeric getNumericCounter (ObjectID counter_id)
	{
		return perf_instance == null ? null : perf_instance.getNumericCounter (counter_id);
	}

	protected ICounterFractional getFractionalCounter (ObjectID counter_id)
	{
		return perf_instance == null ? null : perf_instance.getFractionalCounter (counter_id);
	}

	/**
	 * Opens the set for updates and sets the initial counter values.
	 */
	protected void open ()
	{
		if (perf_instance == null)
		{
			return;
		}
		closed = false;
		initializeCounterValues ();
	}

	public boolean isClosed ()
	{
		return closed;
	}

	/**
	 * Sets the counters' start values; called by open(). Nothing by default.
	 */
	public void initializeCounterValues ()
	{
	}

	/**
	 * Closes the set and removes its instance from publication.
	 */
	public void close ()
	{
		if (closed)
		{
			return;
		}
		closed = true;
		perf_instance.destroy ();
	}
}
