package belvidor.realtime.irp.xml.moneysenddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes the field rather than the getter and setter;
 * logic added to the accessors is skipped during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DigitalAccountInformation", propOrder = {
    "digitalAccountReferenceNumber"
})
public class DigitalAccountInformation {

    // Optional element; a null value is left out of the output rather than written as an empty
    // element.
    @XmlElement(name = "DigitalAccountReferenceNumber")
    protected String digitalAccountReferenceNumber;

    /**
     * Gets the value of the digitalAccountReferenceNumber property.
     * 
     * @return possible object is {@link String }
     */
    public String getDigitalAccountReferenceNumber() {
        return digitalAccountReferenceNumber;
    }

    /**
     * Sets the value of the digitalAccountReferenceNumber property.
     * 
     * @param   value 
     *          allowed object is {@link String }
     */
    public void setDigitalAccountReferenceNumber(String value) {
        this.digitalAccountReferenceNumber = value;
    }
}
