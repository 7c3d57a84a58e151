package belvidor.realtime.sdk.ipc;

/**
 * A filter in the chain of a FilterEndpoint; it sees both directions.
 */
public interface IEndpointFilter extends IEndpointFilterSend, IEndpointFilterReceive
{
	/**
	 * Called once after the filter is created, before the chain is linked.
	 *
	 * @param mutex The endpoint's communications mutex.
	 * @param sap The Sap the endpoint belongs to.
	 */
	public void init(Object mutex, Sap sap);
}
