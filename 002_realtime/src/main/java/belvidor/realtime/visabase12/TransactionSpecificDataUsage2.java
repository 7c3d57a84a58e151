package belvidor.realtime.visabase12;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Format;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
* Object representation of Transaction Specific Data Usage 2. 
* Transaction Specific Data Usage 2 tag definitions are based on information as detailed in 
* Visa Base I.
*/
public class TransactionSpecificDataUsage2
{	
	/**
	 * Transaction Specific Usage 2 Field constants.
	 */
	public static final class Field
	{
		/**
		 * Dataset ID
		 */
		public static final String 	DATASET_ID							= "Dataset ID";
		
		/**
		 * Dataset length
		 */
		public static final String	DATASET_LENGTH	 					= "Dataset Length";
		
		/**
		 * TLV Data
		 */
		public static final String TLVDATA							    = "TLV Data";
	}

	/**
	 * 5C dataset constants.
	 */
	public static final byte _5C_DATASET_ID						= (byte)0x5C;
	
	/**
	 * 1A dataset constants.
	 */
	public static final byte _1A_DATASET_ID						= (byte)0x1A;
	
	/**
	 * 5C dataset ID as a string.
	 */
	public static final String _5C_DATASET_ID_STR				= "5c";
	
	byte [] data;
	private HashMap<Byte, Object> tlv_map = new HashMap<Byte, Object> ();
	
	/**
	* Static list of TLV tags comprising Transaction Specific Data Usage 2.
	*/
	public static final class TLVTags
	{
		/**
		 * Type of Purchase.
		 */
		public static final String _01_TYPE_OF_PURCHASE						            = Transform.fromHexToBin("01");
		
		/**
		 * Service Type.
		 */
		public static final String _02_SERVICE_TYPE							            = Transform.fromHexToBin("02");
		
		/**
		 * Fuel type.
		 */
		public static final String _03_FUEL_TYPE							            = Transform.fromHexToBin("03");
		
		/**
		 * Unit of Measure.
		 */
		public static final String _04_UNIT_OF_MEASURE							        = Transform.fromHexToBin("04");
		
		/**
		 * Quantity.
		 */
		public static final String _05_QUANTITY							                = Transform.fromHexToBin("05");
		
		/**
		 * UnitCost.
		 */
		public static final String _06_UNIT_COST							            = Transform.fromHexToBin("06");
		
		/**
		 * Gross fuel price.
		 */
		public static final String _07_GROSS_FUEL_PRICE							        = Transform.fromHexToBin("07");
		
		/**
		 * Net fuel price.
		 */
		public static final String _08_NET_FUEL_PRICE							        = Transform.fromHexToBin("08");
		
		/**
		 * Gross non-fuel price.
		 */
		public static final String _09_GROSS_NON_FUEL_PRICE							    = Transform.fromHexToBin("09");
		
		/**
		 * Net non-fuel price.
		 */
		public static final String _0A_NET_NON_FUEL_PRICE							    = Transform.fromHexToBin("0A");
		
		/**
		 * Odometer reading.
		 */
		public static final String _0B_ODOMETER_READING							        = Transform.fromHexToBin("0B");
		
		/**
		 * Charging power output capacity.
		 */
		public static final String _0C_CHARGING_POWER_OUTPUT_CAPACITY					= Transform.fromHexToBin("0C");
		
		/**
		 * Charging reason code.
		 */
		public static final String _0D_CHARGING_REASON_CODE								= Transform.fromHexToBin("0D");
		
		/**
		 * VAT tax rate.
		 */
		public static final String _0E_VAT_TAX_RATE										= Transform.fromHexToBin("0E");
		
		/**
		 * Miscellaneous fuel tax exemption status.
		 */
		public static final String _0F_MISC_FUEL_TAX_EXEMPT_STATUS						= Transform.fromHexToBin("0F");
		
		/**
		 * Estimated KM/miles added.
		 */
		public static final String _10_ESTIMATE_KM_MILES_ADDED							= Transform.fromHexToBin("10");
		
		/**
		 * CarbonFootprint.
		 */
		public static final String _11_CARBON_FOOTPRINT									= Transform.fromHexToBin("11");
		
