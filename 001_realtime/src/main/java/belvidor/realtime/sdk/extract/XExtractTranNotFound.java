package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A transaction to be extracted was not found.
 */
public class XExtractTranNotFound extends XBelvidor
{
	private String message;

	public XExtractTranNotFound()
	{
		// Used when neither the source node nor the reference is known.
		this.message = "The transaction was not found.";
	}

	/**
	 * @param source_node the source node of the transaction
	 * @param transaction_reference the reference the transaction was looked up by
	 */
	public XExtractTranNotFound(String source_node, TransactionReference transaction_reference)
	{
		// The reference is shown in its toString form.
		this.message = "The transaction with reference '" + transaction_reference + "' from source node '" + source_node
			+ "' was not found.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
