package belvidor.realtime.apps.certmgr;

import java.util.Hashtable;

import belvidor.realtime.sdk.security.AuditKeyStore;
import belvidor.realtime.sdk.util.ICollection;

/**
 * A cache, by alias, of what the certificate manager read from its key store (certificates,
 * certificate chains with their keys). Entries put into or removed from it are written to the
 * audit trail of the key store.
 *
 * @param <T> the kind of the cached entries
 */
public class AuditedCache<T> extends Hashtable<String, T> implements ICollection
{
	private static final long serialVersionUID = 1L;

	private final String keystore_name;
	private final String entry_description;

	public AuditedCache(String keystore_name, String entry_description)
	{
		this.keystore_name = keystore_name;
		this.entry_description = entry_description;
	}

	public synchronized T put(String alias, T entry)
	{
		T previous = super.put(alias, entry);
		// Every put is audited, also when it replaces an entry already cached under the same
		// alias.
		new AuditKeyStore(null, keystore_name).audit(3, "The " + entry_description + " '" + alias + "' was cached.");
		return previous;
	}

	public synchronized T remove(Object alias)
	{
		T previous = super.remove(alias);
		// Only actual removals are audited; removing an alias that is not cached writes nothing to
		// the audit trail.
		if (previous != null)
		{
			new AuditKeyStore(null, keystore_name).audit(3, "The " + entry_description + " '" + alias + "' was removed from the cache.");
		}
		return previous;
	}
}
