package belvidor.realtime.visabase12;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.irp.util.CountryHelper;
import belvidor.realtime.irp.util.CountryInfo;
import belvidor.realtime.irp.util.XMLDataHelper;
import belvidor.realtime.irp.xml.installmentpaymentdata.InstallmentPaymentData;
import belvidor.realtime.irp.xml.moneysenddata.MoneySendData;
import belvidor.realtime.irp.xml.recurringpaymentdetail.RecurringPaymentDetail;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.purchasingcarddata.PurchasingCardData;
import belvidor.realtime.visabase12.xml.baseI.BaseI;
import belvidor.realtime.visabase12.xml.baseI.MoneyTransferReceiverData;
import belvidor.realtime.visabase12.xml.baseI.MoneyTransferSenderData;
import belvidor.realtime.visabase12.xml.baseI.TranSpecificData;

/**
 * Holds one parsed data set container per instance; the instance is stateful, so its methods are
 * not independent of the order in which they are called.
 */
public class TransactionSpecificDataTlv
{
	/**
	 * copyFromStructuredDataRecurringPaymentDataXml adds data set 18 only when every one of these
	 * seven tags was built, so a partial recurring payment description produces nothing at all.
	 */
	public static final String[] DATASET_18_MANDATORY_TAGS =
	{
		Tag._80_RECURRING_PAYMENT_TYPE,
		Tag._81_PAYMENT_AMT_IND_PER_TRAN,
		Tag._82_NUM_OF_RECURRING_PAYMENTS,
		Tag._83_FREQ_OF_RECURRING_PAYMENTS,
		Tag._84_REGISTRATION_REFERENCE_NUMBER,
		Tag._85_MAX_RECURRING_PAYMENT_AMT,
		Tag._86_VALIDATOR_INDICATOR
	};
	
	
	/**
	 * Outer list of data sets keyed by data set id, with each value kept as a hex string. It stays
	 * null until fromMsg or putTLV creates it, and toMsg returns null while it is null.
	 */
	private TlvList			tlvs_ht				= null;
	/**
	 * Parsed Tlv for each data set id, mirroring tlvs_ht. getTlv reads only this map, so a data
	 * set that reached tlvs_ht without going through putTLV or fromMsg is invisible to every
	 * lookup here.
	 */
	private Hashtable 	sub_tlvs_ht		= new Hashtable();
	/**
	 * Shared by every Tlv this class creates, so all parsing and building runs under the same
	 * interchange context.
	 */
	private InterchangeContext interchange_context = new InterchangeContext("VisaBase12");

	/**
	 * Data set ids are plain two-character hex text and are never converted to binary, unlike the
	 * Tag constants; they serve as keys in both maps and as the suffix of the "104." names given
	 * to Tlv objects.
	 */
	public static class DataSet
	{
		public static final String _18_RECURRING_PAYMENT             = "18";
	    public static final String _57_RELATED_TRANSACTION_DATA      = "57";
	    public static final String _5F_MONEY_TRANSFER_DATA           = "5F";
	    public static final String _71_FREE_FORM_DESCRIPTION_DATA    = "71";
	    public static final String _5B_VISA_ASSESSMENT_DATA          = "5B";
	    public static final String _5D_INSTALLMENT_PAYMENT_DATA      = "5D";
	    public static final String _56_PAYMENT_FACILITATOR_DATA      = "56";
	    public static final String _63_NON_INDUSTRY_SPECIFIC_DATA    = "63";
	    public static final String _64_REAL_TIME_SCORING_DATA        = "64";
	    public static final String _1A_FLEET_LINE_ITEM               = "1A";	    
	    public static final String _5C_COMMERCIAL_CARD_DATA          = "5C";	    
	    }	

	/**
	 * Sub-field tags are converted from hex to their binary string form once, at class load, so
	 * they can be compared directly with the tag keys of parsed Tlv objects. The same code recurs
	 * across data sets (for example "01" in 57, 71, 5F, 5D, 56 and 5B), so a constant only has
	 * meaning together with the data set it is used in.
	 */
	public static class Tag
	{
	    // '57' - RELATED_TRANSACTION_DATA tags	  
		public static final String _01_BUSINESS_APPLICATION_IDENTIFIER	= Transform.fromHexToBin("01"); // Business Application Identifier
		public static final String _02_SOURCE_OF_FUNDS			              = Transform.fromHexToBin("02"); // Source of Funds Indicator	
        public static final String _82_PURPOSE_OF_PAYMENT               = Transform.fromHexToBin("82"); // Purpose of Payment
        /**
         * Has the same binary value as _83_EXPECTED_CLEARING_DATE below, and toFormattedString
         * still tests for tag 83 under the deprecated name, so either constant matches the same
         * field.
         */
        public static final String _83_MAXIMUM_PROCESSING_DATE             = Transform.fromHexToBin("83"); // Maximum Processing Date        
        @Deprecated /* Use _83_MAXIMUM_PROCESSING_DATE instead */
        public static final String _83_EXPECTED_CLEARING_DATE           = Transform.fromHexToBin("83"); // Expected Clearing Date
        public static final String _80_SERVICE_PROCESSING_TYPE          = Transform.fromHexToBin("80"); // Service processing type 
        public static final String _84_WATCH_LIST_RESULT_CODE           = Transform.fromHexToBin("84");
				      
		
        // '71' - Free form description data
        public static final String _01_FREE_FORM                       = Transform.fromHexToBin("01"); // Free form description data
              
        
        // '5F' - Money Transfer sender data
        public static final String _01_SENDER_REFERENCE_NUMBER        = Transform.fromHexToBin("01"); // Sender Reference Number
        public static final String _02_SENDER_ACCOUNT_NUMBER          = Transform.fromHexToBin("02"); // Sender Account Number
        public static final String _03_SENDER_NAME                    = Transform.fromHexToBin("03"); // Sender Name
        public static final String _04_SENDER_ADDRESS                 = Transform.fromHexToBin("04"); // Sender Address
        public static final String _05_SENDER_CITY                    = Transform.fromHexToBin("05"); // Sender City
        public static final String _06_SENDER_STATE                   = Transform.fromHexToBin("06"); // Sender State
        public static final String _07_SENDER_COUNTRY                 = Transform.fromHexToBin("07"); // Sender Country
        public static final String _08_SOURCE_OF_FUNDS                = Transform.fromHexToBin("08"); // Source Of funds
        public static final String _09_CLAIM_CODE                     = Transform.fromHexToBin("09"); // Claim Code       
        public static final String _0A_RECIPIENT_NAME                 = Transform.fromHexToBin("0A"); // Recipient Name

        
        // '5D' - Installment Payment Data
        public static final String _01_TOTAL_INSTALLMENT_AMOUNT                 = Transform.fromHexToBin("01");
        public static final String _02_INSTALLEMNT_PAYMENT_CURRENCY             = Transform.fromHexToBin("02");
        public static final String _03_NUMBER_OF_INSTALLMENTS                   = Transform.fromHexToBin("03");
        public static final String _04_AMOUNT_OF_EACH_INSTALLMENT               = Transform.fromHexToBin("04");
        public static final String _05_INSTALLMENT_PAYMENT_NUMBER               = Transform.fromHexToBin("05");
        public static final String _06_FREQUENCY_OF_INSTALLMENTS                = Transform.fromHexToBin("06");
        public static final String _07_DATE_OF_FIRST_INSTALLMENT                = Transform.fromHexToBin("07");
        public static final String _08_TOTAL_AMOUNT_FUNDED                      = Transform.fromHexToBin("08");
        public static final String _09_PERCENT_OF_AMOUNT_REQUESTED              = Transform.fromHexToBin("09");
        public static final String _0A_TOTAL_EXPENCES                           = Transform.fromHexToBin("0A");
        public static final String _0B_PERCENT_OF_TOTAL_EXPENCES                = Transform.fromHexToBin("0B");
        public static final String _0C_TOTAL_FEES                               = Transform.fromHexToBin("0C");
        public static final String _0D_PERCENT_OF_TOTAL_FEES                    = Transform.fromHexToBin("0D");
        public static final String _0E_TOTAL_TAXES                              = Transform.fromHexToBin("0E");
        public static final String _0F_PERCENT_OF_TOTAL_TAXES                   = Transform.fromHexToBin("0F");
        public static final String _10_TOTAL_INSURANCE                          = Transform.fromHexToBin("10");
        public static final String _11_PERCENT_OF_TOTAL_INSURANCE               = Transform.fromHexToBin("11");
        public static final String _12_TOTAL_OTHER_COSTS                        = Transform.fromHexToBin("12");
        public static final String _13_PERCENT_OF_TOTAL_OTHER_COSTS             = Transform.fromHexToBin("13");
        public static final String _14_MONTHLY_INTEREST_RATE                    = Transform.fromHexToBin("14");
        public static final String _15_ANNUAL_INTEREST_RATE                     = Transform.fromHexToBin("15");
        public static final String _16_ANNUAL_TOTAL_COST_OF_FINANCING           = Transform.fromHexToBin("16");
        public static final String _17_INSTALLMENT_PAYMENT_TYPE                 = Transform.fromHexToBin("17");
        public static final String _82_PLAN_REGISTRATION_SYS_IDENTIFIER         = Transform.fromHexToBin("82");        
          
        
        // '56' - Payment Facilitator Data
        public static final String _01_PAYMENT_FACILITATOR_ID               = Transform.fromHexToBin("01");
        public static final String _02_SUB_MERCHANT_ID                      = Transform.fromHexToBin("02"); 
        public static final String _81_TRANSFER_SERVICE_PROVIDER_NAME       = Transform.fromHexToBin("81"); 
        public static final String _82_PAYMENT_FACILITATOR_NAME             = Transform.fromHexToBin("82");
        
