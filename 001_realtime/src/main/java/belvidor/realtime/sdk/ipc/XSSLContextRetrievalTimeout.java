package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the SSL context of a Sap was not obtained from the certificate manager in time.
 */
public class XSSLContextRetrievalTimeout extends XBelvidor
{
	/**
	 * Stays null until initSap is called; until then the message leaves the Sap out.
	 */
	private Sap sap = null;
	public XSSLContextRetrievalTimeout()
	{
		super();
	}

	/**
	 * Names the Sap the context was for, once it is known.
	 */
	public void initSap(Sap sap)
	{
		this.sap = sap;
	}

	@Override
	public String getMessage()
	{
		// Gives "The SSL context could not be retrieved in time." with no Sap, and inserts " of
		// SAP 'feed'" once one is set.
		return "The SSL context" + (sap == null ? "" : " of SAP '" + sap.getDescription() + "'") + " could not be retrieved in time.";
	}
}
