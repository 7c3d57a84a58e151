package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access applies here too. JAXB fills and reads these fields directly, so setter logic is
 * never run for XML traffic.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Contact")
public class Contact {

    /**
     * All Contact values are XML attributes of type anySimpleType. They are stored as raw Strings
     * with no length, format or code-list check.
     */
    @XmlAttribute(name = "Type")
    @XmlSchemaType(name = "anySimpleType")
    protected String type;
    @XmlAttribute(name = "PostalCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String postalCode;
    /**
     * Name, FirstName, LastName and CompanyName are independent attributes. Nothing in this class
     * derives one from another or requires any of them to be set.
     */
    @XmlAttribute(name = "Name")
    @XmlSchemaType(name = "anySimpleType")
    protected String name;
    @XmlAttribute(name = "FirstName")
    @XmlSchemaType(name = "anySimpleType")
    protected String firstName;
    @XmlAttribute(name = "LastName")
    @XmlSchemaType(name = "anySimpleType")
    protected String lastName;
    @XmlAttribute(name = "CompanyName")
    @XmlSchemaType(name = "anySimpleType")
    protected String companyName;
    @XmlAttribute(name = "Telephone")
    @XmlSchemaType(name = "anySimpleType")
    protected String telephone;
    /**
     * Address and Address2 are separate attributes. A null Address2 is simply omitted on output
     * and does not shift Address.
     */
    @XmlAttribute(name = "Address")
    @XmlSchemaType(name = "anySimpleType")
    protected String address;
    @XmlAttribute(name = "Address2")
    @XmlSchemaType(name = "anySimpleType")
    protected String address2;
    @XmlAttribute(name = "City")
    @XmlSchemaType(name = "anySimpleType")
    protected String city;
    /**
     * State and Country are free text here. No code list is enforced, so the caller is responsible
     * for whatever form the receiver expects.
     */
    @XmlAttribute(name = "State")
    @XmlSchemaType(name = "anySimpleType")
    protected String state;
    @XmlAttribute(name = "Country")
    @XmlSchemaType(name = "anySimpleType")
    protected String country;
    /**
     * Email is not validated. Any string, including an empty one, is written out as is.
     */
    @XmlAttribute(name = "Email")
    @XmlSchemaType(name = "anySimpleType")
    protected String email;
    @XmlAttribute(name = "ShippingWarehouse")
    @XmlSchemaType(name = "anySimpleType")
    protected String shippingWarehouse;
    @XmlAttribute(name = "ShippingMethod")
    @XmlSchemaType(name = "anySimpleType")
    protected String shippingMethod;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getType() {
        // Returns null when the Type attribute was absent. Callers should not assume a default
        // contact type.
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setType(String value) {
        // Passing null removes the Type attribute from marshalled output.
        this.type = value;
    }

    /**
     * Gets the value of the postalCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPostalCode() {
        // Postal code is kept as a String, so leading zeros and letters are preserved exactly as
        // received.
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the companyName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets the value of the companyName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCompanyName(String value) {
        this.companyName = value;
    }

    /**
     * Gets the value of the telephone property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTelephone() {
        // Telephone is kept as text, so formatting characters such as spaces or a plus sign pass
        // through unchanged.
        return telephone;
    }

    /**
     * Sets the value of the telephone property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTelephone(String value) {
        this.telephone = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the address2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * Sets the value of the address2 property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAddress2(String value) {
        this.address2 = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCountry(String value) {
        this.country = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the shippingWarehouse property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getShippingWarehouse() {
        // Returns null unless ShippingWarehouse was present in the XML or set by the caller.
        return shippingWarehouse;
    }

    /**
     * Sets the value of the shippingWarehouse property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setShippingWarehouse(String value) {
        this.shippingWarehouse = value;
    }

    /**
     * Gets the value of the shippingMethod property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getShippingMethod() {
        // Returns null unless ShippingMethod was present in the XML or set by the caller.
        return shippingMethod;
    }

    /**
     * Sets the value of the shippingMethod property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setShippingMethod(String value) {
        this.shippingMethod = value;
    }
}
