package belvidor.realtime.irp.xml.devicedata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>java class for anonymous complex type.
 * 
 * <p>the elements are bound in this order:
 * DeviceType, DeviceSecureElement, DeviceNumber, DeviceName, DeviceLocation,
 * DeviceIPAddress, IMEI, AndroidID, ProvisioningAttempts, AccToDeviceBondingAge,
 * Country, ProtectionType, PresentationType, SerialNum, LocSource, TimeZone,
 * TimeZoneSetting, BluetoothMAC, OSType, OSVersion, OSBuild, DeviceLanguageCode,
 * DeviceID, OriginalDeviceType, OriginalDeviceID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deviceType", "deviceSecureElement", "deviceNumber", "deviceName", "deviceLocation",
        "deviceIPAddress", "imei", "androidID", "provisioningAttempts", "accToDeviceBondingAge", "country",
        "protectionType", "presentationType", "serialNum", "locSource", "timeZone", "timeZoneSetting", "bluetoothMAC",
        "osType", "osVersion", "osBuild", "deviceLanguageCode", "deviceID", "originalDeviceType", "originalDeviceID" })
@XmlRootElement(name = "DeviceData")
public class DeviceData {

    // With field access the JAXB runtime reads and writes these fields directly, so setters are
    // never called during unmarshalling and no checks placed in them would run for parsed input.
    // Each field name here must also appear in the propOrder list, or the binding context fails to
    // build.
    @XmlElement(name = "DeviceType")
    protected String deviceType;
    // The element name gives the exact tag spelling. XML matching is case sensitive, so a tag that
    // differs in case is not bound and this field stays null.
    @XmlElement(name = "DeviceSecureElement")
    protected String deviceSecureElement;
    @XmlElement(name = "DeviceNumber")
    protected String deviceNumber;
    @XmlElement(name = "DeviceName")
    protected String deviceName;
    @XmlElement(name = "DeviceLocation")
    protected String deviceLocation;
    // This is held as plain text. No address parsing or format check happens here, so any string
    // in the element is accepted.
    @XmlElement(name = "DeviceIPAddress")
    protected String deviceIPAddress;
    // The XML tag is IMEI, while the field and propOrder entry are imei. propOrder must use the
    // field name, not the tag.
    @XmlElement(name = "IMEI")
    protected String imei;
    @XmlElement(name = "AndroidID")
    protected String androidID;
    // This is a String, not a number. A non-numeric value parses without error, and callers that
    // need a count must convert it and handle failure themselves.
    @XmlElement(name = "ProvisioningAttempts")
    protected String provisioningAttempts;
    // Like the other fields, this is kept as text. No unit or range is applied on binding.
    @XmlElement(name = "AccToDeviceBondingAge")
    protected String accToDeviceBondingAge;
    @XmlElement(name = "Country")
    protected String country;
    @XmlElement(name = "ProtectionType")
    protected String protectionType;
    @XmlElement(name = "PresentationType")
    protected String presentationType;
    @XmlElement(name = "SerialNum")
    protected String serialNum;
    @XmlElement(name = "LocSource")
    protected String locSource;
    // TimeZone and TimeZoneSetting are separate elements bound to separate fields. Neither is
    // derived from the other.
    @XmlElement(name = "TimeZone")
    protected String timeZone;
    @XmlElement(name = "TimeZoneSetting")
    protected String timeZoneSetting;
    @XmlElement(name = "BluetoothMAC")
    protected String bluetoothMAC;
    @XmlElement(name = "OSType")
    protected String osType;
    @XmlElement(name = "OSVersion")
    protected String osVersion;
    @XmlElement(name = "OSBuild")
    protected String osBuild;
    @XmlElement(name = "DeviceLanguageCode")
    protected String deviceLanguageCode;
    @XmlElement(name = "DeviceID")
    protected String deviceID;
    // The Original fields are independent of DeviceType and DeviceID. Setting one pair does not
    // change the other.
    @XmlElement(name = "OriginalDeviceType")
    protected String originalDeviceType;
    @XmlElement(name = "OriginalDeviceID")
    protected String originalDeviceID;

