package belvidor.realtime.sdk.xml.tokensensitive;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TokenSensitiveData", propOrder = {
    "tagId",
    "tagValue"
})
public class TokenSensitiveData {

    // A missing TagId must be reported by schema validation, because the setter accepts null and
    // never checks the value.
    @XmlElement(name = "TagId", required = true)
    protected String tagId;
    // The propOrder above makes TagValue follow TagId when marshalled. This element is also
    // required, and null is not rejected here.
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
