package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DriversLicenseNr" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="StateCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DateOfBirth" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ExpirationDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="KeyedOrScanned" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "driversLicenseNr", "stateCode", "dateOfBirth", "expirationDate", "keyedOrScanned" })
@XmlRootElement(name = "DriversLicense")
public class DriversLicense
{

    // The only required element; schema validation fails if it is null, but plain marshalling
    // without a schema still omits it silently.
    @XmlElement(name = "DriversLicenseNr", required = true)
    protected String driversLicenseNr;
    // Optional; null omits the element. The value is stored as given, with no check on length or
    // case.
    @XmlElement(name = "StateCode")
    protected String stateCode;
    // A date held as text; no format is checked, so consumers have to parse it themselves.
    @XmlElement(name = "DateOfBirth")
    protected String dateOfBirth;
    // Also a date held as text; nothing compares it with dateOfBirth or the current date.
    @XmlElement(name = "ExpirationDate")
    protected String expirationDate;
    // Free text with no fixed set of values in this type; it is a separate setting from the
    // parent's micrKeyedOrScanned.
    @XmlElement(name = "KeyedOrScanned")
    protected String keyedOrScanned;

    /**
     * Gets the value of the driversLicenseNr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDriversLicenseNr()
    {
        return driversLicenseNr;
    }

    /**
     * Sets the value of the driversLicenseNr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDriversLicenseNr(final String value)
    {
        driversLicenseNr = value;
    }

    /**
     * Gets the value of the stateCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStateCode()
    {
        return stateCode;
    }

    /**
     * Sets the value of the stateCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStateCode(final String value)
    {        
        stateCode = value;
    }

    /**
     * Gets the value of the dateOfBirth property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDateOfBirth()
    {
        return dateOfBirth;
    }

    /**
     * Sets the value of the dateOfBirth property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDateOfBirth(final String value)
    {
        dateOfBirth = value;
    }

    /**
     * Gets the value of the expirationDate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getExpirationDate()
    {
        return expirationDate;
    }

    /**
     * Sets the value of the expirationDate property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setExpirationDate(final String value)
    {
        expirationDate = value;
    }

    /**
     * Gets the value of the keyedOrScanned property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getKeyedOrScanned()
    {
        return keyedOrScanned;
    }

    /**
     * Sets the value of the keyedOrScanned property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setKeyedOrScanned(final String value)
    {
        keyedOrScanned = value;
    }

}
