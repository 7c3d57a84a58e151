package belvidor.realtime.irp.xml.ewic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EwicDetail complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EwicDetail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataSet" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DataSetLength" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BitMap" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UPCPLUInd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UPCPLUData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UPCPrice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UPCQty" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="UPCPLUDataLength" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ActionCd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OrigPrice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="OrigQty" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VendorVolumeDiscountAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VendorLoyaltyDiscountAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CouponAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EwicDetail", propOrder = { "dataSet", "dataSetLength", "bitMap", "upcpluInd", "upcpluData", "upcPrice", "upcQty",
		"upcpluDataLength", "actionCd", "origPrice", "origQty", "vendorVolumeDiscountAmount", "vendorLoyaltyDiscountAmount", "couponAmount" })
public class EwicDetail {

	// Every field here is an optional string, so each getter may return null and no numeric or
	// length check is done on amounts, prices, lengths or the bitmap.
	@XmlElement(name = "DataSet")
	protected String dataSet;
	// The length is carried as text and is not compared with the DataSet value; any agreement
	// between them is up to the caller.
	@XmlElement(name = "DataSetLength")
	protected String dataSetLength;
	@XmlElement(name = "BitMap")
	protected String bitMap;
	// The element name uses upper case UPCPLU while the field is lower case; propOrder lists field
	// names, so the two must stay in step.
	@XmlElement(name = "UPCPLUInd")
	protected String upcpluInd;
	@XmlElement(name = "UPCPLUData")
	protected String upcpluData;
	@XmlElement(name = "UPCPrice")
	protected String upcPrice;
	@XmlElement(name = "UPCQty")
	protected String upcQty;
	// The length is carried as text and is not compared with UPCPLUData.
	@XmlElement(name = "UPCPLUDataLength")
	protected String upcpluDataLength;
	@XmlElement(name = "ActionCd")
	protected String actionCd;
	// Original price and quantity are stored alongside the current ones without any link or check
	// between them.
	@XmlElement(name = "OrigPrice")
	protected String origPrice;
	@XmlElement(name = "OrigQty")
	protected String origQty;
	// Discount and coupon amounts are plain strings; any sign, scale or currency handling is left
	// to the code that reads them.
	@XmlElement(name = "VendorVolumeDiscountAmount")
	protected String vendorVolumeDiscountAmount;
	@XmlElement(name = "VendorLoyaltyDiscountAmount")
	protected String vendorLoyaltyDiscountAmount;
	@XmlElement(name = "CouponAmount")
	protected String couponAmount;

	/**
	 * Gets the value of the dataSet property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataSet() {
		return dataSet;
	}

	/**
	 * Sets the value of the dataSet property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataSet(String value) {
		// Any string, including null, is stored as given.
		this.dataSet = value;
	}

	/**
	 * Gets the value of the dataSetLength property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataSetLength() {
		return dataSetLength;
	}

	/**
	 * Sets the value of the dataSetLength property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataSetLength(String value) {
		this.dataSetLength = value;
	}

	/**
	 * Gets the value of the bitMap property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBitMap() {
		return bitMap;
	}

	/**
	 * Sets the value of the bitMap property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBitMap(String value) {
		this.bitMap = value;
	}

	/**
	 * Gets the value of the upcpluInd property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUPCPLUInd() {
		return upcpluInd;
	}

	/**
	 * Sets the value of the upcpluInd property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUPCPLUInd(String value) {
		this.upcpluInd = value;
	}

	/**
	 * Gets the value of the upcpluData property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUPCPLUData() {
		return upcpluData;
	}

	/**
	 * Sets the value of the upcpluData property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUPCPLUData(String value) {
		this.upcpluData = value;
	}

	/**
	 * Gets the value of the upcPrice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUPCPrice() {
		return upcPrice;
	}

	/**
	 * Sets the value of the upcPrice property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUPCPrice(String value) {
		// The price is stored as text, so a value like "1.99" or "199" is kept exactly as given
		// without conversion.
		this.upcPrice = value;
	}

	/**
	 * Gets the value of the upcQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUPCQty() {
		return upcQty;
	}

	/**
	 * Sets the value of the upcQty property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUPCQty(String value) {
		this.upcQty = value;
	}

	/**
	 * Gets the value of the upcpluDataLength property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUPCPLUDataLength() {
		return upcpluDataLength;
	}

	/**
	 * Sets the value of the upcpluDataLength property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUPCPLUDataLength(String value) {
		this.upcpluDataLength = value;
	}

	/**
	 * Gets the value of the actionCd property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActionCd() {
		return actionCd;
	}

	/**
	 * Sets the value of the actionCd property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActionCd(String value) {
		this.actionCd = value;
	}

	/**
	 * Gets the value of the origPrice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrigPrice() {
		return origPrice;
	}

	/**
	 * Sets the value of the origPrice property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrigPrice(String value) {
		this.origPrice = value;
	}

	/**
	 * Gets the value of the origQty property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOrigQty() {
		return origQty;
	}

	/**
	 * Sets the value of the origQty property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOrigQty(String value) {
		this.origQty = value;
	}

	/**
	 * Gets the value of the vendorVolumeDiscountAmount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVendorVolumeDiscountAmount() {
		return vendorVolumeDiscountAmount;
	}

	/**
	 * Sets the value of the vendorVolumeDiscountAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVendorVolumeDiscountAmount(String value) {
		this.vendorVolumeDiscountAmount = value;
	}

	/**
	 * Gets the value of the vendorLoyaltyDiscountAmount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVendorLoyaltyDiscountAmount() {
		return vendorLoyaltyDiscountAmount;
	}

	/**
	 * Sets the value of the vendorLoyaltyDiscountAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVendorLoyaltyDiscountAmount(String value) {
		this.vendorLoyaltyDiscountAmount = value;
	}

	/**
	 * Gets the value of the couponAmount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCouponAmount() {
		return couponAmount;
	}

	/**
	 * Sets the value of the couponAmount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCouponAmount(String value) {
		// Setting null drops the CouponAmount element from marshalled output.
		this.couponAmount = value;
	}

}
