/*
 * Builds raw single-connection TCP client and server SAPs from node SAP configuration and layers
 * protocol-specific application filters onto them. Each create method checks the configured role,
 * parses the address into an optional host and a port, reads two flags from the comma-separated
 * setup data, builds the SAP, copies any filter properties, then calls augmentFilterStack.
 * getEndpoint and allowEndpoint parse "host,port" connection addresses and cast the given SAP to
 * the client or server class, so they expect a SAP this factory made for that role.
 */
package belvidor.realtime.sdk.node;

import java.util.Vector;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.EndpointFilterDelayedConnect;
import belvidor.realtime.sdk.ipc.EndpointFilterDialupATMHost;
import belvidor.realtime.sdk.ipc.EndpointFilterEchoClient;
import belvidor.realtime.sdk.ipc.EndpointFilterEchoServer;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamEtherPad;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamGE;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamInetco;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor2;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamRex;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamVisaNet;
import belvidor.realtime.sdk.ipc.EndpointFilterHeartBeatResponse;
import belvidor.realtime.sdk.ipc.EndpointFilterNbsHost;
import belvidor.realtime.sdk.ipc.EndpointFilterParityEven;
import belvidor.realtime.sdk.ipc.EndpointFilterRss;
import belvidor.realtime.sdk.ipc.EndpointFilterTNSExtension;
import belvidor.realtime.sdk.ipc.EndpointFilterTelnet;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpRawClientSap;
import belvidor.realtime.sdk.ipc.TcpRawServerSap;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * TCP server and client with single connection in tcp raw mode.
 */

