package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.message.bitmap.ATrack1;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Holds per-profile validation settings and Track 1/2 offsets loaded from the database. The track
 * 1 format classes are cached statically across all profiles.
 */
class CardProfile 
{
	/**
	 * overview.<P>
	 * Describes a card profile that is used for validation purposes and internal formatting of Track 1 and 2. <BR>
	 * <P>
	 */

	private String card_profile_name = null;
	private byte default_language; 
	private byte language_code_offset; 
	private byte nb_language_code;
	private boolean active; 		
	private String card_issuer_auth_id_rsp = null;
	private String card_acceptor_auth_id_rsp = null;
	private byte ISO7813_std_card;
	private boolean check_service_code; 
	private byte service_code_offset;
	private byte check_valid_period;
	private byte nr_mnths_valid;
	private boolean check_expiry_date_online;
	private boolean check_expiry_date_offline_standin;
	private byte expiry_date_offset;
	private byte pin_length_min;
	private byte pin_length_max;
	private boolean pan_verification_reqd;
	private byte seq_nr_offset;
	private byte seq_nr_length;
	private String intervention_action = null;
	private String null_expiry_date = null;
	private byte pin_code_offset;
	private byte pin_code_len;
	private byte cvv_offset;
	private boolean seq_no_reqd;
	private boolean is_random_card_acceptor_id = false;
	private boolean is_random_card_issuer_id = false;
	private byte	track1_seq_nr_offset;
	private byte	track1_pin_code_offset;
	private byte	track1_cvv_offset;
	private String 	track1_format = null;
	private byte	track1_seq_nr_offset_contactless;
	private byte	track2_seq_nr_offset_contactless;
	
	/**
	 * This cache is shared by every profile and every refresh, and entries are never removed. A
	 * class that was loaded once stays cached even after its name is reconfigured.
	 */
	private static Hashtable<String, Class> track1_formats = new Hashtable<String, Class>();
	
	private static final String CUSTOM_CLASS_CATEGORY = "TRACK1 FORMAT";

	/**
	 * Card Profile Constructor.<BR>
	 * @param card_profile the card profile.
	 * @param default_language the default language.
	 * @param language_code_offset the language code offset.
	 * @param nb_language_code the number of language codes.
	 * @param boolactive whether or not this card profile is active.
	 * @param card_issuer_auth_id_rsp the card issuer authorization id response code.
	 * @param card_acceptor_auth_id_rsp  the card acceptor authorization id response code.
	 * @param ISO7813_std_card the ISO7813 standard card setting.
	 * @param check_services_codes whether the service restriction code should be checked.
	 * @param service_code_offset the service restriction code offset.
	 * @param check_valid_period the check valid period setting.
	 * @param nr_mnths_valid used in conjunction with check_valid_period.
	 * @param check_expiry_date_online whether the expiry date should be checked online.
	 * @param check_expiry_date_offline_standin whether the expiry date should be checked offline in standin.
	 * @param expiry_date_offset the expiry date offset.
	 * @param pin_length_min the minimum PIN length.
	 * @param pin_length_max the maximum PIN length.
	 * @param pan_verification_reqd if set, indicates  a PAN/PIN verification is required.
	 * @param seq_nr_offset the card sequence number offset.
	 * @param seq_nr_length the card sequence number length.
	 * @param intervention_action and intervention action, used where no account was matched.
	 * @param null_expiry_date the value of a null expiry date, "0000" if not set.
	 */
	private CardProfile(
		String card_profile,
		byte default_language,
		byte language_code_offset,
		byte nb_language_code,
		boolean boolactive,
		String card_issuer_auth_id_rsp, 
		String card_acceptor_auth_id_rsp,
		byte ISO7813_std_card,
		boolean check_services_codes, 
		byte service_code_offset,
		byte check_valid_period,
		byte nr_mnths_valid,
		boolean check_expiry_date_online,
		boolean check_expiry_date_offline_standin,
		byte expiry_date_offset,
		byte pin_length_min,
		byte pin_length_max,
		boolean pan_verification_reqd,
		byte seq_nr_offset,
		byte seq_nr_length,
		String intervention_action,
		String null_expiry_date,
		byte pin_code_offset,
		byte pin_code_len,
		byte cvv_offset,
		boolean seq_no_reqd,
		byte trk1_seq_nr_offset,
		byte trk1_pin_code_offset,
		byte trk1_cvv_offset,
		String trk1_format,
		byte trk2_seq_nr_offset_cntls,
		byte trk1_seq_nr_offset_cntls
		)
	{
		this.card_profile_name	= card_profile;		
		this.default_language = default_language;
		this.language_code_offset = language_code_offset;
		this.nb_language_code = nb_language_code;
		this.active = boolactive;
		this.card_issuer_auth_id_rsp = card_issuer_auth_id_rsp;
		this.card_acceptor_auth_id_rsp = card_acceptor_auth_id_rsp;
		this.ISO7813_std_card = ISO7813_std_card;
		this.check_service_code = check_services_codes;
		this.service_code_offset = service_code_offset;
		this.check_valid_period = check_valid_period;
		this.nr_mnths_valid = nr_mnths_valid;
		this.check_expiry_date_online = check_expiry_date_online;
		this.check_expiry_date_offline_standin = check_expiry_date_offline_standin;
		this.expiry_date_offset = expiry_date_offset;
		this.pin_length_min = pin_length_min;
		this.pin_length_max = pin_length_max;
		this.pan_verification_reqd = pan_verification_reqd;
		this.seq_nr_offset = seq_nr_offset;
		this.seq_nr_length = seq_nr_length;
		this.intervention_action = intervention_action;
		this.null_expiry_date = null_expiry_date;
		this.pin_code_offset = pin_code_offset;
		this.pin_code_len = pin_code_len;
		this.cvv_offset = cvv_offset;
		this.seq_no_reqd = seq_no_reqd;
		this.track1_seq_nr_offset	= trk1_seq_nr_offset;
		this.track1_pin_code_offset	= trk1_pin_code_offset;
		this.track1_cvv_offset		= trk1_cvv_offset;
		this.track1_format			= trk1_format;
		this.track1_seq_nr_offset_contactless	= trk1_seq_nr_offset_cntls;
		// The parameters are in trk2, trk1 order for the contactless offsets, while the refresh
		// comments label column 30 as track 2 and column 31 as track 1.
		this.track2_seq_nr_offset_contactless	= trk2_seq_nr_offset_cntls;
		
		// set to zeros if not set
		if (this.null_expiry_date == null) this.null_expiry_date = "0000";
		
		// indicates that there is a random id
		if ("RANDOM".equals(this.card_acceptor_auth_id_rsp)) is_random_card_acceptor_id = true;
		// "RANDOM" is matched exactly and case-sensitively. Any other value is returned as stored.
		if ("RANDOM".equals(this.card_issuer_auth_id_rsp)) is_random_card_issuer_id = true;
	}

