package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AesKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IAesDekImpl;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * AES data-encryption key operations on a Racal HSM. The domain picks the name in error messages
 * and the key usage code: ZEK for ZONE, TEK for TERMINAL, DEK for any other domain.
 */
public class RG7000AesDekImpl extends RG7000AesKeyImpl implements IAesDekImpl {

    /**
     * Encrypts the data passed in the <code>data</code> parameter.
     *
     * @param data           The data to be encrypted.
     * @param dek            The DEK used to encrypt the data.
     * @param mode           What encryption mode must be used to encrypt the
     *                       specified data.
     * @param initVector     The initialization vector to use when encrypting
     *                       in any mode other than <code>ECB</code>.
     * @param connection     An open connection to the HSM.
     *
     * @return               The encrypted data.
     *
     * @throws XCrypto
     */
    public byte[] encrypt (byte[] data, AesKey dek, EEncryptionMode mode, byte[] initVector,
            ICryptoConnection connection) throws XCrypto
    {
        AesKeyContents dekContents = dek.getContents();
        verifyKeyContents(dekContents);
        String keyTypeName = getKeyTypeName(dekContents);

        // A null or empty buffer is rejected before the key is loaded or any request is sent to
        // the HSM.
        if (data == null || data.length == 0) {
            throw new XInvalidData(dek.getName(), "data", "no data was supplied",
                    "Encrypt data block with a " + keyTypeName + " key");
        }

        // The HSM works on whole 16-byte AES blocks and nothing here adds padding. For example, 32
        // bytes are accepted but 20 are rejected.
        if (data.length % 16 != 0) {
            throw new XInvalidData(dek.getName(), "data", "data length (" + data.length
                    + ") not a multiple of 16 as required by HSM " + HsmType.RACAL,
                    "Encrypt data block with a " + keyTypeName + " key");
        }

        String keyUnderLmk = getKeyUnderLmkFromContents(dekContents);

        // Map the encryption mode to the HSM mode flag.
        String modeFlag = null;
        // Only these four modes map to a Racal mode flag. Any other mode is rejected before a
        // request is built.
        switch (mode)
        {
            case ECB:
                modeFlag = "00";
                break;
            case CBC:
                modeFlag = "01";
                break;
            case CFB8:
                modeFlag = "02";
                break;
            case CFB64:
                modeFlag = "03";
                break;
            default:
                throw new XInvalidData(dek.getName(), "mode",
                        "the specified encryption mode flag is not supported by the "
                        + HsmType.RACAL + " HSM",
                        "Encrypt data block with a " + keyTypeName + " key");
        }

        RG7000Request req = new RG7000Request(CommandCode.M0_ENCRYPT_DATA_BLOCK);
        req.putField(FieldName.MODE_FLAG, modeFlag);
        req.putField(FieldName.INPUT_FORMAT_FLAG, "0");
        req.putField(FieldName.OUTPUT_FORMAT_FLAG, "0");
        req.putField(FieldName.KEY_TYPE, "FFF");
        req.putField(FieldName.KEY, keyUnderLmk);
        // The data goes into the message in binary form, because the input format flag above is
        // "0". The IV further down is sent as hex instead.
        req.putField(FieldName.MESSAGE, Transform.getString(data));

        // This compares references, not string contents. It works only because modeFlag is always
        // set from the literals in the switch above.
        if ("00" != modeFlag) { // We are not using ECB mode: a vector is
                                // required
            if (initVector.length != 16) {
                throw new XInvalidData(dek.getName(), "data",
                        "initialization vector not a multiple of 16 as required by HSM "
                        + HsmType.RACAL,
                    "Encrypt data block with a " + keyTypeName + " key");
            }

            req.putField(FieldName.IV, Transform.getString(
                    Transform.fromBinDataToHexData(initVector)));
        }

        // Message header: key algorithm header followed by the mode flag,
        // padded with zeros to the header length.
        String keyAlgorithmHeader = "1";
        // For CBC this gives "101", which is then padded to the message header length.
        String header = keyAlgorithmHeader + modeFlag;
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize(header,
                RG7000Msg.getMsgHeaderLength(), '0', false));

        RG7000Response rsp = sendAndReceive(dek, req, connection);
        // The response and its error code are checked before the result field is read.
        processResponseAndErrorCode(req, rsp, dekContents);

