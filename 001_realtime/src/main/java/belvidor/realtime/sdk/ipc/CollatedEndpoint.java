package belvidor.realtime.sdk.ipc;

import java.io.ByteArrayOutputStream;

/**
 * An endpoint that collects what is sent to it instead of sending it, so that the answers of
 * several command handlers go back to the real endpoint as one response. Closing it does not
 * close the endpoint it stands for; the caller answers on that one.
 */
public class CollatedEndpoint implements IEndpoint
{
	private final IEndpoint endpoint;
	private final ByteArrayOutputStream data = new ByteArrayOutputStream();

	/**
	 * @param endpoint The endpoint the collected response is for.
	 */
	public CollatedEndpoint(IEndpoint endpoint)
	{
		this.endpoint = endpoint;
	}

	public synchronized void send(byte[] bytes)
	{
		// Synchronised with getCollatedData, so sends from several handlers are not interleaved
		// within one array.
		data.write(bytes, 0, bytes.length);
	}

	/**
	 * Does nothing, so the real endpoint stays open for the collated answer.
	 */
	public void close()
	{
	}

	public String getRemoteAddress()
	{
		return endpoint.getRemoteAddress();
	}

	public int getId()
	{
		return endpoint.getId();
	}

	/**
	 * @return All that was sent, in order.
	 */
	public synchronized byte[] getCollatedData()
	{
		return data.toByteArray();
	}
}
