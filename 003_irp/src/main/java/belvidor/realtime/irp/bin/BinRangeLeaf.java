/*
 * Holds one node of the tree that BinRangeTree builds to list every bin between a lowest and a
 * highest bin string. A node keeps its sub-range bounds, either a shared prefix or the leading
 * digits strictly between the bounds, its child nodes, and the strings collected for it;
 * BinRangeTree fills all of these in.
 */
package belvidor.realtime.irp.bin;

import java.util.Vector;

public class BinRangeLeaf
{
	/** next level to start with */
	private String sub_range_lowest_bin; 
	/** next level to end with */
	private String sub_range_highest_bin; 
	/** common part of sub_range_lowest and sub_range_highest */
	private String common; 
	/** digits within the range lowest and highest */
	private Vector<String> range_digits;
	/** leaf nodes within this leaf */
	private Vector<BinRangeLeaf> next_leaves;
	/** all results built on this leaf only */
	private Vector<String> leaf_result; 

	/**
	 * Common starts as null, which buildBinList reads as no shared prefix, so range digits and
	 * child results are added without a prefix.
	 */
	public BinRangeLeaf(String sub_range_lowest_bin, String sub_range_highest_bin)
	{
		this.sub_range_lowest_bin = sub_range_lowest_bin;
		this.sub_range_highest_bin = sub_range_highest_bin;
		this.common = null;
		this.range_digits = new Vector<String>();
		this.next_leaves = new Vector<BinRangeLeaf>();
		this.leaf_result = new Vector<String>();
	}

	public String getSubRangeLowestBin()
	{
		return this.sub_range_lowest_bin;
	}

	public void setSubRangeLowestBin(String sub_range_lowest_bin)
	{
		this.sub_range_lowest_bin = sub_range_lowest_bin;
	}

	public String getSubRangeHighestBin()
	{
		return this.sub_range_highest_bin;
	}

	public void setSubRangeHighestBin(String sub_range_highest_bin)
	{
		this.sub_range_highest_bin = sub_range_highest_bin;
	}

	public String getCommon()
	{
		return this.common;
	}

	public void setCommon(String common)
	{
		this.common = common;
	}

	public Vector<String> getRangeDigits()
	{
		return this.range_digits;
	}

	public void setRangeDigits(Vector<String> range_digits)
	{
		this.range_digits = range_digits;
	}

	public Vector<BinRangeLeaf> getNextLeaves()
	{
		return this.next_leaves;
	}

	public void setNextLeaves(Vector<BinRangeLeaf> connected_leaves)
	{
		this.next_leaves = connected_leaves;
	}

	/**
	 * Returns the live vector; addLeaf puts a single empty string here when the bounds are the
	 * digits 0 and 9.
	 */
	public Vector<String> getLeafResult()
	{
		return this.leaf_result;
	}

	public void setLeafResult(Vector<String> leaf_result)
	{
		this.leaf_result = leaf_result;
	}
}
