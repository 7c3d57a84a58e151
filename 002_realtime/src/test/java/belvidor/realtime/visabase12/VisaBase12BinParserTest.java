/*
 * Drives VisaBase12BinParser over small files written to a temp folder. The parser helper
 * configures it through Properties with the file, working folder, plus-format flag, card product
 * and BIN list supplier, and calls init. Each test then alternates hasMoreBins and nextBin, asking
 * hasMoreBins before every nextBin. Entries the parser drops are never returned, so the order of
 * the returned BINs shows which entries were skipped.
 */
package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.card.binloader.Bin;

class VisaBase12BinParserTest
{
	@TempDir
	Path dir;

	/** A 168-character record with the text at column 34 (header or trailer) or three BIN entries. */
	static String record(String marker, String... entries)
	{
		// Padding to 168 characters means every column used below exists, even on header and
		// trailer lines.
		StringBuilder line = new StringBuilder(" ".repeat(168));
		if (marker != null)
		{
			line.replace(34, 34 + marker.length(), marker);
		}
		// Entry i starts at column 41 + 40 * i, so 41, 81 and 121; "1606412345" is PAN length 16,
		// BIN length 06 and BIN 412345.
		for (int i = 0; i < entries.length; i++)
		{
			// PAN length (2), BIN length (2) and the BIN, from column 41 of each 40-character entry
			line.replace(i * 40 + 41, i * 40 + 41 + entries[i].length(), entries[i]);
		}
		return line.toString();
	}

	@Test
	void theBinsOfATc33FileAreReadInOrderUpToTheTrailer() throws Exception
	{
		File file = dir.resolve("bins.txt").toFile();
		Files.writeString(file.toPath(), String.join("\n",
			record("HEADER     BINDISTR"),
			record(null, "1606412345", "1606455555", "2006400000"),
			record(null, "1606412345", "1906466666", "1606477777"),
			record("TRAILER    BINDISTR")) + "\n");

		VisaBase12BinParser parser = parser(file, "0");

		assertTrue(parser.hasMoreBins());
		Bin bin = parser.nextBin();
		assertEquals("412345", bin.getBin());
		assertEquals(16, bin.getPanLength());
		assertTrue(parser.hasMoreBins());
		assertEquals("455555", parser.nextBin().getBin());
		// 400000 has a PAN length over 19 and the second 412345 is a duplicate: both are left out
		assertTrue(parser.hasMoreBins());
		// Read from the second record, so the third entry of the first record and the repeated
		// 412345 were passed over without being returned.
		bin = parser.nextBin();
		assertEquals("466666", bin.getBin());
		assertEquals(19, bin.getPanLength());
		assertTrue(parser.hasMoreBins());
		assertEquals("477777", parser.nextBin().getBin());
		// The trailer record ends the sequence.
		assertFalse(parser.hasMoreBins());
	}

	@Test
	void aPlusFileWithAnEmptyLastLineIsReadToItsEnd() throws Exception
	{
		File file = dir.resolve("plus.txt").toFile();
		// A header, one record of one entry, then an empty line and no trailer.
		Files.writeString(file.toPath(), String.join("\n",
			record("HEADER     BINDISTR"), record(null, "1606412345"), "") + "\n");
		// "1" selects the plus format.
		VisaBase12BinParser parser = parser(file, "1");

		assertTrue(parser.hasMoreBins());
		assertEquals("412345", parser.nextBin().getBin());
		// The blank last line yields no further BIN.
		assertFalse(parser.hasMoreBins());
	}

	/**
	 * Shared setup; init must run before the first hasMoreBins.
	 */
	private VisaBase12BinParser parser(File file, String plus_format) throws Exception
	{
		Properties config = new Properties();
		config.setProperty(VisaBase12BinParser.UserParameters.FILENAME, file.getPath());
		config.setProperty(VisaBase12BinParser.UserParameters.WORKING_DIRECTORY, dir.toString());
		config.setProperty(VisaBase12BinParser.UserParameters.PLUS_FORMAT, plus_format);
		config.setProperty(VisaBase12BinParser.UserParameters.P_CARD_PRODUCT, "VisaCard");
		config.setProperty(VisaBase12BinParser.UserParameters.B_BIN_LIST_SUPPLIER, "Visa");
		VisaBase12BinParser parser = new VisaBase12BinParser();
		parser.init(config);
		return parser;
	}
}
