package belvidor.realtime.irp.xml.moneysenddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of this package, the only class here that can be marshalled or unmarshalled on its
 * own without wrapping in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tranSpecificData"
})
@XmlRootElement(name = "MoneySendData")
public class MoneySendData {

    // Marked required, but JAXB does not enforce it unless schema validation is switched on; a
    // null value marshals to a document with no TranSpecificData child.
    @XmlElement(name = "TranSpecificData", required = true)
    protected TranSpecificData tranSpecificData;

    /**
     * Gets the value of the tranSpecificData property.
     * 
     * @return possible object is {@link TranSpecificData }
     */
    public TranSpecificData getTranSpecificData() {
        return tranSpecificData;
    }

    /**
     * Sets the value of the tranSpecificData property.
     * 
     * @param   value 
     *          allowed object is {@link TranSpecificData }
     */
    public void setTranSpecificData(TranSpecificData value) {
        this.tranSpecificData = value;
    }

}
