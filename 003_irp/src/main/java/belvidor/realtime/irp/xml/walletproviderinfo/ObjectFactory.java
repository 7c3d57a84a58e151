package belvidor.realtime.irp.xml.walletproviderinfo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the belvidor.realtime.irp.xml.walletproviderinfo package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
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

    /**
     * Every name uses the empty namespace, matching the unqualified element refs in the schema;
     * each QName must match the name in its XmlElementDecl or the element will not bind.
     */
    private final static QName _ActiveTokens_QNAME = new QName("", "ActiveTokens");
    private final static QName _WalletProviderAccountScore_QNAME = new QName("", "WalletProviderAccountScore");
    private final static QName _DaysSinceLastActivity_QNAME = new QName("", "DaysSinceLastActivity");
    private final static QName _CardholderWalletId_QNAME = new QName("", "CardholderWalletId");
    private final static QName _WalletServiceProvider_QNAME = new QName("", "WalletServiceProvider");
    private final static QName _WalletProviderDeviceScore_QNAME = new QName("", "WalletProviderDeviceScore");
    private final static QName _WalletProviderReasonCodes_QNAME = new QName("", "WalletProviderReasonCodes");
    private final static QName _WalletAccAge_QNAME = new QName("", "WalletAccAge");
    private final static QName _SuspendedCards_QNAME = new QName("", "SuspendedCards");
    private final static QName _WalletAccCountry_QNAME = new QName("", "WalletAccCountry");
    private final static QName _DaysSinceLastAccChange_QNAME = new QName("", "DaysSinceLastAccChange");
    private final static QName _UserAccAge_QNAME = new QName("", "UserAccAge");
    private final static QName _TransInLastTwelveMonths_QNAME = new QName("", "TransInLastTwelveMonths");
    private final static QName _ActiveTokensAllDevices_QNAME = new QName("", "ActiveTokensAllDevices");
    private final static QName _DevicesWithActiveTokens_QNAME = new QName("", "DevicesWithActiveTokens");
    private final static QName _WalletEmailAddressAge_QNAME = new QName("", "WalletEmailAddressAge");
    /**
     * Kept as a shared constant so every created element reuses one QName instead of building a
     * new one per call.
     */
    private final static QName _WalletProviderRiskAssessmentVersion_QNAME = new QName("", "WalletProviderRiskAssessmentVersion");
    private final static QName _ConsumerEntryMode_QNAME = new QName("", "ConsumerEntryMode");
    private final static QName _PanSource_QNAME = new QName("", "PanSource");
    private final static QName _CardholderName_QNAME = new QName("", "CardholderName");
    private final static QName _ProviderPANAge_QNAME = new QName("", "ProviderPANAge");
    private final static QName _WalletEmailAddress_QNAME = new QName("", "WalletEmailAddress");
    /**
     * All these names are declared global elements, which is why the data class refers to them by
     * ref rather than local elements.
     */
    private final static QName _WalletProviderRiskAssessment_QNAME = new QName("", "WalletProviderRiskAssessment");

    /**
     * Create a new ObjectFactory that can be used 
     * to create new instances of schema derived classes for package: belvidor.realtime.irp.xml.walletproviderinfo
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link WalletProviderData }
     * 
     */
    public WalletProviderData createWalletProviderData() {
        // All fields of the new object start null, and null fields are left out when marshalling
        // since every element has minOccurs 0.
        return new WalletProviderData();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "ActiveTokens")
    public JAXBElement<String> createActiveTokens(String value) {
        // The null scope makes this a global element; the value is held as a plain String with no
        // numeric parsing even though the name suggests a count.
        return new JAXBElement<String>(_ActiveTokens_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderAccountScore")
    public JAXBElement<String> createWalletProviderAccountScore(String value) {
        // Score kept as text; any format check is left to the caller.
        return new JAXBElement<String>(_WalletProviderAccountScore_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "DaysSinceLastActivity")
    public JAXBElement<String> createDaysSinceLastActivity(String value) {
        // Day count kept as a String, so a value such as "30" is passed through unchanged.
        return new JAXBElement<String>(_DaysSinceLastActivity_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "CardholderWalletId")
    public JAXBElement<String> createCardholderWalletId(String value) {
        // Scope null marks a global element, the same for every factory method below.
        return new JAXBElement<String>(_CardholderWalletId_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletServiceProvider")
    public JAXBElement<String> createWalletServiceProvider(String value) {
        // Wraps the value unchanged; a null value gives an element with no content.
        return new JAXBElement<String>(_WalletServiceProvider_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderDeviceScore")
    public JAXBElement<String> createWalletProviderDeviceScore(String value) {
        // Score kept as text with no range check here.
        return new JAXBElement<String>(_WalletProviderDeviceScore_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderReasonCodes")
    public JAXBElement<String> createWalletProviderReasonCodes(String value) {
        // Reason codes held in a single String; any splitting is left to the caller.
        return new JAXBElement<String>(_WalletProviderReasonCodes_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletAccAge")
    public JAXBElement<String> createWalletAccAge(String value) {
        // Age held as text, not converted to a number.
        return new JAXBElement<String>(_WalletAccAge_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "SuspendedCards")
    public JAXBElement<String> createSuspendedCards(String value) {
        // Count held as text, not converted to a number.
        return new JAXBElement<String>(_SuspendedCards_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletAccCountry")
    public JAXBElement<String> createWalletAccCountry(String value) {
        // Country value passed through unchanged with no code check.
        return new JAXBElement<String>(_WalletAccCountry_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "DaysSinceLastAccChange")
    public JAXBElement<String> createDaysSinceLastAccChange(String value) {
        // Day count held as text, not converted to a number.
        return new JAXBElement<String>(_DaysSinceLastAccChange_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "UserAccAge")
    public JAXBElement<String> createUserAccAge(String value) {
        // Age held as text, not converted to a number.
        return new JAXBElement<String>(_UserAccAge_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "TransInLastTwelveMonths")
    public JAXBElement<String> createTransInLastTwelveMonths(String value) {
        // Count held as text, not converted to a number.
        return new JAXBElement<String>(_TransInLastTwelveMonths_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "ActiveTokensAllDevices")
    public JAXBElement<String> createActiveTokensAllDevices(String value) {
        // Count held as text, not converted to a number.
        return new JAXBElement<String>(_ActiveTokensAllDevices_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "DevicesWithActiveTokens")
    public JAXBElement<String> createDevicesWithActiveTokens(String value) {
        // Count held as text, not converted to a number.
        return new JAXBElement<String>(_DevicesWithActiveTokens_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletEmailAddressAge")
    public JAXBElement<String> createWalletEmailAddressAge(String value) {
        // Age held as text, not converted to a number.
        return new JAXBElement<String>(_WalletEmailAddressAge_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderRiskAssessmentVersion")
    public JAXBElement<String> createWalletProviderRiskAssessmentVersion(String value) {
        // Version kept as a String, so no ordering or comparison is implied.
        return new JAXBElement<String>(_WalletProviderRiskAssessmentVersion_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "ConsumerEntryMode")
    public JAXBElement<String> createConsumerEntryMode(String value) {
        // Entry mode passed through unchanged with no allowed-value check.
        return new JAXBElement<String>(_ConsumerEntryMode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "PanSource")
    public JAXBElement<String> createPanSource(String value) {
        // Source value passed through unchanged with no allowed-value check.
        return new JAXBElement<String>(_PanSource_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "CardholderName")
    public JAXBElement<String> createCardholderName(String value) {
        // Name passed through unchanged, with no trimming or length limit.
        return new JAXBElement<String>(_CardholderName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "ProviderPANAge")
    public JAXBElement<String> createProviderPANAge(String value) {
        // Age held as text, not converted to a number.
        return new JAXBElement<String>(_ProviderPANAge_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletEmailAddress")
    public JAXBElement<String> createWalletEmailAddress(String value) {
        // Address passed through unchanged with no format check.
        return new JAXBElement<String>(_WalletEmailAddress_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     * @param value
     *     Java instance representing xml element's value.
     * @return
     *     the new instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderRiskAssessment")
    public JAXBElement<String> createWalletProviderRiskAssessment(String value) {
        // Assessment passed through unchanged with no allowed-value check.
        return new JAXBElement<String>(_WalletProviderRiskAssessment_QNAME, String.class, null, value);
    }

}
