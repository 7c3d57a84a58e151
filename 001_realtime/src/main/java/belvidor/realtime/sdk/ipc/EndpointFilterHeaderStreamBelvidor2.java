/*
 * Frames messages for the variable-header stream filter. newPacket prepends a 4-byte big-endian
 * length, and on receipt the fixed 4-byte header is decoded by getBufferSize to learn how many
 * body bytes follow.
 */
package belvidor.realtime.sdk.ipc;

/**
 * The message framing of the Belvidor 2 TCP protocol: each message is preceded by its length, 4 bytes big-endian.
 */
public class EndpointFilterHeaderStreamBelvidor2 extends EndpointFilterVariableHeaderStream
{
    private static final int HEADER_LENGTH = 4;

    @Override
    public final byte[] newPacket(byte[] data)
    {
        int len = data.length;
        byte[] buf = new byte[len + HEADER_LENGTH];
        // For example, a 300-byte body gets the header 00 00 01 2C.
        buf[0] = (byte)((len >> 24) & 0xFF);
        buf[1] = (byte)((len >> 16) & 0xFF);
        buf[2] = (byte)((len >> 8) & 0xFF);
        buf[3] = (byte)(len & 0xFF);
        System.arraycopy(data, 0, buf, HEADER_LENGTH, len);
        return buf;
    }

    @Override
    public final int getBufferSize(byte[] header_buf)
    {
        // Masking each byte with 0xFF stops sign extension. A first byte of 0x80 or more still
        // yields a negative int.
        return ((header_buf[0] & 0xFF) << 24) | ((header_buf[1] & 0xFF) << 16) | ((header_buf[2] & 0xFF) << 8) | (header_buf[3] & 0xFF);
    }

    @Override
    public final int getInitialHeaderSize()
    {
        return HEADER_LENGTH;
    }

    @Override
    public final int getFinalHeaderSize(byte[] header_buf)
    {
        return HEADER_LENGTH;
    }
}
