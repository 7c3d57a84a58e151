/*
 * Parses decrypted Apple Pay payment data JSON with Gson into an untyped map. Most getters read
 * top-level fields. The cryptogram and ECI getters read from the nested "paymentData" object,
 * which is captured once in the constructor. Each getter returns null when its field is absent
 * rather than throwing.
 */
package belvidor.realtime.irp.nid.apmnid.crypto.model;

import com.google.gson.Gson;

import java.io.StringReader;
import java.util.Map;

public class ApplePayPaymentData {

	private final Map<?,?> paymentData;
	/**
	 * Null when the JSON has no "paymentData" member; the two getters that use it check for this.
	 */
	private final Map<?,?> clearPaymentData;
	
	private static final String PAYMENT_DATA = "paymentData";
	private static final String APPLICATION_PAN = "applicationPrimaryAccountNumber";
	private static final String APPLICATION_EXPIRY_DATE = "applicationExpirationDate";
	private static final String CURRENCY_CODE = "currencyCode";
	private static final String TRANSACTION_AMOUNT = "transactionAmount";
	private static final String CARDHOLDER_NAME = "cardholderName";
	private static final String DEVICE_MANUFACTURER_ID = "deviceManufacturerIdentifier";
	private static final String PAYMENT_DATA_TYPE = "paymentDataType";
	private static final String ONLINE_PAYMENT_CRYPTOGRAM = "onlinePaymentCryptogram";
	private static final String ECI_INDICATOR = "eciIndicator";

	public ApplePayPaymentData(String paymentData) {
		super();
		this.paymentData = jsonToMap(paymentData);
		// This cast requires "paymentData", when present, to be a JSON object.
		this.clearPaymentData = (Map<?,?>) this.paymentData.get(PAYMENT_DATA);
	}

	public String getApplicationPrimaryAccountNumber() {
		return getAsStringNullSafe(paymentData.get(APPLICATION_PAN));
	}

	public String getApplicationExpirationDate() {
		return getAsStringNullSafe(paymentData.get(APPLICATION_EXPIRY_DATE));
	}

	public String getCurrencyCode() {
		return getAsStringNullSafe(paymentData.get(CURRENCY_CODE));
	}

	/**
	 * Gson parses JSON numbers in an untyped map as Double. For example, 1000 becomes 1000.0, its
	 * text is "1000.0", and Double.valueOf gives 1000.0 back. A quoted "1000" also parses.
	 */
	public Double getAmount() {
		return getAsDoubleNullSafe(paymentData.get(TRANSACTION_AMOUNT));
	}

	public String getCardHolderName() {
		return getAsStringNullSafe(paymentData.get(CARDHOLDER_NAME));
	}

	public String getDeviceManufacturerIdentifier() {
		return getAsStringNullSafe(paymentData.get(DEVICE_MANUFACTURER_ID));
	}

	public String getPaymentDataType() {
		return getAsStringNullSafe(paymentData.get(PAYMENT_DATA_TYPE));
	}

	public String getOnlinePaymentCryptogram() {
		if(clearPaymentData == null){
			return null;
		}
		return getAsStringNullSafe(clearPaymentData.get(ONLINE_PAYMENT_CRYPTOGRAM));
	}

	public String getEciIndicator() {
		if(clearPaymentData == null){
			return null;
		}
		return getAsStringNullSafe(clearPaymentData.get(ECI_INDICATOR));
	}

	private static String getAsStringNullSafe(Object input) {
		// Numeric fields come back in Double form, for example "840.0" rather than "840", if the
		// JSON gives them unquoted.
		return (input == null) ? null : input.toString();
	}

	private static Double getAsDoubleNullSafe(Object input) {
		return (input == null) ? null : Double.valueOf(input.toString());
	}
	
	private static Map<?,?> jsonToMap(String paymentData) {
		return new Gson().fromJson(new StringReader(paymentData), Map.class);
	}
}
