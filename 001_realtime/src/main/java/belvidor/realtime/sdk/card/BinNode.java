package belvidor.realtime.sdk.card;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A node of the card configuration's BIN tree. Each BIN that ends at the node is kept in one of three lists: issuer
 * connected, not issuer connected, excluded (an excluded BIN is in the excluded list as well).
 */
class BinNode extends ABinNode
{
	/**
	 * An excluded BIN sits in the excluded list and also in one of the other two lists.
	 */
	private List<BinCandidate> issuer_connected_candidates = new ArrayList<BinCandidate>();
	private List<BinCandidate> non_issuer_connected_candidates = new ArrayList<BinCandidate>();
	private List<BinCandidate> excluded_candidates = new ArrayList<BinCandidate>();

	BinNode()
	{
		// There is one child per decimal digit, 0 to 9. A BIN must consist of decimal digits to be
		// inserted.
		nodes = new BinNode[10];
	}

	@Override
	protected int insert(ABinCandidate c, int indexOfNextNode)
	{
		// The BIN ends at the node whose depth equals its length. The 1 counts one inserted
		// candidate.
		if (indexOfNextNode == c.getBinLength())
		{
			addCandidate(c);
			return 1;
		}
		int digit = Character.digit(c.getCharAt(indexOfNextNode), 10);
		if (nodes[digit] == null)
		{
			nodes[digit] = newBinNode();
		}
		return ((BinNode) nodes[digit]).insert(c, indexOfNextNode + 1);
	}

	@Override
	protected BinNode newBinNode()
	{
		return new BinNode();
	}

	@Override
	protected void addCandidate(ABinCandidate c)
	{
		if (c == null)
		{
			throw new XSoftwareFailure();
		}
		BinCandidate candidate = (BinCandidate) c;
		if (candidate.isExcluded())
		{
			excluded_candidates.add(candidate);
		}
		if (candidate.isIssuerConnected())
		{
			issuer_connected_candidates.add(candidate);
		}
		else
		{
			non_issuer_connected_candidates.add(candidate);
		}
	}

	/**
	 * Collect the best matching BIN per BIN list supplier along the PAN's digits: a longer BIN replaces a shorter
	 * one, and of two BINs of the same length one with a PAN length wins.
	 * 
	 * @param matches receives the matches, keyed by the name of the BIN list supplier
	 * @param pan_as_char_array the PAN
	 * @param zero_expiry_date whether the PAN has no expiry date
	 * @param char_position the position in the PAN of the digit below this node
	 */
	void setBinMatches(CaselessHashtable<BinCandidate> matches, char[] pan_as_char_array, boolean zero_expiry_date,
		int char_position)
	{
		int pan_length = pan_as_char_array.length;
		// Within one node, a later match replaces an earlier one of the same supplier unless the
		// earlier one has a PAN length. So the excluded list, checked last, can override an
		// issuer-connected BIN of the same length. Deeper nodes are visited after this one, so
		// longer BINs always replace shorter ones.
		matchCandidates(matches, issuer_connected_candidates, pan_length, zero_expiry_date);
		matchCandidates(matches, non_issuer_connected_candidates, pan_length, zero_expiry_date);
		matchCandidates(matches, excluded_candidates, pan_length, zero_expiry_date);
		// Matching stops at the end of the PAN, so a BIN longer than the PAN never matches.
		if (char_position == pan_length)
		{
			return;
		}
		int digit = Character.digit(pan_as_char_array[char_position], 10);
		// A non-digit in the PAN ends the walk, and the matches found so far are kept.
		if (digit >= 0 && nodes[digit] != null)
		{
			((BinNode) nodes[digit]).setBinMatches(matches, pan_as_char_array, zero_expiry_date, char_position + 1);
		}
	}

	private void matchCandidates(CaselessHashtable<BinCandidate> matches, List<BinCandidate> candidates, int pan_length,
		boolean zero_expiry_date)
	{
		for (BinCandidate candidate : candidates)
		{
			if ((candidate.getPanLength() == 0 || candidate.getPanLength() == pan_length)
				&& candidate.matchesExpiryDate(zero_expiry_date))
			{
				String key = candidate.getBinListSupplier().getBinListSupplierName();
				BinCandidate previous = matches.put(key, candidate);
				// For example, if "4567" with PAN length 16 is already stored and "4567" with PAN
				// length 0 arrives, the stored one is put back. If the stored one had PAN length
				// 0, the new one stays.
				if (previous != null && previous.getBinLength() == candidate.getBinLength() && previous.getPanLength() != 0)
				{
					matches.put(key, previous);
				}
			}
		}
	}

	@Override
	public String toString(int depth)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("\nIC: ");
		for (BinCandidate c : issuer_connected_candidates)
		{
			sb.append(c);
		}
		sb.append("\nNIC: ");
		for (BinCandidate c : non_issuer_connected_candidates)
		{
			sb.append(c);
		}
		sb.append("\nEXCL: ");
		for (BinCandidate c : excluded_candidates)
		{
			sb.append(c);
		}
		depth++;
		for (int i = 0; i < 10; i++)
		{
			if (nodes[i] != null)
			{
				sb.append("\n").append(depth).append("[").append(i).append("]:").append(nodes[i].toString(depth));
			}
		}
		return sb.toString();
	}
}
