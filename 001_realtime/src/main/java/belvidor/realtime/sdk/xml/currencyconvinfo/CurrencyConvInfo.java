package belvidor.realtime.sdk.xml.currencyconvinfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly rather than the getters and setters, so a setter that validates
 * or transforms input is skipped when a document is unmarshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurrencyConvInfo", propOrder = {
    "providerRoutingId",
    "rate",
    "srcCurr",
    "tgtCurr",
    "provider",
    "rateSrc",
    "timestamp",
    "margRate",
    "diffOverECB",
    "commRate",
    "srcAmnt",
    "tgtAmnt",
    "expTimestamp",
    "rcptTxt1",
    "rcptTxt2",
    "dccAcqId",
    "dccCardAccptrId",
    "dccTermId",
    "dccReferenceNumber",
    "isEEA"
})
public class CurrencyConvInfo {

    // The first four elements are marked required in the schema, but JAXB does not enforce that on
    // unmarshal, so each of them can still be null.
    @XmlElement(name = "ProviderRoutingId", required = true)
    protected String providerRoutingId;
    // Rate and the other rate fields use BigDecimal so decimal values keep their exact digits and
    // scale through a round trip, which a double would not.
    @XmlElement(name = "Rate", required = true)
    protected BigDecimal rate;
    // Currency is a bound type in this package, and it is written out as a nested element.
    @XmlElement(name = "SrcCurr", required = true)
    protected Currency srcCurr;
    @XmlElement(name = "TgtCurr", required = true)
    protected Currency tgtCurr;
    @XmlElement(name = "Provider")
    protected String provider;
    @XmlElement(name = "RateSrc")
    protected String rateSrc;
    @XmlElement(name = "Timestamp")
    protected String timestamp;
    @XmlElement(name = "MargRate")
    protected BigDecimal margRate;
    @XmlElement(name = "DiffOverECB")
    protected BigDecimal diffOverECB;
    @XmlElement(name = "CommRate")
    protected BigDecimal commRate;
    // Both amounts are kept as raw strings, so any numeric parsing, scale or currency exponent
    // handling is up to the caller.
    @XmlElement(name = "SrcAmnt")
    protected String srcAmnt;
    @XmlElement(name = "TgtAmnt")
    protected String tgtAmnt;
    // Both timestamps are kept as unparsed strings, and no format is checked here.
    @XmlElement(name = "ExpTimestamp")
    protected String expTimestamp;
    @XmlElement(name = "RcptTxt1")
    protected String rcptTxt1;
    @XmlElement(name = "RcptTxt2")
    protected String rcptTxt2;
    @XmlElement(name = "DccAcqId")
    protected String dccAcqId;
    @XmlElement(name = "DccCardAccptrId")
    protected String dccCardAccptrId;
    @XmlElement(name = "DccTermId")
    protected String dccTermId;
    @XmlElement(name = "DccReferenceNumber")
    protected String dccReferenceNumber;
    // This is a string and not a boolean, so any flag text passes through unchanged and the caller
    // decides how to read it.
    @XmlElement(name = "IsEEA")
    protected String isEEA;

    /**
     * Gets the value of the providerRoutingId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getProviderRoutingId() {
        return providerRoutingId;
    }

    /**
     * Sets the value of the providerRoutingId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setProviderRoutingId(String value) {
        this.providerRoutingId = value;
    }

    /**
     * Gets the value of the rate property.
     *
     * @return possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * Sets the value of the rate property.
     *
     * @param value allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setRate(BigDecimal value) {
        this.rate = value;
    }

    /**
     * Gets the value of the srcCurr property.
     *
     * @return possible object is
     *     {@link Currency }
     *
     */
    public Currency getSrcCurr() {
        return srcCurr;
    }

    /**
     * Sets the value of the srcCurr property.
     *
     * @param value allowed object is
     *     {@link Currency }
     *
     */
    public void setSrcCurr(Currency value) {
        this.srcCurr = value;
    }

