package belvidor.realtime.sdk.maintenance;

import java.util.Vector;

/**
 * The results of a patch validation: the names of the items checked, sorted by the outcome of their check (OK, not
 * found, too old, error).
 */
public class PatchStatus {
	/**
	 * Items that passed their check.
	 */
	private Vector ok = new Vector();
	/**
	 * Items that could not be found.
	 */
	private Vector not_found = new Vector();
	/**
	 * Items that were found, but older than expected.
	 */
	private Vector too_old = new Vector();
	/**
	 * Items whose check failed with an error.
	 */
	private Vector error = new Vector();

	/**
	 * Record an item that passed its check.
	 * 
	 * @param item
	 *            the item name (e.g. a file path or a stored procedure name)
	 */
	public void addOk(String item) {
		// Duplicates are kept, and nothing stops one item from being recorded in several lists.
		ok.addElement(item);
	}
	/**
	 * Record an item that could not be found.
	 * 
	 * @param item
	 *            the item name
	 */
	public void addNotFound(String item) {
		not_found.addElement(item);
	}
	/**
	 * Record an item that is older than expected.
	 * 
	 * @param item
	 *            the item name
	 */
	public void addTooOld(String item) {
		too_old.addElement(item);
	}
	/**
	 * Record an item whose check failed with an error.
	 * 
	 * @param item
	 *            the item name
	 */
	public void addError(String item) {
		error.addElement(item);
	}
	/**
	 * @return the items that passed their check, in the order checked.
	 */
	public Vector getOk() {
		// Returns the live Vector, not a copy, so changes made by callers alter this status.
		return ok;
	}
	/**
	 * @return the items that could not be found, in the order checked.
	 */
	public Vector getNotFound() {
		return not_found;
	}
	/**
	 * @return the items older than expected, in the order checked.
	 */
	public Vector getTooOld() {
		return too_old;
	}
	/**
	 * @return the items whose check failed with an error, in the order checked.
	 */
	public Vector getError() {
		// Vector methods are synchronized, so concurrent add calls do not lose items.
		return error;
	}
}
