package belvidor.realtime.sdk.crypto.impl.atalla;

/**
 * A request to the Atalla HSM, laid out by the request layout of its command.
 */
public class AtallaRequest extends AtallaMsg
{
	public AtallaRequest()
	{
		// The buffer is limited to MAX_REQ_SIZE bytes, and atalla_request gives its layout.
		super (MAX_REQ_SIZE, atalla_request);
	}
}
