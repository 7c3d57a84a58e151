package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a POS entity emulator interchange is configured with a server SAP: it connects out
 * to the remote entity as the terminals would.
 */
public class XPosEntityEmulatorInterchangeRequiresClientConnection extends XBelvidor
{
	private final String interchange_name;
	private final String interface_name;

	/**
	 * interface_name is shown next to the interchange, so the message tells which driver was
	 * configured with the server SAP.
	 */
	public XPosEntityEmulatorInterchangeRequiresClientConnection(String interchange_name, String interface_name)
	{
		super();
		this.interchange_name = interchange_name;
		this.interface_name = interface_name;
	}

	@Override
	public String getMessage()
	{
		return "The POS entity emulator interchange '" + interchange_name + "' (" + interface_name + ") requires a client connection.";
	}
}
