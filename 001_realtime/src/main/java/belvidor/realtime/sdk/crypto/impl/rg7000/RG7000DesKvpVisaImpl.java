/*
 * Issues Visa PVV commands to an RG7000 security module for a KVP: exporting the KVP under its
 * parent key, generating random PINs with their PVVs, computing a PVV for a given PIN, and
 * verifying a PIN block against a PVV. Each command is built as an RG7000Request of named fields
 * and sent with sendAndReceive. The module's error code is then checked: some codes are mapped to
 * a result or a specific exception, and the rest go to processResponseAndErrorCode. Parity,
 * PIN-block and PIN-length errors are rethrown as XPossibleKeySyncError, and the PIN-generating
 * methods unwrap these again. A KVP stored with NO_KEY_SCHEME is sent by its value under the KSK;
 * any other scheme is first converted with getKeyUnderLmk.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKvpVisaImpl;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.crypto.XWeakPin;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Visa-specific KVP operations for the RG7000; key handling and message transport come from
 * RG7000DesKvpImpl.
 */
public class RG7000DesKvpVisaImpl extends RG7000DesKvpImpl implements IDesKvpVisaImpl
{
    /**
     * Exports the KVP held in the given key under the key's parent key.
     * <p>
     * A terminal parent is exported under the TMK, any other parent under
     * the ZMK. When the KVP is stored without a key scheme, its two
     * single-length halves are exported separately and the results are
     * joined.
     *
     * @param key       The KVP to export.
     * @param session   An established session object through which the 
     *                  operation will be requested. 
     *
     * @return The KVP encrypted under its parent key.
     *
     * @exception XCrypto
     *
     */
    @Override
    public String exportUnderParent(DesKey key, ICryptoConnection session)
    throws XCrypto
    {
        // The parent check runs before any value is read, so a parent that does not match the HSM
        // configuration fails before anything is sent.
        DesKeyContents key_contents = key.getContents();
        failIfParentIncompatibleWithHsmConfig(key_contents, "Export Under Parent Key");

        String key_uunder_ksk       = key_contents.getValueUnderKsk();
        // The value under the KSK must be at least 32 characters, or substring throws
        // StringIndexOutOfBoundsException. Characters 0 to 15 form the first half and 16 to 31 the
        // second; both halves are only used when there is no key scheme.
        String key_uunder_ksk_1     = key_uunder_ksk.substring(0, 16);
        String key_uunder_ksk_2     = key_uunder_ksk.substring(16, 32);

        // The parent contents decide the route: a TERMINAL domain exports under the TMK, and any
        // other domain under the ZMK.
        DesKeyContents kd_contents  = key_contents.getParentKeyContents(false);
        
        String key_uunder_kd = null;
        if (kd_contents.getDomain() == DesKeyDomain.TERMINAL)
        {
            //    If the parent key is a terminal key, export the work key under the TMK
            if (key_contents.getStorageScheme() == NO_KEY_SCHEME)
            {
                // export each single-length half of the KVP separately
                VolatileCloneDesKvp cryptocard_copy = null;

                // The clone, not key, is what gets exported. It carries the parent contents and a
                // name suffixed _kvp_part_1, so the single-length half is exported as a key of its
                // own.
                cryptocard_copy = new VolatileCloneDesKvp(this, 
                                                key.getName() + "_kvp_part_1", 
                                                key_contents, kd_contents);
                // modify the value
                cryptocard_copy.getContents().setKeyLength(DesKeyLength.SINGLE);
                // The value under the KSK must be overwritten together with the length. Otherwise
                // the clone would still describe the full double-length value while only one half
                // is passed.
                cryptocard_copy.getContents().setValueUnderKsk(key_uunder_ksk_1);
                String key_under_kek_1 = exportUnderTmk(cryptocard_copy, key_uunder_ksk_1, 
                                    DesKeyLength.SINGLE, DesKeyType.KVP, 
                                    key_contents.getVariantType(), 
                                    key_contents.getStorageScheme(), 
                                    kd_contents, session);
                // then the second part
                cryptocard_copy = new VolatileCloneDesKvp(this, 
                                                key.getName() + "_kvp_part_2", 
                                                key_contents, kd_contents);
                // modify the value
                cryptocard_copy.getContents().setKeyLength(DesKeyLength.SINGLE);
                cryptocard_copy.getContents().setValueUnderKsk(key_uunder_ksk_2);
                // The second clone is exported the same way with characters 16 to 31. Its result
                // is appended after the first, so the output keeps the order of the halves.
                String key_under_kek_2 = exportUnderTmk(cryptocard_copy, key_uunder_ksk_2, 
                                        DesKeyLength.SINGLE, DesKeyType.KVP, 
                                        key_contents.getVariantType(), 
                                        key_contents.getStorageScheme(), 
                                        kd_contents, session);

                // The exported first half comes before the second, matching the order in which the
                // halves were cut from the KSK value.
                key_uunder_kd = key_under_kek_1 + key_under_kek_2;
            }
            else
            {
                // With a key scheme, the whole KVP is exported in one call at its stored length.
                key_uunder_kd = exportUnderTmk(
                                       key, 
                                       key_uunder_ksk,
                                       key_contents.getLength(),
                                       DesKeyType.KVP,
                                       key_contents.getVariantType(),
                                       key_contents.getStorageScheme(),
                                       kd_contents,
                                       session);
            }
        }
        else
        {
            // This mirrors the TMK branch, except that exportUnderZmk takes no storage-scheme
            // argument.
            if (key_contents.getStorageScheme() == NO_KEY_SCHEME)
            {
                // export each single-length half of the KVP separately
                VolatileCloneDesKvp cryptocard_copy = null;
                cryptocard_copy = new VolatileCloneDesKvp(this, 
                                                key.getName() + "_kvp_part_1", 
                                                key_contents, kd_contents);
                // modify the value 
                cryptocard_copy.getContents().setKeyLength(DesKeyLength.SINGLE);
                cryptocard_copy.getContents().setValueUnderKsk(key_uunder_ksk_1);
                String key_under_kek_1 = exportUnderZmk(cryptocard_copy, key_uunder_ksk_1, 
                                       DesKeyLength.SINGLE, DesKeyType.KVP, 
                                       key_contents.getVariantType(), 
                                       kd_contents, session);
                // then the second part
                cryptocard_copy = new VolatileCloneDesKvp(this, 
                                                key.getName() + "_kvp_part_2", 
                                                key_contents, kd_contents);
                // modify the value
                cryptocard_copy.getContents().setKeyLength(DesKeyLength.SINGLE);
                cryptocard_copy.getContents().setValueUnderKsk(key_uunder_ksk_2);
                String key_under_kek_2 = exportUnderZmk(cryptocard_copy, key_uunder_ksk_2, 
                                       DesKeyLength.SINGLE, DesKeyType.KVP, 
                                       key_contents.getVariantType(), 
                                       kd_contents, session);

                key_uunder_kd = key_under_kek_1 + key_under_kek_2;
            }
            else
            {
                // A single ZMK export of the whole key when a storage scheme is set.
                key_uunder_kd = exportUnderZmk(key, key_uunder_ksk,
                                       key_contents.getLength(), DesKeyType.KVP, 
                                       key_contents.getVariantType(), 
                                       kd_contents, session);
            }
        }
        return key_uunder_kd;

    }

