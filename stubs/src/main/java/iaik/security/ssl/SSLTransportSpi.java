/*
 * Stand-in for iaik.security.ssl.SSLTransportSpi of the IAIK-iSaSiLk library (not served by any
 * registry): the transport (a pair of streams) that TLS runs over, and the context of its side.
 */
package iaik.security.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class SSLTransportSpi {

	protected final SSLContext context;
	protected final boolean use_client_mode;

	protected SSLTransportSpi(SSLContext context, boolean use_client_mode) {
		this.context = context;
		this.use_client_mode = use_client_mode;
	}

	protected abstract InputStream engineGetInputStream() throws IOException;

	protected abstract OutputStream engineGetOutputStream() throws IOException;

	protected abstract void engineClose() throws IOException;

	protected abstract String engineGetRemotePeerName();
}
