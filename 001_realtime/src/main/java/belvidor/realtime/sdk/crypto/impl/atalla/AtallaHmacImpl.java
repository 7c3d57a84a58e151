/*
 * Carries out HMAC work for keys held under an Atalla HSM's key-storage key by building
 * AtallaRequest messages, sending them with the inherited sendAndReceive and reading named fields
 * from the AtallaResponse. Every operation reads its settings from the key's GenericKeyContents
 * extended data fields: hash algorithm, key length, key-block storage flag and transport format. A
 * key's value under KSK must first be set by generate or loadEncrypted before generateHmac,
 * verifyHmac or exportUnderParent can use it. Export and import also need the parent DES key's
 * value under KSK, and the protected helpers each wrap one HSM command.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.GenericKey;
import belvidor.realtime.sdk.crypto.GenericKeyContents;
import belvidor.realtime.sdk.crypto.HmackExtendedDataField;
import belvidor.realtime.sdk.crypto.HmackHashAlgorithm;
import belvidor.realtime.sdk.crypto.HmackTransportFormat;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IHmackImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class implements the IHmackImpl interface for Atalla HSMs; that is: it generates, imports, exports and evaluates HMACs using the specified Atalla HSM.
 *
 */
public class AtallaHmacImpl extends AtallaGenericKeyImpl implements IHmackImpl {
    /**
     * Takes the MAC length from the key's configured key length and passes it to the four-argument
     * overload, so that value decides whether the key is sent in one field or two. A missing or
     * non-numeric length makes Integer.parseInt throw NumberFormatException before any HSM call.
     */
    @Override
    public byte[] generateHmac(byte[] data, GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {
        // Get necessary data from key.
        GenericKeyContents contents = key.getContents();
        int keyLength = Integer.parseInt(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value));
        @SuppressWarnings("unused")
        HmackHashAlgorithm hashAlgorithm = HmackHashAlgorithm.getFromValue(key.getContents().getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value));
        return this.generateHmac(data, keyLength, key, cryptoConnection);
    }

    /**
     * Builds command 39B from the key's value under KSK and the hash algorithm's command code,
     * sends it, and turns the response's MAC field back into bytes. The caller-supplied length
     * only chooses how the key is split across request fields.
     */
    @Override
    public byte[] generateHmac(byte[] data, int length, GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {
        AtallaRequest reqMsg;
        AtallaResponse response;
        String hmackStr;
        // Get necessary data from key.
        GenericKeyContents contents = key.getContents();
        HmackHashAlgorithm hashAlgorithm = HmackHashAlgorithm.getFromValue(key.getContents().getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value));
        String hashAlgoHashId = getHashIdMsgValue(hashAlgorithm);
        String hmacKey = contents.getValueUnderKsk();
        // Create message to generate Hmac.
        reqMsg = new AtallaRequest();
        reqMsg.setField("Command", "39B");
        // For lengths up to 256 the whole stored key goes in one field. Above that, the first 32
        // characters go in the first field and the rest in Part 2; a 64-character value, for
        // example, is split 32 and 32.
        if (length <= 256) {
            reqMsg.setField("Message Authentication Key", hmacKey);
        } else {
            reqMsg.setField("Message Authentication Key", hmacKey.substring(0, 32));
            reqMsg.setField("Message Authentication Key - Part 2", hmacKey.substring(32));
        }
        reqMsg.setField("Algorithm", hashAlgoHashId);
        // The raw data bytes are sent as hex text in the Data to MAC field.
        String dataToMac = Transform.fromBinToHex(Transform.getString(data));
        reqMsg.setField("Data to MAC", dataToMac);
        // Execute message operation on HSM.
        response = null;
        response = sendAndReceive(key, reqMsg, cryptoConnection, "Message authentication (MAC)");
        // Return Hmac.
        hmackStr = response.getField("MAC");
        return Transform.getData(hmackStr);
    }

    /**
     * Sends command 39C with the key, hash code, hex data and the supplied MAC. Unlike
     * generateHmac, it decides how to split the key from the configured key length rather than
     * from a caller value.
     */
    @Override
    public boolean verifyHmac(byte[] data, byte[] hmac, GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {
        AtallaRequest reqMsg;
        AtallaResponse response;
        // Get necessary data from key.
        GenericKeyContents contents = key.getContents();
        String hashAlgorithm = getHashIdMsgValue(HmackHashAlgorithm.getFromValue(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));
        String hmacKey = contents.getValueUnderKsk();
        int hmackKeyLength = Integer.parseInt(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value));
        // Create message to verify Hmac.
        reqMsg = new AtallaRequest();
        reqMsg.setField("Command", "39C");
        if (hmackKeyLength <= 256) {
            reqMsg.setField("Message Authentication Key", hmacKey);
        } else {
            reqMsg.setField("Message Authentication Key", hmacKey.substring(0, 32));
            reqMsg.setField("Message Authentication Key - Part 2", hmacKey.substring(32));
        }
        String dataToMac = Transform.fromBinToHex(Transform.getString(data));
        reqMsg.setField("Algorithm", hashAlgorithm);
        reqMsg.setField("Data to MAC", dataToMac);
        // The MAC is passed in its string form, not hex-converted as the data is.
        reqMsg.setField("MAC", Transform.getString(hmac));
        // Execute message operation on HSM.
        response = null;
        // The result comes only from the Verification indicator field. It is true for "Y" or "y";
        // any other value, including a missing field, gives false.
        response = sendAndReceive(key, reqMsg, cryptoConnection, "Verify MAC");
        String flag = response.getField("Verification indicator");
        // Return verification result
        return "Y".equalsIgnoreCase(flag);
    }

    /**
     * Asks the HSM to create a new key with command 39A, using key type V, a key-block header and
     * the configured key length. The returned Working Key is written back as the key's value under
     * KSK, so later HMAC and export calls can use it.
     */
    @Override
    public void generate(GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {
        AtallaRequest reqMsg;
        AtallaResponse response;
        // Get necessary data from key.
        GenericKeyContents contents = key.getContents();
        String keyLength = contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value);
        @SuppressWarnings("unused")
        HmackHashAlgorithm hashAlgorithm = HmackHashAlgorithm.getFromValue(key.getContents().getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value));
        // Construct message to generate Hmac Key.
        reqMsg = new AtallaRequest();
        reqMsg.setField("Command", "39A");
        reqMsg.setField("Key Type", HMACK_KEY_TYPE);
        reqMsg.setField("Header", getAKBHeader(contents));
        // The configured key length is sent as the text it was stored as, without numeric parsing.
        reqMsg.setField("Key length", keyLength);
        // Execute message operation on HSM.
        response = null;
        response = sendAndReceive(key, reqMsg, cryptoConnection, "Generate random value for key");
        key.getContents().setValueUnderKsk(response.getField("Working Key"));
    }

    /**
     * Returns the key encrypted under its parent DES key. The path depends on the storage flag,
     * the transport format and whether a value under parent is already stored. The new value is
     * returned, not written back to the key contents here.
     */
    @Override
    public String exportUnderParent(GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {
        GenericKeyContents keyContents = key.getContents();
        // Whether the key is stored as an Atalla key block.
        boolean isAKB = getHmacStoreAsKeyBlock(keyContents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));
        // Apply generic default rules for key to export.
        verifyGenericKeyContents(keyContents, "exportUnderParent", "key_contents", "Export Under Parent Key", isAKB);
        // Apply Atalla specific rules for key to export.
        int keyLength = Integer.parseInt(keyContents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value));
        // The accepted range is inclusive: 80 and 176 pass, while 64 or 192 fail with
        // operation-not-supported before the parent key is examined.
        if (keyLength < 80 || keyLength > 176) {
            throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Export Under Parent Key for length less than 80"
                    + " bits or greater than 176 bits");
        }
        HmackTransportFormat hmackTransportFormat = HmackTransportFormat.getFromValue(keyContents
                .getConfigExtendedDataField(HmackExtendedDataField.HMACK_TRANSPORT_FORMAT.value));
        DesKeyContents parentContents = keyContents.getParentDesKeyContents();
        // Apply generic default rules for parent to use specified in key.
        verifyDesKeyContents(parentContents, "exportUnderParent", "parent_contents", "Export Under Parent Key");
        // Cross-verify parent and key to export specifics.
        String parentUnderKsk = parentContents.getValueUnderKsk();
        // The parent must already hold a value under KSK, since every branch below sends it to the
        // HSM.
        if (parentUnderKsk == null) {
            throw new XKeyEmpty(parentContents.getName());
        }
        String keyUnderKsk = keyContents.getValueUnderKsk();
        String keyName = keyContents.getName();
        String newKeyUnderParent = null;
        String keyUnderParent = keyContents.getValueUnderParent();
        if (isAKB) {
            // With Atalla key-block transport, only command 11 runs, and its result is returned
            // straight away.
            if (HmackTransportFormat.ATALLA_KEY_BLOCK.equals(hmackTransportFormat)) {
                // Only export key under ksk in AKB format - don't store AKB of key under parent.
                newKeyUnderParent = exportInAKBFormat(key, keyName, keyUnderKsk, parentUnderKsk, cryptoConnection);
                return newKeyUnderParent;
            } else {
                // Export key in AKB format if no key under parent is stored yet.
                if (keyUnderParent == null) {
                    // Cater for AKB but VARIANT ksk hsm - can use the Atalla translate command for this.
                    if (parentUnderKsk.charAt(1) == 'A') {
                        // If the parent's value has 'A' as its second character, command 1A with
                        // variant 0 is used and the method returns here, skipping the stored-value
                        // path and command 113.
                        newKeyUnderParent = translateToNoVariantKek(key, keyName, keyUnderKsk, "0", parentUnderKsk, cryptoConnection);
                        return newKeyUnderParent;
                    }
                    // Otherwise command 11 first produces the key block under the parent. That
                    // result is only kept in a local variable for the 113 command that follows.
                    keyUnderParent = exportInAKBFormat(key, keyName, keyUnderKsk, parentUnderKsk, cryptoConnection);
                }
                // Default variant = 0 for the operation of exporting AKB under parent.
                newKeyUnderParent = exportAKBKeyInVariantFormat(key, keyName, "0", parentUnderKsk, keyUnderParent, cryptoConnection);
            }
        } else {
            // Export key in Variant format, with default variant = 0 for this command.
            newKeyUnderParent = translateToNoVariantKek(key, keyName, keyUnderKsk, "0",
              parentUnderKsk, cryptoConnection);
        }
        // Return key under parent
        return newKeyUnderParent;
    }

    /**
     * Imports a key already encrypted under its parent KEK. Only keys stored as key blocks with
     * Atalla key-block transport are supported; every other combination throws
     * operation-not-supported. It uses the same 80 to 176 bit range check as export.
     */
    @Override
    public void loadEncrypted(String keyUnderParent, String checkDigits, GenericKey key, ICryptoConnection hsmEndpoint) throws XCrypto {
        AtallaRequest request;
        AtallaResponse response;
        String operation = "Import/Load Encrypted Value";
        // Whether the key to import is stored as an Atalla key block.
        GenericKeyContents keyContents = key.getContents();
        boolean isAKB = getHmacStoreAsKeyBlock(keyContents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));
        HmackTransportFormat hmackTransportFormat = HmackTransportFormat.getFromValue(keyContents
                .getConfigExtendedDataField(HmackExtendedDataField.HMACK_TRANSPORT_FORMAT.value));
        // Apply generic default rules for key_contents to use specified in key.
        verifyGenericKeyContents(keyContents, "loadEncrypted", "keyContents", operation, isAKB);
        // Apply manufacturer specifics of key_contents (specific parameter rules).
        int keyLength = Integer.parseInt(keyContents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value));
        if (keyLength < 80 || keyLength > 176) {
            throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, operation + " for length less than 80"
                    + " bits or greater than 176 bits");
        }
        // Apply generic default rules for parent to use specified in key.
        DesKeyContents parentContents = keyContents.getParentDesKeyContents();
        verifyDesKeyContents(parentContents, "loadEncrypted", "parentContents", operation);
        // Only a parent of type KEK is accepted; any other DES key type raises XKeyTypeError
        // naming the expected and actual types.
        if (parentContents.getType() != DesKeyType.KEK) {
            throw new XKeyTypeError(parentContents.getName(), DesKeyType.KEK, parentContents.getType());
        }
        String parentUnderKsk = parentContents.getValueUnderKsk();
        if (parentUnderKsk == null) {
            throw new XKeyEmpty(parentContents.getName());
        }
        // Execute message operation on HSM.
        if (isAKB) {
            if (hmackTransportFormat.equals(HmackTransportFormat.ATALLA_KEY_BLOCK)) {
                request = new AtallaRequest();
                // Command 13 with variant 0 sends the parent under KSK and the supplied encrypted
                // key to the HSM.
                request.putField("Command", "13");
                request.putField("Variant", "0"); // We pick the 0 variant.
                request.putField("KEK", parentUnderKsk);
                request.putField("Key under KEK", keyUnderParent);
                try {
                    // Response from HSM
                    response = sendAndReceive(key, request, hsmEndpoint, operation);
                } catch (XAtallaCommandFailure xacf) {
                    // A failure on field 01 with code 03 is reported as option 65 being disabled,
                    // which allows variant 0 with command 19. Any other command failure is
                    // rethrown unchanged.
                    if ("01".equals(xacf.getFieldNr()) && "03".equals(xacf.getFailureCode())) {
                        // Most likely explanation.
                        throw new XAtallaOptionDisabled(operation, "65", "allow variant 0 with command 19", xacf.getFieldNr(),
                                xacf.getDetailErrorCode());
                    }
                    throw xacf;
                }
                // On success, both forms are stored on the key contents: the HSM's key under MFK
                // as the value under KSK, and the caller's input as the value under parent.
                String newKeyUnderKsk = response.getField("Key under MFK");
                keyContents.setValueUnderKsk(newKeyUnderKsk);
                keyContents.setValueUnderParent(keyUnderParent);
                return;
            } else {
                throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, operation + " for Variant HSM type");
            }
        } else {
            throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, operation + " for Variant HSM type");
        }
    }

    /**
     * Maps SHA_1 to "H" and SHA_256 to "2" for the Algorithm request field. Any other algorithm
     * raises XCryptoConfigError.
     */
    protected String getHashIdMsgValue(HmackHashAlgorithm hashAlgorithm) throws XCryptoConfigError {
        if (HmackHashAlgorithm.SHA_1.equals(hashAlgorithm)) {
            return HmackAlgorithm.HMACK_ALGO_SHA_1;
        } else if (HmackHashAlgorithm.SHA_256.equals(hashAlgorithm)) {
            return HmackAlgorithm.HMACK_ALGO_SHA_256;
        } else {
            throw new XCryptoConfigError("Invalid hash algorithm specified for HMACK generation: " + hashAlgorithm.value);
        }
    }

    /**
     * Parses the key-block storage flag case-insensitively, so "True" gives true and "FALSE" gives
     * false. A null value defaults to false, and any other text, such as "yes", raises
     * XCryptoConfigError.
     */
    protected boolean getHmacStoreAsKeyBlock(String storeAsKeyBlockString) throws XCrypto {
        if ("TRUE".equalsIgnoreCase(storeAsKeyBlockString)) {
            return true;
        } else if ("FALSE".equalsIgnoreCase(storeAsKeyBlockString)) {
            return false;
        } else if (storeAsKeyBlockString == null) {
            return false; // Default.
        } else {
            throw new XCryptoConfigError("Invalid HMACK Use Key block value specified: " + storeAsKeyBlockString);
        }
    }

    /**
     * Wraps command 11, sending the parent under KSK as KEK together with the key under MFK, and
     * returns the response's Key under KEK. The keyName argument is not used in the request.
     */
    protected String exportInAKBFormat(GenericKey key, String keyName, String keyUnderKsk, String parentUnderKsk, ICryptoConnection hsmEndpoint)
            throws XCrypto {
        String method = "Export Under Parent Key";
        AtallaRequest request = new AtallaRequest();
        request.putField("Command", "11");
        request.putField("Reserved", "");
        request.putField("KEK", parentUnderKsk);
        request.putField("Key under MFK", keyUnderKsk);
        AtallaResponse response = sendAndReceive(key, request, hsmEndpoint, method);
        return response.getField("Key under KEK");
    }

    /**
     * Wraps command 1A with the given variant. The parent value goes in the Key under MFK field
     * and the key value in the Key under KEK field, and the response's Key under KEK is returned.
     */
    protected String translateToNoVariantKek(GenericKey key, String keyName, String keyUnderKsk, String variantOfKsk, String parentUnderKsk,
            ICryptoConnection hsmEndpoint) throws XCrypto {
        String operation = "Translate to encryption under parent not using variant.";
        AtallaRequest request = new AtallaRequest();
        request.putField("Command", "1A");
        request.putField("Variant", variantOfKsk);
        request.putField("Key under MFK", parentUnderKsk);
        request.putField("Key under KEK", keyUnderKsk);
        // Do translate command
        AtallaResponse response = sendAndReceive(key, request, hsmEndpoint, operation);
        return response.getField("Key under KEK");
    }

    /**
     * Wraps command 113, sending the variant, the parent under KSK and an existing key under
     * parent, and returns the re-encrypted Key under KEK from the response.
     */
    protected String exportAKBKeyInVariantFormat(GenericKey key, String keyName, String variantOfKsk, String parentUnderKsk, String keyUnderParent,
            ICryptoConnection hsmEndpoint) throws XCrypto {
        String method = "Translate to encryption under parent using specific variant.";
        AtallaRequest request = new AtallaRequest();
        request.putField("Command", "113");
        request.putField("Variant", variantOfKsk);
        request.putField("Key under MFK", parentUnderKsk);
        request.putField("Key under KEK", keyUnderParent);
        AtallaResponse response = sendAndReceive(key, request, hsmEndpoint, method);
        return response.getField("Key under KEK");
    }

    /**
     * Returns the header configured on the key if one is present; otherwise it falls back to the
     * default header.
     */
    protected String getAKBHeader(GenericKeyContents contents) throws XCryptoImplError {
        String keyBlockHeader = null;
        // If specified as configExtendedData on key.
        if (contents != null && contents.getConfigExtendedData() != null) {
            keyBlockHeader = contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_BLOCK_HEADER.value);
        }
        // Otherwise, use the default header.
        if (keyBlockHeader == null) {
            HmackHashAlgorithm hashAlgorithm = HmackHashAlgorithm.getFromValue(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value));
            // Both hash algorithms currently produce the same default header, "1M2NE000".
            if (HmackHashAlgorithm.SHA_256.equals(hashAlgorithm)) {
                keyBlockHeader = "1M2NE000";
            } else {
                keyBlockHeader = "1M2NE000";
            }
        }
        return keyBlockHeader;
    }

    /**
     * This class contains the values of the HSM command supported hash algorithms.
     *
     */
    public static class HmackAlgorithm {
        /**
         * These codes are the values sent in the Algorithm field of commands 39B and 39C, chosen
         * by getHashIdMsgValue.
         */
        public static final String HMACK_ALGO_SHA_1 = "H";
        public static final String HMACK_ALGO_SHA_256 = "2";
    }

    /**
     * Key type sent in command 39A when generate creates a new HMAC key.
     */
    public final static String HMACK_KEY_TYPE = "V";
}
