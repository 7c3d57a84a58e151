package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when SSL is configured for a Sap that cannot carry it.
 */
public class XSSLNotSupported extends XSoftwareFailure
{
	private final String sap_description;

	public XSSLNotSupported(String sap_description)
	{
		super();
		this.sap_description = sap_description;
	}

	/**
	 * Built from the Sap description given at construction, for example: SSL is not supported on
	 * the SAP 'feed'.
	 */
	@Override
	public String getMessage()
	{
		return "SSL is not supported on the SAP '" + sap_description + "'.";
	}
}
