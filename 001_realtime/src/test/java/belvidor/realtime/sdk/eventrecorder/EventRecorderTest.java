/*
 * Registers ListScribe instances with the static EventRecorder and checks routing. An event
 * reaches each scribe whose categories it belongs to, once even when several match, and an event
 * recorded for a scribe type reaches only scribes of that type. It also checks that
 * constructEventRecord returns the record carried by an XBelvidor as it is. Scribes are
 * deregistered in finally because the registry is static and shared with other tests.
 */
package belvidor.realtime.sdk.eventrecorder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing;
import belvidor.realtime.sdk.eventrecorder.categories.Severity;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.events.CryptoMessageToHsm;
import belvidor.realtime.sdk.eventrecorder.events.ProfileMatchingError;
import belvidor.realtime.sdk.util.XBelvidor;

class EventRecorderTest
{
	private static class ListScribe extends AScribe
	{
		/**
		 * A copy-on-write list, so reading it while events are being added does not throw
		 * ConcurrentModificationException.
		 */
		final List<AEventRecord> events = new CopyOnWriteArrayList<AEventRecord>();
		final Class[] categories;
		final String type;

		/**
		 * Type and default categories are fixed at construction; two of the scribes here share
		 * type "a".
		 */
		ListScribe(String type, Class... categories)
		{
			this.type = type;
			this.categories = categories;
		}

		@Override
		public void recordEvent(AEventRecord event)
		{
			events.add(event);
		}

		@Override
		public String getType()
		{
			return type;
		}

		@Override
		protected Class[] getDefaultCategories()
		{
			return categories;
		}
	}

	@Test
	void eventsReachTheScribesOfTheirCategoriesOnce()
	{
		// Lists both Severity and Error, both of which ProfileMatchingError belongs to, to show
		// the event is still delivered only once.
		ListScribe severity = new ListScribe("a", Severity.class, belvidor.realtime.sdk.eventrecorder.categories.Error.class);
		ListScribe warnings = new ListScribe("a", Warning.class);
		ListScribe messages = new ListScribe("b", MessageProcessing.class);
		EventRecorder.register(severity);
		EventRecorder.register(warnings);
		EventRecorder.register(messages);
		try
		{
			AEventRecord error = new ProfileMatchingError(new Object[] { "p" });
			EventRecorder.recordEvent(error);
			// Recorded for type "a" only, so the messages scribe of type "b" gets nothing,
			// although the event is in MessageProcessing.
			EventRecorder.recordEvent(new CryptoMessageToHsm(), "a");

			// Two entries: the ProfileMatchingError once, and the CryptoMessageToHsm, which also
			// falls under this scribe's categories.
			assertEquals(2, severity.events.size(), "one per event though two categories match");
			assertSame(error, severity.events.get(0));
			// Neither event is a Warning.
			assertEquals(0, warnings.events.size());
			assertEquals(0, messages.events.size(), "recorded to type a only");
		}
		finally
		{
			EventRecorder.deregister(severity);
			EventRecorder.deregister(warnings);
			EventRecorder.deregister(messages);
		}
	}

	@Test
	void exceptionsGiveTheirOwnEventRecord()
	{
		AEventRecord record = new ProfileMatchingError(new Object[] { "p" });
		AEventRecord constructed = EventRecorder.constructEventRecord(new XBelvidor(record));
		// The record inside the exception is returned itself, not a new one.
		assertSame(record, constructed);
		// An ApplicationContext is expected only when the application has a name; without a name,
		// the second half of the condition holds.
		assertTrue(constructed.getContext(belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext.class) != null
			|| belvidor.realtime.sdk.env.App.getName() == null);
	}
}
