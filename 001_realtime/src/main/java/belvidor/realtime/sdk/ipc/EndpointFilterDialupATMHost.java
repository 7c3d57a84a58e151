package belvidor.realtime.sdk.ipc;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.SnapshotEnumerator;
import belvidor.realtime.sdk.util.TraceFile;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Format;

/**
* Dialup ATM Host filter.
*/
public class EndpointFilterDialupATMHost extends EndpointFilter
{
	/*________________________________________Internal Data_______________________________*/

	/** Controls whether an ACK should be sent when a request is received. */
	private boolean send_ack_after_req_received = false;
	
	/**
	* State of the incoming packet assembly (one of the INCOMING_WF_ values).
	*/
	private int incoming_state = 0;
	
	/** Length of data received. */
	private int incoming_data_len = 0;
	
	/** Data to be received. */
	private byte[] incoming_data = new byte[MAX_DATA];
	
	/**
	* Protocol state (one of the values in the State class).
	*/
	private int state = 0;
	
	/**
	* Number of ENQ retries sent.
	*/
	private int nr_enq_retries = 0;
	
	/**
	* Number of NAK retries.
	*/
	private int nr_nak_retries = 0;
	
	/**
	* Number of response retries.
	*/
	private int nr_rsp_retries = 0;
	
	/**
	* Data to send to the other party.
	*/
	private byte[] send_data = null;
	
	/**
	* Timer
	*/
	private Timer timer = null;
	
	/** Length of time (in ms) host waits before first sending an ENQ when a 
	* connection is established.
	*/
	private int first_REQ_timeout;

	/** Length of time (in ms) a host waits before sending an ENQ when a 
	* connection is established.
	*/
	private int REQ_timeout;

	/** Length of time (in ms) the host waits for an ACK when it sends a RSP.
	*/
	private int ACK_timeout;
	
	/** Length of time (in ms) in between receiving a character on a multi 
	* character request.
	*/
	private int ETX_timeout;
	
	/** Length of time (in ms) to wait for a response to an EOT. */
	private int EOT_timeout;

	/** Length of time (in ms) to wait before closing the connection.
	*/
	private int close_timeout;

	/**
	* Set to true if you want the send of a CAN to the app, if not it'll 
	* send a NAK.
	*/
	private boolean send_can_to_app;

	/** Trace file that we want to write to.  This is uninstantiated (null)
	* unless we want to trace
	*/
	private TraceFile trace_file = null;
	
	/** Controls whether or not we will trace to a file. */
	private boolean do_tracing;

	
	/*_______________________________________Constants_____________________________________*/

	/** Default configurable properties. */
	private static final int DEFAULT_FIRST_REQ_TIMEOUT = 200;
	private static final int DEFAULT_REQ_TIMEOUT = 1000;
	private static final int DEFAULT_ACK_TIMEOUT = 3000;
	private static final int DEFAULT_ETX_TIMEOUT = 500;
	private static final int DEFAULT_EOT_TIMEOUT = 1000;
	private static final int DEFAULT_CLOSE_TIMEOUT = 200;
	private static final boolean DEFAULT_SEND_CAN = false;
	private static final boolean DEFAULT_TRACING = false;
	
	/** Names of configurable properties. */
	private static final String REQ_TIMEOUT_PROPERTY = "req_timeout";
	private static final String ACK_TIMEOUT_PROPERTY = "ack_timeout";
	private static final String ETX_TIMEOUT_PROPERTY = "etx_timeout";
	private static final String EOT_TIMEOUT_PROPERTY = "eot_timeout";
	private static final String CLOSE_TIMEOUT_PROPERTY = "close_timeout";
	private static final String SEND_CAN_PROPERTY = "send_can";
	private static final String TRACING_PROPERTY = "do_tracing";

	/**
	* Maximum size of an incoming packet.
	*/
	private static final int MAX_DATA = 2048;  

	/** ASCII control characters (warning do not modify these values). */
	private static final byte STX = 2; 
	private static final byte ETX = 3; 
	private static final byte EOT = 4;
	private static final byte ENQ = 5;
	private static final byte ACK = 6;
	private static final byte NAK = 21;
	private static final byte CAN = 24;
	
