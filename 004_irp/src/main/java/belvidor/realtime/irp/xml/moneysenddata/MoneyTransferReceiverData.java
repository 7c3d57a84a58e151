package belvidor.realtime.irp.xml.moneysenddata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named type with no XmlRootElement, so it cannot be marshalled as a document on its own and
 * only appears nested inside another element or wrapped in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MoneyTransferReceiverData", propOrder = {
    "name",
    "address",
    "city",
    "state",
    "country",
    "postalCode",
    "telephone",
    "dob",
    "accountNumber",
    "expiryDate",
    "nationality",
    "birthCountry",
    "refNr",
    "mobilePhoneNumber",
    "workPhoneNumber",
    "faxNumber",
    "customerServiceNumber",
    "emailAddress",
    "maskedPan",
    "generalIdentification",
    "structuredReceiverName",
    "receiverOriginalDate",
    "transactionDescriptor",
    "identificationType",
    "identificationSubType",
    "identificationNumber",
    "identificationCountryCode",
    "message",
    "fundSource",
    "mappedFundSource",
    "participationID",
    "firstName",
    "middleName",
    "lastName",
    "gender",
    "regulatorAdditionalDate",
    "recipientsCode",
    "accountNumberType",
    "accountIdentifier",
    "nameAuthenticationRequired",
    "accountFundingSupported",
    "moneySendSubTag"
})
public class MoneyTransferReceiverData {

    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "Address")
    protected String address;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "State")
    protected String state;
    @XmlElement(name = "Country")
    protected String country;
    @XmlElement(name = "PostalCode")
    protected String postalCode;
    @XmlElement(name = "Telephone")
    protected String telephone;
    // The field is dob, the element is DOB and the accessors are getDOB and setDOB; all three
    // names must stay aligned if any is changed.
    @XmlElement(name = "DOB")
    protected String dob;
    @XmlElement(name = "AccountNumber")
    protected String accountNumber;
    @XmlElement(name = "ExpiryDate")
    protected String expiryDate;
    @XmlElement(name = "Nationality")
    protected String nationality;
    @XmlElement(name = "BirthCountry")
    protected String birthCountry;
    @XmlElement(name = "RefNr")
    protected String refNr;
    @XmlElement(name = "MobilePhoneNumber")
    protected String mobilePhoneNumber;
    @XmlElement(name = "WorkPhoneNumber")
    protected String workPhoneNumber;
    @XmlElement(name = "FaxNumber")
    protected String faxNumber;
    @XmlElement(name = "CustomerServiceNumber")
    protected String customerServiceNumber;
    @XmlElement(name = "EmailAddress")
    protected String emailAddress;
    // Holds only what the caller supplies; this class does not mask or check the value.
    @XmlElement(name = "MaskedPan")
    protected String maskedPan;
    @XmlElement(name = "GeneralIdentification")
    protected String generalIdentification;
    @XmlElement(name = "StructuredReceiverName")
    protected String structuredReceiverName;
    @XmlElement(name = "ReceiverOriginalDate")
    protected String receiverOriginalDate;
    @XmlElement(name = "TransactionDescriptor")
    protected String transactionDescriptor;
    @XmlElement(name = "IdentificationType")
    protected String identificationType;
    @XmlElement(name = "IdentificationSubType")
    protected String identificationSubType;
    @XmlElement(name = "IdentificationNumber")
    protected String identificationNumber;
    @XmlElement(name = "IdentificationCountryCode")
    protected String identificationCountryCode;
    @XmlElement(name = "Message")
    protected String message;
    @XmlElement(name = "FundSource")
    protected String fundSource;
    @XmlElement(name = "MappedFundSource")
    protected String mappedFundSource;
    @XmlElement(name = "ParticipationID")
    protected String participationID;
    @XmlElement(name = "FirstName")
    protected String firstName;
    @XmlElement(name = "MiddleName")
    protected String middleName;
    @XmlElement(name = "LastName")
    protected String lastName;
    @XmlElement(name = "Gender")
    protected String gender;
    @XmlElement(name = "RegulatorAdditionalDate")
    protected String regulatorAdditionalDate;
    @XmlElement(name = "RecipientsCode")
    protected String recipientsCode;
    @XmlElement(name = "AccountNumberType")
    protected String accountNumberType;
    @XmlElement(name = "AccountIdentifier")
    protected String accountIdentifier;
    @XmlElement(name = "NameAuthenticationRequired")
    protected String nameAuthenticationRequired;
    @XmlElement(name = "AccountFundingSupported")
    protected String accountFundingSupported;
    // required = true only affects a generated schema; an empty list marshals to no
    // MoneySendSubTag elements at all, and nothing here enforces at least one.
    @XmlElement(name = "MoneySendSubTag", required = true)
    protected List<MoneySendSubTag> moneySendSubTag;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is {@link String }
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the city property.
     *
     * @return possible object is {@link String }
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the state property.
     *
     * @return possible object is {@link String }
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     *
     * @param value allowed object is {@link String }
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the country property.
     *
     * @return possible object is {@link String }
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the postalCode property.
     *
     * @return possible object is {@link String }
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Gets the value of the telephone property.
     *
     * @return possible object is {@link String }
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTelephone(String value) {
        this.telephone = value;
    }

    /**
     * Gets the value of the dob property.
     *
     * @return possible object is {@link String }
     */
    public String getDOB() {
        return dob;
    }

    /**
     * Sets the value of the dob property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDOB(String value) {
        this.dob = value;
    }

    /**
     * Gets the value of the accountNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Sets the value of the accountNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    /**
     * Gets the value of the expiryDate property.
     *
     * @return possible object is {@link String }
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets the value of the expiryDate property.
     *
     * @param value allowed object is {@link String }
     */
    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

    /**
     * Gets the value of the nationality property.
     *
     * @return possible object is {@link String }
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * Sets the value of the nationality property.
     *
     * @param value allowed object is {@link String }
     */
    public void setNationality(String value) {
        this.nationality = value;
    }

    /**
     * Gets the value of the birthCountry property.
     *
     * @return possible object is {@link String }
     */
    public String getBirthCountry() {
        return birthCountry;
    }

    /**
     * Sets the value of the birthCountry property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBirthCountry(String value) {
        this.birthCountry = value;
    }

    /**
     * Gets the value of the refNr property.
     *
     * @return possible object is {@link String }
     */
    public String getRefNr() {
        return refNr;
    }

    /**
     * Sets the value of the refNr property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRefNr(String value) {
        this.refNr = value;
    }

    /**
     * Gets the value of the mobilePhoneNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    /**
     * Sets the value of the mobilePhoneNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMobilePhoneNumber(String value) {
        this.mobilePhoneNumber = value;
    }

    /**
     * Gets the value of the workPhoneNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getWorkPhoneNumber() {
        return workPhoneNumber;
    }

    /**
     * Sets the value of the workPhoneNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setWorkPhoneNumber(String value) {
        this.workPhoneNumber = value;
    }

    /**
     * Gets the value of the faxNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getFaxNumber() {
        return faxNumber;
    }

    /**
     * Sets the value of the faxNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFaxNumber(String value) {
        this.faxNumber = value;
    }

    /**
     * Gets the value of the customerServiceNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getCustomerServiceNumber() {
        return customerServiceNumber;
    }

    /**
     * Sets the value of the customerServiceNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCustomerServiceNumber(String value) {
        this.customerServiceNumber = value;
    }

    /**
     * Gets the value of the emailAddress property.
     *
     * @return possible object is {@link String }
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Sets the value of the emailAddress property.
     *
     * @param value allowed object is {@link String }
     */
    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    /**
     * Gets the value of the maskedPan property.
     *
     * @return possible object is {@link String }
     */
    public String getMaskedPan() {
        return maskedPan;
    }

    /**
     * Sets the value of the maskedPan property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMaskedPan(String value) {
        this.maskedPan = value;
    }

    /**
     * Gets the value of the generalIdentification property.
     *
     * @return possible object is {@link String }
     */
    public String getGeneralIdentification() {
        return generalIdentification;
    }

    /**
     * Sets the value of the generalIdentification property.
     *
     * @param value allowed object is {@link String }
     */
    public void setGeneralIdentification(String value) {
        this.generalIdentification = value;
    }

    /**
     * Gets the value of the structuredReceiverName property.
     *
     * @return possible object is {@link String }
     */
    public String getStructuredReceiverName() {
        return structuredReceiverName;
    }

    /**
     * Sets the value of the structuredReceiverName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setStructuredReceiverName(String value) {
        this.structuredReceiverName = value;
    }

    /**
     * Gets the value of the receiverOriginalDate property.
     *
     * @return possible object is {@link String }
     */
    public String getReceiverOriginalDate() {
        return receiverOriginalDate;
    }

    /**
     * Sets the value of the receiverOriginalDate property.
     *
     * @param value allowed object is {@link String }
     */
    public void setReceiverOriginalDate(String value) {
        this.receiverOriginalDate = value;
    }

    /**
     * Gets the value of the transactionDescriptor property.
     *
     * @return possible object is {@link String }
     */
    public String getTransactionDescriptor() {
        return transactionDescriptor;
    }

    /**
     * Sets the value of the transactionDescriptor property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTransactionDescriptor(String value) {
        this.transactionDescriptor = value;
    }

    /**
     * Gets the value of the identificationType property.
     *
     * @return possible object is {@link String }
     */
    public String getIdentificationType() {
        return identificationType;
    }

    /**
     * Sets the value of the identificationType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIdentificationType(String value) {
        this.identificationType = value;
    }

    /**
     * Gets the value of the identificationSubType property.
     *
     * @return possible object is {@link String }
     */
    public String getIdentificationSubType() {
        return identificationSubType;
    }

    /**
     * Sets the value of the identificationSubType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIdentificationSubType(String value) {
        this.identificationSubType = value;
    }

    /**
     * Gets the value of the identificationNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getIdentificationNumber() {
        return identificationNumber;
    }

    /**
     * Sets the value of the identificationNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIdentificationNumber(String value) {
        this.identificationNumber = value;
    }

    /**
     * Gets the value of the identificationCountryCode property.
     *
     * @return possible object is {@link String }
     */
    public String getIdentificationCountryCode() {
        return identificationCountryCode;
    }

    /**
     * Sets the value of the identificationCountryCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setIdentificationCountryCode(String value) {
        this.identificationCountryCode = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return possible object is {@link String }
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the fundSource property.
     *
     * @return possible object is {@link String }
     */
    public String getFundSource() {
        return fundSource;
    }

    /**
     * Sets the value of the fundSource property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFundSource(String value) {
        this.fundSource = value;
    }

    /**
     * Gets the value of the mappedFundSource property.
     *
     * @return possible object is {@link String }
     */
    public String getMappedFundSource() {
        return mappedFundSource;
    }

    /**
     * Sets the value of the mappedFundSource property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMappedFundSource(String value) {
        this.mappedFundSource = value;
    }

    /**
     * Gets the value of the participationID property.
     *
     * @return possible object is {@link String }
     */
    public String getParticipationID() {
        return participationID;
    }

    /**
     * Sets the value of the participationID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setParticipationID(String value) {
        this.participationID = value;
    }

    /**
     * Gets the value of the firstName property.
     *
     * @return possible object is {@link String }
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the middleName property.
     *
     * @return possible object is {@link String }
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Sets the value of the middleName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMiddleName(String value) {
        this.middleName = value;
    }

    /**
     * Gets the value of the lastName property.
     *
     * @return possible object is {@link String }
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the gender property.
     *
     * @return possible object is {@link String }
     */
    public String getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     *
     * @param value allowed object is {@link String }
     */
    public void setGender(String value) {
        this.gender = value;
    }

    /**
     * Gets the value of the regulatorAdditionalDate property.
     *
     * @return possible object is {@link String }
     */
    public String getRegulatorAdditionalDate() {
        return regulatorAdditionalDate;
    }

    /**
     * Sets the value of the regulatorAdditionalDate property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRegulatorAdditionalDate(String value) {
        this.regulatorAdditionalDate = value;
    }

    /**
     * Gets the value of the recipientsCode property.
     *
     * @return possible object is {@link String }
     */
    public String getRecipientsCode() {
        return recipientsCode;
    }

    /**
     * Sets the value of the recipientsCode property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRecipientsCode(String value) {
        this.recipientsCode = value;
    }

    /**
     * Gets the value of the accountNumberType property.
     *
     * @return possible object is {@link String }
     */
    public String getAccountNumberType() {
        return accountNumberType;
    }

    /**
     * Sets the value of the accountNumberType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAccountNumberType(String value) {
        this.accountNumberType = value;
    }

    /**
     * Gets the value of the accountIdentifier property.
     *
     * @return possible object is {@link String }
     */
    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    /**
     * Sets the value of the accountIdentifier property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAccountIdentifier(String value) {
        this.accountIdentifier = value;
    }

    /**
     * Gets the value of the nameAuthenticationRequired property.
     *
     * @return possible object is {@link String }
     */
    public String getNameAuthenticationRequired() {
        return nameAuthenticationRequired;
    }

    /**
     * Sets the value of the nameAuthenticationRequired property.
     *
     * @param value allowed object is {@link String }
     */
    public void setNameAuthenticationRequired(String value) {
        this.nameAuthenticationRequired = value;
    }

    /**
     * Gets the value of the accountFundingSupported property.
     *
     * @return possible object is {@link String }
     */
    public String getAccountFundingSupported() {
        return accountFundingSupported;
    }

    /**
     * Sets the value of the accountFundingSupported property.
     *
     * @param value allowed object is {@link String }
     */
    public void setAccountFundingSupported(String value) {
        this.accountFundingSupported = value;
    }

    /**
     * Gets the value of the moneySendSubTag property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the moneySendSubTag property.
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
        // The list is created on first access so callers never get null; the getter returns the
        // live list, so adding to it changes what is marshalled.
        if (moneySendSubTag == null) {
            moneySendSubTag = new ArrayList<>();
        }
        return this.moneySendSubTag;
    }

}
