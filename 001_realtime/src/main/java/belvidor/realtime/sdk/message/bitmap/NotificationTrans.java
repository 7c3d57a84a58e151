package belvidor.realtime.sdk.message.bitmap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * The notifications of a transaction to its control nodes, kept as XML in the transaction's
 * extended data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "NotificationTrans")
public class NotificationTrans
{
	@XmlElement(name = "NotificationTran")
	private List<NotificationTran> transactions = new ArrayList<NotificationTran>();

	/**
	 * JAXB needs this no-argument constructor to unmarshal.
	 */
	NotificationTrans()
	{
	}

	public NotificationTrans(List<NotificationTran> transactions)
	{
		// The elements go into this object's own list, so later changes to the caller's list do
		// not reach it.
		if (transactions != null) this.transactions.addAll(transactions);
	}

	/**
	 * @param xml the XML form (null or empty gives no notifications)
	 */
	public NotificationTrans(String xml) throws XXmlValidationFailed
	{
		if (xml != null && xml.length() > 0)
		{
			// The list from the parsed XML replaces the empty list.
			transactions = ((NotificationTrans) XmlObjectFactory.fromXml(NotificationTrans.class, xml)).transactions;
		}
	}

	public ArrayList<NotificationTran> getTransactions()
	{
		// The list is a copy, but its elements are shared, so changes to an element do show.
		return new ArrayList<NotificationTran>(transactions);
	}

	/** The XML form, or null if there are no notifications. */
	public String toXmlString() throws XXmlValidationFailed
	{
		// Null here matches the String constructor: passing this null back gives an empty list.
		return transactions.isEmpty() ? null : XmlObjectFactory.toXmlString(this);
	}
}
