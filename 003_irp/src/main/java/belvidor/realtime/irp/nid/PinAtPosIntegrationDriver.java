/*
 * Screens card-present requests against a PIN-at-POS rule set and declines the ones that fail, in
 * both directions through the node. init fills three lookup sets: the allowed acceptor countries,
 * the excluded merchant category codes and the currency limits keyed by driver ID. For each
 * request, isInvalidTransaction first checks that the transaction is in scope: an allowed country
 * and transaction type, an ICC-style PAN entry mode, no field 52, an attended terminal and no
 * CDCVM. It then declines if the amount limit, the category exclusion or the TVR bit check trips.
 * Requests from the remote are rewritten in place and passed on to the base class. Requests from
 * the transaction manager are answered straight back as declines.
 */
package belvidor.realtime.irp.nid;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import belvidor.realtime.irp.eventrecorder.events.PinVerificationFailed;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredIccData;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;

public class PinAtPosIntegrationDriver extends AIntegrationDriver 
{
	/**
	 * Holds the name of the system property that lists the card acceptor countries this driver
	 * screens.
	 */
	public static class IRPProperties
	{
	    public static final String VALID_CARD_ACCEPTOR_COUNTRY_CODE = "belvidor.realtime.irp.valid_card_acceptor_country_code_for_pin_pos";
	}

    /**
     * Splits a fixed sample list the same way loadSystemProperties does and prints its size and a
     * lookup. It also overwrites the shared static country list.
     */
    public static void main (String args[])
    {
    	try
    	{
    		String country_list = "AU,ZN,ZA,US";
    		valid_card_acceptor_name_location = Arrays.asList(country_list.split(","));
			
    		System.out.println("List size: " +valid_card_acceptor_name_location.size());
    		System.out.println(valid_card_acceptor_name_location.contains("US"));
    	}
    	catch (Throwable e)
    	{
    		e.printStackTrace();
    	}
    }
    
