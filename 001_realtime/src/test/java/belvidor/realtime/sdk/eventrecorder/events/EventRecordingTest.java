/*
 * Records six events of different kinds through EventRecorder while one scribe is registered for
 * Connected and Warning. It then checks that only the two connected events and the warning arrive,
 * in recording order, with their categories, parameters and the ids of the events they close. The
 * scribe is deregistered in finally, before the checks, so the registry is restored even if
 * recording throws.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.CommandReceived;
import belvidor.realtime.sdk.eventrecorder.categories.Connected;
import belvidor.realtime.sdk.eventrecorder.categories.Error;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoKeyContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 * Records events through EventRecorder and checks what a scribe registered for some categories
 * receives: which events, their categories, parameters and the ids they close.
 */
class EventRecordingTest
{
	/**
	 * No type is set, so the scribe uses whatever AScribe gives by default; a plain ArrayList,
	 * since the test reads it only after deregistering.
	 */
	private static class CollectingScribe extends AScribe
	{
		final List<AEventRecord> events = new ArrayList<AEventRecord>();

		@Override
		public void recordEvent(AEventRecord event)
		{
			events.add(event);
		}

		@Override
		protected Class[] getDefaultCategories()
		{
			return new Class[] { Connected.class, Warning.class };
		}
	}

	@Test
	void scribeReceivesTheEventsOfItsCategoriesWithParametersAndClosedIds()
	{
		CollectingScribe scribe = new CollectingScribe();
		EventRecorder.register(scribe);
		// The same two contexts go to the disconnect event and to both connected events, and their
		// texts "link-A" and "tm1" become the first parameters.
		AContext[] link = { new ActiveLinkContext("link-A"), new ApplicationContext("tm1") };
		Exception cause = new IllegalStateException("disk full");
		try
		{
			EventRecorder.recordEvent(new ActiveLinkOutgoingDisconnectedComms(link));
			EventRecorder.recordEvent(new ActiveLinkOutgoingConnected(link, new Object[] { "10.0.0.1:7001" }));
			EventRecorder.recordEvent(new TranmgrCommandReceived(new Object[] { "TRACE_ON", "ok" }));
			// Passes a String array as the details, where the other events get Object arrays.
			EventRecorder.recordEvent(new CryptoOperationFailureConfig(
				new AContext[] { new CryptoKeyContext("ZPK_1") }, new String[] { "translate", "ZPK" }));
			// The exception context supplies the second parameter, the exception text that
			// contains "disk full".
			EventRecorder.recordEvent(new DebugOutputFileNotCreated(
				new AContext[] { new ExceptionContext(cause) }, new Object[] { "/tmp/debug.out" }));
			// The integer detail 3 is given as an Object.
			EventRecorder.recordEvent(new ActiveLinkIncomingConnected(link, new Object[] { Integer.valueOf(3) }));
		}
		finally
		{
			EventRecorder.deregister(scribe);
		}

		// the disconnect (Error, Disconnected), the command (Informational) and the crypto failure
		// (Error) are not in the scribe's categories
		assertEquals(3, scribe.events.size());

		// Events arrive in the order they were recorded: outgoing connected, the debug file
		// warning, then incoming connected.
		AEventRecord connected = scribe.events.get(0);
		assertSame(ActiveLinkOutgoingConnected.class, connected.getClass());
		assertTrue(connected.belongsTo(Informational.class));
		// Besides Connected, the connected event is in Informational and OperationalIssue, but not
		// in Error.
		assertTrue(connected.belongsTo(OperationalIssue.class));
		assertFalse(connected.belongsTo(Error.class));
		// Here the context texts come before the detail, while for DebugOutputFileNotCreated below
		// the detail comes first and the exception text second.
		assertArrayEquals(new String[] { "link-A", "tm1", "10.0.0.1:7001" }, connected.getParameters());
		// getCloses lists the ids of the two outgoing disconnect events, for communications and
		// for startup, and getClosesSupportIds gives the matching support ids in the same order.
		assertArrayEquals(new int[] { ActiveLinkOutgoingDisconnectedComms.EVENT_ID, ActiveLinkOutgoingDisconnectedStartup.EVENT_ID },
			connected.getCloses());
		assertArrayEquals(new int[] { ActiveLinkOutgoingDisconnectedComms.SUPPORT_ID, ActiveLinkOutgoingDisconnectedStartup.SUPPORT_ID },
			connected.getClosesSupportIds());
		assertEquals("RealtimeSDK", connected.getSupportInterface());

		AEventRecord not_created = scribe.events.get(1);
		assertSame(DebugOutputFileNotCreated.class, not_created.getClass());
		assertTrue(not_created.belongsTo(Warning.class));
		// An event that closes nothing gives null, not an empty array.
		assertNull(not_created.getCloses());
		String[] params = not_created.getParameters();
		assertEquals(2, params.length);
		assertEquals("/tmp/debug.out", params[0]);
		assertTrue(params[1].contains("disk full"));

		// the present incoming-connected event closes the startup disconnect by its id
		AEventRecord incoming = scribe.events.get(2);
		// Same two-id pattern as the outgoing side, this time with the incoming disconnect events.
		assertArrayEquals(new int[] { ActiveLinkIncomingDisconnectedComms.EVENT_ID, ActiveLinkIncomingDisconnectedStartup.EVENT_ID },
			incoming.getCloses());
		// Built with an empty details array only to check its category, without recording it.
		assertTrue(new TranmgrCommandReceived(new Object[0]).belongsTo(CommandReceived.class));
	}
}
