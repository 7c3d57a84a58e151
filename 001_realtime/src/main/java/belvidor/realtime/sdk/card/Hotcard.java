package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;

/** Class representing a hotcard.
 * 
 */
public final class Hotcard
{
	// Member variables
	// ----------------
	private String		pan					= null;
	/**
	 * Together with pan and participant_id, this is the lookup key. delete() stores a null value
	 * here as "NIL".
	 */
	private String		card_seq_nr			= null;
	private String		rsp_code			= null;
	private String		auth_id_rsp			= null;
	private String		tel_nr				= null;
	private DateTime	last_used			= null;
	/**
	 * -1 means no participant applies. The five- and six-argument constructors leave it at -1.
	 */
	private int			participant_id		= -1;
	private String		profile				= null;
	
	// Constructors
	// ------------
	/** Construct an instance of this class and populate it.
	 * 
	 * @param pan			Primary Account Number.
	 * @param card_seq_nr	Card sequence number.
	 * @param rsp_code		Optional response code.
	 * @param auth_id_rsp	Optional authorisation ID response.
	 * @param tel_nr		Optional telephone number to call for authorisation.
	 */
	public Hotcard (String pan, String card_seq_nr, String rsp_code, String auth_id_rsp, String tel_nr)
	{
		// Leaves last_used unset, participant_id at -1 and profile null.
		this (pan, card_seq_nr, rsp_code, auth_id_rsp, tel_nr, null);
	} //Hotcard()

	/** Construct an instance of this class and populate it.
	 * 
	 * @param pan			Primary Account Number.
	 * @param card_seq_nr	Card sequence number.
	 * @param rsp_code		Optional response code.
	 * @param auth_id_rsp	Optional authorisation ID response.
	 * @param tel_nr		Optional telephone number to call for authorisation.
	 * @param last_used		Time when the hotcard was last used.
	 */
	public Hotcard (String pan, String card_seq_nr, String rsp_code, String auth_id_rsp, String tel_nr, DateTime last_used)
	{
		// References are stored as given, with no null checks.
		this.pan			= pan;
		this.card_seq_nr	= card_seq_nr;
		this.rsp_code		= rsp_code;
		this.auth_id_rsp	= auth_id_rsp;
		this.tel_nr			= tel_nr;
		this.last_used		= last_used;
	} //Hotcard()

