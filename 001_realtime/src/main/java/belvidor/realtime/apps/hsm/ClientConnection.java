package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.ipc.IEndpoint;

/**
 * A client of the load balancer; replies to its requests go back on its endpoint while it is
 * connected.
 */
class ClientConnection {

    private final IEndpoint endpoint;
    /**
     * Starts connected, and once disconnect is called nothing here makes it connected again.
     */
    private volatile boolean connected = true;

    ClientConnection(IEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    IEndpoint getEndpoint() {
        return endpoint;
    }

    boolean isConnected() {
        return connected;
    }

    void disconnect() {
        connected = false;
    }
}
