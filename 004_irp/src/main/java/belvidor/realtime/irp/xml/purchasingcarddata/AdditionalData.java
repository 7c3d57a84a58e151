package belvidor.realtime.irp.xml.purchasingcarddata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * The AdditionalData element. Its attributes and child elements are kept as read, so they survive a round
 * trip.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AdditionalData")
public class AdditionalData {

    /**
     * With lax set, a child whose element JAXB knows is unmarshalled to its class. Any other child
     * stays a DOM Element.
     */
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Live list: elements added here are marshalled as children.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    // Live map: entries put here are marshalled as attributes.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }
}
