/*
 * Stand-in for iaik.x509.X509ExtensionInitException of the IAIK-JCE library (not served by any
 * registry): an extension of a certificate cannot be read.
 */
package iaik.x509;

public class X509ExtensionInitException extends Exception {

	private static final long serialVersionUID = 1L;

	public X509ExtensionInitException(String message) {
		super(message);
	}
}
