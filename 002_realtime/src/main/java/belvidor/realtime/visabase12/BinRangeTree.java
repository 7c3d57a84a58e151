package belvidor.realtime.visabase12;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Expands a range of bin prefixes into the shortest list of prefixes that covers it, by splitting
 * the range into a tree of leaves grouped by depth.
 */
public class BinRangeTree
{
	/**
	 * Deepest level that produced a final-digit leaf; buildBinList walks from here down to 0 so
	 * that child results exist before parents read them.
	 */
	int highest_level = 0;
	Hashtable<Integer, Vector<BinRangeLeaf>> leaf_hash = new Hashtable<Integer, Vector<BinRangeLeaf>>();
	
	/**
	 * Example: "120" to "135" yields "12" (from "120".."129" collapsing to a wildcard) followed by
	 * "130".."135". Both bins are expected to be all digits and of equal length.
	 */
	protected Vector<String> buildBinList( String lowest_bins_in_range, String highest_bins_in_range ) {

		// Note - Make no assumption about the lengths of the lowest and highest bin
		//        passed into this object. So processing should happen independent of hardcoded
		//        lengths used so far.

		// Reset instance data values to ensure previous values are removed
		leaf_hash.clear();
		// Without this reset a second call would merge in leaves and depth from an earlier range.
		highest_level = 0;
		
		// Build and add first leaf to leaf hash indexed at level 0
		BinRangeLeaf first_leaf = new BinRangeLeaf( lowest_bins_in_range, highest_bins_in_range );
		addLeaf( first_leaf, 0 );
		
		// Process each leaf, from the highest level down to level 0
		for ( int i = highest_level; i >= 0; --i )
		{	
			// Every level up to highest_level gets at least one leaf from addLeaf, so this lookup
			// is not expected to return null.
			Vector<BinRangeLeaf> leaves = leaf_hash.get( new Integer( i ) );

			for ( Enumeration<BinRangeLeaf> bin_leaves = leaves.elements(); bin_leaves.hasMoreElements(); )
			{
				BinRangeLeaf bin_leaf = bin_leaves.nextElement();

				// if this is an intermediate leaf (ie. prefix)
				if ( bin_leaf.getCommon() != null )
				{
					BinRangeLeaf higher_leaf = null;
					for ( Enumeration<BinRangeLeaf> higher_leaves_enum = bin_leaf.getNextLeaves().elements(); higher_leaves_enum.hasMoreElements(); )
					{	
						higher_leaf = higher_leaves_enum.nextElement();

						String r = null;
						for ( Enumeration<String> prev_results_enum = higher_leaf.getLeafResult().elements(); prev_results_enum.hasMoreElements(); )
						{
							r = prev_results_enum.nextElement();
							// A prefix leaf has exactly one child, so its results are that child's
							// results with the shared prefix prepended.
							bin_leaf.getLeafResult().addElement( bin_leaf.getCommon() + r );
						}
					}
				}

				// terminal leaf node or there is a range in the digits of the bins
				else
				{
					// add the in-between range digits set while processing this leaf
					String r = null;
					for ( Enumeration<String> range_digits_enum = bin_leaf.getRangeDigits().elements(); range_digits_enum.hasMoreElements(); )
					{
						r = range_digits_enum.nextElement();
						// Whole in-between first digits come first, then the results of the lower
						// and upper boundary leaves.
						bin_leaf.getLeafResult().addElement( r );
					}
					
					BinRangeLeaf higher_leaf = null;
					for ( Enumeration<BinRangeLeaf> higher_leaves_enum = bin_leaf.getNextLeaves().elements(); higher_leaves_enum.hasMoreElements(); )
					{	
						higher_leaf = higher_leaves_enum.nextElement();
						
						for ( Enumeration<String> prev_results_enum = higher_leaf.getLeafResult().elements(); prev_results_enum.hasMoreElements(); )
						{
							r = prev_results_enum.nextElement();
							bin_leaf.getLeafResult().addElement( r );
						}
					}
				}
				
			}
		}
		
		return first_leaf.getLeafResult();
	}

	/**
	 * Recurses until each child range has one digit left, then fills that child's results
	 * directly.
	 */
	protected void addLeaf( BinRangeLeaf leaf, int leaf_level )
	{
		Vector<BinRangeLeaf> next_leaves = processLeaf( leaf, leaf_level );

		for ( Enumeration<BinRangeLeaf> next_leaves_enum = next_leaves.elements(); 
			next_leaves_enum.hasMoreElements(); )
		{
			BinRangeLeaf next_leaf = next_leaves_enum.nextElement();

			// more than one digit remains, process it further
			if ( next_leaf.getSubRangeLowestBin().length() > 1 )
				addLeaf( next_leaf, leaf_level+1 );

			// add leaf results for the final digit
			else 
			{
				// Only final-digit leaves raise highest_level; intermediate levels are always
				// below it.
				if ( leaf_level > highest_level ) highest_level = leaf_level;
				
				int lowest_digit = Integer.parseInt( next_leaf.getSubRangeLowestBin() );
				int highest_digit = Integer.parseInt( next_leaf.getSubRangeHighestBin() );
				
				// optimised non-iterative case for wildcard final bin digit
				if ( ( highest_digit - lowest_digit ) == 9 )
					next_leaf.getLeafResult().addElement( "" );

				else
				{
					for ( int i=lowest_digit; i<=highest_digit; ++i )
						next_leaf.getLeafResult().addElement( "" + i );
				}
			}
		} 
	}

