/*
 * Holds the parameters read from a FieldMatchParams XML element through JAXB: the field to match
 * (its ID, an optional offset and length within it, whether to trim it), a match mode and a data
 * type as plain integers, and the targets as a list of values and a list of Start/End ranges. JAXB
 * binds the fields directly, so the getters play no part in unmarshalling, and after that an
 * instance changes only through the two live lists the list getters hand out.
 */
package belvidor.realtime.sdk.rules.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The parameters of a field matcher plugin of a profile filter rule, bound from XML of the schema
 * <tt>FieldMatchParams.xsd</tt> (beside this class in the resources).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fieldID",
    "fieldOffset",
    "fieldLength",
    "toTrimField",
    "matchMode",
    "dataType",
    "targetValue",
    "targetRange"
})
@XmlRootElement(name = "FieldMatchParams")
public class FieldMatchParams {

    // Only FieldID is required; the other elements map to boxed types, so an absent element stays
    // null rather than becoming 0 or false.
    @XmlElement(name = "FieldID", required = true)
    protected String fieldID;
    @XmlElement(name = "FieldOffset")
    protected Integer fieldOffset;
    @XmlElement(name = "FieldLength")
    protected Integer fieldLength;
    @XmlElement(name = "ToTrimField")
    protected Boolean toTrimField;
    @XmlElement(name = "MatchMode")
    protected Integer matchMode;
    @XmlElement(name = "DataType")
    protected Integer dataType;
    // Repeated TargetValue elements collect here in document order; the field starts null, so read
    // it through getTargetValue.
    @XmlElement(name = "TargetValue")
    protected List<String> targetValue;
    @XmlElement(name = "TargetRange")
    protected List<FieldMatchParams.TargetRange> targetRange;

    public String getFieldID() {
        return fieldID;
    }

    public Integer getFieldOffset() {
        return fieldOffset;
    }

    public Integer getFieldLength() {
        return fieldLength;
    }

    // Returns the boxed value, so unboxing a missing ToTrimField into a boolean throws
    // NullPointerException.
    public Boolean isToTrimField() {
        return toTrimField;
    }

    public Integer getMatchMode() {
        return matchMode;
    }

    public Integer getDataType() {
        return dataType;
    }

    /**
     * @return the live list of target values (never null).
     */
    public List<String> getTargetValue() {
        if (targetValue == null) {
            targetValue = new ArrayList<String>();
        }
        return this.targetValue;
    }

    /**
     * @return the live list of target ranges (never null).
     */
    public List<FieldMatchParams.TargetRange> getTargetRange() {
        if (targetRange == null) {
            targetRange = new ArrayList<FieldMatchParams.TargetRange>();
        }
        return this.targetRange;
    }

    /**
     * An inclusive range of target values.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "start",
        "end"
    })
    public static class TargetRange {

        @XmlElement(name = "Start", required = true)
        protected String start;
        @XmlElement(name = "End", required = true)
        protected String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
