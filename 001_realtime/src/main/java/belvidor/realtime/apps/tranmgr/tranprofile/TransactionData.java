package belvidor.realtime.apps.tranmgr.tranprofile;

import belvidor.realtime.apps.tranmgr.AuthorizingTranProxy;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * What a transaction profile is matched against: the transaction and, while a message is being
 * processed, that message.
 */
public class TransactionData
{
	private final AuthorizingTranProxy	transaction_proxy;
	private final Iso8583Post			message;

	public TransactionData (AuthorizingTranProxy transaction_proxy)
	{
		// Without a message the profile is matched against the transaction alone, and
		// getIso8583PostMessage returns null.
		this (transaction_proxy, null);
	}

	public TransactionData (AuthorizingTranProxy transaction_proxy, Iso8583Post message)
	{
		this.transaction_proxy = transaction_proxy;
		this.message = message;
	}

	/** The transaction, or null. */
	public AuthorizingTranProxy getTransactionProxy ()
	{
		return transaction_proxy;
	}

	/** The message being processed, or null. */
	public Iso8583Post getIso8583PostMessage ()
	{
		return message;
	}
}
