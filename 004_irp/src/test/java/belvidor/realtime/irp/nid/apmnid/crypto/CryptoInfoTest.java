package belvidor.realtime.irp.nid.apmnid.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import belvidor.realtime.irp.nid.apmnid.crypto.util.QueryUtils;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * CryptoInfo lists the key pairs that the certificate manager's rows name for an APM and a participant crypto
 * group (stand-in database), and refuses an APM it does not know with its own message.
 */
class CryptoInfoTest
{
	@Test
	void listingTakesTheKeyPairsOfTheApmAndGroup() throws Exception
	{
		Connection cn = JdbcManager.getDefaultConnection();
		Statement stmt = cn.createStatement();
		// GPAY_10 starts with GPAY_1 but belongs to group 10, and APAY_1 to another APM. A plain
		// prefix match would list wrong rows.
		stmt.executeUpdate("insert into pki_local_certs (local_certificate) values ('GPAY_1'), ('GPAY_1_2025'), ('GPAY_10'), ('APAY_1')");
		JdbcManager.commit(cn, stmt);
		JdbcManager.cleanup(cn, stmt);

		List<String> names = new ArrayList<String>();
		for (CertOrKeyPair key_pair : new QueryUtils().loadLocalKeyPairs("GPAY", "1"))
		{
			names.add(key_pair.getName());
		}
		assertEquals(Arrays.asList("GPAY_1", "GPAY_1_2025"), names);
	}

	@Test
	void unknownApmGetsItsOwnMessage()
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush so everything printed reaches the buffer. The real stream is restored in
		// finally, also when main throws.
		System.setOut(new PrintStream(out, true));
		try
		{
			CryptoInfo.main(new String[] { "-l", "-apm:ApplePay", "-pcg:1" });
		}
		finally
		{
			System.setOut(stdout);
		}
		// Only GOOGLEPAY is accepted, so ApplePay is refused with this exact line.
		assertEquals("Invalid selection: 'apm' (APM_TYPE). Valid values: GOOGLEPAY", out.toString().trim());
	}
}
