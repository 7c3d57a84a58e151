/*
 * Interactive console utility for managing and exercising HSM-held keys. main loads the static
 * crypto configuration and chooses the HSM instance, then loops over a numbered menu in which each
 * choice runs one command method. Commands read operator input through getInputString, getInputInt
 * and getInputInCaps, look keys up by name through crypto_cfg_manager, and print results. Many
 * commands catch and print their own exceptions; an exception that escapes reaches main's handler,
 * which prints it and exits. Two static fields hold the shared state, and main must set both
 * before any command runs: first the configuration manager, then the HsmType chosen in
 * getHsmInstance. Key storage master key changes are separate menu steps (translate, switch over,
 * restore, purge), and each step drives the DES/AES, generic and PKI translators in that order.
 */
package belvidor.realtime.sdk.crypto;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import belvidor.realtime.sdk.crypto.impl.mcm.McmDesKeyImpl;
import belvidor.realtime.sdk.crypto.impl.mcm.McmMsgFactory;
import belvidor.realtime.sdk.crypto.impl.mcm.McmRequest;
import belvidor.realtime.sdk.crypto.impl.mcm.McmResponse;
import belvidor.realtime.sdk.crypto.impl.rg7000.DesKeyMigrator;
import belvidor.realtime.sdk.crypto.impl.rg7000.DesRG7000Bdk;
import belvidor.realtime.sdk.crypto.impl.rg7000.DesRtks;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesKeyImpl;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000KeyImpl;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Msg;
import belvidor.realtime.sdk.crypto.impl.rg7000.ThalesKeyBlockHeader;
import belvidor.realtime.sdk.crypto.impl.rg7000.ThalesKeyBlockHeaderModifier;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Holds only static members and no constructor call appears here. Every command reads and writes
 * the same two static fields without synchronization, so the class works as a single-threaded
 * console tool.
 */
final class CryptoUtils {

    /**
     * HSM type of the instance chosen in getHsmInstance, and null until then. Prompts such as
     * getStorageScheme, getTransportFormat, getKeyExtendedData and the main menu branch on it, so
     * getHsmInstance must run before any command. Otherwise every HSM-specific branch is skipped
     * and the generic path is taken.
     */
    private static HsmType current_hsm = null;
    /**
     * Configuration manager loaded at the start of main. Every key lookup, key creation, HSM
     * connection and HSM type lookup in this class goes through it, including getHsmInstance, so
     * it must be set first.
     */
    private static CryptoCfgManager crypto_cfg_manager = null;

    /*-
     * 
     * HELPERS FOR ICRYPTO INTERFACE IMPLEMENTERS
     * 
     */

    protected static void clearArray(byte[] array) {
        // Overwrites every byte of the caller's array in place with zero, so a buffer that held
        // key material can be wiped after use. The array keeps its length, and a null array throws
        // NullPointerException when its length is read.
        int nb = array.length;
        for (int i = 0; i < nb; i++) {
            array[i] = (byte) 0x00;
        }

    }

    /**
     * Writes x as two bytes, high byte first, at offset and offset + 1. For example, 0x0102 gives
     * buf[offset] = 0x01 and buf[offset + 1] = 0x02. The buffer needs at least offset + 2 bytes or
     * an ArrayIndexOutOfBoundsException is thrown.
     */
    protected static void getBigEndianFromShort(short x, byte buf[], int offset) {
        // The cast keeps only the low 8 bits of the shifted value, so negative shorts are written
        // as their two's-complement bytes; for example, -1 gives 0xFF then 0xFF.
        buf[offset] = (byte) (x >> 8);
        buf[offset + 1] = (byte) (x & 0xFF);
    }

    /**
     * Reverses getBigEndianFromShort. The high byte is shifted while still signed, and the low
     * byte is masked to 0..255 before the addition, so the sign carries through. For example, 0x01
     * 0x02 gives 256 + 2 = 258, and 0xFF 0xFF gives -256 + 255 = -1.
     */
    protected static short getShortFromBigEndian(byte buf[], int offset) {
        return (short) (((short) (buf[offset] << 8)) + (buf[offset + 1] & 0xFF));
    }

    /**
     * Expands each hex character of ascii_string into its own byte holding a nibble value of 0 to
     * 15, writing one byte per character from ubcd[offset]. For example, "1F" gives {0x01, 0x0F}.
     * ubcd needs offset plus the string length in free bytes.
     */
    protected static void getUbcdFromHexInAscii(String ascii_string,
        byte[] ubcd, int offset) {
        int nb = ascii_string.length();
        char ascii[] = new char[nb];
        ascii_string.getChars(0, nb, ascii, 0);
        for (int i = 0; i < nb; i++) {
            // Characters at or below '9' are treated as digits, so '0' is subtracted. All others
            // are treated as uppercase letters, so 'A' is subtracted and 10 added; 'C' gives 12.
            // Lowercase or other characters are not checked and produce values outside 0 to 15.
            if (ascii[i] <= 0x39) {
                ubcd[offset + i] = (byte) (((byte) ascii[i]) - 0x30);
            } else {
                ubcd[offset + i] = (byte) (((byte) ascii[i]) - 0x41 + 10);
            }
        }
    }

    /**
     * Same conversion as the String overload, but it reads only the first nb characters of ascii.
     * A reused buffer longer than the data can therefore be passed without trimming or copying it.
     */
    protected static void getUbcdFromHexInAscii(char[] ascii, int nb,
        byte[] ubcd, int offset) {
        for (int i = 0; i < nb; i++) {
            if (ascii[i] <= 0x39) {
                ubcd[offset + i] = (byte) (((byte) ascii[i]) - 0x30);
            } else {
                ubcd[offset + i] = (byte) (((byte) ascii[i]) - 0x41 + 10);
            }
        }
    }

    /**
     * Inverse of getUbcdFromHexInAscii: turns nb one-nibble bytes starting at offset into an
     * uppercase hex string. For example, {0x01, 0x0F} gives "1F". The loop advances the offset
     * parameter itself until it reaches upper_limit, so nb of 0 gives an empty string.
     */
    protected static String getHexInAsciiFromUbcd(byte[] ubcd, int offset,
        int nb) {
        StringBuffer buf = new StringBuffer(nb);
        int upper_limit = offset + nb;
        for (; offset < upper_limit; offset++) {
            // Values 0 to 9 become '0' to '9', and larger values count on from 'A', so 0x0A
            // becomes 'A' and 0x0F becomes 'F'.
            if (ubcd[offset] <= 0x09) {
                buf.append((char) (ubcd[offset] + 0x30));
            } else {
                buf.append((char) (ubcd[offset] - 10 + 0x41));
            }
        }
        return buf.toString();
    }

    /**
     * Array-filling variant of the same conversion. The nb characters are written to buf from
     * index 0, whatever offset is, so buf needs at least nb entries even when offset is large.
     */
    protected static void getHexInAsciiFromUbcd(byte[] ubcd, int offset,
        int nb, char[] buf) {
        for (int i = 0; i < nb; i++) {
            if (ubcd[offset + i] <= 0x09) {
                buf[i] = (char) (ubcd[offset + i] + 0x30);
            } else {
                buf[i] = (char) (ubcd[offset + i] - 10 + 0x41);
            }
        }
    }

    /**
     * Returns a new array of nb zero bytes. nb of 0 gives an empty array, and a negative nb throws
     * NegativeArraySizeException.
     */
    protected static byte[] zeroBytes(int nb) {
        byte[] value = new byte[nb];
        for (int i = 0; i < nb; i++) {
            value[i] = (byte) 0x00;
        }
        return value;
    }

    /**
     * Returns a String of nb NUL characters (char 0), not the digit '0'. For example, nb = 2 gives
     * a string of length 2 whose two chars are both U+0000.
     */
    protected static String zeroString(int nb) {
        char[] value = new char[nb];
        for (int i = 0; i < nb; i++) {
            value[i] = (char) 0x00;
        }
        return new String(value, 0, nb);
    }

    /*-
     * 
     * INTERACTIVE AUXILIARY PROCEDURES
     * 
     */

    private static int getInputInt(String prompt) {
        // Reads characters from standard input up to a newline and accumulates them as decimal
        // digits. For example, typing 1, 2 and Enter gives 0*10+1 = 1, then 1*10+2 = 12. Pressing
        // Enter alone returns 0, which is why several menus treat 0 as their default option.
        // Non-digit characters are not rejected; each adds its own code minus '0' to the value.
        int choice = 0;
        int c = 1;

        // The prompt is printed without a newline, so the reply is typed on the same console line.
        System.out.print(prompt + ": ");
        do {
            try {
                // If the read throws, the exception is ignored and c keeps its previous value for
                // this pass.
                c = System.in.read();
            } catch (IOException e) {
            }
            // Both CR and LF are skipped, so Windows and Unix line endings both end the number
            // cleanly; only LF ends the loop.
            if (c == '\r' || c == '\n') { // 0x0D = CR (ASCII) or key pad
                                          // Enter
                // ignore character
            } else {
                // Each digit shifts the running value one decimal place. Very long input wraps
                // around, as int arithmetic does.
                choice = (choice * 10) + (c - 0x30);
            }
        } while (c != '\n');

        return choice;
    }

    /**
     * Prints "Please enter the <item>: " and collects one line from standard input, dropping CR
     * and LF. An empty line returns null rather than an empty string. Callers use that null as the
     * "just Enter" signal to skip optional values, such as having no parent key or no check
     * digits.
     */
    private static String getInputString(String item) {
        StringBuffer sb = new StringBuffer();
        int c = 1;

        System.out.print("Please enter the " + item + ": ");
        do {
            try {
                c = System.in.read();
            } catch (IOException e) {
            }
            if (c == '\r' || c == '\n') { // 0x0D = CR (ASCII) or key pad
                                          // Enter
                // ignore character
            } else {
                // Each byte read is cast directly to a char, so input is taken one byte per
                // character.
                sb.append((char) c);
            }
        } while (c != '\n');
        // Callers test for null, never for an empty string, to detect a bare Enter.
        if (sb.length() == 0)
            return null;
        else
            return sb.toString();
    }

    /**
     * Same as getInputString, but upper-cased, for hex values and check digits. A null from a bare
     * Enter passes through unchanged instead of throwing.
     */
    private static String getInputInCaps(String item) {
        String s = getInputString(item);
        return (s == null) ? s : s.toUpperCase();
    }

    /**
     * Shows the AES or the DES key type list, depending on is_aes. The list is printed again until
     * the operator enters one of its numbers, and there is no cancel option. Because a bare Enter
     * reads as 0, it selects KEK in both lists.
     */
    private static KeyType getKeyType(boolean is_aes) {
        int user_response = 0;

        while (true) {
            if (is_aes) {
                System.out.println("AES Key Types: ");
                System.out.println("  0. KEK");
                System.out.println("  1. BDK");
                System.out.println("  2. DEK");
                System.out.println("  3. KWP");
                System.out.println("  4. CUSTOM");

                user_response = getInputInt("Please select the key type by entering a number");

                // AES numbering: 0 KEK, 1 BDK, 2 DEK, 3 KWP, 4 CUSTOM. Any other value leaves the
                // switch and repeats the list.
                switch (user_response) {
                    case 0:
                        return AesKeyType.KEK;
                    case 1:
                        return AesKeyType.BDK;
                    case 2:
                        return AesKeyType.DEK;
                    case 3:
                        return AesKeyType.KWP;
                    case 4:
                        return AesKeyType.CUSTOM;
                }
            } else {
                System.out.println("DesKey Key Types: ");
                System.out.println("  0. KEK");
                System.out.println("  1. KWA");
                System.out.println("  2. KWP");
                System.out.println("  3. KVP");
                System.out.println("  4. KVC");
                System.out.println("  5. BDK");
                System.out.println("  6. CAK");
                System.out.println("  7. CUSTOM");
                System.out.println("  8. EMK");
                System.out.println("  9. ECK");
                System.out.println(" 10. DEK");

                user_response = getInputInt("Please select the key type by entering a number");

                // The DES numbering differs from the AES one; for example, 2 is KWP here but DEK
                // in the AES list, so the two switches cannot be merged.
                switch (user_response) {
                    case 0:
                        return DesKeyType.KEK;
                    case 1:
                        return DesKeyType.KWA;
                    case 2:
                        return DesKeyType.KWP;
                    case 3:
                        return DesKeyType.KVP;
                    case 4:
                        return DesKeyType.KVC;
                    case 5:
                        return DesKeyType.BDK;
                    case 6:
                        return DesKeyType.CAK;
                    case 7:
                        return DesKeyType.CUSTOM;
                    case 8:
                        return DesKeyType.EMK;
                    case 9:
                        return DesKeyType.ECK;
                    case 10:
                        return DesKeyType.DEK;
                }
            }

        }
    }

    /**
     * Returns the literal "DES" or "AES". createIKey compares the result with "AES" to decide
     * whether the rest of the prompts are for an AES key. A bare Enter reads as 0 and picks DES.
     */
    private static String getEncryptionStandard() {
        int user_response = 0;

        while (true) {
            System.out.println("Encryption Standards: ");
            System.out.println("  0. DES");
            System.out.println("  1. AES");

            user_response = getInputInt("Please select the encryption standard by entering a number");

            switch (user_response) {
                case 0:
                    return "DES";
                case 1:
                    return "AES";
            }
        }
    }

    /**
     * Loops until 0, 1 or 2 is entered. A bare Enter gives 0 and so selects ODD parity.
     */
    private static Parity getParity() {
        while (true) {
            System.out.println("Key Parity: ");
            System.out.println(" 0. ODD");
            System.out.println(" 1. EVEN");
            System.out.println(" 2. NONE");

            int user_response = getInputInt("Please select the key's parity by entering a number");
            switch (user_response) {
                case 0:
                    return Parity.ODD;
                case 1:
                    return Parity.EVEN;
                case 2:
                    return Parity.NONE;
            }
        }
    }

    /**
     * AES keys skip the prompt and always get the ISO 9564-1 format 4 constant. DES keys choose
     * from the list; a bare Enter gives 0 and so PinBlockFormat.NONE.
     */
    private static PinBlockFormat getPinBlockFormat(boolean is_aes_key) {
        if (is_aes_key) {
            return PinBlockFormat.ISO_9564_1_FORMAT_4_AES;
        }

        int user_response = 0;
        while (true) {
            System.out.println("DesKey PinBlock Format: ");
            System.out.println(" 0. NONE");
            System.out.println(" 1. ANSI_X98");
            System.out.println(" 2. ISO_1");
            System.out.println(" 3. VISA_2");
            System.out.println(" 4. VISA_3");
            System.out.println(" 5. VISA_4");
            System.out.println(" 6. IBM_4704");
            System.out.println(" 7. IBM_3621");
            System.out.println(" 8. OEM_1");
            System.out.println(" 9. ECI_2");
            System.out.println("10. ECI_3");
            System.out.println("11. DOCUTEL_1");
            System.out.println("12. DOCUTEL_3");
            System.out.println("13. AS2805.3 Format 8");

            user_response = getInputInt("Please select the key's pinblock format by entering a number");

            // Numbers 0 to 13 map one-to-one onto the printed list; for example, 13 selects
            // AS2805_3_FORMAT_8. Anything else repeats the list.
            switch (user_response) {
                case 0:
                    return PinBlockFormat.NONE;
                case 1:
                    return PinBlockFormat.ANSI_X98;
                case 2:
                    return PinBlockFormat.ISO_1;
                case 3:
                    return PinBlockFormat.VISA_2;
                case 4:
                    return PinBlockFormat.VISA_3;
                case 5:
                    return PinBlockFormat.VISA_4;
                case 6:
                    return PinBlockFormat.IBM_4704;
                case 7:
                    return PinBlockFormat.IBM_3621;
                case 8:
                    return PinBlockFormat.OEM_1;
                case 9:
                    return PinBlockFormat.ECI_2;
                case 10:
                    return PinBlockFormat.ECI_3;
                case 11:
                    return PinBlockFormat.DOCUTEL_1;
                case 12:
                    return PinBlockFormat.DOCUTEL_3;
                case 13:
                    return PinBlockFormat.AS2805_3_FORMAT_8;
            }
        }
    }

    /**
     * Builds extra storage attributes for a new key according to current_hsm. For ATALLA with
     * storage scheme 1, it asks for a key block header, offering a fixed default per DES key type.
     * For RACAL key block storage, it records a mode of use and an exportability chosen through
     * further prompts. Every other combination returns the freshly built object with nothing put
     * into it.
     */
    private static KeyExtendedData getKeyExtendedData(KeyType key_type,
        int storage_scheme, KeyLength length, KeyDomain domain,
        KeyTransportFormat transport_format, int key_type_specific_info,
        String unique_name, boolean is_aes)
        throws XCrypto {

        KeyExtendedData extended_data;
        // AES keys get the base KeyExtendedData and DES keys get the DesKeyExtendedData subtype.
        // For ATALLA parents, getParentName later casts the parent's extended data to that
        // subtype.
        if (is_aes)
            extended_data = new KeyExtendedData();
        else
            extended_data = new DesKeyExtendedData();

        // Only ATALLA and RACAL add attributes. Other HSM types, and RACAL without key block
        // storage, fall through to the return.
        if (current_hsm == HsmType.ATALLA) {

            // Storage scheme 1: Atalla key blocks
            if (storage_scheme == 1) {

                String default_header = null;
                // Only the six DES key types tested here have a default header. Every other key
                // type returns at once, with no header and no prompt.
                if (DesKeyType.KEK.equals(key_type)) {
                    default_header = "1KDNE000";
                } else if (DesKeyType.KWP.equals(key_type)) {
                    default_header = "1PUNE000";
                } else if (DesKeyType.KVC.equals(key_type)) {
                    default_header = "1CDNE000";
                } else if (DesKeyType.KWA.equals(key_type)) {
                    default_header = "1MDNE000";
                } else if (DesKeyType.KVP.equals(key_type)) {
                    default_header = "1VUNE000";
                } else if (DesKeyType.BDK.equals(key_type)) {
                    default_header = "1dDNE000";
                } else {
                    // No default header for other key types
                    return extended_data;
                }

                // The default header is shown inside the prompt text so the operator can see what
                // a bare Enter will store.
                String key_block_header = getInputString("Atalla Key Block header (just Enter to use default \""
                    + default_header + "\")");
                // A bare Enter makes getInputString return null, and the default header replaces
                // it.
                if (key_block_header == null) {
                    key_block_header = default_header;
                }
                extended_data.putKeyBlockHeader(key_block_header);
            }

        } else if (current_hsm == HsmType.RACAL
            && storage_scheme == RG7000DesKeyImpl.USE_TKB_FORMAT) {
            // Both values are chosen interactively. The mode of use depends on type, length,
            // domain and specific info, and for custom keys on the unique class id. The
            // exportability depends only on whether the transport format is TR-31. Mode of use is
            // asked first.
            extended_data.putThalesModeOfUse(getThalesModeOfUse(key_type,
                length,
                domain, key_type_specific_info, unique_name));
            extended_data.putThalesExportability(getThalesExportability(transport_format));
        }
        return extended_data;
    }

