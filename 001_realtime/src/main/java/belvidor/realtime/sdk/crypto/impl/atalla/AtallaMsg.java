/*
 * Describes and parses the text messages exchanged with a hardware security module. Each message
 * is '<', a command code, '#'-terminated fields, an optional '^' context, then '>'. A static
 * initializer builds one formatter tree per request body and one per response body, selects the
 * body by the parsed command code, and publishes the trees as atalla_request, atalla_response and
 * the catch-all atalla_generic. Many bodies switch between key-block and plain key fields
 * according to a flag that shouldUseAtallaKeyBlocks reads once from a stored procedure and caches,
 * and the limits MAX_REQ_SIZE and MAX_MAC_DATA_LENGTH come from the same property source at class
 * load. Instances are StreamMessage buffers bound to one tree, and the nested classes supply the
 * command codes, field names, delimiters and error texts that the trees and their callers share.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.AStreamFormatter;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterCase;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamFormatterPeek;
import belvidor.realtime.sdk.message.stream.StreamFormatterRepeat;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Each instance is one message buffer whose size limit and formatter tree are fixed when it is
 * constructed. The only per-instance state added here is echo_data, which the class stores and
 * hands back without reading it. All layouts, limits and lookup tables are static and shared by
 * every instance.
 */
public class AtallaMsg extends StreamMessage implements IHsmMessage
{
	// constructor

	public AtallaMsg()
	{
		// Uses the generic tree, which accepts any command code followed by a run of untyped
		// parameters, with the request size limit. Class initialization finishes before any
		// constructor body runs, so atalla_generic already holds the tree assigned at the end of
		// the static block rather than its initial null.
		super (MAX_REQ_SIZE, atalla_generic);
	}

	/**
	 * Lets the caller pick a specific tree and buffer size, for example atalla_response with
	 * MAX_RSP_SIZE (200) or atalla_request with MAX_REQ_SIZE. The tree decides which command
	 * bodies can be parsed or formatted into this buffer.
	 */
	public AtallaMsg (int max_size, IStreamFormatter stream)
	{
		super (max_size, stream);
	}

	// public methods

	public String getCommand()
	{
		String cmd = null;
		// Any failure while reading the command field is swallowed here, whether the field is
		// missing or getField throws for another reason, so this method never throws.
		try	{ cmd = getField (Field.COMMAND); }
		catch (Throwable t) { ; }

		// The "??" placeholder keeps callers that log or compare the command from ever seeing
		// null. "??" matches no code in Command, so a lookup by it finds nothing.
		if (cmd == null)
			cmd = "??";

		return cmd;
	}

	public byte[] getEchoData()
	{
		// Hands back the same array that was stored, not a copy, so a caller that changes it also
		// changes what later calls return. The value is null until setEchoData is called.
		return echo_data;
	}

	public void setEchoData (byte[] echo_data)
	{
		// Stores the reference as given; passing null simply clears the echo data.
		this.echo_data = echo_data;
	}

	/**
	 * Looks up one named HSM setting through the crypto_hsm_property_get stored procedure and
	 * returns the first column of its first row. The lookup is keyed by the HSM type constant, the
	 * default HSM description from the static crypto configuration, and the property name. Any
	 * exception is recorded with EventRecorder and swallowed. A missing row, an SQL NULL, or a
	 * failure before the value was read all yield default_value, so callers that pass a non-null
	 * default always get a string back.
	 */
	private static String getHsmProperty (String property_name, String default_value)
	{
		// Every resource starts at null so the finally block below can hand whatever was actually
		// opened to JdbcManager.cleanup, even when getDefaultConnection or prepareCall throws
		// partway through.
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String property_value = null;

		try
		{
			// The inner try/finally runs cleanup on both the success and the failure path. The
			// outer catch then turns every failure, including one thrown by cleanup itself, into a
			// recorded event and the default value.
			try
			{
				// connect to database
				cn = JdbcManager.getDefaultConnection();

				// retrieve HSM property from stored procedure
				stmt = cn.prepareCall ("{call crypto_hsm_property_get (?, ?, ?)}");
				// The three IN parameters must follow the procedure's declared order: HSM type,
				// HSM description, then property name. Swapping two of them would look up the
				// wrong row without any error and quietly return the default.
				stmt.setString (1, HsmType.ATALLA.value);
				stmt.setString (2, CryptoManager.getStaticConfiguration().getDefaultHsmDescription (HsmType.ATALLA));
				stmt.setString (3, property_name);
				rs = stmt.executeQuery();
				// Only the first row is read and any extra rows are ignored. No row at all leaves
				// property_value null, so the default applies further down.
				if (rs.next())
					property_value = rs.getString (1);
				// The commit runs after the value has been read and before cleanup. If the commit
				// throws, the value already read is still returned, because the catch below does
				// not reset it.
				JdbcManager.commit (cn, stmt);
			}
			finally
			{
				JdbcManager.cleanup (cn, stmt);
			}
		}
		catch (Exception e)
		{
			EventRecorder.recordEvent(e);
		}

		// Null at this point covers three cases: no matching row, an SQL NULL in the column, and
		// any exception thrown before rs.getString ran.
		if (property_value == null)
			property_value = default_value;

		return property_value;
	}

	/**
	 * Reports whether the key-block layouts are in force, based on the "supports_akb" property.
	 * The first call queries the database and caches the answer in use_atalla_key_blocks, and
	 * later calls reuse it, so a change to the stored property has no effect until the class is
	 * loaded again. The static block calls this while it builds the layouts, so the first call
	 * happens during class initialization at the latest.
	 */
	public static boolean shouldUseAtallaKeyBlocks()
	{
		// new Boolean(String) gives true only for "true" in any letter case. A stored value such
		// as "yes" or "1", a missing row, or a database failure (which falls back to "false") all
		// leave key blocks off.
		if (use_atalla_key_blocks == null)
			use_atalla_key_blocks = new Boolean (getHsmProperty ("supports_akb", "false"));

		// Auto-unboxes the cached Boolean. It is non-null here because the branch above fills it
		// on the first call.
		return use_atalla_key_blocks;
	}

	/**
	 * Reads the "max_mac_data_length" property as an int, falling back to
	 * DEFAULT_MAX_MAC_DATA_LENGTH ("4096") when the property is missing or the lookup fails. A
	 * stored value that is not a plain decimal integer makes parseInt throw; for example "4 KB"
	 * fails, and so does " 4096" with a leading space. In that case the exception is recorded and
	 * -1 is returned.
	 */
	public static int getMaxMacDataLength()
	{
		int max_mac_data_length = -1;

		try 
		{
			// The default is passed as a string because getHsmProperty works only in strings.
			// Stored and default values therefore go through the same parse; for example "4096"
			// becomes 4096.
			max_mac_data_length = Integer.parseInt (getHsmProperty ("max_mac_data_length", DEFAULT_MAX_MAC_DATA_LENGTH));
		}
		catch (NumberFormatException e)
		{
			EventRecorder.recordEvent (e);
		}

		// -1 here means the stored text did not parse. The result is used as it stands as the
		// length limit of the data and padded_data_block_mac formatters built in the static block.
		return max_mac_data_length;
	}

	/**
	 * Follows the same lookup and parse rules as getMaxMacDataLength, for the "max_req_size"
	 * property with default "4096". A non-numeric stored value yields -1 after the exception is
	 * recorded.
	 */
	public static int getMaxReqSize()
	{
		int max_req_size = -1;

		try 
		{
			max_req_size = Integer.parseInt (getHsmProperty ("max_req_size", DEFAULT_MAX_REQ_SIZE));
		}
		catch (NumberFormatException e)
		{
			EventRecorder.recordEvent (e);
		}

		return max_req_size;
	}

	// public data

	private static IStreamFormatter atalla_generic = null;
	/**
	 * Assigned once, at the end of the static block, to the tree whose body is picked from
	 * req_body_dict by the parsed command code. Codes with no entry fall back to the generic
	 * parameter run.
	 */
	public static IStreamFormatter atalla_request  = null;
	/**
	 * Assigned once, at the end of the static block. Its body is picked from rsp_body_dict by
	 * response codes such as "41" or "A8", the codes Command.getRspCommand derives from the
	 * request code.
	 */
	public static IStreamFormatter atalla_response = null;

	/**
	 * Maps HSM detail codes, written without leading zeros such as "202", to their text. It is
	 * filled at the end of the static block and read only through
	 * DetailErrorCode.getDetailDescription. As a Hashtable it rejects null keys and values.
	 */
	private static Hashtable detail_descr          = new Hashtable (100);

	/**
	 * Evaluated during class initialization before the static block, which uses it as the length
	 * limit of the message and parameter fields. Because this declaration sits above the static
	 * block, the database value reaches those fields rather than 0. It is also the buffer size
	 * used by the no-argument constructor.
	 */
	public static int MAX_REQ_SIZE                 = getMaxReqSize();
	/**
	 * Response buffers use this fixed limit of 200; it is not read from the property store.
	 */
	public static int MAX_RSP_SIZE                 = 200;
	/**
	 * Like MAX_REQ_SIZE, this must be set before the static block runs. The data and
	 * padded_data_block_mac formatters take its value as their limit when they are constructed, so
	 * a later change would not reach them.
	 */
	public static int MAX_MAC_DATA_LENGTH          = getMaxMacDataLength();

	/**
	 * These defaults are compile-time constants, so their uses in getMaxReqSize and
	 * getMaxMacDataLength are inlined. That is why those methods can run from the initializers
	 * above, which appear earlier in the source than these declarations.
	 */
	public static final String DEFAULT_MAX_REQ_SIZE              = "4096";
	public static final String DEFAULT_MAX_MAC_DATA_LENGTH       = "4096";
	public static final String USE_COMMAND_19_FOR_KEK_SYSTEM_PROPERTY_NAME  = "belvidor.crypto.atalla.cmd_19_for_kek";
	/**
	 * True when the JVM was started with the named system property set, whatever its value. It is
	 * read once at class load, so setting the property later has no effect.
	 */
	public static final boolean use_command_19_for_kek_import = (System.getProperty(USE_COMMAND_19_FOR_KEK_SYSTEM_PROPERTY_NAME,null) != null);

	// private data

	private static Boolean use_atalla_key_blocks = null;

	/**
	 * Per-instance bytes that only getEchoData and setEchoData touch; starts as null.
	 */
	private byte[] echo_data	= null;

