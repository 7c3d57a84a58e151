package belvidor.realtime.visabase12;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Random;

import belvidor.realtime.irp.sdk.LazyCache;
import belvidor.realtime.irp.util.XMLDataHelper;
import belvidor.realtime.irp.xml.moneysenddata.MoneySendData;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmount;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmounts;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Mutex;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;

public class InterchangeHelper
{
	
	private static Random randomLong = new Random(System.currentTimeMillis());

	private static final String         AFD_ACTIVE_ACTIVE_MSG           = "1";

	private static final SimpleDateFormat cutover_date_format           = new SimpleDateFormat ("yyyyMMdd");
	private static final SimpleDateFormat date_format_month             = new SimpleDateFormat("MMddyyyy");
	private static final String date_format_starting_with_month_pattern     = "MMddyyyy";
	private static final String date_format_starting_with_year_pattern      = "yyyyMMdd";
	private static final Mutex 			pa_dss_cutover_close	            = new Mutex();


	/** Is true if it is a financial request message (0200 or 0201) */
	protected static boolean isTranRequest (int msg_type)
	{
		return (msg_type == 0x0200 || msg_type == 0x0201);
	}

	/**
	 * This method encapsulates the code that has to do with performing the PA DSS cutover part of our system property mechanisms. 
	 * This will control the algorithm for when payment account data must be masked on any data output.
	 * @return
	 * 			return whether or not the account masking should be implemented. 
	 * @throws Exception
	 * 
	 * Note: - When the property value is 'init', this will look at the current date, 
	 * 			add 21 days and update the value to the DB and then perform the system properties reload. This way only this property needs
	 * 			to be checked and cached to see if the cutover period has been reached and onwards. 
	 */
	public static boolean shouldPerformPADSSCutover () throws Exception
	{
		String prop_value =
			SystemProperties.getAsString(
				"belvidor.visabase12.pa_dss_cutover", "false");
		try
		{
			if ("false".equals(prop_value))
				return false;
	
			Connection cn = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			
			// set today
			Date today = new Date();
			// Check to see if the value is init. This indicates that the cutover period has not been started yet.
			if (prop_value.equals("init"))
			{
				Calendar end_date = Calendar.getInstance(); // instantiate a calendar
				end_date.add(Calendar.DAY_OF_MONTH, 21); // add 21 days to the current date
				
				String end_date_yyyyMMdd = null;
				String sql_update;
				// Format the cutover period to the DB
				synchronized(cutover_date_format)
				{
					end_date_yyyyMMdd = cutover_date_format.format(end_date.getTime());
					sql_update = "UPDATE cfg_system_properties SET value = ? WHERE property = ?";
				}
				// Update the DB and reload the system property at the end.
				try
				{
					cn = JdbcManager.getDefaultConnection();
					stmt = cn.prepareStatement (sql_update);
					stmt.setString(1, end_date_yyyyMMdd);
					stmt.setString(2, "belvidor.visabase12.pa_dss_cutover");
					stmt.executeUpdate();
					JdbcManager.commit (cn, stmt, rs);
				}
				finally
				{
					JdbcManager.cleanup(cn);
				}
				
				// The cached system properties are reloaded so later calls see the stored end date
				// instead of "init".
				SystemProperties.loadFromDatabase("VisaBase12", true);
				return true;
				
			} // end if (prop_value.equals("init")
					
			// if we have made it this far, we have a date and not the initial value of init.
			// parse the date and compare it to the current date
			Date end_of_cutover_period = null; 
			
			synchronized (cutover_date_format)
			{
				end_of_cutover_period = cutover_date_format.parse(prop_value);
			}
			
			// see if the current date is before the end of the cutover period.
			boolean cutover = end_of_cutover_period.after(today);
			
			// if the current date is past our cutover, then close cutover by setting it to false
			if (!cutover)
			{
				// only allow one thread to close this
				synchronized (pa_dss_cutover_close)
				{
					String sql_update = "UPDATE cfg_system_properties SET value = ? WHERE property = ?";
	
					try
					{
						cn = JdbcManager.getDefaultConnection();
						stmt = cn.prepareStatement (sql_update);
						stmt.setString(1, "false");
						stmt.setString(2, "belvidor.visabase12.pa_dss_cutover");
						stmt.executeUpdate();
						JdbcManager.commit(cn, stmt, rs);
					}
					finally
					{
						JdbcManager.cleanup(cn);
					}
					
					SystemProperties.loadFromDatabase("VisaBase12", true);
				}
			}
			
			return cutover;

		}
		catch(Exception error)
		{
			return false;
		}
	}
	
	/**
	 * Returns a random 32 digit switch key, starting with the current time in milliseconds
	 * followed by random digits.
	 */
	public static String getRandomSwitchKey()
	{
		long current_time_millis = System.currentTimeMillis();
		String random_number = Long.toString(current_time_millis); // pad with random digits until the String is longer than 32 characters.
		// Keeps appending digits until there are at least 33 characters, then cuts to exactly 32.
		// Math.abs(Long.MIN_VALUE) stays negative, so a '-' can in rare cases appear among the
		// digits.
		while (random_number.length() <= 32)
			random_number += Long.toString(Math.abs(randomLong.nextLong()));
	
		return random_number.substring (0, 32);
	}
	
