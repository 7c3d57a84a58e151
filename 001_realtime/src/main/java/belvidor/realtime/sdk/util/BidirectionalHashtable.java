package belvidor.realtime.sdk.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * This class implements a hashtable scheme that
 * provides the user a bidirectional hashtable lookup for key -> value
 * as well as value -> key.
 */

public class BidirectionalHashtable extends Hashtable
{
	// DATA MEMBERS

	protected Hashtable reverse_map;

	/**
	 * Kept so clone() can build a copy with the same sizing; the superclass does not expose these
	 * settings.
	 */
	protected int initial_capacity;
	protected float load_factor;
		
	// CONSTRUCTION

	/**
	 * Constructs a new, empty bidirectional hashtable with a default capacity and load factor.
	 */

	public BidirectionalHashtable()
	{
		// Defaults of 10 entries and a 0.5 load factor apply to both the forward table and the
		// reverse map.
		this(10, 0.5F);
	}
		
	/**
	 * Constructs a new, empty bidirectional hashtable with the specified initial capacity and default load factor.
	 *
	 * @param	initial_capacity	initial bidirectional hashtable size
	 */

	public BidirectionalHashtable(int initial_capacity)
	{
		this(initial_capacity, 0.5F);
	}

	/**
	 * Constructs a new, empty bidirectional hashtable with the specified initial capacity and the specified load factor.
	 *
	 * @param	initial_capacity	initial bidirectional hashtable size
	 * @param	load_factor			a number between 0.0 and 1.0, where 0.0 implies that the bidirectional hashtable is always
	 *								expanding and 1.0 implies that the bidirectional hashtable is never expanding and, thereby, becoming
	 *								slower.
	 */

	public BidirectionalHashtable(int initial_capacity, float load_factor)
	{
		// Hashtable rejects a negative capacity or a non-positive load factor here, before the
		// reverse map is built.
		super(initial_capacity, load_factor);

		// The reverse map is sized like the forward table because it holds one entry per stored
		// value.
		reverse_map = new Hashtable(initial_capacity, load_factor);
		this.initial_capacity = initial_capacity;
		this.load_factor = load_factor;

		return;
	}

	// PUBLIC METHODS

	/**
	 * Maps the specified <code>key</code> to the specified <code>value</code> in this bidirectional hashtable. Neither the
	 * <code>key</code> nor the <code>value</code> can be <code>null</code>.
	 *
	 * @param	key		the bidirectional hashtable key
	 * @param	value	the value
	 * @return	the previous value to which the <code>key</code> was mapped in this bidirectional hashtable,
	 *			or <code>null</code> if the <code>key</code> did not have a previous mapping.
	 * @see		Object#equals (java.lang.Object)
	 */

	public synchronized Object put (Object key, Object value)
	{
		Object orig_value;

		// Hashtable.put throws on a null key or value, so a failed call leaves both maps
		// unchanged.
		orig_value = super.put (key, value);

		// Drop the reverse entry of a replaced value.
		if (orig_value != null)
		{
			// Without this, getKey on the old value would still return this key after it was
			// overwritten.
			reverse_map.remove (orig_value);
		}

		// If another key already maps to this value, that reverse entry is overwritten, so getKey
		// returns only the newest key while the older forward entry remains.
		reverse_map.put (value, key);

		return orig_value;
	}

	/**
	 * Returns the value to which the specified <code>key</code> is mapped in this bidirectional hashtable.
	 *
	 * @param	key	the bidirectional hashtable key.
	 * @return	the value to which the <code>key</code> is mapped in this bidirectional hashtable; returns <code>null</code>
	 *			if the <code>key</code> is not mapped to any value in this bidirectional hashtable.
	 * @see Object#equals(java.lang.Object)
	 */

	public synchronized Object getValue (Object key)
	{
		// Same as get(); named to pair with getKey.
		return super.get(key);
	}

	/**
	 * Returns the key to which the specified <code>value</code> is mapped in this bidirectional hashtable.
	 *
	 * @param	value	a value in the bidirectional hashtable
	 * @return	the key to which the <code>value</code> is mapped in this bidirectional hashtable; returns <code>null</code> if the
	 *			<code>value</code> is not mapped to any <code>key</code> in this bidirectional hashtable.
	 * @see Object#equals(java.lang.Object)
	 */

	public synchronized Object getKey (Object value)
	{
		// One hash lookup rather than a scan of the values, because of the reverse map.
		return reverse_map.get (value);
	}

	/**
	 * Removes the <code>value</code> (and its corresponding <code>key</code>) from this bidirectional hashtable. Does nothing if
	 * the <code>value</code> is not present in this bidirectional hashtable.
	 *
	 * @param	value	value that needs to be removed
	 * @return the key to which the <code>value</code> had been mapped in this bidirectional hashtable, or
	 *			<code>null</code> if the <code>value</code> did not have a mapping.
	 */

