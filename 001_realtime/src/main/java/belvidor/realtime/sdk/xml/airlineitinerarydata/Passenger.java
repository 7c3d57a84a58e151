package belvidor.realtime.sdk.xml.airlineitinerarydata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Passenger complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Passenger">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{}TicketNr"/>
 *         &lt;element ref="{}PassengerName"/>
 *         &lt;element ref="{}Leg"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Passenger", propOrder = {
    "ticketNr",
    "passengerName",
    "leg"
})
public class Passenger {

    // Field access applies here too, so JAXB binds the fields directly and skips the accessors.
    @XmlElement(name = "TicketNr")
    protected String ticketNr;
    // PassengerName is the only required element in this type; the binding does not check it when
    // a setter stores null.
    @XmlElement(name = "PassengerName", required = true)
    protected String passengerName;
    @XmlElement(name = "Leg")
    protected List<Leg> leg;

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
     * Gets the value of the leg property.
     * 
     * @return
     *     possible object is
     *     {@link Leg }
     *     
     */
    public List<Leg> getLeg() {
        // Lazily created so callers get a list they can add legs to; the live list is returned,
        // not a copy.
        if (leg == null) {
            leg = new ArrayList<Leg>();
        }
        return this.leg;
    }
}
