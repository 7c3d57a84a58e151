package belvidor.realtime.irp.xml.airlineitinerarydata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Airline Itinerary Data
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "carrierName",
    "ticketNr",
    "planNr",
    "invoiceNr",
    "passengerName",
    "customerRef",
    "travelAgencyCode",
    "ticketAgencyName",
    "ticketIssueAddress",
    "dateTicketIssue",
    "amountTotalFare",
    "amountTotalFees",
    "amountTotalTaxes",
    "amountOriginalInvoice",
    "originalCurrencyCode",
    "leg",
    "ancillaryServiceCharges"
})
@XmlRootElement(name = "AirlineItineraryData")
public class AirlineItineraryData {

    // The propOrder on the class fixes the order of child elements in the output. Renaming or
    // adding a field means updating that list as well, or the JAXB context will fail to build.
    @XmlElement(name = "CarrierName")
    protected String carrierName;
    @XmlElement(name = "TicketNr")
    protected String ticketNr;
    @XmlElement(name = "PlanNr")
    protected String planNr;
    @XmlElement(name = "InvoiceNr")
    protected String invoiceNr;
    @XmlElement(name = "PassengerName")
    protected String passengerName;
    @XmlElement(name = "CustomerRef")
    protected String customerRef;
    @XmlElement(name = "TravelAgencyCode")
    protected String travelAgencyCode;
    @XmlElement(name = "TicketAgencyName")
    protected String ticketAgencyName;
    @XmlElement(name = "TicketIssueAddress")
    protected String ticketIssueAddress;
    // The issue date is held as text, so this class never checks or converts its format.
    @XmlElement(name = "DateTicketIssue")
    protected String dateTicketIssue;
    // The amounts are kept as plain strings with no numeric parsing here. The format and any
    // decimal placement are passed through unchanged.
    @XmlElement(name = "AmountTotalFare")
    protected String amountTotalFare;
    @XmlElement(name = "AmountTotalFees")
    protected String amountTotalFees;
    @XmlElement(name = "AmountTotalTaxes")
    protected String amountTotalTaxes;
    @XmlElement(name = "AmountOriginalInvoice")
    protected String amountOriginalInvoice;
    // The currency code is stored as given, with no validation against any code list.
    @XmlElement(name = "OriginalCurrencyCode")
    protected String originalCurrencyCode;
    // Leg is the only required element in this type. Every other field is optional and is omitted
    // from output while it is null.
    @XmlElement(name = "Leg", required = true)
    protected List<Leg> leg;
    @XmlElement(name = "AncillaryServiceCharges")
    protected AncillaryServiceCharges ancillaryServiceCharges;

    /**
     * Gets the value of the carrierName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierName() {
        return carrierName;
    }

    /**
     * Sets the value of the carrierName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierName(String value) {
        this.carrierName = value;
    }

    /**
     * Gets the value of the ticketNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTicketNr() {
        return ticketNr;
    }

    /**
     * Sets the value of the ticketNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTicketNr(String value) {
        this.ticketNr = value;
    }

    /**
     * Gets the value of the planNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanNr() {
        return planNr;
    }

    /**
     * Sets the value of the planNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanNr(String value) {
        this.planNr = value;
    }

    /**
     * Gets the value of the invoiceNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceNr() {
        return invoiceNr;
    }

    /**
     * Sets the value of the invoiceNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceNr(String value) {
        this.invoiceNr = value;
    }

    /**
     * Gets the value of the passengerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassengerName() {
        return passengerName;
    }

    /**
     * Sets the value of the passengerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassengerName(String value) {
        this.passengerName = value;
    }

    /**
     * Gets the value of the customerRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerRef() {
        return customerRef;
    }

    /**
     * Sets the value of the customerRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerRef(String value) {
        this.customerRef = value;
    }

    /**
     * Gets the value of the travelAgencyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTravelAgencyCode() {
        return travelAgencyCode;
    }

    /**
     * Sets the value of the travelAgencyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTravelAgencyCode(String value) {
        this.travelAgencyCode = value;
    }

    /**
     * Gets the value of the ticketAgencyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTicketAgencyName() {
        return ticketAgencyName;
    }

    /**
     * Sets the value of the ticketAgencyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTicketAgencyName(String value) {
        this.ticketAgencyName = value;
    }

    /**
     * Gets the value of the ticketIssueAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTicketIssueAddress() {
        return ticketIssueAddress;
    }

    /**
     * Sets the value of the ticketIssueAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTicketIssueAddress(String value) {
        this.ticketIssueAddress = value;
    }

    /**
     * Gets the value of the dateTicketIssue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateTicketIssue() {
        return dateTicketIssue;
    }

    /**
     * Sets the value of the dateTicketIssue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateTicketIssue(String value) {
        this.dateTicketIssue = value;
    }

    /**
     * Gets the value of the amountTotalFare property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountTotalFare() {
        return amountTotalFare;
    }

    /**
     * Sets the value of the amountTotalFare property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountTotalFare(String value) {
        this.amountTotalFare = value;
    }

    /**
     * Gets the value of the amountTotalFees property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountTotalFees() {
        return amountTotalFees;
    }

    /**
     * Sets the value of the amountTotalFees property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountTotalFees(String value) {
        this.amountTotalFees = value;
    }

    /**
     * Gets the value of the amountTotalTaxes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountTotalTaxes() {
        return amountTotalTaxes;
    }

    /**
     * Sets the value of the amountTotalTaxes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountTotalTaxes(String value) {
        this.amountTotalTaxes = value;
    }

    /**
     * Gets the value of the amountOriginalInvoice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountOriginalInvoice() {
        return amountOriginalInvoice;
    }

    /**
     * Sets the value of the amountOriginalInvoice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountOriginalInvoice(String value) {
        this.amountOriginalInvoice = value;
    }

    /**
     * Gets the value of the originalCurrencyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalCurrencyCode() {
        return originalCurrencyCode;
    }

    /**
     * Sets the value of the originalCurrencyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalCurrencyCode(String value) {
        this.originalCurrencyCode = value;
    }

    /**
     * Gets the value of the leg property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the leg property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLeg().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Leg }
     * <p />
     * 
     */
    public List<Leg> getLeg() {
        // Like the other list properties, leg is created lazily. After unmarshalling a document
        // with no Leg element, this field is null until this getter first runs.
        if (leg == null) {
            // The empty list created here is kept in the field, so repeated calls share one list
            // and later additions are not lost.
            leg = new ArrayList<Leg>();
        }
        // Callers change the legs through this returned list, because the class has no setter for
        // it. The order of items is the order of Leg elements when marshalling.
        return this.leg;
    }

    /**
     * Gets the value of the ancillaryServiceCharges property.
     * 
     * @return
     *     possible object is
     *     {@link AncillaryServiceCharges }
     *     
     */
    public AncillaryServiceCharges getAncillaryServiceCharges() {
        // This may return null, because the charges element is optional. The field is not created
        // lazily like the lists are.
        return ancillaryServiceCharges;
    }

    /**
     * Sets the value of the ancillaryServiceCharges property.
     * 
     * @param value
     *     allowed object is
     *     {@link AncillaryServiceCharges }
     *     
     */
    public void setAncillaryServiceCharges(AncillaryServiceCharges value) {
        // Passing null removes the AncillaryServiceCharges element from the marshalled output.
        this.ancillaryServiceCharges = value;
    }

}
