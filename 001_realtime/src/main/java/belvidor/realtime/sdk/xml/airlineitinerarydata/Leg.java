/*
 * Holds one leg of an airline itinerary as twenty-one text fields. Because field access is chosen,
 * JAXB reads and writes the fields directly and never calls the getters or setters. It writes the
 * elements in propOrder order, which must name every field by its Java name or creating the JAXB
 * context fails. The type has no root element declaration, so XmlObjectFactory.toXml wraps it in
 * an element named Leg, taken from the XmlType name. Nothing is parsed or checked here.
 */
package belvidor.realtime.sdk.xml.airlineitinerarydata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A leg (flight coupon) of an airline itinerary.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Leg", propOrder = {
    "nr",
    "dateOfTravel",
    "carrierCode",
    "flightNr",
    "classOfTravel",
    "departureAirport",
    "destinationCode",
    "departureTime",
    "departureTimeSegmentCode",
    "arrivalTime",
    "arrivalTimeSegmentCode",
    "stopOverCode",
    "fareBasisCode",
    "couponNr",
    "conjunctionTicketNr",
    "exchangeTicketNr",
    "endorsementsOrRestrictions",
    "amountFare",
    "amountFees",
    "amountTaxes",
    "amountDepartureTax"
})
public class Leg {

    // Each field stays null when its element is absent from the input, and a null field is left
    // out of the written XML.
    @XmlElement(name = "Nr")
    protected String nr;
    // Kept as the exact text received; no date parsing happens, so any format passes unless a
    // schema is applied.
    @XmlElement(name = "DateOfTravel")
    protected String dateOfTravel;
    @XmlElement(name = "CarrierCode")
    protected String carrierCode;
    @XmlElement(name = "FlightNr")
    protected String flightNr;
    @XmlElement(name = "ClassOfTravel")
    protected String classOfTravel;
    // The XML names come from the name attribute, so renaming a Java field keeps the XML the same
    // but the rename must be repeated in propOrder.
    @XmlElement(name = "DepartureAirport")
    protected String departureAirport;
    @XmlElement(name = "DestinationCode")
    protected String destinationCode;
    // Each time is followed in propOrder by its segment code, so the XML places
    // DepartureTimeSegmentCode right after DepartureTime.
    @XmlElement(name = "DepartureTime")
    protected String departureTime;
    @XmlElement(name = "DepartureTimeSegmentCode")
    protected String departureTimeSegmentCode;
    @XmlElement(name = "ArrivalTime")
    protected String arrivalTime;
    @XmlElement(name = "ArrivalTimeSegmentCode")
    protected String arrivalTimeSegmentCode;
    @XmlElement(name = "StopOverCode")
    protected String stopOverCode;
    @XmlElement(name = "FareBasisCode")
    protected String fareBasisCode;
    // Text, not a number, so a value such as 01 keeps its leading zero on a round trip.
    @XmlElement(name = "CouponNr")
    protected String couponNr;
    @XmlElement(name = "ConjunctionTicketNr")
    protected String conjunctionTicketNr;
    // ExchangeTicketNr and ConjunctionTicketNr are independent fields; no code here relates either
    // of them to couponNr or nr.
    @XmlElement(name = "ExchangeTicketNr")
    protected String exchangeTicketNr;
    @XmlElement(name = "EndorsementsOrRestrictions")
    protected String endorsementsOrRestrictions;
    // The four amounts are plain strings; nothing converts or totals them, so any arithmetic needs
    // the caller to parse them first.
    @XmlElement(name = "AmountFare")
    protected String amountFare;
    @XmlElement(name = "AmountFees")
    protected String amountFees;
    @XmlElement(name = "AmountTaxes")
    protected String amountTaxes;
    @XmlElement(name = "AmountDepartureTax")
    protected String amountDepartureTax;

    // Returns the field as it is; since JAXB bypasses this getter, logic added here would not
    // affect marshalling.
    public String getNr() {
        return nr;
    }

    // Accepts null, which drops the Nr element from the next XML written.
    public void setNr(String value) {
        this.nr = value;
    }

    public String getDateOfTravel() {
        return dateOfTravel;
    }

    public void setDateOfTravel(String value) {
        this.dateOfTravel = value;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String value) {
        this.carrierCode = value;
    }

    public String getFlightNr() {
        return flightNr;
    }

    public void setFlightNr(String value) {
        this.flightNr = value;
    }

    public String getClassOfTravel() {
        return classOfTravel;
    }

    public void setClassOfTravel(String value) {
        this.classOfTravel = value;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String value) {
        this.departureAirport = value;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String value) {
        this.destinationCode = value;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String value) {
        this.departureTime = value;
    }

    public String getDepartureTimeSegmentCode() {
        return departureTimeSegmentCode;
    }

    public void setDepartureTimeSegmentCode(String value) {
        this.departureTimeSegmentCode = value;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String value) {
        this.arrivalTime = value;
    }

    public String getArrivalTimeSegmentCode() {
        return arrivalTimeSegmentCode;
    }

    public void setArrivalTimeSegmentCode(String value) {
        this.arrivalTimeSegmentCode = value;
    }

    public String getStopOverCode() {
        return stopOverCode;
    }

    public void setStopOverCode(String value) {
        this.stopOverCode = value;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String value) {
        this.fareBasisCode = value;
    }

    public String getCouponNr() {
        return couponNr;
    }

    public void setCouponNr(String value) {
        this.couponNr = value;
    }

    public String getConjunctionTicketNr() {
        return conjunctionTicketNr;
    }

    public void setConjunctionTicketNr(String value) {
        this.conjunctionTicketNr = value;
    }

    public String getExchangeTicketNr() {
        return exchangeTicketNr;
    }

    public void setExchangeTicketNr(String value) {
        this.exchangeTicketNr = value;
    }

    public String getEndorsementsOrRestrictions() {
        return endorsementsOrRestrictions;
    }

    public void setEndorsementsOrRestrictions(String value) {
        this.endorsementsOrRestrictions = value;
    }

    public String getAmountFare() {
        return amountFare;
    }

    public void setAmountFare(String value) {
        this.amountFare = value;
    }

    public String getAmountFees() {
        return amountFees;
    }

    public void setAmountFees(String value) {
        this.amountFees = value;
    }

    public String getAmountTaxes() {
        return amountTaxes;
    }

    public void setAmountTaxes(String value) {
        this.amountTaxes = value;
    }

    public String getAmountDepartureTax() {
        return amountDepartureTax;
    }

    // Last in propOrder, so AmountDepartureTax is the final child element written.
    public void setAmountDepartureTax(String value) {
        this.amountDepartureTax = value;
    }
}
