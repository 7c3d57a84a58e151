package belvidor.realtime.irp.xml.devicedata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.irp.xml.devicedata package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * An empty namespace URI places each global element in no namespace, which matches the
     * namespace = "" in each XmlElementDecl.
     */
    private final static QName _DeviceID_QNAME = new QName("", "DeviceID");
    private final static QName _TimeZoneSetting_QNAME = new QName("", "TimeZoneSetting");
    private final static QName _DeviceName_QNAME = new QName("", "DeviceName");
    private final static QName _DeviceType_QNAME = new QName("", "DeviceType");
    private final static QName _LocSource_QNAME = new QName("", "LocSource");
    private final static QName _IMEI_QNAME = new QName("", "IMEI");
    private final static QName _ProvisioningAttempts_QNAME = new QName("", "ProvisioningAttempts");
    private final static QName _OSVersion_QNAME = new QName("", "OSVersion");
    private final static QName _DeviceNumber_QNAME = new QName("", "DeviceNumber");
    private final static QName _PresentationType_QNAME = new QName("", "PresentationType");
    private final static QName _DeviceLocation_QNAME = new QName("", "DeviceLocation");
    private final static QName _AndroidID_QNAME = new QName("", "AndroidID");
    private final static QName _ProtectionType_QNAME = new QName("", "ProtectionType");
    private final static QName _AccToDeviceBondingAge_QNAME = new QName("", "AccToDeviceBondingAge");
    private final static QName _BluetoothMAC_QNAME = new QName("", "BluetoothMAC");
    private final static QName _TimeZone_QNAME = new QName("", "TimeZone");
    private final static QName _DeviceLanguageCode_QNAME = new QName("", "DeviceLanguageCode");
    private final static QName _DeviceSecureElement_QNAME = new QName("", "DeviceSecureElement");
    private final static QName _DeviceIPAddress_QNAME = new QName("", "DeviceIPAddress");
    private final static QName _SerialNum_QNAME = new QName("", "SerialNum");
    private final static QName _Country_QNAME = new QName("", "Country");
    private final static QName _OSBuild_QNAME = new QName("", "OSBuild");
    /**
     * The order of these QName constants does not matter; each create method uses only its own
     * constant.
     */
    private final static QName _OSType_QNAME = new QName("", "OSType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * belvidor.realtime.irp.xml.devicedata
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DeviceData }
     *
     */
    public DeviceData createDeviceData() {
        // DeviceData is the only root-level class type; the create methods below wrap single
        // global elements instead.
        return new DeviceData();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceID")
    public JAXBElement<String> createDeviceID(String value) {
        // A null scope marks a global element declaration. The value may be null, which gives a
        // JAXBElement with a null value.
        return new JAXBElement<String>(_DeviceID_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "TimeZoneSetting")
    public JAXBElement<String> createTimeZoneSetting(String value) {
        // Every create method uses the same pattern: the QName fixes the element name and
        // String.class fixes the declared type.
        return new JAXBElement<String>(_TimeZoneSetting_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceName")
    public JAXBElement<String> createDeviceName(String value) {
        return new JAXBElement<String>(_DeviceName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceType")
    public JAXBElement<String> createDeviceType(String value) {
        return new JAXBElement<String>(_DeviceType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "LocSource")
    public JAXBElement<String> createLocSource(String value) {
        return new JAXBElement<String>(_LocSource_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "IMEI")
    public JAXBElement<String> createIMEI(String value) {
        // The QName must match the name given in XmlElementDecl, or the element would marshal
        // under a name other than the declared one.
        return new JAXBElement<String>(_IMEI_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "ProvisioningAttempts")
    public JAXBElement<String> createProvisioningAttempts(String value) {
        return new JAXBElement<String>(_ProvisioningAttempts_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "OSVersion")
    public JAXBElement<String> createOSVersion(String value) {
        return new JAXBElement<String>(_OSVersion_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceNumber")
    public JAXBElement<String> createDeviceNumber(String value) {
        return new JAXBElement<String>(_DeviceNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "PresentationType")
    public JAXBElement<String> createPresentationType(String value) {
        return new JAXBElement<String>(_PresentationType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceLocation")
    public JAXBElement<String> createDeviceLocation(String value) {
        return new JAXBElement<String>(_DeviceLocation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "AndroidID")
    public JAXBElement<String> createAndroidID(String value) {
        return new JAXBElement<String>(_AndroidID_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "ProtectionType")
    public JAXBElement<String> createProtectionType(String value) {
        return new JAXBElement<String>(_ProtectionType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "AccToDeviceBondingAge")
    public JAXBElement<String> createAccToDeviceBondingAge(String value) {
        return new JAXBElement<String>(_AccToDeviceBondingAge_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "BluetoothMAC")
    public JAXBElement<String> createBluetoothMAC(String value) {
        return new JAXBElement<String>(_BluetoothMAC_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "TimeZone")
    public JAXBElement<String> createTimeZone(String value) {
        return new JAXBElement<String>(_TimeZone_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceLanguageCode")
    public JAXBElement<String> createDeviceLanguageCode(String value) {
        return new JAXBElement<String>(_DeviceLanguageCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceSecureElement")
    public JAXBElement<String> createDeviceSecureElement(String value) {
        return new JAXBElement<String>(_DeviceSecureElement_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "DeviceIPAddress")
    public JAXBElement<String> createDeviceIPAddress(String value) {
        return new JAXBElement<String>(_DeviceIPAddress_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "SerialNum")
    public JAXBElement<String> createSerialNum(String value) {
        return new JAXBElement<String>(_SerialNum_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "Country")
    public JAXBElement<String> createCountry(String value) {
        return new JAXBElement<String>(_Country_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "OSBuild")
    public JAXBElement<String> createOSBuild(String value) {
        return new JAXBElement<String>(_OSBuild_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "OSType")
    public JAXBElement<String> createOSType(String value) {
        return new JAXBElement<String>(_OSType_QNAME, String.class, null, value);
    }

}
