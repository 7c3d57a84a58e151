package belvidor.realtime.irp.xml.airlineitinerarydata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Documents any cost which is not associated with received services during the
 * original journey and/or any cost occurred in cancelled services.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ancillaryServiceCharge"
})
@XmlRootElement(name = "AncillaryServiceCharges")
public class AncillaryServiceCharges {

    // The required flag applies only to schema validation. The Java list may still be empty or
    // null until the getter is called.
    @XmlElement(name = "AncillaryServiceCharge", required = true)
    protected List<AncillaryServiceCharge> ancillaryServiceCharge;

    /**
     * Gets the value of the ancillaryServiceCharge property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ancillaryServiceCharge property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAncillaryServiceCharge().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AncillaryServiceCharge }
     * <p />
     * 
     */
    public List<AncillaryServiceCharge> getAncillaryServiceCharge() {
        // The list is created lazily, so a wrapper built through its constructor has a null field
        // until this first call.
        if (ancillaryServiceCharge == null) {
            ancillaryServiceCharge = new ArrayList<AncillaryServiceCharge>();
        }
        // The live list is returned, so callers add charges through it; there is no setter for
        // this property.
        return this.ancillaryServiceCharge;
    }

}
