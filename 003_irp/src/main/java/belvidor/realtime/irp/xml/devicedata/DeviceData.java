package belvidor.realtime.irp.xml.devicedata;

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
 *         &lt;element name="DeviceType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceSecureElement" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceLocation" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceIPAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IMEI" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AndroidID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProvisioningAttempts" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AccToDeviceBondingAge" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Country" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProtectionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PresentationType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SerialNum" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LocSource" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TimeZone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TimeZoneSetting" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BluetoothMAC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OSType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OSVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OSBuild" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceLanguageCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deviceType", "deviceSecureElement", "deviceNumber", "deviceName", "deviceLocation", "deviceIPAddress", "imei", "androidID", "provisioningAttempts", "accToDeviceBondingAge", "country",
    "protectionType", "presentationType", "serialNum", "locSource", "timeZone", "timeZoneSetting", "bluetoothMAC", "osType", "osVersion", "osBuild", "deviceLanguageCode", "deviceID" })
@XmlRootElement(name = "DeviceData")
public class DeviceData {

    // All 23 fields are optional strings; absent elements stay null and are left out on output.
    // Their order on output follows propOrder, not the order of the fields.
    @XmlElement(name = "DeviceType")
    protected String deviceType;
    
    @XmlElement(name = "DeviceSecureElement")
    protected String deviceSecureElement;
    
    @XmlElement(name = "DeviceNumber")
    protected String deviceNumber;
    
    @XmlElement(name = "DeviceName")
    protected String deviceName;
    
    @XmlElement(name = "DeviceLocation")
    protected String deviceLocation;
    
    // Kept as free text, so neither IPv4 nor IPv6 notation is checked.
    @XmlElement(name = "DeviceIPAddress")
    protected String deviceIPAddress;
    
    // The field name is lowercase but the accessors are getIMEI/setIMEI; the XML name is fixed by
    // this annotation, not by the accessor names.
    @XmlElement(name = "IMEI")
    protected String imei;
    
    @XmlElement(name = "AndroidID")
    protected String androidID;
    
    // A count held as a String, so no numeric range is enforced.
    @XmlElement(name = "ProvisioningAttempts")
    protected String provisioningAttempts;
    
    // Held as text; no unit or number format is applied.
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
    
    @XmlElement(name = "TimeZone")
    protected String timeZone;
    
    @XmlElement(name = "TimeZoneSetting")
    protected String timeZoneSetting;
    
    @XmlElement(name = "BluetoothMAC")
    protected String bluetoothMAC;
    
    // Accessors use the OS prefix in capitals (getOSType), while the field uses osType; propOrder
    // refers to the field name.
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

    /**
     * Gets the value of the deviceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Sets the value of the deviceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceType(String value) {
        this.deviceType = value;
    }

    /**
     * Gets the value of the deviceSecureElement property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceSecureElement() {
        return deviceSecureElement;
    }

    /**
     * Sets the value of the deviceSecureElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceSecureElement(String value) {
        this.deviceSecureElement = value;
    }

    /**
     * Gets the value of the deviceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Sets the value of the deviceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceNumber(String value) {
        this.deviceNumber = value;
    }

    /**
     * Gets the value of the deviceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Sets the value of the deviceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceName(String value) {
        this.deviceName = value;
    }

    /**
     * Gets the value of the deviceLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceLocation() {
        return deviceLocation;
    }

    /**
     * Sets the value of the deviceLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceLocation(String value) {
        this.deviceLocation = value;
    }

    /**
     * Gets the value of the deviceIPAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceIPAddress() {
        return deviceIPAddress;
    }

    /**
     * Sets the value of the deviceIPAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceIPAddress(String value) {
        this.deviceIPAddress = value;
    }

    /**
     * Gets the value of the imei property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIMEI() {
        return imei;
    }

    /**
     * Sets the value of the imei property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIMEI(String value) {
        this.imei = value;
    }

    /**
     * Gets the value of the androidID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAndroidID() {
        return androidID;
    }

    /**
     * Sets the value of the androidID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAndroidID(String value) {
        this.androidID = value;
    }

    /**
     * Gets the value of the provisioningAttempts property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvisioningAttempts() {
        return provisioningAttempts;
    }

    /**
     * Sets the value of the provisioningAttempts property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvisioningAttempts(String value) {
        this.provisioningAttempts = value;
    }

    /**
     * Gets the value of the accToDeviceBondingAge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccToDeviceBondingAge() {
        return accToDeviceBondingAge;
    }

    /**
     * Sets the value of the accToDeviceBondingAge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccToDeviceBondingAge(String value) {
        this.accToDeviceBondingAge = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the protectionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProtectionType() {
        return protectionType;
    }

    /**
     * Sets the value of the protectionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProtectionType(String value) {
        this.protectionType = value;
    }

    /**
     * Gets the value of the presentationType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPresentationType() {
        return presentationType;
    }

    /**
     * Sets the value of the presentationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPresentationType(String value) {
        this.presentationType = value;
    }

    /**
     * Gets the value of the serialNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerialNum() {
        return serialNum;
    }

    /**
     * Sets the value of the serialNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerialNum(String value) {
        this.serialNum = value;
    }

    /**
     * Gets the value of the locSource property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocSource() {
        return locSource;
    }

    /**
     * Sets the value of the locSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocSource(String value) {
        this.locSource = value;
    }

    /**
     * Gets the value of the timeZone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Sets the value of the timeZone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeZone(String value) {
        this.timeZone = value;
    }

    /**
     * Gets the value of the timeZoneSetting property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTimeZoneSetting() {
        return timeZoneSetting;
    }

    /**
     * Sets the value of the timeZoneSetting property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTimeZoneSetting(String value) {
        this.timeZoneSetting = value;
    }

    /**
     * Gets the value of the bluetoothMAC property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBluetoothMAC() {
        return bluetoothMAC;
    }

    /**
     * Sets the value of the bluetoothMAC property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBluetoothMAC(String value) {
        this.bluetoothMAC = value;
    }

    /**
     * Gets the value of the osType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOSType() {
        return osType;
    }

    /**
     * Sets the value of the osType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOSType(String value) {
        this.osType = value;
    }

    /**
     * Gets the value of the osVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOSVersion() {
        return osVersion;
    }

    /**
     * Sets the value of the osVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOSVersion(String value) {
        this.osVersion = value;
    }

    /**
     * Gets the value of the osBuild property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOSBuild() {
        return osBuild;
    }

    /**
     * Sets the value of the osBuild property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOSBuild(String value) {
        this.osBuild = value;
    }

    /**
     * Gets the value of the deviceLanguageCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceLanguageCode() {
        return deviceLanguageCode;
    }

    /**
     * Sets the value of the deviceLanguageCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceLanguageCode(String value) {
        this.deviceLanguageCode = value;
    }

    /**
     * Gets the value of the deviceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * Sets the value of the deviceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceID(String value) {
        this.deviceID = value;
    }

}
