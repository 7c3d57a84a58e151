package belvidor.realtime.irp.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.IEndpoint;

/**
 * This class is used to represent a connection address. A
 * connection address has the form: ip_address,port.
 */
public class TcpAddress {

    private String ip_address = "0.0.0.0";
    private int port;
    /**
     * -1 marks the hash as not yet computed. A real hash that happens to equal -1 is simply
     * recomputed on each call.
     */
    private int hashcode = -1;

    public TcpAddress(IEndpoint endpoint) {
        this(endpoint.getRemoteAddress());
    }

    public TcpAddress(String remote_address) {
        int index = remote_address.indexOf(",");

        // index 0 means the string starts with a comma. It is treated like a missing comma, so the
        // whole string is resolved as the host.
        if (index > 0) {
            ip_address = getIpAddress(remote_address.substring(0, index));
            try {
                port = Integer.parseInt(remote_address.substring(index + 1, remote_address.length()));
            } catch (NumberFormatException nfe) {
                port = 0;
            }
        } else {
            ip_address = getIpAddress(remote_address);
            port = 0;
        }
    }

    public TcpAddress(String ip_address, int port) {
        if (ip_address == null) {
            this.ip_address = "0.0.0.0";
        } else {
            this.ip_address = getIpAddress(ip_address);
        }
        this.port = port;
    }

    public String getIpAddress() {
        return ip_address;
    }

    public int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof TcpAddress)) {
            return false;
        }

        TcpAddress test = (TcpAddress) obj;

        // if there is no port set on the object, then only use the ip_address in
        // the comparison
        if (ip_address.equals(test.getIpAddress()) && (port == 0 || port == test.getPort())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (hashcode == -1) {
            hashcode = ip_address.hashCode();
        }
        return hashcode;
    }

    @Override
    public String toString() {
        return ip_address + "," + port;
    }

    /**
     * Get the IP Address corresponding to the host name in name.
     *
     * @param name
     *            Host name or IP Address.
     * @return String representation of IP Address.
     */
    public static String getIpAddress(String name) {
        // Hostnames are resolved through DNS, which can block. If resolution fails the event is
        // recorded and the input is returned unchanged.
        try {
            InetAddress addr = InetAddress.getByName(name);
            return (addr.getHostAddress());
        } catch (UnknownHostException ex) {
            EventRecorder.recordEvent(ex);
            return (name);
        }
    }

}
