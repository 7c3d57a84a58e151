/*
 * Holds one currency of a conversion; with no root element declaration it is written under an
 * element named Currency.
 */
package belvidor.realtime.sdk.xml.currencyconvinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A currency of a conversion: its ISO 4217 code and, optionally, its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Currency", propOrder = {
    "code",
    "name"
})
public class Currency {

    // required only declares the element mandatory; setCode accepts null, and only a schema passed
    // to XmlObjectFactory would reject XML that lacks Code.
    @XmlElement(name = "Code", required = true)
    protected String code;
    @XmlElement(name = "Name")
    protected String name;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