		/**
		 * KM/miles available.
		 */
		public static final String _12_ESTIMATE_VEHICLE_KM_MILES_AVAILABLE				= Transform.fromHexToBin("12");
		
		/**
		 * Local tax included.
		 */
		public static final String _13_LOCAL_TAX_INCLUDED								= Transform.fromHexToBin("13");
		
		/**
		 * Local tax.
		 */
		public static final String _14_LOCAL_TAX 										= Transform.fromHexToBin("14");
		
		/**
		 * National tax included.
		 */
		public static final String _15_NATIONAL_TAX_INCLUDED 							= Transform.fromHexToBin("15");
		
		/**
		 * National tax.
		 */
		public static final String _16_NATIONAL_TAX 									= Transform.fromHexToBin("16");
		
		/**
		 * Other Tax.
		 */
		public static final String _17_OTHER_TAX 										= Transform.fromHexToBin("17");
		
		/**
		 * Merchant VAP REG.
		 */
		public static final String _18_MERCHANT_VAP_REG									= Transform.fromHexToBin("18");
		
		/**
		 * Single business ref number.
		 */
		public static final String _18_SINGLE_BUSINESS_REF_NUM							= Transform.fromHexToBin("18");
		
		/**
		 * Customer VAT Register number.
		 */
		public static final String _19_CUSTOMER_VAT_REG_NUM 							= Transform.fromHexToBin("19");
		
		/**
		 * MaxPower dispensed.
		 */
		public static final String _1D_MAX_POWER_DISPENSED				= Transform.fromHexToBin("1D");
		
		/**
		 * Summary commodity code.
		 */
		public static final String _1E_SUMMARY_COMMODITY_CODE			= Transform.fromHexToBin("1E");
		
		/**
		 * Product Code.
		 */
		public static final String _83_PRODUCT_CODE						= Transform.fromHexToBin("83");
		
		/**
		 * Unit Price.
		 */
		public static final String _88_UNIT_PRICE								        = Transform.fromHexToBin("88");
		
		/**
		 * Unit Price Minor Unit.
		 */
		public static final String _89_UNIT_PRICE_MINOR_UNIT							= Transform.fromHexToBin("89");
		
		/**
		 * Unit Measure.
		 */
		public static final String _8A_UNIT_MEASURE							= Transform.fromHexToBin("8A");
		
		/**
		 * ProductQuantity.
		 */
		public static final String _8B_PRODUCT_QUANTITY							= Transform.fromHexToBin("8B");
		
		/**
		 * Quantity Minor Unit.
		 */
		public static final String _8C_QUANTITY_MINOR_UNIT						= Transform.fromHexToBin("8C");
		
		/**
		 * TotalTimePluggedIn.
		 */
		public static final String _8D_TOTAL_TIME_PLUGGED_IN						= Transform.fromHexToBin("8D");
		
		/**
		 * TotalChargingTime.
		 */
		public static final String _8E_TOTAL_CHARGING_TIME						= Transform.fromHexToBin("8E");
		
		/**
		 * StartTimeOfCharge.
		 */
		public static final String _8F_START_TIME_OF_CHARGE						= Transform.fromHexToBin("8F");
		
		/**
		 * FinishTimeOfCharge.
		 */
		public static final String _90_FINISH_TIME_OF_CHARGE						= Transform.fromHexToBin("90");
		
		/**
		 * TotalAmountIncludingTax.
		 */
		public static final String _91_TOTAL_AMOUNT_INCLUDING_TAX							= Transform.fromHexToBin("91");
		
		/**
		 * Expanded Fuel Type.
		 */
		public static final String _1F10_EXPANDED_FUEL_TYPE										= Transform.fromHexToBin("1F10");
				
		/**
		 * Non Fuel Product Code 0x1F01.
		 */
		public static final String _1F01_NON_FUEL_PRODUCT_CODE1					= Transform.fromHexToBin("1F01");
		
		/**
		 * Non Fuel Product Code 0x1F02.
		 */
		public static final String _1F02_NON_FUEL_PRODUCT_CODE2					= Transform.fromHexToBin("1F02");
		