        // '18' - Recurring Payment data
        public static final String _80_RECURRING_PAYMENT_TYPE              = Transform.fromHexToBin("80");
        public static final String _81_PAYMENT_AMT_IND_PER_TRAN            = Transform.fromHexToBin("81"); 
        public static final String _82_NUM_OF_RECURRING_PAYMENTS           = Transform.fromHexToBin("82"); 
        public static final String _83_FREQ_OF_RECURRING_PAYMENTS          = Transform.fromHexToBin("83");
        public static final String _84_REGISTRATION_REFERENCE_NUMBER       = Transform.fromHexToBin("84");
        public static final String _85_MAX_RECURRING_PAYMENT_AMT           = Transform.fromHexToBin("85");
        public static final String _86_VALIDATOR_INDICATOR                 = Transform.fromHexToBin("86");
        
        
        // '5B' - Visa Assessment Data
        public static final String _01_RISK_INDICATOR_DATA                 = Transform.fromHexToBin("01");  
        public static final String _02_REAL_TIME_SCORING_DATA              = Transform.fromHexToBin("02");
        public static final String _03_REASON_CODES                        = Transform.fromHexToBin("03");
        public static final String _04_AUTH_DECISION_RECOMMENDATION        = Transform.fromHexToBin("04"); 
        public static final String _14_CHIP_PRE_VALIDATION                 = Transform.fromHexToBin("14");          
       
        
        // '63' Non Industry Specific Data
        public static final String _05_MERCHANT_VAT_REGISTRATION           = Transform.fromHexToBin("05");  
        public static final String _06_CUSTOMER_VAT_REGISTRATION           = Transform.fromHexToBin("06"); 
        
        
        //'64' Real Time Scoring Data           
        public static final String _16_NATIONAL_TAX                        = Transform.fromHexToBin("16");  
        public static final String _18_MERCHANT_VAT_REGISTRATION           = Transform.fromHexToBin("18"); 
               
        
        // '1A' Fleet Line item 
        public static final String _0C_CHARGING_POW_OUTPUT_CAP             = Transform.fromHexToBin("0C");  
        public static final String _0D_CHARGING_REASON_CODE                = Transform.fromHexToBin("0D");
        public static final String _10_ESTIMATED_KM_ADDED                  = Transform.fromHexToBin("10");
        public static final String _11_CARBON_FOOTPRINT                    = Transform.fromHexToBin("11");  
        public static final String _12_ESTIMATED_MILEAGE                   = Transform.fromHexToBin("12");
        public static final String _1D_MAX_POWER_DISPENSED                 = Transform.fromHexToBin("1D");
        /**
         * The only two-byte tag here; every other constant converts from two hex characters to a
         * single byte.
         */
        public static final String _1F27_CONNECTOR_TYPE	           		   = Transform.fromHexToBin("1F27");
        
        
        //'5C' Commercial card Data
        public static final String _83_PRODUCT_CODE                        = Transform.fromHexToBin("83"); 
        public static final String _88_UNIT_PRICE                          = Transform.fromHexToBin("88");
        public static final String _89_UNIT_PRICE_MINOR_UNIT               = Transform.fromHexToBin("89");
        public static final String _8A_UNIT_MEASURE                        = Transform.fromHexToBin("8A");
        public static final String _8B_PRODUCT_QUANTITY                    = Transform.fromHexToBin("8B");
        public static final String _8C_QUANITY_MINOR_UNIT                  = Transform.fromHexToBin("8C");
        public static final String _8D_TOTAL_TIME_PLUGGED_IN               = Transform.fromHexToBin("8D");
        public static final String _8E_TOTAL_CHARGING_TIME                 = Transform.fromHexToBin("8E");
        public static final String _8F_START_TIME_OF_CHARGE                = Transform.fromHexToBin("8F");
        public static final String _90_FINISH_TIME_OF_CHARGE               = Transform.fromHexToBin("90");
        public static final String _91_TOTAL_AMOUNT_INCLUDING_TAX          = Transform.fromHexToBin("91");
	}

	/**
	 * Maximum character lengths for money transfer fields. Callers resize a value only when it is
	 * longer than its limit; shorter values are sent as they are, without padding.
	 */
	public static class TagLengths
	{
        public static final int _01_SENDER_REFERENCE_NUMBER = 16;
        public static final int _03_SENDER_NAME = 30;
        public static final int _06_SENDER_STATE = 2;
        public static final int _05_SENDER_CITY = 25;
        public static final int _0A_RECIPIENT_NAME = 30;
	}

	/**
	 * Rebuilds all state from wire bytes. The bytes are turned into hex text for TlvList parsing,
	 * and each data set's hex value is turned back into binary so it can be parsed again as a Tlv
	 * named "104.<id>". Null data leaves an empty list rather than null, so toMsg afterwards
	 * returns the empty list's bytes instead of null.
	 */
	public int fromMsg(byte[] data) throws XBelvidor
	{
		// Clearing the cache here means any data sets added earlier through putTLV are lost, as
		// both maps are replaced together.
		sub_tlvs_ht.clear();
		
		tlvs_ht = new TlvList(2, 4, "104", true, true);
		if (data != null)
		{
			// TlvList parses hex text, so the raw bytes are first turned into a string and then
			// hex-encoded.
			tlvs_ht.fromMsg(Transform.fromBinToHex(Transform.getString(data)));	
			
			// Each data set id returned by the list becomes one cached Tlv, so the two maps end up
			// with the same keys.
			for(Object dataset_id : tlvs_ht.keySet())
			{
				String sub_tlv = (String) tlvs_ht.get(dataset_id);
								
				// The "104.<id>" name ties the sub-field parse to its data set within the
				// interchange context.
				Tlv tlv_value = new Tlv(interchange_context, "104." + dataset_id); 
				tlv_value.fromMsg(Transform.getData(Transform.fromHexToBin(sub_tlv)));
				sub_tlvs_ht.put(dataset_id, tlv_value);
			}
		}
		// Always returns 0. Parse failures surface only as XBelvidor.
		return 0;
	}

	/**
	 * Inverse of fromMsg: the list serializes to hex text, which is converted back to binary
	 * bytes. It returns null only when neither fromMsg nor putTLV has run on this instance.
	 */
	public byte[] toMsg() throws XBelvidor
	{
		if (tlvs_ht != null)
		{
			byte[] curr_output = Transform.getData(tlvs_ht.toMsgString()); 
      return Transform.fromHexDataToBinData(curr_output) ;
		}
		else
			return null;
	}
	