    @Override
	public void generatePin(
			int          in_kvp_index,
			String       in_pan,
			StringBuffer out_pvv,
			StringBuffer out_pin_in_clear,
			DesKey       key,
			ICryptoConnection   session)
	throws XCrypto
	{
		
		key.getContents();

		// Build PAN
		String pan = formatPan(in_pan, '0');
		
		// Generate random PIN
		String encrypted_pin = generateRandomPin(pan, -1, key, session);

		// Calculate PVV
		String pvv = null;
		try
		{
			// The random PIN is already under the LMK, so it is passed as pin_under_lmk with a
			// null block and null KWP, and the PIN is not translated. The untyped null KWP
			// resolves to the DesKey overload, which is the more specific one.
			pvv = generatePvv(in_kvp_index, null, encrypted_pin,
				               in_pan, null, key, session);
		}
		catch (XPossibleKeySyncError x)
		{
			// generatePvv wraps parity, PIN-block and PIN-length failures. This generator rethrows
			// the wrapped exception itself instead, so callers see the original failure type.
			throw x.getException();
		}

		// Translate the clear PIN
		if ( out_pin_in_clear != null )
		{
			// The clear PIN is only requested from the module when the caller supplies a buffer
			// for it.
			String clear_pin = decryptPin(key, encrypted_pin, pan, session);
					
			// Unlike the KWP variant below, this overload appends without clearing first, so any
			// earlier buffer contents remain in front of the result.
			out_pin_in_clear.append(clear_pin);
		}

		// Return PVV
		out_pvv.append(pvv);				   
	}