    /**
     * Gets the value of the tgtCurr property.
     *
     * @return possible object is
     *     {@link Currency }
     *
     */
    public Currency getTgtCurr() {
        return tgtCurr;
    }

    /**
     * Sets the value of the tgtCurr property.
     *
     * @param value allowed object is
     *     {@link Currency }
     *
     */
    public void setTgtCurr(Currency value) {
        this.tgtCurr = value;
    }

    /**
     * Gets the value of the provider property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getProvider() {
        return provider;
    }

    /**
     * Sets the value of the provider property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setProvider(String value) {
        this.provider = value;
    }

    /**
     * Gets the value of the rateSrc property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRateSrc() {
        return rateSrc;
    }

    /**
     * Sets the value of the rateSrc property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRateSrc(String value) {
        this.rateSrc = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTimestamp(String value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the margRate property.
     *
     * @return possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getMargRate() {
        return margRate;
    }

    /**
     * Sets the value of the margRate property.
     *
     * @param value allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setMargRate(BigDecimal value) {
        this.margRate = value;
    }

    /**
     * Gets the value of the diffOverECB property.
     *
     * @return possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getDiffOverECB() {
        return diffOverECB;
    }

    /**
     * Sets the value of the diffOverECB property.
     *
     * @param value allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setDiffOverECB(BigDecimal value) {
        this.diffOverECB = value;
    }

    /**
     * Gets the value of the commRate property.
     *
     * @return possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getCommRate() {
        return commRate;
    }

    /**
     * Sets the value of the commRate property.
     *
     * @param value allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setCommRate(BigDecimal value) {
        this.commRate = value;
    }

    /**
     * Gets the value of the srcAmnt property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getSrcAmnt() {
        return srcAmnt;
    }

    /**
     * Sets the value of the srcAmnt property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setSrcAmnt(String value) {
        this.srcAmnt = value;
    }

    /**
     * Gets the value of the tgtAmnt property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTgtAmnt() {
        return tgtAmnt;
    }

    /**
     * Sets the value of the tgtAmnt property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTgtAmnt(String value) {
        this.tgtAmnt = value;
    }

    /**
     * Gets the value of the expTimestamp property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getExpTimestamp() {
        return expTimestamp;
    }

    /**
     * Sets the value of the expTimestamp property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setExpTimestamp(String value) {
        this.expTimestamp = value;
    }

    /**
     * Gets the value of the rcptTxt1 property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRcptTxt1() {
        return rcptTxt1;
    }

    /**
     * Sets the value of the rcptTxt1 property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRcptTxt1(String value) {
        this.rcptTxt1 = value;
    }

    /**
     * Gets the value of the rcptTxt2 property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRcptTxt2() {
        return rcptTxt2;
    }

    /**
     * Sets the value of the rcptTxt2 property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRcptTxt2(String value) {
        this.rcptTxt2 = value;
    }

    /**
     * Gets the value of the dccAcqId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccAcqId() {
        return dccAcqId;
    }

    /**
     * Sets the value of the dccAcqId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccAcqId(String value) {
        this.dccAcqId = value;
    }

    /**
     * Gets the value of the dccCardAccptrId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccCardAccptrId() {
        return dccCardAccptrId;
    }

    /**
     * Sets the value of the dccCardAccptrId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccCardAccptrId(String value) {
        this.dccCardAccptrId = value;
    }

    /**
     * Gets the value of the dccTermId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccTermId() {
        return dccTermId;
    }

    /**
     * Sets the value of the dccTermId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccTermId(String value) {
        this.dccTermId = value;
    }

    /**
     * Gets the value of the dccReferenceNumber property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDccReferenceNumber() {
        return dccReferenceNumber;
    }

    /**
     * Sets the value of the dccReferenceNumber property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDccReferenceNumber(String value) {
        this.dccReferenceNumber = value;
    }

    /**
     * Gets the value of the isEEA property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getIsEEA() {
        return isEEA;
    }

    /**
     * Sets the value of the isEEA property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setIsEEA(String value) {
        this.isEEA = value;
    }
}
