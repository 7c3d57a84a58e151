package belvidor.realtime.sdk.xml;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

/**
 * Binds the XML data classes (JAXB) to and from their XML text, optionally checked against an XML
 * schema. The text has no XML declaration; a class without a root element declaration is written
 * under an element named after its XML type (or its class).
 */
public class XmlObjectFactory
{
	/**
	 * A JAXBContext is thread-safe and costly to build, so one is kept per class. Marshallers and
	 * unmarshallers are not thread-safe, so a new one is made on every call.
	 */
	private static final ConcurrentHashMap<Class<?>, JAXBContext> contexts = new ConcurrentHashMap<Class<?>, JAXBContext>();
	private static final ConcurrentHashMap<URL, Schema> schemas = new ConcurrentHashMap<URL, Schema>();

	private static JAXBContext getContext(Class<?> cls) throws JAXBException
	{
		JAXBContext context = contexts.get(cls);
		// If two threads miss at the same time, each builds an equivalent context and the later
		// put is kept. Either context works.
		if (context == null)
		{
			context = JAXBContext.newInstance(cls);
			contexts.put(cls, context);
		}
		return context;
	}

	/**
	 * A compiled Schema is thread-safe, so one is cached per URL and shared by every marshaller
	 * and unmarshaller that is given it.
	 */
	private static Schema getSchema(URL xsd) throws Exception
	{
		Schema schema = schemas.get(xsd);
		if (schema == null)
		{
			schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(xsd);
			schemas.put(xsd, schema);
		}
		return schema;
	}

	public static Object fromXml(Class<?> cls, String xml) throws XXmlValidationFailed
	{
		return fromXml(cls, xml, null);
	}

	/**
	 * The object the XML read from <code>in</code> describes.
	 */
	public static Object fromXml(Class<?> cls, java.io.InputStream in) throws XXmlValidationFailed
	{
		// The whole stream is read before parsing. The bytes are always decoded as UTF-8, whatever
		// encoding an XML declaration names. The stream is not closed here.
		try
		{
			return fromXml(cls, new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
		}
		catch (java.io.IOException e)
		{
			throw new XXmlValidationFailed(e);
		}
	}

	/**
	 * The object the XML describes.
	 *
	 * @param xsd the schema the XML must meet, or null
	 */
	public static Object fromXml(Class<?> cls, String xml, URL xsd) throws XXmlValidationFailed
	{
		try
		{
			Unmarshaller unmarshaller = getContext(cls).createUnmarshaller();
			if (xsd != null)
			{
				unmarshaller.setSchema(getSchema(xsd));
			}
			// Giving the declared type makes the root element name unchecked, so classes without
			// @XmlRootElement can be read too.
			JAXBElement<?> element = unmarshaller.unmarshal(new StreamSource(new StringReader(xml)), cls);
			return element.getValue();
		}
		catch (Exception e)
		{
			// Every failure, including a schema violation, reaches the caller as
			// XXmlValidationFailed.
			throw new XXmlValidationFailed(e);
		}
	}

	public static void toXml(OutputStream out, Object obj) throws XXmlValidationFailed
	{
		toXml(out, obj, null);
	}

	/**
	 * Writes the XML of <code>obj</code> (UTF-8).
	 *
	 * @param xsd the schema the XML must meet, or null
	 */
	public static void toXml(OutputStream out, Object obj, URL xsd) throws XXmlValidationFailed
	{
		try
		{
			// For a JAXBElement, the context is built from the wrapped value's type, not from
			// JAXBElement itself.
			Class<?> cls = (obj instanceof JAXBElement) ? ((JAXBElement<?>) obj).getDeclaredType() : obj.getClass();
			Marshaller marshaller = getContext(cls).createMarshaller();
			// Fragment mode leaves out the XML declaration.
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			if (xsd != null)
			{
				marshaller.setSchema(getSchema(xsd));
			}
			marshaller.marshal(rootElement(obj), out);
		}
		catch (Exception e)
		{
			throw new XXmlValidationFailed(e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object rootElement(Object obj)
	{
		Class cls = obj.getClass();
		if (obj instanceof JAXBElement || cls.isAnnotationPresent(XmlRootElement.class))
		{
			return obj;
		}
		XmlType type = (XmlType) cls.getAnnotation(XmlType.class);
		// For example, @XmlType(name = "Leg") gives <Leg>. An empty or "##default" name falls back
		// to the simple class name.
		String name = (type != null && type.name().length() > 0 && !"##default".equals(type.name())) ? type.name() : cls.getSimpleName();
		// The element is written in no namespace.
		return new JAXBElement(new QName("", name), cls, obj);
	}

	/**
	 * The XML of <code>obj</code>.
	 */
	public static String toXmlString(Object obj) throws XXmlValidationFailed
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		toXml(out, obj);
		// The bytes are decoded as UTF-8 to match JAXB_ENCODING in toXml.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
