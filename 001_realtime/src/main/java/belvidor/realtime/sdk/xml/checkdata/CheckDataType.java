package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CheckDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CheckDataType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CheckType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CheckIDCard" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IDCrossChecked" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SupervisorID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FormattedMICR" type="{}FormattedMICR" minOccurs="0"/>
 *         &lt;element name="UnformattedMICR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MICRKeyedOrScanned" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MICRLineFormatCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MICRSequenceNr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DriversLicense" type="{}DriversLicense" minOccurs="0"/>
 *         &lt;element name="GenericID" type="{}GenericID" minOccurs="0"/>
 *         &lt;element name="CheckIssueDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TimeProcessed" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ClerkID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ServiceCharge" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProprietaryResponseInfo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TruncationTransactionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TruncationIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DenialNr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SettlementCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CheckName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Customer" type="{}Customer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckDataType", propOrder = { "checkType", "checkIDCard", "idCrossChecked", "supervisorID",
        "formattedMICR", "unformattedMICR", "micrKeyedOrScanned", "micrLineFormatCode", "micrSequenceNr",
        "driversLicense", "genericID", "checkIssueDate", "timeProcessed", "clerkID", "serviceCharge",
        "proprietaryResponseInfo", "truncationTransactionID", "truncationIndicator", "denialNr", "settlementCode",
        "checkName", "customer" })
@XmlSeeAlso(
{ CheckData.class })
public class CheckDataType
{

    // Every element is optional (minOccurs 0), so a null field is left out of the output, and any
    // field may be null after unmarshalling.
    @XmlElement(name = "CheckType")
    protected String checkType;
    @XmlElement(name = "CheckIDCard")
    protected String checkIDCard;
    @XmlElement(name = "IDCrossChecked")
    protected String idCrossChecked;
    @XmlElement(name = "SupervisorID")
    protected String supervisorID;
    // Nested FormattedMICR structure; it sits beside unformattedMICR, and nothing here keeps the
    // two consistent.
    @XmlElement(name = "FormattedMICR")
    protected FormattedMICR formattedMICR;
    // Raw MICR line as text; it is not derived from formattedMICR and is not checked against it.
    @XmlElement(name = "UnformattedMICR")
    protected String unformattedMICR;
    // This and the next two MICR fields are opaque strings whose values are not checked here.
    @XmlElement(name = "MICRKeyedOrScanned")
    protected String micrKeyedOrScanned;
    @XmlElement(name = "MICRLineFormatCode")
    protected String micrLineFormatCode;
    @XmlElement(name = "MICRSequenceNr")
    protected String micrSequenceNr;
    // Nested DriversLicense element; when present, its own DriversLicenseNr is the one required
    // child.
    @XmlElement(name = "DriversLicense")
    protected DriversLicense driversLicense;
    @XmlElement(name = "GenericID")
    protected GenericID genericID;
    // Dates, times and charges in this type are plain strings with no format or numeric checks, so
    // callers parse them.
    @XmlElement(name = "CheckIssueDate")
    protected String checkIssueDate;
    @XmlElement(name = "TimeProcessed")
    protected String timeProcessed;
    @XmlElement(name = "ClerkID")
    protected String clerkID;
    @XmlElement(name = "ServiceCharge")
    protected String serviceCharge;
    @XmlElement(name = "ProprietaryResponseInfo")
    protected String proprietaryResponseInfo;
    @XmlElement(name = "TruncationTransactionID")
    protected String truncationTransactionID;
    @XmlElement(name = "TruncationIndicator")
    protected String truncationIndicator;
    @XmlElement(name = "DenialNr")
    protected String denialNr;
    @XmlElement(name = "SettlementCode")
    protected String settlementCode;
    @XmlElement(name = "CheckName")
    protected String checkName;
    // Last in propOrder, so Customer is written after CheckName; reordering propOrder changes the
    // element sequence, which the schema's sequence rule requires.
    @XmlElement(name = "Customer")
    protected Customer customer;

    /**
     * Gets the value of the checkType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCheckType()
    {
        return checkType;
    }

    /**
     * Sets the value of the checkType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCheckType(final String value)
    {
        this.checkType = value;
    }

    /**
     * Gets the value of the checkIDCard property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCheckIDCard()
    {
        return checkIDCard;
    }

    /**
     * Sets the value of the checkIDCard property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCheckIDCard(final String value)
    {
        this.checkIDCard = value;
    }

    /**
     * Gets the value of the idCrossChecked property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDCrossChecked()
    {
        // The accessor uses upper-case ID while the field is idCrossChecked; propOrder names the
        // field, so renaming the field must be matched in propOrder.
        return idCrossChecked;
    }

    /**
     * Sets the value of the idCrossChecked property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDCrossChecked(final String value)
    {
        this.idCrossChecked = value;
    }

    /**
     * Gets the value of the supervisorID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSupervisorID()
    {
        return supervisorID;
    }

    /**
     * Sets the value of the supervisorID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSupervisorID(final String value)
    {
        this.supervisorID = value;
    }

    /**
     * Gets the value of the formattedMICR property.
     * 
     * @return possible object is {@link FormattedMICR }
     * 
     */
    public FormattedMICR getFormattedMICR()
    {
        return formattedMICR;
    }

