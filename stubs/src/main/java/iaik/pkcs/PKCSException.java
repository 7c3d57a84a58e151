/*
 * Stand-in for iaik.pkcs.PKCSException of the IAIK-JCE library (not served by any registry): a
 * PKCS structure cannot be built.
 */
package iaik.pkcs;

public class PKCSException extends Exception {

	private static final long serialVersionUID = 1L;

	public PKCSException(String message, Throwable cause) {
		super(message, cause);
	}
}
