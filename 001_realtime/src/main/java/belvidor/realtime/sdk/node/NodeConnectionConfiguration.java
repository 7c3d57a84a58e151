package belvidor.realtime.sdk.node;

/**
 * The configuration of one connection of a node Sap: the remote address ("host,port") and the
 * setup data.
 */
public class NodeConnectionConfiguration
{
	private final String address;
	private final String setup_data;

	/**
	 * Both values are stored as given; nothing here checks the address format or rejects null.
	 */
	public NodeConnectionConfiguration(String address, String setup_data)
	{
		this.address = address;
		this.setup_data = setup_data;
	}

	public String getAddress()
	{
		return this.address;
	}

	public String getSetupData()
	{
		return this.setup_data;
	}
}
