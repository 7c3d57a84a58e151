/*
 * Holds each RG7000 host command as one shared constant object, so callers such as the response
 * check in ARG7000KeyImpl can compare codes by reference. The constants are collected in ALL,
 * which getFromValue scans in declaration order to turn two-character text back into a constant.
 * getRspCommandCode derives the text of the answering code and hands it to RspCommandCode for
 * lookup. Because lookup is by text, commands that share a code are told apart only by holding the
 * constant itself.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

/**
 * Command codes of the RG7000 (Thales) host commands. The code of the response to a command is
 * the command code with its second character incremented ("A0" is answered by "A1"). Two constants
 * may share a code when the command has several forms (the 3DES DUKPT forms of M0/M2).
 */
public class CommandCode
{
	/**
	 * Each constant is a distinct instance even when its text repeats another's, so == tells them
	 * apart while comparing value does not. A new constant must also be added to ALL, or
	 * getFromValue will not find it.
	 */
	public static final CommandCode A0_GENERATE_KEY = new CommandCode("A0");
	public static final CommandCode A6_IMPORT_KEY = new CommandCode("A6");
	public static final CommandCode A8_EXPORT_KEY = new CommandCode("A8");
	public static final CommandCode AE_TRANSLATE_TMK_TPK_PVK_FROM_LMK_TMK = new CommandCode("AE");
	public static final CommandCode AG_TRANSLATE_TAK_FROM_LMK_TMK = new CommandCode("AG");
	public static final CommandCode BI_GENERATE_A_BASE_DERIVATION_KEY = new CommandCode("BI");
	public static final CommandCode BK_GENERATE_IBM_PIN_OFFSET = new CommandCode("BK");
	public static final CommandCode BM_LOAD_EXCLUDED_PIN_TABLE = new CommandCode("BM");
	public static final CommandCode BU_GENERATE_A_KEY_CHECK_VALUE = new CommandCode("BU");
	public static final CommandCode BW_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK = new CommandCode("BW");
	public static final CommandCode CW_GENERATE_VISA_CVV = new CommandCode("CW");
	public static final CommandCode CY_VERIFY_VISA_CVV = new CommandCode("CY");
	public static final CommandCode CA_TRANSLATE_PIN_FROM_TPK_ZPK = new CommandCode("CA");
	public static final CommandCode CC_TRANSLATE_PIN_FROM_ZPK_ZPK = new CommandCode("CC");
	public static final CommandCode CI_TRANSLATE_PIN_FROM_BDK_ZPK = new CommandCode("CI");
	public static final CommandCode CS_MODIFY_KEY_BLOCK_HEADER = new CommandCode("CS");
	public static final CommandCode DA_VERIFY_TERMINAL_PIN_IBM = new CommandCode("DA");
	public static final CommandCode DC_VERIFY_TERMINAL_PIN_VISA = new CommandCode("DC");
	public static final CommandCode DE_GENERATE_IBM_PIN_OFFSET = new CommandCode("DE");
	public static final CommandCode DG_GENERATE_VISA_PVV = new CommandCode("DG");
	public static final CommandCode DW_TRANSLATE_BDK_FROM_ZMK_LMK = new CommandCode("DW");
	public static final CommandCode DY_TRANSLATE_BDK_FROM_LMK_ZMK = new CommandCode("DY");
	public static final CommandCode EA_VERIFY_INTERCHANGE_PIN_IBM = new CommandCode("EA");
	public static final CommandCode EC_VERIFY_INTERCHANGE_PIN_VISA = new CommandCode("EC");
	public static final CommandCode EE_DERIVE_PIN_IBM = new CommandCode("EE");
	public static final CommandCode EI_GENERATE_PUBLIC_PRIVATE_PAIR = new CommandCode("EI");
	public static final CommandCode FA_TRANSLATE_ZPK_FROM_ZMK_LMK = new CommandCode("FA");
	public static final CommandCode FC_TRANSLATE_TMK_TPK_PVK_FROM_ZMK_LMK = new CommandCode("FC");
	public static final CommandCode FI_GENERATE_ZEK_ZAK = new CommandCode("FI");
	public static final CommandCode FK_TRANSLATE_ZEK_ZAK_FROM_ZMK_LMK = new CommandCode("FK");
	public static final CommandCode FW_GENERATE_VISA_PVV = new CommandCode("FW");
	public static final CommandCode G0_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT = new CommandCode("G0");
	public static final CommandCode GW_GENERATE_MAC_3DES_DUKPT = new CommandCode("GW");
	public static final CommandCode HA_GENERATE_TAK = new CommandCode("HA");
	public static final CommandCode HC_GENERATE_TMK_TPK_PVK = new CommandCode("HC");
	public static final CommandCode IA_GENERATE_ZPK = new CommandCode("IA");
	public static final CommandCode JA_GENERATE_RANDOM_PIN = new CommandCode("JA");
	public static final CommandCode JC_TRANSLATE_PIN_FROM_TPK_LMK = new CommandCode("JC");
	public static final CommandCode JE_TRANSLATE_PIN_FROM_ZPK_LMK = new CommandCode("JE");
	public static final CommandCode JG_TRANSLATE_PIN_FROM_LMK_ZPK = new CommandCode("JG");
	public static final CommandCode JS_ARQC_VERIFICATION = new CommandCode("JS");
	public static final CommandCode JU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY = new CommandCode("JU");
	public static final CommandCode KQ_ARQC_VERIFICATION = new CommandCode("KQ");
	public static final CommandCode KU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY = new CommandCode("KU");
	public static final CommandCode KW_VERIFY_ARQC_GENERATE_ARPC = new CommandCode("KW");
	public static final CommandCode KY_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY = new CommandCode("KY");
	public static final CommandCode L0_GENERATE_HMAC_SECRET_KEY = new CommandCode("L0");
	public static final CommandCode LQ_GENERATE_HMAC_ON_DATA_BLOCK = new CommandCode("LQ");
	public static final CommandCode LS_VERIFY_HMAC_ON_DATA_BLOCK = new CommandCode("LS");
	public static final CommandCode LU_IMPORT_HMAC_UNDER_ZMK = new CommandCode("LU");
	public static final CommandCode LW_EXPORT_HMAC_UNDER_ZMK = new CommandCode("LW");
	public static final CommandCode LY_TRANSLATE_HMAC_FROM_OLD_TO_NEW_LMK = new CommandCode("LY");
	public static final CommandCode M0_ENCRYPT_DATA_BLOCK = new CommandCode("M0");
	/**
	 * Shares "M0" with the constant above. getFromValue("M0") always yields M0_ENCRYPT_DATA_BLOCK
	 * because it comes first in ALL, so code that needs this DUKPT form must hold this constant
	 * rather than look it up.
	 */
	public static final CommandCode M0_ENCRYPT_DATA_BLOCK_3DES_DUKPT = new CommandCode("M0");
	public static final CommandCode M2_DECRYPT_DATA_BLOCK = new CommandCode("M2");
	/**
	 * Same as the M0 pair: the text "M2" maps back to M2_DECRYPT_DATA_BLOCK, and both forms derive
	 * the response text "M3".
	 */
	public static final CommandCode M2_DECRYPT_DATA_BLOCK_3DES_DUKPT = new CommandCode("M2");
	public static final CommandCode M6_GENERATE_MAC = new CommandCode("M6");
	public static final CommandCode M8_VERIFY_MAC = new CommandCode("M8");
	public static final CommandCode MA_GENERATE_MAC = new CommandCode("MA");
	public static final CommandCode MI_TRANSLATE_TAK_FROM_ZMK_TO_LMK = new CommandCode("MI");
	public static final CommandCode MQ_GENERATE_MAC_LARGE_MESSAGE = new CommandCode("MQ");
	public static final CommandCode MS_GENERATE_MAC_ANSI_X919 = new CommandCode("MS");
	public static final CommandCode NG_DECRYPT_ENCRYPTED_PIN = new CommandCode("NG");
	public static final CommandCode PM_VERIFY_DYNAMIC_CVV = new CommandCode("PM");

