package belvidor.realtime.sdk.card;

/**
 * A node of a {@link ABinTree}: one digit of a BIN, with a child node for each next digit (indexed by the digit's
 * value) and the candidates whose BIN ends at the node.
 */
public abstract class ABinNode
{
	/** The child nodes, one slot per decimal digit; a subclass creates the array. */
	protected ABinNode[] nodes = null;

	/**
	 * Insert a candidate below this node.
	 * 
	 * @param c the candidate
	 * @param indexOfNextNode the position in the candidate's BIN of the digit below this node
	 * @return the number of candidates inserted
	 */
	protected abstract int insert(ABinCandidate c, int indexOfNextNode);

	/**
	 * @return a new, empty node of the tree's kind
	 */
	protected abstract ABinNode newBinNode();

	/**
	 * @param c a candidate whose BIN ends at this node
	 */
	protected abstract void addCandidate(ABinCandidate c);

	/**
	 * @param depth the depth of this node
	 * @return the node and the nodes below it, for display
	 */
	public abstract String toString(int depth);

	@Override
	public String toString()
	{
		// The display starts at depth 0.
		return toString(0);
	}
}
