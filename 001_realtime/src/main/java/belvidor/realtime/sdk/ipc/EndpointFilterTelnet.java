/*
 * Bytes sent go out with each 0xFF doubled. Received bytes are joined to any command tail held
 * over from the previous read, then parsed. Plain data is passed up, option requests are answered
 * straight down the chain, and other commands are dropped. An incomplete command at the end waits
 * in pending for the next read.
 */
package belvidor.realtime.sdk.ipc;

import java.io.ByteArrayOutputStream;

/**
 * The Telnet layer of a connection to a Telnet host: the host's option negotiation is answered by
 * refusing every option, other Telnet commands are removed from the data received, and a data
 * byte 0xFF (IAC) sent is doubled.
 */
public class EndpointFilterTelnet extends EndpointFilter
{
    private static final int IAC = 0xFF, DONT = 0xFE, DO = 0xFD, WONT = 0xFC, WILL = 0xFB, SB = 0xFA, SE = 0xF0;

    /** The bytes of a command that arrived split over two reads. */
    private byte[] pending = new byte[0];

    @Override
    public void send(byte[] data)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 4);
        for (byte b : data)
        {
            out.write(b);
            // Doubling makes a data 0xFF read as data, not a command: {0x41, 0xFF} goes out as
            // {0x41, 0xFF, 0xFF}.
            if ((b & 0xFF) == IAC)
                out.write(b);
        }
        super.send(out.toByteArray());
    }

    @Override
    public void dataEvent(byte[] received)
    {
        // Prepending the held tail lets a command split over reads parse whole; for example, IAC
        // DO at the end of one read and the option byte at the start of the next.
        byte[] data = new byte[pending.length + received.length];
        System.arraycopy(pending, 0, data, 0, pending.length);
        System.arraycopy(received, 0, data, pending.length, received.length);
        pending = new byte[0];

        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        int i = 0;
        while (i < data.length)
        {
            int b = data[i] & 0xFF;
            if (b != IAC)
            {
                out.write(b);
                i++;
                continue;
            }
            // A lone IAC at the end stays unconsumed, so it is kept in pending.
            if (i + 1 >= data.length)
                break;
            int command = data[i + 1] & 0xFF;
            if (command == IAC)
            {
                out.write(IAC);
                i += 2;
            }
            else if (command == DO || command == DONT || command == WILL || command == WONT)
            {
                // The option byte has not arrived yet; the two bytes are held for the next read.
                if (i + 2 >= data.length)
                    break;
                // Requests are refused: FF FD 18 (DO 24) is answered FF FC 18 (WONT 24). DONT and
                // WONT need no answer and are dropped.
                if (command == DO)
                    super.send(new byte[] { (byte)IAC, (byte)WONT, data[i + 2] });
                else if (command == WILL)
                    super.send(new byte[] { (byte)IAC, (byte)DONT, data[i + 2] });
                i += 3;
            }
            else if (command == SB)
            {
                int end = i + 2;
                // The whole subnegotiation up to IAC SE is discarded; without SE it is held until
                // more data arrives.
                while (end + 1 < data.length && !((data[end] & 0xFF) == IAC && (data[end + 1] & 0xFF) == SE))
                    end++;
                if (end + 1 >= data.length)
                    break;
                i = end + 2;
            }
            else
            {
                // Any other two-byte command (such as IAC NOP) carries no data and is skipped.
                i += 2;
            }
        }
        if (i < data.length)
        {
            pending = new byte[data.length - i];
            System.arraycopy(data, i, pending, 0, pending.length);
        }
        // A read that held only commands passes nothing up.
        if (out.size() > 0)
            super.dataEvent(out.toByteArray());
    }
}
