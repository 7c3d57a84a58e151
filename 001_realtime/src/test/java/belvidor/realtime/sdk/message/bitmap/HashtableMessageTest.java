/*
 * Tests the key-value message string form, where each key and value is preceded by its length and
 * each length by its digit count. For example, Tag becomes 13Tag, Hello becomes 15Hello and a
 * ten-character value gets 210.
 */
package belvidor.realtime.sdk.message.bitmap;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HashtableMessageTest
{
	@Test
	void typesAreWrittenWithTheirLengths() throws Exception
	{
		HashtableMessage msg = new HashtableMessage();
		msg.put("Tag", "Hello");
		msg.put("Long", "0123456789");
		// Long comes out before Tag although Tag was put first, so the output does not follow
		// insertion order.
		assertEquals("14Long2100123456789" + "13Tag15Hello", msg.toMsgString());

		HashtableMessage read = new HashtableMessage();
		read.fromMsgString(msg.toMsgString());
		assertEquals("Hello", read.get("Tag"));
		assertEquals("0123456789", read.get("Long"));
	}

	@Test
	void malformedDataIsRejected()
	{
		HashtableMessage msg = new HashtableMessage();
		// 19 announces nine characters where only five follow, and the second string has a key
		// with no value.
		assertThrows(XHashtableMessageDataInconsistent.class, () -> msg.fromMsgString("13Tag19Hello"));
		assertThrows(XHashtableMessageDataInconsistent.class, () -> msg.fromMsgString("13Tag"));
	}
}
