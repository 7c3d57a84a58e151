package belvidor.realtime.irp.bin;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Expands a range of equal-length digit strings into a minimal list of prefixes. For example,
 * 123..156 gives 13, 14, 123 to 129 and 150 to 156.
 */
public class BinRangeTree
{
	int highest_level = 0;
	/** Hash of BinLeaves occurring at that level */
	Hashtable<Integer, Vector<BinRangeLeaf>> leaf_hash = new Hashtable<Integer, Vector<BinRangeLeaf>>();

	/**
	 * Constructs a vector of all the bins within a given range.
	 * 
	 * @param lowest_bins_in_range lowest bin as a string
	 * @param highest_bins_in_range highest bin as a string
	 * @return Vector of all bin in specified range as strings
	 */
	protected Vector<String> buildBinList(String lowest_bins_in_range, 
			String highest_bins_in_range)
	{
		leaf_hash.clear();
		this.highest_level = 0;
		BinRangeLeaf first_leaf = new BinRangeLeaf(lowest_bins_in_range, 
				highest_bins_in_range);
		addLeaf(first_leaf, 0); 

		// -- process all leaves from highest level to 0 --
		for(int i = this.highest_level; i >= 0; i--)
		{
			Vector<BinRangeLeaf> leaves = leaf_hash.get(new Integer(i));
			Enumeration<BinRangeLeaf> bin_leaves = leaves.elements();
			while(bin_leaves.hasMoreElements())
			{
				BinRangeLeaf bin_leaf = bin_leaves.nextElement();
				// A leaf with a common prefix has a single child, and every result of that child
				// gets the prefix. Here range digits are not used.
				if(bin_leaf.getCommon() != null)
				{
					// --- handle common part first in string ---
					for(Enumeration<BinRangeLeaf> higher_leaves_enum = 
						bin_leaf.getNextLeaves().elements(); 
					higher_leaves_enum.hasMoreElements(); )
					{
						BinRangeLeaf higher_leaf = higher_leaves_enum.nextElement();
						for(Enumeration<String> prev_results_enum = 
							higher_leaf.getLeafResult().elements();
						prev_results_enum.hasMoreElements();)
						{
							String r = prev_results_enum.nextElement();
							bin_leaf.getLeafResult().addElement(bin_leaf.getCommon() + r);
						}
					}
				}
				else
				{
					// --- process range digits ---
					for(Enumeration<String> range_digits_enum = 
						bin_leaf.getRangeDigits().elements(); 
					range_digits_enum.hasMoreElements(); )
					{
						String r = range_digits_enum.nextElement();
						bin_leaf.getLeafResult().addElement(r);
					}
					// --- handle higher level digits then ---
					for(Enumeration<BinRangeLeaf> higher_leaves_enum = 
						bin_leaf.getNextLeaves().elements(); 
					higher_leaves_enum.hasMoreElements(); )
					{
						BinRangeLeaf higher_leaf = higher_leaves_enum.nextElement();
						for(Enumeration<String> prev_results_enum = 
							higher_leaf.getLeafResult().elements();
						prev_results_enum.hasMoreElements();)
						{
							String r = prev_results_enum.nextElement();
							bin_leaf.getLeafResult().addElement(r);
						}
					}
				}
			}
		}
		return first_leaf.getLeafResult();
	}
	
	/**
	 * Adds a leaf node to the tree. Will process the leaf node and add 
	 * next level leaves if required.
	 * 
	 * @param leaf the bin leaf to process
	 * @param leaf_level the level that this leaf is on 
	 */
	protected void addLeaf(BinRangeLeaf leaf, int leaf_level)
	{
		Vector<BinRangeLeaf> next_leaves = processLeaf(leaf, leaf_level);
		for(Enumeration<BinRangeLeaf> next_leaves_enum = next_leaves.elements(); 
		next_leaves_enum.hasMoreElements();)
		{
			BinRangeLeaf next_leaf = next_leaves_enum.nextElement();
			if(next_leaf.getSubRangeLowestBin().length() > 1)
			{
				addLeaf(next_leaf, leaf_level + 1);
			}
			else
			{
				// Only leaves whose children are single digits update the deepest level.
				if(leaf_level > this.highest_level)
				{
					this.highest_level = leaf_level; // keep track of the maximum depth
				}
				int lowest_digit = Integer.parseInt(
						next_leaf.getSubRangeLowestBin());
				int highest_digit = Integer.parseInt(
						next_leaf.getSubRangeHighestBin());
				// 0..9 collapses to an empty suffix, so the parent prefix alone covers all ten
				// digits.
				if(highest_digit- lowest_digit == 9)
				{
					next_leaf.getLeafResult().addElement(""); // leaf node of all digits
				}
				else
				{
					for(int i = lowest_digit; i <= highest_digit; i++)
					{
						next_leaf.getLeafResult().addElement(i + "");
					}
				}
			}
		}
	}
	
