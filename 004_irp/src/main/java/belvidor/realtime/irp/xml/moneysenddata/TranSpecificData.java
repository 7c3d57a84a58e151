package belvidor.realtime.irp.xml.moneysenddata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Top-level binding for the transaction-specific block. Field access and propOrder work as in the
 * sender class: the annotated fields are what get bound, and propOrder fixes the element order on
 * output. The order here puts sender data before receiver data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranSpecificData", propOrder = {
		"bussAppId",
		"tranTypeIdentifier",
		"moneyTransferSenderData",
		"moneyTransferReceiverData",
		"freeFormData",
		"transactionPurpose",
		"moneySendSubTag",
		"digitalAccountInformation",
		"purposeOfPayment",
		"serviceProcessingType"
})
public class TranSpecificData {

	@XmlElement(name = "BussAppId")
	protected String bussAppId;
	@XmlElement(name = "TranTypeIdentifier")
	protected String tranTypeIdentifier;
	// This is a nested element. It stays null when absent from the XML and is not created on
	// demand, so callers must null-check it before reading sender fields. The same applies to the
	// receiver data and the digital account information.
	@XmlElement(name = "MoneyTransferSenderData")
	protected MoneyTransferSenderData moneyTransferSenderData;
	@XmlElement(name = "MoneyTransferReceiverData")
	protected MoneyTransferReceiverData moneyTransferReceiverData;
	@XmlElement(name = "FreeFormData")
	protected String freeFormData;
	// This field is independent of the TransactionPurpose element inside the sender data. Both can
	// be present in one document with different values.
	@XmlElement(name = "TransactionPurpose")
	protected String transactionPurpose;
	// This list is separate from the MoneySendSubTag list held by the sender data. Entries added
	// here appear directly under this element and not inside the sender block.
	@XmlElement(name = "MoneySendSubTag", required = true)
	protected List<MoneySendSubTag> moneySendSubTag;
	@XmlElement(name = "DigitalAccountInformation")
	protected DigitalAccountInformation digitalAccountInformation;
	@XmlElement(name = "PurposeOfPayment")
	protected String purposeOfPayment;
	@XmlElement(name = "ServiceProcessingType")
	protected String serviceProcessingType;

	/**
	 * Gets the value of the bussAppId property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getBussAppId() {
		return bussAppId;
	}

	/**
	 * Sets the value of the bussAppId property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setBussAppId(String value) {
		this.bussAppId = value;
	}

	/**
	 * Gets the value of the tranTypeIdentifier property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTranTypeIdentifier() {
		return tranTypeIdentifier;
	}

	/**
	 * Sets the value of the tranTypeIdentifier property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTranTypeIdentifier(String value) {
		this.tranTypeIdentifier = value;
	}

	/**
	 * Gets the value of the moneyTransferSenderData property.
	 *
	 * @return
	 *     possible object is
	 *     {@link MoneyTransferSenderData }
	 *     
	 */
	public MoneyTransferSenderData getMoneyTransferSenderData() {
		return moneyTransferSenderData;
	}

	/**
	 * Sets the value of the moneyTransferSenderData property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link MoneyTransferSenderData }
	 *     
	 */
	public void setMoneyTransferSenderData(MoneyTransferSenderData value) {
		this.moneyTransferSenderData = value;
	}

	/**
	 * Gets the value of the moneyTransferReceiverData property.
	 *
	 * @return
	 *     possible object is
	 *     {@link MoneyTransferReceiverData }
	 *     
	 */
	public MoneyTransferReceiverData getMoneyTransferReceiverData() {
		return moneyTransferReceiverData;
	}

	/**
	 * Sets the value of the moneyTransferReceiverData property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link MoneyTransferReceiverData }
	 *     
	 */
	public void setMoneyTransferReceiverData(MoneyTransferReceiverData value) {
		this.moneyTransferReceiverData = value;
	}

	/**
	 * Gets the value of the freeFormData property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getFreeFormData() {
		return freeFormData;
	}

	/**
	 * Sets the value of the freeFormData property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setFreeFormData(String value) {
		this.freeFormData = value;
	}

	/**
	 * Gets the value of the transactionPurpose property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTransactionPurpose() {
		return transactionPurpose;
	}

	/**
	 * Sets the value of the transactionPurpose property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTransactionPurpose(String value) {
		this.transactionPurpose = value;
	}

	/**
	 * Gets the value of the moneySendSubTag property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the moneySendSubTag property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getMoneySendSubTag().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MoneySendSubTag }
	 * 
	 * 
	 */
	public List<MoneySendSubTag> getMoneySendSubTag() {
		// The list is created on first access, so the getter never returns null. There is no
		// setter, so replace entries through the returned list itself.
		if (moneySendSubTag == null) {
			moneySendSubTag = new ArrayList<MoneySendSubTag>();
		}
		return this.moneySendSubTag;
	}

	/**
	 * Gets the value of the digitalAccountInformation property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DigitalAccountInformation }
	 *     
	 */
	public DigitalAccountInformation getDigitalAccountInformation() {
		return digitalAccountInformation;
	}

	/**
	 * Sets the value of the digitalAccountInformation property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DigitalAccountInformation }
	 *     
	 */
	public void setDigitalAccountInformation(DigitalAccountInformation value) {
		this.digitalAccountInformation = value;
	}

	/**
	 * Gets the value of the purposeOfPayment property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPurposeOfPayment() {
		return purposeOfPayment;
	}

	/**
	 * Sets the value of the purposeOfPayment property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPurposeOfPayment(String value) {
		this.purposeOfPayment = value;
	}

	/**
	 * Gets the value of the serviceProcessingType property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getServiceProcessingType() {
		return serviceProcessingType;
	}

	/**
	 * Sets the value of the serviceProcessingType property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setServiceProcessingType(String value) {
		this.serviceProcessingType = value;
	}

}
