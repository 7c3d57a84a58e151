package belvidor.realtime.sdk.env.customclasses;

import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The parameters of a custom class. They are kept as an XML document whose root element holds one
 * element per parameter, named after the parameter, with the value as its text:
 * <pre>
 * &lt;parameters&gt;&lt;app_name&gt;tranmgr&lt;/app_name&gt;&lt;msg_type&gt;32&lt;/msg_type&gt;&lt;/parameters&gt;
 * </pre>
 * Null or blank text gives no parameters.
 */
public class CustomClassParameters
{
	private final Hashtable<String, String> parameters = new Hashtable<String, String>();

	/**
	 * @throws XCustomClassRetrievalError if the text is not such an XML document.
	 */
	public CustomClassParameters(String xml) throws XBelvidor
	{
		// Null or blank text gives an empty set instead of a parse error.
		if (xml == null || xml.trim().length() == 0)
			return;

		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			// A document with a DOCTYPE is refused, so no DTD or external entities are read. If
			// the parser does not support this feature, it fails here too and the text is
			// rejected.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			// parse errors are thrown, not printed
			builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
			Element root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			NodeList children = root.getChildNodes();
			// Only direct children of the root count, and an element's nested text is joined into
			// one value. A name given twice keeps the last value.
			for (int i = 0; i < children.getLength(); i++)
			{
				Node child = children.item(i);
				if (child.getNodeType() == Node.ELEMENT_NODE)
					this.parameters.put(child.getNodeName(), child.getTextContent().trim());
			}
		}
		catch (Exception e)
		{
			// The XML text itself is passed as the name in the error.
			throw (XCustomClassRetrievalError)new XCustomClassRetrievalError(xml, "The parameters are not valid XML: " + e.getMessage()).initCause(e);
		}
	}

	/**
	 * @return The value of the parameter, null if it is not set.
	 */
	public String getParameterValue(String name)
	{
		return this.parameters.get(name);
	}

	public Enumeration getParameterNames()
	{
		return this.parameters.keys();
	}
}
