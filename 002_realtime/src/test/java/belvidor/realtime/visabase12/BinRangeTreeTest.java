package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class BinRangeTreeTest
{
	@Test
	void anArdefRangeOfTwelveDigitKeysGivesItsTwoPrefixes()
	{
		// the domestic BIN load expands the ARDEF low and high keys; below the common "4" the
		// eleven-digit boundaries 29999999999 and 30000000000 do not fit in an int
		Vector<String> bins = new BinRangeTree().buildBinList("420000000000", "439999999999");
		// The keys 420000000000 to 439999999999 share only "4", so the range splits into the
		// prefixes 42 and 43.
		assertEquals(Arrays.asList("42", "43"), bins);
	}
}
