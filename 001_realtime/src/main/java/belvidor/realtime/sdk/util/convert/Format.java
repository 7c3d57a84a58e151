package belvidor.realtime.sdk.util.convert;

import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Texts made for people to read: hex dumps, stack traces, indented XML.
 */
public class Format
{
	private static final int BYTES_PER_LINE = 16;

	private Format() {}

	/**
	 * @return The stack trace of <I>t</I>, with its causes, as printStackTrace() writes it.
	 */
	public static String toStackBackTrace(Throwable t)
	{
		if (t == null)
		{
			return "null";
		}
		StringWriter s = new StringWriter();
		t.printStackTrace(new PrintWriter(s, true));
		return s.toString();
	}

	public static String toHexDump(byte[] data)
	{
		return toHexDump(data, "");
	}

	/**
	 * @return A dump of <I>data</I>: lines of <I>prefix</I>, the offset (four hex digits), up to
	 *         sixteen bytes in hex and the same bytes as printable ASCII ('.' for the others).
	 */
	public static String toHexDump(byte[] data, String prefix)
	{
		if (data == null)
		{
			return prefix + "null";
		}
		StringBuilder s = new StringBuilder();
		for (int line = 0; line < data.length; line += BYTES_PER_LINE)
		{
			if (line > 0)
			{
				s.append('\n');
			}
			// Example: the second line of a 20-byte array starts "0010: " and holds bytes 16 to
			// 19.
			s.append(prefix).append(String.format("%04X", line)).append(": ");
			StringBuilder ascii = new StringBuilder(BYTES_PER_LINE);
			for (int i = line; i < line + BYTES_PER_LINE; i++)
			{
				if (i < data.length)
				{
					int b = data[i] & 0xFF;
					s.append(String.format("%02X ", b));
					// Only 0x20 to 0x7E are shown; control and high bytes become '.'.
					ascii.append(b >= 0x20 && b < 0x7F ? (char)b : '.');
				}
				else
				{
					// Pads a short last line so its ASCII column lines up with the full lines.
					s.append("   ");
				}
			}
			s.append(' ').append(ascii);
		}
		return s.toString();
	}

	/**
	 * @return The XML document indented by <I>indent</I> a level; the text unchanged when it is
	 *         no well-formed XML.
	 */
	public static String toXmlDump(String xml, String indent)
	{
		if (xml == null)
		{
			return null;
		}
		try
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// An XML declaration is written only when the input had one.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, xml.trim().startsWith("<?xml") ? "no" : "yes");
			// Only the length of indent counts, so a tab gives one space per level.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", String.valueOf(indent.length()));
			StringWriter out = new StringWriter();
			transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
			return out.toString().trim();
		}
		catch (Exception e)
		{
			// Any failure, including text that is no XML, returns the input unchanged.
			return xml;
		}
	}

	/**
	 * @return <I>s</I> with the HTML entities &amp;lt; &amp;gt; &amp;amp; &amp;quot; &amp;apos;
	 *         &amp;nbsp; and numeric ones (&amp;#65; &amp;#x41;) replaced by their chars; unknown
	 *         entities stay as they are.
	 */
	public static String unescapeHTMLEntities(String s)
	{
		// Without a '&' there is nothing to replace.
		if (s == null || s.indexOf('&') < 0)
		{
			return s;
		}
		StringBuilder b = new StringBuilder(s.length());
		int i = 0;
		while (i < s.length())
		{
			char c = s.charAt(i);
			int end = c == '&' ? s.indexOf(';', i) : -1;
			// end > i + 1 rejects both "&;" and a '&' with no ';' after it.
			String replacement = end > i + 1 ? entity(s.substring(i + 1, end)) : null;
			if (replacement == null)
			{
				// An unknown or malformed entity copies only the '&' and scans again from the next
				// char, so "&&lt;" gives "&<".
				b.append(c);
				i++;
			}
			else
			{
				b.append(replacement);
				i = end + 1;
			}
		}
		return b.toString();
	}

	private static String entity(String name)
	{
		switch (name)
		{
			case "lt": return "<";
			case "gt": return ">";
			case "amp": return "&";
			case "quot": return "\"";
			case "apos": return "'";
			case "nbsp": return "\u00A0";
			default:
				break;
		}
		try
		{
			if (name.startsWith("#x") || name.startsWith("#X"))
			{
				// Character.toChars also takes code points above U+FFFF, giving a surrogate pair.
				// A bad number or an invalid code point throws IllegalArgumentException, which is
				// caught below.
				return new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
			}
			if (name.startsWith("#"))
			{
				return new String(Character.toChars(Integer.parseInt(name.substring(1))));
			}
		}
		catch (IllegalArgumentException e)
		{
			// not a valid number: the text stays as it is
		}
		return null;
	}
}
