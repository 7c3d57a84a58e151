package belvidor.realtime.sdk.support;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The support framework's configuration (support interfaces, event aggregation) cannot be used.
 */
public class XSupportConfigError extends XBelvidor
{
	private final String message;

	public XSupportConfigError(String message)
	{
		super();
		this.message = message;
	}

	@Override
	public String getMessage()
	{
		return getEventRecord() == null ? message : super.getMessage();
	}
}
