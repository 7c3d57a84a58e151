package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.io.InputStream;

/**
 * This is the <code>InputStream</code> returned from the <code>AsyncSocket</code> class
 * 
 */
class AsyncSocketInputStream extends InputStream {

	private native int syncRead(long socket_handle, byte[] buffer, int offset, int length) throws IOException;

	private native void asyncRead(long socket_handle, long context, Object key, AsyncReadListener listener, byte[] buffer, int offset, int length)	throws IOException;

	private AsyncReadListener listener = null;
	private AsyncSocketImpl impl;
	private long context;
	private boolean eof;
	
	/**
	 * Constructs an <code>AsyncSocketInputStream</code> object.
	 * 
	 * @param impl  The <code>AsyncSocketImpl</code> invoking this method.
	 * @param context  The context containing the handle to the socket.
	 *
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public AsyncSocketInputStream(AsyncSocketImpl impl, long context) throws IOException {
		this.impl = impl;
		this.context = context;
	}

	/**
	 * Reads up to <code>b.length</code> bytes of data from the socket.
	 * This method blocks until input data is available, end of file is
	 * detected, or an exception is thrown.
	 *
	 * @param b the buffer into which the data is read.
	 * @return the total number of bytes read into the buffer, or
	 * 	    <code>-1</code> if there is no more data because the end of 
	 * 	   the stream has been reached.
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	/**
	 * Reads up to <code>len</code> bytes of data from the socket.
	 * This method blocks until input data is available, end of file is
	 * detected, or an exception is thrown.
	 *
	 * @param b the buffer into which the data is read.
	 * @param off the start offset of the data
	 * @param len the maximum number of bytes to read
	 * @return the total number of bytes read into the buffer, or
	 * 	   <code>-1</code> if there is no more data because the end of 
	 * 	   the stream has been reached.
	 *
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public int read(byte[] b, int off, int len) throws IOException {
		// A zero handle is treated as "not connected", so reads report end of stream instead of
		// throwing.
		if ( impl.getSocketHandle() == 0 )
			return -1;
		if ( eof )
			return -1;
		// A negative length throws. A zero length returns 0 without touching the socket or the eof
		// flag.
		if ( len < 0 )
			throw new IOException("length of data to be written my be > 0");
		if ( len == 0 )
			return 0;
		int n = syncRead(impl.getSocketHandle(), b, off, len);
		
		// Any non-positive native result, including 0, counts as end of stream. It is latched in
		// eof, so later reads return -1 without calling the socket until setEOF(false) clears it.
		if ( n <= 0 ) {
			eof = true;
			return -1;
		}
		
		return n;
	}

	/**
	 * Reads a single byte of data from the socket.
	 * <p>
	 * 
	 * @return the byte read or <code>-1</code> if the end of stream 
	 * 		    was reached.
	 * @exception  IOException in the event of an I/O error occurring
	 */
	public int read() throws IOException {
		if (impl.getSocketHandle() == 0 ) 
			return -1; 
		if ( eof )
			return -1;
		byte[] temp = new byte[1];
		int n = read(temp, 0, 1);
		
		if ( n <= 0 )
			return -1;
		else
			return temp[0]&0xff;
		
	}

	/**
	 * Skips over and discards n bytes of data from this input
	 * stream. The <code>skip</code> method may end up skipping over
	 * some smaller number of bytes if the end of the stream is reached,
	 * possibly  0. The actual number of bytes skipped is returned.
	 *
	 * @param     n   the number of bytes to be skipped.
	 * @return    the actual number of bytes skipped.
	 * @exception IOException  if an I/O error occurs.
	 */
	public long skip(long n) throws IOException {
		if (n <= 0) {
			return 0;
		}
		long remaining = n;
		// The scratch buffer is capped at 1024 bytes and never larger than n. For example,
		// skip(10) allocates 10 bytes, and skip(5000) loops over four full chunks plus 904 bytes.
		int buflen = (int) Math.min(1024, remaining);
		byte[] data = new byte[buflen];
		while (remaining > 0) {
			// The cast cannot overflow because the value is at most buflen, which is at most 1024.
			// The length is always at least 1 here, so read never returns 0 and the loop always
			// progresses.
			int r = read(data, 0, (int) Math.min(buflen, remaining));
			// On end of stream, the count actually skipped is returned. This may be less than n,
			// and may be 0.
			if (r < 0) {
				break; // EOF
			}
			remaining -= r;
		}
		return n - remaining;
	}

	/**
	 * Returns an estimate of the number of bytes that can be read (or
	 * skipped over) from this input stream without blocking by the next
	 * caller of a method for this input stream. The next caller might be
	 * the same thread or or another thread. 
	 * 
	 * @return  an estimate of the number of bytes that can be read or skipped
	 *          over from this input stream without blocking.
	 * @exception  IOException  if an I/O error occurs.
	 */
	public int available() throws IOException {
		return impl.available();
	}

	/**
	 * Closes the input stream and the underlying socket.
	 *
	 * @exception  IOException  in  the event of an I/O error occurring.
	 */
	public void close() throws IOException {
		impl.close();
	}
	
	/**
	 * Asynchronously waits for incoming data. This method is un-blocking
	 * once invoked and the a future incoming data event will be alerted by
	 * invoking the listener object registered with this stream.
	 * 
	 * @param  buffer the buffer into which the data is read.
	 * @param offset the start offset of the data.
	 * @param length the maximum number of bytes to read.
	 * @param key user data to be attached to this call. This key will be returned
	 *            when an event is fired.
	 * @exception IOException if an I/O error occurs.
	 */
	public void asyncRead(byte[] buffer, int offset, int length, Object key) throws IOException {
		// Unlike read, a zero length is rejected here. A listener must already be set. The handle
		// and eof flag are not checked before the native call.
		if ( length <= 0 )
			throw new IOException("length of data to be written must be > 0");
		if ( listener == null )
			throw new IOException("listener is null");
		asyncRead(impl.getSocketHandle(), context, key, listener, buffer, offset, length);
	}

	/**
	 * Registers the listener to use for all future 'incoming data' events. Only one
	 * listener is allow per AsyncSocket object.
	 * 
	 * @param listener the listener to use.
	 */
	public void setAsyncListener(AsyncReadListener listener) {
		this.listener = listener;
	}
	
	void setEOF(boolean eof) {
		this.eof = eof;
	}

}
