package belvidor.realtime.apps.cbp.termcounts;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Represents the terminal P2PE indicator for a particular participant and
 * terminal ID.
 */
public class TerminalP2peCount implements Comparable<TerminalP2peCount> {

	private String terminalId;

	private int participantId;

	private int termType;

	private List<String> p2peTypes;

	/**
	 * Creates an instance of the <i>TerminalP2peCount</i> class.
	 * 
	 * @param terminalId
	 *            the terminal identifier.
	 * @param participantId
	 *            the participant identifier.
	 * @param termType
	 *            the terminal type.
	 */
	public TerminalP2peCount(String terminalId, int participantId, int termType) {
		this.terminalId = terminalId;
		this.participantId = participantId;
		this.termType = termType;
		p2peTypes = new ArrayList<String>();
	}

	/**
	 * Adds the P2PE type to the list of existing types.
	 * 
	 * @param p2peType
	 *            the P2PE type.
	 */
	public void addP2peType(String p2peType) {
		p2peTypes.add(p2peType);
	}

	/**
	 * Gets the key associated with this instance. The key is constructed as <i>[
     * terminal ID][participant ID]</i>
	 * 
	 * @return the key assoicated with the P2PE terminal record.
	 */
	public String getKey() {
		return getKey(terminalId, participantId);
	}

	/**
	 * Gets the key as <i>[terminal ID][participant ID]</i>.
	 * 
	 * @param terminalId
	 *            the terminal identifier.
	 * @param participantId
	 *            the participant identifier.
	 * @return the key.
	 */
	public static String getKey(String terminalId, int participantId) {
		// The terminal ID and participant ID are concatenated without a separator, so different
		// pairs can give the same key.
		return terminalId + participantId;
	}

	/**
	 * Gets the terminal identifier.
	 * 
	 * @return the terminal identifier.
	 */
	public String getTerminalId() {
		return this.terminalId;
	}

	/**
	 * Gets the list of P2PE types associated with this terminal ID.
	 * 
	 * @return the list of P2PE types.
	 */
	public List<String> getP2peTypes() {
		// Returns the internal list itself; changes through it alter this instance.
		return this.p2peTypes;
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
	 * Gets the participant identifier.
	 * 
	 * @return the participant identifier.
	 */
	public int getParticipantId() {
		return this.participantId;
	}

	/**
	 * Equality, hash code and ordering all use only the key, so P2PE types and terminal type are
	 * ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof TerminalP2peCount)) {
			return false;
		}
		TerminalP2peCount otherCount = (TerminalP2peCount) obj;
		return Objects.equals(this.getKey(), otherCount.getKey());
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.getKey());
	}

	@Override
	public int compareTo(TerminalP2peCount other) {
		if (other == null) {
			return 1;
		}
		return this.getKey().compareTo(other.getKey());
	}
}
