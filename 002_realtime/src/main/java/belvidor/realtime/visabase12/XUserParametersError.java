/*
 * Abstract base for user parameter errors. Unlike XVisabase12 it extends XBelvidor directly, so no
 * interchange context is added to its event.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.postinject.eventrecorder.events.ParamError;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.XBelvidor;

public abstract class XUserParametersError extends XBelvidor
{
	protected XUserParametersError (AEventRecord event)
	{
		setEventRecord (event);
	}
	
	protected XUserParametersError (String reasonMsg)
	{
		this (new ParamError (new Object [] { reasonMsg }) );
	}
}
