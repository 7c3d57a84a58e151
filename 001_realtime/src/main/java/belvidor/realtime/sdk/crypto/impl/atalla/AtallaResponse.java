package belvidor.realtime.sdk.crypto.impl.atalla;

/**
 * A response of the Atalla HSM, read by the response layout of its response command.
 */
public class AtallaResponse extends AtallaMsg
{
	public AtallaResponse()
	{
		// The buffer is limited to MAX_RSP_SIZE bytes, and atalla_response gives its layout.
		super (MAX_RSP_SIZE, atalla_response);
	}
}
