/*
 * Places a chain of filter objects between the raw transport and the parent Endpoint's event
 * delivery. Outgoing sends enter at the last filter and move down to filter 0, then reach sendRaw.
 * Incoming events enter at filter 0 and move up to the last filter, then reach the parent's
 * sendXxxEvent methods. Each public entry point first takes the communications lock through
 * init_mutex, then synchronizes on mutex (the same object), then checks endpoint_closed. The
 * protocol probe filter is always placed first and the application probe filter last.
 */
package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public abstract class FilterEndpoint extends Endpoint {
	protected Object mutex = null;
	private EndpointFilter.InitMutex init_mutex = null;

	private IEndpointFilterSend send_filter = null;
	private IEndpointFilterReceive receive_filter = null;
	private boolean endpoint_closed = false;

	public FilterEndpoint(Sap sap, Class[] filter_classes) {
		super(sap);
		// The same InitMutex object serves as the monitor handed to every filter, so the filters
		// and the endpoint serialize on one lock.
		init_mutex = new EndpointFilter.InitMutex(sap, this, sap.getFilterProperties());
		mutex = init_mutex;
		
		IEndpointFilterSend endpoint_send_filter  = new EndpointFilterSend();
		IEndpointFilterReceive endpoint_receive_filter  = new EndpointFilterReceive();
		
		// A null list yields only the two probe filters; otherwise the caller's classes sit
		// between them, so [A, B] becomes [Protocol, A, B, Application].
		if (filter_classes == null) {
			filter_classes = new Class[] { EndpointFilterProbeProtocol.class, EndpointFilterProbeApplication.class };
		} else {
			Class[] temp_filter_classes = filter_classes;

			filter_classes = new Class[temp_filter_classes.length+2];
			
			// Apply the default transport filter to the interaction-filters
			
			filter_classes[0] = EndpointFilterProbeProtocol.class;
			
			System.arraycopy(temp_filter_classes, 0, filter_classes, 1, temp_filter_classes.length);
			
			// Apply the default application filter to the interaction-filters
			
			filter_classes[filter_classes.length-1] = EndpointFilterProbeApplication.class;
		}

		if ((filter_classes != null) && (filter_classes.length > 0)) {
			try {
				int len = filter_classes.length;
				IEndpointFilter[] filters = new IEndpointFilter[len];
				for (int i = 0; i != len; i++) {
					// newInstance needs an accessible no-argument constructor. Any failure while
					// creating or wiring the filters is recorded and rethrown as XSoftwareFailure.
					filters[i] = (IEndpointFilter)filter_classes[i].newInstance();
					filters[i].init(mutex, sap);
				}
				// Filter i sends into filter i-1, and filter 0 sends into EndpointFilterSend,
				// which calls sendRaw.
				filters[0].initFilterSend(endpoint_send_filter);
				for (int i = 1; i < len; i++) {
					filters[i].initFilterSend(filters[i-1]);
				}
				send_filter = filters[len-1];
				
				// The receive links run the other way: filter i passes to filter i+1, and the last
				// filter passes to EndpointFilterReceive.
				for (int i = 0; i < len-1; i++) {
					filters[i].initFilterReceive(filters[i+1]);
				}
				filters[len-1].initFilterReceive(endpoint_receive_filter);
				receive_filter = filters[0];
			} catch (Throwable e) {
				EventRecorder.recordEvent(e);
				throw new XSoftwareFailure();
			}
		} else {
			send_filter = endpoint_send_filter;
			receive_filter = endpoint_receive_filter;
		}
	}
	
	public boolean isClosed() {
		boolean is_closed;

		try {
			// If the lock cannot be acquired, the endpoint is reported as closed.
			if (acquireCommunicationsLock() == false) {
				is_closed = true;
			} else {
				synchronized (mutex) {
					is_closed = endpoint_closed;
				}
			}
		} finally {
			releaseCommunicationsLock();
		}
		
		return is_closed;
	}
	
	public final void send(byte[] data) throws XPacketTooLarge {
		// Null data is ignored instead of being passed down the chain.
		if (data == null) { return; }
		
		try {
			if (acquireCommunicationsLock() == false) { return; }
	
			synchronized (mutex) {
				if (endpoint_closed == true) {
					return;
				}
	
				send_filter.send(data);
			}
		} finally {
			releaseCommunicationsLock();
		}
	}

	public final void close() {
		try {
			if (acquireCommunicationsLock() == false) { return; }
	
			synchronized (mutex) {
				if (endpoint_closed == true) {
					return;
				}

				// Closing travels down the filter chain so each filter can act before closeRaw.
				// The flag is set only once that returns.
				send_filter.close();
				endpoint_closed = true;
			}
		} finally {
			releaseCommunicationsLock();
		}
	}

	protected final void sendConnectEvent() {
		try {
			if (acquireCommunicationsLock() == false) { return; }
	
			synchronized (mutex) {
				if (endpoint_closed == true) {
					return;
				}
	
				receive_filter.connectedEvent();
			}
		} finally {
			releaseCommunicationsLock();
		}
	}

	protected final void sendDataEvent(byte[] data) {
		try {
			if (acquireCommunicationsLock() == false) { return; }
	
			synchronized (mutex) {
				if (endpoint_closed == true) {
					return;
				}
	
				receive_filter.dataEvent(data);
			}
		} finally {
			releaseCommunicationsLock();
		}
	}

	protected final void sendDisconnectEvent() {
		sendDisconnectEvent(null);
	}

	protected final void sendDisconnectEvent(Throwable e) {
		try {
			// The disconnect is delivered only if the lock is obtained and close() has not already
			// run.
			if (acquireCommunicationsLock() == true) {
				synchronized (mutex) {
					handleDisconnectEvent(e);
				}
			}
		} finally {
			releaseCommunicationsLock();
		}
	}
	
	private void handleDisconnectEvent(Throwable e) {
		if (endpoint_closed == false) {
			receive_filter.disconnectedEvent(e);
		}
	}

	protected abstract void sendRaw(byte[] data) throws XPacketTooLarge;

	protected boolean acquireCommunicationsLock() {
		return init_mutex.acquire(true, false);
	}
	
	protected boolean acquireCommunicationsLock(boolean should_cleanup) {
		return init_mutex.acquire(should_cleanup, false);
	}
	
	protected boolean acquireCommunicationsLock(boolean should_cleanup, boolean is_long_acquisition) {
		return init_mutex.acquire(should_cleanup, is_long_acquisition);
	}
	
	protected void releaseCommunicationsLock() {
		init_mutex.release();
	}

	/**
	 * These Raw methods are called by EndpointFilterReceive at the top of the chain, so they run
	 * inside the lock held by the public entry point that started the event.
	 */
	private final void sendConnectEventRaw() {
		if (endpoint_closed == true) {
			return;
		}
		super.sendConnectEvent();
	}

	private final void sendDataEventRaw(byte[] data) {
		if (endpoint_closed == true) {
			return;
		}

		super.sendDataEvent(data);
	}

	private final void sendDisconnectEventRaw(Throwable exception) {
		if (endpoint_closed == true) {
			return;
		}
		super.sendDisconnectEvent(exception);

		// After the disconnect is delivered, later sends and events are dropped.
		endpoint_closed = true;
	}

	protected void closeRaw() {
		super.close();
	}
	
	/**
	 * Closes the transport without taking the communications lock, then notifies the receive chain
	 * starting at filter 0.
	 */
	protected void closeStale() {
		closeRaw();
		
		receive_filter.notifyCloseStale();
	}

	protected void closeInitiatedByEndpoint() {
		closeInitiatedByEndpoint(null);
	}

	protected void closeInitiatedByEndpoint(Throwable e) {
		try {
			if (acquireCommunicationsLock() == true) {
				synchronized (mutex) {
					// The transport is closed first; the disconnect then goes up the chain unless
					// close() already marked the endpoint closed.
					closeRaw();
					handleDisconnectEvent(e);
				}
			}
		} finally {
			releaseCommunicationsLock();
		}
	}

	/**
	 * Bottom of the send chain. Nothing can be linked below it, so initFilterSend throws.
	 */
	private class EndpointFilterSend implements IEndpointFilterSend {
		public void initFilterSend(IEndpointFilterSend send_filter) {
			throw new XSoftwareFailure();
		}
		
		public void close() {
			closeRaw();
		}
		
		public void send(byte[] data) {
			sendRaw(data);
		}
	}
	
	/**
	 * Top of the receive chain, forwarding each event to the Raw methods; it cannot be linked
	 * further.
	 */
	private class EndpointFilterReceive implements IEndpointFilterReceive {
		public void initFilterReceive(IEndpointFilterReceive receive_filter) {
			throw new XSoftwareFailure();
		}
		
		public void connectedEvent() {
			sendConnectEventRaw();
		}
		
		public void disconnectedEvent() {
			disconnectedEvent(null);
		}
		
		public void disconnectedEvent(Throwable exception) {
			sendDisconnectEventRaw(exception);
		}
		
		public void dataEvent(byte[] data) {
			sendDataEventRaw(data);
		}
	}
}
