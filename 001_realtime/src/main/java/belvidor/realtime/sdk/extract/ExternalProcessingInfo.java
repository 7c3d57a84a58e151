package belvidor.realtime.sdk.extract;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import belvidor.realtime.sdk.xml.XXmlValidationFailed;

/**
 * The external processing transactions of a customer transaction, in the order they were sent. Stored in the
 * transaction's extended data as XML:
 * 
 * <pre>
 * &lt;ExternalProcessingInfo&gt;
 *   &lt;ExternalProcessingTran ProcessingType="..." TranNr="..."/&gt; ...
 * &lt;/ExternalProcessingInfo&gt;
 * </pre>
 */
public class ExternalProcessingInfo
{
	private static final String ROOT = "ExternalProcessingInfo";
	private static final String TRAN = "ExternalProcessingTran";
	private static final String PROCESSING_TYPE = "ProcessingType";
	private static final String TRAN_NR = "TranNr";

	/**
	 * In the order sent; the last element is the latest external processing transaction.
	 */
	private List<ExternalProcessingTranState> trans = new ArrayList<ExternalProcessingTranState>();

	public ExternalProcessingInfo()
	{
	}

	/**
	 * @param xml the stored XML
	 * @throws XXmlValidationFailed if the XML is not of the stored form
	 */
	public ExternalProcessingInfo(String xml) throws XXmlValidationFailed
	{
		try
		{
			// Any parse failure, a wrong root, or a bad TranNr below is turned into
			// XXmlValidationFailed by the catch.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
			Element root = document.getDocumentElement();
			if (!ROOT.equals(root.getTagName()))
			{
				throw new IllegalArgumentException("Root element <" + ROOT + "> expected, found <" + root.getTagName() + ">");
			}
			// Finds the elements at any depth, in document order, so the list keeps the order they
			// were sent.
			NodeList tran_elements = root.getElementsByTagName(TRAN);
			for (int i = 0; i < tran_elements.getLength(); i++)
			{
				Element tran = (Element) tran_elements.item(i);
				// A missing TranNr attribute gives an empty string, which parseLong rejects; a
				// missing ProcessingType is kept as an empty string.
				trans.add(new ExternalProcessingTranState(tran.getAttribute(PROCESSING_TYPE),
					Long.parseLong(tran.getAttribute(TRAN_NR))));
			}
		}
		catch (Exception e)
		{
			throw new XXmlValidationFailed(e);
		}
	}

	/**
	 * @param state the state of an external processing transaction sent
	 */
	public void addExternalProcessingTranState(ExternalProcessingTranState state)
	{
		trans.add(state);
	}

	/**
	 * @return the external processing transactions, in the order they were sent (never null)
	 */
	public List<ExternalProcessingTranState> getExternalProcessingTransactions()
	{
		// Returns the list itself: changes by the caller change this object and the XML it writes.
		return trans;
	}

	/**
	 * @return the external processing transaction sent last, or null if there is none
	 */
	public ExternalProcessingTranState getLastExternalProcessingTranState()
	{
		return trans.isEmpty() ? null : trans.get(trans.size() - 1);
	}

	/**
	 * @return the XML to store
	 * @throws XXmlValidationFailed if the XML cannot be built
	 */
	public String toXmlString() throws XXmlValidationFailed
	{
		try
		{
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement(ROOT);
			document.appendChild(root);
			for (ExternalProcessingTranState state : trans)
			{
				Element tran = document.createElement(TRAN);
				tran.setAttribute(PROCESSING_TYPE, state.getProcessingType());
				// Written in decimal, as the constructor parses it back with Long.parseLong.
				tran.setAttribute(TRAN_NR, String.valueOf(state.getTranNr()));
				root.appendChild(tran);
			}
			javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The stored string starts at the root element; the constructor parses it with or
			// without a declaration.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		}
		catch (Exception e)
		{
			throw new XXmlValidationFailed(e);
		}
	}
}
