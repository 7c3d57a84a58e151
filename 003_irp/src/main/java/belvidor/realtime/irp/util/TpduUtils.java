package belvidor.realtime.irp.util;

import java.util.EnumSet;
import java.util.Set;
import java.util.StringTokenizer;

import belvidor.realtime.sdk.ipc.Endpoint;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class provides methods for packing TPDUs into message headers.
 * A TPDU header is 40 bytes long:
 * 
 *   bytes 0-3   : the String "IP36"
 *   bytes 4-5   : the operation indicator, e.g. "PM"
 *   bytes 6-37  : the IP address as 32 hex characters; an IPV4 address is
 *                 prefixed with "00000000000000000000FFFF"
 *   bytes 38-39 : the port, high byte first
 * 
 * Any message data follows the header.
 */
public class TpduUtils {    

    // a convenient reference for creating new messages
    private static String TPDUHDR = "IP36";
    /**
     * The header constants are converted to bytes once and copied into each message.
     */
    private static byte[] TPDUHDR_DATA = Transform.getData(TPDUHDR);
    private static String IPV4HDR = "00000000000000000000FFFF";
    private static byte[] IPV4HDR_DATA = Transform.getData(IPV4HDR);
    /**
     * Holds every enum constant and is used for reverse lookup from the two-character code.
     */
    private static Set<ETpduOperationIndicator> indicator_set = EnumSet.allOf(ETpduOperationIndicator.class);
    
    // =================================================================================
    // Generate TPDU-only messages (no appended data)
    // =================================================================================

    /**
     * Creates a TPDU-type message, to the endpoint's connection point (ip_address and port).
     * No message data follow the TPDU header.
     * 
     * @param endpoint The connection address.
     * @param tpdu_operation The TPDU operation to pack: POS_MESSAGE, HEARTBEAT_CHALLENGE, etc. 
     * @return The TPDU-only message.
     **/
    public static byte[] generateTpduOnlyMessage(Endpoint endpoint, ETpduOperationIndicator tpdu_operation) {
        return packTpdu(new TcpAddress(endpoint), tpdu_operation.getOperationIndicator(), null);
    }

    /**
     * Creates a TPDU-type message, to the connection address
     * No message data follow the TPDU header.
     * 
     * @param tcp_address The connection address.
     * @param tpdu_operation The TPDU operation to pack: POS_MESSAGE, HEARTBEAT_CHALLENGE, etc. 
     * @return The TPDU-only message.
     **/
    public static byte[] generateTpduOnlyMessage(TcpAddress tcp_address, ETpduOperationIndicator tpdu_operation) {
        return packTpdu(tcp_address.getIpAddress(), tcp_address.getPort(), tpdu_operation.getOperationIndicator(), null);
    }

    /**
     * Creates a TPDU-type message, to the connection point (ip_address and port).
     * No message data follow the TPDU header.
     * 
     * @param ip_address The destination TPDU's IP address.
     * @param port The destination port number.
     * @param tpdu_operation The TPDU operation to pack: POS_MESSAGE, HEARTBEAT_CHALLENGE, etc. 
     * @return The TPDU-only message.
     **/
    public static byte[] generateTpduOnlyMessage(String ip_address, int port, ETpduOperationIndicator tpdu_operation) {
        return packTpdu(ip_address, port, tpdu_operation.getOperationIndicator(), null);
    }

    /**
     * Creates a TPDU-type message, to the endpoint's connection point (ip_address and port).
     * No message data follow the TPDU header.
     * 
     * @param endpoint The connection address.
     * @param tpdu_operation The TPDU operation to pack: PM, HC, etc. 
     * @return The TPDU-only message.
     **/
    public static byte[] generateTpduOnlyMessage(Endpoint endpoint, String tpdu_operation) {
        return packTpdu(new TcpAddress(endpoint), tpdu_operation, null);
    }

    /**
     * Creates a TPDU-type message, to the connection address (ip_address and port).
     * No message data follow the TPDU header.
     * 
     * @param tcp_address The connection address.
     * @param tpdu_operation The TPDU operation to pack: PM, HC, etc. 
     * @return The TPDU-only message.
     **/
    public static byte[] generateTpduOnlyMessage(TcpAddress tcp_address, String tpdu_operation) {
        return packTpdu(tcp_address.getIpAddress(), tcp_address.getPort(), tpdu_operation, null);
    }
    
    /**
     * Creates a TPDU-type message, to the connection point (ip_address and port).
     * No message data follow the TPDU header.
     * 
     * @param ip_address The destination TPDU's IP address.
     * @param port The destination port number.
     * @param tpdu_operation The TPDU operation to pack: PM, HC, etc. 
     * @return The TPDU-only message.
     **/
    public static byte[] generateTpduOnlyMessage(String ip_address, int port, String tpdu_operation) {
        return packTpdu(ip_address, port, tpdu_operation, null);
    }