	public static String constructIncrementalAuthSwitchKeyToTranmgr (String switch_key)
	{
	
		// A key starting with a non-digit has its first character moved up one code point, for
		// example 'a' becomes 'b'. A key starting with a digit marks the first increment and
		// becomes 'a'. An empty key throws.
		if (! Validator.isValidN (switch_key.substring(0,1)))
			return (char) (switch_key.charAt (0)+1) + switch_key.substring (1);
		else
			return "a" + switch_key.substring(1);
	
	}
	
	public static String constructPreviousIncrementalAuthSwitchKeyToTranmgr (String switch_key)
	{
		// a key starting with a digit or with 'a' has no previous incremental key
		boolean has_been_incremented = (Validator.isValidN (switch_key.substring(0,1)) || switch_key.startsWith("a"));
		
		if (has_been_incremented)
		{
			return null;
		}
		else
		{
			// Reverses constructIncrementalAuthSwitchKeyToTranmgr by moving the first character
			// down one code point, for example 'c' becomes 'b'.
			return (char) (switch_key.charAt (0)-1) + switch_key.substring (1);
		}
	}
	
	// kept for backward compatibility
	@Deprecated
	public static StructuredData constructStructuredDataIncrementalToTranmgr ( 
		Iso8583Post msg_to_tranmgr )
	throws XBelvidor
	{
		return constructStructuredDataIncrementalToTranmgr(msg_to_tranmgr, null);
	}
	
	public static StructuredData constructStructuredDataIncrementalToTranmgr ( 
		Iso8583Post      msg_to_tranmgr, 
		Iso8583Base1     msg_from_interchange) 
	throws XBelvidor
	{
		StructuredData structured_data = msg_to_tranmgr.getStructuredData();
		if (structured_data == null)
			structured_data = new StructuredData();
	
		structured_data.put ("IncAuth"           , "I" );
	
		int msg_type = msg_to_tranmgr.getMsgType();
		
		// NOTE: msg_from_interchange might be <null>
		if (msg_type == 0x0100 || msg_type == 0x0101)
		{
			// if there is data in field 54
			if (msg_from_interchange != null && msg_from_interchange.isFieldSet(54))
			{
				AdditionalAmounts amounts_from_int = msg_from_interchange.getAdditionalAmounts();
				AdditionalAmount total_cumulative_auth_amt = amounts_from_int.searchAdditionalAmount (null, "43", null);
				// only set it if it is not null -- optional
				if (total_cumulative_auth_amt != null && total_cumulative_auth_amt.getAmount() != null)
				{
					structured_data.put ("IncAuthCumulativeAmount", total_cumulative_auth_amt.getAmount() );
				}
			}
		}
	
		return structured_data;
	
	}
	
	public static StructuredData constructStructuredDataIncrementalRevAmountToTranmgr ( 
		Iso8583Base1     msg_from_interchange,
		Iso8583Post      msg_to_tranmgr) 
	throws XBelvidor
	{
		StructuredData structured_data = msg_to_tranmgr.getStructuredData();
		if (structured_data == null)
			structured_data = new StructuredData();
		
		structured_data.put ("IncAuthRevAmount"  , msg_from_interchange.getField(4));
		return structured_data;
	
	}
	
	/**
	 * Will return the amount as a double or Double.MIN_VALUE if the amount is not set.
	 */
	
	public static double getFieldAsDouble (Iso8583 msg, int field) throws Exception
	{
		String amount = msg.getField (field);
		if (amount == null)
		{
			// Double.MIN_VALUE is the smallest positive double, not a negative number, so callers
			// must compare against it exactly to detect an unset field.
			return Double.MIN_VALUE;
		}
		else
		{
			return Double.valueOf(amount).doubleValue();
		}
	}
	
	public static String get3DSecureVersion(Iso8583Base1 msg_from_int) throws XBelvidor
	{
		VisaPrivateUseFields visa_private_use_fields = msg_from_int.getVisaPrivateUseFields();
		
		VisaTlvData visa_tlv_data = msg_from_int.getVisaTlvData(34);
		if (visa_tlv_data != null)
		{
			Tlv _01_3ds = visa_tlv_data.getTLV("01");
			if (_01_3ds != null)
			{
				String tag_86_3d_secure = _01_3ds.getEbcdicToAsciiValue(VisaTlvData.TLVTags._86_3D_SECURE);
				if (tag_86_3d_secure != null)
				{
					// The TLV 3-D Secure tag takes priority. Only a value starting with "1" or "2"
					// decides the version, and anything else falls through to private-use field
					// 20.
					if (tag_86_3d_secure.startsWith("1"))
					{
						return "1";
					}
					else if (tag_86_3d_secure.startsWith("2"))
					{
						return "2";
					}
				}
			}
		}
		
		if (visa_private_use_fields != null && visa_private_use_fields.isFieldSet(20))
		{
			String _3d_secure_indicator = visa_private_use_fields.getField(20);
			// Field 20 value "0" maps to version 1. Any other present value maps to version 2.
			if ("0".equals(_3d_secure_indicator))
			{
				return "1";
			}
			else
			{
				return "2";
			}
		}
	
		return null;
	}
	
