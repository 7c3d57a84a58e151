package belvidor.realtime.sdk.xml.faileddccoffermetadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * These three fields share their element names with the same fields in CurrencyConvInfo, but this
 * is a separate named type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FailedDCCOfferMetaData", propOrder = {
    "dccAcqId",
    "dccCardAccptrId",
    "dccTermId"
})
public class FailedDCCOfferMetaData {

    // All three elements are optional, so any of them may be null after unmarshalling.
    @XmlElement(name = "DccAcqId")
    protected String dccAcqId;
    @XmlElement(name = "DccCardAccptrId")
    protected String dccCardAccptrId;
    @XmlElement(name = "DccTermId")
    protected String dccTermId;

    /**
     * Gets the value of the dccAcqId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccAcqId() {
        return dccAcqId;
    }

    /**
     * Sets the value of the dccAcqId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccAcqId(String value) {
        this.dccAcqId = value;
    }

    /**
     * Gets the value of the dccCardAccptrId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccCardAccptrId() {
        return dccCardAccptrId;
    }

    /**
     * Sets the value of the dccCardAccptrId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccCardAccptrId(String value) {
        this.dccCardAccptrId = value;
    }

    /**
     * Gets the value of the dccTermId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccTermId() {
        return dccTermId;
    }

    /**
     * Sets the value of the dccTermId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccTermId(String value) {
        this.dccTermId = value;
    }

}
