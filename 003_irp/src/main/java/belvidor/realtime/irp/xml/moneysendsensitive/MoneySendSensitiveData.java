package belvidor.realtime.irp.xml.moneysendsensitive;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each instance is one TagId and TagValue pair. propOrder fixes TagId before TagValue in the
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneySendSensitiveData", propOrder = { "tagId", "tagValue" })
public class MoneySendSensitiveData {

	// Both elements are required by the schema. JAXB does not enforce that here, so a null value
	// is simply left out of the output.
	@XmlElement(name = "TagId", required = true)
	protected String tagId;
	@XmlElement(name = "TagValue", required = true)
	protected String tagValue;

	/**
	 * Gets the value of the tagId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTagId() {
		return tagId;
	}

	/**
	 * Sets the value of the tagId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTagId(String value) {
		this.tagId = value;
	}

	/**
	 * Gets the value of the tagValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTagValue() {
		return tagValue;
	}

	/**
	 * Sets the value of the tagValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTagValue(String value) {
		this.tagValue = value;
	}

}