	/**
	 * @param msg_from_tm message from the trans manager
	 * @return true when the msg_from_tm is
	 * a 0410 or 0430 reversal response
	 * 
	 */
	public static boolean isReversalRspMsgType(Iso8583Post msg_from_tm) throws belvidor.realtime.sdk.util.XBelvidor
	{
		if((msg_from_tm.getMsgType() == 0x0410) ||
				(msg_from_tm.getMsgType() == 0x0430) )
		{
			//Reversal Response message Types
			return true;
		}
	
		return false;
	
	}
	
	public static String getForwardMatchingIncremental (
		String      original_switch_key, 
		Iso8583Base1      msg_from_interchange, 
		LazyCache switch_incremental_auths)
	throws XBelvidor, SQLException
	{
	
		// Records each visited key, so a cycle in the next_switch_key chain stops the walk with a
		// null result instead of looping forever.
		Hashtable                  list_of_seen_keys                = new Hashtable();
		
		// Follows next_switch_key links to the last key that has no cached entry and returns that
		// key. It returns the input unchanged when the input is not cached.
		while (switch_incremental_auths.containsKey (original_switch_key))
		{
			if (list_of_seen_keys.containsKey(original_switch_key))
			{
				original_switch_key = null;
				break;
			}
			
			list_of_seen_keys.put(original_switch_key, original_switch_key);
			 
			CaselessHashtable original_switch_key_cht =
				(CaselessHashtable) switch_incremental_auths.get (original_switch_key);
			original_switch_key = (String) original_switch_key_cht.get ("next_switch_key") ;
		}
	 
		return original_switch_key;
	
	}
	
	public static String getLastMatchingIncremental (
		String      original_switch_key, 
		Iso8583Base1      msg_from_interchange, 
		LazyCache switch_incremental_auths,
		boolean     time_out)
	throws XBelvidor, SQLException
	{
	
		String                      previous_switch_key             = null;
		boolean                    first_pass                      = true;
		boolean                    cps_match                       = true;
		Hashtable                  list_of_seen_keys               = new Hashtable();
		
		while (switch_incremental_auths.containsKey(original_switch_key))
		{
			if (list_of_seen_keys.containsKey(original_switch_key))
			{
				original_switch_key = null;
				break;
			}
			
			list_of_seen_keys.put(original_switch_key, original_switch_key);
			
			CaselessHashtable original_switch_key_cht =
				(CaselessHashtable) switch_incremental_auths.get
					(original_switch_key);
			
			previous_switch_key = original_switch_key;
			original_switch_key     = (String) original_switch_key_cht.get ("next_switch_key") ;
			
			// Only the head of the chain decides the result. Match type "M" returns the last
			// cached key, while any other value returns the key that follows it, which is not in
			// the cache.
			if (first_pass )
			{
				String match_type = (String ) original_switch_key_cht.get("match_type");
				if( match_type != null &&  match_type.equals("M"))
					cps_match = false;
				else
					cps_match = true;
	
				first_pass = false;
			}
			
			// For a timed-out reversal (message class 4), the walk stops at the entry whose
			// curr_date_time equals characters 10 to 19 of field 90. Field 90 must then be at
			// least 20 long, and every entry must hold curr_date_time.
			if (time_out && 4 == msg_from_interchange.getMsgClass())
			{
				String curr_date_time = (String) original_switch_key_cht.get ("curr_date_time");
	
				String field_90 = msg_from_interchange.getField(90);
	
				if (curr_date_time.equals (field_90.substring (10, 20)))
				{
					break;
				}
			}
		}
	
	
		if (cps_match)
		{
			return  original_switch_key;
		}
		else
		{
			return  previous_switch_key;
		}
	
	}
	
	public static StructuredData addStructuredDataTagValues (StructuredData orig_struct_data, StructuredData struct_data_to_add)
	{
		if(struct_data_to_add != null)
		{
			Enumeration names = struct_data_to_add.getTypeNames();
			if( names.hasMoreElements() )
			{
				do
				{
					String type_name  = (String)names.nextElement();
					// Existing tags in the original always win. Only tags it lacks are copied in.
					// orig_struct_data must not be null.
					if ( orig_struct_data.get(type_name) == null ) 
					{
						orig_struct_data.put( type_name, struct_data_to_add.get(type_name)  );
					}
			
				} while(names.hasMoreElements());
			}
		}
		return orig_struct_data;
	
	}
	
	/** returns true if field 4 is not set and the structured data tag "AFDActiveActiveMsg" has the value "1" */
	public static boolean isAFDActiveActiveMsg(Iso8583Post msg)
	throws XBelvidor
	{
		StructuredData sd = msg.getStructuredData();
		if(sd != null)
			return (!msg.isFieldSet(4)) && (InterchangeHelper.AFD_ACTIVE_ACTIVE_MSG.equals(sd.get("AFDActiveActiveMsg")));
		else
			return false;
	
	}
	
	/**
	 * Computed once at class load by checking whether the TransactionReference SDK class is on the
	 * classpath.
	 */
	private static boolean is_rtfw_5_3_or_greater = isRtfw5_3orGreaterImpl();
	
	public static boolean isRtfw5_3orGreater()
	{
		return is_rtfw_5_3_or_greater;
	}
	
