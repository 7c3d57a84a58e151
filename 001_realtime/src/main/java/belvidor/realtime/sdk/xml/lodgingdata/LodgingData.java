package belvidor.realtime.sdk.xml.lodgingdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike IccRequest, this type fixes propOrder, so the marshalled elements always come out in the
 * order listed, whatever order the fields are set in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "folioNr",
    "facilityPhoneNr",
    "dateArrival",
    "dateDeparture",
    "amountRoomRate",
    "amountRoomTax",
    "amountPhoneCharges",
    "amountRestaurantAndRoomService",
    "amountBarAndMinibar",
    "amountLaundryAndDryCleaning",
    "amountGiftShop",
    "amountOtherServices",
    "amountOtherServicesIndicator",
    "amountBillingAdjustment",
    "programCode",
    "customerServicePhoneNr",
    "numberInParty",
    "nameOfGuest"})
@XmlRootElement(name = "LodgingData")
public class LodgingData {

    // Adding a field means adding its name to propOrder as well; JAXB rejects a bound field that
    // propOrder leaves out.
    @XmlElement(name = "FolioNr")
    protected String folioNr;
    @XmlElement(name = "FacilityPhoneNr")
    protected String facilityPhoneNr;
    @XmlElement(name = "DateArrival")
    protected String dateArrival;
    @XmlElement(name = "DateDeparture")
    protected String dateDeparture;
    // Amounts are kept as text exactly as read, so no sum or check is made across the amount
    // fields.
    @XmlElement(name = "AmountRoomRate")
    protected String amountRoomRate;
    @XmlElement(name = "AmountRoomTax")
    protected String amountRoomTax;
    @XmlElement(name = "AmountPhoneCharges")
    protected String amountPhoneCharges;
    @XmlElement(name = "AmountRestaurantAndRoomService")
    protected String amountRestaurantAndRoomService;
    @XmlElement(name = "AmountBarAndMinibar")
    protected String amountBarAndMinibar;
    @XmlElement(name = "AmountLaundryAndDryCleaning")
    protected String amountLaundryAndDryCleaning;
    @XmlElement(name = "AmountGiftShop")
    protected String amountGiftShop;
    @XmlElement(name = "AmountOtherServices")
    protected String amountOtherServices;
    // This indicator is a separate element and is not tied in code to AmountOtherServices; each
    // can be set without the other.
    @XmlElement(name = "AmountOtherServicesIndicator")
    protected String amountOtherServicesIndicator;
    @XmlElement(name = "AmountBillingAdjustment")
    protected String amountBillingAdjustment;
    @XmlElement(name = "ProgramCode")
    protected String programCode;
    @XmlElement(name = "CustomerServicePhoneNr")
    protected String customerServicePhoneNr;
    // The party size is also text, so a non-numeric value passes through unchanged.
    @XmlElement(name = "NumberInParty")
    protected String numberInParty;
    @XmlElement(name = "NameOfGuest")
    protected String nameOfGuest;

    // Returns null when the FolioNr element was absent.
    public String getFolioNr() {
        return folioNr;
    }

    /**
     * @param folioNr the folioNr to set
     */
    public void setFolioNr(String folioNr) {
        // The parameter shadows the field, which is why each setter here assigns through this.
        this.folioNr = folioNr;
    }

    /**
     * @return the facilityPhoneNr
     */
    public String getFacilityPhoneNr() {
        return facilityPhoneNr;
    }

    /**
     * @param facilityPhoneNr the facilityPhoneNr to set
     */
    public void setFacilityPhoneNr(String facilityPhoneNr) {
        this.facilityPhoneNr = facilityPhoneNr;
    }

    /**
     * @return the dateArrival
     */
    public String getDateArrival() {
        return dateArrival;
    }

    /**
     * @param dateArrival the dateArrival to set
     */
    public void setDateArrival(String dateArrival) {
        this.dateArrival = dateArrival;
    }

    /**
     * @return the dateDeparture
     */
    public String getDateDeparture() {
        return dateDeparture;
    }

    /**
     * @param dateDeparture the dateDeparture to set
     */
    public void setDateDeparture(String dateDeparture) {
        this.dateDeparture = dateDeparture;
    }

    /**
     * @return the amountRoomRate
     */
    public String getAmountRoomRate() {
        return amountRoomRate;
    }

    /**
     * @param amountRoomRate the amountRoomRate to set
     */
    public void setAmountRoomRate(String amountRoomRate) {
        this.amountRoomRate = amountRoomRate;
    }

