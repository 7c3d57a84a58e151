package belvidor.realtime.irp.xml.giftcardinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each entry is a TagId and TagValue pair, and propOrder makes TagId come before TagValue when
 * marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GiftData", propOrder = {
    "tagId",
    "tagValue"
})
public class GiftData {

    // When required is true the schema says the element must be present, but a null here is still
    // marshalled by simply leaving the element out, with no error.
    @XmlElement(name = "TagId", required = true)
    protected String tagId;
    // The value is kept as a raw string, with no type or length checking done here.
    @XmlElement(name = "TagValue", required = true)
    protected String tagValue;

    /**
     * Gets the value of the tagId property.
     *
     */
    public String getTagId() {
        return tagId;
    }

    /**
     * Sets the value of the tagId property.
     *
     */
    public void setTagId(String value) {
        this.tagId = value;
    }

    /**
     * Gets the value of the tagValue property.
     *
     */
    public String getTagValue() {
        return tagValue;
    }

    /**
     * Sets the value of the tagValue property.
     *
     */
    public void setTagValue(String value) {
        this.tagValue = value;
    }
}