public class TcpRawSapFactory extends ASapFactory {
    @Override
    public Sap createClientSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) throws Exception {
        // A server-typed configuration is rejected here, before any parsing, with the expected and
        // actual types in the exception.
        if (!sap_config.isClient()) {
            throw new XNodeSapInvalidConfig(sap_config.getSapName(), "Type", "Server", "Client");
        }

        int port = 0;
        String ip_address = null;
        String address = sap_config.getAddress();
        String setup_data = sap_config.getSetupData();

        // Address is "[host],port" or just "port"
        if (address != null) {
            int split_ix = address.indexOf(',');
            if (split_ix == -1) {
                port = Integer.parseInt(address);
            } else {
                if (split_ix > 0) {
                    ip_address = address.substring(0, split_ix);
                }
                // A difference above 1 means at least one character follows the comma; otherwise
                // the port stays 0.
                if ((address.length() - split_ix) > 1) {
                    port = Integer.parseInt(address.substring(split_ix + 1));
                }
            }
        }

        // A first setup field of exactly "1" turns on async TCP and a second of exactly "1" turns
        // on keepalives; other text or missing fields leave a flag false, so "0,1" enables
        // keepalives only.
        boolean use_async_tcp = false;
        boolean enable_keepalives = false;
        if (setup_data != null) {
            @SuppressWarnings("unchecked")
            Vector<String> values = Convert.split(setup_data, ',');
            if ((values.size() >= 1) && values.elementAt(0).equals("1")) {
                use_async_tcp = true;
            }
            if ((values.size() >= 2) && values.elementAt(1).equals("1")) {
                enable_keepalives = true;
            }
        }

        Sap sap = new TcpRawClientSap(sap_config.getSapName(), q, user_ref, null, ip_address, port, use_async_tcp,
                enable_keepalives);

        if (sap_config.getFilterProperties() != null) {
            sap.setFilterProperties(sap_config.getFilterProperties());
        }

        // The SAP already exists when this runs, but an unsupported protocol and role pairing
        // still throws XSoftwareFailure out of this method.
        augmentFilterStack(sap_config, sap);

        return (sap);
    }

    @Override
    public Sap createServerSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) throws Exception {
        if (sap_config.isClient()) {
            throw new XNodeSapInvalidConfig(sap_config.getSapName(), "Type", "Client", "Server");
        }

        // A comma means the first field is the host unless empty and the second is the port, so
        // ",6000" gives a null host and port 6000; with no comma the whole address must parse as
        // the port.
        String host = null;
        int port = -1;
        String address = sap_config.getAddress();
        String setup_data = sap_config.getSetupData();

        // Address is "[host],port" or just "port"
        if (address.indexOf(",") != -1) {
            @SuppressWarnings("unchecked")
            Vector<String> values = Convert.split(address, ',');
            if (!values.elementAt(0).equals("")) {
                host = values.elementAt(0);
            }
            port = Integer.parseInt(values.elementAt(1));
        } else {
            port = Integer.parseInt(address);
        }

        boolean use_async_tcp = false;
        boolean enable_keepalives = false;
        if (setup_data != null) {
            @SuppressWarnings("unchecked")
            Vector<String> values = Convert.split(setup_data, ',');
            if ((values.size() >= 1) && values.elementAt(0).equals("1")) {
                use_async_tcp = true;
            }
            if ((values.size() >= 2) && values.elementAt(1).equals("1")) {
                enable_keepalives = true;
            }
        }

        // Unlike the client, the server SAP also gets the IP-secure flag and the maximum number of
        // connections from the configuration.
        Sap sap = new TcpRawServerSap(sap_config.getSapName(), q, user_ref, sap_config.isIPSecure(),
                sap_config.getMaxNumberOfConnectionsAllowed(), null, host, port, use_async_tcp, enable_keepalives);
        if (sap_config.getFilterProperties() != null) {
            sap.setFilterProperties(sap_config.getFilterProperties());
        }

        augmentFilterStack(sap_config, sap);
        return (sap);
    }

    @Override
    public IClientEndpoint getEndpoint(Sap sap, NodeConnectionConfiguration conn_config) {
        // The connection address must have the form "host,port"; the host comes from before the
        // first comma and the port from after it.
        return (((TcpRawClientSap) sap).getEndpoint(getHostName(conn_config.getAddress()),
                getPort(conn_config.getAddress())));
    }

    @Override
    public void allowEndpoint(Sap sap, NodeConnectionConfiguration conn_config) {
        ((TcpRawServerSap) sap).allowEndpoint(getHostName(conn_config.getAddress()),
                getPort(conn_config.getAddress()));
    }

    /**
     * Returns the untrimmed text before the first comma; with no comma, substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    protected String getHostName(String address) {
        int split_ix = address.indexOf(',');
        return (address.substring(0, split_ix));
    }

    /**
     * Parses the trimmed text after the first comma, so "host, 7000" gives 7000; with no comma
     * split_ix + 1 is 0 and the whole address is parsed.
     */
    protected int getPort(String address) {
        int split_ix = address.indexOf(',');
        String port = address.substring(split_ix + 1).trim();
        try {
            return (Integer.parseInt(port));
        } catch (NumberFormatException x) {
            // The rethrown exception names the offending port text, such as "non-numerical port
            // [abc]".
            throw new NumberFormatException("non-numerical port [" + port + "]");
        }
    }

    // ---------------------------------------------------------------------------
    // PRIVATES
    // ---------------------------------------------------------------------------
    @SuppressWarnings("fallthrough")
    private void augmentFilterStack(NodeSapConfiguration sap_config, Sap sap) {
        // The protocol code picks which filters are inserted, in the order shown; some codes are
        // allowed for only one role and throw XSoftwareFailure for the other, and unlisted codes
        // add no protocol filter.
        switch (sap_config.getProtocol()) {
            case 0:
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
                break;
            case 11:
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamInetco.class);
                // Only clients of protocol 11 also get the delayed-connect filter on top of the
                // header stream filter.
                if (sap_config.isClient()) {
                    sap.insertApplicationLevelFilter(EndpointFilterDelayedConnect.class);
                }
                break;
            case 12:
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamVisaNet.class);
                break;
            case 13:
                if (sap_config.isClient()) {
                    throw new XSoftwareFailure("ETHERPAD_TCP client not supported");
                }
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamEtherPad.class);
                break;
            case 16:
                if (sap_config.isClient()) {
                    sap.insertApplicationLevelFilter(EndpointFilterTelnet.class);
                    sap.insertApplicationLevelFilter(EndpointFilterNbsHost.class);
                } else {
                    throw new XSoftwareFailure("TELNET_TCP_NBS server not supported");
                }
                break;
            case 17:
                if (sap_config.isClient()) {
                    sap.insertApplicationLevelFilter(EndpointFilterRss.class);
                } else {
                    throw new XSoftwareFailure("ISO8583_93_OVER_TCP server not supported");
                }
                break;
            case 18:
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor2.class);
                break;
            case 19:
                if (sap_config.isClient()) {
                    throw new XSoftwareFailure("DIALUP_TCP client not supported");
                }
                sap.insertApplicationLevelFilter(EndpointFilterDialupATMHost.class);
                break;
            case 20:
                if (sap_config.isClient()) {
                    throw new XSoftwareFailure("TNS_TCP client not supported");
                }
                // Protocol 20 stacks four filters: header stream, TNS extension, even parity, then
                // the dial-up ATM host filter.
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor2.class);
                sap.insertApplicationLevelFilter(EndpointFilterTNSExtension.class);
                sap.insertApplicationLevelFilter(EndpointFilterParityEven.class);
                sap.insertApplicationLevelFilter(EndpointFilterDialupATMHost.class);
                break;
            case 22:
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamRex.class);
                break;
            case 23:
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamGE.class);
                break;
            case 24:
                if (sap_config.isClient()) {
                    throw new XSoftwareFailure("VISA2_INETCO_TCP client not supported");
                }
                sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamInetco.class);
                sap.insertApplicationLevelFilter(EndpointFilterDialupATMHost.class);
                break;
            // Both roles get the header stream filter, but clients add the echo-server filter and
            // servers the echo-client filter.
            case 26:
                if (sap_config.isClient()) {
                    sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
                    sap.insertApplicationLevelFilter(EndpointFilterEchoServer.class);
                } else {
                    sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
                    sap.insertApplicationLevelFilter(EndpointFilterEchoClient.class);
                }
                break;
            default:
                break;
        }

        // Add a heartbeat responder to SAPs and turn on if configured
        // to do so
        if (SystemProperties.shouldRespondToHeartbeatChallenge()) {
            // Added after the protocol filters for every protocol code, including unlisted ones,
            // whenever the system property asks for heartbeat replies.
            sap.insertApplicationLevelFilter(EndpointFilterHeartBeatResponse.class);
        }
    }
}