	//////////////////////////////////////////////////////////////////
	// processLeaf - processes a single range, intelligently building 
	// up the tree of leaves in order to provide the result list
	// once processing reaches level 0 of the tree.
	//////////////////////////////////////////////////////////////////
	protected Vector<BinRangeLeaf> processLeaf( BinRangeLeaf leaf, int leaf_level )
	{
		Vector<BinRangeLeaf> next_level_leaves = new Vector<BinRangeLeaf>();
		boolean has_common_range = false;
		// Length of the shared leading digits; it stays 1 when the first digits differ, but is
		// then unused.
		int highest_matched_pos = 1;

		// *** decide whether this leaf has a common prefix ***
		for ( int i=1; i<leaf.getSubRangeLowestBin().length(); ++i )
			if ( leaf.getSubRangeLowestBin().substring( 0, i ).equals( leaf.getSubRangeHighestBin().substring( 0, i ) ) )
			{
				has_common_range = true;
				highest_matched_pos = i;
			}
			else
				break;

		if ( has_common_range )
		{
			leaf.setCommon( leaf.getSubRangeLowestBin().substring( 0, highest_matched_pos ) );
		
			next_level_leaves.addElement( new BinRangeLeaf( leaf.getSubRangeLowestBin()
				.substring( highest_matched_pos, leaf.getSubRangeLowestBin().length() ),
				leaf.getSubRangeHighestBin()
				.substring( highest_matched_pos, leaf.getSubRangeHighestBin().length() ) ) );
		}

		// no common prefix, build up boundary leaves
		else
		{
			// full wild-card range (all zeros to all nines)
			if ( leaf.getSubRangeLowestBin().equals( (Pack.resize( "", leaf.getSubRangeLowestBin().length(), '0', false ) ) ) &&
				leaf.getSubRangeHighestBin().equals( (Pack.resize( "", leaf.getSubRangeHighestBin().length(), '9', false ) ) ) )

				next_level_leaves.addElement( new BinRangeLeaf( "0", "9" ) );
		
			else
			{	
				int lowest_range_digit = Integer.parseInt( leaf.getSubRangeLowestBin().substring( 0, 1 ) );
				int highest_range_digit = Integer.parseInt( leaf.getSubRangeHighestBin().substring( 0, 1 ) );

				// add all in-between range digits
				int j = 0;
				// Example: first digits 2 and 5 add "3" and "4" as whole prefixes.
				for ( j=lowest_range_digit+1; j<highest_range_digit; ++j )
					leaf.getRangeDigits().addElement( j + "" );

				// The lower boundary runs to the end of its first digit's block: "247" gives
				// 3*100-1 = 299, so "247".."299".
				BigInteger lower_range_upper_digit = BigInteger.valueOf( lowest_range_digit + 1 );
				for (int i=1; i<leaf.getSubRangeLowestBin().length(); ++i) lower_range_upper_digit = lower_range_upper_digit.multiply( BigInteger.TEN );
				lower_range_upper_digit = lower_range_upper_digit.subtract( BigInteger.ONE );

				next_level_leaves.addElement( new BinRangeLeaf( leaf.getSubRangeLowestBin(), 
					Pack.resize( lower_range_upper_digit + "",
					leaf.getSubRangeLowestBin().length(), '0', false ) ) );

				// The upper boundary starts at its first digit's block: "583" gives 500, so
				// "500".."583". The result has no leading zeros, which matters only for a first
				// digit of 0.
				BigInteger highest_range_upper_digit = BigInteger.valueOf( highest_range_digit );
				for (int l=1; l<leaf.getSubRangeHighestBin().length(); ++l) highest_range_upper_digit = highest_range_upper_digit.multiply( BigInteger.TEN ); 

				next_level_leaves.addElement( new BinRangeLeaf( highest_range_upper_digit + "", 
					leaf.getSubRangeHighestBin() ) );
			}
		}
		
		// update and return all results found on this leaf
		Vector<BinRangeLeaf> current_level_leaves = null;
		Integer level = new Integer( leaf_level );
		if ( leaf_hash.containsKey( level ) )
			current_level_leaves = leaf_hash.get( level );
		else
			current_level_leaves = new Vector<BinRangeLeaf>();

		current_level_leaves.addElement( leaf );
		// Leaves are recorded at their level so buildBinList can visit each level after all deeper
		// levels.
		leaf_hash.put( level, current_level_leaves );
		leaf.setNextLeaves( next_level_leaves );

		return next_level_leaves;
	}
}