	@Override
	public void generatePin(
			int          in_kvp_index,
			String       pan,
			DesKwp       kwp_for_output_pinblock,
			StringBuffer out_pvv,
			StringBuffer out_pin_in_clear,
			StringBuffer out_pin_block_under_kwp,
			DesKey       key,
			ICryptoConnection   session
		)
		throws XCrypto, XPossibleKeySyncError
	{
		// The cast is required. Without it the DesKwp argument would match this same overload, and
		// the method would call itself forever instead of the IKwp version.
		generatePin(in_kvp_index,pan, (IKwp)kwp_for_output_pinblock, out_pvv,out_pin_in_clear,out_pin_block_under_kwp,key,session);
	}

	@Override
	public void generatePin(
			int          in_kvp_index,
			String       pan,
			IKwp         kwp_for_output_pinblock,
			StringBuffer out_pvv,
			StringBuffer out_pin_in_clear,
			StringBuffer out_pin_block_under_kwp,
			DesKey       key,
			ICryptoConnection   session
		)
		throws XCrypto, XPossibleKeySyncError
	{
		key.getContents();

		// Build PAN
		String formatted_pan = formatPan(pan, '0');

		// Generate random PIN
		String encrypted_pin = generateRandomPin(formatted_pan, -1, key, session);

		// Translate the PIN to a PIN block under the output KWP
		String output_pinblock = translatePinFromLmkToZpk(encrypted_pin, pan, kwp_for_output_pinblock, session);

		// Calculate PVV
		String pvv = null;
		try
		{
			// The unformatted pan is passed, because generatePvv formats it itself.
			pvv = generatePvv(in_kvp_index, null, encrypted_pin,
				               pan, null, key, session);
		}
		catch (XPossibleKeySyncError x)
		{
			throw x.getException();
		}

		// Translate the clear PIN
		if ( out_pin_in_clear != null )
		{
			String clear_pin = decryptPin(key, encrypted_pin, formatted_pan, session);

			// All output buffers are cleared before appending, so each one holds only this call's
			// result even if it is reused.
			out_pin_in_clear.setLength(0);
			out_pin_in_clear.append(clear_pin);
		}

		// Return PVV and PIN block
		out_pvv.setLength(0);
		out_pvv.append(pvv);
		out_pin_block_under_kwp.setLength(0);
		out_pin_block_under_kwp.append(output_pinblock);
	}

	@Override
	public String generatePvv(
			   int     kvp_index,
			   String  encrypted_pin_block,
			   String  pan,
			   DesKey  kwp,
			   DesKey  kvp,
			   ICryptoConnection session)
	throws XCrypto, XPossibleKeySyncError
	{
		// When RG7000Msg.isCustomerSelectedPin() returns 1, the PVV is computed from the encrypted
		// block under the KWP through generatePvvFWReq. Otherwise the path that translates the PIN
		// to the LMK is used.
		if ( RG7000Msg.isCustomerSelectedPin()==1)
		{
			return generatePvvFWReq(kvp_index, encrypted_pin_block,pan,kwp, kvp,session);
		}
		return generatePvv(kvp_index, encrypted_pin_block, null, pan, kwp, kvp, session);
	}

	@Override
	public String generatePvv(
			   int     kvp_index,
			   String  encrypted_pin_block,
			   String  pan,
			   IKey    kwp,
			   DesKey  kvp,
			   ICryptoConnection session)
	throws XCrypto, XPossibleKeySyncError
	{
		if ( RG7000Msg.isCustomerSelectedPin()==1)
		{
			return generatePvvFWReq(kvp_index, encrypted_pin_block,pan,kwp, kvp,session);
		}
		return generatePvv(kvp_index, encrypted_pin_block, null, pan, kwp, kvp, session);
	}

	public String generatePvv(
			   int     	 kvp_index,
			   String    encrypted_pin_block,
			   String    pin_under_lmk,
			   String    pan,
			   DesKey    kwp,
			   DesKey    kvp,
			   ICryptoConnection   session)
	throws XCrypto, XPossibleKeySyncError
	{
		// The cast selects the IKey overload, which does the work. Without it this DesKey overload
		// would call itself.
		return generatePvv(kvp_index, encrypted_pin_block, pin_under_lmk, pan, (IKey)kwp, kvp, session);
	}