		/**
		 * Non Fuel Product Code 0x1F03.
		 */
		public static final String _1F03_NON_FUEL_PRODUCT_CODE3					= Transform.fromHexToBin("1F03");
		
		/**
		 * Non Fuel Product Code 0x1F04.
		 */
		public static final String _1F04_NON_FUEL_PRODUCT_CODE4					= Transform.fromHexToBin("1F04");
		
		/**
		 * Non Fuel Product Code 0x1F05.
		 */
		public static final String _1F05_NON_FUEL_PRODUCT_CODE5					= Transform.fromHexToBin("1F05");
		
		/**
		 * Non Fuel Product Code 0x1F06.
		 */
		public static final String _1F06_NON_FUEL_PRODUCT_CODE6					= Transform.fromHexToBin("1F06");
		
		/**
		 * Non Fuel Product Code 0x1F07.
		 */
		public static final String _1F07_NON_FUEL_PRODUCT_CODE7					= Transform.fromHexToBin("1F07");
		
		/**
		 * Non Fuel Product Code 0x1F08.
		 */
		public static final String _1F08_NON_FUEL_PRODUCT_CODE8					= Transform.fromHexToBin("1F08");
		
		/**
		 * Fleet Employee Number.
		 */
		public static final String _1F11_FLEET_EMP_NUMBER						=	Transform.fromHexToBin("1F11");
		
		/**
		 * Fleet Trailer Number.
		 */
		public static final String _1F12_FLEET_TRAILER_NUMBER					= Transform.fromHexToBin("1F12");
		
		/**
		 * Additional Prompt Data.
		 */
		public static final String _1F13_ADDITIONAL_PROMPT_DATA1				= Transform.fromHexToBin("1F13");
		
		/**
		 * Additional Prompt Data.
		 */
		public static final String _1F14_ADDITIONAL_PROMPT_DATA2				= Transform.fromHexToBin("1F14");
		
        /**
         * Connector Type.
         */
        public static final String _1F27_CONNECTOR_TYPE				= Transform.fromHexToBin("1F27");
        
	}


	

	/**
	 * Constants used for type of purchase fields
	*/
	public static final class TypeOfPurchase
	{
		/**
		 * Type of purchase - Fuel purchase
		 */
		public static final String _1_FUEL_PURCHASE						= "1";
		
		/**
		 * Type of purchase - Non Fuel purchase
		 */
		public static final String _2_NON_FUEL_PURCHASE					= "2";
		
		/**
		 * Type of purchase - Non Fuel purchase
		 */
		@Deprecated
		public static final String _3_NON_FUEL_PURCHASE					= "3";
		
		/**
		 * Type of purchase - Fuel and Non Fuel purchase 
		 */
		public static final String _3_FUEL_AND_NON_FUEL_PURCHASE					= "3";
		
		/**
		 * Type of purchase - Multiple Fuel purchase 
		 */
		public static final String _4_MULTIPLE_FUEL_PURCHASE					= "4";
	}
	
	/**
	 * Constants used for service type fields
	*/
	public static final class ServiceType
	{
		/**
		 * Full service
		 */
		public static final String _F_FULL_SERVICE						= "F";
		
		/**
		 * Self service
		 */
		public static final String _S_SELF_SERVICE						= "S";
		
		/**
		 * High speed fill/dispense
		 */
		public static final String _H_HIGH_SPEED_DISPENSE				= "H";
	}
	
	/**
	 * Constants used for fuel type fields
	*/
	public static final class FuelType
	{
		/**
		 * Unleaded Regular
		 */
		public static final String _01_UNLEADED_REGULAR					= "01";
		
		/**
		 * Unleaded Plus
		 */
		public static final String _02_UNLEADED_PLUS					= "02";
		
		/**
		 * Unleaded Super
		 */
		public static final String	_03_UNLEADED_SUPER					= "03";
		
		/**
		 * Unleaded 4
		 */
		public static final String	_04_UNLEADED_4						= "04";
		
		/**
		 * Unleaded 5
		 */
		public static final String	_05_UNLEADED_5							= "05";
		
