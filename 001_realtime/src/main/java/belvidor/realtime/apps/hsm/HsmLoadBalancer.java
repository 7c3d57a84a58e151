/*
 * Runs as an application processor that owns one LoadManager and routes queued events to it:
 * endpoint data, connect and disconnect events, timer expiries and expired requests. A read-write
 * lock separates event handling from the RESYNC command. Each event tries the read lock without
 * waiting. RESYNC holds the write lock while it closes the manager and builds a new one, so events
 * that arrive meanwhile are returned with false. Operator commands (RESYNC, TRACE, SHOW, VERSION)
 * arrive through processCommand, are recorded as events, and are answered on the endpoint that
 * sent them.
 */
package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Trace;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class HsmLoadBalancer extends AppProcessor
{
    /**
     * Static and shared by every processor thread; RESYNC replaces it only while holding the write
     * side of manager_lock.
     */
    protected static LoadManager    load_manager;
    protected static Trace          trace = null;
    /**
     * Volatile so event threads can test it without taking resync_mutex; it is only set and
     * cleared under resync_mutex, which lets just one RESYNC run at a time.
     */
    protected volatile boolean      busy_with_resync = false;
    protected Object                resync_mutex = new Object();
    /**
     * The read side is held for the length of one event; the write side is held by RESYNC across
     * the manager swap.
     */
    private final ReentrantReadWriteLock manager_lock = new ReentrantReadWriteLock();

    @Override
    protected ISupportFrameworkScribeListener getSupportFrameworkScribeListener()
    {
        return new PerfMonManager.SupportFrameworkScribeListener();
    }

    @Override
    protected void initialize()
    {
        try {
            PerfMonManager.initialize();
            PerfMonManager.setProcessorThreadCount (getThreadCount());

            initTrace();

            // Needs the trace built by initTrace on the line above, and the same trace object is
            // handed to every later replacement manager.
            load_manager = new LoadManager(App.getName(), App.getQueue(), trace);

            load_manager.startProcessing();
        } catch (Throwable t) {
            // Any startup failure is recorded and the process exits with status 1, because no
            // manager would exist to handle events.
            EventRecorder.recordEvent(t);
            System.exit(1);
        }
    }

    @Override
    protected int getAppState()
    {
        return load_manager.getAppState();
    }

    @Override
    protected boolean processEvent(Object event)
    {
        // Start time for the per-event processing average that is updated in the finally block.
        long this_thread_enter = System.currentTimeMillis();
        // Records whether the read lock was actually acquired, so the finally block unlocks only a
        // lock this thread holds.
        boolean manager_locked = false;
        try {
            // let other classes process event, if applicable
            if (super.processEvent(event)) {
                return true;
            }

            // When busy_with_resync is true, short-circuit evaluation skips tryLock, so
            // manager_locked stays false. tryLock never waits, so while RESYNC holds the write
            // lock the event is declined at once instead of blocking this thread.
            if (busy_with_resync || !(manager_locked = manager_lock.readLock().tryLock())) {
                return false;
            } else if (event instanceof Sap.DataEvent) {
                load_manager.processEndpointData((Sap.DataEvent) event);
                return true;
            } else if (event instanceof Sap.ErrorEvent) {
                // an error occurred on an endpoint that could
                // not be resolved to a connection.
                return true;
            } else if (event instanceof Timer.Event) {
                // The result of processTimerExpired is returned, so timer events whose reference
                // is not a TimerRef are reported as not handled.
                return processTimerExpired(((Timer.Event) event).user_ref);
            } else if (event instanceof TimedHashtable.Element) {
                load_manager.processExpiredRequest((TimedHashtable.Element) event);
                return true;
            } else if (event instanceof Sap.ConnectEvent) {
                load_manager.processEndpointConnected((Sap.ConnectEvent) event);
                return true;
            } else if (event instanceof Sap.DisconnectEvent) {
                load_manager.processEndpointDisconnected((Sap.DisconnectEvent) event);
                return true;
            }

            return false;
        } catch (Throwable e)  {
            // Any failure is logged with the event's type and reported as handled (true), so the
            // event counts as consumed.
            logEventNotProcessed(event, e);
            return true;
        } finally {
            if (manager_locked) {
                manager_lock.readLock().unlock();
            }
            // update average time spent per event
            long processing_time = System.currentTimeMillis() - this_thread_enter;
            // Elapsed milliseconds are narrowed to int before being averaged.
            PerfMonManager.updateAverageEventProcessingTime((int)(processing_time));

            // clear the current messages sequence number from thread local storage
            load_manager.clearCurrentMsgSeqNr();
        }
    }

    /**
     * Handles only TimerRef references: the reference's user gets processTimeout with the echo
     * data stored in the reference.
     */
    protected boolean processTimerExpired(Object user_ref)
    {
        if (user_ref instanceof TimerRef) {
            TimerRef timer_ref = ((TimerRef) user_ref);

            // Let the associated user process the timeout
            timer_ref.getUser().processTimeout(timer_ref.getEchoData());
            return true;
        }
        return false;
    }

    protected  String getHsmType()
    {
        return load_manager.getHsmType();
    }

    private void initTrace()
    {
        // The trace directory is the configured trace file directory with the application name
        // appended; the second argument is the inverse of the remote-tracing setting.
        String trace_dir = Shell.joinPaths(SystemProperties.getTraceFileDirectory(), App.getName());
        trace = new Trace(trace_dir, !SystemProperties.shouldEnableRemoteTracing());
    }

    private String traceStatus()
    {
        // For example, trace running at level 7 gives "Tracing is ON, level = 7 (0x7)".
        return "Tracing is " + (trace.isTracing() ? "ON" : "OFF") + ", level = " +
                load_manager.traceLevel() + " (0x" + Integer.toHexString(load_manager.traceLevel()) + ")";
    }

    /**
    * Overloaded to provide command processing.
    */
    @Override
    protected void processCommand(String cmd, String[] parm, IEndpoint ep) throws Exception {
        try {
            // record occurrence
            String cmd_str = cmd;
            // Rebuilds the full command line for logging, e.g. cmd "TRACE" with parameters
            // ["LEVEL", "3"] gives "TRACE LEVEL 3".
            for (int i = 0; parm != null && i < parm.length; i++) {
                cmd_str += " " + parm[i];
            }

            String[] log_parameters = new String[] { cmd_str };
            AEventRecord event = new NodeCommandReceived(log_parameters);
            event.addContext(new EndpointContext(ep));
            EventRecorder.recordEvent(event);

            if (cmd.toUpperCase().equals("RESYNC")) {
                // The test and the set happen under one monitor, so a second concurrent RESYNC is
                // refused with "already in progress" instead of also proceeding.
                synchronized (resync_mutex) {
                    if (busy_with_resync) {
                        ep.send("RESYNC already in progress.");
                        return;
                    } else {
                        busy_with_resync = true;
                    }
                }

                trace.log(cmd_str);

                // Waits until every event holding the read lock has finished; until the write lock
                // is released, new events fail tryLock and are declined.
                manager_lock.writeLock().lock();
                try {
                    // The trace level is saved so it can be restored on the new manager.
                    int  old_trace_level = load_manager.traceLevel();
                    load_manager.close();
                    try {
                        load_manager = new LoadManager(App.getName(), App.getQueue(), trace);
                        load_manager.startProcessing();
                        load_manager.setTraceLevel(old_trace_level);
                    } catch (Throwable t) {
                        EventRecorder.recordEvent(t);
                        ep.send("FATAL ERROR. HsmLoadBalancer terminated.");
                        System.exit(1);
                    }
                } finally {
                    // Runs even if close or the rebuild throws, so event handling and later RESYNC
                    // commands are never left blocked.
                    manager_lock.writeLock().unlock();
                    synchronized (resync_mutex) {
                        busy_with_resync = false;
                    }
                }

                ep.send("RESYNC done.");

                return;
            } else if (cmd.toUpperCase().equals("TRACE")) {
                if (parm == null || parm.length == 0 || parm[0] == null) {
                    ep.send("PARAMETER ABSENT");
                    return;
                } else if (parm[0].equalsIgnoreCase("ON")) {
                    trace.start();
                    // Turning trace on while the level is 0 sets level 7, so tracing actually
                    // produces output.
                    if (load_manager.traceLevel() == 0) {
                        load_manager.setTraceLevel(7);
                    }
                    ep.send(traceStatus());
                    return;
                } else if (parm[0].equalsIgnoreCase("OFF")) {
                    // OFF has no reply of its own; it falls through to the status reply after the
                    // branches.
                    trace.stop();
                } else if (parm[0].equalsIgnoreCase("CLEAR")) {
                    trace.clear();
                    ep.send("OK");
                    return;
                } else if (parm[0].equalsIgnoreCase("NEW")){
                    trace.startNew();
                    ep.send("OK");
                    return;
                } else if (parm[0].equalsIgnoreCase("LEVEL")) {
                    trace.log(cmd_str);
                    int level = load_manager.traceLevel();
                    try {
                        // Integer.decode accepts decimal, 0x hex and leading-zero octal. A missing
                        // parm[1] throws ArrayIndexOutOfBoundsException, which this catch does not
                        // handle, so the outer catch answers with the failure message.
                        level = Integer.decode(parm[1]);
                        // Only the low six bits may be set: 0x3f (63) passes, while 0x40 fails
                        // because 0x40 & 0x3f is 0.
                        if ((level & 0x3f) != level)
                            throw new NumberFormatException();
                    } catch (NumberFormatException x) {
                        ep.send("INVALID TRACE LEVEL");
                        return;
                    }
                    // Level 0 stops tracing; any other valid level starts it if it is not already
                    // running.
                    if (level == 0) {
                        trace.stop();
                    } else {
                        if (!trace.isTracing())
                            trace.start();
                    }
                    load_manager.setTraceLevel(level);
                } else if (parm[0].equalsIgnoreCase("?")) {
                    ep.send(traceStatus());
                    return;
                } else {
                    ep.send("UNKNOWN PARAMETER '"+parm[0]+"'");
                    return;
                }

                ep.send(traceStatus());
                return;
            } else if (cmd.toUpperCase().equals("SHOW")) {
                if (parm == null || parm.length == 0 || parm[0] == null) {
                    ep.send("PARAMETER ABSENT");
                    return;
                } else if (parm[0].equalsIgnoreCase("ALL")) {
                    ep.send(load_manager.toString());
                    return;
                } else {
                    ep.send("UNKNOWN PARAMETER");
                    return;
                }
            } else if (cmd.toUpperCase().equals("VERSION")) {
                // VERSION needs exactly one parameter, and only "?" is accepted.
                if (parm == null || parm.length != 1) {
                    ep.send("Invalid number of parameters.");
                    return;
                }

                if (parm[0].equals("?")) {
                    ep.send(AVersion.getGlobalVersionString(true));
                } else {
                    ep.send("Invalid VERSION parameter.  Expected ['?']");
                }

                return;
            }

            // default response if unrecognized command...
            ep.send("UNKNOWN COMMAND");
        } catch (Throwable t) {
            // Any failure is recorded and reported to the caller instead of being thrown from
            // processCommand.
            EventRecorder.recordEvent(t);
            ep.send("FAILURE WHILE PROCESSING COMMAND.");
        }
    }

    /**
    * Event not processed in processEvent() function.
    */
    static void logEventNotProcessed(Object obj, Throwable e) {
        // Sorts the event into a readable type for the record; only data events attach their
        // payload bytes.
        String event_type = "Unknown event";
        byte[] data = null;

        if (obj instanceof Timer.Event) {
            event_type = "Timer expired";
        } else if (obj instanceof Sap.ConnectEvent) {
            event_type = "Connect";
        } else if (obj instanceof Sap.DisconnectEvent) {
            event_type = "Disconnect";
        } else if (obj instanceof Sap.DataEvent) {
            event_type = "Data";
            data       = ((Sap.DataEvent) obj).data;
        }

        String[] log_parameters = new String[] { event_type, e.getClass().getName() };
        AEventRecord event = new NodeEventNotProcessed(log_parameters, data);
        event.addContext(new ExceptionContext(e));
        // The entity context is added only when an application name has been set.
        if (App.getName() != null) {
            event.addContext(new EntityContext(App.getName()));
        }
        EventRecorder.recordEvent(event);
    }

    private static void displayParameters() {
        System.out.println();
        // Prints the command line for launching this processor under the App host; main does
        // nothing more.
        System.out.println("jview belvidor.realtime.sdk.env.App \"<task-name>\" <nr-threads> belvidor.realtime.apps.hsm.HsmLoadBalancer");
        System.out.println();
    }

    public static void main(String args[])
    {
        displayParameters();
    }
}