	/** Single character packets to be sent as is. */
	public static final byte[] Data_EOT = { EOT };
	public static final byte[] Data_ENQ = { ENQ };
	public static final byte[] Data_ACK = { ACK };
	public static final byte[] Data_NAK = { NAK };
	public static final byte[] Data_CAN = { CAN };

	/**
	* State.  If the thread that invokes methods on this filter holds this 
	* filter's communication lock, this variable will hold one of the 
	* following values.
	*/
	private static class State
	{
		static final int DISCONNECTED = 0;
		static final int WF_REQ = 1;
		static final int WF_RSP = 2;
		static final int WF_ACK = 3;
		static final int WF_EOT = 4;
	}

	/** This is the hashtable of timers. */
	private Hashtable timers = new Hashtable();
	
	/** States for incoming data. */
	private static final byte INCOMING_WF_STX = 0;
	private static final byte INCOMING_WF_ETX = 1;
	private static final byte INCOMING_WF_LRC = 2;

	/** Name of the system property that controls whether an ACK is sent
	* when a request is received.
	*/
	private static final String ACK_SYSTEM_PROPERTY = 
							   "belvidor.ipc.dialupatm.send_ack_after_req_received";

	/*____________________________________Public Methods_______________________________*/

	/**
	* Initialises the filter.
	*/
	public void init(Object mutex, Sap sap)
	{
		// Lets the base filter initialise first, so the filter properties below are read after
		// super.init(mutex, sap) has run.
		super.init(mutex, sap);
		
		// get the properties
		String req_timeout = getFilterProperty(REQ_TIMEOUT_PROPERTY);
		String ack_timeout = getFilterProperty(ACK_TIMEOUT_PROPERTY);
		String etx_timeout = getFilterProperty(ETX_TIMEOUT_PROPERTY);
		String eot_timeout = getFilterProperty(EOT_TIMEOUT_PROPERTY);
		String close_timeout = getFilterProperty(CLOSE_TIMEOUT_PROPERTY);
		String send_can = getFilterProperty(SEND_CAN_PROPERTY);
		String tracing = getFilterProperty(TRACING_PROPERTY);

		// we want the value in req_timeout to be used for the first REQ
		// if it exists, else the default value.
		this.first_REQ_timeout = convertFilterProperty(req_timeout, DEFAULT_FIRST_REQ_TIMEOUT);
		// With req_timeout unset, the first ENQ waits 200 ms and each later ENQ waits 1000 ms.
		// With req_timeout set, both use its value.
		this.REQ_timeout = convertFilterProperty(req_timeout, DEFAULT_REQ_TIMEOUT);
		this.ACK_timeout = convertFilterProperty(ack_timeout, DEFAULT_ACK_TIMEOUT);
		this.ETX_timeout = convertFilterProperty(etx_timeout, DEFAULT_ETX_TIMEOUT);
		this.EOT_timeout = convertFilterProperty(eot_timeout, DEFAULT_EOT_TIMEOUT);
		this.close_timeout = convertFilterProperty(close_timeout, DEFAULT_CLOSE_TIMEOUT);
		this.send_can_to_app = convertBoolFilterProperty(send_can, DEFAULT_SEND_CAN);
		this.do_tracing = convertBoolFilterProperty(tracing, DEFAULT_TRACING);

		// if we're tracing, construct for that too
		if (do_tracing)
		{
			// Each SAP gets its own trace directory under the trace root, named by its
			// description.
			String trace_name = SystemProperties.getTraceFileDirectory() + "\\" + sap.getDescription() + "\\";
			trace_file = new TraceFile(trace_name, App.getName(), 1000000, 5, true);
			trace_file.start();
		}

		// decide whether an ACK should be sent when a request is received
		this.send_ack_after_req_received = SystemProperties.getAsBoolean(ACK_SYSTEM_PROPERTY, false);
	}

	/**
	* Closes the filter.
	*/
	public void close()
	{
		this.state = State.DISCONNECTED;
		this.nr_enq_retries = 0;
		this.nr_nak_retries = 0;
		this.nr_rsp_retries = 0;
		
		// stop all outstanding timers
		stopTimers();

		// start a close timer
		startTimer("Close", this.close_timeout);
	}