	private static boolean isRtfw5_3orGreaterImpl()
	{
		try
		{
			Class.forName("belvidor.realtime.sdk.message.bitmap.TransactionReference");
			return true;
		}
		catch (ClassNotFoundException e)
		{
		}
		
		return false;
	}
	
	/**
	 * This method will check the message reason code for different token message types.
	 * @param msg_from_remote
	 * 			The message for which we need to check the reason code. 
	 * @return
	 * 			Return true if the msg_from_remote is a token message else false. 
	 */
	public static boolean isTokenMessageReasonCode(Iso8583Base1 msg_from_remote)
	{
		String msg_reason_code = "";
		
		// Any exception while reading field 63 is treated as "not a token message". An empty
		// reason code also matches none of the token codes.
		try
		{
			// field 63 could be null
			if( msg_from_remote.isFieldSet(63) )
			{
				// ensure field 3 present in field 63
				if( msg_from_remote.getSmsPrivateUse().isFieldSet(3) )
				{
					msg_reason_code = msg_from_remote.getSmsPrivateUse().getField(3);
				}
			}
		}
		catch (Exception error)
		{
			// did not contain expected field
			return false;
		}
	
		return InterchangeHelper.isTokenMessageReasonCode(msg_reason_code); 
	}
	
	
	/**
	 * This method will check the message reason code for token messages. If reason code is token message then this method will
	 * return true else false.
	 * @param msg_reason_code
	 * 			The message reason code from the incoming message. 
	 * @return
	 * 			Return true if the msg reason code is a token message else false. 
	 */
	public static boolean isTokenMessageReasonCode (String msg_reason_code)
	{
		// if the message reason code is a valid token reason code, the message is a token message.
		if (!(SmsPrivateUse.MsgReasonCode._3700_TOKEN_CREATE.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3701_TOKEN_DEACTIVATE.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3702_TOKEN_SUSPEND.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3703_TOKEN_RESUME.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3711_DEVICE_PROVISIONING_RESULT.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3712_OTP_VERIFICATION_RESULT.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3713_CALL_CENTER_ACTIVATION.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3714_MOBILE_BANK_APP_ACTIVATION.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3715_REPLENISHMENT_CONFIRMATION_OF_LIMITED_USE_KEYS.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3716_TOKENIZATION_EXCEPTION_EVENT.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3717_3DS_BROWSER_ACTIVATION.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3720_PAN_EXPIRY_UPDATE.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3721_PAN_UPDATE.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3730_DEVICE_PROVISIONING_UPDATE_RESULT.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3740_DEVICE_BINDING.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3741_DEVICE_BINDING_RESULTS.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3742_OTP_VERIFICATION_RESULT_DEVICE_BINDING.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3743_CALL_CENTER_STEP_UP_DEVICE_BINDING.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3744_MOBILE_BANKING_APP_STEP_UP_DEVICE_BINDING.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3745_DEVICE_BINDING_REMOVED.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3748_3DS_BROWSER_STEP_UP_DEVICE_BINDING.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3751_CARDHOLDER_VERIFICATION_RESULT.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3752_OTP_VERIFICATION_RESULT_CARDHOLDER_VERIFICATION.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3753_CALL_CENTER_STEP_UP_CARDHOLDER_VERIFICATION.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3754_MOBILE_BANKING_APP_STEP_UP_CARDHOLDER_VERIFICATION.equals (msg_reason_code))
				&& !(SmsPrivateUse.MsgReasonCode._3755_3DS_BROWSER_STEP_UP_CARDHOLDER_VERIFICATION.equals (msg_reason_code)))
			return false; // is not a token message reason code
		else
			return true;
	}

	
	public static boolean isTokenActivationMessage(Iso8583Base1 msg_from_remote) throws Exception
	{
		String msg_reason_code = "";
		// The message reason code should be TOKEN_CREATE and field 63.3 only present on token message
		if (msg_from_remote.isFieldSet(63) &&  msg_from_remote.getSmsPrivateUse().isFieldSet(3))
		{
			msg_reason_code = msg_from_remote.getSmsPrivateUse().getField(3);
			if(SmsPrivateUse.MsgReasonCode._3700_TOKEN_CREATE.equals(msg_reason_code))
				return true;
		}
		return false;
	}

	/**
	 * This method return true if the network management information code (field 70) of the message is 892.
	 * 
	 * @param msg_from_remote
	 * 				The message for which we need to check whether it is an account name inquiry
	 * 				message or not.
	 * @return
	 * 				Return true if field 70 of the Iso8583Base1 is 892.
	 * 
	 * @throws Exception
	 */
	public static boolean isAccountNameInquiryTranAdvice(Iso8583Base1 msg_from_remote) throws Exception
	{
		if(msg_from_remote.isFieldSet(70))
		{
			String nmi = msg_from_remote.getField(70);
			if( "892".equals(nmi))
				return true;
		}
		return false;
	}

