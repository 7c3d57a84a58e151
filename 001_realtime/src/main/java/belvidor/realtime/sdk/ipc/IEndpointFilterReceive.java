package belvidor.realtime.sdk.ipc;

/**
 * This interface describes the set of methods which must be implemented by an
 * endpoint filter class which is <em>closest to the application middleware
 * layer</em>.
 */
public interface IEndpointFilterReceive
{

	/**
	 * This method is called when the filter object is instantiated, <u>after
	 * injection of any parameters</u>, but <u> immediately before</u> the
	 * {@link #connectedEvent()} method.
	 *
	 * @param downstream
	 *            The filter object which this filter should send received data to.
	 *
	 *            Use this object to pass incoming messages (using its
	 *            {@link IEndpointFilterReceive#dataEvent} method). Note the filter
	 *            should not directly call the dataEvent method of the endpoint
	 *            object, except as the first of the filter objects in the chain.
	 *            Use of downstream also allows the filter to pass incoming events
	 *            (see eventOccurred, receiveFailure and connectionTerminated
	 *            methods) it does does not itself handle. Filters should pass
	 *            events which they do not handle to the filter downstream. The top
	 *            of the filter chain should pass events upstream to the endpoint
	 *            using {@link belvidor.realtime.sdk.ipc.Endpoint#eventOccurred}.
	 */
	public void initFilterReceive(IEndpointFilterReceive downstream);

	/**
	 * This event is posted when the connection is considered established.
	 */
	public void connectedEvent();

	/**
	 * This event is posted when the connection is lost or closed.
	 *
	 * @param reason
	 *            Desciption of reason for error if known; null if normal close.
	 */
	public void disconnectedEvent(Throwable reason);

	/**
	 * Called when data is received from the underlying connection.
	 * <p>
	 * An implementation should pass the received data upstream to the next
	 * endpoint filter (if not null) or the "dataEvent(...)" method of the endpoint
	 * instance.
	 *
	 * @param data
	 *            The received data.
	 */
	public void dataEvent(byte[] data);

	/**
	 * Notification when endpoint is terminated due to stale TCP socket connection.
	 */
	public default void notifyCloseStale()
	{
	}
}
