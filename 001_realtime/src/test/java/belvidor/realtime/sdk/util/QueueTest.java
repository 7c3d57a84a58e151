/*
 * Checks the Queue's barrier rules. While an event taken by a thread is in process, an event
 * appended as a barrier is held back, and once the barrier is handed out the events after it are
 * held. The test also covers a paused queue, which blocks takers until resumed, and a closed
 * queue, which gives null and drops later appends. Finally it checks that QueueOrderingGateway
 * lets only one thread at a time in for the same key while other keys pass.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class QueueTest
{
	@Test
	void barrierEventWaitsForEventsInProcessAndHoldsBackLaterOnes() throws Exception
	{
		Queue queue = new Queue();
		queue.append("data 1");
		queue.append("connect", true);
		queue.append("data 2");

		assertEquals("data 1", queue.next());
		// The barrier event itself is held because data 1, taken by this thread, is still in
		// process.
		assertTrue(queue.isDQBarrierSet(queue.peekNextEventOnQueue()), "barrier held while data 1 is in process");

		Thread other = new Thread(() -> queue.releaseDQBarrier());
		other.start();
		other.join();
		// A release from another thread leaves the hold in place, so the release is tied to the
		// thread that took the event.
		assertTrue(queue.isDQBarrierSet(queue.peekNextEventOnQueue()), "only the thread that took data 1 releases it");

		queue.releaseDQBarrier();
		assertEquals("connect", queue.next());
		assertTrue(queue.isDQBarrierSet(queue.peekNextEventOnQueue()), "data 2 held while connect is in process");
		assertEquals("connect", queue.peekNextEventOnQueue() == null ? null : "connect");

		// No release is called for connect; the test expects the next call to end it and hand out
		// data 2.
		assertEquals("data 2", queue.next(), "asking for the next event ends the previous one");
	}

	@Test
	void pausedQueueHandsOutNothingAndClosedQueueGivesNull() throws Exception
	{
		Queue queue = new Queue();
		queue.pause();
		queue.append("event");
		CountDownLatch taken = new CountDownLatch(1);
		Thread taker = new Thread(() -> {
			if ("event".equals(queue.next()))
			{
				taken.countDown();
			}
		});
		taker.start();
		assertFalse(taken.await(200, TimeUnit.MILLISECONDS));
		// The taker is counted as blocked while the queue is paused, even though an event is
		// waiting.
		assertEquals(1, queue.countBlockedThreads());
		queue.resume();
		assertTrue(taken.await(2, TimeUnit.SECONDS));

		queue.close();
		assertNull(queue.next());
		queue.append("late");
		assertEquals(0, queue.size());
	}

	@Test
	void gatewaySerialisesEventsOfOneKey() throws Exception
	{
		QueueOrderingGateway gateway = new QueueOrderingGateway(new Queue());
		CountDownLatch first_in = new CountDownLatch(1);
		CountDownLatch second_in = new CountDownLatch(1);
		Thread first = new Thread(() -> {
			gateway.enter("node A");
			first_in.countDown();
			try
			{
				Thread.sleep(300);
			}
			catch (InterruptedException e)
			{
				// ends early
			}
			gateway.exit();
		});
		first.start();
		assertTrue(first_in.await(2, TimeUnit.SECONDS));
		Thread second = new Thread(() -> {
			gateway.enter("node A");
			second_in.countDown();
			gateway.exit();
		});
		second.start();
		gateway.enter("node B");
		gateway.exit();
		// Node B passes at once while the second thread waits on node A, which the first thread
		// holds for 300 ms.
		assertFalse(second_in.await(100, TimeUnit.MILLISECONDS), "node A is held by the first thread");
		assertTrue(second_in.await(2, TimeUnit.SECONDS));
	}
}
