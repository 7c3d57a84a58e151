/*
 * Starts a ServiceApp whose processor class is named in its arguments and checks that the
 * processor receives an InitEvent and then an InitBarrierEvent. It also checks that initialize
 * throws for a class that is no Processor and for too few arguments.
 */
package belvidor.realtime.sdk.env;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.Processor;

class ServiceAppTest
{
	/** A processor that notes the events it is given. */
	public static class RecordingProcessor extends Processor
	{
		/**
		 * Static because ServiceApp creates the processor itself and the test holds no reference
		 * to it; the blocking queue lets the test wait up to a timeout for each event.
		 */
		static final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();

		@Override
		protected boolean processEvent(Object event)
		{
			// Tells the InitEvent it was dequeued before recording it.
			if (event instanceof InitEvent)
				((InitEvent)event).notifyDequeued();
			events.add(event);
			return true;
		}
	}

	@Test
	void aProcessorIsCreatedFromItsClassNameAndReceivesTheInitEvents() throws Exception
	{
		ServiceApp app = new ServiceApp();
		// Arguments are an application name, the value 1 and the processor's class name.
		app.initialize(new String[] { "TestApp", "1", RecordingProcessor.class.getName() });
		app.handleStart();
		try
		{
			// poll gives null after 5 seconds without an event, which fails assertInstanceOf. The
			// order is checked too: InitEvent before InitBarrierEvent.
			assertInstanceOf(InitEvent.class, RecordingProcessor.events.poll(5, TimeUnit.SECONDS));
			assertInstanceOf(InitBarrierEvent.class, RecordingProcessor.events.poll(5, TimeUnit.SECONDS));
		}
		finally
		{
			// Stopped in finally so that the started app is shut down even when an assertion
			// fails.
			app.handleStop();
		}
	}

	@Test
	void aClassThatIsNoProcessorIsRefused()
	{
		assertThrows(XServiceClassNotInstantiated.class,
			() -> new ServiceApp().initialize(new String[] { "TestApp", "1", String.class.getName() }));
	}

	@Test
	void tooFewArgumentsAreRefused()
	{
		// A single argument is refused with XIllegalArgument.
		assertThrows(XIllegalArgument.class, () -> new ServiceApp().initialize(new String[] { "TestApp" }));
	}
}
