/*
 * Serves one socket using a framed byte protocol: STX/ETX frames with an LRC check, ACK/NAK
 * replies, ENQ polling and EOT to end. start() runs run() on its own thread, which parses incoming
 * bytes and moves a state field through waiting for a request, response, ACK and EOT. send() and
 * the CallbackTimer timeouts read and change the same state and retry count. Parity seen on
 * received frames is applied to every outgoing byte through two lookup tables. close() releases
 * the socket and streams and waits for the reader thread to call Notify().
 */
package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XSoftwareFailure;

class Apacs30ServerEndpoint extends Endpoint implements Runnable, ICallbackTimerUser, IServerEndpoint
{
	static byte[] even = new byte[128];
	static byte[] odd  = new byte[128];
	/**
	 * For each 7-bit value, counts the set bits and sets bit 7 so that even[i] has an even number
	 * of ones and odd[i] an odd number; for example, 3 has two bits, so even[3]=3 and odd[3]=0x83.
	 */
	static 
	{
		for ( int i=0; i<128; i++ )
		{
			byte   nr_bits = 0;
			byte      mask = 1;
			for ( byte j=0; j<8; j++ )
			{
				if ( ( i & mask ) == mask )
				{
					nr_bits++;
				}
				mask <<= 1;
			}
			if ( ( nr_bits & 1 ) == 0 )
			{
				even[i] = (byte) i;
				odd [i] = (byte)(i | 0x80);
			}
			else
			{
				even[i] = (byte)(i | 0x80);
				odd [i] = (byte) i;
			}
		}
	}
	private Socket            socket       = null;
	private InputStream       is           = null;
	private OutputStream      os           = null;
	private Thread            dummy_thread;
	private boolean           closing      = false;
	private boolean           thread_running=false;
	/**
	 * Holds a Parity constant; it starts as NONE and changes on the high bit of a received STX or
	 * ETX.
	 */
	private int               parity       = 0;
	private byte[]            send_data    = null;
	private int               nb_rcv_data  = 0;
	/**
	 * Holds one frame from STX through ETX with the parity bit removed; the LRC byte is not
	 * stored.
	 */
	private byte[]            rcv_data     = new byte[1000];
	private int               state        = 0;
	private int               retries      = 0;
	private CallbackTimer     timer        = null;

	private static final byte STX          =  2;
	private static final byte ETX          =  3;
	private static final byte EOT          =  4;
	private static final byte ENQ          =  5;
	private static final byte ACK          =  6;
	private static final byte DLE          = 16;
	private static final byte NAK          = 21;

	private static final byte[] Data_ENQ   = { ENQ };
	private static final byte[] Data_ACK   = { ACK };
	private static final byte[] Data_NAK   = { NAK };
	private static final byte[] Data_EOT   = { EOT };

	private static final int MAX_PACKET    =  500;
	private static final int MAX_RETRIES   =    3;
	private static final int ENQ_TIME      = 1200;
	private static final int WAIT_TIME     = 3000;
	Apacs30ServerEndpoint(Sap sap, Socket socket)
	{
		super(sap);
		setSocket(socket);
		// The state is set before startTimer, because the timer is tagged with the state that is
		// current when it starts.
		changeState(State.WF_REQ);
		startTimer(ENQ_TIME);
		// The -1 keeps the first ENQ timeout off the count: timeouts raise retries to 0, 1 and 2,
		// and the one that reaches MAX_RETRIES calls close().
		retries = -1;
		sendConnectEvent();
	}

