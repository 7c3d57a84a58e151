package belvidor.realtime.irp.xml.tokensensitive;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             Token sensitive data must be wrapped in xml.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}TokenSensitiveData" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tokenSensitiveData"
})
@XmlRootElement(name = "TokenSensitive")
public class TokenSensitive {

    // Required with unbounded occurrences, so a valid document holds at least one
    // TokenSensitiveData; the binding does not enforce this when marshalling an empty list.
    @XmlElement(name = "TokenSensitiveData", required = true)
    protected List<TokenSensitiveData> tokenSensitiveData;

    /**
     * Gets the value of the tokenSensitiveData property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tokenSensitiveData property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTokenSensitiveData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TokenSensitiveData }
     * 
     * 
     */
    public List<TokenSensitiveData> getTokenSensitiveData() {
        // Lazily created so the getter never returns null, even for a freshly built or
        // unmarshalled object with no entries.
        if (tokenSensitiveData == null) {
            tokenSensitiveData = new ArrayList<TokenSensitiveData>();
        }
        // Live list, not a copy; callers add entries through it because there is no setter.
        return this.tokenSensitiveData;
    }

}
