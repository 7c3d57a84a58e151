package belvidor.realtime.irp.xml.moneysenddata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps this class to the TranSpecificData XML type by field access. JAXB reads and writes the
 * fields directly, so the getters and setters are bypassed during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranSpecificData", propOrder = { "bussAppId", "tranTypeIdentifier", "moneyTransferSenderData",
        "moneyTransferReceiverData", "freeFormData", "transactionPurpose", "moneySendSubTag",
        "digitalAccountInformation" })
public class TranSpecificData {

    // Element order on output follows propOrder rather than field order. A renamed field must be
    // renamed in propOrder too, or the JAXB context fails to build.
    @XmlElement(name = "BussAppId")
    protected String bussAppId;
    @XmlElement(name = "TranTypeIdentifier")
    protected String tranTypeIdentifier;
    @XmlElement(name = "MoneyTransferSenderData")
    protected MoneyTransferSenderData moneyTransferSenderData;
    @XmlElement(name = "MoneyTransferReceiverData")
    protected MoneyTransferReceiverData moneyTransferReceiverData;
    @XmlElement(name = "FreeFormData")
    protected String freeFormData;
    @XmlElement(name = "TransactionPurpose")
    protected String transactionPurpose;
    // This is the only element marked required. If the list is empty on output, no MoneySendSubTag
    // element is written, so schema validation would reject the document.
    @XmlElement(name = "MoneySendSubTag", required = true)
    protected List<MoneySendSubTag> moneySendSubTag;
    @XmlElement(name = "DigitalAccountInformation")
    protected DigitalAccountInformation digitalAccountInformation;

    // JAXB needs a no-argument constructor to create instances while unmarshalling.
    public TranSpecificData() {

    }

    /**
     * Gets the value of the bussAppId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBussAppId() {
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
     * Gets the value of the tranTypeIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTranTypeIdentifier() {
        return tranTypeIdentifier;
    }

    /**
     * Sets the value of the tranTypeIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTranTypeIdentifier(String value) {
        this.tranTypeIdentifier = value;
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
     * Gets the value of the TransactionPurpose property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTransactionPurpose() {
        return transactionPurpose;
    }

    /**
     * Sets the value of the TransactionPurpose property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTransactionPurpose(String value) {
        this.transactionPurpose = value;
    }

    /**
     * Gets the value of the moneySendSubTag property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the moneySendSubTag property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMoneySendSubTag().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link MoneySendSubTag }
     * 
     * 
     */
    public List<MoneySendSubTag> getMoneySendSubTag() {
        // Lazy creation means this getter never returns null. The field itself stays null until
        // first access, and JAXB skips a null list when marshalling.
        if (moneySendSubTag == null) {
            moneySendSubTag = new ArrayList<MoneySendSubTag>();
        }
        // Returns the live list, so adding to or clearing the result changes this object.
        return this.moneySendSubTag;
    }

    /**
     * Gets the value of the digitalAccountInformation property.
     * 
     * @return possible object is {@link DigitalAccountInformation }
     * 
     */
    public DigitalAccountInformation getDigitalAccountInformation() {
        return digitalAccountInformation;
    }

    /**
     * Sets the value of the digitalAccountInformation property.
     * 
     * @param value
     *            allowed object is {@link DigitalAccountInformation }
     * 
     */
    public void setDigitalAccountInformation(DigitalAccountInformation value) {
        this.digitalAccountInformation = value;
    }

}
