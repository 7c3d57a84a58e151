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
import javax.xml.namespace.QName;

/**
 * <p>
 * Java class for Poi complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Poi"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Cap" type="PoiCap" maxOccurs="unbounded"/&gt;
 *         &lt;element ref="Hw" minOccurs="0"/&gt;
 *         &lt;element ref="Sw" minOccurs="0"/&gt;
 *         &lt;element ref="Props" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="Id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *      &lt;anyAttribute processContents='lax' namespace='##other'/&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Poi", propOrder = { "cap", "hw", "sw", "props" })
public class Poi
{

	// At least one Cap is expected. Each entry must be a PoiCap constant, written as its lowercase
	// XML value.
	@XmlElement(name = "Cap", required = true)
	protected List<PoiCap> cap;
	@XmlElement(name = "Hw")
	protected Hw hw;
	@XmlElement(name = "Sw")
	protected Sw sw;
	@XmlElement(name = "Props")
	protected Props props;
	// Id is the only required attribute, but JAXB does not enforce it.
	@XmlAttribute(name = "Id", required = true)
	protected String id;
	// Keeps any attribute from another namespace that no field binds, so it is carried over when
	// the object is written out again. It is never null.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the cap property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the cap property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCap().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link PoiCap }
	 * 
	 * 
	 * @return the cap property.
	 */
	public List<PoiCap> getCap() {
		// Created on first access; an empty list writes no Cap elements.
		if (cap == null) {
			cap = new ArrayList<PoiCap>();
		}
		return this.cap;
	}

	/**
	 * Gets the value of the hw property.
	 * 
	 * @return possible object is {@link Hw }
	 * 
	 */
	public Hw getHw() {
		return hw;
	}

	/**
	 * Sets the value of the hw property.
	 * 
	 * @param value
	 *            allowed object is {@link Hw }
	 * 
	 */
	public void setHw(Hw value) {
		this.hw = value;
	}

	/**
	 * Gets the value of the sw property.
	 * 
	 * @return possible object is {@link Sw }
	 * 
	 */
	public Sw getSw() {
		return sw;
	}

	/**
	 * Sets the value of the sw property.
	 * 
	 * @param value
	 *            allowed object is {@link Sw }
	 * 
	 */
	public void setSw(Sw value) {
		this.sw = value;
	}

	/**
	 * Gets the value of the props property.
	 * 
	 * @return possible object is {@link Props }
	 * 
	 */
	public Props getProps() {
		return props;
	}

	/**
	 * Sets the value of the props property.
	 * 
	 * @param value
	 *            allowed object is {@link Props }
	 * 
	 */
	public void setProps(Props value) {
		this.props = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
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
		// The live map is returned; changes to it show up in the marshalled attributes.
		return otherAttributes;
	}

}
