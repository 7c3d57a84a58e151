/*
 * Maps a hardware description between XML and Java through JAXB field binding. The repeated Comp
 * child element becomes a list, and scalar attributes such as a date, network addresses, and maker
 * and model values become nullable fields. Attributes the class does not declare are kept in a map
 * rather than dropped, so they survive being read in and written back out. Callers fill the object
 * through the setters and the live list from getComp, then hand it to a JAXB marshaller.
 */
package belvidor.realtime.irp.xml.term;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * FIELD access makes JAXB read and write the annotated fields directly, so the getters and setters
 * serve Java callers only, and propOrder makes Comp the sole child element sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Hw", propOrder = {
    "comp"
})
public class Hw {

    // Stays null until getComp runs or JAXB fills it; required = true marks the element as
    // mandatory in a generated schema but is not checked when marshalling.
    @XmlElement(name = "Comp", required = true)
    protected List<Comp> comp;
    // Uses the XML Schema date/time lexical form; a null value leaves the Date attribute out of
    // the output.
    @XmlAttribute(name = "Date")
    protected XMLGregorianCalendar date;
    @XmlAttribute(name = "IPAddress")
    protected String ipAddress;
    @XmlAttribute(name = "MacAddress")
    protected String macAddress;
    @XmlAttribute(name = "Manuf")
    protected String manuf;
    @XmlAttribute(name = "ManufacturingSerial")
    protected String manufacturingSerial;
    @XmlAttribute(name = "ModName")
    protected String modName;
    @XmlAttribute(name = "ModNr")
    protected String modNr;
    @XmlAttribute(name = "Serial")
    protected String serial;
    @XmlAttribute(name = "Series")
    protected String series;
    @XmlAttribute(name = "Ver")
    protected String ver;
    // Collects every attribute not matched by a declared field, keyed by qualified name; it is
    // created eagerly so callers can add to it without a null check.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Creates the list lazily and returns the live instance, not a copy, so adding to it is how
    // Comp children are supplied; there is no setter.
    public List<Comp> getComp() {
        if (comp == null) {
            comp = new ArrayList<Comp>();
        }
        return this.comp;
    }

    public XMLGregorianCalendar getDate() {
        return date;
    }

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    public String getIPAddress() {
        return ipAddress;
    }

    public void setIPAddress(String value) {
        this.ipAddress = value;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    public String getManuf() {
        return manuf;
    }

    public void setManuf(String value) {
        this.manuf = value;
    }

    public String getManufacturingSerial() {
        return manufacturingSerial;
    }

    public void setManufacturingSerial(String value) {
        this.manufacturingSerial = value;
    }

    public String getModName() {
        return modName;
    }

    public void setModName(String value) {
        this.modName = value;
    }

    public String getModNr() {
        return modNr;
    }

    public void setModNr(String value) {
        this.modNr = value;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String value) {
        this.serial = value;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String value) {
        this.series = value;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String value) {
        this.ver = value;
    }

    // Returns the live map, so puts and removes here change which extra attributes are written.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }
}
