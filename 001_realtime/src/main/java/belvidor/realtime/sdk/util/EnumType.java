package belvidor.realtime.sdk.util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
* Enum class that can be extended to implement type safe enumerated types.<p>
* It follows the typesafe enum pattern.
* <p>
* This base class maintains an ordered list of all elements per sub-class. Elements are
* implicitly added to this list each time a new element is created, so the order of the
* elements in the list matches the 'ordinal' values in each element.
*/
public abstract class EnumType
{
	/**
	* The internal class used to contain the elements registered by each sub-class of this class.
	*/
	protected class Elements implements Cloneable
	{
		/**
		* A list of elements sorted by ordinal.
		*/
		private Vector elements_by_ordinal = new Vector();
		/**
		* A map of elements indexed by value.
		*/
		private Hashtable elements_by_value = new Hashtable();
		
		/**
		* Adds the specified element to the 'elements_by_ordinal' list and creates a reference
		* to it on the 'elements_by_value' map.
		*
		* @param	element	The element to add.
		* @param	value	The value of the element. Must be unique (no other element already added).
		* @return			The ordinal value assigned to the element.
		*/
		public int addElement(EnumType element, String value) throws belvidor.realtime.sdk.util.XInvalidParameter
		{
			// A duplicate value is rejected before anything is stored, so neither the list nor the
			// map gains a partial entry and the next ordinal is not consumed.
			Object old_element = elements_by_value.get(value);
			if (old_element != null)
			{
				throw new XInvalidParameter("addElement", "value", value);
			}
			// The ordinal is the list size taken before appending, so the first element gets 0,
			// the second 1, and so on.
			int ordinal = elements_by_ordinal.size();
			
			//	Elements are appended, so the position in the list equals the ordinal.
			elements_by_ordinal.addElement(element);
			elements_by_value.put(value, element);
			return ordinal;
		}

		/**
		* Retrieves the element corresponding to the specified element value.
		*
		* @return	the element corresponding to the specified element value or null if the element value
		*			was not found in the pre-defined values for the element type.
		*/
		public EnumType getFromValue(String value)
		{
			return (EnumType) elements_by_value.get(value);
		}
		
		/**
		*	Retrieves the list of elements for this 'Elements' object.
		*
		*	@return the vector of elements for this 'Elements' object. These are sorted according to their ordinal values.
		*/
		public Vector getElements() { return elements_by_ordinal; }

		/**
		 * Only the list and map are copied; the elements in them are shared, so callers can
		 * reorder or drop entries without touching the registry.
		 */
		public Elements clone()
		{
			Elements ret = new Elements();
			ret.elements_by_ordinal = (Vector) this.elements_by_ordinal.clone();
			ret.elements_by_value = (Hashtable) this.elements_by_value.clone();
		
			return ret;
		}
	}
		
	/**
	* A map of types of enum which have been extended and the list of valid elements for that type.
	* The Class object associated with the specific enum is used as the key.
	*/
	private static Hashtable enum_types = new Hashtable();
		
	/**
	* The generated ordinal value of this element.
	*/
	public final int ordinal;
	
	/**
	* The element value.  Must be unique within the full list of elements of the type.
	*/
	public final String value;
	
	/**
	* The element value to be used in the database.
	*/
	private final String db_value;
	
	/**
	* The description of the element for use by UI components.
	*/
	private final String desc;

	/**
	* A private implementation of a default constructor in order to prevent classes extending this class from
	* accidentally calling the base constructor without passing in a value to be used for the enum element.
	*/
	private EnumType() { this.ordinal = 0; this.value = null; this.db_value = null; this.desc = null; }

	/**
	 * Constructs a new instance of the enum element and adds it to the list of elements for the specific type.
	 *
	 * @param	value	The value of the new element. Also used as the database value and the description.
	 */
	protected EnumType(String value)
	{
		this(value, value, value);
	}
	
