/*
 * Checks that DCCBinTree picks, among the BINs the PAN starts with whose list is in the given
 * table, the longest one, and that a BIN given a PAN length matches only PANs of that length.
 */
package belvidor.realtime.apps.tranmgr.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * DCC BIN screening: the currency of a card is that of the longest DCC BIN of the BIN list group's lists
 * that the PAN starts with.
 */
class DCCBinTreeTest
{
	/**
	 * Builds the table of allowed list names, each name mapped to itself.
	 */
	private static CaselessHashtable<String> lists (String... names)
	{
		CaselessHashtable<String> lists = new CaselessHashtable<String> ();
		for (String name : names)
		{
			lists.put (name, name);
		}
		return lists;
	}

	@Test
	void longestBinOfTheGroupsListsWins () throws Exception
	{
		DCCBinTree tree = new DCCBinTree ();
		tree.insert (new DCCBin ("4", 0, "840", "WORLD"));
		tree.insert (new DCCBin ("4567", 0, "826", "UK"));
		tree.insert (new DCCBin ("456789", 0, "978", "EURO"));

		// PAN 4567891234567890 starts with 4, 4567 and 456789, but EURO is not allowed here, so
		// 4567 gives 826, even though the names are given in lower case.
		assertEquals ("826", tree.getBinMatch ("4567891234567890", lists ("world", "uk")).getCurrencyCode ());
		assertEquals ("978", tree.getBinMatch ("4567891234567890", lists ("WORLD", "UK", "EURO")).getCurrencyCode ());
		assertEquals ("840", tree.getBinMatch ("4111111111111111", lists ("WORLD", "UK")).getCurrencyCode ());
		assertNull (tree.getBinMatch ("5111111111111111", lists ("WORLD", "UK")));
	}

	@Test
	void binForAnotherPanLengthDoesNotMatch () throws Exception
	{
		DCCBinTree tree = new DCCBinTree ();
		tree.insert (new DCCBin ("4567", 16, "826", "UK"));
		tree.insert (new DCCBin ("4567", 0, "840", "UK"));

		assertEquals ("826", tree.getBinMatch ("4567000000000000", lists ("UK")).getCurrencyCode ());
		// The 13-digit PAN skips the length-16 entry and gets the length-0 one.
		assertEquals ("840", tree.getBinMatch ("4567000000000", lists ("UK")).getCurrencyCode ());
	}
}
