package belvidor.realtime.irp.xml.additionalemvtags;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the IRP API Tag element.
 * 
 * The following mandatory sub-fields are included in this transaction:
 * 
 * <ul>
 * <li>EmvTag</li>Additional data contained in EMV tag.
 * <li>TagId</li>Identifies the ID of an EMV tag.
 * <li>TagValue</li>This is the value of the specified EMV tag ID.
 * </ul>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "emvTag"
})
@XmlRootElement(name = "AdditionalEmvTags")
public class AdditionalEmvTags {

    // The required flag expects at least one EmvTag when validating against the schema. An empty
    // list still marshals, producing no EmvTag elements at all.
    @XmlElement(name = "EmvTag", required = true)
    protected List<EmvTag> emvTag;

    /**
     * Gets the value of the emvTag property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the emvTag property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEmvTag().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EmvTag }
     * <p />
     * 
     */
    public List<EmvTag> getEmvTag() {
        // The list is created lazily, so an object built by hand or unmarshalled from a document
        // with no EmvTag element starts with a null field. Calling this getter replaces that null
        // with an empty list, so callers never receive null.
        if (emvTag == null) {
            emvTag = new ArrayList<EmvTag>();
        }
        // The live list is returned, not a copy, so additions and removals made by callers go
        // straight into what gets marshalled.
        return this.emvTag;
    }

}
