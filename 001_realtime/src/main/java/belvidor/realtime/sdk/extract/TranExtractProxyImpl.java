package belvidor.realtime.sdk.extract;

import java.sql.ResultSet;

import belvidor.realtime.sdk.ipc.SecurityManager;

/**
 * A transaction read by {@link TranExtract}, from the current row of the result set of a transaction query.
 */
class TranExtractProxyImpl extends TranProxyImpl
{
	/**
	 * @param rs the result set, positioned before the transaction's row
	 * @throws XExtractTranNotFound if the result set holds no (further) row
	 * @throws Exception if the row cannot be read
	 */
	TranExtractProxyImpl(ResultSet rs) throws XExtractTranNotFound, Exception
	{
		// Each construction reads one row of the result set; past the last row it throws
		// XExtractTranNotFound.
		super(rs);
	}

	/**
	 * @param rs the result set, positioned before the transaction's row
	 * @param security_manager decrypts the sensitive columns
	 * @throws XExtractTranNotFound if the result set holds no (further) row
	 * @throws Exception if the row cannot be read
	 */
	TranExtractProxyImpl(ResultSet rs, SecurityManager security_manager) throws XExtractTranNotFound, Exception
	{
		// Sensitive columns are decrypted with the given security manager.
		super(rs, security_manager);
	}
}
