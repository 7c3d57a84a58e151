package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.util.EventIdCore;

/**
 * A class containing identifiers/constants for events that will appear in the
 * event log, database and log files.
 * 
 */
public class EventId extends EventIdCore
{

	/**
	 * The Visabase12 has signed on
	 */
	public static final int SIGNED_ON = 1073751824;

	/**
	 * The Visabase12 has signed off
	 */
	public static final int SIGNED_OFF = 1073751825;

	/**
	 * Recovery mode was turned ON
	 */
	public static final int RECOVERY_ON = 1073751826;

	/**
	 * Recovery mode was turned OFF
	 */
	public static final int RECOVERY_OFF = 1073751827;

	/**
	 * Command line parameter processing error
	 */
	public static final int PARAM_ERROR = -1073731820;

	/**
	 * Reject the incoming message<br>
	 * Cause: Input message rejected by the heuristics component
	 */
	public static final int REJECT_MESSAGE = -1073731819;

	/**
	 * Unsupported network management code<br>
	 * Cause: A request has been received for network code that is not supported by Transaction Manager<br>
	 * Action: Re-configure Transaction Manager to use valid network management codes
	 */
	public static final int UNSUPPORTED_NMI = -2147473642;

	/**
	 * Switch key lookup failed<br>
	 * Cause: Our switch key lookup failed<br>
	 * Action: Verify that Transaction Manager and Switch Key are configured correctly
	 */
	public static final int SWITCH_KEY_LOOKUP_FAILED = -2147473641;

	/**
	 * Started with params
	 */
	public static final int STARTED_WITH_PARAMS = 1073751832;

	/**
	 * Reject the incoming message<br>
	 * Cause: Input message rejected by the heuristics. Refused because Track 1 data error<br>
	 * Action: Ensure the track 1 is not corrupted in the incoming message
	 */
	public static final int REJECT_TRACK1 = -2147473639;

	/**
	 * Admin msg<br>
	 * Cause: Administration message has been received
	 */
	public static final int ADMIN_MSG = -2147473638;

	/**
	 * Invalid PIN message from Transaction Manager<br>
	 * Cause: IMessage received from Transaction Manager has 52-PIN but no INTERMEDIATE_RESPONSE_CODE
	 */
	public static final int INVALID_PIN_MSG_FROM_TRANSACTION_MANAGER = -2147473637;

	/**
	 * Maximum consecutive transaction time-outs reached<br>
	 * Cause: A sink channel has timed-out waiting for a response for the maximum number of times<br>
	 * Action: Ensure the Transaction Manager is not delaying or blocking Visabase12 responses. Ensure that the Transaction
	 * Manager is not processing too many messages too quickly
	 */
	public static final int MAX_TRAN_TIMEOUTS = -1073731812;

	/**
	 * There is no file header<br>
	 * Cause: A file does not begin with a file header transaction<br>
	 * Action: Check the input file format
	 */
	public static final int NO_FILE_HEADER = -1073731811;

	/**
	 * Invalid PAN<br>
	 * Cause: Invalid PAN received<br>
	 * Action: Ensure the PAN is valid
	 */
	public static final int INVALID_PAN = -1073731810;

	/**
	 * Incomplete transaction<br>
	 * Cause: Incomplete transaction
	 */
	public static final int INCOMPLETE_TRANSACTION = -1073731809;

	/**
	 * No file trailer<br>
	 * Cause: The file does not end with a file trailer transaction<br>
	 * Action: Check the input file format
	 */
	public static final int NO_FILE_TRAILER = -1073731808;

	/**
	 * Unexpected record type<br>
	 * Cause: Unexpected file type received
	 */
	public static final int UNEXPECTED_RECORD_TYPE = -2147473631;

	/**
	 * File end unexpectedly reached<br>
	 * Cause: Expecting to process another transaction but file end unexpectedly reached<br>
	 * Action: Check the file format/content
	 */
	public static final int UNEXPECTED_FILE_TERMINATION = -1073731806;

	/**
	 * Incoming message already processed<br>
	 * Cause: Have already seen response for this request. Returning previous response<br>
	 * Action: None
	 */
	public static final int RETURNED_MESSAGE = -2147473629;

	/**
	 * Generated reversal failed<br>
	 * Cause: Failed to generate reversal from message received
	 */
	public static final int GENERATED_REVERSAL_FAILED = -1073731804;