	/**
	 * This method return true if the Iso8583Base1 is Completion Advice Message.
	 * 
	 * @param msg_from_remote
	 * 				The message for which we need to check whether it is Completion Advice Message or not.
	 * @return
	 * 				Return true if the Iso8583Base1 is Completion Advice Message
	 * 
	 * @throws Exception
	 */
	public static boolean isCompletionAdviceMessage(Iso8583Base1 msg_from_remote) throws Exception
	{
		String msg_reason_code = "";
		if (msg_from_remote.isFieldSet(63) &&  msg_from_remote.getSmsPrivateUse().isFieldSet(3))
		{
			msg_reason_code = msg_from_remote.getSmsPrivateUse().getField(3);
			if(SmsPrivateUse.MsgReasonCode._3906_AFD_COMPLETION_ADVICE.equals(msg_reason_code))
				return true;
		}
		return false; 
	}
	
	/**
	 * This method will return true if the message contains any of the token extended transaction types.
	 * @param msg
	 * @return
	 * @throws Exception
	 */
	public static boolean isTokenMessageExtendedTranType(Iso8583Post msg) throws Exception
	{
		
		if (msg.isPrivFieldSet(33))
		{
			String ext_tran_type = msg.getPrivField(33);
			
			// this check is for token Transaction Types from the interchange
			return  (("2250".equals(ext_tran_type)		)		
					|| ("2251".equals(ext_tran_type)			)			
					|| ("2252".equals(ext_tran_type)		)		
					|| ("2253".equals(ext_tran_type)		)		
					|| ("2261".equals(ext_tran_type))
					|| ("2262".equals(ext_tran_type))
					|| ("2263".equals(ext_tran_type))
					|| ("2264".equals(ext_tran_type))
					|| ("2265".equals(ext_tran_type))
					|| ("2266".equals(ext_tran_type)));

		}
		return false;
	}
	
	/** 
	 * @param tranmgr_msg
	 * @return true if the merchant type (field 18) is automated fuel dispenser.
	 * @throws XBelvidor
	 */
	public static boolean isFuelAdminTran (Iso8583 tranmgr_msg ) 
	throws XBelvidor
	{
		if (tranmgr_msg.isFieldSet (18) &&
			tranmgr_msg.getField (18).equals (Iso8583Base1.MerchantType._5542_AUTO_FUEL_DISP))
		{
			return true;
		}
		return false;
	
	}
	
	public static boolean isAFDAuthAdv(Iso8583Base1 msg, boolean check_if_stip) throws XBelvidor
	{
		if ((msg.getMsgType() == 0x0120 || msg.getMsgType() ==  0x0121) && isFuelAdminTran(msg) == true)
		{
			if (check_if_stip)
				return isStip(msg);
			else
				return true;
		}
		return false;
	}
	
	public static boolean isStip(Iso8583Base1 msg) throws XBelvidor
	{
		String field_63_4;
		if (msg.isFieldSet(63))
		{
			field_63_4 = msg.getSmsPrivateUse().getField(4);
			if ((field_63_4 != null && field_63_4.length() == 4))
				return true;
		}
		// otherwise not stip;
		return false;
	}
	
	public static String getTransactionIdentifier(Iso8583Post msg_from_tm, EchoDataSink echo_data) throws Exception
	{
		String tran_id = null;
		// Echo data takes precedence over the structured data tag. Null is returned when neither
		// source has a value.
		if((echo_data != null) && (echo_data.getField("Transaction id") != null) )
		{
			tran_id = echo_data.getField("Transaction id");
		}
		else if(msg_from_tm.isPrivFieldSet(22) )
		{
			StructuredData struct_data = msg_from_tm.getStructuredData();
			if(struct_data != null)
			{
				if(struct_data.get("TRANSACTION_ID") != null)
				{
					// A present TRANSACTION_ID is trimmed and fixed to 15 characters. Longer
					// values are truncated, and shorter ones are resized by Pack.resize with '0'
					// as the pad character.
					if(struct_data.get("TRANSACTION_ID").trim().length() > 0 )
					{
						tran_id = struct_data.get("TRANSACTION_ID").trim();
						// check to see if the length is greater than 15 char
						if( tran_id.length() > 15)
						{
							tran_id = tran_id.substring(0, 15);
						}
						else
						{
							tran_id = Pack.resize(tran_id, 15, '0', false);
						}
	
					}
	
				}
			}
		}
	
		return tran_id;
	
	}
	
	/**
	 * This method will return a string with the required missing ICC data request fields.
	 * @param icc_request
	 * 				The IccRequest data.
	 * @return
	 * 			A string of the missing field names. 
	 */
	public static String getMissingIccRequestDataFieldsString(IccRequest icc_request)
	{
		// Each missing field name is quoted and followed by a space. An empty string means nothing
		// is missing.
		String missing_icc_fields = "";
		if(icc_request.getAmountAuthorized() == null)
			missing_icc_fields += "\"AmountAuthorized\" ";
	
		if(icc_request.getApplicationInterchangeProfile() == null)
			missing_icc_fields += "\"ApplicationInterchangeProfile\" ";
	
		if(icc_request.getApplicationTransactionCounter() == null)
			missing_icc_fields += "\"ApplicationTransactionCounter\" ";
	
		if(icc_request.getCryptogram() == null)
			missing_icc_fields += "\"Cryptogram\" ";
	
		if(icc_request.getTerminalCountryCode() == null)
			missing_icc_fields += "\"TerminalCountryCode\" ";
	
		if(icc_request.getTerminalVerificationResult() == null)
			missing_icc_fields += "\"TerminalVerificationResult\" ";
	
		if(icc_request.getTransactionCurrencyCode() == null)
			missing_icc_fields += "\"TransactionCurrencyCode\" ";
	
		if(icc_request.getTransactionType() == null)
			missing_icc_fields += "\"TransactionType\" ";
	
		if(icc_request.getUnpredictableNumber() == null)
			missing_icc_fields += "\"UnpredictableNumber\" ";
		
		return missing_icc_fields;
	}
	
