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
 *         &lt;element name="BussAppId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SourceFundInd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MoneyTransferSenderData" type="{}MoneyTransferSenderData" minOccurs="0"/>
 *         &lt;element name="MoneyTransferReceiverData" type="{}MoneyTransferReceiverData" minOccurs="0"/>
 *         &lt;element name="FreeFormData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PurposeOfPayment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceProcessingType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "bussAppId", "sourceFundInd", "moneyTransferSenderData",
        "moneyTransferReceiverData", "freeFormData", "purposeOfPayment", "serviceProcessingType" })
@XmlRootElement(name = "TranSpecificData")
public class TranSpecificData {

    // JAXB writes all seven fields directly; any field whose element was absent stays null.
    @XmlElement(name = "BussAppId")
    protected String bussAppId;
    @XmlElement(name = "SourceFundInd")
    protected String sourceFundInd;
    // A nested complex type bound by its own class; null omits the whole sender block.
    @XmlElement(name = "MoneyTransferSenderData")
    protected MoneyTransferSenderData moneyTransferSenderData;
    // Like the sender data, this is optional and null when absent.
    @XmlElement(name = "MoneyTransferReceiverData")
    protected MoneyTransferReceiverData moneyTransferReceiverData;
    // Free text with no length or format limit enforced by this class.
    @XmlElement(name = "FreeFormData")
    protected String freeFormData;
    @XmlElement(name = "PurposeOfPayment")
    protected String purposeOfPayment;
    // The last entry in propOrder, so it is always written after PurposeOfPayment.
    @XmlElement(name = "ServiceProcessingType")
    protected String serviceProcessingType;

    /**
     * Gets the value of the bussAppId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBussAppId() {
        // May be null; callers must check before use.
        return bussAppId;
    }

    /**
     * Sets the value of the bussAppId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBussAppId(String value) {
        this.bussAppId = value;
    }

    /**
     * Gets the value of the sourceFundInd property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSourceFundInd() {
        return sourceFundInd;
    }

    /**
     * Sets the value of the sourceFundInd property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSourceFundInd(String value) {
        this.sourceFundInd = value;
    }

    /**
     * Gets the value of the moneyTransferSenderData property.
     * 
     * @return possible object is {@link MoneyTransferSenderData }
     * 
     */
    public MoneyTransferSenderData getMoneyTransferSenderData() {
        return moneyTransferSenderData;
    }

    /**
     * Sets the value of the moneyTransferSenderData property.
     * 
     * @param value
     *            allowed object is {@link MoneyTransferSenderData }
     * 
     */
    public void setMoneyTransferSenderData(MoneyTransferSenderData value) {
        // Stores the reference without copying, so later changes to the passed object show up in
        // this instance.
        this.moneyTransferSenderData = value;
    }

    /**
     * Gets the value of the moneyTransferReceiverData property.
     * 
     * @return possible object is {@link MoneyTransferReceiverData }
     * 
     */
    public MoneyTransferReceiverData getMoneyTransferReceiverData() {
        return moneyTransferReceiverData;
    }

    /**
     * Sets the value of the moneyTransferReceiverData property.
     * 
     * @param value
     *            allowed object is {@link MoneyTransferReceiverData }
     * 
     */
    public void setMoneyTransferReceiverData(MoneyTransferReceiverData value) {
        // Stores the reference without copying, as the sender setter does.
        this.moneyTransferReceiverData = value;
    }

    /**
     * Gets the value of the freeFormData property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFreeFormData() {
        return freeFormData;
    }

    /**
     * Sets the value of the freeFormData property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFreeFormData(String value) {
        this.freeFormData = value;
    }

    /**
     * Gets the value of the purposeOfPayment property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPurposeOfPayment() {
        return purposeOfPayment;
    }

    /**
     * Sets the value of the purposeOfPayment property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPurposeOfPayment(String value) {
        this.purposeOfPayment = value;
    }

    /**
     * Gets the value of the serviceProcessingType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getServiceProcessingType() {
        return serviceProcessingType;
    }

    /**
     * Sets the value of the serviceProcessingType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setServiceProcessingType(String value) {
        this.serviceProcessingType = value;
    }

}
