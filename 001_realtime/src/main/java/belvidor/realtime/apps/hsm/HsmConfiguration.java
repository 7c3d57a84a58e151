package belvidor.realtime.apps.hsm;

import java.util.Hashtable;

import belvidor.realtime.sdk.node.NodeSapConfiguration;

/**
 * One HSM behind the load balancer: the client SAP that reaches it, its connections (the first is
 * permanent, the others are opened on demand when the connected ones are full), its priority and
 * its load.
 *
 * Status: 0 running, 1 connected and being initialized with the set-up command, 2 not connected.
 */
class HsmConfiguration extends NodeSapConfiguration {

    static final int STATUS_RUNNING = 0;
    static final int STATUS_INITIALIZING = 1;
    static final int STATUS_DOWN = 2;

    private final int priority;
    private final int max_in_flight;
    private final byte[] setup_cmd;

    HsmConnection[] connections;

    /**
     * Starts down. Only setConnected moves it out of STATUS_DOWN.
     */
    private int status = STATUS_DOWN;
    private int nr_connected = 0;
    private int msgs_in_flight = 0;
    private long last_used = 0;

    HsmConfiguration(String hsm_name, int priority, int protocol, String local_address,
            String local_setup_data, String remote_address, String remote_setup_data,
            int max_nr_conn, int max_in_flight, String setup_cmd) {
        super(hsm_name, true, protocol, local_address, local_setup_data, false, max_nr_conn);
        this.priority = priority;
        this.max_in_flight = max_in_flight;
        // A null set-up command becomes empty, and an empty one makes the first connection go
        // straight to running. The bytes use the platform default charset.
        this.setup_cmd = (setup_cmd == null) ? new byte[0] : setup_cmd.getBytes();

        // There is always at least one connection, even when max_nr_conn is 0 or negative.
        connections = new HsmConnection[Math.max(max_nr_conn, 1)];
        for (int i = 0; i < connections.length; i++) {
            // Only the first connection (i == 0) gets false for this flag; per the class comment,
            // the others are the ones opened on demand.
            connections[i] = new HsmConnection(this, remote_address, remote_setup_data,
                    HsmConnection.Direction._1_OUTGOING, HsmConnection.Priority._0_LOW,
                    i > 0, 0, 0);
        }
    }

    int getPriority() {
        return priority;
    }

    byte[] getSetupCmd() {
        return setup_cmd;
    }

    synchronized int getStatus() {
        return status;
    }

    synchronized int getNrConnections() {
        return nr_connected;
    }

    synchronized int getNrMessagesInFlight() {
        return msgs_in_flight;
    }

    synchronized long getLastUsed() {
        return last_used;
    }

    /**
     * @return The messages in flight as a percentage (0..100) of what all connections may carry.
     */
    synchronized int getUtilization() {
        // Computed in long, so max_in_flight times the connection count cannot overflow. Example:
        // 8 per connection and 4 connections give a capacity of 32; 10 in flight gives 1000 / 32 =
        // 31 percent.
        long capacity = (long) max_in_flight * connections.length;
        // No capacity counts as fully used, which also keeps a zero max_in_flight from dividing by
        // zero.
        if (capacity <= 0) {
            return 100;
        }
        return (int) Math.min(100, (msgs_in_flight * 100L) / capacity);
    }

    /**
     * Counts a connection that came up.
     *
     * @return Whether it is the first connected one (the HSM then gets its set-up command when it
     *         has one, status 1, else it runs at once).
     */
    synchronized boolean setConnected(HsmConnection connection) {
        nr_connected++;
        // Only the first connection sets the status; later ones just add to the count.
        if (nr_connected == 1) {
            status = (setup_cmd.length > 0) ? STATUS_INITIALIZING : STATUS_RUNNING;
            return true;
        }
        return false;
    }

    /**
     * Counts a connection that went down.
     *
     * @return Whether it was the last connected one.
     */
    synchronized boolean setDisconnected() {
        // The count never goes below zero, even on an extra disconnect.
        if (nr_connected > 0) {
            nr_connected--;
        }
        // This also returns true on any call made while nothing is counted as connected.
        if (nr_connected == 0) {
            status = STATUS_DOWN;
            return true;
        }
        return false;
    }

    /**
     * Ticks off one answered (or failed) request; the first good answer while initializing is the
     * set-up command's, and the HSM then runs.
     */
    synchronized void decrementInFlightMessages(boolean is_ok) {
        decrementInFlightMessages(1);
        // A failed answer leaves an initializing HSM initializing.
        if (is_ok && status == STATUS_INITIALIZING) {
            status = STATUS_RUNNING;
        }
    }

    synchronized void decrementInFlightMessages(int count) {
        // Clamped at zero, so extra decrements cannot make the count negative.
        msgs_in_flight = Math.max(0, msgs_in_flight - count);
    }

    /**
     * Reserves a message slot on the connected connection with the fewest messages in flight. When
     * every connected connection is full, the next idle connection is opened and null returned.
     *
     * @return The connection to send on, or null when none has room.
     */
    synchronized HsmConnection reserveConnectionSlot(Hashtable sap_dict, Hashtable conn_dict) {
        HsmConnection least_loaded = null;
        for (int i = 0; i < connections.length; i++) {
            HsmConnection conn = connections[i];
            // Ties keep the earlier connection, because only a strictly smaller load replaces it.
            if (conn.isConnected() && conn.getNrMessagesInFlight() < max_in_flight
                    && (least_loaded == null
                        || conn.getNrMessagesInFlight() < least_loaded.getNrMessagesInFlight())) {
                least_loaded = conn;
            }
        }
        // Nothing connected has room, so at most one idle connection is activated. This request
        // gets no slot.
        if (least_loaded == null) {
            for (int i = 0; i < connections.length; i++) {
                if (!connections[i].isConnectedOrBusyConnecting()) {
                    connections[i].activateConnection(sap_dict, conn_dict);
                    break;
                }
            }
            return null;
        }
        // The slot is counted both on the connection and for the whole HSM.
        least_loaded.reserveMsgSlot();
        msgs_in_flight++;
        // Marks the time of use in milliseconds.
        last_used = System.currentTimeMillis();
        return least_loaded;
    }

    @Override
    public synchronized String toString() {
        StringBuilder val = new StringBuilder();
        val.append("HSM ").append(getSapName()).append(" (priority ").append(priority)
            .append(", status ").append(status).append(", ").append(msgs_in_flight)
            .append(" msgs in flight, ").append(getUtilization()).append("% utilized)");
        for (int i = 0; i < connections.length; i++) {
            val.append("\n  ").append(connections[i]);
        }
        return val.toString();
    }
}
