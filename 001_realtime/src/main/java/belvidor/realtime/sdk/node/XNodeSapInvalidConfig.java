package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a SAP's configuration does not fit the factory asked to create it.
 */
public class XNodeSapInvalidConfig extends XBelvidor
{
	private final String sap_name;
	private final String attribute;
	private final String value;
	private final String expected;


	/**
	 * Message: The <attribute> of the SAP '<sap_name>' is <value>, <expected> was expected. Only
	 * sap_name is quoted.
	 */
	public XNodeSapInvalidConfig(String sap_name, String attribute, String value, String expected)
	{
		super();
		this.sap_name = sap_name;
		this.attribute = attribute;
		this.value = value;
		this.expected = expected;
	}

	@Override
	public String getMessage()
	{
		return "The " + attribute + " of the SAP '" + sap_name + "' is " + value + ", " + expected + " was expected.";
	}
}
