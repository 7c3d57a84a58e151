package belvidor.realtime.sdk.eventrecorder.scribes;

import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.ATraceStrategy;
import belvidor.realtime.sdk.eventrecorder.categories.Activity;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLog;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyTrace;
import belvidor.realtime.sdk.eventrecorder.categories.Operational;
import belvidor.realtime.sdk.eventrecorder.categories.Systemic;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.util.XMethodInapplicable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Passes events in the default categories to an ATraceStrategy loaded from the 'trace_strategy'
 * parameter or given in the constructor.
 */
public class TraceScribe extends AScribe {
	// ---------------------------------------------------------------------------------------------------------
	private static final String STRATEGY_PARAMETER = "trace_strategy";
	/**
	 * These defaults cover ordinary and legacy trace categories; MessageProcessing and
	 * BatchProcess are absent and are left to their own scribes.
	 */
	private static final Class[] DEFAULT_CATEGORIES = { Systemic.class,
			Operational.class, Activity.class, Declined.class, Warning.class,
			belvidor.realtime.sdk.eventrecorder.categories.Error.class, LegacyTrace.class, LegacyEventLog.class,
	};

	// ---------------------------------------------------------------------------------------------------------
	private ATraceStrategy tracer;

	// ---------------------------------------------------------------------------------------------------------
	public TraceScribe() {

	}

	public TraceScribe(ATraceStrategy t) {
		tracer = t;
	}

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * Passes the events to the underlying trace strategy.
	 * 
	 * @param event
	 *            The event record to be traced.
	 * @throws Exception
	 *             in the case of any trace failure.
	 */
	@Override
	public void recordEvent(AEventRecord event) throws Exception {
		// With no strategy, events are silently dropped, unlike SupportFrameworkScribe, which
		// throws.
		if (tracer != null) {
			tracer.traceEvent(event);
			// A trace on or trace status command is answered with the tracing scribes.
			if (event instanceof TraceOnCommandReceived || event instanceof TraceStatusCommandReceived) {
				event.addReturnedScribeData(describe());
			}
		} // end if
	} // end recordEvent

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * This method returns the type name of this scribe.
	 * 
	 * @return Returns the string "tracing".
	 */
	@Override
	public String getType() {
		return "tracing";
	}

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * This method has been overridden to instantiate the ATraceStrategy named
	 * by the 'trace_strategy' parameter. Note that this method can only be
	 * called once, as the scribe will throw a XMethodInapplicable exception
	 * from any subsequent calls.
	 * 
	 * @throws XMethodInapplicable
	 *             when there has been a previous init call.
	 * @throws Exception
	 *             if there is any error instantiating the strategy.
	 */
	@Override
	public void init(CustomClassParameters ccp) throws Exception {
		// A second call to init, or a call after the strategy-taking constructor, is rejected.
		if (tracer != null) {
			throw new XMethodInapplicable("TraceScribe", "init");
		} // end if
		String tracer_name = ccp.getParameterValue(STRATEGY_PARAMETER);
		if (tracer_name == null) {
			throw new XSoftwareFailure("No 'trace_strategy' parameter specified.");
		} // end if
		try {
			tracer = (ATraceStrategy) Thread.currentThread()
					.getContextClassLoader().loadClass(tracer_name)
					.newInstance();
		} catch (InstantiationException x) {
			throw new XSoftwareFailure("Could not instantiate " + tracer_name, x);
		} catch (ClassCastException x) {
			throw new XSoftwareFailure("Class " + tracer_name
					+ " is not a subclass of ATraceStrategy", x);
		} // end try-catch
	} // end init

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * Returns a string giving some details about this scribe including the
	 * underlying trace strategy.
	 * 
	 * @return A string describing this class and the underlying ATraceStrategy.
	 */
	@Override
	public String describe() {
		return "TraceScribe for: " + tracer;
	}

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * This method is used to clone the contents of an important field (the
	 * underlying ATraceStrategy) from the old scribe to the new one so the new
	 * scribe will have complete and current information about the trace
	 * strategy.
	 * 
	 * @param old_scribe
	 *            The currently active scribe.
	 */
	@Override
	public void copyStateInformationFrom(AScribe old_scribe) {
		if (old_scribe.getClass() != this.getClass()) {
			return;
		} // end if
		TraceScribe old_ts = (TraceScribe) old_scribe;
		// Both tracers must be non-null here. The old strategy object replaces this one only when
		// the classes match exactly, so its state carries over.
		if (old_ts.tracer.getClass() != this.tracer.getClass()) {
			return;
		} // end if
		this.tracer = old_ts.tracer;

	} // end copyStateInformationFrom

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * This method requests that the underlying trace strategy update its trace
	 * state, so it can immediately take any updates.
	 */
	public void updateTraceState() {
		try {
			if (tracer != null) {
				tracer.updateTraceState();
			} // end if
		} catch (Exception e) {
			// Any failure from the strategy, checked or not, is wrapped in one XSoftwareFailure
			// for the caller.
			throw new XSoftwareFailure("Could not update trace state.", e);
		} // end try-catch
	} // end updateTraceState

	// ---------------------------------------------------------------------------------------------------------
	/**
	 * Returns the default category list.
	 * 
	 * @return This scribe's default category list ({@code Systemic, Operational, Activity, Declined, Warning, Error,
	 *         LegacyTrace, LegacyEventLog}).
	 */
	@Override
	protected Class[] getDefaultCategories() {
		return DEFAULT_CATEGORIES;
	} // end getDefaultCategories()

	// ---------------------------------------------------------------------------------------------------------
	// Getters
	// ---------------------------------------------------------------------------------------------------------
	/**
	 * Gets the associated ATraceStrategy
	 * 
	 * @return The associated ATraceStrategy
	 */
	protected ATraceStrategy getStrategy() {
		return tracer;
	}

	// ---------------------------------------------------------------------------------------------------------
} // end class TraceScribe
