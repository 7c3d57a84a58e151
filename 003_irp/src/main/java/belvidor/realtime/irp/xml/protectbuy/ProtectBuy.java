package belvidor.realtime.irp.xml.protectbuy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the XML output order, which differs from the alphabetical order of the factory
 * declarations. Documents are written in this order, so reordering changes the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "authenticationType",
		"authenticationActionResultsCode", "secondFactorAuthenticationCode",
		"cavvKeyIndicator", "cavvValue", "unpredictableNumber",
		"authenticationTrackingNumber", "versionAction",
		"authenticationAction", "ipAddress", "atc", "cvv2Output" })
@XmlRootElement(name = "ProtectBuy")
public class ProtectBuy {

	// Every element is optional. A null field produces no element on output, and a missing element
	// leaves the field null after unmarshalling.
	@XmlElement(name = "AuthenticationType")
	protected String authenticationType;
	@XmlElement(name = "AuthenticationActionResultsCode")
	protected String authenticationActionResultsCode;
	@XmlElement(name = "SecondFactorAuthenticationCode")
	protected String secondFactorAuthenticationCode;
	// The Java field names are lowercase, while the accessors use uppercase acronyms such as
	// getCAVVKeyIndicator. Field access keeps JAXB from deriving element names from those accessor
	// names.
	@XmlElement(name = "CAVVKeyIndicator")
	protected String cavvKeyIndicator;
	// propOrder refers to the Java field names, such as cavvValue, not to the XML names. Renaming
	// a field means updating propOrder as well.
	@XmlElement(name = "CAVVValue")
	protected String cavvValue;
	@XmlElement(name = "UnpredictableNumber")
	protected String unpredictableNumber;
	@XmlElement(name = "AuthenticationTrackingNumber")
	protected String authenticationTrackingNumber;
	@XmlElement(name = "VersionAction")
	protected String versionAction;
	@XmlElement(name = "AuthenticationAction")
	protected String authenticationAction;
	// Stored as text exactly as received. No format check is made on get or set.
	@XmlElement(name = "IPAddress")
	protected String ipAddress;
	// Like the other String fields, this holds the raw element text with no parsing. Its numeric
	// meaning is left to the callers.
	@XmlElement(name = "ATC")
	protected String atc;
	@XmlElement(name = "CVV2Output")
	protected String cvv2Output;

	/**
	 * Gets the value of the authenticationType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthenticationType() {
		return authenticationType;
	}

	/**
	 * Sets the value of the authenticationType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthenticationType(String value) {
		this.authenticationType = value;
	}

	/**
	 * Gets the value of the authenticationActionResultsCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthenticationActionResultsCode() {
		return authenticationActionResultsCode;
	}

	/**
	 * Sets the value of the authenticationActionResultsCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthenticationActionResultsCode(String value) {
		this.authenticationActionResultsCode = value;
	}

	/**
	 * Gets the value of the secondFactorAuthenticationCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSecondFactorAuthenticationCode() {
		return secondFactorAuthenticationCode;
	}

	/**
	 * Sets the value of the secondFactorAuthenticationCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSecondFactorAuthenticationCode(String value) {
		this.secondFactorAuthenticationCode = value;
	}

	/**
	 * Gets the value of the cavvKeyIndicator property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCAVVKeyIndicator() {
		return cavvKeyIndicator;
	}

	/**
	 * Sets the value of the cavvKeyIndicator property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCAVVKeyIndicator(String value) {
		this.cavvKeyIndicator = value;
	}

	/**
	 * Gets the value of the cavvValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCAVVValue() {
		return cavvValue;
	}

	/**
	 * Sets the value of the cavvValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCAVVValue(String value) {
		this.cavvValue = value;
	}

	/**
	 * Gets the value of the unpredictableNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUnpredictableNumber() {
		return unpredictableNumber;
	}

	/**
	 * Sets the value of the unpredictableNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUnpredictableNumber(String value) {
		this.unpredictableNumber = value;
	}

	/**
	 * Gets the value of the authenticationTrackingNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthenticationTrackingNumber() {
		return authenticationTrackingNumber;
	}

	/**
	 * Sets the value of the authenticationTrackingNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthenticationTrackingNumber(String value) {
		this.authenticationTrackingNumber = value;
	}

	/**
	 * Gets the value of the versionAction property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersionAction() {
		return versionAction;
	}

	/**
	 * Sets the value of the versionAction property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersionAction(String value) {
		this.versionAction = value;
	}

	/**
	 * Gets the value of the authenticationAction property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthenticationAction() {
		return authenticationAction;
	}

	/**
	 * Sets the value of the authenticationAction property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthenticationAction(String value) {
		this.authenticationAction = value;
	}

	/**
	 * Gets the value of the ipAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIPAddress() {
		return ipAddress;
	}

	/**
	 * Sets the value of the ipAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIPAddress(String value) {
		this.ipAddress = value;
	}

	/**
	 * Gets the value of the atc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getATC() {
		return atc;
	}

	/**
	 * Sets the value of the atc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setATC(String value) {
		this.atc = value;
	}

	/**
	 * Gets the value of the cvv2Output property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCVV2Output() {
		return cvv2Output;
	}

	/**
	 * Sets the value of the cvv2Output property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCVV2Output(String value) {
		this.cvv2Output = value;
	}

}
