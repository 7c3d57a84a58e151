package belvidor.realtime.apps.cbp.termcounts;

import java.security.Key;

import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Represents a terminal count for a particular participant and terminal type.
 */
public class TerminalCount implements Comparable<TerminalCount> {

	private int count;

	private int activeCount;

	/**
	 * False when the source row held no active count; the validator then skips checking the active
	 * hash.
	 */
	private boolean isActiveCountPresent = false;

	private String date;

	private int termType;

	private int participantId;

	private static SecurityManager securityManager = null;

	static {
		// Failing to build the shared SecurityManager makes the class unusable, so the failure is
		// rethrown from the static initialiser.
		try {
			securityManager = new SecurityManager();
		} catch (Exception e) {
			throw new XSoftwareFailure(
					"Could not initialise a SecurityManager instance", e);
		}
	}

	/**
	 * Creates a <i>TerminalCount</i> instance.
	 * 
	 * @param participantId
	 *            the participant identifier.
	 * @param termType
	 *            the terminal type.
	 * @param count
	 *            the terminal count.
	 * @param activeCount
	 *            the active count.
	 * @param date
	 *            the date in the format "yyyyMM".
	 * @param isActiveCountPresent
	 *            true if <b>activeCount</b> refers to a valid terminal count.
	 *            Otherwise false.
	 */
	public TerminalCount(int participantId, int termType, int count,
			int activeCount, String date, boolean isActiveCountPresent) {
		this.count = count;
		this.activeCount = activeCount;
		this.date = date;
		this.participantId = participantId;
		this.termType = termType;
		this.isActiveCountPresent = isActiveCountPresent;
	}

	/**
	 * Gets the key associated with this terminal count. The key is constructed
	 * as <i>[participant ID][terminal type]</i>
	 * 
	 * @return the key associated with the terminal count.
	 */
	public String getKey() {
		// Digits are joined with no separator, so participant 1 with type 23 and participant 12
		// with type 3 both give "123".
		return getKey(getParticipantId(), getTerminalType());
	}

	/**
	 * Gets the terminal count.
	 * 
	 * @return the terminal count.
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * Gets the active count.
	 * 
	 * @return the active count.
	 */
	public int getActiveCount() {
		return this.activeCount;
	}

	/**
	 * Gets the terminal type.
	 * 
	 * @return the terminal type.
	 */
	public int getTerminalType() {
		return this.termType;
	}

	/**
	 * Sets the terminal type.
	 * 
	 * @param termType
	 *            the terminal type.
	 */
	public void setTerminalType(int termType) {
		this.termType = termType;
	}

	/**
	 * Gets the date of the terminal count.
	 * 
	 * @return the date in the format "yyyyMM".
	 */
	public String getDate() {
		return this.date;
	}

	/**
	 * Sets the date for this instance.
	 * 
	 * @param date
	 *            the date in the format "yyyyMM".
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Gets the participant identifier associated with this count.
	 * 
	 * @return the participant identifier.
	 */
	public int getParticipantId() {
		return this.participantId;
	}

	/**
	 * Sets the participant identifier assoicated with this terminal count.
	 * 
	 * @param participantId
	 *            the participant identifier.
	 */
	public void setParticipantId(int participantId) {
		this.participantId = participantId;
	}

	/**
	 * Gets the value that represents the <b>hashed</b> value of the terminal
	 * count. The key used to hash the terminal count is constructed as <i>[date
     * ][participant ID][terminal type]</i>.
	 * 
	 * @return the string representing the hashed value of the terminal count.
	 * @throws Exception
	 */
	public String getHashedCount() throws Exception {
		// The HMAC key depends on date, participant and terminal type, so a stored hash only
		// verifies against a count with those same three values; changing any setter before
		// hashing changes the result.
		String key = getDate() + getKey();
		String value = Integer.toString(getCount());
		Key pbeKey = SecurityManager.generatePBEKey(key);
		return Base64.byteArrayToBase64(securityManager.hash(pbeKey,
				Transform.getData(value),
				SecurityManager.DigestAlgorithm.HMAC_SHA256));
	}

	/**
	 * Gets the value that represents the <b>hashed</b> value of the active
	 * count. The key used to hash the active count is constructed as <i>[date][
     * participant ID][terminal type]</i>.
	 * 
	 * @return the string representing the hashed value of the terminal count.
	 * @throws Exception
	 */
	public String getHashedActiveCount() throws Exception {
		String key = getDate() + getKey();
		// Hashed even when no active count is present, in which case the value hashed is whatever
		// activeCount holds.
		String value = Integer.toString(getActiveCount());
		Key pbeKey = SecurityManager.generatePBEKey(key);
		return Base64
				.byteArrayToBase64(securityManager.hash(pbeKey,
						Transform.getData(value),
						SecurityManager.DigestAlgorithm.HMAC_SHA256));
	}

	/**
	 * Returns true if the <b>activeCount</b> refers to a valid terminal count.
	 * Otherwise false.
	 * 
	 * @return true if active count is present.
	 */
	public boolean isActiveCountPresent() {
		return this.isActiveCountPresent;
	}

	/**
	 * Gets the terminal count key for the specified <b>participantId</b> and
	 * <b>termType</b>.
	 * 
	 * @param participantId
	 *            the participant identifier.
	 * @param termType
	 *            the terminal type.
	 * @return the key.
	 */
	public static String getKey(int participantId, int termType) {
		// No separator between the parts; see getKey() for the collision this allows.
		return String.valueOf(participantId) + String.valueOf(termType);
	}

	@Override
	public int compareTo(TerminalCount termCount2) {
		if (termCount2 == null) {
			return 1;
		}

		if (this.getTerminalType() < termCount2.getTerminalType()) {
			return -1;
		}

		if (this.getTerminalType() > termCount2.getTerminalType()) {
			return 1;
		}

		return 0;
	}
}
