package belvidor.realtime.irp.xml.term;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for Hw complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Hw"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="Comp" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="Date" type="{http://www.w3.org/2001/XMLSchema}date" /&gt;
 *       &lt;attribute name="IPAddress" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="MacAddress" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Manuf" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="ModName" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="ModNr" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Serial" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Series" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Ver" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;anyAttribute processContents='lax' namespace='##other'/&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Hw", propOrder = { "comp" })
public class Hw
{

	// At least one Comp is expected by the schema, but an empty list just produces no Comp
	// elements.
	@XmlElement(name = "Comp", required = true)
	protected List<Comp> comp;
	@XmlAttribute(name = "Date")
	protected XMLGregorianCalendar date;
	@XmlAttribute(name = "IPAddress")
	protected String ipAddress;
	@XmlAttribute(name = "MacAddress")
	protected String macAddress;
	@XmlAttribute(name = "Manuf")
	protected String manuf;
	@XmlAttribute(name = "ModName")
	protected String modName;
	@XmlAttribute(name = "ModNr")
	protected String modNr;
	@XmlAttribute(name = "Serial")
	protected String serial;
	@XmlAttribute(name = "Series")
	protected String series;
	@XmlAttribute(name = "Ver")
	protected String ver;
	// The map is set up when the field is declared, so it is never null. It collects any attribute
	// from another namespace that none of the named fields bind.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the comp property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the comp property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getComp().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Comp }
	 * 
	 * 
	 * @return the comp property.
	 */
	public List<Comp> getComp() {
		// Created on first access, so callers never see null here, even after unmarshalling a Hw
		// that had no Comp.
		if (comp == null) {
			comp = new ArrayList<Comp>();
		}
		// The live list is returned, and it is the only way to add Comp entries, since there is no
		// setter.
		return this.comp;
	}

	/**
	 * Gets the value of the date property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDate() {
		// xs:date value; returns null when the Date attribute is absent.
		return date;
	}

	/**
	 * Sets the value of the date property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDate(XMLGregorianCalendar value) {
		this.date = value;
	}

	/**
	 * Gets the value of the ipAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIPAddress() {
		// The accessor spells the name IPAddress to match the XML attribute, while the field is
		// ipAddress.
		return ipAddress;
	}

	/**
	 * Sets the value of the ipAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIPAddress(String value) {
		this.ipAddress = value;
	}

	/**
	 * Gets the value of the macAddress property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMacAddress() {
		return macAddress;
	}

	/**
	 * Sets the value of the macAddress property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMacAddress(String value) {
		this.macAddress = value;
	}

	/**
	 * Gets the value of the manuf property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getManuf() {
		return manuf;
	}

	/**
	 * Sets the value of the manuf property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setManuf(String value) {
		this.manuf = value;
	}

	/**
	 * Gets the value of the modName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModName() {
		return modName;
	}

	/**
	 * Sets the value of the modName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModName(String value) {
		this.modName = value;
	}

	/**
	 * Gets the value of the modNr property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModNr() {
		return modNr;
	}

	/**
	 * Sets the value of the modNr property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModNr(String value) {
		this.modNr = value;
	}

	/**
	 * Gets the value of the serial property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSerial() {
		return serial;
	}

	/**
	 * Sets the value of the serial property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSerial(String value) {
		this.serial = value;
	}

	/**
	 * Gets the value of the series property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSeries() {
		return series;
	}

	/**
	 * Sets the value of the series property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSeries(String value) {
		this.series = value;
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

	/**
	 * Gets a map that contains attributes that aren't bound to any typed property on this class.
	 * 
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the string value of the attribute.
	 * 
	 * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of
	 * this design, there's no setter.
	 * 
	 * 
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		// The caller gets the live map, so puts and removes are marshalled as extra attributes.
		// Keys are attribute QNames, values are raw text.
		return otherAttributes;
	}

}
