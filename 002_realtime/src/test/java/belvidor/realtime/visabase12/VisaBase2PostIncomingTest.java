package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.postinject.PostInjector;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * The Base II post-incoming injector as the postinject framework runs it (its own process, on the stand-in
 * database): an incoming Base II file of two sales drafts -> two transaction advices and the reconciliation advice,
 * framed to a node's socket on 127.0.0.1; the same file again is refused as a duplicate and renamed as failed.
 */
class VisaBase2PostIncomingTest
{
	/**
	 * A fresh directory for each test run; it is also passed to the child process as
	 * belvidor.env.dir.
	 */
	@TempDir
	Path dir;

	/** A 168-character record: the text at column 0 and the given texts at their columns. */
	static String record(String text, Object... at_column)
	{
		// A text longer than 168 characters is kept whole, so that record grows past 168.
		StringBuilder line = new StringBuilder(" ".repeat(168)).replace(0, text.length(), text);
		// at_column alternates an Integer column and a String text; an odd count fails at i + 1,
		// and a non-Integer column fails at the cast.
		for (int i = 0; i < at_column.length; i += 2)
		{
			int column = (Integer)at_column[i];
			String value = (String)at_column[i + 1];
			// Later pairs overwrite earlier ones where they overlap, and a text ending past column
			// 168 lengthens the line.
			line.replace(column, column + value.length(), value);
		}
		return line.toString();
	}

	/** Runs the injector on the file against a node socket; returns the exit code, the messages in messages. */
	private int inject(Path file, List<Iso8583Post> messages) throws Exception
	{
		// Port 0 takes a free port on the loopback address. It is bound before the child starts,
		// so the child can connect before accept is called.
		try (ServerSocket node = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			// The child runs on the test's own JVM and class path. Its arguments are the injector
			// class, the node name, the host, the port just bound and the file.
			Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Dbelvidor.jdbc.datasource.bindings=" + System.getProperty("belvidor.jdbc.datasource.bindings"),
				"-Dbelvidor.env.dir=" + dir, "-cp", System.getProperty("java.class.path"), PostInjector.class.getName(),
				VisaBase2PostIncoming.class.getName(), "VisaInt", "127.0.0.1", Integer.toString(node.getLocalPort()),
				file.toString()).inheritIO().start();
			// If the child never connects, accept gives up after 60 seconds with a
			// SocketTimeoutException instead of hanging.
			node.setSoTimeout(60000);
			try (Socket socket = node.accept(); DataInputStream in = new DataInputStream(socket.getInputStream()))
			{
				while (true)
				{
					// Each message is a two-byte big-endian unsigned length followed by that many
					// bytes, so 0x00 0x5A means 90 bytes follow. End of stream here throws
					// EOFException, which ends the loop.
					byte[] data = new byte[in.readUnsignedShort()];
					in.readFully(data);
					Iso8583Post msg = new Iso8583Post();
					msg.fromMsg(data, 0);
					messages.add(msg);
				}
			}
			catch (EOFException e)
			{
				// the injector closed the connection
			}
			// The child must exit within 60 seconds; exitValue is only defined once it has.
			assertTrue(process.waitFor(60, TimeUnit.SECONDS));
			return process.exitValue();
		}
	}

	@Test
	void theDraftsOfAnIncomingFileAreInjectedToTheNodeOnce() throws Exception
	{
		// The test is skipped, not failed, when no datasource bindings are given.
		assumeTrue(System.getProperty("belvidor.jdbc.datasource.bindings") != null, "needs the stand-in database");
		// the BIN table gives the PANs' length; the currency table the amounts' decimals
		VisaBase12BinLoaderTest.execute(CLEANUP);
		VisaBase12BinLoaderTest.execute("insert into cp_cards (card) values ('VisaB2Card')",
			"insert into cp_bins (bin, card, pan_length, bin_list_supplier) values ('476173', 'VisaB2Card', 16, 'VisaB2')",
			"insert into tm_currencies (currency_code, alpha_code, name, nr_decimals) values ('840', 'USD', 'US Dollar', 2)");
		try
		{
			injectFile();
		}
		finally
		{
			VisaBase12BinLoaderTest.execute(CLEANUP);
		}
	}

	/** This test's rows. */
	private static final String[] CLEANUP = { "delete from cp_bins where bin_list_supplier = 'VisaB2'",
		"delete from cp_cards where card = 'VisaB2Card'", "delete from tm_currencies where currency_code = '840'",
		"delete from visabase12_in_files where processing_bin = '400500'" };

	private void injectFile() throws Exception
	{
		// The first draft is TCR0 with its leading two characters replaced by 05; the second
		// reuses it with another PAN and amount.
		String sale = "05" + Base2Tcr0Test.TCR0.substring(2);
		// in a folder whose name holds a dot
		Path file = Files.createDirectory(dir.resolve("in.v2")).resolve("incoming.ctf");
		// header (processing BIN, processing date, settlement date, subfile id), two sales drafts, batch and file trailers
		Files.write(file, Arrays.asList(record("90", 2, "400500", 8, "24031", 19, "1031", 76, "042"), sale,
			record(sale, 4, "4761739001010028", 61, "000000002500", 76, "000000002500"), record("91"),
			record("92", 30, "000000000002", 74, "000000004")));

		List<Iso8583Post> messages = new ArrayList<Iso8583Post>();
		assertEquals(0, inject(file, messages));

		// Two 0x220 advices come in file order, then the single 0x520.
		assertEquals(3, messages.size());
		assertEquals(0x220, messages.get(0).getMsgType());
		assertEquals("4761739001010010", messages.get(0).getField(2));
		assertEquals("000000001000", messages.get(0).getField(4));
		assertEquals(0x220, messages.get(1).getMsgType());
		assertEquals("4761739001010028", messages.get(1).getField(2));
		assertEquals("000000002500", messages.get(1).getField(4));
		assertEquals(0x520, messages.get(2).getMsgType());
		String file_id = VisaBase12BinLoaderTest.query("select file_id from visabase12_in_files where processing_bin = '400500' and subfile_id = '042'");
		// Exactly one file row is recorded; the returned values are split at ';'.
		assertEquals(1, file_id.split(";").length);
		// the injected file is renamed with its file id
		Path injected = file.resolveSibling("incoming_" + file_id.replace(";", "") + ".ctf");
		// Only the file name gains the id, before its own .ctf; the dotted folder name is left as
		// it is.
		assertTrue(Files.exists(injected));

		// the same file again: a duplicate, nothing is injected and the file is renamed as failed
		Files.move(injected, file);
		messages.clear();
		// The child still connects, since accept would otherwise time out, but it sends nothing
		// and exits with 1.
		assertEquals(1, inject(file, messages));
		assertEquals(0, messages.size());
		assertTrue(Files.notExists(file));
		// Exactly one failed copy exists, named as the full original name followed by .err_ and a
		// suffix.
		assertEquals(1, Files.list(file.getParent()).filter(f -> f.getFileName().toString().startsWith("incoming.ctf.err_")).count());
	}
}
