package belvidor.realtime.sdk.node;

import static belvidor.realtime.sdk.node.PosEntityProcessorTest.activate;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.connectWhenOpen;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.freePort;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.host;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.loadConfiguration;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.receive;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.request;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.send;
import static belvidor.realtime.sdk.node.PosEntityProcessorTest.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.example.TerminalEmulator;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Queue;

/**
 * The POS entity emulator interchange as its application runs it (InterchangeProcessor with
 * PosEntityEmulatorInterchange and the example TerminalEmulator), behind the licence gate, with its
 * node, client sap and connection read from the stand-in database: the test plays the transaction
 * manager (a client of the node's sink port) and the remote host (a listener of this machine).
 */
class PosEntityEmulatorInterchangeTest
{
	private static final String NODE = "EmuIC";

	@Test
	void aRequestFromTheTranmgrGoesToTheRemoteHostAndItsResponseBack() throws Exception
	{
		System.setProperty("belvidor.node.queue.threshold", "0");
		System.setProperty("belvidor.rtfw.testing", "dummy_perfmon_instances");
		int tranmgr_port = freePort();
		// Emptied first so the table holds exactly one row, with this run's port.
		sql("delete from pki_certmgr_config");
		sql("insert into pki_certmgr_config (host, service_port) values ('127.0.0.1', ?)", tranmgr_port);
		// Key 91 is deleted before it is inserted, so a rerun does not meet the row left by an
		// earlier run.
		sql("delete from pki_keys where key_nr = 91");
		sql("insert into pki_keys (key_nr, creation_date, check_value) values (91, now(), '000000')");
		// The sink port is the one the test, as transaction manager, connects to.
		sql("insert into node (node, node_interface, sink_node, sink_port) values (?, ?, 'EmuSnk', ?)", NODE, NODE, tranmgr_port);
		// A client sap (type 0, 2-byte length header); without a connection the node does not start.
		sql("insert into node_saps (node, sap, sap_type, protocol) values (?, 'Host', 0, 0)", NODE);

		InterchangeProcessor processor = new InterchangeProcessor();
		Queue queue = new Queue();
		host(queue, NODE, InterchangeProcessor.class.getName(), PosEntityEmulatorInterchange.class.getName(), TerminalEmulator.class.getName());
		processor.putQueue(queue);
		ConfigManager config_manager = loadConfiguration(processor);
		// This is checked before node_conns has a row. The same configuration is loaded again
		// below once the connection is inserted.
		assertThrows(XPosEntityEmulatorInterchangeRequiresClientConnection.class, () -> config_manager.getNewConfigSet(null));

		// Port 0 takes any free port on loopback. The backlog of 1 is enough for the one terminal
		// connection.
		try (ServerSocket remote_host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			// The address is "host,port".
			sql("insert into node_conns (node, sap, address) values (?, 'Host', ?)", NODE, "127.0.0.1," + remote_host.getLocalPort());
			activate(processor, config_manager);
			// A daemon thread keeps the JVM from waiting on the processor if close does not stop
			// it.
			processor.setDaemon(true);
			processor.start();

			// accept gives up after 20 s with a SocketTimeoutException instead of hanging the
			// build.
			remote_host.setSoTimeout(20000);
			try (Socket tranmgr = connectWhenOpen(tranmgr_port))
			{
				// the terminal connects to the host when the transaction manager sends it a request
				send(tranmgr, request("000042", "TERM0001"));
				try (Socket terminal = remote_host.accept())
				{
					terminal.setSoTimeout(20000);
					Iso8583Post at_host = receive(terminal);
					assertEquals(0x0200, at_host.getMsgType());
					assertEquals("000042", at_host.getField(11));
					// The request is reused as the response, so field 11 still matches when it
					// reaches the transaction manager.
					at_host.putMsgType(0x0210);
					at_host.putField(39, "00");
					send(terminal, at_host);

					Iso8583Post to_tranmgr = receive(tranmgr);
					assertEquals(0x0210, to_tranmgr.getMsgType());
					assertEquals("00", to_tranmgr.getField(39));
					assertEquals("000042", to_tranmgr.getField(11));
				}
			}
		}
		finally
		{
			// Runs on failure too, so a failed assertion does not leave the processor's ports
			// open.
			processor.close();
		}
	}
}
