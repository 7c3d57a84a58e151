/*
 * Parses raw HSM bytes first as the ZKA request or response layout and falls back to the plain
 * RG7000 parsers when that fails.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000MsgFactory;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Request;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Response;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XBelvidor;

public class RG7000ZKAMsgFactory extends RG7000MsgFactory
{

	public RG7000ZKAMsgFactory()
	{
		super ();
	}

	/**
	 * If the bytes do not parse as a ZKA request, they are parsed again as a plain RG7000Request;
	 * an XStreamBase from that second parse reaches the caller.
	 */
	public IHsmMessage newDetailedRequest (byte[] request) throws XStreamBase
	{
		RG7000ZKARequest req = new RG7000ZKARequest ();

		try
		{
			req.fromMsg (request);
		} 
		catch (XStreamBase e)
		{
			RG7000Request req_ori = new RG7000Request();
			req_ori.fromMsg (request);

			return req_ori;
		}

		return req;
	}
	
	/**
	 * A null response skips parsing and returns an empty RG7000ZKAResponse. A response that parses
	 * but whose response code is not COMMAND is pushed into the fallback by throwing an anonymous
	 * XStreamBase. The bytes are then parsed again as a plain RG7000Response.
	 */
	public IHsmMessage newDetailedResponse(byte[] response) throws XBelvidor
	{
		RG7000ZKAResponse rsp = new RG7000ZKAResponse ();
		
		try
		{
			if (response != null)
			{
				rsp.fromMsg (response);
				
				//
				// If we manage to pass from msg then check if the resp code is set to supported command
				//
				 if (!RG7000ZKAResponse.COMMAND.equals(rsp.getField(FieldName.RESPONSE_CODE)))
					 throw new XStreamBase() {};
				 
				 
			}
		} 
		catch (XStreamBase e)
		{	
			RG7000Response rsp_ori = new RG7000Response ();
			rsp_ori.fromMsg(response);
			
			return rsp_ori;
		}

		return rsp;
	}
}
