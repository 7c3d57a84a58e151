package belvidor.realtime.sdk.ipc;

/**
 * The sending side of an endpoint filter: data and close travel down the chain towards the
 * connection.
 */
public interface IEndpointFilterSend
{
	/**
	 * @param upstream The filter (or endpoint) that this filter passes sent data and close to.
	 */
	public void initFilterSend(IEndpointFilterSend upstream);

	/**
	 * Data travelling towards the connection. A filter may rewrite it before passing it on, as the
	 * parity and Telnet filters do.
	 */
	public void send(byte[] data);

	public void close();
}
