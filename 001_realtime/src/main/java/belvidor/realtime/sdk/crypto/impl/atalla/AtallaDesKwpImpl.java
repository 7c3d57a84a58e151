package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKwpImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * PIN translation for key-wrapping (KWP) keys on an Atalla, choosing command 31, 33 or 335 from
 * the source and destination PIN block formats and key lengths.
 */
public class AtallaDesKwpImpl extends AtallaDesKeyImpl implements IDesKwpImpl
{
	/**	Pad character sent to the Atalla where the pad value is not significant. */
	static final String DONT_CARE_PAD_CHAR = "X";

	/*----------------------------------------------------------------------------*/
	/**
		Translate a PIN block from one PIN Block format/key to another.
		@param enc_pin_block Encrypted PIN block to translate.
		@param dst_key Key under which to encrypt the translated PIN block.
		@param pan The account number associated with the PIN block.
		@param src_key Key under which enc_pin_block was encrypted.
		@return The translated PIN block encrypted under dst_key.
		@throws XInvalidData The cryptogram under the storage key is not of the declared length.
		@throws XInvalidPinBlock The translation between the source and destination PIN block formats/key lengths is not supported.
		@throws XPinLengthError The PIN length could not be parsed from enc_pin_block.
	*/
		public String
	translatePin( String enc_pin_block, DesKey dst_key, String pan, DesKey src_key, ICryptoConnection crypto_connection )
		throws XCrypto, XPossibleKeySyncError
	{
		// Both keys' contents are read before any validation, so a null key fails here before any
		// request is built.
		DesKeyContents dst_contents = dst_key.getContents();
		DesKeyContents src_contents = src_key.getContents();

	//----  validate/retrieve encrypted key from the specified source SK
    	String method_name 	= "translatePin", 
    			operation	= "PIN Translation";
        verifyDesKeyContents ( 	
        			src_contents, 
        			method_name, 
        			"src_contents", operation );
        String src_under_ksk = src_contents.getValueUnderKsk();
		if ( src_under_ksk == null )
		{
			throw new XKeyEmpty ( src_contents.getName() );
		}
		
		DesKeyLength src_length = src_contents.getLength();
	    // Storage scheme 1 skips the length check, since for that scheme the stored value's length
	    // is not compared with the declared key length.
	    if ( src_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT  &&
	         DesKeyLength.getFromCryptogram ( src_under_ksk ) != src_length )
		{
			throw new XInvalidData ( src_contents.getName(), "key under storage key", "invalid cryptogram length", operation );
		}
		
    //----  validate/retrieve encrypted key from the specified dest SK
        verifyDesKeyContents ( 	
        			dst_contents, 
        			method_name, 
        			"dst_contents", operation );
		String dst_under_ksk = dst_contents.getValueUnderKsk();
		if ( dst_under_ksk == null )
		{
			throw new XKeyEmpty ( dst_contents.getName() );
		}
		
		DesKeyLength dst_length = dst_contents.getLength();
		if ( dst_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT  &&
			 DesKeyLength.getFromCryptogram ( dst_under_ksk ) != dst_length )
		{
			throw new XInvalidData ( dst_contents.getName(), "key under storage key", "invalid cryptogram length", operation );
		}
		
	//----  assemble the appropriate Atalla request depending on the PIN block formats and key lengths
		AtallaRequest req = new AtallaRequest();
		// The command is chosen before any field is added, so an unsupported format or length
		// combination throws before a request is sent.
		String 	src_pin_format_atalla 	= getAtallaPinBlockFormat ( src_contents.getPinBlockFormat() ),
				dst_pin_format_atalla 	= getAtallaPinBlockFormat ( dst_contents.getPinBlockFormat() ),
				msg_code 				= getPinXlateCmd ( src_pin_format_atalla, src_length, dst_pin_format_atalla, dst_length ),
				src_pin_format_msg, dst_pin_format_msg;
						
		if ( msg_code == null )
		{
			throw new XInvalidPinBlock (
				src_contents.getName() + " and " + dst_contents.getName(),
				"the Atalla does not support the PIN block and key length translation combination",
				operation );
		}
		src_pin_format_msg = getPinBlockFormatForMsg ( src_pin_format_atalla );
		dst_pin_format_msg = getPinBlockFormatForMsg ( dst_pin_format_atalla );
			
		req.putField ( "Command", msg_code );
		req.putField ( "Src key", src_under_ksk );
		req.putField ( "Dst key", dst_under_ksk );
		req.putField ( "PIN block", enc_pin_block );
		// Each command takes a different field layout; the order of the putField calls is the
		// order of the fields in the request.
		if ( "31".equals ( msg_code ) )
		{
			req.putField ( "PIN block format", src_pin_format_msg );
			// Command 31 needs only the source format's PAN data; the table only picks 31 when the
			// source and destination formats match, or for a source of format 4 going to format 1.
			addPinBlockAdditionalData( req, src_pin_format_atalla, pan );
		}
		else if ( "33".equals ( msg_code ) )
		{
			req.putField ( "Translate method", src_pin_format_msg + dst_pin_format_msg );
			addPinBlockAdditionalData( req, src_pin_format_atalla, dst_pin_format_atalla, pan );
		}
		else if ( "335".equals ( msg_code ) )
		{
			// Storage scheme 1 sends empty reserved fields where the variant fields would
			// otherwise go.
			if ( src_contents.getStorageScheme() == StorageScheme._1_USE_AKB_FORMAT )
			{	//	key block format: no variants are sent
				req.putField ( "Reserved", "" );
				req.putField ( "Src PIN format", src_pin_format_msg );
				req.putField ( "Reserved 2", "" );
				req.putField ( "Dst PIN format", dst_pin_format_msg );
			}
			else
			{
				req.putField ( "Src variant", getAtallaVariant ( src_contents.getType() ) );
				req.putField ( "Src PIN format", src_pin_format_msg );
				req.putField ( "Dst variant", getAtallaVariant ( dst_contents.getType() ) );
				req.putField ( "Dst PIN format", dst_pin_format_msg );
				// A single length destination key is sent as its cryptogram repeated twice, so the
				// Atalla treats it as a double length key with equal halves.
				if ( dst_length == DesKeyLength.SINGLE )
				{	//	send a single length key as a mirrored double length key
					req.putField ( "Dst key", dst_under_ksk + dst_under_ksk );
				}
			}
			// Each side gets its own PAN or pad field, so formats 1 and 3 can be mixed on the two
			// sides.
			addPinBlockAdditionalData( req, src_pin_format_atalla, pan, true );	// true = source
			addPinBlockAdditionalData( req, dst_pin_format_atalla, pan, false );
		}

	//----  send the translation request to the Atalla and receive back the response
		AtallaResponse rsp;

		try
		{
			// The request is sent under the source key.
			rsp = sendAndReceive ( src_key, req, crypto_connection, operation );
		}
		catch ( XAtallaCommandFailure xacf )
		{
			// Failure 10 on field 06 of a 335 request is reported as option 6A being disabled,
			// which allows a mirrored single length key.
			if ( "335".equals ( req.getCommand() ) &&
				 "10".equals ( xacf.getFailureCode() ) &&
				 "06".equals ( xacf.getFieldNr() ) )
			{
				throw new XAtallaOptionDisabled ( operation, "6A",
					"Allow double length key to be a mirrored single length key", xacf.getFieldNr(), xacf.getDetailErrorCode() );
			}
			// Failure 01 on field 05 of a 335 request is reported as option 6C being disabled,
			// which allows a single length source key with 335.
			if ( "335".equals ( req.getCommand() ) &&
				 "01".equals ( xacf.getFailureCode() ) &&
				 "05".equals ( xacf.getFieldNr() ) )
			{
				throw new XAtallaOptionDisabled ( operation, "6C",
					"Allow single length source KWP with command 335", xacf.getFieldNr(), xacf.getDetailErrorCode() );
			}
			throw xacf;
		}
		
	// PARSE PIN BLOCK FROM THE RESPONSE.  VALIDATE THE SANITY_CODE FIELD BELOW
	//	AND RETURN THE PIN BLOCK TO THE CLIENT
		String sanity_code = rsp.getField( "Sanity check" );
		// Any sanity code other than Y rejects the result. L is reported as a PIN length error and
		// every other code as a bad PIN block; both are wrapped as a possible key sync error.
		if ( !"Y".equals( sanity_code ) )
		{
			if ( "L".equals( sanity_code ) )
			{	//	PIN length problem
				throw new XPossibleKeySyncError ( msg_code, sanity_code, new XPinLengthError( operation, src_contents.getName() ) );
			}
			else	// bad PIN block
			{
				throw new XPossibleKeySyncError ( msg_code, sanity_code, new XInvalidPinBlock (
					src_contents.getName(), src_contents.getPinBlockFormat(), operation ) );	
			}
		}
		return rsp.getField( "PIN block" );
	}	

