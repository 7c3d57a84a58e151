package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * The outcome of an authorization: the response code and the two private response fields
 * (37 and 39) that go with it.
 */
public class AuthorizationContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final String rsp_code;
	private final String priv_field_37;
	private final String priv_field_39;

	public AuthorizationContext(String rsp_code, String priv_field_37, String priv_field_39)
	{
		this.rsp_code = rsp_code;
		this.priv_field_37 = priv_field_37;
		this.priv_field_39 = priv_field_39;
	}

	@Override
	public String toParameterString()
	{
		// The response code is always written, "null" included; each private field follows only
		// when it is non-null.
		StringBuilder s = new StringBuilder("Response code: ").append(rsp_code);
		if (priv_field_37 != null)
		{
			s.append(", ").append(priv_field_37);
		}
		if (priv_field_39 != null)
		{
			s.append(", ").append(priv_field_39);
		}
		return s.toString();
	}
}
