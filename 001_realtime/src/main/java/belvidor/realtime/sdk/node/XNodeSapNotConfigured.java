package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a SAP that is named is not configured.
 */
public class XNodeSapNotConfigured extends XBelvidor
{
	private final String sap_name;


	/**
	 * The message quotes the SAP's name as it was named.
	 */
	public XNodeSapNotConfigured(String sap_name)
	{
		super();
		this.sap_name = sap_name;
	}

	@Override
	public String getMessage()
	{
		return "The SAP '" + sap_name + "' is not configured.";
	}
}
