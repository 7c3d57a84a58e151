package belvidor.realtime.sdk.env;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import belvidor.realtime.sdk.xml.XXmlValidationFailed;

/**
 * The registry of the Belvidor applications installed on this machine (the ".applications" file
 * in the Belvidor directory), an XML document:
 * <pre>
 * &lt;applications&gt;
 *   &lt;application name="Realtime Framework" description="..." version="5.6" previous_version="5.5"
 *       edition="..." install_type="Principal Server" database_server_type="LOCAL_SERVER" location="..."&gt;
 *     &lt;metadata name="NexoReleaseVersion" value="3"/&gt;
 *     &lt;patch number="001" description="..."&gt;&lt;metadata name="..." value="..."/&gt;&lt;/patch&gt;
 *     &lt;dependency name="..." minimum_version="..."/&gt;
 *   &lt;/application&gt;
 * &lt;/applications&gt;
 * </pre>
 */
public class ApplicationRegistry
{
	/**
	 * Where the database of an application runs.
	 */
	public enum EDatabaseServerType
	{
		LOCAL_SERVER,
		REMOTE_SERVER
	}

	/**
	 * A metadata tag: a name and a value.
	 */
	public static class MetadataTagDefn
	{
		private final String name;
		private final String value;

		MetadataTagDefn(Element element)
		{
			this.name = attribute(element, "name");
			this.value = attribute(element, "value");
		}

		public String getName()
		{
			return name;
		}

		public String getValue()
		{
			return value;
		}
	}

	/**
	 * A patch installed for an application.
	 */
	public static class PatchDefn
	{
		private final String number;
		private final String description;
		private final Map<String, MetadataTagDefn> metadata_tags;

		PatchDefn(Element element)
		{
			this.number = attribute(element, "number");
			this.description = attribute(element, "description");
			this.metadata_tags = metadataTags(element);
		}

		public String getNumber()
		{
			return number;
		}

		public String getDescription()
		{
			return description;
		}

		/**
		 * @return The metadata tags of the patch by name.
		 */
		public Map<String, MetadataTagDefn> getPatchMetadataTags()
		{
			return metadata_tags;
		}
	}

	/**
	 * An application that an application needs, from a version on.
	 */
	public static class ApplicationDependencyDefn
	{
		private final String name;
		private final String minimum_version;

		ApplicationDependencyDefn(Element element)
		{
			this.name = attribute(element, "name");
			this.minimum_version = attribute(element, "minimum_version");
		}

		public String getName()
		{
			return name;
		}

		public String getMinimumVersion()
		{
			return minimum_version;
		}
	}

	/**
	 * An installed application.
	 */
	public static class ApplicationDefn
	{
		private final String name;
		private final String description;
		private final String version;
		private final String previous_version;
		private final String edition;
		private final String install_type;
		private final EDatabaseServerType database_server_type;
		private final String location;
		private final Map<String, MetadataTagDefn> metadata_tags;
		/**
		 * Insertion ordered, so patches and dependencies keep the order of the file.
		 */
		private final Map<String, PatchDefn> patches = new LinkedHashMap<String, PatchDefn>();
		private final Map<String, ApplicationDependencyDefn> dependencies = new LinkedHashMap<String, ApplicationDependencyDefn>();

		ApplicationDefn(Element element)
		{
			this.name = attribute(element, "name");
			this.description = attribute(element, "description");
			this.version = attribute(element, "version");
			this.previous_version = attribute(element, "previous_version");
			this.edition = attribute(element, "edition");
			this.install_type = attribute(element, "install_type");
			String server_type = attribute(element, "database_server_type");
			// valueOf needs the exact constant name, LOCAL_SERVER or REMOTE_SERVER. Any other
			// value throws IllegalArgumentException, which load reports as XXmlValidationFailed; a
			// missing attribute gives null.
			this.database_server_type = server_type == null ? null : EDatabaseServerType.valueOf(server_type);
			this.location = attribute(element, "location");
			this.metadata_tags = metadataTags(element);
			for (Element child : children(element, "patch"))
			{
				PatchDefn patch = new PatchDefn(child);
				// A later patch with the same number replaces the earlier one, keeping the earlier
				// one's position. A patch without a number is kept under the null key.
				patches.put(patch.getNumber(), patch);
			}
			for (Element child : children(element, "dependency"))
			{
				ApplicationDependencyDefn dependency = new ApplicationDependencyDefn(child);
				dependencies.put(dependency.getName(), dependency);
			}
		}