	public void run()
	{
		boolean    active     = true;
		byte       data;
		byte       lrc;
		Throwable  exception  = null;
		try
		{
			if ( socket  != null )
			{
				while ( active )
				{
					// At end of stream read() returns -1; masked, that gives 0x7F, which reaches
					// the default branch and ends the loop with an exception.
					data = (byte) is.read();
					// The parity bit is masked off so that control bytes match whichever parity
					// the peer uses.
					switch ( (data & 0x7F) )
					{
						case STX:
							if ( (data & 0x80) == 0x80 )
							{
								parity = Parity.EVEN;
							}
							nb_rcv_data     = 0;
							rcv_data[nb_rcv_data] = (byte)(data & 0x7F);
							nb_rcv_data++;
							// The LRC is the XOR of every byte after STX up to ETX, with ETX added
							// below; for example, STX 'A' ETX gives 0x41^0x03=0x42.
							for ( data=(byte)is.read(), lrc=0; (byte)(data & 0x7F) != ETX; data=(byte)is.read() )
							{
								// One slot is kept free so that ETX always fits.
								if ( nb_rcv_data >= rcv_data.length - 1 )
								{
									// frame does not fit in the receive buffer...
									throw new XSoftwareFailure();
								}
								rcv_data[nb_rcv_data] = (byte)(data & 0x7F);
								nb_rcv_data++;
								lrc ^= (data & 0x7F);
							}
							rcv_data[nb_rcv_data] = (byte)(data & 0x7F);
							nb_rcv_data++;
							if ( (data & 0x80) == 0x80 )
							{
								parity = Parity.ODD;
							}
							lrc  ^= ETX;
							data  = (byte) (is.read() & 0x7F);
							if ( lrc == data )
							{
								processValidData();
							}
							else
							{
								// A bad LRC is answered with NAK up to MAX_RETRIES times; after
								// that the loop ends.
								active = processInvalidData();
							}
							break;

						case EOT:
							active = false;
							break;

						case ACK:
							processAck();
							break;

						case NAK:
							active = processNak();
							break;

						case DLE:
							// receiving second data byte...
							break;
							
						default:
							// receiving invalid data...
							throw new XSoftwareFailure();
					}
				}
			}
		}
		catch ( Throwable e )
		{
			exception = e;
		}
		// Notify wakes a close() waiting on another thread; if close() had already begun, the
		// disconnect is not reported a second time.
		Notify();
		if ( ! closing )
		{
			sendDisconnectEvent(exception);
			close();
		}
	}

