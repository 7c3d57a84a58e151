package belvidor.realtime.irp.nid.apmnid.crypto.model;

/**
 * The payment method details of a decrypted Google Pay message. ECv1 tokenized cards carry the
 * dpan and threeds fields, ECv2 cards the cryptogram and eciIndicator fields.
 */
public class GooglePayPaymentData {

	private String pan;
	private String dpan;
	/**
	 * The expiry fields are ints, so one absent from the JSON reads as 0, not null. An absent
	 * value cannot be told apart from a real zero.
	 */
	private int expirationMonth;
	private int expirationYear;
	private String authMethod;
	private String threedsCryptogram;
	private String threedsEciIndicator;
	private String cryptogram;
	private String eciIndicator;

	public String getPan() {
		return pan;
	}

	public String getDpan() {
		return dpan;
	}

	public int getExpirationMonth() {
		return expirationMonth;
	}

	public int getExpirationYear() {
		return expirationYear;
	}

	public String getAuthMethod() {
		return authMethod;
	}

	public String getThreedsCryptogram() {
		return threedsCryptogram;
	}

	public String getThreedsEciIndicator() {
		return threedsEciIndicator;
	}

	public String getCryptogram() {
		return cryptogram;
	}

	public String getEciIndicator() {
		return eciIndicator;
	}
}