		/**
		 * Unleaded Methanol 5.7
		 */
		public static final String	_06_UNLEADED_METHANOL_5_7				= "06";
		
		/**
		 * Unleaded Plus Methanol 5.7
		 */
		public static final String	_07_UNLEADED_PLUS_METHANOL_5_7			= "07";
		
		/**
		 * Super Unleaded Methanol 5.7
		 */
		public static final String	_08_SUPER_UNLEADED_METHANOL_5_7			= "08";
		
		/**
		 * Unleaded Methanol 7.7
		 */
		public static final String	_09_UNLEADED_METHANOL_7_7				= "09";
		
		/**
		 * Unleaded Plus Methanol 7.7
		 */
		public static final String	_10_UNLEADED_PLUS_METHANOL_7_7			= "10";
		
		/**
		 * Unleaded Ethanol 5.7
		 */
		public static final String	_11_UNLEADED_ETHANOL_5_7				= "11";
		
		/**
		 * Unleaded Plus Ehtanol 5.7
		 */
		public static final String	_12_UNLEADED_PLUS_EHTANOL_5_7			= "12";
		
		/**
		 * Super Unleaded Ethanol 5.7
		 */
		public static final String	_13_SUPER_UNLEADED_ETHANOL_5_7			= "13";
		
		/**
		 * Unleaded Ethanol 7.7
		 */
		public static final String	_14_UNLEADED_ETHANOL_7_7				= "14";
		
		/**
		 * Unleaded Plus Ethanol 7.7
		 */
		public static final String	_15_UNLEADED_PLUS_ETHANOL_7_7			= "15";
		
		/**
		 * Methanol Leaded
		 */
		public static final String	_16_METHANOL_LEADED						= "16";
		
		/**
		 * Ethanol Leaded
		 */
		public static final String	_17_ETHANOL_LEADED						= "17";
		
		/**
		 * Leaded
		 */
		public static final String	_18_LEADED							 	= "18";
		
		/**
		 * Regular Diesel #2
		 */
		public static final String	_19_REGULAR_DIESEL_2					= "19";
		
		/**
		 * Premium Diesel #2
		 */
		public static final String	_20_PREMIUM_DIESEL_2					= "20";
		
		/**
		 * Diesel #1
		 */
		public static final String	_21_DIESEL_1							= "21";
		
		/**
		 * Compressed Natural Gas
		 */
		public static final String	_22_COMPRESSED_NATURAL_GAS				= "22";
		
		/**
		 * Liquid Propane Gas
		 */
		public static final String	_23_LIQUID_PROPANE_GAS					= "23";
		
		/**
		 * Liquid Natural Gas
		 */
		public static final String	_24_LIQUID_NATURAL_GAS					= "24";
		
		/**
		 * M 85
		 */
		public static final String	_25_M_85								= "25";
		
		/**
		 * E 85
		 */
		public static final String	_26_E_85									= "26";
		
		/**
		 * Unleaded Reformulated #1
		 */
		public static final String	_27_UNLEADED_REFORMULATED_1				= "27";
	}
	
	/**
	 * Constants used for unit of measure fields
	*/
	public static final class UnitOfMeasure
	{
		/**
		 * Liter
		 */
		public static final String	L_LITER									= "L";
		
		/**
		 * US Gallon
		 */
		public static final String	G_US_GALLON								= "G";
		
		/**
		 * Imperial Gallon
		 */
		public static final String	I_IMPERIAL_GALLON						= "I";
		
		/**
		 * Kilogram
		 */
		public static final String	K_KILO									= "K";
		
		/**
		 * Pound
		 */
		public static final String	P_POUND									= "P";
		
		/**
		 * Charging Minutes
		 */
		public static final String	C_CHARGING_MINUTES						= "C";
		
		/**
		 * Kilowatt per hour
		 */
		public static final String	W_KILOWATT_PER_HOUR						= "W";
		
		/**
		 * US Gallon
		 */
		public static final String	USGA_US_GALLON						= "USGA";
		
		/**
		 * Liter
		 */
		public static final String	LITR_LITER						= "LITR";
		
		/**
		 * Pound
		 */
		public static final String	PUND_POUND						= "PUND";
		
