package belvidor.realtime.irp.nid.apmnid.crypto.model;

/**
 * Payment methods of a Google Pay encrypted message.
 */
public enum GooglePayPaymentMethod {
	/**
	 * Values must match the JSON text exactly, or Gson leaves the field null.
	 */
	TOKENIZED_CARD, CARD;
}
