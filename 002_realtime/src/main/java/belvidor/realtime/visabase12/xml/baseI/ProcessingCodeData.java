package belvidor.realtime.visabase12.xml.baseI;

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
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TransactionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FromAccount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ToAccount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "transactionType", "fromAccount", "toAccount" })
@XmlRootElement(name = "ProcessingCodeData")
public class ProcessingCodeData {

    // Field access means JAXB writes these fields directly and bypasses the setters, so validation
    // added to the setters does not run on unmarshal.
    @XmlElement(name = "TransactionType")
    protected String transactionType;
    // Optional element; stays null when FromAccount is absent.
    @XmlElement(name = "FromAccount")
    protected String fromAccount;
    // The order in propOrder fixes the output order as TransactionType, FromAccount, ToAccount,
    // whatever order the fields are declared in.
    @XmlElement(name = "ToAccount")
    protected String toAccount;

    /**
     * Gets the value of the transactionType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTransactionType() {
        // Returns the raw string as read, with no trimming or format check.
        return transactionType;
    }

    /**
     * Sets the value of the transactionType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTransactionType(String value) {
        this.transactionType = value;
    }

    /**
     * Gets the value of the fromAccount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Sets the value of the fromAccount property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFromAccount(String value) {
        this.fromAccount = value;
    }

    /**
     * Gets the value of the toAccount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getToAccount() {
        return toAccount;
    }

    /**
     * Sets the value of the toAccount property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setToAccount(String value) {
        this.toAccount = value;
    }

}
