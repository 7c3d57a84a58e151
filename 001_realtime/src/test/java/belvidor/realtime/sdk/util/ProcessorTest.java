/*
 * Checks that several Processor threads started on one Queue between them handle every appended
 * event, and that closing any one of them ends all three threads. The test also expects a Timer
 * stopped before it fires to append nothing, while a running Timer appends a Timer.Event that
 * carries its reference. Once that event is taken, the timer is expected to be inactive.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ProcessorTest
{
	@Test
	void processorsShareAQueueUntilItCloses() throws Exception
	{
		List<Object> done = new CopyOnWriteArrayList<Object>();
		CountDownLatch all = new CountDownLatch(20);
		Queue queue = new Queue();
		Processor[] processors = new Processor[3];
		for (int i = 0; i < processors.length; i++)
		{
			processors[i] = new Processor(queue)
			{
				@Override
				protected boolean processEvent(Object event)
				{
					done.add(event);
					all.countDown();
					// Event 7 throws, yet the latch and the size check still require all 20 events
					// to be handled, so one failing event must not stop a processor.
					if (event.equals(7))
					{
						throw new XSoftwareFailure("failing event");
					}
					return true;
				}
			};
			processors[i].start();
		}
		for (int i = 0; i < 20; i++)
		{
			// The flag is true for 0, 5, 10 and 15, the flag QueueTest appends its barrier event
			// with, so barrier and ordinary events are mixed.
			queue.append(i, i % 5 == 0);
		}
		assertTrue(all.await(5, TimeUnit.SECONDS));
		assertEquals(20, done.size());
		// Only the first processor is closed, but each of the three is then expected to end within
		// two seconds.
		processors[0].close();
		for (Processor p : processors)
		{
			p.join(2000);
			assertFalse(p.isAlive());
		}
	}

	@Test
	void timerAppendsItsEventUnlessStopped() throws Exception
	{
		Queue queue = new Queue();
		Timer stopped = new Timer(queue, 50, "stopped");
		Timer timer = new Timer(queue, 100, "ref");
		stopped.stop();
		assertTrue(timer.isActive());
		Object event = queue.next();
		assertEquals("ref", ((Timer.Event)event).user_ref);
		assertFalse(((Timer.Event)event).checkTimerCanceled());
		assertFalse(timer.isActive());
		assertEquals(0, queue.size());
	}
}
