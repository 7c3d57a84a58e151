/*
 * Base exception for this package. It keeps an interchange context and puts it into any event
 * record that lacks one before storing the record through XBelvidor.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

public abstract class XVisabase12 extends XBelvidor
{           
	protected InterchangeContext interchange_context;                
	
	XVisabase12 (InterchangeContext interchange_context)
	{
		this.interchange_context = interchange_context;
	}
	
	protected void setEventRecord (AEventRecord event)
	{
		// Subclass constructors call this after super has set the field, so the context they
		// passed or built is the one added here. An event that already has an interchange context
		// keeps its own.
		if (event.getContext (InterchangeContext.class) == null)
			event.addContext (interchange_context);
				
		super.setEventRecord (event);
	}
	
	public void setInterchangeContext (InterchangeContext interchange_context)
	{
		this.interchange_context = interchange_context;
	}
	
	public InterchangeContext getInterchangeContext ()
	{ 
		return interchange_context; 
	}     
}
