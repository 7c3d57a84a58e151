package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.Int;

/**
 * Length prefix of two big-endian binary bytes, for values 0 to 65535.
 */
public final class LengthFormatterVarBinary2Bytes implements ILengthFormatter
{
    //====[ Private ]====
    private int max_length = 0;
    
    /**
     * Create a LengthFormatterVarBinary2Bytes.
     * 
     * @param max_length The maximum length of the value to extract from the message.
     * @see    ILengthFormatter
     */
    public LengthFormatterVarBinary2Bytes(int max_length)
    {
        // Capped at 65535, the largest value two unsigned bytes can hold.
        if (max_length > 65535) this.max_length = 65535;
        else
            this.max_length = max_length;
      
    }
    //====[ Public ]==========================================================================
    public final int fromMsg( byte[] in_msg, int position_in_msg, Int length )
    {
        // The length is a 2 byte binary value; Java bytes are signed, so
        // negative bytes are corrected by adding back 256 or 65536.
        if((in_msg[position_in_msg] + in_msg[position_in_msg+1]) < 0 )
        {
            if ((in_msg[position_in_msg]  >= 0) && in_msg[position_in_msg+1] < 0)
            {
                // Example: bytes 01 and FF read as signed 1 and -1, giving 256 - 1 + 256 = 511 =
                // 0x01FF.
                length.data = (in_msg[position_in_msg] <<8)+256 + in_msg[position_in_msg+1];
               
            } else if ((in_msg[position_in_msg]  < 0) && in_msg[position_in_msg+1] < 0)
            {
                // Example: bytes FF and FF give 65536 - 256 + 256 - 1 = 65535.
                length.data = 65536 + (in_msg[position_in_msg] <<8)+256 + in_msg[position_in_msg+1];

            } else 
            {
                // A negative high byte is corrected by adding 65536. Example: bytes 80 and 01 give
                // 65536 - 32768 + 1 = 32769.
                length.data = 65536 + (in_msg[position_in_msg] <<8) + in_msg[position_in_msg+1];
            }
            
        } else 
        { 
            if (in_msg[position_in_msg+1] >= 0)
            {
                // The low byte is non-negative; the high byte is masked to its unsigned value.
                // Example: bytes 01 and 02 give 258.
                length.data = ((in_msg[position_in_msg] & 0xFF) <<8) + in_msg[position_in_msg+1];
            } else
            {
                 // Reached when the sum of the two signed bytes is not negative but the low byte
                 // is, for example bytes 7F and 80 give 32512 - 128 + 256 = 32640.
                 length.data = (in_msg[position_in_msg] <<8) +256 + in_msg[position_in_msg+1];
            } 
        }
        return position_in_msg+2;
    }

    public final int toMsg( int length, byte[] output_msg_buffer, int position_in_msg )
    {
        // Only the low 16 bits are written. Larger values wrap, so checkLength should be called
        // first.
        output_msg_buffer[position_in_msg]    = (byte) (length >> 8);
        output_msg_buffer[position_in_msg+1] = (byte) length;
        
        return position_in_msg+2;
    }

    public final boolean checkLength( int length )
    {
        // Applies the 65535 cap set in the constructor.
        return (length <= max_length);
    }

    public final int getFormatLength()
    {
        return 2;
    }

    public final String describePacking()
    {
        return "Binary";
    }

    public final String describeFormat()
    {
        return "LLVAR";
    }

    public final String describeLen()
    {
        return ".."+max_length;
    }
}
