package belvidor.realtime.irp.xml.airlineitinerarydata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about the flight legs of the journey covered by the ticket.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nr",
    "carrierCode",
    "flightNr",
    "departureAirport",
    "stopOverCode",
    "destinationCode",
    "dateOfTravel",
    "departureTime",
    "departureTimeSegmentCode",
    "arrivalTime",
    "arrivalTimeSegmentCode",
    "classOfTravel",
    "couponNr",
    "conjunctionTicketNr",
    "exchangeTicketNr",
    "fareBasisCode",
    "amountFare",
    "amountFees",
    "amountTaxes",
    "amountDepartureTax",
    "endorsementsOrRestrictions"
})
@XmlRootElement(name = "Leg")
public class Leg {

    // Nr is the only required element of a leg, but it is not checked for null here. If it is left
    // unset, the Nr element is simply missing from the output.
    @XmlElement(name = "Nr", required = true)
    protected String nr;
    @XmlElement(name = "CarrierCode")
    protected String carrierCode;
    @XmlElement(name = "FlightNr")
    protected String flightNr;
    @XmlElement(name = "DepartureAirport")
    protected String departureAirport;
    @XmlElement(name = "StopOverCode")
    protected String stopOverCode;
    @XmlElement(name = "DestinationCode")
    protected String destinationCode;
    // The date and the departure and arrival times are held as raw text, with no format check.
    @XmlElement(name = "DateOfTravel")
    protected String dateOfTravel;
    @XmlElement(name = "DepartureTime")
    protected String departureTime;
    // Each segment code sits beside its time field in propOrder. Moving the field declarations
    // does not change the output order; only editing propOrder does.
    @XmlElement(name = "DepartureTimeSegmentCode")
    protected String departureTimeSegmentCode;
    @XmlElement(name = "ArrivalTime")
    protected String arrivalTime;
    @XmlElement(name = "ArrivalTimeSegmentCode")
    protected String arrivalTimeSegmentCode;
    @XmlElement(name = "ClassOfTravel")
    protected String classOfTravel;
    @XmlElement(name = "CouponNr")
    protected String couponNr;
    @XmlElement(name = "ConjunctionTicketNr")
    protected String conjunctionTicketNr;
    @XmlElement(name = "ExchangeTicketNr")
    protected String exchangeTicketNr;
    @XmlElement(name = "FareBasisCode")
    protected String fareBasisCode;
    // The fare, fee and tax amounts are stored as unparsed strings. No arithmetic or consistency
    // check against the itinerary totals is done in this class.
    @XmlElement(name = "AmountFare")
    protected String amountFare;
    @XmlElement(name = "AmountFees")
    protected String amountFees;
    @XmlElement(name = "AmountTaxes")
    protected String amountTaxes;
    @XmlElement(name = "AmountDepartureTax")
    protected String amountDepartureTax;
    @XmlElement(name = "EndorsementsOrRestrictions")
    protected String endorsementsOrRestrictions;

