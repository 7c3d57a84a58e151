package belvidor.realtime.apps.certmgr.perfmon;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.perfmon.APerfDefns;
import belvidor.realtime.sdk.util.perfmon.CounterType;
import belvidor.realtime.sdk.util.perfmon.DetailLevel;
import belvidor.realtime.sdk.util.perfmon.ObjectDefn;
import belvidor.realtime.sdk.util.perfmon.ObjectID;
import belvidor.realtime.sdk.util.perfmon.ObjectIDFactory;
import belvidor.realtime.sdk.util.perfmon.PerfMap;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

//##############################################################################################################
/**
 * This class defines the PerfMon Objects and Counter Definitions of the Certificate Manager.
 */
public class PerfDefns extends APerfDefns
{
	/**
	 * Set by the constructor, so getInstance returns the last PerfDefns made.
	 */
	private static PerfDefns instance;

	/**
	 * These IDs stay null until initialize runs during registration, and reading them earlier
	 * gives null.
	 */
	public static ObjectID CERTMGR_INTERNAL = null;
	public static ObjectID AVG_EVENT_PROC_TIME = null;
		/**
		 * Package-private, unlike the other IDs; it is named in the definitions below and in the
		 * language resources.
		 */
		static ObjectID AVG_EVENT_PROC_TIME_BASE = null;
	public static ObjectID PROC_THREAD_COUNT = null;

//==============================================================================================================
	/**
	 * Constructor.
	 */
	public PerfDefns()
	{
		super();
		synchronized (PerfDefns.class)
		{
			// Takes the class lock, the same lock used by the static synchronized getInstance.
			instance = this;
		}
	}

//==============================================================================================================
	/**
	* Return the name of the component registering the perf-mon resources.
	* @return component name
	*/
	protected String getComponentName()
	{
		// The component is named after the running application.
		return("" + App.getName() + "");
	}

//==============================================================================================================
	/**
	 * Returns the base name for each message resource.
	 * @return resource class prefix ("belvidor.realtime.apps.certmgr.perfmon.CertMgr").
	 */
	protected String getResourceClassPrefix()
	{
		// The English resource class CertMgrENGLISH carries this prefix, so renaming one without
		// the other separates them.
		return("belvidor.realtime.apps.certmgr.perfmon.CertMgr");
	}

//==============================================================================================================
	/**
	 * Constructs the identifiers and definitions for the perf.mon counter objects and associated counters,
	 * and registers them in the perf map.
	 * @param map perf map for this PerfMon object
	 * @param oid_factory factory class used to create each ID.
	 */
	protected void initialize(PerfMap map, ObjectIDFactory oid_factory)
	{
		// The IDs are set before the definitions below use them; the definitions need them filled
		// in.
		CERTMGR_INTERNAL = oid_factory.getObjectIDInstance("CERTMGR_INTERNAL");
		AVG_EVENT_PROC_TIME = oid_factory.getObjectIDInstance("AVG_EVENT_PROC_TIME");
		AVG_EVENT_PROC_TIME_BASE = oid_factory.getObjectIDInstance("AVG_EVENT_PROC_TIME_BASE");
		PROC_THREAD_COUNT = oid_factory.getObjectIDInstance("PROC_THREAD_COUNT");

		ObjectDefn certmgr_internal = map.getObjectDefn(CERTMGR_INTERNAL, DetailLevel.PERF_DETAIL_NOVICE, AVG_EVENT_PROC_TIME, false);
			// A sample fraction with its average base. PerfMonManager adds each processing time to
			// the value and 1 to the base.
			certmgr_internal.getCounterDefn(AVG_EVENT_PROC_TIME,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_SAMPLE_FRACTION,
				AVG_EVENT_PROC_TIME_BASE,
				CounterType.PERF_AVERAGE_BASE);
			// A raw count, set directly to the current number of worker threads.
			certmgr_internal.getCounterDefn(PROC_THREAD_COUNT,
				0,
				DetailLevel.PERF_DETAIL_NOVICE,
				CounterType.PERF_COUNTER_RAWCOUNT);
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Return the PerfObject associated with the <code>id</code>.
	 * @param id ID of the required perf mon object.
	 * @return perf object
	 */
	public static PerfObject getObject(ObjectID id)
	{
		return ( getInstance().getObjectByID(id));
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Register this class's PerfObject definitions.
	 */
	public static void register()
	{
		// On the very first call getInstance has already registered the definitions, so
		// registerDefinitions runs twice then.
		getInstance().registerDefinitions();
	}

	//----------------------------------------------------------------------------------------------------------
	/**
	 * Get the static instance of the Perf Definitions class.
	 * @return the static instance of this class
	 */
	public synchronized static APerfDefns getInstance()
	{
		// The first call makes the instance and registers its definitions, and that sets the IDs
		// above.
		if ( instance == null)
		{
			new PerfDefns();
			instance.registerDefinitions();
		}

		return ( instance);
	}
}	// end class PerfDefns
//##############################################################################################################
