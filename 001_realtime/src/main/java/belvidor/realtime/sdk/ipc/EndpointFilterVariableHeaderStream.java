/*
 * Reassembles a byte stream into whole packets framed by a header whose full length may only be
 * known after a fixed-size initial part has been read, and hands each completed body to the
 * parent's dataEvent. dataEvent runs a three-stage state machine: initial header, then the rest of
 * the header, then the body. The buffers and counters carry over between calls, so a packet may
 * span any number of chunks, and one chunk may hold several packets. Outgoing data is wrapped by
 * newPacket before the parent's send. Subclasses derive the header and body sizes from the header
 * bytes.
 */
package belvidor.realtime.sdk.ipc;

import java.util.Arrays;

import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public abstract class EndpointFilterVariableHeaderStream extends EndpointFilter {
	private static class State {
		static final int WF_INITIAL_HEADER = 0;
		static final int WF_FINAL_HEADER = 1;
		static final int WF_DATA = 2;
	}

	private int state = State.WF_INITIAL_HEADER;

	private int initial_header_size;
	private byte[] initial_header_buf;
	private byte[] final_header_buf;
	
	private int buf_offset;
	/**
	 * buf_expecting is the number of bytes still needed to finish the current stage, and
	 * buf_offset is where the next byte goes in buf.
	 */
	private int buf_expecting;
	private byte[] buf;
	
	private long data_read_start_timestamp;
	private int data_read_timeout;

	public EndpointFilterVariableHeaderStream() {
		// These overridable calls run before any subclass field initializers, so overrides must
		// not depend on subclass instance state.
		initial_header_size = getInitialHeaderSize();
		initial_header_buf = new byte[initial_header_size];
		final_header_buf = null;
		
		buf_offset = 0;
		buf_expecting = initial_header_size;
		buf = initial_header_buf;
		
		data_read_start_timestamp = -1;
		data_read_timeout = getDataReadTimeout();
	}
	
	@Override
	public void send(byte[] data) {
		super.send(newPacket(data));
	}
	
	@Override
	public void dataEvent(byte[] data) {
		boolean done_with_packet;
		int remaining = data.length;
		for (int incoming_offset = 0; remaining > 0;) {
			done_with_packet = false;
			// The chunk ends before the current stage is complete, so all of it is consumed and
			// the loop stops.
			if (remaining < buf_expecting) {
				ensureCapacity(remaining);
				System.arraycopy(data, incoming_offset, buf, buf_offset, remaining);
				incoming_offset += remaining;
				buf_expecting -= remaining;
				buf_offset += remaining;
				remaining = 0;
				
				//Check if we've timed out reading the message. This is a defect. It means that the endpoint has sent
				//us a header indicating how much data to read in, and is not sending all that data. We cannot know
				//when to expect more data from it.
				if (data_read_timeout > 0) {
					if (state == State.WF_DATA) {
						// The wait is measured from entering WF_DATA and is only checked when a
						// partial chunk arrives. Resetting the start time means the recovery
						// action fires at most once per timeout period.
						Long waiting_time = Timing.timeMillis() - data_read_start_timestamp;
						if (waiting_time > data_read_timeout) {
							dataReadTimeoutRecoveryAction(waiting_time);
							data_read_start_timestamp = Timing.timeMillis();
						}
					}
				}
			} else {
				// Take exactly what the stage still needs; any leftover bytes feed the next stage
				// or packet in later iterations.
				ensureCapacity(buf_expecting);
				System.arraycopy(data, incoming_offset, buf, buf_offset, buf_expecting);
				incoming_offset += buf_expecting;
				remaining -= buf_expecting;
				buf_offset += buf_expecting;
				buf_expecting = 0;
			}
			
			if (buf_expecting == 0) {
				if (state == State.WF_INITIAL_HEADER) {
					buf_offset = 0;
					
					// For example, with a 4-byte initial header and a total header of 12, 8 more
					// bytes are read into a fresh buffer. final_header_buf then holds only those 8
					// trailing bytes, not the first 4.
					int header_remaining = getFinalHeaderSize(initial_header_buf) - initial_header_size;
					if (header_remaining > 0) {
						buf_expecting = header_remaining;
						state = State.WF_FINAL_HEADER;
					} else {
						buf_expecting = getBufferSize(initial_header_buf);
						// This aliases the reused initial buffer, which is only safe because
						// completeDataEvent runs before the next header overwrites it.
						final_header_buf = initial_header_buf;
						data_read_start_timestamp = Timing.timeMillis();
						state = State.WF_DATA;
					}
					// A declared body length of zero ends the packet at once without raising any
					// data event.
					done_with_packet = buf_expecting == 0;
					// The body buffer is sized to the lesser of the expected length and the bytes
					// left in this chunk, so a large declared length is not allocated up front.
					// For example, if 1000 bytes are expected and 100 remain, a 100-byte buffer is
					// made; a later 300-byte chunk grows it to max(200, 400) = 400, capped at
					// 1000.
					buf = newBuffer(buf_expecting, remaining);
				} else if (state == State.WF_FINAL_HEADER) {
					buf_offset = 0;
					buf_expecting = getBufferSize(buf);
					final_header_buf = buf;
					done_with_packet = buf_expecting == 0;
					buf = newBuffer(buf_expecting, remaining);
					data_read_start_timestamp = Timing.timeMillis();
					state = State.WF_DATA;
				} else if (state == State.WF_DATA) {					
					// Growth is capped at buf_offset + buf_expecting, so buf is now exactly the
					// body length.
					super.dataEvent(completeDataEvent(final_header_buf, buf));
					
					done_with_packet = true;
				}
				
				if (done_with_packet) {
					buf_offset = 0;
					buf_expecting = initial_header_size;
					buf = initial_header_buf;
					data_read_start_timestamp = -1;
					state = State.WF_INITIAL_HEADER;
				}
			}
		}
	}
	
	private static byte[] newBuffer(int length, int available) {
		// A negative size from getBufferSize is rejected here instead of reaching array
		// allocation.
		if (length < 0) {
			throw new XSoftwareFailure("Invalid buffer size: " + length);
		}
		return new byte[Math.min(length, available)];
	}
	
	private void ensureCapacity(int length) {
		int required = buf_offset + length;
		if (required > buf.length) {
			// Long arithmetic keeps the doubling from overflowing int before the cap is applied.
			long grown = Math.max((long) buf.length * 2, (long) required);
			buf = Arrays.copyOf(buf, (int) Math.min(grown, (long) buf_offset + buf_expecting));
		}
	}
	
	/**
	 * A value of zero or less disables the timeout check in dataEvent.
	 */
	protected int getDataReadTimeout() {
		return -1;
	}
	
	protected void dataReadTimeoutRecoveryAction(Long waitingTime) {}
	
	protected abstract byte[] newPacket(byte[] data);
	
	/**
	 * Hook to rebuild the delivered packet from its header and body; by default only the body is
	 * passed up.
	 */
	protected byte[] completeDataEvent(byte[] header_buf, byte[] data) {
		return data;
	}
	
	protected abstract int getBufferSize(byte[] header_buf);
	
	protected abstract int getInitialHeaderSize();
	
	protected abstract int getFinalHeaderSize(byte[] header_buf);
}