	/**
	 * Constructs a new instance of the enum element and adds it to the list of elements for the specific type.
	 *
	 * @param	value	The value of the new element.
	 * @param	db_value	The value for the element to be used when accessing the database.
	 * @param	desc	The description for the element for use by UI components.
	 */
	protected EnumType( String value, String db_value, String desc)
	{
		// Elements are registered under the runtime class, so each concrete subclass gets its own
		// list and ordinals start at 0 for each one.
		Elements enum_type_elements = (Elements) enum_types.get(this.getClass());
		if (enum_type_elements == null)
		{
			enum_type_elements = new Elements();
			enum_types.put(this.getClass(), enum_type_elements);
		}
		// The ordinal is assigned first, so a duplicate value throws before any field is set and
		// the half-built instance is never kept in the map.
		ordinal = enum_type_elements.addElement(this, value);
		this.value = value;
		this.db_value = db_value;
		this.desc = desc;
	}

	/**
	* Returns a copy of the elements created so far for the enum type of the specified class.
	*
	* Note, repeated calls to this method will result in the creation of new copies each time.
	*
	* @param	extending_class	The class object to use to reference the element list for the specific type. This
	*							should typically be the class object for the type that is calling this method.
	*
	* @return	a copy of the elements; returns null if there are no elements defined for the specified sub-class
	*/
	protected static Elements getElements(Class extending_class)
	{
		Elements enum_type_elements = (Elements) enum_types.get(extending_class);
		if (enum_type_elements == null)
		{
			return null;
		}
		// A copy is returned on every call, so callers cannot alter the shared registry through
		// it.
		return enum_type_elements.clone();
	}

	/**
	 * Retrieves the element corresponding to the specified element value.
	 *
	 * @param	extending_class	The class object to use to reference the element list for the specific type. This
	 *							should typically be the class object for the type that is calling this method.
	 * @return	the element of the specified class which corresponds to the specified value, or null if none.
	 */
	protected static EnumType getFromValue(Class extending_class, String value)
	{
		Elements enum_type_elements = (Elements) enum_types.get(extending_class);
		if (enum_type_elements == null)
		{
			return null;
		}
		// Returns null for an unknown value as well as for a class with no elements registered
		// yet.
		return enum_type_elements.getFromValue(value);
	}
	
	/**
	* Retrieves the element corresponding to the specified value. If the value can be parsed as an
	* integer, the element whose database value equals it is returned; otherwise the element is
	* looked up by its value.
	* 
	* @param	extending_class	The class object to use to reference the element list for the specific type. This
	*							should typically be the class object for the type that is calling this method.
	*
	* @return	the matching element, or null if none matches or the value is null.
	*/
	protected static EnumType getFromIntegerValueWithFallback(Class extending_class, String value)
	{
		if (value == null)
		{
			return null;
		}
		
		EnumType ret = null;
			
		try
		{
			// The parse result is unused; it only decides which lookup runs. For example "12" is
			// matched against database values, while "ABC" is matched by value.
			Integer.parseInt(value);
			
			// This is null when no element of the class has been created yet, and in that case the
			// next line throws NullPointerException.
			Elements elems = getElements(extending_class);	
		
			Iterator it = elems.getElements().iterator();
			while (it.hasNext())
			{
				EnumType enum_type_val = (EnumType)it.next(); 
				// The loop does not stop on a match, so when several elements share a database
				// value the last one in ordinal order wins.
				if (value.equals(enum_type_val.getDbValue()))
				{
					ret = enum_type_val;
				}
			}
		}
		catch (NumberFormatException nfe)
		{
			// Runs only when the value is not a plain integer string.
			ret = EnumType.getFromValue(extending_class, value);
		}
		
		return ret;
	}

	/**
	* Calculates the hash code value for this object.
	*
	* @return	a hash code value.
	*/
	public int hashCode() { return value.hashCode(); }

	/**
	* Returns the value for this element.
	*/
	public String toString() { return getValue(); }
	
	/**
	* Returns the value for this element.
	*/
	public String getValue() { return value; }
	
	/**
	* Returns the value intended to be used when accessing the database for this element.
	*/
	public String getDbValue() { return db_value; }
	
	/**
	* Returns the description value intended to be used for the display in UI components for this element.
	*/
	public String getDescription() { return desc; }

	/**
	* Indicates whether some other object is "equal to" this one.
	*
	* @return	'true' if the parameter references this object or if the value of this element equals the specified parameter.
	*/
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (this == obj)
		{
			return true;
		}
		// Another element is compared through its own String equals, so it only counts as equal if
		// it is this same instance; a plain String with the same value does count as equal.
		return value.equals(obj);
	}
}