		/**
		 * KILO
		 */
		public static final String	KILO_KILO						= "KILO";
		
		/**
		 * Imperial Gallon
		 */
		public static final String	GBGA_IMPERIAL_GALLON						= "GBGA";
		
		/**
		 * Charging Minutes
		 */
		public static final String	CHMT_CHARGING_MINUTES						= "CHMT";
		
		/**
		 * Kilowatt per hour
		 */
		public static final String	KWHO_KILOWATT_PER_HOUR						= "KWHO";
	}
	
	/**
	 * Constants used for miscellaneous fuel tax exemption status fields
	*/
	public static final class MiscFuelTaxExemptionStatus
	{
		/**
		 * Non exempt
		 */
		public static final String	_0_NON_EXEMPT						= "0";
		
		/**
		 * Exempt
		 */
		public static final String	_1_EXEMPT							= "1";
	}
	
	/**
	 * Constants used for local tax included fields
	*/
	public static final class LocalTaxIncluded
	{
		/**
		 * Tax not included
		 */
		public static final String	_0_TAX_NOT_INCLUDED						= "0";
		
		/**
		 * State or Provincial tax included
		 */
		public static final String	_1_STATE_PROVINCIAL_TAX_INCLUDED		= "1";
		
		/**
		 * Transaction not subject to tax
		 */
		public static final String	_2_TRAN_NOT_SUBJECT_TO_TAX		= "2";
	}
	
	/**
	 * Constants used for national tax included fields
	*/
	public static final class NationalTaxIncluded
	{
		/**
		 * Not subject to tax
		 */
		public static final String	_0_NOT_SUBJECT_TO_TAX					= "0";
		
		/**
		 * Subject to tax
		 */
		public static final String	_1_SUBJECT_TO_TAX						= "1";
	}
	
	
	/**
	 * Constants used for Recurring Payment Type fields
	*/
	public static final class RecurringPaymentType
	{
		/**
		 * Registration or first transaction for a limited period
		 */
		public static final String	_1_REGISTRATION_OR_FIRST_TRAN			= "1";
		
		/**
		 * Subsequent transactions for a limited period
		 */
		public static final String	_2_SUBSEQUENT_TRANSACTION				= "2";
		
		/**
		 * Modification or replacement
		 */
		public static final String	_3_MODIFICATION							= "3";
		
		/**
		 * Cancellation
		 */
		public static final String	_4_CANCELLATION							= "4";
	}
	
	/**
	 * Constants used for Payment Amount Indicator fields
	*/
	public static final class PaymentAmountIndicator
	{
		/**
		 * Fixed amount recurring payment
		 */
		public static final String	_1_FIXED_AMT_RECURR_PAYMENT				= "1";
		
		/**
		 * Recurring payment with maximum amount
		 */
		public static final String	_2_RECURR_PAYMENT_WITH_MAX_AMT			= "2";
	}
	
	/**
	 * Constants used for Frequency Of Recurring Payments fields
	*/	
	public static final class FrequencyOfRecurringPaymentsValues
	{	
		/**
		 * Frequency of Recurring Payments Value - 01 Daily
		 */
		public static final String	_01_DAILY 								= "01";
		
		/**
		 * Frequency of Recurring Payments Value - 02 Twice Weekly
		 */
		public static final String	_02_TWICE_WEEKLY 						= "02";
		
		/**
		 * Frequency of Recurring Payments Value - 03 Weekly
		 */
		public static final String	_03_WEEKLY 								= "03";
		
		/**
		 * Frequency of Recurring Payments Value - 04 Ten days
		 */
		public static final String	_04_TEN_DAYS 							= "04";
		
		/**
		 * Frequency of Recurring Payments Value - 05 Fortnightly
		 */
		public static final String	_05_FORTNIGHTLY 						= "05";
		
		/**
		 * Frequency of Recurring Payments Value - 06 Monthly
		 */
		public static final String	_06_MONTHLY 							= "06";
		
		/**
		 * Frequency of Recurring Payments Value - 07 Every two Months
		 */
		public static final String	_07_EVERY_TWO_MONTHS 					= "07";
		
