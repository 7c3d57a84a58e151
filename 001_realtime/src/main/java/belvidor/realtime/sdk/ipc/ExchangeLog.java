package belvidor.realtime.sdk.ipc;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Log of the secured exchanges with the certificate manager: one line per exchange in
 * <belvidor dir>/log/exchange_log.txt, with the reporting party, the session's master secret
 * (where there is one), the addresses and the times of first contact, start and completion.
 */
public class ExchangeLog
{
	private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

	public static synchronized void reportExchange(String source, byte[] master_secret, String local_address,
		String remote_address, DateTime first_contact, DateTime start_exchange, DateTime exchange_complete)
		throws IOException
	{
		String path = Shell.joinPaths(Shell.getBelvidorDirectory(), "log", "exchange_log.txt");
		try (PrintWriter out = new PrintWriter(new FileWriter(path, true)))
		{
			out.println(source + "\t" + bytesToString(master_secret) + "\t" + local_address + "\t" + remote_address
				+ "\t" + time(first_contact) + "\t" + time(start_exchange) + "\t" + time(exchange_complete));
		}
	}

	/**
	 * @return The bytes as upper case hex, or an empty string for null.
	 */
	public static String bytesToString(byte[] bytes)
	{
		return (bytes == null) ? "" : Transform.fromBinToHex(new String(bytes, StandardCharsets.ISO_8859_1));
	}

	private static String time(DateTime time)
	{
		return (time == null) ? "" : time.get(TIME_PATTERN);
	}
}
