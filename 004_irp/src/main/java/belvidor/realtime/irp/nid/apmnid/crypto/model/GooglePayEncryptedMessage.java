/*
 * Mutable holder for the fields of a Google Pay encrypted message, with one getter and setter pair
 * per field. It has no logic: the payment method is typed as the GooglePayPaymentMethod enum, and
 * the details are a GooglePayPaymentData.
 */
package belvidor.realtime.irp.nid.apmnid.crypto.model;

/**
 * The encrypted message of a Google Pay payment token.
 */
public class GooglePayEncryptedMessage {

	private String messageId;
	private GooglePayPaymentMethod paymentMethod;
	private GooglePayPaymentData paymentMethodDetails;
	/**
	 * Primitive long, so an unset expiration reads as 0 rather than null.
	 */
	private long messageExpiration;
	private String gatewayMerchantId;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public GooglePayPaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(GooglePayPaymentMethod paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public GooglePayPaymentData getPaymentMethodDetails() {
		return paymentMethodDetails;
	}

	public void setPaymentMethodDetails(GooglePayPaymentData paymentMethodDetails) {
		this.paymentMethodDetails = paymentMethodDetails;
	}

	public long getMessageExpiration() {
		return messageExpiration;
	}

	public void setMessageExpiration(long messageExpiration) {
		this.messageExpiration = messageExpiration;
	}

	public String getGatewayMerchantId() {
		return gatewayMerchantId;
	}

	public void setGatewayMerchantId(String gatewayMerchantId) {
		this.gatewayMerchantId = gatewayMerchantId;
	}

}
