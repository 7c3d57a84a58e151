/*
 * Builds RG7000Request messages and parses RG7000Response messages as text, comparing them with
 * literals laid out field by field. A message is the header, a two-letter command or response
 * code, a two-character error code in responses, and then the command's fields. checkValue
 * computes key check values with the platform's DESede cipher, so the expected values come from
 * the keys themselves. Input that ends inside a field surfaces as XStreamBase, and with error code
 * 10 no further fields are read.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * RG7000 host commands built and responses read, with key check values and PIN blocks of known
 * keys. Without a database the HSM settings take their defaults (4-character message header).
 */
class RG7000MessageTest {

	/**
	 * Key field as it appears in the messages: the letter U followed by 32 hex digits, 33
	 * characters in all.
	 */
	private static final String ZPK_UNDER_LMK = "U" + "1234567890ABCDEF1234567890ABCDEF";

	/** The check value of a (single or double length) key: the first 6 hex digits of a zero block encrypted under it. */
	private static String checkValue(String clear_key_hex) throws Exception {
		Cipher des = Cipher.getInstance("DESede/ECB/NoPadding");
		String k1 = clear_key_hex.substring(0, 16);
		// DESede needs 24 key bytes. A single key K1 is repeated three times, which gives the same
		// result as single DES, and a double key K1K2 is extended to K1K2K1, the two-key form of
		// triple DES.
		String triple = clear_key_hex.length() == 16 ? k1 + k1 + k1 : clear_key_hex + k1;
		byte[] key = Transform.getData(Transform.fromHexToBin(triple));
		des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		// The 8-byte zero block is encrypted, written as 16 hex digits, and only the first 6 are
		// kept.
		return Transform.fromBinToHex(Transform.getString(des.doFinal(new byte[8]))).substring(0, 6);
	}

	@Test
	void dataEncryptionCommandHasIvAndDataLengthInFrontOfTheData() throws Exception {
		RG7000Request req = new RG7000Request(CommandCode.M0_ENCRYPT_DATA_BLOCK);
		req.putField(FieldName.MODE_FLAG, "01");
		req.putField(FieldName.INPUT_FORMAT_FLAG, "0");
		req.putField(FieldName.OUTPUT_FORMAT_FLAG, "0");
		req.putField(FieldName.KEY_TYPE, "00A");
		req.putField(FieldName.KEY, ZPK_UNDER_LMK);
		req.putField(FieldName.MESSAGE, "ABCDEFGHIJ");
		// The header and IV are put last, yet they appear before the command code and before the
		// data length, so toMsg places fields by the command's layout and not by the order of
		// putField calls.
		req.putField(FieldName.MESSAGE_HEADER, "0101");
		req.putField(FieldName.IV, "0000000000000000");

		// No length field is put, so the 000A in front of the data is derived from MESSAGE: its 10
		// characters written as four hex digits.
		assertEquals("0101M0" + "01" + "0" + "0" + "00A" + ZPK_UNDER_LMK + "0000000000000000" + "000A" + "ABCDEFGHIJ",
				Transform.getString(req.toMsg()));
		assertSame(CommandCode.M0_ENCRYPT_DATA_BLOCK, req.getCommandCode());
	}

	@Test
	void generatedKeyResponseGivesKeysAndKnownCheckValue() throws Exception {
		String kcv = checkValue("0123456789ABCDEFFEDCBA9876543210");
		assertEquals("08D7B4", kcv);
		String key_under_zmk = "X" + "FEDCBA9876543210FEDCBA9876543210";

		RG7000Response rsp = new RG7000Response();
		// Laid out as header 0101, response code A1, error code 00, the 33-character key under
		// LMK, the 33-character key under ZMK and the 6-digit check value; the parser has to know
		// each field's width to split them.
		rsp.fromMsg(Transform.getData("0101A100" + ZPK_UNDER_LMK + key_under_zmk + kcv));

		assertSame(RspCommandCode.A1_GENERATE_KEY, rsp.getRspCommandCode());
		// The A0 command maps to the same A1 constant that the response parsed.
		assertSame(CommandCode.A0_GENERATE_KEY.getRspCommandCode(), rsp.getRspCommandCode());
		assertSame(ErrorCode._00_NO_ERRORS, rsp.getErrorCode());
		assertEquals(ZPK_UNDER_LMK, rsp.getField(FieldName.KEY_UNDER_LMK));
		assertEquals(key_under_zmk, rsp.getField(FieldName.KEY_UNDER_ZMK));
		assertEquals("08D7B4", rsp.getField(FieldName.KEY_CHECK_VALUE));
	}