	/*----------------------------------------------------------------------------*/
	/**
		Add additional data required by the Atalla for destination PIN block 
		construction to the specified request.
		@param req
		@param pin_format_atalla The Atalla PIN block format.
		@param pan The account number to include in the translated PIN block.
	*/
		static void
	addPinBlockAdditionalData( AtallaRequest req, String pin_format_atalla, String pan )
		throws XCrypto
	{
		// A null PAN is replaced with sixteen zeros, so the digit helpers below always get a
		// string.
		if ( pan == null )
		{
			pan = "0000000000000000";
		}

		// Formats 1 and 4 take the twelve PAN digits before the check digit; format P takes the
		// first twelve digits.
		if ( "1".equals ( pin_format_atalla ) ||
			 "4".equals ( pin_format_atalla ) )
		{
			req.putField( "PAN digits", twelveRightmostDigitsBarOne( pan ) );
		}
		else if ( "3".equals ( pin_format_atalla ) )
		{
			req.putField( "Pad character", AtallaDesKwpImpl.DONT_CARE_PAD_CHAR );
			req.putField( "PAN digits", twelveRightmostDigitsBarOne( pan ) );
		}
		else if ( "P".equals ( pin_format_atalla ) )
		{
			req.putField( "PAN digits", twelveLeftmostDigits( pan ) );
		} 
		else
		{
			// Any other format, 4 included, throws here.
			throw new XInvalidParameter( 
						"AtallaDesKwpImpl.addPinBlockAdditionalData", "PIN block format", pin_format_atalla );
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
		Add additional data required by the Atalla for destination PIN block 
		construction to the specified request.
		@param req
		@param src_pin_format_atalla The Atalla source PIN block format.
		@param dst_pin_format_atalla The Atalla destination PIN block format.
		@param pan The account number to include in the translated PIN block.
	*/
		static void
	addPinBlockAdditionalData ( AtallaRequest req, String src_pin_format_atalla, String dst_pin_format_atalla, String pan )
		throws XCrypto
	{
		// The key is the two format codes joined, e.g. "1" and "3" give "13". Only 13, 33, 1P, P1
		// and PP are accepted.
		String xlate_method 	= src_pin_format_atalla + dst_pin_format_atalla;
		
		if ( xlate_method.equals ( "13" ) )
		{
			// For 1 to 3 only the destination pad character is sent; format 1's PAN digits follow.
			req.putField( "Pad character", AtallaDesKwpImpl.DONT_CARE_PAD_CHAR );	//	dest pad character
			req.putField( "PAN digits", twelveRightmostDigitsBarOne( pan ) );
		}
		else if ( xlate_method.equals ( "33" ) )
		{
			req.putField( "Src pad char", AtallaDesKwpImpl.DONT_CARE_PAD_CHAR );
			req.putField( "Dst pad char", AtallaDesKwpImpl.DONT_CARE_PAD_CHAR );
		}
		else if ( xlate_method.equals ( "1P" ) || xlate_method.equals ( "P1" ) || xlate_method.equals ( "PP" ) )
		{	
			req.putField ( "Src PAN digits",
				"1".equals( src_pin_format_atalla ) ?
											twelveRightmostDigitsBarOne( pan ) : twelveLeftmostDigits( pan ) );
			req.putField ( "Dst PAN digits",
				"1".equals( dst_pin_format_atalla ) ?
											twelveRightmostDigitsBarOne( pan ) : twelveLeftmostDigits( pan ) );
		} 
		else
		{
			throw new XInvalidParameter ( "AtallaDesKeyImpl.addPinBlockAdditionalData", 
				"source and destination PIN block format", src_pin_format_atalla + "," + dst_pin_format_atalla );
		}
	}

	/*----------------------------------------------------------------------------*/
	/**
		Add additional data required by the Atalla for source or destination PIN block
		construction to the specified request.
		@param req
		@param pin_format_atalla The Atalla PIN block format.
		@param pan The account number to include in the PIN block.
		@param is_source true if it is a source block that is being built; false if a destination.
		This is needed since the Atalla has separate source and destination fields,
		and therefore the request message must be built accordingly.
	*/
		static void
	addPinBlockAdditionalData( AtallaRequest req, String pin_format_atalla, String pan, boolean is_source ) 
		throws XCrypto
	{
		// Only formats 1 and 3 are handled; P throws, but the table never gives 335 for a pair
		// that includes P.
		if ( "1".equals ( pin_format_atalla ) )
		{
			// The PAN is not defaulted here, so a null PAN fails when its length is read.
			String pan_digits = twelveRightmostDigitsBarOne( pan );
			if (is_source)
			{
				req.putField ( "Src PAN digits", pan_digits );	
			}
			else
			{
				req.putField ( "Dst PAN digits", pan_digits );
			}
		}
		else if ( "3".equals ( pin_format_atalla ) )
		{
			if (is_source)
			{
				req.putField( "Src pad char", AtallaDesKwpImpl.DONT_CARE_PAD_CHAR );
			} 
			else
			{
				req.putField( "Dst pad char", AtallaDesKwpImpl.DONT_CARE_PAD_CHAR );
			}
		} 
		else
		{
			throw new XInvalidParameter( 
						"AtallaDesKeyImpl.addPinBlockAdditionalData", "PIN block format", pin_format_atalla );
		}
	}

	/*----------------------------------------------------------------------------*/
 	/** 
        Return the twelve rightmost digits of the specified PAN, excluding the last digit.
        If the PAN is shorter than twelve digits+1, the leading digits are zero filled.
        @param pan               The PAN from the track-2.
        @return                  Returns the PAN digits. 
    */
        static String
    twelveRightmostDigitsBarOne ( String pan ) 
    {
		// A 17 digit PAN drops its last digit and keeps the twelve before it. A 9 digit PAN gives
		// the first 8 digits with 4 leading zeros.
		int nb_pan_min_1 = pan.length ( ) - 1;
		int nb = nb_pan_min_1;
        if ( nb >= 12 )
        {
        	nb = 12;
        }
        
        // An empty PAN makes the end index -1 and substring throws.
        String pan_digits = pan.substring( nb_pan_min_1 - nb, nb_pan_min_1 );
        if ( nb < 12 )
        {
        	pan_digits = "000000000000".substring( 0 , 12 - nb ) + pan_digits;
        }
        return pan_digits;
    }
    
	/*----------------------------------------------------------------------------*/
 	/** 
        Return the leftmost 12 digits of the specified PAN.
        @param pan               The PAN from the track-2.
        @return                  Returns the PAN digits, resized to twelve characters with '0'. 
    */
        static String
    twelveLeftmostDigits ( String pan ) 
    {
		// A PAN shorter than twelve characters is padded with '0' to twelve by Pack.resize.
		int nb = pan.length();
        if ( nb >= 12 )
        {
        	nb = 12;
        }
        
        String pan_digits = pan.substring( 0, nb );
        return Pack.resize( pan_digits, 12 , '0', true );	// left justify if necessary, padded with zeros
    }

	/*----------------------------------------------------------------------------*/
	/**
		Contains the message code for each PIN block format translation, across different source
		and destination PIN block formats and key lengths; null where the combination is not supported.
		Rows are indexed by the source and columns by the destination index from mapToIndex().
	*/
	private static String[][] pin_xlate_cmd =
	{
		// S = single key length; D = double or triple key length
		// destination:	1 S	1 D		3 S		3 D		P S		P D
		{ "31",  "31",  "33",  "335", "33", null },	//	source 1, S
		{ "31",  "31",  "335", "335", null, null },	//	source 1, D
		{ "31",  "335", "33",  "335", null, null },	//	source 3, S
		{ "335", "335", "335", "335", null, null },	//	source 3, D
		{ "33",  null,  null,  null,  "31", "31" },	//	source P, S
		{ null,  null,  null,  null,  "31", "31" },	//	source P, D
		{ "31",  null,  null,  null,  null, null },	//	source 4, S
		{ null,  null,  null,  null,  null, null }	//	source 4, D
	};

	/*-----------------------------------------------------------------------------------------*/
	/**
		Returns the Atalla message code for translating between the specified PIN formats/key lengths.
		
		@param src_pin_blk_fmt The source PIN block format to translate from.
		@param src_key_length The key length of the source key under which the PIN block to be translated is encrypted.
		@param dst_pin_blk_fmt The destination PIN block format to translate to.
		@param dst_key_length The key length of the destination key under which the PIN block to be translated is to be re-encrypted

		@return Returns the message code to use for performing the translation, or null if
		the source PIN format, source key length, destination PIN format and destination key
		length combination are not supported by the Atalla.
	*/
		private static String
	getPinXlateCmd( 
					String src_pin_blk_fmt,
					DesKeyLength src_key_length,
			    	String dst_pin_blk_fmt,
			    	DesKeyLength dst_key_length )
	{
		String cmd;
		
		// A destination of format 4 is always rejected, whatever the table holds.
		if ( "4".equals ( dst_pin_blk_fmt ) )
		{
			return null;
		}
		
		//	SOURCE 
		int src_idx, dst_idx;
		src_idx = mapToIndex ( src_pin_blk_fmt, src_key_length );
		if ( src_idx < 0 )
		{
			return null;
		}
		//	DESTINATION 
		dst_idx = mapToIndex ( dst_pin_blk_fmt, dst_key_length );
		if ( dst_idx < 0 )
		{
			return null;
		}
		// Indexes come from mapToIndex; 0 to 7 fit the eight rows and six columns, and a format 4
		// destination never gets this far.
		cmd = pin_xlate_cmd[src_idx][dst_idx];
			
		return cmd;
	}
	
	/*-----------------------------------------------------------------------------------------*/
	/**
		Map the specified PIN block format and key length to an index into pin_xlate_cmd[][].
		@param pin_blk_fmt
		@param key_length
		@return The index if the combination of PIN block format/key length is supported, if not, -1
	*/
		private static int
	mapToIndex ( String pin_blk_fmt, DesKeyLength key_length )
	{
		// Formats map to blocks of two: 1 to 0, 3 to 1, P to 2, 4 to 3. Doubling then gives the
		// single length row, and one more the double or triple row. For example, P with a double
		// key gives 2*2+1 = 5.
		int idx = -1;
		
		if ( "1".equals ( pin_blk_fmt ) )
		{
			idx = 0;
		}
		else if ( "3".equals ( pin_blk_fmt ) )
		{
			idx = 1;
		}
		else if ( "P".equals ( pin_blk_fmt  ) )
		{
			idx = 2;
		}
		else if ( "4".equals ( pin_blk_fmt ) )
		{
			idx = 3;
		}
		else
		{
			return idx;
		}
		
		//	single key length first, then double/triple key length
		idx *= 2;
		
		// Any length other than DOUBLE or TRIPLE takes the single length slot.
		if ( key_length == DesKeyLength.DOUBLE || key_length == DesKeyLength.TRIPLE )
		{
			idx++;
		}
		return idx;
	}
}
