package belvidor.realtime.sdk.security;

import java.security.KeyStore;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.sdk.util.DateTime;

/**
 * A key store changed within a transaction of the KeyStoreManager: committed, or rolled back to
 * the state it had when the transaction began.
 */
public class TranAuditKeyStore extends AuditKeyStore
{
	public TranAuditKeyStore(KeyStore ks, String keystore_name)
	{
		super(ks, keystore_name);
	}

	/**
	 * Rolls the audit trail back to the date: the entries recorded after it describe changes that
	 * are undone (the key store file itself is restored from its backup by the manager).
	 */
	public void rollback(DateTime date)
	{
		List<AuditEntry> trail = getAuditTrail(keystore_name);
		synchronized (trail)
		{
			for (Iterator<AuditEntry> i = trail.iterator(); i.hasNext();)
			{
				// Only entries strictly after the date are removed. An entry made in the same
				// millisecond as the start is kept.
				if (i.next().date.after(date.toDate()))
				{
					i.remove();
				}
			}
		}
		// This entry is added after the removal, so it survives the rollback.
		audit(1, "The changes since " + date.get("yyyy.MM.dd HH:mm:ss") + " were rolled back.");
	}
}