	public String generatePvv(
			   int     	 kvp_index,
			   String    encrypted_pin_block,
			   String    pin_under_lmk,
			   String    pan,
			   IKey      kwp,
			   DesKey    kvp,
			   ICryptoConnection   session)
	throws XCrypto, XPossibleKeySyncError
	{		
		KeyContents     kwp_contents = null;
		// kwp may be null, but only when the PIN arrives already under the LMK. The check below
		// enforces this.
		if (kwp!=null)
		{
			kwp_contents = kwp.getContents();
		}
		DesKeyContents  kvp_contents  = kvp.getContents();

		// The KVP contents are checked before anything is translated or sent.
		verifyDesKeyContents(kvp_contents);

		// Format the PAN
		String formatted_pan = formatPan(pan, '0');
		
		// Build PVKI
		String pvki = Integer.toString(kvp_index);

		// An encrypted block without a KWP is rejected before any module call, because there would
		// be no key to translate the block to the LMK.
		if ( encrypted_pin_block != null && kwp_contents == null )
		{
			throw new XInvalidInput("A KWP to decrypt the encrypted PIN " +
										"block was not specified.");
		}

		// Convert PIN
		if(pin_under_lmk == null){
			// Translation happens only when no LMK-encrypted PIN was given. When generatePin
			// passes one, this module round trip is skipped.
			pin_under_lmk = translatePinToLmk(encrypted_pin_block, pan, kwp, session);
		}		
		// Get the PVK
		String pvk = kvp_contents.getValueUnderKsk();
		if ( kvp_contents.getStorageScheme() != NO_KEY_SCHEME )
		{
			// With a key scheme, the PVK is converted to its LMK form; with NO_KEY_SCHEME, the
			// value under the KSK is sent as is.
			pvk = getKeyUnderLmk( kvp_contents );
		}

		// The DG command takes the PIN under the LMK, so no KWP field is included.
		RG7000Request req = new RG7000Request(CommandCode.DG_GENERATE_VISA_PVV);

		//	PVK Pair
		req.putField(FieldName.PVK_PAIR, pvk);

		// 	PIN under LMK
		req.putField(FieldName.PIN, pin_under_lmk);
		
		//  Clear PAN
		req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
		
		//	PVKI
		req.putField(FieldName.PVKI, pvki);
		
		// Send request to sm and receive response
		RG7000Response rsp = sendAndReceive(kvp, req, session);
		ErrorCode error_code = rsp.getErrorCode();
		
		// Code 86 is checked before general response processing, so an excluded PIN surfaces as
		// XWeakPin naming the KVP and the PIN field.
		if(error_code == ErrorCode._86_PIN_IN_EXCLUDED_PIN_TABLE)		
		{
			throw new XWeakPin(kvp.getName(), FieldName.PIN.toString(), "generate PVV");
		}

		try
		{
			// The wrapping below records the command and error code, so the failure can be told
			// apart as a possible key-sync problem. XPinLengthError is wrapped without an
			// operation name.
			processResponseAndErrorCode(req, rsp, kvp_contents);
			return rsp.getField(FieldName.PVV);
		}
		catch(XKeyParityError x)
		{			
			x.setOperation("generate PVV"); 
			throw new XPossibleKeySyncError(req.getCommand().toString(),
											rsp.getErrorCode().toString(),x);
		}
		catch (XInvalidPinBlock x)
		{
			x.setOperation("generate PVV"); 
			throw new XPossibleKeySyncError(req.getCommand().toString(),
											rsp.getErrorCode().toString(),x);
		}
		catch (XPinLengthError x)
		{
			throw new XPossibleKeySyncError(req.getCommand().toString(),
											rsp.getErrorCode().toString(),x);
		}		
	}

