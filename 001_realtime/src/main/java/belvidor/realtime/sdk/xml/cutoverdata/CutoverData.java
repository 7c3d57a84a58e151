package belvidor.realtime.sdk.xml.cutoverdata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The type name is empty because this is an anonymous schema type; only the root element name
 * identifies it in a document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "onDemandInfo"
})
@XmlRootElement(name = "CutoverData")
public class CutoverData {

    // OnDemandInfo is marked required, yet it is null until it is set or unmarshalled.
    @XmlElement(name = "OnDemandInfo", required = true)
    protected OnDemandInfo onDemandInfo;
    /**
     * Gets the value of the onDemandInfo property.
     *
     * @return possible object is
     *     {@link CutoverData.OnDemandInfo }
     *
     */
    public OnDemandInfo getOnDemandInfo() {
        return onDemandInfo;
    }

    /**
     * Sets the value of the onDemandInfo property.
     *
     * @param value allowed object is
     *     {@link CutoverData.OnDemandInfo }
     *
     */
    public void setOnDemandInfo(OnDemandInfo value) {
        this.onDemandInfo = value;
    }

    // This nested type is bound only as the content of OnDemandInfo and has no root element of its
    // own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "institutionIdCode"
    })
    public static class OnDemandInfo {

        // Each InstitutionIdCode element repeats in order into this list, and duplicates are kept.
        @XmlElement(name = "InstitutionIdCode", required = true)
        protected List<String> institutionIdCode;
        /**
         * Gets the value of the institutionIdCode property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the institutionIdCode property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getInstitutionIdCode().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link String }
         *
         *
         */
        public List<String> getInstitutionIdCode() {
            // The list is created lazily, so a missing element and an empty list marshal the same
            // way, as no elements at all.
            if (institutionIdCode == null) {
                institutionIdCode = new ArrayList<String>();
            }
            return this.institutionIdCode;
        }
    }
}