	/**
	 * Epay is not supported by Visabase12<br>
	 * Action: None
	 */
	public static final int VISA_EPAY_NOT_SUPPORTED = -2147473627;

	/**
	 * Could not synchronise timed DB hashtable<br>
	 * Cause: Could not synchronise timed DB hashtable
	 */
	public static final int COULD_NOT_SYNCHRONIZE_TIMED_DB_HASHTABLE = -2147473626;

	/**
	 * Successful refresh of CPS tables<br>
	 * Cause: CPS tables refreshed successfully
	 */
	public static final int CPS_SUCCESSFUL_REFRESH = 1073751847;

	/**
	 * CPS file empty<br>
	 * Cause: CPS file $file is empty
	 */
	public static final int CPS_FILE_EMPTY = -2147473624;

	/**
	 * CPS format error<br>
	 * Cause: CPS format error
	 */
	public static final int CPS_FORMAT_ERROR = -1073731799;

	/**
	 * Duplicate key violation error<br>
	 * Cause: Duplicate key violation.
	 */
	public static final int CPS_DUPLICATE_KEY = -1073731798;

	/**
	 * File does not exist<br>
	 * Cause: File does not exist
	 */
	public static final int FILE_DOES_NOT_EXIST = -1073731797;

	/**
	 * Directory does not exist<br>
	 * Cause: $CPS_DIRECTORY does not exist
	 */
	public static final int DIRECTORY_DOES_NOT_EXIST = -1073731796;

	/**
	 * No such card product<br>
	 * Cause: Card product does not correspond with any configuration record
	 */
	public static final int NO_SUCH_CARD_PRODUCT = -1073731795;

	/**
	 * Failed DB operation<br>
	 * Cause: Database operation error
	 */
	public static final int DATABASE_ERROR = -1073731794;

	/**
	 * File read error<br>
	 * Cause: Error reading $file
	 */
	public static final int FILE_READ_ERROR = -1073731793;

	/**
	 * Illegal file format header<br>
	 * Cause: File has illegal header
	 */
	public static final int ILLEGAL_FILE_FORMAT_HEADER = -1073731792;

	/**
	 * Incorrect number of parameters<br>
	 * Cause: Incorrect number of parameters in $file
	 */
	public static final int INCORRECT_NUMBER_OF_PARAMETERS = -1073731791;

	/**
	 * User parameter format error<br>
	 * Cause: User parameter format error in $file
	 */
	public static final int USER_PARAMETER_FORMAT_ERROR = -1073731790;

	/**
	 * BIN load completed<br>
	 * Cause: BIN load operation complete
	 */
	public static final int BIN_LOAD_COMPLETED = 1073751859;

	/**
	 * VISA card product expected<br>
	 * Cause: The card product is not a VISA card product
	 */
	public static final int VISA_CARD_PRODUCT_EXPECTED = -1073731788;

	/**
	 * Patience please, BIN load started<br>
	 * Cause: BIN load has started
	 */
	public static final int BIN_LOAD_STARTED = 1073751861;

	/**
	 * Invalid bin string: $bin<br>
	 * Cause: Invalid bin string: $bin
	 */
	public static final int INVALID_BIN = -1073731786;

	/**
	 * Zero length BIN file<br>
	 * Cause: Zero length BIN file
	 */
	public static final int ZERO_LENGTH_FILE = -1073731785;

	/**
	 * Invalid PAN length. Misconfiguration likely.
	 * <p>
	 * Cause: Either the key was not configured correctly when BINs were added or the BIN itself is invalid.<br>
	 * Action: Verify either the key or BIN correctness
	 */
	public static final int INVALID_PAN_LENGTH = -1073731784;

	/**
	 * 'S' param expected<br>
	 * Action: Ensure you enter valid parameters
	 */
	public static final int PARAM_AFTER_S_EXPECTED = -2147473607;

	/**
	 * Bin load failed<br>
	 * Cause: BIN load operation failed<br>
	 * Action: Verify that db configuration is correct and that host database is running
	 */
	public static final int BIN_LOAD_FAILED = -1073731782;

	/**
	 * Invalid BIN List supplier class name<br>
	 * Cause: Unable to establish valid BIN List source implementation
	 */
	public static final int INVALID_BIN_LIST_SUPPLIER = -1073731781;

	/**
	 * Error setting the switch key<br>
	 * Cause: Could not set the switch key "$key", error: "$err"
	 */
	public static final int SWITCH_KEY_STORE_FAILED = -2147473604;