	/**
	* Sends some data.
	*/
	public void send(byte[] data) 
	{
		// ignore this method if the filter is disconnected
		if (this.state == State.DISCONNECTED)
		{
			return;
		}

		// Check to see if we are in the correct state
		if (this.state != State.WF_RSP)
		{
			// send() is legal only after a request has been passed to the application and before
			// the response has gone out.
			throw new XSoftwareFailure();
		}

		// put on header, trailer, etc
		int len = data.length;
		// For a 2-byte body the packet is 5 bytes: STX, body[0], body[1], ETX, LRC.
		this.send_data = new byte[len+3];  // packet is header, body, trailer and lrc
		this.send_data[0] = STX;
		System.arraycopy(data, 0, this.send_data, 1, len);
		this.send_data[len + 1] = ETX;

		// lrc is done on the body and trailer (excluding the STX)
		byte lrc = 0;
		// The LRC is the XOR of indexes 1 to len+1 (body and ETX). For body {0x31, 0x32},
		// 0x31^0x32^0x03 gives 0x00.
		for (int i=1; i<len+2; i++)
		{
			lrc = (byte)(lrc ^ this.send_data[i]);
		}
		this.send_data[len +2] = lrc;

		// log
		log("Host Sending data");
		log(Format.toHexDump(this.send_data, "  "));

		// send
		sendResponse(false, false);
	}

 
	/** 
	* Connection established: wait for a request and start the
	* timer that triggers the first ENQ.
	*/
	public void connectedEvent()
	{
		// Counters restart on every connection. Timer 1 sends the first ENQ if no request arrives
		// within first_REQ_timeout.
		this.state = State.WF_REQ;
		this.nr_enq_retries = 0;
		this.nr_nak_retries = 0;
		this.nr_rsp_retries = 0;

		// start timer
		startTimer("Timer 1", this.first_REQ_timeout);
		log("Started Timer1");

		// forward event
		super.connectedEvent();
	}

	/** 
	* Disconnect this filter.
	* Remember even though the filter is closed normally when done, it can
	* also lose the connection for some reason.
	*/
	public void disconnectedEvent(Throwable exception)
	{
		log("Host IEndpointFilterReceive.disconnectedEvent");

		// ignore disconnect request if we're already disconnected
		if (this.state != State.DISCONNECTED)
		{
			log("Host IEndpointFilterReceive disconnecting");

			// send a NAK or CAN to the app (not to our comms level but to our parent)
			if (this.state == State.WF_RSP)
			{
				// The application still owes or awaits a response, so it receives a NAK (or a CAN
				// in WF_ACK when send_can is set) as if the terminal had rejected it.
				super.dataEvent(Data_NAK); 
			}
			else if (this.state == State.WF_ACK)
			{
				if (this.send_can_to_app)
				{
					super.dataEvent(Data_CAN);
				}
				else
				{
					super.dataEvent(Data_NAK);
				}
			}

			// disconnect ourselves
			this.state = State.DISCONNECTED;
			this.nr_enq_retries = 0;
			this.nr_nak_retries = 0;
			this.nr_rsp_retries = 0;
			// A timer removed from the table cannot fire later, because Timer.run checks that it
			// is still the registered entry.
			stopTimers();
	
			// always forward the event
			super.disconnectedEvent(exception);
		}
	}

	/** 
	* Data arrived from the server
	*/
	public void dataEvent(byte[] data)
	{
		log("Host data event, state = " + this.state);

		// Filter is disconnected, so we don't want to process data
		if (this.state == State.DISCONNECTED)
		{
			return;
		}
		
		log("Host Received data");
		log(Format.toHexDump(data, "  "));

		// The data received could be anything from a single character to a combination
		// of packets.  This method collects the data and splits it into packets.
		// Depending on what the packet is (e.g. NAK / EOT / STX, etc) it sends it to 
		// the right place
		packetGatherer(data);
	}
	

	/*__________________________________Implementation Methods______________________________*/

