package belvidor.realtime.sdk.ipc;

/**
 * An endpoint accepted by a server Sap.
 */
public interface IServerEndpoint extends IEndpoint
{
	/**
	 * @return The remote address as checked against the trusted addresses of a secure Sap.
	 */
	public String getSecureRemoteAddress();
}
