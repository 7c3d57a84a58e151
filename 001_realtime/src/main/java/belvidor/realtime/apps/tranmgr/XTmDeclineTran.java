package belvidor.realtime.apps.tranmgr;

import java.lang.reflect.Constructor;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineRoutingErrorToSource;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The Transaction Manager declines the transaction. Raising the exception sets the response code
 * (and the extended response code, when one is given) of the transaction; reverseDecline() puts
 * back the codes the transaction had before.
 */
public class XTmDeclineTran extends XBelvidor
{
	private Tran	tran = null;
	private String	rsp_code = null;
	private String	ext_rsp_code = null;
	private String	previous_rsp_code = null;
	private String	previous_ext_rsp_code = null;

	protected XTmDeclineTran ()
	{
		super ();
	}

	XTmDeclineTran (Tran tran, String rsp_code)
	{
		init (tran, rsp_code);
		setEventRecord (createDeclineEvent (tran, "Transaction declined with response code " + rsp_code));
	}

	/**
	 * Declines the transaction and describes why with an event of the given class, built from the
	 * transaction's context and the detail.
	 */
	XTmDeclineTran (Tran tran, String rsp_code, Class<? extends AEventRecord> event_class, Object[] detail)
	{
		init (tran, rsp_code);
		try
		{
			Constructor<? extends AEventRecord> constructor = event_class.getConstructor (AContext[].class, Object[].class);
			setEventRecord (constructor.newInstance (new AContext[] {new TransactionContext (tran.db)}, detail));
		}
		catch (ReflectiveOperationException e)
		{
			throw new XSoftwareFailure (e);
		}
	}

	protected void init (Tran tran, String rsp_code)
	{
		init (tran, rsp_code, null);
	}

	protected void init (Tran tran, String rsp_code, String ext_rsp_code)
	{
		this.tran = tran;
		this.rsp_code = rsp_code;
		this.ext_rsp_code = ext_rsp_code;
		previous_rsp_code = tran.db.rsp_code_req_rsp;
		previous_ext_rsp_code = tran.db.extended_response_code_req_rsp;
		tran.db.rsp_code_req_rsp = rsp_code;
		if (ext_rsp_code != null)
		{
			tran.db.extended_response_code_req_rsp = ext_rsp_code;
		}
	}

	/** The event that describes a decline of the transaction for the reason given. */
	protected static AEventRecord createDeclineEvent (Tran tran, String reason)
	{
		return new TranmgrDeclineRoutingErrorToSource 
			(
				new AContext[] {new TransactionContext (tran.db)},
				new Object[] {reason}
			);
	}

	public String getRspCode ()
	{
		return rsp_code;
	}

	public String getExtRspCode ()
	{
		return ext_rsp_code;
	}

	/**
	 * Takes the decline back: the transaction gets the response codes it had before.
	 */
	public void reverseDecline ()
	{
		tran.db.rsp_code_req_rsp = previous_rsp_code;
		tran.db.extended_response_code_req_rsp = previous_ext_rsp_code;
	}
}
