package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for the Contact data component
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="Address" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="City" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CompanyName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Country" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Email" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="FirstName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="LastName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PostalCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ShippingMethod" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ShippingWarehouse" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="State" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Telephone" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Address2" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Contact")
public class Contact {

    /**
     * Every field is an XML attribute, so each contact is a single element with no child content.
     * The field order here differs from the schema listing, but attribute order has no effect.
     */
    @XmlAttribute(name = "Address")
    protected String address;
    /**
     * Address2 is listed last in the schema but declared second here. For attributes this
     * difference does not matter.
     */
    @XmlAttribute(name = "Address2")
    protected String address2;
    /**
     * Holds the City attribute as a string.
     */
    @XmlAttribute(name = "City")
    protected String city;
    /**
     * Holds the CompanyName attribute as a string.
     */
    @XmlAttribute(name = "CompanyName")
    protected String companyName;
    /**
     * Country is free text, and no code format is enforced.
     */
    @XmlAttribute(name = "Country")
    protected String country;
    /**
     * Email is stored without any format check.
     */
    @XmlAttribute(name = "Email")
    protected String email;
    /**
     * FirstName, LastName and Name are separate attributes. Nothing keeps them in step with one
     * another.
     */
    @XmlAttribute(name = "FirstName")
    protected String firstName;
    /**
     * Holds the LastName attribute as a string.
     */
    @XmlAttribute(name = "LastName")
    protected String lastName;
    /**
     * The field name is plain "name", mapped to the attribute "Name".
     */
    @XmlAttribute(name = "Name")
    protected String name;
    /**
     * The postal code is kept as a string, so leading zeros survive.
     */
    @XmlAttribute(name = "PostalCode")
    protected String postalCode;
    /**
     * Holds the ShippingMethod attribute as a string.
     */
    @XmlAttribute(name = "ShippingMethod")
    protected String shippingMethod;
    /**
     * Holds the ShippingWarehouse attribute as a string.
     */
    @XmlAttribute(name = "ShippingWarehouse")
    protected String shippingWarehouse;
    /**
     * Holds the State attribute as a string.
     */
    @XmlAttribute(name = "State")
    protected String state;
    /**
     * The telephone is kept as a string, so a leading plus sign and leading zeros survive.
     */
    @XmlAttribute(name = "Telephone")
    protected String telephone;
    /**
     * The field "type" maps to the attribute "Type".
     */
    @XmlAttribute(name = "Type")
    protected String type;

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        // Returns null when the Address attribute was absent.
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        // Passing null removes the Address attribute from the output.
        this.address = value;
    }

    /**
     * Gets the value of the address2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress2() {
        // Returns null when Address2 was absent.
        return address2;
    }

    /**
     * Sets the value of the address2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress2(String value) {
        // Passing null removes Address2.
        this.address2 = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCity() {
        // Returns null when the attribute was absent.
        return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCity(String value) {
        // Passing null removes City.
        this.city = value;
    }

    /**
     * Gets the value of the companyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyName() {
        // Returns null when the attribute was absent.
        return companyName;
    }

    /**
     * Sets the value of the companyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyName(String value) {
        // Passing null removes CompanyName.
        this.companyName = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountry() {
        // Returns null when the attribute was absent.
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountry(String value) {
        // Passing null removes Country.
        this.country = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        // Returns null when the attribute was absent.
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        // Passing null removes Email. Any string is accepted.
        this.email = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstName() {
        // Returns null when the attribute was absent.
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstName(String value) {
        // Passing null removes FirstName.
        this.firstName = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastName() {
        // Returns null when the attribute was absent.
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastName(String value) {
        // Passing null removes LastName.
        this.lastName = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        // Returns the Name attribute, which is separate from FirstName and LastName.
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        // Passing null removes Name.
        this.name = value;
    }

    /**
     * Gets the value of the postalCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPostalCode() {
        // Returns null when the attribute was absent.
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPostalCode(String value) {
        // Passing null removes PostalCode.
        this.postalCode = value;
    }

    /**
     * Gets the value of the shippingMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShippingMethod() {
        // Returns null when the attribute was absent.
        return shippingMethod;
    }

    /**
     * Sets the value of the shippingMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShippingMethod(String value) {
        // Passing null removes ShippingMethod.
        this.shippingMethod = value;
    }

    /**
     * Gets the value of the shippingWarehouse property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShippingWarehouse() {
        // Returns null when the attribute was absent.
        return shippingWarehouse;
    }

    /**
     * Sets the value of the shippingWarehouse property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShippingWarehouse(String value) {
        // Passing null removes ShippingWarehouse.
        this.shippingWarehouse = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getState() {
        // Returns null when the attribute was absent.
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setState(String value) {
        // Passing null removes State.
        this.state = value;
    }

    /**
     * Gets the value of the telephone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelephone() {
        // Returns null when the attribute was absent.
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelephone(String value) {
        // Passing null removes Telephone.
        this.telephone = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        // Returns the Type attribute as given, or null.
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        // Passing null removes Type.
        this.type = value;
    }

}
