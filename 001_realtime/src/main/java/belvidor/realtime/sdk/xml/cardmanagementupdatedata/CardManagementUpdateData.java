/*
 * Carries card management update content with no fixed structure. JAXB keeps each unmapped child
 * element as a DOM Element in document order, and each attribute in a map keyed by QName. The root
 * element declaration lets XmlObjectFactory write it unchanged.
 */
package belvidor.realtime.sdk.xml.cardmanagementupdatedata;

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

import org.w3c.dom.Element;

/**
 * Card management update data (structured data tag Belvidor:CardManagementUpdateData). The content is carried as it is, as DOM elements and attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CardManagementUpdateData")
public class CardManagementUpdateData {

    @XmlAnyElement
    protected List<Element> any;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Creates the list on first call and hands back the live list, so elements added to it are
     * written.
     */
    public List<Element> getAny() {
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }
}