		/**
		 * Frequency of Recurring Payments Value - 08 Trimester
		 */
		public static final String	_08_TRIMESTER 							= "08";
		
		/**
		 * Frequency of Recurring Payments Value - 09 Quarterly
		 */
		public static final String	_09_QUARTERLY 							= "09";
		
		/**
		 * Frequency of Recurring Payments Value - 10 Twice Yearly
		 */
		public static final String	_10_TWICE_YEARLY 						= "10";
		
		/**
		 * Frequency of Recurring Payments Value - 11 Annually
		 */
		public static final String	_11_ANNUALLY 							= "11";
		
		/**
		 * Frequency of Recurring Payments Value - 12 Unscheduled
		 */
		public static final String	_12_UNSCHEDULED 						= "12";
	}
	
	/** 
	 * Decode BinData to TransactionSpecificDataUsage2 object.
	 * @param input String containing data to convert.
	*/
	public void fromMsg (String input) throws XBelvidor 
	{
		// The string is turned into raw bytes first, so both overloads share one decoder.
		fromMsg (Transform.getData (input));
	}
	
	/** 
	 * Decode BinData to TransactionSpecificDataUsage2 object.
	 * @param data byte array containing data to convert.
	*/
	public void fromMsg(byte [] data) throws XBelvidor
	{   
	    // Decoding replaces any earlier contents rather than merging into them.
	    tlv_map = new HashMap<Byte, Object>();
	    
	    this.data = data;
	    // Each dataset is laid out as a 1-byte dataset ID, a 2-byte big-endian length, then that
	    // many bytes of TLV data. The offset starts one byte in, just past the first ID, and the
	    // ID is read back at offset-1.
	    int offset = 1;
	    
	    while(offset<data.length)
	    {
	    	byte [] length = new byte[2];
	    	byte tag = data[offset-1];
	    	// At least two bytes must remain for the length field; a trailing ID with nothing
	    	// after it is rejected here.
	    	if (data.length - offset < 2)
	    	{
	    		throw new IllegalArgumentException("Dataset length field exceeds available data at offset " + offset);
	    	}
	    	System.arraycopy(data, offset, length, 0, 2);
	    	offset=offset+2;
	    	
	    	// Calculate length
	    	int len = Integer.parseInt(new String(Transform.fromBinDataToHexData(length)),16);
	    	// A declared length longer than the remaining input is rejected before copying, so
	    	// arraycopy never reads past the array.
	    	if (len < 0 || len > data.length - offset)
	    	{
	    		throw new IllegalArgumentException("Dataset length " + len + " exceeds available data at offset " + offset);
	    	}
	    	byte [] tlv_data = new byte[len];
	    	System.arraycopy(data, offset, tlv_data, 0, len);
	    	offset=offset+len;
	    	
	    	// Create TLV object
	    	Tlv tlv = new Tlv();
	    	tlv.fromMsg (tlv_data);
	    	// Tag 26 is 0x1A, the only dataset that may repeat. Its occurrences are kept in order
	    	// in a list, while any other ID keeps only its last occurrence.
	    	if(26 == tag)
	    	{
	    		List<Tlv> list_tlv = getDataset1ATlvList();
	    		list_tlv.add(tlv);
	    		tlv_map.put (tag, list_tlv);
	    	}
	    	else
	    	{
	    		tlv_map.put (tag, tlv);
	    	}
	    	// Skips the next dataset's ID byte, so the loop ends once no complete header can
	    	// follow.
	    	offset++;
	    }
	}
	
	/**
	 * Returns the stored 0x1A list, or a new empty list that is not yet in the map. Callers must
	 * put the returned list back themselves.
	 */
	private List<Tlv> getDataset1ATlvList()
	{
		List<Tlv> list_tlv = (List<Tlv>)tlv_map.get(_1A_DATASET_ID);
		if(null == list_tlv)
		{
			list_tlv = new  ArrayList<Tlv>();
		}
		return list_tlv;
	}
	
