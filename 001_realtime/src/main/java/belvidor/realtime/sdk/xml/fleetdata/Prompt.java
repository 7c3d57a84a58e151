package belvidor.realtime.sdk.xml.fleetdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Prompt")
public class Prompt {

    @XmlAttribute(name = "UserId")
    @XmlSchemaType(name = "anySimpleType")
    protected String userId;
    /**
     * An attribute that is absent from the XML leaves its field null after unmarshalling, and a
     * null field is left out when marshalling, so callers must treat null as "not supplied".
     */
    @XmlAttribute(name = "VehicleId")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleId;
    /**
     * The anySimpleType schema type means JAXB does no type checking here, and any text in the
     * attribute reaches this field unchanged.
     */
    @XmlAttribute(name = "Department")
    @XmlSchemaType(name = "anySimpleType")
    protected String department;
    /**
     * The attribute name is matched exactly and is case-sensitive, so renaming the Java field is
     * harmless but changing the name string changes the XML contract.
     */
    @XmlAttribute(name = "DriverLicense")
    @XmlSchemaType(name = "anySimpleType")
    protected String driverLicense;
    /**
     * This field is separate from CustomData, CustomerData1 and CustomerData2, and each one binds
     * to its own attribute name.
     */
    @XmlAttribute(name = "CustomerData")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerData;
    @XmlAttribute(name = "JobId")
    @XmlSchemaType(name = "anySimpleType")
    protected String jobId;
    @XmlAttribute(name = "ContractNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String contractNumber;
    /**
     * The Java field is lower-case pin while the attribute is PIN, and the accessors are getPIN
     * and setPIN. With FIELD access JAXB binds through the field, so the accessor names do not
     * affect the XML.
     */
    @XmlAttribute(name = "PIN")
    @XmlSchemaType(name = "anySimpleType")
    protected String pin;
    @XmlAttribute(name = "TripNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String tripNumber;
    @XmlAttribute(name = "UnitNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String unitNumber;
    @XmlAttribute(name = "TrailerId")
    @XmlSchemaType(name = "anySimpleType")
    protected String trailerId;
    /**
     * This value is held as text, so any numeric meaning is left to the caller to parse and check.
     */
    @XmlAttribute(name = "TrailerHours")
    @XmlSchemaType(name = "anySimpleType")
    protected String trailerHours;
    @XmlAttribute(name = "MaintenanceId")
    @XmlSchemaType(name = "anySimpleType")
    protected String maintenanceId;
    /**
     * This is kept as a string like every other attribute here, so no range or format is enforced
     * when the value is bound.
     */
    @XmlAttribute(name = "Hubometer")
    @XmlSchemaType(name = "anySimpleType")
    protected String hubometer;
    @XmlAttribute(name = "EmployeeNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String employeeNumber;
    @XmlAttribute(name = "DriverLicenseState")
    @XmlSchemaType(name = "anySimpleType")
    protected String driverLicenseState;
    @XmlAttribute(name = "VehicleLicense")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleLicense;
    @XmlAttribute(name = "VehicleLicenseState")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleLicenseState;
    @XmlAttribute(name = "TrailerLicense")
    @XmlSchemaType(name = "anySimpleType")
    protected String trailerLicense;
    @XmlAttribute(name = "TrailerLicenseState")
    @XmlSchemaType(name = "anySimpleType")
    protected String trailerLicenseState;
    @XmlAttribute(name = "FleetId")
    @XmlSchemaType(name = "anySimpleType")
    protected String fleetId;
    @XmlAttribute(name = "CustomData")
    @XmlSchemaType(name = "anySimpleType")
    protected String customData;
    @XmlAttribute(name = "VehicleTag")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleTag;
    @XmlAttribute(name = "DriverLicenseLocation")
    @XmlSchemaType(name = "anySimpleType")
    protected String driverLicenseLocation;
    @XmlAttribute(name = "DriverLicenseName")
    @XmlSchemaType(name = "anySimpleType")
    protected String driverLicenseName;
    /**
     * The date of birth is a plain string with no date parsing, so its format is whatever the
     * sender writes.
     */
    @XmlAttribute(name = "DriverDateOfBirth")
    @XmlSchemaType(name = "anySimpleType")
    protected String driverDateOfBirth;
    @XmlAttribute(name = "VehicleVINNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleVINNumber;
    @XmlAttribute(name = "PumpNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String pumpNumber;
    @XmlAttribute(name = "TractorNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String tractorNumber;
    /**
     * The amount is stored as text, so the code does no numeric parsing or overflow check; a value
     * such as "12.50" is passed on exactly as written.
     */
    @XmlAttribute(name = "CashBackAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String cashBackAmount;
    @XmlAttribute(name = "SiteTransactionNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String siteTransactionNumber;
    /**
     * CustomerData1 and CustomerData2 are distinct attributes from CustomerData, and setting one
     * does not affect the others.
     */
    @XmlAttribute(name = "CustomerData1")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerData1;
    @XmlAttribute(name = "CustomerData2")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerData2;

    /**
     * Gets the value of the userId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUserId() {
        // Returns null when the UserId attribute was absent or was never set.
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUserId(String value) {
        // A null value removes the attribute from marshalled output, and an empty string is
        // written as an empty attribute.
        this.userId = value;
    }

    /**
     * Gets the value of the vehicleId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * Sets the value of the vehicleId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVehicleId(String value) {
        this.vehicleId = value;
    }

    /**
     * Gets the value of the department property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDepartment() {
        return department;
    }

    /**
     * Sets the value of the department property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDepartment(String value) {
        this.department = value;
    }

    /**
     * Gets the value of the driverLicense property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDriverLicense() {
        return driverLicense;
    }

    /**
     * Sets the value of the driverLicense property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDriverLicense(String value) {
        this.driverLicense = value;
    }

    /**
     * Gets the value of the customerData property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerData() {
        return customerData;
    }

    /**
     * Sets the value of the customerData property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerData(String value) {
        this.customerData = value;
    }

    /**
     * Gets the value of the jobId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJobId() {
        return jobId;
    }

    /**
     * Sets the value of the jobId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setJobId(String value) {
        this.jobId = value;
    }

    /**
     * Gets the value of the contractNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getContractNumber() {
        return contractNumber;
    }

    /**
     * Sets the value of the contractNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setContractNumber(String value) {
        this.contractNumber = value;
    }

    /**
     * Gets the value of the pin property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPIN() {
        // Returns the field named pin, which holds the PIN attribute.
        return pin;
    }

    /**
     * Sets the value of the pin property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPIN(String value) {
        // Stores the value in the field named pin, which is written out as the PIN attribute.
        this.pin = value;
    }

    /**
     * Gets the value of the tripNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTripNumber() {
        return tripNumber;
    }

    /**
     * Sets the value of the tripNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTripNumber(String value) {
        this.tripNumber = value;
    }

    /**
     * Gets the value of the unitNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnitNumber() {
        return unitNumber;
    }

    /**
     * Sets the value of the unitNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUnitNumber(String value) {
        this.unitNumber = value;
    }

    /**
     * Gets the value of the trailerId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrailerId() {
        return trailerId;
    }

    /**
     * Sets the value of the trailerId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTrailerId(String value) {
        this.trailerId = value;
    }

    /**
     * Gets the value of the trailerHours property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrailerHours() {
        return trailerHours;
    }

    /**
     * Sets the value of the trailerHours property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTrailerHours(String value) {
        this.trailerHours = value;
    }

    /**
     * Gets the value of the maintenanceId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaintenanceId() {
        return maintenanceId;
    }

    /**
     * Sets the value of the maintenanceId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMaintenanceId(String value) {
        this.maintenanceId = value;
    }

    /**
     * Gets the value of the hubometer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHubometer() {
        return hubometer;
    }

    /**
     * Sets the value of the hubometer property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setHubometer(String value) {
        this.hubometer = value;
    }

    /**
     * Gets the value of the employeeNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEmployeeNumber() {
        return employeeNumber;
    }

    /**
     * Sets the value of the employeeNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setEmployeeNumber(String value) {
        this.employeeNumber = value;
    }

    /**
     * Gets the value of the driverLicenseState property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDriverLicenseState() {
        return driverLicenseState;
    }

    /**
     * Sets the value of the driverLicenseState property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDriverLicenseState(String value) {
        this.driverLicenseState = value;
    }

    /**
     * Gets the value of the vehicleLicense property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVehicleLicense() {
        return vehicleLicense;
    }

    /**
     * Sets the value of the vehicleLicense property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVehicleLicense(String value) {
        this.vehicleLicense = value;
    }

    /**
     * Gets the value of the vehicleLicenseState property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVehicleLicenseState() {
        return vehicleLicenseState;
    }

    /**
     * Sets the value of the vehicleLicenseState property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVehicleLicenseState(String value) {
        this.vehicleLicenseState = value;
    }

    /**
     * Gets the value of the trailerLicense property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrailerLicense() {
        return trailerLicense;
    }

    /**
     * Sets the value of the trailerLicense property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTrailerLicense(String value) {
        this.trailerLicense = value;
    }

    /**
     * Gets the value of the trailerLicenseState property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrailerLicenseState() {
        return trailerLicenseState;
    }

    /**
     * Sets the value of the trailerLicenseState property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTrailerLicenseState(String value) {
        this.trailerLicenseState = value;
    }

    /**
     * Gets the value of the fleetId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFleetId() {
        return fleetId;
    }

    /**
     * Sets the value of the fleetId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFleetId(String value) {
        this.fleetId = value;
    }

    /**
     * Gets the value of the customData property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomData() {
        return customData;
    }

    /**
     * Sets the value of the customData property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomData(String value) {
        this.customData = value;
    }

    /**
     * Gets the value of the vehicleTag property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVehicleTag() {
        return vehicleTag;
    }

    /**
     * Sets the value of the vehicleTag property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVehicleTag(String value) {
        this.vehicleTag = value;
    }

    /**
     * Gets the value of the driverLicenseLocation property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDriverLicenseLocation() {
        return driverLicenseLocation;
    }

    /**
     * Sets the value of the driverLicenseLocation property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDriverLicenseLocation(String value) {
        this.driverLicenseLocation = value;
    }

    /**
     * Gets the value of the driverLicenseName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDriverLicenseName() {
        return driverLicenseName;
    }

    /**
     * Sets the value of the driverLicenseName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDriverLicenseName(String value) {
        this.driverLicenseName = value;
    }

    /**
     * Gets the value of the driverDateOfBirth property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDriverDateOfBirth() {
        return driverDateOfBirth;
    }

    /**
     * Sets the value of the driverDateOfBirth property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDriverDateOfBirth(String value) {
        this.driverDateOfBirth = value;
    }

    /**
     * Gets the value of the vehicleVINNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVehicleVINNumber() {
        return vehicleVINNumber;
    }

    /**
     * Sets the value of the vehicleVINNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVehicleVINNumber(String value) {
        this.vehicleVINNumber = value;
    }

    /**
     * Gets the value of the pumpNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPumpNumber() {
        return pumpNumber;
    }

    /**
     * Sets the value of the pumpNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPumpNumber(String value) {
        this.pumpNumber = value;
    }

    /**
     * Gets the value of the tractorNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTractorNumber() {
        return tractorNumber;
    }

    /**
     * Sets the value of the tractorNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTractorNumber(String value) {
        this.tractorNumber = value;
    }

    /**
     * Gets the value of the cashBackAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCashBackAmount() {
        // Returns the raw text of the attribute, or null if it was absent, with no numeric
        // conversion.
        return cashBackAmount;
    }

    /**
     * Sets the value of the cashBackAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCashBackAmount(String value) {
        this.cashBackAmount = value;
    }

    /**
     * Gets the value of the siteTransactionNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSiteTransactionNumber() {
        return siteTransactionNumber;
    }

    /**
     * Sets the value of the siteTransactionNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSiteTransactionNumber(String value) {
        this.siteTransactionNumber = value;
    }

    /**
     * Gets the value of the customerData1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerData1() {
        return customerData1;
    }

    /**
     * Sets the value of the customerData1 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerData1(String value) {
        this.customerData1 = value;
    }

    /**
     * Gets the value of the customerData2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerData2() {
        return customerData2;
    }

    /**
     * Sets the value of the customerData2 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerData2(String value) {
        this.customerData2 = value;
    }

}
