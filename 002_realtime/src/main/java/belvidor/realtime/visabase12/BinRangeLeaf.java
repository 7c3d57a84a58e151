package belvidor.realtime.visabase12;

import java.util.Vector;

/**
 * BIN range leaf class
 */
public class BinRangeLeaf 
{	
	/**
	 * Get the sub range lowest bin.
	 * 
	 * @return sub range lowest bin
	 */
	public String getSubRangeLowestBin() 
	{
		return sub_range_lowest_bin;
	}

	/**
	 * Set the sub range lowest bin.
	 * 
	 * @param sub_range_lowest_bin sub range lowest bin
	 */
	public void setSubRangeLowestBin(String sub_range_lowest_bin) 
	{
		this.sub_range_lowest_bin = sub_range_lowest_bin;
	}

	/** 
	 * Get the sub range highest bin.
	 * 
	 * @return Sub range highest bin
	 */
	public String getSubRangeHighestBin() 
	{
		return sub_range_highest_bin;
	}

	/**
	 * Set the sub range highest bin.
	 * 
	 * @param sub_range_highest_bin Sub range highest bin
	 */
	public void setSubRangeHighestBin(String sub_range_highest_bin) 
	{
		this.sub_range_highest_bin = sub_range_highest_bin;
	}

	/** 
	 * Get the common.
	 * 
	 * @return Common
	 */
	public String getCommon() 
	{
		return common;
	}

	/** 
	 * Set the common.
	 * 
	 * @param common Common
	 */
	public void setCommon(String common) 
	{
		this.common = common;
	}

	/** 
	 * Get the range digits.
	 * 
	 * @return The range digits
	 */
	public Vector<String> getRangeDigits() 
	{
		// The live vector is returned rather than a copy, so changes made by the caller change
		// this leaf.
		return range_digits;
	}

	/**
	 * Set the range digits.
	 * 
	 * @param range_digits The range digits
	 */
	public void setRangeDigits(Vector<String> range_digits) 
	{
		this.range_digits = range_digits;
	}

	/**
	 * Get the leaves that follow this leaf.
	 * 
	 * @return Vector of the leaves that follow this leaf
	 */
	public Vector<BinRangeLeaf> getNextLeaves() 
	{
		// Child leaves form a tree; a leaf with an empty list ends a path.
		return next_leaves;
	}

	/** 
	 * Set the next bin range leaves.
	 * 
	 * @param next_leaves next bin range leaves
	 */
	public void setNextLeaves(Vector<BinRangeLeaf> next_leaves) 
	{
		// The vector is stored as given, not copied, and passing null replaces the empty list made
		// by the constructor.
		this.next_leaves = next_leaves;
	}

	/** 
	 * Get the leaf result.
	 * 
	 * @return the Leaf Result.
	 */
	public Vector<String> getLeafResult() 
	{
		return leaf_result;
	}

	/** 
	 * Set the Leaf Result.
	 * 
	 * @param leaf_result Leaf Result
	 */
	public void setLeafResult(Vector<String> leaf_result) 
	{
		this.leaf_result = leaf_result;
	}

	/** 
	 * Constructor.
	 * 
	 * @param sub_range_lowest_bin the Sub Range Lowest Bin
	 * @param sub_range_highest_bin the Sub Range Highest Bin
	 */
	public BinRangeLeaf(String sub_range_lowest_bin, String sub_range_highest_bin) 
	{
		// The lowest and highest BIN mark the bounds of this node's sub-range; they are held as
		// strings, not numbers.
		this.sub_range_lowest_bin = sub_range_lowest_bin;
		this.sub_range_highest_bin = sub_range_highest_bin;
		// Common starts as null until it is set, while the three collections start empty, so
		// callers can add to them without a null check.
		this.common = null;
		this.range_digits = new Vector<String>();
		this.next_leaves = new Vector<BinRangeLeaf>();
		this.leaf_result = new Vector<String>();
	}

	private String sub_range_lowest_bin;
	private String sub_range_highest_bin;
	private String common;

	private Vector<String> range_digits;
	private Vector<BinRangeLeaf> next_leaves;
	private Vector<String> leaf_result;
}
