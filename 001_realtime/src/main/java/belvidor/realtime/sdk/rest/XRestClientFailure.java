package belvidor.realtime.sdk.rest;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientFailure;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/** An exception that indicates that a Rest client has failed. */
public class XRestClientFailure extends XSoftwareFailure
{
	
	/**
     * Construct an exception which contains the specified message.
     * @param endpoint The endpoint the failure relates to.
     * @param message The message used to construct the exception.
     */
    public XRestClientFailure(String endpoint, String message)
    { 	
		// No cause, so the event carries no exception context.
		this(endpoint, message, null);
    }
    
	/**
     * Construct an exception from the specified cause.
     * @param endpoint The endpoint the failure relates to.
     * @param cause The initial caught exception that requires this
     *             exception to be raised.
     */
    public XRestClientFailure(String endpoint, Throwable cause) { 	
		// cause must be non-null; its message is read here.
		this(endpoint, cause.getMessage(), cause);
    }
    
    /**
     * Construct an exception which contains the specified message.
     * @param endpoint The endpoint the failure relates to.
     * @param message The message used to construct the exception.
     * @param cause The initial caught exception that requires this
     *             exception to be raised.
     */
    public XRestClientFailure(String endpoint, String message, Throwable cause)
    {
		// The event records endpoint and message. Exception context and the cause are added only
		// when a cause exists.
		AEventRecord evt = new IpcRestClientFailure(new Object[]{endpoint, message});
		
		if (cause != null) {
			super.initCause(cause);
	    	evt.addContext(new ExceptionContext(cause));
		}
		
		setEventRecord(evt);
    }
}
