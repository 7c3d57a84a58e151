package belvidor.realtime.irp.xml.airlineitinerarydata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documents every charge from a specified sellable product service.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "feeCode",
    "feeAmount"
})
@XmlRootElement(name = "AncillaryServiceCharge")
public class AncillaryServiceCharge {

    // Both fields are optional, so a charge with neither value set marshals as an empty
    // AncillaryServiceCharge element.
    @XmlElement(name = "FeeCode")
    protected String feeCode;
    // The fee amount is kept as text, with no numeric checking in this class.
    @XmlElement(name = "FeeAmount")
    protected String feeAmount;

    /**
     * Gets the value of the feeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFeeCode() {
        // This returns null when FeeCode was absent from the unmarshalled XML.
        return feeCode;
    }

    /**
     * Sets the value of the feeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFeeCode(String value) {
        this.feeCode = value;
    }

    /**
     * Gets the value of the feeAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFeeAmount() {
        return feeAmount;
    }

    /**
     * Sets the value of the feeAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFeeAmount(String value) {
        this.feeAmount = value;
    }

}
