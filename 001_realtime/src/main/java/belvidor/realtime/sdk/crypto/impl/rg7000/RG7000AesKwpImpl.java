package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AesKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.IAesKwpImpl;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A class implementing operations on AES
 * KWPs for the Racal RG7000.
 *  
 */
public class RG7000AesKwpImpl
extends RG7000AesKeyImpl
implements IAesKwpImpl
{
	/**
	 * Maximum PIN length sent in PIN translation requests.
	 */
	private static final String MAX_PIN_LENGTH = "12"; 
	
	/**
	 * Constructor.
	 */
	public RG7000AesKwpImpl() { }
	
    /**
     * {@inheritDoc}
     */
	@Override
	public void loadEncrypted(String keyUnderParent, String checkDigits, AesKey key, ICryptoConnection connection) throws XCrypto
	{
        // verify key contents
		AesKeyContents contents = key.getContents();
		verifyKeyContents(contents);
 		
		// A terminal KWP is loaded without a domain check on its parent; a zone KWP must have a
		// zone parent.
		if (contents.getDomain() == KeyDomain.TERMINAL)
		{
			super.loadEncrypted(keyUnderParent, checkDigits, key, connection);
		}
		else
		{		    		    
	        // verify parent key contents
	        AesKeyContents parentContents = contents.getParentKeyContents(false);
	        
	        if (parentContents.getDomain() != KeyDomain.ZONE)
	            throw new XKeyDomainError(
	                parentContents.getName(), 
	                parentContents.getDomain(), 
	                KeyDomain.ZONE, 
	                "parent key in load encrypted zone KWP");
	        
			super.loadEncrypted(keyUnderParent, checkDigits, key, connection);	        
		}
	}
	
    /**
     * {@inheritDoc}
     */
	@Override
	public String translatePin(String encPinBlock, IKwp dstKwp, String pan, AesKey key, ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError
	{
		String operation = "translate PIN";
		
		KeyContents dstKwpContents = dstKwp.getContents();
		verifyKeyContents(dstKwpContents);
		
		AesKeyContents contents = key.getContents();
		verifyKeyContents(contents);
		// Source and destination keys must be compatible under the LMK before their values are
		// used together in one request.
		verifyLmkCompatibility(key, dstKwp);
        
		// verify the parent contents are okay
        if (dstKwpContents.getParentName() != null)
        	verifyKeyContents((KeyContents) dstKwpContents.getParentKeyContents());
        
		// verify destination key is not a terminal key
        if (dstKwpContents.getDomain().isTerminal())
        	throw new XKeyDomainError(dstKwp.getName(), KeyDomain.TERMINAL, KeyDomain.ZONE, operation);
        
		// get pin block formats for each key
		String srcPinBlockFormat = getRG7000PinBlockFormat(contents.getPinBlockFormat());
		String dstPinBlockFormat = getRG7000PinBlockFormat(dstKwpContents.getPinBlockFormat());
		
		//
		// get KWPs under LMK with key scheme indicator
		//
        String srcKwpStr = getKeyUnderLmk(contents);		
		String dstKwpStr = getKeyUnderLmk(dstKwpContents);

        //
        // Determine source and destination KWP
        //
		FieldName srcKwpField = FieldName.SOURCE_ZPK;
		
		//
		// set fixed field for CC command (Translate PIN from ZPK to ZPK)
		//
		RG7000Request req = new RG7000Request(CommandCode.CC_TRANSLATE_PIN_FROM_ZPK_ZPK);
		
		//
        // if the source KWP is a terminal KWP
        // change to CA command (Translate PIN from TPK to ZPK)
		//
		if (contents.getDomain() == KeyDomain.TERMINAL)
		{
			// A terminal source key switches from the CC command to CA and sends the key in the
			// source TPK field.
			req = new RG7000Request(CommandCode.CA_TRANSLATE_PIN_FROM_TPK_ZPK);
			srcKwpField = FieldName.SOURCE_TPK;
		}
		
		//
		// Use header '11' if the destination key is an AES key,
		// otherwise header '10'
		//
		if (dstKwp.isAesKey())
			req.putField(FieldName.MESSAGE_HEADER, Pack.resize("11", RG7000Msg.getMsgHeaderLength(), '0', false));   
		      
		else
			req.putField(FieldName.MESSAGE_HEADER, Pack.resize("10", RG7000Msg.getMsgHeaderLength(), '0', false)); 
			
		//
		// set source and destination key
		//
		req.putField(srcKwpField,      srcKwpStr);   
		req.putField(FieldName.DESTINATION_ZPK, dstKwpStr);
		
		req.putField(FieldName.MAXIMUM_PIN_LENGTH, MAX_PIN_LENGTH);
		req.putField(FieldName.SOURCE_PIN_BLOCK, encPinBlock);
		req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT, srcPinBlockFormat);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, dstPinBlockFormat);
		req.putField(FieldName.ACCOUNT_NUMBER, pan);

		//
		// send and receive message
		//
		RG7000Response rsp = sendAndReceive(key, req, connection);
	    
		ErrorCode errorCode = rsp.getErrorCode();
		// Error 88 is returned before the error check so that a zero PIN block result is passed
		// back as the destination PIN block instead of raised.
		if (errorCode == ErrorCode._88_ZERO_PIN_BLOCK)
		    return rsp.getField(FieldName.DESTINATION_PIN_BLOCK);
		
		//
		// check response and error
		//
		try
		{
			processResponseAndErrorCode(req, rsp, contents);
			return rsp.getField(FieldName.DESTINATION_PIN_BLOCK);
		}
		catch (XKeyParityError x)
		{
			x.setOperation(operation);
			
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		}
		catch (XInvalidPinBlock x)
		{
			x.setOperation(operation);
			
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		}
		catch (XPinLengthError x)
		{
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		}
	}
	
	@Override
	protected String getKeyUsage(IKey key) throws XCrypto
	{
		KeyContents contents = key.getContents();
		
		// if type is zone
		if (contents.getDomain() == KeyDomain.ZONE)
		{
			// Zone KWPs get usage "72" and all other domains "71"; this choice also selects the
			// default mode of use during generate.
			return "72";   // PIN encryption key (ZPK)
		}
		else
		{
			return "71";   // KEY ENCRYPTION OR WRAPPING key
		}
	}
}