    /**
     * @return the amountRoomTax
     */
    public String getAmountRoomTax() {
        return amountRoomTax;
    }

    /**
     * @param amountRoomTax the amountRoomTax to set
     */
    public void setAmountRoomTax(String amountRoomTax) {
        this.amountRoomTax = amountRoomTax;
    }

    /**
     * @return the amountPhoneCharges
     */
    public String getAmountPhoneCharges() {
        return amountPhoneCharges;
    }

    /**
     * @param amountPhoneCharges the amountPhoneCharges to set
     */
    public void setAmountPhoneCharges(String amountPhoneCharges) {
        this.amountPhoneCharges = amountPhoneCharges;
    }

    /**
     * @return the amountRestaurantAndRoomService
     */
    public String getAmountRestaurantAndRoomService() {
        return amountRestaurantAndRoomService;
    }

    /**
     * @param amountRestaurantAndRoomService the amountRestaurantAndRoomService to set
     */
    public void setAmountRestaurantAndRoomService(String amountRestaurantAndRoomService) {
        this.amountRestaurantAndRoomService = amountRestaurantAndRoomService;
    }

    /**
     * @return the amountBarAndMinibar
     */
    public String getAmountBarAndMinibar() {
        return amountBarAndMinibar;
    }

    /**
     * @param amountBarAndMinibar the amountBarAndMinibar to set
     */
    public void setAmountBarAndMinibar(String amountBarAndMinibar) {
        this.amountBarAndMinibar = amountBarAndMinibar;
    }

    /**
     * @return the amountLaundryAndDryCleaning
     */
    public String getAmountLaundryAndDryCleaning() {
        return amountLaundryAndDryCleaning;
    }

    /**
     * @param amountLaundryAndDryCleaning the amountLaundryAndDryCleaning to set
     */
    public void setAmountLaundryAndDryCleaning(String amountLaundryAndDryCleaning) {
        this.amountLaundryAndDryCleaning = amountLaundryAndDryCleaning;
    }

    /**
     * @return the amountGiftShop
     */
    public String getAmountGiftShop() {
        return amountGiftShop;
    }

    /**
     * @param amountGiftShop the amountGiftShop to set
     */
    public void setAmountGiftShop(String amountGiftShop) {
        this.amountGiftShop = amountGiftShop;
    }

    /**
     * @return the amountOtherServices
     */
    public String getAmountOtherServices() {
        return amountOtherServices;
    }

    /**
     * @param amountOtherServices the amountOtherServices to set
     */
    public void setAmountOtherServices(String amountOtherServices) {
        this.amountOtherServices = amountOtherServices;
    }

    /**
     * @return the amountOtherServicesIndicator
     */
    public String getAmountOtherServicesIndicator() {
        return amountOtherServicesIndicator;
    }

    /**
     * @param amountOtherServicesIndicator the amountOtherServicesIndicator to set
     */
    public void setAmountOtherServicesIndicator(String amountOtherServicesIndicator) {
        this.amountOtherServicesIndicator = amountOtherServicesIndicator;
    }

    /**
     * @return the amountBillingAdjustment
     */
    public String getAmountBillingAdjustment() {
        return amountBillingAdjustment;
    }

    /**
     * @param amountBillingAdjustment the amountBillingAdjustment to set
     */
    public void setAmountBillingAdjustment(String amountBillingAdjustment) {
        this.amountBillingAdjustment = amountBillingAdjustment;
    }

    /**
     * @return the programCode
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * @param programCode the programCode to set
     */
    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    /**
     * @return the customerServicePhoneNr
     */
    public String getCustomerServicePhoneNr() {
        return customerServicePhoneNr;
    }

    /**
     * @param customerServicePhoneNr the customerServicePhoneNr to set
     */
    public void setCustomerServicePhoneNr(String customerServicePhoneNr) {
        this.customerServicePhoneNr = customerServicePhoneNr;
    }

    /**
     * @return the numberInParty
     */
    public String getNumberInParty() {
        return numberInParty;
    }

    /**
     * @param numberInParty the numberInParty to set
     */
    public void setNumberInParty(String numberInParty) {
        this.numberInParty = numberInParty;
    }

    /**
     * @return the nameOfGuest
     */
    public String getNameOfGuest() {
        return nameOfGuest;
    }

    /**
     * @param nameOfGuest the nameOfGuest to set
     */
    public void setNameOfGuest(String nameOfGuest) {
        // Like the other setters, null leaves the element out of the marshalled output.
        this.nameOfGuest = nameOfGuest;
    }

}
