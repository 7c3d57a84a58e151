package belvidor.realtime.sdk.ipc;

/**
 * The message framing of VisaNet over TCP: a 4-byte header, the message length (2 bytes big-endian) followed by 2 bytes of zero.
 */
public class EndpointFilterHeaderStreamVisaNet extends EndpointFilterVariableHeaderStream
{
    private static final int HEADER_LENGTH = 4;

    @Override
    public final byte[] newPacket(byte[] data)
    {
        int len = data.length;
        byte[] buf = new byte[len + HEADER_LENGTH];
        // Example: 300 bytes gives 01 2C 00 00.
        buf[0] = (byte)((len >> 8) & 0xFF);
        buf[1] = (byte)(len & 0xFF);
        buf[2] = 0;
        buf[3] = 0;
        System.arraycopy(data, 0, buf, HEADER_LENGTH, len);
        return buf;
    }

    @Override
    public final int getBufferSize(byte[] header_buf)
    {
        // Only the first two bytes carry the length; the two zero bytes are not read back.
        return ((header_buf[0] & 0xFF) << 8) | (header_buf[1] & 0xFF);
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
