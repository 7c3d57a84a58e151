/*
 * Groups the PIN block format, key type, key domain, key parity and key length codes as constants
 * in nested holder classes with no methods or state, so callers compare raw byte or int values
 * against these fields.
 */
package belvidor.realtime.sdk.crypto;

public class CryptoDb {
    
    /**
     * Supported PIN block formats
     */  
    public static class PinBlockFormat {
        /**
         * INVALID is -1 here, and the other byte holders reach the same value by casting 0xFF, so
         * an INVALID from any of them compares equal.
         */
        public static final byte INVALID = -1;
        public static final byte NOT_APPLICABLE = 0;
        public static final byte ANSI_X98 = 1;
        public static final byte ISO_1 = 2;
        public static final byte VISA_2 = 3;
        public static final byte VISA_3 = 4;
        public static final byte VISA_4 = 5;
        public static final byte IBM_4704 = 6;        
        public static final byte IBM_3621 = 7;
        public static final byte OEM_1 = 8;
        public static final byte ECI_2 = 9;
        public static final byte ECI_3 = 10;         
        public static final byte DOCUTEL_1 = 11;
        public static final byte DOCUTEL_3 = 12;
        public static final byte AS2805_3_FORMAT_8 = 13;
        public static final byte ISO_9564_1_FORMAT_4_AES = 14;
    }
    
    /**
     * Supported key types.
     */
    public static class KeyType {
        public static final byte INVALID = (byte) 0xFF;
        public static final byte KEK = (byte) 0x00;
        public static final byte KWA = (byte) 0x01;
        public static final byte KWP = (byte) 0x02;
        public static final byte KVP = (byte) 0x03;
        public static final byte KST = (byte) 0x04;
        public static final byte KVC = (byte) 0x05;
        public static final byte BDK = (byte) 0x06;
        public static final byte CAK = (byte) 0x07;
        public static final byte EMK = (byte) 0x08;
        public static final byte ECK = (byte) 0x09;           
        public static final byte DEK = (byte) 0x0A;
        /**
         * At (byte) -10, IPEK sits below zero and outside the 0x00 to 0x0A run, so it differs from
         * INVALID (-1) and CUSTOM (100).
         */
        @Deprecated
        public static final byte IPEK = (byte) -10;        
        public static final byte CUSTOM = (byte) 100;
    }

    /**
     * Supported key domains.
     */
    public static class KeyDomain {

        public static final byte INVALID = (byte) 0xFF;

        /**
         * NONE and NETWORK_KEY share 0x00, so a domain of zero matches both, and a check against
         * either one also accepts the other.
         */
        public static final byte NONE = (byte) 0x00;
        public static final byte NETWORK_KEY = (byte) 0x00;
        public static final byte TERMINAL_KEY = (byte) 0x01;

    }
    
    /**
     * Supported key parities.
     */
    public static class KeyParity {
        public static final byte INVALID = (byte) 0xFF;
        public static final byte ODD = (byte) 0x00;
        public static final byte EVEN = (byte) 0x01;        
        public static final byte NONE = (byte) 0x02;
    }
    
    /**
     * Supported key lengths.
     */
    public static class KeyLength {
        /**
         * These values are codes, not sizes: DOUBLE is 0 and SINGLE is 1, so sorting or arithmetic
         * on them does not follow key length.
         */
        public static final int INVALID = -1;
        public static final int SINGLE = 1;
        public static final int DOUBLE = 0;
        public static final int TRIPLE = 2;
        public static final int AES_128 = 3;
        public static final int AES_192 = 4;
        public static final int AES_256 = 5;
    }

}
