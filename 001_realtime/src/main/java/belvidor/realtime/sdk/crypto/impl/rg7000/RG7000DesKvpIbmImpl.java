/*
 * Generates, derives and verifies IBM-method PIN offsets by building RG7000Request commands (DE,
 * EE, BK, EA or DA), sending each through the inherited sendAndReceive, and turning the response
 * error code into a result or an exception. The generatePin entry points check the PVK length and
 * format the PAN. They then get an encrypted PIN, either random or derived from an existing offset
 * with EE, optionally decrypt it, and compute an offset from it. The KWP overload also translates
 * the PIN to the output key. generatePinOffset with a KWP sends BK directly when
 * RG7000Msg.isCustomerSelectedPin() returns 1; otherwise it first translates the PIN block under
 * the LMK and then sends DE. Overloads taking DesKey cast to IKey and forward to the IKey
 * versions.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKvpIbmImpl;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.crypto.XWeakPin;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Adds the IBM offset commands on top of RG7000DesKvpImpl, reusing its PAN formatting, key
 * extraction, PIN translation and response processing helpers.
 */
public class RG7000DesKvpIbmImpl extends RG7000DesKvpImpl implements IDesKvpIbmImpl
{
    //------------------------------------------------------------------------
    
    public void generatePin
    (
                int                 pin_length,
                String              pan,
                String              current_pin_offset,
                String              decimalization_table, 
                String              validation_data,
                StringBuffer        out_new_pin_offset,
                StringBuffer        out_pin_in_clear, // may be null
                DesKey              key,
        ICryptoConnection           connection
    )
        throws XCrypto, XPossibleKeySyncError
    {            
        // Here key is the PVK and must be single or double length. The result is built in order:
        // an encrypted PIN, then an optional clear PIN, then an offset. A new offset is computed
        // only when current_pin_offset is null or equals EMPTY_OFFSET (twelve '0' characters); any
        // other supplied offset is appended unchanged. Both output buffers are appended to, not
        // cleared first.
        DesKeyContents contents = key.getContents();
        
        // ensure valid length of key
        if (contents.getLength() != DesKeyLength.SINGLE && contents.getLength() != DesKeyLength.DOUBLE)
            throw new XKeyLengthError
                (
                    contents.getName(),
                    contents.getLength(),
                    DesKeyLengthSet.SINGLE_OR_DOUBLE,
                    "Generate IBM PIN"
                );
        
        // format the PAN, padding with zeros
        String formatted_pan = formatPan(pan, '0');

        // get an encrypted PIN
        String encrypted_pin = null;
        // A null offset means no existing PIN, so a random one is generated. Otherwise the PIN is
        // rebuilt from the offset with the EE command in derivePin. In both cases encrypted_pin is
        // the form that decryptPin and generatePinOffset expect.
        if (current_pin_offset == null) 
        {
            // generate a random encrypted pin
            encrypted_pin = generateRandomPin(formatted_pan, pin_length, key, connection);
        } 
        else 
        {
            // derive the encrypted pin from the current offset
            encrypted_pin =  derivePin
            (
                current_pin_offset, pin_length, pan, formatted_pan, decimalization_table, validation_data, key, connection
            );
        } 
        
        // decrypt the PIN if required
        if (out_pin_in_clear != null) 
        { 
            // Decryption uses the same key and the zero-padded PAN used to obtain the encrypted
            // PIN.
            String clear_pin = decryptPin(key, encrypted_pin, formatted_pan, connection);
            
            // return the decrypted PIN as requested
            out_pin_in_clear.append(clear_pin);
        }

        // if a current PIN offset was not specified or it equals the empty offset then generate an offset
        if (current_pin_offset == null || current_pin_offset.equals(EMPTY_OFFSET)) 
        {            
            // generate an offset from the encrypted PIN supplied
            current_pin_offset = generatePinOffset
            (
                encrypted_pin, pin_length, pan, decimalization_table, validation_data, key, connection
            );
        }        
        
        // return the new PIN offset to the caller
        out_new_pin_offset.append(current_pin_offset);
    } 

    //------------------------------------------------------------------------
    