    // =================================================================================
    // Pack methods
    // =================================================================================
    
    /**
     * Packs data into a TPDU message, to the endpoint's connection point (ip_address and port).
     * 
     * @param endpoint The destination address.
     * @param tpdu_operation The TPDU operation to pack: POS_MESSAGE, HEARTBEAT_CHALLENGE, etc.
     * @param data The message data 
     * @return The TPDU message.
     **/
    public static byte[] packTpdu(Endpoint endpoint, ETpduOperationIndicator tpdu_operation, byte[] data) {
        return packTpdu(new TcpAddress(endpoint), tpdu_operation.getOperationIndicator(), data);
    }
    
    /**
     * Packs data into a TPDU message, to the connection address.
     * 
     * @param tcp_address The destination address.
     * @param tpdu_operation The TPDU operation to pack: POS_MESSAGE, HEARTBEAT_CHALLENGE, etc.
     * @param data The message data 
     * @return The TPDU message.
     **/
    public static byte[] packTpdu(TcpAddress tcp_address, ETpduOperationIndicator tpdu_operation, byte[] data) {
        return packTpdu(tcp_address.getIpAddress(), tcp_address.getPort(), tpdu_operation.getOperationIndicator(), data);
    }

    /**
     * Packs data into a TPDU message, to the connection address.
     * 
     * @param ip_address The destination TPDU's IP address.
     * @param port The destination port number.
     * @param tpdu_operation The TPDU operation to pack: POS_MESSAGE, HEARTBEAT_CHALLENGE, etc.
     * @param data The message data 
     * @return The TPDU message.
     **/
    public static byte[] packTpdu(String ip_address, int port, ETpduOperationIndicator tpdu_operation, byte[] data) {
        return packTpdu(ip_address, port, tpdu_operation.getOperationIndicator(), data);
    }

    /**
     * Packs data into a TPDU message, to the endpoint's connection point (ip_address and port).
     * 
     * @param endpoint The destination address.
     * @param tpdu_operation The TPDU operation to pack: PM, HC, etc.
     * @param data The message data 
     * @return The TPDU message.
     **/
    public static byte[] packTpdu(Endpoint endpoint, String tpdu_operation, byte[] data) {
        return packTpdu(new TcpAddress(endpoint), tpdu_operation, data);
    }
    
    /**
     * Packs data into a TPDU message, to the connection address.
     * 
     * @param tcp_address The destination address.
     * @param tpdu_operation The TPDU operation to pack: PM, HC, etc.
     * @param data The message data 
     * @return The TPDU message.
     **/
    public static byte[] packTpdu(TcpAddress tcp_address, String tpdu_operation, byte[] data) {
        return packTpdu(tcp_address.getIpAddress(), tcp_address.getPort(), tpdu_operation, data);
    }

    /**
     * Packs data into a TPDU message, to the connection address.
     * 
     * @param ip_address The destination TPDU's IP address.
     * @param port The destination port number.
     * @param tpdu_operation The TPDU operation to pack: PM, HC, etc.
     * @param data The message data 
     * @return The TPDU message.
     **/
    public static byte[] packTpdu(String ip_address, int port, String tpdu_operation, byte[] data) {
        // Layout: "IP36" at 0, the operation at 4 and 5, 32 hex characters of address at 6 to 37,
        // then the port at 38 and 39. Data begins at offset 40.
        byte[] msg;

        byte[] operation = Transform.getData(tpdu_operation);
        // The operation must convert to exactly 2 bytes. Otherwise the address would start at the
        // wrong offset.
        if (operation.length != 2) {
            throw new XInvalidParameter("TpduUtils.packTpdu", "tpdu_operation", "length != 2");
        }
        
        int data_len = 0;
        if (null != data) {
            data_len = data.length;
        }
        
        // A null data array gives a 40-byte, header-only message.
        msg = new byte[40 + data_len];

        System.arraycopy(TPDUHDR_DATA, 0, msg, 0, TPDUHDR_DATA.length);
        System.arraycopy(operation, 0, msg, TPDUHDR_DATA.length, operation.length);

        byte[] ip_string = getAddress(ip_address);
        // This is always 32 bytes, filling offsets 6 to 37. The copy starts at 4 + 2.
        System.arraycopy(ip_string, 0, msg, TPDUHDR_DATA.length + operation.length, ip_string.length);
        // Only the low 16 bits of the port are kept, high byte first. For example, 8000 gives 0x1F
        // 0x40.
        msg[38] = (byte) ((port >> 8) & 0xFF);
        msg[39] = (byte) (port & 0xFF);

        if (null != data) {
            System.arraycopy(data, 0, msg, 40, data.length);
        }

        return msg;
    }