	/** 
	 * Splits the leaf into its next level leaves, adds the leaf to the hash
	 * and stores it on the correct level.
	 * 
	 * @param leaf
	 * @param leaf_level
	 * @return Vector of the next leaves that can branch from the given leaf
	 */
	protected Vector<BinRangeLeaf> processLeaf(BinRangeLeaf leaf, int leaf_level)
	{
		Vector<BinRangeLeaf> next_level_leaves = new Vector<BinRangeLeaf>();
		boolean has_common_range = false;
		// Scanning stops before the last character, so the shared prefix is at most length-1.
		// 123..129 gives common "12" and a child 3..9.
		int i = 1; 
		int highest_matched_pos = i;
		while(i < leaf.getSubRangeLowestBin().length() && 
				leaf.getSubRangeLowestBin().substring(0,i).equals(
						leaf.getSubRangeHighestBin().substring(0,i))) 
		{
			has_common_range = true;
			highest_matched_pos = i;
			i++;
		}
		if(has_common_range) // --- there are common parts ---
		{
			leaf.setCommon(leaf.getSubRangeLowestBin().substring(0, 
					highest_matched_pos));
			next_level_leaves.addElement(new BinRangeLeaf(
					leaf.getSubRangeLowestBin().substring(highest_matched_pos, 
							leaf.getSubRangeLowestBin().length()), 
					leaf.getSubRangeHighestBin().substring(highest_matched_pos, 
							leaf.getSubRangeHighestBin().length())));
		}
		else
		{
			// All zeros to all nines, such as 000..999, is cut down to one 0..9 child.
			if(leaf.getSubRangeLowestBin().equals(Pack.resize("", leaf.getSubRangeLowestBin().length(), 
					'0', false)) && leaf.getSubRangeHighestBin().equals(
							Pack.resize("", leaf.getSubRangeHighestBin().length(), '9', false)))
			{
				next_level_leaves.addElement(new BinRangeLeaf("0","9"));
			}
			else
			{
				int lowest_range_digit = Integer.parseInt(leaf.
						getSubRangeLowestBin().substring(0,1));
				int highest_range_digit = Integer.parseInt(leaf.
						getSubRangeHighestBin().substring(0,1));
				for(int j = lowest_range_digit+1; j < highest_range_digit; j++)
				{
					leaf.getRangeDigits().addElement(j + "");
				}
				// The lower child runs from lowest to just below the next first digit. For 23 this
				// is (2+1)*10-1 = 29, padded back to the original length.
				BigInteger lower_range_upper_digit = BigInteger.valueOf(lowest_range_digit+1);
				for(int k = 1; k < leaf.getSubRangeLowestBin().length(); k++)
				{
					lower_range_upper_digit = lower_range_upper_digit.multiply(BigInteger.TEN);
				}
				lower_range_upper_digit = lower_range_upper_digit.subtract(BigInteger.ONE);
				next_level_leaves.addElement(new BinRangeLeaf(
						leaf.getSubRangeLowestBin(), 
						Pack.resize("" + lower_range_upper_digit, leaf.getSubRangeLowestBin().length(),
								'0',false)));
				// The upper child starts at the highest first digit followed by zeros. For 56 this
				// is 5*10 = 50.
				BigInteger highest_range_upper_digit = BigInteger.valueOf(highest_range_digit);
				for(int l = 1; l < leaf.getSubRangeHighestBin().length(); l++)
				{
					highest_range_upper_digit = highest_range_upper_digit.multiply(BigInteger.TEN);
				}
				next_level_leaves.addElement(new BinRangeLeaf(
						highest_range_upper_digit + "", 
						leaf.getSubRangeHighestBin()));
			}
		}
		Vector<BinRangeLeaf> current_level_leaves = null;
		Integer level = new Integer(leaf_level);
		if(leaf_hash.containsKey(level))
		{
			current_level_leaves = leaf_hash.get(level);
		}
		else
		{
			current_level_leaves = new Vector<BinRangeLeaf>();
		}
		current_level_leaves.addElement(leaf);
		// The leaf is filed under its level, and buildBinList iterates over these levels.
		leaf_hash.put(level, current_level_leaves);
		leaf.setNextLeaves(next_level_leaves);
		return next_level_leaves;
	}
}
