package belvidor.realtime.sdk.node;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.NodePosEntityUserEvent;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.SnapshotIterator;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Routes operator trace and active/active commands and user or integration events to the pos
 * entity they concern. The trace sets and flags are static, so every processor instance shares one
 * tracing state; commands that change it call singleThreadApp first.
 */
public class PosEntityProcessor extends AppProcessor {
    /**
     * Static variables
     * ----------------
     */

    /** Contains all entities for which tracing is switched ON */
    private static Set<PosEntityId> trace_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));

    /**
     * Contains all the entities that are usually being traced (because of enabled instances or node) but for which tracing
     * should be off
     */
    private static Set<PosEntityId> disabled_trace_entities = Collections.synchronizedSet(new HashSet<PosEntityId>(20));

    /** Contains all instances for which tracing is switched ON */
    private static Set<Integer> trace_instances = Collections.synchronizedSet(new HashSet<Integer>(20));

    /** Contains all the instances for which tracing is disabled */
    static Set<Integer> disabled_trace_instances = Collections.synchronizedSet(new HashSet<Integer>(20));

    /** Indicates if tracing should trace by default or not */
    static boolean should_trace_by_default = false;

    /** Indicates if application tracing is on or off */
    private static boolean trace_app = false;

    /** The AppContext for this application instance. */
    private static ApplicationContext app_context = null;

    /** Maps participants to Source Node Information */
    private static Hashtable<Integer, SourceNodeInfo> participants_to_source_nodes = new Hashtable<Integer, SourceNodeInfo>();

    /** The participant integration driver manager */
    private static ParticipantIntegrationDriverManager integration_driver_manager = null;

    /** The participant configuration manager */
    static ParticipantCfgManager participant_cfg_mgr = null;

    /** The active/active implementation */
    private static ActiveLink active_link = null;

    /**
     * Instance variables
     * ------------------
     */

    /** PosEntity that this PosEntityProcessor is assigned to */
    private APosEntity current_pos_entity = null;

    /** PosEntityId that this PosEntityProcessor is assigned to */
    private PosEntityId current_pos_entity_id = null;

    /** SourceNodeInfo that this PosEntityProcessor is processing for */
    private SourceNodeInfo current_source_node_info = null;

    /** True if the current PosEntity is committed, false otherwise */
    private boolean current_pos_entity_committed = false;

    /**
     * Get the internal participant id for the specified name, ensure that the participant exists. If the participant is
     * unknown, a message is sent to the command channel and null is returned.
     */
    private Integer getParticipantIdForInstance(String instance, IEndpoint ep) {
        // The lookup by name comes first. A numeric string is tried as a raw id only when no
        // participant has that name, so a participant named "12" wins over id 12.
        Integer participant_id = participant_cfg_mgr.getParticipantId(instance);
        if (participant_id == null) {
            try {
                // If the specified value is an integer, then assume that it was
                // specified in the
                // format INSTANCE:<Participant ID>
                participant_id = Integer.valueOf(instance);
            } catch (NumberFormatException nfe) {
                ep.send("Unknown Participant: " + instance);
                return null;
            }
        }
        // Check if the participant exists in the system
        if (!participant_cfg_mgr.doesParticipantExist(participant_id)) {
            ep.send("Unknown Participant with ID: " + participant_id);
            return null;
        }

        // A participant known to the system is still rejected if this application has no source
        // node for it.
        if (!participants_to_source_nodes.containsKey(participant_id)) {
            ep.send(app_context.getName() + " has no participant instance configured for participant with ID "
                    + participant_id + ".");
            return null;
        }
        return participant_id;
    }

    /**
     * Get the participant name that was specified in the command
     */
    private String getInstanceFromCommand(String param, IEndpoint ep) {
        int index = param.indexOf(':');
        // index > 0 needs at least one character before ':', so ":NAME" and a missing colon both
        // get the usage message. "INSTANCE:" gives an empty name and also gets it.
        if (index > 0) {
            // This is the format 'INSTANCE:<Participant Name>'
            String instance = param.substring(index + 1);
            if (instance.length() == 0) {
                ep.send(
                        "A participant name must be specified in the format INSTANCE:<participant_name/participant_id>.");
                return null;
            }
            return instance;
        } else {
            ep.send("A participant name must be specified in the format INSTANCE:<participant_name/participant_id>.");
            return null;
        }
    }

    /**
     * Trace INSTANCE ON/OFF/CLEAR/NEW/?
     * --------------------------------------------
     * 
     * Turn tracing on/off for all entities of a participant instance
     */
    private void processTraceInstanceAllCommand(String operation, Integer participant_id, IEndpoint ep)
            throws Exception {

        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
        // synchronize with other's PEP's
        singleThreadApp();

        if (operation.equalsIgnoreCase("ON")) {
            // TRACE_INSTANCE: ON OK command is received...

            // all current entity traces for disabled_trace_entities must be
            // turned ON
            SnapshotIterator iterator = new SnapshotIterator(disabled_trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                // Only ParticipantPosEntityId carries a participant id. Other ids stay null and
                // never equal participant_id, so they are skipped.
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                if (participant_id.equals(pos_entity_participant_id)) {
                    // turn on trace for entity
                    startTerminalTrace(pos_entity_id, ep);
                }
            }

            // add instance to trace_instances
            trace_instances.add(participant_id);
            // The instance moves between the enabled and disabled sets, so it is in only one after
            // the command. The per-entity loop above runs first.
            disabled_trace_instances.remove(participant_id);
            integration_driver_manager.enablePipelineTracing(participant_id);
            collated_ep.send("Instance: OK");

        } else if (operation.equalsIgnoreCase("OFF")) {
            // TRACE_INSTANCE: OFF OK command is received...

            // traces for every POSENTITY in trace_entities must be turned OFF
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                if (participant_id.equals(pos_entity_participant_id)) {
                    // turn OFF trace for entity
                    stopTerminalTrace(pos_entity_id, ep);
                }
            }

            // add instances to disabled trace instances
            trace_instances.remove(participant_id);
            disabled_trace_instances.add(participant_id);
            integration_driver_manager.disablePipelineTracing(participant_id);
            collated_ep.send("Instance: OK");

        } else if (operation.equalsIgnoreCase("CLEAR")) {
            // TRACE_INSTANCE: CLEAR OK command is received...

            // clean traces for every POSENTITY of the participant

            String participant_name = participant_cfg_mgr.getParticipantName(participant_id);
            cleanParticipantTerminalTraces(participant_name, collated_ep);

            // The matching entities are dropped only while the instance is traced, by instance or
            // by default. Otherwise its entries in trace_entities stay as they are.
            if ((trace_instances.contains(participant_id)) || (should_trace_by_default)) {
                // trace is enabled for participants clear entities
                // clean trace_entities
                SnapshotIterator iterator = new SnapshotIterator(trace_entities);
                while (iterator.hasNext()) {
                    PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                    Integer pos_entity_participant_id = null;
                    if (pos_entity_id instanceof ParticipantPosEntityId) {
                        pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                    }
                    if (participant_id.equals(pos_entity_participant_id)) {
                        // This removes from the live set while iterating a SnapshotIterator over
                        // it, so the loop does not walk the set it changes.
                        trace_entities.remove(pos_entity_id);
                    }
                }
            }
            collated_ep.send("Instance: " + participant_name + " entity traces cleared.");

        } else if (operation.equalsIgnoreCase("NEW")) {
            // TRACE_INSTANCE: NEW OK command is received...

            // all current entity traces for trace_entities must be force rolled
            // over

            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                if (participant_id.equals(pos_entity_participant_id)) {
                    // roll over trace for entity
                    startNewTerminalTrace(pos_entity_id, ep);
                }
            }

            collated_ep.send("Instance: OK");

        } else if (operation.equalsIgnoreCase("?")) {
            // tracing is enabled on an instance level for all instances if
            // "tracing by default is enabled" AND there are not instances that
            // are specifically disabled by instance

            // check trace_entities for an entity for this instance.
            // if there is an entity specifically disabled, then all instances
            // will
            // not be traced.
            boolean tracing_enabled_for_all_entities = true;
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                PosEntityId pos_entity_id = (PosEntityId) iterator.next();
                Integer pos_entity_participant_id = null;
                if (pos_entity_id instanceof ParticipantPosEntityId) {
                    pos_entity_participant_id = ((ParticipantPosEntityId) pos_entity_id).getParticipantId();
                }
                // An entity counts against "all traced" only if it is in both trace_entities and
                // disabled_trace_entities for this participant.
                if ((participant_id.equals(pos_entity_participant_id))
                        && (disabled_trace_entities.contains(pos_entity_id))) {
                    tracing_enabled_for_all_entities = false;
                    break;
                }
            }

            // Here any disabled instance, even one for another participant, stops the "enabled for
            // all" reply.
            if (should_trace_by_default && disabled_trace_instances.isEmpty() && tracing_enabled_for_all_entities) {
                collated_ep.send("Tracing is currently enabled for all entities.");
            } else {
                // get participant name for the participant id
                String instance_name = participant_cfg_mgr.getParticipantName(participant_id);
                if (instance_name == null) {
                    instance_name = "Participant ID: " + participant_id;
                }

                // Tracing is enabled for INSTANCES
                if (trace_instances.contains(participant_id)) {
                    collated_ep.send("Global: OFF; Instances: Tracing enabled for instance " + instance_name + ".");
                } else if ((should_trace_by_default) && (!disabled_trace_instances.contains(participant_id))) {
                    // All instances are enabled for tracing
                    collated_ep.send("Global: OFF; Instances: Tracing enabled for instance " + instance_name + ".");
                } else {
                    collated_ep.send("Global: OFF; Instances: Tracing disabled for instance " + instance_name + ".");
                }
            }
        } else {
            collated_ep.send("Unknown parameter");
        }
        // Everything above goes into collated_ep and reaches ep here as a single reply, so an
        // operation that throws before this line sends nothing from collated_ep.
        ep.send(collated_ep.getCollatedData());
    }

    /**
     * Trace TRANSACTION:INTEGRATION ON/OFF
     * ----------------------------------------
     * 
     * Turn tracing on/off for all participants currently configured to use the specified integration
     */
    private void processTraceIntegrationCommand(String[] params, IEndpoint ep) throws Exception {
        integration_driver_manager.processTraceIntegrationCommand(params, ep,
                new PosEntityProcessorIntegrationEnvironment(this));
    }

    /**
     * Trace TRANSACTION:terminal ON/OFF/CLEAR
     * ---------------------------------------------------
     * 
     * Turn accounting/tracing on/off for a terminal
     */
    private void processTraceTerminalCommand(String param, PosEntityId pos_entity_id, IEndpoint ep) throws Exception {
        // The entity is rebuilt from pos_entity_id before the command runs. An unknown id returns
        // early, so the commit in finally runs only for an entity that initialised.
        newPosEntity();

        if (!initPosEntity(pos_entity_id)) {
            // Return if the terminal is unknown
            ep.send("Unknown entity '" + pos_entity_id + "'");
            return;
        }
        try {
            if (param.equalsIgnoreCase("ON")) {
                startTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            }

            else if (param.equalsIgnoreCase("OFF")) {
                stopTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            }

            else if (param.equalsIgnoreCase("CLEAR")) {
                clearTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            } else if (param.equalsIgnoreCase("NEW")) {
                startNewTerminalTrace(pos_entity_id, ep);
                ep.send("OK");
            } else if (param.equalsIgnoreCase("?")) {
                // With tracing on by default and no entity opted out, this reply stands even for
                // an entity not in trace_entities. The per-instance disabled set is not checked
                // here.
                if (should_trace_by_default && disabled_trace_entities.isEmpty()) {
                    ep.send("Tracing is currently enabled for all entities.");
                } else {
                    if (trace_entities.contains(pos_entity_id)) {
                        ep.send("ON");
                    } else {
                        ep.send("OFF");
                    }
                }
            } else {
                ep.send("UNKNOWN PARAMETER");
            }
        } finally {
            // commit it immediately as the terminal may not have had activity recently.
            current_pos_entity.commit(current_source_node_info);
            current_pos_entity_committed = true;
        }
    }

    /**
     * Trace APP:ON/OFF/Status
     */
    private final void processTraceAppCommand(String trace_switch, IEndpoint ep) throws Exception {
        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);

        if (trace_switch.equalsIgnoreCase("ON")) {
            /*
             * Trace ON application wide.
             */
            TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived(new AContext[] {
                    new EndpointContext(ep), app_context }, new String[] { "TRACE_" + App.getName() + "_ON" });
            EventRecorder.recordEvent(trace_on_event);
            // The scribe lines from the event recorder come before the application status. Each
            // ends in ';' to keep the collated reply split by semicolons.
            trace_on_event.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));

            trace_app = true;
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("OFF")) {
            /*
             * Trace OFF application wide.
             */
            EventRecorder.recordEvent(
                    new TraceOffCommandReceived(new AContext[] { new EndpointContext(ep), app_context },
                            new String[] { "TRACE_" + App.getName() + "_OFF" }));
            trace_app = false;
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("CLEAR")) {
            /*
             * Clear the App WIDE event recorder files
             */
            EventRecorder.recordEvent(
                    new TraceClearCommandReceived(new AContext[] { new EndpointContext(ep), app_context },
                            new String[] { "TRACE_" + App.getName() + "_CLEAR" }));
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("NEW")) {
            /*
             * New the App WIDE event recorder files
             */
            EventRecorder.recordEvent(new TraceNewCommandReceived(
                    new AContext[] { new EndpointContext(ep), app_context }, new String[] { "TRACE_" + App.getName() + "_NEW" }));
            collated_ep.send("Application: OK;");
        } else if (trace_switch.equalsIgnoreCase("?")) {
            TraceStatusCommandReceived trace_status_command =
                    new TraceStatusCommandReceived(new AContext[] { new EndpointContext(ep) });
            recordEvent(trace_status_command);
            trace_status_command.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));
            collated_ep.send("Application: " + (trace_app ? "ON" : "OFF") + ";");
        } else {
            collated_ep.send("UNKNOWN PARAMETER");
            // An unknown switch returns here, so the HSM trace command is not run and collated_ep
            // is never sent to ep from this method.
            return;
        }
        // Process the trace command for the HSM.
        collated_ep.send("HSM: ");
        // The HSM gets the same switch word as the application, so ON/OFF/CLEAR/NEW/? affect both.
        CryptoManager.processTraceCommand(trace_switch, collated_ep);
        collated_ep.send(";");

        ep.send(collated_ep.getCollatedData());
    }

    /**
     * Trace [APP/ALL]:ON/OFF/Status
     * --------------------------------------------
     */
    private final void processTraceAllCommand(String trace_switch, IEndpoint ep) throws Exception {
        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);

        // synchronize with other's PEP's
        singleThreadApp();

        // process App wide tracing
        processTraceAppCommand(trace_switch, collated_ep);

        // Process instance and entity tracing
        if (trace_switch.equalsIgnoreCase("ON")) {
            /*
             * Tracing is on by default. So clear disabled terminal traces and turn on tracing from every configured pipeline
             * pos_entity for every instance.
             */
            should_trace_by_default = true;
            // With tracing on by default, earlier per-entity and per-instance opt-outs are
            // dropped, so nothing stays excluded.
            disabled_trace_entities.clear();
            disabled_trace_instances.clear();
            integration_driver_manager.enablePipelineTracing();
            collated_ep.send("Global: OK;");
        } else if (trace_switch.equalsIgnoreCase("OFF")) {
            /*
             * Tracing must be off by default. So mark all traced entities and instances as disabled and turn off tracing
             * from every configured pipeline pos_entity for every instance.
             */
            should_trace_by_default = false;
            integration_driver_manager.disablePipelineTracing();
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);

            while (iterator.hasNext()) {
                // turn off trace for every entity in trace_entities
                stopTerminalTrace((PosEntityId) iterator.next(), ep);
            }
            // Order matters: the entity traces are stopped before the sets are moved, and the
            // copies into the disabled sets come before the clears. Clearing first would lose the
            // entities and instances that must be remembered as disabled.
            disabled_trace_instances.addAll(trace_instances);
            disabled_trace_entities.addAll(trace_entities);
            trace_instances.clear();
            trace_entities.clear();
            collated_ep.send("Global: OK;");
        } else if (trace_switch.equalsIgnoreCase("CLEAR")) {
            // Get number of terminals
            int nr_terminals = 0;
            if (SystemProperties.isMultiTenantEnvironment()) {
                nr_terminals = cleanAllExistingParticipantTerminalTraces(ep);
            } else {
                nr_terminals = cleanAllExistingTerminalTraces(ep);
            }
            // Clear trace_entities set
            trace_entities.clear();

            // With zero cleared the reply avoids saying "0 entity traces cleared."
            if (nr_terminals == 0) {
                collated_ep.send("Global: No entity traces cleared.;");
            } else {
                collated_ep.send("Global: " + nr_terminals + " entity traces cleared.;");
            }
        } else if (trace_switch.equalsIgnoreCase("NEW")) {
            /*
             * Create new log files for all entities that we are currently trace
             */
            SnapshotIterator iterator = new SnapshotIterator(trace_entities);
            while (iterator.hasNext()) {
                startNewTerminalTrace((PosEntityId) iterator.next(), ep);
            }
            collated_ep.send("Global: OK;");
        } else if (trace_switch.equalsIgnoreCase("?")) {
            // Global ON is reported only when tracing is on by default and nothing at all is opted
            // out. Any single disabled instance or entity makes it report OFF and list the
            // explicitly traced entities.
            if (should_trace_by_default && disabled_trace_instances.isEmpty() && disabled_trace_entities.isEmpty()) {
                // Everything must be traced
                collated_ep.send("Global: ON;");
            } else if (!trace_entities.isEmpty()) {
                StringBuilder str = new StringBuilder();
                String separator = "";

                // like '<PosEntityID-1>', '<PosEntityID-2>', ... '<PosEntityID-n>'
                for (PosEntityId trace_entity : trace_entities) {
                    str.append(separator).append("'" + trace_entity + "'");
                    separator = ", ";
                }
                collated_ep.send("Global: OFF;Entities: Tracing enabled for entities: " + str + ".;");
            } else {
                collated_ep.send("Global: OFF;Entities: Tracing not enabled for any specific entities.;");
            }
        } else {
            collated_ep.send("UNKNOWN PARAMETER");
        }

        ep.send(collated_ep.getCollatedData());
    }

    /**
     * AASfwd {START|STOP|STATUS|?}
     * ----------------------------------------
     */
    private final void processAASfwdCommand(String[] parm, IEndpoint ep) throws Exception {
        // Exactly one parameter is accepted, so a list of message numbers must come
        // comma-separated in that one parameter.
        if (parm == null || parm.length != 1) {
            ep.send("Invalid number of parameters.");
            return;
        }
        // make sure application is fit to use active/active
        if (active_link == null) {
            ep.send("Application is not configured for active/active.");
            return;
        }
        if (parm[0].equalsIgnoreCase("START")) {
            active_link.startQueues();
            ep.send("OK");
        } else if (parm[0].equalsIgnoreCase("STOP")) {
            active_link.stopQueues();
            ep.send("OK");
        } else if (parm[0].equalsIgnoreCase("STATUS")) {
            ep.send(active_link.getQueuesStatus());
        } else if (parm[0].equals("?")) {
            ep.send(active_link.isQueuesStopped());
        } else {
            ep.send("Invalid parameters.");
        }
    }

    /**
     * AASfwd RESUBMIT msg_nr[,msg_nr]
     * -------------------------------------------
     */
    private final void processAASfwdResubmitCommand(String[] parm, IEndpoint ep) throws Exception {
        if (parm == null || parm.length != 1) {
            ep.send("Invalid number of parameters.");
            return;
        }
        // make sure application is fit to use active/active
        if (active_link == null) {
            ep.send("Application is not configured for active/active.");
            return;
        }
        // Each number is handled on its own. A bad or failed entry adds a line to responses
        // without stopping the rest. For "12,x" the reply holds a resubmitted or failed line for
        // 12 and an invalid line for x.
        String msg_nr_list[] = Pack.split(parm[0], ',');
        String responses = "";
        for (int i = 0; i < msg_nr_list.length; i++) {
            String msg_nr = msg_nr_list[i];
            // msg_nr should be numeric
            if (!Validator.isValidN(msg_nr)) {
                responses += "\nInvalid msg_nr '" + msg_nr + "'.\n";
            } else {
                if (active_link.resubmitMessage(Long.parseLong(msg_nr))) {
                    responses += "\nMessage " + msg_nr + " resubmitted.\n";
                } else {
                    responses += "\nMessage " + msg_nr + " failed to resubmit.\n";
                }
            }
        }
        ep.send(responses);
    }

    /**
     * AASfwd ABORT msg_nr[,msg_nr]
     * ------------------------------------------
     */
    private final void processAASfwdAbortCommand(String[] parm, IEndpoint ep) throws Exception {
        if (parm == null || parm.length != 1) {
            ep.send("Invalid number of parameters.");
            return;
        }
        // make sure application is fit to use active/active
        if (active_link == null) {
            ep.send("Application is not configured for active/active.");
            return;
        }
        String msg_nr_list[] = Pack.split(parm[0], ',');
        String responses = "";
        for (int i = 0; i < msg_nr_list.length; i++) {
            String msg_nr = msg_nr_list[i];
            // msg_nr should be numeric
            if (!Validator.isValidN(msg_nr)) {
                // The reply text says tran_nr while the check and call use msg_nr.
                responses += "\nInvalid tran_nr '" + msg_nr + "'.\n";
            } else {
                if (active_link.abortMessage(Long.parseLong(msg_nr))) {
                    responses += "\nMessage " + msg_nr + " aborted.\n";
                } else {
                    responses += "\nMessage " + msg_nr + " failed to abort.\n";
                }
            }
        }
        ep.send(responses);
    }

    /**
     * Version
     * ------
     */
    private final void processVersionCommand(IEndpoint ep) throws Exception {
        String global_version = AVersion.getGlobalVersionString(true);
        // Without version information a fixed placeholder is sent, so the reply is never empty.
        if (global_version == null) {
            ep.send("<NO VERSION INFORMATION AVAILABLE>");
        } else {
            ep.send(global_version);
        }
    }

    // ******************** Event processing methods ****************************

    /** Process a given PosEntityEvent. */
    private final void processUserEvent(PosEntityEvent event) throws Exception {
        // Set the Trace ID of the event for this Thread.
        DistributedTraceContextManager.setTraceId(event.getTraceId());

        // Ensure the source node info is correct
        this.initSourceNodeInfo(event.getParticipantId());

        // Get a new PosEntity
        newPosEntity();

        // Initialise the PosEntity of this processor
        if (!this.initPosEntity(event.getPosEntityIdObject())) {
            // Fail if PosEntity cannot be created
            throw new XSoftwareFailure("PosEntityProcessor could not be initialize on a user event");
        }

        recordEvent(new NodePosEntityUserEvent(new Object[] { event }));

        // The source node info is set from the event's participant before the entity works on it,
        // so the entity sees the right participant.
        Action action = current_pos_entity.processUserEvent(current_source_node_info, event.getObject());

        PosEntityProcessorIntegrationEnvironment pep_int_env =
                new PosEntityProcessorIntegrationEnvironment(this);
        // The action is translated only when a pipeline is configured for this environment.
        // Otherwise it is performed unchanged.
        if (integration_driver_manager.hasPipeline(pep_int_env)) {
            ActionTranslator translator =
                    new ActionTranslator(pep_int_env);
            action = translator.translateAction(action, false);
        }

        performAction(action);
    }

    /** Process an IntegrationEvent. */
    private final void processIntegrationUserEvent(IntegrationEvent event) throws Exception {
        // Get a new PosEntity
        newPosEntity();

        // An event may carry its own integration environment. Without one, the source node info is
        // reset with a null participant and an environment is built from this processor.
        PosEntityProcessorIntegrationEnvironment pep_int_env = event.getPEPIntegrationEnv();

        // Set the Trace ID of the event for this Thread.
        DistributedTraceContextManager.setTraceId(event.getTraceId());

        if (pep_int_env == null) {
            // Ensure the source node info is correct
            this.initSourceNodeInfo((Integer) null);

            pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
        } else {
            // Ensure the source node info is correct
            this.initSourceNodeInfo(pep_int_env.getParticipantId());
        }

        // Ensure this integration environment is used
        setCurrentIntegrationEnv(pep_int_env);

        // Take the PosEntityId from the event
        current_pos_entity_id = event.getPosEntityId();

        // Make sure key/value pairs for MDC tracing are placed in our thread-context
        if (event.getCopyOfMDC() != null) {
            // The event's MDC copy is placed in this thread's context before the pipeline runs, so
            // its trace matching sees the originator's keys.
            ThreadContextMatchData.getInstance().putAll(event.getCopyOfMDC());
        }

        // Process the user event
        Action action = integration_driver_manager.processUserEvent(event, pep_int_env);

        // Ensure that the event was not simply ignored by the pipeline
        if (integration_driver_manager.wasEventProcessedByPipeline(action)) {
            Vector messages_to_remote = null;
            Vector messages_to_tranmgr = null;

            if (action != null) {
                messages_to_remote = action.getMsgToRemote();
                messages_to_tranmgr = action.getMsgToTranmgr();
            }

            // Only when nothing goes to the remote side and at least one message goes to tranmgr
            // is the entity initialised from the first tranmgr message. The environment is then
            // rebuilt so it reflects that entity.
            if ((messages_to_remote == null || messages_to_remote.size() == 0) && messages_to_tranmgr != null
                    && messages_to_tranmgr.size() > 0) {
                Iso8583Post first_msg_to_tranmgr = (Iso8583Post) messages_to_tranmgr.firstElement();

                // Only messages to tranmgr: initialise the PosEntity from the first of them
                initPosEntity(first_msg_to_tranmgr);
                pep_int_env = new PosEntityProcessorIntegrationEnvironment(this);
            }

            // Translate the action for the integration environment
            ActionTranslator translator =
                    new ActionTranslator(pep_int_env);
            // The true flag marks this as the integration path, against false for ordinary user
            // events. Translation may return null, in which case nothing is performed.
            action = translator.translateAction(action, true);
            if (action != null) {
                performAction(action);
            }
        }
    }
}
