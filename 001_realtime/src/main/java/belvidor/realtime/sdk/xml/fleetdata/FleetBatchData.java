package belvidor.realtime.sdk.xml.fleetdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Every value is an attribute kept as text, so date, count and total are never parsed or checked
 * here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FleetBatchData")
public class FleetBatchData {

    @XmlAttribute(name = "BatchDate")
    @XmlSchemaType(name = "anySimpleType")
    protected String batchDate;
    @XmlAttribute(name = "TransactionCount")
    @XmlSchemaType(name = "anySimpleType")
    protected String transactionCount;
    /**
     * Total and TotalUnit are separate strings, and nothing here ties a unit to a total.
     */
    @XmlAttribute(name = "Total")
    @XmlSchemaType(name = "anySimpleType")
    protected String total;
    @XmlAttribute(name = "TotalUnit")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalUnit;
    /**
     * Gets the value of the batchDate property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getBatchDate() {
        return batchDate;
    }

    /**
     * Sets the value of the batchDate property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setBatchDate(String value) {
        this.batchDate = value;
    }

    /**
     * Gets the value of the transactionCount property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTransactionCount() {
        return transactionCount;
    }

    /**
     * Sets the value of the transactionCount property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTransactionCount(String value) {
        this.transactionCount = value;
    }

    /**
     * Gets the value of the total property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTotal() {
        return total;
    }

    /**
     * Sets the value of the total property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTotal(String value) {
        this.total = value;
    }

    /**
     * Gets the value of the totalUnit property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTotalUnit() {
        return totalUnit;
    }

    /**
     * Sets the value of the totalUnit property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTotalUnit(String value) {
        this.totalUnit = value;
    }
}