		public String getName()
		{
			return name;
		}

		public String getDescription()
		{
			return description;
		}

		public String getVersion()
		{
			return version;
		}

		public String getPreviousVersion()
		{
			return previous_version;
		}

		public String getEdition()
		{
			return edition;
		}

		public String getInstallType()
		{
			return install_type;
		}

		public EDatabaseServerType getDatabaseServerType()
		{
			return database_server_type;
		}

		/**
		 * @return The directory the application is installed in.
		 */
		public String getLocation()
		{
			return location;
		}

		/**
		 * @return The metadata tag of the name, null if the application has none.
		 */
		public MetadataTagDefn getMetadataTag(String name)
		{
			return metadata_tags.get(name);
		}

		/**
		 * @return The patches installed, by number.
		 */
		public Map<String, PatchDefn> getPatches()
		{
			return patches;
		}

		/**
		 * @return The applications this one needs, by name.
		 */
		public Map<String, ApplicationDependencyDefn> getDependencies()
		{
			return dependencies;
		}
	}

	private final Map<String, ApplicationDefn> applications = new LinkedHashMap<String, ApplicationDefn>();

	/**
	 * Reads the registry.
	 *
	 * @throws XXmlValidationFailed if the stream holds no registry.
	 */
	public void load(InputStream in) throws XXmlValidationFailed
	{
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Any document with a DOCTYPE declaration fails to parse, so no DTD or external entity
			// is read. A parser that does not know this feature throws here, and load fails.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
			// parse errors are thrown, not printed
			builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler());
			Element root = builder.parse(in).getDocumentElement();
			if (!"applications".equals(root.getNodeName()))
				throw new IllegalArgumentException("The root element is <" + root.getNodeName() + ">, not <applications>.");
			// Cleared only once the document has parsed and its root checked, so a parse failure
			// keeps the previous registry. A failure inside an application element leaves the map
			// partly filled.
			applications.clear();
			for (Element child : children(root, "application"))
			{
				ApplicationDefn application = new ApplicationDefn(child);
				// An application with a name already seen replaces the earlier entry.
				applications.put(application.getName(), application);
			}
		}
		catch (Exception e)
		{
			throw new XXmlValidationFailed(e);
		}
		finally
		{
			try
			{
				// The stream is closed whether or not the read succeeded, so callers must not
				// reuse it.
				in.close();
			}
			catch (java.io.IOException e)
			{
				// the registry has been read or has failed already
			}
		}
	}

	/**
	 * @return The installed applications, by name.
	 */
	public Map<String, ApplicationDefn> getApplications()
	{
		// A read-only view of the live map, so a later load changes what it shows.
		return Collections.unmodifiableMap(applications);
	}

	/**
	 * @return The application of the name, null if it is not installed.
	 */
	public ApplicationDefn getApplicationDefn(String name)
	{
		return applications.get(name);
	}

	/**
	 * @return The patches installed for the application, by number; none if it is not installed.
	 */
	public Map<String, PatchDefn> getPatches(String application_name)
	{
		ApplicationDefn application = applications.get(application_name);
		// An application that is not installed gives an empty map rather than null.
		return application == null ? Collections.<String, PatchDefn>emptyMap() : application.getPatches();
	}

	private static String attribute(Element element, String name)
	{
		// getAttribute returns an empty string for a missing attribute; null here tells a missing
		// attribute from an empty one.
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	private static java.util.List<Element> children(Element element, String name)
	{
		java.util.List<Element> list = new java.util.ArrayList<Element>();
		NodeList nodes = element.getChildNodes();
		// Only direct children are taken, not deeper descendants as getElementsByTagName would
		// give.
		for (int i = 0; i < nodes.getLength(); i++)
		{
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName()))
				list.add((Element)node);
		}
		return list;
	}

	private static Map<String, MetadataTagDefn> metadataTags(Element element)
	{
		Map<String, MetadataTagDefn> tags = new LinkedHashMap<String, MetadataTagDefn>();
		for (Element child : children(element, "metadata"))
		{
			MetadataTagDefn tag = new MetadataTagDefn(child);
			// A later tag with the same name replaces the earlier one.
			tags.put(tag.getName(), tag);
		}
		return tags;
	}
}
