package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for PostMod complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PostMod"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="Comp" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="Alpha" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="Beta" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="Build" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Date" type="{http://www.w3.org/2001/XMLSchema}date" /&gt;
 *       &lt;attribute name="Dep" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Ed" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Hash" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="InstType" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="MajVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="MinVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Package" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Patch" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="PrevInstVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="SdkMajVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="SdkMinVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="SdkSpVer" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="SpVer" type="{http://www.w3.org/2001/XMLSchema}string" default="00" /&gt;
 *       &lt;attribute name="Ver" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostMod", propOrder = { "comp" })
public class PostMod
{

	@XmlElement(name = "Comp")
	protected Comp comp;
	// Boolean is used so that an absent attribute (null) can be told apart from an explicit false
	// when writing.
	@XmlAttribute(name = "Alpha")
	protected Boolean alpha;
	@XmlAttribute(name = "Beta")
	protected Boolean beta;
	@XmlAttribute(name = "Build")
	protected String build;
	@XmlAttribute(name = "Date")
	protected XMLGregorianCalendar date;
	@XmlAttribute(name = "Dep")
	protected String dep;
	@XmlAttribute(name = "Ed")
	protected String ed;
	@XmlAttribute(name = "Hash")
	protected String hash;
	@XmlAttribute(name = "InstType")
	protected String instType;
	@XmlAttribute(name = "MajVer")
	protected String majVer;
	@XmlAttribute(name = "MinVer")
	protected String minVer;
	@XmlAttribute(name = "Name", required = true)
	protected String name;
	// The leading underscore is there because package is a Java keyword; the XML name is still
	// Package.
	@XmlAttribute(name = "Package")
	protected String _package;
	@XmlAttribute(name = "Patch")
	protected String patch;
	@XmlAttribute(name = "PrevInstVer")
	protected String prevInstVer;
	@XmlAttribute(name = "SdkMajVer")
	protected String sdkMajVer;
	@XmlAttribute(name = "SdkMinVer")
	protected String sdkMinVer;
	@XmlAttribute(name = "SdkSpVer")
	protected String sdkSpVer;
	// A null field writes no SpVer attribute, even though the getter reports "00".
	@XmlAttribute(name = "SpVer")
	protected String spVer;
	@XmlAttribute(name = "Ver")
	protected String ver;

	/**
	 * Gets the value of the comp property.
	 * 
	 * @return possible object is {@link Comp }
	 * 
	 */
	public Comp getComp() {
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
	 * Gets the value of the alpha property.
	 * 
	 */
	public boolean isAlpha() {
		// An absent Alpha attribute reads as false. The field stays null, so marshalling still
		// leaves the attribute out.
		if (alpha == null) {
			return false;
		} else {
			return alpha;
		}
	}

	/**
	 * Sets the value of the alpha property.
	 * 
	 */
	public void setAlpha(Boolean value) {
		this.alpha = value;
	}

	/**
	 * Gets the value of the beta property.
	 * 
	 */
	public boolean isBeta() {
		// An absent Beta attribute reads as false, just as isAlpha does.
		if (beta == null) {
			return false;
		} else {
			return beta;
		}
	}

	/**
	 * Sets the value of the beta property.
	 * 
	 */
	public void setBeta(Boolean value) {
		this.beta = value;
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
	 * Gets the value of the dep property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDep() {
		return dep;
	}

	/**
	 * Sets the value of the dep property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDep(String value) {
		this.dep = value;
	}

	/**
	 * Gets the value of the ed property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEd() {
		return ed;
	}

	/**
	 * Sets the value of the ed property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEd(String value) {
		this.ed = value;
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
	 * Gets the value of the instType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInstType() {
		return instType;
	}

	/**
	 * Sets the value of the instType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInstType(String value) {
		this.instType = value;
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
	 * Gets the value of the package property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPackage() {
		return _package;
	}

	/**
	 * Sets the value of the package property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPackage(String value) {
		this._package = value;
	}

	/**
	 * Gets the value of the patch property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPatch() {
		return patch;
	}

	/**
	 * Sets the value of the patch property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPatch(String value) {
		this.patch = value;
	}

	/**
	 * Gets the value of the prevInstVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrevInstVer() {
		return prevInstVer;
	}

	/**
	 * Sets the value of the prevInstVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrevInstVer(String value) {
		this.prevInstVer = value;
	}

	/**
	 * Gets the value of the sdkMajVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSdkMajVer() {
		return sdkMajVer;
	}

	/**
	 * Sets the value of the sdkMajVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSdkMajVer(String value) {
		this.sdkMajVer = value;
	}

	/**
	 * Gets the value of the sdkMinVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSdkMinVer() {
		return sdkMinVer;
	}

	/**
	 * Sets the value of the sdkMinVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSdkMinVer(String value) {
		this.sdkMinVer = value;
	}

	/**
	 * Gets the value of the sdkSpVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSdkSpVer() {
		return sdkSpVer;
	}

	/**
	 * Sets the value of the sdkSpVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSdkSpVer(String value) {
		this.sdkSpVer = value;
	}

	/**
	 * Gets the value of the spVer property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpVer() {
		// Returns the schema default "00" when SpVer was not supplied; setting null restores that
		// default.
		if (spVer == null) {
			return "00";
		} else {
			return spVer;
		}
	}

	/**
	 * Sets the value of the spVer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSpVer(String value) {
		this.spVer = value;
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
