package belvidor.realtime.irp.xml.debtrepaysensitive;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DebtRepaySensitiveData" type="{}DebtRepaySensitiveData" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "debtRepaySensitiveData" })
@XmlRootElement(name = "DebtRepaySensitive")
public class DebtRepaySensitive {

    // Repeats once per DebtRepaySensitiveData element, keeping document order; the schema needs at
    // least one, but the code does not enforce this.
    @XmlElement(name = "DebtRepaySensitiveData", required = true)
    protected List<DebtRepaySensitiveData> debtRepaySensitiveData;

    /**
     * Gets the value of the debtRepaySensitiveData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the debtRepaySensitiveData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDebtRepaySensitiveData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DebtRepaySensitiveData }
     * 
     * 
     */
    public List<DebtRepaySensitiveData> getDebtRepaySensitiveData() {
        // Lazy creation means an empty list and an absent element look the same to callers.
        if (debtRepaySensitiveData == null) {
            debtRepaySensitiveData = new ArrayList<DebtRepaySensitiveData>();
        }
        // Returns the live list, so changes by the caller change what gets marshalled.
        return this.debtRepaySensitiveData;
    }

}
