package belvidor.realtime.apps.tranmgr.card;

import java.util.LinkedList;
import java.util.List;

import belvidor.realtime.sdk.card.ABinCandidate;
import belvidor.realtime.sdk.card.ABinNode;
import belvidor.realtime.sdk.card.ABinTree;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The DCC BINs of all BIN lists, as a tree over the BIN digits.
 */
public class DCCBinTree extends ABinTree {

	public DCCBinTree () {
		super (new Node ());
	}

	/**
	 * Returns the best DCC BIN for the PAN among the given BIN lists: the longest BIN that the PAN starts with,
	 * and of two BINs of the same length one stated for the PAN's length.
	 *
	 * @param pan the PAN
	 * @param bin_lists the names of the BIN lists to search
	 * @return the best BIN, or null if none matches
	 */
	public DCCBin getBinMatch (String pan, CaselessHashtable bin_lists) {
		DCCBin best = null;
		for (Object o : getBinMatches (pan, null)) {
			DCCBin bin = (DCCBin) o;
			// BINs of lists not asked for are skipped; the lookup is by list name.
			if (bin_lists.get (bin.getBinListName ()) == null) {
				continue;
			}
			// A longer BIN wins. At equal length, a BIN replaces a best one that is for any
			// length. Example: a 16-digit PAN with BINs 411 (any) and 4111 (any) gives 4111. With
			// 411 (any) and 411 (16) it gives 411 (16), in either order.
			if (best == null || bin.getBinLength () > best.getBinLength ()
				|| (bin.getBinLength () == best.getBinLength () && best.getPanLength () == 0)) {
				best = bin;
			}
		}
		return best;
	}

	/**
	 * Returns all BINs that the PAN starts with and that apply to the PAN's length.
	 */
	@Override
	protected List<ABinCandidate> getBinMatches (String pan, String expiry_date) {
		// A null PAN is treated as a programming error, not as no match.
		if (pan == null) {
			throw new XSoftwareFailure ("DCC BIN matching performed with null PAN");
		}
		List<ABinCandidate> matches = new LinkedList<ABinCandidate> ();
		((Node) getRoot ()).setBinMatches (matches, pan.toCharArray (), 0);
		return matches;
	}

	static class Node extends ABinNode {

		private List<ABinCandidate> candidates = new LinkedList<ABinCandidate> ();

		Node () {
			nodes = new Node[10];
		}

		@Override
		protected int insert (ABinCandidate c, int index_of_next_node) {
			// A BIN is stored at the depth equal to its length; BIN 411 sits three levels below
			// the root.
			if (index_of_next_node == c.getBinLength ()) {
				addCandidate (c);
				return 1;
			}
			// BIN characters must be decimal digits; any other character gives -1 and an array
			// index error.
			int digit = Character.digit (c.getCharAt (index_of_next_node), 10);
			if (nodes[digit] == null) {
				nodes[digit] = newBinNode ();
			}
			return ((Node) nodes[digit]).insert (c, index_of_next_node + 1);
		}

		@Override
		protected Node newBinNode () {
			return new Node ();
		}

		@Override
		protected void addCandidate (ABinCandidate c) {
			if (c == null) {
				throw new XSoftwareFailure ();
			}
			candidates.add (c);
		}

		void setBinMatches (List<ABinCandidate> matches, char[] pan, int position) {
			for (ABinCandidate c : candidates) {
				// Candidates are collected at each depth along the path, shortest BIN first, when
				// their PAN length is 0 or equals the PAN's.
				if (c.getPanLength () == 0 || c.getPanLength () == pan.length) {
					matches.add (c);
				}
			}
			if (position == pan.length) {
				return;
			}
			int digit = Character.digit (pan[position], 10);
			// A non-digit in the PAN ends the walk instead of failing.
			if (digit >= 0 && nodes[digit] != null) {
				((Node) nodes[digit]).setBinMatches (matches, pan, position + 1);
			}
		}

		@Override
		public String toString (int depth) {
			StringBuilder s = new StringBuilder ("\nC: ");
			for (ABinCandidate c : candidates) {
				s.append (c);
			}
			depth++;
			for (int i = 0; i < 10; i++) {
				if (nodes[i] != null) {
					s.append ("\n" + depth + "[" + i + "]:" + nodes[i].toString (depth));
				}
			}
			return s.toString ();
		}
	}
}
