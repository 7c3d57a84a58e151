package belvidor.realtime.irp.xml.ecomsecuritydata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SecurityInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SecurityInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TagId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TagValue" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityInfo", propOrder = { "tagId", "tagValue" })
public class SecurityInfo {

	// TagId and TagValue are marshalled in propOrder, TagId first; renaming a field without
	// updating propOrder makes context creation fail.
	@XmlElement(name = "TagId", required = true)
	protected String tagId;
	// A null value is left out on marshal even though the schema marks it required.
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
		// No check is made here; null, empty or duplicate tag ids are stored as given.
		this.tagId = value;
	}

	/**
	 * Gets the value of the tagValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTagValue() {
		return this.tagValue;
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
