/*
 * Runs the asynchronous side of CommandUtilBulk. processEvent handles connect, disconnect, error,
 * data and timer events posted to this processor's queue, records the current step's outcome in
 * latestResultReponse and calls notify(). The caller-side methods ensureConnectedToCommandPort,
 * sendCommand and waitForResponse hold the monitor and wait() on it. The synchronized event
 * handlers can therefore run only while a caller is waiting or between calls. Two maps track
 * connections: endpointToTask is filled when a connect is attempted, and connectedEndpoints is
 * filled by a matching connect event, keyed by task so later requests reuse the connection.
 * cleanup() stops the processor and wakes any waiter.
 */
package belvidor.realtime.sdk.util;

import java.util.HashMap;

import org.apache.commons.lang3.tuple.Pair;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpClientSap;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class handles the asynchronous processing of commands and responses
 */
public class CommandUtilBulkEventProcessor extends Processor {

	/**
	 * One TCP client for all tasks; it is built with this processor's queue, so its events reach
	 * processEvent.
	 */
	private TcpClientSap sap;
	/**
	 * Each connect attempt replaces this timer, and each send replaces responseTimeout, so only
	 * the most recent ones can be stopped.
	 */
	private Timer connectTimeout;
	private Timer responseTimeout;
	/**
	 * Null means no outcome yet for the current step; waiters test it after wait() returns.
	 */
	private Pair<Integer,String> latestResultReponse;
	private boolean processStopped = false;
	/**
	 * Lets a connect event be matched to its task; entries are removed on disconnect and on either
	 * timeout.
	 */
	private HashMap<IEndpoint,String> endpointToTask = new HashMap<IEndpoint, String>();
	private HashMap<String,IEndpoint> connectedEndpoints = new HashMap<String,IEndpoint>();

	CommandUtilBulkEventProcessor() {
		// The socket and the timers share this queue, so all their events pass one by one through
		// processEvent.
		super(new Queue());
		sap = new TcpClientSap("CommandUtilBulk", getQueue(), null);
		sap.start();
		start();
	}

	synchronized Pair<Integer,String> getLatestResultResponse() {
		return latestResultReponse;
	}

	boolean isClosed() {
		return processStopped;
	}

