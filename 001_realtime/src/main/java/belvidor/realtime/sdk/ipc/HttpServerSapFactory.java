package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.node.ASapFactory;
import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Manufactures HTTP objects, chiefly HTTP SAPs.
 */
public class HttpServerSapFactory extends ASapFactory {

	/**
	 * Client SAPs are not supported; always throws an exception.
	 *
	 * @param sapConfig
	 *            Configuration parameters of the SAP.
	 * @param queue
	 *            The event-queue.
	 * @param userRef
	 *            A user data reference that will be assigned to the SAP.
	 */
	@Override
	public Sap createClientSap(NodeSapConfiguration sapConfig, Queue queue, Object userRef) throws Exception
	{

		// Always throws, since this factory produces only server Saps.
		throw new XSoftwareFailure("Client SAP not supported");
	}

	/**
	 * See superclass.
	 * <p>
	 * The address must take the form "ip_address,port" or just "port".
	 * The setup data is a comma separated list: keep-alive ("1" to enable),
	 * no request timeout and HTTP/2 ("0" to disable).
	 * <p>
	 * This method will add an EndpointFilterHeaderStreamBelvidor to each endpoint
	 * of protocol 28.
	 */
	@Override
	public Sap createServerSap(NodeSapConfiguration sapConfig, Queue queue, Object userRef) throws Exception
	{

		/* Validate input */
		if (sapConfig == null) {
			throw new IllegalArgumentException("Argument 'sapConfig' may not be null.");
		}
		if (queue == null) {
			throw new IllegalArgumentException("Argument 'queue' may not be null.");
		}

		/* Validate the type */
		if (sapConfig.isClient()) {
			// A client configuration passed to the server factory is rejected with a
			// RuntimeException that carries no message.
			throw new RuntimeException();
		}

		// The address may be "port", "ip,port", ",port" or "ip,". A missing port leaves 0, and a
		// missing ip leaves null, so the listener binds to whatever Undertow does with a null
		// host.
		int port = 0;
		String ipAddress = null;
		String address = sapConfig.getAddress();
		String setupData = sapConfig.getSetupData();

		if (address != null) {
			int splitIx = address.indexOf(',');

			if (splitIx == -1) {
				// A non-numeric port throws NumberFormatException to the caller.
				port = Integer.parseInt(address);
			} else {
				if (splitIx > 0) {
					ipAddress = address.substring(0, splitIx);
				}
				if ((address.length() - splitIx) > 1) {
					port = Integer.parseInt(address.substring(splitIx + 1));
				}
			}
		}

		/* The HTTP/2 Option */
		boolean enableHttp2 = true;
		
		/* The no request timeout */
		int noRequestTimeout = 60000;

		/* Keep-alive is off unless requested */
		boolean keepAlive = false;

		/* The number of IO threads */
		int numberOfIOThreads = SystemProperties.getAsInt("belvidor.ipc.http.nr_of_io_threads", Runtime.getRuntime().availableProcessors() * 2);

		/* The exchange timeout */
		long exchangeTimeout = SystemProperties.getAsLong("belvidor.ipc.http.exchange_time_out", 60);
		
		/* Read the values */
		String []parameters = Pack.split(setupData, ',');
		
		/* Keep alive? */
		if ("1".equals(parameters[0])) {
			// Only the exact value "1" enables keep-alive. The first element of the split setup
			// data is read without checking its length.
			keepAlive = true;
		}

		/* Timeout */
		if (parameters.length > 1 && !"".trim().equals(parameters[1])) {
			
			/* If valid */
			if (Validator.isValidN(parameters[1].toString())) {
				// The timeout is in milliseconds and defaults to 60000. A value that is
				// non-numeric or empty keeps the default.
				noRequestTimeout = Integer.parseInt(parameters[1]);
			}
		}
		
		/* HTTP/2 Enabled? */
		if (parameters.length > 2 && "0".equals(parameters[2])) {
			// HTTP/2 is on unless the third setup field is exactly "0".
			enableHttp2 = false;
		}
		
		/* We create a HTTP server Sap */
		HttpServerSap sap = new HttpServerSap(
				sapConfig.getSapName(),
				queue, userRef,
				false,
				sapConfig.getMaxNumberOfConnectionsAllowed(),
				ipAddress,
				port,
				numberOfIOThreads,
				noRequestTimeout,
				keepAlive,
				exchangeTimeout,
				enableHttp2);
		
		// Filter properties are set before any filter is inserted, so they are present when
		// endpoints create their filter chains.
		if (sapConfig.getFilterProperties() != null) {
			sap.setFilterProperties(sapConfig.getFilterProperties());
		}

		//add a Base 64 filter
		sap.insertApplicationLevelFilter(EndpointFilterBase64.class);

		/* Belvidor header stream protocol */
		if (28 == sapConfig.getProtocol()) {
			// The Base64 filter is always first in the chain, and the header stream filter is
			// added after it only for protocol 28.
			sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
		}

		return sap;
	}

	@Override
	public IClientEndpoint getEndpoint(Sap sap, NodeConnectionConfiguration conn_config)
	{
		// client endpoints are not supported
		return null;
	}

	@Override
	public boolean shouldRespondOnRequestRemoteConn()
	{
		// Remote connection requests are always answered for this Sap type.
		return true;
	}

	@Override
	public void allowEndpoint(Sap sap, NodeConnectionConfiguration conn_config)
	{
	}
}
