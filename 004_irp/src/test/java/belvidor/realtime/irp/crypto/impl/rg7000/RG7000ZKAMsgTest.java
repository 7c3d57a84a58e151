/*
 * Checks the ZKA derive-key request in both directions and the factory's choice of response
 * layout. The first test fills an A0 request field by field and compares the encoded bytes with a
 * fixed string. The second feeds that same string to the factory and reads fields back, so
 * together they pin one layout from both sides. The third checks which response class and fields
 * come out for an A1 reply and for an A7 reply.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Response;
import belvidor.realtime.sdk.crypto.impl.rg7000.RspCommandCode;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The ZKA key derivation messages (A0 derive key / A1) built and read by their stream formatter
 * layouts, the keys by their key scheme tags.
 */
class RG7000ZKAMsgTest {

	/**
	 * Shared by the built and the parsed request, so a change in how either side handles this
	 * field fails both tests.
	 */
	private static final String MASTER_KEY = "U0123456789ABCDEF0123456789ABCDEF";
	private static final String RANDOM_NUMBER = "FEDCBA9876543210FEDCBA9876543210";

	@Test
	void deriveKeyRequestWithAProvidedRandomNumber() throws Exception {
		RG7000ZKARequest req = new RG7000ZKARequest();
		req.putField(FieldName.COMMAND_CODE.getValue(), "A0");
		req.putField(FieldName.MODE.getValue(), RG7000DesZkaImpl.A_MODE_DERIVE_KEY);
		req.putField(RG7000ZKARequest.ZKAFieldName.DERIVE_KEY_MODE.getValue(), RG7000DesZkaImpl._1_DERIVE_KEY_MODE);
		req.putField(FieldName.KEY_TYPE.getValue(), RG7000ZKARequest.KeyType._001_ZPK);
		req.putField(FieldName.KEY_SCHEME_LMK.getValue(), "U");
		req.putField(RG7000ZKARequest.ZKAFieldName.ZKA_MASTER_KEY_TYPE.getValue(), RG7000DesZkaImpl._607_ZKA_MASTER_KEY_TYPE);
		req.putField(RG7000ZKARequest.ZKAFieldName.ZKA_MASTER_KEY.getValue(), MASTER_KEY);
		req.putField(RG7000ZKARequest.ZKAFieldName.ZKA_OPTION.getValue(), RG7000ZKARequest.ZKAOption._0_GEN_KEY_WITH_PROVIDED_RANDOM_NO);
		// With the provided-random-number option, the random number follows the option in the
		// message, as the expected string shows.
		req.putField(RG7000ZKARequest.ZKAFieldName.RANDOM_NUMBER.getValue(), RANDOM_NUMBER);

		// The random number field ends with its delimiter.
		assertEquals("0000A0A001U1607" + MASTER_KEY + "0" + RANDOM_NUMBER + "\u0019", Transform.getString(req.toMsg()));
	}

	@Test
	void deriveKeyRequestWithAProvidedRandomNumberIsReadBack() throws Exception {
		// Parsing the exact bytes the first test expects shows that the option and the random
		// number read back, with the trailing delimiter left out of the field value.
		RG7000ZKARequest req = (RG7000ZKARequest) new RG7000ZKAMsgFactory().newDetailedRequest(
				Transform.getData("0000A0A001U1607" + MASTER_KEY + "0" + RANDOM_NUMBER + "\u0019"));

		assertEquals(RG7000ZKARequest.ZKAOption._0_GEN_KEY_WITH_PROVIDED_RANDOM_NO, req.getField(RG7000ZKARequest.ZKAFieldName.ZKA_OPTION.getValue()));
		assertEquals(RANDOM_NUMBER, req.getField(RG7000ZKARequest.ZKAFieldName.RANDOM_NUMBER.getValue()));
	}

	@Test
	void factoryReadsAnA1WithTheZkaLayoutAndOtherResponsesWithTheGenericOne() throws Exception {
		RG7000ZKAMsgFactory factory = new RG7000ZKAMsgFactory();

		// For A1 the factory returns the ZKA response class, which splits the body into a
		// 49-character key under LMK (the T and 48 hex digits), a six-character check value and
		// the random number.
		RG7000ZKAResponse rsp = (RG7000ZKAResponse) factory.newDetailedResponse(
				Transform.getData("0000A100" + "T" + "0123456789ABCDEF".repeat(3) + "123456" + RANDOM_NUMBER));
		assertEquals(RspCommandCode.A1_GENERATE_KEY, rsp.getRspCommandCode());
		assertEquals("T" + "0123456789ABCDEF".repeat(3), rsp.getField(FieldName.KEY_UNDER_LMK));
		assertEquals("123456", rsp.getField(FieldName.KEY_CHECK_VALUE));
		assertTrue(rsp.isFieldSet(RG7000ZKAResponse.ZKAFieldName.RANDOM_NUMBER.getValue()));
		assertEquals(RANDOM_NUMBER, rsp.getField(RG7000ZKAResponse.ZKAFieldName.RANDOM_NUMBER.getValue()));

		// Any other response code, here A7 with error code 15, falls back to the generic response
		// class and still has its error code read.
		RG7000Response other = (RG7000Response) factory.newDetailedResponse(Transform.getData("0000A715"));
		assertFalse(other instanceof RG7000ZKAResponse);
		assertEquals("15", other.getField(FieldName.ERROR_CODE));
	}
}
