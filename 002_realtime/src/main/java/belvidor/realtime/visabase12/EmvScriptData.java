package belvidor.realtime.visabase12;

import java.util.StringTokenizer;

import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Holds the values of Issuer Script Template 1 and 2 (tags 71 and 72) as hex. Multiple scripts
 * under the same tag are joined with '|'.
 */
public class EmvScriptData {
	private String script_template1;
	private String script_template2;

	public static final String BELVIDOR_SCRIPT_SEPARATOR = "|";
	public static final String ISSUER_SCRIPT_TEMPLATE_1_TAG = "71";
	public static final String ISSUER_SCRIPT_TEMPLATE_2_TAG = "72";

	public EmvScriptData(String script_template1, String script_template2) {
		this.script_template1 = script_template1;
		this.script_template2 = script_template2;
	}

	/**
	 * Constructor. Extract out values for Issuer Script Template 1 and Issuer
	 * Script Template 2 (Tag 71 and Tag 72) out of the <code>scripts</code>
	 * parameter. The <code>scripts</code> parameter is expressed in Hex
	 * if <code>is_hex</code> is <code>true</code>.<br>
	 * Note that a <code>scripts</code> value of <code>null</code> or empty
	 * <code>String</code> results in <code>null</code> values for Issuer 
	 * Script Tempalte 1 and 2.
	 * 
	 * @param scripts Concatenated tag-length-value script data.
	 */
	public EmvScriptData(String scripts, boolean is_hex) throws XStreamUnableToExtract {
		// A null input leaves both templates null.
		extractIssuerScriptTemplates(scripts, is_hex);
	}

	/**
	 * Constructor. Concatenates <code>script1</code> and <code>script2</code>
	 * and extracts the Issuer Script Templates from the result.
	 * The parameters are expressed in Hex if <code>is_hex</code> is
	 * <code>true</code>.
	 */
	public EmvScriptData(String script1, String script2, boolean is_hex) throws XStreamUnableToExtract {
		// The two halves are joined before parsing, so a script that is split across them is read
		// as one stream.
		this((script1 == null ? "" : script1) + (script2 == null ? "" : script2), is_hex);
	}

	/**
	 * Returns Issuer Script Template1 data in Hex.
	 * 
	 * @return Issuer Script Template1.
	 */
	public String getIssuerScriptTemplate1() {
		return script_template1;
	}

	/**
	 * Returns Issuer Script Template2 data in Hex.
	 * 
	 * @return Issuer Script Template2.
	 */
	public String getIssuerScriptTemplate2() {
		return script_template2;
	}

	/**
	 * Returns Issuer Script - Template 1 in Hex.
	 * 
	 * @return Issuer Script
	 */
	public String getIssuerScript1() {
		return getIssuerScript1(true);
	}

	/**
	 * Get Issuer Script - Template 1. Raw or Hex data.
	 * 
	 * @param is_hex If <code>true</code> return Issuer Script 1 in  
	 * Hex. If <code>false</code>, return 
	 * decoded string of Raw data.
	 * 
	 * @return Issuer Script 1.
	 */
	public String getIssuerScript1(boolean is_hex) {
		// Returns null when the template is null or empty, and the hex-to-binary conversion is
		// skipped in that case.
		String scripts = constructIssuerScript(script_template1, ISSUER_SCRIPT_TEMPLATE_1_TAG);
		if (!is_hex && scripts != null) {
			return Transform.fromHexToBin(scripts);
		}
		return scripts;
	}

	/**
	 * Returns Issuer Script - Template 2 in Hex.
	 * 
	 * @return Issuer Script 2.
	 */
	public String getIssuerScript2() {
		return getIssuerScript2(true);
	}

	/**
	 * Get Issuer Script - Template 2. Raw or Hex data.
	 * 
	 * @param is_hex If <code>true</code> return Issuer Script 2 in  
	 * Hex. If <code>false</code>, return 
	 * decoded string of Raw data.
	 * 
	 * @return Issuer Script 2.
	 */
	public String getIssuerScript2(boolean is_hex) {
		String scripts = constructIssuerScript(script_template2, ISSUER_SCRIPT_TEMPLATE_2_TAG);
		if (!is_hex && scripts != null) {
			return Transform.fromHexToBin(scripts);
		}
		return scripts;
	}


	/**
	 * Returns Issuer Script 1 and Issuer Script 2 in Hex.
	 * 
	 * @return Issuer Scripts.
	 */
	public String getIssuerScripts() {
		return getIssuerScripts(true);
	}
	
	/**
	 * Returns Issuer Script 1 concatenated by Issuer Script 2.
	 * 
	 * @param is_hex If <code>true</code>, returns Issuer Scripts in Hex, and if 
	 * <code>false</code> return Issuer Scripts as decoded string of Raw data.
	 * 
	 * @return Issuer Scripts 
	 */
	public String getIssuerScripts(boolean is_hex) {
		String scripts = constructIssuerScripts(script_template1, script_template2);
		if (!is_hex && scripts != null) {
			return Transform.fromHexToBin(scripts);
		}
		return scripts;
	}

