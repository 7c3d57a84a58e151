package belvidor.realtime.sdk.ipc;

import io.undertow.server.HttpHandler;
import io.undertow.server.HttpServerExchange;

/**
 * Handler for posts for which a response was not received.
 * 
 */
public class PostTimeoutHandler implements HttpHandler {

	private HttpServerSap sap;
	
	public PostTimeoutHandler(HttpServerSap sap){
		this.sap =sap;
	}
	
	@Override
	public void handleRequest(HttpServerExchange exchange) throws Exception {
		// Locks the sap before the exchange, so other code taking both locks must use the same
		// order to avoid deadlock.
		synchronized (sap) {
			synchronized (exchange) {
				// A completed exchange has already been answered, so a timeout has nothing left to
				// do.
				if (exchange.isComplete()) {
					return;
				}
				
				// Mark the exchange as no longer being processed by this handler
				exchange.unDispatch();
				
				// 408 can only be set before the response has begun; once headers are sent the
				// status is fixed.
				if (!exchange.isResponseStarted()) {
					exchange.setStatusCode(408);
				}
				HttpServerEndpoint.copyRequestHeaders(exchange);
				exchange.endExchange();				
				
				// The endpoint is closed only after the exchange has ended, so the client gets the
				// response first.
				sap.closeEndpointFromExchange(exchange, "Endpoint disconnected due to exchange timeout.");
			}
		}
	}
}