	/** The two-character command code. */
	public final String value;

	/**
	 * Outside this package only subclasses can create further codes, and instances made that way
	 * are not in ALL, so getFromValue never returns them.
	 */
	protected CommandCode(String value)
	{
		// The text is not checked here, but getRspValue later needs at least two characters.
		this.value = value;
	}

	/** Returns the command code of the response to this command. */
	public RspCommandCode getRspCommandCode()
	{
		// Looks up the incremented text, for example "A0" becomes "A1", in RspCommandCode.
		// ARG7000KeyImpl.processResponseCode compares the result by reference with the code read
		// from the response, so that check passes only when both are the same object.
		return RspCommandCode.getFromValue(getRspValue(value));
	}

	/** Returns the response code that answers the command code (second character incremented). */
	public static String getRspValue(String command)
	{
		// Adds one to the second character as a char: "CY" gives "CZ" and "M8" gives "M9". The
		// first character is kept and anything after the second is dropped, so "A0X" also gives
		// "A1". A one-character command throws from charAt, and a null one throws a
		// NullPointerException.
		return command.substring(0, 1) + (char) (command.charAt(1) + 1);
	}

	/** Returns the first command with the code, or null if there is none. */
	public static CommandCode getFromValue(String value)
	{
		// Scans linearly in array order, so the earlier of two constants sharing a code wins. A
		// null value matches nothing, because equals(null) is false, and the method returns null.
		for (CommandCode code : ALL)
		{
			if (code.value.equals(value))
			{
				return code;
			}
		}
		// Reached for any text not in ALL, including a code whose constant was never added to the
		// array.
		return null;
	}

