package belvidor.realtime.sdk.ipc;

/**
 * Base of every endpoint: it belongs to a Sap, has a process-wide id and remote addresses, and
 * passes connect, data and disconnect events to its Sap's queue.
 */
public abstract class Endpoint implements IEndpoint
{
	/**
	 * Shared by all endpoints and guarded by the class lock; ids start at 1.
	 */
	private static int next_id = 0;

	protected final Sap sap;
	private final int id;
	private String remote_address = null;
	private String secure_remote_address = null;

	protected Endpoint(Sap sap)
	{
		this.sap = sap;
		synchronized (Endpoint.class)
		{
			this.id = ++next_id;
		}
	}

	public int getId()
	{
		return this.id;
	}

	public Sap getSap()
	{
		return this.sap;
	}

	/**
	 * @param remote_address The address shown for the remote entity, "ip,port".
	 * @param secure_remote_address The address checked against a secure Sap's trusted addresses.
	 */
	protected void setRemoteAddresses(String remote_address, String secure_remote_address)
	{
		this.remote_address = remote_address;
		this.secure_remote_address = secure_remote_address;
	}

	public String getRemoteAddress()
	{
		return this.remote_address;
	}

	public String getSecureRemoteAddress()
	{
		return this.secure_remote_address;
	}

	/**
	 * Removes this endpoint from its Sap.
	 */
	public void close()
	{
		if (this.sap != null)
			this.sap.removeEndpoint(this);
	}

	protected void sendConnectEvent()
	{
		this.sap.sendConnectEvent(this);
	}

	protected void sendDataEvent(byte[] data)
	{
		this.sap.sendDataEvent(this, data);
	}

	protected void sendDisconnectEvent()
	{
		sendDisconnectEvent(null);
	}

	/**
	 * Removes this endpoint from its Sap and tells the Sap's queue that it disconnected.
	 */
	protected void sendDisconnectEvent(Throwable exception)
	{
		// The exception is null for a disconnect without an error; the endpoint leaves its Sap
		// before the event is queued.
		this.sap.removeEndpoint(this);
		this.sap.sendDisconnectEvent(this, exception);
	}

	@Override
	public String toString()
	{
		// The address shows as null until setRemoteAddresses is called.
		return getClass().getSimpleName() + " " + this.id + " (" + this.remote_address + ")";
	}
}