    /**
     * Gets the value of the nr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNr() {
        // This returns null when the Nr element was missing from the input, even though the schema
        // requires it.
        return nr;
    }

    /**
     * Sets the value of the nr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNr(String value) {
        this.nr = value;
    }

    /**
     * Gets the value of the carrierCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCarrierCode() {
        return carrierCode;
    }

    /**
     * Sets the value of the carrierCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCarrierCode(String value) {
        this.carrierCode = value;
    }

    /**
     * Gets the value of the flightNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlightNr() {
        return flightNr;
    }

    /**
     * Sets the value of the flightNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlightNr(String value) {
        this.flightNr = value;
    }

    /**
     * Gets the value of the departureAirport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartureAirport() {
        return departureAirport;
    }

    /**
     * Sets the value of the departureAirport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartureAirport(String value) {
        this.departureAirport = value;
    }

    /**
     * Gets the value of the stopOverCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStopOverCode() {
        return stopOverCode;
    }

    /**
     * Sets the value of the stopOverCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStopOverCode(String value) {
        this.stopOverCode = value;
    }

    /**
     * Gets the value of the destinationCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestinationCode() {
        return destinationCode;
    }

    /**
     * Sets the value of the destinationCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestinationCode(String value) {
        this.destinationCode = value;
    }

    /**
     * Gets the value of the dateOfTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateOfTravel() {
        return dateOfTravel;
    }

    /**
     * Sets the value of the dateOfTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateOfTravel(String value) {
        this.dateOfTravel = value;
    }

    /**
     * Gets the value of the departureTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartureTime() {
        return departureTime;
    }

    /**
     * Sets the value of the departureTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartureTime(String value) {
        this.departureTime = value;
    }

    /**
     * Gets the value of the departureTimeSegmentCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDepartureTimeSegmentCode() {
        return departureTimeSegmentCode;
    }

    /**
     * Sets the value of the departureTimeSegmentCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDepartureTimeSegmentCode(String value) {
        this.departureTimeSegmentCode = value;
    }

    /**
     * Gets the value of the arrivalTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * Sets the value of the arrivalTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalTime(String value) {
        this.arrivalTime = value;
    }

    /**
     * Gets the value of the arrivalTimeSegmentCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArrivalTimeSegmentCode() {
        return arrivalTimeSegmentCode;
    }

    /**
     * Sets the value of the arrivalTimeSegmentCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArrivalTimeSegmentCode(String value) {
        this.arrivalTimeSegmentCode = value;
    }

    /**
     * Gets the value of the classOfTravel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassOfTravel() {
        return classOfTravel;
    }

    /**
     * Sets the value of the classOfTravel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassOfTravel(String value) {
        this.classOfTravel = value;
    }

    /**
     * Gets the value of the couponNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCouponNr() {
        return couponNr;
    }

    /**
     * Sets the value of the couponNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCouponNr(String value) {
        this.couponNr = value;
    }

    /**
     * Gets the value of the conjunctionTicketNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConjunctionTicketNr() {
        return conjunctionTicketNr;
    }

    /**
     * Sets the value of the conjunctionTicketNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConjunctionTicketNr(String value) {
        this.conjunctionTicketNr = value;
    }

    /**
     * Gets the value of the exchangeTicketNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExchangeTicketNr() {
        return exchangeTicketNr;
    }

    /**
     * Sets the value of the exchangeTicketNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExchangeTicketNr(String value) {
        this.exchangeTicketNr = value;
    }

    /**
     * Gets the value of the fareBasisCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFareBasisCode() {
        return fareBasisCode;
    }

    /**
     * Sets the value of the fareBasisCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFareBasisCode(String value) {
        this.fareBasisCode = value;
    }

    /**
     * Gets the value of the amountFare property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountFare() {
        return amountFare;
    }

    /**
     * Sets the value of the amountFare property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountFare(String value) {
        this.amountFare = value;
    }

    /**
     * Gets the value of the amountFees property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountFees() {
        return amountFees;
    }

    /**
     * Sets the value of the amountFees property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountFees(String value) {
        this.amountFees = value;
    }

    /**
     * Gets the value of the amountTaxes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountTaxes() {
        return amountTaxes;
    }

    /**
     * Sets the value of the amountTaxes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountTaxes(String value) {
        this.amountTaxes = value;
    }

    /**
     * Gets the value of the amountDepartureTax property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountDepartureTax() {
        return amountDepartureTax;
    }

    /**
     * Sets the value of the amountDepartureTax property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountDepartureTax(String value) {
        this.amountDepartureTax = value;
    }

    /**
     * Gets the value of the endorsementsOrRestrictions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEndorsementsOrRestrictions() {
        return endorsementsOrRestrictions;
    }

    /**
     * Sets the value of the endorsementsOrRestrictions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEndorsementsOrRestrictions(String value) {
        this.endorsementsOrRestrictions = value;
    }

}