	/**
	 * Sets TranSpecificData
	 * 
	 * @param base1
	 * @return true If and only if structure data <BaseI:TranSpecificData> is present
	 * @throws XBelvidor
	 */
	boolean copyIntoStructuredDataXml(BaseI base1, boolean is_secure_base1_field) throws XBelvidor
	{
		// container
		TranSpecificData tsd = new TranSpecificData();
		// Decides both whether tsd is attached to base1 and the return value, so a container that
		// received no field is never attached.
		boolean is_tsd_present = false;
		
		// Sender data
		MoneyTransferSenderData mtsd = new MoneyTransferSenderData();
		// is_secure_base1_field splits the work between two calls: the non-secure call copies the
		// 57 tags and the sender reference, address, city, state, country and source of funds,
		// while the secure call copies the 71 free-form text, the sender account number and the
		// sender name. Claim code and recipient name are copied in either call.
		boolean is_mtsd_present = false;		
		
    // Business Application Identifier
		if(!is_secure_base1_field && getTlv(DataSet._57_RELATED_TRANSACTION_DATA) != null)
		{
			// getFirstTagValueInAscii throws when the tag holds more than one value, so a repeated
			// tag in data set 57 aborts the whole copy instead of being skipped.
			String val = getFirstTagValueInAscii(getTlv(DataSet._57_RELATED_TRANSACTION_DATA), Tag._01_BUSINESS_APPLICATION_IDENTIFIER);
			if(val != null)
			{
				tsd.setBussAppId(val);
				is_tsd_present = true;
			}
		}		

		// Purpose of payment
		if(!is_secure_base1_field && getTlv(DataSet._57_RELATED_TRANSACTION_DATA) != null)
		{
			String val = getFirstTagValueInAscii(getTlv(DataSet._57_RELATED_TRANSACTION_DATA), Tag._82_PURPOSE_OF_PAYMENT);
			if(val != null)
			{
				tsd.setPurposeOfPayment(val);
				is_tsd_present = true;
			}
		}
		
    // Transaction processing type 
		if(!is_secure_base1_field && getTlv(DataSet._57_RELATED_TRANSACTION_DATA) != null)
		{
			// Service processing type shares the code "80" with the recurring payment type tag, so
			// this lookup is only meaningful because it runs against data set 57.
			String val = getFirstTagValueInAscii(getTlv(DataSet._57_RELATED_TRANSACTION_DATA), Tag._80_SERVICE_PROCESSING_TYPE);
			if(val != null)
			{
				tsd.setServiceProcessingType(val);
				is_tsd_present = true;
			}
		}		
	
		//Source of funds indicator
		if(!is_secure_base1_field && getTlv(DataSet._57_RELATED_TRANSACTION_DATA) != null)
		{
			String val = getFirstTagValueInAscii(getTlv(DataSet._57_RELATED_TRANSACTION_DATA), Tag._02_SOURCE_OF_FUNDS);
			if(val != null)
			{
				tsd.setSourceFundInd(val);
				is_tsd_present = true;
			}
		}		
		
    // Free Form Data
		if(is_secure_base1_field && getTlv(DataSet._71_FREE_FORM_DESCRIPTION_DATA) != null)
		{
			// Free-form text is read only from data set 71 and only on the secure call, so a
			// non-secure call never sets it even when 71 is present.
			String val = getFirstTagValueInAscii(getTlv(DataSet._71_FREE_FORM_DESCRIPTION_DATA), Tag._01_FREE_FORM);
			if(val != null)
			{
				tsd.setFreeFormData(val);
				is_tsd_present = true;
			}
		}		

    // Money Transfer Data
		if(getTlv(DataSet._5F_MONEY_TRANSFER_DATA) != null)
		{
			// Each tag of data set 5F is walked once. In the else-if chain below, a branch blocked
			// by the secure flag falls through to later tests, but no later test can match because
			// every branch checks a different tag.
			Tlv sub_tlv = getTlv(DataSet._5F_MONEY_TRANSFER_DATA);
			Enumeration tags = sub_tlv.tags();		
			while (tags.hasMoreElements())
			{
				String tag = (String) tags.nextElement();
				
		    // Reference Number - ASCII
				if(!is_secure_base1_field && Tag._01_SENDER_REFERENCE_NUMBER.equals(tag))
				{
					// The value is the first and only one for the tag; a tag holding several
					// values makes getFirstTagValueInAscii throw and ends the copy.
					mtsd.setRefNr(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;
				}									
				else

				// Account Number - ASCII
				if(is_secure_base1_field && Tag._02_SENDER_ACCOUNT_NUMBER.equals(tag))
				{
					mtsd.setAccNr(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;					
				}
				else

				// Sender Name - ASCII
			  if(is_secure_base1_field && Tag._03_SENDER_NAME.equals(tag))
			  {
			    mtsd.setName(getFirstTagValueInAscii(sub_tlv, tag));
			    is_mtsd_present = true;
			  }
			  else

	      // Sender Address
				if(!is_secure_base1_field && Tag._04_SENDER_ADDRESS.equals(tag))
				{
					mtsd.setAddress(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;
				}				
				else

	       // Sender City
				if(!is_secure_base1_field && Tag._05_SENDER_CITY.equals(tag))
				{
					mtsd.setCity(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;
				}
				else

			  // State 
				if(!is_secure_base1_field && Tag._06_SENDER_STATE.equals(tag))
				{
					mtsd.setState(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;
				}
				else
					
		    // Country
				if(!is_secure_base1_field && Tag._07_SENDER_COUNTRY.equals(tag))
				{
					mtsd.setCountry(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;
				}
				else

		    // Source of funds
				if(!is_secure_base1_field && Tag._08_SOURCE_OF_FUNDS.equals(tag))
				{
					mtsd.setFunds(getFirstTagValueInAscii(sub_tlv, tag));
					is_mtsd_present = true;
				}
				else

		    //Claim Code
				if(Tag._09_CLAIM_CODE.equals(tag))
				{
				  mtsd.setClaimCode(getFirstTagValueInAscii(sub_tlv, tag));
				  is_mtsd_present = true;
				}
				else

        //Recipient Name
				if(Tag._0A_RECIPIENT_NAME.equals(tag))
				{
				  mtsd.setRecipientName(getFirstTagValueInAscii(sub_tlv, tag));
				  is_mtsd_present = true;
				}				
			}
		}
		// The sender block is attached only when at least one 5F field matched under the current
		// flag; attaching it also counts as content for tsd.
		if (is_mtsd_present)
		{
		  tsd.setMoneyTransferSenderData(mtsd); 
		  is_tsd_present = true;
		}
		
		// set 
		if(is_tsd_present)
    {
      base1.setTranSpecificData(tsd);        
      return true;
    }
    else
      return false;
	}
	
	/**
	 * Passing a null message makes isCashDeposit false and the message type 0, so the Business
	 * Application Identifier is never changed to "CD" and free-form text passes the message type
	 * test whenever it is present.
	 */
	@Deprecated
	/**Use this method if you don't care about prioritising the setting
	 * of the context fields over the actual message field. */
	public void copyFromStructuredDataXml(BaseI base1) throws XBelvidor
	{
		copyFromStructuredDataXml(base1, null);
	}
	
	/**
	 * Builds data sets 57, 5F and 71 from the BaseI TranSpecificData and merges each non-empty one
	 * through putTLV. It changes nothing when base1 or its TranSpecificData is null, and fields
	 * missing from the XML are simply not added, so they never erase existing values.
	 */
	public void copyFromStructuredDataXml(BaseI base1, Iso8583Post msg_from_tm) throws XBelvidor
	{
		// Prereq
		if(base1 == null)
			return;
		
		TranSpecificData tsd = base1.getTranSpecificData();
		if(tsd == null)
			return;
	   
    // Related Transaction Data
		Tlv dataset_57_rtd_tlv = new Tlv(interchange_context, "104." + DataSet._57_RELATED_TRANSACTION_DATA);

    // Business Application Identifier
		if(VisaBase12.BusinessApplicationIdentifier.isValidBAIToRemote(tsd.getBussAppId()))
		{
			// The identifier is converted to EBCDIC only when VisaBase12 accepts it for sending;
			// an invalid or absent value adds no tag 01.
			String business_app_id = Transform.fromAsciiToEbcdic(tsd.getBussAppId());

			// A cash deposit, detected from private field 33, overrides whatever identifier the
			// XML gave with "CD", but only when the XML identifier was itself valid, since this
			// runs inside the validity check.
			if(isCashDeposit(msg_from_tm))
				business_app_id = Transform.fromAsciiToEbcdic("CD");

		  dataset_57_rtd_tlv.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, business_app_id);		
		}
		
		// No message (deprecated overload) means no message type
		int msgType = msg_from_tm != null ? msg_from_tm.getMsgType() : 0;

		// Purpose of payment
		if(tsd.getPurposeOfPayment() != null)
	  {	
			// Purpose of payment is resized to 12 characters with space fill before conversion, so
			// a shorter value such as "SALARY" (6 characters) is sent as a fixed 12-character
			// field.
			String purpose_of_payment = Transform.fromAsciiToEbcdic(Pack.resize(tsd.getPurposeOfPayment(), 
					12, ' ', true));
	    dataset_57_rtd_tlv.putField(Tag._82_PURPOSE_OF_PAYMENT, purpose_of_payment);		  
	  }
		
		// set Related Transaction Data if needed
	  if(!dataset_57_rtd_tlv.isEmpty())
	    putTLV(DataSet._57_RELATED_TRANSACTION_DATA, dataset_57_rtd_tlv);

	   
	  // Money Transfer Data 
	  MoneyTransferReceiverData mtrd = tsd.getMoneyTransferReceiverData();
	  // Receiver and sender data both end up in the single 5F Tlv built below, which is why the
	  // recipient name tag lives among the sender tags.
	  MoneyTransferSenderData mtsd = tsd.getMoneyTransferSenderData();
      
    // Named with the "104." prefix like the other data sets this method builds, so it parses and
    // reports under the same naming as fromMsg.
    Tlv dataset_5F_mtsd_tlv = new Tlv(interchange_context, "104." + DataSet._5F_MONEY_TRANSFER_DATA);
    
    // Recipient Name
    if(mtrd != null)
    {    
    	// The sum limit of 29 leaves room for the joining space within the 30-character recipient
    	// name. For example, "Anna" (4) plus "Smith" (5) gives 9, which is no more than 29, so
    	// "Anna Smith" (10 characters) is sent. Otherwise, if a first name exists, it is sent
    	// alone as given.
    	if(mtrd.getFirstName() != null  && mtrd.getLastName() != null && (mtrd.getFirstName().length()+mtrd.getLastName().length())<= 29)
    	    dataset_5F_mtsd_tlv.putField(Tag._0A_RECIPIENT_NAME, Transform.fromAsciiToEbcdic(mtrd.getFirstName()+" "+mtrd.getLastName()));
    	else if(mtrd.getFirstName() != null)
    	    dataset_5F_mtsd_tlv.putField(Tag._0A_RECIPIENT_NAME, Transform.fromAsciiToEbcdic(mtrd.getFirstName()));
    }
    
    // Sender Data
    if(mtsd != null)
    {
       // Claim Code
       if(mtsd.getClaimCode() != null)
    	   dataset_5F_mtsd_tlv.putField(Tag._09_CLAIM_CODE, Transform.fromAsciiToEbcdic(mtsd.getClaimCode()));
       
       // Source of funds
       if(mtsd.getFunds() != null)
           dataset_5F_mtsd_tlv.putField(Tag._08_SOURCE_OF_FUNDS, Transform.fromAsciiToEbcdic(mtsd.getFunds()));      

       // Country - NUMERIC
       if(mtsd.getCountry() != null)
       {
    	  // The country may come as an alpha-3 or as a numeric code; the alpha-3 lookup is tried
    	  // first and the numeric one second, and the numeric code is what is always sent. A code
    	  // that neither lookup knows drops the field.
    	  CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha3(mtsd.getCountry());
    	  if (country_info == null)
    		  country_info = CountryHelper.getCountryInfoByCodeNumeric(mtsd.getCountry());
    		  
    	  if (country_info != null)
    	    dataset_5F_mtsd_tlv.putField(Tag._07_SENDER_COUNTRY, Transform.fromAsciiToEbcdic(country_info.getCodeNumeric()));
       }
       
       // State
       if(mtsd.getState() != null)
       {
       	   // States longer than 2 characters are resized to 2; for example "CAL" becomes a
       	   // 2-character value. Values of 2 characters or fewer pass unchanged.
       	   if (mtsd.getState().length() > TagLengths._06_SENDER_STATE)
       	       dataset_5F_mtsd_tlv.putField(Tag._06_SENDER_STATE, 
       	    		   Transform.fromAsciiToEbcdic(Pack.resize(mtsd.getState(), TagLengths._06_SENDER_STATE, ' ', true))); 
       	   else
           dataset_5F_mtsd_tlv.putField(Tag._06_SENDER_STATE, Transform.fromAsciiToEbcdic(mtsd.getState()));
       }

       // City
       if(mtsd.getCity() != null)
       {
       	   // Cities longer than 25 characters are resized to 25; shorter ones are sent as given.
       	   if (mtsd.getCity().length() > TagLengths._05_SENDER_CITY)
       	       dataset_5F_mtsd_tlv.putField(Tag._05_SENDER_CITY, 
       	    		   Transform.fromAsciiToEbcdic(Pack.resize(mtsd.getCity(), TagLengths._05_SENDER_CITY, ' ', true)));
       	   else
           dataset_5F_mtsd_tlv.putField(Tag._05_SENDER_CITY, Transform.fromAsciiToEbcdic(mtsd.getCity()));
       }
       
       // Address
       if(mtsd.getAddress() != null)
           dataset_5F_mtsd_tlv.putField(Tag._04_SENDER_ADDRESS, Transform.fromAsciiToEbcdic(mtsd.getAddress()));     

       // Name
       if(mtsd.getName() != null)
       {
    	   // A full sender name, when present, takes precedence over the first and last name pair
    	   // and is sent without any length check here.
    	   dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME, Transform.fromAsciiToEbcdic(mtsd.getName()));
       }
       else
       {
    	   // Same 29-character sum rule as for the recipient, so first name, space and last name
    	   // fit within the 30-character sender name.
    	   if (mtsd.getFirstName() != null && mtsd.getLastName() != null && (mtsd.getFirstName().length() + mtsd.getLastName().length()) <= 29)
    		   dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME, Transform.fromAsciiToEbcdic(mtsd.getFirstName() + " " + mtsd.getLastName()));
    	   else if (mtsd.getFirstName() != null)
    	   {
	    		   // A lone first name longer than 30 characters is resized to 30; a shorter one
	    		   // is sent as given.
	    		   if (mtsd.getFirstName().length() > TagLengths._03_SENDER_NAME)
	    	    	   dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME,
	    	    			   Transform.fromAsciiToEbcdic(Pack.resize(mtsd.getFirstName(), TagLengths._03_SENDER_NAME, ' ', true)));
	       	   else
	               dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME, Transform.fromAsciiToEbcdic(mtsd.getFirstName()));
    	   }
       }
       
       // Account Number and Reference Number 
       if(mtsd.getAccNr() != null)
           dataset_5F_mtsd_tlv.putField(Tag._02_SENDER_ACCOUNT_NUMBER, Transform.fromAsciiToEbcdic(mtsd.getAccNr()));
       // The reference number is sent without resizing here, whereas the MoneySend path below
       // limits it to TagLengths._01_SENDER_REFERENCE_NUMBER.
       if(mtsd.getRefNr() != null)
           dataset_5F_mtsd_tlv.putField(Tag._01_SENDER_REFERENCE_NUMBER, Transform.fromAsciiToEbcdic(mtsd.getRefNr()));
       
       // set Money Transfer Data if needed
       if(!dataset_5F_mtsd_tlv.isEmpty())
	       putTLV(DataSet._5F_MONEY_TRANSFER_DATA, dataset_5F_mtsd_tlv);          
    }

      
    // Free Form Description Data DataSet 71
    if(tsd.getFreeFormData() != null && msgType != 256 && msgType != 512)
    {
        // Free Form Description Data
        Tlv dataset_71_ffd_tlv = new Tlv(interchange_context, "104." + DataSet._71_FREE_FORM_DESCRIPTION_DATA);       

        // Free Form
        dataset_71_ffd_tlv.putField(Tag._01_FREE_FORM, Transform.fromAsciiToEbcdic(tsd.getFreeFormData()));    
        
        // set Free Form Description Data
        if(!dataset_71_ffd_tlv.isEmpty())
            putTLV(DataSet._71_FREE_FORM_DESCRIPTION_DATA, dataset_71_ffd_tlv);                  
    }
}

	/**
	 * Adds a maximum processing date to data set 57 when both field 57 and field 7 are set. The
	 * date is computed by InterchangeHelper only when field 57 starts with "1"; in every other
	 * case nothing is added. An empty field 57 makes the substring call throw.
	 */
	public void copyFromAuthLifeCycle(Iso8583Post msg) throws Exception 
	{
		if (msg.isFieldSet(57) && msg.isFieldSet(7))
		{
			String auth_life_cycle = msg.getField(57);
			String tran_date_time = msg.getField(7);
			String maximum_processing_date = null;
			
			// If the first digit of field 57 is 1 then calculate the max processing date 
			// based on the field 7. Otherwise we set max proc date to null. 
			if ("1".equals(auth_life_cycle.substring(0, 1)))
				maximum_processing_date = InterchangeHelper.getMaximumProcessingDate(auth_life_cycle, tran_date_time);
			
			// get or create new (related trans data) tag 57 
			Tlv dataset_57_mtsd_tlv = this.getTlv(DataSet._57_RELATED_TRANSACTION_DATA);
			// When no data set 57 exists yet and no date was computed, the new Tlv stays empty and
			// is never put, so the container is left unchanged.
			if (dataset_57_mtsd_tlv == null)
				dataset_57_mtsd_tlv = new Tlv(interchange_context, DataSet._57_RELATED_TRANSACTION_DATA);

			// The date is stored in EBCDIC under tag 83, the same tag toFormattedString checks to
			// choose between binary and EBCDIC display of data set 57.
			if (maximum_processing_date != null)
				dataset_57_mtsd_tlv.putField(Tag._83_MAXIMUM_PROCESSING_DATE, Transform.fromAsciiToEbcdic(maximum_processing_date));

			// set Related trans Data
			if(!dataset_57_mtsd_tlv.isEmpty())
				this.putTLV(DataSet._57_RELATED_TRANSACTION_DATA, dataset_57_mtsd_tlv);                  
		}
	}
	
	/**
	 * Copies MoneySend reference data, read from the message by XMLDataHelper, into data sets 5F,
	 * 57 and 71. It starts from any existing Tlv for each set, so new fields are added alongside
	 * the ones already present. It returns without change when there is no MoneySend data or no
	 * TranSpecificData in it.
	 */
	public void copyFromStructuredDataMoneySendReferenceDataXml (Iso8583Post msg_from_tm) throws Exception
	{
		// Prereq
		
		MoneySendData ms_data = XMLDataHelper.getMoneySendData(msg_from_tm);
          
		if(ms_data == null)
			return;
		
		belvidor.realtime.irp.xml.moneysenddata.TranSpecificData tsd = ms_data.getTranSpecificData();
		if(tsd == null)
			return;
		
		belvidor.realtime.irp.xml.moneysenddata.MoneyTransferSenderData  mtsd = tsd.getMoneyTransferSenderData();
		
		belvidor.realtime.irp.xml.moneysenddata.MoneyTransferReceiverData mtrd = tsd.getMoneyTransferReceiverData();
		
		// getTlv returns the object stored in sub_tlvs_ht, so putField calls below change the
		// cached data set straight away. The hex string in tlvs_ht only catches up when putTLV
		// runs at the end of the method.
		Tlv dataset_5F_mtsd_tlv = this.getTlv(DataSet._5F_MONEY_TRANSFER_DATA);
			if (dataset_5F_mtsd_tlv == null)
				dataset_5F_mtsd_tlv = new Tlv(interchange_context, DataSet._5F_MONEY_TRANSFER_DATA);
		
		Tlv dataset_57_mtsd_tlv = this.getTlv(DataSet._57_RELATED_TRANSACTION_DATA);
			if (dataset_57_mtsd_tlv == null)
				dataset_57_mtsd_tlv = new Tlv(interchange_context, DataSet._57_RELATED_TRANSACTION_DATA);
		
		Tlv dataset_71_mtsd_tlv = this.getTlv(DataSet._71_FREE_FORM_DESCRIPTION_DATA);
		if (dataset_71_mtsd_tlv == null)
			dataset_71_mtsd_tlv = new Tlv(interchange_context, DataSet._71_FREE_FORM_DESCRIPTION_DATA);
		
		// FreeformData
		if (tsd.getFreeFormData() != null)
			dataset_71_mtsd_tlv.putField(Tag._01_FREE_FORM, Transform.fromAsciiToEbcdic(tsd.getFreeFormData()));
		
		// Identifier, purpose and service type are copied as given, without the validity check or
		// the 12-character resize that copyFromStructuredDataXml applies.
		if (tsd.getBussAppId() != null)
			dataset_57_mtsd_tlv.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic(tsd.getBussAppId()));
		
		if (tsd.getPurposeOfPayment() != null)
			dataset_57_mtsd_tlv.putField(Tag._82_PURPOSE_OF_PAYMENT, Transform.fromAsciiToEbcdic(tsd.getPurposeOfPayment()));
		
		if (tsd.getServiceProcessingType() != null)
			dataset_57_mtsd_tlv.putField(Tag._80_SERVICE_PROCESSING_TYPE, Transform.fromAsciiToEbcdic(tsd.getServiceProcessingType()));

		if (mtrd != null)
		{

			// The full recipient name wins. Without it, first plus last name is used when their
			// lengths total 29 or less; otherwise the first name is used alone, resized to 30
			// characters when longer.
			if (mtrd.getName() != null)  
			{
				dataset_5F_mtsd_tlv.putField(Tag._0A_RECIPIENT_NAME, Transform.fromAsciiToEbcdic(mtrd.getName()));
			}
			else
			{
				if (mtrd.getFirstName() != null && mtrd.getLastName() != null
						&& (mtrd.getFirstName().length() + mtrd.getLastName().length()) <= 29)
					dataset_5F_mtsd_tlv.putField(Tag._0A_RECIPIENT_NAME,
							Transform.fromAsciiToEbcdic(mtrd.getFirstName() + " " + mtrd.getLastName()));
				else if (mtrd.getFirstName() != null) {
					if (mtrd.getFirstName().length() > TagLengths._0A_RECIPIENT_NAME) {
						dataset_5F_mtsd_tlv.putField(Tag._0A_RECIPIENT_NAME,
								Transform.fromAsciiToEbcdic(Pack.resize(mtrd.getFirstName(), TagLengths._0A_RECIPIENT_NAME, ' ', true)));
					} else
						dataset_5F_mtsd_tlv.putField(Tag._0A_RECIPIENT_NAME, Transform.fromAsciiToEbcdic(mtrd.getFirstName()));
				}
			}
		}
		
		if (mtsd != null)
		{

			if (mtsd.getRefNr() != null)
			{
				
				// Reference numbers longer than 16 characters are resized to 16; for example a
				// 20-character reference loses its excess so that it fits the tag.
				if (mtsd.getRefNr().length() > TagLengths._01_SENDER_REFERENCE_NUMBER)
					dataset_5F_mtsd_tlv.putField(Tag._01_SENDER_REFERENCE_NUMBER, Transform
							.fromAsciiToEbcdic(Pack.resize(mtsd.getRefNr(), TagLengths._01_SENDER_REFERENCE_NUMBER, ' ', true)));
				
				else
					dataset_5F_mtsd_tlv.putField(Tag._01_SENDER_REFERENCE_NUMBER, Transform.fromAsciiToEbcdic(mtsd.getRefNr()));
			}
			
			// The account number comes from getAccountNumber on this XML type, and is sent as
			// given with no length limit.
			if (mtsd.getAccountNumber() != null)
				dataset_5F_mtsd_tlv.putField(Tag._02_SENDER_ACCOUNT_NUMBER, Transform.fromAsciiToEbcdic(mtsd.getAccountNumber()));

			// Sender name follows the same order as the recipient name: full name, then first plus
			// last when they total 29 or less, then the first name alone, resized to 30 when
			// longer.
			if (mtsd.getName() != null)
			{
				dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME, Transform.fromAsciiToEbcdic(mtsd.getName()));
			}
			else
			{
				if (mtsd.getFirstName() != null && mtsd.getLastName() != null
						&& (mtsd.getFirstName().length() + mtsd.getLastName().length()) <= 29)
					dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME,
							Transform.fromAsciiToEbcdic(mtsd.getFirstName() + " " + mtsd.getLastName()));
				else if (mtsd.getFirstName() != null) {
					if (mtsd.getFirstName().length() > TagLengths._03_SENDER_NAME)
						dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME,
								Transform.fromAsciiToEbcdic(Pack.resize(mtsd.getFirstName(), TagLengths._03_SENDER_NAME, ' ', true)));
					else
						dataset_5F_mtsd_tlv.putField(Tag._03_SENDER_NAME, Transform.fromAsciiToEbcdic(mtsd.getFirstName()));
				}
			}

			if (mtsd.getAddress() != null)
				dataset_5F_mtsd_tlv.putField(Tag._04_SENDER_ADDRESS, Transform.fromAsciiToEbcdic(mtsd.getAddress()));

			if (mtsd.getCity() != null)
			{
				if (mtsd.getCity().length() > TagLengths._05_SENDER_CITY)
					dataset_5F_mtsd_tlv.putField(Tag._05_SENDER_CITY,
							Transform.fromAsciiToEbcdic(Pack.resize(mtsd.getCity(), TagLengths._05_SENDER_CITY, ' ', true)));
				else
					dataset_5F_mtsd_tlv.putField(Tag._05_SENDER_CITY, Transform.fromAsciiToEbcdic(mtsd.getCity()));
			}

			if (mtsd.getState() != null)
			{
				if (mtsd.getState().length() > TagLengths._06_SENDER_STATE)
					dataset_5F_mtsd_tlv.putField(Tag._06_SENDER_STATE,
							Transform.fromAsciiToEbcdic(Pack.resize(mtsd.getState(), TagLengths._06_SENDER_STATE, ' ', true)));
				else
					dataset_5F_mtsd_tlv.putField(Tag._06_SENDER_STATE, Transform.fromAsciiToEbcdic(mtsd.getState()));
			}

			// Same alpha-3-then-numeric lookup as in copyFromStructuredDataXml, and likewise an
			// unknown country adds nothing.
			if (mtsd.getCountry() != null)
			{
				CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha3(mtsd.getCountry());
				if (country_info == null)
					country_info = CountryHelper.getCountryInfoByCodeNumeric(mtsd.getCountry());

				if (country_info != null)
					dataset_5F_mtsd_tlv.putField(Tag._07_SENDER_COUNTRY,
							Transform.fromAsciiToEbcdic(country_info.getCodeNumeric()));
			}

			// A mapped fund source, when present, is preferred over the raw fund source, and only
			// one of the two is ever sent under tag 08.
			if (mtsd.getMappedFundSource() != null)
				dataset_5F_mtsd_tlv.putField(Tag._08_SOURCE_OF_FUNDS, Transform.fromAsciiToEbcdic(mtsd.getMappedFundSource()));
			else if (mtsd.getFundSource() != null)
				dataset_5F_mtsd_tlv.putField(Tag._08_SOURCE_OF_FUNDS, Transform.fromAsciiToEbcdic(mtsd.getFundSource()));
	
		}

		// set Money Transfer Data if needed
		if (!dataset_5F_mtsd_tlv.isEmpty())
			this.putTLV(DataSet._5F_MONEY_TRANSFER_DATA, dataset_5F_mtsd_tlv);
		
		// Each of the three data sets is put only if it holds a field; putTLV then refreshes its
		// hex string in tlvs_ht, including fields added directly to cached Tlv objects above.
		if (!dataset_57_mtsd_tlv.isEmpty())
			this.putTLV(DataSet._57_RELATED_TRANSACTION_DATA, dataset_57_mtsd_tlv);
		
		if (!dataset_71_mtsd_tlv.isEmpty())
			this.putTLV(DataSet._71_FREE_FORM_DESCRIPTION_DATA, dataset_71_mtsd_tlv);
	}
	
	/**
	 * Builds data set 18 from two structured data entries: the one-letter "RECURRING_PAYMENT" code
	 * and the "RecurringPaymentDetail" XML. Nothing is put unless all seven mandatory tags were
	 * produced, so missing or unmapped input leaves the container unchanged. A message without
	 * structured data does nothing.
	 */
	public void copyFromStructuredDataRecurringPaymentDataXml (Iso8583Post msg) throws Exception
	{
	    StructuredData structured_data = msg.getStructuredData();
		Tlv dataset_18_rec_pay_tlv = new Tlv(interchange_context, DataSet._18_RECURRING_PAYMENT);
		
		if (structured_data != null)
		{
  		RecurringPaymentDetail recurring_pay_detail = null;
      String recurring_payment = structured_data.get("RECURRING_PAYMENT");
      String rec_pay_det = structured_data.get("RecurringPaymentDetail");
      if (rec_pay_det != null)
      {
        // The detail arrives as XML text and is parsed here; the payment type code above it does
        // not depend on this parse.
        recurring_pay_detail = (RecurringPaymentDetail) XmlObjectFactory.fromXml(RecurringPaymentDetail.class, rec_pay_det);
      }

      if (recurring_payment != null)
      {
        String recurring_payment_data = null;
        // Payment type letters map to digits: F to 1, S to 2, M to 3 and C to 4. Any other letter
        // adds no tag 80, and since tag 80 is mandatory the whole data set is then dropped.
        if ("F".equals(recurring_payment))
          recurring_payment_data = "1";
        else if ("S".equals(recurring_payment))
          recurring_payment_data = "2";
        else if ("M".equals(recurring_payment))
          recurring_payment_data = "3";
        else if ("C".equals(recurring_payment))
          recurring_payment_data = "4";
        if (recurring_payment_data != null)
          dataset_18_rec_pay_tlv.putField(Tag._80_RECURRING_PAYMENT_TYPE, Transform.fromAsciiToEbcdic(recurring_payment_data));
      }
  
      if (recurring_pay_detail != null)
      {
        if (recurring_pay_detail.getRecurringAmountPaymentType() != null) 
        {
          String rec_payment_type = recurring_pay_detail.getRecurringAmountPaymentType();
          String recurring_amt_pay_type = null;
          // Amount type letters map as F to 1 and M to 2; any other value omits tag 81, which is
          // mandatory, so the data set is dropped.
          if ("F".equals(rec_payment_type))
            recurring_amt_pay_type = "1";
          else if ("M".equals(rec_payment_type))
            recurring_amt_pay_type = "2";
          if (recurring_amt_pay_type != null)
            dataset_18_rec_pay_tlv.putField(Tag._81_PAYMENT_AMT_IND_PER_TRAN, Transform.fromAsciiToEbcdic(recurring_amt_pay_type));
        }
  
        if (recurring_pay_detail.getRecurringIteration() != null)
          dataset_18_rec_pay_tlv.putField(Tag._82_NUM_OF_RECURRING_PAYMENTS, Transform.fromAsciiToEbcdic(recurring_pay_detail.getRecurringIteration()));
  
        if (recurring_pay_detail.getRecurringType() != null)
        {
          // Frequency letters are mapped by getFrequencyofRecurringPayment to two-digit codes; an
          // unknown letter returns null, which omits tag 83 and fails the mandatory check.
          String freq_of_recurr_pay = getFrequencyofRecurringPayment(recurring_pay_detail.getRecurringType());    
          if (freq_of_recurr_pay != null)
            dataset_18_rec_pay_tlv.putField(Tag._83_FREQ_OF_RECURRING_PAYMENTS, Transform.fromAsciiToEbcdic(freq_of_recurr_pay));
        }
  
        if (recurring_pay_detail.getRecurringUniqueId() != null)      
          dataset_18_rec_pay_tlv.putField(Tag._84_REGISTRATION_REFERENCE_NUMBER, Transform.fromAsciiToEbcdic(Pack.resize(recurring_pay_detail.getRecurringUniqueId(), 35, ' ', true)));
  
        if (recurring_pay_detail.getRecurringMaximumPaymentAmount() != null)
          dataset_18_rec_pay_tlv.putField(Tag._85_MAX_RECURRING_PAYMENT_AMT, Transform.fromAsciiToEbcdic(Pack.resize(recurring_pay_detail.getRecurringMaximumPaymentAmount(), 12, '0', false)));
  
        if (recurring_pay_detail.getRecurringValidationFlag() != null)
          dataset_18_rec_pay_tlv.putField(Tag._86_VALIDATOR_INDICATOR, Transform.fromAsciiToEbcdic(recurring_pay_detail.getRecurringValidationFlag()));
      }
		
      // The isEmpty test comes first, so the mandatory tag check is only made on a data set that
      // has at least one field.
      if (!dataset_18_rec_pay_tlv.isEmpty() && 
          InterchangeHelper.isMandatoryTagsPresent(dataset_18_rec_pay_tlv, DATASET_18_MANDATORY_TAGS))
        putTLV(DataSet._18_RECURRING_PAYMENT, dataset_18_rec_pay_tlv);
    }
	}
	
	
	/**
	 * Fills the given InstallmentPaymentData from data set 5D and returns the same object. Numeric
	 * tags are read as binary turned into hex digits, while tags 06 and 82 are read as EBCDIC
	 * text. Tags missing or blank in 5D leave the object's existing values untouched, and with no
	 * 5D the object is returned as it came. ipd must be non-null whenever 5D exists.
	 */
	InstallmentPaymentData constructTagInstallmentPaymentData (InstallmentPaymentData ipd) throws XBelvidor
	{
	  
  	Tlv sub_tlv = getTlv(DataSet._5D_INSTALLMENT_PAYMENT_DATA);
  	
  	if (sub_tlv != null)
  	{
    	// Total installment amount
  	  String value = sub_tlv.getBinToHexValue(Tag._01_TOTAL_INSTALLMENT_AMOUNT);		
      // A value that is empty or all spaces after trimming is treated as absent; the same check
      // guards every tag below.
      if(value != null && value.trim().length() > 0)
        ipd.setTotalInstallmentAmount(value);  	

      // Installment Payment Currency
      value = sub_tlv.getBinToHexValue(Tag._02_INSTALLEMNT_PAYMENT_CURRENCY);    
      if(value != null && value.trim().length() > 0)
        ipd.setInstallmentPaymentCurrency(value);     
      
      // Number of installments
      value = sub_tlv.getBinToHexValue(Tag._03_NUMBER_OF_INSTALLMENTS);    
      if(value != null && value.trim().length() > 0)
        ipd.setNumberOfInstallments(value);        
      
      // Amount Of Each Installment
      value = sub_tlv.getBinToHexValue(Tag._04_AMOUNT_OF_EACH_INSTALLMENT);    
      if(value != null && value.trim().length() > 0)
        ipd.setAmountOfEachInstallment(value);        

      // Installment Payment Number
      value = sub_tlv.getBinToHexValue(Tag._05_INSTALLMENT_PAYMENT_NUMBER);    
      if(value != null && value.trim().length() > 0)
        ipd.setInstallmentPaymentNumber(value);        

      //Frequency Of Installments
      value = sub_tlv.getEbcdicToAsciiValue(Tag._06_FREQUENCY_OF_INSTALLMENTS);    
      // Frequency is text, so it is decoded from EBCDIC rather than read as packed hex digits.
      if(value != null && value.trim().length() > 0)
        ipd.setFrequencyOfInstallments(value);        

      // Date Of First Installment
      value = sub_tlv.getBinToHexValue(Tag._07_DATE_OF_FIRST_INSTALLMENT);    
      if(value != null && value.trim().length() > 0)
        ipd.setDateOfFirstInstallment(value);        

      // TotalAmountFunded
      value = sub_tlv.getBinToHexValue(Tag._08_TOTAL_AMOUNT_FUNDED);    
      if(value != null && value.trim().length() > 0)
        ipd.setTotalAmountFunded(value);        

      // Percent Of Amount Requested
      value = sub_tlv.getBinToHexValue(Tag._09_PERCENT_OF_AMOUNT_REQUESTED);    
      if(value != null && value.trim().length() > 0)
        ipd.setPercentOfAmountRequested(value);        

      // Total Expenses   
      value = sub_tlv.getBinToHexValue(Tag._0A_TOTAL_EXPENCES);    
      if(value != null && value.trim().length() > 0)
        ipd.setTotalExpenses(value);        

      // Percent Of Total Expenses
      value = sub_tlv.getBinToHexValue(Tag._0B_PERCENT_OF_TOTAL_EXPENCES);    
      if(value != null && value.trim().length() > 0)
        ipd.setPercentOfTotalExpenses(value);        

      // Total Fees 
      value = sub_tlv.getBinToHexValue(Tag._0C_TOTAL_FEES);    
      if(value != null && value.trim().length() > 0)
        ipd.setTotalFees(value);        

      // Percent Of Total Fees
      value = sub_tlv.getBinToHexValue(Tag._0D_PERCENT_OF_TOTAL_FEES);    
      if(value != null && value.trim().length() > 0)
        ipd.setPercentOfTotalFees(value);        

      // Total Taxes
      value = sub_tlv.getBinToHexValue(Tag._0E_TOTAL_TAXES);    
      if(value != null && value.trim().length() > 0)
        ipd.setTotalTaxes(value);        

      // Percent Of Total Taxes
      value = sub_tlv.getBinToHexValue(Tag._0F_PERCENT_OF_TOTAL_TAXES);    
      if(value != null && value.trim().length() > 0)
        ipd.setPercentOfTotalTaxes(value);        

      // TotalInsurance
      value = sub_tlv.getBinToHexValue(Tag._10_TOTAL_INSURANCE);    
      if(value != null && value.trim().length() > 0)
        ipd.setTotalInsurance(value);        

      // Percent Of Total Insurance
      value = sub_tlv.getBinToHexValue(Tag._11_PERCENT_OF_TOTAL_INSURANCE);    
      if(value != null && value.trim().length() > 0)
        ipd.setPercentOfTotalInsurance(value);        

      // Total Other Costs
      value = sub_tlv.getBinToHexValue(Tag._12_TOTAL_OTHER_COSTS);    
      if(value != null && value.trim().length() > 0)
        ipd.setTotalOtherCosts(value);        

      //Percent Of Total Other Costs
      value = sub_tlv.getBinToHexValue(Tag._13_PERCENT_OF_TOTAL_OTHER_COSTS);    
      if(value != null && value.trim().length() > 0)
        ipd.setPercentOfTotalOtherCosts(value);        

      // Monthly Interest Rate 
      value = sub_tlv.getBinToHexValue(Tag._14_MONTHLY_INTEREST_RATE);    
      if(value != null && value.trim().length() > 0)
        ipd.setMonthlyInterestRate(value);        

      // Annual Interest Rate      
      value = sub_tlv.getBinToHexValue(Tag._15_ANNUAL_INTEREST_RATE);    
      if(value != null && value.trim().length() > 0)
        ipd.setAnnualInterestRate(value);        

      // Annual Total Cost Of Financing
      value = sub_tlv.getBinToHexValue(Tag._16_ANNUAL_TOTAL_COST_OF_FINANCING);    
      if(value != null && value.trim().length() > 0)
        ipd.setAnnualTotalCostOfFinancing(value);        

      // Installment Payment Type
      value = sub_tlv.getBinToHexValue(Tag._17_INSTALLMENT_PAYMENT_TYPE);    
      if(value != null && value.trim().length() > 0)
        ipd.setInstallmentPaymentType(value);        

      // Plan Registration Identifier
      value = sub_tlv.getEbcdicToAsciiValue(Tag._82_PLAN_REGISTRATION_SYS_IDENTIFIER);    
      // Plan registration identifier is also text and decoded from EBCDIC, matching the
      // putAsciiToEbcdic write in copyFromStructuredDataXmlInstallmentPaymentData.
      if(value != null && value.trim().length() > 0)
        ipd.setPlanRegistrationIdentifier(value);        
        
  	}
	  return ipd;
	}	


  /**
   * Inverse of constructTagInstallmentPaymentData: builds data set 5D from the XML object and
   * merges it through putTLV. Numeric fields are resized with '0' fill to an even digit count and
   * then packed from hex to binary, so every two digits become one byte. A null object or one with
   * no fields changes nothing.
   */
  public void copyFromStructuredDataXmlInstallmentPaymentData(InstallmentPaymentData ipd) throws XBelvidor
  {
    
    if (ipd == null)
      return;
    
    // Installment Payment Data
    Tlv dataset_5D = new Tlv(interchange_context, "104." + DataSet._5D_INSTALLMENT_PAYMENT_DATA);

    //1. Total installment amount - NUM 
    if(ipd.getTotalInstallmentAmount() != null)
    {                                                            
      // Amounts take 12 digits, which pack into 6 bytes; for example "2500" is resized to 12
      // characters before packing.
      dataset_5D.putHexToBin(Tag._01_TOTAL_INSTALLMENT_AMOUNT, Pack.resize(ipd.getTotalInstallmentAmount(), 12, '0', false));  
    }

    // 2. Installment Payment Currency - NUM 
    if(ipd.getInstallmentPaymentCurrency() != null)
    {                  
      // Currency takes 4 digits, or 2 bytes, so a 3-digit numeric currency code gains one fill
      // character.
      dataset_5D.putHexToBin(Tag._02_INSTALLEMNT_PAYMENT_CURRENCY, Pack.resize(ipd.getInstallmentPaymentCurrency(), 4, '0', false));
    }

    //3. Number of installments - NUM
    if(ipd.getNumberOfInstallments() != null)
    {
      // Counts take 2 digits, or 1 byte, so values up to 99 fit without losing digits.
      dataset_5D.putHexToBin(Tag._03_NUMBER_OF_INSTALLMENTS, Pack.resize(ipd.getNumberOfInstallments(), 2, '0', false));
    }

    //4. Amount Of Each Installment - NUM
    if(ipd.getAmountOfEachInstallment() != null)
    {
      dataset_5D.putHexToBin(Tag._04_AMOUNT_OF_EACH_INSTALLMENT, Pack.resize(ipd.getAmountOfEachInstallment(), 12, '0', false));   
    }

    //5. Installment Payment Number - NUM
    if(ipd.getInstallmentPaymentNumber() != null)
    {
      dataset_5D.putHexToBin(Tag._05_INSTALLMENT_PAYMENT_NUMBER, Pack.resize(ipd.getInstallmentPaymentNumber(), 2, '0', false));
    }

    //6. Frequency Of Installments
    if(ipd.getFrequencyOfInstallments() != null)
    {
      // Frequency is written as EBCDIC text without resizing, unlike the packed numeric fields
      // around it.
      dataset_5D.putAsciiToEbcdic(Tag._06_FREQUENCY_OF_INSTALLMENTS, ipd.getFrequencyOfInstallments()); 
    }

    //7. Date Of First Installment - NUM
    if(ipd.getDateOfFirstInstallment() != null)
    {
      // The date takes 6 digits, packed into 3 bytes.
      dataset_5D.putHexToBin(Tag._07_DATE_OF_FIRST_INSTALLMENT, Pack.resize(ipd.getDateOfFirstInstallment(), 6, '0', false));
    }
    
    //8. Total Amount Funded - NUM
    if(ipd.getTotalAmountFunded() != null)
    {
      dataset_5D.putHexToBin(Tag._08_TOTAL_AMOUNT_FUNDED, Pack.resize(ipd.getTotalAmountFunded(), 12, '0', false));
    }

    //9. Percent Of Amount Requested - NUM
    if(ipd.getPercentOfAmountRequested() != null)
    {
      // Percentages take 4 digits, or 2 bytes; the same width is used for every percent field
      // below.
      dataset_5D.putHexToBin(Tag._09_PERCENT_OF_AMOUNT_REQUESTED, Pack.resize(ipd.getPercentOfAmountRequested(), 4, '0', false));
    }
    
    //10. Total Expenses - NUM
    if(ipd.getTotalExpenses() != null)
    {
      dataset_5D.putHexToBin(Tag._0A_TOTAL_EXPENCES, Pack.resize(ipd.getTotalExpenses(), 12, '0', false));
    }

    //11. Percent Of Total Expenses - NUM
    if(ipd.getPercentOfTotalExpenses() != null)
    {
      dataset_5D.putHexToBin(Tag._0B_PERCENT_OF_TOTAL_EXPENCES, Pack.resize(ipd.getPercentOfTotalExpenses(), 4, '0', false));
    }

    //12. Total Fees - NUM
    if(ipd.getTotalFees() != null)
    {
      dataset_5D.putHexToBin(Tag._0C_TOTAL_FEES, Pack.resize(ipd.getTotalFees(), 12, '0', false));
    }
    
    //13. Percent Of Total Fees - NUM
    if(ipd.getPercentOfTotalFees() != null)
    {
      dataset_5D.putHexToBin(Tag._0D_PERCENT_OF_TOTAL_FEES, Pack.resize(ipd.getPercentOfTotalFees(), 4, '0', false));
    }

    //14. Total Taxes
    if(ipd.getTotalTaxes() != null)
    {
      dataset_5D.putHexToBin(Tag._0E_TOTAL_TAXES, Pack.resize(ipd.getTotalTaxes(), 12, '0', false));
    }
    
    //15. Percent Of Total Taxes - NUM
    if(ipd.getPercentOfTotalTaxes() != null)
    {
      dataset_5D.putHexToBin(Tag._0F_PERCENT_OF_TOTAL_TAXES, Pack.resize(ipd.getPercentOfTotalTaxes(), 4, '0', false));
    }

    //16. Total Insurance - NUM
    if(ipd.getTotalInsurance() != null)
    {
      dataset_5D.putHexToBin(Tag._10_TOTAL_INSURANCE, Pack.resize(ipd.getTotalInsurance(), 12, '0', false));
    }

    //17. Percent Of Total Insurance - NUM
    if(ipd.getPercentOfTotalInsurance() != null)
    {
      dataset_5D.putHexToBin(Tag._11_PERCENT_OF_TOTAL_INSURANCE, Pack.resize(ipd.getPercentOfTotalInsurance(), 4, '0', false));
    }
    
    //18. Total Other Costs - NUM
    if(ipd.getTotalOtherCosts() != null)
    {
      dataset_5D.putHexToBin(Tag._12_TOTAL_OTHER_COSTS, Pack.resize(ipd.getTotalOtherCosts(), 12, '0', false));
    }

    //19. Percent Of Total Other Costs - NUM
    if(ipd.getPercentOfTotalOtherCosts() != null)
    {
      dataset_5D.putHexToBin(Tag._13_PERCENT_OF_TOTAL_OTHER_COSTS, Pack.resize(ipd.getPercentOfTotalOtherCosts(), 4, '0', false));
    }

    //20. Monthly Interest Rate - NUM 
    if(ipd.getMonthlyInterestRate() != null)
    {
      // Interest rates and financing cost take 8 digits, packed into 4 bytes.
      dataset_5D.putHexToBin(Tag._14_MONTHLY_INTEREST_RATE, Pack.resize(ipd.getMonthlyInterestRate(), 8, '0', false));
    }

    //21. Annual Interest Rate - NUM 
    if(ipd.getAnnualInterestRate() != null)
    {
      dataset_5D.putHexToBin(Tag._15_ANNUAL_INTEREST_RATE, Pack.resize(ipd.getAnnualInterestRate(), 8, '0', false));
    }

    //22. Annual Total Cost Of Financing - NUM 
    if(ipd.getAnnualTotalCostOfFinancing() != null)
    {
      dataset_5D.putHexToBin(Tag._16_ANNUAL_TOTAL_COST_OF_FINANCING, Pack.resize(ipd.getAnnualTotalCostOfFinancing(), 8, '0', false));
    }
    
    //23. Installment Payment Type - NUM 
    if(ipd.getInstallmentPaymentType() != null)
    {
      dataset_5D.putHexToBin(Tag._17_INSTALLMENT_PAYMENT_TYPE, Pack.resize(ipd.getInstallmentPaymentType(), 2, '0', false));
    }    
    
    //24. Plan Registration Identifier
    if(ipd.getPlanRegistrationIdentifier() != null)
    {
      // Resized to 35 characters with '0' fill and then sent as EBCDIC text, not packed, so it
      // keeps one byte per character.
      dataset_5D.putAsciiToEbcdic(Tag._82_PLAN_REGISTRATION_SYS_IDENTIFIER, Pack.resize(ipd.getPlanRegistrationIdentifier(),35, '0', false));
    }     
    
    
    // set Installment Payment Data
    if(!dataset_5D.isEmpty())
        putTLV(DataSet._5D_INSTALLMENT_PAYMENT_DATA, dataset_5D);          
      
  }


	/**
	 * Adds the watch list result code to data set 5B, but only for message types 256, 512 and 513
	 * and only when the structured data holds WATCH_LIST_RESULTS_CODE. Any other message leaves
	 * the Tlv empty, so nothing is put.
	 */
	public void constructStructuredDataWatchListResultCode(Iso8583Post msg) throws XBelvidor 
	{
		Tlv dataset_5B = new Tlv(interchange_context, DataSet._5B_VISA_ASSESSMENT_DATA);
		StructuredData structured_data = msg.getStructuredData();
		
		// Replacing missing structured data with an empty instance lets the lookup below run
		// without a separate null check.
		if (structured_data == null)
			structured_data = new StructuredData();
		
		String watch_list_result_code = structured_data.get("WATCH_LIST_RESULTS_CODE");

		// Tag 84 here belongs to data set 5B; the same code means registration reference in data
		// set 18.
		if (( 256 == msg.getMsgType()  
				|| 512 == msg.getMsgType()
				|| 513 == msg.getMsgType() )
				&& watch_list_result_code != null )
			dataset_5B.putField(Tag._84_WATCH_LIST_RESULT_CODE, Transform.fromAsciiToEbcdic(watch_list_result_code));
		
		// Set 104.5B
		if(!dataset_5B.isEmpty())
			this.putTLV(DataSet._5B_VISA_ASSESSMENT_DATA, dataset_5B); 
	}
	
	/**
	 * Builds data set 56 from structured data keys. The msg argument is used only for its message
	 * type, and nothing is done when structured_data is null.
	 */
	public void copyFromStructuredDataPaymentFacilitatorData(Iso8583Post msg, StructuredData structured_data) throws Exception
	{
		Tlv dataset_56 = new Tlv(interchange_context, "104");

		if (structured_data != null)
		{

			String payment_facilitator_id = structured_data.get("PAYMENT_FACILITATOR_ID");
			String sub_merchant_id = structured_data.get("SUB_MERCHANT_ID");
			String payment_facilitator_card_acceptor_id = structured_data.get("PAYMENT_FACILITATOR_CARD_ACCEPTOR_ID");
			String payment_facilitator_name = structured_data.get("PAYMENT_FACILITATOR_NAME");
			String transfer_service_provider_name = structured_data.get("TRANSFER_SERVICE_PROVIDER_NAME");
			

			if (payment_facilitator_id != null)
				dataset_56.putField(Tag._01_PAYMENT_FACILITATOR_ID, Transform.fromAsciiToEbcdic(payment_facilitator_id));
			
			// A payment facilitator card acceptor id takes precedence over a sub-merchant id;
			// whichever is used is resized to 15 characters with space fill.
			if(payment_facilitator_card_acceptor_id != null) 
			{
				dataset_56.putField(Tag._02_SUB_MERCHANT_ID,
						Transform.fromAsciiToEbcdic(Pack.resize(payment_facilitator_card_acceptor_id, 15, ' ', true)));
			}
			else if(sub_merchant_id != null)
			{
				dataset_56.putField(Tag._02_SUB_MERCHANT_ID,
						Transform.fromAsciiToEbcdic(Pack.resize(sub_merchant_id, 15, ' ', true)));
			}
				
			// Names are added only for message types 256, 512 and 513 and only when not blank,
			// each resized to 25 characters with space fill.
			if ((256 == msg.getMsgType()
					|| 512 == msg.getMsgType() 
					|| 513 == msg.getMsgType() )			
					&& payment_facilitator_name != null && !payment_facilitator_name.trim().isEmpty())
				dataset_56.putField(Tag._82_PAYMENT_FACILITATOR_NAME, Transform.fromAsciiToEbcdic(Pack.resize(payment_facilitator_name, 25, ' ', true)));
			
			if((256 == msg.getMsgType()
					|| 512 == msg.getMsgType()
					|| 513 == msg.getMsgType() )
					&& transfer_service_provider_name != null && !transfer_service_provider_name.trim().isEmpty())
				dataset_56.putField(Tag._81_TRANSFER_SERVICE_PROVIDER_NAME, Transform.fromAsciiToEbcdic(Pack.resize(transfer_service_provider_name, 25, ' ', true)));				
			
			// set Payment Facilitator Data
			if (!dataset_56.isEmpty())
				this.putTLV(DataSet._56_PAYMENT_FACILITATOR_DATA, dataset_56);
		}		

	}
	
  /**
   * Sets the source of funds indicator (and the purpose of payment if not yet present) in 104.57.
   * If nothing comes from the BaseI data, the source of funds is derived from the
   * transaction type, the deposit amounts and the extended transaction type of the message.
   * @param base1
   * @param msg
   * @throws XBelvidor
   */
	public void copyFromStructuredDataXmlSourceFundIndicator(BaseI base1, Iso8583Post msg) throws XBelvidor
	{
	  // The BaseI data is optional: with no base1 or no TranSpecificData, the method goes straight
	  // to deriving a value from the message.
	  TranSpecificData tsd = null;
	  if (base1 != null) 
	    tsd = base1.getTranSpecificData();
	  
	  // Related Transaction Data
	  Tlv dataset_57_rtd_tlv = new Tlv(interchange_context, "104." + DataSet._57_RELATED_TRANSACTION_DATA);

    
	  
	  // set Source of Funds
	  if (tsd != null)
	  {
	  	// add source fund data from provided BaseI related data
    	if(VisaBase12.SourceFund.isValidSourceFundToRemote(tsd.getSourceFundInd()))
    	{
    		// The source of funds from BaseI is used only when VisaBase12 accepts it for sending;
    		// an invalid value falls through to the derivation below.
    		String source_fund_indicator = Transform.fromAsciiToEbcdic(tsd.getSourceFundInd());
    		dataset_57_rtd_tlv.putField(Tag._02_SOURCE_OF_FUNDS, source_fund_indicator);
    	}
    	
  		// Purpose of Payment only if not yet present in 104.57
  		String val = getFirstTagValueInAscii(this.getTlv(DataSet._57_RELATED_TRANSACTION_DATA), Tag._82_PURPOSE_OF_PAYMENT);      
  		// getFirstTagValueInAscii returns null when data set 57 does not exist yet, so in that
  		// case the purpose of payment is always added when BaseI has one.
  		if (val == null && tsd.getPurposeOfPayment() != null)
  		{
  			String purpose_of_payment = Transform.fromAsciiToEbcdic(Pack.resize(tsd.getPurposeOfPayment(), 
  					12, ' ', true));
  			dataset_57_rtd_tlv.putField(Tag._82_PURPOSE_OF_PAYMENT, purpose_of_payment);
  		}
	  }
    
    // set Related Transaction Data if needed
	  if(!dataset_57_rtd_tlv.isEmpty())
        putTLV(DataSet._57_RELATED_TRANSACTION_DATA, dataset_57_rtd_tlv);		  
      
    // The derivation runs only when nothing came from BaseI. A purpose of payment added above also
    // counts as content, so in that case no source of funds is derived either.
    if (dataset_57_rtd_tlv.isEmpty())
    {
    	String check_deposit_amt = null;
    	String cash_deposit_amt  = null;
    	String tran_type  = null;
    	String source_of_funds = null;
    	// Private field 33, the extended transaction type, is only consulted in the "6110" test
    	// below.
    	String ext_tran_type = msg.getPrivField(33);
    	
    	ProcessingCode proc_code =msg.getProcessingCode();
    	StructuredData struct_data = msg.getStructuredData();
    	
    	if (proc_code != null)
    		tran_type = proc_code.getTranType();
    	if (struct_data != null) 
    	{
    		check_deposit_amt = struct_data.get("CheckDepositAmount");
    		cash_deposit_amt = struct_data.get("CashDepositAmount");
    	}
    	    	
    	// Order matters, and && binds tighter than ||. For type "21": check and cash amounts both
    	// present give 4; a check amount alone gives 2; extended type "6110" gives 1; anything
    	// else gives 5. Type "24" gives 2 whatever the amounts, and any other type gives nothing.
    	// For example, "21" with a check amount and extended type "6110" gives 2, because the
    	// check test comes first.
    	if ("21".equals(tran_type) && check_deposit_amt != null && cash_deposit_amt != null)
    		source_of_funds = "4";
    	else if ("21".equals(tran_type) && check_deposit_amt != null || "24".equals(tran_type))
    		source_of_funds = "2";
    	else if ("21".equals(tran_type) && "6110".equals(ext_tran_type))
    		source_of_funds = "1";
    	else if ("21".equals(tran_type))
    		source_of_funds = "5";
    	
  		if (source_of_funds != null)
  			dataset_57_rtd_tlv.putField(Tag._02_SOURCE_OF_FUNDS, Transform.fromAsciiToEbcdic(source_of_funds));
    	
      if(!dataset_57_rtd_tlv.isEmpty())
      	putTLV(DataSet._57_RELATED_TRANSACTION_DATA, dataset_57_rtd_tlv);
    }
    		
 	}

	/**
	 * Adds the corporation VAT number as tag 05 of data set 63, resized to 20 characters with '0'
	 * fill. Unlike most fields here it is stored without EBCDIC conversion. A missing or blank
	 * number adds nothing.
	 */
	public void copyFromStructuredDataXmlPurchasingCardDataOCT(PurchasingCardData pcd) throws XBelvidor
	{
		if (pcd != null && pcd.getCorporationVatNr() != null && pcd.getCorporationVatNr().trim().length() > 0)
		{
			Tlv dataset_63 = new Tlv(interchange_context, "104." + DataSet._63_NON_INDUSTRY_SPECIFIC_DATA);
			dataset_63.putField(Tag._05_MERCHANT_VAT_REGISTRATION, Pack.resize(pcd.getCorporationVatNr(), 20, '0', false));
			putTLV(DataSet._63_NON_INDUSTRY_SPECIFIC_DATA, dataset_63);
		}
	}
 
	/**
	 * Maps the extended transaction type to a Business Application Identifier in 104.57.
	 * @param extended_tran_type
	 * @throws XBelvidor 
	 */
	public void copyFromExtendedTranType(String extended_tran_type) throws XBelvidor 
	{
		// An existing data set 57 is changed in place, because getTlv returns the cached object,
		// and a new one is created only when none exists.
		Tlv dataset_57 = null;
		
		if(this.getTlv(DataSet._57_RELATED_TRANSACTION_DATA) == null)
		{
			dataset_57 = new Tlv(interchange_context, "104." + DataSet._57_RELATED_TRANSACTION_DATA);
		}
		else
		{
			dataset_57 = this.getTlv(DataSet._57_RELATED_TRANSACTION_DATA);
		}
		
		// "LO"
		if("6001".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("LO"));
		}
		// "PP"
		else if("6004".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("PP")); 
		}
		// "AA"
		else if("6005".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("AA"));
		}
		// "CD"
		else if("6007".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("CD"));
		}
		// "FT"
		else if("6008".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("FT"));
		}
		// "WT"
		else if("6800".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("WT"));
		}
		// "TU"
		else if("6403".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("TU"));
		}
		// "BI"
		else if("6009".equals(extended_tran_type))
		{
			dataset_57.putField(Tag._01_BUSINESS_APPLICATION_IDENTIFIER, Transform.fromAsciiToEbcdic("BI"));
		}
		// The put depends on whether tag 01 is set at all, so an identifier already in data set 57
		// also triggers a put, refreshing the stored hex string even when no mapping matched.
		if(dataset_57.isFieldSet(Tag._01_BUSINESS_APPLICATION_IDENTIFIER))
			this.putTLV(DataSet._57_RELATED_TRANSACTION_DATA, dataset_57);
		
	}
	
	/**
	 * True only when private field 33 is "6007", the same code copyFromExtendedTranType maps to
	 * "CD"; a null message gives false.
	 */
	private boolean isCashDeposit(Iso8583Post msg_from_tm) throws XBelvidor
	{
		if (msg_from_tm == null)
			return false;
		String extended_tran_type = msg_from_tm.getPrivField(33);
		if ("6007".equals(extended_tran_type))
			return true;
		else return false;
	}
	
	
	/**
	 * Maps one-letter recurrence types to two-digit frequency codes: D, T, W, N, F, M, E, R, Q, H,
	 * Y and U give "01" to "12" in that order. Any other value, including null, gives null.
	 */
	public String getFrequencyofRecurringPayment(String rec_type)
	{
	    if ("D".equals(rec_type))
	    	  return "01";
	    if ("T".equals(rec_type))
	    	  return "02";
	    if ("W".equals(rec_type))
	      return "03";
	    if ("N".equals(rec_type))
	      return "04";
	    if ("F".equals(rec_type))
	      return "05";
	    if ("M".equals(rec_type))
	      return "06";
	    if ("E".equals(rec_type))
	      return "07";
	    if ("R".equals(rec_type))
	      return "08";
	    if ("Q".equals(rec_type))
	      return "09";
	    if ("H".equals(rec_type))
	      return "10";
	    if ("Y".equals(rec_type))
	      return "11";
	    if ("U".equals(rec_type))
	      return "12";
	    return null;
	}
	  
	
	/**
	 * Merges a data set into the container and keeps both maps in step. Missing maps are created
	 * first, so putTLV works on a fresh instance without fromMsg. When the id already has a cached
	 * Tlv, the new value's fields are copied into it tag by tag, so existing tags not in value
	 * survive. Otherwise value itself becomes the cached entry.
	 */
	public void putTLV(String tag, Tlv value) throws XBelvidor
	{
	    if (sub_tlvs_ht == null)
	      sub_tlvs_ht = new Hashtable();
	    
		if (tlvs_ht == null)
			tlvs_ht = new TlvList(2, 4, "104", true, true);

      Tlv tagged_tlv = (Tlv) sub_tlvs_ht.get(tag);
      if (tagged_tlv != null)
      {
        Enumeration tag_enum = value.tags();
        while(tag_enum.hasMoreElements())
        {
          String sub_elem_tlv_tag = (String)tag_enum.nextElement();
          tagged_tlv.putFields(sub_elem_tlv_tag, value.getFields(sub_elem_tlv_tag));
        }
      }
      else
        tagged_tlv = value;
        
      // The old hex string is removed before the merged Tlv's string is put, so the list entry
      // reflects the merged content.
      if (tlvs_ht.containsKey(tag))
        tlvs_ht.remove(tag);
  
      sub_tlvs_ht.put(tag, tagged_tlv);
      tlvs_ht.put(tag, tagged_tlv.toString());
	}
	
  /**
   * Returns the single value of a tag converted from EBCDIC to ASCII. It returns null when the Tlv
   * is null or the tag has no value, and throws when the tag holds more than one value, whether or
   * not those values differ.
   */
  public String getFirstTagValueInAscii(Tlv tlv, String tag) throws XBelvidor
  {
  	if(tlv == null)
  		return null;
  	
    Vector value = tlv.getFields(tag); 
    if(value == null || value.size() == 0)
      return null; 
    else if(value.size() > 1)
      throw new XUnableToSendTransactionSpecificDataTlvToTranmgr(null, Transform.fromBinToHex(tag), "the tag appears more than once with two different values");
      
    return Transform.fromEbcdicToAscii((String)value.firstElement());
  } 
	
	
	/**
	 * Lists the ids of the cached, parsed data sets, that is, the keys of sub_tlvs_ht.
	 */
	public Enumeration getEnumeration()
	{
		return sub_tlvs_ht.keys();
	}
	
	public Tlv getTlv(String dataset_id)
	{
		return (Tlv) sub_tlvs_ht.get(dataset_id);		
	}
	
	/**
	 * Returns the live list, so changes made through it affect toMsg but are not reflected in
	 * sub_tlvs_ht.
	 */
	public TlvList getTlvList()
	{
		return tlvs_ht;
	}

	/**
	 * Reports from the parsed cache, one block per data set id, with each Tlv formatting itself.
	 * Hashtable key order applies, so data sets appear in no fixed order.
	 */
	@Override
	public String toString()
	{
	  Enumeration key_enum = sub_tlvs_ht.keys();

	  String result_string = "Transaction specific usage data #104: \n";
	  
	  while (key_enum.hasMoreElements())
	  {
	    String value = (String) key_enum.nextElement();
							
	    Tlv tlv = (Tlv) sub_tlvs_ht.get(value);
	    result_string += value + ":\n" ;
	    result_string += tlv.toFormattedString() + "\n";
	  }

	  return result_string;
	}
	
	/**
	 * Reports from the hex strings in tlvs_ht by reparsing each value into a temporary Tlv, so
	 * tlvs_ht must exist, meaning fromMsg or putTLV has run. Data sets 5D, 63 and 1A print their
	 * raw form, 57 prints raw only when tag 83 is cached, and all others print decoded EBCDIC. A
	 * second pass then walks tlvs_ht.tags() with only 5D and 63 handled as raw.
	 */
	public String toFormattedString() throws XBelvidor
	{
	  StringBuffer result_string = new StringBuffer();
	  
    Enumeration tags = tlvs_ht.keys();
    while (tags.hasMoreElements())
    {
      String tag = (String) tags.nextElement();
      String value;
      Vector vector;
      
      String tag_display_name = tag;
      // Any key beginning with "1A" is shown simply as "1A".
      if(tag.startsWith("1A"))
      	tag_display_name ="1A";

      vector = tlvs_ht.getFields(tag);
      
      Enumeration v = vector.elements();
      
      while(v.hasMoreElements())
      {
        value = (String)v.nextElement();
      	result_string.append("DataSet "+ tag_display_name +":" + System.getProperty("line.separator"));
      	// Each stored value is hex text, so it is converted back to binary before parsing, just as
      	// fromMsg does.
      	Tlv tlv_value = new Tlv(interchange_context, "104." + tag); 
      	tlv_value.fromMsg(Transform.getData(Transform.fromHexToBin(value)));
      	
        if(DataSet._5D_INSTALLMENT_PAYMENT_DATA.equals(tag))
        result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
        else if(DataSet._63_NON_INDUSTRY_SPECIFIC_DATA.equals(tag))
          result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
        else if(DataSet._5C_COMMERCIAL_CARD_DATA.equals(tag))
          result_string.append(tlv_value.toFormattedEbcdicString() + System.getProperty("line.separator"));
        else if(DataSet._1A_FLEET_LINE_ITEM.equals(tag))
        	result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
        else if(DataSet._57_RELATED_TRANSACTION_DATA.equals(tag))
        {
        	// The choice uses the cached data set 57 rather than the reparsed value. Tag 83 holds
        	// a binary date, so its presence switches the whole data set to raw display instead of
        	// EBCDIC decoding.
        	Tlv tlv_57 = this.getTlv(DataSet._57_RELATED_TRANSACTION_DATA);
        	//Field 83_MAXIMUM_PROCESSING_DATE is binary field
             if(tlv_57.isFieldSet(Tag._83_EXPECTED_CLEARING_DATE))
             	result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
             else
            	 result_string.append(tlv_value.toFormattedEbcdicString() + System.getProperty("line.separator"));
        	
        }
        
        else
          result_string.append(tlv_value.toFormattedEbcdicString() + System.getProperty("line.separator"));
      }      
    }
    // The second pass lists entries from tags() and decodes every data set other than 5D and 63 as
    // EBCDIC, without the 1A and 57 handling of the first pass.
    tags = tlvs_ht.tags();
    while (tags.hasMoreElements())
    {
      String tag = (String) tags.nextElement();
      String value;
      Vector vector;
      
      vector = tlvs_ht.getFields(tag);
      
      Enumeration v = vector.elements();
      while(v.hasMoreElements())
      {
        value = (String)v.nextElement();
        result_string.append("DataSet "+ tag +":" + System.getProperty("line.separator"));
        Tlv tlv_value = new Tlv(interchange_context, "104." + tag);
        tlv_value.fromMsg(Transform.getData(Transform.fromHexToBin(value)));        
        if(DataSet._5D_INSTALLMENT_PAYMENT_DATA.equals(tag))
        result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
        else if(DataSet._63_NON_INDUSTRY_SPECIFIC_DATA.equals(tag))
          result_string.append(tlv_value.toFormattedString() + System.getProperty("line.separator"));
        else
          result_string.append(tlv_value.toFormattedEbcdicString() + System.getProperty("line.separator"));
      }
      
    }
	  
    return result_string.toString();
	}

}
