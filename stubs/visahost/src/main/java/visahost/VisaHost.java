/*
 * Stand-in for the Visa network host that the message injector (005_visabase12) sends to.
 * It reads each 2-byte-length framed Base I message with the project's own Iso8583Base1 and
 * answers it: the response message type, the request's header with source and destination
 * swapped, the request's fields echoed and response code 00 in field 39.
 */
package visahost;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import belvidor.realtime.visabase12.Header;
import belvidor.realtime.visabase12.Iso8583Base1;
import belvidor.realtime.sdk.util.XBelvidor;

public class VisaHost
{
	public static final String APPROVED = "00";

	/**
	 * Usage: VisaHost port. Listens on the loopback address until stopped.
	 */
	public static void main(String[] args) throws IOException
	{
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		System.out.println("Visa host listening on " + server.getLocalSocketAddress());
		while (true)
		{
			Socket socket = server.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	/**
	 * Answers every frame of one connection until the peer closes it.
	 */
	public static void serve(Socket socket)
	{
		try (socket)
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// one write per frame: the injector reads each reply with a single read
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			while (true)
			{
				byte[] request = new byte[in.readUnsignedShort()];
				in.readFully(request);
				byte[] response = answer(request);
				out.writeShort(response.length);
				out.write(response);
				out.flush();
			}
		}
		catch (EOFException e)
		{
			// the peer closed the connection
		}
		catch (IOException | XBelvidor e)
		{
			System.out.println("Visa host: " + e);
		}
	}

	/**
	 * Builds the response to one request message.
	 */
	public static byte[] answer(byte[] data) throws XBelvidor
	{
		Iso8583Base1 request = new Iso8583Base1(Iso8583Base1.template);
		request.fromMsg(data, 0);

		Iso8583Base1 response = new Iso8583Base1(Iso8583Base1.template);
		response.putMsgType(request.getMsgType() + 0x10);
		for (int i = 2; i < 193; i++)
		{
			if (request.isFieldSet(i))
			{
				response.putField(i, request.getField(i));
			}
		}
		// Every request is approved here. A real Visa host sets field 39 from the authorisation
		// decision, which may be a decline.
		response.putField(39, APPROVED);

		response.header = request.header;
		String source = request.header.getField(Header.Field.SOURCE_ID);
		response.header.putField(Header.Field.SOURCE_ID, request.header.getField(Header.Field.DESTINATION_ID));
		response.header.putField(Header.Field.DESTINATION_ID, source);
		return response.toMsg();
	}
}
