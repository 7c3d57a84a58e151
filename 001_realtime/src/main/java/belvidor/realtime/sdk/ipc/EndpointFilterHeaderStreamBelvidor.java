/*
 * Frames each outgoing payload with a length header and tells a reader how to size incoming
 * headers. Payloads shorter than 0xFFFF bytes get a 2-byte big-endian length; longer ones get the
 * marker bytes 0xFF 0xFF followed by a 4-byte big-endian length. On input, getInitialHeaderSize
 * gives the first two bytes to inspect, getFinalHeaderSize picks 2 or 6 by looking for the marker,
 * and getBufferSize turns the header into a length. A data read timeout closes the endpoint and
 * reports a disconnection.
 */
package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.env.SystemProperties;

//------------------------------------------------------------------------------------------------
public class EndpointFilterHeaderStreamBelvidor extends EndpointFilterVariableHeaderStream
{
    /**
     * Size of the short header, which holds a 16-bit big-endian length.
     */
    private static final int SHORT_HEADER_LENGTH = 2;
    /**
     * Two 0xFF marker bytes followed by a 32-bit big-endian length.
     */
    private static final int LONG_HEADER_LENGTH  = 6;

    //--Inherited methods------------------------------------------------------------------------
    @Override
    public final byte[] newPacket(byte[] data)
    {
        // The comparison is strict, so a short header never holds 0xFFFF, the value reserved for
        // the marker; a payload of exactly 65535 bytes therefore gets the 6-byte form.
        if (data.length < 0xFFFF)
              return new2byteHeaderPacket(data);
        else  return new6byteHeaderPacket(data);
    }

    //--Inherited methods------------------------------------------------------------------------
    @Override
    protected int getDataReadTimeout()
    {
        return SystemProperties.getBelvidorHeaderDataReadTimeout();
    }

    //--Inherited----------------------------------------------------------------------------
    @Override
    public void dataReadTimeoutRecoveryAction(Long waiting_time)
    {
        // Does nothing when no endpoint is set; otherwise it closes first, then reports the
        // disconnection with the time waited.
        if (endpoint != null)
        {
            close();

            // notify disconnected
            disconnectedEvent(new XDataReadTimeout(endpoint, waiting_time));
        }
    }

    //--Local methods------------------------------------------------------------------------
    private byte[] new2byteHeaderPacket(byte[] data)
    {
        int       len = data.length;
        byte[] buf = new byte[len + SHORT_HEADER_LENGTH];
        // The length is below 0xFFFF here, so two bytes hold it; for example, 300 bytes gives 0x01
        // 0x2C.
        buf[0]     = (byte)((len >> 8) & 0xFF);
        buf[1]     = (byte)((len)      & 0xFF);
        System.arraycopy(data, 0, buf, SHORT_HEADER_LENGTH, len);
        return buf;
    }

    //--Local methods------------------------------------------------------------------------
    private byte[] new6byteHeaderPacket(byte[] data)
    {
        int       len = data.length;
        byte[] buf = new byte[len + LONG_HEADER_LENGTH];
        // The marker bytes can't be mistaken for a short length, because newPacket never writes
        // 0xFFFF as one.
        buf[0]     = (byte)0xFF;
        buf[1]     = (byte)0xFF;
        // For example, 70000 bytes (0x00011170) gives 0x00 0x01 0x11 0x70 after the marker.
        buf[2]     = (byte)((len >> 24) & 0xFF);
        buf[3]     = (byte)((len >> 16) & 0xFF);
        buf[4]     = (byte)((len >> 8)  & 0xFF);
        buf[5]     = (byte)((len)       & 0xFF);
        System.arraycopy(data, 0, buf, LONG_HEADER_LENGTH, len);
        return buf;
    }

    /**
     * Gets the data length encoded in the header.
     *
     * @return  the data length
     */
    //--Inherited methods------------------------------------------------------------------------
    @Override
    public final int getBufferSize(byte[] header_buf)
    {
        // Only a buffer of exactly two bytes takes the short path; any other size is read as four
        // length bytes.
        if (header_buf.length == 2)
              return get2byteBufferSize(header_buf);
        else  return get6byteBufferSize(header_buf);
    }
    
    //--Local methods------------------------------------------------------------------------
    private int get2byteBufferSize(byte[] header_buf)
    {
        // The 0xFF masks cancel Java's sign extension of bytes; 0x01 and 0x2C give 300, not a
        // negative value.
        return (((header_buf[0] & 0xFF)<<8) | (header_buf[1] & 0xFF));
    }
    
    //--Local methods------------------------------------------------------------------------
    private int get6byteBufferSize(byte[] header_buf)
    {
        // Reads the first four bytes of the given buffer as a big-endian int.
        return (((header_buf[0] & 0xFF)<<24) | ((header_buf[1] & 0xFF)<<16) |
                ((header_buf[2] & 0xFF)<<8)  |  (header_buf[3] & 0xFF));
    }

    /**
     * Gets the length of the initial portion of the variable-length header.
     *
     * @return  the length of the initial header portion
     */
    //--Inherited methods------------------------------------------------------------------------
    @Override
    public final int getInitialHeaderSize()
    {
        // Two bytes are enough to see either the whole short header or the marker.
        return SHORT_HEADER_LENGTH;
    }

    /**
     * Gets the length of final portion of the variable-length header.
     *
     * @param header_buf  the initial portion
     * @return  the length of the final portion
     */
    //--Inherited methods------------------------------------------------------------------------
    @Override
    public final int getFinalHeaderSize(byte[] header_buf)
    {
        if (isExpectingNextHeader(header_buf))
              return LONG_HEADER_LENGTH;
        else  return SHORT_HEADER_LENGTH;
    }
    
    //--Local methods------------------------------------------------------------------------
    private boolean isExpectingNextHeader(byte[] header_buf)
    {
        // Both bytes equal to 0xFF occur only as the long-header marker.
        return (header_buf[0] == (byte)0xFF && header_buf[1] == (byte)0xFF);
    }
}