	/**
	 * Get all card profiles from database indexed by card profile name.<BR>
	 * @param cn database connection.
	 * @return all card profiles from database indexed by card profile name.
	 * @throws SQLException
	 */
	static CaselessHashtable refresh(Connection cn) throws SQLException, XBelvidor
	{
		CallableStatement stmt = null;
		ResultSet rs = null;
		CaselessHashtable<CardProfile> card_profile_table = new CaselessHashtable<CardProfile>();
		
		
		try 
		{				
			stmt = cn.prepareCall("{call cp_get_card_profiles}"); 
			String track1_format = null;
			
			if (stmt.execute())
			{
				rs = stmt.getResultSet(); 
												
				while (rs.next())
				{
					String card_profile = rs.getString(1);
					Integer check_exp_date = rs.getInt(13);

					track1_format = rs.getString(29);
					
					card_profile_table.put(
						card_profile, 
						new CardProfile(
							card_profile, 
							(byte)rs.getInt(2), 		// default_language
							(byte)rs.getInt(3), 		// language_code_offset 
							(byte)rs.getInt(4), 		// nb_language_code
							(rs.getInt(5) == 1), 		// active
							rs.getString(6), 			// card_issuer_auth_id_rsp
							rs.getString(7), 			// card_acceptor_auth_id_rsp
							(byte)rs.getInt(8), 		// ISO7813 standard card							
							(rs.getInt(9) == 1), 		// check service codes
							(byte)rs.getInt(10), 		// service code offset
							(byte)rs.getInt(11), 		// check valid period
							(byte)rs.getInt(12), 		// number of months valid
							(check_exp_date == 1), 		// check expiry date online
							(check_exp_date == 2), 		// check expiry date offline standin
							(byte)rs.getInt(14), 		// expiry date offset
							(byte)rs.getInt(15), 		// PIN length min
							(byte)rs.getInt(16), 		// PIN length max
							(rs.getInt(17) == 1), 		// PAN verification required
							(byte)rs.getInt(18), 		// sequence number offset
							(byte)rs.getInt(19), 		// sequence number length
							rs.getString(20), 			// intervention action
							rs.getString(21), 			// null expiry date
							(byte)rs.getInt(22), 		// PIN code offset
							(byte)rs.getInt(23),     	// PIN length
							(byte)rs.getInt(24),     	// CVV offset
							(rs.getInt(25) == 1),    	// sequence number required
							(byte)rs.getInt(26),		// track 1 sequence number offset
							(byte)rs.getInt(27),		// track 1 PIN code offset 
							(byte)rs.getInt(28),		// track 1 CVV offset
							rs.getString(29),			// track 1 format
							(byte)rs.getInt(30),		// track 2 sequence number offset for contactless
							(byte)rs.getInt(31)			// track 1 sequence number offset for contactless
							));
						// The class is resolved once the profile has been put into the table. A
						// failure here throws XBelvidor and abandons the refresh.
						loadTrack1Format(track1_format);
						
				}
			}
			return card_profile_table;
		}
		finally
		{
			if (rs != null) rs.close(); 
			if (stmt != null) stmt.close(); 
		}		
	}