	public synchronized Object removeValue (Object value)
	{
		Object key;

		// Removing from the reverse map first yields the key needed for the forward removal.
		key = reverse_map.remove (value);

		if (key != null)
		{
			// Only runs when the value was present, so a missing value leaves the forward table
			// untouched.
			super.remove (key);
		}

		return key;
	}

	/**
	 * Removes the <code>key</code> (and its corresponding <code>value</code>) from this bidirectional hashtable. Does nothing if
	 * the <code>key</code> is not present in this bidirectional hashtable.
	 *
	 * @param	key		the key that needs to be removed
	 * @return the value to which the <code>key</code> had been mapped in this bidirectional hashtable,
	 * or <code>null</code> if the <code>key</code> did not have a mapping
	 */

	public synchronized Object removeKey (Object key)
	{
		Object value;

		// The removed value is the key into the reverse map, so this must happen first.
		value = super.remove (key);

		if (value != null)
		{
			// A null result means no mapping, since neither map holds nulls.
			reverse_map.remove (value);
		}

		return value;
	}

	/**
	 * Removes the <code>key</code> (and its corresponding <code>value</code>) from this bidirectional hashtable. This method does
	 * nothing if the <code>key</code> is not in the bidirectional hashtable. Same as {@link #removeKey(Object) removeKey}.
	 *
	 * @param	key		the key that needs to be removed
	 * @return the value to which the <code>key</code> had been mapped in this bidirectional hashtable,
	 *			or <code>null</code> if the <code>key</code> did not have a mapping
	 */

	public synchronized Object remove (Object key)
	{
		// Routed through removeKey so that the inherited remove also keeps the reverse map in
		// step.
		return removeKey(key);
	}

	// The inherited mutators and views below change the forward table through put, removeKey or the view's
	// iterator, so that the reverse map is kept in step.

	public synchronized Object putIfAbsent (Object key, Object value)
	{
		Object orig_value = super.get (key);

		return (orig_value == null) ? put (key, value) : orig_value;
	}

	public synchronized Object replace (Object key, Object value)
	{
		return super.containsKey (key) ? put (key, value) : null;
	}

	public synchronized boolean replace (Object key, Object old_value, Object value)
	{
		if (!old_value.equals (super.get (key)))
			return false;

		put (key, value);
		return true;
	}

	public synchronized boolean remove (Object key, Object value)
	{
		if (!value.equals (super.get (key)))
			return false;

		removeKey (key);
		return true;
	}

	public synchronized Object compute (Object key, BiFunction function)
	{
		Object value = function.apply (key, super.get (key));

		if (value == null)
			removeKey (key);
		else
			put (key, value);

		return value;
	}

	public synchronized Object computeIfAbsent (Object key, Function function)
	{
		Object value = super.get (key);

		if (value == null && (value = function.apply (key)) != null)
			put (key, value);

		return value;
	}

	public synchronized Object computeIfPresent (Object key, BiFunction function)
	{
		return super.containsKey (key) ? compute (key, function) : null;
	}

	public synchronized Object merge (Object key, Object value, BiFunction function)
	{
		return compute (key, (k, orig_value) -> (orig_value == null) ? value : function.apply (orig_value, value));
	}

	public synchronized void replaceAll (BiFunction function)
	{
		Enumeration	keys_e;
		Object		key;

		super.replaceAll (function);

		// Every value may have changed: the reverse map is built anew.
		reverse_map.clear ();
		keys_e = keys ();
		while (keys_e.hasMoreElements ())
		{
			key = keys_e.nextElement ();
			reverse_map.put (super.get (key), key);
		}
	}

	public Set keySet ()
	{
		return new View (0);
	}

	public Collection values ()
	{
		return new View (1);
	}

	public Set entrySet ()
	{
		return new View (2);
	}

	/**
	 * Clears this bidirectional hashtable so that it contains no keys.
	 */

	public synchronized void clear()
	{
		super.clear();
		// Both maps are cleared under the same lock, so no reader sees one emptied without the
		// other.
		reverse_map.clear();
	}

	/**
	 * Returns an enumeration of the <code>keys</code> in this bidirectional hashtable.
	 *
	 * @return an enumeration of the <code>keys</code> in this bidirectional hashtable.
	 * @see Enumeration
	 * @see #elements()
	 */

	public synchronized Enumeration keys()
	{
		return super.keys();
	}

	/**
	 * Returns an enumeration of the <code>values</code> in this bidirectional hashtable.
	 *
	 * @return an enumeration of the <code>values</code> in this bidirectional hashtable.
	 * @see Enumeration
	 * @see #keys()
	 */