	/** 
	* Collect incoming data to identify individual packets to be processed.
	*/
	private void packetGatherer(byte[] data)
	{
		// incoming_state and incoming_data_len carry over between calls, so one packet may span
		// several dataEvent chunks, and one chunk may hold several packets.
		int len = data.length;

		int offset = 0;
		while(offset < len)
		{
			switch (this.incoming_state)
			{
				case INCOMING_WF_STX:
				{
					// if it is a NAK/EOT/ACK then it is a packet by itself
					// otherwise it must be an STX -> start of a multi character packet
					switch (data[offset])
					{
						case STX:
						{
							// Timer 3 starts only at the STX and is not restarted for later
							// characters. The whole packet, up to its LRC, must arrive within
							// ETX_timeout of the STX, or it is discarded.
							startTimer("Timer 3", this.ETX_timeout);  // interval between consecutive char timer
							this.incoming_data[this.incoming_data_len++] = data[offset++];
							this.incoming_state = INCOMING_WF_ETX;
							break;
						}
						case NAK:
						case EOT:
						case ACK:
						{
							byte[] packet_data = new byte[1];
							packet_data[0] = data[offset++];
							packetReceived(packet_data);
							this.incoming_data_len = 0;
							break;
						}
						default:
						{
							// junk character, so skip over
							offset++;
							break;
						}
					}
					break;
				}

				case INCOMING_WF_ETX:
				{
					// just find the ETX, and transfer all of the data till that point
					int start = offset;
					while (offset < len && data[offset] != ETX)
					{
						offset++;
					}	
					// With no ETX in this chunk, all remaining bytes are buffered and the state
					// stays WF_ETX. Finding the ETX moves past it, so the ETX is copied too.
					if (offset != len)
					{
						this.incoming_state = INCOMING_WF_LRC;
						offset++;
					}

					int bytes_read = offset-start;

					// a packet that does not fit the buffer (including its LRC) is dropped
					if (this.incoming_data_len + bytes_read >= MAX_DATA)
					{
						stopTimer("Timer 3");
						this.incoming_state = INCOMING_WF_STX;
						this.incoming_data_len = 0;
						break;
					}

					System.arraycopy(data, start, this.incoming_data, this.incoming_data_len, bytes_read);
					this.incoming_data_len += bytes_read;
					break;
				}
				
				case INCOMING_WF_LRC:
				{
					// stop timer and send the bytes
					stopTimer("Timer 3");

					// add the LRC and send the data received
					this.incoming_data[this.incoming_data_len++] = data[offset++];
					byte[] received_packet = new byte[this.incoming_data_len];
					System.arraycopy(this.incoming_data, 0, received_packet, 0, this.incoming_data_len);
					packetReceived(received_packet);

					// reset to the beginning (ready for the next packet)
					this.incoming_data_len = 0;
					this.incoming_state = INCOMING_WF_STX;
					break;
				}

				default:
				{
					throw new XSoftwareFailure();
				}
			}
		}
	}
	
	/**
	* A packet has been received, so handle it accordingly.
	*/
	private void packetReceived(byte[] data)
	{
		// data[0] is either a single control byte or the STX of a framed packet.
		int len = data.length;

		// if an EOT is received then it must be the first character, and requires special handling
		byte packet_type = data[0];
		byte[] received_data = null;  // data to send to the parent once we've handled it
		if (packet_type == EOT)
		{
			log("Host received EOT");
			// An EOT from the terminal ends the session in every state, not only WF_EOT. close()
			// reports nothing upward, so the disconnect is forwarded explicitly.
			if (state == State.WF_EOT)
			{
				stopTimer("Timer 4");
			}
			// this is a graceful "drop" so we just close everything
			// have to report a disconnectedEvent because the
			// filter may have started in a previous state (see
			// connectedEvent() method)
			close();
			super.disconnectedEvent(null);
			return;
		}

		switch (this.state)
		{
			case State.WF_REQ:
			{
				// only valid if we have a request and it has no errors in it
				if (packet_type == STX)
				{
					// stop the timer
					stopTimer("Timer 1");

					// validate the LRC
					byte lrc = 0;
					// XOR over body, ETX and LRC is 0 when the LRC matches. For 0x31, 0x03, 0x32,
					// 0x31^0x03 = 0x32, then ^0x32 = 0.
					for (int i=1; i<len; i++)
					{
						lrc = (byte)(lrc ^ data[i]);
					}
					if (lrc != 0)
					{
						// at this point I need to know how much retries have already
						// been done, hence the setting and comparison
						if (this.nr_nak_retries > 2)
						{
							log("Host sending EOT");
							super.send(Data_EOT);
							close();
							super.disconnectedEvent(null);
						}
						else
						{
							log("Host sending NAK");
							super.send(Data_NAK);
							this.nr_nak_retries++;
						}
					}
					else
					{
						// should we send an ACK now ?
						if (send_ack_after_req_received == true)
						{
							log("Host sending ACK");
							super.send(Data_ACK);
						}

						// strip off the header and trailer
						len = len - 3;
						received_data = new byte[len];
						System.arraycopy(data, 1, received_data, 0, len);
						super.dataEvent(received_data);
						
						// change our state
						this.state = State.WF_RSP;
					}
				}
				// else it is catered for by the code above
				break;
			}

			case State.WF_RSP:
			{
				// do nothing (this is caught above)
				break;
			}

			case State.WF_ACK:
			{
				// For host, we can go only go two ways here.  Either a
				// NAK or ACK from the terminal.

				if (packet_type == ACK)
				{
					// stop the timer
					stopTimer("Timer 2");

					log("Host sending EOT");
					// After an ACK the host sends EOT and waits up to EOT_timeout for the
					// terminal's EOT. Timer 4 closes the session anyway if none arrives.
					super.send(Data_EOT);
					this.state = State.WF_EOT;
					startTimer("Timer 4", this.EOT_timeout);
				}
				else if (packet_type == NAK)
				{
					stopTimer("Timer 2");
					// A NAK resends the same send_data, with an EOT to the terminal if retries are
					// exhausted.
					sendResponse(true, false);
				}
				// anything else is ignored
				break;
			}

			case State.WF_EOT:
			{
				// ignore any other commands (we have sent the eot)
				break;
			}

			default:
			{
				throw new XSoftwareFailure();
			}
		}
	}

