package belvidor.realtime.sdk.node;

import java.util.HashMap;
import java.util.LinkedList;

import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.DataEventOrderingQueue;
import belvidor.realtime.sdk.util.IQueueListener;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Implements a queue that aims to balance Interchanges' share of the Worker
 * Threads on a first come, first served basis.
 * <p>
 *
 * If an interchange driver has enough events to take up all processing slots
 * then they will be the first to have new incoming events processed
 * immediately, starving other interchanges from event processing.
 * <p>
 *
 * If more than 1 interchange is configured, this queue allows each interchange
 * to have at most ceil( worker_threads / number of interchanges ) or ceil(
 * worker_threads / number of SystemProperties.getInterchangeWorkerThreadDivisor() ), 
 * whichever value is higher.
 *
 * <p>
 *
 * This queue allows events from queued (Not in processing but into the
 * internal queue) events from different interchanges to be dequeued and
 * processed as soon as a processing slot for an interchange is free. Events are
 * also processed in the order in which they are received and on a first-come,
 * first- served basis in terms of which events are ready to be processed next.
 * <p>
 *
 * Events are always enqueued into a per interchange queue and events from the
 * top per-interchange queue are moved into threads' processing slots on a
 * round-robin basis.
 * <p>
 *
 * When the number of events processed for an interchange reaches the maximum
 * value at a certain instance (1 less than the number of worker threads from
 * the onset), any other events received for that interchange remain in the
 * queue until space in the processing slots is released, then they may get
 * picked up for processing.
 * <p>
 * All processing slots and queues are personalized per Interchange.
 * <p>
 * This queue does not apply to single threaded applications.
 * <p>
 * Whenever new interchange is added dynamically, then
 * {@link InterchangeFairnessQueue#resync()}, shall be invoked to re-adjust the
 * workers' counts to do an efficient load balancing.
 */

class InterchangeFairnessQueue extends Queue {

	/**
	 * The maximum events to process at a time per Interchange.
	 */
	protected int MAX_EVENTS_PER_INTERCHANGE;
	
	/**
	 * The list of created queues per interchange
	 *
	 */
	protected LinkedList<InterchangeQueue> internalQueues = new LinkedList<InterchangeQueue>();

	/**
	 *
	 * A map to lookup for internal queues
	 * 
	 */
	protected HashMap<String, InterchangeQueue> mapAllInterchangeQueues = new HashMap<String, InterchangeQueue>();

	/**
	 *
	 * The InterchangeConfigurationManager reference
	 * 
	 */
	protected InterchangesConfigManager interchangeCfgMgr = null;
  
	/**
	 *
	 * The Worker thread count set is based from the creation of this Queue. 
	 * 
	 */
	protected int workerThreadCount;

	/**
	 * Creates an instance of this Fairness Queue.
	 * 
	 * @param workerThreadCount
	 */
	public InterchangeFairnessQueue(int workerThreadCount) {
		//Semantics of single threaded application check should actually be: workerThreadCount > 1 to allow multithreaded
		if (workerThreadCount < 2){
			throw new XSoftwareFailure("This type of Queue is not applicable to single-threaded applications.");
		}
		this.workerThreadCount = workerThreadCount;
		//Leave at least 1 worker thread free of any single interchange:
		MAX_EVENTS_PER_INTERCHANGE = this.workerThreadCount - 1;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public synchronized Object next() {
		while (!super.isClosed()) {
			// Events with no interchange sit on the global queue and go first, ahead of every
			// per-interchange queue, unless the queue is paused or the next event is held by the
			// ordering barrier.
			if (!super.isPaused() && super.size() > 0 && !super.isDQBarrierSet(peekNextEventOnQueue())) {
				return super.next();// Events of interest are here immediately
			} else if (!super.isDQBarrierSet(peekNextEventOnQueue())) {// Can process events from the per-interchange queues
				// Each pass rotates every per-interchange queue once, head to tail, so the queue
				// that last supplied an event moves behind the others and the next call starts
				// with a different interchange.
				for (int k = 0; k < internalQueues.size(); k++) {//Iterate again without going to wait state if we have slots free for processing
					InterchangeQueue candidateQueue = internalQueues.pop();//Pop the head element of the FIFO Queue of Queues:
					internalQueues.add(candidateQueue);//Append it at the tail of the FIFO Queue of Queues
					if(candidateQueue.canProcessEvent()){
						candidateQueue.consumeProcessingSlot();// Get 1 Processing slot for the said Interchange:
						return candidateQueue.next();
					}// else continue looking for more events to process, going round the queues
				}// end for, we would necessarily come to do a goIntoWaitState() as we haven't found a queue to process events from
			}
			// A spurious wake-up or an interrupt only brings the thread back round the loop; it
			// returns only once an event is found or the queue is closed.
			goIntoWaitState();// All queues are paused or empty, so go mildly inactive until awoken by enqueued events
		}//end of while-loop
		return null;// Queue closed
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public synchronized void append(Object obj, boolean enforce_ordering) {
		// Waiting threads are woken before the event is placed, but they cannot re-enter next()
		// until this synchronized method returns, so they always see the new event.
		notifyAll();//Wake up the waiting threads, an event is to be processed asap:
		String interchangeName = getInterchangeNameFromEvent(obj);
		// Events that belong to no interchange bypass the fairness limits and go to the global
		// queue.
		if(interchangeName == null){
			super.append(obj, enforce_ordering);
			return;
		}
		InterchangeQueue queue = getQueueForInterchange(interchangeName);
		queue.append(obj, enforce_ordering);
	}

	/**
	 * Releases the processing slot taken by the event and updates the
	 * interchange's performance counters.
	 */
	public synchronized void eventProcessed(Object event, int processingTime) {
		notifyAll();//Wake up the waiting worker threads
		// The global barrier is released before the slot, so a held data event on the global queue
		// may be dequeued on the next call to next().
		releaseDQBarrier();//to set it safe for any data event ordering scheme to continue within each interchange that is allowed to be processed in the next steps
		String interchangeName = getInterchangeNameFromEvent(event);
		if (interchangeName != null) {
			if (mapAllInterchangeQueues.containsKey(interchangeName)) {
				InterchangeQueue interchangeQueue = mapAllInterchangeQueues.get(interchangeName);
				interchangeQueue.releaseProcessingSlot();
				// Update PerfMon that the event has been processed:
				PerfMonInterchangeInstance perfInstance = PerfMonManager.getInstance(interchangeName, PerfMonInterchangeInstance.class);
				if(perfInstance != null){
					perfInstance.eventProcessed();
					perfInstance.updateAverageEventProcessingTime(processingTime);
				}
				AInterchange interchange = interchangeCfgMgr.getInterchange(interchangeName);
				// A queue is dropped only once it is empty and its interchange is no longer
				// configured; a queue with events left stays until its last event has been
				// processed.
				if (interchangeQueue.size() == 0 && interchangeQueue.getProcessingSlotCount() == 0 && interchange == null) {
					// Lets remove this empty queue because the Interchange is no longer configured and nothing's on it
					mapAllInterchangeQueues.remove(interchangeName);
					internalQueues.remove(interchangeQueue);
				}
			}
		}
	}

	/**
	 * Recalculates the maximum number of events to process at a time per
	 * Interchange.
	 */
	public synchronized void resync() {
		calculateMaxEventsPerInterchange();
	}

	
	 /**
		 * Returns the size of the global queue and the size of events in
		 * the per-interchange queues.
		 * 
		 * @return The size of all queued events in ALL queues.
		 */
	@Override
	 public synchronized int size() {
		 int globalQueueSize = super.size();
		 int totalInterchangesQueueSize = 0;
		 for(InterchangeQueue interchangeQueueContainer: internalQueues){
			 totalInterchangesQueueSize += interchangeQueueContainer.size();
		 }
		 return globalQueueSize + totalInterchangesQueueSize;
	 }
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * 
	 * Pause all queues.
	 */
	@Override
	public synchronized void pause() {
		super.pause();
		internalQueues.forEach(queue -> queue.pause());
	}
	
	/**
	 * {@inheritDoc}
	 * <p>
	 * 
	 * Resume all queues.
	 */
	@Override
	public synchronized void resume() {
		super.resume();
		internalQueues.forEach(queue -> queue.resume());
	}

	public synchronized int size(String interchangeName) {
		if(mapAllInterchangeQueues.get(interchangeName) == null){
			return 0;
		}
		return mapAllInterchangeQueues.get(interchangeName).size();
	}

	/**
	 * Sets the InterchangesConfigManager so the Queue can access all
	 * Interchanges to enforce its fairness principle.
	 * 
	 * @param interchangeCfgMgr
	 */
	protected synchronized void setInterchangeConfigManager(InterchangesConfigManager interchangeCfgMgr) {
		Parameters.requireNonNull(interchangeCfgMgr, "interchangeCfgMgr"); 
		this.interchangeCfgMgr = interchangeCfgMgr;
		calculateMaxEventsPerInterchange();
	}

	// Resolves the name of the interchange an event belongs to, or null if there is none.
	protected String getInterchangeNameFromEvent(Object event) {
		Object userRef = null;

		if (event instanceof Sap.ConnectEvent) {
			Sap.ConnectEvent sapEvent = (Sap.ConnectEvent) event;
			userRef = sapEvent.sap.getUserRef();
		} else if (event instanceof Sap.DisconnectEvent) {
			Sap.DisconnectEvent sapEvent = (Sap.DisconnectEvent) event;
			userRef = sapEvent.sap.getUserRef();
		} else if (event instanceof Sap.ErrorEvent) {
			Sap.ErrorEvent sapEvent = (Sap.ErrorEvent) event;
			userRef = sapEvent.sap.getUserRef();
		} else if (event instanceof Sap.DataEvent) {
			Sap.DataEvent sapEvent = (Sap.DataEvent) event;
			userRef = sapEvent.sap.getUserRef();
		} else if (event instanceof Timer.Event) {
			Timer.Event timerEvent = (Timer.Event) event;
			if (timerEvent.user_ref instanceof AInterchange.TimerUser) {
				AInterchange.TimerUser timerUser = (AInterchange.TimerUser) timerEvent.user_ref;
				userRef = timerUser.interchange;
			}
		} else if(event instanceof InterchangeEvent){
			InterchangeEvent interchangeEvent = (InterchangeEvent)event;
			AInterchangeDriverEnvironment interchangeProxy = interchangeEvent.getInterchangeProxy();
			return interchangeProxy.getName();
		} else if(event instanceof ActiveLinkEvent ){
			return ((ActiveLinkEvent)event).getOwner();
		} else if ( event instanceof AInterchange.ActiveActivePartnerNotConnectedEvent){
			return ((AInterchange.ActiveActivePartnerNotConnectedEvent)event).getInterchangeName();
		}
		if (userRef instanceof AInterchange) {
			return ((AInterchange) userRef).getName();
		}
		return null;
	}

	/**
	 * Makes a halted call on the Queue.
	 */
	protected synchronized void goIntoWaitState() {
		try {
			// The count lets the base queue see how many threads are blocked waiting for events.
			blocked_thread_count++;
			this.wait();
		} catch (InterruptedException e) {
		} finally {
			blocked_thread_count--;
		}

	}

	protected synchronized void calculateMaxEventsPerInterchange() {
		//If only one interchange is configured, then we can use other threads to process it asynchronously:
		if(interchangeCfgMgr.getInterchanges().size() == 1){
			MAX_EVENTS_PER_INTERCHANGE = workerThreadCount - 1;
			return;
		}
		int divisor = SystemProperties.getInterchangeWorkerThreadDivisor();
		// The divisor is capped by the interchange count, so more interchanges than the divisor
		// never lower the per-interchange share further. For example, 10 threads, divisor 4 and 3
		// interchanges gives ceil(10 / 3) = 4.
		divisor = Math.min(divisor, interchangeCfgMgr.getInterchanges().size());
		// This rounds up, so the shares can add up to more than the worker threads. For example,
		// 10 threads over 3 interchanges gives 4 each, 12 in all.
		MAX_EVENTS_PER_INTERCHANGE = (int) Math.ceil(workerThreadCount /(divisor * 1.0));
	}

	/**
	 * A queue is created on first use and appended at the tail of the round-robin, so a newly seen
	 * interchange waits one rotation before it is served.
	 */
	protected synchronized InterchangeQueue getQueueForInterchange(String interchangeName) {
		if (mapAllInterchangeQueues.containsKey(interchangeName)) {
			return mapAllInterchangeQueues.get(interchangeName);
		} else {
			// Create a queue and add it to our map and to our internal queue:
			InterchangeQueue newInterchangeQueue = new InterchangeQueue(interchangeName);
			mapAllInterchangeQueues.put(interchangeName, newInterchangeQueue);
			internalQueues.add(newInterchangeQueue);
			return newInterchangeQueue;
		}
	}

       /**
         * 
         * Single Interchange Queue.
         *  
         * 
         */
	protected class InterchangeQueue extends DataEventOrderingQueue implements IQueueListener {
		private String interchangeName;
		private int currentEventProcCount = 0;
		private boolean isInterchangeFreeThreaded = true;

		public InterchangeQueue(String interchangeName) {
			super();
			this.interchangeName = interchangeName;
			this.registerListener(this);
			try {
				// Find out whether the Interchange is free threaded.
				AInterchange interchangeInstance = null;
				if (interchangeCfgMgr != null && interchangeCfgMgr.getInterchanges() != null) {
					interchangeInstance = interchangeCfgMgr.getInterchange(this.interchangeName);
				}
				// The flag only ever changes from true to false, so an interchange that is unknown
				// when its queue is created counts as free threaded.
				if (interchangeInstance != null && !interchangeInstance.isFreeThreaded()) {
					isInterchangeFreeThreaded = interchangeInstance.isFreeThreaded();
				}
			} catch (Exception e) {
				throw new XSoftwareFailure(e);
			}
		}

		public synchronized int getProcessingSlotCount() {
			return currentEventProcCount;
		}

		public synchronized void consumeProcessingSlot() {
			currentEventProcCount++;
		}

		public synchronized void releaseProcessingSlot() {
			super.releaseDQBarrier();
			// This guards against releasing a slot that was never taken, which would make the
			// count negative and let more events through than the cap allows.
			if (currentEventProcCount==0){
				throw new XSoftwareFailure("It is not possible to release more processing slots than slots acquired");
			}
			currentEventProcCount--;
		}

		/**
		 * Considers if:
		 * <li>The interchange is free threaded or has no event in processing;</li>
		 * <li>The interchange is not paused;</li>
		 * <li>The interchange has at least one event queued</li>
		 * <li>The interchange doesn't have any blocked next event by DQ Barrier.</li>
		 * <li>The interchange doesn't have processing slots all occupied.</li>
		 * 
		 * @return True if an event from this interchange queue can be
		 *         dequeued for processing immediately.
		 */
		public synchronized boolean canProcessEvent() {
			// An Interchange that isn't free threaded may only process one
			// event at a time.
			if (!isInterchangeFreeThreaded && currentEventProcCount > 0) {
				return false;
			} else {
				// This reads the outer MAX_EVENTS_PER_INTERCHANGE on every call, so a change made
				// by resync() applies at once to every queue.
				return !isPaused() &&  size() > 0 && !isDQBarrierSet(peekNextEventOnQueue()) && currentEventProcCount < MAX_EVENTS_PER_INTERCHANGE;
			}

		}

		public String getInterchangeName() {
			return interchangeName;
		}

		@Override
		public void eventEnqueued(Queue queue, Object event) {
			//Count the events enqueued per interchange
			PerfMonInterchangeInstance perfInstance = PerfMonManager.getInstance(interchangeName, PerfMonInterchangeInstance.class);
			if(perfInstance == null){
				return;
			}
			perfInstance.eventEnqueued();
			perfInstance.updateEventsPerSecond();
		}

		@Override
		public void eventDequeued(Queue queue, Object event, long enqueuedTime) {
			PerfMonInterchangeInstance perfInstance = PerfMonManager.getInstance(interchangeName, PerfMonInterchangeInstance.class);
			if(perfInstance == null){
				return;
			}
			perfInstance.eventBeingProcessed();
			perfInstance.updateAverageEventEnqueuedTime((int)enqueuedTime);
		}
		
		@Override
		public String toString() {
			return "InterchangeQueue for: " + interchangeName;
		}
	}// End of Interchange Internal class
}
