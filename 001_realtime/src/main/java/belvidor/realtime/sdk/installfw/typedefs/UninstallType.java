package belvidor.realtime.sdk.installfw.typedefs;

import java.util.ArrayList;
import java.util.List;

/**
 * A way of uninstalling an application, offered on the uninstall type screen; choosing it sets its properties.
 */
public class UninstallType extends ADataType
{
	private String name = null;
	private String description = null;
	private String enabled = null;
	private List<Property> properties = new ArrayList<Property>();

	public String getName()
	{
		return replaceProperties(name);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return replaceProperties(description);
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * @return whether the uninstall type may be chosen; true unless the attribute says otherwise
	 */
	public boolean isEnabled()
	{
		// Unset means enabled; once set, only a value that replaces to "true", in any case,
		// enables the type.
		return enabled == null || Boolean.parseBoolean(replaceProperties(enabled));
	}

	public void setEnabled(String enabled)
	{
		this.enabled = enabled;
	}

	public void addProperty(Property property)
	{
		properties.add(property);
	}

	/**
	 * @return the properties set when the uninstall type is chosen
	 */
	public List<Property> getProperties()
	{
		// The list itself is returned, so changing it changes the properties this type sets.
		return properties;
	}
}
