package belvidor.realtime.apps.scheduler;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.util.Queue;

/**
 * The Scheduler application's processor, started by BelvidorApp
 * (<code>BelvidorApp &lt;app&gt; &lt;n&gt; belvidor.realtime.apps.scheduler.Scheduler</code>). It
 * hands the commands and events it receives to SchedulerProcessorLogic.
 */
public class Scheduler extends AppProcessor {

	private SchedulerProcessorLogic logic;

	protected void initialize() throws Exception {
		logic = new SchedulerProcessorLogic(this);
		logic.initialize();
	}

	protected int getAppState() {
		return App.State.OK;
	}

	protected void processCommand(String command, String parameter[], IEndpoint cmd_ep) {
		logic.processCommand(command, parameter, cmd_ep);
	}

	protected boolean processEvent(Object event) {
		// The base class handles its own events first; only events it leaves unhandled reach the
		// logic.
		if (super.processEvent(event)) {
			return true;
		}
		return logic.processEvent(event);
	}

	protected void activateConfiguration() throws Exception {
		super.activateConfiguration();
		// logic is null until initialize() has run.
		if (logic != null) {
			logic.activateConfiguration();
		}
	}

	public void close() {
		if (logic != null) {
			// The logic shuts down before the base processor closes.
			logic.shutdown();
		}
		super.close();
	}

	/**
	 * @return The queue this processor takes its events from.
	 */
	public Queue getApplicationQueue() {
		return getQueue();
	}

	protected int getThreadCount() {
		return super.getThreadCount();
	}
}
