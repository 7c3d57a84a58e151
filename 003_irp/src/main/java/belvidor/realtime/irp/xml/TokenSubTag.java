package belvidor.realtime.irp.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type is named TokenSubTag and has no XmlRootElement, so it is only ever read or written as a
 * TokenSubTag element nested inside TokenData, never as a document of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TokenSubTag", propOrder = {
    "tagId",
    "tagValue"
})
public class TokenSubTag {

    // Required only affects schema generation and validation; plain unmarshalling of an element
    // without TagId leaves this field null, so readers should allow for null.
    @XmlElement(name = "TagId", required = true)
    protected String tagId;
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
