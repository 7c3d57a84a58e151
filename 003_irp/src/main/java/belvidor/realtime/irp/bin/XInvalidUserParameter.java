package belvidor.realtime.irp.bin;

/**
 * This class represents an exception that may for example be thrown if a user parameter
 * has an invalid value.
 */
public class XInvalidUserParameter extends XUserParametersError {
	/**
	 * The message becomes the sole argument of a ParamError event.
	 */
	public XInvalidUserParameter(String message) {
		super(message);
	}
}
