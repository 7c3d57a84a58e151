/*
 * Binds an attribute-only TimeInfo element to two strings, Time and Type, through JAXB field
 * access, with no parsing of either.
 */
package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TimeInfo")
public class TimeInfo
{
    /**
     * The time is kept as raw text, and any attribute missing from the input leaves its field
     * null.
     */
    @XmlAttribute(name = "Time")
    protected String time;
    @XmlAttribute(name = "Type")
    protected String type;
    
    public String getTime () {
        return time;
    }
    public void setTime (String value) {
        this.time = value;
    }
    public String getType () {
        return type;
    }
    public void setType (String value) {
        this.type = value;
    }
}
