package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the messages exchanged with the certificate manager (serialised Vectors of plain values,
 * byte arrays and certificates), refusing to create an object of any other class.
 */
public class CertMgrMsgWhiteListInputStream extends ObjectInputStream
{
	/**
	 * Names as ObjectStreamClass gives them: arrays in descriptor form, e.g. "[B" for byte[]. A
	 * Certificate is serialised as Certificate$CertificateRep. A subclass of a listed class is
	 * refused unless listed itself.
	 */
	private static final Set<String> ALLOWED = new HashSet<String>(Arrays.asList(
		"java.util.Vector",
		"java.lang.Number",
		"java.lang.Byte",
		"java.lang.Integer",
		"java.lang.Long",
		"java.lang.Boolean",
		"java.lang.String",
		"[Ljava.lang.Object;",
		"[Ljava.lang.String;",
		"[B",
		"java.security.cert.Certificate$CertificateRep",
		"[Ljava.security.cert.Certificate;",
		"[Ljava.security.cert.X509Certificate;",
		"[Liaik.x509.X509Certificate;"));

	public CertMgrMsgWhiteListInputStream(InputStream in) throws IOException
	{
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
	{
		// Checked before the class is resolved, so an unlisted class is never loaded by reading a
		// message.
		if (!ALLOWED.contains(desc.getName()))
			throw new InvalidClassException(desc.getName(), "The class may not be read from a certificate manager message.");
		return super.resolveClass(desc);
	}
}
