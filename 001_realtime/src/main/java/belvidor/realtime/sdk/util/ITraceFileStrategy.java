package belvidor.realtime.sdk.util;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.IParameterFormatter;

interface ITraceFileStrategy
{
	/**
	* Starts tracing.
	*
	* @param date_time	the date/time to use
	*/
	void start(DateTime date_time);
	
	/**
	 * The overload without arguments; how its time is chosen is left to the implementation.
	 */
	void start();
	
	/**
	* Stops tracing.
	*
	* @param date_time	the date/time to use
	*/
	void stop(DateTime date_time);
	
	void stop();
	
	void clear();
	
	/**
	 * Starts a new trace file; what happens to the current one is left to the implementation.
	 */
	void startNew();
	
	/**
	* Logs a message to the trace file.
	*
	* @param	data_time	The date/time to use for the logged event.
	* @param	source	The source from which the event was raised.
	* @param	sender	An optional object that is used to identify the sender of the event.
	* @param	event_data	A byte array associated with the event.
	* @param	desc	A description for the event being logged.
	* @param	exception	An exception (throwable object) to log with the event.
	*/
	void log(DateTime data_time, String source, Object sender, byte[] event_data, String desc, Throwable exception);
	
	/**
	* Logs a message to the trace file together with an event record.
	*
	* @param	data_time	The date/time to use for the logged event.
	* @param	source	The source from which the event was raised.
	* @param	sender	An optional object that is used to identify the sender of the event.
	* @param	event_data	A byte array associated with the event.
	* @param	desc	A description for the event being logged.
	* @param	exception	An exception (throwable object) to log with the event.
	* @param	props	The event record associated with the event.
	*/
	void log(DateTime data_time, String source, Object sender, byte[] event_data, String desc, Throwable exception, AEventRecord props);
	
	/**
	 * Writes a record already formatted by the given formatter; the flag controls whether a header
	 * is written before it.
	 */
	void traceRaw(AEventRecord properties, Throwable exception, IParameterFormatter parameter_formatter, boolean append_header);
	
	/**
	 * Returns null when a strategy reports no status.
	 */
	default String getStatus() { return null; }
}
