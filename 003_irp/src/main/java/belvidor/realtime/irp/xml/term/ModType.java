package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * <p>
 * Java class for ModType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ModType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="app"/&gt;
 *     &lt;enumeration value="cntctls_kernel"/&gt;
 *     &lt;enumeration value="emv_kernel"/&gt;
 *     &lt;enumeration value="file"/&gt;
 *     &lt;enumeration value="lib"/&gt;
 *     &lt;enumeration value="os"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlEnum
public enum ModType
{

	/**
	 * The XmlEnumValue strings are the exact values accepted in XML; matching is case sensitive,
	 * so "APP" is not accepted.
	 */
	@XmlEnumValue("app") APP("app"), @XmlEnumValue("cntctls_kernel") CNTCTLS_KERNEL("cntctls_kernel"), @XmlEnumValue("emv_kernel") EMV_KERNEL(
			"emv_kernel"), @XmlEnumValue("file") FILE("file"), @XmlEnumValue("lib") LIB("lib"), @XmlEnumValue("os") OS("os");
	private final String value;

	ModType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Searches the constants in order. An unknown string throws IllegalArgumentException, and a
	 * null argument throws NullPointerException from v.toString().
	 */
	public static ModType fromValue(String v) {
		for (ModType c : ModType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v.toString());
	}

}
