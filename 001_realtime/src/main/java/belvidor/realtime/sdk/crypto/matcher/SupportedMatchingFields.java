package belvidor.realtime.sdk.crypto.matcher;

/**
 * Contains the field ids for the fields supported for matching in the crypto internals framework
 */
public class SupportedMatchingFields {
	
	/**
	 * These strings double as MDC keys and rule field ids; renaming one breaks every configured
	 * rule that uses it.
	 */
	public static String CARD_ACCEPTOR_ID = "Terminal Card Acceptor ID";
	public static String TERMINAL_ID = "Terminal ID";
	public static String TERMINAL_P2PE_TYPE = "Terminal P2PE Type";
	public static String PARTICIPANT_ID = "Participant ID";
	public static String HSM_COMMAND_CODE = "HSM Command Code";
	public static String HSM_TYPE = "HSM Type";
	public static String HSM_NAME = "HSM Name";
}
