package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 **************************************************************************************
 * Description: Generic helper to manage structured data for MasterCard BanknetDate and
 *              BanknetRefNr fields. We build this data on the fly and cache it on the
 *              structured data map.
 **************************************************************************************
 */
public class BanknetDataHelper
{
	/**
	 * Checks the structured data object to verify if BANKNET_REF_NR and BANKNET_DATE are available there;
	 * if not available, they are calculated from TRACE_ID, BANKNET_DATA or the settlement date and set.
	 * @param struct_data
	 */
	public static void constructBanknetData(StructuredData struct_data)
	{
		// A null map is ignored; values already present are written back unchanged.
		if (struct_data == null)
		{
			return;
		}
		String banknet_ref_nr = getBanknetRefNr(struct_data);
		String banknet_date = getBanknetDate(struct_data);
		if (banknet_ref_nr != null)
		{
			struct_data.put(StructuredDataKeys.BANKNET_REF_NR, banknet_ref_nr);
		}
		if (banknet_date != null)
		{
			struct_data.put(StructuredDataKeys.BANKNET_DATE, banknet_date);
		}
	}

	public static String getBanknetDate(StructuredData struct_data)
	{
		if (struct_data == null)
		{
			return null;
		}
		String banknet_date = struct_data.get(StructuredDataKeys.BANKNET_DATE);
		String trace_id = struct_data.get(StructuredDataKeys.TRACE_ID);
		String banknet_data = struct_data.get(StructuredDataKeys.BANKNET_DATA);
		String settlement_date = struct_data.get(StructuredDataKeys.SETTLEMENT_DATE);
		if (banknet_date == null)
		{
			// Trace ID takes precedence over Banknet data, and both over the settlement date;
			// characters from index 9 onward are resized to 6 with space padding.
			if ((trace_id != null) && (trace_id.length() >= 13))
			{
				banknet_date = Pack.resize(trace_id.substring(9), 6, ' ', true);
			}
			else if ((banknet_data != null) && (banknet_data.length() >= 13))
			{
				banknet_date = Pack.resize(banknet_data.substring(9), 6, ' ', true);
			}
			else if (settlement_date != null)
			{
				banknet_date = Pack.resize(settlement_date, 6, ' ', true);
			}
		}
		return banknet_date;
	}

	public static String getBanknetRefNr(StructuredData struct_data)
	{
		if (struct_data == null)
		{
			return null;
		}
		String banknet_ref_nr = struct_data.get(StructuredDataKeys.BANKNET_REF_NR);
		String trace_id = struct_data.get(StructuredDataKeys.TRACE_ID);
		String banknet_data = struct_data.get(StructuredDataKeys.BANKNET_DATA);
		if (banknet_ref_nr == null)
		{
			// The reference number is the first 9 characters of the trace ID, else of the Banknet
			// data; with neither long enough it stays null.
			if ((trace_id != null) && (trace_id.length() >= 9))
			{
				banknet_ref_nr = trace_id.substring(0, 9);
			}
			else if ((banknet_data != null) && (banknet_data.length() >= 9))
			{
				banknet_ref_nr = banknet_data.substring(0, 9);
			}
		}
		return banknet_ref_nr;
	}
	
	/**
	 * These keys are public and not final, so code elsewhere can reassign them and change which
	 * entries are read.
	 */
	public static class StructuredDataKeys
	{
		/** The key that is used to get the Banknet Date out of the structured data. */
		public static  String BANKNET_DATE          = "BANKNET_DATE";	
		/** The key that is used to get the Banknet Reference Number out of the structured data. */
		public static  String BANKNET_REF_NR        = "BANKNET_REF_NR";
		/** The key that is used to get the Settlement Date out of the structured data. We use this to build the 
		 * Banknet Date if no other means to do so is available. */
		public static  String SETTLEMENT_DATE       = "SettlementDate";
		/** The key that is used to get the trace ID out of the structured data. */
		public static  String TRACE_ID              = "MasterCard:TraceId";
		/** The key that is used to get the Banknet Data out of the structured data.*/
		public static  String BANKNET_DATA          = "BanknetData";
	}
}
