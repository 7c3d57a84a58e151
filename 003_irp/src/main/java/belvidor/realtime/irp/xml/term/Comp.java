package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for Comp complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Comp"&gt;
 *   &lt;simpleContent&gt;
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema&gt;anyType"&gt;
 *       &lt;attribute name="Ass" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="EffDate" type="{http://www.w3.org/2001/XMLSchema}date" /&gt;
 *       &lt;attribute name="ExpDate" type="{http://www.w3.org/2001/XMLSchema}date" /&gt;
 *       &lt;attribute name="Iss" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Ref" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Ver" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comp")
public class Comp
{

	/**
	 * Every member is an XML attribute, so Comp has no child elements and needs no propOrder.
	 */
	@XmlAttribute(name = "Ass")
	protected String ass;
	/**
	 * Declared as xs:date, so only date fields are expected; a time part or timezone on the
	 * calendar would be written out as well.
	 */
	@XmlAttribute(name = "EffDate")
	protected XMLGregorianCalendar effDate;
	@XmlAttribute(name = "ExpDate")
	protected XMLGregorianCalendar expDate;
	@XmlAttribute(name = "Iss")
	protected String iss;
	@XmlAttribute(name = "Ref")
	protected String ref;
	/**
	 * Type is the only required attribute, but JAXB does not enforce that, so the field can still
	 * be null.
	 */
	@XmlAttribute(name = "Type", required = true)
	protected String type;
	@XmlAttribute(name = "Ver")
	protected String ver;

	/**
	 * Gets the value of the ass property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAss() {
		return ass;
	}

	/**
	 * Sets the value of the ass property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAss(String value) {
		this.ass = value;
	}

	/**
	 * Gets the value of the effDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getEffDate() {
		// Returns the stored calendar object itself, so changing it changes this Comp.
		return effDate;
	}

	/**
	 * Sets the value of the effDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setEffDate(XMLGregorianCalendar value) {
		this.effDate = value;
	}

	/**
	 * Gets the value of the expDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getExpDate() {
		return expDate;
	}

	/**
	 * Sets the value of the expDate property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setExpDate(XMLGregorianCalendar value) {
		this.expDate = value;
	}

	/**
	 * Gets the value of the iss property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIss() {
		return iss;
	}

	/**
	 * Sets the value of the iss property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIss(String value) {
		this.iss = value;
	}

	/**
	 * Gets the value of the ref property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRef() {
		return ref;
	}

	/**
	 * Sets the value of the ref property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRef(String value) {
		this.ref = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the ver property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVer() {
		return ver;
	}

	/**
	 * Sets the value of the ver property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVer(String value) {
		this.ver = value;
	}

}
