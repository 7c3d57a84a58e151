package belvidor.realtime.irp.xml.digitalcomsolindicator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes them without the getters and setters, and
 * any logic added to an accessor is skipped during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "domainIdentifier",
    "programType",
    "checkInEntityTypeName",
    "checkInMethod"
})
@XmlRootElement(name = "DigitalComSolIndicator")
public class DigitalComSolIndicator {

    // required = true marks the element as mandatory in a generated schema, but marshalling a null
    // value still just omits the element unless schema validation is switched on.
    @XmlElement(name = "DomainIdentifier", required = true)
    protected String domainIdentifier;
    @XmlElement(name = "ProgramType", required = true)
    protected String programType;
    @XmlElement(name = "CheckInEntityTypeName", required = true)
    protected String checkInEntityTypeName;
    @XmlElement(name = "CheckInMethod", required = true)
    protected String checkInMethod;

    /**
     * Gets the value of the domainIdentifier property.
     *
     * @return possible object is {@link String }
     */
    public String getDomainIdentifier() {
        return domainIdentifier;
    }

    /**
     * Sets the value of the domainIdentifier property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDomainIdentifier(String value) {
        this.domainIdentifier = value;
    }

    /**
     * Gets the value of the programType property.
     *
     * @return possible object is {@link String }
     */
    public String getProgramType() {
        return programType;
    }

    /**
     * Sets the value of the programType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setProgramType(String value) {
        this.programType = value;
    }

    /**
     * Gets the value of the checkInEntityTypeName property.
     *
     * @return possible object is {@link String }
     */
    public String getCheckInEntityTypeName() {
        return checkInEntityTypeName;
    }

    /**
     * Sets the value of the checkInEntityTypeName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCheckInEntityTypeName(String value) {
        this.checkInEntityTypeName = value;
    }

    /**
     * Gets the value of the checkInMethod property.
     *
     * @return possible object is {@link String }
     */
    public String getCheckInMethod() {
        return checkInMethod;
    }

    /**
     * Sets the value of the checkInMethod property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCheckInMethod(String value) {
        this.checkInMethod = value;
    }

}
