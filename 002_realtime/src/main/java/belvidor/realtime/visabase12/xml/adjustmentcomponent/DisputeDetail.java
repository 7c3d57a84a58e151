package belvidor.realtime.visabase12.xml.adjustmentcomponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}DisputeCondition"/>
 *         &lt;element ref="{}VROLFinID"/>
 *         &lt;element ref="{}VROLCaseNo"/>
 *         &lt;element ref="{}VROLBundleCaseNo"/>
 *         &lt;element ref="{}ClientCaseNo"/>
 *         &lt;element ref="{}DisputeStatus"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "disputeCondition",
    "vrolFinID",
    "vrolCaseNo",
    "vrolBundleCaseNo",
    "clientCaseNo",
    "disputeStatus"
})
@XmlRootElement(name = "DisputeDetail")
public class DisputeDetail {

    // Every element here is marked required, so schema generation and validation expect all six to
    // be present, in propOrder sequence.
    @XmlElement(name = "DisputeCondition", required = true)
    protected String disputeCondition;
    // The XML uses uppercase "VROL" while the field is lowercase "vrol". Binding follows this
    // annotation, so renaming the getter does not change the XML.
    @XmlElement(name = "VROLFinID", required = true)
    protected String vrolFinID;
    @XmlElement(name = "VROLCaseNo", required = true)
    protected String vrolCaseNo;
    @XmlElement(name = "VROLBundleCaseNo", required = true)
    protected String vrolBundleCaseNo;
    @XmlElement(name = "ClientCaseNo", required = true)
    protected String clientCaseNo;
    @XmlElement(name = "DisputeStatus", required = true)
    protected String disputeStatus;

    /**
     * Gets the value of the disputeCondition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisputeCondition() {
        return disputeCondition;
    }

    /**
     * Sets the value of the disputeCondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisputeCondition(String value) {
        this.disputeCondition = value;
    }

    /**
     * Gets the value of the vrolFinID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVROLFinID() {
        return vrolFinID;
    }

    /**
     * Sets the value of the vrolFinID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVROLFinID(String value) {
        this.vrolFinID = value;
    }

    /**
     * Gets the value of the vrolCaseNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVROLCaseNo() {
        return vrolCaseNo;
    }

    /**
     * Sets the value of the vrolCaseNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVROLCaseNo(String value) {
        this.vrolCaseNo = value;
    }

    /**
     * Gets the value of the vrolBundleCaseNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVROLBundleCaseNo() {
        return vrolBundleCaseNo;
    }

    /**
     * Sets the value of the vrolBundleCaseNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVROLBundleCaseNo(String value) {
        this.vrolBundleCaseNo = value;
    }

    /**
     * Gets the value of the clientCaseNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientCaseNo() {
        return clientCaseNo;
    }

    /**
     * Sets the value of the clientCaseNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientCaseNo(String value) {
        this.clientCaseNo = value;
    }

    /**
     * Gets the value of the disputeStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisputeStatus() {
        return disputeStatus;
    }

    /**
     * Sets the value of the disputeStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisputeStatus(String value) {
        this.disputeStatus = value;
    }

}
