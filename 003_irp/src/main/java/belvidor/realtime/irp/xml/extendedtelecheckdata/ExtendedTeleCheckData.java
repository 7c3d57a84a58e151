package belvidor.realtime.irp.xml.extendedtelecheckdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TeleCheckData" type="{}TeleCheckData"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "teleCheckData" })
@XmlRootElement(name = "ExtendedTeleCheckData")
public class ExtendedTeleCheckData {

	// Only one TeleCheckData is allowed; required is not enforced on unmarshal, so this may still
	// be null.
	@XmlElement(name = "TeleCheckData", required = true)
	protected TeleCheckData teleCheckData;

	/**
	 * Gets the value of the teleCheckData property.
	 * 
	 * @return possible object is {@link TeleCheckData }
	 * 
	 */
	public TeleCheckData getTeleCheckData() {
		// Returns null when the TeleCheckData element was missing from the input.
		return teleCheckData;
	}

	/**
	 * Sets the value of the teleCheckData property.
	 * 
	 * @param value
	 *            allowed object is {@link TeleCheckData }
	 * 
	 */
	public void setTeleCheckData(TeleCheckData value) {
		this.teleCheckData = value;
	}

}