	/**
	 * Card management hold response code error<br>
	 * Cause: The response code for a card management hold could not be processed
	 */
	public static final int CARD_MANAGEMENT_HOLD_RESPONSE_CODE_ERROR = -1073731779;

	/**
	 * Could not find RESPONSE_CODE in message being forwarded to CMS<br>
	 * Cause: The message which is to be forwarded to CMS does not contain RESPONSE_CODE
	 */
	public static final int CARD_MANAGEMENT_HOLD_RESPONSE_CODE_MISSING = -1073731778;

	/**
	 * Error reading TCR from incoming file<br>
	 * Cause: Failed to extract TCR from the incoming file
	 */
	public static final int ERROR_READING_T_C_R_FROM_INCOMING_FILE = -1073731777;

	/**
	 * Invalid structured data<br>
	 * Cause: The structured data could not be processed
	 */
	public static final int INVALID_STRUCTURED_DATA = -2147473600;

	/**
	 * Invalid key content<br>
	 * Cause: The key content is invalid
	 */
	public static final int INVALID_KEY_CONTENT = -2147473599;

	/**
	 * Using a custom Track1Converter<br>
	 * Action: None. This is not an exception
	 */
	public static final int USING_CUSTOM_TRACK1CONVERTER = 1073751874;

	/**
	 * Incoming file processing completed<br>
	 * Cause: The incoming file has been parsed successfully
	 */
	public static final int INCOMING_FILE_PROCESSING_COMPLETED = 1073751875;

	/**
	 * File name processed (at $C): $X lines parsed<br>
	 * Cause: Have processed file $file, it contains $X lines<br>
	 * Action: None. This is not an error
	 */
	public static final int INCOMING_FILE_LINE_NUMBERS_PROCESSED = 1073751876;

	/**
	 * Unsupported record type<br>
	 * Cause: An unsupported record type has been received
	 */
	public static final int UNSUPPORTED_RECORD_TYPE = 1073751877;

	/**
	 * Unable to unpack Ber Tlv Field<br>
	 * Cause: A problem occurred when trying to execute unpack of CHIP_DATA sub-Fields into Iso8583 fields<br>
	 * Action: Ensure that valid structured data exists within _VISA_ICC_DATA
	 */
	public static final int UNABLE_TO_UNPACK_BER_TLV_FIELD = -1073731770;

	/**
	 * Unable to extract Ber Tlv Field<br>
	 * Cause: A problem occurred when trying to copy over individual unmarshalled, pre-packed TLV Ber fields into the CHIP_DATA
	 * container<br>
	 * Action: Ensure that each sub-Field is valid
	 */
	public static final int UNABLE_TO_EXTRACT_BER_TLV_FIELD = -1073731769;

	/**
	 * Unable to pack Ber Tlv Field<br>
	 * Cause: A problem occurred when trying to execute pack() on _VISA_ICC_DATA<br>
	 * Action: Ensure that CHIP_DATA and the _VISA_ICC_DATA sub-Fields are valid
	 */
	public static final int UNABLE_TO_PACK_BER_TLV_FIELD = -1073731768;

	/**
	 * Unable to send Ber Tlv Field to VisaSource<br>
	 * Cause: A problem occurred when trying to send a Ber Tlv Field to the VisaSource<br>
	 * Action: Ensure that the _VISA_ICC_DATA is valid
	 */
	public static final int UNABLE_TO_SEND_BER_TLV_FIELD_TO_VISA_SOURCE = -1073731767;

	/**
	 * Unable to send Ber Tlv Field to VisaSink<br>
	 * Cause: A problem occurred when trying to send a Ber Tlv Field to the VisaSink<br>
	 * Action: Ensure that the _VISA_ICC_DATA is valid
	 */
	public static final int UNABLE_TO_SEND_BER_TLV_FIELD_TO_VISA_SINK = -1073731766;

	/**
	 * Unable to send Ber Tlv Field to TransactionManager<br>
	 * Cause: A problem occurred when trying to send a Ber Tlv Field to the TransactionManager<br>
	 * Action: Ensure that the _VISA_ICC_DATA is valid
	 */
	public static final int UNABLE_TO_SEND_BER_TLV_FIELD_TO_TRAN_MGR = -1073731765;

	/**
	 * Unable to unpack message header<br>
	 * Cause: A problem occurred when trying to execute unpack() on MessageHeader fields<br>
	 * Action: Ensure that there is valid data within the message header
	 */
	public static final int UNABLE_TO_UNPACK_MESSAGE_HEADER = -1073731764;

