/*
 * Holds back a data event for an endpoint while that endpoint's connect event is being handled.
 * next() records the endpoint and thread of each connect event it hands out, isDQBarrierSet()
 * blocks data events for that endpoint, and releaseDQBarrier() clears the record. Only one connect
 * event is tracked at a time, so a newer one replaces the older.
 */
package belvidor.realtime.sdk.util;

import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;

public class DataEventOrderingQueue 
	extends Queue
{
	public DataEventOrderingQueue()
	{
	}

	public synchronized Object next()
	{
		Object event = super.next();

		if (event instanceof Sap.ConnectEvent)
		{
			connect_event_endpoint = ((Sap.ConnectEvent)event).endpoint;
			connect_event_thread = Thread.currentThread();
		}

		return event;
	}

	/** A data event is held back while the connect event for the same 
	*	endpoint is still being processed.
	*/
	protected synchronized boolean isDQBarrierSet(Object event)
	{
		if (event instanceof Sap.DataEvent)
		{
			IEndpoint endpoint = ((Sap.DataEvent)event).endpoint;
			if (endpoint.equals(connect_event_endpoint)) return true;
		}
		
		return super.isDQBarrierSet(event);
	}

	protected void releaseDQBarrier()
	{
		// Only the thread that took the connect event clears the hold. A release from any other
		// thread leaves the endpoint blocked.
		if (Thread.currentThread().equals(connect_event_thread))
		{
			connect_event_endpoint = null;
			connect_event_thread = null;
		}	
		super.releaseDQBarrier();
	}

	private Thread connect_event_thread;
	private IEndpoint connect_event_endpoint;
}
