/*
 * Frames messages with a length written as 4 zero-padded ASCII decimal digits. newPacket refuses
 * bodies whose length needs more digits, and getBufferSize parses the header back.
 */
package belvidor.realtime.sdk.ipc;

/**
 * The message framing of Rex connections: each message is preceded by its length as 4 ASCII decimal digits.
 */
public class EndpointFilterHeaderStreamRex extends EndpointFilterVariableHeaderStream
{
    private static final int HEADER_LENGTH = 4;

    @Override
    public final byte[] newPacket(byte[] data)
    {
        int len = data.length;
        byte[] buf = new byte[len + HEADER_LENGTH];
        // A 42-byte body gives "0042". A 10000-byte body gives 5 digits, which the length check
        // catches.
        byte[] digits = String.format("%04d", len).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        if (digits.length != HEADER_LENGTH)
            throw new XPacketTooLarge("A Rex message holds at most 9999 bytes, not " + len + ".");
        System.arraycopy(digits, 0, buf, 0, HEADER_LENGTH);
        System.arraycopy(data, 0, buf, HEADER_LENGTH, len);
        return buf;
    }

    @Override
    public final int getBufferSize(byte[] header_buf)
    {
        // Integer.parseInt throws NumberFormatException on a non-numeric header. It accepts a
        // sign, so "-001" decodes as -1.
        return Integer.parseInt(new String(header_buf, 0, HEADER_LENGTH, java.nio.charset.StandardCharsets.US_ASCII));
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
