package belvidor.realtime.sdk.xml.tokensensitive;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the annotated field directly and skips the getter, so the lazy
 * list creation below is not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tokenSensitiveData"
})
@XmlRootElement(name = "TokenSensitive")
public class TokenSensitive {

    // Each repeated TokenSensitiveData element becomes one list entry, in document order. The
    // field stays null when no such element is present.
    @XmlElement(name = "TokenSensitiveData")
    protected List<TokenSensitiveData> tokenSensitiveData;

    /**
     * Gets the value of the tokenSensitiveData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tokenSensitiveData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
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
        // Creating the list on first access means callers never see null, even for a document with
        // no entries, and can add to the returned list directly.
        if (tokenSensitiveData == null) {
            tokenSensitiveData = new ArrayList<TokenSensitiveData>();
        }
        return this.tokenSensitiveData;
    }

}
