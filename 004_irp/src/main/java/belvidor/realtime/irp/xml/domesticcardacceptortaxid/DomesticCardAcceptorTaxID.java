package belvidor.realtime.irp.xml.domesticcardacceptortaxid;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order on output follows propOrder, so ID is always written before ProvidedCode whatever
 * order the setters were called in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "providedCode"
})
@XmlRootElement(name = "DomesticCardAcceptorTaxID")
public class DomesticCardAcceptorTaxID {

    // The Java field is named id while the element is ID and the accessors are getID and setID;
    // with field access only the annotation name matters for the XML.
    @XmlElement(name = "ID", required = true)
    protected String id;
    @XmlElement(name = "ProvidedCode", required = true)
    protected String providedCode;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     */
    public String getID() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     */
    public void setID(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the providedCode property.
     *
     * @return possible object is {@link String }
     */
    public String getProvidedCode() {
        return providedCode;
    }

    /**
     * Sets the value of the providedCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setProvidedCode(String value) {
        this.providedCode = value;
    }

}
