package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;

/**
 * Turns arbitrary binary data into text that can be displayed.
 */
public class BinToAns
{	
    /////////////////////////////////////////////////////////////////////////////////////
    // Maps binary code points 0-255 to displayable characters.                        //
    // Printable ASCII (0x20-0x7E) maps to itself, everything else maps to a space.    //
    /////////////////////////////////////////////////////////////////////////////////////
    private static char[] bin_to_ans = new char[256];

    static {

        // 0x00-0x1F
        for (int i=0; i < 0x20; i++) {
            bin_to_ans[i]= (char) 0x20;
        }

        // 0x7F-0xFF
        for (int i=0x7f; i <= 0xff; i++) {
            bin_to_ans[i] = (char) 0x20;
        }

        for (int i=0x20; i < 0x7f; i++) {
            bin_to_ans[i] = (char) i;
        }
    }

    /**
     * Convert binary data into a displayable string.
     * <p><b>Note:</b> This is a conversion from binary to something displayable.
     * 
     * @param binary The binary data.
     * @return String The ANS or <code>null</code> if binary data is null.
     *
     * @see Validator#isValidAns(String)
     * @see Validator#getAns()
     */
    public static String convertToAns( String binary ) {

        if (null == binary)
            return null;

        // Input that already passes the ANS check is returned as it is, without being copied.
        if ( Validator.isValidAns(binary) ) {
            return binary;
        }

        StringBuffer sb = new StringBuffer(binary);
        int length = sb.length();

        for (int i=0; i < length; i++) {
            // The index is the char value; a char above 0xFF falls outside the 256-entry table and
            // throws.
            sb.setCharAt(i, bin_to_ans[sb.charAt(i)]);
        }

        return sb.toString();
    }


}
