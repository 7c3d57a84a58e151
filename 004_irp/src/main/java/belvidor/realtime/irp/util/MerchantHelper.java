/*
 * Builds the card acceptor name and location text for sub-acquirer transactions, which are
 * messages whose structured data carries a non-blank payment facilitator name. The facilitator
 * name is joined to the location only when no soft descriptor is present. A static timed table
 * holds one location value per switch key. cacheCardAcceptorNameLocationInfo stores the value, and
 * setDE43SubacqSDTag later removes it and writes it into structured data. The cache call must
 * therefore come first, and each cached value is used once.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;

public class MerchantHelper {
	
	/**
	 * Timeout given to the TimedHashtable; the trailing comment reads it as five minutes.
	 */
	private static final long HASHTABLE_TIMEOUT = 300_000; //5mins
	
	/**
	 * Shared by all callers in the process; keys are switch keys and values are location strings.
	 */
	private static TimedHashtable ht_merchant_info = null;
	
	static {
		ht_merchant_info = new TimedHashtable(HASHTABLE_TIMEOUT);
	}
	
	public static class StructuredDataKeys {
		public static final String SOFT_DESCRIPTOR = "SOFT_DESCRIPTOR";
		public static final String PAYMENT_FAC_SUB_ACQ_CARD_ACCEPTOR = "PAYMENT_FAC_SUB_ACQ_CARD_ACCEPTOR";
		public static final String PAYMENT_FACILITATOR_NAME = "PAYMENT_FACILITATOR_NAME";
	}

	private static boolean messageContainsSoftDescriptor(Iso8583Post msg_from_tranmgr) throws XBelvidor{
		return( msg_from_tranmgr.getStructuredData() != null && 
				msg_from_tranmgr.getStructuredData().get(StructuredDataKeys.SOFT_DESCRIPTOR) != null);	
	}
	
	public static void cacheCardAcceptorNameLocationInfo(String switch_key, String location_info) {
		ht_merchant_info.put(switch_key, location_info);
	}
	
	/**
	 * Removing instead of reading means a second lookup for the same key returns null.
	 */
	private static String getCachedCardAcceptorNameLocationInfo(String switch_key) {
		return (String) ht_merchant_info.remove(switch_key);
	}
	
	public static boolean isSubAcqTransaction(Iso8583Post msg) throws belvidor.realtime.sdk.util.XBelvidor {

		StructuredData sd = msg.getStructuredData();
		
		// No structured data, not a Sub-Acq transaction.
		if (sd == null) {
			return false;
		}
		
		// Check if it's a Sub-Acq transaction.
		String payment_facilitator_name = sd.get(StructuredDataKeys.PAYMENT_FACILITATOR_NAME);

		// No payment facilitator, not a Sub-Acq transaction.
		if (payment_facilitator_name == null) {
			return false;
		}
		
		// Trimming affects only this check, so a name made only of spaces counts as absent.
		payment_facilitator_name = payment_facilitator_name.trim();

		// Sub-Acq trx. if PAYMENT_FACILITATOR_NAME is not blank.
		return payment_facilitator_name.length()>0;
	}
	
	public static String createCardAcceptorNameLocForSubAcq(Iso8583Post msg) throws XBelvidor{

		String payment_facilitator_name = null;
		StructuredData structured_data = msg.getStructuredData();

		// A soft descriptor in the structured data suppresses the facilitator prefix, and the
		// untrimmed facilitator name is used. Example: facilitator "PF" and location "SHOP" give
		// "PF*SHOP".
		if (structured_data != null && !messageContainsSoftDescriptor(msg) && isSubAcqTransaction(msg)) {
			payment_facilitator_name = structured_data.get(StructuredDataKeys.PAYMENT_FACILITATOR_NAME);
			payment_facilitator_name = payment_facilitator_name + "*" + msg.getCardAcceptorNameLocation().getLocationInfo();
		} else {
			payment_facilitator_name = msg.getCardAcceptorNameLocation().getLocationInfo();
		}	
		return payment_facilitator_name;
	}
	
	public static String createCardAcceptorNameLocForSubAcqBrazil(Iso8583Post msg) throws XBelvidor{

		String payment_facilitator_name = null;
		StructuredData structured_data = msg.getStructuredData();

		if (structured_data != null && !messageContainsSoftDescriptor(msg) && isSubAcqTransaction(msg)) {
			payment_facilitator_name = structured_data.get(StructuredDataKeys.PAYMENT_FACILITATOR_NAME);
			// Same conditions as the method above with the order reversed, so "PF" and "SHOP" give
			// "SHOP*PF".
			payment_facilitator_name = msg.getCardAcceptorNameLocation().getLocationInfo() + "*" + payment_facilitator_name ;
		} else {
			payment_facilitator_name = msg.getCardAcceptorNameLocation().getLocationInfo();
		}	
		return payment_facilitator_name;
	}
	
	public static void setDE43SubacqSDTag(StructuredData struct_data, String switch_key) throws XBelvidor{
		String ca_name_location_info = getCachedCardAcceptorNameLocationInfo(switch_key);
		// Nothing is written when no value was cached for the key or the value was already
		// consumed.
		if (ca_name_location_info != null) {
			struct_data.put(MerchantHelper.StructuredDataKeys.PAYMENT_FAC_SUB_ACQ_CARD_ACCEPTOR, ca_name_location_info);  
		}
	}
	
}
