/*
 * Checks AEventRecord through concrete events: how parameters are built from details and contexts,
 * the placeholder for missing values, category membership including superclasses and categories
 * added later, PAN masking, and the values of the event and support ids.
 */
package belvidor.realtime.sdk.eventrecorder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.categories.Severity;
import belvidor.realtime.sdk.eventrecorder.categories.Systemic;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.eventrecorder.events.CryptoMessageToHsm;
import belvidor.realtime.sdk.eventrecorder.events.ProfileMatchingError;

class AEventRecordTest
{
	@Test
	void parametersComeFromDetailsAndContextsInSourceOrder()
	{
		Exception cause = new IllegalStateException("no profile");
		// Two contexts and one detail: the ApplicationContext adds no parameter here, which leaves
		// the detail and the exception text.
		AEventRecord event = new ProfileMatchingError(new AContext[] { new ApplicationContext("TM"), new ExceptionContext(cause) },
			new Object[] { "profile A" });

		String[] params = event.getParameters();
		assertEquals(2, params.length);
		assertEquals("profile A", params[0]);
		// The exception parameter starts with the class name, a colon and the message, as
		// Throwable.toString gives them.
		assertTrue(params[1].startsWith(IllegalStateException.class.getName() + ": no profile"));
		// The formatted message has the event title with a colon, then each parameter on its own
		// line.
		assertTrue(event.getFormattedMessage(Locale.ROOT).startsWith("Profile Matching Error:\nprofile A\n"));
		// 0x41 is 65.
		assertEquals(0x41, event.getSupportEventId());
		assertEquals("RealtimeSDK", event.getSupportInterface());
	}

	@Test
	void missingDetailsAndContextsShowAsUnknownAndDetailsGrow()
	{
		AEventRecord event = new ProfileMatchingError();
		// With no details or contexts, each of the two parameters becomes "<unknown>".
		assertEquals(List.of("<unknown>", "<unknown>"), List.of(event.getParameters()));

		// Setting detail 0 afterwards replaces only the first placeholder.
		event.setDetail(0, "first");
		assertEquals("first", event.getParameters()[0]);
		// getContext gives null when no context of that class was given.
		assertNull(event.getContext(ExceptionContext.class));
	}

	@Test
	void categoriesIncludeTheirSuperclasses()
	{
		AEventRecord event = new ProfileMatchingError();
		// getCategories gives an Enumeration. Its list holds Severity, Systemic and ACategory as
		// well as Error and ConfigurationError.
		List<Object> categories = Collections.list(event.getCategories());
		assertTrue(categories.contains(belvidor.realtime.sdk.eventrecorder.categories.Error.class));
		assertTrue(categories.contains(Severity.class));
		assertTrue(categories.contains(ConfigurationError.class));
		assertTrue(categories.contains(Systemic.class));
		assertTrue(categories.contains(ACategory.class));
		assertTrue(event.belongsTo(Systemic.class));
		assertFalse(event.belongsTo(Warning.class));

		// addCategory takes the category's instance, not its class, and keeps the categories the
		// event already had.
		event.addCategory(Warning.getInstance());
		assertTrue(event.belongsTo(Severity.class) && event.belongsTo(Warning.class));
		assertTrue(new CryptoMessageToHsm().belongsTo(MessageProcessing.class));
	}

	@Test
	void cardDataIsMaskedWhenDesensitized()
	{
		AEventRecord event = new CryptoMessageToHsm(new Object[] { new PanContext("4000001234567899"), "x", "y" });
		// With masking on, the 16-digit PAN keeps its first 6 and last 4 digits and the middle 6
		// become asterisks; with masking off, the whole PAN is returned.
		assertEquals("400000******7899", event.getParameters(null, true)[0]);
		assertEquals("4000001234567899", event.getParameters(null, false)[0]);
		// 1073741972 is 0x40000094, which is 0x40000000 (1073741824) plus 0x94 (148); getLowWord
		// keeps the low 16 bits, 0x94.
		assertEquals("1073741972", String.valueOf(event.getEventId()));
		assertEquals(0x94, AEventRecord.getLowWord(event.getEventId()));
	}
}