	/**
	 * Gives just the two characters, which is what the mismatch message in ARG7000KeyImpl prints
	 * for a command.
	 */
	public String toString()
	{
		return value;
	}

	/**
	 * Must stay after the constants: static fields initialize in textual order, so the constants
	 * exist when this array is built. Moved above them, the array would hold nulls and
	 * getFromValue would fail with a NullPointerException.
	 */
	private static final CommandCode[] ALL = {
		A0_GENERATE_KEY,
		A6_IMPORT_KEY,
		A8_EXPORT_KEY,
		AE_TRANSLATE_TMK_TPK_PVK_FROM_LMK_TMK,
		AG_TRANSLATE_TAK_FROM_LMK_TMK,
		BI_GENERATE_A_BASE_DERIVATION_KEY,
		BK_GENERATE_IBM_PIN_OFFSET,
		BM_LOAD_EXCLUDED_PIN_TABLE,
		BU_GENERATE_A_KEY_CHECK_VALUE,
		BW_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK,
		CW_GENERATE_VISA_CVV,
		CY_VERIFY_VISA_CVV,
		CA_TRANSLATE_PIN_FROM_TPK_ZPK,
		CC_TRANSLATE_PIN_FROM_ZPK_ZPK,
		CI_TRANSLATE_PIN_FROM_BDK_ZPK,
		CS_MODIFY_KEY_BLOCK_HEADER,
		DA_VERIFY_TERMINAL_PIN_IBM,
		DC_VERIFY_TERMINAL_PIN_VISA,
		DE_GENERATE_IBM_PIN_OFFSET,
		DG_GENERATE_VISA_PVV,
		DW_TRANSLATE_BDK_FROM_ZMK_LMK,
		DY_TRANSLATE_BDK_FROM_LMK_ZMK,
		EA_VERIFY_INTERCHANGE_PIN_IBM,
		EC_VERIFY_INTERCHANGE_PIN_VISA,
		EE_DERIVE_PIN_IBM,
		EI_GENERATE_PUBLIC_PRIVATE_PAIR,
		FA_TRANSLATE_ZPK_FROM_ZMK_LMK,
		FC_TRANSLATE_TMK_TPK_PVK_FROM_ZMK_LMK,
		FI_GENERATE_ZEK_ZAK,
		FK_TRANSLATE_ZEK_ZAK_FROM_ZMK_LMK,
		FW_GENERATE_VISA_PVV,
		G0_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT,
		GW_GENERATE_MAC_3DES_DUKPT,
		HA_GENERATE_TAK,
		HC_GENERATE_TMK_TPK_PVK,
		IA_GENERATE_ZPK,
		JA_GENERATE_RANDOM_PIN,
		JC_TRANSLATE_PIN_FROM_TPK_LMK,
		JE_TRANSLATE_PIN_FROM_ZPK_LMK,
		JG_TRANSLATE_PIN_FROM_LMK_ZPK,
		JS_ARQC_VERIFICATION,
		JU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY,
		KQ_ARQC_VERIFICATION,
		KU_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY,
		KW_VERIFY_ARQC_GENERATE_ARPC,
		KY_GENERATE_SECURE_MESSAGE_WITH_INTEGRITY,
		L0_GENERATE_HMAC_SECRET_KEY,
		LQ_GENERATE_HMAC_ON_DATA_BLOCK,
		LS_VERIFY_HMAC_ON_DATA_BLOCK,
		LU_IMPORT_HMAC_UNDER_ZMK,
		LW_EXPORT_HMAC_UNDER_ZMK,
		LY_TRANSLATE_HMAC_FROM_OLD_TO_NEW_LMK,
		M0_ENCRYPT_DATA_BLOCK,
		M0_ENCRYPT_DATA_BLOCK_3DES_DUKPT,
		M2_DECRYPT_DATA_BLOCK,
		M2_DECRYPT_DATA_BLOCK_3DES_DUKPT,
		M6_GENERATE_MAC,
		M8_VERIFY_MAC,
		MA_GENERATE_MAC,
		MI_TRANSLATE_TAK_FROM_ZMK_TO_LMK,
		MQ_GENERATE_MAC_LARGE_MESSAGE,
		MS_GENERATE_MAC_ANSI_X919,
		NG_DECRYPT_ENCRYPTED_PIN,
		PM_VERIFY_DYNAMIC_CVV
	};
}
