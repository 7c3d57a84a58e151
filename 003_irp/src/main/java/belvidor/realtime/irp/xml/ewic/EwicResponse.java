package belvidor.realtime.irp.xml.ewic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EwicResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EwicResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EwicDetail" type="{}EwicDetail" maxOccurs="unbounded"/>
 *         &lt;element name="EwicBalanceInfo" type="{}EwicBalanceInfo" maxOccurs="unbounded"/>
 *         &lt;element name="EBenExDt" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthNetworkId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthNetworkResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RequestCode" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EwicResponse", propOrder = { "ewicDetail", "ewicBalanceInfo", "eBenExDt", "authNetworkId", "authNetworkResponse", "requestCode" })
public class EwicResponse {

	// The three lists are marshalled in propOrder, so all EwicDetail elements come before
	// EwicBalanceInfo, then the single strings, then RequestCode entries.
	@XmlElement(name = "EwicDetail", required = true)
	protected List<EwicDetail> ewicDetail;
	// required is not enforced on unmarshal; a response without balance entries leaves this field
	// null.
	@XmlElement(name = "EwicBalanceInfo", required = true)
	protected List<EwicBalanceInfo> ewicBalanceInfo;
	// The eBenExDt field and the EBenExDt element differ in case, so propOrder must keep the field
	// spelling.
	@XmlElement(name = "EBenExDt")
	protected String eBenExDt;
	@XmlElement(name = "AuthNetworkId")
	protected String authNetworkId;
	@XmlElement(name = "AuthNetworkResponse")
	protected String authNetworkResponse;
	// RequestCode repeats as a list of plain strings, one element per entry, in list order.
	@XmlElement(name = "RequestCode", required = true)
	protected List<String> requestCode;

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
		// Lazy create: an absent EwicDetail list shows up as empty, never null.
		if (ewicDetail == null) {
			ewicDetail = new ArrayList<EwicDetail>();
		}
		return this.ewicDetail;
	}

	/**
	 * Gets the value of the ewicBalanceInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ewicBalanceInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEwicBalanceInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link EwicBalanceInfo }
	 * 
	 * 
	 */
	public List<EwicBalanceInfo> getEwicBalanceInfo() {
		// Lazy create: an absent EwicBalanceInfo list shows up as empty, never null.
		if (ewicBalanceInfo == null) {
			ewicBalanceInfo = new ArrayList<EwicBalanceInfo>();
		}
		return this.ewicBalanceInfo;
	}

	/**
	 * Gets the value of the eBenExDt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEBenExDt() {
		// Returns the expiry text as received, or null when absent; no date parsing is done.
		return eBenExDt;
	}

	/**
	 * Sets the value of the eBenExDt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEBenExDt(String value) {
		this.eBenExDt = value;
	}

	/**
	 * Gets the value of the authNetworkId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthNetworkId() {
		return authNetworkId;
	}

	/**
	 * Sets the value of the authNetworkId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthNetworkId(String value) {
		this.authNetworkId = value;
	}

	/**
	 * Gets the value of the authNetworkResponse property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthNetworkResponse() {
		return authNetworkResponse;
	}

	/**
	 * Sets the value of the authNetworkResponse property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthNetworkResponse(String value) {
		this.authNetworkResponse = value;
	}

	/**
	 * Gets the value of the requestCode property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the requestCode property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRequestCode().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getRequestCode() {
		// Lazy create: an absent RequestCode list shows up as empty; duplicate codes are kept as
		// they arrive.
		if (requestCode == null) {
			requestCode = new ArrayList<String>();
		}
		// The live list is returned; adding to it adds RequestCode elements on marshal.
		return this.requestCode;
	}

}
