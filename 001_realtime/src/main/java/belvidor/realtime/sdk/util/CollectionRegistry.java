/*
 * Keeps one shared table that maps names to collections, so that the size of each can be read by
 * name. When the system property is true at class load, every register call does nothing and the
 * table stays empty. getCollectionSize picks the size method by the type of the stored object.
 */
package belvidor.realtime.sdk.util;

import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CollectionRegistry
{
	private static String DISABLED_SYSTEM_PROPERTY = "belvidor.util.disable_collection_registry";
	/**
	 * Boolean.getBoolean is true only when the system property is set to "true", ignoring case; it
	 * is read once at class load, so later changes to the property have no effect.
	 */
	private static boolean disabled = Boolean.getBoolean (DISABLED_SYSTEM_PROPERTY);
	/**
	 * Must stay below disabled: the constructor reads it, and a field declared later would still
	 * hold its default false.
	 */
	private static CollectionRegistry instance = new CollectionRegistry();

	private Hashtable collections;

	private CollectionRegistry()
	{
		this.collections = new Hashtable();

		if (!disabled)
		{
			// Add the name of the Hashtable holding the collections into
			// the collection table. Bet you never thought of that, eh?
			registerDictionary ("CollectionRegistry.collections", this.collections);
		}

		// We are done here (and don't allow another instance to be created).
		return;
	}

	public static CollectionRegistry getInstance()
	{
		return instance;
	}
	
	public boolean isDisabled()
	{
		return disabled;
	}
	
	public void registerDictionary (String collection_name, Dictionary dictionary)
	{
		if (!disabled)
		{
			// Hashtable.put replaces any entry under the same name and throws NullPointerException
			// on a null name or collection; the same holds in each register method.
			collections.put (collection_name, dictionary);
		}
		return;
	}
	
	public void registerMap (String collection_name, Map map)
	{
		if (!disabled)
		{
			collections.put (collection_name, map);
		}
		return;
	}
	
	public void registerVector (String collection_name, Vector vector)
	{
		if (!disabled)
		{
			collections.put (collection_name, vector);
		}
		return;
	}
	
	public void registerCollection (String collection_name, Collection collection)
	{
		if (!disabled)
		{
			collections.put (collection_name, collection);
		}
		return;
	}
	
	public void registerCollection (String collection_name, ICollection collection)
	{
		if (!disabled)
		{
			collections.put (collection_name, collection);
		}
		return;
	}
	
	public Object remove (String collection_name)
	{
		return collections.remove (collection_name);
	}
	
	public Enumeration getCollectionNames()
	{
		return new SnapshotEnumerator (collections, true);
	}

	public int getCollectionSize (String collection_name)
	{
		Object obj = collections.get (collection_name);
		
		// Order matters: a Hashtable is both a Dictionary and a Map, and a Vector is a Collection.
		// An unregistered name gives null, which matches no branch and reaches the exception.
		if (obj instanceof Dictionary)
		{
			return ((Dictionary) obj).size();
		}
		else if (obj instanceof Map)
		{
			return ((Map) obj).size();
		}
		else if (obj instanceof Vector)
		{
			return ((Vector) obj).size();
		}
		else if (obj instanceof Collection)
		{
			return ((Collection) obj).size();
		}
		else if (obj instanceof ICollection)
		{
			return ((ICollection) obj).size();
		}
		else
		{
			throw new RuntimeException("Invalid collection type: " + obj);
		}
	}
}