    /**
     * gets the value of the deviceType property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceType() {
        // Returns null when the element was absent from the parsed XML, and an empty string when
        // the element was present but empty. Callers must tell these apart where it matters.
        return deviceType;
    }

    /**
     * sets the value of the deviceType property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceType(String value) {
        // Stores the value without checking it. Passing null means the element is left out when
        // marshalled, since the field is not declared nillable.
        this.deviceType = value;
    }

    /**
     * gets the value of the deviceSecureElement property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceSecureElement() {
        return deviceSecureElement;
    }

    /**
     * sets the value of the deviceSecureElement property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceSecureElement(String value) {
        this.deviceSecureElement = value;
    }

    /**
     * gets the value of the deviceNumber property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * sets the value of the deviceNumber property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceNumber(String value) {
        this.deviceNumber = value;
    }

    /**
     * gets the value of the deviceName property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * sets the value of the deviceName property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceName(String value) {
        this.deviceName = value;
    }

    /**
     * gets the value of the deviceLocation property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceLocation() {
        return deviceLocation;
    }

    /**
     * sets the value of the deviceLocation property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceLocation(String value) {
        this.deviceLocation = value;
    }

    /**
     * gets the value of the deviceIPAddress property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceIPAddress() {
        return deviceIPAddress;
    }

    /**
     * sets the value of the deviceIPAddress property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceIPAddress(String value) {
        this.deviceIPAddress = value;
    }

    /**
     * gets the value of the imei property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getIMEI() {
        // The accessor uses upper case (getIMEI). The binding does not depend on it, because
        // access is by field.
        return imei;
    }

    /**
     * sets the value of the imei property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setIMEI(String value) {
        this.imei = value;
    }

    /**
     * gets the value of the androidID property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getAndroidID() {
        return androidID;
    }

    /**
     * sets the value of the androidID property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setAndroidID(String value) {
        this.androidID = value;
    }

    /**
     * gets the value of the provisioningAttempts property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getProvisioningAttempts() {
        return provisioningAttempts;
    }

    /**
     * sets the value of the provisioningAttempts property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setProvisioningAttempts(String value) {
        // Any string is accepted, including one that is not a count. Nothing here limits the
        // value.
        this.provisioningAttempts = value;
    }

    /**
     * gets the value of the accToDeviceBondingAge property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getAccToDeviceBondingAge() {
        return accToDeviceBondingAge;
    }

    /**
     * sets the value of the accToDeviceBondingAge property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setAccToDeviceBondingAge(String value) {
        this.accToDeviceBondingAge = value;
    }

    /**
     * gets the value of the country property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getCountry() {
        return country;
    }

    /**
     * sets the value of the country property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * gets the value of the protectionType property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getProtectionType() {
        return protectionType;
    }

    /**
     * sets the value of the protectionType property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setProtectionType(String value) {
        this.protectionType = value;
    }

    /**
     * gets the value of the presentationType property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getPresentationType() {
        return presentationType;
    }

    /**
     * sets the value of the presentationType property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setPresentationType(String value) {
        this.presentationType = value;
    }

    /**
     * gets the value of the serialNum property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getSerialNum() {
        return serialNum;
    }

    /**
     * sets the value of the serialNum property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setSerialNum(String value) {
        this.serialNum = value;
    }

    /**
     * gets the value of the locSource property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getLocSource() {
        return locSource;
    }

    /**
     * sets the value of the locSource property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setLocSource(String value) {
        this.locSource = value;
    }

    /**
     * gets the value of the timeZone property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * sets the value of the timeZone property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setTimeZone(String value) {
        this.timeZone = value;
    }

    /**
     * gets the value of the timeZoneSetting property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getTimeZoneSetting() {
        return timeZoneSetting;
    }

    /**
     * sets the value of the timeZoneSetting property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setTimeZoneSetting(String value) {
        this.timeZoneSetting = value;
    }

    /**
     * gets the value of the bluetoothMAC property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getBluetoothMAC() {
        return bluetoothMAC;
    }

    /**
     * sets the value of the bluetoothMAC property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setBluetoothMAC(String value) {
        this.bluetoothMAC = value;
    }

    /**
     * gets the value of the osType property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getOSType() {
        // Accessor case (getOSType) differs from the field osType. Renaming either one does not
        // affect the XML, because the tag comes from the annotation.
        return osType;
    }

    /**
     * sets the value of the osType property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setOSType(String value) {
        this.osType = value;
    }

    /**
     * gets the value of the osVersion property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getOSVersion() {
        return osVersion;
    }

    /**
     * sets the value of the osVersion property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setOSVersion(String value) {
        this.osVersion = value;
    }

    /**
     * gets the value of the osBuild property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getOSBuild() {
        return osBuild;
    }

    /**
     * sets the value of the osBuild property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setOSBuild(String value) {
        this.osBuild = value;
    }

    /**
     * gets the value of the deviceLanguageCode property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceLanguageCode() {
        return deviceLanguageCode;
    }

    /**
     * sets the value of the deviceLanguageCode property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceLanguageCode(String value) {
        this.deviceLanguageCode = value;
    }

    /**
     * gets the value of the deviceID property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * sets the value of the deviceID property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setDeviceID(String value) {
        // Replaces the current identifier outright. originalDeviceID is not updated, so callers
        // that track both must set both.
        this.deviceID = value;
    }

    /**
     * gets the value of the originalDeviceType property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getOriginalDeviceType() {
        return originalDeviceType;
    }

    /**
     * sets the value of the originalDeviceType property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setOriginalDeviceType(String value) {
        this.originalDeviceType = value;
    }

    /**
     * gets the value of the originalDeviceID property.
     * 
     * @return
     * possible object is
     * {@link String }
     * 
     */
    public String getOriginalDeviceID() {
        return originalDeviceID;
    }

    /**
     * sets the value of the originalDeviceID property.
     * 
     * @param value
     * allowed object is
     * {@link String }
     * 
     */
    public void setOriginalDeviceID(String value) {
        // As with every setter here, the stored value is what gets marshalled. No trimming or
        // length limit is applied.
        this.originalDeviceID = value;
    }

}
