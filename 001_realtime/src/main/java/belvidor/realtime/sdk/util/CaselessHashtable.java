package belvidor.realtime.sdk.util;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * Hashtable in which all <em>keys</em> are stored in lower case. Use this class when you would like to search
 * for an object using a case-insensitive search.
 */

public class CaselessHashtable <T> implements ICollection
{
	// ---------------------------------------------------------------------------------------------------
	// PRIVATE DATA MEMBERS
	// ---------------------------------------------------------------------------------------------------

	private Hashtable <String, T>	table;

	// ---------------------------------------------------------------------------------------------------
	// CONSTRUCTION
	// ---------------------------------------------------------------------------------------------------

	/**
	 * Standard {@link Hashtable} constructor.
	 */

	public CaselessHashtable()
	{
		// Every key goes through toLowerCase on entry, so the map only ever holds lower-case keys.
		table = new Hashtable <String, T>();
	}

	/**
	 * Standard {@link Hashtable} constructor.
	 *
	 * @param	initial_capacity	initial hashtable size
	 */

	public CaselessHashtable (int initial_capacity)
	{
		table = new Hashtable <String, T>(initial_capacity);
	}

	/**
	 * Standard {@link Hashtable} constructor.
	 *
	 * @param	initial_capacity	initial hashtable size
	 * @param	load_factor			a number between 0.0 and 1.0, where 0.0 implies that the hashtable is always
	 *								expanding and 1.0 implies that the hashtable is never expanding and, thereby, becoming
	 *								slower.
	 */

	public CaselessHashtable (int initial_capacity, float load_factor)
	{
		table = new Hashtable <String, T>(initial_capacity, load_factor);
	}

	/**
	 * Used by clone to wrap a copied table whose keys are already lower case.
	 */
	private CaselessHashtable (Hashtable <String, T> table)
	{
		this.table = table;
	}

	// ---------------------------------------------------------------------------------------------------
	// PUBLIC METHODS
	// ---------------------------------------------------------------------------------------------------

	/**
	 * Maps the specified <code>key</code> to the specified <code>value</code> in this hashtable. Neither the
	 * <code>key</code> nor the <code>value</code> can be <code>null</code>.
	 *
	 * @param	key		the key. It will be stored in lower-case.
	 * @param	value	the value
	 * @return	the previous value to which the <code>key</code> was mapped in this hashtable,
	 *			or <code>null</code> if the <code>key</code> did not have a previous mapping.
	 * @see		Object#equals (java.lang.Object)
	 */

	public T put (String key, T value)
	{
		// A null key throws NullPointerException from toLowerCase; "Foo" and "FOO" share one
		// entry, and the later put replaces the earlier value.
		return table.put (key.toLowerCase(), value);
	}

	/**
	 * Returns the value to which the specified <code>key</code> is mapped in this hashtable.
	 *
	 * @param	key	the hashtable key. This key will be interpreted in a case-insensitive manner.
	 * @return	the value to which the <code>key</code> is mapped in this hashtable; returns <code>null</code>
	 *			if the <code>key</code> is not mapped to any value in this hashtable.
	 * @see Object#equals(java.lang.Object)
	 */

	public T get (String key)
	{
		// The lookup key is lower-cased too, so any casing of a stored key finds it.
		return table.get (key.toLowerCase());
	}

	/**
	 * Removes the <code>key</code> (and its corresponding <code>value</code>) from this hashtable. Does nothing if
	 * the <code>key</code> is not present in this hashtable. This key will be interpreted in a case-insensitive
	 * manner.
	 *
	 * @param	key		the key that needs to be removed
	 * @return the value to which the <code>key</code> had been mapped in this hashtable,
	 * or <code>null</code> if the <code>key</code> did not have a mapping
	 */

	public T remove (String key)
	{
		return table.remove (key.toLowerCase());
	}

	/**
	 * Clears this hashtable so that it contains no keys.
	 */

	public void clear()
	{
		table.clear();
	}

	/**
	 * Returns an enumeration of the <code>keys</code> in this hashtable.
	 *
	 * @return an enumeration of the <code>keys</code> in this hashtable.
	 * @see Enumeration
	 * @see #elements()
	 */

	public Enumeration <String> keys()
	{
		// Keys come back lower case, not in the casing they were given.
		return table.keys();
	}

	/**
	 * Returns an enumeration of the values in this hashtable.
	 *
	 * @return an enumeration of the values in this hashtable.
	 * @see java.util.Enumeration
	 * @see java.util.Hashtable#keys()
	 * @see java.util.Hashtable#elements()
	 */

	public Enumeration <T> elements()
	{
		return table.elements();
	}

	/**
	 * Tests if the specified object is a key in this hashtable. The key provided will be interpreted in a case-insensitive
	 * manner.
	 *
	 * @param key possible key
	 * @return <code>true</code> if and only if the specified object is a key in this hashtable, as determined by the <tt>equals</tt> method; <code>false</code> otherwise.
	 * @see Object#equals(Object)
	 * @see java.util.Hashtable#contains(Object)
	 */

	public boolean containsKey (String key)
	{
		// A null key throws NullPointerException here rather than returning false.
		return table.containsKey (key.toLowerCase());
	}

	/**
	 * Tests if some key in the hashtable maps to the specified <tt>value</tt>. This operation is more expensive than the containsKey method. Note that this method is identical in functionality to containsValue, (which is part of the Map interface in the collections framework).
	 *
	 * @param	value	The value to search for
	 * @return <tt>true</tt> if and only if some key maps to the <tt>value</tt> argument in this hashtable as determined by the <tt>equals</tt> method; <tt>false</tt> otherwise.
	 * @see #containsKey
	 * @see java.util.Map
	 */

	public boolean contains (Object value)
	{
		// A linear scan of the values, unlike the keyed lookups.
		return table.contains (value);
	}
	
	/**
	 * Tests if this hashtable maps no keys to values.
	 * @return <tt>true</tt> if this hashtable maps no keys to values; <tt>false</tt> otherwise.
	 */

	public boolean isEmpty()
	{
		return table.isEmpty();
	}

	/**
	 * Creates a shallow copy of this <tt>CaselessHashtable</tt>. All the structure of the hashtable itself is copied, but the keys and values are not cloned. This is a relatively expensive operation.
	 *
	 * @return a clone of the hashtable.
	 */

	public Object clone()
	{
		Hashtable <String, T> cloned_table;

		// A shallow copy: both tables share the same value objects.
		cloned_table = (Hashtable <String, T>) table.clone();

		return new CaselessHashtable <T>(cloned_table);
	}

	/**
	 * @see belvidor.realtime.sdk.util.ICollection#size()
	 */
	public int size()
	{
		return table.size();
	}

	/**
	 * Returns a <code>String</code> representation of this <code>Hashtable</code> object in the form of a set of
	 * entries, enclosed in braces and separated by the ASCII characters "<code>,&nbsp;</code>" (comma and space).
	 *
	 * @return	a <code>String</code> representation of this <code>Hashtable</code>.
	 */

	public String toString()
	{
		return table.toString();
	}

	// END OF METHODS
}