	protected String generatePvvFWReq(
			   int  kvp_index,
			   String  encrypted_pin_block,
			   String  pan,
			   IKey       kwp,
			   DesKey  kvp,
			   ICryptoConnection session)
			   throws XCrypto, XPossibleKeySyncError
			{
				// This path sends the PIN block still encrypted under the KWP, so both the KWP and
				// the block are required up front.
				if ( null==kwp )
				{
					throw new XInvalidInput("A KWP to decrypt the encrypted PIN " +
												"block was not specified.");
				}

				if(null==encrypted_pin_block)
				{
					throw new XInvalidInput("Encrypted PIN block was not specified.");
				}

				DesKeyContents kvp_contents  = kvp.getContents();

				verifyDesKeyContents(kvp_contents);

				RG7000Request req   = buildFWReq(kvp_index,encrypted_pin_block,pan,kwp,kvp);
				
				RG7000Response rsp = sendAndReceive(kvp, req, session);

				ErrorCode error_code = rsp.getErrorCode();
				// The error code is mapped by processErrorCode first, with the FW command, the
				// operation name and both keys. Only afterwards does the generic response
				// processing run.
				processErrorCode(CommandCode.FW_GENERATE_VISA_PVV, error_code, "generate PVV", kwp, kvp);
				
				try
				{
					processResponseAndErrorCode(req, rsp, kvp_contents);
					return rsp.getField(FieldName.PVV);
				}
				catch(XKeyParityError x)
				{			
					x.setOperation("generate PVV"); 
					throw new XPossibleKeySyncError(req.getCommand().toString(),
													rsp.getErrorCode().toString(),x);
				}
				catch (XInvalidPinBlock x)
				{
					x.setOperation("generate PVV"); 
					throw new XPossibleKeySyncError(req.getCommand().toString(),
													rsp.getErrorCode().toString(),x);
				}
				catch (XPinLengthError x)
				{
					throw new XPossibleKeySyncError(req.getCommand().toString(),
													rsp.getErrorCode().toString(),x);
				}		
			}
	private RG7000Request buildFWReq(
			int  kvp_index,
			String  encrypted_pin_block,
			String  pan,
			IKey       kwp,
			DesKey  kvp)
			throws XCrypto
			{
				KeyContents kwp_contents = kwp.getContents();
				DesKeyContents  kvp_contents  = kvp.getContents();

				// Unlike the DG path, the PAN is formatted for the KWP's PIN-block format, because
				// the module reads the PIN from that block.
				String formatted_pan = formatPan(pan, kwp_contents.getPinBlockFormat());

				// Build PVKI
				String pvki = Integer.toString(kvp_index);

				// Get the PVK
				String pvk = kvp_contents.getValueUnderKsk();

				if ( kvp_contents.getStorageScheme() != NO_KEY_SCHEME )
				{
					pvk = getKeyUnderLmk( kvp_contents );
				}
				String pin_block_format_code = getRG7000PinBlockFormat(
						kwp_contents.getPinBlockFormat());
				String kwp_under_lmk = getKeyUnderLmkFromContents(kwp_contents);
				
				RG7000Request req = new RG7000Request(CommandCode.FW_GENERATE_VISA_PVV);
				// add message header if its AESKey
				if(kwp.isAesKey()) {
					req.putField(FieldName.MESSAGE_HEADER, Pack.resize("1",
							RG7000Msg.getMsgHeaderLength(), '0', false));
				}

				// Key Type
				req.putField(FieldName.KEY_TYPE, getRG7000PinBlockKeyType(kwp));

				// Key under lmk
				req.putField(FieldName.PIN_BLOCK_KEY, kwp_under_lmk);

				//	PVK Pair
				req.putField(FieldName.PVK_PAIR, pvk);

				// 	Encrypted PIN Block
				req.putField(FieldName.PIN_BLOCK, encrypted_pin_block);

				//	Pin Block format code
				req.putField(FieldName.PIN_BLOCK_FORMAT_CODE, pin_block_format_code);

				//  Clear PAN
				req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);

				//	PVKI
				req.putField(FieldName.PVKI, pvki);
				
