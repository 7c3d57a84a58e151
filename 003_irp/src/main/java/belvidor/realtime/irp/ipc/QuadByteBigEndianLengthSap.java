package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.ipc.TcpRawClientSap;
import belvidor.realtime.sdk.util.Queue;

/**
 * A Quad byte big endian length based Sap implementation.  The Sap
 * is configured to use a the {@link EndpointFilterQuadByteBigEndianLength}
 * on all endpoints.
 */
public class QuadByteBigEndianLengthSap extends TcpRawClientSap {
    
    /**
     * Every Sap built here puts this single filter on its endpoints, so all traffic is framed with
     * the four-byte length header.
     */
    private static Class [] filter_classes = {EndpointFilterQuadByteBigEndianLength.class};
    
    /**
     * Constructor for a Sap without a remote address (no host, port 0).
     * <p>
     * The {@link Queue} event queue is used to queue {@link ServerEndpointEvent}
     * and {@link ClientEndpointEvent} events from remote endpoints. These events
     * indicate that a new endpoint has connected to the stream.
     * <p>
     * Example queue reading code:
     * <pre>
     *     for(;;) {
     *         extractEndpoint(event_queue.get());
     *     }
     * </pre>
     * 
     * @param description description of stream (used in debug output)
     * @param events_queue server <code>Sap</code> uses this queue to output 
     *                    information that is meant for a client <code>Sap</code>
     * @param user_object user specific Object that will be returned to the user
     *                    when calling {@link Endpoint#getUserObject()} 
     * @param enable_async_send_close_and_abort when false, the ability to send,
     *                           close and abort data asynchronously (in a 
     *                           separate thread) is disabled.  Calling these methods
     *                           will cause the methods to block until the operation
     *                           is completed.
     * @param enable_tcp_keep_alives should tcp keep-alives be enabled on the streams
     */
    public QuadByteBigEndianLengthSap(String description, Queue events_queue, Object user_object, 
                                      boolean enable_async_send_close_and_abort, boolean enable_tcp_keep_alives)
    {
        // Passes a null host and port 0 because this constructor has no remote address.
        super(description, events_queue, user_object, filter_classes, null, 
              0, enable_async_send_close_and_abort, enable_tcp_keep_alives);
    }
    
    /**
     * Create a client Sap that connects to the given remote host and port.
     * <p> 
     * The {@link Queue} event queue is used to queue {@link ServerEndpointEvent} 
     * and {@link ClientEndpointEvent} events from remote endpoints. These events
     * indicate that a new endpoint has connected to the stream.
     * <p>
     * Example queue reading code:
     * <pre>
     *     for(;;) {
     *         ClientEndpointEvent cee = (ClientEndpointEvent)(event_queue.get());
     *         // The stream has been created
     *         ClientEndpoint ep       = cee.getEndpoint(); // Stream endpoint.
     *         Boolean connected       = cee.isTcpEndpointConnected();
     *     }
     * </pre>
     *
     * 
     * @param description   description of stream (used in debug output)
     * @param events_queue server <code>Sap</code> uses this queue to output
     *                     information that is meant for a client <code>Sap</code>
     * @param user_object  user specific Object that will be returned to the user
     *                     when calling {@link Endpoint#getUserObject()} 
     * @param hostname     remote address to connect the local Sap.
     * @param port         port number to connect to.
     * @param enable_async_send_close_and_abort when false, the ability to send,
     *                           close and abort data asynchronously (in a 
     *                           separate thread) is disabled.  Calling these methods
     *                           will cause the methods to block until the operation
     *                           is completed.
     * @param enable_tcp_keep_alives should tcp keep-alives be enabled on the streams
     */
    public QuadByteBigEndianLengthSap(String description, Queue events_queue, Object user_object, 
                                      String hostname, int port, boolean enable_async_send_close_and_abort, 
                                      boolean enable_tcp_keep_alives)
    {
        // Same filter set as the other constructor, with the given remote host and port added.
        super(description, events_queue, user_object, filter_classes, hostname, port,
              enable_async_send_close_and_abort, enable_tcp_keep_alives);                                  
    }
}