    public void generatePin
    (
                int                 pin_length,
                String              pan,
                String              decimalization_table, 
                String              validation_data,
                DesKwp              kwp_for_output_pinblock,
                StringBuffer        out_new_pin_offset,
                StringBuffer        out_pin_in_clear, // may be null
                StringBuffer        out_pin_block_under_kwp,
                DesKey              key,
        ICryptoConnection           connection
    )
        throws XCrypto, XPossibleKeySyncError
    {
        // The cast to IKey makes the call resolve to the IKey overload instead of this DesKwp
        // overload, so it forwards rather than recursing.
        generatePin
        (
            pin_length, pan, decimalization_table, validation_data,
            (IKey)kwp_for_output_pinblock,
            out_new_pin_offset, out_pin_in_clear, out_pin_block_under_kwp, key, connection
        );
    }        
    
    //------------------------------------------------------------------------

    public String generatePinOffset
    (        
                String              encrypted_pin_block,
                int                 pin_length, 
                String              pan,             
                String              decimalization_table, 
                String              validation_data,
                DesKey              kwp,
                DesKey              kvp,
        ICryptoConnection           connection
    )
        throws XCrypto, XPossibleKeySyncError
    {    
        // Casting kwp to IKey selects the IKey overload, which may send BK or translate and send
        // DE; without the cast this call would resolve to itself.
        return generatePinOffset
        (
            encrypted_pin_block, pin_length, pan, 
            decimalization_table, validation_data, (IKey)kwp, kvp, connection
        ); 
    }
    
    //------------------------------------------------------------------------

    public boolean verifyPin
    (
        final   String          encrypted_pin_block, 
        final   String          pan, 
        final   String          pin_offset,                
        final   String          decimalization_table,
        final   String          validation_data,
                DesKey          kwp, 
                DesKey          kvp,   
        final   ICryptoConnection connection 
    )   
            throws XCrypto, XPossibleKeySyncError
    {
        // The IKey cast routes to the IKey verifyPin overload, which builds the EA or DA request;
        // without it this method would call itself.
        return verifyPin
        (
            encrypted_pin_block, pan, pin_offset, decimalization_table, validation_data, (IKey)kwp, kvp, connection
        );
    }
    
    //------------------------------------------------------------------------        

    public void generatePin
    (
                int                 pin_length,
                String              pan,
                String              decimalization_table, 
                String              validation_data,
                IKey                kwp_for_output_pinblock,
                StringBuffer        out_new_pin_offset,
                StringBuffer        out_pin_in_clear, // may be null
                StringBuffer        out_pin_block_under_kwp,
                DesKey              key,
        ICryptoConnection           connection
    )
        throws XCrypto, XPossibleKeySyncError
    {            
        // This overload always generates a random PIN, with no option to reuse an offset. The PIN,
        // still under the LMK, is used three times: translated to the output KWP, passed to DE for
        // the offset, and optionally decrypted. Each output buffer is cleared with setLength(0)
        // before it is filled, so it holds only this call's value.
        DesKeyContents contents = key.getContents();
        
        // ensure valid length of key
        if (contents.getLength() != DesKeyLength.SINGLE && contents.getLength() != DesKeyLength.DOUBLE)
            throw new XKeyLengthError
                (
                    contents.getName(),
                    contents.getLength(),
                    DesKeyLengthSet.SINGLE_OR_DOUBLE,
                    "Generate IBM PIN"
                );
        
        // format the PAN, padding with zeros
        String formatted_pan = formatPan(pan, '0');
                
        // generate a random encrypted pin
        String encrypted_pin = generateRandomPin(formatted_pan, pin_length, key, connection);        
        
        // The raw pan is passed here rather than formatted_pan; the translation helper receives
        // the unformatted account number.
        String output_pinblock = translatePinFromLmkToZpk
        (
            encrypted_pin, pan, kwp_for_output_pinblock, connection
        );

        // generate an offset from the encrypted PIN supplied
        String pin_offset = generatePinOffset
        (
            encrypted_pin, pin_length, pan, decimalization_table, validation_data, key, connection
        );                
                
        // decrypt the PIN if required
        if (out_pin_in_clear != null) 
        { 
            // out_pin_in_clear may be null, in which case no decrypt request is sent.
            String clear_pin = decryptPin(key, encrypted_pin, formatted_pan, connection);
            
            // return the decrypted PIN as requested
            out_pin_in_clear.setLength(0);
            // Because the buffer was cleared just before, it ends up holding exactly one clear PIN
            // even if the caller reuses it.
            out_pin_in_clear.append(clear_pin);
        }                 
        
        // return the new PIN offset to the caller
        out_new_pin_offset.setLength(0);
        // Cleared before appending, unlike the first generatePin overload, which appends to
        // whatever the buffer already holds.
        out_new_pin_offset.append(pin_offset);
        
        // return the pinblock under the specified KWP
        out_pin_block_under_kwp.setLength(0);
        // This is the PIN block that translatePinFromLmkToZpk produced under
        // kwp_for_output_pinblock.
        out_pin_block_under_kwp.append(output_pinblock);
    }   