    // =================================================================================
    // Utility methods
    // =================================================================================

    /**
     * Determines if the data is comprised of a TPDU message header only, with
     * no following byte array.
     * 
     * @param data
     * @return true or false if the data is a TpduOnly header.
     **/
    public static boolean isTpduOnlyMessage(byte[] data) {
        // Header-only means exactly 40 bytes with the IP36 marker. Longer messages carry data.
        return data.length == 40 && hasTpduHeader(data);
    }

    /**
     * Returns the TPDU message header information as a sequence of bytes.
     * 
     * @param data
     * @return The TPDU message header as a sequence of bytes, or null if the
     *         data does not have a header.
     **/
    public static byte[] getTpduHeaderData(byte[] data) {
        if (hasTpduHeader(data)) {
            byte[] header = new byte[40];
            System.arraycopy(data, 0, header, 0, 40);
            return header;
        }

        return null;
    }

    /**
     * Return the TPDU message header information as a String of data.
     * 
     * @param data
     * @return The TPDU message header as a String.
     **/
    public static String getTpduHeader(byte[] data) {
        byte[] header = getTpduHeaderData(data);
        if (null != header) {
            return Transform.getString(header);
        }
        return null;
    }
    
    /**
     * Returns the type of TPDU operation from the header.
     * 
     * @param data The TPDU message data.
     * @return An enum ETpduOperationIndicator instance, or null if a corresponding value does not exist.
     **/
    public static ETpduOperationIndicator getTpduOperationIndicator(byte[] data) {
        String op_str = getTpduOperationIndicatorString(data);
        if (null != op_str) {
            for (ETpduOperationIndicator indicator : indicator_set) {
                if (indicator.getOperationIndicator().equals(op_str)) {
                    return indicator;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the type of TPDU operation from the header.
     * 
     * @param data The TPDU message data.
     * @return A string representing the TPDU operation indicator in the header.
     **/
    public static String getTpduOperationIndicatorString(byte[] data) {
        String header = getTpduHeader(data);
        if (null != header) {
            // Characters 4 to 5 of the header string hold the operation code.
            return header.substring(4, 6);
        }
        return null;
    }
    
    /**
     * Returns true if the TPDU operation from the header matches this value.
     * 
     * @param data The TPDU message data.
     * @param indicator The TPDU operation indicator
     * @return true if the TPDU operation indicator in the header matches this value.
     **/
    public static boolean matchesTpduOperationIndicator(byte[] data, ETpduOperationIndicator indicator) {
        // The comparison is byte-wise and case sensitive, unlike isValidTpduOperation, which
        // ignores case.
        byte[] op = Transform.getData(indicator.getOperationIndicator());

        if (hasTpduHeader(data) && (null != op)) {
            return (data[4] == op[0]) && (data[5] == op[1]);
        }
        return false;
    }
    
    /**
     * Replaces the TPDU operation indicator in the header.
     * 
     * @param data The TPDU message data.
     **/
    public static void replaceTpduOperationIndicator(byte[] data, ETpduOperationIndicator new_indicator) {
        // Modifies the caller's array in place. It does nothing if the array has no header.
        if (hasTpduHeader(data)) {
            byte[] new_op = Transform.getData(new_indicator.getOperationIndicator());
            data[4] = new_op[0];
            data[5] = new_op[1];
        }
    }

    /**
     * Determines if the data has a TPDU Header value. This will return true
     * only if the first 4 header bytes match IP36.
     * 
     * @param data
     * @return true if the message has a TPDU header.
     **/
    public static boolean hasTpduHeader(byte[] data) {
        // Arrays shorter than 40 bytes are never treated as TPDUs, so the accessors that need the
        // header never read past the end. A null array throws.
        if (data.length >= 40) {
            return (data[0] == 'I') && (data[1] == 'P') && (data[2] == '3') && (data[3] == '6');
        }
        return false;
    }

    /**
     * If the data has a TPDU header and a payload message: trims the message
     * within TPDU header leaving just the message.
     * 
     * @param data
     * @return byte[] containing the entire message without the TPDU header.
     **/
    public static byte[] trimTpdu(byte[] data) {
        // Data without a header is returned as the same array and is not copied.
        byte[] msg = data;

        if (hasTpduHeader(data)) {
            msg = new byte[data.length - 40];
            System.arraycopy(data, 40, msg, 0, data.length - 40);
        }
        return msg;
    }

    /**
     * Return the TPDU message connection address as a String of data, in the
     * form ip_address,port.
     * 
     * @param data The TPDU message data.
     * @return The TPDU message connection address as a String, or null if this
     *         is not a valid TPDU message.
     **/
    public static String getTpduConnectionAddress(byte[] data) {
        if (hasTpduHeader(data)) {
            return getTpduConnectionIpAddress(data) + "," + getTpduConnectionPort(data);
        }
        return null;
    }

    public static String getTpduConnectionIpAddress(byte[] data) {

        if (!hasTpduHeader(data)) {
            return null;
        }

        byte[] ip_hex = new byte[32];
        System.arraycopy(data, 6, ip_hex, 0, 32);
        // Converting to upper case lets the IPv4 prefix match whatever case the sender used for
        // "ffff".
        String ip_hex_s = Transform.getString(ip_hex).toUpperCase();
        String address = null;
        String[] ip_part = new String[8];

        // A header with the IPv4 prefix is decoded as dotted decimal from hex characters 24 to 31.
        // For example, "0A000001" gives 10.0.0.1.
        if (ip_hex_s.startsWith(IPV4HDR)) {
            byte[] ip_hex_v4 = new byte[8];
            System.arraycopy(ip_hex, 24, ip_hex_v4, 0, 8);
            // & 0xFF turns the signed byte into 0 to 255.
            byte[] ip_binary = Transform.fromHexDataToBinData(ip_hex_v4);
            for (int i = 0; i <= 3; i++) {
                ip_part[i] = String.valueOf(ip_binary[i] & 0xFF);
            }
            address = ip_part[0] + "." + ip_part[1] + "." + ip_part[2] + "." + ip_part[3];
        } else {
            // Any other header is shown as eight groups of four hex characters separated by
            // colons, with no zero compression.
            for (int i = 0; i <= 7; i++) {
                ip_part[i] = ip_hex_s.substring(i * 4, (i * 4) + 4);
            }
            address = ip_part[0] + ":" + ip_part[1] + ":" + ip_part[2] + ":" + ip_part[3] + ":" + ip_part[4] + ":" + ip_part[5] + ":" + ip_part[6] + ":"
                    + ip_part[7];
        }

        return address;
    }
 
    public static String getTpduConnectionPort(byte[] data) {
        
        if (!hasTpduHeader(data)) {
            return null;
        }

        // Both bytes are masked to make them unsigned, so the port ranges from 0 to 65535. For
        // example, 0x1F 0x40 gives 8000.
        String port = String.valueOf(((data[38] & 255) << 8) | (data[39] & 255));

        return port;
    }
    
    private static byte[] getAddress(String ip) {

        // only IPv4 addresses are packed
        return getIp4Address(ip);
    }

    /**
     * The address is written as the 24-character IPv4 prefix followed by 8 hex characters for the
     * four octets. Each octet is masked to its low 8 bits.
     */
    private static byte[] getIp4Address(String ip) {

        byte[] address = new byte[32];

        int pos = 0;
        System.arraycopy(IPV4HDR_DATA, 0, address, 0, IPV4HDR_DATA.length);

        StringTokenizer token = new StringTokenizer(ip, ".");

        byte[] ipaddr = new byte[4];

        // Writes at most four octets. A fifth part overflows the array, and a part that is not a
        // number throws NumberFormatException.
        while (token.hasMoreTokens()) {
            ipaddr[pos++] = (byte) (Integer.parseInt(token.nextToken()) & 0xff);
        }

        System.arraycopy(Transform.fromBinDataToHexData(ipaddr), 0, address, 24, 8);

        return address;
    }
    
    /**
     * The match ignores case, so "pm" counts as valid here even though packTpdu would write it in
     * lower case.
     */
    public static boolean isValidTpduOperation(String operation_indicator) {
        for (ETpduOperationIndicator operation : indicator_set) {
            if (operation.getOperationIndicator().equalsIgnoreCase(operation_indicator)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each code must be exactly two characters, because packTpdu rejects any other length.
     */
    public enum ETpduOperationIndicator {
        POS_MESSAGE("PM"),
        POS_CONNECT("PC"),
        POS_DISCONNECT("PD"),
        POS_ENDPOINT("PE"),
        HEARTBEAT_CHALLENGE("HC"),
        HEARTBEAT_RESPONSE("HR"),
        TERMINAL_TRANSACTING("TT"),
        TRANSACTION_END("TE"),
        BRIDGE_CONNECT("BC"),
        BRIDGE_DISCONNECT("BD");
        
        private String operation_indicator;
        private ETpduOperationIndicator(String operation_indicator) {
            this.operation_indicator = operation_indicator;
        }
        public String getOperationIndicator() {
            return operation_indicator;
        }
    }
}