    /**
     * Returns a one-letter exportability code for the operator's choice. TR-31 transport formats
     * offer three options and other formats two.
     */
    private static String getThalesExportability(KeyTransportFormat transport_format) {
        if (transport_format.isTR31()) {
            int user_response = 0;

            while (true) {
                System.out.println("Exportability options applicable to the selected key:");
                System.out.println(" 1. All export formats permitted.");
                System.out.println(" 2. Export in key block format only.");
                System.out.println(" 3. No export permitted.");
                System.out.println(" Note that 1 is the default exportability option.");

                user_response = getInputInt("Please enter the exportability from the list above, or enter to proceed with the default");

                // A bare Enter reads as 0 and returns "S", the same as option 1, which matches the
                // default named in the list. Option 2 gives "E" and option 3 gives "N".
                switch (user_response) {
                    case 0:
                        return "S";
                    case 1:
                        return "S";
                    case 2:
                        return "E";
                    case 3:
                        return "N";
                }
            }
        } else {
            // Without TR-31, the key-block-only option is not offered. Choice 2 therefore means no
            // export ("N") here, whereas in the TR-31 list it gives "E".
            int user_response = 0;

            while (true) {
                System.out.println("Exportability options applicable to the selected key:");
                System.out.println(" 1. All export formats permitted.");
                System.out.println(" 2. No export permitted.");
                System.out.println(" Note that 1 is the default exportability option.");

                user_response = getInputInt("Please enter the exportability from the list above, or enter to proceed with the default");

                // 0 (bare Enter) and 1 both return "S"; any other number repeats the list.
                switch (user_response) {
                    case 0:
                        return "S";
                    case 1:
                        return "S";
                    case 2:
                        return "N";
                }
            }
        }

    }

    /**
     * For the given key type and key length, returns the Thales mode of use to
     * apply.
     * 
     * @param key_type
     *            The key type
     * @param key_length
     *            The key length
     * @param domain
     * @param key_type_specific_info
     * @param unique_name
     *            The class identifier of the custom key, only applicable for
     *            custom keys.
     * @return the Thales mode of use for the given key type and key length.
     * @throws XCrypto
     */
    private static String getThalesModeOfUse(KeyType key_type,
        KeyLength key_length, KeyDomain domain,
        int key_type_specific_info, String unique_name)
        throws XCrypto {
        // The usage code chosen here decides which menu modeOfUsePrompt shows. The first matching
        // branch wins, and a type that matches none returns null without prompting.
        if (key_type.isKwp()) {
            // KWPs in a zone domain get usage code 72 and all other domains 71; both codes lead to
            // the encrypt/decrypt menu.
            if (domain.isZone()) {
                return modeOfUsePrompt("72");
            } else
                return modeOfUsePrompt("71");
        }
        // Custom keys are told apart by their unique class id string. A custom key with any other
        // id falls through to the remaining type tests below.
        if (key_type.isCustom() && "CUSTOM DES KEY:RTKS".equals(unique_name)) {
            if (domain.isZone()) {
                return modeOfUsePrompt("72");
            } else
                return modeOfUsePrompt("73");
        } else if (key_type.isCustom()
            && "CUSTOM DES KEY:RG7000BDK".equals(unique_name)) {
            return modeOfUsePrompt("B0");
        } else if (key_type.isKvp()) {
            // key_type_specific_info 1 is the IBM choice in getKeySpecificTypeInfo (option 2 maps
            // to 1) and gives V1. Default (0) and VISA (2) give V2.
            if (1 == key_type_specific_info)
                return modeOfUsePrompt("V1");
            else
                return modeOfUsePrompt("V2");
        } else if (key_type.isEmk()) {
            return modeOfUsePrompt("E2");
        } else if (key_type.isEck()) {
            return modeOfUsePrompt("E1");
        } else if (key_type.isCak()) {
            return modeOfUsePrompt("E0");
        } else if (key_type.isKek()) {
            // KEKs follow the same zone rule as KWPs but with codes 52 and 51.
            if (domain.isZone()) {
                return modeOfUsePrompt("52");
            } else
                return modeOfUsePrompt("51");
        } else if (key_type.isBdk()) {
            return modeOfUsePrompt("B0");
        } else if (key_type.isKvc()) {
            return modeOfUsePrompt("C0");
        } else if (key_type.isKwa()) {
            // Single-length KWAs get M1 whatever their specific info, because
            // getKeySpecificTypeInfo returns 0 for them without asking. Longer KWAs also get M1
            // when the info is 2 (option 3, True 3DES CBC), and otherwise M3.
            if (DesKeyLength.SINGLE.equals(key_length)
                || 2 == key_type_specific_info) {
                return modeOfUsePrompt("M1");
            } else
                return modeOfUsePrompt("M3");
        } else if (key_type.isDek()) {
            // Domain is checked for terminal first, then zone. Anything else, including NONE, maps
            // to 21.
            if (domain.isTerminal()) {
                return modeOfUsePrompt("23");
            } else if (domain.isZone()) {
                return modeOfUsePrompt("22");
            } else
                return modeOfUsePrompt("21");
        } else
            return null;

    }

    /**
     * Prompts for the option used to translate keys from an old KSK to a new
     * KSK.
     */
    private static int getThalesTranslationOption() {
        // Maps menu choices 1 to 3 to the TranslationOption constants. A bare Enter (0) is not
        // listed, so the menu repeats until a real choice is made.
        while (true) {
            System.out.println("Translate Keys: ");
            System.out.println(" 1. From storage under a variant KSK to storage under a new variant KSK");
            System.out.println(" 2. From storage under a variant KSK to storage under a key block KSK");
            System.out.println(" 3. From storage under a key block KSK to storage under a new key block KSK");

            int user_response = getInputInt("Please select the translation option by entering a number");
            switch (user_response) {
                case 1:
                    return TranslationOption._1_VARIANT_TO_VARIANT;
                case 2:
                    return TranslationOption._2_VARIANT_TO_KEYBLOCK;
                case 3:
                    return TranslationOption._3_KEYBLOCK_TO_KEYBLOCK;
            }
        }
    }

    /**
     * Shows the mode-of-use menu that matches the usage code from getThalesModeOfUse. KEK, KWP and
     * DEK codes get encrypt/decrypt choices, KVP, KVC and KWA codes get generate/verify choices,
     * and B0 gets a derivation choice. In every menu a bare Enter reads as 0 and returns the same
     * letter as option 1.
     */
    private static String modeOfUsePrompt(String key_usage) {
        int user_response = 0;

        // Codes produced for KEK, KWP and DEK keys. Option 1 and a bare Enter give "B", then 2
        // gives "D", 3 gives "E" and 4 gives "N".
        if ("21".equals(key_usage)
            || "22".equals(key_usage)
            || "23".equals(key_usage)
            || "51".equals(key_usage)
            || "52".equals(key_usage)
            || "71".equals(key_usage)
            || "72".equals(key_usage)) {
            while (true) {
                System.out.println("Modes of use applicable to the selected key:");
                System.out.println(" 1. Both encrypt and decrypt.");
                System.out.println(" 2. Decrypt only.");
                System.out.println(" 3. Encrypt only.");
                System.out.println(" 4. No special restrictions.");
                System.out.println(" Note that 1 is the default mode of use for the key.");

                user_response = getInputInt("Please select the mode of use from the list above, or enter to proceed with the default");

                switch (user_response) {
                    case 0:
                        return "B";
                    case 1:
                        return "B";
                    case 2:
                        return "D";
                    case 3:
                        return "E";
                    case 4:
                        return "N";
                }
            }
        }

        else if ("V1".equals(key_usage)
            || "V2".equals(key_usage)
            || "C0".equals(key_usage)
            || "M1".equals(key_usage)
            || "M3".equals(key_usage)) {
            while (true) {
                System.out.println("Modes of use applicable to the selected key:");
                System.out.println(" 1. Both generate and verify.");
                System.out.println(" 2. Generate only.");
                System.out.println(" 3. Verify only.");
                System.out.println(" 4. No special restrictions.");
                System.out.println(" Note that 1 is the default mode of use for the key.");
                user_response = getInputInt("Please select the mode of use from the list above, or enter to proceed with the default");

                switch (user_response) {
                    case 0:
                        return "C";
                    case 1:
                        return "C";
                    case 2:
                        return "G";
                    case 3:
                        return "V";
                    case 4:
                        return "N";
                }
            }
        } else {
            // B0 comes from DES BDKs and from custom RG7000BDK keys. Option 1 and a bare Enter
            // give "N", and 2 gives "X".
            if ("B0".equals(key_usage)) {
                while (true) {
                    System.out.println("Modes of use applicable to the selected key:");
                    System.out.println(" 1. No special restrictions.");
                    System.out.println(" 2. Derivation only.");
                    System.out.println(" Note that 1 is the default mode of use for the key.");

                    user_response = getInputInt("Please select the mode of use from the list above, or enter to proceed with the default");

                    switch (user_response) {
                        case 0:
                            return "N";
                        case 1:
                            return "N";
                        case 2:
                            return "X";
                    }
                }
            }
        }
        // Reached only for codes outside the three menus, such as E0, E1, E2 and 73. Those keys
        // get "N" without any prompt, because each menu loop exits only through return.
        return "N";

    }

    /**
     * Shows the AES or the DES length list and repeats until 1, 2 or 3 is entered. A bare Enter
     * (0) is not listed, so some length must always be chosen.
     */
    private static KeyLength getKeyLength(boolean is_aes) {
        int user_response = 0;

        while (true) {
            if (is_aes) {
                System.out.println("AES Key Length: ");
                System.out.println(" 1. AES-128");
                System.out.println(" 2. AES-192");
                System.out.println(" 3. AES-256");

                user_response = getInputInt("Please select the key length by entering a number");
                switch (user_response) {
                    case 1:
                        return KeyLength.AES_128;
                    case 2:
                        return KeyLength.AES_192;
                    case 3:
                        return KeyLength.AES_256;
                }
            } else {
                System.out.println("DesKey Length: ");
                System.out.println(" 1. Single");
                System.out.println(" 2. Double");
                System.out.println(" 3. Triple");
                user_response = getInputInt("Please select the key length by entering a number");

                switch (user_response) {
                    case 1:
                        return DesKeyLength.SINGLE;
                    case 2:
                        return DesKeyLength.DOUBLE;
                    case 3:
                        return DesKeyLength.TRIPLE;
                }
            }

        }
    }

    /**
     * Returns the key-type-specific number later passed to key creation and to getThalesModeOfUse.
     * An AES BDK gets 3 without a prompt. DES KVP, double- or triple-length KWA, and BDK return
     * the menu choice minus one. Everything else gets 0. For example, choosing 3 (VISA) for a KVP
     * returns 2.
     */
    private static int getKeySpecificTypeInfo(KeyType type, KeyLength key_length) {
        int user_response = 0;
        // Identity check against the AES BDK constant, made before the isBdk test below, so AES
        // BDKs never reach the DES menu.
        if (AesKeyType.BDK == type) {
            return 3;
        } else if (type.isKvp()
            || ((type.isKwa() && (key_length != DesKeyLength.SINGLE)) || type
                .isBdk())) {
            while (true) {
                System.out.println("KeyTypeSpecificInfo: ");
                // The options printed are picked by identity with the DES constants, while the
                // branch was entered through isKvp, isKwa or isBdk. All three lists share the
                // numbering 1 to 3, so the single mapping below serves all of them.
                if (type == DesKeyType.KVP) {
                    System.out.println(" 1. Default");
                    System.out.println(" 2. IBM");
                    System.out.println(" 3. VISA");
                }
                if (type == DesKeyType.KWA) {
                    System.out.println(" 1. Default");
                    System.out.println(" 2. Pseudo 3DES CBC");
                    System.out.println(" 3. True 3DES CBC");
                }
                if (type == DesKeyType.BDK) {
                    System.out.println(" 1. Default");
                    System.out.println(" 2. Single length IPEK");
                    System.out.println(" 3. Double length IPEK");
                }

                user_response = getInputInt("Please select the key type specific info by entering a number");
                // Displayed options 1 to 3 become 0 to 2. A bare Enter (0) is not accepted and the
                // list repeats.
                switch (user_response) {
                    case 1:
                        return 0;
                    case 2:
                        return 1;
                    case 3:
                        return 2;
                }
            }
        }
        // Types that need no specific info, and single-length KWAs, return 0 without any prompt.
        return 0;
    }

    /**
     * Used only when getTransportFormat returned null, that is, for HSM types other than RACAL and
     * ATALLA. Option 2 is labelled RG7000 but returns DesKeyVariant.RACAL. A bare Enter picks
     * NONE.
     */
    private static DesKeyVariant getVariant() {
        while (true) {
            System.out.println("DesKey Variant: ");
            System.out.println(" 0. NONE");
            System.out.println(" 1. ATALLA");
            System.out.println(" 2. RG7000");

            int user_response = getInputInt("Please select the variant type by entering a number");

            switch (user_response) {
                case 0:
                    return DesKeyVariant.NONE;
                case 1:
                    return DesKeyVariant.ATALLA;
                case 2:
                    return DesKeyVariant.RACAL;
            }
        }
    }

    /**
     * Only KEK, KWP, KWA, DEK and DES CUSTOM keys ask for a domain. Every other type gets the NONE
     * domain of the matching family without a prompt.
     */
    private static KeyDomain getDomain(KeyType type, boolean is_aes) {
        int user_response = 0;

        if ((DesKeyType.KEK != type) && (AesKeyType.KEK != type)
            && (DesKeyType.KWP != type) && (AesKeyType.KWP != type)
            && (DesKeyType.KWA != type) && (DesKeyType.DEK != type)
            && (AesKeyType.DEK != type) && (DesKeyType.CUSTOM != type))
            return is_aes ? KeyDomain.NONE : DesKeyDomain.NONE;
        while (true) {
            System.out.println("Key Domains: ");
            System.out.println(" 0. NONE");
            System.out.println(" 1. TERMINAL");
            System.out.println(" 2. NETWORK");
            // The menu entry NETWORK maps to the ZONE constant in both families, DesKeyDomain.ZONE
            // for DES and KeyDomain.ZONE for AES. A bare Enter picks NONE.
            if (!is_aes)
                switch ((user_response = getInputInt("Please select the key domain by entering a number"))) {
                    case 0:
                        return DesKeyDomain.NONE;
                    case 1:
                        return DesKeyDomain.TERMINAL;
                    case 2:
                        return DesKeyDomain.ZONE;
                }
            else
                switch ((user_response = getInputInt("Please select the key domain by entering a number"))) {
                    case 0:
                        return KeyDomain.NONE;
                    case 1:
                        return KeyDomain.TERMINAL;
                    case 2:
                        return KeyDomain.ZONE;
                }
        }
    }

    /**
     * Decides how a new key is stored and returns an int storage scheme. For RACAL, AES keys
     * always use key block format, and DES keys other than KEKs get key blocks where possible or
     * otherwise the next scheme by length. For RACAL KEKs the operator chooses. For ATALLA the
     * operator picks 0 or 1 (key blocks). Any other HSM type gets 0.
     */
    private static int getStorageScheme(KeyType type,
        KeyLength key_length, KeyDomain domain, String unique_name,
        boolean is_aes)
        throws XCrypto {

        if (HsmType.RACAL == current_hsm) {

            // Read once here. Whether a key block KSK id is configured gates every key block
            // option below.
            boolean is_keyblock_lmk_id_configured = RG7000Msg
                .isThalesKeyBlockLmkIdConfigured();

            // AES keys return before the KEK logic, so an AES KEK never sees the KEK storage
            // menus.
            if (is_aes)
                return RG7000KeyImpl.USE_TKB_FORMAT;

            if (type != DesKeyType.KEK) {
                // For all purposes apart from KEKs, use key blocks if possible
                if (is_keyblock_lmk_id_configured) {
                    // Standard DES types always support key blocks here; only custom keys need the
                    // extra check.
                    if (type != DesKeyType.CUSTOM) {
                        return RG7000KeyImpl.USE_TKB_FORMAT;
                    }

                    // A custom key instance is built from its unique class id only to ask whether
                    // it supports key blocks. The first argument to getCustomKey is passed as
                    // null.
                    ADesKeyImplFactory key_factory = crypto_cfg_manager
                        .getCryptoFactory(current_hsm).getDesKeyImplFactory();
                    DesKey key = key_factory.getCustomKey(null, unique_name);
                    if (key.supportsThalesKeyBlocks())
                        return RG7000KeyImpl.USE_TKB_FORMAT;
                }

                // else: Key blocks not supported/configured or key does not
                // support key blocks. Choose the next "best" storage scheme.
                return (key_length != DesKeyLength.SINGLE) ? RG7000KeyImpl.USE_KEY_SCHEME //
                    : RG7000KeyImpl.NO_KEY_SCHEME;
            }

            else { // KEKs
                // Single-length KEKs choose between 0 and 2 only, because the "with key scheme"
                // option is not offered for them. Without key blocks configured they get 0
                // directly.
                if (key_length == DesKeyLength.SINGLE) {
                    if (is_keyblock_lmk_id_configured) {
                        while (true) {
                            System.out.println("Use Thales Key Block format?");
                            System.out.println(" 0. No");
                            System.out.println(" 1. Yes");

                            int user_response = getInputInt("Please select whether or not to use the Thales Key Block format by entering a number");

                            switch (user_response) {
                                case 0:
                                    return 0;
                                case 1:
                                    return 2;
                            }
                        }
                    } else
                        return 0;
                } else if (domain == DesKeyDomain.ZONE
                    && key_length != DesKeyLength.TRIPLE) {
                    // Double-length zone KEKs are the only KEKs offered all three schemes when key
                    // blocks are configured. Otherwise they choose between 0 and 1.
                    if (is_keyblock_lmk_id_configured) {
                        while (true) {
                            System.out.println("Storage Scheme: ");
                            System.out.println(" 0. Variant, no key scheme");
                            System.out.println(" 1. Variant, with key scheme");
                            System.out.println(" 2. Thales Key Block");

                            int user_response = getInputInt("Please select the storage scheme by entering a number");
                            switch (user_response) {
                                case 0:
                                    return 0;
                                case 1:
                                    return 1;
                                case 2:
                                    return 2;
                            }
                        }
                    }

                    else { // !is_keyblock_lmk_id_configured
                        while (true) {
                            System.out.println("Storage Scheme: ");
                            System.out.println(" 0. NONE");
                            System.out.println(" 1. ENABLED");

                            int user_response = getInputInt("Please select the storage scheme by entering a number");

                            switch (user_response) {
                                case 0:
                                    return 0;
                                case 1:
                                    return 1;
                            }
                        }
                    }
                } else { // remaining double and triple length keys
                    // The remaining KEKs (double-length non-zone and all triple-length) default to
                    // 1. With key blocks configured they may pick 2, and answering 0 ("No") still
                    // returns 1.
                    if (is_keyblock_lmk_id_configured) {
                        while (true) {
                            System.out.println("Use Thales Key Block format?");
                            System.out.println(" 0. No");
                            System.out.println(" 1. Yes");

                            int user_response = getInputInt("Please select whether or not to use the Thales Key Block format by entering a number");

                            switch (user_response) {
                                case 0:
                                    return 1;
                                case 1:
                                    return 2;
                            }
                        }
                    } else
                        return 1;
                }
            }
        }

        // For ATALLA, storage scheme 1 means key blocks. getKeyExtendedData, getTransportFormat
        // and validateParentForAtallaKey all test for that same value 1.
        if (current_hsm == HsmType.ATALLA) {

            while (true) {
                System.out.println("Use Atalla Key Block format?");
                System.out.println(" 0. No");
                System.out.println(" 1. Yes");

                int user_response = getInputInt("Please select whether or not to use the Atalla Key Block format by entering a number");

                switch (user_response) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                }
            }
        }

