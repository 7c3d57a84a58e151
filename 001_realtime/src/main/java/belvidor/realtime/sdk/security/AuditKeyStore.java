/*
 * Wraps a java.security.KeyStore so that stores and entry changes also add a dated, levelled entry
 * to an audit trail, while reads and load pass straight through. The trails live in a static table
 * keyed by key store name, so every wrapper built with the same name, in any thread, appends to
 * one shared list. A mutating call first goes to the KeyStore and only then records, so a call
 * that throws leaves no entry. Callers can add their own entries with audit and read a trail by
 * name with getAuditTrail.
 */
package belvidor.realtime.sdk.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * A key store that keeps an audit trail of what is done to it: every change of an entry, every
 * store, and what the callers report (audit). The trail is kept per key store name for the
 * process.
 */
public class AuditKeyStore
{
	/** One entry of the audit trail. */
	public static class AuditEntry
	{
		public final Date date;
		public final int level;
		public final String message;

		AuditEntry(int level, String message)
		{
			// The time is taken when the entry is built inside audit, so it is the time of
			// recording, just after the change.
			this.date = new Date();
			this.level = level;
			this.message = message;
		}

		public String toString()
		{
			return date + " [" + level + "] " + message;
		}
	}

	/**
	 * Hashtable is synchronized per call, but getAuditTrail also locks it so the lookup and the
	 * put of a new list happen as one step and two threads never create separate lists for one
	 * name.
	 */
	private static final Hashtable<String, List<AuditEntry>> audit_trails = new Hashtable<String, List<AuditEntry>>();

	protected final KeyStore ks;
	protected final String keystore_name;

	public AuditKeyStore(KeyStore ks, String keystore_name)
	{
		this.ks = ks;
		this.keystore_name = keystore_name;
	}

	/** Adds an entry to the audit trail of the key store. */
	public void audit(int level, String message)
	{
		List<AuditEntry> trail = getAuditTrail(keystore_name);
		// The ArrayList itself is not thread-safe, so each add locks the list; code that reads or
		// iterates the returned trail must lock it the same way.
		synchronized (trail)
		{
			trail.add(new AuditEntry(level, message));
		}
	}

	/** The audit trail of a key store (oldest first). */
	public static List<AuditEntry> getAuditTrail(String keystore_name)
	{
		synchronized (audit_trails)
		{
			List<AuditEntry> trail = audit_trails.get(keystore_name);
			// A name with no trail yet gets an empty list, so this never returns null and merely
			// reading a trail creates it.
			if (trail == null)
			{
				trail = new ArrayList<AuditEntry>();
				audit_trails.put(keystore_name, trail);
			}
			return trail;
		}
	}

	public String getName()
	{
		return keystore_name;
	}

	public void load(InputStream in, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException
	{
		ks.load(in, password);
	}

	public void store(OutputStream out, char[] password) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException
	{
		ks.store(out, password);
		audit(1, "The keystore was stored.");
	}

	public Enumeration<String> aliases() throws KeyStoreException
	{
		return ks.aliases();
	}

	public boolean containsAlias(String alias) throws KeyStoreException
	{
		return ks.containsAlias(alias);
	}

	public boolean isKeyEntry(String alias) throws KeyStoreException
	{
		return ks.isKeyEntry(alias);
	}

	public boolean isCertificateEntry(String alias) throws KeyStoreException
	{
		return ks.isCertificateEntry(alias);
	}

	/** True if the entry of the alias is of the kind (KeyStore.PrivateKeyEntry.class ...). */
	public boolean entryInstanceOf(String alias, Class<? extends KeyStore.Entry> entry_class) throws KeyStoreException
	{
		return ks.entryInstanceOf(alias, entry_class);
	}

	public Key getKey(String alias, char[] password) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException
	{
		return ks.getKey(alias, password);
	}

	public Certificate getCertificate(String alias) throws KeyStoreException
	{
		return ks.getCertificate(alias);
	}

	public Certificate[] getCertificateChain(String alias) throws KeyStoreException
	{
		return ks.getCertificateChain(alias);
	}

	public Date getCreationDate(String alias) throws KeyStoreException
	{
		return ks.getCreationDate(alias);
	}

	public void setKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException
	{
		ks.setKeyEntry(alias, key, password, chain);
		audit(2, "The key entry '" + alias + "' was set.");
	}

	public void setCertificateEntry(String alias, Certificate cert) throws KeyStoreException
	{
		ks.setCertificateEntry(alias, cert);
		audit(2, "The certificate entry '" + alias + "' was set.");
	}

	public void deleteEntry(String alias) throws KeyStoreException
	{
		ks.deleteEntry(alias);
		audit(2, "The entry '" + alias + "' was deleted.");
	}
}
