package belvidor.realtime.sdk.util;

/**
* Internal interface to define the set of requirements for an object to maintain a time ordered list of values.
* Values are maintained in order of time with the smallest time at the start.
*/
interface ITimeOrderedList
{
	/**
	* Inserts the record into the list at the appropriate time ordered position. 
	*/
	void insert(long timestamp, Object obj);
	
	/**
	 * Removes the object from the time ordered list.
	 * If no such object exists in the list - no action will be performed.
	 *
	 * @param	obj The object to remove.
	 */
	void removeValue(Object obj);
	
	/**
	 * Returns the object with the smallest time.
	 */
	Object getSmallest();
	
	/**
	 * Returns the object with the largest time.
	 */
	Object getLargest();
	
	/**
	 * Empties the sorted list removing all elements.
	 */
	void clear();
	
	/**
	 * Returns the number of elements in the sorted list.
	 */
	int size();
	
	/**
	 * Returns true if the sorted list is empty, otherwise false.
	 */
	boolean isEmpty();
	
	/**
	* Removes and returns the first record from the list. Returns null if the
	* list is empty.
	*/
	Object removeSmallest();
}