	/**
	* Send a response (includes retry handling).
	*
	* @param upon_error_send_eot If true EOT is sent in the case of an error
	* @param allow_can If true CAN is sent
	*/
	private void sendResponse(boolean upon_error_send_eot, boolean allow_can)
	{
		// check that this method has been called correctly
		if (this.send_data == null)
		{
			throw new XSoftwareFailure();
		}

		// give up once the retries are exhausted
		if (this.nr_rsp_retries > 2)
		{
			// send a CAN or NAK got no response
			if (this.send_can_to_app && allow_can)
			{
				super.dataEvent(Data_CAN);
			}
			else
			{
				super.dataEvent(Data_NAK);
			}

			// (optionally) send an EOT to the terminal
			if (upon_error_send_eot)
			{
				log("Host sending EOT");
				this.send_filter.send(Data_EOT);   // use the send filter directly
			}
			// The disconnect is reported before close() resets the state and starts the Close
			// timer.
			super.disconnectedEvent(null);
			close();
		}
		else
		{
			// we are waiting for an ack
			this.state = State.WF_ACK;
			this.nr_rsp_retries++;
			startTimer("Timer 2", this.ACK_timeout);
			super.send(this.send_data);
		}
	}


	/** 
	* A timeout has occurred
	*/
	private void timerExpired(String timer_type)
	{
		if (timer_type.equals("Close"))
		{
			// forward close
			super.close();
		}
		else if (timer_type.equals("Timer 1"))
		{
			// increase num enqs and see if we have exceeded the number of retries
			if (this.nr_enq_retries > 3)
			{
				close();
				super.disconnectedEvent(null);
			}
			else
			{
				log("Host Sending ENQ");
				log(Format.toHexDump(Data_ENQ, "  "));

				super.send(Data_ENQ);
				startTimer("Timer 1", this.REQ_timeout);
				log("Started Timer1");
				this.nr_enq_retries++;
			}
		}
		else if (timer_type.equals("Timer 2"))
		{
			// waiting for ACK expired
			// we have sent a response and it has not been acknowledged (or nak'ed) 
			sendResponse(false, true);
		}
		else if (timer_type.equals("Timer 3"))
		{
			// char timer have timed out
			// kill out received packet
			this.incoming_state = INCOMING_WF_STX;
			this.incoming_data_len = 0;
		}
		else if (timer_type.equals("Timer 4"))
		{
			// don't wait for the terminal to respond
			// to the last EOT
			close();
			super.disconnectedEvent(null);
		}
		else
		{
      		throw new XSoftwareFailure();
		}
	}

