/*
 * Wraps an EComSecurityData XML object whose SecurityInfo list holds tag-id/value pairs, and
 * exposes each known tag through a getter and setter pair. Getters scan the list and return the
 * first entry whose id matches. Setters always append a new entry and never replace one, so
 * setting a tag twice leaves two entries and the getter still returns the first value. toXml hands
 * back the wrapped object only when its list has entries, so callers can leave out an empty
 * element.
 */
package belvidor.realtime.irp.util;

import java.util.Iterator;
import java.util.List;

import belvidor.realtime.irp.xml.ecomsecuritydata.EComSecurityData;
import belvidor.realtime.irp.xml.ecomsecuritydata.SecurityInfo;

/**
 * Encapsulates the EComSecurityData XML field and provides access to its fields.
 */
public class EComSecurity
{
    /**
     * The first constructor keeps the passed object itself, not a copy, so the caller's reference
     * and this wrapper point to one object.
     */
    EComSecurityData data = null;
    public EComSecurity(EComSecurityData xml_value) { data = xml_value; }
    /**
     * toXml returns null while this object's SecurityInfo list is empty.
     */
    public EComSecurity()                           { data = new EComSecurityData(); }

    /**
     * Tag ids written into and matched against SecurityInfo entries; matching uses String.equals,
     * so it is exact and case-sensitive.
     */
    private static class Field
    {
        private static final String DATA_FROM_REMOTE = "DataFromRemote";
        private static final String REQUEST_UCAF     = "UCAF_Request";
        private static final String RESPONSE_UCAF    = "UCAF_Response";
        private static final String REQUEST_ECI      = "ECI_Request";
        private static final String RESPONSE_ECI     = "ECI_Response";
        private static final String DOWNGRADE_REASON = "DowngradeReason";
    }

    /**
     * Values meant for the ECI tags, kept as strings because tag values are strings; this class
     * checks no value against them.
     */
    public static class Eci
    {
        public static final String _5_FULL_AUTH       = "5";
        public static final String _6_ATTEMPTED_AUTH  = "6";
        public static final String _7_NOT_AUTH        = "7";
        public static final String _8_NOT_SECURE      = "8";
    }

    public static class AuthDataTypes
    {
        public static final String _1_MC_UCAF          = "1";
        public static final String _2_VISA_3D_SECURE   = "2";
        public static final String _3_AMEX_SAFEKEY     = "3";
    }

    // --------------------------------------------------------------------------------------------
    // Get/Set functions

    private String getTagValue(String tag_name)
    {
        // Scans in list order and the first match wins, so with duplicate tags the earliest value
        // is returned; an absent tag gives null.
        List<SecurityInfo> list = data.getSecurityInfo();
        Iterator<SecurityInfo> iterator = list.iterator();

        while (iterator.hasNext())
        {
            SecurityInfo element = iterator.next();
            if (tag_name.equals(element.getTagId()))
                return(element.getTagValue());
        }
        return(null);
    }

    private void setTagValue(String tag_name, String tag_value)
    {
        // Appends even when the tag already exists, e.g. setEciRequestValue("5") then
        // setEciRequestValue("6") leaves two ECI_Request entries and getEciRequestValue returns
        // "5".
        SecurityInfo element = new SecurityInfo();
        element.setTagId(tag_name);
        element.setTagValue(tag_value);
        data.getSecurityInfo().add(element);
    }

    /** DataFromRemote */
    public String getDataFromRemote()           { return getTagValue(Field.DATA_FROM_REMOTE); }
    public void   setDataFromRemote(String str) { setTagValue(Field.DATA_FROM_REMOTE, str); }

    /** UCAF_Request */
    public String getUcafRequestValue()           { return getTagValue(Field.REQUEST_UCAF); }
    public void   setUcafRequestValue(String str) { setTagValue(Field.REQUEST_UCAF, str); }

    /** UCAF_Response */
    public String getUcafResponseValue()           { return getTagValue(Field.RESPONSE_UCAF); }
    public void   setUcafResponseValue(String str) { setTagValue(Field.RESPONSE_UCAF, str); }

    /** ECI_Request */
    public String getEciRequestValue()           { return getTagValue(Field.REQUEST_ECI); }
    public void   setEciRequestValue(String str) { setTagValue(Field.REQUEST_ECI, str); }

    /** ECI_Response */
    public String getEciResponseValue()           { return getTagValue(Field.RESPONSE_ECI); }
    public void   setEciResponseValue(String str) { setTagValue(Field.RESPONSE_ECI, str); }

    /** DowngradeReason */
    public String getDowngradeReason()          { return getTagValue(Field.DOWNGRADE_REASON); }
    public void   setDowngradeReason(String str){ setTagValue(Field.DOWNGRADE_REASON, str); }

    // --------------------------------------------------------------------------------------------
    // Various utility functions

    @Override
    public String toString()
    {
        // Delegates to the XML object's own toString.
        return(data.toString());
    }

    /**
     * Get XML object.
     * @return an EComSecurityData object if elements have been set, or null otherwise.
     */
    public EComSecurityData toXml()
    {
        // Returns null rather than an empty container when no entry has been added.
        if (data.getSecurityInfo().size() > 0)
            return(data);
        return(null);
    }
}