	/** 
	 * Encode TransactionSpecificDataUsage2 object to ISO byte array.
	 * @return byte [] the binary data.
	 * @throws XBelvidor 
	*/
	public byte [] toMsg() throws XBelvidor
	{  
		// With an empty map the result is a zero-length array.
		byte [] parent_data = new byte[0];
		
		// Encode from TLV object into byte array
		java.util.Iterator<Map.Entry<Byte, Object>> it = tlv_map.entrySet().iterator();
		while (it.hasNext())
		{
			java.util.Map.Entry pairs = (java.util.Map.Entry)it.next();
			
    		// Each 0x1A entry is written as its own dataset, repeating the 0x1A ID, which matches
    		// how fromMsg collects repeats.
    		if(_1A_DATASET_ID == (Byte)pairs.getKey())
    		{
    			List<Tlv> tlv_list = (List<Tlv>)pairs.getValue();
    			for(Tlv tlv : tlv_list)
				{
					parent_data = appendTlvToArray(
							tlv, (Byte)pairs.getKey(),
							parent_data);
				}
    		}
    		else
    		{
	    		Tlv tlv = (Tlv)pairs.getValue();
				parent_data = appendTlvToArray (tlv, (Byte)pairs.getKey(), parent_data);
    		}
	    }
		// The encoded bytes are also kept in the data field.
		this.data = parent_data;
		return data;
	}
	
	/**
	 * Builds one ID, length and data block for a dataset and returns a new array with that block
	 * appended to parent_data.
	 */
	private byte [] appendTlvToArray(Tlv tlv, Byte dataset_id, byte [] parent_data) throws XBelvidor
	{
		byte [] tlv_data = tlv.toMsg();
		byte [] data = new byte [tlv_data.length + 3];
				
		data [0] = dataset_id;
		// The length is written big-endian in two bytes and must fit in 16 bits. For example, 300
		// is written as 0x01 0x2C.
		data [1] = (byte)((tlv_data.length >> 8) & 0xff);
		data [2] = (byte)(tlv_data.length & 0xff);
		System.arraycopy(tlv_data, 0, data, 3,
				tlv_data.length);
		
		byte [] temp = new byte [parent_data.length + data.length];
		System.arraycopy(parent_data, 0, temp, 0, parent_data.length);
		System.arraycopy(data, 0, temp, parent_data.length, data.length);
		
		return temp;
	}
	
	/**
	 * Fetches list of fields in this message.
	 * @return Enumeration of field numbers (or "tags")
	 */
	public Enumeration enumerateSetFields ()
	{
		// Only the tags of dataset 0x5C are listed. When it is absent, an empty Tlv yields an
		// empty enumeration.
		Tlv tlv = (Tlv)tlv_map.get(_5C_DATASET_ID);
		if (null == tlv)
		{
			tlv = new Tlv();
		}
		
		return tlv.tags();
	}
	
	/**
	 * Checks to see if the given data is in 62.2 format. This will only consider the dataset id of
	 * the data at hand.  It can result in a false positive if a new dataset is added with same
	 * dataset id
	 * @param data data_in to check for
	 * @return true if the data is contained in usage_2 data
	 */
	public static boolean isUsage2 (byte [] data)
	{
		// Only the first byte is checked, so the array must hold at least one byte.
		return (data [0] == _5C_DATASET_ID || data [0] == _1A_DATASET_ID);
	}
	
	/**
	 * Method to add TLV Object to the tlv Hashmap.
	 * @param dataset_id the dataset id to set.
	 * @param tlv the tlv Entitiy to be added to the tlv_map object
	 * No check is made for duplicate entries. Ensuring the duplicate entry does not happen is the responsibility
	 * of the client program.
	 */
	public void putTLV (byte dataset_id, Tlv tlv) throws XBelvidor
	{
		// A 0x1A dataset is appended to the existing list, while any other ID replaces what was
		// stored before.
		if(_1A_DATASET_ID == dataset_id)
		{
			List<Tlv> tlv_list = getDataset1ATlvList();
			tlv_list.add(tlv);
			tlv_map.put (dataset_id, tlv_list);
		}
		else
		{
			tlv_map.put (dataset_id, tlv);
		}
	}