        // HSM types other than RACAL and ATALLA always store with scheme 0.
        return 0;
    }

    /**
     * For use with the KVC.generateCsc() and KVC.verifyCsc() methods.
     */
    private static CscAlgorithm getCscAlgorithm() {
        // A bare Enter picks CLASSIC_CSC. generateCsc and verifyCsc ask for a service code only
        // when ENHANCED_CSC or AEVV is chosen.
        while (true) {
            System.out.println("CSC Algorithm: ");
            System.out.println(" 0. CLASSIC");
            System.out.println(" 1. ENHANCED");
            System.out.println(" 2. AEVV");

            int user_response = getInputInt("Please select the csc algorithm by entering a number");
            switch (user_response) {
                case 0:
                    return CscAlgorithm.CLASSIC_CSC;
                case 1:
                    return CscAlgorithm.ENHANCED_CSC;
                case 2:
                    return CscAlgorithm.AEVV;
            }
        }
    }

    /*-
     *
     * CONFIGURATION COMMANDS
     *
     */

    private static void createIKey()
        throws XCrypto {

        // AES can be offered only on RACAL with a key block KSK id configured. Elsewhere is_aes
        // stays false and the encryption standard prompt is skipped.
        boolean is_aes = ((current_hsm == HsmType.RACAL) && (RG7000Msg
            .isThalesKeyBlockLmkIdConfigured()));

        // Get key attributes

        String encryption_standard = null;

        String name = getInputString("Key name");

        if (is_aes) {
            encryption_standard = getEncryptionStandard();
            // The operator's answer replaces the capability flag, so from here on is_aes means the
            // key being created is AES.
            is_aes = encryption_standard.equals("AES");
        }

        // Prompts run in a fixed order because later ones depend on earlier answers. Type and
        // length feed the specific info and domain, those feed the storage scheme, the scheme
        // feeds the transport format, and all of them feed the parent check and the extended data.
        KeyType type = getKeyType(is_aes);
        String unique_name = null;
        KeyTransportFormat transport_format = null;
        KeyVariant variant = null;

        KeyLength key_length = getKeyLength(is_aes);
        Parity parity = getParity();
        IKey key = null;

        int key_type_specific_info = getKeySpecificTypeInfo(type, key_length);
        KeyDomain domain = getDomain(type, is_aes);

        // Custom keys need their unique class id before getStorageScheme, which builds an instance
        // of that class to test key block support.
        if (type.isCustom()) {
            unique_name = getInputString("Custom key unique class id");
        }

        // Get storage specific info
        int storage_scheme = getStorageScheme(type, key_length, domain,
            unique_name, is_aes);

        // A null transport format means the HSM type is neither RACAL nor ATALLA, and only then is
        // a variant asked for. For those two types, variant stays null when passed to key
        // creation.
        transport_format = getTransportFormat(storage_scheme, is_aes);
        if (transport_format == null) { // no transport format for HSMs other
                                        // than Thales and Atalla
            variant = getVariant();
        }

        // Asked after the storage scheme and transport format, because the parent check compares
        // them with the parent key's own settings.
        String parent_name = getParentName(storage_scheme, transport_format);

        // Built last because it needs nearly every earlier answer. For RACAL key block storage it
        // adds the mode-of-use and exportability prompts.
        KeyExtendedData extended_data = getKeyExtendedData(type,
            storage_scheme, key_length, domain, transport_format,
            key_type_specific_info, unique_name, is_aes);

        // Create the key
        if (type.isKek())
            key = crypto_cfg_manager.getCryptoCfg()
                .newIKek(name, parent_name, key_length, parity,
                    domain, false, current_hsm, variant,
                    storage_scheme, extended_data, transport_format);
        else if (type.isKwp()) {
            // KWPs also need a PIN block format, which is fixed without a prompt for AES keys.
            PinBlockFormat pin_block_format = getPinBlockFormat(is_aes);
            key = crypto_cfg_manager.getCryptoCfg()
                .newIKwp(name, parent_name, key_length, parity,
                    domain, pin_block_format, false, current_hsm,
                    variant, storage_scheme, extended_data, transport_format);
        }

        else if (type.isKwa()) {
            // KWA and BDK creation also receive key_type_specific_info, which for them encodes the
            // CBC variant or the IPEK length chosen earlier.
            key = crypto_cfg_manager.getCryptoCfg()
                .newIKwa(name, parent_name, key_length, parity,
                    domain, false, current_hsm, variant,
                    storage_scheme, key_type_specific_info, extended_data,
                    transport_format);
        }

        else if (type.isKvp()) {
            // Specific info 1 (the IBM choice) builds an IBM KVP; Default (0) and VISA (2) both
            // build a VISA KVP.
            if (1 == key_type_specific_info)
                key = crypto_cfg_manager.getCryptoCfg()
                    .newIKvpIbm(name, parent_name, key_length, parity,
                        false, current_hsm, variant,
                        storage_scheme, extended_data, transport_format);
            else
                key = crypto_cfg_manager.getCryptoCfg()
                    .newIKvpVisa(name, parent_name, key_length, parity,
                        false, current_hsm, variant,
                        storage_scheme, extended_data, transport_format);
        }

        else if (type.isKvc())
            key = crypto_cfg_manager.getCryptoCfg()
                .newIKvc(name, parent_name, key_length, parity,
                    false, current_hsm, variant, storage_scheme,
                    extended_data, transport_format);
        else if (type.isBdk())
            key = crypto_cfg_manager.getCryptoCfg()
                .newIBdk(name, parent_name, key_length, parity,
                    false, current_hsm, variant, storage_scheme,
                    key_type_specific_info, extended_data, transport_format);
        else if (type.isCak())
            key = crypto_cfg_manager.getCryptoCfg()
                .newICak(name, parent_name, key_length, parity,
                    false, current_hsm, variant, storage_scheme,
                    extended_data, transport_format);
        else if (type.isCustom()) {
            // Custom keys get a PIN block format prompt as well, whatever their class.
            PinBlockFormat pin_block_format = getPinBlockFormat(is_aes);
            // Custom keys are created through the manager itself rather than through getCryptoCfg,
            // passing the unique class id; the argument after it is null.
            key = crypto_cfg_manager.newCustomIKey(name, parent_name, key_length,
                parity, domain, pin_block_format, false,
                current_hsm, variant, storage_scheme, unique_name, null,
                extended_data, transport_format);
        } else if (type.isEmk())
            key = crypto_cfg_manager.getCryptoCfg()
                .newIEmk(name, parent_name, key_length, parity,
                    false, current_hsm, variant, storage_scheme,
                    extended_data, transport_format);
        else if (type.isEck())
            key = crypto_cfg_manager.getCryptoCfg()
                .newIEck(name, parent_name, key_length, parity,
                    false, current_hsm, variant, storage_scheme,
                    extended_data, transport_format);
        else if (type.isDek())
            key = crypto_cfg_manager.getCryptoCfg()
                .newIDek(name, parent_name, key_length, parity,
                    false, domain, current_hsm, variant, storage_scheme,
                    extended_data, transport_format);
        else
            System.err.println("Key type '" + type + "' not supported.");

        // Show result
        System.out.println("OK");

    }

    /**
     * Chooses the transport format for a new key. AES keys always get TR-31 2018 CMAC. For RACAL,
     * TR-31 formats are offered only with key block storage, and for ATALLA only with storage
     * scheme 1. Any other HSM type returns null, which createIKey takes as the cue to ask for a
     * variant. Numbers outside a list, including a bare Enter, repeat it.
     */
    private static KeyTransportFormat getTransportFormat(int storage_scheme, boolean is_aes) {
        if (is_aes) {
            return KeyTransportFormat.TR_31_2018_CMAC;
        }

        if (HsmType.RACAL == current_hsm) {
            // Without key block storage only the three variant-style formats are offered. The
            // TR-31 choices need key block storage on this HSM type.
            if (storage_scheme != RG7000KeyImpl.USE_TKB_FORMAT) {
                while (true) {
                    System.out.println("Transport Formats: ");
                    System.out.println(" 1. X9.17");
                    System.out.println(" 2. Atalla Variant");
                    System.out.println(" 3. RG7000 Variant");

                    int user_response = getInputInt("Please select the transport format by entering a number");

                    switch (user_response) {
                        case 1:
                            return DesKeyTransportFormat.X9_17;
                        case 2:
                            return DesKeyTransportFormat.ATALLA_VARIANT;
                        case 3:
                            return DesKeyTransportFormat.RACAL_VARIANT;
                    }
                }
            } else {
                while (true) {
                    System.out.println("Transport Formats: ");
                    System.out.println(" 1. X9.17");
                    System.out.println(" 2. Atalla Variant");
                    System.out.println(" 3. RG7000 Variant");
                    System.out.println(" 4. TR-31 2005 - CBC");
                    System.out.println(" 5. TR-31 2010 - CMAC");
                    System.out.println(" 6. TR-31 2010 - CBC");

                    int user_response = getInputInt("Please select the transport format by entering a number");
                    switch (user_response) {
                        case 1:
                            return DesKeyTransportFormat.X9_17;
                        case 2:
                            return DesKeyTransportFormat.ATALLA_VARIANT;
                        case 3:
                            return DesKeyTransportFormat.RACAL_VARIANT;
                        case 4:
                            return DesKeyTransportFormat.TR_31_2005_CBC;
                        case 5:
                            return DesKeyTransportFormat.TR_31_2010_CMAC;
                        case 6:
                            return DesKeyTransportFormat.TR_31_2010_CBC;
                    }
                }
            }
        } else if (HsmType.ATALLA == current_hsm) {
            // Storage scheme 1: Atalla key blocks
            if (storage_scheme == 1) {
                // With ATALLA key block storage (scheme 1), the TR-31 formats follow X9.17 and
                // ATALLA variant, so their numbers are one lower than in the RACAL list. The
                // RG7000 variant is never offered for ATALLA.
                while (true) {
                    System.out.println("Transport Formats: ");
                    System.out.println(" 1. X9.17");
                    System.out.println(" 2. Atalla Variant");
                    System.out.println(" 3. TR-31 2005 - CBC");
                    System.out.println(" 4. TR-31 2010 - CMAC");
                    System.out.println(" 5. TR-31 2010 - CBC");

                    int user_response = getInputInt("Please select the transport format by entering a number");
                    switch (user_response) {
                        case 1:
                            return DesKeyTransportFormat.X9_17;
                        case 2:
                            return DesKeyTransportFormat.ATALLA_VARIANT;
                        case 3:
                            return DesKeyTransportFormat.TR_31_2005_CBC;
                        case 4:
                            return DesKeyTransportFormat.TR_31_2010_CMAC;
                        case 5:
                            return DesKeyTransportFormat.TR_31_2010_CBC;
                    }
                }
            } else {
                while (true) {
                    System.out.println("Transport Formats: ");
                    System.out.println(" 1. X9.17");
                    System.out.println(" 2. Atalla Variant");

                    int user_response = getInputInt("Please select the transport format by entering a number");
                    switch (user_response) {
                        case 1:
                            return DesKeyTransportFormat.X9_17;
                        case 2:
                            return DesKeyTransportFormat.ATALLA_VARIANT;
                    }
                }
            }
        }
        // Reached for HSM types other than RACAL and ATALLA, and only there.
        return null;
    }

    /**
     * Loops until the operator names an existing KEK that passes the HSM-specific storage check,
     * or presses Enter alone, which gives null for a key without a parent. An unknown name reports
     * the error and asks again. Other XCrypto failures from the lookup propagate to the caller.
     */
    private static String getParentName(int storage_scheme,
        KeyTransportFormat transport_format)
        throws XCrypto {
        IKey parent_key = null;

        String parent_name = getInputString("key's parent name (just Enter if no parent)");
        while (parent_name != null) {
            try {
                parent_key = getIKey(parent_name);
                // A parent must be a DES or an AES KEK; any other type is refused and the prompt
                // repeats.
                if (!DesKeyType.KEK.equals(parent_key.getContents()
                    .getType())
                    && !AesKeyType.KEK.equals(parent_key.getContents()
                        .getType())) {
                    System.out.println("Parent key must be a KEK.");
                } else {
                    boolean is_parent_valid;
                    if (current_hsm == HsmType.RACAL) {
                        is_parent_valid = validateParentForThalesKey(storage_scheme,
                            parent_key.getContents()
                                .getStorageScheme());
                    } else if (current_hsm == HsmType.ATALLA) {
                        // The parent's extended data is cast to DesKeyExtendedData, because the
                        // ATALLA check reads its key block header.
                        is_parent_valid = validateParentForAtallaKey(storage_scheme,
                            (DesKeyTransportFormat) transport_format,
                            (DesKeyExtendedData) parent_key.getContents().getExtendedData());
                    } else {
                        // No storage compatibility rule applies to other HSM types, so any
                        // existing KEK is accepted.
                        is_parent_valid = true;
                    }

                    if (is_parent_valid) {
                        return parent_name;
                    }
                }
            } catch (XKeyUnknown e) {
                System.out.println("The key " + parent_name
                    + " is not configured in the database.");
            }
            // The follow-up prompt wording differs from the first one but works the same way. Its
            // null from a bare Enter ends the loop and is returned.
            parent_name = getInputString("Key parent name (just Enter if no parent)");
        }
        return parent_name;
    }

    /**
     * Parent and child must agree on key block use. A child stored with USE_TKB_FORMAT needs a
     * parent with the same scheme, and a child on any other scheme needs a parent that does not
     * use USE_TKB_FORMAT. Each refusal prints its reason before returning false.
     */
    private static boolean validateParentForThalesKey(int child_storage_scheme,
        int parent_storage_scheme) {
        if (child_storage_scheme == RG7000KeyImpl.USE_TKB_FORMAT) {
            if (parent_storage_scheme != child_storage_scheme) {
                System.out
                    .println("Storage scheme incompatibility. Parent key must use a storage scheme corresponding to the Thales Key Block format.");
                return false;
            }
        } else if (parent_storage_scheme == RG7000KeyImpl.USE_TKB_FORMAT) {
            System.out
                .println("Storage scheme incompatibility. Parent key must not use a storage scheme corresponding to the Thales Key Block format.");
            return false;
        }
        return true;
    }

    /**
     * Only matters for storage scheme 1. The parent's key usage is the second character of its key
     * block header. TR-31 transport needs that usage to be 'k', and other transport formats need
     * it not to be 'k'. A parent with no extended data or no header has no usage, so it fails the
     * TR-31 case and passes the other.
     */
    private static boolean validateParentForAtallaKey(int storage_scheme,
        DesKeyTransportFormat transport_format,
        DesKeyExtendedData parent_extended_data) {
        // Storage scheme 1: Atalla key blocks
        if (storage_scheme == 1) {
            String parent_header = null;
            String parent_key_usage = null;

            if (parent_extended_data != null) {
                parent_header = parent_extended_data.getKeyBlockHeader();
                if (parent_header != null) {
                    // substring(1, 2) takes exactly the character at index 1. A header shorter
                    // than two characters throws StringIndexOutOfBoundsException.
                    parent_key_usage = parent_header.substring(1, 2);
                }
            }
            if (DesKeyTransportFormat.isTR31(transport_format)) {
                if (!"k".equals(parent_key_usage)) {
                    System.out
                        .println("Key usage incompatibility. Parent key must have key usage 'k' in its AKB header.");
                    return false;
                }
            } else if ("k".equals(parent_key_usage)) {
                System.out
                    .println("Key usage incompatibility. Parent key must not have key usage 'k' in its AKB header.");
                return false;
            }
        }
        return true;
    }

    /**
     * The single point where commands resolve a key name. getParentName relies on XKeyUnknown to
     * recognize a name that is not configured.
     */
    private static IKey getIKey(String name)
        throws XCrypto {
        return crypto_cfg_manager.getIKey(name);
    }

    private static void clearIKey() {
        String name = getInputString("Key name");
        try {
            // Any failure, from the lookup or from clear, is printed as the exception text instead
            // of leaving the menu. The boolean passed to clear is true.
            IKey key = getIKey(name);

            key.clear(true);

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void deleteIKey() {
        String name = getInputString("Key name");
        try {
            // Lookup and delete share one try, so an unknown name and a failed delete both print
            // the exception text.
            IKey key = getIKey(name);

            key.delete();

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Recalculates the key's check digits and compares them with the stored ones. If stored digits
     * exist and differ, the operator decides whether to save the new value. If none were stored,
     * the new digits are saved at once. If they match, nothing is written.
     */
    private static void generateCheckDigits() {
        try {
            String name = getInputString("Key name");
            IKey key = getIKey(name);

            // Captured before calculateCheckDigits so the old value and the newly calculated one
            // can be compared.
            String current_check_digits = key.getContents()
                .getCheckDigits();
            key.calculateCheckDigits();

            String new_check_digits = key.getContents().getCheckDigits();

            // Stored digits that are null skip the comparison and go to the save branch below.
            if ((current_check_digits != null)
                && !(current_check_digits.equals(new_check_digits))) {

                System.out
                    .println("The stored and generated check digits differ!");
                System.out.println("Saved: " + current_check_digits);
                System.out.println("Generated: " + new_check_digits);

                System.out
                    .println("Update check digits for key?");
                System.out
                    .println(" 0. No");
                System.out
                    .println(" 1. Yes");

                // Only 0 or 1 end this loop; other numbers ask again without re-printing the
                // options.
                while (true) {
                    switch (getInputInt("Please select whether the key should be "
                        + "updated with the newly generated check digits")) {
                        case 0:
                            System.out.println("Value in database NOT updated!");
                            return;
                        case 1:
                            // update(true) persists the contents, which now carry the recalculated
                            // check digits.
                            key.getContents().update(true);
                            System.out.println("Value in database updated!");
                            return;
                    }
                }
            } else {
                // A key with no stored check digits gets the new ones saved without asking.
                if (current_check_digits == null) {
                    key.getContents().update(true);
                    System.out.println("New check digits ("
                        + key.getContents().getCheckDigits()
                        + ") for key saved");
                } else
                    System.out.println("Check digits match: "
                        + current_check_digits);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateIKey() {
        String name = getInputString("Key name");
        try {
            IKey key = getIKey(name);

            // generate(true) creates a new value for an existing key; an unknown name or a failure
            // prints a stack trace and the message.
            key.generate(true);

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(e.toString());
        }
    }

    private static void loadClearValIntoKey() {
        String name = getInputString("Key name");
        // The clear value and check digits are upper-cased before loading. A bare Enter for the
        // check digits passes null, meaning none were given.
        String key_in_clear = getInputInCaps("Key in clear");
        String check_digits = getInputInCaps("Check digits (just Enter if none)");
        try {
            IKey key = getIKey(name);

            key.loadClear(key_in_clear, check_digits, true);

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void loadDesKeyFromKeyPad()
        throws Exception {

        // Runs only for incognito HSM types (MCM, TSM410, TSM310); for others it returns without
        // output.
        if (!isIncognito(current_hsm))
            return;

        // Loads a DES key from component entry on the HSM. A request with message code 105
        // describes the key's space, size, type and parity and the number of components. The check
        // digits derived from the reply are compared with the expected ones before the new value
        // under KSK, check value and check digits are saved.
        String name = getInputString("Key name");
        String nr_components = getInputString("number of components (2 or 3)");
        String expected_check_digits = getInputInCaps("Check digits (just Enter if none)");

        try {
            // Set up request
            McmRequest req = McmMsgFactory.newRequest(current_hsm);

            // The key is cast to DesKey, so a name that resolves to another key class fails with
            // ClassCastException, which is caught and printed below.
            DesKey key = (DesKey) getIKey(name);
            DesKeyContents key_contents = key
                .getContents();

            String key_space = crypto_cfg_manager.getKeySpaceId(key_contents
                .getVariantType().getValue());
            // A key variant with no configured key space falls back to key space "0".
            if (key_space == null) { // Use default key space
                key_space = "0";
            }

            req.putField("Message Code",
                "105");
            req.putField("Key space", key_space);
            // Length, key type and parity are converted to the request's encodings by
            // McmDesKeyImpl helpers, working from the key's contents.
            req.putField("Key size",
                McmDesKeyImpl.getMcmKeyLength(key_contents.getLength()));
            req.putField("Key type",
                McmDesKeyImpl.getMcmKeyType(key_contents));
            req.putField("Key parity",
                McmDesKeyImpl.getMcmKeyParity(key_contents.getParity()));
            req.putField("Nr components", nr_components);
            req.putField("Show digits", "1"); // Always show

            ICryptoConnection hsm_conn = crypto_cfg_manager
                .getConnectionToHsmService();
            // One connection obtained from crypto_cfg_manager is used both for this exchange and
            // for the check digit generation below.
            McmResponse rsp = McmDesKeyImpl.sendAndReceive(key,
                req, hsm_conn);

            // Generate the check digits of the newly loaded key
            String new_key_under_ksk = rsp.getField("Key under KSK");
            String new_key_check_value = rsp
                .getField("Check value");
            // Check digits are derived from the key under KSK and the check value that the
            // response returned.
            String new_check_digits = McmDesKeyImpl
                .generateNewCheckDigits(key_contents, key,
                    hsm_conn, new_key_under_ksk,
                    new_key_check_value);
            // The comparison is by prefix, so either side may be shorter. Expected "A1B2" matches
            // generated "A1B2C3", and expected "A1B2C3" matches generated "A1B2". Only differing
            // leading digits raise XCheckDigitsFailure, and a bare Enter skips the check.
            if (expected_check_digits != null) {
                if (expected_check_digits.length() <= new_check_digits
                    .length()) {
                    // Compare only as many digits as both values have
                    if (!new_check_digits.startsWith(expected_check_digits)) {
                        throw new XCheckDigitsFailure(name,
                            expected_check_digits, new_check_digits);
                    }
                } else {
                    if (!expected_check_digits.startsWith(new_check_digits)) {
                        throw new XCheckDigitsFailure(name,
                            expected_check_digits, new_check_digits);
                    }
                }
            }

            // Check digits calculation was a success
            key_contents.setValueUnderKsk(new_key_under_ksk);
            key_contents.setCheckValue(new_key_check_value);
            key_contents.setCheckDigits(new_check_digits);
            key_contents.update(true);

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void loadSMKSeedsFromKeyPad()
        throws Exception {
        // Runs only for incognito HSM types, like the key pad key load.
        if (!isIncognito(current_hsm))
            return;

        try {

            // Set up request
            McmRequest req = McmMsgFactory.newRequest(current_hsm);

            req.putField("Message Code",
                "103");
            req.putField("Show digits", "1"); // Always show

            crypto_cfg_manager
                .getConnectionToHsmService();

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Imports a key value encrypted under the key's parent, with optional check digits. Errors
     * print a stack trace rather than the one-line message most other commands print.
     */
    private static void loadEncryptedIKey() {
        String name = getInputString("Key name");
        String key_under_parent = getInputString("Key under parent");
        String check_digits = getInputInCaps("Check digits (just Enter if none)");
        try {
            IKey key = getIKey(name);
            // The value under parent is upper-cased only when the key does not exchange keys as
            // key blocks, so key block text keeps its original case.
            if (!key.getContents().shouldExportAndImportKeysUsingKeyblocks()) {
                key_under_parent = key_under_parent.toUpperCase();
            }

            key.loadEncrypted(key_under_parent, check_digits, true);

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void createIKeyAsCopy() {
        String name = getInputString("name of the key to copy");
        String new_name = getInputString("name of the new key");
        try {
            IKey key = getIKey(name);
            // copy(new_name) makes a new key under the given name from the source key.
            // overwriteIKeyAsCopy copies into a key that already exists instead.
            key.copy(new_name);
            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void overwriteIKeyAsCopy() {
        String name = getInputString("name of the key to copy");
        String new_name = getInputString("name of the destination key");
        try {
            IKey key = getIKey(name);
            IKey new_key = getIKey(new_name);
            // Both keys must already exist, because each name is looked up first; the boolean
            // passed to copy is true.
            key.copy(new_key, true);
            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    public static void exportIKey() {
        String name = getInputString("Key name");
        try {
            IKey key = getIKey(name);
            // The value under parent is printed as returned; null is reported as not available
            // instead.
            String val_under_parent = key.getValueUnderParent(true);
            if (val_under_parent != null) {
                System.out.println("Value under parent: " + val_under_parent);
            } else {
                System.out.println("Value under parent not available.");
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /*-
     *
     * GENERAL CRYPTOGRAPHIC OPERATIONS
     *
     */
    private static void authMsg() {
        String name = getInputString("KWA Key name");
        String msg = getInputString("Message (max 512 chars)");
        try {
            // Load the key and calculate the MAC of the message
            IKwa key = crypto_cfg_manager.getIKwa(name);
            byte[] bytes = new byte[msg.length()];
            bytes = Transform.getData(msg);
            String mac = key.authenticate(bytes);
            System.out.println("MAC: " + mac);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /*-
     *
     * CRYPTOGRAPHIC OPERATIONS FOR POS AND PIN
     *
     */
    private static void translatePin() {
        try {

            // Translates an encrypted PIN block from one KWP to another. The source KWP is loaded
            // first because its AES flag decides whether a 32 or a 16 hex character block is
            // requested. The destination KWP is looked up after the PAN prompt.
            String name = getInputString("Source KWP name");
            String dst_name = getInputString("Dest KWP name");
            IKwp src_kwp = crypto_cfg_manager.getIKwp(name);
            String pin_blk;
            if (src_kwp.isAesKey()) {
                pin_blk = getInputInCaps("Pin block encrypted under KWP (32 digit Hex ASCII chars)");
            } else {
                pin_blk = getInputInCaps("Pin block encrypted under KWP (16 digit Hex ASCII chars)");
            }

            String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

            // Load the key and translate the pin block
            IKwp dst_kwp = crypto_cfg_manager.getIKwp(dst_name);
            String pin_res = src_kwp.translatePin(pin_blk, dst_kwp, pan);
            System.out.println("New PIN block: " + pin_res);

        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }

    /**
     * Use a BDK to derive the IPEK and then translate a AES or DES DUKPT
     * encrypted PIN using the derived IPEK.
     */
    private static void translateDukptPinWithDerivedIpekForDesAesKey() {
        try {

            // Translates a DUKPT-encrypted PIN to a KWP using an IPEK derived from the named BDK.
            String name = getInputString("BDK Key name");
            IBdk bdk = crypto_cfg_manager.getIBdk(name);
            String key_serial_nr;
            String pin;

            // The BDK's AES flag sets the expected sizes: a 24 hex KSN and a 32 hex PIN block for
            // AES, a 12 to 20 hex KSN and a 16 hex PIN block for DES.
            if (bdk.isAesKey()) {
                key_serial_nr = getInputInCaps("Key Serial number as 24" + " hex (ASCII) chars");
                pin = getInputInCaps("DUKPT encrypted PIN block (32 digit Hex ASCII chars)");
            } else {
                key_serial_nr = getInputInCaps("Key Serial number as 12-20" + " hex (ASCII) chars");
                pin = getInputInCaps("DUKPT encrypted PIN block (16 digit Hex ASCII chars)");
            }

            String dst_name = getInputString("Dest KWP Key's name");
            String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

            // Load the key and translate the pin block
            IKwp dst_kwp = crypto_cfg_manager.getIKwp(dst_name);
            // Derivation and translation happen in one call on the BDK; the destination KWP and
            // the PAN go with it.
            String pin_res = bdk.translateDukptPinWithDerivedIpek(key_serial_nr,
                pin, dst_kwp, pan);

            System.out.println("New PIN block: " + pin_res);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    private static void authMsgUsingDukptDerivedIpek() {
        // Starts outside 1 to 3 so the menu is shown at least once.
        int option = -1;
        try {
            // The menu accepts 1 (MAC only), 2 (authenticate and decrypt in CBC mode) or 3
            // (cancel). Numbers outside 1 to 3 repeat it, and each completed operation returns
            // rather than showing the menu again.
            while (option != 3) {
                System.out.println("Select an operation to perform with a Dukpt derived key:");
                System.out.println("   1. : Calculate a MAC only");
                System.out.println("   2. : " +
                    "Authenticate and decrypt a secure message (CBC encryption" +
                    " mode)");
                System.out.println("   3. : Cancel");

                option = getInputInt("Please select an item by entering a number");
                if (!(option < 1 || option > 3)) {

                    if (option == 3)
                        return;

                    String bdk_name = getInputString("BDK Key name");
                    IBdk bdk = crypto_cfg_manager.getIBdk(bdk_name);

                    String key_serial_nr;
                    // KSN length follows the BDK family: 24 hex chars for AES and 12 to 20 for
                    // DES.
                    if (bdk.isAesKey()) {
                        key_serial_nr = getInputInCaps("Key Serial number as 24" + " hex (ASCII) chars");
                    } else {
                        key_serial_nr = getInputInCaps("Key Serial number as 12-20" + " hex (ASCII) chars");
                    }

                    String data_for_mac_calculation = getInputInCaps("Data for MAC calculation (Hex ASCII chars)");
                    // The MAC data is hex text, decoded with Transform.fromHexToBin before being
                    // turned into bytes. It is read before the switch because both operations use
                    // it.
                    byte[] data_for_mac_calculation_bytes = Transform.getData(Transform
                        .fromHexToBin(data_for_mac_calculation));

                    switch (option) {
                        case 1:
                            String mac = bdk.authenticate(key_serial_nr,
                                data_for_mac_calculation_bytes);
                            System.out.println("MAC: " + mac);
                            return;
                        case 2:
                            String encrypted = getInputInCaps("Encrypted message (Hex ASCII chars)");
                            byte[] encrypted_bytes = Transform.getData(Transform.fromHexToBin(encrypted));

                            String expected_mac = getInputInCaps("Expected MAC (Hex ASCII chars)");
                            byte[] expected_mac_bytes = Transform.getData(Transform.fromHexToBin(expected_mac));

                            // The IV has one cipher block: 32 hex chars (16 bytes) for AES and 16
                            // hex chars (8 bytes) for DES.
                            int init_vector_size = bdk.isAesKey() ? 32 : 16; // in hex chars

                            String init_vector = getInputInCaps("Initialization vector as " + init_vector_size + " hex (ASCII) chars");
                            byte[] init_vector_bytes = Transform.getData(Transform
                                .fromHexToBin(init_vector));

                            // The expected MAC covers data_for_mac_calculation_bytes, which is
                            // passed separately from the ciphertext being decrypted.
                            byte[] decrypted_msg = bdk.authenticateAndDecrypt(key_serial_nr, encrypted_bytes,
                                init_vector_bytes,
                                expected_mac_bytes,
                                data_for_mac_calculation_bytes, EEncryptionMode.CBC);
                            System.out.println();
                            // The decrypted bytes are printed as hex by reversing the input
                            // conversion.
                            System.out.println("Clear data: "
                                + Transform.fromBinToHex(Transform.getString(decrypted_msg)));
                            return;
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Derive the DES IPEK from the configured custom BDK and calculate its
     * 16-hex-ASCII-char DUKPT MAC for a given message using the derived IPEK.
     */
    private static void authMsgUsingDukptDerivedIpekForDesRG7000() {

        String bdk_name = getInputString("RG7000 BDK Key name");

        String key_serial_nr = getInputInCaps("Key Serial number as 16" + " hex (ASCII) chars");

        String msg = getInputInCaps("Message (hex ASCII chars)");
        byte[] msg_bytes = Transform.getData(msg);

        try {
            // Derive the IPEK and calculate its DUKPT MAC using the derived IPEK
            DesRG7000Bdk bdk = (DesRG7000Bdk) crypto_cfg_manager
                .getCustomDesKey(bdk_name, "CUSTOM DES KEY:RG7000BDK");
            String mac = bdk.authenticate(key_serial_nr, msg_bytes);
            System.out.println("MAC: " + mac);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Derive the DES IPEK from the configured custom BDK and calculate its
     * 16-hex-ASCII-char DUKPT MAC for a given message using the derived IPEK
     * using a given KSN descriptor and Key Serial number.
     */
    private static void authMsgUsingDukptDerivedIpekKsnDescForDesRG7000() {

        String bdk_name = getInputString("RG7000 BDK Key name");

        // Same as the previous command, except that the 3-character KSN descriptor is passed with
        // the KSN to authenticate.
        String ksn_descriptor = getInputInCaps("Key Serial Number (KSN) descriptor as 3 hex (ASCII) chars");

        String key_serial_nr = getInputInCaps("Key Serial Number (KSN) as hex (ASCII) chars");

        String msg = getInputInCaps("Message (hex ASCII chars)");
        byte[] msg_bytes = Transform.getData(msg);

        try {
            // Derive the IPEK and calculate its DUKPT MAC using the derived IPEK
            DesRG7000Bdk bdk = (DesRG7000Bdk) crypto_cfg_manager
                .getCustomDesKey(bdk_name, "CUSTOM DES KEY:RG7000BDK");
            String mac = bdk.authenticate(ksn_descriptor, key_serial_nr,
                msg_bytes);
            System.out.println("MAC: " + mac);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Given the IPEK, use it to translate its DUKPT encrypted PIN to one
     * encrypted under the destination KWP.
     */
    private static void translateDukptPinForDesKey() {

        String name = getInputString("IPEK Key name");

        String key_serial_nr = getInputInCaps("Key Serial number as 16" + " hex (ASCII) chars");

        String pin = getInputInCaps("DUKPT encrypted PIN block (16 digit Hex ASCII chars)");

        String dst_name = getInputString("Dest KWP Key's name");

        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");
        try {
            // Load the keys and translate the pin block
            DesIpek ipek = (DesIpek) crypto_cfg_manager
                .getCustomDesKey(name, "CUSTOM DES KEY:IPEK");

            DesKwp dst_kwp = crypto_cfg_manager.getKwp(dst_name);

            String pin_res = ipek.translateDukptPin(key_serial_nr, pin, dst_kwp,
                pan);

            System.out.println("New PIN block: " + pin_res);
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
        }
    }

    private static void generateIbmPin() {
        String name = getInputString("IBM KVP name");
        int nr_digits = getInputInt("number of digits (4 - 12)");
        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");
        // A bare Enter gives a null offset, which is passed on unchanged.
        String pin_offset = getInputInCaps("Pin offset (none or 4 to 12 digit Hex ASCII chars)");
        // The generated offset and the clear PIN come back through these two buffers, which
        // generatePin fills in; nr_digits only sets their initial capacity here.
        StringBuffer new_pin_offset = new StringBuffer(nr_digits);
        StringBuffer pin_in_clear = new StringBuffer(nr_digits);

        try {
            // Load the key and generate the PIN
            IKvpIbm key = crypto_cfg_manager.getIKvpIbm(name);
            key.generatePin(nr_digits, pan, pin_offset, new_pin_offset, pin_in_clear);
            System.out.println("New PIN: " + pin_in_clear);
            System.out.println("New PIN offset: " + new_pin_offset);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateVisaPin() {
        String kvp_name = getInputString("Visa KVP key or group name");
        // kvp_index selects the key within a VISA KVP group (0 to 6 per the prompt). A bare Enter
        // gives index 0.
        int kvp_index = getInputInt("KVP Index (0 to 6)");
        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

        StringBuffer pvv = new StringBuffer(4);
        StringBuffer pin_in_clear = new StringBuffer(4);

        try {
            // Load the key and generate the new Pin
            IKvpVisaGroup key = crypto_cfg_manager.getIKvpVisaGroup(kvp_name);
            // The PVV and the clear PIN come back through the two StringBuffers filled in by the
            // call.
            key.generatePin(kvp_index, pan, pvv, pin_in_clear);
            System.out.println("New PIN: " + pin_in_clear);
            System.out.println("New PVV: " + pvv);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateIbmPinOffset() {
        try {
            // Load the transformation and validation keys
            String kwp_name = getInputString("KWP key name");
            String kvp_name = getInputString("IBM KVP key name");
            // The KWP is loaded before the PIN block prompt because its AES flag sets the expected
            // block length. The KVP is loaded just before use.
            IKwp kwp = crypto_cfg_manager.getIKwp(kwp_name);
            String pin;
            if (kwp.isAesKey()) {
                pin = getInputInCaps("Pin block encrypted under the " +
                    "KWP"
                    + " (32 digit Hex ASCII chars)");
            } else {
                pin = getInputInCaps("Pin block encrypted under the " +
                    "KWP"
                    + " (16 digit Hex ASCII chars)");
            }

            int nr_digits = getInputInt("number of PIN digits (4 - 12)");

            String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

            IKvpIbm kvp = crypto_cfg_manager.getIKvpIbm(kvp_name);
            String pin_offset = kvp.generatePinOffset(pin, nr_digits, kwp, pan);
            System.out.println("PIN offset: " + pin_offset);

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateVisaPvv() {

        try {
            // Load the validation key
            String kwp_name = getInputString("KWP key name");
            String kvp_name = getInputString("Visa KVP key or group name");
            int kvp_index = getInputInt("KVP Index (0 to 6)");

            // As in the other PIN commands, the KWP's AES flag decides between 32 and 16 hex
            // characters.
            IKwp kwp = crypto_cfg_manager.getIKwp(kwp_name);
            String pin;
            if (kwp.isAesKey()) {
                pin = getInputInCaps("Encrypted Pin block" + " (32 digit Hex ASCII chars)");
            } else {
                pin = getInputInCaps("Encrypted Pin block" + " (16 digit Hex ASCII chars)");
            }

            String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

            // Calculate and display the pvv
            IKvpVisaGroup kvp = crypto_cfg_manager.getIKvpVisaGroup(kvp_name);
            // The PVV is computed from the PIN block under the KWP, the PAN and the chosen KVP
            // index.
            String pvv = kvp.generatePvv(kvp_index, pan, pin, kwp);
            System.out.println("PVV: " + pvv);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void verifyIbmPin() {
        try {
            String kwp_name = getInputString("KWP key name");
            String kvp_name = getInputString("IBM KVP key name");

            IKwp kwp = crypto_cfg_manager.getIKwp(kwp_name);
            String pin;
            if (kwp.isAesKey()) {
                pin = getInputInCaps("Encrypted PIN block" + " (32 Hex ASCII chars)");
            } else {
                pin = getInputInCaps("Encrypted PIN block" + " (16 Hex ASCII chars)");
            }

            String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

            String pin_offset = getInputInCaps("Pin offset (4 to 12 digit Hex ASCII chars)");

            IKvpIbm kvp = crypto_cfg_manager.getIKvpIbm(kvp_name);
            // The offset entered must come from a matching generateIbmPin or generateIbmPinOffset
            // run with the same KVP for verification to succeed.
            boolean pin_valid = kvp.verifyPin(pin, kwp, pan, pin_offset);

            if (pin_valid) {
                System.out.println("PIN verified successfully");
            } else {
                System.out.println("PIN verify failed");
            }

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void verifyVisaPin() {
        try {
            String kwp_name = getInputString("KWP key name");
            String kvp_name = getInputString("Visa KVP key or group name");
            int kvp_index = getInputInt("KVP Index (0 to 6)");

            IKwp kwp = crypto_cfg_manager.getIKwp(kwp_name);
            String pin;
            if (kwp.isAesKey()) {
                pin = getInputInCaps("Encrypted PIN block" + " (32 Hex ASCII chars)");
            } else {
                pin = getInputInCaps("Encrypted PIN block" + " (16 Hex ASCII chars)");
            }

            String pan = getInputString("Pan (up to 19 numeric ASCII chars)");

            String pvv = getInputInCaps("Pin Verification Value (4 Hex ASCII chars)");

            IKvpVisaGroup kvp = crypto_cfg_manager.getIKvpVisaGroup(kvp_name);
            // Argument order here (index, pan, pvv, pin, kwp) differs from generatePvv's (index,
            // pan, pin, kwp).
            boolean pin_valid = kvp.verifyPin(kvp_index, pan, pvv,
                pin, kwp);

            if (pin_valid) {
                System.out.println("PIN verified successfully");
            } else {
                System.out.println("PIN verify failed");
            }

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateCvv() {
        String name = getInputString("KVC key name");
        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");
        String expiry_date = getInputString("Expiry date (YYMM)");
        String service_code = getInputString("Service code (3 digits)");
        try {
            // Load the key and generate the CVV
            IKvc kvc = crypto_cfg_manager.getIKvc(name);
            // The service code string is wrapped in ServiceRestrictionCode inside the try, so any
            // exception from that constructor is printed like other failures.
            String cvv = kvc.generateCvv(pan, expiry_date,
                new ServiceRestrictionCode(service_code));

            // Show
            System.out.println("CVV: " + cvv);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateCsc() {
        String name = getInputString("KVC key name");
        CscAlgorithm algorithm = getCscAlgorithm();
        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");
        String expiry_date = getInputString("Expiry date (YYMM)");

        String service_code = null;
        ServiceRestrictionCode service_restriction_code = null;
        // A service code is asked for only with ENHANCED_CSC and AEVV. For CLASSIC_CSC,
        // service_code stays null and a null ServiceRestrictionCode is passed.
        if (CscAlgorithm.ENHANCED_CSC.equals(algorithm)
            || CscAlgorithm.AEVV.equals(algorithm)) {
            service_code = getInputString("Service code (3 digits)");
        }

        try {
            if (service_code != null) {
                service_restriction_code = new ServiceRestrictionCode(
                    service_code);
            }
            // Load the key and generate the CSC
            IKvc kvc = crypto_cfg_manager.getIKvc(name);
            // The result array holds the 5, 4 and 3 digit values at indexes 0, 1 and 2.
            String[] csc_values = kvc.generateCsc(algorithm, pan, expiry_date,
                service_restriction_code);

            // Show
            if (CscAlgorithm.CLASSIC_CSC.equals(algorithm) ||
                CscAlgorithm.ENHANCED_CSC.equals(algorithm)) {
                System.out.println("5-digit CSC: " + csc_values[0]);
                System.out.println("4-digit CSC: " + csc_values[1]);
            }
            System.out.println("3-digit CSC: " + csc_values[2]);
        } catch (Exception e) {
            // The wrapped cause, when present, is printed in place of the outer exception.
            if (e.getCause() != null) { // Show the underlying cause
                System.out.println(e.getCause());
            } else {
                System.out.println(e.toString());
            }
        }
    }

    private static void verifyCvv() {
        String name = getInputString("KVC key name");
        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");
        String expiry_date = getInputString("Expiry date (YYMM)");
        String service_code = getInputString("Service code (3 digits)");
        String cvv = getInputString("CVV (3 digits)");
        try {
            // Load the key and verify the CVV
            IKvc kvc = crypto_cfg_manager.getIKvc(name);
            if (kvc.verifyCvv(pan, expiry_date,
                new ServiceRestrictionCode(service_code), cvv)) {
                System.out.println("CVV verified successfully");
            } else {
                System.out.println("CVV failed verification");
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void verifyCsc() {
        String name = getInputString("KVC key name");
        CscAlgorithm algorithm = getCscAlgorithm();
        String pan = getInputString("Pan (up to 19 numeric ASCII chars)");
        String expiry_date = getInputString("Expiry date (YYMM)");

        String service_code = null;
        ServiceRestrictionCode service_restriction_code = null;
        if (CscAlgorithm.ENHANCED_CSC.equals(algorithm)
            || CscAlgorithm.AEVV.equals(algorithm)) {
            service_code = getInputString("Service code (3 digits)");
        }
        // Each CSC length can be skipped with a bare Enter, which gives null. Only the values
        // entered have their results printed.
        String csc_5 = getInputString("5 digit CSC (5 digits or Enter to skip)");
        String csc_4 = getInputString("4 digit CSC (4 digits or Enter to skip)");
        String csc_3 = getInputString("3 digit CSC (3 digits or Enter to skip)");

        try {
            if (service_code != null) {
                service_restriction_code = new ServiceRestrictionCode(
                    service_code);
            }
            // Load the key and verify the CSC
            IKvc kvc = crypto_cfg_manager.getIKvc(name);
            // Results are indexed as in generateCsc: 0 for 5 digits, 1 for 4 and 2 for 3.
            boolean[] results = kvc.verifyCsc(algorithm, pan, expiry_date,
                service_restriction_code, csc_5, csc_4, csc_3);

            // Show
            System.out.println("CSC verification results:");
            // The 5 and 4 digit results are never shown for AEVV, even when values were entered.
            if ((csc_5 != null) && !CscAlgorithm.AEVV.equals(algorithm))
                System.out.println("5 digit CSC: "
                    + ((results[0]) ? "Valid" : "Invalid"));
            if ((csc_4 != null) && !CscAlgorithm.AEVV.equals(algorithm))
                System.out.println("4 digit CSC: "
                    + ((results[1]) ? "Valid" : "Invalid"));
            if (csc_3 != null)
                System.out.println("3 digit CSC: "
                    + ((results[2]) ? "Valid" : "Invalid"));
        } catch (Exception e) {
            if (e.getCause() != null) { // Show the underlying cause
                System.out.println(e.getCause());
            } else {
                System.out.println(e.toString());
            }
        }
    }

    private static void verifyMac() {
        String name = null;
        String msg = null;
        String mac = null;

        // Unlike other commands, each input is asked for again until it is non-empty, since a bare
        // Enter gives null.
        while (name == null) {
            name = getInputString("KWA Key name");
        }
        while (msg == null) {
            msg = getInputString("Message");
        }
        while (mac == null) {
            mac = getInputString("MAC");
        }

        try {
            // Load the key and verify the mac
            IKwa kwa = crypto_cfg_manager.getIKwa(name);
            byte[] bytes = new byte[msg.length()];
            bytes = Transform.getData(msg);
            // As in authMsg, the message text goes through Transform.getData as typed, and the MAC
            // is compared as the string entered.
            boolean mac_valid = kwa.verifyMAC(bytes, mac);

            if (mac_valid) {
                System.out.println("MAC verified successfully");
            } else {
                System.out.println("MAC failed verification");
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void modifyTkbHeader()
        throws Exception {

        // Requires a key block KSK id to be configured; otherwise nothing is changed and the
        // reason is printed.
        if (!RG7000Msg.isThalesKeyBlockLmkIdConfigured()) {
            System.out.println("The operation was NOT carried out.");
            System.out
                .println("A key block KSK must be loaded on the HSM and its identifier configured in the property 'thales_keyblock_lmk_id'.");
            return;
        }

        int option = 0;
        // The submenu repeats until 3. Choices 1 and 2 run the mode-of-use or exportability
        // change, and any other number shows it again.
        while (option != 3) {
            System.out.println();
            System.out.println(" 1. Modify a key's Mode of Use");
            System.out.println(" 2. Modify a key's Exportability");
            System.out.println(" 3. Return to the main menu");
            option = getInputInt("Please select an item by entering a number");

            switch (option) {
                case 1:
                    modifyThalesModeOfUse();
                    break;
                case 2:
                    modifyThalesExportability();
                    break;
            }
        }
    }

    private static IKey getKeyForTkbHeaderModification() {
        IKey key = null;

        // Loops until the named key exists, uses key blocks and is not empty. A bare Enter only
        // repeats the prompt, so the only way out is a valid key.
        while (key == null) {
            System.out.println();
            String key_name = getInputString("key name");
            if (key_name == null)
                continue;

            try {
                key = getIKey(key_name);
                if (!key.getContents().usesKeyBlocks()) {
                    System.out.println("The key " + key_name
                        + " does not use the Thales Key Block format.");
                    key = null;
                } else if (key.isEmpty()) {
                    System.out.println("The key " + key_name
                        + " is empty.");
                    key = null;
                }

            } catch (XCrypto e) {
                // Any XCrypto from the lookup or the checks is reported as a key that is not
                // configured. key stays null, so the loop asks again.
                System.out.println("The key " + key_name
                    + " is not configured in the database.");
            }
        }
        return key;
    }

    private static void modifyThalesExportability()
        throws Exception {

        // Reads the key's Exportability field by parsing its stored value under KSK as a key block
        // header. Only "E" and "S" may be tightened, and the only target offered is "N". After a
        // warning the operator must type proceed, in any case, before ThalesKeyBlockHeaderModifier
        // rewrites the key.
        IKey key = getKeyForTkbHeaderModification();
        ThalesKeyBlockHeader header = new ThalesKeyBlockHeader();
        header.fromMsg(key.getContents().getValueUnderKsk());
        String exportability = header.getField("Exportability");
        // Values other than "E" and "S" count as already fully restricted, and the method returns
        // without prompting.
        if (!("E".equals(exportability) || "S"
            .equals(exportability))) {
            System.out.println("The key's exportability is already as restrictive as possible.");
            return;
        }

        String new_exportability = null;
        int option;
        // Option 1 records "N" and leaves the loop. Option 2 leaves with new_exportability still
        // null, which returns below. Other numbers repeat the menu.
        do {
            System.out.println();
            System.out.println("New exportability options applicable to the selected key:");
            System.out.println(" 1. No export permitted.");
            System.out.println(" 2. Return to the previous menu.");
            option = getInputInt("Please select the exportability from the list above");

            if (option == 1) {
                new_exportability = "N";
                break;
            }
        } while (option != 2);

        if (new_exportability == null)
            return;

        System.out.println("***********");
        System.out.println("* WARNING *");
        System.out.println("***********");
        System.out.println("This operation is irreversible.");
        System.out.println("The operation will:");
        System.out.println("  1. Render the key unable to be exported.");
        System.out.println("  2. Update the stored value of the key in the database.");
        System.out.println("  3. Clear the key's value under its parent.");
        // The fourth warning line appears only when the extended data holds a non-empty transport
        // exportability.
        if ((key.getContents().getExtendedData() != null)
            && (key.getContents().getExtendedData().getTransportExportability() != null)
            && !key.getContents().getExtendedData().getTransportExportability().isEmpty()) {
            System.out.println("  4. Clear the transport exportability value in the key's extended data.");
        }
        System.out.println();

        String prompt = getInputString("word 'proceed' to modify the exportability");
        // equalsIgnoreCase also accepts "PROCEED". A bare Enter gives null, fails the test and is
        // echoed as null.
        if ("proceed".equalsIgnoreCase(prompt)) {
            ThalesKeyBlockHeaderModifier modifier = new ThalesKeyBlockHeaderModifier();
            modifier.modifyExportability(key, new_exportability);
            System.out.println("The exportability was successfully modified.");
        } else {
            System.out.println("You entered: " + prompt);
            System.out.println("The operation was NOT carried out.");
        }
    }

    private static void modifyThalesModeOfUse()
        throws Exception {

        // Reads Key Usage and Mode Of Use from the key's key block header and offers only narrower
        // modes. The loop repeats after an invalid number or when the modifier rejects the chosen
        // mode, and every path out is a return or a successful change.
        IKey key = getKeyForTkbHeaderModification();
        ThalesKeyBlockHeader header = new ThalesKeyBlockHeader();
        header.fromMsg(key.getContents().getValueUnderKsk());
        String key_usage = header.getField("Key Usage");
        String mode_of_use = header.getField("Mode Of Use");

        String new_mode_of_use = null;
        while (true) {
            // KEK and KWP usage codes from getThalesModeOfUse. A current mode of "N" or "B" may
            // become "D" or "E"; any other mode is left alone.
            if ("51".equals(key_usage)
                || "52".equals(key_usage)
                || "71".equals(key_usage)
                || "72".equals(key_usage)) {
                if ("N".equals(mode_of_use)
                    || "B".equals(mode_of_use)) {
                    System.out.println();
                    System.out.println("New Modes of Use applicable to the selected key:");
                    System.out.println(" 1. Decrypt only.");
                    System.out.println(" 2. Encrypt only.");
                    System.out.println(" 3. Return to the previous menu.");

                    int option = getInputInt("Please select the Mode of Use from the list above");
                    switch (option) {
                        case 1:
                            new_mode_of_use = "D";
                            break;
                        case 2:
                            new_mode_of_use = "E";
                            break;
                        case 3:
                            return;
                        // continue shows the menu again for the same key, without the warning.
                        default:
                            continue;
                    }
                } else {
                    System.out.println("The key's Mode of Use is already as restrictive as possible.");
                    return;
                }
            } else if ("V1".equals(key_usage)
                || "V2".equals(key_usage)
                || "C0".equals(key_usage)
                || "M1".equals(key_usage)
                || "M3".equals(key_usage)) {
                if ("N".equals(mode_of_use)
                    || "C".equals(mode_of_use)) {
                    System.out.println();
                    System.out.println("New Modes of Use applicable to the selected key:");
                    System.out.println(" 1. Generate only.");
                    System.out.println(" 2. Verify only.");
                    System.out.println(" 3. Return to the previous menu.");

                    int option = getInputInt("Please select the Mode of Use from the list above");
                    switch (option) {
                        case 1:
                            new_mode_of_use = "G";
                            break;
                        case 2:
                            new_mode_of_use = "V";
                            break;
                        case 3:
                            return;
                        default:
                            continue;
                    }
                } else {
                    System.out.println("The key's Mode of Use is already as restrictive as possible.");
                    return;
                }
            } else if ("41".equals(key_usage)
                || "43".equals(key_usage)
                || "73".equals(key_usage)
                || "B0".equals(key_usage)
                || "E0".equals(key_usage)
                || "E1".equals(key_usage)
                || "E2".equals(key_usage)) {
                // These usages are never narrowed by this utility, whatever their current mode.
                System.out.println("The key's Mode of Use is already as restrictive as possible.");
                return;
            } else {
                // For usage codes not handled above, the current mode alone decides what is
                // offered. "N" allows all four restricted modes, since the key's purpose cannot be
                // told from its usage.
                if ("C".equals(mode_of_use)) {
                    System.out.println();
                    System.out.println("New Modes of Use applicable to the selected key:");
                    System.out.println(" 1. Generate only.");
                    System.out.println(" 2. Verify only.");
                    System.out.println(" 3. Return to the previous menu.");

                    int option = getInputInt("Please select the Mode of Use from the list above");
                    switch (option) {
                        case 1:
                            new_mode_of_use = "G";
                            break;
                        case 2:
                            new_mode_of_use = "V";
                            break;
                        case 3:
                            return;
                        default:
                            continue;
                    }
                } else if ("B".equals(mode_of_use)) {
                    System.out.println();
                    System.out.println("New Modes of Use applicable to the selected key:");
                    System.out.println(" 1. Decrypt only.");
                    System.out.println(" 2. Encrypt only.");
                    System.out.println(" 3. Return to the previous menu.");

                    int option = getInputInt("Please select the Mode of Use from the list above");
                    switch (option) {
                        case 1:
                            new_mode_of_use = "D";
                            break;
                        case 2:
                            new_mode_of_use = "E";
                            break;
                        case 3:
                            return;
                        default:
                            continue;
                    }
                } else if ("N".equals(mode_of_use)) {
                    System.out.println();
                    System.out.println("This is a custom key. Applicable new Modes of Use cannot be determined.");
                    System.out.println("Possible new Modes of Use applicable to the key:");
                    System.out.println(" 1. Decrypt only.");
                    System.out.println(" 2. Encrypt only.");
                    System.out.println(" 3. Generate only.");
                    System.out.println(" 4. Verify only.");
                    System.out.println(" 5. Return to the previous menu.");

                    int option = getInputInt("Please select the Mode of Use from the list above");
                    switch (option) {
                        case 1:
                            new_mode_of_use = "D";
                            break;
                        case 2:
                            new_mode_of_use = "E";
                            break;
                        case 3:
                            new_mode_of_use = "G";
                            break;
                        case 4:
                            new_mode_of_use = "V";
                            break;
                        case 5:
                            return;
                        default:
                            continue;
                    }
                } else {
                    System.out.println("The key's Mode of Use is already as restrictive as possible.");
                    return;
                }
            }

            // Reached only after a new mode was chosen; each menu branch above otherwise returns
            // or continues.
            System.out.println("***********");
            System.out.println("* WARNING *");
            System.out.println("***********");
            System.out.println("This operation is irreversible.");
            System.out.println("The operation could render the key unable to perform its functions.");
            System.out.println("The operation will:");
            System.out.println("  1. Update the stored value of the key in the database.");
            System.out.println("  2. Clear the key's value under its parent.");
            // The third warning line appears only when the extended data holds a non-empty
            // transport mode of use.
            if ((key.getContents().getExtendedData() != null)
                && (key.getContents().getExtendedData().getTransportModeOfUse() != null)
                && !key.getContents().getExtendedData().getTransportModeOfUse().isEmpty()) {
                System.out.println("  3. Clear the transport mode of use in extended data.");
            }
            System.out.println();

            String prompt = getInputString("word 'proceed' to modify the Mode of Use");
            if ("proceed".equalsIgnoreCase(prompt)) {
                ThalesKeyBlockHeaderModifier modifier = new ThalesKeyBlockHeaderModifier();
                // A false result keeps the loop running so another mode can be chosen; true ends
                // the loop.
                if (modifier.modifyModeOfUse(key, new_mode_of_use)) {
                    System.out.println("The Mode of Use was successfully modified.");
                    break;
                } else {
                    System.out.println();
                    System.out.println("The new Mode of Use was not valid. Please select a different one.");
                }
            } else {
                System.out.println("You entered: " + prompt);
                System.out.println("The operation was NOT carried out.");
                return;
            }
        }
    }

    /*-
     *
     * CRYPTOGRAPHIC OPERATIONS FOR RTKS
     *
     */

    private static void validateTranReqWithoutPinForDesKeyRtks() {
        // The message text goes through Transform.getData as typed. On success, the MAC residue
        // written into out_mac_residue is printed; the response commands ask for it as the request
        // MAC residue.
        String name = getInputString("RTKS key name");
        String pan = getInputString("PAN");
        System.out
            .println("The message to validate should contain:");
        System.out
            .println("  the PAN (terminated by a non-numeric character) and");
        System.out
            .println("  the MAC as the last 8 characters of the message.");
        String msg_s = getInputString("Message to validate");

        try {
            // Load the key and validate the transaction request without PIN
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            StringBuffer out_mac_residue = new StringBuffer();
            if (rtks.validateTransactionRequest(pan, Transform.getData(msg_s),
                out_mac_residue)) {
                System.out.println("MAC residue: " + out_mac_residue);
            } else
                System.out
                    .println("Validate request without PIN failed validation");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void validateTransactionRequestAqForDesKeyRtks()
        throws XCrypto {
        // Two RTKS keys are needed. name validates the request, and tpk_name is the PIN key the
        // call updates; its new value under KSK is printed after success.
        String name = getInputString("RTKS key name");
        String track2 = getInputString("Track 2");
        String tpk_name = getInputString("Name of PIN key to update");
        System.out
            .println("The message to validate should contain:");
        System.out
            .println("  the PAN (terminated by a non-numeric character),");
        System.out
            .println("  the PIN block as a 16 digit hexadecimal ASCII value, and");
        System.out
            .println("  the MAC as the last 8 characters of the message.");
        String msg_s = getInputString("Message to validate");
        // The 0-based offset of the PIN block in the message. getInputInt takes any digits, so it
        // is not checked against the message length here.
        int pin_block_pointer = getInputInt("Offset of PIN block in message, starting at 0");

        try {
            // Load the keys and validate the transaction request with PIN
            // (acquirer)
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            DesRtks tpk = (DesRtks) crypto_cfg_manager.getCustomDesKey(tpk_name, "CUSTOM DES KEY:RTKS");
            StringBuffer out_mac_residue = new StringBuffer();
            // The Track 2 text is parsed into a Track2 object inside the try, so a malformed value
            // is printed like any other failure.
            if (rtks.validateTransactionRequestAq(new Track2(track2),
                pin_block_pointer,
                tpk, Transform.getData(msg_s), out_mac_residue)) {
                System.out.println("MAC residue: " + out_mac_residue);
                System.out.println("TPK under LMK: " + tpk.getValueUnderKsk());
            } else
                System.out
                    .println("Validate request with PIN (acquirer) failed validation");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void validateTranReqWithPinCiForDesKeyRtks() {
        String name = getInputString("RTKS key name");
        String pan = getInputString("PAN");
        System.out
            .println("The message to validate should contain:");
        System.out
            .println("  the PAN (terminated by a non-numeric character) and");
        System.out
            .println("  the MAC as the last 8 characters of the message.");
        String msg_s = getInputString("Message to validate");
        try {
            // Load the key and validate the transaction request with PIN
            // (issuer)
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            StringBuffer out_mac_residue = new StringBuffer();
            // Same pattern as the request without PIN, but through validateTransactionRequestCi;
            // on success, the residue is printed for the response step.
            if (rtks.validateTransactionRequestCi(pan, Transform.getData(msg_s),
                out_mac_residue)) {
                System.out.println("MAC residue: " + out_mac_residue);
            } else
                System.out
                    .println("Validate request with PIN (issuer) failed validation");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void validateAdminReqForDesKeyRtks() {
        String name = getInputString("RTKS key name");
        String merch_nr = getInputString("Merchant number");
        System.out
            .println("The message to validate should contain:");
        System.out
            .println("  the MAC as the last 8 characters of the message.");
        String msg_s = getInputString("Message to validate");

        try {
            // Load the key and verify the admin message
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            StringBuffer out_mac_residue = new StringBuffer();
            // The merchant number and the message go to validateAdministrationRequest; success
            // prints the residue.
            if (rtks.validateAdministrationRequest(merch_nr,
                Transform.getData(msg_s),
                out_mac_residue)) {
                System.out.println("MAC residue: " + out_mac_residue);
            } else
                System.out.println("Validate admin request failed validation");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void translateRspWithAuthFromCiForDesKeyRtks() {
        // Both the previous RTKS key and the network PIN key are optional. A bare Enter or blank
        // text leaves them null, and the zpk != null flag tells the call whether a PIN key is
        // present. The MAC and the residue come back through the two StringBuffers.
        String name = getInputString("RTKS key name");
        String old_name = getInputString("Name of previous key (just enter if not required)");
        String pan = getInputString("Pan");
        String auth_parameter = getInputString("Authorization parameter");
        String zpk_name = getInputString("Name of network pin key (just enter if no key");
        String req_mac_residue = getInputString("Request msg MAC residue");
        String msg = getInputString("Response message");

        try {
            // Load the keys and translate the response
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            DesRtks rtks_prev = null;
            DesKwp zpk = null;
            // trim() also treats a name made only of spaces as absent; null comes from a bare
            // Enter.
            if ((old_name != null) && (old_name.trim().length() != 0))
                rtks_prev = (DesRtks) crypto_cfg_manager.getCustomDesKey(old_name, "CUSTOM DES KEY:RTKS");
            if ((zpk_name != null) && (zpk_name.trim().length() != 0))
                zpk = crypto_cfg_manager.getKwp(zpk_name);
            StringBuffer out_mac_residue = new StringBuffer();
            StringBuffer out_mac = new StringBuffer();
            rtks.translateTransactionResponseFromCi(pan, auth_parameter,
                (zpk != null), zpk, req_mac_residue,
                Transform.getData(msg), rtks_prev,
                out_mac_residue, out_mac);
            System.out.println("Rsp msg MAC: " + out_mac);
            System.out.println("Rsp msg MAC residue: " + out_mac_residue);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void generateResponseForDesKeyRtks() {
        // Same inputs as the translate command, minus the PIN key. The previous-key handling is
        // identical, and the MAC and residue come back through the StringBuffers.
        String name = getInputString("RTKS key name");
        String old_name = getInputString("Name of previous key (just enter if not required)");
        String pan = getInputString("Pan");
        String auth_parameter = getInputString("Authorization parameter");
        String req_mac_residue = getInputString("Request msg MAC residue");
        String msg = getInputString("Response message");
        try {
            // Load the keys and generate the response
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            DesRtks rtks_prev = null;
            DesKwp zpk = null;
            if ((old_name != null) && (old_name.trim().length() != 0))
                rtks_prev = (DesRtks) crypto_cfg_manager.getCustomDesKey(old_name, "CUSTOM DES KEY:RTKS");
            StringBuffer out_mac_residue = new StringBuffer();
            StringBuffer out_mac = new StringBuffer();
            rtks.generateTransactionResponse(pan, auth_parameter,
                req_mac_residue, Transform.getData(msg),
                rtks_prev, out_mac_residue, out_mac, true);
            System.out.println("Rsp msg MAC: " + out_mac);
            System.out.println("Rsp msg MAC residue: " + out_mac_residue);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void verifyConfirmationForDesKeyRtks()
        throws XCrypto {
        String name = getInputString("RTKS key name");
        String prev_mac_residue = getInputString("Previous msg MAC residue");
        String pan = getInputString("Pan");
        String msg = getInputString("Response message");

        try {
            // Load the key and verify the confirmation
            DesRtks rtks = (DesRtks) crypto_cfg_manager.getCustomDesKey(name, "CUSTOM DES KEY:RTKS");
            // Validates a confirmation message against the MAC residue of the previous message; OK
            // is printed on success.
            if (rtks.validateConfirmation(pan,
                prev_mac_residue, Transform.getData(msg))) {
                System.out.println("OK");
            } else
                System.out.println("Validate confirmation failed validation");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /*************************
     *
     * KEY STORAGE METHODS
     *
     *************************/

    private static void translateKeysFromOldtoNewKsk()
        throws Exception {
        // Only RACAL asks for a translation option; other HSM types use _0_DEFAULT.
        int translation_option = TranslationOption._0_DEFAULT;
        if (HsmType.RACAL == current_hsm) {
            translation_option = getThalesTranslationOption();
        }

        // Options 2 and 3 target key block storage and stop here when no key block KSK id is
        // configured.
        if (((TranslationOption._2_VARIANT_TO_KEYBLOCK == translation_option) || (TranslationOption._3_KEYBLOCK_TO_KEYBLOCK == translation_option))
            && !RG7000Msg.isThalesKeyBlockLmkIdConfigured()) {
            System.out.println("The operation was NOT carried out.");
            System.out
                .println("A key block KSK must be loaded on the HSM and its identifier configured in the property 'thales_keyblock_lmk_id'.");
            return;
        }

        System.out.println("***********");
        System.out.println("* WARNING *");
        System.out.println("***********");
        System.out
            .println("Changing your Storage Master Key is a potentially ");
        System.out
            .println("dangerous operation that should not be carried out without ");
        System.out
            .println("the support of ACI engineers. Contact your primary ");
        System.out
            .println("ACI support provider for assistance. ");
        System.out.println();
        System.out.println("This operation will: ");
        System.out
            .println("  1. Read in your existing keys.");
        System.out
            .println("  2. Translate them from the old KSK to the new KSK.");
        System.out
            .println("  3. Verify the new DES keys are correct using their check digits.");
        System.out
            .println("  4. Place the new keys in a 'translation store'. ");
        System.out
            .println("  5. Save the values of your live keys for possible restoration.");
        System.out
            .println("You must use Operation 24 to switch over to the new keys. ");
        System.out.println();
        // Only the variant-to-key-block option warns about keys that will be skipped.
        if (TranslationOption._2_VARIANT_TO_KEYBLOCK == translation_option) {
            System.out
                .println("The following keys will not be translated: ");
            System.out
                .println("  1. Custom DES keys that do not support storage under a key block KSK.");
            System.out
                .println("  2. KEKs with descendant keys in the above categories 1-2.");
            System.out.println();
        }
        System.out
            .println("Be aware that Operation 23 will result in clearing any previously ");
        System.out
            .println("translated keys from the translation store. After performing ");
        System.out
            .println("this operation, it will not be possible to restore keys that were ");
        System.out
            .println("previously switched over. ");
        System.out.println();

        String prompt = getInputString("word 'proceed' to translate the keys");
        // An exact, case-sensitive match is required here, so "PROCEED" is refused, unlike in the
        // key block header commands.
        if ("proceed".equals(prompt)) {
            boolean success = true;

            // The DES/AES, generic and PKI translators run in that order, and each runs even when
            // an earlier one failed, so every category writes its own report.
            if (!translateFromOldtoNewKskForDesAesKey(translation_option)) {
                success = false;
            }

            if (!translateFromOldtoNewKskForGenericKey(translation_option)) {
                success = false;
            }

            if (!translateFromOldtoNewKskForPkiKey(translation_option)) {
                success = false;
            }

            // Clear the translation stores if any translation failed
            if (!success) {
                // Any failure purges all translation stores; passing true skips
                // purgeTranslationStores' own confirmation.
                purgeTranslationStores(true);
            }

        } else {
            System.out.println("You entered: " + prompt);
            System.out.println("The operation was NOT carried out.");
        }
    }

    /**
     * Registers a progress observer, runs KeyTranslator.translateKeys and prints the final report.
     * It then writes a timestamped report file to the working directory. Returns false when
     * hierarchy conflicts were found, in which case the printed message says translation was not
     * performed, or when any key failed translation or check digit verification.
     */
    private static boolean translateFromOldtoNewKskForDesAesKey(int translation_option)
        throws Exception {
        boolean success = true;

        KeyTranslator key_translator = new KeyTranslator(current_hsm);

        System.out.println();
        System.out.println("Translating keys...\n");
        System.out.println("\nET = Translation errors\nEC = Check digit errors\n");
        System.out.println("              Progress                     ET/EC/Current");
        // The observer receives a TranslationReport as its argument and redraws a 35-character bar
        // on one console line.
        key_translator.addObserver(new Observer() {
            private int PROG_WIDTH = 35;

            public void update(Observable observable, Object o) {
                KeyTranslator.TranslationReport translation_report = (KeyTranslator.TranslationReport) o;
                int total_keys = translation_report
                    .getTotalTranslationCandidates();
                int keys_read = translation_report.getCounterKeysRead();

                // Progress is keys read over translation candidates. For example, 7 of 20 gives
                // 35%, and 35 * 0.35 = 12.25, truncated to 12 filled positions out of 35.
                int percentage = (int) ((float) keys_read / total_keys * 100);
                int chars = (int) ((percentage) * (PROG_WIDTH / 100f));
                // '\r' returns the cursor to the start of the line, so each update overwrites the
                // previous bar.
                System.out.print("\r[");
                for (int i = 0; i < chars; i++)
                    System.out.print("#");
                for (int i = 0; i < PROG_WIDTH - chars; i++)
                    System.out.print('.');
                System.out.print(']');
                System.out.print(" " + percentage + "% ");
                System.out.print(translation_report.getCounterKeysFailedTrans()
                    + "/"
                    + translation_report.getCounterKeysFailedCheck() + "/"
                    + translation_report.getLastKeyNameProcessed());
            }
        });

        // A timestamp to the second keeps report names distinct between runs.
        String time_stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String log_file_name = "translation_report_" + time_stamp + ".log";
        KeyTranslator.TranslationReport final_translation_report = key_translator
            .translateKeys(translation_option);

        System.out.println("\n\n");
        System.out.println(final_translation_report);
        // FileWriter creates or truncates the file in the current working directory; an
        // IOException here leaves the method.
        PrintWriter out = new PrintWriter(new FileWriter(log_file_name));
        Vector failed = final_translation_report.getFailures();
        Vector<String> conflicts = final_translation_report
            .getConflicts();
        Vector<KeyTranslator.DisqualificationRecord> disqualified_keys = final_translation_report
            .getDisqualifiedKeys();

        // Summary lines come first. With conflicts, only the processed count is written beside the
        // conflict count; without them, the failure counts are written.
        if (disqualified_keys.size() > 0) {
            out.println("Total Keys Not Qualifying For Translation: "
                + disqualified_keys.size());
        }
        if (conflicts.size() > 0) {
            out.println("Total Key Hierarchy Conflicts Found: "
                + conflicts.size());
            out.println("Total Keys Processed: "
                + final_translation_report.getCounterKeysRead());
        } else {
            out.println("Total Keys Processed: "
                + final_translation_report.getCounterKeysRead());
            out.println("Total Failures: " + failed.size());
            out.println("Total Keys Failing Translation: " +
                final_translation_report.getCounterKeysFailedTrans());
            out.println("Total Keys Failing Check Digit Verification: "
                + final_translation_report.getCounterKeysFailedCheck());
        }

        if (disqualified_keys.size() > 0) {
            out.println("--------------------------------------------------------------------------------------");
            out.println("The following keys did not qualify for translation: ");
            for (KeyTranslator.DisqualificationRecord record : disqualified_keys) {
                out.println("--------------------------------------------------------------------------------------");
                out.println("Key Name: " + record.getKeyName());
                out.println("Reason  : " + record.getReason());
                out.println("--------------------------------------------------------------------------------------");
            }
        }

        // Conflicting KEKs are listed by name and make the result false, whatever the failure list
        // holds.
        if (conflicts.size() > 0) {
            out.println("--------------------------------------------------------------------------------------");
            out.println("Conflicts were found during pre-processing.");
            out.println("Some descendants of the following KEKs qualify for translation, while others do not. ");
            out.println("These key hierarchy conflicts must be resolved before the KEKs can be translated.");
            out.println("--------------------------------------------------------------------------------------");
            for (String name : conflicts) {

                out.println("KEK Name: " + name);
            }

            out.println("--------------------------------------------------------------------------------------");
            System.out
                .println("(!) Conflicts were found during pre-processing. DES key translation was not performed.");
            success = false;
        } else {
            if (failed.size() > 0) {
                out.println("--------------------------------------------------------------------------------------");
                out.println("The following keys failed translation or check digit verification: ");
                for (int i = 0; i < failed.size(); i++) {
                    // Failures come in a raw Vector, so each element is cast to KeyFailureRecord;
                    // the reason is the cause's message.
                    KeyTranslator.KeyFailureRecord key_failure_record =
                        (KeyTranslator.KeyFailureRecord) failed.elementAt(i);

                    out.println("--------------------------------------------------------------------------------------");
                    out.println("Key Name: " + key_failure_record.getKeyName());
                    out.println("Reason  : "
                        + key_failure_record.getCause().getMessage());
                    out.println("--------------------------------------------------------------------------------------");
                }

                System.out
                    .println("(!) Some key translation failures occurred.");
                success = false;
            }
        }

        out.close();
        System.out
            .println("(!) A key translation report may be found in '"
                + log_file_name + "'\n" + "    in the current directory.");

        return success;
    }

    private static boolean translateFromOldtoNewKskForGenericKey(int translation_option)
        throws Exception {
        boolean success = true;

        // Same flow as the DES/AES translation, without conflicts, disqualifications or check
        // digit errors. The report goes to translation_report_gen_<timestamp>.log.
        GenericKeyTranslator genkey_translator = new GenericKeyTranslator(
            current_hsm);

        System.out.println();
        System.out.println("Translating generic keys...\n");
        System.out.println("\nET = Translation errors\n");
        System.out.println("              Progress                     ET/Current");
        genkey_translator.addObserver(new Observer() {
            private int PROG_WIDTH = 35;

            public void update(Observable observable, Object o) {
                GenericKeyTranslator.TranslationReport translation_report = (GenericKeyTranslator.TranslationReport) o;
                int total_keys = translation_report
                    .getTotalKeysNonEmpty();
                int keys_read = translation_report.getCounterKeysRead();

                // Same bar arithmetic as the DES/AES observer, but the total is taken from
                // getTotalKeysNonEmpty.
                int percentage = (int) ((float) keys_read / total_keys * 100);
                int chars = (int) ((percentage) * (PROG_WIDTH / 100f));
                System.out.print("\r[");
                for (int i = 0; i < chars; i++)
                    System.out.print("#");
                for (int i = 0; i < PROG_WIDTH - chars; i++)
                    System.out.print('.');
                System.out.print(']');
                System.out.print(" " + percentage + "% ");
                System.out.print(
                    translation_report.getCounterKeysFailedTrans()
                        + "/" + translation_report.getLastKeyNameProcessed());
            }
        });

        String time_stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String log_file_name = "translation_report_gen_" + time_stamp + ".log";
        GenericKeyTranslator.TranslationReport final_translation_report =
            genkey_translator
                .translateKeys(translation_option);

        System.out.println("\n\n");
        System.out.println(final_translation_report);
        Vector failed = final_translation_report.getFailures();
        PrintWriter out = new PrintWriter(new FileWriter(log_file_name));

        out.println("Total Keys Processed: "
            + final_translation_report.getCounterKeysRead());
        out.println("Total Failures: " + failed.size());

        // Any failure is listed in the file, and false is returned so the caller purges the
        // stores.
        if (failed.size() > 0) {
            out.println("------------------------------------------------------------------------------");
            out.println("The following keys failed translation: ");
            for (int i = 0; i < failed.size(); i++) {
                GenericKeyTranslator.KeyFailureRecord key_failure_record =
                    (GenericKeyTranslator.KeyFailureRecord) failed
                        .elementAt(i);

                out.println("------------------------------------------------------------------------------");
                out.println("Key Name: " + key_failure_record.getKeyName());
                out.println("Reason  : "
                    + key_failure_record.getCause().getMessage());
                out.println("------------------------------------------------------------------------------");
            }

            System.out
                .println("(!) Some generic key translation failures occurred.");
            success = false;

        }

        out.close();

        System.out
            .println("(!) A generic key translation report may be found in '"
                + log_file_name + "'\n" + "    in the current directory.");

        return success;
    }

    private static boolean translateFromOldtoNewKskForPkiKey(int translation_option)
        throws Exception {
        boolean success = true;

        // Same flow as the generic translation, applied to PKI keys; the report goes to
        // translation_report_pki_<timestamp>.log.
        PkiKeyTranslator pkikey_translator = new PkiKeyTranslator(
            current_hsm);

        System.out.println();
        System.out.println("Translating PKI keys...\n");
        System.out.println("\nET = Translation errors\n");
        System.out.println("              Progress                     ET/Current");
        pkikey_translator.addObserver(new Observer() {
            private int PROG_WIDTH = 35;

            public void update(Observable observable, Object o) {
                PkiKeyTranslator.TranslationReport translation_report = (PkiKeyTranslator.TranslationReport) o;
                int total_keys = translation_report
                    .getTotalKeysNonEmpty();
                int keys_read = translation_report.getCounterKeysRead();

                // Same bar arithmetic as the generic observer, with the total of non-empty PKI
                // keys.
                int percentage = (int) ((float) keys_read / total_keys * 100);
                int chars = (int) ((percentage) * (PROG_WIDTH / 100f));
                System.out.print("\r[");
                for (int i = 0; i < chars; i++)
                    System.out.print("#");
                for (int i = 0; i < PROG_WIDTH - chars; i++)
                    System.out.print('.');
                System.out.print(']');
                System.out.print(" " + percentage + "% ");
                System.out.print(
                    translation_report.getCounterKeysFailedTrans()
                        + "/" + translation_report.getLastKeyNameProcessed());
            }
        });

        String time_stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String log_file_name = "translation_report_pki_" + time_stamp + ".log";
        PkiKeyTranslator.TranslationReport final_translation_report =
            pkikey_translator
                .translateKeys(translation_option);

        System.out.println("\n\n");
        System.out.println(final_translation_report);
        Vector failed = final_translation_report.getFailures();
        PrintWriter out = new PrintWriter(new FileWriter(log_file_name));

        out.println("Total Keys Processed: "
            + final_translation_report.getCounterKeysRead());
        out.println("Total Failures: " + failed.size());

        if (failed.size() > 0) {
            out.println("------------------------------------------------------------------------------");
            out.println("The following keys failed translation: ");
            for (int i = 0; i < failed.size(); i++) {
                PkiKeyTranslator.KeyFailureRecord key_failure_record =
                    (PkiKeyTranslator.KeyFailureRecord) failed
                        .elementAt(i);

                out.println("------------------------------------------------------------------------------");
                out.println("Key Name: " + key_failure_record.getKeyName());
                out.println("Reason  : "
                    + key_failure_record.getCause().getMessage());
                out.println("------------------------------------------------------------------------------");
            }

            System.out
                .println("(!) Some PKI key translation failures occurred.");
            success = false;

        }

        out.close();

        System.out
            .println("(!) A PKI key translation report may be found in '"
                + log_file_name + "'\n" + "    in the current directory.");

        return success;
    }

    private static void translateKeysSwitchOverKeys()
        throws Exception {

        System.out.println("***********");
        System.out.println("* WARNING *");
        System.out.println("***********");
        System.out
            .println("Changing your Storage Master Key is a potentially ");
        System.out
            .println("dangerous operation that should not be carried out without ");
        System.out
            .println("the support of ACI engineers. Contact your primary ");
        System.out
            .println("ACI support provider for assistance. ");
        System.out.println();
        System.out.println("This operation will: ");
        System.out
            .println("  1. Replace your live keys with the newly translated keys.");
        System.out
            .println("You may use Operation 25 to restore the original keys. ");
        System.out.println();
        System.out
            .println("Be aware that Operation 24 must not be performed if any keys ");
        System.out
            .println("were modified since the last key translation operation. ");
        System.out
            .println("Instead, repeat Operation 23 before proceeding with this operation. ");
        System.out.println();

        String prompt = getInputString("word 'proceed' to switch over the keys");
        // After an exact proceed, switches over DES, generic and PKI keys in that order. An
        // exception from one translator stops the rest and propagates to main, which prints it and
        // exits.
        if ("proceed".equals(prompt)) {
            // Fresh translator instances are created for each step; they take only current_hsm.
            KeyTranslator deskey_translator = new KeyTranslator(
                current_hsm);
            System.out.print("Switching over DES keys...");
            deskey_translator.switchOver();
            System.out.println(" done.");

            GenericKeyTranslator genkey_translator = new GenericKeyTranslator(
                current_hsm);
            System.out.print("Switching over generic keys...");
            genkey_translator.switchOver();
            System.out.println(" done.");

            PkiKeyTranslator pkikey_translator = new PkiKeyTranslator(
                current_hsm);
            System.out.print("Switching over PKI keys...");
            pkikey_translator.switchOver();
            System.out.println(" done.");
        } else {
            System.out.println("You entered: " + prompt);
            System.out.println("The operation was NOT carried out.");
        }
    }

    private static void translateKeysRestorePreviousKeys()
        throws Exception {

        System.out.println("***********");
        System.out.println("* WARNING *");
        System.out.println("***********");
        System.out
            .println("Changing your Storage Master Key is a potentially ");
        System.out
            .println("dangerous operation that should not be carried out without ");
        System.out
            .println("the support of ACI engineers. Contact your primary ");
        System.out
            .println("ACI support provider for assistance. ");
        System.out.println();
        System.out.println("This operation will: ");
        System.out
            .println("  1. Restore your live keys to the state they were in before the last switch over.");
        System.out
            .println("You may use Operation 24 to switch back to the new keys again. ");
        System.out.println();
        System.out
            .println("Be aware that any keys added since the switch over operation ");
        System.out
            .println("was performed must be deleted manually. Keys deleted since ");
        System.out
            .println("the switch over operation was performed cannot be recovered; ");
        System.out
            .println("they will remain deleted. Some changes made to keys since the ");
        System.out
            .println("switch over operation was performed might be lost. ");
        System.out.println();

        String prompt = getInputString("word 'proceed' to restore the keys");
        // Restores DES, generic and PKI keys in the same order as the switch over. An exception
        // stops the remaining restores and reaches main.
        if ("proceed".equals(prompt)) {
            KeyTranslator deskey_translator = new KeyTranslator(
                current_hsm);
            System.out.print("Restoring original DES keys...");
            deskey_translator.restore();
            System.out.println(" done.");

            GenericKeyTranslator genkey_translator = new GenericKeyTranslator(
                current_hsm);
            System.out.print("Restoring original generic keys...");
            genkey_translator.restore();
            System.out.println(" done.");

            PkiKeyTranslator pkikey_translator = new PkiKeyTranslator(
                current_hsm);
            System.out.print("Restoring original PKI keys...");
            pkikey_translator.restore();
            System.out.println(" done.");
        } else {
            System.out.println("You entered: " + prompt);
            System.out.println("The operation was NOT carried out.");
        }
    }

    /**
     * With bypass_prompt true, the prompt stays at its initial empty string and the purge runs at
     * once. With false, the operator must type proceed exactly. A bare Enter gives null, not an
     * empty string, so it cannot trigger the purge.
     */
    private static void purgeTranslationStores(boolean bypass_prompt)
        throws Exception {

        String prompt = "";
        if (!bypass_prompt) {
            System.out.println("***********");
            System.out.println("* WARNING *");
            System.out.println("***********");
            System.out
                .println("This operation is not reversible using this utility.");
            System.out.println();
            System.out.println("This operation will: ");
            System.out
                .println("  1. Purge the contents of the translation store tables.");
            System.out.println();

            System.out
                .println("This operation will not affect live keys.");
            System.out
                .println("Restoration of keys will not be possible after performing this operation.");
            System.out
                .println("It will also not be possible to switch over to translated keys. ");
            System.out.println();

            prompt = getInputString("word 'proceed' to purge the translation stores");
        }

        if ("".equals(prompt) || "proceed".equals(prompt)) {
            System.out
                .println("------------------------------------------------------------------------------");
            System.out.println("Purging translation stores...");

            KeyTranslator deskey_tran = new KeyTranslator(current_hsm);
            GenericKeyTranslator genkey_tran = new GenericKeyTranslator(
                current_hsm);
            PkiKeyTranslator pkikey_tran = new PkiKeyTranslator(
                current_hsm);

            // Clears the DES/AES, generic and PKI stores in the same order used for translation.
            deskey_tran.clear();
            genkey_tran.clear();
            pkikey_tran.clear();

            System.out.println("Done.");
            System.out
                .println("------------------------------------------------------------------------------");
        } else {
            System.out.println("You entered: " + prompt);
            System.out.println("The operation was NOT carried out.");
        }

    }

    /*-
     * ------------------------------------------------------------------------
     * 
     * ACTIVE/ACTIVE HSM ADMINISTRATION METHODS
     * 
     * ------------------------------------------------------------------------
     */
    private static void toggleActiveActiveValueUnderParentUsage()
        throws Exception {

        int option = 0;

        System.out.println();
        System.out.println("Toggle the usage of a key's value under its parent for synchronization:");
        // Loops until 1 or 2 is entered, writes the matching boolean as a private property, then
        // prints OK.
        while (option != 1 && option != 2) {
            System.out.println();
            System.out.println(" 1. On");
            System.out.println(" 2. Off");
            option = getInputInt("Please select an item by entering a number");

            switch (option) {
                case 1:
                    updateActiveActiveKeySyncMsgPrivateProperty(true);
                    break;
                case 2:
                    updateActiveActiveKeySyncMsgPrivateProperty(false);
                    break;
            }
        }

        System.out.println();
        System.out.println("OK");
    }

    /*-
     * ------------------------------------------------------------------------
     * 
     * RG7000 KEY MIGRATION OPERATIONS
     * 
     * ------------------------------------------------------------------------
     */
    private static void migrateFromKeyType002ForDesKey()
        throws Exception {

        System.out.println("***********");
        System.out.println("* WARNING *");
        System.out.println("***********");
        System.out
            .println("This operation is not reversible using this utility.");
        System.out.println();
        System.out.println("The operation will: ");
        System.out
            .println("  1. Read your live terminal KEK, KWP and RTKS keys from the database.");
        System.out
            .println("  2. Migrate them from key type 002 to the new key types.");
        System.out
            .println("  3. Verify that the new keys are correct using their check digits.");
        System.out
            .println("  4. Replace your live keys with the newly migrated keys.");
        System.out.println();

        String prompt = getInputString("word 'proceed' to migrate the keys");
        // After an exact proceed, DesKeyMigrator migrates the live terminal KEK, KWP and RTKS keys
        // while an observer draws progress.
        if ("proceed".equals(prompt)) {
            DesKeyMigrator des_key_migrator = new DesKeyMigrator();

            System.out.println();
            System.out.println("Migrating non-empty terminal KEK, KWP and RTKS keys...\n");
            System.out.println("\nEM = Migration errors\nEC = Check digit errors\n");
            System.out.println("              Progress                     EM/EC/Current");
            des_key_migrator.addObserver(new Observer() {

                private int PROG_WIDTH = 35;

                public void update(Observable observable, Object object) {
                    DesKeyMigrator.MigrationReport migration_report = (DesKeyMigrator.MigrationReport) object;
                    int total_keys = migration_report.getTotalMigratableKeys();
                    int keys_read = migration_report.getCounterKeysRead();

                    // Same bar arithmetic as the translation observers, with the total from
                    // getTotalMigratableKeys.
                    int percentage = (int) ((float) keys_read / total_keys * 100);
                    int chars = (int) ((percentage) * (PROG_WIDTH / 100f));
                    System.out.print("\r[");
                    for (int i = 0; i < chars; i++)
                        System.out.print("#");
                    for (int i = 0; i < PROG_WIDTH - chars; i++)
                        System.out.print('.');
                    System.out.print(']');
                    System.out.print(" " + percentage + "% ");
                    System.out.print(migration_report.getCounterKeysFailedMigration()
                        + "/"
                        + migration_report.getCounterKeysFailedCheck() + "/"
                        + migration_report.getLastProcessedKeyName());
                }
            });

            DesKeyMigrator.MigrationReport final_migration_report = des_key_migrator
                .migrateKeys();

            System.out.println("\n\n");
            System.out.println(final_migration_report);

            List<DesKeyMigrator.MigrationFailure> failures = final_migration_report.getFailures();
            // key_type_migration_failed_keys.log in the current directory is created only when
            // some key failed; a clean run writes no file.
            if (failures.size() > 0) {
                PrintWriter out = new PrintWriter(new FileWriter("key_type_migration_failed_keys.log"));
                for (int cnt = 0; cnt < failures.size(); cnt++) {
                    DesKeyMigrator.MigrationFailure migration_failure = failures.get(cnt);
                    out.println("------------------------------------------------------------------------------");
                    out.println("Key Name: " + migration_failure.getKeyName());
                    out.println("Reason  : "
                        + migration_failure.getCause().getMessage());
                    out.println("------------------------------------------------------------------------------");

                }
                out.close();

                System.out
                    .println("(!) A log of key migration failures may be found in 'key_type_migration_failed_keys.log'\n"
                        + "    in the current directory.");
            }
        } else {
            System.out.println("You entered: " + prompt);
            System.out.println("The operation was NOT carried out.");
        }

    }

    private static void migrateFromKeyType002ForDesKeyVal()
        throws XCrypto {

        String keyval = getInputString("KEYVAL to migrate");
        try {
            ICryptoConnection crypto_connection = crypto_cfg_manager
                .getConnectionToHsmService();

            // Migrates one KEYVAL typed by the operator, using a connection to the HSM service; a
            // null result is reported as not available.
            String migrated = DesKeyMigrator.migrateKEYVALFromKeyType002(
                keyval, crypto_connection);
            if (migrated != null) {
                System.out.println("The migrated KEYVAL: " + migrated);
            } else {
                System.out.println("The migrated KEYVAL is not available.");
            }

        } catch (Exception ex) {
            System.out.println(ex.toString());
            ex.printStackTrace();
        }
    }

    /*-
     * ------------------------------------------------------------------------
     * 
     * HSM ADMINISTRATION METHODS
     * 
     * ------------------------------------------------------------------------
     */
    private static String[] loadWeakPinsFromFile(String file_path)
        throws XCrypto {
        // Reads one weak PIN per line and keeps each line exactly as read, blank lines included.
        // Open and read errors become XCryptoConfigError with the file path. Once opened, the
        // reader is closed in finally, and an error on close is ignored.
        BufferedReader file_reader = null;

        try {
            file_reader = new BufferedReader(new FileReader(file_path));
        } catch (FileNotFoundException e) {
            throw new XCryptoConfigError("Error opening the weak PIN file '"
                + file_path + "': " + e.getMessage());
        }

        Vector<String> weak_pins_vector = new Vector<String>();
        try {
            String weak_pin = file_reader.readLine();
            while (weak_pin != null) {
                weak_pins_vector.add(weak_pin);
                weak_pin = file_reader.readLine();
            }
        } catch (IOException e) {
            throw new XCryptoConfigError("Error reading from the weak PIN file '"
                + file_path + "': " + e.getMessage());
        } finally {
            try {
                file_reader.close();
            } catch (IOException e) {

            }
        }

        // toArray with a pre-sized array returns the PINs in file order.
        return weak_pins_vector.toArray(new String[weak_pins_vector.size()]);
    }

    private static String[] loadWeakPinsFromStandardInput() {
        Vector<String> weak_pins_vector = new Vector<String>();

        int i = 1;
        String weak_pin;
        // Collects PINs until a bare Enter. The post-increment numbers the prompts weak PIN (1),
        // weak PIN (2) and so on, and an immediate Enter gives an empty array.
        while ((weak_pin = getInputString("weak PIN (" + (i++) + ")")) != null) {
            weak_pins_vector.add(weak_pin);
        }

        return weak_pins_vector.toArray(new String[weak_pins_vector.size()]);
    }

    private static void loadWeakPinsToHsm()
        throws XCrypto {
        try {
            System.out.println("Please select the weak PIN entry method:");
            System.out.println("   1. Manual");
            System.out.println("   2. From file");
            System.out.println();

            String[] weak_pins_array = null;

            int choice = 0;
            // Only 1 (manual) or 2 (file) end this loop; other numbers ask again.
            while (choice != 1 && choice != 2) {
                choice = getInputInt("Please select an item by entering a number");
            }
            System.out.println();

            if (choice == 1) {
                System.out.println("Manually enter the weak PINs (press Enter after each " +
                    "PIN then again when finished):");
                weak_pins_array = loadWeakPinsFromStandardInput();
            } else {
                System.out.println("The weak PINs must be in a text file, with a single PIN on a single line.");
                String file_path = null;
                // A bare Enter gives null and repeats the path prompt.
                while (file_path == null) {
                    file_path = getInputString("path to the weak PIN file");
                }

                weak_pins_array = loadWeakPinsFromFile(file_path);
            }

            // The PIN list goes to the HsmFunctions of the current HSM type; any exception is
            // printed.
            HsmFunctions hsm_functions = crypto_cfg_manager
                .getHsmFunctions(current_hsm);
            hsm_functions.loadWeakPins(weak_pins_array);

            // Show result
            System.out.println("OK");
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    private static void reloadKeySpaces()
        throws Exception {
        // Incognito HSM types only. For each key space row from the database, a free request (code
        // 135) is sent first, then a reserve request (code 001) carrying the row's stored values,
        // and the reply is parsed.
        if (!isIncognito(current_hsm))
            return;

        // The same timeout value is used for both requests of every key space.
        int MCM_TIMEOUT = 8000;
        Vector<String[]> key_space = getMcmKeySpaces();
        ICryptoConnection hsm_conn = crypto_cfg_manager
            .getConnectionToHsmService();

        for (int i = 0; i < key_space.size(); i++) {
            String[] ks = key_space.elementAt(i);
            // New request and response objects are made per key space. The same request is then
            // reused for the second message, with every field it needs set again.
            McmRequest req = McmMsgFactory.newRequest(current_hsm);
            McmResponse rsp = McmMsgFactory.newResponse(current_hsm);

            // Free the key space
            req.putField("Message Code", "135");
            req.putField("CRC 16", "0000"); // ignore field

            req.putField("Key space", ks[0]);

            try {
                // The free reply is not read and any exception is swallowed, so a failed free does
                // not stop the reserve that follows.
                hsm_conn.sendAndReceive(req.toMsg(),
                    MCM_TIMEOUT);
            } catch (Exception e) {
            }

            // Reserve the key space again
            req.putField("Message Code",
                "001");
            req.putField("CRC 16", "0000"); // ignore field
            req.putField("Key space", ks[0]);
            // ks[1] to ks[10] come from result columns 3 to 12 in getMcmKeySpaces, in this order.
            req.putField("KEK variant", ks[1]);
            req.putField("KWA variant", ks[2]);
            req.putField("KWP variant", ks[3]);
            req.putField("KVP variant", ks[4]);
            req.putField("Type 4 variant", ks[5]);
            req.putField("Type 5 variant", ks[6]);
            req.putField("Type 6 variant", ks[7]);
            req.putField("Type 7 variant", ks[8]);
            req.putField("Type 8 variant", ks[9]);
            req.putField("Type 9 variant", ks[10]);
            // An exception from the reserve propagates and stops the remaining key spaces.
            rsp.fromMsg(hsm_conn.sendAndReceive(req.toMsg(),
                MCM_TIMEOUT));
        }
    }

    private static Vector<String[]> getMcmKeySpaces()
        throws Exception {

        // Calls the crypto_keyspace_scan procedure under a JdbcQueryRetryManager. Each row becomes
        // an 11-element array: element 0 is column 2 as a decimal string, and elements 1 to 10 are
        // columns 3 to 12.
        Vector<String[]> key_spaces = new Vector<String[]>();

        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(
            SystemProperties.getOLTPQueryRetryCount());
        while (r_mgr.shouldAttemptProcessing()) {
            try {
                cn = JdbcManager.getDefaultConnection();

                stmt = cn.prepareCall("{call crypto_keyspace_scan}");

                // execute() returns true only when the first result is a result set. Anything else
                // throws a plain Exception, which is not a SQLException, is not retried and leaves
                // the method.
                if (stmt.execute()) {
                    rs = stmt.getResultSet();

                    while (rs.next()) {
                        String[] ks = new String[11];

                        // Concatenating with "" turns the int into a decimal string; for example,
                        // 3 becomes "3".
                        ks[0] = "" + rs.getInt(2);
                        ks[1] = rs.getString(3);
                        ks[2] = rs.getString(4);
                        ks[3] = rs.getString(5);
                        ks[4] = rs.getString(6);
                        ks[5] = rs.getString(7);
                        ks[6] = rs.getString(8);
                        ks[7] = rs.getString(9);
                        ks[8] = rs.getString(10);
                        ks[9] = rs.getString(11);
                        ks[10] = rs.getString(12);

                        key_spaces.addElement(ks);
                    }
                } else
                    throw new Exception("Key spaces could not be retrieved from the database");

                JdbcManager.commit(cn, stmt, rs);
            } catch (SQLException sql) {
                r_mgr.handleException(sql);
                // Emptied so that a retried scan starts from no rows instead of appending to the
                // rows read before the failure.
                key_spaces.removeAllElements();
            } finally {
                // Runs after every attempt, successful or not.
                JdbcManager.cleanup(cn, stmt, rs);
            }
        }
        return key_spaces;
    }

    /**
     * True only for MCM, TSM410 and TSM310. It gates the key pad, SMK seed and key space commands
     * and selects the second optional block of the menu.
     */
    private static boolean isIncognito(HsmType type) {
        return (type == HsmType.MCM ||
            type == HsmType.TSM410 ||
            type == HsmType.TSM310);
    }

    private static void updateActiveActiveKeySyncMsgPrivateProperty(boolean aa_key_sync_msg_transmits_vup)
        throws SQLException {
        // Writes the flag as the text "true" or "false" under a fixed property name through
        // cfg_set_private_property. It uses the realtime connection, commits on success and runs
        // cleanup either way; an SQLException reaches the caller.
        Connection cn = null;
        CallableStatement stmt = null;
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareCall("{call cfg_set_private_property(?,?)}");
            stmt.setString(1, "belvidor.realtime.sdk.crypto.aa_key_sync_msg_transmits_vup");
            stmt.setString(2, Boolean.toString(aa_key_sync_msg_transmits_vup));
            stmt.execute();

            JdbcManager.commit(cn, stmt);
        } finally {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    private static void getHsmInstance()
        throws Exception {

        // Picks the HSM instance from the enabled HSMs. With none, the process exits; with one, it
        // is selected without prompting; with several, they are listed from 1. The chosen name is
        // put in the thread context as HSM_NAME, and its type goes into current_hsm, which later
        // prompts read.
        List<String> hsms = getActiveHsms();
        if (hsms.isEmpty()) {
            System.out.println("There are no active HSMs.");
            System.exit(1);
        }

        if (hsms.size() == 1) {
            // Set the current HSM instance
            ThreadContextMatchData.getInstance().putMatchField(
                SupportedMatchingFields.HSM_NAME,
                hsms.get(0));
            current_hsm = crypto_cfg_manager.getHsmType(hsms
                .get(0));
            return;
        } else {
            int choice = 1;
            int index = 1;
            System.out.println("Please select the HSM instance to send the request to:");
            for (String hsm : hsms) {
                System.out.println((index++) + ") " + hsm);
            }
            // 0 exits, and so does any number above the list size. Entries are numbered from 1, so
            // choice 2 selects hsms.get(1).
            choice = getInputInt("Please select an item by entering a number. Enter 0 to exit");
            if (choice == 0) {
                System.out.println("Exiting...");
                System.exit(1);
            }
            if (choice > hsms.size()) {
                System.out.println("Invalid choice - not within range");
                System.out.println("Exiting...");
                System.exit(1);
            }

            // Set the current HSM instance
            String hsm = hsms.get(choice - 1);
            ThreadContextMatchData.getInstance().putMatchField(
                SupportedMatchingFields.HSM_NAME, hsm);
            current_hsm = crypto_cfg_manager.getHsmType(hsm);
        }
    }

    private static List<String> getActiveHsms()
        throws Exception {
        // Returns hsm_description for every row with enabled = 1, in the order the database
        // returns them; that order fixes the menu numbers in getHsmInstance.
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<String> hsms = new ArrayList<String>();

        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn
                .prepareStatement("SELECT hsm_description FROM crypto_hsms WHERE enabled = 1");
            rs = stmt.executeQuery();
            while (rs != null && rs.next()) {
                String hsm_description = rs.getString(1);
                hsms.add(hsm_description);
            }

            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return hsms;
    }

    /*-
     * 
     * MAIN SECTION
     * 
     */

    /**
     * Options for translating keys from an old KSK to a new KSK, as passed to
     * the key translators.
     */
    public static class TranslationOption {

        /**
         * Default option, used when the HSM is not a Thales HSM.
         * */
        public static final int _0_DEFAULT = 0;

        /**
         * Translation: from storage under a variant KSK to storage under a new
         * variant KSK.
         * */
        public static final int _1_VARIANT_TO_VARIANT = 1;

        /**
         * Translation: from storage under a variant KSK to storage using key
         * blocks under a key block KSK.
         */
        public static final int _2_VARIANT_TO_KEYBLOCK = 2;

        /**
         * Translation: from storage using key blocks under a key block KSK to
         * storage using key blocks under a new key block KSK.
         */
        public static final int _3_KEYBLOCK_TO_KEYBLOCK = 3;
    }

    public static void main(String argv[]) {
        // Registers an event log scribe and loads the static configuration. Then, when the first
        // argument is -ReloadKeySpaces (in any case), only the key space reload runs; otherwise
        // the HSM is selected and the menu loops until 0. An exception escaping a command is
        // printed and the process exits with status 1.
        EventRecorder.register(new EventLogScribe("Belvidor Application Launcher"));
        // Must come before getHsmInstance, which resolves the HSM type through this manager.
        crypto_cfg_manager = CryptoManager.getStaticConfiguration();

        try {
            // -ReloadKeySpaces chooses the HSM first, so that isIncognito can check its type
            // before the reload runs.
            if (argv != null && argv.length > 0 && "-ReloadKeySpaces".equalsIgnoreCase(argv[0])) {
                getHsmInstance();
                reloadKeySpaces();
                return;
            }
            getHsmInstance();

            int choice = 1;
            while (choice != 0) {
                System.out.println("");
                System.out.println("=======================================");
                System.out.println("Crypto Command Line Utility");
                System.out.println("=======================================");
                // Configuration operations
                System.out.println("   1. Create a new key");
                System.out.println("   2. Create new key as copy of another");
                System.out.println("   3. Clear a key");
                System.out.println("   4. Delete a key");

                System.out.println("   5. Generate a key");
                System.out.println("   6. Load a key in the clear");
                System.out.println("   7. Load an encrypted key (import)");
                System.out.println("   8. Load by copying a key");
                System.out.println("   9. Get key value under parent (export)");

                // Cryptographic operations
                System.out.println("  10. Authenticate a message (calculate MAC)");
                System.out.println("  11. Translate a PIN");
                System.out.println("  12. Derive IPEK and Translate Dukpt PIN");
                System.out.println("  13. Generate an IBM PIN");
                System.out.println("  14. Generate a VISA PIN");
                System.out.println("  15. Generate an IBM Pin Offset");
                System.out.println("  16. Generate a VISA Pvv");
                System.out.println("  17. Verify an IBM PIN");
                System.out.println("  18. Verify a VISA PIN");
                System.out.println("  19. Generate a CVV");
                System.out.println("  20. Generate CSC values");
                System.out.println("  21. Verify a CVV");
                System.out.println("  22. Verify CSC values");

                // Key storage
                System.out.println("  23. Key Storage: Translate Keys from old KSK to new KSK");
                System.out.println("  24. Key Storage: Switch over to newly translated keys");
                System.out.println("  25. Key Storage: Rollback last key switch over");
                System.out.println("  26. Key Storage: Purge translation stores");

                // Miscellaneous
                System.out.println("  27. Derive IPEK and Authenticate a message");
                System.out.println("  28. Load weak PINs");

                // Active/active key synchronization
                System.out.println("  29. Active/active key synchronization: Use value under parent");

                // Only the listing depends on the HSM type; the switch below handles every number
                // whatever the type, and only the incognito commands test the type themselves.
                if (current_hsm == HsmType.RACAL) {

                    // RTKS Methods
                    System.out.println("  30. RTKS: Validate request without PIN");
                    System.out.println("  31. RTKS: Validate request with PIN (acquirer)");
                    System.out.println("  32. RTKS: Validate request with PIN (issuer)");
                    System.out.println("  33. RTKS: Validate admin request");
                    System.out.println("  34. RTKS: Translate response from issuer");
                    System.out.println("  35. RTKS: Generate response");
                    System.out.println("  36. RTKS: Verify confirmation");

                    // RG7000 Methods
                    System.out.println("  37. Derive IPEK and Authenticate message (8 byte MAC)");
                    System.out.println("  38. Derive IPEK and Authenticate message (8 byte MAC, " +
                        "KSN descriptor)");
                    System.out.println("  39. Migrate all terminal KEK, KWP and RTKS keys away from " +
                        "key type 002");
                    System.out.println("  40. Migrate a KEYVAL away from key type 002");

                    // Thales key block header modification
                    System.out.println("  41. Modify a Thales Key Block header");
                    System.out.println("  42. Verify a MAC");
                } else if (isIncognito(current_hsm)) {
                    // MCM Methods
                    System.out.println("  50. Reload key spaces");

                    // MCM Methods using key ids (instead of offsets)
                    System.out.println("  51. Translate DUKPT PIN, given an IPEK");
                    System.out.println("  52. Load key using key pad");
                    System.out.println("  53. Load SMK seeds with Key Entry Device");
                }

                System.out.println("  99. Generate check digits");
                System.out.println("   0. Exit");
                System.out.println("=======================================");
                // Numbers that match no case show the menu again; a bare Enter gives 0 and ends
                // the loop.
                choice = getInputInt("Please select an item by entering a number");
                switch (choice) {
                    // General configuration
                    case 1:
                        System.out.println("--Create a new key--");
                        createIKey();
                        break;
                    case 2:
                        System.out.println("--Create new key by copying--");
                        createIKeyAsCopy();
                        break;
                    case 3:
                        System.out.println("--Clear a key--");
                        clearIKey();
                        break;
                    case 4:
                        System.out.println("--Delete a key--");
                        deleteIKey();
                        break;

                    // Key loading or generating
                    case 5:
                        System.out.println("--Generate a key--");
                        generateIKey();
                        break;
                    case 6:
                        System.out.println("--Load key in the clear--");
                        loadClearValIntoKey();
                        break;
                    case 7:
                        System.out.println("--Load an encrypted key (import)--");
                        loadEncryptedIKey();
                        break;
                    case 8:
                        System.out.println("--Load by copying a key--");
                        overwriteIKeyAsCopy();
                        break;

                    // Key exporting
                    case 9:
                        System.out.println("--Get key value under parent (export)--");
                        exportIKey();
                        break;

                    // General cryptographic operations
                    case 10:
                        System.out.println("--Calculate MAC--");
                        authMsg();
                        break;

                    // POS and PIN cryptographic operations
                    case 11:
                        System.out.println("--Translate a PIN--");
                        translatePin();
                        break;
                    case 12:
                        System.out.println("--Derive IPEK and Translate Dukpt PIN--");
                        translateDukptPinWithDerivedIpekForDesAesKey();
                        break;

                    case 13:
                        System.out.println("--Generate IBM PIN--");
                        generateIbmPin();
                        break;
                    case 14:
                        System.out.println("--Generate VISA PIN--");
                        generateVisaPin();
                        break;

                    case 15:
                        System.out.println("--Generate IBM Pin Offset--");
                        generateIbmPinOffset();
                        break;
                    case 16:
                        System.out.println("--Generate VISA Pvv--");
                        generateVisaPvv();

                        break;
                    case 17:
                        System.out.println("--Verify IBM PIN--");
                        verifyIbmPin();

                        break;
                    case 18:
                        System.out.println("--Verify VISA PIN--");
                        verifyVisaPin();
                        break;

                    // VISA CVV/CSC
                    case 19:
                        System.out.println("--Generate CVV--");
                        generateCvv();
                        break;
                    case 20:
                        System.out.println("--Generate CSC--");
                        generateCsc();
                        break;

                    case 21:
                        System.out.println("--Verify CVV--");
                        verifyCvv();
                        break;
                    case 22:
                        System.out.println("--Verify CSC--");
                        verifyCsc();
                        break;

                    // Key storage operations
                    case 23:
                        System.out.println("--Translate Keys from old KSK to new KSK--");
                        translateKeysFromOldtoNewKsk();
                        break;
                    case 24:
                        System.out.println("-- Switch over to newly translated keys --");
                        translateKeysSwitchOverKeys();
                        break;
                    case 25:
                        System.out.println("-- Rollback last key switch over --");
                        translateKeysRestorePreviousKeys();
                        break;
                    case 26:
                        System.out.println("-- Purging translation stores --");
                        purgeTranslationStores(false);
                        break;

                    // Miscellaneous
                    case 27:
                        System.out.println("--Derive IPEK and Calculate Dukpt MAC--");
                        authMsgUsingDukptDerivedIpek();

                        break;
                    case 28:
                        System.out.println("--Load weak PINs--");
                        loadWeakPinsToHsm();
                        break;

                    // Active/active methods
                    case 29:
                        System.out.println("--Active/active key synchronization: Use value under parent--");
                        toggleActiveActiveValueUnderParentUsage();
                        break;

                    // RTKS Methods
                    case 30:
                        System.out.println("--RTKS: Validate request without PIN--");
                        validateTranReqWithoutPinForDesKeyRtks();
                        break;
                    case 31:
                        System.out.println("--RTKS: Validate request with PIN (acquirer)--");
                        validateTransactionRequestAqForDesKeyRtks();
                        break;
                    case 32:
                        System.out.println("--RTKS: Validate request with PIN (issuer)--");
                        validateTranReqWithPinCiForDesKeyRtks();
                        break;
                    case 33:
                        System.out.println("--RTKS: Validate admin request--");
                        validateAdminReqForDesKeyRtks();
                        break;
                    case 34:
                        System.out.println("--RTKS: Translate response from issuer--");
                        translateRspWithAuthFromCiForDesKeyRtks();
                        break;
                    case 35:
                        System.out.println("--RTKS: Generate response--");
                        generateResponseForDesKeyRtks();
                        break;
                    case 36:
                        System.out.println("--RTKS: Verify confirmation--");
                        verifyConfirmationForDesKeyRtks();
                        break;

                    // RG7000 Methods
                    case 37:
                        System.out.println("--RG7000: Derive IPEK and Calculate 8 byte DUKPT MAC--");
                        authMsgUsingDukptDerivedIpekForDesRG7000();
                        break;
                    case 38:
                        System.out.println("--RG7000: Derive IPEK and Calculate 8 byte DUKPT MAC (KSN descriptor)--");
                        authMsgUsingDukptDerivedIpekKsnDescForDesRG7000();
                        break;
                    case 39:
                        System.out.println("--RG7000: Migrate all terminal KEK, KWP and RTKS keys away from key type 002--");
                        migrateFromKeyType002ForDesKey();
                        break;
                    case 40:
                        System.out.println("--RG7000: Migrate a KEYVAL away from key type 002--");
                        migrateFromKeyType002ForDesKeyVal();
                        break;

                    // Thales key block header modification
                    case 41:
                        System.out.println("--Modify a Thales Key Block header--");
                        modifyTkbHeader();
                        break;
                    case 42:
                        System.out.println("--Verify a MAC--");
                        verifyMac();
                        break;

                    // MCM methods
                    case 50:
                        System.out.println("--Reload key spaces--");
                        reloadKeySpaces();
                        break;
                    case 51:
                        System.out.println("--Translate Dukpt PIN, given IPEK--");
                        translateDukptPinForDesKey();
                        break;
                    case 52:
                        System.out.println("--Load key using key pad--");
                        loadDesKeyFromKeyPad();
                        break;
                    case 53:
                        System.out.println("--Load SMK seeds with Key Entry Device--");
                        loadSMKSeedsFromKeyPad();
                        break;

                    // General cryptographic operations continued
                    case 99:
                        System.out.println("--Generate check digits--");
                        generateCheckDigits();
                        break;
                }
            }

        } catch (Exception e) {
            System.out.println("Exception: " + e.toString());
            e.printStackTrace();
            System.exit(1);
        }
    }
}