    //------------------------------------------------------------------------

    public String generatePinOffset
    (        
                String              encrypted_pin_block,
                int                 pin_length, 
                String              pan,             
                String              decimalization_table, 
                String              validation_data,
                IKey                kwp,
                DesKey              kvp,
        ICryptoConnection           connection
    )
        throws XCrypto, XPossibleKeySyncError
    {                 
        // ensure valid length of keys
        DesKeyContents kvp_contents = kvp.getContents();
         
        // Only the KVP length is checked here. Content checks happen in whichever path runs next:
        // generatePinOffsetBKReq, or the protected DE overload.
        if  (   
                    kvp_contents.getLength() != DesKeyLength.SINGLE  
                &&  kvp_contents.getLength() != DesKeyLength.DOUBLE 
            )
        {
            throw new XKeyLengthError
            (
                kvp_contents.getName(),                
                kvp_contents.getLength(), 
                DesKeyLengthSet.SINGLE_OR_DOUBLE,
                "Generate IBM PIN Offset"                
            );
        }
        
        // customer selected PINs use the BK command to get the PIN offset
        if (RG7000Msg.isCustomerSelectedPin() == 1)
        {
            // RG7000Msg.isCustomerSelectedPin() is read as a global switch. When it returns 1, BK
            // takes the PIN block still under the KWP, so no LMK translation request is sent.
            return generatePinOffsetBKReq
            (
                encrypted_pin_block, pin_length, pan, 
                decimalization_table, validation_data, kwp, kvp, connection
            );
        }     
        
        // translate encrypted pin to be under the LMK
        String pin_under_lmk = translatePinToLmk(encrypted_pin_block, pan, kwp, connection);        

        // The PIN is now under the LMK, so the seven-argument overload sends DE with it. That
        // overload re-checks the KVP and formats the PAN with '0' padding.
        return generatePinOffset
        (
            pin_under_lmk, pin_length, pan, decimalization_table, validation_data, kvp, connection
        );
    }        
        
    //------------------------------------------------------------------------   
    
