/*
 * Provides a JNDI initial context whose bindings live in a properties file named by
 * Context.PROVIDER_URL. Each operation reloads the file. bind, rebind and unbind write it to a
 * temporary file and move that over the original. writeReference flattens a Reference, or the
 * Reference of a Referenceable, into keys under the bound name, encrypting password-typed contents
 * when a provider is configured. readReference rebuilds it, decrypting the flagged contents.
 * lookup then turns the rebuilt reference into an object.
 */
package belvidor.realtime.sdk.jndi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.NamingManager;
import javax.naming.spi.ObjectFactory;

/**
 * The JNDI context of the data source bindings file. The file (Context.PROVIDER_URL, a "file:"
 * URL) holds one entry per bound name, the JNDI Reference of the bound object, as properties:
 * <pre>
 * realtime/ClassName=net.sourceforge.jtds.jdbcx.JtdsDataSource
 * realtime/FactoryName=...
 * realtime/RefAddr/0/Type=SERVERNAME
 * realtime/RefAddr/0/Content=localhost
 * realtime/RefAddr/1/Type=PASSWORD
 * realtime/RefAddr/1/Content=...          (encrypted)
 * realtime/RefAddr/1/Encrypted=true
 * </pre>
 * The contents of addresses whose type names a password are encrypted with the provider named by
 * "belvidor.jndi.encryption.provider" (a {@link EncryptionProvider}); without a provider they are
 * kept as they are. A lookup builds the object with the object factory that the
 * "BINDINGS_OBJECT_FACTORY_MAP" entry of the environment names for the reference's class, or else
 * with the reference's own factory.
 */
public class EncryptedReferenceContextFactory implements InitialContextFactory
{
	/** The environment property naming the encryption provider class. */
	public static final String ENCRYPTION_PROVIDER = "belvidor.jndi.encryption.provider";

	/** The environment property mapping data source class names to object factory class names. */
	public static final String OBJECT_FACTORY_MAP = "BINDINGS_OBJECT_FACTORY_MAP";

	/**
	 * Encrypts and decrypts the sensitive contents of the bindings file.
	 */
	public interface EncryptionProvider
	{
		/**
		 * The returned text is stored as the Content value, and decrypt must turn it back into the
		 * original. An exception from either method becomes the cause of a NamingException.
		 */
		public String encrypt(String plain_text) throws Exception;

		public String decrypt(String cipher_text) throws Exception;
	}

	/**
	 * Builds a new context on each call. Each one copies the environment, so later changes to the
	 * caller's table do not reach it.
	 */
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException
	{
		return new BindingsFileContext(environment);
	}

	/**
	 * A flat context over the bindings file; it reads the file for each operation and writes it
	 * back after each change.
	 */
	private static class BindingsFileContext implements Context
	{
		private final Hashtable<Object, Object> environment;
		private final File file;

		BindingsFileContext(Hashtable<?, ?> environment) throws NamingException
		{
			this.environment = new Hashtable<Object, Object>(environment == null ? new Hashtable<Object, Object>() : environment);
			Object url = this.environment.get(Context.PROVIDER_URL);
			if (url == null)
				throw new NamingException("No bindings file (" + Context.PROVIDER_URL + ") is given.");
			String location = url.toString();
			if (location.startsWith("file:"))
			{
				String path = location.substring("file:".length());
				this.file = path.startsWith("//") ? new File(URI.create(location)) : new File(path);
			}
			else
			{
				this.file = new File(location);
			}
		}

		/**
		 * A missing file counts as having no bindings, so lookups report the name as unbound and
		 * the first bind creates the file.
		 */
		private Properties load() throws NamingException
		{
			Properties properties = new Properties();
			if (!file.exists())
				return properties;
			try (InputStream in = new FileInputStream(file))
			{
				properties.load(in);
			}
			catch (IOException e)
			{
				throw (NamingException)new NamingException("The bindings file " + file + " cannot be read.").initCause(e);
			}
			return properties;
		}

