package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.card.binloader.Bin;
import belvidor.realtime.sdk.card.binloader.BinLoader;

/**
 * The BIN loader reads a Visa BIN file through the Visa BIN parser into its working file.
 */
class VisaBase12BinLoadTest
{
	@TempDir
	Path dir;

	/** A 168-character record with the given text at column 34 (header and trailer identifiers). */
	private static String record(String id_at_34)
	{
		StringBuilder sb = new StringBuilder(" ".repeat(168));
		// Columns are 0-based indexes into the 168-character line.
		sb.replace(34, 34 + id_at_34.length(), id_at_34);
		return sb.toString();
	}

	/** A 168-character record of three BIN entries (PAN length, BIN length, BIN), 40 characters apart. */
	private static String bins(String... entries)
	{
		StringBuilder sb = new StringBuilder(" ".repeat(168));
		for (int i = 0; i < entries.length; i++)
		{
			// Entry i starts at column 41 + 40 * i, giving 41, 81 and 121. For example,
			// "1606412345" is PAN length 16, BIN length 06, BIN 412345.
			sb.replace(i * 40 + 41, i * 40 + 41 + entries[i].length(), entries[i]);
		}
		return sb.toString();
	}

	@Test
	void loaderReadsBinFileThroughParser() throws Exception
	{
		Path bin_file = dir.resolve("visa_bins.txt");
		Files.write(bin_file, Arrays.asList(record("HEADER     BINDISTR"),
			bins("1606412345", "1606412345", "190840000000"),
			record("TRAILER    BINDISTR")));
		Properties config = new Properties();
		config.setProperty(VisaBase12BinParser.UserParameters.FILENAME, bin_file.toString());
		config.setProperty(VisaBase12BinParser.UserParameters.WORKING_DIRECTORY, dir.toString());
		// Format "0" reads the non-plus layout with its header and trailer.
		config.setProperty(VisaBase12BinParser.UserParameters.PLUS_FORMAT, "0");
		config.setProperty(VisaBase12BinParser.UserParameters.P_CARD_PRODUCT, "VisaCredit");
		config.setProperty(VisaBase12BinParser.UserParameters.B_BIN_LIST_SUPPLIER, "Visa");
		VisaBase12BinParser parser = new VisaBase12BinParser();
		parser.init(config);

		List<Bin> bins = new BinLoader(parser, dir.toString(), null, null).readBins();

		// the second entry repeats the first and is skipped
		assertEquals(2, bins.size());
		assertEquals("412345", bins.get(0).getBin());
		assertEquals(16, bins.get(0).getPanLength());
		assertEquals("VisaCredit", bins.get(0).getCardProduct());
		assertEquals("Visa", bins.get(0).getBinListSupplier());
		assertEquals("40000000", bins.get(1).getBin());
		assertEquals(19, bins.get(1).getPanLength());
		// Each line of the working file is: BIN, PAN length, card product and BIN list supplier,
		// followed by two further columns.
		assertEquals(Arrays.asList("412345,16,VisaCredit,Visa,0,0", "40000000,19,VisaCredit,Visa,0,0"),
			Files.readAllLines(dir.resolve(BinLoader.WORKING_FILE)));
	}
}