	/**
	 * This method will check if all the mandatory fields in the icc_request data is present.
	 * @param msg_to_tm
	 * 				The message to the transaction manager.
	 * @param icc_request
	 * 				The ICC Request data.
	 * @return 
	 * 				Return true if the icc request is not missing any data.
	 */
	public static boolean isIccRequestDataValid(Iso8583Post msg_to_tm, IccRequest icc_request)
	{
		// When validation is disabled by the system property, the ICC data is accepted without
		// checking.
		if (SystemProperties.shouldDisableIccDataValidation())
			return true;
			
		String missing_icc_fields = getMissingIccRequestDataFieldsString(icc_request);
					
		if (missing_icc_fields.length() > 0)
			return false;	 
		else
			return true;
	}
	
	/**
	 * If the CCPS Transaction indicator is equal to 4 then we have a Token message.
	 * @param msg_from_int
	 * 				The message from the interchange.
	 * @return
	 * 			Return true if the CCPS Transaction indicator is equal to 4.
	 * @throws XBelvidor 
	 */
	public static boolean isTokenTransaction(Iso8583Base1 msg_from_int) throws XBelvidor
	{
		AdditionalPosInfo additional_pos_information = msg_from_int.getAdditionalPosInfo();
		if (additional_pos_information != null)
		{
			return ("4".equals(additional_pos_information.getField("CCPS Transaction Indicator")));
		}
		return false;
	}
	
	/**
	 * Will return true if this transaction is a multi currency participant.
	 * @param echo_data_req
	 * @return
	 */
	
	public static boolean isMultiCurrencyParticipant(EchoDataSource echo_data_req)
	{
		// set if multi-currency participant
		if(echo_data_req == null)
			return false;
		
		String echo_data_amount_billing = echo_data_req.getField("Amount Cardholder Bill");
		if( echo_data_amount_billing != null && !"".equals(echo_data_amount_billing) )
			return true; // the participant is a multi currency so set the flag to true
		else
			return false;
	}
	