				return req;
			}

	@Override
	public boolean verifyPin(
			 int     kvp_index,
			 String  encrypted_pin_block,
			 String  pan,
			 String  pvv,
			 DesKey  kwp,
			 DesKey  kvp,
			 ICryptoConnection session)
	throws XCrypto, XPossibleKeySyncError
	{
		return verifyPin(kvp_index, encrypted_pin_block, pan, pvv, (IKey)kwp, kvp, session);
	}

	@Override
	public boolean verifyPin(
			 int     kvp_index,
			 String  encrypted_pin_block,
			 String  pan,
			 String  pvv,
			 IKey    kwp,
			 DesKey  kvp,
			 ICryptoConnection session)
	throws XCrypto, XPossibleKeySyncError
	{	
		
		// Unlike generatePvv, kwp is dereferenced without a null check, so verification always
		// needs a KWP.
		KeyContents     kwp_contents = kwp.getContents();
		DesKeyContents  kvp_contents  = kvp.getContents();

		verifyKeyContents(kwp_contents);
		verifyDesKeyContents(kvp_contents);

		// The KWP and KVP must use the same storage scheme before any command is built.
		ensureSameStorageSchemes(kwp_contents, kvp_contents, 
						"VISA PIN verification");

		// Format the PAN for the PIN block format
		pan = formatPan(pan, kwp_contents.getPinBlockFormat());
		
		// Build PVKI
		String pvki = Integer.toString(kvp_index) ;

		// Get the pin block format
		PinBlockFormat pin_block_format = kwp_contents.getPinBlockFormat();

		// Calculate the pin block format code
		String pin_block_format_code = getRG7000PinBlockFormat(pin_block_format); 

		// Get keys
		String kwp_under_lmk = getKeyUnderLmkFromContents(kwp_contents);

		String pvk_under_ksk = kvp_contents.getValueUnderKsk();
		if ( kvp_contents.getStorageScheme() != NO_KEY_SCHEME )
		{
			pvk_under_ksk = getKeyUnderLmk( kvp_contents );
		}

		// Build the command header. Default for KWP is ZPK.
		RG7000Request req = new RG7000Request(CommandCode.EC_VERIFY_INTERCHANGE_PIN_VISA);
		// EC with a ZPK field is the default. A terminal-domain KWP switches to DC with a TPK
		// field.
		FieldName        kwp_field = FieldName.ZPK;

		if ( kwp_contents.getDomain().isTerminal() )
		{
			// The request object is replaced here, so every field, including the AES header below,
			// must be added after this switch or it would be lost.
			req = new RG7000Request(CommandCode.DC_VERIFY_TERMINAL_PIN_VISA);
			kwp_field = FieldName.TPK; 
		}

		// add message header if its AESKey
		if(kwp.isAesKey()) {
			req.putField(FieldName.MESSAGE_HEADER, Pack.resize("1",
					RG7000Msg.getMsgHeaderLength(), '0', false));
		}
		//Zone PIN key / terminal PIN key	
		req.putField(kwp_field, kwp_under_lmk);
		//	PVK Pair
		req.putField(FieldName.PVK_PAIR, pvk_under_ksk);
		// 	Encrypted PIN Block
		req.putField(FieldName.PIN_BLOCK, encrypted_pin_block);
		//	Pin Block format code
		req.putField(FieldName.PIN_BLOCK_FORMAT_CODE, pin_block_format_code);
		//  Clear PAN
		req.putField(FieldName.ACCOUNT_NUMBER, pan);
		//	PVKI
		req.putField(FieldName.PVKI, pvki);
		//	PVV
		req.putField(FieldName.PVV, pvv);
		
		// Send request to sm and receive response
		RG7000Response rsp = sendAndReceive(kvp, req, session);

		ErrorCode error_code = rsp.getErrorCode();

		// Verification failure
		if ( error_code == ErrorCode._01_VERIFICATION_FAILURE )
		{
			return false;
		}

		// No PIN in PIN block
		if ( error_code == ErrorCode._88_ZERO_PIN_BLOCK ) 
		{
			return false;  
		}
		try 
		{ 
			// The PIN-block format is passed as well, so processing can take it into account. Any
			// other error code that is not thrown here gives true.
			processResponseAndErrorCode(req, rsp, kwp_contents.getPinBlockFormat(),
						kvp_contents);
			return true;
		}
		catch(XKeyParityError x)
		{			
			x.setOperation("verify VISA PIN"); 
			throw new XPossibleKeySyncError(req.getCommand().toString(),
					rsp.getErrorCode().toString(),x);
		}
		catch (XInvalidPinBlock x)
		{
			x.setOperation("verify VISA PIN"); 
			throw new XPossibleKeySyncError(req.getCommand().toString(),
					rsp.getErrorCode().toString(),x);
		}
		catch (XPinLengthError x)
		{
			throw new XPossibleKeySyncError(req.getCommand().toString(),
					rsp.getErrorCode().toString(),x);
		}				
	}	
	
	@Override
	protected String getKeyUsage(DesKey key)
	throws XCrypto
	{
		// The same usage string is returned for every key; the key argument is not read.
		return "V2";
	}

}
