package belvidor.realtime.irp.xml.fundsreceiverdatasensitive;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No element here is marked required, so any of the six may be absent, and each getter returns
 * null when its element was missing from the input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "walletIDNumber",
    "taxpayerIDNumber",
    "taxRegistrationReasonCode",
    "walletOperatorTaxpayerIDNumber",
    "walletOperatorTaxRegistrationReasonCode",
    "mobileTopupPhoneNumber"
})
@XmlRootElement(name = "FundsReceiverDataSensitive")
public class FundsReceiverDataSensitive {

    // Field access binds the element directly to this field; renaming the field means updating
    // propOrder too, or context creation fails.
    @XmlElement(name = "WalletIDNumber")
    protected String walletIDNumber;
    @XmlElement(name = "TaxpayerIDNumber")
    protected String taxpayerIDNumber;
    @XmlElement(name = "TaxRegistrationReasonCode")
    protected String taxRegistrationReasonCode;
    @XmlElement(name = "WalletOperatorTaxpayerIDNumber")
    protected String walletOperatorTaxpayerIDNumber;
    @XmlElement(name = "WalletOperatorTaxRegistrationReasonCode")
    protected String walletOperatorTaxRegistrationReasonCode;
    @XmlElement(name = "MobileTopupPhoneNumber")
    protected String mobileTopupPhoneNumber;

    /**
     * Gets the value of the walletIDNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getWalletIDNumber() {
        return walletIDNumber;
    }

    /**
     * Sets the value of the walletIDNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setWalletIDNumber(String value) {
        this.walletIDNumber = value;
    }

    /**
     * Gets the value of the taxpayerIDNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getTaxpayerIDNumber() {
        return taxpayerIDNumber;
    }

    /**
     * Sets the value of the taxpayerIDNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTaxpayerIDNumber(String value) {
        this.taxpayerIDNumber = value;
    }

    /**
     * Gets the value of the taxRegistrationReasonCode property.
     *
     * @return possible object is {@link String }
     */
    public String getTaxRegistrationReasonCode() {
        return taxRegistrationReasonCode;
    }

    /**
     * Sets the value of the taxRegistrationReasonCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTaxRegistrationReasonCode(String value) {
        this.taxRegistrationReasonCode = value;
    }

    /**
     * Gets the value of the walletOperatorTaxpayerIDNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getWalletOperatorTaxpayerIDNumber() {
        return walletOperatorTaxpayerIDNumber;
    }

    /**
     * Sets the value of the walletOperatorTaxpayerIDNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setWalletOperatorTaxpayerIDNumber(String value) {
        this.walletOperatorTaxpayerIDNumber = value;
    }

    /**
     * Gets the value of the walletOperatorTaxRegistrationReasonCode property.
     *
     * @return possible object is {@link String }
     */
    public String getWalletOperatorTaxRegistrationReasonCode() {
        return walletOperatorTaxRegistrationReasonCode;
    }

    /**
     * Sets the value of the walletOperatorTaxRegistrationReasonCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setWalletOperatorTaxRegistrationReasonCode(String value) {
        this.walletOperatorTaxRegistrationReasonCode = value;
    }

    /**
     * Gets the value of the mobileTopupPhoneNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getMobileTopupPhoneNumber() {
        return mobileTopupPhoneNumber;
    }

    /**
     * Sets the value of the mobileTopupPhoneNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMobileTopupPhoneNumber(String value) {
        this.mobileTopupPhoneNumber = value;
    }

}
