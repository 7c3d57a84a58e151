package belvidor.realtime.sdk.xml;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when XML cannot be bound to or from its data class, or fails its schema.
 */
public class XXmlValidationFailed extends XBelvidor
{
	/**
	 * The no-argument super constructor leaves the cause unset, so initCause may be called here; a
	 * second call would throw IllegalStateException.
	 */
	public XXmlValidationFailed(Throwable cause)
	{
		initCause(cause);
	}

	/**
	 * Callers see the underlying parser or I/O text rather than a generic message.
	 */
	public String getMessage()
	{
		Throwable cause = getCause();
		if (cause == null) return super.getMessage();
		// JAXB wraps the parser's message in a linked exception
		if (cause instanceof javax.xml.bind.JAXBException && ((javax.xml.bind.JAXBException) cause).getLinkedException() != null)
			return ((javax.xml.bind.JAXBException) cause).getLinkedException().getMessage();
		// This may be null when the cause carries no message.
		return cause.getMessage();
	}
}
