package belvidor.realtime.sdk.message.bitmap;

import java.sql.Timestamp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The notification of a transaction to one control node: its state, and when and why it was
 * aborted or resubmitted. Kept with the transaction (extended data, as part of {@link NotificationTrans}).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationTran")
public class NotificationTran
{
	/**
	 * JAXB reads and writes these fields directly as XML attributes, under the names given here.
	 */
	@XmlAttribute(name = "ControlNode")
	private String control_node_name;
	@XmlAttribute(name = "State")
	private int state;
	@XmlAttribute(name = "TranStateOnResubmit")
	private int tran_state_on_resubmit;
	/**
	 * Times are kept as epoch milliseconds rather than as Timestamp. A null means not set, and
	 * JAXB then writes no attribute.
	 */
	@XmlAttribute(name = "ResubmitTime")
	private Long resubmit_time;
	@XmlAttribute(name = "AbortTime")
	private Long abort_time;
	@XmlAttribute(name = "AbortReason")
	private int abort_reason;

	/**
	 * JAXB needs this no-argument constructor to unmarshal.
	 */
	NotificationTran()
	{
	}

	public NotificationTran(String control_node_name, int state)
	{
		this.control_node_name = control_node_name;
		this.state = state;
	}

	public String getControlNodeName()
	{
		return control_node_name;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	/** The state of the transaction when the notification was resubmitted. */
	public int getTranStateOnResubmit()
	{
		return tran_state_on_resubmit;
	}

	public void setTranStateOnResubmit(int tran_state_on_resubmit)
	{
		this.tran_state_on_resubmit = tran_state_on_resubmit;
	}

	/** When the notification was resubmitted, or null. */
	public Timestamp getResubmitTime()
	{
		// A new Timestamp is built on every call, so changing the returned object does not change
		// the stored time.
		return (resubmit_time == null) ? null : new Timestamp(resubmit_time.longValue());
	}

	public void setResubmitTime(Timestamp resubmit_time)
	{
		this.resubmit_time = (resubmit_time == null) ? null : Long.valueOf(resubmit_time.getTime());
	}

	/** When the notification was aborted, or null. */
	public Timestamp getAbortTime()
	{
		return (abort_time == null) ? null : new Timestamp(abort_time.longValue());
	}

	public int getAbortReason()
	{
		return abort_reason;
	}

	/** Marks the notification aborted now, for the given reason. */
	public void abort(int abort_reason)
	{
		this.abort_reason = abort_reason;
		// The local clock at the call gives the time. A second abort overwrites both the reason
		// and the time.
		this.abort_time = Long.valueOf(System.currentTimeMillis());
	}
}
