package belvidor.realtime.irp.xml.term;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * <p>
 * Java class for PoiCap.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PoiCap"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="atm"/&gt;
 *     &lt;enumeration value="cardreader"/&gt;
 *     &lt;enumeration value="checkreader"/&gt;
 *     &lt;enumeration value="display"/&gt;
 *     &lt;enumeration value="keypad"/&gt;
 *     &lt;enumeration value="pinpad"/&gt;
 *     &lt;enumeration value="pos"/&gt;
 *     &lt;enumeration value="printer"/&gt;
 *     &lt;enumeration value="sigcap"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlEnum
public enum PoiCap
{

	/**
	 * Each constant maps to its lowercase XML literal, for example PINPAD to "pinpad".
	 */
	@XmlEnumValue("atm") ATM("atm"), @XmlEnumValue("cardreader") CARDREADER("cardreader"), @XmlEnumValue("checkreader") CHECKREADER(
			"checkreader"), @XmlEnumValue("display") DISPLAY("display"), @XmlEnumValue("keypad") KEYPAD("keypad"), @XmlEnumValue("pinpad") PINPAD(
			"pinpad"), @XmlEnumValue("pos") POS("pos"), @XmlEnumValue("printer") PRINTER("printer"), @XmlEnumValue("sigcap") SIGCAP(
			"sigcap");
	private final String value;

	PoiCap(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match; an unknown value throws IllegalArgumentException, and a null
	 * value throws NullPointerException.
	 */
	public static PoiCap fromValue(String v) {
		for (PoiCap c : PoiCap.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v.toString());
	}

}