	/**
	 * Construct an instance of this class and populate it.
	 * 
	 * @param pan Primary Account Number.
	 * @param card_seq_nr Card sequence number.
	 * @param rsp_code Optional response code.
	 * @param auth_id_rsp Optional authorisation ID response.
	 * @param tel_nr Optional telephone number to call for authorisation.
	 * @param participant_id The ID of the participant to which this record applies (or -1 if not applicable).
	 * @param profile Optional profile with which the hotcard is associated.
	 */
	public Hotcard(String pan, String card_seq_nr, String rsp_code,
			String auth_id_rsp, String tel_nr, int participant_id, String profile)
	{
		// The cast selects the DateTime overload. Without it, a bare null would be ambiguous
		// between the constructors.
		this(pan, card_seq_nr, rsp_code, auth_id_rsp, tel_nr, (DateTime)null);
		this.participant_id = participant_id;
		this.profile = profile;
	}
		

	
	// Static methods
	// --------------
	/** Return the hotcard identified by a specific PAN and card sequence number.
	 * 
	 * @param pan			Primary Account Number.
	 * @param card_seq_nr	Card sequence number.
	 * 
	 * @return The hotcard.
	 * 
	 * @throws	SQLException
	 * 			Database access error.
	 */
	public static Hotcard get (String pan, String card_seq_nr)
	throws	SQLException
	{
		// Passing null makes the lookup use participant -1, meaning no participant.
		return get(pan,card_seq_nr, null);
	}
	/**
	 * Return the hotcard identified by a specific PAN and card sequence number.
	 * 
	 * @param pan Primary Account Number.
	 * @param card_seq_nr	Card sequence number.
	 * @param participant_id	 Institution participant ID that this record relates to (optional).
	 * 
	 * @return	The hotcard.
	 * 
	 * @throws SQLException Database access error.
	 */
	public static Hotcard get (String pan, String card_seq_nr, Integer participant_id)
	throws	SQLException
	{
		// Variable declarations
		// ---------------------
		Connection 			cn		= null;
		// Parameter 1 is the procedure's return code. Parameters 2, 3 and 7 are inputs, and 4, 5,
		// 6 and 8 are outputs. The indexes must match tm_hotcard_get(?,?,?,?,?,?,?).
		CallableStatement	stmt	= null;
		// Stays null unless the procedure returns 0, so a caller sees null both for "not found"
		// and for any non-zero return code.
		Hotcard				hotcard	= null;

		// The commit runs even when no row was found. The finally block releases the connection
		// and statement on every path, including an SQLException.
		try
		{
			// Get a connection to the default datasource.
			// -------------------------------------------
			cn = JdbcManager.getDefaultConnection ();

			// Create a CallableStatement.
			// ---------------------------
			stmt = cn.prepareCall ("{?= call tm_hotcard_get(?,?,?,?,?,?,?)}");

			// Register the return code (return).
			// ----------------------------------
			stmt.registerOutParameter (1, Types.INTEGER);

			// Set the PAN parameter (INPUT).
			// ------------------------------
			stmt.setString (2, pan);

			// Set the card sequence number	parameter (INPUT).
			// ---------------------------------------------
			stmt.setString (3, card_seq_nr);

			// Register the response code parameter (OUTPUT).
			// ----------------------------------------------
			stmt.registerOutParameter (4, Types.VARCHAR);

			// Register the authorisation ID parameter (OUTPUT).
			// -------------------------------------------------
			stmt.registerOutParameter (5, Types.VARCHAR);

			// Register the telephone number parameter (OUTPUT).
			// -------------------------------------------------
			stmt.registerOutParameter (6, Types.VARCHAR);
			
			// Set the participant ID parameter (optional) (INPUT)
			if (participant_id == null)
				participant_id = Integer.valueOf(-1);
			// Relies on auto-unboxing of participant_id. It is never null here, because the branch
			// above defaulted it to -1.
			stmt.setInt		(7, participant_id);

			// Register the profile parameter (OUTPUT).
			// ----------------------------------------
			stmt.registerOutParameter (8, Types.VARCHAR);

			// Execute the CallableStatement.
			// ------------------------------
			stmt.execute ();

			// Check the return value.
			// -----------------------
			if (stmt.getByte (1) == 0)
			{
				// Create an instance of the Hotcard class
				// ---------------------------------------
				hotcard = new Hotcard (pan, card_seq_nr, stmt.getString(4), stmt.getString(5), stmt.getString(6), participant_id, stmt.getString(8));
			} //if

			// Commit the transaction.
			// -----------------------
			JdbcManager.commit (cn, stmt);
		} //try
		finally
		{
			// Cleanup.
			// --------
			JdbcManager.cleanup (cn, stmt);
		} //finally
		
		// Return the hotcard.
		// -------------------
		return hotcard;
	} //get()
	
	/**
	 * Delete the hotcard identified by a specific PAN and card sequence
	 * number.
	 * 
	 * @param pan Primary Account Number.
	 * @param card_seq_nr Card sequence number.
	 * @throws SQLException Database access error.
	 */
	public static void delete(String pan, String card_seq_nr)
			throws SQLException
	{
		// A null participant_id becomes -1 in the three-argument overload, so only rows without a
		// participant are deleted.
		delete(pan, card_seq_nr, null);
	}

	/**
	 * Delete the hotcard identified by a specific PAN and card sequence number (and optional participant ID).
	 * 
	 * @param pan Primary Account Number.
	 * @param card_seq_nr Card sequence number (or null if not applicable).
	 * @param participant_id Participant ID with which this hotcard is associated (or null to default to -1).
	 * @throws SQLException Database access error.
	 */
	public static void delete(String pan, String card_seq_nr, Integer participant_id)
			throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;

