/*
 * Tests a file-backed JNDI context factory through InitialContext. The environment method names
 * the factory, a file: provider URL, an encryption provider class, and a map from reference class
 * name to object factory class. Binding writes the reference to the file with values passed
 * through the provider. Lookup reads the file back, decrypts the values and hands the Reference to
 * the mapped factory, which here turns it into a map.
 */
package belvidor.realtime.sdk.jndi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EncryptedReferenceContextFactoryTest
{
	/** Builds the bound reference back into a map of its addresses. */
	public static class MapFactory implements ObjectFactory
	{
		/**
		 * Copies each address's type and string content into the map, so if two addresses share a
		 * type, the last one wins.
		 */
		public Object getObjectInstance(Object obj, Name name, Context ctx, Hashtable<?, ?> env)
		{
			Reference reference = (Reference)obj;
			Map<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < reference.size(); i++)
				map.put(reference.get(i).getType(), (String)reference.get(i).getContent());
			return map;
		}
	}

	/** Reverses the text: enough to see that the file holds what the provider made of it. */
	public static class ReversingProvider implements EncryptedReferenceContextFactory.EncryptionProvider
	{
		/**
		 * Reversing is its own inverse, so decrypt(encrypt(x)) gives x back, and the encrypted
		 * form can be searched for as the reversed text.
		 */
		public String encrypt(String plain_text)
		{
			return new StringBuilder(plain_text).reverse().toString();
		}

		public String decrypt(String cipher_text)
		{
			return new StringBuilder(cipher_text).reverse().toString();
		}
	}

	private static Hashtable<String, Object> environment(File bindings)
	{
		Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, EncryptedReferenceContextFactory.class.getName());
		// No datasources file exists in the temporary directory beforehand; the first bind creates
		// it.
		env.put(Context.PROVIDER_URL, "file:" + bindings.getPath());
		env.put(EncryptedReferenceContextFactory.ENCRYPTION_PROVIDER, ReversingProvider.class.getName());
		Map<String, String> factories = new HashMap<String, String>();
		// Keys are reference class names, and a reference of any other class has no factory in
		// this map.
		factories.put("test.DataSource", MapFactory.class.getName());
		env.put(EncryptedReferenceContextFactory.OBJECT_FACTORY_MAP, factories);
		return env;
	}

	@Test
	void aBindingIsReadBackFromTheFileWithItsPasswordEncrypted(@TempDir Path dir) throws Exception
	{
		File bindings = dir.resolve("datasources").toFile();
		Reference reference = new Reference("test.DataSource");
		reference.add(new StringRefAddr("SERVERNAME", "localhost"));
		reference.add(new StringRefAddr("PASSWORD", "secret"));

		// The lookup below uses a new InitialContext that shares only the file with this one, so a
		// successful read shows the binding was written to disk.
		new InitialContext(environment(bindings)).bind("realtime", reference);

		String file = new String(Files.readAllBytes(bindings.toPath()));
		// terces is the reversed password, which shows the provider ran before the write; the
		// plain password must not appear in the file.
		assertTrue(file.contains("terces"));
		assertFalse(file.contains("secret"));

		@SuppressWarnings("unchecked")
		Map<String, String> read = (Map<String, String>)new InitialContext(environment(bindings)).lookup("realtime");
		assertEquals("localhost", read.get("SERVERNAME"));
		assertEquals("secret", read.get("PASSWORD"));
	}

	@Test
	void anUnboundNameIsNotFound(@TempDir Path dir) throws Exception
	{
		Context context = new InitialContext(environment(dir.resolve("datasources").toFile()));
		context.bind("realtime", new Reference("test.DataSource"));
		// Binding and then unbinding checks the removal of an existing entry, not only a lookup of
		// a name that was never there.
		context.unbind("realtime");

		assertThrows(NameNotFoundException.class, () -> context.lookup("realtime"));
	}
}