        // extract the result
        return Transform.getData(rsp.getField(FieldName.ENCRYPTED_MESSAGE));
    }

    /**
     * @see belvidor.realtime.sdk.crypto.IAesDekImpl#decrypt(byte[], belvidor.realtime.sdk.crypto.AesKey, belvidor.realtime.sdk.crypto.EEncryptionMode, byte[], belvidor.realtime.sdk.crypto.ICryptoConnection)
     */
    public byte[] decrypt (byte[] data, AesKey dek, EEncryptionMode mode, byte[] initVector,
            ICryptoConnection connection) throws XCrypto
    {
        AesKeyContents dekContents = dek.getContents();
        verifyKeyContents(dekContents);
        String keyTypeName = getKeyTypeName(dekContents);

        if (data == null || data.length == 0) {
            throw new XInvalidData(dek.getName(), "data", "no data was supplied",
                    "Decrypt data block with a " + keyTypeName + " key");
        }

        if (data.length % 16 != 0) {
            throw new XInvalidData(dek.getName(), "data", "data length (" + data.length
                    + ") not a multiple of 16 as required by HSM " + HsmType.RACAL,
                    "Decrypt data block with a " + keyTypeName + " key");
        }

        String keyUnderLmk = getKeyUnderLmkFromContents(dekContents);

        // Map the encryption mode to the HSM mode flag.
        String modeFlag = null;
        // There is no default case here. A mode outside these four leaves modeFlag null, and that
        // null is then put into the request.
        switch (mode)
        {
            case ECB:
                modeFlag = "00";
                break;
            case CBC:
                modeFlag = "01";
                break;
            case CFB8:
                modeFlag = "02";
                break;
            case CFB64:
                modeFlag = "03";
                break;
        }

        RG7000Request req = new RG7000Request(CommandCode.M2_DECRYPT_DATA_BLOCK);
        req.putField(FieldName.MODE_FLAG, modeFlag);
        req.putField(FieldName.INPUT_FORMAT_FLAG, "0");
        req.putField(FieldName.OUTPUT_FORMAT_FLAG, "0");
        req.putField(FieldName.KEY_TYPE, "FFF");
        req.putField(FieldName.KEY, keyUnderLmk);
        // On decryption the ciphertext goes in the ENCRYPTED_MESSAGE field, and the plaintext is
        // read back from DECRYPTED_MESSAGE.
        req.putField(FieldName.ENCRYPTED_MESSAGE, Transform.getString(data));

        if ("00" != modeFlag) { // We are not using ECB mode: a vector is
                                // required
            if (initVector.length != 16) {
                throw new XInvalidData(dek.getName(), "data",
                        "initialization vector not a multiple of 16 as required by HSM "
                        + HsmType.RACAL,
                    "Decrypt data block with a " + keyTypeName + " key");
            }

            req.putField(FieldName.IV, Transform.getString(
                    Transform.fromBinDataToHexData(initVector)));
        }

        // Message header: key algorithm header followed by the mode flag,
        // padded with zeros to the header length.
        String keyAlgorithmHeader = "1";
        String header = keyAlgorithmHeader + modeFlag;
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize(header,
                RG7000Msg.getMsgHeaderLength(), '0', false));

        RG7000Response rsp = sendAndReceive(dek, req, connection);
        processResponseAndErrorCode(req, rsp, dekContents);

        // extract the result
        return Transform.getData(rsp.getField(FieldName.DECRYPTED_MESSAGE));
    }

    /**
     * @see belvidor.realtime.sdk.crypto.impl.rg7000.RG7000AesKeyImpl#loadEncrypted (String, String, AesKey, ICryptoConnection)
     */
    public void loadEncrypted(String keyUnderParent, String checkDigits, AesKey key,
            ICryptoConnection connection) throws XCrypto
    {
        AesKeyContents contents = key.getContents();
        // The check runs before the parent contents are read, so a missing value fails before any
        // domain checks.
        if (keyUnderParent == null) {
            throw new XInvalidParameter("verifyValueUnderParent", "keyUnderParent", keyUnderParent);
        }

        AesKeyContents parentContents = contents.getParentKeyContents(false);

        // Neither the key nor its parent may be in the TERMINAL domain for this operation. Both
        // are checked before the base class runs.
        if (key.getDomain() == KeyDomain.TERMINAL) {
            throw new XKeyDomainError(key.getName(), key.getDomain(),
                    KeyDomain.ZONE, "Import/Load Encrypted Value");
        }

        if (parentContents.getDomain() == KeyDomain.TERMINAL) {
            throw new XKeyDomainError(parentContents.getName(), parentContents.getDomain(),
                    KeyDomain.ZONE, "Import/Load Encrypted Value");
        }

        super.loadEncrypted(keyUnderParent, checkDigits, key, connection);
    }

    /**
     * Exports the specified key under its parent key. A zone key may not be
     * exported under a terminal parent key.
     *
     * @param key           The key to be exported.
     * @param connection    An open connection to the HSM.
     *
     * @return              The key string that represents the exported key.
     *
     * @throws XCrypto
     */
    public String exportUnderParent(AesKey key, ICryptoConnection connection) throws XCrypto {

        AesKeyContents contents = key.getContents();
        AesKeyContents parentContents = contents.getParentKeyContents(false);

        // This check applies only when a ZONE key would be exported under a TERMINAL parent. Every
        // other combination goes on to the base export.
        if (key.getDomain() == KeyDomain.ZONE && parentContents.getDomain() == KeyDomain.TERMINAL) {
            throw new XKeyDomainError(parentContents.getName(), parentContents.getDomain(),
                    KeyDomain.ZONE, "Import/Load Encrypted Value");

        }

        return super.exportUnderParent(key, connection);
    }

    /**
     * @see belvidor.realtime.sdk.crypto.impl.rg7000.RG7000AesKeyImpl#getKeyUsage(belvidor.realtime.sdk.crypto.IKey)
     */
    protected String getKeyUsage(IKey key) throws XCrypto
    {
        // The key usage code depends on the domain: "22" for ZONE, "23" for TERMINAL, and "21" for
        // any other domain.
        if (((AesKeyContents)key.getContents()).getDomain() == KeyDomain.ZONE)
            return "22";
        if (((AesKeyContents)key.getContents()).getDomain() == KeyDomain.TERMINAL)
            return "23";
        return "21";
    }

    /**
     * Returns a short name for the key type, for use in exception messages.
     * @param dekContents the contents of the key required for the message
     * @return ZEK for a zone key, TEK for a terminal key, otherwise DEK
     */
    private String getKeyTypeName(AesKeyContents dekContents)
    {
        if (dekContents.getDomain() == KeyDomain.ZONE) {
            return "ZEK";
        }

        if (dekContents.getDomain() == KeyDomain.TERMINAL) {
            return "TEK";
        }

        return "DEK";
    }
}
