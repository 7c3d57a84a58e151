/*
 * Records driver events with the application context, and the interchange context where available,
 * attached. It also builds the driver's typed exceptions, each tagged with the integration
 * driver's name. Every get...Exception method returns the exception without throwing it, so
 * callers write throw eventLogger.getInitializationException(...), as APMDriverConfig does.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverError;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.util.XBelvidor;

public class APMDriverEventLogger
{
    private AIntegrationDriverEnvironment   driverEnv   = null;

	public APMDriverEventLogger(AIntegrationDriverEnvironment driverEnv) 
	{
		this.driverEnv = driverEnv;
	}
	
	/**
	 * Adds the application name context to every event and the interchange context only when the
	 * environment has a name, then passes the event to EventRecorder.
	 */
	public void recordEvent(AEventRecord event)
	{
		event.addContext(new ApplicationContext(App.getName()));
		if (driverEnv.getName() != null)
		{
			event.addContext(new InterchangeContext(driverEnv.getName()));
		}
		EventRecorder.recordEvent(event);
	} 

    public void recordEvent (Throwable error)
    {
        AEventRecord event = null;
        
        // Belvidor exceptions already carry their own event record and are logged as they are.
        // Any other throwable is wrapped in a generic driver error.
        if (error instanceof XBelvidor)
        {
            event = ((XBelvidor) error).getEventRecord ();
        }
        else
        {
            // The cause travels in an ExceptionContext, and the fixed text is the event's only
            // parameter.
            event = new APMIntegrationDriverError(new AContext[] { new ExceptionContext(error) }, new Object[] { "Alternative Payment Method Node Integration Driver error" });
        }

        recordEvent(event);
    }
    
    /**
     * The environment name is read each time an exception is built, not when the logger is
     * created.
     */
    public XAPMInitializationException getInitializationException (String message, Exception cause)
    {
        return new XAPMInitializationException (message, cause, driverEnv.getName ());
    }

    public XAPMValidationException getValidationException (String message, Exception cause)
    {
        return new XAPMValidationException (message, cause, driverEnv.getName ());
    }
    
    public XAPMMappingException getMappingException (String message, Exception cause)
    {
        return new XAPMMappingException (message, cause, driverEnv.getName());
    }
    
    public XAPMAmountMappingException getAmountMappingException (String message, Exception cause)
    {
        return new XAPMAmountMappingException (message, cause, driverEnv.getName());
    }
    
    public XAPMDecryptionException getDecryptionException (String message, Exception cause)
    {
        return new XAPMDecryptionException (message, cause, driverEnv.getName());
    }
}
