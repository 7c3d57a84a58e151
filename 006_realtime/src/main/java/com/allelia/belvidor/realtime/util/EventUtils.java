/*
 * Wraps a throwable in an UnhandledExceptionRaised event that carries an exception context and the
 * formatted stack trace, and hands it to EventRecorder. constructEvent can also be called alone to
 * build the record without recording it.
 */
package com.allelia.belvidor.realtime.util;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.UnhandledExceptionRaised;
import belvidor.realtime.sdk.util.convert.Format;

public class EventUtils {
	public static AEventRecord constructEvent(Throwable e) {
		return new UnhandledExceptionRaised(
				new AContext[] { new ExceptionContext(e) },
				new String[] { Format.toStackBackTrace(e) }, null);
	}
	
	public static void recordEvent(Throwable e) {
		EventRecorder.recordEvent(constructEvent(e));
	}
}
