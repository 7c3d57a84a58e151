package belvidor.realtime.irp.xml.moneysenddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One free-form tag and value pair; receiver and sender data each hold a repeating list of these
 * after their fixed fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneySendSubTag", propOrder = {
    "tagId",
    "tagValue"
})
public class MoneySendSubTag {

    // Required in the schema sense only; without validation a null tagId is simply omitted on
    // output and left null on input.
    @XmlElement(name = "TagId", required = true)
    protected String tagId;
    // Same rule as TagId: a missing TagValue is not rejected while reading unless a schema is set
    // on the unmarshaller.
    @XmlElement(name = "TagValue", required = true)
    protected String tagValue;

    /**
     * Gets the value of the tagId property.
     * 
     * @return possible object is {@link String }
     */
    public String getTagId() {
        return tagId;
    }

    /**
     * Sets the value of the tagId property.
     * 
     * @param   value 
     *          allowed object is {@link String }
     */
    public void setTagId(String value) {
        this.tagId = value;
    }

    /**
     * Gets the value of the tagValue property.
     * 
     * @return possible object is {@link String }
     */
    public String getTagValue() {
        return tagValue;
    }

    /**
     * Sets the value of the tagValue property.
     * 
     * @param   value 
     *          allowed object is {@link String }
     */
    public void setTagValue(String value) {
        this.tagValue = value;
    }

}
