package belvidor.realtime.irp.xml.term;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Props complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Props"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Prop" type="Prop" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Props", propOrder = { "prop" })
public class Props
{

	// Each Prop becomes a repeated Prop element, in list order, with at least one expected.
	// Duplicate names are not checked.
	@XmlElement(name = "Prop", required = true)
	protected List<Prop> prop;

	/**
	 * Gets the value of the prop property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the prop property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProp().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Prop }
	 * 
	 * 
	 * @return the prop property.
	 */
	public List<Prop> getProp() {
		// Created on first access, so the getter never returns null; an empty list writes no Prop
		// elements.
		if (prop == null) {
			prop = new ArrayList<Prop>();
		}
		// Returns the live list; add Prop entries through it, since there is no setter.
		return this.prop;
	}

}
