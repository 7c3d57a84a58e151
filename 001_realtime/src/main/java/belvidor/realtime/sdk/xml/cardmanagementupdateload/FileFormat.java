package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileFormat.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="FileFormat">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Standard"/>
 *     &lt;enumeration value="Standard 2"/>
 *     &lt;enumeration value="Standard 3"/>
 *     &lt;enumeration value="Standard 4"/>
 *     &lt;enumeration value="Standard 5"/>
 *     &lt;enumeration value="Standard 6"/>
 *     &lt;enumeration value="Standard 7"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "FileFormat")
@XmlEnum
public enum FileFormat
{

    /**
     * The names contain a space ("Standard 2"), so the constant names differ from the wire text
     * and cannot be used with valueOf on XML input.
     */
    @XmlEnumValue("Standard")
    STANDARD("Standard"),
    @XmlEnumValue("Standard 2")
    STANDARD_2("Standard 2"),
    @XmlEnumValue("Standard 3")
    STANDARD_3("Standard 3"),
    @XmlEnumValue("Standard 4")
    STANDARD_4("Standard 4"),
    @XmlEnumValue("Standard 5")
    STANDARD_5("Standard 5"),
    @XmlEnumValue("Standard 6")
    STANDARD_6("Standard 6"),
    @XmlEnumValue("Standard 7")
    STANDARD_7("Standard 7");
    /**
     * The XML text for each constant must stay equal to its XmlEnumValue, because fromValue and
     * value() use this field rather than the annotation.
     */
    private final String value;

    FileFormat(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text, so "standard" or "Standard2" does not match.
     * Null or unknown text throws IllegalArgumentException carrying the given value.
     */
    public static FileFormat fromValue(String v)
    {
        for (FileFormat c : FileFormat.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
