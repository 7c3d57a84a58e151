/*
 * Configures the generic incremental loader for a single hotcard table. The constructor fills the
 * inherited per-table arrays with one row each: field count, table and file names, quoting,
 * dependencies, field names, SQL types, primary keys and, when protection is on, the PAN as the
 * encrypted field. handleHotcards then hands table index 0 to the base class. Four columns are
 * bound from defaults or loader state rather than straight from input, so setParticipantId and
 * setProfile need to be called before handleHotcards for those values to be current.
 */
package belvidor.realtime.sdk.card;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;

public class HotcardLoaderIncremental extends IncrementalLoader
{
	// Table identifiers
	private int                 TM_HOTCARDS                 = 0;

	// Force null sequence number
	private static final String NIL_SEQ_NR = "NIL";

    // true = should protect hotcard pans; false = must not protect hotcard pans
    private boolean should_protect_hotcard_pans = true;

    // Profile
    private String profile;
    
	/**
	 * Takes the PAN protection choice from system properties instead of from the caller.
	 */
	public HotcardLoaderIncremental() throws Exception {
		this(SystemProperties.shouldProtectHotcardPans());
	}

    public HotcardLoaderIncremental(boolean should_protect_hotcard_pans)
    throws Exception {
        super("HotCards", should_protect_hotcard_pans);

        // Kept here as well as passed to the base class, because the constructor reads it right
        // away to decide whether PAN goes into ENCRYPTED_FIELDS.
        this.should_protect_hotcard_pans = should_protect_hotcard_pans;

        // Initialize Encrypted Fields (0 = PAN)
        if (this.should_protect_hotcard_pans)
            ENCRYPTED_FIELDS = new int[][]{ {0} };

        // Initialize Field Count
        FIELD_COUNT = new int[] {8};

        // Initialize Table Name
        TABLE_NAME = new String[] {
            "tm_hotcards" };

        // Initialize File Name
        FILE_NAME = new String[] {
            "Hotcards" };

        // Initialize Field Quotes
        FIELD_QUOTES = new boolean[][] {
            {true, true, true, true, true, true, false, true}};

        // Initialize Dependencies
        DEPENDENCIES =  new int[][] {
            {0} };

        // Initialize Field Names
        FIELD_NAMES = new String[][] {
            {"pan", "rsp_code", "auth_id_rsp", "seq_nr", "tel_nr", "last_used", "participant_id", "profile" }};

        // Initialize Field Types
        FIELD_TYPES = new FieldDefinition[][] {
        {
            new FieldDefinition ( Types.VARCHAR  ),
            new FieldDefinition ( Types.CHAR     ),
            new FieldDefinition ( Types.CHAR     ),
            new FieldDefinition ( Types.CHAR     )
            {
                // The one-argument form fixes the JDBC parameter index at 4, matching seq_nr's
                // place among the eight fields in FIELD_NAMES.
                public boolean bindParameter ( String param, PreparedStatement stmt )
                    throws SQLException
                {
                    return bindParameter ( 4, param, stmt );  // seq_nr is column 4
                }

                public boolean bindParameter ( int i, String param, PreparedStatement stmt )
                    throws SQLException
                {
                    String seq_nr = param;

                    // For example, an empty input "" is bound as "NIL", so the key column never
                    // receives SQL NULL.
                    if( seq_nr == null || seq_nr.length() == 0 )
                        seq_nr = NIL_SEQ_NR;

                    stmt.setString( i, seq_nr );
                    return true;
                }

                public boolean isNullable ( )
                {
                    return false;
                }
            },
            new FieldDefinition ( Types.VARCHAR  ),
            new FieldDefinition ( Types.TIMESTAMP )
            {
                public boolean bindParameter ( String param, PreparedStatement stmt )
                    throws SQLException
                {
                    return bindParameter ( 6, param, stmt ); // last_used is column 6
                }

                public boolean bindParameter ( int i, String param, PreparedStatement stmt )
                    throws SQLException
                {
                    // A missing last_used value is bound as the current time, not as NULL.
                    if ( param == null ) {
                        stmt.setTimestamp( i, new Timestamp ( System.currentTimeMillis () ) );
                        return true;
                    }

                    // A new formatter is built on each call, so no SimpleDateFormat instance is
                    // shared between calls. An eight-digit year-month-day string parses to the
                    // start of that day in the default time zone.
                    DateFormat df = new SimpleDateFormat ( "yyyyMMdd" );
                    Date date = null;
                    try {
                        date = df.parse ( param );
                    } catch ( ParseException e ) {
                        // A value that does not match the pattern stops the bind with an unchecked
                        // exception instead of binding a wrong timestamp.
                        throw new RuntimeException ( e );
                    }

                    stmt.setTimestamp( i, new Timestamp ( date.getTime ( ) ) );
                    return true;
                }
            },
            new FieldDefinition ( Types.INTEGER  )
            {
                public boolean bindParameter ( String param, PreparedStatement stmt )
                    throws SQLException
                {
                    return bindParameter ( 7, param, stmt );
                }

                public boolean bindParameter( int i, String param, PreparedStatement stmt )
                    throws SQLException
                {
                    // The input text is ignored. The column always gets the loader's
                    // participant_id, so every row in one run carries the same value.
                    stmt.setInt( i, participant_id );
                    return true;
                }

                public boolean isNullable ( )
                {
                    return false;
                }

                public String getConstantValue ( )
                {
                    // Gives the same participant_id as text, for callers that want the value as a
                    // constant rather than as a bound parameter.
                    return Integer.toString ( participant_id );
                }

            },
            new FieldDefinition ( Types.VARCHAR  )
            {
                public boolean bindParameter ( String param, PreparedStatement stmt )
                    throws SQLException
                {
                    return bindParameter ( 8, param, stmt ); // profile is column 8
                }

                public boolean bindParameter ( int i, String param, PreparedStatement stmt )
                    throws SQLException
                {
                    // Binds the loader's profile field, not the input text. An unset profile
                    // becomes a typed SQL NULL.
                    String myProfile = profile;
                    if ( myProfile == null ) {
                        stmt.setNull( i, Types.VARCHAR );
                    } else {
                        stmt.setString( i, myProfile );
                    }

                    return true;
                }

                public boolean isNullable ( )
                {
                    return true;
                }

                public String getConstantValue ( )
                {
                    // When no profile is set, this returns the literal text "null", unlike the
                    // bind above, which uses a real SQL NULL.
                    return profile == null ? "null" : profile;
                }

            }
        }};

        // Initialize Primary Keys
        PRIMARY_KEYS   =  new int[][] {
            {0,3,6} };
    }

    public boolean handleHotcards()
        throws Exception {
        return handleTable(TM_HOTCARDS);
    }

    /**
     * A pan field is stored as "E" followed by the security manager's encrypted PAN; any other
     * field falls back to the base class. Only field 0 is listed as encrypted, and only when
     * protection is on.
     */
    protected String encryptField ( int table, int encrypted_field, String field_value )
        throws XEncryptionKeyError
    {
        if ( FIELD_NAMES[ table ][ encrypted_field ].equalsIgnoreCase ( "pan" ) )
            return "E" + this.getSecurityManager().encryptPan ( field_value );
        else
            return super.encryptField ( table, encrypted_field, field_value );
    }

	protected void setParticipantId(int participant_id) {
		// Changes the value that the participant_id binder writes into all later rows.
		this.participant_id = participant_id;
	}

	protected void setProfile(String profile) {
		// A null profile makes the profile binder store NULL for the rows that follow.
		this.profile = profile;
	}
}
