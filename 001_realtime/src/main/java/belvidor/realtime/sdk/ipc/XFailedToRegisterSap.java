package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a Sap cannot be set up, most often because its SSL configuration cannot be used.
 */
public class XFailedToRegisterSap extends XBelvidor
{
	private final String sap_description;
	private final String reason;

	public XFailedToRegisterSap(String sap_description, String reason)
	{
		super();
		this.sap_description = sap_description;
		this.reason = reason;
	}

	public XFailedToRegisterSap(String sap_description, String reason, Throwable cause)
	{
		this(sap_description, reason);
		initCause(cause);
	}

	/**
	 * The message is built on each call. For example, Sap "feed" with reason "no key store" gives:
	 * The SAP 'feed' could not be registered: no key store
	 */
	@Override
	public String getMessage()
	{
		return "The SAP '" + sap_description + "' could not be registered: " + reason;
	}
}
