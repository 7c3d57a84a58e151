/*
 * JAXB binding for a VEAS root element whose content is an ordered sequence of optional text
 * children. Each child is held as a plain String with no parsing or checks, so callers set what
 * they have and marshal the object.
 */
package belvidor.realtime.irp.xml.veas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output order, with UniqueAccountResult first and EVV last; an unset field is
 * omitted, so an all-null object marshals as an empty VEAS element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uniqueAccountResult",
    "addAuthMethod",
    "addAuthReasonCode",
    "agentUniqueId",
    "evv"
})
@XmlRootElement(name = "VEAS")
public class VEAS {

    @XmlElement(name = "UniqueAccountResult")
    protected String uniqueAccountResult;
    @XmlElement(name = "AddAuthMethod")
    protected String addAuthMethod;
    @XmlElement(name = "AddAuthReasonCode")
    protected String addAuthReasonCode;
    @XmlElement(name = "AgentUniqueId")
    protected String agentUniqueId;
    // The field is named evv, its XML name is EVV, and its accessors are getEVV and setEVV; the
    // propOrder entry must use the field name, not the XML name.
    @XmlElement(name = "EVV")
    protected String evv;

    public String getUniqueAccountResult() {
        return uniqueAccountResult;
    }

    public void setUniqueAccountResult(String value) {
        this.uniqueAccountResult = value;
    }

    public String getAddAuthMethod() {
        return addAuthMethod;
    }

    public void setAddAuthMethod(String value) {
        this.addAuthMethod = value;
    }

    public String getAddAuthReasonCode() {
        return addAuthReasonCode;
    }

    public void setAddAuthReasonCode(String value) {
        this.addAuthReasonCode = value;
    }

    public String getAgentUniqueId() {
        return agentUniqueId;
    }

    public void setAgentUniqueId(String value) {
        this.agentUniqueId = value;
    }

    public String getEVV() {
        return evv;
    }

    public void setEVV(String value) {
        this.evv = value;
    }
}