		try
		{
			// Get a connection to the default datasource.
			// -------------------------------------------
			cn = JdbcManager.getDefaultConnection();

			// A null sequence number is stored as the literal "NIL". The equality match in the
			// DELETE would never match a SQL NULL.
			if(card_seq_nr == null)
				card_seq_nr = "NIL";
			
			// -1 marks "no participant". It must match the value insert and get use for unassigned
			// rows.
			if(participant_id == null)
				participant_id = Integer.valueOf(-1);
				
			// Create a PreparedStatement.
			// ---------------------------
			stmt = cn.prepareStatement("DELETE FROM tm_hotcards WHERE pan = ? AND seq_nr = ? AND participant_id = ?");

			// Set the PAN parameter (INPUT).
			// ------------------------------
			stmt.setString(1, pan);

			// Set the card sequence number parameter (INPUT).
			// -----------------------------------------------
			stmt.setString(2, card_seq_nr);
			
			// Set the ID of the participant with which this hotcard is associated (or -1 if not applicable) (INPUT)
			stmt.setInt(3, participant_id.intValue());

			// Execute the delete statement.
			// -----------------------------
			stmt.executeUpdate();
			
			// Commit.
			JdbcManager.commit(cn, stmt);
		} // try
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		} // finally
	}
	
	/** Determine whether the hotcard identified by a specific PAN and card
	 * sequence number exists.
	 * 
	 * @param pan			Primary Account Number.
	 * @param card_seq_nr	Card sequence number.
	 * 
	 * @return <code>true</code> if the hotcard exists, <code>false</code>
	 * 		   otherwise.
	 * 
	 * @throws	SQLException
	 * 			Database access error.
	 */
	public static boolean exists (String pan, String card_seq_nr)
	throws	SQLException
	{
		// Retrieve the hotcard.
		// ---------------------
		Hotcard hotcard = get (pan, card_seq_nr);

		// Does the card exist?
		// --------------------
		if (hotcard != null)
			return true;
		else
			return false;
	} //exists()

	/**
	 * Determine whether the hotcard identified by a specific PAN and card sequence
	 * number exists.
	 * 
	 * @param pan Primary Account Number.
	 * @param card_seq_nr Card sequence number.
	 * @param participant_id    The ID of the participant with which the hotcard is associated (or null to default it to -1)
	 * 
	 * @return <code>true</code> if the hotcard exists, <code>false</code> otherwise.
	 * 
	 * @throws SQLException Database access error.
	 */
	public static boolean exists(String pan, String card_seq_nr, Integer participant_id)
			throws SQLException
	{
		// The null path goes through the two-argument overload and ends at the same -1 default as
		// get(pan, card_seq_nr, null).
		if (participant_id == null)
		{
			return exists(pan, card_seq_nr);
		} else
		{
			// Retrieve the hotcard.
			// ---------------------
			Hotcard hotcard = get(pan, card_seq_nr, participant_id);
	
			// Does the card exist?
			// --------------------
			if (hotcard != null)
				return true;
			else
				return false;
		}
	}
	
	// Instance methods
	// ----------------
	/** Delete this hotcard from the database table.
	 * 
	 * @throws	SQLException
	 * 			Database access error.
	 */
	public void delete ()
	throws	SQLException
	{
		// Uses this instance's participant_id, so only the row for that participant with this pan and
		// sequence number is deleted.
		delete (pan, card_seq_nr, Integer.valueOf(participant_id));
	} //delete()

	/** Insert this hotcard in the database table.
	 * 
	 * @throws	SQLException
	 * 			Database access error.
	 */
	public void insert ()
	throws	SQLException
	{
		// Variable declarations
		// ---------------------
		Connection 			cn		= null;
		// tm_hotcard_insert takes five inputs in this order: pan, seq nr, rsp code, auth id, tel
		// nr. last_used, participant_id and profile are not passed.
		CallableStatement	stmt	= null;
		
		try
		{
			// Get a connection to the default datasource.
			// -------------------------------------------
			cn = JdbcManager.getDefaultConnection ();

			// Create a CallableStatement
			// --------------------------
			stmt = cn.prepareCall("{call tm_hotcard_insert(?,?,?,?,?)}");

			// Set the PAN parameter (INPUT).
			// ------------------------------
			stmt.setString (1, pan);

			// Set the card sequence number	parameter (INPUT).
			// ---------------------------------------------
			stmt.setString (2, card_seq_nr);

			// Set the response code parameter (INPUT).
			// ----------------------------------------------
			stmt.setString (3, rsp_code);

			// Set the authorisation ID parameter (INPUT).
			// -------------------------------------------------
			stmt.setString (4, auth_id_rsp);

			// Set the telephone number parameter (INPUT).
			// -------------------------------------------------
			stmt.setString (5, tel_nr);
			
			// Execute the hotcard insert sp.
			// ----------------------------------
			stmt.execute();
			
			// Commit.
			JdbcManager.commit (cn, stmt);						
		} // try

		finally
		{
			JdbcManager.cleanup (cn, stmt);			
		} // finally
	} //insert ()
	
	// Accessor methods
	// ----------------
	/** Get the response code.
	 * 
	 * @return The response code.
	 */
	public final String getRspCode ()
	{
		return rsp_code;
	} //getRspCode()

	/** Set the response code.
	 * 
	 * @param new_rsp_code	The response code.
	 */
	public final void putRspCode (String new_rsp_code)
	{
		rsp_code = new_rsp_code;
	} //putRspCode()

	/** Get the Primary Account Number.
	 * 
	 * @return The PAN.
	 */
	public final String getPan ()
	{
		return pan;
	} //getPan()

	/** Get the card sequence number.
	 * 
	 * @return The card sequence number.
	 */
	public final String getCardSeqNr ()
	{
		return card_seq_nr;
	} //getCardSeqNr()

	/** Get the authorisation ID response.
	 * 
	 * @return The authorisation ID response.
	 */
	public final String getAuthIdRsp ()
	{
		return auth_id_rsp;
	} //getAuthIdRsp()

	/** Set the authorisation id response.
	 * 
	 * @param new_auth_id_rsp	The authorisation id response.
	 */
	public final void putAuthIdRsp (String new_auth_id_rsp)
	{
		auth_id_rsp = new_auth_id_rsp;
	} //putAuthIdRsp()

	/** Get the telephone number.
	 * 
	 * @return The telephone number.
	 */
	public final String getTelNr ()
	{
		return tel_nr;
	} //getTelNr()

	/** Set the telephone number.
	 * 
	 * @param tel_nr	The telephone number.
	 */
	public final void putTelNr (String tel_nr)
	{
		this.tel_nr = tel_nr;
	} //putTelNr()

	/** Get the last used date/time.
	 * 
	 * @return The last used date/time 
	 */
	public final DateTime getLastUsed ()
	{
		return last_used;
	} //getLastUsed()

	/**
	 * Set the last used date/time.
	 * 
	 * @param last_used The last used date/time.
	 */
	public final void setLastUsed (DateTime last_used)
	{
		this.last_used = last_used;
	} //setLastUsed()
	
	
	/**
	 * Gets the participant_id associated with this hotcard
	 */
	public final int getParticipantId()
	{
		return participant_id;
	}
	
	/**
	 * Gets the profile associated with this hotcard.
	 */
	public final String getProfile()
	{
		return profile;
	}
	
	// Overridden methods
	// ------------------
	/** Get a string representation of this hotcard.
	 * 
	 * @return	The string representation.
	 */
	@Override
	public String toString ()
	{
		// Variable declarations
		// ---------------------
		String ret = "";
		
		// Append each field that is set.
		// ------------------------------
		if (pan != null)
			ret += "pan = " + pan + " ";
		// Fields that are null are left out entirely. last_used, participant_id and profile never
		// appear, and an all-null card gives "".
		if (card_seq_nr != null)
			ret += "card_seq_nr = " + card_seq_nr + " ";
		if (rsp_code != null)
			ret += "rsp_code = " + rsp_code + " ";
		if (auth_id_rsp != null)
			ret += "auth_id_rsp = " + auth_id_rsp + " ";
		if (tel_nr != null)
			ret += "tel_nr = " + tel_nr + " ";

		// Return the string.
		// ------------------
		return ret;		
	} //toString()
} //class Hotcard
