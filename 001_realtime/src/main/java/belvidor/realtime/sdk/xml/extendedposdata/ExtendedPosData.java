/*
 * Keeps extended POS data as raw DOM content: child elements in a list in document order and
 * attributes in a QName map, none of them checked or converted. Its root element declaration means
 * no wrapping is needed when it is written.
 */
package belvidor.realtime.sdk.xml.extendedposdata;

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
 * Extended POS data (structured data tag Belvidor:ExtendedPosData). The content is carried as it is, as DOM elements and attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ExtendedPosData")
public class ExtendedPosData {

    @XmlAnyElement
    protected List<Element> any;
    /**
     * A HashMap keeps no order, so attributes may be written in a different order than they were
     * read.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
