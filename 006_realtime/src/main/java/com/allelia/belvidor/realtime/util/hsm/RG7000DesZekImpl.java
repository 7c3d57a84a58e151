package com.allelia.belvidor.realtime.util.hsm;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.impl.rg7000.ARG7000KeyImpl;
import belvidor.realtime.sdk.crypto.impl.rg7000.CommandCode;
import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesKeyImpl;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Msg;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Request;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Response;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class RG7000DesZekImpl extends RG7000DesKeyImpl implements RG7000DesZek {

    /**
     * Returns encrypted data using a double-length derived key and using the VISA DUKPT algorithm.
     *
     * @param data the clear data
     * @param zek  the double-length zone encryption key with which to encrypt the data
     * @param mode the encryption mode to use
     * @param iv   the initialization vector
     * @param crypto reference to cryptographic connection object established by the CryptoManager.
     * @return the encrypted data
     * @throws XCrypto an unexpected exception occurred; see exception for details
     */
    @Override
    public  byte[] encryptData(byte[] data, DesKey zek, EEncryptionMode mode, byte[] iv, ICryptoConnection crypto) throws XCrypto {

        // Command code: M0

        if (null == data || data.length == 0) {
            // Checked before anything else so an empty block never reaches the HSM.
            throw new XInvalidData(zek.getName(), "data", "no data was supplied or the data block was empty", "Encrypt data block with double-length derived key (VISA DUKPT)");
        }

        // 32000 bytes is the largest block accepted here; longer input fails before any key
        // lookup.
        if ( data.length > 32000) {
            String msg = "The data block specified for encryption has length ("+data.length+") which exceeds the maximum length supported by the "+ HsmType.RACAL.getValue()+" HSM.";
            throw new XCryptoImplError(msg, HsmType.RACAL);
        }

        // Callers must pad to 8-byte blocks first, as HSMCommandUtils.prepareData does.
        if (data.length % 8 != 0) {
            throw new XInvalidData(zek.getName(), "data", "data block length (" + data.length + ") not a multiple of 8 as required by HSM " + HsmType.RACAL, "Encrypt data block with double-length derived key (VISA DUKPT)");
        }

        DesKeyContents contents = zek.getContents();
        verifyDesKeyContents(contents);

        // With no key scheme the stored value is used as is; any other scheme is first converted
        // to its form under the LMK.
        String keyUnderLmk = contents.getValueUnderKsk();
        if(contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
            keyUnderLmk = getKeyUnderLmk(contents);
        }

        String modeFlag;
        // Only these four modes map to an HSM flag; any other mode is rejected before a request is
        // built.
        switch (mode) {
            case ECB : modeFlag = "00"; break;
            case CBC : modeFlag = "01"; break;
            case CFB8 : modeFlag = "02"; break;
            case CFB64 : modeFlag = "03"; break;
            default:
                throw new XInvalidData(zek.getName(), "mode", "the specified encryption mode flag is not supported by the " + HsmType.RACAL + " HSM", "Encrypt data block with double length derived key (VISA DUKPT)");
        }

        String inputFormatFlag = "1"; // Binary

        String outputFormatFlag = "1"; // Binary

        String keyType; // tr31 wrapped key
        // The key type field depends on the storage scheme: "FFF" for the TKB format, "00A" for
        // all others.
        if (USE_TKB_FORMAT == contents.getStorageScheme()) {
            keyType = "FFF";
        } else {
            keyType = "00A";
        }

        // Left empty, and the same empty value also fills the key serial number field.
        String ksnDescriptor = "";

        String messageData = Transform.getString(data);

        RG7000Request req = new RG7000Request(CommandCode.M0_ENCRYPT_DATA_BLOCK_3DES_DUKPT);
        req.putField(FieldName.MODE_FLAG, modeFlag);
        req.putField(FieldName.INPUT_FORMAT_FLAG, inputFormatFlag);
        req.putField(FieldName.OUTPUT_FORMAT_FLAG, outputFormatFlag);
        req.putField(FieldName.KEY_TYPE, keyType);
        req.putField(FieldName.KEY, keyUnderLmk);
        req.putField(FieldName.KSN_DESCRIPTOR, ksnDescriptor);
        req.putField(FieldName.KEY_SERIAL_NUMBER, ksnDescriptor);
        req.putField(FieldName.MESSAGE, messageData);

        // The header is the mode flag left-padded with '0' to the configured header length.
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize(modeFlag, RG7000Msg.getMsgHeaderLength(), '0', false));

        // ECB takes no IV, so the field is sent only for chained modes.
        if (!"00".equals(modeFlag) ) {
            req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(iv)));
        }
        // Failure codes in the response surface as exceptions from processResponseAndErrorCode, so
        // only a successful reply is read.
        RG7000Response rsp = ARG7000KeyImpl.sendAndReceive(zek, req, crypto);
        processResponseAndErrorCode(req, rsp, contents);
        return Transform.getData(rsp.getField(FieldName.ENCRYPTED_MESSAGE));
    }

    /**
     * Returns decrypted (clear) data using a double-length ZEK and using the VISA DUKPT algorithm.
     *
     * @param encryptedData        the encrypted data
     * @param zek the double-length zone encryption key with which to decrypt the data
     * @param mode The encryption mode to use.
     * @param iv   The initialization vector.
     * @param crypto reference to cryptographic connection object established by the CryptoManager.
     * @return The decrypted data.
     * @throws XCrypto If an unexpected exception occurs; see exception for details.
     */
    @Override
    public byte[]   decryptData(byte[] encryptedData, DesKey zek, EEncryptionMode mode, byte[] iv, ICryptoConnection crypto) throws XCrypto {

        if (null == encryptedData || encryptedData.length == 0) {
            throw new XInvalidData(zek.getName(), "data", "no data was supplied or an empty data block", "Decrypt data block with double-length derived key (VISA DUKPT)");
        }

        // Same 32000-byte limit as encryption, applied to the ciphertext.
        if ( encryptedData.length > 32000) {
            String msg = "The data block specified for encryption has length ("+encryptedData.length+") which exceeds the maximum length supported by the "+ HsmType.RACAL.getValue()+" HSM.";
            throw new XCryptoImplError(msg, HsmType.RACAL);
        }

        // Ciphertext from this HSM is always whole 8-byte blocks, so other lengths are rejected
        // early.
        if (encryptedData.length % 8 != 0) {
            throw new XInvalidData(zek.getName(), "data", "data block length (" + encryptedData.length + ") not a multiple of 8 as required by HSM " + HsmType.RACAL, "Decrypt data block with double-length derived key (VISA DUKPT)");
        }

        DesKeyContents contents = zek.getContents();
        verifyDesKeyContents(contents);

        String keyUnderLmk = contents.getValueUnderKsk();
        if(contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
            keyUnderLmk = getKeyUnderLmk(contents);
        }

        // Unlike encryptData, an unsupported mode is not rejected here; the flag stays null.
        String modeFlag = null;
        switch (mode) {
            case ECB : modeFlag = "00"; break;
            case CBC : modeFlag = "01"; break;
            case CFB8 : modeFlag = "02"; break;
            case CFB64 : modeFlag = "03"; break;
            default: break;
        }

        String inputFormatFlag = "1"; // Binary

        String outputFormatFlag = "1"; // Binary

        String keyType; // tr31 wrapped key
        if (USE_TKB_FORMAT == contents.getStorageScheme()) {
            keyType = "FFF";
        } else {
            keyType = "00A";
        }

        String ksnDescriptor = "";

        String messageData = Transform.getString(encryptedData);

        RG7000Request req = new RG7000Request(CommandCode.M2_DECRYPT_DATA_BLOCK_3DES_DUKPT);
        req.putField(FieldName.MODE_FLAG, modeFlag);
        req.putField(FieldName.INPUT_FORMAT_FLAG, inputFormatFlag);
        req.putField(FieldName.OUTPUT_FORMAT_FLAG, outputFormatFlag);
        req.putField(FieldName.KEY_TYPE, keyType);
        req.putField(FieldName.KEY, keyUnderLmk);
        req.putField(FieldName.KSN_DESCRIPTOR, ksnDescriptor);
        req.putField(FieldName.KEY_SERIAL_NUMBER, ksnDescriptor);
        req.putField(FieldName.ENCRYPTED_MESSAGE, messageData);

        // A null flag does not equal "00", so the IV field is also sent when the mode is unmapped.
        if (!"00".equals(modeFlag) ) {
            req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(iv)));
        }
        // Set after the IV here, while encryption sets it before; the field values are the same.
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize(modeFlag, RG7000Msg.getMsgHeaderLength(), '0', false));

        RG7000Response rsp = ARG7000KeyImpl.sendAndReceive(zek, req, crypto);
        processResponseAndErrorCode(req, rsp, contents);
        // The result is still in the hex-prefixed padded layout; HSMCommandUtils.decryptData
        // converts and unpacks it.
        return Transform.getData(rsp.getField(FieldName.DECRYPTED_MESSAGE));
    }
}
