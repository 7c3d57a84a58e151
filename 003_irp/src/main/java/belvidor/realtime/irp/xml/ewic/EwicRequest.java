package belvidor.realtime.irp.xml.ewic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EwicRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EwicRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EwicDetail" type="{}EwicDetail" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EwicRequest", propOrder = { "ewicDetail" })
public class EwicRequest {

	// required only shapes the schema; an unmarshalled request with no details still leaves this
	// field null until the getter runs.
	@XmlElement(name = "EwicDetail", required = true)
	protected List<EwicDetail> ewicDetail;

	/**
	 * Gets the value of the ewicDetail property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ewicDetail property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEwicDetail().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link EwicDetail }
	 * 
	 * 
	 */
	public List<EwicDetail> getEwicDetail() {
		// A lazy create means callers always get a list, empty if the document had no EwicDetail
		// elements.
		if (ewicDetail == null) {
			ewicDetail = new ArrayList<EwicDetail>();
		}
		// The same list is returned on every call, so changes through it are marshalled; there is
		// no setter.
		return this.ewicDetail;
	}

}
