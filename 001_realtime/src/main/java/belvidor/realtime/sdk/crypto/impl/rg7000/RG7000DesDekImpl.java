/*
 * Runs data-encryption-key operations on an RG7000 HSM. encrypt and decrypt first check the key
 * contents and the data, then map the mode to a two-digit flag and resolve the key value and key
 * type. They fill an M0 or M2 request, send it through sendAndReceive, let
 * processResponseAndErrorCode check the reply, and turn the result field back into bytes.
 * exportUnderParent and loadEncrypted add domain checks on the key and its parent before calling
 * the base RG7000DesKeyImpl. getKeyUsage and getKeyTypeName both branch on the key's domain: ZONE,
 * TERMINAL, or anything else.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesDekImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class RG7000DesDekImpl
extends RG7000DesKeyImpl
implements IDesDekImpl
{
	/**
	 * The base class asks for a two-digit usage code, and any domain other than ZONE or TERMINAL
	 * falls through to "21".
	 */
	@Override
    protected String getKeyUsage( DesKey key ) throws XCrypto  //eclap base function
    {
    	if( key.getContents().getDomain() == DesKeyDomain.ZONE )
    		return "22";          // 22 Zone Encryption Key (ZEK)
    	else if( key.getContents().getDomain() == DesKeyDomain.TERMINAL )
    		return "23";          // 23 Terminal Encryption Key (TEK)
    	else
    		return "21";          // 21 Key Encrypting Key (KEK) / Operation Key (OPK)
    }
    
    
	@Override
	public byte[] encrypt( byte[] data, DesKey dek, EEncryptionMode mode, byte[] initVector, ICryptoConnection cryptoConnection ) throws XCrypto
	{
		DesKeyContents dekContents = dek.getContents();

		// The key contents are checked before the data, so a bad key is reported ahead of any data
		// error.
		verifyDesKeyContents( dekContents );
        // The ZEK/TEK/DEK label is used only to build the error messages below.
        String keyTypeName = getKeyTypeName(dekContents);	
		
		// sanity check - data
		if( data == null || data.length == 0 )
			throw new XInvalidData( dek.getName(), "data", "no data was supplied", "Encrypt data block with a " + keyTypeName + " key" );
		
		// sanity check - data length
		if( data.length % 8 != 0 )
			throw new XInvalidData( dek.getName(), "data", "data length (" + data.length + ") not a multiple of 8 as required by HSM " + HsmType.RACAL, "Encrypt data block with a " + keyTypeName + " key" );
		
		// get DK (key)
		String keyUnderLmk = getKeyUnderLmk( dekContents );
		
		// get mode flag
        String modeFlag = null;
		// An unlisted mode throws here, before any request exists; for example, CBC becomes "01"
		// and ECB becomes "00".
		switch(mode)
		{
			case ECB:  modeFlag = "00"; break;
			case CBC:  modeFlag = "01"; break;
			case CFB8:  modeFlag = "02"; break;
			case CFB64: modeFlag = "03"; break;
			default:
				throw new XInvalidData( dek.getName(), "mode", "the specified encryption mode flag is not supported by the " + HsmType.RACAL + " HSM", "Encrypt data block with a " + keyTypeName + " key" );
		}
		
		// get format flag
		// always use Hex
		String inputFormatFlag = "0";
		String outputFormatFlag = "0";
		
        // Generate M0 command
        String keyType = null;
        // A key stored in the TKB scheme always uses the fixed key type "FFF", whatever its kind;
        // every other scheme asks getRG7000KeyType, which subclasses override.
        if(USE_TKB_FORMAT == dekContents.getStorageScheme())
        {
        	keyType = "FFF";
		}
		else
		{		
        	keyType =  getRG7000KeyType(dek);
		}
        
		String messageData  = Transform.getString(data);
		
        
        RG7000Request req = new RG7000Request(CommandCode.M0_ENCRYPT_DATA_BLOCK );
        req.putField(FieldName.MODE_FLAG,   modeFlag );
        req.putField(FieldName.INPUT_FORMAT_FLAG,  inputFormatFlag);     
        req.putField(FieldName.OUTPUT_FORMAT_FLAG, outputFormatFlag);
        req.putField(FieldName.KEY_TYPE, keyType); 
        req.putField(FieldName.KEY, keyUnderLmk);
        req.putField(FieldName.MESSAGE, messageData );
        // The header is the mode flag resized with '0' to the length given by
        // RG7000Msg.getMsgHeaderLength(), so it changes with the chosen mode.
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize(modeFlag, RG7000Msg.getMsgHeaderLength(), '0', false) );
       
        // ECB ("00") sends no IV field; every other mode needs an IV and sends it as hex.
        if( "00" != modeFlag )
        {
			// The IV must be exactly 8 bytes; a 16-byte IV throws XInvalidData even though 16 is a
			// multiple of 8.
			if( initVector.length != 8 )
				throw new XInvalidData( dek.getName(), "data", "initialization vector not a multiple of 8 as required by HSM " + HsmType.RACAL, "Encrypt data block with a " + keyTypeName + " key" );
        	req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(initVector)));
        }
        
        // The reply is read for ENCRYPTED_MESSAGE only after processResponseAndErrorCode has
        // checked it against the request and key contents.
        RG7000Response rsp = sendAndReceive(dek, req, cryptoConnection);
        processResponseAndErrorCode(req, rsp, dekContents);
        return Transform.getData( rsp.getField( FieldName.ENCRYPTED_MESSAGE ) );
	}
	
	/**
	 * Refuses to export a ZONE key under a TERMINAL parent; every other pairing, once the parent
	 * passes the HSM-configuration check, goes to the base export.
	 */
	@Override
	public String exportUnderParent( DesKey key, ICryptoConnection connection ) throws XCrypto
    {
		DesKeyContents contents = key.getContents();
		
		failIfParentIncompatibleWithHsmConfig( contents, "Export Under Parent Key" );
		
		DesKeyContents parentContents = contents.getParentKeyContents(false);
		
		if( key.getDomain() == DesKeyDomain.ZONE &&
		    parentContents.getDomain() == DesKeyDomain.TERMINAL )
    	{
    		throw new XKeyDomainError( parentContents.getName(), parentContents.getDomain(), DesKeyDomain.ZONE, "Import/Load Encrypted Value" );
    	}
    	
    	return super.exportUnderParent(key, connection);
    }


	/**
	 * Mirrors encrypt with command M2. The ciphertext goes into ENCRYPTED_MESSAGE and the
	 * plaintext comes back in DECRYPTED_MESSAGE. Here the message header is set after the IV.
	 */
	@Override
	public byte[] decrypt( byte[] data, DesKey dek, EEncryptionMode mode, byte[] initVector, ICryptoConnection cryptoConnection ) throws XCrypto
	{
		DesKeyContents dekContents = dek.getContents();

		verifyDesKeyContents( dekContents );
        String keyTypeName = getKeyTypeName(dekContents);	
		
		// sanity check - data
		if( data == null || data.length == 0 )
			throw new XInvalidData( dek.getName(), "data", "no data was supplied", "Decrypt data block with a " + keyTypeName + " key" );
		
		// sanity check - data length
		if( data.length % 8 != 0 )
			throw new XInvalidData( dek.getName(), "data", "data length (" + data.length + ") not a multiple of 8 as required by HSM " + HsmType.RACAL, "Decrypt data block with a " + keyTypeName + " key" );
		
		// get DK (key)
	   String keyUnderLmk = dekContents.getValueUnderKsk();
	   
		// A key stored with NO_KEY_SCHEME is sent as its raw value under the KSK; every other
		// scheme replaces that value with getKeyUnderLmk.
		if( dekContents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME )
			keyUnderLmk = getKeyUnderLmk( dekContents );
		
		
		// get mode flag
        String modeFlag = null;
		// Uses the same mode-to-flag mapping as encrypt: ECB 00, CBC 01, CFB8 02, CFB64 03.
		switch(mode)
		{
			case ECB:  modeFlag = "00"; break;
			case CBC:  modeFlag = "01"; break;
			case CFB8: modeFlag = "02"; break;
			case CFB64:modeFlag = "03"; break;
			default:
				break;
		}
		
        // get format flag
		// always use Hex
		String inputFormatFlag = "0";
		String outputFormatFlag = "0";
		
        // Generate M2 command
        String keyType = null;
        if(USE_TKB_FORMAT == dekContents.getStorageScheme())
        {
        	keyType = "FFF";
		}
		else
		{		
        	keyType =  getRG7000KeyType(dek);
		}
        
		String messageData  = Transform.getString(data);
		
        
        RG7000Request req = new RG7000Request( CommandCode.M2_DECRYPT_DATA_BLOCK);
        req.putField(FieldName.MODE_FLAG,          modeFlag         );
        req.putField(FieldName.INPUT_FORMAT_FLAG,  inputFormatFlag  );
        req.putField(FieldName.OUTPUT_FORMAT_FLAG, outputFormatFlag );
        req.putField(FieldName.KEY_TYPE,           keyType          );
        req.putField(FieldName.KEY,                keyUnderLmk      );
        req.putField(FieldName.ENCRYPTED_MESSAGE, messageData );
       
        if( "00" != modeFlag )
        {
			if( initVector.length != 8 )
				throw new XInvalidData( dek.getName(), "data", "initialization vector not a multiple of 8 as required by HSM " + HsmType.RACAL, "Decrypt data block with a " + keyTypeName + " key" );
        	req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(initVector)));
        }
        req.putField(FieldName.MESSAGE_HEADER, Pack.resize(modeFlag, RG7000Msg.getMsgHeaderLength(), '0', false));
        RG7000Response rsp = sendAndReceive(dek, req, cryptoConnection);
        processResponseAndErrorCode(req, rsp, dekContents);
        return Transform.getData( rsp.getField( FieldName.DECRYPTED_MESSAGE ) );
	}
    
    
    /**
     * Checks run in a fixed order: the value under the parent, then the parent's HSM
     * configuration, then the domains. A TERMINAL key, or a key whose parent is TERMINAL, is
     * rejected with ZONE as the expected domain. Only after all checks pass does the base
     * loadEncrypted run.
     */
    @Override
    public void loadEncrypted( String keyUnderParent, String checkDigits, DesKey key, ICryptoConnection connection ) throws XCrypto
	{
		DesKeyContents contents = key.getContents();

		verifyValueUnderParent( contents, keyUnderParent );

		failIfParentIncompatibleWithHsmConfig( contents, "Import/Load Encrypted Value" );
		
		DesKeyContents parentContents = contents.getParentKeyContents(false);

    	if( key.getDomain() == DesKeyDomain.TERMINAL )
    	{
    		throw new XKeyDomainError( key.getName(), key.getDomain(), DesKeyDomain.ZONE, "Import/Load Encrypted Value" );
    	}
    	
    	if( parentContents.getDomain() == DesKeyDomain.TERMINAL )
    	{
    		throw new XKeyDomainError( parentContents.getName(), parentContents.getDomain(), DesKeyDomain.ZONE, "Import/Load Encrypted Value" );
    	}
			  	  
    	 super.loadEncrypted(keyUnderParent, checkDigits, key, connection);
	}


    /**
     * Gives the short key label used in the encrypt and decrypt error texts; every domain other
     * than ZONE or TERMINAL reads "DEK".
     */
    private String getKeyTypeName(DesKeyContents dekContents)
    {
        if( dekContents.getDomain() == DesKeyDomain.ZONE )
            return "ZEK";
        else if( dekContents.getDomain() == DesKeyDomain.TERMINAL )
            return "TEK";
        else
            return"DEK";
    }

   
}
