package belvidor.realtime.irp.xml.additionalemvtags;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Additional EMV Tags
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmvTag", propOrder = {
    "tagId",
    "tagValue"
})
public class EmvTag {

    // Both fields are marked required, but neither setter checks for null. A null value is simply
    // left out when marshalling rather than rejected.
    @XmlElement(name = "TagId", required = true)
    protected String tagId;
    // The tag value is kept exactly as text, with no conversion or length check made in this
    // class.
    @XmlElement(name = "TagValue", required = true)
    protected String tagValue;

    /**
     * Gets the value of the tagId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTagId() {
        // This returns null until the field is set or filled by unmarshalling.
        return tagId;
    }

    /**
     * Sets the value of the tagId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTagId(String value) {
        this.tagId = value;
    }

    /**
     * Gets the value of the tagValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTagValue() {
        return tagValue;
    }

    /**
     * Sets the value of the tagValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTagValue(String value) {
        this.tagValue = value;
    }

}