	/**
	 * Mandatory Field not present<br>
	 * Cause: A mandatory Field is not present in the source message while a request is being constructed<br>
	 * Action: Ensure that the mandatory Field is present
	 */
	public static final int MANDATORY_FIELD_NOT_PRESENT = -1073731763;

	/**
	 * Unable to unpack message<br>
	 * Cause: A problem occurred when trying to unpack a message<br>
	 * Action: Ensure that there is valid data within the message
	 */
	public static final int UNABLE_TO_UNPACK_MESSAGE = -1073731762;

	/**
	 * Unable to unpack sub-Field<br>
	 * Cause: A problem occurred when trying to execute unpack of a sub-Field<br>
	 * Action: Ensure that there is valid data within the Field
	 */
	public static final int UNABLE_TO_UNPACK_SUB_FIELD = -1073731761;

	/**
	 * Base II validation failed<br>
	 * Cause: A problem occurred while trying to process a Base II file<br>
	 * Action: Ensure that the input Base II file is valid
	 */
	public static final int BASE2_FILE_FAILED_VALIDATION = -1073731760;

	/**
	 * Base II file header missing<br>
	 * Cause: A valid Base II file header is missing<br>
	 * Action: Ensure that the input Base II file is valid
	 */
	public static final int BASE2_FILE_HEADER_MISSING = -2147473583;

	/**
	 * Base II file ID missing<br>
	 * Cause: A Base II file header is missing an ID<br>
	 * Action: Ensure that the input Base II file is valid
	 */
	public static final int BASE2_FILE_ID_MISSING = -2147473582;

	/**
	 * Base II duplicate file<br>
	 * Cause: The same file was processed twice<br>
	 * Action: Ensure that the input Base II file is named correctly
	 */
	public static final int BASE2_DUPLICATE_FILE = -2147473581;

	/**
	 * Base II invalid IAD<br>
	 * Cause: A Base II incoming file contains an invalid IAD
	 */
	public static final int BASE2_INVALID_IAD = -2147473580;

	/**
	 * Base II Issuer Script Results invalid<br>
	 * Cause: A Base II incoming file contains an invalid Issuer Script Results field
	 */
	public static final int BASE2_INVALID_ISSUER_SCRIPT_RESULTS = -2147473579;

	/**
	 * Base II record format error<br>
	 * Cause: A Base II incoming file contains a record with an invalid format
	 */
	public static final int BASE2_RECORD_FORMAT_ERROR = -2147473578;

	/**
	 * Network management response indicates unsuccessful state<br>
	 * Cause: A network management response was received that indicates an unsuccessful state
	 * 
	 */
	public static final int NETWORK_MANAGEMENT_RSP_INDICATES_UNSUCCESSFUL = 1073751895;

	/**
	 * Incoming file successfully renamed<br>
	 * Cause: The addition of '.serviced' to the incoming file
	 */
	public static final int INCOMING_FILE_RENAMED_SUCCESS = 1073751896;

	/**
	 * Failed to rename processed file<br>
	 * Cause: An error occurred when renaming a processed file with the '.serviced' suffix<br>
	 * Action: Ensure file permissions and EventRecorder logs
	 */
	public static final int INCOMING_FILE_RENAMED_FAILED = -2147473575;

	/**
	 * Invalid PAN with invalid length received<br>
	 * Cause: Invalid PAN with invalid length received from $first_32_digits
	 */
	public static final int INVALID_PAN_LEN = -2147473574;

	/**
	 * Error reading incoming file<br>
	 * Cause: Error reading bytes from file
	 */
	public static final int INCOMING_FILE_READ_ERROR = -1073731749;

	/**
	 * Echo test request timed out<br>
	 * Cause: Echo test request timed out
	 */
	public static final int ECHO_TEST_MESSAGE_TIMED_OUT = -1073731748;
	/**
	 * Relinquished leadership<br>
	 * Cause: The current leader has been forced to relinquish leadership.<br>
	 * Action: Leadership is attempting to be regained.
	 */
	public static final int RELINQUISHED_LEADERSHIP = 1073751901;
	/**
	 * Hashtable Sync Exception<br>
	 * Cause: An error occurred while synchronising a hashtable.
	 */
	public static final int HASHTABLE_SYNC_EXCEPTION = -2147473570;
}