    /**
     * Sets the value of the formattedMICR property.
     * 
     * @param value
     *            allowed object is {@link FormattedMICR }
     * 
     */
    public void setFormattedMICR(final FormattedMICR value)
    {
        this.formattedMICR = value;
    }

    /**
     * Gets the value of the unformattedMICR property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnformattedMICR()
    {
        return unformattedMICR;
    }

    /**
     * Sets the value of the unformattedMICR property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUnformattedMICR(final String value)
    {
        this.unformattedMICR = value;
    }

    /**
     * Gets the value of the micrKeyedOrScanned property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMICRKeyedOrScanned()
    {
        // Accessors for the micr fields use the upper-case MICR prefix; with FIELD access, JAXB
        // binds the fields and ignores these method names.
        return micrKeyedOrScanned;
    }

    /**
     * Sets the value of the micrKeyedOrScanned property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMICRKeyedOrScanned(final String value)
    {
        this.micrKeyedOrScanned = value;
    }

    /**
     * Gets the value of the micrLineFormatCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMICRLineFormatCode()
    {
        return micrLineFormatCode;
    }

    /**
     * Sets the value of the micrLineFormatCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMICRLineFormatCode(final String value)
    {
        this.micrLineFormatCode = value;
    }

    /**
     * Gets the value of the micrSequenceNr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMICRSequenceNr()
    {
        return micrSequenceNr;
    }

    /**
     * Sets the value of the micrSequenceNr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMICRSequenceNr(final String value)
    {
        this.micrSequenceNr = value;
    }

    /**
     * Gets the value of the driversLicense property.
     * 
     * @return possible object is {@link DriversLicense }
     * 
     */
    public DriversLicense getDriversLicense()
    {
        return driversLicense;
    }

    /**
     * Sets the value of the driversLicense property.
     * 
     * @param value
     *            allowed object is {@link DriversLicense }
     * 
     */
    public void setDriversLicense(final DriversLicense value)
    {
        this.driversLicense = value;
    }

    /**
     * Gets the value of the genericID property.
     * 
     * @return possible object is {@link GenericID }
     * 
     */
    public GenericID getGenericID()
    {
        return genericID;
    }

    /**
     * Sets the value of the genericID property.
     * 
     * @param value
     *            allowed object is {@link GenericID }
     * 
     */
    public void setGenericID(final GenericID value)
    {
        this.genericID = value;
    }

    /**
     * Gets the value of the checkIssueDate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCheckIssueDate()
    {
        return checkIssueDate;
    }

    /**
     * Sets the value of the checkIssueDate property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCheckIssueDate(final String value)
    {
        this.checkIssueDate = value;
    }

    /**
     * Gets the value of the timeProcessed property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTimeProcessed()
    {
        return timeProcessed;
    }

    /**
     * Sets the value of the timeProcessed property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTimeProcessed(final String value)
    {
        this.timeProcessed = value;
    }

    /**
     * Gets the value of the clerkID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getClerkID()
    {
        return clerkID;
    }

    /**
     * Sets the value of the clerkID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setClerkID(final String value)
    {
        this.clerkID = value;
    }

    /**
     * Gets the value of the serviceCharge property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getServiceCharge()
    {
        return serviceCharge;
    }

    /**
     * Sets the value of the serviceCharge property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setServiceCharge(final String value)
    {
        this.serviceCharge = value;
    }

    /**
     * Gets the value of the proprietaryResponseInfo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProprietaryResponseInfo()
    {
        return proprietaryResponseInfo;
    }

    /**
     * Sets the value of the proprietaryResponseInfo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProprietaryResponseInfo(final String value)
    {
        this.proprietaryResponseInfo = value;
    }

    /**
     * Gets the value of the truncationTransactionID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTruncationTransactionID()
    {
        return truncationTransactionID;
    }

    /**
     * Sets the value of the truncationTransactionID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTruncationTransactionID(final String value)
    {
        this.truncationTransactionID = value;
    }

    /**
     * Gets the value of the truncationIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTruncationIndicator()
    {
        return truncationIndicator;
    }

    /**
     * Sets the value of the truncationIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTruncationIndicator(final String value)
    {
        this.truncationIndicator = value;
    }

    /**
     * Gets the value of the denialNr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDenialNr()
    {
        return denialNr;
    }

    /**
     * Sets the value of the denialNr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDenialNr(final String value)
    {
        this.denialNr = value;
    }

    /**
     * Gets the value of the settlementCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSettlementCode()
    {
        return settlementCode;
    }

    /**
     * Sets the value of the settlementCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSettlementCode(final String value)
    {
        this.settlementCode = value;
    }

    /**
     * Gets the value of the checkName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCheckName()
    {
        return checkName;
    }

    /**
     * Sets the value of the checkName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCheckName(final String value)
    {
        this.checkName = value;
    }

    /**
     * Gets the value of the customer property.
     * 
     * @return possible object is {@link Customer }
     * 
     */
    public Customer getCustomer()
    {
        return customer;
    }

    /**
     * Sets the value of the customer property.
     * 
     * @param value
     *            allowed object is {@link Customer }
     * 
     */
    public void setCustomer(final Customer value)
    {
        this.customer = value;
    }

}