	synchronized void sendCommand(CommandUtilBulk.CommandRequest cmdReq) {
		if (processStopped)
			return;

		// Clears any earlier outcome so the following waitForResponse sees only this send's
		// result.
		latestResultReponse = null;
		IEndpoint endpoint = getConnectedEndpoint(cmdReq.task);
		if(endpoint !=null) {
			// The timer is reassigned for each send, so only the most recent response
			// timer can be stopped by a data or error event.
			responseTimeout = new Timer(getQueue(), cmdReq.responseTimeout, new CommandResponseTimeout(cmdReq.task, endpoint));
			endpoint.send(cmdReq.processCommand);
		} else {
			// There is no live endpoint for the task, for example after a disconnect between the
			// connect check and this call.
			latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.DISCONNECTED,null);
		}
	}

	synchronized boolean isConnectedToEndpoint(String cmdReqTask) {
		if(processStopped)
			return false;

		if (connectedEndpoints.containsKey(cmdReqTask)){
			return true;
		}
		return false;
	}

	synchronized int connectToCommandPort(CommandUtilBulk.CommandRequest cmdReq) {
		if (processStopped)
			return CommandUtilBulk.CommandResult.OPERATION_REFUSED;

		latestResultReponse = null;
		// The mapping is put after connect(), but the monitor is held until wait(), so
		// processConnectEvent cannot run before the mapping exists.
		IClientEndpoint endpoint = sap.getEndpoint(cmdReq.host, cmdReq.port);
		connectTimeout = new Timer(getQueue(), cmdReq.connectTimeout, new ConnectTimeout(endpoint));
		endpoint.connect();
		endpointToTask.put(endpoint, cmdReq.task);
		return CommandUtilBulk.CommandResult.NOT_YET_CONNECTED;
	}

	synchronized int ensureConnectedToCommandPort(CommandUtilBulk.CommandRequest cmdReq) {
		int connectState = CommandUtilBulk.CommandResult.NOT_YET_CONNECTED;
		try {
			if (isConnectedToEndpoint(cmdReq.task))
				return CommandUtilBulk.CommandResult.CONNECTED;

			connectState = connectToCommandPort(cmdReq);
			if (connectState != CommandUtilBulk.CommandResult.NOT_YET_CONNECTED)
				return connectState;

			// Releases the monitor; a connect, error, disconnect, connect-timeout or cleanup
			// notify ends the wait early, and the checks below decide the code.
			wait(cmdReq.connectTimeout);
		} catch (java.lang.InterruptedException e ) {
			EventRecorder.recordEvent(e);
		}

		if (isConnectedToEndpoint(cmdReq.task))
			return CommandUtilBulk.CommandResult.CONNECTED;
		if (isClosed())
			return CommandUtilBulk.CommandResult.OPERATION_REFUSED;
		if (latestResultReponse !=null) {
			return getLatestResultResponse().getLeft();
		}
		// The wait ran out with no event recorded, for example when connectTimeout is 10000 and
		// nothing arrived before the Timer fired.
		return CommandUtilBulk.CommandResult.TIMEOUT_CONNECTING;
	}

	synchronized Pair<Integer,String> waitForResponse(long responseTimeout) {
		// A reply can arrive between sendCommand and this call, because the monitor is released in
		// between; it is returned without waiting.
		if (latestResultReponse !=null)
			return getLatestResultResponse();
		try {
			wait(responseTimeout);
		} catch (InterruptedException e) {
			EventRecorder.recordEvent(e);
		}
		if (latestResultReponse ==null)
			latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.TIMEOUT_NO_RESPONSE, null);
		return getLatestResultResponse();
	}

	synchronized void cleanup() {
		// A blocked waitForResponse returns this, and ensureConnectedToCommandPort maps the closed
		// state to OPERATION_REFUSED.
		latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.OPERATION_REFUSED, null);
		processStopped = true;
		Queue queue = getQueue();
		if (queue != null) {
			queue.close();
		}
		// Wakes one waiter; the owning CommandUtilBulk runs one request at a time, so at most one
		// caller waits here.
		notify();
	}

	@Override
	/**
	 * Processes events on the IPC Queue and updates the latest result and response based on received events and fired timers
	 */
	protected boolean processEvent(Object event) {
		if (event instanceof Sap.ConnectEvent) {
			processConnectEvent((Sap.ConnectEvent) event);
		} else if (event instanceof Sap.DisconnectEvent) {
			processDisconnectEvent((Sap.DisconnectEvent) event);
		} else if (event instanceof Sap.ErrorEvent) {
			processErrorEvent((Sap.ErrorEvent) event);
		} else if (event instanceof Sap.DataEvent) {
			processDataEvent((Sap.DataEvent) event);
		} else if (event instanceof Timer.Event) {
			Timer.Event timerEvent = (Timer.Event) event;
				// The timer's user_ref tells which kind of timeout fired; other refs are ignored.
				if (timerEvent.user_ref instanceof ConnectTimeout) {
					processConnectTimeoutTimer ((ConnectTimeout)timerEvent.user_ref);
				} else if (timerEvent.user_ref instanceof CommandResponseTimeout) {
					processResponseTimeoutTimer ((CommandResponseTimeout)timerEvent.user_ref);
				}
		}
		return true;
	}

	private synchronized IEndpoint getConnectedEndpoint (String cmdReqTask) {
		return connectedEndpoints.get(cmdReqTask);
	}

	private synchronized void setConnectedEndpoint (String task, IEndpoint newEndpoint) {
		connectedEndpoints.put(task, newEndpoint);
	}

	private synchronized void processDataEvent(Sap.DataEvent event) {
		// a data event carries the app's response to the command
		responseTimeout.stop();
		latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.OK, Transform.getString(event.data));
		notify();
	}

	private synchronized void processConnectEvent(Sap.ConnectEvent connectEvent) {
		connectTimeout.stop();
		// Endpoints missing from endpointToTask, such as ones already dropped by a connect
		// timeout, are closed instead of registered.
		if(endpointToTask.containsKey(connectEvent.endpoint)){
			String task = endpointToTask.get(connectEvent.endpoint);
			connectedEndpoints.put(task, connectEvent.endpoint);
			notify();
		} else {
			connectEvent.endpoint.close();
		}
	}

	private synchronized void processErrorEvent(Sap.ErrorEvent event) {
		// The null checks cover an error that arrives before a timer of that kind has been
		// created.
		if (connectTimeout != null && connectTimeout.isActive()) {
			connectTimeout.stop();
		}
		if (responseTimeout != null && responseTimeout.isActive()) {
			responseTimeout.stop();
		}
		// On error the endpoint stays in both maps, and the exception text becomes the response.
		latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.ERROR,event.exception.toString());
		notify();
	}

	private synchronized void processDisconnectEvent(Sap.DisconnectEvent event) {
		connectTimeout.stop();
		if (responseTimeout != null && responseTimeout.isActive()) {
			responseTimeout.stop();
		}
		// Drops the task's live endpoint so the next request for it connects again.
		connectedEndpoints.remove(endpointToTask.get(event.endpoint));
		endpointToTask.remove(event.endpoint);
		latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.DISCONNECTED, null);
		notify();
	}

	private synchronized void processConnectTimeoutTimer(ConnectTimeout event) {
		event.endpoint.close();
		// With the mapping gone, a late connect event for this endpoint is closed by
		// processConnectEvent.
		endpointToTask.remove(event.endpoint);
		latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.TIMEOUT_CONNECTING, null);
		notify();
	}

	private synchronized void processResponseTimeoutTimer (CommandResponseTimeout event) {
		event.endpoint.close();
		// The connection is closed when no reply came, so the next request for the task opens a
		// new one.
		connectedEndpoints.remove(endpointToTask.get(event.endpoint));
		endpointToTask.remove(event.endpoint);
		latestResultReponse =  Pair.of(CommandUtilBulk.CommandResult.TIMEOUT_NO_RESPONSE, null);
		notify();
	}

	/**
	 * Timer payload holding the endpoint whose connect attempt is being timed.
	 */
	private class ConnectTimeout {
		IEndpoint endpoint;

		public ConnectTimeout(IEndpoint endpoint) {
			this.endpoint = endpoint;
		}
	}

	/**
	 * Timer payload holding the endpoint a reply is expected on; the handler uses only the
	 * endpoint.
	 */
	private class CommandResponseTimeout {
		String task;
		IEndpoint endpoint;

		public CommandResponseTimeout(String task, IEndpoint endpoint) {
			this.task = task;
			this.endpoint = endpoint;
		}
	}

}
