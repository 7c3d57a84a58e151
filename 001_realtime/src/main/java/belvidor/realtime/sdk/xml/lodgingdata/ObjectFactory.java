/*
 * JAXB registry for the lodgingdata package. It builds an empty LodgingData and wraps single
 * String values as JAXBElement objects named after the matching lodging elements in the empty
 * namespace. Each QName constant is built once when the class loads, and its create method reuses
 * it, so every wrapper for a given element carries the same name object. The methods share no
 * mutable state and can be called in any order. They do not check or reformat the value, so
 * amounts, dates and phone numbers pass through as given.
 */
package belvidor.realtime.sdk.xml.lodgingdata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * An empty namespace URI means no namespace, which matches namespace = "" on every declaration
     * below; a declared name must match its QName here exactly.
     */
    private final static QName _NameOfGuest_QNAME = new QName("", "NameOfGuest");
    private final static QName _AmountOtherServices_QNAME = new QName("", "AmountOtherServices");
    private final static QName _NumberInParty_QNAME = new QName("", "NumberInParty");
    private final static QName _DateArrival_QNAME = new QName("", "DateArrival");
    private final static QName _FolioNr_QNAME = new QName("", "FolioNr");
    private final static QName _AmountRoomRate_QNAME = new QName("", "AmountRoomRate");
    private final static QName _AmountLaundryAndDryCleaning_QNAME = new QName("", "AmountLaundryAndDryCleaning");
    private final static QName _AmountGiftShop_QNAME = new QName("", "AmountGiftShop");
    private final static QName _ProgramCode_QNAME = new QName("", "ProgramCode");
    private final static QName _AmountPhoneCharges_QNAME = new QName("", "AmountPhoneCharges");
    private final static QName _AmountRoomTax_QNAME = new QName("", "AmountRoomTax");
    private final static QName _AmountBillingAdjustment_QNAME = new QName("", "AmountBillingAdjustment");
    private final static QName _AmountBarAndMinibar_QNAME = new QName("", "AmountBarAndMinibar");
    private final static QName _CustomerServicePhoneNr_QNAME = new QName("", "CustomerServicePhoneNr");
    private final static QName _FacilityPhoneNr_QNAME = new QName("", "FacilityPhoneNr");
    private final static QName _AmountRestaurantAndRoomService_QNAME = new QName("", "AmountRestaurantAndRoomService");
    private final static QName _DateDeparture_QNAME = new QName("", "DateDeparture");
    private final static QName _AmountOtherServicesIndicator_QNAME = new QName("", "AmountOtherServicesIndicator");

    /**
     * The public no-argument constructor lets JAXB create the registry by reflection.
     */
    public ObjectFactory() {
    }

    public LodgingData createLodgingData() {
        return new LodgingData();
    }

    /**
     * Declares NameOfGuest as a global element whose content is a String, so JAXB can unmarshal a
     * standalone NameOfGuest element.
     */
    @XmlElementDecl(namespace = "", name = "NameOfGuest")
    public JAXBElement<String> createNameOfGuest(String value) {
        // The constructor arguments are the element name, the declared type String.class, a null
        // scope (a global declaration, not one tied to a class) and the value; for example,
        // createNameOfGuest("X") yields an element named NameOfGuest with content X.
        return new JAXBElement<String>(_NameOfGuest_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountOtherServices")
    public JAXBElement<String> createAmountOtherServices(String value) {
        return new JAXBElement<String>(_AmountOtherServices_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "NumberInParty")
    public JAXBElement<String> createNumberInParty(String value) {
        return new JAXBElement<String>(_NumberInParty_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DateArrival")
    public JAXBElement<String> createDateArrival(String value) {
        // The date is kept as a String, so this method enforces no date format or ordering against
        // DateDeparture.
        return new JAXBElement<String>(_DateArrival_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "FolioNr")
    public JAXBElement<String> createFolioNr(String value) {
        return new JAXBElement<String>(_FolioNr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountRoomRate")
    public JAXBElement<String> createAmountRoomRate(String value) {
        return new JAXBElement<String>(_AmountRoomRate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountLaundryAndDryCleaning")
    public JAXBElement<String> createAmountLaundryAndDryCleaning(String value) {
        // The pattern repeats for each element, and only the QName constant changes; adding an
        // element needs a new constant, a method that uses it, and a matching name in the
        // annotation.
        return new JAXBElement<String>(_AmountLaundryAndDryCleaning_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountGiftShop")
    public JAXBElement<String> createAmountGiftShop(String value) {
        return new JAXBElement<String>(_AmountGiftShop_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ProgramCode")
    public JAXBElement<String> createProgramCode(String value) {
        return new JAXBElement<String>(_ProgramCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountPhoneCharges")
    public JAXBElement<String> createAmountPhoneCharges(String value) {
        return new JAXBElement<String>(_AmountPhoneCharges_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountRoomTax")
    public JAXBElement<String> createAmountRoomTax(String value) {
        return new JAXBElement<String>(_AmountRoomTax_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountBillingAdjustment")
    public JAXBElement<String> createAmountBillingAdjustment(String value) {
        // The adjustment passes through as text, so this method checks neither its sign nor its
        // decimal format.
        return new JAXBElement<String>(_AmountBillingAdjustment_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountBarAndMinibar")
    public JAXBElement<String> createAmountBarAndMinibar(String value) {
        return new JAXBElement<String>(_AmountBarAndMinibar_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CustomerServicePhoneNr")
    public JAXBElement<String> createCustomerServicePhoneNr(String value) {
        return new JAXBElement<String>(_CustomerServicePhoneNr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "FacilityPhoneNr")
    public JAXBElement<String> createFacilityPhoneNr(String value) {
        return new JAXBElement<String>(_FacilityPhoneNr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountRestaurantAndRoomService")
    public JAXBElement<String> createAmountRestaurantAndRoomService(String value) {
        return new JAXBElement<String>(_AmountRestaurantAndRoomService_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DateDeparture")
    public JAXBElement<String> createDateDeparture(String value) {
        return new JAXBElement<String>(_DateDeparture_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountOtherServicesIndicator")
    public JAXBElement<String> createAmountOtherServicesIndicator(String value) {
        // The indicator gets its own element and QName, separate from AmountOtherServices, and
        // both carry plain String content.
        return new JAXBElement<String>(_AmountOtherServicesIndicator_QNAME, String.class, null, value);
    }

}