	/**
	 * Parses binary TLV with a one-byte tag and a one-byte length. For example, hex 7103AABBCC
	 * gives tag 71, length 3, and "AABBCC" is added to template 1.
	 */
	protected void extractIssuerScriptTemplates(String script_data, boolean is_hex) throws XStreamUnableToExtract {
		StringBuffer script_template1_buffer = new StringBuffer();
		StringBuffer script_template2_buffer = new StringBuffer();
		// Counts the characters consumed so far, so that errors can report where in the data the
		// parsing stopped.
		int offset = 0;

		if (script_data != null) {
			String data = script_data;
			if (is_hex)
				data = Transform.fromHexToBin(script_data);

			// A remainder of two characters or fewer is not parsed.
			while (data.length() > 2) {
				String tag = Transform.fromBinToHex(data.substring(0, 1));
				offset ++;
				int length = data.charAt(1);
				offset ++;
				if (length < 0) {
					length += 256;
				}
				// A length that runs past the end of the data raises an error instead of reading a
				// partial value.
				if (length > data.length() - 2) {
					StringBuffer msg = new StringBuffer("Invalid length: ").append(length).append(" in EMV script data.");
					throw new XStreamUnableToExtract(Transform.getData(script_data), offset, msg.toString());
				}
				String value = Transform.fromBinToHex(data.substring(2, 2 + length));

				if (ISSUER_SCRIPT_TEMPLATE_1_TAG.equals(tag)) {
					addDataToTemplate(script_template1_buffer, value);
				} else if (ISSUER_SCRIPT_TEMPLATE_2_TAG.equals(tag)) {
					addDataToTemplate(script_template2_buffer, value);
				} else {
					StringBuffer msg = new StringBuffer("Unexpected script tag: ").append(tag).append(" in EMV script data.  Expected ").append(ISSUER_SCRIPT_TEMPLATE_1_TAG).append(" or ").append(ISSUER_SCRIPT_TEMPLATE_2_TAG).append(".");
					throw new XStreamUnableToExtract(Transform.getData(script_data), offset - 1, msg.toString());
				}
				data = data.substring(2 + length);
				offset += length;
			}
		}
		// An empty buffer is stored as null, never as an empty string.
		if (script_template1_buffer.length() > 0) {
			script_template1 = script_template1_buffer.toString();
		} else {
			script_template1 = null;
		}
		if (script_template2_buffer.length() > 0) {
			script_template2 = script_template2_buffer.toString();
		} else {
			script_template2 = null;
		}
	}

	/**
	 * Template 1 is always placed before template 2. Returns null when neither template yields
	 * anything.
	 */
	protected String constructIssuerScripts(String script_template_1, String script_template_2) {
		StringBuffer scripts = new StringBuffer();
		if (script_template_1 != null) {
			scripts.append(constructIssuerScript(script_template_1, ISSUER_SCRIPT_TEMPLATE_1_TAG));
		} 
		if (script_template_2 != null) {
			scripts.append(constructIssuerScript(script_template_2, ISSUER_SCRIPT_TEMPLATE_2_TAG));
		} 
		if (scripts.length() == 0) {
			return null;
		}
		return scripts.toString();
	}

	protected String constructIssuerScript(String template, String tag) {
		if (template == null || "".equals(template)) {
			return null;
		}
		// Each '|'-separated script is rebuilt as its own TLV. Empty tokens from "||" are skipped.
		StringTokenizer tokr = new StringTokenizer(template, EmvScriptData.BELVIDOR_SCRIPT_SEPARATOR);
		StringBuffer scripts = new StringBuffer();
		while (tokr.hasMoreTokens()) {
			String data = tokr.nextToken();
			if ("".equals(data)) {
				continue;
			}
			// Scripts without their own tag get the template tag and length prepended
			if (!data.startsWith(tag)) {
				scripts.append(tag).append(getHexLength(data));	
			}
			scripts.append(data);
		}
		return scripts.toString();
	}

	/**
	 * Adds the separator only between entries, never before the first one.
	 */
	private void addDataToTemplate(StringBuffer template, String data) {
		if (template.length() > 0) {
			template.append(BELVIDOR_SCRIPT_SEPARATOR);
		}
		template.append(data);
	}

	/**
	 * Converts a hex string's byte count into a single hex-encoded length byte. For example,
	 * "AABBCC" has 6 hex characters, which is 3 bytes, and gives "03".
	 */
	static String getHexLength(String data) {
		int length = data.length() / 2;
		return Transform.fromBinToHex(String.valueOf((char) length));
	}

}
