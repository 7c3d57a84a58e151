/*
 * Performs AES DUKPT operations by building RG7000 HSM requests around a BDK: key generation, PIN
 * translation to a zone key or to another BDK, MAC generation and verification, and data-block
 * encryption and decryption. Each public method follows the same path: check the key contents,
 * read the key under LMK, fill an RG7000Request with the fixed AES KSN descriptor and the caller's
 * key serial number, then call sendAndReceive and processResponseAndErrorCode. The BDK type held
 * in the key's extended data selects the MAC mode, the key usage and which BDK types a translation
 * accepts. authenticateAndDecrypt combines authenticate and decrypt, and verifyMac reuses the
 * MAC-generation command with a verify mode.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.security.MessageDigest;
import java.util.Arrays;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.AesKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IAesBdkImpl;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.KeyExtendedData;
import belvidor.realtime.sdk.crypto.KeyLength;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoMacAuthenticationFailed;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class RG7000AesBdkImpl extends RG7000AesKeyImpl implements IAesBdkImpl
{
   /**
    * KSN descriptor sent with every AES BDK in this class, in place of a descriptor read from the
    * key; translateBDKtoBDK also uses it for an AES destination.
    */
   protected static final String AES_KSN_DESCRIPTOR = "000";


   @Override
   public void generate(AesKey key, ICryptoConnection cryptoConnection) throws XCrypto
   {
      // The checks below run before the superclass generates the key, so a key with a bad length,
      // a bad IPEK setting or a terminal-domain parent never reaches the HSM.
      AesKeyContents contents = key.getContents();
      validateKeyLength(key);
      // The IPEK setting is read from the key-type-specific info, and only the value 3 is accepted
      // (see isIPEKLengthValid).
      if (!isIPEKLengthValid(key)) {
         throw new XCryptoConfigError("Invalid IPEK Length configred. Only supported value is '3'");
      }
      // The parent's domain is checked only when a parent name is set; a key with no parent skips
      // this check.
      if (contents.getParentName() != null)
      {
         if (contents.getParentKeyContents().getDomain() == KeyDomain.TERMINAL)
         {
            String name = contents.getParentKeyContents().getName();
            throw new XKeyDomainError(name, KeyDomain.TERMINAL, KeyDomain.ZONE, "Generate random value for key");
         }
      }
      super.generate(key, cryptoConnection);
   }


   /*
    * Translates a PIN block encrypted under a key derived from the BDK and the key serial number
    * into a PIN block encrypted under the (zone) KWP.
    */
   @Override
   public String translateDukptPinWithDerivedIpek(String keySerialNumber,
	                                               String sourcePinBlock,
                                                  IKey kwp,
	         	                                  String pan,
                                                  IKey sourceBdk,
                                                  ICryptoConnection cryptoConnection)
                                                  throws XCrypto, XPossibleKeySyncError
   {
      KeyContents kwpContents = kwp.getContents();
      KeyContents bdkContents = sourceBdk.getContents();

      // Both keys must pass the contents check and share a storage scheme before either is read
      // under the LMK.
      verifyKeyContents(bdkContents);
      verifyKeyContents(kwpContents);
      ensureSameStorageSchemes(kwpContents, bdkContents, "Translate Dukpt Pin With Derived Ipek");

      // The destination must be a zone key; a terminal-domain KWP is rejected before any HSM call.
      if (kwpContents.getDomain().isTerminal())
      {
         throw new XKeyDomainError(kwpContents.getName(), kwpContents.getDomain(), DesKeyDomain.ZONE, "Translate Dukpt Pin With Derived Ipek");
      }

      String zpkUnderLmk = getKeyUnderLmkFromContents(kwpContents);
      String bdkUnderLmk = getKeyUnderLmkFromContents(bdkContents);

      RG7000Request req = new RG7000Request(CommandCode.G0_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT);
      // The AES flag in the header follows the KWP type, not the BDK, because the KWP decides how
      // the output PIN block is encrypted.
      if(kwp.isAesKey())
      {
         indicateAesKeyInHeader(req);
      }

      req.putField(FieldName.BDK, bdkUnderLmk);
      req.putField(FieldName.ZPK, zpkUnderLmk);
      req.putField(FieldName.KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      req.putField(FieldName.KEY_SERIAL_NUMBER, keySerialNumber);
      req.putField(FieldName.SOURCE_ENCRYPTED_BLOCK, sourcePinBlock);
      // The source PIN block format is fixed here, while the destination format comes from the
      // KWP's configured PIN block format.
      req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT, "48");
      req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, getRG7000PinBlockFormat(kwpContents.getPinBlockFormat()));
      req.putField(FieldName.ACCOUNT_NUMBER, pan);

      // The request is sent on the source BDK's behalf, and response errors are checked against
      // the BDK contents.
      RG7000Response rsp = sendAndReceive((AKey) sourceBdk, req, cryptoConnection);
      try
      {
         processResponseAndErrorCode(req, rsp, bdkContents);
         return rsp.getField(FieldName.ENCRYPTED_PIN);
      }
      catch(XKeyParityError x)
      {
         x.setOperation("Translate Dukpt Pin With Derived Ipek");
         throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
      }
      catch(XInvalidPinBlock x)
      {
         x.setOperation("Translate Dukpt Pin With Derived Ipek");
         throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
      }
      catch(XPinLengthError x)
      {
         x.setOperation("Translate Dukpt Pin With Derived Ipek");
         throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
      }
   }


   /*
    * Translates a PIN block from the source (AES) DUKPT BDK to the destination DUKPT BDK.
    */
   @Override
   public String translateBDKtoBDK(IKey sourceBdk, String sourceKeySerialNumber, IKey destinationBdk, String destinationKeySerialNumber, String sourcePinBlock, String pan, ICryptoConnection cryptoConnection) throws XCrypto, XPossibleKeySyncError
   {

      // The source may be BDK type 1 or 2 only, while the destination may also be type 4; the type
      // defaults to BDK_1 when none is stored (see getBdkType).
      if (!getBdkType(sourceBdk).isBdk1() && !getBdkType(sourceBdk).isBdk2())
      {
         throw new XCryptoImplError("Source BDK is not BDK type 1 or BDK type 2.", HsmType.RACAL);
      }

      if (!getBdkType(destinationBdk).isBdk1() && !getBdkType(destinationBdk).isBdk2() && !getBdkType(destinationBdk).isBdk4())
      {
         throw new XCryptoImplError("Destination BDK is not BDK type 1, BDK type 2 or BDK type 4.", HsmType.RACAL);
      }

      // The source contents are cast to AesKeyContents, so the source BDK must be an AES key; the
      // destination may be AES or not.
      AesKeyContents sourceBdkContents =  (AesKeyContents) sourceBdk.getContents();
      KeyContents destinationBdkContents = destinationBdk.getContents();

      verifyKeyContents(sourceBdkContents);
      verifyKeyContents(destinationBdkContents);
      // The length and IPEK checks apply to the source only, since the destination may be a
      // non-AES BDK.
      validateKeyLength((AesKey) sourceBdk); 
      if (!isIPEKLengthValid((AesKey) sourceBdk)) {
         throw new XCryptoConfigError("Invalid IPEK Length configred. Only supported value is '3'");
      }
      verifyStorageScheme(sourceBdkContents);
      verifyStorageScheme(destinationBdkContents);

      String sourceKey = getKeyUnderLmkFromContents(sourceBdkContents);
      String destinationKey = getKeyUnderLmkFromContents(destinationBdkContents);

      RG7000Request req = new RG7000Request(CommandCode.G0_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT);
      // As in the zone translation, the header's AES flag follows the destination key.
      if(destinationBdk.isAesKey())
      {
         indicateAesKeyInHeader(req);
      }

      req.putField(FieldName.BDK, sourceKey);
      req.putField(FieldName.DESTINATION_BDK, destinationKey);
      req.putField(FieldName.KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      req.putField(FieldName.KEY_SERIAL_NUMBER, sourceKeySerialNumber);
      // An AES destination gets the fixed AES descriptor; any other destination uses the
      // descriptor stored in its extended data, or 605 when none is stored.
      if(destinationBdk.isAesKey())
      {
         req.putField(FieldName.DESTINATION_KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      }
      else
      {
         String destinationKsnDescriptor = getKSNDescriptor(destinationBdkContents);
         if (destinationKsnDescriptor == null) destinationKsnDescriptor = "605";
         req.putField(FieldName.DESTINATION_KSN_DESCRIPTOR, destinationKsnDescriptor);
      }
      req.putField(FieldName.DESTINATION_KEY_SERIAL_NUMBER, destinationKeySerialNumber);
      req.putField(FieldName.SOURCE_ENCRYPTED_BLOCK, sourcePinBlock);
      req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT, "48");
      // The destination PIN block format depends only on whether the destination BDK is AES, while
      // the source format is always the same value.
      if (destinationBdk.isAesKey())
      {
         req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, "48");
      }
      else
      {
         req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, "01");
      }
      req.putField(FieldName.ACCOUNT_NUMBER, pan);

      RG7000Response rsp = sendAndReceive((AKey) sourceBdk, req, cryptoConnection);
      try
      {
         processResponseAndErrorCode(req, rsp, sourceBdkContents);
         return rsp.getField(FieldName.ENCRYPTED_PIN);
      }
      catch(XKeyParityError x)
      {
         x.setOperation("Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
         throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
      }
      catch(XInvalidPinBlock x)
      {
         x.setOperation("Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
         throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
      }
      catch(XPinLengthError x)
      {
         x.setOperation("Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
         throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
      }
   }


   /*
    * Generates a MAC for the message block, given a BDK and a key serial number,
    * and returns its first 8 characters.
    */
   @Override
   public String authenticate(String keySerialNumber, byte[] msg, AesKey bdk, ICryptoConnection cryptoConnection) throws XCrypto
   {
      // The BDK type read from the extended data selects the MAC generation mode, which is written
      // both to the MAC mode field and to the start of the message header.
      AesKeyContents bdkContents = bdk.getContents();
      verifyKeyContents(bdkContents);
      String keyUnderLmk = getKeyUnderLmkFromContents(bdkContents);
      RG7000KeyImpl.BdkType bdkType = getBdkType(bdk);
      String macMode = getMacModeGenerate(bdkType);
      // The message is padded with NUL characters to a multiple of 8; for example, 13 characters
      // become 16 and 16 stay 16.
      String messageData = padData(Transform.getString(msg), 8, '\0');

      RG7000Request req = new RG7000Request(CommandCode.GW_GENERATE_MAC_3DES_DUKPT);
      // The header is the MAC mode resized to RG7000Msg's header length with '0' fill.
      req.putField(FieldName.MESSAGE_HEADER, Pack.resize(macMode, RG7000Msg.getMsgHeaderLength(), '0', false));
      req.putField(FieldName.MAC_MODE, macMode);
      req.putField(FieldName.MAC_METHOD, "4");
      req.putField(FieldName.BDK, keyUnderLmk);
      req.putField(FieldName.KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      req.putField(FieldName.KEY_SERIAL_NUMBER, keySerialNumber);
      req.putField(FieldName.MESSAGE_BLOCK, messageData);

      RG7000Response rsp = sendAndReceive(bdk, req, cryptoConnection);
      processResponseAndErrorCode(req, rsp, bdkContents);

      // Only the first 8 characters of the returned MAB are kept, so the caller gets a truncated
      // MAC string.
      return rsp.getField(FieldName.MAB).substring(0, 8);
   }


   /* 
    * Validates the specified mac for the specified data and then uses the
    * BDK that was used to generate the mac, to decrypt the data with the specified encryption mode.
    *
    * @param keySerialNumber the key serial number that is used to derive the IPEK.
    * @param encryptedData block of data to be decrypted.
    * @param initVector the initialization vector needed for CBC, CFB8, and CFB64 decryption modes.
    * @param expectedMac MAC for the specified data block.
    * @param dataForMacCalculation the data block that corresponds to the specified MAC.
    * @param encryptMode the encryption mode that indicates the method which should be used to encrypt the data.
    * @param bdk the BDK with which the MAC was generated.
    *
    * @throws XInvalidData in the case where the expected mac was <code>null</code>.
    * @throws XCryptoMacAuthenticationFailed if the specified mac did not match calculated mac for the specified data block.
    * @throws XCrypto if an error occurred while processing.
    */
   @Override
   public byte[] authenticateAndDecrypt(String keySerialNumber, byte[] encryptedData, byte[] initVector, byte[] expectedMac, byte[] dataForMacCalculation, EEncryptionMode encryptMode, AesKey bdk, ICryptoConnection cryptoConnection) throws XCrypto
   {
      final String operation = "Authenticate and decrypt";
      AesKeyContents bdkContents = bdk.getContents();
      // A null expected MAC is rejected before the HSM is asked to calculate the MAC.
      if (expectedMac == null)
      {
         throw new XInvalidData(bdkContents.getName(), "expected MAC", "the expected MAC is null", operation);
      }
      String calculatedMac = authenticate(keySerialNumber, dataForMacCalculation, bdk, cryptoConnection);
      // The 8-character MAC from authenticate is converted to bytes, and its byte count sets how
      // much of the expected MAC is compared.
      byte[] macBytes = Transform.getData(Transform.fromHexToBin(calculatedMac));
      int macLength = macBytes.length;
      // An empty calculated MAC, or an expected MAC shorter than it, fails authentication at once
      // rather than comparing fewer bytes.
      if (macLength == 0 || expectedMac.length < macLength)
      {
         throw new XCryptoMacAuthenticationFailed(null, bdk, operation);
      }
      // Bytes of the expected MAC past the calculated length are ignored, so a longer expected MAC
      // passes if its leading bytes match.
      byte[] targetMac = Arrays.copyOf(expectedMac, macLength);
      // MessageDigest.isEqual compares the two arrays in time that does not depend on where they
      // first differ.
      if (!MessageDigest.isEqual(macBytes, targetMac))
      {
         throw new XCryptoMacAuthenticationFailed(null, bdk, operation);
      }
      // Decryption runs only after the MAC matched, with the same key serial number and BDK.
      return decrypt(keySerialNumber, encryptedData, bdk, encryptMode, initVector, cryptoConnection);
   }


   /**
    * Returns the maximum data size which can be successfully passed to the <code>encrypt()</code> and <code>decrypt()</code> methods.
    *
    * @param ICryptoConnection endpoint - not used.
    *
    * @return an int which represents maximum byte size.
    *
    * @throws XCrypto if an error occurred.
    */
   @Override
   public int maxDataSize(AesKey bdk, ICryptoConnection endpoint) throws XCrypto
   {
      // The limit comes from RG7000Msg alone; the BDK and connection do not affect it.
      return RG7000Msg.getMaxMsgLength();
   }


   
   @Override
   public byte[] encrypt(String keySerialNumber, byte[] data, AesKey bdk, EEncryptionMode mode, byte[] initVector, ICryptoConnection connection) throws XCrypto
   {
      // Input checks run in order: empty or null data, then more than 32000 bytes, then a length
      // that is not a multiple of 16; for example, 40 bytes fail the last check because 40 % 16 =
      // 8, while 48 bytes pass.
      if (data == null || data.length == 0)
      {
         throw new XInvalidData(bdk.getName(), "data", "no data was supplied or the data block was empty", "Encrypt data block with AES derived key (VISA DUKPT)");
      }
      else if (data.length > 32000)
      {
         String msg = "The data block specified for encryption has length (" + data.length + ") which exceeds the maximum length supported by the " + HsmType.RACAL.getValue() + " HSM.";
         throw new XCryptoImplError(msg, HsmType.RACAL);
      }
      else if (data.length % 16 != 0)
      {
         throw new XInvalidData(bdk.getName(), "data", "data block length (" + data.length + ") not a multiple of 16 as required by HSM " + HsmType.RACAL, "Encrypt data block with AES derived key (DUKPT)");
      }

      AesKeyContents bdkContents = bdk.getContents();
      verifyKeyContents(bdkContents);
      String keyUnderLmk = getKeyUnderLmkFromContents(bdkContents);
      String modeFlag = null;
      // Only ECB, CBC, CFB8 and CFB64 map to a mode flag; any other mode is rejected before a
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
            throw new XInvalidData(bdk.getName(), "mode", "the specified encryption mode flag is not supported by the " + HsmType.RACAL + " HSM", "Encrypt data block with AES derived key (DUKPT)");
      }

      // The raw data bytes go into the message field through Transform.getString, matching the
      // input format flag set below.
      String messageData = Transform.getString(data);

      RG7000Request req = new RG7000Request(CommandCode.M0_ENCRYPT_DATA_BLOCK);
      req.putField(FieldName.MODE_FLAG, modeFlag);
      req.putField(FieldName.INPUT_FORMAT_FLAG, "0");
      req.putField(FieldName.OUTPUT_FORMAT_FLAG, "0");
      req.putField(FieldName.KEY_TYPE, "FFF");
      req.putField(FieldName.KEY, keyUnderLmk);
      req.putField(FieldName.KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      req.putField(FieldName.KEY_SERIAL_NUMBER, keySerialNumber);
      req.putField(FieldName.MESSAGE, messageData);     
      // The header is "1" followed by the mode flag, then resized with '0' to the header length;
      // CBC, for example, starts as "101".
      String keyAlgorithmHeader = "1";
      String header = keyAlgorithmHeader + modeFlag;
      req.putField(FieldName.MESSAGE_HEADER, Pack.resize(header, RG7000Msg.getMsgHeaderLength(), '0', false));  
      // modeFlag always holds one of the literals assigned in the switch, so this test is false
      // only for ECB, and every other mode sends an IV.
      if ("00" != modeFlag)
      {
         // The IV is converted to hex before it is added, so initVector must be set for every mode
         // but ECB.
         req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(initVector))); // This is converted to a String container form.
      }
      
      RG7000Response rsp = sendAndReceive(bdk, req, connection);
      processResponseAndErrorCode(req, rsp, bdkContents);

      // The encrypted message field of the response is returned as bytes through
      // Transform.getData.
      return Transform.getData(rsp.getField(FieldName.ENCRYPTED_MESSAGE));
   }


   
   @Override
   public byte[] decrypt(String keySerialNumber, byte[] data, AesKey bdk, EEncryptionMode mode, byte[] initVector, ICryptoConnection connection) throws XCrypto
   {
      // The same three input checks as encrypt apply, in the same order, to the ciphertext.
      if (data == null || data.length == 0)
      {
         throw new XInvalidData(bdk.getName(), "data", "no data was supplied or an empty data block", "Decrypt data block with AES derived key (DUKPT)");
      }
      else if (data.length > 32000)
      {
         String msg = "The data block specified for encryption has length (" + data.length + ") which exceeds the maximum length supported by the " + HsmType.RACAL.getValue() + " HSM.";
         throw new XCryptoImplError(msg, HsmType.RACAL);
      }
      else if(data.length % 16 !=0)
      {
         throw new XInvalidData(bdk.getName(), "data", "data block length (" + data.length + ") not a multiple of 16 as required by HSM " + HsmType.RACAL, "Decrypt data block with AES derived key (VISA DUKPT)");
      }

      AesKeyContents bdkContents = bdk.getContents();
      verifyKeyContents(bdkContents);
      String keyUnderLmk = getKeyUnderLmkFromContents(bdkContents);
      String modeFlag = null;
      // The mode mapping matches encrypt, so data encrypted with a mode decrypts with the same
      // flag.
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
            throw new XInvalidData(bdk.getName(), "mode", "the specified encryption mode flag is not supported by the " + HsmType.RACAL + " HSM", "Decrypt data block with AES derived key (VISA DUKPT)");
      }
      String messageData = Transform.getString(data);
      RG7000Request req = new RG7000Request(CommandCode.M2_DECRYPT_DATA_BLOCK);
      req.putField(FieldName.MODE_FLAG, modeFlag);
      req.putField(FieldName.INPUT_FORMAT_FLAG, "0");
      req.putField(FieldName.OUTPUT_FORMAT_FLAG, "0");
      req.putField(FieldName.KEY_TYPE, "FFF");
      req.putField(FieldName.KEY, keyUnderLmk);
      req.putField(FieldName.KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      req.putField(FieldName.KEY_SERIAL_NUMBER, keySerialNumber);
      // The ciphertext goes in the encrypted-message field, and the plaintext comes back in the
      // decrypted-message field.
      req.putField(FieldName.ENCRYPTED_MESSAGE, messageData);
      if ("00" != modeFlag)
      {
         req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(initVector)));
      }
      // Here the header is set after the IV, while encrypt sets it before; both build the same
      // value from "1" and the mode flag.
      String keyAlgorithmHeader = "1";
      String header = keyAlgorithmHeader + modeFlag;
      req.putField(FieldName.MESSAGE_HEADER, Pack.resize(header, RG7000Msg.getMsgHeaderLength(), '0', false));

      RG7000Response rsp = sendAndReceive(bdk, req, connection);
      processResponseAndErrorCode(req, rsp, bdkContents);

      return Transform.getData(rsp.getField(FieldName.DECRYPTED_MESSAGE));
   }

  
   /**
    * Has the HSM verify the specified MAC for the passed data and returns true or false depending on the
    * outcome.
    * 
    * @param msg the data block to be validated.
    * @param expectedMac MAC for the specified data block.
    * @return <code>true</code> if the HSM reports no errors; otherwise, <code>false</code>.
    * 
    * @throws XInvalidData if the expected MAC is <code>null</code>
    * @throws XCrypto if an error occurred while processing.
    */
   @Override
   public boolean verifyMac(String keySerialNumber, byte[] msg, String expectedMac, AesKey bdk, ICryptoConnection connection) throws XCrypto
   {
      AesKeyContents bdkContents = bdk.getContents();
      verifyKeyContents(bdkContents);

      // Unlike authenticateAndDecrypt, the key contents are checked before the null MAC test.
      if (expectedMac == null) { throw new XInvalidData(bdkContents.getName(), "expected MAC", "the expected MAC is null", "Verify MAC"); }
      String keyUnderLmk = getKeyUnderLmkFromContents(bdkContents);
      RG7000KeyImpl.BdkType bdkType = getBdkType(bdk);
      // The verify mode comes from the BDK type, and the request uses the same command as
      // authenticate, with the expected MAC in the MAB field.
      String macMode = getMacModeVerify(bdkType);

      RG7000Request req = new RG7000Request(CommandCode.GW_GENERATE_MAC_3DES_DUKPT);
      req.putField(FieldName.MESSAGE_HEADER, Pack.resize(macMode, RG7000Msg.getMsgHeaderLength(), '0', false));
      req.putField(FieldName.MAC_MODE, macMode);
      req.putField(FieldName.MAC_METHOD, "4");
      req.putField(FieldName.BDK, keyUnderLmk);
      req.putField(FieldName.KSN_DESCRIPTOR, AES_KSN_DESCRIPTOR);
      req.putField(FieldName.KEY_SERIAL_NUMBER, keySerialNumber);
      req.putField(FieldName.MAB, expectedMac);
      // The message is NUL-padded to a multiple of 8, as in authenticate, so both sides MAC the
      // same bytes.
      req.putField(FieldName.MESSAGE_BLOCK, padData(Transform.getString(msg), 8, '\0'));

      RG7000Response rsp = sendAndReceive(bdk, req, connection);
      processResponseAndErrorCode(req, rsp, bdkContents);

      // The result is true only when the response error code maps to the no-errors value; any
      // other code that processResponseAndErrorCode lets through yields false.
      String errorCode = rsp.getField(FieldName.ERROR_CODE);
      return ErrorCode._00_NO_ERRORS == ErrorCode.getFromValue(errorCode);
   }


   /**
    * Missing extended data or a missing type string both fall back to BDK_1; otherwise the stored
    * string is mapped by BdkType.getFromValue.
    */
   protected RG7000KeyImpl.BdkType getBdkType(IKey bdk) 
   {
      KeyContents contents =  bdk.getContents();
      KeyExtendedData extendedData = contents.getExtendedData();
      if (extendedData == null)
      {
         return RG7000KeyImpl.BdkType.BDK_1;
      }
      String bdkType = extendedData.getBdkType();
      if (bdkType == null)
      {
         return RG7000KeyImpl.BdkType.BDK_1;
      }
      return RG7000KeyImpl.BdkType.getFromValue(extendedData.getBdkType());
   }


   @Override
   protected String getKeyUsage(IKey key) throws XCrypto
   {
      // BDK_4 and BDK_2 each have their own usage code; BDK_1, and any other type, gets the final
      // code.
      RG7000KeyImpl.BdkType bdkType = getBdkType(key);
      if (bdkType == RG7000KeyImpl.BdkType.BDK_4)
      {
         return "43";
      }
      else if (bdkType == RG7000KeyImpl.BdkType.BDK_2)
      {
         return "41";
      }
      else
      {
         return "B0";
      }
   }


   /**
    * @throws XCryptoConfigError if the key length is not 256,192 or 128 bits
    */
   protected void validateKeyLength(AesKey key) throws XCrypto
   {
      // Only the three AES lengths 128, 192 and 256 are accepted; any other KeyLength is a
      // configuration error naming the key.
      KeyLength length = key.getKeyLength();
      if (KeyLength.AES_128 != length && KeyLength.AES_192 != length && KeyLength.AES_256 != length)
      {
         throw new XCryptoConfigError(String.format("The key length '%s' is not applicable for the AES key '%s'", length.toString(), key.getName()));
      }
   }


   protected String padData(String data, int padBoundary, char padChar)
   {
      // Null or empty input is returned unchanged, so an empty message is sent without padding.
      if (data == null || data.length() == 0)
         return data;
      // diff equals padBoundary only when the length is already a multiple of it; for example, a
      // 16-character input with boundary 8 gives diff = 8 and is returned as is.
      int diff = padBoundary - (data.length() % padBoundary);
      if (diff == padBoundary)
      {
         return data;
      }
      else
      {
         return Pack.resize(data, data.length() + diff, padChar, true);
      }
   }


   protected boolean isIPEKLengthValid(AesKey key) {
      // The IPEK length is valid only when the key-type-specific info equals exactly 3.
      return key.getContents().getKeyTypeSpecificInfo() == 3;
   }
   
   
   /**
    * Returns the KSN descriptor from the extended data, or null when there is none;
    * translateBDKtoBDK then uses its own default.
    */
   protected String getKSNDescriptor(KeyContents keyContents)
   {
      KeyExtendedData extendedData = keyContents.getExtendedData();
      if (extendedData == null)
      {
         return null;
      }
      String ksnDescriptor = extendedData.getKSNDescriptor();
      return ksnDescriptor;
   }
}