	public synchronized Enumeration elements()
	{
		// Values are enumerated from the reverse map's keys, so a value shared by two keys appears
		// once.
		return reverse_map.keys();
	}


	/**
	 * Tests if the specified <code>key</code> is a key in this bidirectional hashtable.
	 *
	 * @param	key	possible key
	 * @return <code>true</code> if and only if the specified object is a key in this bidirectional hashtable,
	 *			as determined by the <code>equals</code> method; <code>false</code> otherwise.
	 * @see Object#equals(java.lang.Object)
	 */

	public synchronized boolean containsKey (Object key)
	{
		return super.containsKey(key);
	}

	/**
	 * Returns <code>true</code> if and only if the specified <code>value</code> is a value in this bidirectional
	 * hashtable. The lookup uses the reverse map.
	 *
	 * @param	value	a value to search for
	 * @return <code>true</code> if some <code>key</code> in this bidirectional hashtable maps to the
	 *			<code>value</code>; <code>false</code> otherwise.
	 * @see #contains(Object)
	 * @see #containsKey(java.lang.Object)
	 */

	public synchronized boolean containsValue (Object value)
	{
		// A hash lookup instead of Hashtable's linear scan of the values.
		return reverse_map.containsKey(value);
	}

	/**
	 * Tests if some <code>key</code> in this bidirectional hashtable maps to the specified <code>value</code>.
	 * Same as {@link #containsValue(Object) containsValue}.
	 *
	 * @param	value	The value to search for
	 * @return <code>true</code> if and only if some <code>key</code> in this bidirectional hashtable maps to the
	 *			<code>value</code>; <code>false</code> otherwise.
	 * @see #containsValue(Object)
	 * @see Object#equals(java.lang.Object)
	 */

	public synchronized boolean contains (Object value)
	{
		// Same lookup as containsValue, which keeps the two methods consistent.
		return reverse_map.containsKey(value);
	}


	/**
	 * Creates a shallow copy of this bidirectional hashtable. All the structure of the bidirectional hashtable itself is copied,
	 * but the keys and values are not cloned.
	 *
	 * @return a clone of the bidirectional hashtable.
	 */

	public synchronized Object clone()
	{
		BidirectionalHashtable	new_ht;
		Enumeration				keys_e;
		Object					key;

		// A new table with the same sizing is filled entry by entry, so put builds a fresh reverse
		// map; super.clone would leave the copy sharing this one.
		new_ht = new BidirectionalHashtable(initial_capacity, load_factor);

		keys_e = keys();
		while (keys_e.hasMoreElements())
		{
		    key = keys_e.nextElement();
			// getValue is reentrant under this object's lock, which the synchronized clone already
			// holds.
			new_ht.put (key, getValue(key));
		}

		return new_ht;
	}

	/**
	 * Returns a <code>String</code> representation of this <code>Hashtable</code> object in the form of a set of
	 * entries, enclosed in braces and separated by the ASCII characters "<code>,&nbsp;</code>" (comma and space).
	 * Each entry is rendered as key->value (for normal Hashtable entries) and as value->key (for reverse entries).
	 *
	 * @return	a <code>String</code> representation of this <code>Hashtable</code>.
	 */

	public synchronized String toString()
	{
		// Both maps are printed, so any mismatch between them shows in the output.
		return "[Key->Value] " + super.toString() + " [Value->Key] " + reverse_map.toString();
	}

	// END OF METHODS

	/**
	 * The keys (part 0), values (1) or entries (2) of the forward table, whose iterator removes the reverse entry
	 * together with the forward one, and whose entries set their value through put.
	 */

	private class View extends AbstractSet
	{
		private final int part;

		View (int part)
		{
			this.part = part;
		}

		public int size ()
		{
			return BidirectionalHashtable.this.size ();
		}

		public Iterator iterator ()
		{
			final Iterator entries = BidirectionalHashtable.super.entrySet ().iterator ();

			return new Iterator ()
			{
				private Map.Entry entry;

				public boolean hasNext ()
				{
					return entries.hasNext ();
				}

				public Object next ()
				{
					entry = (Map.Entry) entries.next ();
					if (part != 2)
						return (part == 0) ? entry.getKey () : entry.getValue ();

					// An entry whose setValue goes through put
					return new AbstractMap.SimpleEntry (entry)
					{
						public Object setValue (Object value)
						{
							Object orig_value = put (getKey (), value);

							super.setValue (value);
							return orig_value;
						}
					};
				}

				public void remove ()
				{
					entries.remove ();
					reverse_map.remove (entry.getValue ());
				}
			};
		}
	}
}
