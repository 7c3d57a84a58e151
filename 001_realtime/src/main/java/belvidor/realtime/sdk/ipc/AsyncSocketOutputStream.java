package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.io.OutputStream;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcNetworkCommunicationsTimeout;

/**
 *  This is the <code>OutputStream</code> returned from the <code>AsyncSocket</code> class
 */
public class AsyncSocketOutputStream extends OutputStream {

	private native void asyncWrite(long socket_handle, long context, Object key, AsyncWriteListener listener, byte[] buffer, int offset, int len) throws IOException;

	private native void syncWrite(long socket_handle, byte[] buffer, int offset, int len) throws IOException;
	
	private AsyncSocketImpl impl;
	private boolean shut_down = false;
	private long context;
	private AsyncWriteListener listener = null;

	/**
	 * Constructs an <code>AsyncSocketOutputStream</code> object. 
	 * 
	 * @param  impl  The <code>AsyncSocketImpl</code> on which this stream is constructed on.
	 * @param  context  The context containing the handle to the socket.
	 * @exception  IOException in the event of an  I/O error occurring
	 */
	AsyncSocketOutputStream(AsyncSocketImpl impl, long context) throws IOException {
		this.impl = impl;
		this.context = context;
	}
	
	/**
	 * Writes one byte at a time to the <code>OutputStream</code>.
	 * 
	 * @param val  Byte to be written
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public void write(int val) throws IOException {
		// Only the low 8 bits of val are sent. For example, 0x1FF writes the single byte 0xFF.
		byte[] b = new byte[1];
		b[0] = (byte)val;
		write(b, 0, 1);
	}

	/**
	 * Writes a byte buffer to the <code>OutputStream</code>.
	 * 
	 * @param buffer  Byte array to be written.
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public void write(byte[] buffer) throws IOException {
		write(buffer, 0, buffer.length);
	}

	/**
	 * Writes a byte buffer to the <code>OutputStream</code>.
	 * 
	 * @param buffer  Byte buffer to be written
	 * @param off  Offset into the buffer for data to be writiten from.
	 * @param len  Number of bytes to be written.
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public void write(byte[] buffer, int off, int len) throws IOException {
		// Checks run in this order: shut down, then unconnected, then bad length. shutDown only
		// blocks this synchronous path; asyncWrite does not check it.
		if ( shut_down )
			throw new IOException("socket has shut down");
		if ( impl.getSocketHandle() == 0 )
			throw new IOException("The socket is not connected");
		// An empty write throws, so write(new byte[0]) fails here too.
		if ( len <= 0 ) 
			throw new IOException("length of data to be written my be > 0");
		try {
			syncWrite(impl.getSocketHandle(), buffer, off, len);
		} catch( IOException e ) {
			// 10060 indicates a send timeout; record it before rethrowing
			if ( e.getMessage().indexOf("10060") != -1 ) {
				String remote_entity = impl.getRemoteAddress().getHostAddress();
				String timeout_period = Integer.toString(SystemProperties.getTCPSendTimeout());
				// The event arguments are remote host address, configured send timeout and
				// attempted byte count, in that order. The order must match what the event type
				// expects.
				AEventRecord event_record = new IpcNetworkCommunicationsTimeout(
					new AContext[]{ new ExceptionContext(e) },
					new String[] { 
						remote_entity, 
						timeout_period, 
						String.valueOf(len)
					});
				EventRecorder.recordEvent(event_record);
			}	
			// The original exception is always rethrown, whether or not an event was recorded.
			throw e;
		}
	}

	/**
	 * Closes the <code>OutputStream</code> and underlying socket connection.
	 * 
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public void close() throws IOException {
		impl.close();
	}

	/**
	 * Sets the listener which will be used for all future 'data written'
	 * event notifications.
	 * 
	 * @param listener The <code>AsyncWritelistener</code> to use.
	 * @exception  Exception in the event of an error occurring.
	 */
	public void setAsyncListener(AsyncWriteListener listener) throws Exception {
		this.listener = listener;
	}

	/**
	 * Asynchronously writes data to the <code>OutputStream</code>. This method
	 * is non-blocking and a future 'data written' event will be generated
	 * by invoking the listener object registered with this stream.
	 * 
	 * Note: The buffer which is passed to this method should not be changed.
	 * 
	 * @param buffer  Buffer containing the data to write.
	 * @param offset  Offset into buffer to write the data.
	 * @param len  Number of bytes to write.
	 * @param key key user data to be attached to this call. This key will be returned
	 *            when an event is fired.
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public void asyncWrite(byte[] buffer, int offset, int len, Object key) throws IOException {
		if (len <= 0)
			throw new IOException("length of data to be written my be > 0");
		if (listener == null)
			throw new IOException("listener is null");
		// The listener is taken as it is at call time. The handle and shut-down state are not
		// checked before the native call.
		asyncWrite(impl.getSocketHandle(), context, key, listener, buffer, offset, len);
	}

	/**
	 * Marks this output stream as shut down. Subsequent synchronous writes
	 * will fail.
	 */
	public void shutDown() {
		shut_down = true;
	}

}
