package belvidor.realtime.irp.util;

import java.io.IOException;

import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.irp.xml.additionalamountdata.AdditionalAmountData;
import belvidor.realtime.irp.xml.airlineitinerarydata.AirlineItineraryData;
import belvidor.realtime.irp.xml.brazilmaestrodata.BrazilMaestroData;
import belvidor.realtime.irp.xml.brazilmemberdefineddata.BrazilMemberDefinedData;
import belvidor.realtime.irp.xml.brazilpostdatedtransaction.BrazilPostDatedTransaction;
import belvidor.realtime.irp.xml.braziltimepayment.BrazilTimePayment;
import belvidor.realtime.irp.xml.debtrepayment.DebtRepayment;
import belvidor.realtime.irp.xml.installmentpaymentdata.InstallmentPaymentData;
import belvidor.realtime.irp.xml.realtimeaccountupdater.RealtimeAccountUpdater;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.sdk.xml.iccdata.IccResponse;

/**
 * Some utils to perform repeating tasks for the IRP
 *
 */
public class IRPXmlUtils {

	
	/**
	 * Each check below treats an object as empty when its XML equals the XML of a freshly
	 * constructed instance. A field holding its default value therefore counts as empty.
	 */
	public IRPXmlUtils(){
		
	}

	/**
	 * Determine whether any data has been put into the ICC Request XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param icc_request
	 *            ICC Request object
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */
	public static boolean isIccRequestEmpty(IccRequest icc_request) throws IOException, XXmlValidationFailed {
		if (icc_request != null) {
			// Both sides go through the same serialiser, so any formatting it applies is the same
			// on each side and the comparison depends only on field content.
			return XmlObjectFactory.toXmlString(new IccRequest()).equals(XmlObjectFactory.toXmlString(icc_request));
		}
		// A null reference is reported as empty, so callers need no separate null check.
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the ICC Response XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param icc_response
	 *            ICC Response object
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */
	public static boolean isIccResponseEmpty(IccResponse icc_response) throws IOException, XXmlValidationFailed {
		if (icc_response != null) {
			// Same rule as for the request: a null response counts as empty, and otherwise its XML
			// is compared with the XML of a default instance.
			return XmlObjectFactory.toXmlString(new IccResponse()).equals(XmlObjectFactory.toXmlString(icc_response));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the TokenData XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param token_data
	 *            Token data object
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */
	public static boolean isTokenDataEmpty(TokenData token_data) throws IOException, XXmlValidationFailed {
		if (token_data != null) {
			// A null token data object counts as empty.
			return XmlObjectFactory.toXmlString(new TokenData()).equals(XmlObjectFactory.toXmlString(token_data));
		}
		return true;
	}

	/**
	 * Determine whether any data has been put into the InstallmentPaymentData XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param installment_payment_data
	 *            InstallmentPaymentData object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isInstallmentPaymentDataEmpty(InstallmentPaymentData installment_payment_data)
			throws IOException, XXmlValidationFailed {
		if (installment_payment_data != null) {
			// Serialises a blank instance on every call; this costs two XML conversions per check.
			return XmlObjectFactory.toXmlString(new InstallmentPaymentData())
					.equals(XmlObjectFactory.toXmlString(installment_payment_data));
		}
		return true;
	}

	/**
	 * Determine whether any data has been put into the DebtRepayment XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param debt_repayment
	 *            DebtRepayment object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isDebtRepaymentEmpty(DebtRepayment debt_repayment)
			throws IOException, XXmlValidationFailed {
		if (debt_repayment != null) {
			// The result is true only when no field differs from a default DebtRepayment.
			return XmlObjectFactory.toXmlString(new DebtRepayment())
					.equals(XmlObjectFactory.toXmlString(debt_repayment));
		}
		return true;
	}

	/**
	 * Determine whether any data has been put into the AdditionalAmountData XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param add_amount_data
	 *            AdditionalAmountData object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isAdditionalAmountDataEmpty(AdditionalAmountData add_amount_data)
			throws IOException, XXmlValidationFailed {
		if (add_amount_data != null) {
			// A null object, or one equal to a default instance, returns true.
			return XmlObjectFactory.toXmlString(new AdditionalAmountData())
					.equals(XmlObjectFactory.toXmlString(add_amount_data));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the AirlineItineraryData XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param airline_itinerary_data
	 *            AirlineItineraryData object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isAirlineItineraryDataEmpty(AirlineItineraryData airline_itinerary_data)
			throws IOException, XXmlValidationFailed {
		if (airline_itinerary_data != null) {
			return XmlObjectFactory.toXmlString(new AirlineItineraryData())
					.equals(XmlObjectFactory.toXmlString(airline_itinerary_data));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the BrazilMaestroData XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param brazil_maestro_data
	 *            BrazilMaestroData object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isBrazilMaestroDataEmpty(BrazilMaestroData brazil_maestro_data)
			throws IOException, XXmlValidationFailed {
		if (brazil_maestro_data != null) {
			return XmlObjectFactory.toXmlString(new BrazilMaestroData())
					.equals(XmlObjectFactory.toXmlString(brazil_maestro_data));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the BrazilPostDatedTransaction XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param brazil_post_dated_transaction
	 *            BrazilPostDatedTransaction object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isBrazilPostDatedTransactionEmpty(BrazilPostDatedTransaction brazil_post_dated_transaction)
			throws IOException, XXmlValidationFailed {
		if (brazil_post_dated_transaction != null) {
			return XmlObjectFactory.toXmlString(new BrazilPostDatedTransaction())
					.equals(XmlObjectFactory.toXmlString(brazil_post_dated_transaction));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the BrazilMemberDefinedData XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param brazil_member_defined_data
	 *            BrazilMemberDefinedData object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isBrazilMemberDefinedDataEmpty(BrazilMemberDefinedData brazil_member_defined_data)
			throws IOException, XXmlValidationFailed {
		if (brazil_member_defined_data != null) {
			return XmlObjectFactory.toXmlString(new BrazilMemberDefinedData())
					.equals(XmlObjectFactory.toXmlString(brazil_member_defined_data));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the BrazilTimePayment XML object.<br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * 
	 * @param brazil_time_payment
	 *            BrazilTimePayment object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isBrazilTimePaymentEmpty(BrazilTimePayment brazil_time_payment)
			throws IOException, XXmlValidationFailed {
		if (brazil_time_payment != null) {
			return XmlObjectFactory.toXmlString(new BrazilTimePayment())
					.equals(XmlObjectFactory.toXmlString(brazil_time_payment));
		}
		return true;
	}
	
	/**
	 * Determine whether any data has been put into the RealtimeAccountUpdater XML object. <br>
	 * <br>
	 * Note: All setter calls on this object must <strong>NOT throw any
	 * exception</strong><br>
	 * 
	 * @param realtime_account_data
	 *            RealtimeAccountUpdater object
	 *            
	 * @return TRUE if object has no data set, FALSE otherwise.
	 * 
	 * @throws IOException
	 *             In case of an IO error.
	 * @throws XXmlValidationFailed
	 *             For any XML validation problems..
	 */	
	public static boolean isRealtimeAccountUpdaterEmpty(RealtimeAccountUpdater realtime_account_data)
			throws IOException, XXmlValidationFailed {
		if (realtime_account_data != null) {
			return XmlObjectFactory.toXmlString(new RealtimeAccountUpdater())
					.equals(XmlObjectFactory.toXmlString(realtime_account_data));
		}
		return true;
	}
}
