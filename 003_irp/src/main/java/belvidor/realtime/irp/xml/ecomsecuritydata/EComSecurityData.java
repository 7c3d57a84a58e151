package belvidor.realtime.irp.xml.ecomsecuritydata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *           The root class to hold security information.
 *       
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SecurityInfo" type="{}SecurityInfo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "securityInfo" })
@XmlRootElement(name = "EComSecurityData")
public class EComSecurityData {

	// The element name is case sensitive and must match the schema exactly; required only affects
	// schema generation, so unmarshalling a document with no SecurityInfo still leaves this field
	// null.
	@XmlElement(name = "SecurityInfo", required = true)
	protected List<SecurityInfo> securityInfo;

	/**
	 * Gets the value of the securityInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
	 * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the securityInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSecurityInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SecurityInfo }
	 * 
	 * 
	 */
	public List<SecurityInfo> getSecurityInfo() {
		// A lazy create keeps callers from ever seeing null, even when the document held no
		// SecurityInfo or the object was built by hand.
		if (securityInfo == null) {
			securityInfo = new ArrayList<SecurityInfo>();
		}
		// The live list is returned, so adds and removals through it change what is marshalled;
		// there is no setter.
		return this.securityInfo;
	}

}