	protected final synchronized boolean setSocket(Socket socket)
	{
		// Only the first socket is accepted; any later call returns false and changes nothing.
		if ( this.socket == null )
		{
			try
			{
				this.socket  = socket;
				is           = socket.getInputStream ();
				os           = socket.getOutputStream();
				String ip = Inet.getIp(socket.getInetAddress());
				setRemoteAddresses(ip + "," + socket.getPort(), ip + "," + socket.getPort());
				return true;
			}
			catch ( Throwable  e )
			{
				EventRecorder.recordEvent(e);
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	protected synchronized void start()
	{
		if ( dummy_thread == null )
		{
			dummy_thread = new Thread(this);
			dummy_thread.start();
			dummy_thread.setPriority(Thread.MAX_PRIORITY);
			// close() reads this flag to decide whether to wait for the reader thread.
			thread_running = true;
		}
	}

	public synchronized void send(byte[] data)
	{
		int  i;
		byte lrc;
		// Appends an LRC over every byte except the first, in the same way the receive side leaves
		// out STX.
		send_data = new byte[ data.length + 1 ];
		System.arraycopy ( data, 0, send_data, 0, data.length );
		for ( i=1, lrc=0; i<data.length; i++ )
		{
			lrc ^= send_data[i];
		}
		send_data[ data.length ] = lrc;
		switch ( state )
		{
			case State.WF_REQ:
				// Can't be busy receiving at the same time as wanting to send.
				break;

			// A frame is written only after a valid request has been ACKed; it then waits
			// WAIT_TIME for the peer's ACK.
			case State.WF_RSP:
				changeState(State.WF_ACK);
				sendRaw(send_data);
				startTimer(WAIT_TIME);
				break;

			case State.WF_ACK:
				// dont discard old transfer in case of retransmission
				break;

			default:
				break;
		}
	}

	protected synchronized void Notify()
	{
		thread_running = false;
		notify();
	}

	private void changeState(int new_state)
	{
		state   = new_state;
		retries = 0;
	}

	private void processAck()
	{
		// An ACK is acted on only while waiting for a reply to a sent frame.
		if ( state == State.WF_ACK )
		{
			changeState(State.WF_EOT);
		}
	}

	private boolean processNak()
	{
		if ( state == State.WF_ACK )
		{
			// The stored frame is resent up to MAX_RETRIES times; returning false stops the reader
			// loop.
			if ( retries < MAX_RETRIES )
			{
				retries++;
				sendRaw(send_data);
				startTimer(WAIT_TIME);
			}
			else
			{
				return false;
			}
		}
		return true;
	}

	private void processValidData()
	{
		byte[] data = new byte[nb_rcv_data];

		changeState    (State.WF_RSP);
		// The frame is copied, because rcv_data is reused for the next frame; the copy runs from
		// STX through ETX.
		System.arraycopy( rcv_data, 0, data, 0, nb_rcv_data );
		sendRaw        (Data_ACK);
		stopTimer();
		sendDataEvent  (data);
	}

	private boolean processInvalidData()
	{
		if ( retries < MAX_RETRIES )
		{
			sendRaw(Data_NAK);
			retries++;
		}
		else
		{
			return false;
		}
		return true;
	}

	public final void processTimeout(Object state)
	{
		// A timer started in an earlier state is ignored.
		if ( ((Integer)state).intValue() != this.state)
		{
			return;
		}
		if ( ++retries >= MAX_RETRIES )
		{
			close();
		}
		// While waiting for a request the endpoint polls with ENQ; while waiting for an ACK it
		// resends; in any other state it closes.
		switch ( this.state )
		{
			case State.WF_REQ:
				sendRaw(Data_ENQ);
				startTimer(WAIT_TIME);
				break;

			case State.WF_ACK:
				sendRaw(send_data);
				startTimer(WAIT_TIME);
				break;

			default:
				close();
		}
	}

	// make synchronise to prevent sending at same time as thread!
	public synchronized void sendRaw(byte[] data )
	{
		if ( closing || socket == null )
		{
			return;
		}
		try
		{
			// Parity is written into the caller's array in place, including the shared
			// control-byte arrays and send_data.
			switch ( parity )
			{
				case Parity.NONE:
					setToNoParity(data);
					break;
				case Parity.EVEN:
					setToEvenParity(data);
					break;
				case Parity.ODD:
					setToOddParity(data);
					break;
			}
			os.write(data);
		}
		catch ( IOException e )
		{
			sendDisconnectEvent(e);
			close();
		}
	}

	private void startTimer(long period)
	{
		if ( timer != null )
		{
			timer.stop();
		}
		timer = new CallbackTimer(this, period, new Integer(state));
	}

	private void stopTimer()
	{
		if ( timer != null )
		{
			timer.stop();
			timer = null;
		}
	}

	public synchronized void close()
	{
		// After the first close() the state is DISCONNECTED, so a repeated call returns at once.
		if ( state == State.DISCONNECTED )
		{
			return;
		}
		closing    = true;
		sendRaw(Data_EOT);
		try 
		{
			Thread.sleep(10);
		} 
		catch ( InterruptedException e )
		{
		}
		try
		{
			state = State.DISCONNECTED;
			send_data = null;
			stopTimer();
			if ( socket != null )
			{
				super.close();
				socket.close();
				socket   = null;
			}
			if ( is != null )
			{
				is.close();
				is = null;
			}
			if ( os != null )
			{
				os.close();
				os = null;
			}
		}
		catch ( Throwable e )
		{
			EventRecorder.recordEvent(e);
		}
		// A caller on another thread blocks until run() calls Notify(); the reader thread itself
		// must not wait on its own exit.
		if ( thread_running && Thread.currentThread() != dummy_thread )
		{
			try 
			{
				wait();
			}
			catch ( InterruptedException e )
			{
				EventRecorder.recordEvent(e);
			}
		}
	}

	// the parity bit is masked off first, since buffers may be re-sent after a parity was applied
	private void setToEvenParity(byte[] data)
	{
		for ( int i=0; i<data.length; i++ )
		{
			data[i] = even[data[i] & 0x7F];
		}
	}
	private void setToNoParity(byte[] data)
	{
		for ( int i=0; i<data.length; i++ )
		{
			data[i] = (byte) (data[i] & 0x7F);
		}
	}
	private void setToOddParity(byte[] data)
	{
		for ( int i=0; i<data.length; i++ )
		{
			data[i] = odd[data[i] & 0x7F];
		}
	}

	static final class State
	{
		static final int DISCONNECTED = 0;
		static final int WF_REQ       = 1; // no connection made and now waiting for request (from master device) 
		static final int WF_RSP       = 2;
		static final int WF_ACK       = 3;
		static final int WF_EOT       = 4;
	}
	
	static final class Parity
	{
		static final int NONE         = 0;
		static final int EVEN         = 1; 
		static final int ODD          = 2;
	}
}
