/*
 * Binds the three issuer action codes as the child elements Default, Denial and Online, written in
 * that order, each kept as text that its getter and setter pass through unchanged.
 */
package belvidor.realtime.sdk.xml.iccdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The issuer action codes (default, denial, online) of a chip card.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IssuerActionCode", propOrder = {
    "_default",
    "denial",
    "online"
})
public class IssuerActionCode {

    // The field has a leading underscore because default is a Java keyword; propOrder names the
    // field, while getDefault and setDefault give it a plain accessor name.
    @XmlElement(name = "Default")
    protected String _default;
    @XmlElement(name = "Denial")
    protected String denial;
    @XmlElement(name = "Online")
    protected String online;

    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

    public String getDenial() {
        return denial;
    }

    public void setDenial(String value) {
        this.denial = value;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String value) {
        this.online = value;
    }
}
