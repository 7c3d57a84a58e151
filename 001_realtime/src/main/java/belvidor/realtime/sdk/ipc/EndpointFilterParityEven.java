package belvidor.realtime.sdk.ipc;

/**
 * Seven-bit data with even parity: the eighth bit of every byte sent is set so that the byte has
 * an even number of one bits, and it is cleared from every byte received.
 */
public class EndpointFilterParityEven extends EndpointFilter
{
    @Override
    public void send(byte[] data)
    {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++)
        {
            // Only the low seven bits carry data. For example, 0x43 has three one bits, so it goes
            // out as 0xC3, while 0x41 has two and goes out unchanged.
            int b = data[i] & 0x7F;
            out[i] = (byte)((Integer.bitCount(b) % 2 == 0) ? b : (b | 0x80));
        }
        super.send(out);
    }

    @Override
    public void dataEvent(byte[] data)
    {
        byte[] in = new byte[data.length];
        for (int i = 0; i < data.length; i++)
        {
            in[i] = (byte)(data[i] & 0x7F);
        }
        super.dataEvent(in);
    }
}