		/**
		 * Writes the bindings to a sibling .tmp file and then moves it over the target, so a
		 * failed write leaves the previous file as it was.
		 */
		private void store(Properties properties) throws NamingException
		{
			File tmp = new File(file.getPath() + ".tmp");
			try
			{
				if (file.getParentFile() != null)
					file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(tmp))
				{
					properties.store(out, "Data source bindings");
				}
				java.nio.file.Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
			catch (IOException e)
			{
				throw (NamingException)new NamingException("The bindings file " + file + " cannot be written.").initCause(e);
			}
		}

		/**
		 * Makes a new provider on every call, through the context class loader and a no-argument
		 * constructor. It returns null when the property is absent.
		 */
		private EncryptionProvider getEncryptionProvider() throws NamingException
		{
			Object class_name = environment.get(ENCRYPTION_PROVIDER);
			if (class_name == null)
				return null;
			try
			{
				return (EncryptionProvider)Class.forName(class_name.toString(), true, Thread.currentThread().getContextClassLoader())
					.getDeclaredConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw (NamingException)new NamingException("The encryption provider " + class_name + " cannot be created.").initCause(e);
			}
		}

		/**
		 * Matches any type that contains "password" in any letter case, such as PASSWORD or
		 * dbPassword. A null type never matches.
		 */
		private static boolean isSensitive(String type)
		{
			return type != null && type.toLowerCase().contains("password");
		}

		/**
		 * Bound names are found through their /ClassName keys, so an entry without one is not
		 * listed. The TreeSet sorts the names and drops duplicates.
		 */
		private static TreeSet<String> names(Properties properties)
		{
			TreeSet<String> names = new TreeSet<String>();
			for (Object key : properties.keySet())
			{
				String k = (String)key;
				if (k.endsWith("/ClassName"))
					names.add(k.substring(0, k.length() - "/ClassName".length()));
			}
			return names;
		}

		private Reference readReference(Properties properties, String name) throws NamingException
		{
			String class_name = properties.getProperty(name + "/ClassName");
			if (class_name == null)
				throw new NameNotFoundException(name + " is not bound.");
			Reference reference = new Reference(class_name, properties.getProperty(name + "/FactoryName"), null);
			EncryptionProvider provider = null;
			// Addresses are read from index 0 and stop at the first missing Type, so a gap at 2
			// hides addresses 3 and later.
			for (int i = 0; properties.getProperty(name + "/RefAddr/" + i + "/Type") != null; i++)
			{
				String prefix = name + "/RefAddr/" + i + "/";
				String content = properties.getProperty(prefix + "Content");
				if ("true".equals(properties.getProperty(prefix + "Encrypted")))
				{
					// The provider is created at most once per reference, and only when an
					// encrypted address appears, so plain bindings load without one.
					if (provider == null)
						provider = getEncryptionProvider();
					if (provider == null)
						throw new NamingException("The binding " + name + " is encrypted but no encryption provider is given.");
					try
					{
						content = provider.decrypt(content);
					}
					catch (Exception e)
					{
						throw (NamingException)new NamingException("The binding " + name + " cannot be decrypted.").initCause(e);
					}
				}
				reference.add(new StringRefAddr(properties.getProperty(prefix + "Type"), content));
			}
			return reference;
		}

		private void writeReference(Properties properties, String name, Object obj) throws NamingException
		{
			Reference reference;
			if (obj instanceof Reference)
				reference = (Reference)obj;
			else if (obj instanceof Referenceable)
				reference = ((Referenceable)obj).getReference();
			else
				throw new OperationNotSupportedException("Only references can be bound, not " + (obj == null ? null : obj.getClass().getName()) + ".");

			// Every old key is cleared first. If addresses 0 to 3 were replaced by 0 and 1, the
			// old addresses 2 and 3 would otherwise still be read back.
			removeEntry(properties, name);
			properties.setProperty(name + "/ClassName", reference.getClassName());
			if (reference.getFactoryClassName() != null)
				properties.setProperty(name + "/FactoryName", reference.getFactoryClassName());
			EncryptionProvider provider = getEncryptionProvider();
			for (int i = 0; i < reference.size(); i++)
			{
				RefAddr addr = reference.get(i);
				String prefix = name + "/RefAddr/" + i + "/";
				// A null content is stored as an empty string and reads back as "".
				String content = addr.getContent() == null ? "" : addr.getContent().toString();
				properties.setProperty(prefix + "Type", addr.getType());
				// Without a provider, password contents are written as given and no Encrypted key
				// is set. With a provider, that key marks the address for decryption when it is
				// read.
				if (provider != null && isSensitive(addr.getType()))
				{
					try
					{
						content = provider.encrypt(content);
					}
					catch (Exception e)
					{
						throw (NamingException)new NamingException("The binding " + name + " cannot be encrypted.").initCause(e);
					}
					properties.setProperty(prefix + "Encrypted", "true");
				}
				properties.setProperty(prefix + "Content", content);
			}
		}

