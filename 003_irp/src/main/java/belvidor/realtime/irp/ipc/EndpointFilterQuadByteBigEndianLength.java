package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.ipc.EndpointFilterVariableHeaderStream;

/**
 * Endpoint filter that send messages with a Quad byte big endian length header.
 * <p>
 * The quad byte big endian length header includes the remaining length of the
 * packet (i.e. data-length).
 * <p>
 * Each header byte represents the length of the packet in the following
 * order:</br> [Byte 0, Byte 1, Byte 2, Byte 3]<br/> Byte [0]: (Length of
 * data) >> 24 & 0xFF<br/> Byte [1]: (Length of data) >> 16 & 0xFF<br/>
 * Byte [2]: (Length of data) >> 8 & 0xFF<br/> Byte [3]: (Length of data) &
 * 0xFF
 * <p>
 * Incoming packets are also expected to have a 4-byte header and messages are
 * stripped of this header before sending them to the application.
 */
public class EndpointFilterQuadByteBigEndianLength extends EndpointFilterVariableHeaderStream {
    /**
     * Header size shared by newPacket, getInitialHeaderSize and getFinalHeaderSize; the length it
     * carries excludes these four bytes.
     */
    private static final int HEADER_LENGTH = 4;
    
    /**
     * Implementation of abstract {@link EndpointFilterVariableHeaderStream#newPacket(byte[])} method.
     * 
     * @see Sap#send(byte[])
     * @see EndpointFilterVariableHeaderStream#newPacket(byte[])
     */
    public final byte[] newPacket(byte[] data) {    
        int dataLength = data.length;
        // The output is the four header bytes followed by the payload, so a 10-byte message
        // becomes 14 bytes.
        byte[] dataWithHeader = new byte[dataLength + HEADER_LENGTH];
        
        // Most significant byte first; a length of 300 (0x12C) gives the header 00 00 01 2C.
        dataWithHeader[0] = (byte)((dataLength >> 24) & 0xFF);
        dataWithHeader[1] = (byte)((dataLength >> 16) & 0xFF);
        dataWithHeader[2] = (byte)((dataLength >> 8) & 0xFF);
        dataWithHeader[3] = (byte)(dataLength & 0xFF);
        // Payload is copied after the header.
        System.arraycopy(data, 0, dataWithHeader, HEADER_LENGTH, dataLength);
        return dataWithHeader;
    }
    
    /**
     * Implementation of abstract {@link EndpointFilterVariableHeaderStream#getBufferSize()} method.
     * <p>
     * For this method to work, the header_buf has to have length of at least
     * four bytes. If not made sure of this, it can throw
     * {@link ArrayIndexOutOfBoundsException}. Its assumed that
     * {@link EndpointFilterVariableHeaderStream#getInitialHeaderSize()} has
     * been implemented correctly.
     * <p>
     * 
     * @param header_buf
     *            contains the packet header in a raw byte array format.
     * @see DataEndpointStream
     * @see EndpointFilterVariableHeaderStream#dataEvent(byte[], int)
     */
    public final int getBufferSize(byte[] header_buf) {
        // Masking each byte with 0xFF stops sign extension, so 00 00 01 2C reads back as 300
        // rather than a negative value. A first byte of 0x80 or more gives a negative int.
        return ((header_buf[0] & 0xFF) << 24) | ((header_buf[1] & 0xFF) << 16) | ((header_buf[2] & 0xFF) << 8) | (header_buf[3] & 0xFF);
    }
    
    /**
     * Implementation of abstract {@link EndpointFilterVariableHeaderStream#getInitialHeaderSize()} method.
     * 
     * @see DataEndpointStream
     * @see EndpointFilterVariableHeaderStream.dataEvent()
     * @return 4 which is the initial header size of the packets
     */
    protected int getInitialHeaderSize() {
        // Four bytes must be buffered before getBufferSize can read the length.
        return HEADER_LENGTH;
    }
    
    /**
     * Implementation of abstract {@link EndpointFilterVariableHeaderStream#getFinalHeaderSize(byte [] header_buf)} method.
     * <p>
     * In the current implementation of the filter this method only returns 4
     * which is the length of all packet types. If multiple types of
     * packets are required an invariant must be adhered to: Initial header size
     * must be greater than or equal to final header size.
     * 
     * @see DataEndpointStream
     * @see EndpointFilterVariableHeaderStream#dataEvent(byte[], int)
     */
    protected int getFinalHeaderSize(byte [] header_buf) {
        // Equal to the initial size, so no further header bytes are read after the first four.
        return HEADER_LENGTH;
    }
}
