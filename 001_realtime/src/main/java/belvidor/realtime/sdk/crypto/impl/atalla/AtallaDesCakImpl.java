/*
 * Runs card-authentication-key operations on a hardware security module: each public method checks
 * its arguments, checks the key's contents and length, fills a fresh request with named fields,
 * sends it through the inherited sendAndReceive, and reads one response field. The cryptogram
 * methods return the response cryptogram decoded to bytes. The boolean validators return true only
 * when the verification indicator is "Y". Two generateARPC overloads reuse validateCryptogram and
 * turn its invalid-cryptogram exception into an operation failure. The private helpers hex-encode
 * and pad transaction or track data to a multiple of 16 characters. No state is kept between
 * calls.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.ETrackDataType;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesCakImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoOperationFailure;
import belvidor.realtime.sdk.crypto.XCryptogramInvalid;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Declares no fields, so every call is independent and all per-call data lives in its own request
 * object; verifyDesKeyContents and sendAndReceive are inherited rather than defined here.
 */
public class AtallaDesCakImpl extends AtallaDesKeyImpl implements IDesCakImpl
{
	// javadoc inherited
	public byte[] validateCryptogram(byte[] cryptogram, 
			                         String emvSchemeId, 
			                         String pan, 
			                         String seqNum, 
			                         byte[] atc,
			                         byte[] un,
			                         byte[] tranData,
			                         byte[] arc,
			                         DesKey key,
			                         ICryptoConnection cryptoConnection) throws XCrypto
    {
		/***************************************************************************************************
		 * Verify inputs.
		 **************************************************************************************************/
		
		if (cryptogram.length < 8)
		{
			// Only a lower bound is checked: an 8-byte cryptogram hex-encodes to the 16 characters
			// named in the message.
			throw new XCryptoImplError("The cryptogram must be 16 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}
		
		// Scheme "1" maps to derivation type "0" through fromBelvidorEmvScheme. That is why the
		// ATC and UN checks below speak of scheme '1' while testing derivationType "0".
		if (!emvSchemeId.equals("0") && !emvSchemeId.equals("1"))
		{
			// Only scheme IDs "0" and "1" reach the mapping below, so anything else fails before
			// the key or the HSM is touched; a null scheme ID throws NullPointerException because
			// equals is called on it.
			throw new XCryptoImplError(String.format("The EMV scheme ID must be either '%s' or '%s'.", "0", "1"), HsmType.ATALLA);
		}
		
		if (pan.length() < 1)
		{
			// An empty PAN is rejected here; a null PAN throws NullPointerException from length().
			throw new XCryptoImplError("The application PAN must be at least 1 digit long.", HsmType.ATALLA);
		}
		
		// The sequence number is optional: null skips this check and also leaves the field out of
		// the request, while a non-null value needs at least 2 characters.
		if (seqNum != null && seqNum.length() < 2)
		{
			throw new XCryptoImplError("The application PAN sequence number must be 2 digits long.", HsmType.ATALLA);
		}
		
		// The derivation type drives both the extra ATC and UN checks and whether diversification
		// data is sent, so it is computed before either.
		String derivationType = AtallaMsg.DerivationTypeEmvValidation.fromBelvidorEmvScheme(emvSchemeId);
		
		// ATC must be exactly 2 bytes and UN exactly 4, because they are hex-encoded into fixed 4-
		// and 8-character parts of the 16-character diversification data built later.
		if (derivationType.equals("0"))
		{
			if (atc.length != 2)
			{
				throw new XCryptoImplError("For EMV scheme '1', the application transaction counter (ATC) must be 4 hexadecimal characters represented as binary data.", HsmType.ATALLA);
			}
			
			if (un.length != 4)
			{
				throw new XCryptoImplError("For EMV scheme '1', the unpredictable number (UN) must be 8 hexadecimal characters represented as binary data", HsmType.ATALLA);
			}
		}
		
		// For the other derivation type, ATC and UN are neither checked here nor sent.
		if (arc.length < 2)
		{
			throw new XCryptoImplError("The authorization response code (ARC) must be 4 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}
		
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		// The same label goes to both the key check and sendAndReceive, so any error from either
		// is tied to ARQC verification.
		String operation = "Verify ARQC";
		
		// Key checks run only after all argument checks pass, so a bad argument is reported before
		// any key problem.
		verifyDesKeyContents(keyContents, "validateCryptogram", "CAK", operation);
		
		// Only double- and triple-length keys pass; any other length is reported as invalid
		// configuration against the key's name rather than as an argument error.
		if (keyContents.getLength() != DesKeyLength.DOUBLE && 
			keyContents.getLength() != DesKeyLength.TRIPLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
										     "Key Length", 
										     keyContents.getLength().getValue(), 
										     DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

        // Command 350 is shared by both validateCryptogram overloads and by the two generateARPC
        // overloads that build their own requests; the derivation type and the fields sent are
        // what tell them apart.
        req.putField("Command", "350");

        req.putField("Derivation type", derivationType);

        // The master key travels as the value returned by getValueUnderKsk on the key contents.
        req.putField("Issuer master key", keyContents.getValueUnderKsk());

        req.putField("Application PAN", pan);

        if (seqNum != null)
        {
        	// Resizes to 2 characters with '0' as the fill; since shorter values were rejected
        	// above, a value such as "01" goes through unchanged.
        	String hsmSeqNum = Pack.resize(seqNum, 2, '0', false);
            req.putField("Application PAN sequence number", hsmSeqNum);
        }

        // Diversification data is 16 hex characters: 4 of ATC, four '0' characters, then 8 of UN.
        // Example: ATC {0x00,0x1A} and UN {0x12,0x34,0x56,0x78} give "001A000012345678".
        if (derivationType.equals("0"))
        {
        	req.putField("Diversification data", 
			 	         Transform.getString(Transform.fromBinDataToHexData(atc)) + "0000" + 
			             Transform.getString(Transform.fromBinDataToHexData(un)));
        }
        
        // Binary inputs are hex-encoded before they go into the request, because request fields
        // are strings.
        req.putField("Authorization request cryptogram", 
			 	     Transform.getString(Transform.fromBinDataToHexData(cryptogram)));

        // padTranData hex-encodes and zero-pads to a multiple of 16 characters; a null array gives
        // a null field value.
        req.putField("Padded data block", padTranData(tranData));

        // The whole ARC array is hex-encoded, so a 2-byte ARC becomes 4 characters.
        req.putField("Authorization response code", 
			 	     Transform.getString(Transform.fromBinDataToHexData(arc)));
        
        // This four-argument sendAndReceive carries the operation label; the boolean validators
        // further down use the three-argument form.
        AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection, operation);
        
        // A response without a cryptogram counts as a failed validation and surfaces as
        // XCryptogramInvalid carrying the submitted cryptogram; the generateARPC wrappers depend
        // on this exception type.
        if (!rsp.isFieldSet("Authorization response cryptogram"))
        {
        	throw new XCryptogramInvalid(cryptogram);
        }
        
        // On success the response cryptogram, received as hex text, is decoded back to bytes and
        // returned as the ARPC.
        return Transform.getData(Transform.fromHexToBin(rsp.getField("Authorization response cryptogram")));
    }
	
	// javadoc inherited
	public byte[] validateCryptogram(byte[] cryptogram, 
			                         String arpcGenerationMethod,
			                         String masterKeyDerivationMethod,
			                         String sessionKeyDerivationMethod,
			                         String pan, 
			                         String seqNum, 
			                         byte[] diversificationData,
			                         byte[] tranData,
			                         byte[] arcOrCsu,
			                         byte[] authData,
			                         DesKey key,
			                         ICryptoConnection cryptoConnection) throws XCrypto
    {
		/***************************************************************************************************
		 * Verify inputs.
		 **************************************************************************************************/
		
		if (cryptogram.length < 8)
		{
			throw new XCryptoImplError("The cryptogram must be 16 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}
		
		// Method "1" takes a 2-byte ARC; method "2" takes 4 bytes of CSU plus optional
		// authentication data. Calling equals on the literal means a null method is reported as
		// invalid instead of throwing NullPointerException.
		if (!"1".equals(arpcGenerationMethod) && !"2".equals(arpcGenerationMethod))
		{
			throw new XCryptoImplError(String.format("The ARPC generation method must be either '%s' or '%s'.", 
																				  "1",
																				  "2"), 
																				  HsmType.ATALLA);
		}

		// A and B differ only in whether the PAN is sent with a "B" prefix.
		if (!"A".equals(masterKeyDerivationMethod) && !"B".equals(masterKeyDerivationMethod))
		{
			throw new XCryptoImplError(String.format("The master key derivation method must be either '%s' or '%s'.", 
																				  "A",
																				  "B"), 
																				  HsmType.ATALLA);
		}

		// Only COMMON is accepted; the value is checked but never placed in the request.
		if (!"COMMON".equals(sessionKeyDerivationMethod))
		{
			throw new XCryptoImplError(String.format("The session key derivation method must be '%s'.", 
																			 "COMMON"), 
																			 HsmType.ATALLA);
		}

		if (pan.length() < 1)
		{
			throw new XCryptoImplError("The application PAN must be at least 1 digit long.", HsmType.ATALLA);
		}

		if (seqNum != null && seqNum.length() < 2)
		{
			throw new XCryptoImplError("The application PAN sequence number must be 2 digits long.", HsmType.ATALLA);
		}

		// Must be exactly 2 bytes; it becomes 4 hex characters followed by twelve '0' characters
		// in the request.
		if (diversificationData.length != 2)
		{
			throw new XCryptoImplError("The diversification data must be 4 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}

		// The required size of arcOrCsu depends on the method; for "1" it is a 2-byte ARC.
		if ("1".equals(arpcGenerationMethod))
		{
			if (arcOrCsu.length != 2)
			{
				throw new XCryptoImplError(String.format("For ARPC generation method '%s', the authorization response code (ARC) must be 4 hexadecimal characters represented as binary.", 
																					  "1"), HsmType.ATALLA);
			}
		}
		
		// For method "2" the CSU is 4 bytes and authentication data is optional but at most 8
		// bytes, so the response code field carries between 8 and 24 hex characters.
		if ("2".equals(arpcGenerationMethod))
		{
			if (arcOrCsu.length != 4)
			{
				throw new XCryptoImplError(String.format("For ARPC geneation method '%s', the card status update (CSU) data must be 8 hexadecimal characters represented as binary.", 
																					  "2"), HsmType.ATALLA);
			}
			
			if (authData != null && authData.length > 8)
			{
				throw new XCryptoImplError(String.format("For ARPC generation method '%s', the maximum size of the authentication data is 16 hexadecimal characters represented as binary.", 
						                                     "2"), HsmType.ATALLA);
			}
		}
		
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		String operation = "Verify ARQC";
		
		verifyDesKeyContents(keyContents, "validateCryptogram", "CAK", operation);
		
		// Unlike the scheme-based overload, this path accepts only double-length keys, so a
		// triple-length key is rejected here.
		if (keyContents.getLength() != DesKeyLength.DOUBLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
										     "Key Length", 
										     keyContents.getLength().getValue(), 
										     DesKeyLength.DOUBLE.toString());
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

		req.putField("Command", "350");

        // The derivation type is fixed at "2" for the method-based overloads, whatever the master
        // key derivation method.
        req.putField("Derivation type", "2");

        req.putField("Issuer master key", keyContents.getValueUnderKsk());

        // Method B reaches the HSM only through this prefix; for example, PAN "123456" is sent as
        // "B123456".
        if ("B".equals(masterKeyDerivationMethod))
        {
        	req.putField("Application PAN", "B" + pan);
        }
        else
        {
        	req.putField("Application PAN", pan);
        }

        if (seqNum != null)
        {
        	String hsmSeqNum = Pack.resize(seqNum, 2, '0', false);
            req.putField("Application PAN sequence number", hsmSeqNum);
        }

       	// Example: diversification bytes {0x00,0x2A} give "002A000000000000", 16 characters in
       	// all.
       	req.putField("Diversification data", 
		 	         Transform.getString(Transform.fromBinDataToHexData(diversificationData)) + "000000000000");
        
        req.putField("Authorization request cryptogram", 
			 	     Transform.getString(Transform.fromBinDataToHexData(cryptogram)));

        req.putField("Padded data block", padTranData(tranData));

        // Method "1" sends the ARC alone.
        if ("1".equals(arpcGenerationMethod))
        {
            req.putField("Authorization response code", 
			 	         Transform.getString(Transform.fromBinDataToHexData(arcOrCsu)));
        }
        
        if ("2".equals(arpcGenerationMethod))
        {
        	// Method "2" sends the CSU hex, followed by the authentication data hex when present.
        	// Example: CSU {0x01,0x02,0x03,0x04} with no authentication data gives "01020304".
        	if (authData == null)
        	{
        		req.putField("Authorization response code", 
		 	                 Transform.getString(Transform.fromBinDataToHexData(arcOrCsu)));
        	}
        	else
        	{
        		req.putField("Authorization response code",  
        				     Transform.getString(Transform.fromBinDataToHexData(arcOrCsu)) +
        				     Transform.getString(Transform.fromBinDataToHexData(authData)));
        	}
        }
        
        AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection, operation);
        
        if (!rsp.isFieldSet("Authorization response cryptogram"))
        {
        	throw new XCryptogramInvalid(cryptogram);
        }
        
        // Method "1" returns the decoded response cryptogram alone. Method "2" appends the CSU hex
        // before decoding, so its result is the response bytes followed by the 4 CSU bytes.
        if ("1".equals(arpcGenerationMethod))
        {
        	return Transform.getData(Transform.fromHexToBin(rsp.getField("Authorization response cryptogram")));
        }
        else
        {
        	return Transform.getData(Transform.fromHexToBin(rsp.getField("Authorization response cryptogram") + 
        			                                        Transform.getString(Transform.fromBinDataToHexData(arcOrCsu))));
        }
    }

	// javadoc inherited
	public byte[] generateARPC(byte[] cryptogram, 
                              String emvSchemeId,
	                          String pan, 
	                          String seqNum, 
	                          byte[] atc,
	                          byte[] un,
	                          byte[] arc,
	                          DesKey key,
	                          ICryptoConnection cryptoConnection) throws XCrypto
    {
		/***************************************************************************************************
		 * Verify inputs.
		 **************************************************************************************************/
		
		if (cryptogram.length < 8)
		{
			throw new XCryptoImplError("The cryptogram must be 16 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}
		
		// Only scheme "0" is accepted here, whereas validateCryptogram also takes "1"; the scheme
		// is not mapped but replaced by the fixed derivation type "3" below.
		if (!emvSchemeId.equals("0"))
		{
			throw new XCryptoImplError(String.format("The EMV scheme ID must be '%s'.", "0"), HsmType.ATALLA);
		}
		
		if (pan.length() < 1)
		{
			throw new XCryptoImplError("The application PAN must be at least 1 digit long.", HsmType.ATALLA);
		}
		
		if (seqNum != null && seqNum.length() < 2)
		{
			throw new XCryptoImplError("The application PAN sequence number must be 2 digits long.", HsmType.ATALLA);
		}
		
		// Rejects an ARC shorter than 2 bytes; the whole array is hex-encoded into two fields
		// below.
		if (arc.length < 2)
		{
			throw new XCryptoImplError("The authorization response code (ARC) must be 4 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}
		
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		String operation = "Generate ARPC";
		
		verifyDesKeyContents(keyContents, "generateARPC", "CAK", operation);
		
		if (keyContents.getLength() != DesKeyLength.DOUBLE && 
			keyContents.getLength() != DesKeyLength.TRIPLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
										     "Key Length", 
										     keyContents.getLength().getValue(), 
										     DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

        req.putField("Command", "350");

        // Derivation type "3" is fixed for this scheme-based generation path and is not derived
        // from the scheme ID.
        req.putField("Derivation type", "3");

        req.putField("Issuer master key", keyContents.getValueUnderKsk());

        req.putField("Application PAN", pan);

        if (seqNum != null)
        {
        	String hsmSeqNum = Pack.resize(seqNum, 2, '0', false);
            req.putField("Application PAN sequence number", hsmSeqNum);
        }

       	req.putField("Authorization request cryptogram", 
			 	     Transform.getString(Transform.fromBinDataToHexData(cryptogram)));

        // This overload takes no transaction data, so the padded data block is a fixed sixteen '0'
        // characters.
        req.putField("Padded data block", "0000000000000000");

        req.putField("Authorization response code", 
			 	     Transform.getString(Transform.fromBinDataToHexData(arc)));
        
        // The same ARC hex fills both the response code and the failure response code.
        req.putField("Failure response code", 
	 	             Transform.getString(Transform.fromBinDataToHexData(arc)));
        
        AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection, operation);

        // There is no isFieldSet check, so this method itself never throws XCryptogramInvalid; the
        // response field is decoded and returned directly.
        return Transform.getData(Transform.fromHexToBin(rsp.getField("Authorization response cryptogram")));
    }
	
	// javadoc inherited
	public byte[] generateARPC(byte[] cryptogram, 
            String arpcGenerationMethod,
            String masterKeyDerivationMethod,
            String sessionKeyDerivationMethod,
            String pan, 
            String seqNum, 
            byte[] diversificationData,
            byte[] arcOrCsu,
            byte[] authData,
            DesKey key,
            ICryptoConnection cryptoConnection) throws XCrypto
    {
		/***************************************************************************************************
		 * Verify inputs.
		 **************************************************************************************************/
		
		if (cryptogram.length < 8)
		{
			throw new XCryptoImplError("The cryptogram must be 16 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}
		
		// Generation supports only method "1", so arcOrCsu must be a 2-byte ARC and authentication
		// data must be null or empty.
		if (!"1".equals(arpcGenerationMethod))
		{
			throw new XCryptoImplError(String.format("The ARPC generation method must be '%s'.", 
																				  "1"), 
																				  HsmType.ATALLA);
		}

		if (!"A".equals(masterKeyDerivationMethod) && !"B".equals(masterKeyDerivationMethod))
		{
			throw new XCryptoImplError(String.format("The master key derivation method must be either '%s' or '%s'.", 
																				  "A",
																				  "B"), 
																				  HsmType.ATALLA);
		}

		if (!"COMMON".equals(sessionKeyDerivationMethod))
		{
			throw new XCryptoImplError(String.format("The session key derivation method must be '%s'.", 
																			 "COMMON"), 
																			 HsmType.ATALLA);
		}

		if (pan.length() < 1)
		{
			throw new XCryptoImplError("The application PAN must be at least 1 digit long.", HsmType.ATALLA);
		}

		if (seqNum != null && seqNum.length() < 2)
		{
			throw new XCryptoImplError("The application PAN sequence number must be 2 digits long.", HsmType.ATALLA);
		}

		if (diversificationData.length != 2)
		{
			throw new XCryptoImplError("The diversification data must be 4 hexadecimal characters represented as binary data.", HsmType.ATALLA);
		}

		if (arcOrCsu.length != 2)
		{
			throw new XCryptoImplError(String.format("For ARPC generation method '%s', the authorization response code (ARC) must be 4 hexadecimal characters represented as binary.", 
					                                 "1"), HsmType.ATALLA);
		}
	
		// An empty authentication array is allowed; only a non-empty one is rejected.
		if (authData != null && authData.length > 0)
		{
			throw new XCryptoImplError(String.format("For ARPC generation method '%s', there should not be any authentication data present.", 
					                                 "1"), HsmType.ATALLA);
		}
		
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		String operation = "Generate ARPC";
		
		verifyDesKeyContents(keyContents, "generateARPC", "CAK", operation);
		
		// Double- or triple-length keys are accepted here, whereas the method-based
		// validateCryptogram allows only double.
		if (keyContents.getLength() != DesKeyLength.DOUBLE && keyContents.getLength() != DesKeyLength.TRIPLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
										 "Key Length", 
										 keyContents.getLength().getValue(), 
										 DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

		req.putField("Command", "350");

        // Uses the same derivation type "2", PAN prefix rule and diversification layout as the
        // method-based validateCryptogram; it differs in the fixed zero data block and the failure
        // response code field.
        req.putField("Derivation type", "2");

        req.putField("Issuer master key", keyContents.getValueUnderKsk());

        if ("B".equals(masterKeyDerivationMethod))
        {
        	req.putField("Application PAN", "B" + pan);
        }
        else
        {
        	req.putField("Application PAN", pan);
        }

        if (seqNum != null)
        {
        	String hsmSeqNum = Pack.resize(seqNum, 2, '0', false);
            req.putField("Application PAN sequence number", hsmSeqNum);
        }

       	req.putField("Diversification data", 
		 	         Transform.getString(Transform.fromBinDataToHexData(diversificationData)) + "000000000000");
        
        req.putField("Authorization request cryptogram", 
			 	     Transform.getString(Transform.fromBinDataToHexData(cryptogram)));

        req.putField("Padded data block", "0000000000000000");

        req.putField("Authorization response code", 
			 	     Transform.getString(Transform.fromBinDataToHexData(arcOrCsu)));
        
        // The ARC is repeated as the failure response code, as in the scheme-based generateARPC.
        req.putField("Failure response code", 
	 	             Transform.getString(Transform.fromBinDataToHexData(arcOrCsu)));
        
        AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection, operation);

        return Transform.getData(Transform.fromHexToBin(rsp.getField("Authorization response cryptogram")));
    }

	/**
	 * Behavior is identical to {@link #validateCryptogram} 
	 */
	public byte[] generateARPC(byte[] cryptogram,
							   String emvSchemeId, 
							   String pan, 
							   String seqNum, 
							   byte[] atc,
							   byte[] un,
							   byte[] tranData,
							   byte[] arc,
							   DesKey key,
							   ICryptoConnection cryptoConnection) throws XCrypto
	{
		/***************************************************************************************************
		 * Verify inputs and key contents are done in validateCryptogram.
		 **************************************************************************************************/
		
		try
		{
			// Validation performs every argument and key check and builds the request; when it
			// succeeds, the ARPC it returns becomes the generation result unchanged.
			return validateCryptogram(cryptogram, 
									  emvSchemeId,
									  pan, 
									  seqNum, 
									  atc,
									  un,
									  tranData,
									  arc,
									  key,
									  cryptoConnection);
		} 
		catch (XCryptogramInvalid xci)
		{
			// Only a missing response cryptogram is converted, into an operation failure for this
			// key labelled "generate ARPC"; every other XCrypto error propagates unchanged.
			throw new XCryptoOperationFailure(xci, key, "generate ARPC");
		}
	}
	
	/**
	 * Behavior is identical to {@link #validateCryptogram} 
	 */
	public byte[] generateARPC(byte[] cryptogram,
							   String arpcGenerationMethod,
							   String masterKeyDerivationMethod,
							   String sessionKeyDerivationMethod,
							   String pan, 
							   String seqNum, 
							   byte[] diversificationData,
							   byte[] tranData,
							   byte[] arcOrCsu,
							   byte[] authData,
							   DesKey key,
							   ICryptoConnection cryptoConnection) throws XCrypto
	{
		/***************************************************************************************************
		 * Verify inputs and key contents are done in validateCryptogram.
		 **************************************************************************************************/
		
		try
		{
			// Delegates to the method-based validateCryptogram, which therefore also applies its
			// double-length-only key rule and its method "2" CSU handling to generation.
			return validateCryptogram(cryptogram, 
									  arpcGenerationMethod,
									  masterKeyDerivationMethod,
									  sessionKeyDerivationMethod,
									  pan, 
									  seqNum, 
									  diversificationData,
									  tranData,
									  arcOrCsu,
									  authData,
									  key,
									  cryptoConnection);
		} 
		catch (XCryptogramInvalid xci)
		{
			// As in the scheme-based wrapper, only XCryptogramInvalid is rewrapped; all other
			// errors pass through.
			throw new XCryptoOperationFailure(xci, key, "generate ARPC");
		}
	}
	
	// javadoc inherited
	public boolean validateVisaDynamicCvv(String pan,
										  String expiryDate,
										  byte[] src,
										  byte[] atc,
										  byte[] dcvv,
										  DesKey key,
										  ICryptoConnection cryptoConnection) throws XCrypto
    {
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		
		// Only the key length is checked before the request is built.
		if (keyContents.getLength() != DesKeyLength.DOUBLE && 
			keyContents.getLength() != DesKeyLength.TRIPLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
										     "Key Length", 
										     keyContents.getLength().getValue(), 
										     DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

		// Command 357 returns a verification indicator rather than a cryptogram.
		req.putField("Command", "357");

		req.putField("Issuer master key", keyContents.getValueUnderKsk());
		
        req.putField("Application PAN", pan);
        
        // The sequence number is always sent as "00"; this method takes none.
        req.putField("Application PAN sequence number", "00");
        
        req.putField("Expiry Date", expiryDate);
       	
        // The service restriction code and the dCVV bytes are turned into strings directly, not
        // hex-encoded, so the caller supplies them as character bytes.
        req.putField("Service Restriction Code", Transform.getString(src));
       	
        // The ATC bytes are read as text and resized to 4 characters with '0' as the fill
        // character.
        req.putField("ATC", Pack.resize(Transform.getString(atc), 4, '0', false));
       	
        req.putField("dCVV", Transform.getString(dcvv));
        
        AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection);
        
        String verification_indicator = rsp.getField("Verification indicator");
        
        // Only an indicator of exactly "Y" yields true; any other value, null included, yields
        // false without an exception.
        return "Y".equals(verification_indicator);

    }
	
	// javadoc inherited
	public boolean validateDiscoverDynamicCvv(String pan,
	                                          String expiry_date,
	                                          DesKeyLength derived_key_length,
	                                          byte[] atc,
	                                          byte[] dcvv,
	                                          byte[] un,
	                                          DesKey key,
	                                          ICryptoConnection connection) throws XCrypto
    {
		// Always throws the operation-not-supported failure; no request is built and the
		// connection is not used.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Validate Discover Dynamic CVV");
    }

	// javadoc inherited
	public boolean validatePayPassCvc3(byte[] version,
									   String pan,
									   byte[] seqNr,
									   byte[] ivcvc3,
									   byte[] trackData,
									   byte[] un,
									   byte[] atc,
									   String cvc3,
									   DesKey key,
									   ICryptoConnection cryptoConnection) throws XCrypto
    {
		// Delegates with a null track data type, which padTrackData handles the same way as any
		// type other than TRACK_1.
		return validatePayPassCvc3(version, pan, seqNr, ivcvc3, trackData, un, atc, cvc3, key, cryptoConnection, null);
    }
		
	// javadoc inherited
	public boolean validatePayPassCvc3(byte[] version,
									   String pan,
									   byte[] seqNr,
									   byte[] ivcvc3,
									   byte[] trackData,
									   byte[] un,
									   byte[] atc,
									   String cvc3,
									   DesKey key,
									   ICryptoConnection cryptoConnection,
									   ETrackDataType trackDataType) throws XCrypto
	{
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		
		if (keyContents.getLength() != DesKeyLength.DOUBLE && 
				keyContents.getLength() != DesKeyLength.TRIPLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
					"Key Length", 
					keyContents.getLength().getValue(), 
					DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
		}
		
		String atc_hex = null;
		
		try
		{
			// The ATC arrives as decimal ASCII text and is sent as uppercase hex resized to 4
			// characters with '0'. Example: "00300" parses to 300, which is "12C" before resizing.
			int atc_int = Integer.parseInt(Transform.getString(atc));
			atc_hex = Pack.resize(Integer.toHexString(atc_int).toUpperCase(), 4, '0', false);
		}
		catch (NumberFormatException e)
		{
			// Non-numeric ATC text is reported as an implementation error instead of escaping as
			// NumberFormatException.
			throw new XCryptoImplError("The atc must be 5 decimal characters (ASCII) represented as a byte array.", HsmType.ATALLA);
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

		// Command 359 returns a verification indicator, read below.
		req.putField("Command", "359");

		req.putField("Issuer master key", keyContents.getValueUnderKsk());

		req.putField("Application PAN", pan);

		// The sequence number bytes are sent as their string form, not hex-encoded; the same holds
		// for UN below.
		req.putField("Application PAN sequence number", Transform.getString(seqNr));

		// Track data is normalized and padded by padTrackData according to the given type.
		req.putField("Track Data", padTrackData(trackData, trackDataType));

		req.putField("Unpredictable Number", Transform.getString(un));

		req.putField("ATC", atc_hex);

		// The CVC3 is already a String and is sent as given.
		req.putField("CVC3", cvc3);

		AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection);

		String verification_indicator = rsp.getField("Verification indicator");

		return "Y".equals(verification_indicator);
	}
		
	// javadoc inherited
	public boolean validateExpressPayCryptogram(String pan,
	                                            byte[] cryptogram, 
	                                            String seqNr, 
	                                            byte[] tranData, 
	                                            DesKey key, 
	                                            ICryptoConnection cryptoConnection) throws XCrypto
    {	
		/***************************************************************************************************
		 * Verify key contents.
		 **************************************************************************************************/
		
		DesKeyContents keyContents = key.getContents();
		
		if (keyContents.getLength() != DesKeyLength.DOUBLE && 
			keyContents.getLength() != DesKeyLength.TRIPLE)
		{
			throw new XInvalidConfigData(keyContents.getName(), 
										     "Key Length", 
										     keyContents.getLength().getValue(), 
										     DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
		}
		
		/***************************************************************************************************
		 * Build, send and process request.
		 **************************************************************************************************/
		
		AtallaRequest req = new AtallaRequest();

		// Command 36A is paired with the fixed derivation type "3"; the result is the verification
		// indicator, not a cryptogram.
		req.putField("Command", "36A");
		
        req.putField("Derivation type", 
        		         "3");
        
        req.putField("Issuer master key", keyContents.getValueUnderKsk());

        req.putField("Application PAN", pan);
        
        // A missing or empty sequence number defaults to "00" before it is sent.
        if (seqNr == null || seqNr.length() == 0)
        {
        	seqNr = "00";
        }
        
        req.putField("Application PAN sequence number", seqNr);
        
        // The reserved field is always sent as an empty string.
        req.putField("Reserved", ""); 
       	
        // The partial AC bytes are converted with getString alone, without the binary-to-hex step
        // used for the cryptograms in the other methods.
        req.putField("Partial AC", Transform.getString(cryptogram));
       	
        req.putField("Padded data block", padTranData(tranData));
       	
        AtallaResponse rsp = sendAndReceive(key, req, cryptoConnection);
        
        String verification_indicator = rsp.getField("Verification indicator");
        
        // As with the other validators, true only for an indicator of exactly "Y".
        return "Y".equals(verification_indicator);
	}
               
	// javadoc inherited
	public byte[] validateUnionPayCryptogram(byte[] cryptogram, 
                                             String pan, 
                                             String seq_num, 
                                             byte[] atc,
                                             byte[] un,
                                             byte[] tran_data,
                                             byte[] arc, 
                                             DesKey key,
                                             ICryptoConnection crypto_connection) throws XCrypto
    {
		// Always throws the operation-not-supported failure; no request is built.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Validate UnionPay cryptogram");
    }

	// javadoc inherited
	public byte[] generateUnionPayARPC(byte[] cryptogram,
                                       String pan, 
                                       String seq_num, 
                                       byte[] atc, 
                                       byte[] un, 
                                       byte[] arc,
                                       DesKey key, 
                                       ICryptoConnection crypto_connection) throws XCrypto
    {
        // Always throws the operation-not-supported failure; no request is built.
        throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Generate UnionPay ARPC");
    }
	
	/***************************************************************************************************
	 * Private methods
	 **************************************************************************************************/
	
	/**
	 * Converts the transaction data to hex and, if necessary, right-pads it with '0'
	 * characters so that its length is a multiple of 16.
	 */
	private String padTranData(byte[] tranData)
    {
		// Null comes back as null, which callers pass on as the padded data block field value.
		if (tranData == null)
		{
			return null;
		}
		
		/***************************************************************************************************
		 * Convert transaction data - represented as binary data - to hex.
		 **************************************************************************************************/
		
		String hsmTranData = Transform.getString(Transform.fromBinDataToHexData(tranData));
		
		/***************************************************************************************************
		 * If the transaction data hex is not a multiple of 16, pad it with '0' characters.
		 **************************************************************************************************/
		
		if (hsmTranData.length() % 16 != 0)
		{
			// Number of multiples.
			int quotient = hsmTranData.length() / 16;
			
			// Number of remaining characters.
			int remainder = hsmTranData.length() % 16;
			
			// Hex characters represented by the multiples.
			int multiples = quotient * 16;
			
			// Remaining hex characters.
			int characters = multiples + remainder;
			
			// Number of hex characters missing (i.e. padding needed).
			int padding = 16 - remainder;
			
			// Hex characters needed for transaction data including padding.
			int size = characters + padding;
			
			// The arithmetic reduces to rounding the length up to the next multiple of 16, because
			// characters always equals the original length. Example: 10 bytes give 20 hex
			// characters; quotient 1, remainder 4, padding 12, size 32, so twelve '0' characters
			// are appended.
			return Pack.resize(hsmTranData, size, '0', true);
		}
		
		// A length that is already a multiple of 16, including the 0 of an empty array, is
		// returned without padding.
		return hsmTranData;
    }
	
	/**
	 * After replacing all '=' in the data with an equivalent 'D' it 
     * formats the track data by padding it with 'F's so that it is a multiple of 
     * 2 characters.
     * <p>
     * Pack.resize is used here, because the track data here is readable (i.e. 
     * it hasn't been converted into binary data)
     * 
	 */
	private String formatPayPassTrackData(byte[] track_data)
    {
		// The bytes are read as readable characters, so '=' separators can be replaced before
		// padding.
		String track_data_str = Transform.getString(track_data);
		
        track_data_str = track_data_str.replace('=', 'D');
        
        // (length + 1) / 2 * 2 rounds an odd length up by one and leaves an even length alone: 37
        // characters become 38 with one 'F' appended, while 36 stay 36.
        track_data_str = Pack.resize(track_data_str, ((track_data_str.length() + 1) / 2) * 2, 'F', true);
        
        return track_data_str;
    }

	/**
	 * Pads the track data to be a multiple of 16 hex characters.
	 * <p>
	 * For multiples of 16, the following data is appended to the track data:<br>
	 *      8000000000000000
	 * <br>
	 * For all other track data, 0 bits are appended until the length is an 
	 * exact multiple of 16. The first bit appended is 1.
	 * <br>
	 * Example 1 - a 14 hex character length track data is converted as follows:<br>
     *      A7A241B2EA98BF -->
     *      A7A241B2EA98BF80
	 */
	private String padTrackData(byte[] track_data, ETrackDataType track_data_type)
    {
		// A null array returns null without padding.
		if (track_data == null)
		{
			return null;
		}
		
		StringBuffer hsm_track_data = null;
		
		/***************************************************************************************************
		 * Convert the track data into a hex StringBuffer.
		 **************************************************************************************************/
		
		if (track_data_type != null && track_data_type.equals(ETrackDataType.TRACK_1))
		{
			// TRACK_1 data is hex-encoded from its bytes, which always gives an even length; any
			// other type, null included, goes through formatPayPassTrackData instead.
			track_data = Transform.fromBinDataToHexData(track_data);
			hsm_track_data = new StringBuffer(Transform.getString(track_data));
		}
		else
		{
			hsm_track_data = new StringBuffer(formatPayPassTrackData(track_data));
		}		
		
		/***************************************************************************************************
		 * The following analyses the track data to determine if padding is required:
		 *     If the track data is a multiple of 16 (no remainder when modulo operation is run against
		 *     the track data's length; i.e. length % 16), then append "8000000000000000" to it.
		 **************************************************************************************************/
		
		if ((hsm_track_data.length() % 16) == 0)
		{
			// A length already on a 16-character boundary gets a full extra block, so padding is
			// always added and is never empty.
			hsm_track_data.append("8000000000000000");
			return hsm_track_data.toString();
		}
		
		// Otherwise the "80" marker goes first; if that lands exactly on a boundary, no zeros are
		// needed, as in the 14-character example in the javadoc.
		hsm_track_data.append("80");
		
		if ((hsm_track_data.length() % 16) == 0)
		{
			return hsm_track_data.toString();
		}
		
		// Number of whole multiples of 16.
        int quotient = hsm_track_data.length() / 16;
        
        // Hex characters represented by the multiples.
        int multiples = quotient * 16;

        // Round up to the next multiple of 16.
        int size = multiples + 16;
        
        // Rounds up to the next multiple of 16 and fills with '0'. Example: 20 characters plus
        // "80" give 22; quotient 1, multiples 16, size 32, so ten '0' characters are appended.
        return Pack.resize(hsm_track_data.toString(), size, '0', true);
    }
}
