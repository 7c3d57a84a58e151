package belvidor.realtime.sdk.crypto.impl.rg7000;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.convert.Transform;

/** The command that moves one terminal PIN key of key type 002 to key type 70D. */
class DesKeyMigratorTest {

	@Test
	void keyvalWithSchemeIndicatorIsTranslatedToKeyType70D() throws Exception {
		String value = "1234567890ABCDEF1234567890ABCDEF";
		RG7000Request req = DesKeyMigrator.buildMigrationRequest("U" + value, "70D");
		req.putField(FieldName.MESSAGE_HEADER, "0101");

		assertEquals("0101BW" + "FF" + "1" + "U" + value + ";" + "70D" + ";" + "0" + "U" + "0",
				Transform.getString(req.toMsg()));
	}
}