	/**
	 * Get the card acceptor authorization id response.<BR>
	 * @return card acceptor authorization id response.
	 */
	String getCardAcceptorAuthIdRsp()
	{
		// if it is random
		if (is_random_card_acceptor_id)
		{
			// get system time
			String random = String.valueOf(System.currentTimeMillis());					
			// return random generated as part of the card acceptor id
			return random.substring(random.length() - 6);			
		}
		// return card acceptor id
		else
		{
			return card_acceptor_auth_id_rsp;
		}
	}

	// "track1_format" is the name of the custom class; an instance of the loaded class is created here.
	/**
	 * Get an instance of the track1 format class for this card product.<BR>
	 * @return an instance of the track1 format class for this card product.
	 */
	ATrack1 getTrack1FormatClassInstance()
	{
		Class cc = null;
		try
		{	
			// A format name that is missing or was never loaded leaves cc null. The resulting
			// NullPointerException is reported below as an unset custom class.
			cc = track1_formats.get(getTrack1Format());
			
			/// create instance of class
			return (ATrack1)cc.newInstance();
		}
		catch (NullPointerException e)
		{
			throw (XInvalidInput)new XInvalidInput("The track 1 custom class has not been set on the card profile.").initCause(e);
		}
		catch (InstantiationException e)
		{
			// failed either because class is non-concrete type or because innaccessible constructor
			throw (XInvalidInput)new XInvalidInput("Could not instantiate track 1 custom class '" + cc.getName()  + "'.").initCause(e);
		}   
		catch (IllegalAccessException e)
		{
			throw (XInvalidInput)new XInvalidInput("Could not instantiate track 1 custom class '" + cc.getName()  + "'.").initCause(e);
		}
		catch (ClassCastException e)
		{
			// subclass is not a subclass of ATrack1
			throw (XInvalidInput)new XInvalidInput("Class '" + cc.getName()  + "' is not a subclass of belvidor.realtime.sdk.message.bitmap.ATrack1.").initCause(e);
		}
	}

	/**
	 * Get the card issuer authorization id.<BR>
	 * @return card issuer authorization id.
	 */
	String getCardIssuerAuthIdRsp()
	{
		// if random	
		if (is_random_card_issuer_id)
		{
			// get system time
			String random = String.valueOf(System.currentTimeMillis());					
			// return random generated as part of the card issuer id
			return random.substring(random.length() - 6);									
		}
		else
		{
			return card_issuer_auth_id_rsp;
		}
	}

	/**
	 * Get the card profile name.
	 * @return card profile name.
	 */
	String getCardProfileName()
	{
		return card_profile_name; 
	}
	
	/**
	 * @return the default language
	 */
	byte getDefaultLanguage() {
		return default_language;
	}

	/**
	 * Get the intervention action.<BR>
	 * @return intervention action.
	 */
	String getInterventionAction()
	{
		return intervention_action;
	}

	/**
	 * Get the null expiry date.<BR>
	 * @return the null expiry date.
	 */
	String getNullExpiryDate()
	{
		return null_expiry_date;
	}
	/**
	 * @return the language code offest
	 */
	byte getLanguageCodeOffset() {
		return language_code_offset;
	}
	
	/**
	 * @return the number of language codes
	 */
	byte getNbLanguageCode() {
		return nb_language_code;
	}
	
	/**
	 * Get the ISO7813 standard card.<BR>
	 * @return the ISO7813 standard card.
	 */
	byte getIso7813StandardCard()
	{
		return ISO7813_std_card; 
	}

	/**
	 * Get the service restriction code offset.<BR>
	 * @return the service restriction code offset.
	 */
	byte getServiceCodeOffset()
	{
		return service_code_offset; 
	}

