/*
 * Registry for the wallet provider data binding: it hands out empty WalletProviderData roots and
 * declares every child element of that record as a global element with no namespace. Each create
 * method pairs a constant QName with the caller's string in a new JAXBElement. This lets a single
 * field be marshalled or unmarshalled as its own element outside the record. The constants are
 * static and final, and the methods keep no per-instance state.
 */
package belvidor.realtime.irp.xml.walletproviderinfo;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _UserAccAge_QNAME = new QName("", "UserAccAge");
    private final static QName _WalletAccAge_QNAME = new QName("", "WalletAccAge");
    private final static QName _WalletProviderDeviceScore_QNAME = new QName("", "WalletProviderDeviceScore");
    private final static QName _DevicesWithActiveTokens_QNAME = new QName("", "DevicesWithActiveTokens");
    private final static QName _TransInLastTwelveMonths_QNAME = new QName("", "TransInLastTwelveMonths");
    private final static QName _WalletServiceProvider_QNAME = new QName("", "WalletServiceProvider");
    private final static QName _WalletEmailAddressAge_QNAME = new QName("", "WalletEmailAddressAge");
    private final static QName _ActiveTokens_QNAME = new QName("", "ActiveTokens");
    private final static QName _WalletAccCountry_QNAME = new QName("", "WalletAccCountry");
    private final static QName _DaysSinceLastAccChange_QNAME = new QName("", "DaysSinceLastAccChange");
    private final static QName _PanSource_QNAME = new QName("", "PanSource");
    private final static QName _CardholderName_QNAME = new QName("", "CardholderName");
    private final static QName _WalletEmailAddress_QNAME = new QName("", "WalletEmailAddress");
    private final static QName _ConsumerEntryMode_QNAME = new QName("", "ConsumerEntryMode");
    private final static QName _WalletProviderReasonCodes_QNAME = new QName("", "WalletProviderReasonCodes");
    private final static QName _WalletProviderAccountScore_QNAME = new QName("", "WalletProviderAccountScore");
    private final static QName _WalletProviderRiskAssessmentVersion_QNAME = new QName("", "WalletProviderRiskAssessmentVersion");
    private final static QName _CardholderWalletId_QNAME = new QName("", "CardholderWalletId");
    private final static QName _OverallAssessment_QNAME = new QName("", "OverallAssessment");
    private final static QName _DaysSinceLastActivity_QNAME = new QName("", "DaysSinceLastActivity");
    private final static QName _WalletProviderRiskAssessment_QNAME = new QName("", "WalletProviderRiskAssessment");
    private final static QName _SuspendedCards_QNAME = new QName("", "SuspendedCards");
    private final static QName _ActiveTokensAllDevices_QNAME = new QName("", "ActiveTokensAllDevices");
    private final static QName _ProviderPANAge_QNAME = new QName("", "ProviderPANAge");

    public ObjectFactory() {
    }

    /**
     * Returns a new record with every field null; nothing is filled in.
     */
    public WalletProviderData createWalletProviderData() {
        return new WalletProviderData();
    }

    /**
     * Wraps the value as a UserAccAge element; scope null marks the declaration as global, so the
     * element is not tied to WalletProviderData.
     */
    @XmlElementDecl(namespace = "", name = "UserAccAge")
    public JAXBElement<String> createUserAccAge(String value) {
        return new JAXBElement<String>(_UserAccAge_QNAME, String.class, null, value);
    }

    /**
     * For example, createWalletAccAge("120") marshals as <WalletAccAge>120</WalletAccAge>; the
     * text is written as given, with no number check, because the type is String.
     */
    @XmlElementDecl(namespace = "", name = "WalletAccAge")
    public JAXBElement<String> createWalletAccAge(String value) {
        return new JAXBElement<String>(_WalletAccAge_QNAME, String.class, null, value);
    }

    /**
     * Score text is not parsed or range-checked here; any string is wrapped.
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderDeviceScore")
    public JAXBElement<String> createWalletProviderDeviceScore(String value) {
        return new JAXBElement<String>(_WalletProviderDeviceScore_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DevicesWithActiveTokens")
    public JAXBElement<String> createDevicesWithActiveTokens(String value) {
        return new JAXBElement<String>(_DevicesWithActiveTokens_QNAME, String.class, null, value);
    }

    /**
     * A count held as text; nothing converts it, so non-numeric text is accepted just the same.
     */
    @XmlElementDecl(namespace = "", name = "TransInLastTwelveMonths")
    public JAXBElement<String> createTransInLastTwelveMonths(String value) {
        return new JAXBElement<String>(_TransInLastTwelveMonths_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "WalletServiceProvider")
    public JAXBElement<String> createWalletServiceProvider(String value) {
        return new JAXBElement<String>(_WalletServiceProvider_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "WalletEmailAddressAge")
    public JAXBElement<String> createWalletEmailAddressAge(String value) {
        return new JAXBElement<String>(_WalletEmailAddressAge_QNAME, String.class, null, value);
    }

    /**
     * ActiveTokens, DevicesWithActiveTokens and ActiveTokensAllDevices are three distinct element
     * names; each method must use its own QName, or the wrong element is written.
     */
    @XmlElementDecl(namespace = "", name = "ActiveTokens")
    public JAXBElement<String> createActiveTokens(String value) {
        return new JAXBElement<String>(_ActiveTokens_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "WalletAccCountry")
    public JAXBElement<String> createWalletAccCountry(String value) {
        return new JAXBElement<String>(_WalletAccCountry_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DaysSinceLastAccChange")
    public JAXBElement<String> createDaysSinceLastAccChange(String value) {
        return new JAXBElement<String>(_DaysSinceLastAccChange_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PanSource")
    public JAXBElement<String> createPanSource(String value) {
        return new JAXBElement<String>(_PanSource_QNAME, String.class, null, value);
    }

    /**
     * The name string goes into the element unchanged; JAXB escapes markup characters such as &
     * and < when marshalling.
     */
    @XmlElementDecl(namespace = "", name = "CardholderName")
    public JAXBElement<String> createCardholderName(String value) {
        return new JAXBElement<String>(_CardholderName_QNAME, String.class, null, value);
    }

    /**
     * The address text is not validated here; any string becomes the element content.
     */
    @XmlElementDecl(namespace = "", name = "WalletEmailAddress")
    public JAXBElement<String> createWalletEmailAddress(String value) {
        return new JAXBElement<String>(_WalletEmailAddress_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ConsumerEntryMode")
    public JAXBElement<String> createConsumerEntryMode(String value) {
        return new JAXBElement<String>(_ConsumerEntryMode_QNAME, String.class, null, value);
    }

    /**
     * Reason codes travel as one String element, not a list; any separator inside the text is left
     * to the caller.
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderReasonCodes")
    public JAXBElement<String> createWalletProviderReasonCodes(String value) {
        return new JAXBElement<String>(_WalletProviderReasonCodes_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "WalletProviderAccountScore")
    public JAXBElement<String> createWalletProviderAccountScore(String value) {
        return new JAXBElement<String>(_WalletProviderAccountScore_QNAME, String.class, null, value);
    }

    /**
     * This name differs from WalletProviderRiskAssessment only by its suffix; the separate QName
     * constants keep the two elements apart.
     */
    @XmlElementDecl(namespace = "", name = "WalletProviderRiskAssessmentVersion")
    public JAXBElement<String> createWalletProviderRiskAssessmentVersion(String value) {
        return new JAXBElement<String>(_WalletProviderRiskAssessmentVersion_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CardholderWalletId")
    public JAXBElement<String> createCardholderWalletId(String value) {
        return new JAXBElement<String>(_CardholderWalletId_QNAME, String.class, null, value);
    }

    /**
     * Same pattern as the others: a fixed QName, global scope, and String.class as the type that
     * unmarshalling uses for the element's text.
     */
    @XmlElementDecl(namespace = "", name = "OverallAssessment")
    public JAXBElement<String> createOverallAssessment(String value) {
        return new JAXBElement<String>(_OverallAssessment_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DaysSinceLastActivity")
    public JAXBElement<String> createDaysSinceLastActivity(String value) {
        return new JAXBElement<String>(_DaysSinceLastActivity_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "WalletProviderRiskAssessment")
    public JAXBElement<String> createWalletProviderRiskAssessment(String value) {
        return new JAXBElement<String>(_WalletProviderRiskAssessment_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "SuspendedCards")
    public JAXBElement<String> createSuspendedCards(String value) {
        return new JAXBElement<String>(_SuspendedCards_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ActiveTokensAllDevices")
    public JAXBElement<String> createActiveTokensAllDevices(String value) {
        return new JAXBElement<String>(_ActiveTokensAllDevices_QNAME, String.class, null, value);
    }

    /**
     * Adding a new standalone element needs a QName constant and a method like this one; to appear
     * inside the record, it also needs a matching field and propOrder entry in WalletProviderData.
     */
    @XmlElementDecl(namespace = "", name = "ProviderPANAge")
    public JAXBElement<String> createProviderPANAge(String value) {
        return new JAXBElement<String>(_ProviderPANAge_QNAME, String.class, null, value);
    }
}