	@Test
	void keyCheckValueOfSingleLengthKeyIsReadFromItsCommandResponse() throws Exception {
		RG7000Response rsp = new RG7000Response();
		// Header 0000, response BV and error 00, followed by the 6-digit check value of the
		// single-length key.
		rsp.fromMsg(Transform.getData("0000BV00" + checkValue("0123456789ABCDEF")));
		assertEquals("D5D44F", rsp.getField(FieldName.KEY_CHECK_VALUE));
	}

	@Test
	void translatedPinBlockIsReadFromThePinTranslationResponse() throws Exception {
		// ISO 9564 format 0 of PIN 1234 for PAN 4000001234567899: PIN field 041234FFFFFFFFFF
		// xor PAN field 0000000123456789 (12 rightmost digits without the check digit)
		String pin_block = "041234FEDCBA9876";
		RG7000Response rsp = new RG7000Response();
		// After the header, response code and error code come the 2-digit PIN length, the
		// 16-hex-digit PIN block and its 2-digit format code.
		rsp.fromMsg(Transform.getData("0000CD00" + "04" + pin_block + "01"));
		assertEquals("04", rsp.getField(FieldName.PIN_LENGTH));
		assertEquals(pin_block, rsp.getField(FieldName.DESTINATION_PIN_BLOCK));
		assertEquals("01", rsp.getField(FieldName.DESTINATION_PIN_BLOCK_FORMAT));
	}

	@Test
	void emvOptionBPanAndSequenceNumberArePackedAsBcd() throws Exception {
		// PAN of 17 digits, sequence number 1: 19 digits, left padded with a zero to 20
		byte[] field = FormatterUtil.formatPanPanSeqNumOptionB("12345678901234567", "1");
		// The sequence number is written as two digits, 01, after the 17 PAN digits; the 20 digits
		// pack two per byte into 10 bytes, shown here as hex.
		assertEquals("01234567890123456701", Transform.fromBinToHex(Transform.getString(field)));
	}

	@Test
	void encryptedDataIsReadAfterTheOutputIv() throws Exception {
		RG7000Response rsp = new RG7000Response();
		// The 16-hex-digit output IV comes first, then 0008, the length of the 8 characters that
		// follow.
		rsp.fromMsg(Transform.getData("0000M100" + "1122334455667788" + "0008" + "ZYXWVUTS"));
		assertEquals("1122334455667788", rsp.getField(FieldName.IV));
		assertEquals("ZYXWVUTS", rsp.getField(FieldName.ENCRYPTED_MESSAGE));
	}

	@Test
	void errorResponseHasOnlyItsErrorCode() throws Exception {
		RG7000Response rsp = new RG7000Response();
		// Error code 10 ends the response: no key field is read, so getField gives null.
		rsp.fromMsg(Transform.getData("0000A110"));
		assertSame(ErrorCode._10_SOURCE_KEY_PARITY_ERROR, rsp.getErrorCode());
		assertNull(rsp.getField(FieldName.KEY_UNDER_LMK));
		// a code the HSM may send without a constant of its own still has one element
		rsp.fromMsg(Transform.getData("0000A1Z9"));
		// assertSame holds only if getFromValue hands back the same element for Z9 that parsing
		// produced.
		assertSame(ErrorCode.getFromValue("Z9"), rsp.getErrorCode());
	}

	@Test
	void truncatedResponseIsRefused() {
		RG7000Response rsp = new RG7000Response();
		// The first message stops inside the 33-character key field, and the second is shorter
		// than a 4-character header plus a response code; both throw instead of giving partial
		// fields.
		assertThrows(XStreamBase.class, () -> rsp.fromMsg(Transform.getData("0000A100" + "U1234")));
		assertThrows(XStreamBase.class, () -> rsp.fromMsg(Transform.getData("00A")));
	}
}