	/**
	* Begin static initializer
	*/
	static
	{
		// message flags

		String SOM_TAG           = new String (new char[] { '<' });
		// The four tag strings hold the same characters as Msg.START_DELIMITER, END_DELIMITER,
		// CONTEXT_START and TABLE_INDICATOR, and must stay equal to them. They serve both as the
		// literal text of fixed fields and as the characters the peek formatters look for. This
		// whole block runs once, after the field initializers above it. That is why
		// use_atalla_key_blocks is declared above it: an initializer placed below the block would
		// reset the flag cached while the block ran.
		String EOM_TAG           = new String (new char[] { '>' });
		String CONTEXT_TAG       = new String (new char[] { '^' });
		String TABLE_LOC_TAG     = new String (new char[] { 'T' });

		// null for freebies

		StreamFormatterContainer empty_body = new StreamFormatterContainer();

		// delimeters

		IStreamFormatter som                        = new StreamFormatterFieldFixed    (Field.SOM, SOM_TAG);
		// Each fixed delimiter field carries its tag as literal text under a field name equal to
		// that tag. '<' and '>' frame every message, and '^' opens the context.
		IStreamFormatter eom                        = new StreamFormatterFieldFixed    (Field.EOM, EOM_TAG);
		IStreamFormatter ctx                        = new StreamFormatterFieldFixed    (Field.CTX, CONTEXT_TAG);
		// All three slot indicators are the literal 'T' but carry distinct field names T1, T2 and
		// T3. That lets a message hold a KEK location and a key location at once (T1 and T2 in
		// import_key), or a comms-key location (T3), without their markers overwriting each other.
		IStreamFormatter slot_ind_1                 = new StreamFormatterFieldFixed    (Field.SLOT_IND_1, TABLE_LOC_TAG);
		IStreamFormatter slot_ind_2                 = new StreamFormatterFieldFixed    (Field.SLOT_IND_2, TABLE_LOC_TAG);
		IStreamFormatter slot_ind_3                 = new StreamFormatterFieldFixed    (Field.SLOT_IND_3, TABLE_LOC_TAG);

		// whole fields

		IStreamFormatter algorithm_key_len					    = new StreamFormatterFieldVar	(Field.ALGORITHM, Validator.getAns(), 1, true, Msg.FLD_DELIMITER);
		// A fixed field whose text already ends in '#'. It is written as the literal "2#" and
		// expected verbatim when parsed, with no separate delimiter step. algorithm_3 does the
		// same with "3#" for the CVV bodies.
		IStreamFormatter algorithm_2                      = new StreamFormatterFieldFixed    (Field.ALGORITHM, "2" + Msg.FLD_DELIMITER);
		IStreamFormatter algorithm_3                      = new StreamFormatterFieldFixed    (Field.ALGORITHM, "3" + Msg.FLD_DELIMITER);
		// Each variable field takes a field name, a character validator, a length limit, a
		// required flag and the '#' delimiter. The flag reads as "required" because each _optional
		// twin below, such as kek_value_optional or expiry_date_optional, differs only by passing
		// false. The AStreamFormatter-typed fields include the five that receive a field
		// sensitizer further down.
		AStreamFormatter application_pan                  = new StreamFormatterFieldVar		(Field.APPLICATION_PAN, Validator.getAn(), 20, true, Msg.FLD_DELIMITER);
		IStreamFormatter application_pan_seq_no           = new StreamFormatterFieldVar		(Field.APPLICATION_PAN_SEQ_NO, Validator.getN(), 2, false, Msg.FLD_DELIMITER);
		// AUTH_RSP_CODE has two shapes, up to 4 hex characters and up to 24. verify_emv_dict picks
		// between them by derivation type.
		IStreamFormatter auth_rsp_code_emv_3              = new StreamFormatterFieldVar		(Field.AUTH_RSP_CODE, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter auth_rsp_code_emv_4              = new StreamFormatterFieldVar		(Field.AUTH_RSP_CODE, Validator.getHex(), 24, true, Msg.FLD_DELIMITER);
		IStreamFormatter auth_req_cryptogram              = new StreamFormatterFieldVar		(Field.AUTH_REQ_CRYPTOGRAM, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter auth_rsp_cryptogram              = new StreamFormatterFieldVar		(Field.AUTH_RSP_CRYPTOGRAM, Validator.getHex(), 16, false, Msg.FLD_DELIMITER);
		IStreamFormatter application_data                 = new StreamFormatterFieldVar		(Field.APPLICATION_DATA, Validator.getHex(), 1024, false, Msg.FLD_DELIMITER);
		IStreamFormatter check_digits_4                   = new StreamFormatterFieldVar		(Field.CHECK_DIGITS, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter check_digits_6                   = new StreamFormatterFieldVar		(Field.CHECK_DIGITS, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_kpe                 = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_KPE, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_mk_enc              = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_MK_ENC, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_mk_mac              = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_MK_MAC, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_mk_ac               = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_MK_AC, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_sk_enc              = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_SK_ENC, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_sk_mac              = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_SK_MAC, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
    	IStreamFormatter check_digits_left_4              = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_LEFT, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter check_digits_left_6              = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_LEFT, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
		IStreamFormatter check_digits_right_4             = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_RIGHT, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter check_digits_right_6             = new StreamFormatterFieldVar		(Field.CHECK_DIGITS_RIGHT, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
		IStreamFormatter check_method                     = new StreamFormatterFieldVar		(Field.CHECK_METHOD, Validator.getA(), 1, true, Msg.FLD_DELIMITER);
		// The command code allows up to 4 hex characters, which covers every code in Command from
		// "00" to "1101". Codes such as "39A" and "5D" pass because their letters are hex digits.
		IStreamFormatter cmd_code                         = new StreamFormatterFieldVar		(Field.COMMAND, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		// This 9-character MAC is used only as the trailer of config_cmd (command 100). The MAC
		// field name is also produced by emv_mac (16 characters, optional), mac (19, required) and
		// mac_64 (64); the surrounding body decides which one applies.
		IStreamFormatter cmd_mac                          = new StreamFormatterFieldVar		(Field.MAC, Validator.getAns(), 9, true, Msg.FLD_DELIMITER);
		AStreamFormatter cvv                              = new StreamFormatterFieldVar		(Field.CVV, Validator.getN(), 8, true, Msg.FLD_DELIMITER);
		IStreamFormatter comms_key                        = new StreamFormatterFieldVar		(Field.COMMS_KEY, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter comms_key_loc                    = new StreamFormatterFieldVar		(Field.COMMS_KEY_LOCATION, Validator.getN(), 4, true, Msg.FLD_DELIMITER);
		// The continuation IV uses the 74-character limit shared with the key-block fields, and it
		// is optional, so the command 352 body can leave it out.
		IStreamFormatter continuation_iv                  = new StreamFormatterFieldVar		(Field.CONTINUATION_IV, Validator.getAns(), 74, false, Msg.FLD_DELIMITER);
		IStreamFormatter decimal_table                    = new StreamFormatterFieldVar		(Field.DECIMAL_TABLE, Validator.getN(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter derivation_type                  = new StreamFormatterFieldVar		(Field.DERIVATION_TYPE, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		// The data to MAC has no character validator and takes its limit from MAX_MAC_DATA_LENGTH
		// as it stands when this line runs. With the defaults that is 4096 characters; a stored
		// value that does not parse gives a limit of -1.
		AStreamFormatter data                             = new StreamFormatterFieldVar		(Field.DATA, Validator.getNone(), MAX_MAC_DATA_LENGTH, true, Msg.FLD_DELIMITER);
		IStreamFormatter data_length                      = new StreamFormatterFieldVar		(Field.DATA_LENGTH, Validator.getN(), 5, true, Msg.FLD_DELIMITER);
		IStreamFormatter data_type                        = new StreamFormatterFieldVar		(Field.DATA_TYPE, Validator.getA(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter diversification_data             = new StreamFormatterFieldVar		(Field.DIVERSIFICATION_DATA, Validator.getHex(), 16, false, Msg.FLD_DELIMITER);
		IStreamFormatter diversification_data_4           = new StreamFormatterFieldVar		(Field.DIVERSIFICATION_DATA, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_check_digits_4               = new StreamFormatterFieldVar		(Field.DST_KEY_CHECK_DIGITS, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_check_digits_6               = new StreamFormatterFieldVar		(Field.DST_KEY_CHECK_DIGITS, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_comms_key                    = new StreamFormatterFieldVar		(Field.DST_COMMS_KEY, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_comms_check_4                = new StreamFormatterFieldVar		(Field.DST_COMMS_CHECK, Validator.getHex(), 4, false, Msg.FLD_DELIMITER);
		IStreamFormatter dst_comms_check_6                = new StreamFormatterFieldVar		(Field.DST_COMMS_CHECK, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
		IStreamFormatter dst_icv                          = new StreamFormatterFieldVar		(Field.DST_ICV, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_key                          = new StreamFormatterFieldVar		(Field.DST_KEY, Validator.getHex(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_loc                          = new StreamFormatterFieldVar		(Field.DST_LOCATION, Validator.getN(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_pad_char                     = new StreamFormatterFieldVar		(Field.DST_PAD_CHAR, Validator.getAn(), 1, true, Msg.FLD_DELIMITER);
		AStreamFormatter dst_pan_digits                   = new StreamFormatterFieldVar		(Field.DST_PAN_DIGITS, Validator.getN(), 12, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_pin_format                   = new StreamFormatterFieldVar		(Field.DST_PIN_FORMAT, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_variant                      = new StreamFormatterFieldVar		(Field.DST_VARIANT, Validator.getN(), 2, true, Msg.FLD_DELIMITER);
		// The optional 16-character MAC used in response 451. It shares the MAC field name with
		// the required 19-character mac used in responses 452 and A8.
		IStreamFormatter emv_mac                          = new StreamFormatterFieldVar		(Field.MAC, Validator.getAns(), 16, false, Msg.FLD_DELIMITER);
		IStreamFormatter encr_data                        = new StreamFormatterFieldVar		(Field.ENCR_DATA, Validator.getHex(), 100, false, Msg.FLD_DELIMITER);
		IStreamFormatter encrypted_pin_block              = new StreamFormatterFieldVar		(Field.ENCRYPTED_PIN_BLOCK, Validator.getHex(), 32, false, Msg.FLD_DELIMITER);
		IStreamFormatter err_detail                       = new StreamFormatterFieldVar		(Field.ERROR_DETAIL, Validator.getN(), 10, false, Msg.FLD_DELIMITER);
		// Unlike the variable fields, the error type and the error field number take a fixed
		// length of 2 digits and no delimiter argument. echo_rsp reads them first, and the error
		// type then decides between a message and an error detail.
		IStreamFormatter error_field_nr                   = new StreamFormatterFieldFixed		(Field.ERROR_FIELD_NR, Validator.getN(), 2);
		IStreamFormatter error_type                       = new StreamFormatterFieldFixed		(Field.ERROR_TYPE, Validator.getN(), 2);
		IStreamFormatter failure_response_code            = new StreamFormatterFieldVar		(Field.FAILURE_RSP_CODE, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter ibm_seq_nr                       = new StreamFormatterFieldVar		(Field.IBM_SEQ_NR, Validator.getHex(), 2, false, Msg.FLD_DELIMITER);
		IStreamFormatter icv                              = new StreamFormatterFieldVar		(Field.ICV, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter incoming_pin_block_type          = new StreamFormatterFieldVar		(Field.INCOMING_PIN_BLOCK_TYPE, Validator.getAn(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter init_vec                         = new StreamFormatterFieldVar		(Field.INITIAL_VECTOR, Validator.getHex(), 16, false, Msg.FLD_DELIMITER);
		IStreamFormatter is_verified                      = new StreamFormatterFieldVar		(Field.IS_VERIFIED, Validator.getA(), 1, true, Msg.FLD_DELIMITER);
		// The issuer master key fields come in pairs. The plain form is limited to 32 characters;
		// the key-block form (the _akb names) uses Validator.getAns with a 74-character limit.
		// Each 350-series body adds exactly one of the pair, depending on
		// shouldUseAtallaKeyBlocks.
		IStreamFormatter issuer_master_key                = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY, Validator.getAns(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter master_key_confidentiality               = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_FOR_CONFIDENTIALITY, Validator.getAns(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter master_key_integrity                     = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_FOR_INTEGRITY, Validator.getAns(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter master_key_application_cryptogram        = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_FOR_APPLICATION_CRYPTOGRAM, Validator.getAns(), 32, false, Msg.FLD_DELIMITER);
		IStreamFormatter master_key_confidentiality_akb           = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_FOR_CONFIDENTIALITY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
        IStreamFormatter master_key_integrity_akb                 = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_FOR_INTEGRITY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
    	IStreamFormatter master_key_application_cryptogram_akb    = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_FOR_APPLICATION_CRYPTOGRAM, Validator.getAns(), 74, false, Msg.FLD_DELIMITER);
		IStreamFormatter issuer_master_key_akb            = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter issuer_master_key_check_digits   = new StreamFormatterFieldVar		(Field.ISSUER_MASTER_KEY_CHECK_DIGITS, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
		// The KEK value has a required form and an optional form. The optional one is used only in
		// gen_working_key, where neither a KEK nor its location need be sent.
		IStreamFormatter kek_value				          = new StreamFormatterFieldVar		(Field.KEK, Validator.getHex(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter kek_value_optional				  = new StreamFormatterFieldVar		(Field.KEK, Validator.getHex(), 32, false, Msg.FLD_DELIMITER);
		IStreamFormatter kek_loc                          = new StreamFormatterFieldVar		(Field.KEK_LOCATION, Validator.getN(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter kek_variant					  = new StreamFormatterFieldVar		(Field.KEK_VARIANT, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter key_length                       = new StreamFormatterFieldVar		(Field.KEY_LENGTH, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter key_loc                          = new StreamFormatterFieldVar		(Field.KEY_LOCATION, Validator.getN(), 4, true, Msg.FLD_DELIMITER);
        // Keys under the MFK and under a KEK allow up to 48 hex characters in their plain form. Of
        // the three KEY_UNDER_KEK formatters, key_under_kek is the only one sensitized below.
        IStreamFormatter key_under_mfk                    = new StreamFormatterFieldVar		(Field.KEY_UNDER_MFK, Validator.getHex(), 48, true, Msg.FLD_DELIMITER);
		AStreamFormatter key_under_kek                    = new StreamFormatterFieldVar		(Field.KEY_UNDER_KEK, Validator.getHex(), 48, true, Msg.FLD_DELIMITER);
		IStreamFormatter key_under_kek_optional           = new StreamFormatterFieldVar		(Field.KEY_UNDER_KEK, Validator.getHex(), 48, false, Msg.FLD_DELIMITER);
		IStreamFormatter kmac_check_digits                = new StreamFormatterFieldVar		(Field.KMAC_CHECK_DIGITS, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
		IStreamFormatter ksn                              = new StreamFormatterFieldVar		(Field.KSN, Validator.getHex(), 20, true, Msg.FLD_DELIMITER);
		IStreamFormatter kvc_left                         = new StreamFormatterFieldVar		(Field.KVC_LEFT, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter kvc_right                        = new StreamFormatterFieldVar		(Field.KVC_RIGHT, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter kwa                              = new StreamFormatterFieldVar		(Field.KWA, Validator.getHex(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter kwp_variant                      = new StreamFormatterFieldVar		(Field.KWP_VARIANT, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter mac                              = new StreamFormatterFieldVar		(Field.MAC, Validator.getAns(), 19, true, Msg.FLD_DELIMITER);
		IStreamFormatter mac_length                       = new StreamFormatterFieldVar		(Field.MAC_LENGTH, Validator.getN(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter mac_type                         = new StreamFormatterFieldVar		(Field.MAC_TYPE, Validator.getN(), 1, false, Msg.FLD_DELIMITER);
		// The message and parameter fields are bounded by MAX_REQ_SIZE, so a single field may be
		// as long as a whole request buffer.
		IStreamFormatter message                          = new StreamFormatterFieldVar		(Field.MESSAGE, Validator.getAns(), MAX_REQ_SIZE, false, Msg.FLD_DELIMITER);
		AStreamFormatter new_pin_block                    = new StreamFormatterFieldVar		(Field.NEW_PIN_BLOCK, Validator.getHex(), 18, true, Msg.FLD_DELIMITER);
		// old_pin_block is optional and is sensitized below. It appears only through the peek pair
		// at the end of emv_pin_change.
		AStreamFormatter old_pin_block                    = new StreamFormatterFieldVar		(Field.OLD_PIN_BLOCK, Validator.getHex(), 16, false, Msg.FLD_DELIMITER);
		IStreamFormatter pad_character                    = new StreamFormatterFieldVar		(Field.PAD_CHARACTER, Validator.getAn(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter padded_data_block                = new StreamFormatterFieldVar		(Field.PADDED_DATA_BLOCK, Validator.getHex(), 1024, true, Msg.FLD_DELIMITER);
		IStreamFormatter padded_data_block_mac            = new StreamFormatterFieldVar		(Field.PADDED_DATA_BLOCK, Validator.getHex(), MAX_MAC_DATA_LENGTH, true, Msg.FLD_DELIMITER);
		AStreamFormatter pan_digits                       = new StreamFormatterFieldVar		(Field.PAN_DIGITS, Validator.getN(), 12, true, Msg.FLD_DELIMITER);
		IStreamFormatter parameter                        = new StreamFormatterFieldVar		(Field.PARAMETER, Validator.getNone(), MAX_REQ_SIZE, false, Msg.FLD_DELIMITER);
		AStreamFormatter partial_pan                      = new StreamFormatterFieldVar		(Field.PARTIAL_PAN, Validator.getN(), 11, true, Msg.FLD_DELIMITER);
		AStreamFormatter pin_block                        = new StreamFormatterFieldVar		(Field.PIN_BLOCK, Validator.getHex(), 18, true, Msg.FLD_DELIMITER);
		AStreamFormatter pin_block_data                   = new StreamFormatterFieldVar		(Field.PIN_BLOCK_DATA, Validator.getN(), 12, false, Msg.FLD_DELIMITER);
		// The same PIN block field as pin_block but not required, so the change-PIN body can carry
		// an empty current PIN block.
		AStreamFormatter pin_block_or_empty               = new StreamFormatterFieldVar		(Field.PIN_BLOCK, Validator.getHex(), 18, false, Msg.FLD_DELIMITER);
		IStreamFormatter pin_block_format                 = new StreamFormatterFieldVar		(Field.PIN_BLOCK_FORMAT, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter pin_encryption_key               = new StreamFormatterFieldVar		(Field.PIN_ENCRYPTION_KEY, Validator.getHex(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter pin_encryption_key_akb           = new StreamFormatterFieldVar		(Field.PIN_ENCRYPTION_KEY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter pin_length                       = new StreamFormatterFieldVar		(Field.PIN_LENGTH, Validator.getHex(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter pin_method                       = new StreamFormatterFieldVar		(Field.PIN_METHOD, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter pin_offset                       = new StreamFormatterFieldVar		(Field.PIN_OFFSET, Validator.getN(), 16, true, Msg.FLD_DELIMITER);
		AStreamFormatter pin_offset_pvv                   = new StreamFormatterFieldVar		(Field.PIN_OFFSET_PVV, Validator.getN(), 12, true, Msg.FLD_DELIMITER);
		IStreamFormatter pin_issue_number                 = new StreamFormatterFieldVar 	    (Field.PIN_ISSUE_NUMBER, Validator.getN(), 3, false, Msg.FLD_DELIMITER);
		IStreamFormatter pvk                              = new StreamFormatterFieldVar		(Field.PVK, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter pvki                             = new StreamFormatterFieldVar		(Field.PVKI, Validator.getHex(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter pvk_left                         = new StreamFormatterFieldVar		(Field.PVK_LEFT, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter pvk_right                        = new StreamFormatterFieldVar		(Field.PVK_RIGHT, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		AStreamFormatter pvv                              = new StreamFormatterFieldVar		(Field.PVV, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		// The context reference is the free text after '^', up to 256 characters, stored under
		// Field.CONTEXT. It is required inside the context container, so a '^' with no reference
		// does not satisfy the layout.
		IStreamFormatter ref                              = new StreamFormatterFieldVar		(Field.CONTEXT, Validator.getAns(), 256, true, Msg.FLD_DELIMITER);
		// Two optional 2-character reserved fields with distinct names. xlate_2x_pin can therefore
		// hold both without one overwriting the other.
		IStreamFormatter reserved                         = new StreamFormatterFieldVar		(Field.RESERVED, Validator.getAns(), 2, false, Msg.FLD_DELIMITER);
		IStreamFormatter reserved_2                       = new StreamFormatterFieldVar		(Field.RESERVED_2, Validator.getAns(), 2, false, Msg.FLD_DELIMITER);
		IStreamFormatter result                           = new StreamFormatterFieldVar		(Field.RESULT, Validator.getA(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter revision                         = new StreamFormatterFieldVar		(Field.REVISION, Validator.getN(), 2, true, Msg.FLD_DELIMITER);
		// Two lengths of the same sanity check field. The one-character form is used in the PIN
		// translate and verify responses; the two-character form is used in the change-PIN
		// responses, whose case table below has the two-character key "NO".
		IStreamFormatter sanity_check                     = new StreamFormatterFieldVar		(Field.SANITY_CHECK, Validator.getA(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter sanity_check_2                   = new StreamFormatterFieldVar		(Field.SANITY_CHECK, Validator.getA(), 2, true, Msg.FLD_DELIMITER);
		IStreamFormatter session_key_check_digits         = new StreamFormatterFieldVar		(Field.SESSION_KEY_CHECK_DIGITS, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
		IStreamFormatter src_check_digits_4               = new StreamFormatterFieldVar		(Field.SRC_KEY_CHECK_DIGITS, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_check_digits_6               = new StreamFormatterFieldVar		(Field.SRC_KEY_CHECK_DIGITS, Validator.getHex(), 6, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_comms_key                    = new StreamFormatterFieldVar		(Field.SRC_COMMS_KEY, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_comms_check_4                = new StreamFormatterFieldVar		(Field.SRC_COMMS_CHECK, Validator.getHex(), 4, false, Msg.FLD_DELIMITER);
		IStreamFormatter src_comms_check_6                = new StreamFormatterFieldVar		(Field.SRC_COMMS_CHECK, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
		IStreamFormatter src_icv                          = new StreamFormatterFieldVar		(Field.SRC_ICV, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_key                          = new StreamFormatterFieldVar		(Field.SRC_KEY, Validator.getHex(), 32, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_loc                          = new StreamFormatterFieldVar		(Field.SRC_LOCATION, Validator.getN(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_pad_char                     = new StreamFormatterFieldVar		(Field.SRC_PAD_CHAR, Validator.getAn(), 1, true, Msg.FLD_DELIMITER);
		AStreamFormatter src_pan_digits                   = new StreamFormatterFieldVar		(Field.SRC_PAN_DIGITS, Validator.getN(), 12, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_pin_format                   = new StreamFormatterFieldVar		(Field.SRC_PIN_FORMAT, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter src_variant                      = new StreamFormatterFieldVar		(Field.SRC_VARIANT, Validator.getN(), 2, true, Msg.FLD_DELIMITER);
		IStreamFormatter val_data_16                      = new StreamFormatterFieldVar		(Field.VALIDATION_DATA, Validator.getHex(), 16, true, Msg.FLD_DELIMITER);
		IStreamFormatter val_data_32                      = new StreamFormatterFieldVar		(Field.VALIDATION_DATA, Validator.getHex(), 32, true, Msg.FLD_DELIMITER);
		// A single hex character, used only in ibm_verify. change_ibm puts src_pad_char at the
		// same position instead.
		IStreamFormatter validation_pad_character         = new StreamFormatterFieldVar       (Field.VALIDATION_PAD_CHARACTER, Validator.getHex(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter variant                          = new StreamFormatterFieldVar		(Field.VARIANT, Validator.getN(), 2, true, Msg.FLD_DELIMITER);
		IStreamFormatter verification_indicator           = new StreamFormatterFieldVar		(Field.VERIFICATION_INDICATOR, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter xlate_method                     = new StreamFormatterFieldVar		(Field.TRANSLATE_METHOD, Validator.getN(), 2, true, Msg.FLD_DELIMITER);
		IStreamFormatter partial_ac                      = new StreamFormatterFieldVar		(Field.PARTIAL_AC, Validator.getN(), 5, true, Msg.FLD_DELIMITER);
		IStreamFormatter imk_amex_check_digits				= new StreamFormatterFieldVar		(Field.IMK_AMEX_CHECK_DIGITS, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
		IStreamFormatter atc				                = new StreamFormatterFieldVar		(Field.ATC, Validator.getHex(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter unpredictable_number				= new StreamFormatterFieldVar		(Field.UNPREDICTABLE_NUMBER, Validator.getN(), 8, true, Msg.FLD_DELIMITER);
		IStreamFormatter service_restriction_code			= new StreamFormatterFieldVar		(Field.SERVICE_RESTRICTION_CODE, Validator.getN(), 3, true, Msg.FLD_DELIMITER);
		IStreamFormatter expiry_date						= new StreamFormatterFieldVar		(Field.EXPIRY_DATE, Validator.getN(), 4, true, Msg.FLD_DELIMITER);
		IStreamFormatter expiry_date_optional				= new StreamFormatterFieldVar		(Field.EXPIRY_DATE, Validator.getN(), 4, false, Msg.FLD_DELIMITER);
		IStreamFormatter csc_5								= new StreamFormatterFieldVar		(Field.CSC_5_DIGIT, Validator.getN(), 5, false, Msg.FLD_DELIMITER);
		IStreamFormatter csc_4								= new StreamFormatterFieldVar		(Field.CSC_4_DIGIT, Validator.getN(), 4, false, Msg.FLD_DELIMITER);
		IStreamFormatter csc_3								= new StreamFormatterFieldVar		(Field.CSC_3_DIGIT, Validator.getN(), 3, false, Msg.FLD_DELIMITER);
		IStreamFormatter dcvv								= new StreamFormatterFieldVar		(Field.DCVV, Validator.getN(), 3, true, Msg.FLD_DELIMITER);
		IStreamFormatter udk_check_digits					= new StreamFormatterFieldVar		(Field.UDK_CHECK_DIGITS, Validator.getHex(), 6, false, Msg.FLD_DELIMITER);
		IStreamFormatter cvc3								= new StreamFormatterFieldVar		(Field.CVC3, Validator.getN(), 5, true, Msg.FLD_DELIMITER);
		IStreamFormatter track_data							= new StreamFormatterFieldVar		(Field.TRACK_DATA, Validator.getHex(), 160, true, Msg.FLD_DELIMITER);
		IStreamFormatter tr31_version						= new StreamFormatterFieldVar		(Field.TR31_VERSION, Validator.getA(), 1, true, Msg.FLD_DELIMITER);
		// The key-usage and exportability fields are optional, while the version field before them
		// is required.
		IStreamFormatter tr31_key_usage						= new StreamFormatterFieldVar		(Field.TR31_KEY_USAGE, Validator.getAn(), 2, false, Msg.FLD_DELIMITER);
		IStreamFormatter tr31_exportability					= new StreamFormatterFieldVar		(Field.TR31_EXPORTABILITY, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter key_version_number					= new StreamFormatterFieldVar		(Field.KEY_VERSION_NUMBER, Validator.getAns(), 2, true, Msg.FLD_DELIMITER);
		IStreamFormatter nr_optional_blocks					= new StreamFormatterFieldVar		(Field.NR_OPTIONAL_BLOCKS, Validator.getN(), 2, true, Msg.FLD_DELIMITER);
		// Optional block data allows up to 3912 characters and key_under_kek_tr31 up to 4000, far
		// above the 74 of the other key-block fields.
		IStreamFormatter optional_block_data				= new StreamFormatterFieldVar		(Field.OPTIONAL_BLOCK_DATA, Validator.getAns(), 3912, false, Msg.FLD_DELIMITER);
		IStreamFormatter akb_version						= new StreamFormatterFieldVar		(Field.AKB_VERSION, Validator.getN(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter kpe_algorithm						= new StreamFormatterFieldVar		(Field.KPE_ALGORITHM, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter vf5					            = new StreamFormatterFieldVar		(Field.VF5, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter vf4					            = new StreamFormatterFieldVar		(Field.VF4, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		IStreamFormatter vf3					            = new StreamFormatterFieldVar		(Field.VF3, Validator.getA(), 1, false, Msg.FLD_DELIMITER);
		// header_akb and header both allow up to 8 characters, the length of each DefaultAKBHeader
		// value.
		IStreamFormatter header_akb							= new StreamFormatterFieldVar		(Field.HEADER_AKB, Validator.getAn(), 8, true, Msg.FLD_DELIMITER);
		IStreamFormatter kvc_akb					        = new StreamFormatterFieldVar		(Field.KVC_AKB, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter csck					            = new StreamFormatterFieldVar		(Field.CARD_SECURITY_CODE_KEY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter kek_value_akb				        = new StreamFormatterFieldVar		(Field.KEK, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter kek_value_akb_optional			    = new StreamFormatterFieldVar		(Field.KEK, Validator.getAns(), 74, false, Msg.FLD_DELIMITER);
		IStreamFormatter key_under_mfk_akb                  = new StreamFormatterFieldVar		(Field.KEY_UNDER_MFK, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter key_under_kek_akb                  = new StreamFormatterFieldVar		(Field.KEY_UNDER_KEK, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter key_under_kek_akb_optional         = new StreamFormatterFieldVar		(Field.KEY_UNDER_KEK, Validator.getAns(), 74, false, Msg.FLD_DELIMITER);
		IStreamFormatter src_key_akb                        = new StreamFormatterFieldVar		(Field.SRC_KEY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter dst_key_akb                        = new StreamFormatterFieldVar		(Field.DST_KEY, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter pvk_akb                        	= new StreamFormatterFieldVar		(Field.PVK, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter kwa_akb                        	= new StreamFormatterFieldVar		(Field.KWA, Validator.getAns(), 74, true, Msg.FLD_DELIMITER);
		IStreamFormatter init_vec_akb                       = new StreamFormatterFieldVar		(Field.INITIAL_VECTOR, Validator.getAns(), 74, false, Msg.FLD_DELIMITER);
		IStreamFormatter key_under_kek_tr31                 = new StreamFormatterFieldVar		(Field.KEY_UNDER_KEK, Validator.getAns(), 4000, true, Msg.FLD_DELIMITER);
		// The key type is required because aes_key_check_digit_case, built just below, reads it to
		// decide whether the check-digit field follows.
		IStreamFormatter key_type													= new StreamFormatterFieldVar		(Field.KEY_TYPE, Validator.getAn(), 1, true, Msg.FLD_DELIMITER);
		IStreamFormatter header													    = new StreamFormatterFieldVar		(Field.HEADER, Validator.getAn(), 8, true, Msg.FLD_DELIMITER);
		IStreamFormatter key_length_generate_key								    = new StreamFormatterFieldVar		(Field.KEY_LENGTH, Validator.getAn(), 3, true, Msg.FLD_DELIMITER);
		IStreamFormatter aes_key_check_digit									    = new StreamFormatterFieldVar		(Field.AES_KEY_CHECK_DIGIT, Validator.getAn(), 1, false, Msg.FLD_DELIMITER);
        Hashtable aes_check_digit_ht                                                = new Hashtable();
        aes_check_digit_ht.put("J", aes_key_check_digit);
        // When the key type is "J", the optional AES check digit follows. Any other key type maps
        // to nothing, because the default passed here is null.
        StreamFormatterCase aes_key_check_digit_case                                = new StreamFormatterCase (Field.KEY_TYPE, aes_check_digit_ht, null);
        // Fields for the AES/HMAC working-key and HMAC MAC commands. The two HMAC key parts have
        // different field names, so part 2, which is optional, can be absent without disturbing
        // part 1.
        IStreamFormatter working_key                                                = new StreamFormatterFieldVar (Field.WORKING_KEY, Validator.getAns(), 112, true, Msg.FLD_DELIMITER);
        IStreamFormatter check_digits_64                                            = new StreamFormatterFieldVar (Field.CHECK_DIGITS, Validator.getAn(), 64, true, Msg.FLD_DELIMITER);
        IStreamFormatter hmac_key_part_1                                            = new StreamFormatterFieldVar (Field.MESSAGE_AUTH_KEY, Validator.getAns(), 106, true, Msg.FLD_DELIMITER);
        IStreamFormatter hmac_key_part_2                                            = new StreamFormatterFieldVar (Field.MESSAGE_AUTH_KEY_2, Validator.getAns(), 106, false, Msg.FLD_DELIMITER);
        IStreamFormatter mac_64                                                     = new StreamFormatterFieldVar (Field.MAC, Validator.getAn(), 64, true, Msg.FLD_DELIMITER);
        IStreamFormatter check_digits_14                                            = new StreamFormatterFieldVar (Field.CHECK_DIGITS, Validator.getAn(), 14, true, Msg.FLD_DELIMITER);
        // These left and right check-digit fields use Validator.getAn with a 14-character limit,
        // unlike the 4- and 6-character hex forms above. The right one is optional.
        IStreamFormatter check_digits_14_2                                          = new StreamFormatterFieldVar (Field.CHECK_DIGITS_RIGHT, Validator.getAn(), 14, false, Msg.FLD_DELIMITER);

		// sensitize Atalla data fields

		data.setFieldSensitizer (FieldSensitizer.getAll());
		// Sensitizers attach to formatter objects, not to field names. Only data, pin_block_data,
		// old_pin_block, application_pan and key_under_kek get FieldSensitizer.getAll(). Every
		// layout that reuses one of these objects inherits the setting, while separate formatters
		// for the same field name, such as key_under_kek_optional, keep their own setting.
		pin_block_data.setFieldSensitizer (FieldSensitizer.getAll());
		old_pin_block.setFieldSensitizer (FieldSensitizer.getAll());
		application_pan.setFieldSensitizer (FieldSensitizer.getAll());
		key_under_kek.setFieldSensitizer (FieldSensitizer.getAll());

		// optional context

		StreamFormatterContainer context = new StreamFormatterContainer();
		// The context is '^' followed by the reference text. ctx must come first because the peek
		// below recognises the context by that leading '^'.
		context.add (ctx);
		context.add (ref);
		// The peek gets offset 0 and the '^' tag, with the context container as the branch for
		// that tag and null as the other. It gets the same pair again keyed by Field.CONTEXT. A
		// context is therefore read only when '^' comes next, and written only when that field is
		// set.
		StreamFormatterPeek opt_context = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, context, null, Field.CONTEXT, context, null);

		// optional key length

		IStreamFormatter if_key_len = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, key_length, Field.KEY_LENGTH, key_length, null);
		// The optional key length needs two peeks. The outer one, keyed on '>', leaves the field
		// out when the message ends at once; the inner one, keyed on '^', leaves it out when the
		// context starts next. Only otherwise is key_length read. The same nesting is used below
		// for the sequence number, variant, MAC type, reserved field and message.
		IStreamFormatter opt_key_length = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_key_len, Field.KEY_LENGTH, key_length, null);

		// Alternative Kek locations and keys

		StreamFormatterContainer kek_location = new StreamFormatterContainer();
		kek_location.add (slot_ind_1);
		kek_location.add (kek_loc);
		// A KEK is given either as a table location ('T', then the slot number) or as the key
		// itself. A plain hex key value can never begin with 'T', so one peeked character tells
		// the two apart. When a message is built, the choice follows whether KEK_LOCATION is set.
		IStreamFormatter kek_or_location = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, kek_location, kek_value, Field.KEK_LOCATION, kek_location, kek_value);

		// The same choice, but the key-value side is the optional KEK, so gen_working_key can send
		// neither a location nor a key.
		IStreamFormatter kek_or_location_optional = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, kek_location, kek_value_optional, Field.KEK_LOCATION, kek_location, kek_value_optional);

		IStreamFormatter kek_akb_or_location = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, kek_location, kek_value_akb, Field.KEK_LOCATION, kek_location, kek_value_akb);
		// The key-block forms of the two KEK choices above, with 74-character key values in place
		// of 32 hex characters.
		IStreamFormatter kek_akb_or_location_optional = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, kek_location, kek_value_akb_optional, Field.KEK_LOCATION, kek_location, kek_value_akb_optional);

		// Alternative Key under KEK or key locations

		StreamFormatterContainer key_location = new StreamFormatterContainer();
		// Key locations use slot_ind_2 (field T2). In bodies that hold both a KEK and a key, such
		// as import_key, each side then keeps its own 'T' marker.
		key_location.add (slot_ind_2);
		key_location.add (key_loc);
		IStreamFormatter key_or_location = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, key_location, key_under_kek, Field.KEY_LOCATION, key_location, key_under_kek);

		IStreamFormatter key_or_location_akb = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, key_location, key_under_kek_akb, Field.KEY_LOCATION, key_location, key_under_kek_akb);

        // Alternative Key under MFK or key locations

        IStreamFormatter key_mfk_or_location = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, key_location, key_under_mfk, Field.KEY_LOCATION, key_location, key_under_mfk);

        // The MFK forms choose between a location and a key under the MFK, as used by export_key
        // and gen_check_digits. key_or_location above chooses between a location and a key under a
        // KEK.
        IStreamFormatter key_mfk_or_location_akb = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, key_location, key_under_mfk_akb, Field.KEY_LOCATION, key_location, key_under_mfk_akb);

		// Alternative Src key locations

		StreamFormatterContainer src_location = new StreamFormatterContainer();
		// Source and destination reuse slot_ind_1 and slot_ind_2. In the PIN translate bodies the
		// source location is therefore stored as T1 and the destination as T2.
		src_location.add (slot_ind_1);
		src_location.add (src_loc);
		IStreamFormatter src_key_or_loc = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, src_location, src_key, Field.SRC_LOCATION, src_location, src_key);

		IStreamFormatter src_key_or_loc_akb = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, src_location, src_key_akb, Field.SRC_LOCATION, src_location, src_key_akb);

		// Alternative Dst key locations

		StreamFormatterContainer dst_location = new StreamFormatterContainer();
		dst_location.add (slot_ind_2);
		dst_location.add (dst_loc);
		IStreamFormatter dst_key_or_loc = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, dst_location, dst_key, Field.DST_LOCATION, dst_location, dst_key);

		IStreamFormatter dst_key_or_loc_akb = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, dst_location, dst_key_akb, Field.DST_LOCATION, dst_location, dst_key_akb);

		/**
		* Command field protocols
		*/

		// support command 10

		StreamFormatterContainer gen_working_key = new StreamFormatterContainer();
		// Each shouldUseAtallaKeyBlocks branch in this block is decided once, while the class
		// loads, so every layout published at the end keeps that mode for the life of the class.
		// In key-block mode the command 10 body starts with an AKB header where the plain body has
		// a variant.
		if (shouldUseAtallaKeyBlocks())
		{
			gen_working_key.add (header_akb);
			gen_working_key.add (kek_akb_or_location_optional);
			gen_working_key.add (opt_key_length);
		}
		else
		{
			gen_working_key.add (variant);
			gen_working_key.add (kek_or_location_optional);
			gen_working_key.add (opt_key_length);
		}

		// support command 11D

		StreamFormatterContainer gen_pek_key = new StreamFormatterContainer();
		// Command 11D has one layout in both modes: two variants followed by a key under a KEK or
		// its location.
		gen_pek_key.add (kwp_variant);
		gen_pek_key.add (kek_variant);
		gen_pek_key.add (key_or_location);

		// support command 20, 21D

		StreamFormatterContainer gen_key_rsp = new StreamFormatterContainer();
		// gen_key_rsp serves both response 20 and response 21D. The key under the KEK is optional,
		// so a response that carries only the key under the MFK and the check digits still parses.
		if (shouldUseAtallaKeyBlocks())
		{
			gen_key_rsp.add (key_under_mfk_akb);
			gen_key_rsp.add (key_under_kek_akb_optional);
			gen_key_rsp.add (check_digits_6);
		}
		else
		{
			gen_key_rsp.add (key_under_mfk);
			gen_key_rsp.add (key_under_kek_optional);
			gen_key_rsp.add (check_digits_6);
		}
		
	    // support command 18

        StreamFormatterContainer gen_visa_key = new StreamFormatterContainer();
        // Command 18 carries only the KEK or its location. Its response 28, built next, puts the
        // key under the KEK before the key under the MFK, the reverse of gen_key_rsp.
        gen_visa_key.add (kek_or_location);

        // support command 28

        StreamFormatterContainer gen_visa_key_rsp = new StreamFormatterContainer();
        gen_visa_key_rsp.add (key_under_kek);
        gen_visa_key_rsp.add (key_under_mfk);
        gen_visa_key_rsp.add (check_digits_6);

		// support command 13

		StreamFormatterContainer import_key = new StreamFormatterContainer();
		// import_key is shared by commands 13 and 19. In key-block mode a leading reserved field
		// takes the place of the variant, so the KEK and the key stay in the same positions.
		if (shouldUseAtallaKeyBlocks())
		{
			import_key.add (reserved);
			import_key.add (kek_akb_or_location);
			import_key.add (key_or_location_akb);
		}
		else
		{
			import_key.add (variant);
			import_key.add (kek_or_location);
			import_key.add (key_or_location);
		}

		// support command 23

		StreamFormatterContainer import_key_rsp = new StreamFormatterContainer();
		// Responses 23 and 29 share this body: the imported key under the MFK in the form that
		// matches the mode, followed by 6-character check digits.
		if (shouldUseAtallaKeyBlocks())
		{
			import_key_rsp.add (key_under_mfk_akb);
			import_key_rsp.add (check_digits_6);
		}
		else
		{
			import_key_rsp.add (key_under_mfk);
			import_key_rsp.add (check_digits_6);
		}

		// support command 11

        StreamFormatterContainer export_key = new StreamFormatterContainer();
		// For command 11, the exported key is given under the MFK or by its location. The KEK it
		// is exported under is given as a value or by its location.
		if (shouldUseAtallaKeyBlocks())
		{
			export_key.add (reserved);
			export_key.add (kek_akb_or_location);
			export_key.add (key_mfk_or_location_akb);
		}
		else
		{
            export_key.add (variant);
            export_key.add (kek_or_location);
            export_key.add (key_mfk_or_location);
        }

        // support command 1A
        StreamFormatterContainer export_key_to_non_akb = new StreamFormatterContainer();
        // Command 1A uses key-block fields for both keys whatever the mode, preceded by a plain
        // variant.
        export_key_to_non_akb.add (variant);
        export_key_to_non_akb.add (key_under_mfk_akb);
        export_key_to_non_akb.add (key_under_kek_akb);

        // support command 21
        StreamFormatterContainer export_key_rsp = new StreamFormatterContainer();
        // Response 21 returns the key under the KEK in the form that matches the mode, followed by
        // check digits.
        if (shouldUseAtallaKeyBlocks())
        {
            export_key_rsp.add (key_under_kek_akb);
            export_key_rsp.add (check_digits_6);
        }
        else
        {
            export_key_rsp.add (key_under_kek);
            export_key_rsp.add (check_digits_6);
        }

        // support command 2A
        StreamFormatterContainer export_key_to_non_akb_rsp = new StreamFormatterContainer();
        // Response 2A returns a plain key under a KEK in both modes.
        export_key_to_non_akb_rsp.add (key_under_kek);
        export_key_to_non_akb_rsp.add (check_digits_6);

        // support command 113
        StreamFormatterContainer export_akb_to_variant = new StreamFormatterContainer();
        // Command 113 mixes a variant with key-block keys and ends with the literal "2#" algorithm
        // field.
        export_akb_to_variant.add (variant);
        export_akb_to_variant.add (key_under_mfk_akb);
        export_akb_to_variant.add (key_under_kek_akb);
        export_akb_to_variant.add (algorithm_2);

        // support command 213
        StreamFormatterContainer export_akb_to_variant_rsp = new StreamFormatterContainer();
        export_akb_to_variant_rsp.add (key_under_kek);
        export_akb_to_variant_rsp.add (check_digits_6);

        // support command 11A
        StreamFormatterContainer export_akb_to_tr31 = new StreamFormatterContainer();
        // Command 11A takes its fields in this order: the three tr31 fields, the KEK, the key
        // under the MFK, the key version, the optional-block count, then the optional block data.
        // All of them except the KEK choice are added whatever the mode.
        export_akb_to_tr31.add (tr31_version);
        export_akb_to_tr31.add (tr31_key_usage);
        export_akb_to_tr31.add (tr31_exportability);
        export_akb_to_tr31.add (kek_akb_or_location);
        export_akb_to_tr31.add (key_under_mfk_akb);
        export_akb_to_tr31.add (key_version_number);
        export_akb_to_tr31.add (nr_optional_blocks);
        export_akb_to_tr31.add (optional_block_data);

        // support command 21A
        StreamFormatterContainer export_akb_to_tr31_rsp = new StreamFormatterContainer();
        // The returned key uses the 4000-character key_under_kek_tr31 limit.
        export_akb_to_tr31_rsp.add (key_under_kek_tr31);
        export_akb_to_tr31_rsp.add (check_digits_6);

        // support command 11B
        StreamFormatterContainer import_variant_to_akb = new StreamFormatterContainer();
        // Command 11B needs the key-block KEK as a value; here there is no location alternative.
        import_variant_to_akb.add (variant);
        import_variant_to_akb.add (key_under_kek);
        import_variant_to_akb.add (kek_value_akb);

        // support command 21B
        StreamFormatterContainer import_variant_to_akb_rsp = new StreamFormatterContainer();
        import_variant_to_akb_rsp.add (key_under_mfk_akb);
        import_variant_to_akb_rsp.add (check_digits_6);

        // support command 119
        StreamFormatterContainer import_tr31_to_akb = new StreamFormatterContainer();
        // Command 119 reads the key-block version and the optional KPE algorithm before the KEK
        // and the long key.
        import_tr31_to_akb.add (akb_version);
        import_tr31_to_akb.add (kpe_algorithm);
        import_tr31_to_akb.add (kek_akb_or_location);
        import_tr31_to_akb.add (key_under_kek_tr31);

        // support command 219
        StreamFormatterContainer import_tr31_to_akb_rsp = new StreamFormatterContainer();
        import_tr31_to_akb_rsp.add (key_under_mfk_akb);
        import_tr31_to_akb_rsp.add (check_digits_6);

		// support command 31, 32, 37

		StreamFormatterContainer comms_key_location = new StreamFormatterContainer();
		// Comms-key locations use slot_ind_3 (T3). This keeps them apart from the T1 and T2 source
		// and destination markers in the same PIN bodies.
		comms_key_location.add (slot_ind_3);
		comms_key_location.add (comms_key_loc);
		IStreamFormatter comms_key_or_loc = new StreamFormatterPeek (0,
			TABLE_LOC_TAG, null, comms_key_location, comms_key, Field.COMMS_KEY_LOCATION, comms_key_location, comms_key);

		StreamFormatterContainer ibm_3624_data = new StreamFormatterContainer();
		ibm_3624_data.add (pad_character);
		ibm_3624_data.add (pan_digits);
		ibm_3624_data.add (comms_key_or_loc);

		StreamFormatterContainer pad_and_pan = new StreamFormatterContainer();
		pad_and_pan.add (pad_character);
		pad_and_pan.add (pan_digits);

		StreamFormatterContainer dukpt_data = new StreamFormatterContainer();
		dukpt_data.add (pan_digits);
		dukpt_data.add (ksn);
		// dukpt_data ends with algorithm_key_len, a one-character field whose values match
		// DukptPinTranslationAlgorthm ("1" or "D").
		dukpt_data.add (algorithm_key_len);

		StreamFormatterContainer ibm_4731_data = new StreamFormatterContainer();
		ibm_4731_data.add (pad_character);
		ibm_4731_data.add (pan_digits);
		ibm_4731_data.add (comms_key_or_loc);
		ibm_4731_data.add (icv);

		Hashtable add_data_dict = new Hashtable();
		add_data_dict.put (PinBlockFormat._1_ANSI, pan_digits);
		add_data_dict.put (PinBlockFormat._2_IBM_3624, ibm_3624_data);
		add_data_dict.put (PinBlockFormat._3_DOCUTEL, pad_and_pan);
		add_data_dict.put (PinBlockFormat._4_IBM_PIN_PAD, pan_digits);
		add_data_dict.put (PinBlockFormat._5_BURROUGHS, pad_and_pan);
		add_data_dict.put (PinBlockFormat._7_DUKPT, dukpt_data);
		add_data_dict.put (PinBlockFormat._9_IBM_4731, ibm_4731_data);
		// The extra PIN data depends on the PIN block format already read. Format "2" adds a pad
		// character, PAN digits, and a comms key or T3 location; format "9" adds an ICV on top of
		// that; formats "1" and "4" add only PAN digits. Formats with no entry, such as "0" and
		// "P", get empty_body, so nothing more is read.
		StreamFormatterCase union_of_add_data = new StreamFormatterCase (Field.PIN_BLOCK_FORMAT, add_data_dict, empty_body); 

		StreamFormatterContainer xlate_pin_ansi = new StreamFormatterContainer();
		// In both modes pin_block_format comes first, because union_of_add_data at the end chooses
		// its fields by that value. Moving it after the case would leave the case without the
		// value it switches on.
		if (shouldUseAtallaKeyBlocks())
		{
			xlate_pin_ansi.add (pin_block_format);
			xlate_pin_ansi.add (src_key_or_loc_akb);
			xlate_pin_ansi.add (dst_key_or_loc_akb);
			xlate_pin_ansi.add (pin_block);
			xlate_pin_ansi.add (union_of_add_data);
		}
		else
		{		
			xlate_pin_ansi.add (pin_block_format);
			xlate_pin_ansi.add (src_key_or_loc);
			xlate_pin_ansi.add (dst_key_or_loc);
			xlate_pin_ansi.add (pin_block);
			xlate_pin_ansi.add (union_of_add_data);
		}	

		// optional IBM sequence number

		IStreamFormatter if_seq_nr = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, ibm_seq_nr, Field.IBM_SEQ_NR, ibm_seq_nr, null);
		// The IBM sequence number is an optional trailing field, read only when neither '>' nor
		// '^' comes next.
		IStreamFormatter opt_seq_nr = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_seq_nr, Field.IBM_SEQ_NR, ibm_seq_nr, null);

		// support command 33

		StreamFormatterContainer ansi_to_pp = new StreamFormatterContainer();
		ansi_to_pp.add (pad_character);
		ansi_to_pp.add (pan_digits);

		StreamFormatterContainer pp_to_pp = new StreamFormatterContainer();
		pp_to_pp.add (src_pad_char);
		pp_to_pp.add (dst_pad_char);

		StreamFormatterContainer plus_and_ansi = new StreamFormatterContainer();
		plus_and_ansi.add (src_pan_digits);
		plus_and_ansi.add (dst_pan_digits);

		Hashtable x_data_dict = new Hashtable();
		x_data_dict.put (PinTranslateMethod._11_ANSI_TO_ANSI, plus_and_ansi);
		x_data_dict.put (PinTranslateMethod._13_ANSI_TO_PP, ansi_to_pp);
		x_data_dict.put (PinTranslateMethod._33_PP_TO_PP, pp_to_pp);
		// Translate method "11" adds source and destination PAN digits, "13" adds a pad character
		// and PAN digits, and "33" adds source and destination pad characters. Any other translate
		// method adds nothing, since the default is null.
		StreamFormatterCase union_of_x_data = new StreamFormatterCase (Field.TRANSLATE_METHOD, x_data_dict, null);

		// Command 33 follows the same order as command 31, with the translate method in place of
		// the PIN block format so union_of_x_data can read it.
		StreamFormatterContainer xlate_pin = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			xlate_pin.add (xlate_method);
			xlate_pin.add (src_key_or_loc_akb);
			xlate_pin.add (dst_key_or_loc_akb);
			xlate_pin.add (pin_block);
			xlate_pin.add (union_of_x_data);
		}
		else
		{		
			xlate_pin.add (xlate_method);
			xlate_pin.add (src_key_or_loc);
			xlate_pin.add (dst_key_or_loc);
			xlate_pin.add (pin_block);
			xlate_pin.add (union_of_x_data);
		}

		// support command 41, 43

		StreamFormatterContainer xlate_pin_rsp = new StreamFormatterContainer();
		// Responses 41 and 43 share this body: the PIN block, a one-character sanity check, and
		// the optional sequence number.
		xlate_pin_rsp.add (pin_block);
		xlate_pin_rsp.add (sanity_check);
		xlate_pin_rsp.add (opt_seq_nr);

		// support command 335

		StreamFormatterContainer src_ibm_4731_data = new StreamFormatterContainer();
		src_ibm_4731_data.add (src_pad_char);
		src_ibm_4731_data.add (src_icv);
		src_ibm_4731_data.add (src_comms_key);

		StreamFormatterContainer dst_ibm_4731_data = new StreamFormatterContainer();
		dst_ibm_4731_data.add (dst_pad_char);
		dst_ibm_4731_data.add (dst_icv);
		dst_ibm_4731_data.add (dst_comms_key);

		Hashtable src_pin_data_dict = new Hashtable();
		src_pin_data_dict.put (PinBlockFormat._1_ANSI, src_pan_digits);
		src_pin_data_dict.put (PinBlockFormat._3_DOCUTEL, src_pad_char);
		src_pin_data_dict.put (PinBlockFormat._9_IBM_4731, src_ibm_4731_data);

		Hashtable dst_pin_data_dict = new Hashtable();
		dst_pin_data_dict.put (PinBlockFormat._1_ANSI, dst_pan_digits);
		dst_pin_data_dict.put (PinBlockFormat._3_DOCUTEL, dst_pad_char);
		dst_pin_data_dict.put (PinBlockFormat._9_IBM_4731, dst_ibm_4731_data);

		StreamFormatterCase src_pin_data = new StreamFormatterCase (Field.SRC_PIN_FORMAT, src_pin_data_dict, null);
		// The source and destination extras are chosen separately, each by its own PIN format. "1"
		// adds PAN digits, "3" a pad character, and "9" a pad character, ICV and comms key; any
		// other format adds nothing.
		StreamFormatterCase dst_pin_data = new StreamFormatterCase (Field.DST_PIN_FORMAT, dst_pin_data_dict, null);

		// In key-block mode, reserved and reserved_2 take the places of the source and destination
		// variants. Both PIN formats, the keys, the PIN block and the two extras therefore keep
		// the same positions in both modes.
		StreamFormatterContainer xlate_2x_pin = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			xlate_2x_pin.add (reserved);
			xlate_2x_pin.add (src_pin_format);
			xlate_2x_pin.add (reserved_2);
			xlate_2x_pin.add (dst_pin_format);
			xlate_2x_pin.add (src_key_or_loc_akb);
			xlate_2x_pin.add (dst_key_or_loc_akb);
			xlate_2x_pin.add (pin_block);
			xlate_2x_pin.add (src_pin_data);
			xlate_2x_pin.add (dst_pin_data);
		}
		else
		{			
			xlate_2x_pin.add (src_variant);
			xlate_2x_pin.add (src_pin_format);
			xlate_2x_pin.add (dst_variant);
			xlate_2x_pin.add (dst_pin_format);
			xlate_2x_pin.add (src_key_or_loc);
			xlate_2x_pin.add (dst_key_or_loc);
			xlate_2x_pin.add (pin_block);
			xlate_2x_pin.add (src_pin_data);
			xlate_2x_pin.add (dst_pin_data);
		}	

		// support command 435

		StreamFormatterContainer xlate_2x_pin_rsp = new StreamFormatterContainer();
		// Response 435 returns the PIN block and the sanity check, then four 6-character check
		// fields. The last two, the comms-key checks, are optional.
		xlate_2x_pin_rsp.add (pin_block);
		xlate_2x_pin_rsp.add (sanity_check);
		xlate_2x_pin_rsp.add (src_check_digits_6);
		xlate_2x_pin_rsp.add (dst_check_digits_6);
		xlate_2x_pin_rsp.add (src_comms_check_6);
		xlate_2x_pin_rsp.add (dst_comms_check_6);

		// support command PIN Method 2

		StreamFormatterContainer ibm_verify = new StreamFormatterContainer();
		// In both modes, PIN method "2" carries the same fields except the last key: a
		// 74-character key-block PVK in place of a 16-character hex one.
		if (shouldUseAtallaKeyBlocks())
		{
			ibm_verify.add (decimal_table);
			ibm_verify.add (pin_offset);
			ibm_verify.add (val_data_16);
			ibm_verify.add (validation_pad_character);
			ibm_verify.add (pin_length);
			ibm_verify.add (pvk_akb);
		}
		else
		{
			ibm_verify.add (decimal_table);
			ibm_verify.add (pin_offset);
			ibm_verify.add (val_data_16);
			ibm_verify.add (validation_pad_character);
			ibm_verify.add (pin_length);
			ibm_verify.add (pvk);
		}

		// support command PIN method 3

		StreamFormatterContainer visa_verify = new StreamFormatterContainer();
		// For PIN method "3", the key-block form replaces the left and right PVK halves with one
		// key-block PVK plus a reserved field, so the field count stays at five.
		if (shouldUseAtallaKeyBlocks())
		{
			visa_verify.add (pvk_akb);
			visa_verify.add (reserved);
			visa_verify.add (pvv);
			visa_verify.add (pvki);
			visa_verify.add (partial_pan);
		}
		else
		{		
			visa_verify.add (pvk_left);
			visa_verify.add (pvk_right);
			visa_verify.add (pvv);
			visa_verify.add (pvki);
			visa_verify.add (partial_pan);	
		}

		Hashtable verify_dict = new Hashtable();
		verify_dict.put (PinVerificationMethod._2_IBM_3624, ibm_verify);
		verify_dict.put (PinVerificationMethod._3_VISA, visa_verify);
		// The verification data is chosen by PIN method. "2" and "3" have layouts; any other
		// method adds nothing.
		StreamFormatterCase ibm_or_visa = new StreamFormatterCase (Field.PIN_METHOD, verify_dict, null);

		// support command 32

		StreamFormatterContainer verify_pin = new StreamFormatterContainer();
		// Command 32 reads the method and the PIN block format before the two cases that depend on
		// them.
		if (shouldUseAtallaKeyBlocks())
		{
			verify_pin.add (pin_method);
			verify_pin.add (pin_block_format);
			verify_pin.add (pin_block);
			verify_pin.add (src_key_or_loc_akb);
			verify_pin.add (ibm_or_visa);
			verify_pin.add (union_of_add_data);
		}
		else
		{
			verify_pin.add (pin_method);
			verify_pin.add (pin_block_format);
			verify_pin.add (pin_block);
			verify_pin.add (src_key_or_loc);
			verify_pin.add (ibm_or_visa);
			verify_pin.add (union_of_add_data);
		}

		// support command 42

		StreamFormatterContainer verify_pin_rsp = new StreamFormatterContainer();
		// Response 42 has no PIN block, only the sanity check and the optional sequence number.
		verify_pin_rsp.add (sanity_check);
		verify_pin_rsp.add (opt_seq_nr);

		// support command 350

		StreamFormatterContainer failure_response_code_absent = new StreamFormatterContainer();
		IStreamFormatter failure_response_code_emv_4_eom = new StreamFormatterPeek (0,
			EOM_TAG, null, failure_response_code_absent, failure_response_code, Field.FAILURE_RSP_CODE, null, null);
		// The failure response code for derivation type "2" is optional. The outer peek leaves it
		// out when '^' comes next, the inner one when '>' comes next, and the empty
		// failure_response_code_absent container stands in for it. When a message is built, the
		// field is written only if FAILURE_RSP_CODE is set.
		IStreamFormatter failure_response_code_emv_4 = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, failure_response_code_absent, failure_response_code_emv_4_eom, Field.FAILURE_RSP_CODE, failure_response_code, failure_response_code_absent);

		// support command 350

		StreamFormatterContainer verify_emv_3_arqc = new StreamFormatterContainer();
		verify_emv_3_arqc.add (auth_rsp_code_emv_3);

		StreamFormatterContainer verify_generate_emv_4_arqc = new StreamFormatterContainer();
		verify_generate_emv_4_arqc.add (auth_rsp_code_emv_4);
		verify_generate_emv_4_arqc.add (failure_response_code_emv_4);

		StreamFormatterContainer generate_emv_3_arpc = new StreamFormatterContainer();
		generate_emv_3_arpc.add (auth_rsp_code_emv_3);
		generate_emv_3_arpc.add (failure_response_code);

		Hashtable verify_emv_dict = new Hashtable();
		verify_emv_dict.put (DerivationTypeEmvValidation._0_EUROPAY_MASTERCARD, verify_emv_3_arqc);
		verify_emv_dict.put (DerivationTypeEmvValidation._1_VISA, verify_emv_3_arqc);
		verify_emv_dict.put (DerivationTypeEmvValidation._2_COMMON_SESSION, verify_generate_emv_4_arqc);
		verify_emv_dict.put (DerivationTypeEmvValidation._3_VISA, generate_emv_3_arpc);
		// Derivation types "0" and "1" add a 4-character authorization response code. Type "2"
		// adds a 24-character code plus the optional failure code, and type "3" adds a 4-character
		// code plus a required failure code. Other types add nothing.
		StreamFormatterCase verify_emv_3_or_4_arqc = new StreamFormatterCase (Field.DERIVATION_TYPE, verify_emv_dict, null);

		StreamFormatterContainer verify_emv_arqc = new StreamFormatterContainer();
		verify_emv_arqc.add (derivation_type);
		// Only the issuer master key changes form with the mode; all other fields of command 350
		// are the same in both.
		if (shouldUseAtallaKeyBlocks())
			verify_emv_arqc.add (issuer_master_key_akb);
		else
			verify_emv_arqc.add (issuer_master_key);
		verify_emv_arqc.add (application_pan);
		verify_emv_arqc.add (application_pan_seq_no);
		verify_emv_arqc.add (diversification_data);
		verify_emv_arqc.add (auth_req_cryptogram);
		verify_emv_arqc.add (padded_data_block);
		// The derivation type is the first field, so verify_emv_3_or_4_arqc, placed last, can
		// branch on it.
		verify_emv_arqc.add (verify_emv_3_or_4_arqc);

		// support command 450

		StreamFormatterContainer verification_indicator_absent = new StreamFormatterContainer();
		IStreamFormatter verify_emv_arqc_rsp_verification_ind = new StreamFormatterPeek (0,
			EOM_TAG, null, verification_indicator_absent, verification_indicator, Field.VERIFICATION_INDICATOR, null, null);
		IStreamFormatter verify_emv_rsp_verification_indicator = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, verification_indicator_absent, verify_emv_arqc_rsp_verification_ind, Field.VERIFICATION_INDICATOR, verification_indicator, verification_indicator_absent);
		// Both response shapes share the same first three fields; only the shape with a response
		// cryptogram ends with the optional verification indicator.
		StreamFormatterContainer verify_emv_arqc_rsp_without_arpc = new StreamFormatterContainer();
		verify_emv_arqc_rsp_without_arpc.add (auth_rsp_cryptogram);
		verify_emv_arqc_rsp_without_arpc.add (session_key_check_digits);
		verify_emv_arqc_rsp_without_arpc.add (issuer_master_key_check_digits);
		StreamFormatterContainer verify_emv_arqc_rsp_with_arpc = new StreamFormatterContainer();
		verify_emv_arqc_rsp_with_arpc.add (auth_rsp_cryptogram);
		verify_emv_arqc_rsp_with_arpc.add (session_key_check_digits);
		verify_emv_arqc_rsp_with_arpc.add (issuer_master_key_check_digits);
		verify_emv_arqc_rsp_with_arpc.add (verify_emv_rsp_verification_indicator);
		// Response 450 is split on whether the authorization response cryptogram is empty. If '#'
		// comes next, the field is empty and the shorter layout is used; otherwise the layout with
		// the indicator is used. When building, a set AUTH_RSP_CRYPTOGRAM selects the longer
		// layout. Appending "" turns the delimiter char into the String tag the peek takes.
		IStreamFormatter verify_emv_arqc_rsp = new StreamFormatterPeek (0,
			Msg.FLD_DELIMITER + "", null, verify_emv_arqc_rsp_without_arpc, verify_emv_arqc_rsp_with_arpc, Field.AUTH_RSP_CRYPTOGRAM, verify_emv_arqc_rsp_with_arpc, verify_emv_arqc_rsp_without_arpc);

		// support command 37

		StreamFormatterContainer change_ibm = new StreamFormatterContainer();

		if (shouldUseAtallaKeyBlocks())
		{
			// The change-PIN data for method "2" matches ibm_verify, except that the pad character
			// is src_pad_char rather than validation_pad_character.
			change_ibm.add (decimal_table);
			change_ibm.add (pin_offset);
			change_ibm.add (val_data_16);
			change_ibm.add (src_pad_char);
			change_ibm.add (pin_length);
			change_ibm.add (pvk_akb);
		}
		else
		{
			change_ibm.add (decimal_table);
			change_ibm.add (pin_offset);
			change_ibm.add (val_data_16);
			change_ibm.add (src_pad_char);
			change_ibm.add (pin_length);
			change_ibm.add (pvk);
		}		

		StreamFormatterContainer change_visa = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			change_visa.add (pvk_akb);
			change_visa.add (reserved);
			change_visa.add (pvv);
			change_visa.add (pvki);
			change_visa.add (partial_pan);
		}
		else
		{
			change_visa.add (pvk_left);
			change_visa.add (pvk_right);
			change_visa.add (pvv);
			change_visa.add (pvki);
			change_visa.add (partial_pan);
		}

		Hashtable change_dict = new Hashtable();
		change_dict.put (PinVerificationMethod._2_IBM_3624, change_ibm);
		change_dict.put (PinVerificationMethod._3_VISA, change_visa);
		StreamFormatterCase chng_ibm_or_visa = new StreamFormatterCase (Field.PIN_METHOD, change_dict, null);

		// In both modes, command 37 places the possibly empty current PIN block before the key,
		// the method data after it, then the new PIN block and the format extras.
		StreamFormatterContainer change_pin = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			change_pin.add (pin_method);
			change_pin.add (pin_block_format);
			change_pin.add (pin_block_or_empty);
			change_pin.add (src_key_or_loc_akb);
			change_pin.add (chng_ibm_or_visa);
			change_pin.add (new_pin_block);
			change_pin.add (union_of_add_data);
		}
		else
		{
			change_pin.add (pin_method);
			change_pin.add (pin_block_format);
			change_pin.add (pin_block_or_empty);
			change_pin.add (src_key_or_loc);                    
			change_pin.add (chng_ibm_or_visa);
			change_pin.add (new_pin_block);
			change_pin.add (union_of_add_data);	
		}

		// support command 47

		Hashtable sanity_dict = new Hashtable();
		sanity_dict.put ("Y", pin_offset_pvv);
		sanity_dict.put ("NO", pin_offset_pvv);
		// In the change-PIN response, the PIN offset/PVV follows only when the two-character
		// sanity check is "Y" or "NO"; any other value adds nothing.
		StreamFormatterCase opt_pin_offset = new StreamFormatterCase (Field.SANITY_CHECK, sanity_dict, null);

		StreamFormatterContainer change_pin_rsp = new StreamFormatterContainer();
		// The two-character sanity check must come first, because opt_pin_offset right after it
		// branches on its value.
		change_pin_rsp.add (sanity_check_2);
		change_pin_rsp.add (opt_pin_offset);
		change_pin_rsp.add (opt_seq_nr);

		// support command 351

		StreamFormatterContainer emv_pin_change = new StreamFormatterContainer();
		emv_pin_change.add (derivation_type);
		emv_pin_change.add (incoming_pin_block_type);
		emv_pin_change.add (reserved);
		// The four key fields of command 351 switch form by mode; the fields before and after them
		// are the same in both.
		if (shouldUseAtallaKeyBlocks())
		{
			emv_pin_change.add (pin_encryption_key_akb);
			emv_pin_change.add (master_key_confidentiality_akb);
			emv_pin_change.add (master_key_integrity_akb);
			emv_pin_change.add (master_key_application_cryptogram_akb);
		}
		else
		{
			emv_pin_change.add (pin_encryption_key);
			emv_pin_change.add (master_key_confidentiality);
			emv_pin_change.add (master_key_integrity);
			emv_pin_change.add (master_key_application_cryptogram);
		}
		emv_pin_change.add (new_pin_block);
		emv_pin_change.add (pin_issue_number);
		emv_pin_change.add (application_pan);
		emv_pin_change.add (application_pan_seq_no);
		Hashtable diversification_data_dict = new Hashtable();
		diversification_data_dict.put (DerivationTypeEmvScripting._0_COMMON_SESSION, diversification_data);
		diversification_data_dict.put (DerivationTypeEmvScripting._8_CCD, diversification_data);
		diversification_data_dict.put (DerivationTypeEmvScripting._1_VISA, diversification_data_4);
		diversification_data_dict.put (DerivationTypeEmvScripting._2_VISA8, diversification_data_4);
		// The diversification data depends on the derivation type read at the start of the body.
		// "0" and "8" take the optional 16-character form, "1" and "2" the required 4-character
		// form, and other types take none.
		StreamFormatterCase diversification_data_pin_change = new StreamFormatterCase (Field.DERIVATION_TYPE, diversification_data_dict, null);
		emv_pin_change.add (diversification_data_pin_change);
		emv_pin_change.add (application_data);
		emv_pin_change.add (pin_block_data);

		StreamFormatterContainer old_pin_block_absent = new StreamFormatterContainer();
		IStreamFormatter old_pin_block_emv_pin_change_eom = new StreamFormatterPeek (0,
			EOM_TAG, null, old_pin_block_absent, old_pin_block, Field.OLD_PIN_BLOCK, null, null);
		IStreamFormatter old_pin_block_emv_pin_change = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, old_pin_block_absent, old_pin_block_emv_pin_change_eom, Field.OLD_PIN_BLOCK, old_pin_block, old_pin_block_absent);
		// The old PIN block at the end of command 351 is optional. It is left out when '^' or '>'
		// comes next, and written only when OLD_PIN_BLOCK is set.
		emv_pin_change.add (old_pin_block_emv_pin_change);

		// support command 451

		StreamFormatterContainer emv_pin_change_rsp = new StreamFormatterContainer();
		// Response 451 holds a two-character sanity check, the encrypted PIN block and an optional
		// MAC, then check digits for the KPE and the three master keys. The last master-key check
		// field and both session-key check fields are optional.
		emv_pin_change_rsp.add (sanity_check_2);
		emv_pin_change_rsp.add (encrypted_pin_block);
		emv_pin_change_rsp.add (emv_mac);
    	emv_pin_change_rsp.add (check_digits_kpe);
    	emv_pin_change_rsp.add (check_digits_mk_enc);
    	emv_pin_change_rsp.add (check_digits_mk_mac);
    	emv_pin_change_rsp.add (check_digits_mk_ac);
    	emv_pin_change_rsp.add (check_digits_sk_enc);
    	emv_pin_change_rsp.add (check_digits_sk_mac);

    	// support 35B

    	StreamFormatterContainer gen_csc = new StreamFormatterContainer();
    	// Command 35B has one layout in both modes, and the card security code key always uses its
    	// 74-character form.
    	gen_csc.add (val_data_32);
    	gen_csc.add (expiry_date_optional);
    	gen_csc.add (csck);

    	StreamFormatterContainer gen_csc_rsp = new StreamFormatterContainer();
    	// Response 45B returns three optional codes of 5, 4 and 3 digits, so a response that
    	// carries only some of them still parses.
    	gen_csc_rsp.add (csc_5);
    	gen_csc_rsp.add (csc_4);
    	gen_csc_rsp.add (csc_3);
    	gen_csc_rsp.add (check_digits_6);

    	// support 35A

    	StreamFormatterContainer verify_csc = new StreamFormatterContainer();
    	// Command 35A sends the same fields as 35B plus the three codes to verify, in the same
    	// 5-4-3 order.
    	verify_csc.add (val_data_32);
    	verify_csc.add (expiry_date_optional);
    	verify_csc.add (csck);
    	verify_csc.add (csc_5);
    	verify_csc.add (csc_4);
    	verify_csc.add (csc_3);

    	StreamFormatterContainer verify_csc_rsp = new StreamFormatterContainer();
    	// Response 45A returns three optional one-letter verification flags, one per code length,
    	// followed by check digits.
    	verify_csc_rsp.add (vf5);
    	verify_csc_rsp.add (vf4);
    	verify_csc_rsp.add (vf3);
    	verify_csc_rsp.add (check_digits_6);

		// support command 5D

		StreamFormatterContainer gen_cvv = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			// Command 5D starts with the literal "3#" algorithm field. Key-block mode uses one KVC
			// key plus a reserved field where the plain form has the left and right halves.
			gen_cvv.add (algorithm_3);
			gen_cvv.add (kvc_akb);
			gen_cvv.add (reserved);
			gen_cvv.add (val_data_32);
		}
		else
		{		
			gen_cvv.add (algorithm_3);
			gen_cvv.add (kvc_left);
			gen_cvv.add (kvc_right);
			gen_cvv.add (val_data_32);
		}

		// support command 6D

		StreamFormatterContainer gen_cvv_rsp = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			// In key-block mode, responses 6D and 6E end with check digits and a reserved field;
			// in plain mode they return left and right check digits.
			gen_cvv_rsp.add (cvv);
			gen_cvv_rsp.add (check_digits_6);
			gen_cvv_rsp.add (reserved);
		}
		else
		{		
			gen_cvv_rsp.add (cvv);
			gen_cvv_rsp.add (check_digits_left_6);
			gen_cvv_rsp.add (check_digits_right_6);
		}

		// support command 5E

		StreamFormatterContainer verify_cvv = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			verify_cvv.add (algorithm_3);
			verify_cvv.add (kvc_akb);
			verify_cvv.add (reserved);
			verify_cvv.add (val_data_32);
			verify_cvv.add (cvv);
		}
		else
		{			
			verify_cvv.add (algorithm_3);
			verify_cvv.add (kvc_left);
			verify_cvv.add (kvc_right);
			verify_cvv.add (val_data_32);
			verify_cvv.add (cvv);			
		}

		// support command 6E

		StreamFormatterContainer verify_cvv_rsp = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			verify_cvv_rsp.add (is_verified);
			verify_cvv_rsp.add (check_digits_6);
			verify_cvv_rsp.add (reserved);
		}
		else
		{			
			verify_cvv_rsp.add (is_verified);
			verify_cvv_rsp.add (check_digits_left_6);
			verify_cvv_rsp.add (check_digits_right_6);
		}

		// support command 7E

		StreamFormatterContainer gen_check_digits = new StreamFormatterContainer();
		if (shouldUseAtallaKeyBlocks())
		{
			// Command 7E reads the check method, then a key under the MFK or its location.
			// Key-block mode has a reserved field where the plain form has a variant.
			gen_check_digits.add (check_method);
			gen_check_digits.add (reserved);
			gen_check_digits.add (key_mfk_or_location_akb);
		}
		else
		{		
			gen_check_digits.add (check_method);
			gen_check_digits.add (variant);
			gen_check_digits.add (key_mfk_or_location);
		}

		// support command 8E

		StreamFormatterContainer gen_check_digits_rsp = new StreamFormatterContainer();
		// Response 8E echoes the check method before the 6-character check digits.
		gen_check_digits_rsp.add (check_method);
		gen_check_digits_rsp.add (check_digits_6);

		// support 352

		StreamFormatterContainer generate_emv_mac = new StreamFormatterContainer();
		generate_emv_mac.add (derivation_type);
		if (shouldUseAtallaKeyBlocks())
			generate_emv_mac.add (issuer_master_key_akb);
		else
			generate_emv_mac.add (issuer_master_key);
		generate_emv_mac.add (application_pan);
		generate_emv_mac.add (application_pan_seq_no);
		generate_emv_mac.add (diversification_data);
		generate_emv_mac.add (mac_length);
		generate_emv_mac.add (continuation_iv);
		// In command 352 the MAC length and the continuation IV are optional, and the padded data
		// uses the MAC-data limit instead of the fixed 1024 of padded_data_block.
		generate_emv_mac.add (padded_data_block_mac);

		// support 452

		StreamFormatterContainer generate_emv_mac_rsp = new StreamFormatterContainer();
		// Response 452 leads with the MAC length, then the required 19-character MAC and two
		// check-digit fields.
		generate_emv_mac_rsp.add (mac_length);
		generate_emv_mac_rsp.add (mac);
		generate_emv_mac_rsp.add (kmac_check_digits);
		generate_emv_mac_rsp.add (issuer_master_key_check_digits);

		// support A8

		Hashtable mac_dict = new Hashtable();
		if (shouldUseAtallaKeyBlocks())
			mac_dict.put (MacLength._0_NONE, init_vec_akb);
		else
			mac_dict.put (MacLength._0_NONE, init_vec);
		// In the MAC response, a MAC length of "0" means an IV is returned in place of a MAC. Any
		// other length selects mac, passed here as the default. For example, MAC length "3" reads
		// the MAC field and "0" reads the init vector.
		StreamFormatterCase mac_or_iv = new StreamFormatterCase (Field.MAC_LENGTH, mac_dict, mac);

		// optional variant

		IStreamFormatter if_variant = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, variant, Field.VARIANT, variant, null);
		// The variant, MAC type and reserved field below use the same two-peek pattern as
		// opt_key_length. Each is read only when neither '>' nor '^' comes next.
		IStreamFormatter opt_variant = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_variant, Field.VARIANT, if_variant, null);

		// optional MAC type

		IStreamFormatter if_mac_type = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, mac_type, Field.MAC_TYPE, mac_type, null);
		IStreamFormatter opt_mac_type = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_mac_type, Field.MAC_TYPE, if_mac_type, null);

		// optional reserved field

		IStreamFormatter if_reserved = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, reserved, Field.RESERVED, reserved, null);
		IStreamFormatter opt_reserved = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_reserved, Field.RESERVED, if_reserved, null);

		// support command 98

		StreamFormatterContainer gen_mac = new StreamFormatterContainer();

		// In command 98, key-block mode uses the key-block MAC key and IV and ends with the
		// optional reserved field. Plain mode ends with the optional variant instead.
		if (shouldUseAtallaKeyBlocks())
		{
			gen_mac.add (kwa_akb);
			gen_mac.add (mac_length);
			gen_mac.add (mac_type);
			gen_mac.add (init_vec_akb);
			gen_mac.add (data_type);
			gen_mac.add (data_length);
			gen_mac.add (data);
			gen_mac.add (opt_reserved);
		}
		else
		{
			gen_mac.add (kwa);
			gen_mac.add (mac_length);
			gen_mac.add (mac_type);
			gen_mac.add (init_vec);
			gen_mac.add (data_type);
			gen_mac.add (data_length);
			gen_mac.add (data);
			gen_mac.add (opt_variant);
		}

		// support command A8

		StreamFormatterContainer gen_mac_rsp = new StreamFormatterContainer();
		// In response A8 the MAC length comes first because mac_or_iv branches on it. The MAC type
		// is an optional trailer.
		gen_mac_rsp.add (mac_length);
		gen_mac_rsp.add (mac_or_iv);
		gen_mac_rsp.add (check_digits_6);
		gen_mac_rsp.add (opt_mac_type);

		// support 36A

		StreamFormatterContainer verify_expresspay = new StreamFormatterContainer();
		// Command 36A sends the partial AC and the padded data after a reserved field. It reuses
		// the shared application_pan, so that field stays sensitized here too.
		verify_expresspay.add (derivation_type);
		if (shouldUseAtallaKeyBlocks())
			verify_expresspay.add (issuer_master_key_akb);
		else
			verify_expresspay.add (issuer_master_key);
		verify_expresspay.add (application_pan);
		verify_expresspay.add (application_pan_seq_no);
		verify_expresspay.add (reserved);
		verify_expresspay.add (partial_ac);
		verify_expresspay.add (padded_data_block);

		// support 46A

		StreamFormatterContainer verify_expresspay_rsp = new StreamFormatterContainer();
		// Response 46A returns the verification indicator, then the session-key and issuer-key
		// check digits, both optional.
		verify_expresspay_rsp.add (verification_indicator);
		verify_expresspay_rsp.add (session_key_check_digits);
		verify_expresspay_rsp.add (imk_amex_check_digits);

		// support 357

		StreamFormatterContainer verify_dcvv = new StreamFormatterContainer();
		// Command 357 sends the dCVV inputs after the key and PAN fields. Its response 457 returns
		// the indicator and the optional UDK check digits.
		if (shouldUseAtallaKeyBlocks())
			verify_dcvv.add (issuer_master_key_akb);
		else
			verify_dcvv.add (issuer_master_key);
		verify_dcvv.add (application_pan);
		verify_dcvv.add (application_pan_seq_no);
		verify_dcvv.add (expiry_date);
		verify_dcvv.add (service_restriction_code);
		verify_dcvv.add (atc);
		verify_dcvv.add (dcvv);

		// support 457

		StreamFormatterContainer verify_dcvv_rsp = new StreamFormatterContainer();
		verify_dcvv_rsp.add (verification_indicator);
		verify_dcvv_rsp.add (udk_check_digits);

		// support 359

		StreamFormatterContainer verify_cvc3 = new StreamFormatterContainer();
		// Command 359 sends track data, the unpredictable number and the ATC before the CVC3 to
		// check. Its response 459 has the same shape as 457.
		if (shouldUseAtallaKeyBlocks())
			verify_cvc3.add (issuer_master_key_akb);
		else
			verify_cvc3.add (issuer_master_key);
		verify_cvc3.add (application_pan);
		verify_cvc3.add (application_pan_seq_no);
		verify_cvc3.add (track_data);
		verify_cvc3.add (unpredictable_number);
		verify_cvc3.add (atc);
		verify_cvc3.add (cvc3);

		// support 459

		StreamFormatterContainer verify_cvc3_rsp = new StreamFormatterContainer();
		verify_cvc3_rsp.add (verification_indicator);
		verify_cvc3_rsp.add (udk_check_digits);

		// support command 39A

		StreamFormatterContainer generate_working_key = new StreamFormatterContainer();
		// Command 39A has no mode branch. Its last element adds the AES check digit only for key
		// type "J".
		generate_working_key.add (key_type);
		generate_working_key.add (header);
		generate_working_key.add (key_length_generate_key);
		generate_working_key.add (aes_key_check_digit_case);

		// support 49a, rsp

        StreamFormatterContainer generate_working_key_rsp = new StreamFormatterContainer();
        // Response 49A returns a working key of up to 112 characters and check digits of up to 64.
        generate_working_key_rsp.add (working_key);
        generate_working_key_rsp.add (check_digits_64);

		// support 39B

        StreamFormatterContainer generate_mac_using_hmac = new StreamFormatterContainer();
        // Commands 39B and 39C send the two HMAC key parts, the one-character algorithm field and
        // the data to MAC. The data field brings its sensitizer and MAX_MAC_DATA_LENGTH limit with
        // the shared object.
        generate_mac_using_hmac.add (hmac_key_part_1);
        generate_mac_using_hmac.add (hmac_key_part_2);
        generate_mac_using_hmac.add (algorithm_key_len); // Algorithm
        generate_mac_using_hmac.add (data);

        // support 49B, rsp

        StreamFormatterContainer generate_mac_using_hmac_rsp = new StreamFormatterContainer();
        // Responses 49B and 49C reuse the same pair of 14-character check-digit fields.
        generate_mac_using_hmac_rsp.add (mac_64);
        generate_mac_using_hmac_rsp.add (check_digits_14);
        generate_mac_using_hmac_rsp.add (check_digits_14_2);

        // support 39C

        StreamFormatterContainer verify_mac_using_hmac = new StreamFormatterContainer();
        // Command 39C is 39B plus the 64-character MAC to be checked at the end.
        verify_mac_using_hmac.add (hmac_key_part_1);
        verify_mac_using_hmac.add (hmac_key_part_2);
        verify_mac_using_hmac.add (algorithm_key_len); // Algorithm
        verify_mac_using_hmac.add (data);            // Data to MAC
        verify_mac_using_hmac.add (mac_64);

        // support 49C

        StreamFormatterContainer verify_mac_using_hmac_rsp = new StreamFormatterContainer();
        verify_mac_using_hmac_rsp.add (verification_indicator);  // Verification indicator
        verify_mac_using_hmac_rsp.add (check_digits_14);         // Check digits
        verify_mac_using_hmac_rsp.add (check_digits_14_2);       // Check digits R

		/**
		* Shared command field protocols
		*/

		// optional message

		IStreamFormatter if_message = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, message, Field.MESSAGE, message, null);
		// The optional message uses the two-peek pattern, so a test response with nothing after
		// the revision still parses.
		IStreamFormatter opt_message = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_message, Field.MESSAGE, if_message, null);

		// error detail

		StreamFormatterContainer err_detail_msg = new StreamFormatterContainer();
		err_detail_msg.add (err_detail);
		err_detail_msg.add (opt_message);

		IStreamFormatter if_err_detail = new StreamFormatterPeek (0,
			CONTEXT_TAG, null, null, err_detail_msg, Field.ERROR_DETAIL, err_detail_msg, null);
		// The error detail, followed by its own optional message, is read only when neither '>'
		// nor '^' comes next.
		IStreamFormatter opt_err_detail = new StreamFormatterPeek (0,
			EOM_TAG, null, null, if_err_detail, Field.ERROR_DETAIL, if_err_detail, null);

		// echo command field protocol

		StreamFormatterContainer echo = new StreamFormatterContainer();
		// The echo request carries one message field, which is optional, so an echo with no text
		// is valid.
		echo.add (message);

		// echo response field protocol

		Hashtable error_dict = new Hashtable();
		error_dict.put (ErrorCode._00_TEST_RESPONSE, opt_message);
		// In an echo response, error type "00" is followed by the optional message. Any other
		// error type is followed by the optional error detail, passed here as the default.
		StreamFormatterCase opt_msg_or_err_detail = new StreamFormatterCase (Field.ERROR_TYPE, error_dict, opt_err_detail);
		StreamFormatterContainer echo_rsp = new StreamFormatterContainer();
		echo_rsp.add (error_type);
		echo_rsp.add (error_field_nr);
		echo_rsp.add (revision);
		// The error type and error field number are fixed two-digit fields read back to back
		// before the revision.
		echo_rsp.add (opt_msg_or_err_detail);

		// command 9A and 101 field protocol

		StreamFormatterContainer status = new StreamFormatterContainer();
		// status is shared by commands 9A and 101: one optional parameter field with no character
		// validator.
		status.add (parameter);
		StreamFormatterContainer config_cmd = new StreamFormatterContainer();
		config_cmd.add (encr_data);
		// Command 100 carries optional encrypted data and a required 9-character MAC.
		config_cmd.add (cmd_mac);

		// command 100 and 101 response field protocol

		StreamFormatterContainer response = new StreamFormatterContainer();
		// Responses 200 and 201 share this single one-letter result.
		response.add (result);

		/**
		* Generic freebie protocol, allows any freebie to be sent
		*/

		StreamFormatterRepeat generic_body = new StreamFormatterRepeat (Field.PARAMETER, 100, Msg.END_DELIMITER, parameter, false);
		// generic_body repeats the parameter field, with the count 100 and the '>' end delimiter,
		// so any command can be carried as a list of untyped parameters. It is both the body of
		// atalla_generic and the fallback for codes that have no entry in either dictionary.
		StreamFormatterContainer atalla_msg = new StreamFormatterContainer();
		atalla_msg.add (som);
		atalla_msg.add (cmd_code);
		atalla_msg.add (generic_body);
		atalla_msg.add (opt_context);
		// The generic, request and response trees share the same frame. They differ only in the
		// body between the command code and the optional context.
		atalla_msg.add (eom);

		/**
		* Atalla messages
		*/

		Hashtable req_body_dict = new Hashtable();
		// Maps command codes to their bodies. Commands 13 and 19 share import_key, and 9A and 101
		// share status. Codes with no entry, such as 1214, fall back to generic_body.
		req_body_dict.put (Command._00_ECHO, echo);
		req_body_dict.put (Command._10_GENERATE_WORKING_KEY, gen_working_key);
		req_body_dict.put (Command._100_CONFIGURE_COMMANDS, config_cmd);
		req_body_dict.put (Command._101_CONFIGURE_OPTION, status);
		req_body_dict.put (Command._11_TRANSLATE_ATALLA_KEY_EXPORT, export_key);
		req_body_dict.put (Command._11D_GENERATE_MAC_OR_DATA_ENC_KEY, gen_pek_key);
		req_body_dict.put (Command._13_TRANSLATE_ATALLA_KEY_IMPORT, import_key);
		req_body_dict.put (Command._18_GENERATE_VISA_WORKING_KEY, gen_visa_key);
		req_body_dict.put (Command._19_TRANSLATE_WORKING_KEY_IMPORT, import_key);
		req_body_dict.put (Command._1A_TRANSLATE_WORKING_KEY_EXPORT, export_key_to_non_akb);
		req_body_dict.put (Command._31_TRANSLATE_PIN_ANSI, xlate_pin_ansi);
		req_body_dict.put (Command._32_VERIFY_PIN, verify_pin);
		req_body_dict.put (Command._33_TRANSLATE_PIN, xlate_pin);
		req_body_dict.put (Command._335_TRANSLATE_PIN, xlate_2x_pin);
		req_body_dict.put (Command._350_VERIFY_EMV_ARQC, verify_emv_arqc);
		req_body_dict.put (Command._351_EMV_PIN_CHANGE, emv_pin_change);
		req_body_dict.put (Command._352_GENERATE_EMV_MAC, generate_emv_mac);
		req_body_dict.put (Command._357_VERIFY_DCVV, verify_dcvv);
		req_body_dict.put (Command._359_VERIFY_CVC3, verify_cvc3);
		req_body_dict.put (Command._35A_VERIFY_CSC, verify_csc);
		req_body_dict.put (Command._35B_GENERATE_CSC, gen_csc);
		req_body_dict.put (Command._36A_VERIFY_EXPRESSPAY, verify_expresspay);
		req_body_dict.put (Command._37_PIN_CHANGE, change_pin);
		req_body_dict.put (Command._5D_GENERATE_CVV, gen_cvv);
		req_body_dict.put (Command._5E_VERIFY_CVV, verify_cvv);
		req_body_dict.put (Command._7E_GENERATE_CHECK_DIGITS, gen_check_digits);
		req_body_dict.put (Command._98_GENERATE_MAC, gen_mac);
		req_body_dict.put (Command._9A_STATUS, status);
		req_body_dict.put (Command._113_TRANSLATE_AKB_TO_ECB_OR_CBC, export_akb_to_variant);              
		req_body_dict.put (Command._11B_IMPORT_NON_AKB_TO_AKB, import_variant_to_akb);                    
		// Command 1101 maps to an empty container, so nothing is read or written between its code
		// and the optional context.
		req_body_dict.put (Command._1101_GET_VERSION, new StreamFormatterContainer());
		req_body_dict.put (Command._11A_TRANSLATE_AKB_TO_TR31, export_akb_to_tr31);
		req_body_dict.put (Command._119_TRANSLATE_TR31_TO_AKB, import_tr31_to_akb);
		req_body_dict.put (Command._39A_GENERATE_AES_OR_HMAC_WORKING_KEY, generate_working_key);
        req_body_dict.put (Command._39B_GENERATE_MAC_USING_HMAC, generate_mac_using_hmac);
        req_body_dict.put (Command._39C_VERIFY_MAC_USING_HMAC, verify_mac_using_hmac);

		// The case reads the command code parsed just before it, so cmd_code must stay ahead of
		// union_of_req_bodies in atalla_req.
		StreamFormatterCase union_of_req_bodies = new StreamFormatterCase (Field.COMMAND, req_body_dict, generic_body);
		StreamFormatterContainer atalla_req = new StreamFormatterContainer();
		atalla_req.add (som);
		atalla_req.add (cmd_code);
		atalla_req.add (union_of_req_bodies);
		atalla_req.add (opt_context);
		atalla_req.add (eom);

		Hashtable rsp_body_dict = new Hashtable();
		// Response codes are the request codes with the first hex digit raised by one. 20 and 21D
		// share gen_key_rsp, 23 and 29 share import_key_rsp, 41 and 43 share xlate_pin_rsp, and
		// 200 and 201 share response. AA, the status response, has no entry and is read through
		// generic_body.
		rsp_body_dict.put (RspCommand._00_ECHO, echo_rsp);
		rsp_body_dict.put (RspCommand._20_GENERATE_WORKING_KEY, gen_key_rsp);
		rsp_body_dict.put (RspCommand._200_CONFIGURE_COMMANDS, response);
		rsp_body_dict.put (RspCommand._201_CONFIGURE_OPTION, response);
		rsp_body_dict.put (RspCommand._21_TRANSLATE_ATALLA_KEY_EXPORT, export_key_rsp);
		rsp_body_dict.put (RspCommand._21D_GENERATE_MAC_OR_DATA_ENC_KEY, gen_key_rsp);
		rsp_body_dict.put (RspCommand._23_TRANSLATE_ATALLA_KEY_IMPORT, import_key_rsp);
		rsp_body_dict.put (RspCommand._28_GENERATE_VISA_WORKING_KEY, gen_visa_key_rsp);
		rsp_body_dict.put (RspCommand._29_TRANSLATE_WORKING_KEY_IMPORT, import_key_rsp);
		rsp_body_dict.put (RspCommand._2A_TRANSLATE_WORKING_KEY_EXPORT, export_key_to_non_akb_rsp);
		rsp_body_dict.put (RspCommand._41_TRANSLATE_PIN_ANSI, xlate_pin_rsp);
		rsp_body_dict.put (RspCommand._42_VERIFY_PIN, verify_pin_rsp);
		rsp_body_dict.put (RspCommand._43_TRANSLATE_PIN, xlate_pin_rsp);
		rsp_body_dict.put (RspCommand._435_TRANSLATE_PIN, xlate_2x_pin_rsp);
		rsp_body_dict.put (RspCommand._45B_GENERATE_CSC, gen_csc_rsp);
    	rsp_body_dict.put (RspCommand._45A_VERIFY_CSC, verify_csc_rsp);
		rsp_body_dict.put (RspCommand._47_PIN_CHANGE, change_pin_rsp);
		rsp_body_dict.put (RspCommand._6D_GENERATE_CVV, gen_cvv_rsp);
		rsp_body_dict.put (RspCommand._6E_VERIFY_CVV, verify_cvv_rsp);
		rsp_body_dict.put (RspCommand._8E_GENERATE_CHECK_DIGITS, gen_check_digits_rsp);
		rsp_body_dict.put (RspCommand._A8_GENERATE_MAC, gen_mac_rsp);
		rsp_body_dict.put (RspCommand._213_TRANSLATE_AKB_TO_ECB_OR_CBC, export_akb_to_variant_rsp);              
		rsp_body_dict.put (RspCommand._21B_IMPORT_NON_AKB_TO_AKB, import_variant_to_akb_rsp);                    
		rsp_body_dict.put (RspCommand._450_VERIFY_EMV_ARQC, verify_emv_arqc_rsp);
		rsp_body_dict.put (RspCommand._451_EMV_PIN_CHANGE, emv_pin_change_rsp);
		rsp_body_dict.put (RspCommand._452_GENERATE_EMV_MAC, generate_emv_mac_rsp);
		rsp_body_dict.put (RspCommand._457_VERIFY_DCVV, verify_dcvv_rsp);
		rsp_body_dict.put (RspCommand._459_VERIFY_CVC3, verify_cvc3_rsp);
		rsp_body_dict.put (RspCommand._46A_VERIFY_EXPRESSPAY, verify_expresspay_rsp);
		rsp_body_dict.put (RspCommand._21A_TRANSLATE_AKB_TO_TR31, export_akb_to_tr31_rsp);
		rsp_body_dict.put (RspCommand._219_TRANSLATE_TR31_TO_AKB, import_tr31_to_akb_rsp);
        rsp_body_dict.put (RspCommand._49A_GENERATE_AES_OR_HMAC_WORKING_KEY, generate_working_key_rsp);
        rsp_body_dict.put (RspCommand._49B_GENERATE_MAC_USING_HMAC, generate_mac_using_hmac_rsp);
        rsp_body_dict.put (RspCommand._49C_VERIFY_MAC_USING_HMAC, verify_mac_using_hmac_rsp);

		// Unknown response codes fall back to generic_body in the same way as requests.
		StreamFormatterCase union_of_rsp_bodies = new StreamFormatterCase (Field.COMMAND, rsp_body_dict, generic_body);
		StreamFormatterContainer atalla_rsp = new StreamFormatterContainer();
		atalla_rsp.add (som);
		atalla_rsp.add (cmd_code);
		atalla_rsp.add (union_of_rsp_bodies);
		atalla_rsp.add (opt_context);
		atalla_rsp.add (eom);

		// The public trees are assigned only after every part has been built. Code that reads them
		// after class initialization therefore always sees complete trees.
		atalla_request = atalla_req;
		atalla_response = atalla_rsp;
		atalla_generic = atalla_msg;

		// Detail code translations

		detail_descr.put ("1", "Invalid command string length.");
		// Keys are written without leading zeros, for example "202". getDetailDescription passes
		// the caller's code through Pack.strip with '0' before the lookup; four-digit keys such as
		// "2000" are stored as they are.
		detail_descr.put ("2", "Invalid command length.");
		detail_descr.put ("3", "Invalid parameter length.");
		detail_descr.put ("4", "Passcode length not matched with user data.");
		detail_descr.put ("5", "Non empty field - conflicts with other fields.");
		detail_descr.put ("101", "Invalid command string format.");
		detail_descr.put ("102", "Invalid character.");
		detail_descr.put ("201", "Invalid command.");
		detail_descr.put ("202", "Invalid parameter value.");
		detail_descr.put ("203", "Command not implemented.");
		detail_descr.put ("204", "Invalid continue command (5B).");
		detail_descr.put ("205", "Invalid part/length for loading keys from the key loading module.");
		detail_descr.put ("206", "Invalid restriction setting.");
		detail_descr.put ("207", "Invalid table type specified for loading a key.");
		detail_descr.put ("208", "Invalid parent key.");
		detail_descr.put ("209", "Invalid key length specified.");
		detail_descr.put ("210", "Invalid key name specified.");
		detail_descr.put ("211", "Invalid ANSI-formatted message authentication code.");
		detail_descr.put ("214", "Invalid key serial number, if new one is the same as the current one.");
		detail_descr.put ("215", "Invalid checksum on string.");
		detail_descr.put ("216", "Value in field is not same as other field.");
		detail_descr.put ("301", "Too many fields.");
		detail_descr.put ("302", "Too few response fields.");
		detail_descr.put ("303", "Too few fields.");
		detail_descr.put ("304", "Initialization vector is missing.");
		detail_descr.put ("305", "Wrong combination of keys.");
		detail_descr.put ("306", "Invalid number of parameters.");
		detail_descr.put ("501", "Key table entry in use.");
		detail_descr.put ("502", "Key table full.");
		detail_descr.put ("503", "MFK is not valid.");
		detail_descr.put ("504", "KEK is not valid.");
		detail_descr.put ("505", "MFK already exists.");
		detail_descr.put ("506", "KEK already exists.");
		detail_descr.put ("507", "Error during key loading process.");
		detail_descr.put ("508", "KEK check digits do not match expected check digits.");
		detail_descr.put ("509", "Key did not have odd parity.");
		detail_descr.put ("510", "Specified variant cannot be used.");
		detail_descr.put ("511", "KD1 or KD2 check digits do not match expected check digits.");
		detail_descr.put ("512", "Wrong entry of single length key.");
		detail_descr.put ("601", "Non-existent module key entry.");
		detail_descr.put ("602", "Non-existent MFK.");
		detail_descr.put ("603", "Non-existent KEK.");
		detail_descr.put ("604", "Non-existent Pending MFK.");
		detail_descr.put ("605", "Incorrect entry of double-length key slots.");
		detail_descr.put ("606", "Pending MFK name is the same as the current MFK\u2019s name.");
		detail_descr.put ("607", "Security violation (Changing a MFK from double to single length or encrypting a double-length key using a single-length MFK).");
		detail_descr.put ("608", "Non-existent configuration key.");
		detail_descr.put ("611", "MFK name in command does not match the current or retired name in the security processor.");
		detail_descr.put ("612", "MFK name in command does not match the MFK name in the security processor.");
		detail_descr.put ("613", "Pending MFK name in command does not match the pending MFK name in the security processor.");
		detail_descr.put ("706", "Hardware error.");
		detail_descr.put ("707", "Fatal error.");
		detail_descr.put ("708", "Internal routines returned unsuccessfully.");
		detail_descr.put ("712", "Wrong mode.");	
		detail_descr.put ("901", "Expecting a single length key and received a double length key.");
		detail_descr.put ("902", "Expecting a double length key and received a single length key.");
		detail_descr.put ("903", "The double length key is really a replicated single length key.");
		detail_descr.put ("2000","The Serial number is already set, it cannot be modified.");
		detail_descr.put ("2100","The Serial Number is not loaded.");
		detail_descr.put ("2200","Non-existent command item in the configuration string.");
		detail_descr.put ("2300","Invalid command item format.");
		detail_descr.put ("2301","Command 105 hasn\u2019t been received yet. Command 105 must precede command 108.");
		detail_descr.put ("2400","The input HASH in command 109 does not match the stored HASH from command 108.");
		detail_descr.put ("2500","The acknowledgment text is incorrect or missing.");
		detail_descr.put ("2600","Conflicting duplication of a configuration parameter.");
		detail_descr.put ("2700","There is no stored hash, i.e. command 109 was received before command 108.");
		detail_descr.put ("2800","Configuration text exceed maximum length.");
		detail_descr.put ("2900","Unable to allocate memory.");
		detail_descr.put ("7300","Variant of the key in table incorrect.");
		detail_descr.put ("7301","The variant for a decimalization table is incorrect.");
	}
	/**
	* End static initializer
	*/

	// public classes

	public static class Command
	{
		/**
		 * Command codes are compared as exact strings with the parsed command field, so letter
		 * case matters: "11A" has a body, while "11a" falls back to generic_body.
		 */
		public static final String _00_ECHO                             = "00";
		public static final String _10_GENERATE_WORKING_KEY             = "10";

		public static final String _11_TRANSLATE_ATALLA_KEY_EXPORT      = "11";
		public static final String _11A_TRANSLATE_AKB_TO_TR31		    = "11A";
		public static final String _11D_GENERATE_MAC_OR_DATA_ENC_KEY   	= "11D";
		public static final String _113_TRANSLATE_AKB_TO_ECB_OR_CBC     = "113";
		public static final String _11B_IMPORT_NON_AKB_TO_AKB           = "11B";
		public static final String _119_TRANSLATE_TR31_TO_AKB	        = "119";

		public static final String _1101_GET_VERSION             		= "1101";

		/**
		 * Has no entry in req_body_dict, so its requests are carried by generic_body.
		 */
		public static final String _1214_GET_SERIAL_NR                 	= "1214";

		public static final String _13_TRANSLATE_ATALLA_KEY_IMPORT     	= "13";

		public static final String _18_GENERATE_VISA_WORKING_KEY       	= "18";

		/**
		 * Shares the import_key layout with command 13 in both modes.
		 */
		public static final String _19_TRANSLATE_WORKING_KEY_IMPORT    	= "19";

		public static final String _1A_TRANSLATE_WORKING_KEY_EXPORT    	= "1A";

		public static final String _31_TRANSLATE_PIN_ANSI              	= "31";
		public static final String _32_VERIFY_PIN                      	= "32";
		public static final String _33_TRANSLATE_PIN                   	= "33";
		public static final String _335_TRANSLATE_PIN                  	= "335";
		public static final String _350_VERIFY_EMV_ARQC                	= "350";
		public static final String _351_EMV_PIN_CHANGE                 	= "351";
		public static final String _352_GENERATE_EMV_MAC               	= "352";
		public static final String _357_VERIFY_DCVV						= "357";

		 
	   public static final String _359_VERIFY_CVC3						= "359";

		public static final String _35A_VERIFY_CSC					  	= "35A";
    	public static final String _35B_GENERATE_CSC					= "35B";
		public static final String _36A_VERIFY_EXPRESSPAY			 	= "36A";
		public static final String _37_PIN_CHANGE                      	= "37";

		public static final String _5D_GENERATE_CVV                    	= "5D";
		public static final String _5E_VERIFY_CVV                      	= "5E";

		public static final String _7E_GENERATE_CHECK_DIGITS           	= "7E";

		public static final String _98_GENERATE_MAC                    	= "98";

		public static final String _9A_STATUS                          	= "9A";

		public static final String _100_CONFIGURE_COMMANDS             	= "100";
		public static final String _101_CONFIGURE_OPTION               	= "101";
		public static final String _39A_GENERATE_AES_OR_HMAC_WORKING_KEY 	= "39A";
		public static final String _39B_GENERATE_MAC_USING_HMAC 		   = "39B";
		public static final String _39C_VERIFY_MAC_USING_HMAC 			   = "39C";

		/**
		 * Derives the response code from a request code by raising its first hex digit by one and
		 * keeping the rest. The echo code "00" is its own response. A null command throws
		 * NullPointerException, and a first character that is not a hex digit throws
		 * NumberFormatException.
		 */
		public static String getRspCommand (String command)
		{
			if (Command._00_ECHO.equals (command))
				return Command._00_ECHO;

			// Parses only the first character, in base 16; for example "9" gives 9 and "A" gives
			// 10.
			int first_char = Integer.parseInt (command.substring (0, 1), 16);
			// Examples: "31" gives 4 + "1" = "41"; "11A" gives "21A"; "5D" gives "6D"; "9A" gives
			// 10, written "A", so "AA". A first digit of "F" gives 16, written "10", so the
			// response code is one character longer than the request.
			return Long.toString (first_char + 1, 16).toUpperCase() + command.substring (1);
		}
	}

	public static class RspCommand
	{
		/**
		 * Each response code is its Command counterpart with the first hex digit raised by one, as
		 * getRspCommand computes; the echo code stays "00".
		 */
		public static final String _00_ECHO                             = "00";
		public static final String _20_GENERATE_WORKING_KEY             = "20";

		public static final String _21_TRANSLATE_ATALLA_KEY_EXPORT      = "21";
		public static final String _21A_TRANSLATE_AKB_TO_TR31 			= "21A";
		public static final String _219_TRANSLATE_TR31_TO_AKB 			= "219";
		public static final String _21D_GENERATE_MAC_OR_DATA_ENC_KEY    = "21D";
		
		public static final String _213_TRANSLATE_AKB_TO_ECB_OR_CBC     = "213";
		public static final String _21B_IMPORT_NON_AKB_TO_AKB           = "21B";

		public static final String _23_TRANSLATE_ATALLA_KEY_IMPORT     	= "23";

		public static final String _28_GENERATE_VISA_WORKING_KEY       	= "28";

		public static final String _29_TRANSLATE_WORKING_KEY_IMPORT    	= "29";

		public static final String _2A_TRANSLATE_WORKING_KEY_EXPORT    	= "2A";

		public static final String _41_TRANSLATE_PIN_ANSI              	= "41";
		public static final String _42_VERIFY_PIN                      	= "42";
		public static final String _43_TRANSLATE_PIN                   	= "43";
		public static final String _435_TRANSLATE_PIN                  	= "435";
		public static final String _450_VERIFY_EMV_ARQC                	= "450";
		public static final String _451_EMV_PIN_CHANGE                 	= "451";
		public static final String _452_GENERATE_EMV_MAC               	= "452";
		public static final String _457_VERIFY_DCVV						= "457";
		public static final String _459_VERIFY_CVC3						= "459";
		public static final String _45A_VERIFY_CSC					  	= "45A";
    	public static final String _45B_GENERATE_CSC					= "45B";
		public static final String _46A_VERIFY_EXPRESSPAY			 	= "46A";

		public static final String _47_PIN_CHANGE                      	= "47";

		public static final String _6D_GENERATE_CVV                    	= "6D";
		public static final String _6E_VERIFY_CVV                      	= "6E";

		public static final String _8E_GENERATE_CHECK_DIGITS           	= "8E";

		public static final String _A8_GENERATE_MAC                    	= "A8";

		/**
		 * AA, the status response, has no entry in rsp_body_dict.
		 */
		public static final String _AA_STATUS                          	= "AA";
		public static final String _200_CONFIGURE_COMMANDS             	= "200";
		public static final String _201_CONFIGURE_OPTION               	= "201";
		public static final String _49A_GENERATE_AES_OR_HMAC_WORKING_KEY 	= "49A";
        public static final String _49B_GENERATE_MAC_USING_HMAC           = "49B";
        public static final String _49C_VERIFY_MAC_USING_HMAC             = "49C";
	}

	public static class DefaultAKBHeader
	{
		/**
		 * Each header value is eight characters long, the length limit of the header_akb and
		 * header fields.
		 */
		public static final String KEK				= "1KDNE000";
		public static final String KWP				= "1PUNE000";
		public static final String KVC				= "1CDNE000";
		public static final String KWA 				= "1MDNE000";
		public static final String KVP				= "1VUNE000";
		public static final String BDK 				= "1dDNE000";
		public static final String ECK 				= "1mENE00E";
		public static final String EMK 				= "1mENE00M";
		public static final String CAK 				= "1mENE000";
		public static final String	HMAC_SHA1			= "1MHNE000";
		public static final String	HMAC_SHA256			= "1M2NE000";

	}

	public static class Field
	{
		/**
		 * Field names are the keys under which field values are stored and looked up. Several
		 * formatters share one name, such as MAC, CHECK_DIGITS and KEY_UNDER_KEK, and the body in
		 * use decides which one applies.
		 */
		public static final String AKB_VERSION							= "AKB Version";
		public static final String ALGORITHM							= "Algorithm";
		public static final String APPLICATION_PAN						= "Application PAN";
		public static final String APPLICATION_PAN_SEQ_NO			 	= "Application PAN sequence number";
		public static final String AUTH_RSP_CODE						= "Authorization response code";
		public static final String AUTH_REQ_CRYPTOGRAM                  = "Authorization request cryptogram";
		public static final String AUTH_RSP_CRYPTOGRAM                  = "Authorization response cryptogram";
		public static final String APPLICATION_DATA                     = "Application Data";
		public static final String CHECK_DIGITS							= "Check digits";
		public static final String CHECK_DIGITS_KPE						= "KPE Check digits";
		public static final String CHECK_DIGITS_MK_ENC 					= "MK for message confidentiality check digits";
		public static final String CHECK_DIGITS_MK_MAC 					= "MK for message integrity check digits";
		public static final String CHECK_DIGITS_MK_AC 					= "MK for application cryptogram check digits";
		public static final String CHECK_DIGITS_SK_ENC 					= "Session key for message confidentiality check digits";
		public static final String CHECK_DIGITS_SK_MAC 					= "Session key for message integrity check digits";
		public static final String CARD_SECURITY_CODE_KEY               = "Card Security Code Key";
		public static final String CHECK_DIGITS_LEFT					= "Check digits L";
		public static final String CHECK_DIGITS_RIGHT					= "Check digits R";
		public static final String CHECK_METHOD							= "Check method";
		public static final String COMMAND								= "Command";
		public static final String COMMS_KEY_LOCATION					= "Comms key location";
		public static final String COMMS_KEY							= "Comms key";
		public static final String CONTEXT								= "Context";
		public static final String CONTINUATION_IV						= "Continuation-IV";
		/**
		 * CTX, EOM, SOM and the SLOT_IND constants are named after their literal text, unlike the
		 * descriptive names of the data fields.
		 */
		public static final String CTX									= "^";
		public static final String CVV                                  = "CVV";
	
		public static final String CSC_5_DIGIT                          = "CSC-5";
		public static final String CSC_4_DIGIT                          = "CSC-4";
		public static final String CSC_3_DIGIT                          = "CSC-3";
		
		public static final String DECIMAL_TABLE                        = "Decimal tbl";
		public static final String DATA									= "Data to MAC";
		public static final String DATA_LENGTH							= "Data length";
		public static final String DATA_TYPE							= "Data type";
		public static final String DERIVATION_TYPE						= "Derivation type";
		public static final String DIVERSIFICATION_DATA					= "Diversification data";
		public static final String DST_KEY_CHECK_DIGITS					= "Dst key check digits";
		public static final String DST_COMMS_KEY						= "Dst comms key";
		public static final String DST_COMMS_CHECK						= "Dst comms key check";
		public static final String DST_ICV								= "Dst ICV";
		public static final String DST_KEY								= "Dst key";
		public static final String DST_LOCATION							= "Dst location";
		public static final String DST_PAD_CHAR							= "Dst pad char";
		public static final String DST_PAN_DIGITS						= "Dst PAN digits";
		public static final String DST_PIN_FORMAT						= "Dst PIN format";
		public static final String DST_VARIANT							= "Dst variant";
		public static final String ENCR_DATA							= "Encrypted data";
		public static final String ENCRYPTED_PIN_BLOCK					= "Encrypted PIN block";
		public static final String EOM									= ">";
		public static final String ERROR_DETAIL                         = "Error detail";
		public static final String ERROR_FIELD_NR                       = "Error field nr";
		public static final String ERROR_TYPE                           = "Error type";
		public static final String FAILURE_RSP_CODE						= "Failure response code";
		public static final String HEADER_AKB							= "AKB header";
		public static final String IBM_SEQ_NR							= "IBM seq nr";
		public static final String ICV									= "ICV";
		public static final String INCOMING_PIN_BLOCK_TYPE			 	= "Incoming PIN block type";
		public static final String INITIAL_VECTOR						= "Init vector";
		public static final String IS_VERIFIED							= "Verified?";
		public static final String ISSUER_MASTER_KEY					= "Issuer master key";
		public static final String ISSUER_MASTER_KEY_CHECK_DIGITS		= "Issuer master key check digits";
		public static final String ISSUER_MASTER_KEY_FOR_INTEGRITY		= "Issuer master key for Integrity";
		public static final String ISSUER_MASTER_KEY_FOR_CONFIDENTIALITY = "Issuer master key for Confidentiality";
		public static final String ISSUER_MASTER_KEY_FOR_APPLICATION_CRYPTOGRAM = "Issuer master key for Application Cryptogram";
		public static final String KEK													= "KEK";
		public static final String KEK_LOCATION											= "KEK location";
		public static final String KEK_VARIANT											= "KEK variant";
		public static final String KEY_LENGTH											= "Key length";
		public static final String KEY_LOCATION											= "Key location";
		public static final String KEY_UNDER_MFK										= "Key under MFK";
		public static final String KEY_UNDER_KEK										= "Key under KEK";
		public static final String KEY_VERSION_NUMBER                                   = "Key Version Number";
		public static final String KMAC_CHECK_DIGITS                                    = "KMAC check digits";
		public static final String KPE_ALGORITHM                                        = "KPE Algorithm";
		public static final String KSN													= "Key serial nr";
		public static final String KVC_AKB              								= "KVC AKB";
		public static final String KVC_LEFT												= "KVC left";
		public static final String KVC_RIGHT											= "KVC right";
		public static final String KWA													= "MAC key";
		public static final String KWP_VARIANT											= "KWP variant";
		public static final String MAC													= "MAC";
		public static final String MAC_LENGTH                                           = "MAC length";
		public static final String MAC_TYPE												= "MAC type";
		public static final String MESSAGE												= "Message";
		public static final String NEW_PIN_BLOCK										= "New PIN block";
		public static final String NR_OPTIONAL_BLOCKS                                   = "Number of Optional Blocks";
		public static final String OPTIONAL_BLOCK_DATA                                  = "Optional Block Data";
		public static final String OLD_PIN_BLOCK										= "Old PIN block";
		public static final String PIN_BLOCK_DATA										= "PIN block data";
		public static final String PIN_OFFSET_PVV										= "PIN offset/PVV";
		public static final String PIN_ENCRYPTION_KEY								 	= "PIN encryption key";
		public static final String PIN_ISSUE_NUMBER                                     = "PIN issue number";
		public static final String PAD_CHARACTER										= "Pad character";
		public static final String PADDED_DATA_BLOCK									= "Padded data block";
		public static final String PARAMETER											= "Parameter";
		public static final String PARTIAL_PAN											= "Partial PAN";
		public static final String PAN_DIGITS											= "PAN digits";
		public static final String PIN_BLOCK											= "PIN block";
		public static final String PIN_BLOCK_FORMAT										= "PIN block format";
		public static final String PIN_LENGTH											= "PIN length";
		public static final String PIN_METHOD											= "PIN method";
		public static final String PIN_OFFSET											= "PIN offset";
		public static final String PVK													= "PVK";
		public static final String PVKI													= "PVKI";
		public static final String PVK_LEFT												= "PVK left";
		public static final String PVK_RIGHT											= "PVK right";
		public static final String PVV													= "PVV";
		public static final String RESERVED                                             = "Reserved";
		public static final String RESERVED_2                                           = "Reserved 2";
		public static final String RESULT											 	= "Result";
		public static final String REVISION											 	= "Revision";
		public static final String SANITY_CHECK                                         = "Sanity check";
		public static final String SESSION_KEY_CHECK_DIGITS                             = "Session key check digits";
		public static final String SLOT_IND_1											= "T1";
		public static final String SLOT_IND_2											= "T2";
		public static final String SLOT_IND_3											= "T3";
		public static final String SOM													= "<";
		public static final String SRC_KEY_CHECK_DIGITS                                 = "Src key check digits";
		public static final String SRC_COMMS_KEY										= "Src comms key";
		public static final String SRC_COMMS_CHECK										= "Src comms key check";
		public static final String SRC_ICV												= "Src ICV";
		public static final String SRC_KEY												= "Src key";
		public static final String SRC_LOCATION											= "Src location";
		public static final String SRC_PAD_CHAR											= "Src pad char";
		public static final String SRC_PAN_DIGITS										= "Src PAN digits";
		public static final String SRC_PIN_FORMAT										= "Src PIN format";
		public static final String SRC_VARIANT											= "Src variant";
		public static final String TR31_EXPORTABILITY									= "TR-31 Exportability";
		public static final String TR31_KEY_USAGE										= "TR-31 Key Usage";
		public static final String TR31_VERSION											= "TR-31 Version";
		public static final String TRANSLATE_METHOD										= "Translate method";
		public static final String VALIDATION_DATA										= "Validation data";
		public static final String VALIDATION_PAD_CHARACTER                             = "Validation pad character";
		public static final String VARIANT												= "Variant";
		public static final String VERIFICATION_INDICATOR			                    = "Verification indicator";
		public static final String PARTIAL_AC			                                = "Partial AC";
		public static final String IMK_AMEX_CHECK_DIGITS			                    = "IMK-Amex Check Digits";
			public static final String ATC			                    					= "ATC";
		public static final String UNPREDICTABLE_NUMBER			                    	= "Unpredictable Number";
		public static final String SERVICE_RESTRICTION_CODE			                    = "Service Restriction Code";
		public static final String EXPIRY_DATE			                     			= "Expiry Date";
		public static final String DCVV													= "dCVV";
		public static final String UDK_CHECK_DIGITS										= "UDK Check Digits";
		public static final String CVC3													= "CVC3";
		public static final String TRACK_DATA											= "Track Data";
		public static final String VF5													= "VF5";
		public static final String VF4													= "VF4";
		public static final String VF3													= "VF3";
		public static final String KEY_TYPE                                             = "Key Type";
		public static final String HEADER                                               = "Header";
		public static final String AES_KEY_CHECK_DIGIT                                  = "AES Key Check Digit";
		public static final String WORKING_KEY                                          = "Working Key";
		public static final String MESSAGE_AUTH_KEY                                     = "Message Authentication Key";
        	public static final String MESSAGE_AUTH_KEY_2                                     	 	= "Message Authentication Key - Part 2";

	}

	public static class KeyLength
	{
		/**
		 * One-letter values that fit the one-character key_length field.
		 */
		public static final String SINGLE = "S";
		public static final String DOUBLE = "D";
		public static final String TRIPLE = "T";
	}

	public static class Msg
	{
		/**
		 * The static block's tag strings use these same characters. Changing one here without the
		 * other would make formatting and peeking disagree.
		 */
		public static final char START_DELIMITER				= '<';
		public static final char FLD_DELIMITER                  = '#';
		public static final char END_DELIMITER                  = '>';
		public static final char CONTEXT_START                  = '^';
		public static final char TABLE_INDICATOR                = 'T';
	}

	public static class MsgSequence
	{
		/**
		 * These sequences are "#^" and "#>": a field delimiter followed by the context start or by
		 * the end delimiter.
		 */
		public static final String CONTEXT_TAG_START_SEQUENCE   = (new String (new char[] { Msg.FLD_DELIMITER, Msg.CONTEXT_START }));
		public static final String CONTEXT_TAG_END_SEQUENCE     = (new String (new char[] { Msg.FLD_DELIMITER, Msg.END_DELIMITER }));
	}

	public static class PinBlockFormat
	{
		/**
		 * "0" and "P" have no entry in the extra-data tables, so those formats add no fields after
		 * the PIN block.
		 */
		public static final String _0_ISO_1                           = "0";
		public static final String _1_ANSI                            = "1";
		public static final String _2_IBM_3624                        = "2";
		public static final String _3_DOCUTEL                         = "3";
		public static final String _4_IBM_PIN_PAD                     = "4";
		public static final String _5_BURROUGHS                       = "5";
		public static final String _7_DUKPT                           = "7";
		public static final String _9_IBM_4731                        = "9";
		public static final String _P_PLUS                            = "P";
	}

	public static class PinVerificationMethod
	{
		/**
		 * Keys of verify_dict and change_dict, matched against the PIN method field.
		 */
		public static final String _2_IBM_3624                        = "2";
		public static final String _3_VISA                            = "3";
	}

	public static class PinTranslateMethod
	{
		/**
		 * Keys of x_data_dict, matched against the translate method field.
		 */
		public static final String _11_ANSI_TO_ANSI                   = "11";
		public static final String _13_ANSI_TO_PP                     = "13";
		public static final String _33_PP_TO_PP                       = "33";
	}

	public static class DukptPinTranslationAlgorthm
	{
		/**
		 * Values for the one-character algorithm_key_len field at the end of dukpt_data.
		 */
		public static final String _1_SINGLE                          = "1";
		public static final String _D_DOUBLE                          = "D";
	}

	public static class Variant
	{
		/**
		 * Every value fits the two-digit variant fields, including the two-digit "13" to "19".
		 */
		public static final String _0_KEK_OR_CONFIG_TBL               = "0";
		public static final String _1_KWP                             = "1";
		public static final String _2_DATA_OR_COMMS_KEY               = "2";
		public static final String _3_MAC_OR_CVV                      = "3";
		public static final String _4_KVP                             = "4";
		public static final String _5_ATM_KEK                         = "5";
		public static final String _6_IV_OR_CONV_TBL                  = "6";
		public static final String _8_DERIVATION_KEY                  = "8";
		public static final String _9_VSVC_MASTER                     = "9";
		public static final String _13_KMAC_MK		                  = "13";
        public static final String _14_KENC_MAC		                  = "14";
        public static final String _18_GENERATE_MAC		              = "18";
        public static final String _19_VERIFY_MAC		              = "19";
	}

	public static class MacLength
	{
		/**
		 * "0" is the key that mac_or_iv maps to the init vector; any other length selects the MAC.
		 */
		public static final String _0_NONE                       	  = "0";
		public static final String _1_32_BITS                     	  = "1";
		public static final String _2_48_BITS                   	  = "2";
		public static final String _3_64_BITS                 	      = "3";
	}

	public static class MacDataType
	{
		/**
		 * Values for the one-letter data_type field of command 98.
		 */
		public static final String _U_HEX_ASCII                  	  = "U";
		public static final String _B_BINARY                     	  = "B";
	}

	public static class MacType
	{
		public static final String __SINGLE_DES_CBC                   = "" ;
		/**
		 * Values of the optional one-digit MAC type field.
		 */
		public static final String _1_SINGLE_DES_CBC                  = "1";
		public static final String _2_SINGLE_DES_CBC                  = "2";
		public static final String _3_SINGLE_DES_CBC                  = "3";
		public static final String _4_SINGLE_DES_CBC                  = "4";
		public static final String _5_SINGLE_DES_CBC                  = "5";
		public static final String _6_TRIPLE_DES_CBC                  = "6";
		public static final String _7_TRIPLE_DES_ON_FINAL_CBC		  = "7";
	}

	public static class DerivationTypeEmvValidation
	{
		/**
		 * Keys of verify_emv_dict, matched against the derivation type of command 350.
		 */
		public static final String _0_EUROPAY_MASTERCARD              = "0";
		public static final String _1_VISA                            = "1";
		public static final String _2_COMMON_SESSION                  = "2";
		public static final String _3_VISA                            = "3";
		
		/**
		 * Belvidor scheme "0" maps to Visa derivation, and "1" maps to Europay/MasterCard. Any
		 * other value throws, and a null scheme throws a NullPointerException.
		 */
		public static String fromBelvidorEmvScheme (String emv_scheme_id)
		{
			if (emv_scheme_id.equals ("0"))
				return DerivationTypeEmvValidation._1_VISA;
			else if (emv_scheme_id.equals ("1"))
				return DerivationTypeEmvValidation._0_EUROPAY_MASTERCARD;
			else
				throw new XInvalidParameter ("fromBelvidorEmvScheme", "emv_scheme_id", emv_scheme_id);
		}
	}
	
	public static class DerivationTypeEmvScripting
	{
		/**
		 * Keys of diversification_data_dict: "0" and "8" take the 16-character form, "1" and "2"
		 * the 4-character form.
		 */
		public static final String _0_COMMON_SESSION                  = "0";
		public static final String _1_VISA                            = "1";
		public static final String _2_VISA8                           = "2";
		public static final String _8_CCD                             = "8";
		
	       /**
	        * Maps the caller's scheme id to a scripting derivation type: "0" gives "1" and "1"
	        * gives "0". Any other id throws XInvalidParameter, and null throws
	        * NullPointerException because equals is called on the argument. The validation mapping
	        * sends "1" to its type "0" as well, but that constant has a different name there.
	        */
	       public static String fromBelvidorEmvScheme (String emv_scheme_id)
	        {
	            if (emv_scheme_id.equals ("0"))
	                return DerivationTypeEmvScripting._1_VISA;
	            else if (emv_scheme_id.equals ("1"))
	                return DerivationTypeEmvScripting._0_COMMON_SESSION;
	            else
	                throw new XInvalidParameter ("fromBelvidorEmvScheme", "emv_scheme_id", emv_scheme_id);
	        }
	}

	public static class ErrorCode
	{
		/**
		 * Result codes are two-character strings; getDescription parses them as numbers instead of
		 * comparing them with these constants.
		 */
		public static final String _00_TEST_RESPONSE					= "00";
		public static final String _01_LENGTH_OUT_OF_RANGE				= "01";
		public static final String _02_INVALID_CHARACTER				= "02";
		public static final String _03_VALUE_OUT_OF_RANGE				= "03";
		public static final String _04_INVALID_NUMBER_OF_PARAMETERS 	= "04";
		public static final String _05_PARITY_ERROR 					= "05";
		public static final String _06_KEY_USAGE_ERROR                  = "06";
		public static final String _07_NON_EXISTENT_KEY                 = "07";
		public static final String _08_EXECUTION_ERROR                  = "08";
		public static final String _09_EXPECTING_SINGLE_LENGTH_KEY		= "09";
		public static final String _10_KEY_LENGTH_ERROR 				= "10";
		public static final String _20_CANNOT_MODIFY_SERIAL_NR 			= "20";
		public static final String _21_SERIAL_NR_NOT_SET 				= "21";
		public static final String _22_NON_EXISTENT_CMD_OR_OPTION 		= "22";
		public static final String _23_INVALID_CMD_OR_OPTION 			= "23";
		public static final String _24_INCORRECT_CHALLENGE 				= "24";
		public static final String _25_INCORRECT_ACKNOWLEDGEMENT 		= "25";
		public static final String _26_DUPLICATE_CMD_OR_OPTION 			= "26";
		public static final String _27_NO_CHALLENGE_TO_VERIFY 			= "27";
		public static final String _28_CONFIG_TEXT_EXCEEDS_MAX_LEN 		= "28";
		public static final String _29_CANNOT_ALLOCATE_MEMORY 			= "29";
		public static final String _73_VARIANT_MISMATCH					= "73";
		/**
		 * Shares "73" with _73_VARIANT_MISMATCH; getDescription picks the text by mode.
		 */
		public static final String _73_HEADER_MISMATCH					= "73";
		public static final String _98_CAPACITY_ERROR					= "98";
		public static final String _99_TIMEOUT							= "99";

		/**
		 * Maps a result code to text by parsing it as a decimal int, so "07" and "7" get the same
		 * answer. Null, empty or non-numeric input leaves code at -1 and falls to the default
		 * text.
		 */
		public static String getDescription (String result_code)
		{
			int code = -1;
			try { code = Integer.parseInt (result_code); }
			catch (Throwable t) { ; }
			switch (code)
			{
				case 0:
					return "The function completed successfully.";
				case 1:
					return "Length out of range.";
				case 2:
					return "Invalid character.";
				case 3:
					return "Value out of range.";
				case 4:
					return "Invalid number of parameters.";
				case 5:
					return "Parity error.";
				case 6:
					return "Key usage error.";
				case 7:
					// Codes 7 and 73 read differently in key-block mode. The text follows the flag
					// cached when the class was loaded.
					if (shouldUseAtallaKeyBlocks())
						return "Key usage error.";
					else
						return "Non existent key.";
				case 8:
					return "Execution error.";
				case 9:
					return "Expecting single-length key.";
				case 10:
					return "Key length error.";
				case 20:
					return "Serial number set. Cannot modify it.";
				case 21:
					return "Serial number not set.";
				case 22:
					return "Non-existent command or option.";
				case 23:
					return "Invalid command or option.";
				case 24:
					return "Incorrect challenge.";
				case 25:
					return "Incorrect Acknowledgement.";
				case 26:
					return "Duplicate command or option.";
				case 27:
					return "No challenge to verify, command 109 received without prior command 108.";
				case 28:
					return "Configuration text exceeds maximum length.";
				case 29:
					return "Cannot allocate memory.";
				case 73:
					if (shouldUseAtallaKeyBlocks())
						return "Header mismatch.";
					else
						return "Variant mismatch.";
				case 98:
					return "Capacity error.";
				case 99:
					return "Device timeout.";
				default:
					return "Unknown error code";
			}
		}
	}

	public static class DetailErrorCode
	{
		/**
		 * A four-digit form of detail code 202; getDetailDescription passes such codes through
		 * Pack.strip before the lookup.
		 */
		public static final String _0202_INVALID_PARAMETER_VALUE 		= "0202";

		/**
		 * Returns human-readable text for an HSM detail code from detail_descr; it never returns
		 * null.
		 */
		public static String getDetailDescription (String detail_code)
		{
			// Null and empty codes are answered before Pack.strip is called.
			if (detail_code == null || detail_code.equals (""))
				return "No detail code available";
			
			// some commands return 4 digits
			detail_code = Pack.strip (detail_code, '0', false, 1);
	
			// The lookup uses the code as returned by Pack.strip, and the unknown-code text below
			// also shows that form rather than what the caller passed.
			String descr = (String) detail_descr.get (detail_code);

			if (descr == null)
				descr = "Unknown detail code '" + detail_code + "'";

			return descr;
		}

	}

}
