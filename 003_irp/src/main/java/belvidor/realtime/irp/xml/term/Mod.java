package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for Mod complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Mod"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="Comp" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="Build" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Date" type="{http://www.w3.org/2001/XMLSchema}date" /&gt;
 *       &lt;attribute name="Hash" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="MajVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="MinVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Prov" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Type" use="required" type="ModType" /&gt;
 *       &lt;attribute name="Ver" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mod", propOrder = { "comp" })
public class Mod
{

	// Holds at most one Comp, unlike Hw, which holds a list.
	@XmlElement(name = "Comp")
	protected Comp comp;
	@XmlAttribute(name = "Build")
	protected String build;
	@XmlAttribute(name = "Date")
	protected XMLGregorianCalendar date;
	@XmlAttribute(name = "Hash")
	protected String hash;
	@XmlAttribute(name = "MajVer")
	protected String majVer;
	@XmlAttribute(name = "MinVer")
	protected String minVer;
	// Name and Type are the required attributes; nothing in this class checks them before
	// marshalling.
	@XmlAttribute(name = "Name", required = true)
	protected String name;
	@XmlAttribute(name = "Prov")
	protected String prov;
	// A Type value outside the ModType constants cannot be bound to this field.
	@XmlAttribute(name = "Type", required = true)
	protected ModType type;
	@XmlAttribute(name = "Ver")
	protected String ver;

	/**
	 * Gets the value of the comp property.
	 * 
	 * @return possible object is {@link Comp }
	 * 
	 */
	public Comp getComp() {
		// Returns null when the nested Comp element was absent.
		return comp;
	}

	/**
	 * Sets the value of the comp property.
	 * 
	 * @param value
	 *            allowed object is {@link Comp }
	 * 
	 */
	public void setComp(Comp value) {
		this.comp = value;
	}

	/**
	 * Gets the value of the build property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBuild() {
		return build;
	}

	/**
	 * Sets the value of the build property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBuild(String value) {
		this.build = value;
	}

	/**
	 * Gets the value of the date property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDate() {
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
	 * Gets the value of the hash property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * Sets the value of the hash property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHash(String value) {
		this.hash = value;
	}

	/**
	 * Gets the value of the majVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMajVer() {
		return majVer;
	}

	/**
	 * Sets the value of the majVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMajVer(String value) {
		this.majVer = value;
	}

	/**
	 * Gets the value of the minVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMinVer() {
		return minVer;
	}

	/**
	 * Sets the value of the minVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMinVer(String value) {
		this.minVer = value;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the prov property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProv() {
		return prov;
	}

	/**
	 * Sets the value of the prov property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProv(String value) {
		this.prov = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link ModType }
	 * 
	 */
	public ModType getType() {
		// May be null if the object was built in code and never given a Type.
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link ModType }
	 * 
	 */
	public void setType(ModType value) {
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
