package belvidor.realtime.irp.xml.ewic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EwicBalanceInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EwicBalanceInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PBCatCd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PBSubCatCd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PBQty" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EwicBalanceInfo", propOrder = { "pbCatCd", "pbSubCatCd", "pbQty" })
public class EwicBalanceInfo {

	// All three fields are optional strings, so absent elements stay null rather than empty.
	@XmlElement(name = "PBCatCd")
	protected String pbCatCd;
	@XmlElement(name = "PBSubCatCd")
	protected String pbSubCatCd;
	// The quantity is kept as text; any numeric parsing and its failure on bad input is left to
	// the caller.
	@XmlElement(name = "PBQty")
	protected String pbQty;

	/**
	 * Gets the value of the pbCatCd property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPBCatCd() {
		return pbCatCd;
	}

	/**
	 * Sets the value of the pbCatCd property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPBCatCd(String value) {
		this.pbCatCd = value;
	}

	/**
	 * Gets the value of the pbSubCatCd property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPBSubCatCd() {
		return pbSubCatCd;
	}

	/**
	 * Sets the value of the pbSubCatCd property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPBSubCatCd(String value) {
		this.pbSubCatCd = value;
	}

	/**
	 * Gets the value of the pbQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPBQty() {
		return pbQty;
	}

	/**
	 * Sets the value of the pbQty property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPBQty(String value) {
		// No range or format check is done on the quantity.
		this.pbQty = value;
	}

}
