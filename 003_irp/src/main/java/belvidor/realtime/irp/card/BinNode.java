package belvidor.realtime.irp.card;

import java.util.Enumeration;
import java.util.Vector;

import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A node in a decimal trie, where child i follows digit i. A candidate is stored at the node whose
 * depth equals its bin length.
 */
class BinNode
{
	private BinNode[] nodes = new BinNode[10];
	
	private Vector issuer_connected_candidates = null;
	private Vector non_issuer_connected_candidates = null;
	private Vector excluded_candidates = null;

	BinNode()
	{
			issuer_connected_candidates = new Vector();
			non_issuer_connected_candidates = new Vector();
			excluded_candidates = new Vector();
	}

	BinNode(BinCandidate candidate)
	{
		this();
		addCandidate(candidate);
	}

	int insert(BinCandidate candidate, int char_position)
	{
		int bin_count = 0;
		// Example: the bin "4567" is stored four levels below the root, and the call returns 1 to
		// add to the tree's count.
		if(char_position == candidate.getBinLength())
		{
			addCandidate(candidate);
			bin_count = bin_count + 1;

			// Update the "max bin length" if this bin is longer than the previous max.
			if(candidate.getBinLength() > BinCandidate.getMaxBinLength())
			{
				BinCandidate.setMaxBinLength(candidate.getBinLength());
			}

			return bin_count;	
		}
		else
		{
			char current_char = candidate.getCharAt(char_position);
			
			// Character.digit returns -1 for a non-decimal character, which is not a valid child
			// index. Bins must therefore contain digits only.
			int digit_value = Character.digit(current_char, 10);
			
			if(nodes[digit_value] == null)
			{
				nodes[digit_value] = new BinNode();
			}

			return bin_count + nodes[digit_value].insert(candidate, char_position + 1);
		}
	}

	void addChild(int index)
	{
		if(index < 0 || index > 9)
		{
			throw new XSoftwareFailure();
		}

		nodes[index] = new BinNode();
	}

	void addCandidate(BinCandidate candidate)
	{
		if(candidate == null)
		{
			throw new XSoftwareFailure();
		}

		// An excluded candidate also goes into one of the two lists below, so at the same node it
		// is offered to setNewMatch twice.
		if(candidate.isExcluded())
		{
			excluded_candidates.addElement(candidate);
		}

		if(candidate.isIssuerConnected())
		{
			issuer_connected_candidates.addElement(candidate);
		}
		else
		{
			non_issuer_connected_candidates.addElement(candidate);
		}
	}

	/**
	 * Results are keyed by supplier name. A later, deeper match replaces an earlier one. At equal
	 * bin length, the earlier one is kept when it has a non-zero pan length.
	 */
	private void setNewMatch(CaselessHashtable matches, BinCandidate bin_candidate)
	{
			// We insert the table values from the top of the tree down as we're bound to get shorter
			// matches before we get longer matches. This means that we don't have to check the length
			// every time - we can just replace for any duplicates found.
			String bin_candidate_key = BinCandidate.getKey(bin_candidate);
		BinCandidate prev_best = (BinCandidate)matches.put(bin_candidate_key, bin_candidate);

		// There may have been a previous value for the same key if two entries in the tree are
		// of the same length. Here we compare new and old - one may have uniqueness by PAN length.
			if(prev_best != null)
		{
				if( prev_best.getBinLength() == bin_candidate.getBinLength() &&
				   prev_best.getPanLength() != 0 )
			{
				// The old best match had an actual pan length - put that one back in;
				matches.put(bin_candidate_key, prev_best);
			}
		}
	}

	void matchCandidates(	CaselessHashtable matches, 
                                 Vector candidates, 
                                 int pan_length, 
                                 boolean expiry_date_is_zero  )
	{
		if(!candidates.isEmpty())
		{	
			Enumeration e = candidates.elements();
			BinCandidate bin_candidate = null;

			while(e.hasMoreElements())
			{
				bin_candidate = (BinCandidate)e.nextElement();

				// Here we're matching the full PAN length. We therefore want bins that either
				// have no PAN length or have one matching the current PAN.
				if( bin_candidate.getPanLength() == 0 || 
					bin_candidate.getPanLength() == pan_length    )
				{
					// An E0 bin matches only a zero expiry date and an E1 bin only a non-zero one.
					// A bin with no extension matches either.
					if(bin_candidate.binHasExt())
					{
						// Bin Ext. present.
						
						if(bin_candidate.hasBinExtOfZero())
						{
							// Bin Ext. E0: pass only if the supplied expiry date is zero.
							if(expiry_date_is_zero)
							{
								this.setNewMatch(matches, bin_candidate);
							} // else, not a match... continue.
						}
						else
						{
							// Bin Ext. E1: pass only if the supplied expiry date is not zero.
							if(!expiry_date_is_zero)
							{
								this.setNewMatch(matches, bin_candidate);
							} // else, not a match...  Continue.
						}
					
					}// End has bin ext.
					else
					{
						// Bin does not have a bin extension.
						
						this.setNewMatch(matches, bin_candidate);
					}// End no bin ext.
					
				}
			}
		}
	}

	void setBinMatches(CaselessHashtable matches, char[] pan_as_char_array, boolean zero_expiry_date, int char_position)
	{
		int pan_length = pan_as_char_array.length;

		// Excluded candidates are matched last, so at one node they replace issuer-connected or
		// non-issuer-connected matches from the same supplier.
		matchCandidates(matches, issuer_connected_candidates, pan_length, zero_expiry_date );
		matchCandidates(matches, non_issuer_connected_candidates, pan_length, zero_expiry_date );
		matchCandidates(matches, excluded_candidates, pan_length, zero_expiry_date );

		// char_position is zero indexed. The length of the array is therefore one greater than
		// the maximum value char_position can be before we reach the end.
		if(char_position == pan_length)
		{
			return;
		}

		char current_char = pan_as_char_array[char_position];
		int digit_value = Character.digit(current_char, 10);

		// The walk stops early when no stored bin continues with this digit. Example: PAN
		// 4567123412341234 with bins "45" and "4567" from one supplier returns "4567".
		if(nodes[digit_value] != null)
		{
			nodes[digit_value].setBinMatches(matches, pan_as_char_array, zero_expiry_date, char_position + 1 );
		}
	}

	@Override
	public String toString()
	{
		return toString(0);
	}

	String toString(int recursion_count)
	{
		String return_string = "";

		return_string += "\nIC: ";
	
		for(int i = 0; i < issuer_connected_candidates.size(); i++)
		{
			return_string += ((BinCandidate)(issuer_connected_candidates.elementAt(i))).toString();
		}
		
		return_string += "\nNIC: ";
		
		for(int i = 0; i < non_issuer_connected_candidates.size(); i++)
		{
			return_string += ((BinCandidate)(non_issuer_connected_candidates.elementAt(i))).toString();
		}
		
		return_string += "\nEXCL: ";
		
		for(int i = 0; i < excluded_candidates.size(); i++)
		{
			return_string += ((BinCandidate)(excluded_candidates.elementAt(i))).toString();
		}
		
		recursion_count++;
		for(int i = 0; i < 10; i++)
		{
			if(nodes[i] != null)
			{
				return_string += "\n" + recursion_count + "[" + i + "]:" + nodes[i].toString(recursion_count); 
			}
		}
		
		return return_string;
	}
}
