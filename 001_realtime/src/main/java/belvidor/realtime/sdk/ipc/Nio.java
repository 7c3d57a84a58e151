package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 * The selector loop of a Sap using NIO sockets: each poll() waits for connections on the Sap's
 * server channel and hands each accepted channel to the Sap as a new endpoint. An accepted channel
 * is switched to blocking mode; its endpoint reads it with a thread of its own.
 */
public class Nio
{
	/**
	 * A Sap whose connections are accepted through a Nio selector.
	 */
	public interface NioSap
	{
		/**
		 * @return A new endpoint for the accepted channel.
		 */
		public TcpNioRawEndpoint createEndpoint(SocketChannel socket_channel);

		/**
		 * Takes the new endpoint on (or refuses and closes it).
		 */
		public void addEndpoint(TcpNioRawEndpoint ep);
	}

	private final NioSap sap;
	private final Selector selector;
	private final boolean enable_keep_alives;
	private final int send_buffer_size;

	/**
	 * @param sap The Sap the accepted connections belong to.
	 * @param selector The selector the Sap's server channel is registered with for accepts.
	 * @param enable_keep_alives Whether accepted connections use TCP keep alives.
	 * @param send_buffer_size The send buffer size of accepted connections; 0 or less keeps the
	 *   default.
	 */
	public Nio(NioSap sap, Selector selector, boolean enable_keep_alives, int send_buffer_size)
	{
		this.sap = sap;
		this.selector = selector;
		this.enable_keep_alives = enable_keep_alives;
		this.send_buffer_size = send_buffer_size;
	}

	/**
	 * Waits for connections and hands them on.
	 *
	 * @throws IOException when the selector fails or has been closed.
	 */
	public void poll() throws IOException
	{
		// Blocks until a connection is pending or the selector is woken or closed; a close() from
		// another thread makes it return.
		selector.select();
		if (!selector.isOpen())
			throw new IOException("The selector has been closed.");

		Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
		while (keys.hasNext())
		{
			SelectionKey key = keys.next();
			// A selected key stays in the selected set until it is removed; without this line the
			// next poll would handle it again.
			keys.remove();
			if (key.isValid() && key.isAcceptable())
			{
				SocketChannel channel = ((ServerSocketChannel)key.channel()).accept();
				// The server channel is non-blocking, because it is registered with the selector,
				// so accept returns null when no connection is pending.
				if (channel == null)
					continue;
				// Must be in blocking mode before the endpoint takes it, because stream reads on a
				// non-blocking channel's socket throw IllegalBlockingModeException.
				channel.configureBlocking(true);
				channel.socket().setKeepAlive(enable_keep_alives);
				if (send_buffer_size > 0)
					channel.socket().setSendBufferSize(send_buffer_size);
				// Creating and handing over both happen on the selector thread; addEndpoint
				// decides whether the connection is kept.
				sap.addEndpoint(sap.createEndpoint(channel));
			}
		}
	}

	/**
	 * Stops the loop: the next poll() fails.
	 */
	public void close()
	{
		try
		{
			selector.close();
		}
		catch (IOException e)
		{
			belvidor.realtime.sdk.eventrecorder.EventRecorder.recordEvent(e);
		}
	}

	/**
	 * Releases the selector once the Sap is closed.
	 */
	public void dispose()
	{
		close();
	}
}