	/**
	 * The order matters: loadIntegrationDriverParameters must run before loadCurrencyLimits,
	 * because the limits query binds integration_driver_ID. Run the other way round, it would bind
	 * whatever the ID was before this call.
	 */
	@Override
	public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters, String custom_class_parameters) throws Exception
	{	
		this.interchange_name = node_application.getName();
	    loadCategoryCodeExclusions();
		loadSystemProperties();
		loadIntegrationDriverParameters(integration_driver_parameters);
		loadCurrencyLimits();
	}

	@Override
	public Action processMsgFromRemote(
			AIntegrationDriverEnvironment node_application, Iso8583Post msg)
					throws Exception 
	{
		if(isAuthReqOrTranReq(msg))
		{
			// A request that fails the PIN-at-POS rules becomes a decline in place but still
			// reaches the base class below. The message type is not changed here.
			if(isInvalidTransaction(msg))
			{
				msg = constructDeclinedResponseToRemote(msg);
			}
		}
		
			
		// Applies to the responses 272 and 528 from the remote. A response code of "81" is
		// replaced by "55" before the base class handles it.
		if(isAuthReqRspOrTranReqRsp(msg))
		{
			if(ResponseCode._81_CRYPTOGRAPHIC_ERROR.equals(msg.getResponseCode()))
			{
				msg.putField(39, "55");
			}
		}
		
		return super.processMsgFromRemote(node_application, msg);
	}

	@Override
	public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
	{
		if(isAuthReqOrTranReq(msg))
		{
			// A failing request from the transaction manager is turned into a response and
			// returned in a new Action here. The base class's processing is therefore skipped for
			// it.
			if(isInvalidTransaction(msg))
			{
				msg = constructDeclinedResponseToTransactionManager(msg);
				return new Action(msg, null, null, null);
			}
		}
		
		return super.processMessageFromTranmgrSinkNode(node_application, msg);
	}

	private Iso8583Post constructDeclinedResponseToRemote(Iso8583Post msg) throws XBelvidor
	{
		// Marks the decline in the processing code as well as in field 39, and records the event
		// with private field 2 as its argument.
		ProcessingCode processing_code = msg.getProcessingCode();
		processing_code.putTranType(_13_DECLINED);
		msg.putProcessingCode(processing_code);
		
		msg.putField(39, "63");
		
		EventRecorder.recordEvent(new PinVerificationFailed(new AContext[] {new InterchangeContext(interchange_name)}, new Object[] {msg.getPrivField(2)}));
		
		return msg;
	}
	
	private Iso8583Post constructDeclinedResponseToTransactionManager(Iso8583Post msg) throws XBelvidor
	{
		// Sets field 39 and private fields 37 and 6, then turns the request type into the matching
		// response type.
		msg.putField(39, "63");
		msg.putPrivField(37, ExtendedResponseCode._1000_DENIED);
		msg.putPrivField(6, AuthorizationProfile._A0_DECLINED);
		
		EventRecorder.recordEvent(new PinVerificationFailed(new AContext[] {new InterchangeContext(interchange_name)}, new Object[] {msg.getPrivField(2)}));
		
		// Authorization requests get an authorization response, everything else a financial response
		int msg_type = msg.getMsgType();
		// Examples: 256 and 257 become 272, while 512 or 513 becomes 528.
		if (256 != msg_type && 257 != msg_type)
			msg.putMsgType(528);
		else
			msg.putMsgType(272);

		return msg;
	}
	
	private void loadSystemProperties()  throws Exception
	{
        // Reads the country list from the "Irp" properties and defaults to "AU" alone. The entries
        // are split on commas and not trimmed, so "AU, NZ" holds " NZ", which never matches. The
        // list is static, so the last load applies to every instance.
        Properties props = SystemProperties.loadFromDatabase("Irp", true);
    
        String country_list = props.getProperty(IRPProperties.VALID_CARD_ACCEPTOR_COUNTRY_CODE, CountryCode._AU_AUSTRALIA);
		valid_card_acceptor_name_location = Arrays.asList(country_list.split(","));
	}

	private void loadCategoryCodeExclusions() throws SQLException
	{
    	Connection connection = null;
		Statement stmt = null;
		ResultSet rs = null;

		// Every row is stored with the category code as key. Only the keys are consulted by
		// isExcludedMerchantCategoryCode, and a repeated code keeps the value of its last row.
		String mcc_retrieve_query = "SELECT merchant_category_code, merchant_category FROM pin_at_pos_mcc_exclusions";
		
		try
		{
			connection = JdbcManager.getDefaultConnection();

			stmt = connection.createStatement();
			rs = stmt.executeQuery(mcc_retrieve_query);

			while (rs.next())
			{
				mcc_exclusions.put(rs.getString("merchant_category_code"), rs.getString("merchant_category"));
			}
		}
		finally
		{
			JdbcManager.cleanup(connection, stmt, rs);
		}	
	}
	private void loadCurrencyLimits() throws SQLException
	{
		Connection connection = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String currency_limits_query = "SELECT currency_conversion_ID, currency_code, amount, pan_entry_mode " +
				"FROM irp_pin_at_pos_currency_limits WHERE currency_conversion_ID = ?";
		
		try
		{
			connection = JdbcManager.getDefaultConnection();

			// Loads only the rows for this driver's ID. Each is stored under "ID,currency,pan
			// entry mode" with the amount text as value, the same key isCurrencyLimitExceded
			// builds.
			stmt = connection.prepareCall(currency_limits_query);
			stmt.setString(1, integration_driver_ID);
			rs = stmt.executeQuery();

			while (rs.next())
			{
				currency_limits_hashtable.put
				(rs.getString("currency_conversion_ID")+","+rs.getString("currency_code")+","+rs.getString("pan_entry_mode"), rs.getString("amount"));
			}
		}
		finally
		{
			JdbcManager.cleanup(connection, stmt, rs);
		}		
	}
	
	private void loadIntegrationDriverParameters(String integration_driver_parameters_string)
	{
		// A null or empty parameter string leaves integration_driver_ID unset. Otherwise the first
		// split value becomes the ID.
		if(integration_driver_parameters_string != null)
		{
			String[] integration_driver_parameters_array = Convert.splitParams(integration_driver_parameters_string);
			if (integration_driver_parameters_array != null && integration_driver_parameters_array.length > 0)
				integration_driver_ID = integration_driver_parameters_array[0];
		}
	}
	
	private boolean isInvalidTransaction(Iso8583Post msg) throws XBelvidor
	{
		// Every in-scope test must hold before any decline trigger is tried. Out-of-scope requests
		// return false at once.
		if(
				isTransactionTypeValid(msg) && isPOSEntryModeForAnICCTransaction(msg) && !msg.isFieldSet(52) 
				&& !isTransactionUnattended(msg) && !isCDCVMTransaction(msg))
		{
			// Any one trigger is enough. The triggers are tried left to right and stop at the
			// first true one.
			if(
					isCurrencyLimitExceded(msg) || isExcludedMerchantCategoryCode(msg) || isTVRAuthenticationResultsCheckUnsuccessfulForPinPos(msg)
					)
			{
				return true;
			}
		}
		else
		{
			return false;
		}
		return false;
	}
	
	private boolean isAuthReqOrTranReq(Iso8583Post msg)
	{
		int msg_type = msg.getMsgType();
		
		return 256 == msg_type
				|| 257 == msg_type
				|| 512 == msg_type
				|| 513 == msg_type;
	}
	
	private boolean isAuthReqRspOrTranReqRsp(Iso8583Post msg)
	{
		int msg_type = msg.getMsgType();
		
		return 272 == msg_type
				|| 528 == msg_type;
	}
	
	private boolean isTransactionTypeValid(Iso8583Post msg) throws XFieldUnableToConstruct
	{
		ProcessingCode processing_code = msg.getProcessingCode();
		String transaction_type = processing_code.getTranType();
		// The country is null unless field 43 is set and its country is in the configured list, so
		// an unknown country is never in scope. Only "AU" and "NZ" have type sets, and only AU
		// also allows "09".
		String country_code = cardAcceptorNameLocationForPinPos(msg);
		
		if(CountryCode._AU_AUSTRALIA.equals(country_code))
		{
			return 
				"00".equals(transaction_type) || "01".equals(transaction_type) 
				|| "09".equals(transaction_type) || "40".equals(transaction_type);
		}
		
		if(CountryCode._NZ_NEW_ZEALAND.equals(country_code))
		{
			return 
				"00".equals(transaction_type) || "01".equals(transaction_type) 
				|| "40".equals(transaction_type);
		}
		
		return false;
	}
	
	private boolean isPOSEntryModeForAnICCTransaction(Iso8583Post msg) throws XFieldUnableToConstruct
	{
        PosEntryMode pos_entry_mode = msg.getPosEntryMode();
		String pan_entry_mode = pos_entry_mode.getPanEntryMode();
		return "05".equals(pan_entry_mode) || "07".equals(pan_entry_mode) || "95".equals(pan_entry_mode);
	}
	
	private String cardAcceptorNameLocationForPinPos(Iso8583Post msg)
			throws XFieldUnableToConstruct 
	{
		// Gives the country only if it is in the allowed list. Otherwise the caller gets null.
		if (msg.isFieldSet(43) && valid_card_acceptor_name_location.contains(msg.getCardAcceptorNameLocation().getCountry()))
			return msg.getCardAcceptorNameLocation().getCountry();
		
		return null;
	}
	
	private boolean isTransactionUnattended(Iso8583Post msg) throws XFieldUnableToConstruct
	{
		PosDataCode pos_data_code = msg.getPosDataCode();
		String operating_environment = pos_data_code.getOperatingEnvironment();
		// Operating environments "2", "4" and "5" count as unattended and take the request out of
		// scope.
		return "2".equals(operating_environment) || "4".equals(operating_environment) ||
				"5".equals(operating_environment);
	}
	
	private boolean isCDCVMTransaction(Iso8583Post msg) throws XFieldUnableToConstruct
	{
		PosDataCode pos_data_code = msg.getPosDataCode();
		String card_auth_method = pos_data_code.getCardholderAuthMethod();
		String card_data_input_cap = pos_data_code.getCardDataInputCapability();
		String pan_entry_mode = msg.getPosEntryMode().getPanEntryMode();
		
		// All three must hold: PAN entry mode "07", input capability "A" or "C", and auth method
		// "A" through "D".
		return "07".equals(pan_entry_mode) &&  ("A".equals(card_data_input_cap) || CardDataInputCapability._C__CONTACTLESS_ICC.equals(card_data_input_cap))
				&& (CardholderAuthMethod._A_UNKNOWN.equals(card_auth_method) || CardholderAuthMethod._B_CDCVM_WITH_CODE.equals(card_auth_method) || 
						CardholderAuthMethod._C_CDCVM_WITH_PATTERN.equals(card_auth_method) || CardholderAuthMethod._D_CDCVM__WITH_BIOMETRIC.equals(card_auth_method));
	}
	
	private boolean isTVRAuthenticationResultsCheckUnsuccessfulForPinPos(Iso8583Post msg) throws XBelvidor
	{
		StructuredIccData structured_icc_data = msg.getStructuredIccData();
		// A missing ICC layer or TVR at any level counts as a pass.
		if(structured_icc_data != null)
		{
			IccData icc_data = structured_icc_data.getIccData();
			if (icc_data != null)
			{
				IccRequest icc_request = icc_data.getIccRequest();
				if(icc_request != null)
				{
					String terminal_verification_results = icc_request.getTerminalVerificationResult();
					if(terminal_verification_results != null)
					{
						// Check bit 4 of the third TVR byte
						int byte_three_value = 0; 
						// Characters 4 to 5 are read as one hex byte. For example, TVR
						// "0000080000" gives "08", which is 8, and 8 >> 3 & 1 = 1, so the check
						// fails. A TVR shorter than six characters or one with non-hex text throws
						// instead.
						byte_three_value = Integer.parseInt(terminal_verification_results.substring(4, 6),16);
						
						return ((byte_three_value >> 3) & 1) == 1; 					
					}
				}
			}	
		}
		return false;
	}
	
	private boolean isExcludedMerchantCategoryCode(Iso8583Post msg) throws XBelvidor
	{
		String merchant_type = msg.getField(18);
		if(merchant_type != null)
		{
			// Matches field 18 exactly against the codes from pin_at_pos_mcc_exclusions. An unset
			// field 18 never matches.
			return mcc_exclusions.containsKey(merchant_type);
		}
		return false;
	}
	
	private boolean isCurrencyLimitExceded(Iso8583Post msg) throws XFieldUnableToConstruct, XBelvidor
	{
		// Fields 4, 49 and 22 must all be set. A request with no limit row for its currency and
		// entry mode is never declined by this check.
		if(msg.isFieldSet(4) && msg.isFieldSet(49) && msg.isFieldSet(22))
		{
			String transaction_amount = msg.getField(4);
			String transaction_currency_code = msg.getField(49);
			String transaction_pan_entry_mode = msg.getPosEntryMode().getPanEntryMode();
			
			String currency_limit = currency_limits_hashtable.get(integration_driver_ID+","+transaction_currency_code+","+transaction_pan_entry_mode);
			
			if(currency_limit !=null)
			{
				// The amounts are compared as text, character by character. For equal-length
				// zero-padded values such as "000000010000" against a limit of "000000005000", the
				// result is 1, so the request is declined. A value equal to the limit also counts
				// as exceeded.
				return (transaction_amount.compareTo(currency_limit) >= 0);
			}
		}
		
		return false;
	}
	
	private static class CountryCode
	{	
		private static final String _AU_AUSTRALIA = "AU";
		private static final String _NZ_NEW_ZEALAND = "NZ";
	}
	
	
	private static class ExtendedResponseCode
	{
		private static final String _1000_DENIED = "1000";
	}
	
	private static class AuthorizationProfile
	{
		private static final String _A0_DECLINED = "A0";
	}
	
	private static class ResponseCode
	{
		private static final String _81_CRYPTOGRAPHIC_ERROR = "81";
	}
	
	private static class ServiceRestrictionCodePinAtPos
	{
		private static final String _2_INTERNATIONAL_ICC_CARD = "2";
		private static final String _6_INTERNATIONAL_ICC_CARD = "6";
	}
	
	public static class CardholderAuthMethod
	{
		public static final String _A_UNKNOWN = "A";
		public static final String _B_CDCVM_WITH_CODE = "B";
		public static final String _C_CDCVM_WITH_PATTERN = "C";
		public static final String _D_CDCVM__WITH_BIOMETRIC = "D";
	}
	
	public static class CardDataInputCapability extends PosDataCode.CardDataInputCapability
	{
		public static final String _C__CONTACTLESS_ICC = "C";
	}
	private static List<String> valid_card_acceptor_name_location;
	
	private static final String _13_DECLINED = "13";
	
	/**
	 * Holds the excluded category codes loaded once at init. They are read on every request.
	 */
	private Hashtable<String, String> mcc_exclusions = new Hashtable<String, String>();
	
	/**
	 * Holds the amount limits by "ID,currency,pan entry mode", filled once at init.
	 */
	private Hashtable<String, String> currency_limits_hashtable = new Hashtable<String, String>();
		
	private String interchange_name;
	
	private String integration_driver_ID;	
}
