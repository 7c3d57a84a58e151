package belvidor.realtime.irp.ipc;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.TcpRawClientSap;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.util.Queue;

/**
 * The TPDU SAP of a configuration with no filter properties: the TPDU filter of each endpoint
 * reads the address and port given in the setup data.
 */
class TPDUSapFactoryTest {

	@Test
	void endpointOfASapWithoutFilterPropertiesGetsTheTpduAddressFromTheSetupData() throws Exception {
		NodeSapConfiguration config = new NodeSapConfiguration("TPDU", true, 0, "127.0.0.1,1", "0,127.0.0.1,8000", false, 1);

		TcpRawClientSap sap = (TcpRawClientSap) new TPDUSapFactory().createClientSap(config, new Queue(), null);

		// The TPDU filter refuses an endpoint when it finds no address.
		IClientEndpoint endpoint = sap.getEndpoint("127.0.0.1", 1);
		assertNotNull(endpoint);
		// Closed so the endpoint keeps no connection after the test.
		endpoint.close();
	}
}