		/**
		 * Matches on the name plus "/", so removing "db" keeps the keys of "db2" but also removes
		 * nested names such as "db/x".
		 */
		private static void removeEntry(Properties properties, String name)
		{
			Iterator<Object> keys = properties.keySet().iterator();
			while (keys.hasNext())
			{
				if (((String)keys.next()).startsWith(name + "/"))
					keys.remove();
			}
		}

		/**
		 * A factory from the map is tried first. If it returns null, NamingManager uses the
		 * reference's own factory. NamingExceptions pass through as they are, and other failures
		 * are wrapped.
		 */
		private Object toObject(Reference reference, String name) throws NamingException
		{
			try
			{
				Object map = environment.get(OBJECT_FACTORY_MAP);
				if (map instanceof Map)
				{
					Object factory_name = ((Map<?, ?>)map).get(reference.getClassName());
					if (factory_name != null)
					{
						ObjectFactory factory = (ObjectFactory)Class.forName(factory_name.toString(), true,
							Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
						Object obj = factory.getObjectInstance(reference, new CompositeName(name), this, environment);
						if (obj != null)
							return obj;
					}
				}
				return NamingManager.getObjectInstance(reference, new CompositeName(name), this, environment);
			}
			catch (NamingException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw (NamingException)new NamingException("The object bound to " + name + " cannot be created.").initCause(e);
			}
		}

		/**
		 * An empty name returns this context itself. Other names read the file afresh, so changes
		 * written by other contexts are seen.
		 */
		public Object lookup(String name) throws NamingException
		{
			if (name.length() == 0)
				return this;
			return toObject(readReference(load(), name), name);
		}

		public Object lookup(Name name) throws NamingException
		{
			return lookup(name.toString());
		}

		/**
		 * Load, check and store run under this context's lock, so two binds through it cannot both
		 * pass the check.
		 */
		public synchronized void bind(String name, Object obj) throws NamingException
		{
			Properties properties = load();
			if (properties.getProperty(name + "/ClassName") != null)
				throw new NameAlreadyBoundException(name + " is already bound.");
			writeReference(properties, name, obj);
			store(properties);
		}

		public void bind(Name name, Object obj) throws NamingException
		{
			bind(name.toString(), obj);
		}

		/**
		 * Unlike bind, this replaces an existing entry. writeReference clears its old keys first.
		 */
		public synchronized void rebind(String name, Object obj) throws NamingException
		{
			Properties properties = load();
			writeReference(properties, name, obj);
			store(properties);
		}

		public void rebind(Name name, Object obj) throws NamingException
		{
			rebind(name.toString(), obj);
		}

		/**
		 * Unbinding a name that is not bound still rewrites the file, removes nothing, and raises
		 * no error.
		 */
		public synchronized void unbind(String name) throws NamingException
		{
			Properties properties = load();
			removeEntry(properties, name);
			store(properties);
		}

		public void unbind(Name name) throws NamingException
		{
			unbind(name.toString());
		}

		/**
		 * The name argument is ignored. The context is flat, so every bound name is returned in
		 * sorted order, with its class name.
		 */
		public NamingEnumeration<NameClassPair> list(String name) throws NamingException
		{
			Properties properties = load();
			List<NameClassPair> pairs = new ArrayList<NameClassPair>();
			for (String bound : names(properties))
			{
				pairs.add(new NameClassPair(bound, properties.getProperty(bound + "/ClassName")));
			}
			return new ListEnumeration<NameClassPair>(pairs);
		}

		public NamingEnumeration<NameClassPair> list(Name name) throws NamingException
		{
			return list(name.toString());
		}

		/**
		 * The file is read once, so the enumeration is a snapshot that later binds do not change.
		 */
		public NamingEnumeration<Binding> listBindings(String name) throws NamingException
		{
			Properties properties = load();
			List<Binding> bindings = new ArrayList<Binding>();
			for (String bound : names(properties))
			{
				// each listed object is the bindings file's entry (name and class), not the bound object itself
				String class_name = properties.getProperty(bound + "/ClassName");
				bindings.add(new Binding(bound, class_name, new belvidor.realtime.sdk.xml.jndi.Binding(bound, class_name)));
			}
			return new ListEnumeration<Binding>(bindings);
		}

		public NamingEnumeration<Binding> listBindings(Name name) throws NamingException
		{
			return listBindings(name.toString());
		}

		/**
		 * Renaming and subcontexts are refused, which keeps every binding a single flat key prefix
		 * in the file.
		 */
		public void rename(String old_name, String new_name) throws NamingException
		{
			throw new OperationNotSupportedException();
		}

		public void rename(Name old_name, Name new_name) throws NamingException
		{
			throw new OperationNotSupportedException();
		}

		public void destroySubcontext(String name) throws NamingException
		{
			throw new OperationNotSupportedException();
		}

		public void destroySubcontext(Name name) throws NamingException
		{
			throw new OperationNotSupportedException();
		}

		public Context createSubcontext(String name) throws NamingException
		{
			throw new OperationNotSupportedException();
		}

		public Context createSubcontext(Name name) throws NamingException
		{
			throw new OperationNotSupportedException();
		}

		/**
		 * No links are stored, so this gives the same result as lookup.
		 */
		public Object lookupLink(String name) throws NamingException
		{
			return lookup(name);
		}

		public Object lookupLink(Name name) throws NamingException
		{
			return lookup(name);
		}

		/**
		 * Names are parsed as composite names whatever the argument is.
		 */
		public NameParser getNameParser(String name) throws NamingException
		{
			return n -> new CompositeName(n);
		}

		public NameParser getNameParser(Name name) throws NamingException
		{
			return getNameParser(name.toString());
		}

		/**
		 * composeName("db", "java:comp") gives "java:comp/db". A null or empty prefix returns the
		 * name alone.
		 */
		public String composeName(String name, String prefix) throws NamingException
		{
			return prefix == null || prefix.length() == 0 ? name : prefix + "/" + name;
		}

		public Name composeName(Name name, Name prefix) throws NamingException
		{
			return ((Name)prefix.clone()).addAll(name);
		}

		/**
		 * Changes affect this context only. Setting ENCRYPTION_PROVIDER here, for example, changes
		 * the provider used by later reads and writes.
		 */
		public Object addToEnvironment(String name, Object value) throws NamingException
		{
			return environment.put(name, value);
		}

		public Object removeFromEnvironment(String name) throws NamingException
		{
			return environment.remove(name);
		}

		/**
		 * Returns a copy, so changing it does not change this context.
		 */
		public Hashtable<?, ?> getEnvironment() throws NamingException
		{
			return new Hashtable<Object, Object>(environment);
		}

		/**
		 * Nothing stays open between calls, because each operation opens and closes the file
		 * itself.
		 */
		public void close() throws NamingException
		{
		}

		public String getNameInNamespace() throws NamingException
		{
			return "";
		}
	}

	/**
	 * hasMore and hasMoreElements share one iterator, and next and nextElement both advance it.
	 * Reading past the end throws the iterator's NoSuchElementException, not a NamingException.
	 */
	private static class ListEnumeration<T> implements NamingEnumeration<T>
	{
		private final Iterator<T> iterator;

		ListEnumeration(List<T> list)
		{
			this.iterator = list.iterator();
		}

		public T next()
		{
			return iterator.next();
		}

		public boolean hasMore()
		{
			return iterator.hasNext();
		}

		public void close()
		{
		}

		public boolean hasMoreElements()
		{
			return iterator.hasNext();
		}

		public T nextElement()
		{
			return iterator.next();
		}
	}
}