	/**
	* This method will start a timer (or change the current timer when a new delay is provided).
	*/
	private void startTimer(String name, int delay)
	{
		// stop the current timer (if any)
		stopTimer(name);

		// start new timer
		Timer t = new Timer(name, delay);
		t.start();

		this.timers.put(name, t);
	}

	/**
	* This method will stop a timer.
	*/
	private void stopTimer(String name)
	{
		// The timer is removed before it is interrupted. A thread already past its sleep then
		// fails the identity check in run() and does nothing.
		Timer t = (Timer)this.timers.remove(name);
		if (t != null)
		{
			t.interrupt();
		}
	}
  
	/**
	* Stops all timers.
	*/
	private void stopTimers()
	{
		// stopTimer() removes entries from timers during this loop. The enumerator is built over
		// the table before any removal happens.
		SnapshotEnumerator e = new SnapshotEnumerator(this.timers, true);
		while(e.hasMoreElements())
		{
			stopTimer((String)e.nextElement());
		}
	}

	/** 
	* Convert a configuration property of this filter to a positive integer.
	*/
	private int convertFilterProperty(String value, int default_value)
	{
		// get the value and validate it
		if (value == null)
		{
			return default_value;
		}

		int val = default_value;
		try
		{
			val = Integer.parseInt(value);
		}
		catch (NumberFormatException e) 
		{
			// invalid value, keep the default
		}
		// Zero, negative and unparsable values all fall back to the default, so no timeout can be
		// configured to 0.
		if (val <= 0)
		{
			val = default_value;
		}
		return val;
	}
	
	/** 
	* Convert a boolean configuration property of this filter. 
	*/
	private boolean convertBoolFilterProperty(String value, boolean default_value)
	{
		// get the value and validate it
		if (value == null)
		{
			return default_value;
		}
		else if ("true".equalsIgnoreCase(value))
		{
			return true;
		}
		else if ("false".equalsIgnoreCase(value))
		{
			return false;
		}
		else
		{
			return default_value;
		}
	}
	
	/**
	* Used to write information to a tracing file.  This is to be used only for entries that
	* do not contain data (bytes).
	*/
	private void log(String msg)
	{
		if (this.trace_file != null && this.do_tracing)
		{
			this.trace_file.log(Integer.toString(this.hashCode()) + " " + msg);
		}
	}

	/** Used to write information and data to the tracing file.  This is to be used only for 
	* entries that
	* contain data (bytes).
	*/
	private void log(String msg, byte[] data)
	{
		if (this.trace_file != null && this.do_tracing)
		{
			this.trace_file.log(Integer.toString(this.hashCode()) + " " + msg, data);
		}
	}

	/**
	* Inner class for handling timers.
	*/
	private class Timer extends Thread
	{
		/**
		* Constructor
		*/
		public Timer(String name, long delay)
		{
			// set the thread attributes
			super.setName("EndpointFilterDialupATMHost.Timer " + name);
			// Daemon threads, so pending timers do not keep the JVM alive.
			super.setDaemon(true);

			this.name = name;
			this.delay = delay;
		}

		/**
		* Start executing the timer.
		*/
		public void run()
		{
			try
			{
				// timer timeout
				sleep(this.delay);

				// remove ourselves from the collection and handle the
				// expiry while holding the communications lock
				try
				{
					if (acquireCommunicationsLock())
					{
						synchronized (EndpointFilterDialupATMHost.this.mutex)
 						{
							// A timer that was stopped or replaced while waiting for the lock no
							// longer maps to itself, and is skipped.
							if (EndpointFilterDialupATMHost.this.timers.get(this.name) == this)
							{
								EndpointFilterDialupATMHost.this.timers.remove(this.name);
								EndpointFilterDialupATMHost.this.timerExpired(this.name);
							}
						}
					}
				}
				finally
				{
					releaseCommunicationsLock();
				}
			}
			catch (Throwable e)
			{
				// Do nothing. An interrupt means the timer was stopped.
			}
		}

		/*_______________________________Internal Data_________________________________*/

		/** The name of the timer.  This is used as a key in the collection
		* of timers used for this filter.
		*/
		private String name = null;

		/** The delay (in ms) before the timer expires.
		*/
		private long delay = 0;
	}
}
