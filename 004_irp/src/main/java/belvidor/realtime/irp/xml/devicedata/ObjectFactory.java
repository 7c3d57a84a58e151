package belvidor.realtime.irp.xml.devicedata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * this object contains factory methods for each
 * java content interface and java element interface in the belvidor.realtime.irp.xml.devicedata package.
 * <P>an ObjectFactory allows you to programatically
 * construct new instances of the java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ProtectionType_QNAME = new QName("", "ProtectionType");
    /**
     * Each constant is built once when the class loads and shared by all factory calls. A QName
     * cannot be changed after construction, so sharing it is harmless.
     */
    private final static QName _AndroidID_QNAME = new QName("", "AndroidID");
    private final static QName _DeviceLocation_QNAME = new QName("", "DeviceLocation");
    private final static QName _BluetoothMAC_QNAME = new QName("", "BluetoothMAC");
    private final static QName _SerialNum_QNAME = new QName("", "SerialNum");
    private final static QName _AccToDeviceBondingAge_QNAME = new QName("", "AccToDeviceBondingAge");
    private final static QName _OSVersion_QNAME = new QName("", "OSVersion");
    private final static QName _PresentationType_QNAME = new QName("", "PresentationType");
    private final static QName _DeviceNumber_QNAME = new QName("", "DeviceNumber");
    private final static QName _DeviceSecureElement_QNAME = new QName("", "DeviceSecureElement");
    private final static QName _DeviceID_QNAME = new QName("", "DeviceID");
    /**
     * The local part is IMEI in upper case, matching the element tag rather than the Java field
     * name.
     */
    private final static QName _IMEI_QNAME = new QName("", "IMEI");
    private final static QName _ProvisioningAttempts_QNAME = new QName("", "ProvisioningAttempts");
    private final static QName _LocSource_QNAME = new QName("", "LocSource");
    private final static QName _OSBuild_QNAME = new QName("", "OSBuild");
    private final static QName _DeviceIPAddress_QNAME = new QName("", "DeviceIPAddress");
    private final static QName _DeviceType_QNAME = new QName("", "DeviceType");
    private final static QName _DeviceLanguageCode_QNAME = new QName("", "DeviceLanguageCode");
    private final static QName _OriginalDeviceID_QNAME = new QName("", "OriginalDeviceID");
    private final static QName _TimeZone_QNAME = new QName("", "TimeZone");
    private final static QName _OSType_QNAME = new QName("", "OSType");
    private final static QName _OriginalDeviceType_QNAME = new QName("", "OriginalDeviceType");
    private final static QName _Country_QNAME = new QName("", "Country");
    private final static QName _TimeZoneSetting_QNAME = new QName("", "TimeZoneSetting");
    /**
     * The constants are listed in a different order from propOrder. Their order has no effect;
     * only DeviceData's propOrder controls element order in output.
     */
    private final static QName _DeviceName_QNAME = new QName("", "DeviceName");

    /**
     * creates a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.irp.xml.devicedata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * create an instance of {@link DeviceData }
     * 
     */
    public DeviceData createDeviceData() {
        // Returns a fresh, empty instance with every field null. Marshalling it as is writes only
        // the DeviceData root with no child elements.
        return new DeviceData();
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ProtectionType")
    public JAXBElement<String> createProtectionType(String value) {
        // A null scope marks this as a global element declaration, not one tied to a particular
        // enclosing class. The value is wrapped as given; null is not rejected here.
        return new JAXBElement<String>(_ProtectionType_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AndroidID")
    public JAXBElement<String> createAndroidID(String value) {
        // The declared type is String.class, so the wrapped value is written as plain text
        // content.
        return new JAXBElement<String>(_AndroidID_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceLocation")
    public JAXBElement<String> createDeviceLocation(String value) {
        return new JAXBElement<String>(_DeviceLocation_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "BluetoothMAC")
    public JAXBElement<String> createBluetoothMAC(String value) {
        return new JAXBElement<String>(_BluetoothMAC_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SerialNum")
    public JAXBElement<String> createSerialNum(String value) {
        return new JAXBElement<String>(_SerialNum_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AccToDeviceBondingAge")
    public JAXBElement<String> createAccToDeviceBondingAge(String value) {
        // The value is passed through as text. Nothing turns it into a number or checks its range.
        return new JAXBElement<String>(_AccToDeviceBondingAge_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OSVersion")
    public JAXBElement<String> createOSVersion(String value) {
        return new JAXBElement<String>(_OSVersion_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "PresentationType")
    public JAXBElement<String> createPresentationType(String value) {
        return new JAXBElement<String>(_PresentationType_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceNumber")
    public JAXBElement<String> createDeviceNumber(String value) {
        return new JAXBElement<String>(_DeviceNumber_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceSecureElement")
    public JAXBElement<String> createDeviceSecureElement(String value) {
        return new JAXBElement<String>(_DeviceSecureElement_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceID")
    public JAXBElement<String> createDeviceID(String value) {
        // The QName passed here decides the tag written when this element is marshalled on its
        // own. Changing the constant changes the output tag without changing DeviceData.
        return new JAXBElement<String>(_DeviceID_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "IMEI")
    public JAXBElement<String> createIMEI(String value) {
        // Uses the upper-case IMEI name so a standalone element matches the tag inside DeviceData.
        return new JAXBElement<String>(_IMEI_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ProvisioningAttempts")
    public JAXBElement<String> createProvisioningAttempts(String value) {
        // Any string is wrapped, including one that is not numeric. Callers decide how to
        // interpret the count.
        return new JAXBElement<String>(_ProvisioningAttempts_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "LocSource")
    public JAXBElement<String> createLocSource(String value) {
        return new JAXBElement<String>(_LocSource_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OSBuild")
    public JAXBElement<String> createOSBuild(String value) {
        return new JAXBElement<String>(_OSBuild_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceIPAddress")
    public JAXBElement<String> createDeviceIPAddress(String value) {
        return new JAXBElement<String>(_DeviceIPAddress_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceType")
    public JAXBElement<String> createDeviceType(String value) {
        return new JAXBElement<String>(_DeviceType_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceLanguageCode")
    public JAXBElement<String> createDeviceLanguageCode(String value) {
        return new JAXBElement<String>(_DeviceLanguageCode_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OriginalDeviceID")
    public JAXBElement<String> createOriginalDeviceID(String value) {
        // Wrapping creates a new element object on every call. The same QName constant is reused
        // each time.
        return new JAXBElement<String>(_OriginalDeviceID_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TimeZone")
    public JAXBElement<String> createTimeZone(String value) {
        return new JAXBElement<String>(_TimeZone_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OSType")
    public JAXBElement<String> createOSType(String value) {
        return new JAXBElement<String>(_OSType_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OriginalDeviceType")
    public JAXBElement<String> createOriginalDeviceType(String value) {
        return new JAXBElement<String>(_OriginalDeviceType_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Country")
    public JAXBElement<String> createCountry(String value) {
        return new JAXBElement<String>(_Country_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TimeZoneSetting")
    public JAXBElement<String> createTimeZoneSetting(String value) {
        return new JAXBElement<String>(_TimeZoneSetting_QNAME, String.class, null, value);
    }

    /**
     * create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DeviceName")
    public JAXBElement<String> createDeviceName(String value) {
        // Each factory method here follows the same pattern: one shared QName, String as the
        // declared type, null scope, and the caller's value stored unchanged.
        return new JAXBElement<String>(_DeviceName_QNAME, String.class, null, value);
    }

}
