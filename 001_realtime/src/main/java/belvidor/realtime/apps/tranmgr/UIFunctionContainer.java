package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Timestamp;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * One outstanding UI function request (a row of tm_ui_functions, as the poll returns it), and the
 * outcome of its processing, which is stored back with the request.
 */
class UIFunctionContainer
{
	/**
	 * This number identifies the request in tm_ui_functions, and the outcome is stored under it.
	 */
	private final int			function_nr;
	private final int			function_type;
	private final String		issuer_name;
	private final String		pan;
	private final String		seq_nr;
	private final String		expiry_date;
	private final String		data;
	private final Timestamp		date_logged;
	private final String		user_domain;
	private final String		user_id;

	UIFunctionContainer(int function_nr, int function_type, String issuer_name, String pan, String seq_nr,
		String expiry_date, String data, Timestamp date_logged, String user_domain, String user_id)
	{
		this.function_nr = function_nr;
		this.function_type = function_type;
		this.issuer_name = issuer_name;
		this.pan = pan;
		this.seq_nr = seq_nr;
		this.expiry_date = expiry_date;
		this.data = data;
		this.date_logged = date_logged;
		this.user_domain = user_domain;
		this.user_id = user_id;
	}

	int getFunctionNr()				{ return function_nr; }
	int getFunctionType()			{ return function_type; }
	String getIssuerName()			{ return issuer_name; }
	String getPan()					{ return pan; }
	String getSeqNr()				{ return seq_nr; }
	String getExpiryDate()			{ return expiry_date; }
	String getData()				{ return data; }
	Timestamp getDateLogged()		{ return date_logged; }
	String getUserDomain()			{ return user_domain; }
	String getUserId()				{ return user_id; }

	/**
	 * Stores the outcome of the function's processing (1 invalid, 2 processed, 3 failed) with the
	 * request, which then no longer is outstanding.
	 */
	void setProcessingOutcome(int outcome) throws Exception
	{
		Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			// Only the function number and the outcome are sent; the other fields stay as the poll
			// returned them.
			stmt = cn.prepareCall("{call tm_ui_functions_set_outcome (?, ?)}");
			stmt.setInt(1, function_nr);
			stmt.setInt(2, outcome);
			stmt.execute();
			// The outcome is committed on its own connection, apart from any other database work.
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
}