    public boolean verifyPin
    (
        final   String          encrypted_pin_block, 
                String          pan, 
                String          pin_offset,                
        final   String          decimalization_table,
        final   String          validation_data,
                IKey            kwp, 
                DesKey          kvp,   
        final   ICryptoConnection connection 
    )   
            throws XCrypto, XPossibleKeySyncError
    {
        // The result of verification comes from the EA or DA response. Only error code 01 yields
        // false. Codes 02 and 88 skip response processing and reach return true, as does any other
        // code that processResponseAndErrorCode accepts.
        KeyContents kwp_contents = kwp.getContents();
        DesKeyContents kvp_contents = kvp.getContents();
                
        // ensure validity of key contents
        verifyKeyContents(kwp_contents);
        // Both keys are validated before their storage schemes are compared, so a malformed key
        // fails here rather than in the scheme check.
        verifyDesKeyContents(kvp_contents);

        // ensure same scheme for both KWP and KVP
        ensureSameStorageSchemes(kwp_contents, kvp_contents, "IBM PIN verification");
        
        // ensure valid length of keys
        if  (   
                    kvp_contents.getLength() != DesKeyLength.SINGLE  
                &&  kvp_contents.getLength() != DesKeyLength.DOUBLE 
            )
        {
            // Unlike generatePinOffset, verification also requires both keys to pass content
            // checks and share a storage scheme before this length check runs.
            throw new XKeyLengthError
            (
                kvp_contents.getName(),                
                kvp_contents.getLength(), 
                DesKeyLengthSet.SINGLE_OR_DOUBLE,
                "IBM PIN verification"
            );
        }
                        
        // derive check length
        String check_length = Pack.resize(Integer.toString(pin_offset.length()), 2, '0', false);    

        // get RG7000 representation of pin block format                
        String pin_block_format_code = getRG7000PinBlockFormat(kwp_contents.getPinBlockFormat());
        // The KWP value comes from getKeyUnderLmkFromContents while the KVP uses getKeyUnderLmk;
        // the two helpers handle the different key types.
        String kwp_under_lmk = getKeyUnderLmkFromContents(kwp_contents);
        String kvp_under_lmk = getKeyUnderLmk(kvp_contents);
        // The PAN is formatted for the KWP's PIN block format instead of '0' padding, because it
        // must match the format of the incoming PIN block.
        pan = formatPan(pan, kwp_contents.getPinBlockFormat());
        // check_length was taken from the unpadded offset before this reassignment. For example,
        // offset "1234" gives check length "04", and the OFFSET field is then padded with 'F' to
        // twelve characters.
        pin_offset = Pack.resize(pin_offset, 12, 'F', true);

        // EA with a ZPK field is the default; a terminal-domain KWP replaces the request with DA
        // and a TPK field. The swap happens before any field is put, so no field is lost.
        RG7000Request req = new RG7000Request(CommandCode.EA_VERIFY_INTERCHANGE_PIN_IBM);
        
        FieldName kwp_field = FieldName.ZPK;

        // if this is a terminal KWP
        if (kwp_contents.getDomain().isTerminal())
        {         
            req = new RG7000Request(CommandCode.DA_VERIFY_TERMINAL_PIN_IBM);
            kwp_field = FieldName.TPK;
        }

        // For an AES KWP the message header is "1" left-padded with '0' to
        // RG7000Msg.getMsgHeaderLength(); for example, length 4 gives "0001". It is set after the
        // EA/DA choice so that it lands on the request that is actually sent.
        if (kwp.isAesKey())
        {
            req.putField(
                FieldName.MESSAGE_HEADER,
                Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
        }

        // kwp_field is ZPK or TPK, matching the command chosen above.
        req.putField(kwp_field, kwp_under_lmk);
        req.putField(FieldName.PVK, kvp_under_lmk);
        // The maximum PIN length is fixed at 12, which matches the 12-character padded OFFSET
        // field.
        req.putField(FieldName.MAXIMUM_PIN_LENGTH, "12");
        req.putField(FieldName.PIN_BLOCK, encrypted_pin_block);
        req.putField(FieldName.PIN_BLOCK_FORMAT_CODE, pin_block_format_code);
        req.putField(FieldName.CHECK_LENGTH, check_length);
        req.putField(FieldName.ACCOUNT_NUMBER, pan);
        req.putField(FieldName.DECIMALIZATION_TABLE, decimalization_table);
        req.putField(FieldName.PIN_VALIDATION_DATA, validation_data);
        req.putField(FieldName.OFFSET, pin_offset);

        // The KVP is the key passed to sendAndReceive, even though the PIN block is under the KWP.
        RG7000Response rsp = sendAndReceive(kvp, req, connection);
        
        ErrorCode error_code = rsp.getErrorCode();
        
        // A verification failure is an ordinary negative result and is returned before any error
        // processing.
        if (error_code == ErrorCode._01_VERIFICATION_FAILURE)
            return false;

        // if this is not an "Invalid key length for operation (sic)" or zero PIN block error code
        if (error_code != ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP && error_code != ErrorCode._88_ZERO_PIN_BLOCK)
        {
            // Parity, invalid PIN block and PIN length errors are each rewrapped as
            // XPossibleKeySyncError carrying the command and error code. Any other XCrypto from
            // processing propagates unchanged.
            try
            {
                // This overload is given the KWP's PIN block format and the KVP contents, unlike
                // the two-argument form used for DE, EE and BK.
                processResponseAndErrorCode(req, rsp, kwp_contents.getPinBlockFormat(), kvp_contents);
            }
            catch (final XKeyParityError x)
            {
                // set the operation for the XMessage
                x.setOperation("verify IBM PIN");

                // The parity error gets its operation set before it is wrapped, so the cause
                // carries "verify IBM PIN".
                throw new XPossibleKeySyncError(req.getCommand().toString(), error_code.toString(), x);
            }
            catch (final XInvalidPinBlock x)
            {
                // set the operation for the XMessage
                x.setOperation("verify IBM PIN");
                
                throw new XPossibleKeySyncError(req.getCommand().toString(), error_code.toString(), x);
            }        
            catch (final XPinLengthError x) 
            {       
                // rsp.getErrorCode() is the same value as error_code read above. The PIN length
                // error is wrapped without setting an operation.
                throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
            }
        }

        // Reached for every code not handled above, including 02 and 88, which were not processed.
        return true;
    }

    //------------------------------------------------------------------------  
    
    protected String generatePinOffset
    (        
                String              pin_under_lmk,
                int                 pin_length,
                String              pan,             
                String              decimalization_table, 
                String              validation_data,
                DesKey              key,
        ICryptoConnection           connection
    )
        throws XCrypto
    {
        // Sends DE with a PIN that is already under the LMK and returns the offset with its 'F'
        // fill removed. The key here is the PVK, which is both content-checked and length-checked.
        DesKeyContents contents = key.getContents();
        
        verifyDesKeyContents(contents);
        
        // ensure valid length of key
        if (contents.getLength() != DesKeyLength.SINGLE && contents.getLength() != DesKeyLength.DOUBLE)
            throw new XKeyLengthError
                (
                    contents.getName(), 
                    contents.getLength(), 
                    DesKeyLengthSet.SINGLE_OR_DOUBLE, 
                    "Generate IBM PIN Offset"
                );
        
        // format the PAN, padding with zeros
        String formatted_pan = formatPan(pan, '0');
        
        // The PVK value under the LMK goes in the PVK field; the DesKey itself is still passed to
        // sendAndReceive.
        String kvp = getKeyUnderLmk(contents);
        // Check length is two digits from pin_length; for example, 4 becomes "04" and 12 stays
        // "12".
        String check_length = Pack.resize(Integer.toString(pin_length), 2, '0', false); 
        
        // The request is final because only its fields change after this point.
        final RG7000Request req = new RG7000Request(CommandCode.DE_GENERATE_IBM_PIN_OFFSET);
        
        // The message header is added only when the LMK-encrypted PIN string begins with "J"; the
        // header value is built as in verifyPin.
        if (pin_under_lmk.startsWith("J")) {
            req.putField(
                FieldName.MESSAGE_HEADER,
                Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
        }
        
        req.putField(FieldName.PVK, kvp);
        req.putField(FieldName.PIN, pin_under_lmk);
        req.putField(FieldName.CHECK_LENGTH, check_length);
        req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
        req.putField(FieldName.DECIMALIZATION_TABLE, decimalization_table);
        req.putField(FieldName.PIN_VALIDATION_DATA, validation_data);
        
        // The PVK is passed to sendAndReceive; the inherited method performs the exchange.
        RG7000Response rsp = sendAndReceive(key, req, connection);
                        
        // Code 86 is turned into XWeakPin before general processing, so a PIN in the excluded
        // table is reported as weak rather than as a generic error.
        ErrorCode error_code = rsp.getErrorCode();
        
        // determine if this pin is a weak pin or not
        if (error_code == ErrorCode._86_PIN_IN_EXCLUDED_PIN_TABLE)
                throw new XWeakPin(contents.getName(), FieldName.PIN.toString(), "generate PIN offset");            

        // if this is not an "Invalid key length for operation (sic)" error code
        if (error_code != ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP)
        {
            // Code 02 skips processing, so the OFFSET field is still read from that response.
            processResponseAndErrorCode(req, rsp);           
        }
        
        // The OFFSET field is filled on the right with 'F'. For example, "1234FFFFFFFF" has its
        // first 'F' at index 4, so "1234" is returned; an offset with no 'F' is returned whole.
        String offset = rsp.getField(FieldName.OFFSET);
        
        // find out is there is fill in the offset
        int padding_start_pos = offset.indexOf('F');
        
        if (padding_start_pos == -1)
            return offset;
        else
            return offset.substring(0, padding_start_pos);
    }
    
    //------------------------------------------------------------------------

    protected String generatePinOffsetBKReq
    (
                String              encrypted_pin_block,
                int                 pin_length, 
                String              pan,             
                String              decimalization_table,
                String              validation_data,
                IKey                kwp,
                DesKey              kvp,
        ICryptoConnection           connection
    )
        throws XCrypto
    {
        // A null KWP is rejected before any key contents are read, because BK needs it to decrypt
        // the incoming PIN block.
        if (null == kwp) 
        {
            throw new XInvalidInput("A KWP to decrypt the encrypted PIN block was not specified.");
        }        
        
        DesKeyContents kvp_contents = kvp.getContents();
        
        // The KVP contents are checked before the length test, matching the DE path.
        verifyDesKeyContents(kvp_contents);
        
        // ensure valid length of key
        if (kvp_contents.getLength() != DesKeyLength.SINGLE && kvp_contents.getLength() != DesKeyLength.DOUBLE)
            throw new XKeyLengthError
                (
                    kvp_contents.getName(),
                    kvp_contents.getLength(),
                    DesKeyLengthSet.SINGLE_OR_DOUBLE,
                    "Generate IBM PIN Offset"
                );
        
        // Building the request is separate from sending it; buildBKReq chooses between the KSK and
        // LMK forms of the PVK.
        RG7000Request req = buildBKReq(encrypted_pin_block, pin_length, pan, decimalization_table, validation_data, kwp, kvp);        
                
        RG7000Response rsp = sendAndReceive(kvp, req, connection);
             
        ErrorCode error_code = rsp.getErrorCode();
        
        // processErrorCode runs for every code, with both keys available for its messages. For any
        // code other than 02, processResponseAndErrorCode runs afterwards as well.
        processErrorCode(CommandCode.BK_GENERATE_IBM_PIN_OFFSET, error_code, "generate PIN offset", kwp, kvp);
        
        // if this is not an "Invalid key length for operation (sic)" error code
        if (error_code != ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP)
            processResponseAndErrorCode(req, rsp);
            
        // The 'F' stripping is the same as in the DE path; for example, "987654FFFFFF" gives
        // "987654".
        String offset = rsp.getField(FieldName.OFFSET);
        
        // find out is there is fill in the offset
        int padding_start_pos = offset.indexOf('F');
        
        if (padding_start_pos == -1)
            return offset;
        else
            return offset.substring(0, padding_start_pos);
    }
    
    //------------------------------------------------------------------------
    
    private RG7000Request buildBKReq
    (
                String              encrypted_pin_block,
                int                 pin_length,
                String              pan,             
                String              decimalization_table,
                String              validation_data,
                IKey                kwp,
                DesKey              kvp
    )
        throws XCrypto
    {
        // With NO_KEY_SCHEME the PVK value under the KSK is sent; otherwise it is replaced with
        // the value under the LMK. The PAN follows the KWP's PIN block format, as in verifyPin.
        KeyContents kwp_contents = kwp.getContents();
        DesKeyContents kvp_contents = kvp.getContents();
        
        // format the PAN according to the KWP's PIN block format
        String formatted_pan = formatPan(pan, kwp_contents.getPinBlockFormat());
        
        // If the key has a null scheme then the PVK is taken under the KSK.
        String pvk = kvp_contents.getValueUnderKsk();
        
        // If PVK does not have a null scheme
        if (kvp_contents.getStorageScheme() != NO_KEY_SCHEME)
            // Get PVK under LMK
            pvk = getKeyUnderLmk(kvp_contents);                
        
        // Check length comes from the requested pin_length, zero-padded to two digits, not from an
        // offset.
        String check_length = Pack.resize(Integer.toString(pin_length), 2, '0', false);
                
        // get RG7000 representation of pin block format                
        String pin_block_format_code = getRG7000PinBlockFormat(kwp_contents.getPinBlockFormat());
        
        // get kwp value
        String kwp_under_lmk = getKeyUnderLmkFromContents(kwp_contents);
        
        // The command is BK; fields are added in the order that follows.
        final RG7000Request req = new RG7000Request(CommandCode.BK_GENERATE_IBM_PIN_OFFSET);

        // As in verifyPin, an AES KWP adds the zero-padded "1" message header.
        if (kwp.isAesKey())
        {
            req.putField(
                FieldName.MESSAGE_HEADER,
                Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
        }

        // place KWP key type and value under LMK
        req.putField(FieldName.KEY_TYPE, getRG7000PinBlockKeyType(kwp));        
        // The KEY_TYPE field tells the command what kind of key PIN_BLOCK_KEY holds, based on
        // getRG7000PinBlockKeyType(kwp).
        req.putField(FieldName.PIN_BLOCK_KEY, kwp_under_lmk);            
        
        req.putField(FieldName.PVK, pvk);
        req.putField(FieldName.PIN_BLOCK, encrypted_pin_block);
        req.putField(FieldName.PIN_BLOCK_FORMAT_CODE, pin_block_format_code);
        req.putField(FieldName.CHECK_LENGTH, check_length);
        req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
        req.putField(FieldName.DECIMALIZATION_TABLE, decimalization_table);
        req.putField(FieldName.PIN_VALIDATION_DATA, validation_data);
        
        // The request is returned unsent; generatePinOffsetBKReq sends it with the KVP.
        return req;
    }
    
    //------------------------------------------------------------------------
    
    protected String derivePin
    (    
                String              pin_offset,
                int                 pin_length, // unused
                String              pan,    // unused
                String              formatted_pan, 
                String              decimalization_table, 
                String              validation_data,
                DesKey              key,    
        ICryptoConnection           connection
    )
        throws XCrypto
    {
        // Rebuilds a PIN from an existing offset with EE and returns the PIN field from the
        // response. generatePin treats that field as the encrypted PIN.
        DesKeyContents contents = key.getContents();
        
        verifyDesKeyContents(contents);
        
        // ensure valid length of key
        if (contents.getLength() != DesKeyLength.SINGLE && contents.getLength() != DesKeyLength.DOUBLE)
            throw new XKeyLengthError
                (
                    contents.getName(), 
                    contents.getLength(), 
                    DesKeyLengthSet.SINGLE_OR_DOUBLE,
                    "Derive IBM PIN"
                );
        
        // The PVK is always taken under the LMK here; there is no KSK fallback as in buildBKReq.
        String pvk = getKeyUnderLmk(contents);
        // The OFFSET field is right-padded with 'F' to twelve characters, the same form verifyPin
        // sends.
        String formatted_pin_offset = Pack.resize(pin_offset, 12, 'F', true);
        // Check length comes from the offset length, not pin_length; for example, offset "1234"
        // gives "04". The padding in the line above does not affect this because it uses
        // pin_offset.
        String check_length = Pack.resize(Integer.toString(pin_offset.length()), 2, '0', false); 
        
        final RG7000Request req = new RG7000Request(CommandCode.EE_DERIVE_PIN_IBM);
        
        // The header is added only when the decimalization table string starts with "L"; its value
        // is built as in the other commands.
        if (decimalization_table.startsWith("L")) {
            req.putField(
                FieldName.MESSAGE_HEADER,
                Pack.resize("1", RG7000Msg.getMsgHeaderLength(), '0', false));
        }
                
        req.putField(FieldName.PVK, pvk);
        req.putField(FieldName.OFFSET, formatted_pin_offset);
        req.putField(FieldName.CHECK_LENGTH, check_length);
        req.putField(FieldName.ACCOUNT_NUMBER, formatted_pan);
        req.putField(FieldName.DECIMALIZATION_TABLE, decimalization_table);
        req.putField(FieldName.PIN_VALIDATION_DATA, validation_data);
        
        // The PVK is passed to sendAndReceive, matching the DE and BK paths.
        RG7000Response rsp = sendAndReceive(key, req, connection);
                        
        // Code 86 becomes XWeakPin and names the OFFSET field, since the offset determined the
        // excluded PIN.
        ErrorCode error_code = rsp.getErrorCode();
        
        // determine if this pin is a weak pin or not
        if (error_code == ErrorCode._86_PIN_IN_EXCLUDED_PIN_TABLE)
                throw new XWeakPin(contents.getName(), FieldName.OFFSET.toString(), "derive PIN from PIN offset");            

        // if this is not an "Invalid key length for operation (sic)" error code
        if (error_code != ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP)
        {
            // Code 02 is not processed, and the PIN field is read regardless.
            processResponseAndErrorCode(req, rsp);      
        }
        
        // Unlike the OFFSET field, no 'F' stripping is applied to the PIN.
        return rsp.getField(FieldName.PIN);
    }

    //------------------------------------------------------------------------

    protected String getKeyUsage(DesKey key)
            throws XCrypto
    {
        // Returns "V1" for every key; the argument is not read.
        return "V1";
    }    
    
    //------------------------------------------------------------------------
    
    protected final static String EMPTY_OFFSET = Pack.resize("", 12, '0', true);
}

//------------------------------------------------------------------------
