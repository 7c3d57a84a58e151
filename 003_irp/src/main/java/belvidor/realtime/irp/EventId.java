/*
 * Defines integer event identifiers for this module, adding them to those inherited from
 * EventIdCore so that code can refer to each event by a named constant instead of a raw number.
 * Every constant is a public static final int written in hex. From one constant to the next, the
 * low bits step up by one, from 0x4E20 at the first to 0x4E3D at the last.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.util.EventIdCore;

/**
 * Holds only constants and no methods, and the constants are read statically. Java also makes the
 * static fields inherited from EventIdCore reachable through this class name.
 */
public class EventId extends EventIdCore 
{
	/**
	 * The trailing decimal comments show the same bit pattern read as a signed 32-bit int, so a
	 * hex value at or above 0x80000000 appears as a negative number there.
	 */
	public static final int PIN_VERIFICATION_FAILED = 0xC0004E20;	//-1073721824

	public static final int RESPONSE_MESSAGE_SUPPRESSED = 0x80004E21; //-2147463647
	public static final int INVALID_TABLE_NAME = 0x80004E22; //-2147463646

	public static final int ERROR_EXTRACTING_TLV_FIELD = 0xC0004E23; //-1073721821
	public static final int GENERIC_MAPPING_REMOTE_VALUE_ERROR = 0xC0004E24; //-1073721820
	public static final int INVALID_INTEGRATION_DRIVER_PARAMETER = 0xC0004E25; //-1073721819
	public static final int USER_PARAMETER_FORMAT_ERROR = 0xC0004E26; //-1073721818
	public static final int NO_SUCH_CARD_PRODUCT = 0xC0004E27; //-1073721817
	public static final int INVALID_PAN_LENGTH = 0xC0004E28; //-1073721816
	public static final int INVALID_BIN = 0xC0004E29; //-1073721815
	public static final int ILLEGAL_FILE_FORMAT_HEADER = 0xC0004E2A; //-1073721814
	public static final int VISA_ROUTING_INFO_LOADED = 0x40004E2B;	// 1073761835
	public static final int BIN_LOAD_COMPLETED = 0x40004E2C;		//1073761836
	public static final int BIN_LOAD_FAILED = 0xC0004E2D;	//-1073721811
	public static final int FILE_DOES_NOT_EXIST = 0xC0004E2E;	//-1073721810
	public static final int ZERO_LENGTH_FILE = 0xC0004E2F;	//-1073721809
	public static final int DIRECTORY_DOES_NOT_EXIST = 	0xC0004E30; //-1073721808
	public static final int BIN_LOAD_STARTED = 	0x40004E31; //1073761841
	public static final int PARAM_ERROR = 0xC0004E32;	//-1073721806
	/**
	 * INVALID_PAN_LEN has its own value, distinct from INVALID_PAN_LENGTH, so a comparison against
	 * one constant never matches the other.
	 */
	public static final int INVALID_PAN_LEN = 0x80004E33;
	public static final int BIN_LOAD_PRODUCT_ID_FILE_SYNTAX_ERROR = 0xC0004E34; // -1073721804
	public static final int BIN_LOAD_ACCOUNT_FUNDING_FILE_SYNTAX_ERROR = 0xC0004E35; //-1073721803
	public static final int INCORRECT_NUMBER_OF_PARAMETERS = 0xC0004E36; 
	public static final int INVALID_BIN_LIST_SUPPLIER = 0xc0004e37; //-1073721801
	public static final int PARAM_AFTER_S_EXPECTED = 0x80004E38; 
	public static final int MALFORMED_BIN_LINE = 0xC0004E39;		//-1073721799 
	public static final int PAN_HASHING_INTEGRATION_DRIVER_INITIALIZATION_ERROR = 0xC0004E3A; //-1073721798
	public static final int PAN_HASHING_INTEGRATION_DRIVER_INITIALIZED = 0x40004E3B; //1073761851
	public static final int PAN_HASHING_INTEGRATION_DRIVER_ERROR = 0xC0004E3C; //-1073721796
	public static final int PAN_HASHING_INTEGRATION_DRIVER_CONFIGURATION_WARNING = 0x80004E3D; //-2147463619
}