	/**
	 * Method to get a TLV value out from the tlv Hashmap.
	 * @param dataset_id the dataset id to be read from tlv_map object.
	 * @param tag the tag to be read.
	 */	
	public String getTLV (byte dataset_id, String tag) throws XBelvidor
    {
		Tlv tlv = getTLV(dataset_id);
		return (null == tlv) ? null : tlv.getField(tag);
    }
	
	/**
	 * Method to get a TLV Object out from the tlv Hashmap.
	 * @param dataset_id the dataset id to be read from tlv_map object
	 * @return the Tlv entity for given dataset_id, or null if not set
	 */	
	public Tlv getTLV (byte dataset_id) throws XBelvidor
    {
		// Returns null when the ID is unset. For 0x1A the stored value is the list of its
		// datasets in order, and the first of them is returned.
		if(_1A_DATASET_ID == dataset_id && tlv_map.get(dataset_id) != null)
		{
			return getDataset1ATlvList().get(0);
		}
		return (Tlv)tlv_map.get(dataset_id);
    }
    
	/**
	 * Method to print all Fields of this Object.
	 * @return String the list of fields
	*/	
	public String toString()
	{
		StringBuilder msg = new StringBuilder();
		msg.append ("TransactionSpecificData Usage 2:\n");
		
		java.util.Iterator<Map.Entry<Byte, Object>> it = tlv_map.entrySet().iterator();
		while (it.hasNext())
    	{
    		Map.Entry pairs = (java.util.Map.Entry) it.next();
    		// Every 0x1A entry in the list is printed, one per line.
    		if(_1A_DATASET_ID == (Byte)pairs.getKey())
    		{
    			List<Tlv> tlv_list = (List<Tlv>)pairs.getValue();
    			for(Tlv tlv : tlv_list)
				{
    				msg.append (tlv.toFormattedString());
    				msg.append ("\n");
				}
    		}
    		else
    		{
	    		Tlv tlv = (Tlv)pairs.getValue();
				msg.append (tlv.toFormattedString());
	    		msg.append ("\n");
    		}
    	}
		return msg.toString();
	}
	
	public static void main (String[] args)
	{
		try
		{
			TransactionSpecificDataUsage2 tsdu2 = new TransactionSpecificDataUsage2();
			Tlv dataset_5C = new Tlv();
			dataset_5C.putField (TLVTags._1F01_NON_FUEL_PRODUCT_CODE1, Transform.fromAsciiToEbcdic("101"));	
			dataset_5C.putField (TLVTags._1F02_NON_FUEL_PRODUCT_CODE2, Transform.fromAsciiToEbcdic("102"));
			tsdu2.putTLV(_5C_DATASET_ID, dataset_5C);
			
			
			Tlv dataset_1A = new Tlv();
			// The unit price is zero-padded to 12 characters and converted to EBCDIC.
			dataset_1A.putField (TLVTags._88_UNIT_PRICE, Transform.fromAsciiToEbcdic(Pack.resize("9999",12,'0',false)));
			dataset_1A.putField (TLVTags._89_UNIT_PRICE_MINOR_UNIT, Transform.fromAsciiToEbcdic("2"));
			tsdu2.putTLV(_1A_DATASET_ID, dataset_1A);
			
			Tlv dataset_1A_1 = new Tlv();
			dataset_1A_1.putField (TLVTags._88_UNIT_PRICE, Transform.fromAsciiToEbcdic(Pack.resize("8888",12,'0',false)));
			dataset_1A_1.putField (TLVTags._89_UNIT_PRICE_MINOR_UNIT, Transform.fromAsciiToEbcdic("3"));
			// A second 0x1A dataset shows that repeated datasets are kept and encoded in order.
			tsdu2.putTLV(_1A_DATASET_ID, dataset_1A_1);
			
			// The bytes are encoded, decoded and encoded again so the round trip can be compared
			// in the two hex dumps.
			byte [] data = tsdu2.toMsg();
			System.out.println(Format.toHexDump (tsdu2.toMsg()));
			tsdu2.fromMsg(data);
			System.out.println (tsdu2);
			System.out.println (Format.toHexDump (tsdu2.toMsg()));
			
		}
		catch (Exception e)
		{
			System.out.println (e.getMessage());
			e.printStackTrace(System.out);
		}
	}
}
