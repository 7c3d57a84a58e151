package belvidor.realtime.sdk.xml.airlineitinerarydata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}CarrierName"/>
 *         &lt;element ref="{}TicketNr"/>
 *         &lt;element ref="{}PlanNr"/>
 *         &lt;element ref="{}InvoiceNr"/>
 *         &lt;element ref="{}PassengerName"/>
 *         &lt;element ref="{}CustomerRef"/>
 *         &lt;element ref="{}TravelAgencyCode"/>
 *         &lt;element ref="{}TicketAgencyName"/>
 *         &lt;element ref="{}TicketIssueAddress"/>
 *         &lt;element ref="{}DateTicketIssue"/>
 *         &lt;element ref="{}AmountTotalFare"/>
 *         &lt;element ref="{}AmountTotalFees"/>
 *         &lt;element ref="{}AmountTotalTaxes"/>
 *         &lt;element ref="{}AmountOriginalInvoice"/>
 *         &lt;element ref="{}OriginalCurrencyCode"/>
 *         &lt;element ref="{}Leg"/>
 *         &lt;element ref="{}AdditionalPassengers"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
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
    "additionalPassengers"
})
@XmlRootElement(name = "AirlineItineraryData")
public class AirlineItineraryData {

    // With field access, JAXB reads and writes these fields directly and does not call the getters
    // or setters.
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
    @XmlElement(name = "DateTicketIssue")
    protected String dateTicketIssue;
    @XmlElement(name = "AmountTotalFare")
    protected String amountTotalFare;
    @XmlElement(name = "AmountTotalFees")
    protected String amountTotalFees;
    @XmlElement(name = "AmountTotalTaxes")
    protected String amountTotalTaxes;
    @XmlElement(name = "AmountOriginalInvoice")
    protected String amountOriginalInvoice;
    @XmlElement(name = "OriginalCurrencyCode")
    protected String originalCurrencyCode;
    // Leg and AdditionalPassengers are repeating elements, so they bind to lists; each repeat adds
    // one entry in document order.
    @XmlElement(name = "Leg")
    protected List<Leg> leg;
    // Each AdditionalPassengers element binds to one Passenger, which may hold its own ticket
    // number, name and legs.
    @XmlElement(name = "AdditionalPassengers")
    protected List<Passenger> additionalPassengers;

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
     * @return
     *     possible object is
     *     {@link Leg }
     *     
     */
    public List<Leg> getLeg() {
        // The list is created lazily on first access, so callers never see null and add legs
        // straight into the list returned.
        if (leg == null) {
            leg = new ArrayList<Leg>();
        }
        // The live list is returned, not a copy; changes made through it change this object and so
        // what gets marshalled.
        return this.leg;
    }

    /**
     * Gets the value of the additionalPassengers property.
     * 
     * @return
     *     possible object is
     *     {@link Passenger }
     *     
     */
    public List<Passenger> getAdditionalPassengers() {
        // Created lazily like the leg list, so an object with no additional passengers returns an
        // empty list rather than null.
        if (additionalPassengers == null) {
            additionalPassengers = new ArrayList<Passenger>();
        }
        // This is the only way to add passengers, since there is no setter; add to the returned
        // list.
        return this.additionalPassengers;
    }
}