	public static boolean isMultiCurrencyParticipant(Iso8583Post msg) throws Exception
	{
		
		String echo_data = msg.getField(59);
		if(echo_data == null)
			return false;
	
		
		EchoDataSource echo_data_req = new EchoDataSource();
		echo_data_req.fromMsg(echo_data);
		return isMultiCurrencyParticipant(echo_data_req);
	}
	/**
	 * Checks whether the message is a partial approval (response code 10) in the cardholder billing currency.
	 * @param msg
	 * 				The message to check.
	 * @return
	 * 				Return true if it is a partial approve message for customer billing currency
	 * @throws Exception
	 */
	public static boolean isPartialApprovalCustomerBillingCurrency(Iso8583Post msg) throws Exception
	{
		// ensure it is a partially approved transaction
		if (!"10".equals(msg.getField(39)))
			return false;
		
		// the transaction currency code must be present
		if(!msg.isFieldSet(49)) 
			return false;
		
		// partial approved billing amount in the structured data
		StructuredData structured_data = msg.getStructuredData();
		// The structured data tag alone is enough to count as a partial approval in the billing
		// currency. Otherwise an amount of type 53 is required in a currency other than field 49.
		if(structured_data != null && structured_data.get("PartialApprovedBillingAmount") != null)
			return true;
		
		// otherwise look for a cardholder billing amount (type 53) in a currency other than the transaction currency
		String tran_cur_code = msg.getField(49);
		
		AdditionalAmounts additional_amounts = msg.getAdditionalAmounts();
		for(int i =0; i < additional_amounts.getNrAdditionalAmounts(); i++)
		{
			AdditionalAmount additional_amount = additional_amounts.getAdditionalAmount(i);
			if( "53".equals( additional_amount.getAmountType() ) 
				&& !tran_cur_code.equals( additional_amount.getCurrencyCode() ) )
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Will return the maximum processing date (YDDD): the transaction date plus the days of the auth life cycle
	 * @param auth_life_cycle
	 * @param tran_date_time_str
	 * @return
	 * @throws Exception
	 */
	public static String getMaximumProcessingDate(String auth_life_cycle, String tran_date_time_str) throws Exception
	{
		// 1. Calculate the new Maximum Processing Date
		// 	The days are taken from the auth_life_cycle after its first character
		String auth_life_cycle_days_string	= auth_life_cycle.substring(1);
		int auth_life_cycle_days = Integer.parseInt (auth_life_cycle_days_string);

		// 	Get today's date and time.
		DateTime now = new DateTime();
		//	Get the year, month and day.
		tran_date_time_str = now.get ("yy") + tran_date_time_str.substring(0, 4);
		// 	Convert to LocalDate
		LocalDate tran_date_time = LocalDate.parse(tran_date_time_str, DateTimeFormatter.ofPattern("yyMMdd"));
		// 	Add the authorization days for the provided auth_life_cycle
		LocalDate maximum_processing_date = tran_date_time.plusDays(auth_life_cycle_days);
		// 	Return maximum_processing_date as a YDDD
		return InterchangeHelper.getYDDDFromYYYYMMDD  (maximum_processing_date.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
	}
	
	/**
	 * This method will return the approved cardholder billing amount. It is taken from the structured data tag
	 * "PartialApprovedBillingAmount" (padded to 12 digits), otherwise from an additional amount of type 53 in a
	 * currency other than the transaction currency.
	 * @param msg
	 * 			The message which has been approved.
	 * @return
	 * 			Return the approved billing amount, or null if none found.
	 */
	public static String getApprovedCardholderBillingAmount(Iso8583Post msg) throws Exception
	{
		// ensure field 49 is set
		if(!msg.isFieldSet(49)) 
			return null;
	
		// check to see if there is structured data with the tag set.		
		StructuredData structured_data = msg.getStructuredData();
			
		if(structured_data != null)
		{
			String customer_billing_partial_amount = structured_data.get("PartialApprovedBillingAmount");
			
			if (customer_billing_partial_amount != null)
			{
				// The tag value is trimmed and brought to 12 characters with '0' as the pad. The
				// additional amount fallback returns its amount without resizing.
				return  (Pack.resize( customer_billing_partial_amount.trim(), 12, '0', false));
			}
		}
	
		String tran_cur_code = msg.getField(49);
		
		AdditionalAmounts additional_amounts = msg.getAdditionalAmounts();
		for(int i =0; i < additional_amounts.getNrAdditionalAmounts(); i++)
		{
			AdditionalAmount additional_amount = additional_amounts.getAdditionalAmount(i);
			if( "53".equals( additional_amount.getAmountType() ) 
				&& !tran_cur_code.equals( additional_amount.getCurrencyCode() ) )
			{
				return additional_amount.getAmount();                   
			}
		}
		return null;    
	}
	
	
	/**
	 * Will replace the provided string date in CCYYMMDD with MMDDYYYY
	 * @param date_string
	 * @return
	 * @throws ParseException 
	 */
	public static String dateCCYYMMDDToMMDDYYYY(String date_string) throws ParseException
	{
	    // The shared static formatter is switched to another pattern and then back. This happens
	    // while holding the formatter's lock, which the cutover check also takes, so no other user
	    // of cutover_date_format sees the other pattern in between. The pattern must be restored before returning.
	    synchronized (cutover_date_format)
	    {
	        Date date = cutover_date_format.parse(date_string);
	        cutover_date_format.applyPattern (date_format_starting_with_month_pattern);
	        String formatted_date = cutover_date_format.format(date);
	        cutover_date_format.applyPattern (date_format_starting_with_year_pattern);
	        return formatted_date;
	    }
	}
	
	public static String dateMMDDYYYYToCCYYMMDD(String date_string) throws ParseException
	{
        // The pattern is switched on the shared static formatter and restored afterwards, the same
        // way as in dateCCYYMMDDToMMDDYYYY. A ParseException leaves the pattern unchanged, because
        // parsing happens before the switch.
        synchronized (date_format_month)
        {
            Date date = date_format_month.parse(date_string);
            date_format_month.applyPattern (date_format_starting_with_year_pattern);
            String formatted_date = date_format_month.format(date);
            date_format_month.applyPattern (date_format_starting_with_month_pattern);
            return formatted_date;
        }
	}
	
	/**
	 * This method will convert the given value (value) from its source exponent to the destinated exponent.
	 * The value is divided by 10^source_exponent, rounded (HALF_DOWN) to destinated_exponent decimals
	 * and then multiplied by 10^destinated_exponent.
	 * 
	 * @param value
	 * 				The value to be converted to the destinated exponent.
	 * @param source_exponent
	 * 				The source exponent which was assigned to the value.
	 * @param destinated_exponent
	 * 				The destinated exponent for the conversion.
	 * @return
	 * 			The value converted from the source to the destinated exponent.
	 */
	public static BigDecimal convertValueToDestinatedExponent(BigDecimal value, String source_exponent, String destinated_exponent)
	{
		// convert source_exponent to int
		int source_exponent_int =  Integer.parseInt(source_exponent);
		int destinated_exponent_int =  Integer.parseInt(destinated_exponent);
	
		// movePointLeft divides by 10^source, setScale rounds half-down to the target number of
		// decimals, and movePointRight removes the point. Example: 12345 from exponent 3 to 2
		// gives 12.345, then 12.34, then 1234. A negative or non-numeric exponent string makes
		// parseInt or setScale behave differently or throw.
		value = value.movePointLeft(source_exponent_int); //divide by 10^source_exponent
	
		// scale it to destinated_exponent. Decimal places then is set to destinated_exponent
		value = value.setScale(destinated_exponent_int, RoundingMode.HALF_DOWN);
		
		value = value.movePointRight(destinated_exponent_int); // dump the decimal point.
		return value;
	}
	/**
	 * This method is to check if the incoming message contain xml data to support
	 * 	Money Send service.
	 *
	 * @param msg, the message that contains the xml data.
	 * @return a boolean indicating the xml data is present in the incoming message.
	 */
	public static boolean isMoneySendDataPresent(Iso8583Post msg) throws Exception
	{
		MoneySendData money_send_data = XMLDataHelper.getMoneySendData(msg);
		if ((money_send_data != null) && (money_send_data.getTranSpecificData() != null)	&& ((money_send_data.getTranSpecificData().getMoneyTransferSenderData() != null) || (money_send_data.getTranSpecificData().getMoneyTransferReceiverData() != null)))
			return true;
	
		return false;
	}
	
	/**
	 * Check if all the given mandatory tags are present in the Tlv element.
	 * @param tlv_list
	 * 				The Tlv list to check if it contains all mandatory tags in valid_tag_list.
	 * @param valid_tag_list
	 * 				The list of tags that should be checked to be present in the Tlv element.
	 * @return
	 * 				Return true if all the mandatory tags in valid_tag_list is present in tlv_list.
	 */
	public static boolean isMandatoryTagsPresent(Tlv tlv_list, String[] valid_tag_list)
	{
		for (String tag : valid_tag_list)
		{
			// validate mandatory tag
			if ((tlv_list.get(tag) == null))
			{
				return false;
			}
		}
		return true;
	}
	/**
	 * This method is to map the account type from the remote (35, 36 or 60) to TranMGR (36, 38 or 90).
	 *
	 * @param account_type_from_remote, the field 3 processing code account type coming from the remote host.
	 * @return interpretation of the incoming account type code into tranmgr code.
	 */
	public static String MapAccountTypeToTranmgr(String account_type_from_remote)
	{
	
		if ("35".equals(account_type_from_remote))
		{
			return "36";
		} else if ("36".equals(account_type_from_remote))
		{
			return "38";
		} else if ("60".equals(account_type_from_remote))
		{
			return "90";
		} else
			// there is no changes, return the original value
			return account_type_from_remote;
	
	}	
	
	/* Will return a YYMMDD from a YDDD. The year is taken within 4 years in the past
	 * up to 5 years in the future from today.
	 **/
	public static String getYYMMDDfromYDDD(String yddd)
	{
	     DateTime now = new DateTime();
	     String now_year = now.get("yyyy");
	
	    // get the difference between YDDD and y
	    String given_year_last = yddd.substring(0,1);
	
	    // Takes the last digit of the four-digit current year, for example 2031 gives 1, and the
	    // first three digits as the decade prefix.
	    int now_year_int = Integer
	              .parseInt(now_year.substring(3, now_year.length()));
	    int yddd_year_int = Integer.parseInt(given_year_last);
	
	    // Find out the difference between the given date and today's date
	    int past_future_y = (now_year_int + 10 - yddd_year_int) % 10;
	
	    //Assume the year is right
	    int year_first_three = Integer.parseInt(now_year.substring(0, 3));
	
	
	    // now we are able to find what is the year.
	    if(past_future_y < 5)
	    {
	        // the year could just have rolled over !!
	        // if the past year is bigger ie
	        // yddd = 8ddd
	        // now_year_int = 0 then result = now year - 1
	        if(yddd_year_int > now_year_int)
	        {
	           year_first_three -= 1;
	        }
	    }
	    else
	    {
	        // the year could have rolled over to!
	        // find out if the rollover happened.
	        if(yddd_year_int < now_year_int)
	            year_first_three += 1;
	
	    }
	
	   // Builds the full year from the decade prefix and the single year digit. Example: today
	   // 2031, yddd "8045": now digit 1, (1+10-8)%10 = 3 < 5 and 8 > 1, so prefix 203 becomes 202,
	   // giving 2028 and day 45, i.e. 280214.
	   int given_year = (year_first_three*10) + yddd_year_int;
	
	   // now we are able to create the date
	   Calendar calendar = new GregorianCalendar(given_year,0,1); // set to 1st of year
	
	    // add the days to get the correct given date (day 001 is the 1st of the year)
	    calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(yddd.substring(1)) - 1);
	
	    // get the date and export as (yyMMdd)
	    Date given_date = calendar.getTime();
	
	    DateTime given_date_time = new DateTime(0, given_date);
	    return given_date_time.get("yyMMdd");   
	}
	
	/**
	 * Will return the date YDDD format from a yyyymmdd.
	 * 
	 * @param date
	 *            yyyymmdd
	 * @return YDDD
	 */
	public static String getYDDDFromYYYYMMDD(String date)
	{
	    int yyyy = Integer.parseInt(date.substring(0, 4));
	    int mm = Integer.parseInt(date.substring(4, 6));
	    int dd = Integer.parseInt(date.substring(6));
	
	    Calendar calendar = new GregorianCalendar(yyyy, mm - 1, dd);
	
	    // get the date and export as (ddd)
	    Date now = calendar.getTime();
	
	    DateTime date_time = new DateTime(0, now);
	
	    String DDD = date_time.get("DDD");
	
	    // Only the last digit of the year is kept. Example: "20240301" gives 4 and day 061, so the
	    // result is "4061".
	    int y = yyyy % 10;
	    return String.valueOf(y) + DDD;
	}
	
}
