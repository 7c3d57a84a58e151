package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.ICollection;

/**
 * A tree of BINs, one digit per level, for finding the BINs that a PAN starts with. Its size is the number of
 * candidates inserted.
 */
public abstract class ABinTree implements ICollection
{
	private ABinNode root;
	private int bin_count = 0;

	/**
	 * @param root the root node; its kind decides the kind of all the nodes
	 */
	protected ABinTree(ABinNode root)
	{
		this.root = root;
	}

	/**
	 * @param candidate a candidate to insert
	 */
	public void insert(ABinCandidate candidate)
	{
		// The count grows by what the root reports inserted, which may be 0, so it need not equal
		// the number of insert() calls.
		bin_count += root.insert(candidate, 0);
	}

	public ABinNode getRoot()
	{
		return root;
	}

	public int getBinCount()
	{
		return bin_count;
	}

	/**
	 * The size is the candidate count, not the number of nodes.
	 */
	public int size()
	{
		return bin_count;
	}

	/**
	 * Find the candidates whose BIN the PAN starts with.
	 * 
	 * @param pan the PAN
	 * @param expiry_date the PAN's expiry date, or null
	 * @return the matches, in the form of the tree's kind
	 */
	protected abstract Object getBinMatches(String pan, String expiry_date);

	@Override
	public String toString()
	{
		return root.toString();
	}
}
