package belvidor.realtime.sdk.ipc;

import java.net.SocketAddress;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.transport.socket.SocketConnector;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/*
 * Wrapper around an Apache Mina SocketConnector. If the connector could not
 * be initialized, the exception is stored instead and reported when
 * connect() is called.
 */
public class MinaSocketConnector
{

	private SocketConnector connector;
	/**
	 * Exactly one of the connector and error_during_init is set by a constructor.
	 */
	private Throwable error_during_init;

	public MinaSocketConnector(SocketConnector connector)
	{
		this.connector = connector;
	}

	public MinaSocketConnector(Throwable error_during_init)
	{
		this.error_during_init = error_during_init;
	}

	public void dispose()
	{
		if (connector == null) {
			return;
		}
		connector.dispose();
		// The connector is set to null after disposal, so a second dispose() does nothing, and a
		// later connect() throws with the init error, which is null in that case.
		connector = null;
	}

	public ConnectFuture connect(SocketAddress addr, SocketAddress local_addr)
	{
		if (connector == null) {
			// This throws on every call when initialization failed or after dispose(), wrapping
			// the stored init exception as the cause.
			throw new XSoftwareFailure(
					"Cannot call connect() on a NULL connector which previously experienced the following exception",
					error_during_init);
		}
		return connector.connect(addr, local_addr);
	}

	public SocketConnector getConnector()
	{
		return connector;
	}

	public Throwable getInitException()
	{
		return error_during_init;
	}

}
