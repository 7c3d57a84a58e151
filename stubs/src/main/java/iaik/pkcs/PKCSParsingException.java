/*
 * Stand-in for iaik.pkcs.PKCSParsingException of the IAIK-JCE library (not served by any
 * registry): a PKCS structure cannot be read.
 */
package iaik.pkcs;

public class PKCSParsingException extends Exception {

	private static final long serialVersionUID = 1L;

	public PKCSParsingException(String message, Throwable cause) {
		super(message, cause);
	}
}
