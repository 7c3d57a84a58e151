package belvidor.realtime.irp.xml.ewic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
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
 *         &lt;element name="EwicRequest" type="{}EwicRequest" minOccurs="0"/>
 *         &lt;element name="EwicResponse" type="{}EwicResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ewicRequest", "ewicResponse" })
@XmlRootElement(name = "Ewic")
public class Ewic {

	// Both children are optional, so a message may carry a request, a response, both or neither;
	// callers must check each getter for null.
	@XmlElement(name = "EwicRequest")
	protected EwicRequest ewicRequest;
	@XmlElement(name = "EwicResponse")
	protected EwicResponse ewicResponse;

	/**
	 * Gets the value of the ewicRequest property.
	 * 
	 * @return possible object is {@link EwicRequest }
	 * 
	 */
	public EwicRequest getEwicRequest() {
		// Returns null when the EwicRequest element was absent.
		return ewicRequest;
	}

	/**
	 * Sets the value of the ewicRequest property.
	 * 
	 * @param value
	 *            allowed object is {@link EwicRequest }
	 * 
	 */
	public void setEwicRequest(EwicRequest value) {
		this.ewicRequest = value;
	}

	/**
	 * Gets the value of the ewicResponse property.
	 * 
	 * @return possible object is {@link EwicResponse }
	 * 
	 */
	public EwicResponse getEwicResponse() {
		// Returns null when the EwicResponse element was absent.
		return ewicResponse;
	}

	/**
	 * Sets the value of the ewicResponse property.
	 * 
	 * @param value
	 *            allowed object is {@link EwicResponse }
	 * 
	 */
	public void setEwicResponse(EwicResponse value) {
		this.ewicResponse = value;
	}

}
