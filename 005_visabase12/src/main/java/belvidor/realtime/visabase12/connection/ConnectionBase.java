/*
 * Holds one TCP socket and a data stream on it for sending byte messages. setConnection must come
 * before connect, and connect must come before sendMessage or close. Each sendMessage writes the
 * whole payload, flushes it, and waits for a single read of the reply, which is bounded by the
 * read timeout.
 */
package belvidor.realtime.visabase12.connection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Clase para manejar la conexion tcp con el servidor
 */
public class ConnectionBase {
    static final Logger logger = LogManager.getLogger(ConnectionBase.class);
    private DataOutputStream dataOutputStream;
    private Socket socket;
    private String host;
    private int port;
    /**
     * Read timeout in milliseconds; it stays 3000 when setConnection is given 0.
     */
    private int timeout = 3000;

    public void connect() throws IOException {
        socket = new Socket(host, port);
        // Bounds every read on this socket, so sendMessage waits at most this long for a reply.
        socket.setSoTimeout(timeout);
        logger.info("la conexion es: " + socket.isConnected());
        dataOutputStream = new DataOutputStream(socket.getOutputStream());
    }

    public void setConnection(String host, int port, int timeout) {
        this.host = host;
        this.port = port;
        // A zero keeps the current value: 0 leaves 3000, while 5000 replaces it.
        this.timeout = timeout != 0 ? timeout : this.timeout;
    }

    public void close() throws IOException {
        socket.close();
    }

    public byte[] sendMessage(byte[] data) {
        try {
            if (!socket.isConnected()) {
                connect();
            }
            dataOutputStream.write(data, 0, data.length);
            dataOutputStream.flush();

            byte[] buffer = new byte[1024];
            // A single read fills at most 1024 bytes. The returned buffer is always 1024 long, and
            // the bytes beyond what arrived stay zero.
            socket.getInputStream().read(buffer);
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
