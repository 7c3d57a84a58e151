/*
 * Reports a protected BIN that could not be decrypted; the constructor builds the message naming
 * the BIN once, and getMessage returns it.
 */
package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A protected (encrypted) BIN could not be decrypted.
 */
public class XBinNotEncryptedCorrectly extends XBelvidor
{
	private String message;

	public XBinNotEncryptedCorrectly(String bin, Throwable cause)
	{
		this.message = "The protected BIN '" + bin + "' could not be decrypted.";
		// Keeps the decryption failure as the cause, so its stack trace is reported with this
		// exception.
		initCause(cause);
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
