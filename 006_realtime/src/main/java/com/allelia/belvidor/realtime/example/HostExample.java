package com.allelia.belvidor.realtime.example;

import java.util.HashMap;
import java.util.Map;

import com.allelia.belvidor.realtime.util.CollectionManager;
import com.allelia.belvidor.realtime.util.DataManager;
import com.allelia.belvidor.realtime.util.EncryptUtil;
import com.allelia.belvidor.realtime.util.hsm.HSMCommandUtils;

/**
 * An example of the authorisation host's part (the host, <tt>belvidor.postcard</tt>, is not in this tree; stubs/
 * holds a stand-in): it calls the add-on library as the host does, and no more.
 * <p>
 * <tt>HostExample &lt;ZEK name&gt; &lt;issuer nr&gt;...</tt>: a value saved and read back through the database,
 * one never saved; a collection saved (a second run reads it back); data encrypted and decrypted with the ZEK
 * through the HSM; the hash of a PAN under each issuer's protection level.
 */
public class HostExample
{
	private static final String PAN = "4111111111111111";

	public static void main(String[] args) throws Exception
	{
		if (args.length < 1)
		{
			System.out.println("Usage: HostExample <ZEK name> <issuer nr>...");
			// Without a ZEK name there is nothing to encrypt with, so the example stops.
			System.exit(1);
		}
		DataManager data = new DataManager();
		data.saveData("T0001:last_stan", "000123");
		System.out.println("DataManager: T0001:last_stan = " + data.getData("T0001:last_stan"));
		System.out.println("DataManager: T0002:last_stan (never saved) = " + data.getData("T0002:last_stan"));

		CollectionManager collections = CollectionManager.getInstance();
		Object limits = collections.getCollection("bin_limits");
		// The collection is saved only when absent, so a saved one is never overwritten.
		if (limits == null)
		{
			Map<String, String> bin_limits = new HashMap<String, String>();
			bin_limits.put("411111", "000000050000");
			bin_limits.put("550000", "000000020000");
			collections.putCollectionMap("bin_limits", bin_limits);
			System.out.println("CollectionManager: bin_limits saved " + bin_limits + " (a second run reads it back)");
		}
		else
		{
			System.out.println("CollectionManager: bin_limits restored " + limits);
		}

		// args[0] is the ZEK name. Every later argument must parse as an integer issuer number, or
		// parseInt throws.
		for (int i = 1; i < args.length; i++)
		{
			int issuer_nr = Integer.parseInt(args[i]);
			System.out.println("EncryptUtil: hash of " + PAN + " for issuer " + issuer_nr + " = " + EncryptUtil.getHash(PAN, issuer_nr));
		}

		String encrypted = HSMCommandUtils.encryptData(PAN, args[0], "00000000", "CBC");
		System.out.println("HSMCommandUtils: " + PAN + " encrypted under " + args[0] + " = " + encrypted);
		// Decrypting takes the same ZEK name, "00000000" and "CBC" as the encryption above.
		System.out.println("HSMCommandUtils: decrypted = " + HSMCommandUtils.decryptData(encrypted, args[0], "00000000", "CBC"));
	}
}
