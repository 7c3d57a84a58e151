/*
 * Encodes clear text as a length-prefixed, hex-converted block padded with FF, then encrypts it
 * under a named DES key taken from the static crypto configuration. Decryption runs the reverse
 * path: it passes the decrypted text through Transform.fromHexToBin and then strips the length
 * prefix. encryptData calls prepareData and decryptData calls formatMessage, so both must keep the
 * same layout.
 */
package com.allelia.belvidor.realtime.util.hsm;

import com.allelia.belvidor.realtime.model.DesZek;

import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class HSMCommandUtils {

    private static CryptoCfgManager cryptoCfgManager;
    private static final int DEFAULT_LEN_INDICATOR = 2;

    public static String encryptData(String clearData, String zekName, String iv, String mode) throws XCrypto {
        // The configuration is fetched again on every call and stored in the shared static field.
        cryptoCfgManager = CryptoManager.getStaticConfiguration();
        String preparedData = HSMCommandUtils.prepareData(clearData);
        DesZek key = (DesZek) cryptoCfgManager.getCustomDesKey(zekName, "CUSTOM DES KEY:RG7000ZEK");
        return new String(key.encrypt(preparedData.getBytes(), EEncryptionMode.valueOf(mode), iv.getBytes()));
    }

    public static String decryptData(String encData, String zekName, String iv, String mode) throws XCrypto {
        cryptoCfgManager = CryptoManager.getStaticConfiguration();
        DesZek key = (DesZek) cryptoCfgManager.getCustomDesKey(zekName, "CUSTOM DES KEY:RG7000ZEK");
        byte[] clearData = key.decrypt(encData.getBytes(), EEncryptionMode.valueOf(mode), iv.getBytes());
        String decHex = Transform.fromHexToBin((new String(clearData)));
        return HSMCommandUtils.formatMessage(decHex);
    }

    // Message layout: 2-digit size of the length field, the data length, then the data itself
    public static String formatMessage(String message){
        int startIndex = 0;
        int endIndex = DEFAULT_LEN_INDICATOR;
        // Example: "025HELLO" yields keyLen 2, then "05" gives dataLen 5, so "HELLO" is returned.
        // Input that is too short or not numeric throws from substring or valueOf.
        int keyLen = Integer.valueOf(message.substring(startIndex, endIndex));
        startIndex = endIndex;
        endIndex += keyLen;
        int dataLen = Integer.valueOf(message.substring(startIndex, endIndex));
        startIndex = endIndex;
        endIndex += dataLen;
        String decryptedData = message.substring(startIndex, endIndex);
        return decryptedData;
    }

    public static String prepareData(String data) {
        int dataLen = data.length();
        int keyLenSize = String.valueOf(dataLen).length();
        // Example: "HELLO" has length 5, whose string "5" has 1 digit, so this gives "01" and
        // messageData becomes "015HELLO".
        String keyLen = Pack.resize(String.valueOf(keyLenSize), DEFAULT_LEN_INDICATOR, '0', false);
        String dataLenValue = String.valueOf(dataLen);
        String messageData = keyLen.concat(dataLenValue).concat(data);
        StringBuilder preparedMsg = new StringBuilder();
        preparedMsg.append(Transform.fromBinToHex(messageData));
        // pad the hex string to a multiple of 8 bytes
        while ((preparedMsg.length() % 16) != 0) {
            // Each "FF" adds two hex characters, so odd lengths would never reach a multiple of
            // 16.
            preparedMsg.append("FF");
        }
        return preparedMsg.toString();
    }
}
