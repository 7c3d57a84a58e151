package belvidor.realtime.sdk.env.customclasses;

import java.util.Hashtable;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A source of the custom classes configured for one category.
 */
public abstract class ACustomClassSource
{
	/**
	 * @return The custom class configured under the unique name.
	 * @throws XCustomClassNotFound if the category has no class of that name.
	 */
	public abstract CustomClass getCustomClassByUniqueName(String unique_name) throws XBelvidor;

	/**
	 * @return Every custom class of the category, CustomClass objects keyed by unique name.
	 */
	public abstract Hashtable getAllCustomClassesByUniqueName() throws XBelvidor;
}