	/**
	 * Get the check valid period.<BR>
	 * @return the check valid period.
	 */
	byte getCheckValidPeriod()
	{
		return check_valid_period; 
	}

	/**
	 * Get the number of months.<BR>
	 * @return the number of months.
	 */
	byte getNumberMonthsValid()
	{
		return nr_mnths_valid;
	}
	
	/**
	 * Get the expiry date offset.<BR>
	 * @return the expiry date offset.
	 */
	byte getExpiryDateOffset()
	{
		return expiry_date_offset; 
	}

	/**
	 * Get the mimimum PIN length.<BR>
	 * @return the mimimum PIN length.
	 */
	byte getMinimumPinLength()
	{
		return this.pin_length_min; 
	}

	/**
	 * Get the maximum PIN length.<BR>
	 * @return the maximum PIN length.
	 */
	byte getMaximumPinLength()
	{
		return this.pin_length_max; 
	}

	/**
	 * Get the sequence number offset.<BR>
	 * @return the sequence number offset.
	 */
	byte getSequenceNumberOffset()
	{
		return seq_nr_offset;
	}
	
	/**
	 * Get the track 2 sequence number offset for contactless .<BR>
	 * @return the sequence number offset.
	 */
	byte getSequenceNumberOffsetContactless()
	{
		return track2_seq_nr_offset_contactless;
	}
	
	/**
	 * Get the track 1 sequence number offset for contactless .<BR>
	 * @return the sequence number offset.
	 */
	byte getTrack1SequenceNumberOffsetContactless()
	{
		return track1_seq_nr_offset_contactless;
	}

	/**
	 * Get the sequence number length.<BR>
	 * @return the sequence number length.
	 */
	byte getSequenceNumberLength()
	{
		return this.seq_nr_length; 
	}

	/**
	 * Get the PIN code offset. <BR>
	 * @return the PIN code offset
	 */
	byte getPinCodeOffset()
	{
		return this.pin_code_offset; 
	}

	/**
	 * Get the PIN code length. <BR>
	 * @return the PIN code length
	 */
	byte getPinCodeLength()
	{
		return this.pin_code_len; 
	}

	/**
	 * Get the CVV offset. <BR>
	 * @return the CVV offset
	 */
	byte getCvvOffset()
	{
		return this.cvv_offset; 
	}

	/**
	 * Is this card profile active? <BR>
	 * @return true if active.
	 */
	boolean isActive()
	{
		return active; 
	}

	/**
	 * Should the service restriction code be checked? <BR>
	 * @return true if should be checked.
	 */
	boolean shouldCheckServiceRestrictionCode()
	{
		return this.check_service_code; 
	}

	/**
	 * Is PAN verification required? <BR>
	 * @return true if required.
	 */
	boolean isPanVerificationRequired()
	{
		return this.pan_verification_reqd;
	}

	/**
	 * Do we check expiry date offline standin? <BR>
	 * @return true if check.
	 */
	boolean shouldCheckExpiryDateOfflineStandin()
	{
		return this.check_expiry_date_offline_standin;
	}

	/**
	 * Do we check expiry date online? <BR>
	 * @return true if check.
	 */
	boolean shouldCheckExpiryDateOnline()
	{
		return this.check_expiry_date_online;
	}

	/**
	 * Is a sequence required? <BR>
	 * @return true if required.
	 */
	boolean isCardSequenceNumberRequired()
	{
		return this.seq_no_reqd;
	}
	
	byte getTrack1SequenceNumberOffset()
	{
		return track1_seq_nr_offset;
	}
	
	byte getTrack1PinCodeOffset()
	{
		return track1_pin_code_offset;
	}
	
	byte getTrack1CvvOffset()
	{
		return track1_cvv_offset;
	}
	
	String getTrack1Format()
	{
		return track1_format;
	}
	
	/**
	 * Loads a custom class for use as the track 1 format class, if required.
	 * @param track1_format The name of the custom class as configured in the database.
	 * @throws XBelvidor
	 */
	private static void loadTrack1Format(String track1_format) throws XBelvidor
	{
		if (track1_format != null)
		{
			// if the track 1 format class isn't already loaded
			if (!track1_formats.containsKey(track1_format))
			{
				// The class source is fetched only on a cache miss. A name that fails to resolve
				// surfaces wherever the factory or the class source reports it.
				ACustomClassSource class_source = CustomClassSourceFactory.getCustomClassSource(CUSTOM_CLASS_CATEGORY);
			
				CustomClass cc = class_source.getCustomClassByUniqueName(track1_format);
				track1_formats.put(track1_format, cc.getClassDefinition());
			}
		}
	}
	
	
}
