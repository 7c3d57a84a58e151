/*
 * Loads an application registry from an in-memory XML document and reads back an application's
 * version, database server type, metadata, patches with their own metadata, and dependencies. A
 * document with another root element must make load throw XXmlValidationFailed.
 */
package belvidor.realtime.sdk.env;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.xml.XXmlValidationFailed;

class ApplicationRegistryTest
{
	/**
	 * Single quotes keep the attributes inside the Java string. The application and its patch 001
	 * both carry NexoReleaseVersion, with values 3 and 4, so the test can tell which level a value
	 * came from.
	 */
	private static final String REGISTRY =
		"<applications>"
		+ "<application name='Realtime Framework' version='5.6' install_type='Principal Server' database_server_type='REMOTE_SERVER'>"
		+ "<metadata name='NexoReleaseVersion' value='3'/>"
		+ "<patch number='001' description='first'><metadata name='NexoReleaseVersion' value='4'/></patch>"
		+ "<dependency name='Core' minimum_version='5.5'/>"
		+ "</application>"
		+ "</applications>";

	@Test
	void theRegistryGivesApplicationsPatchesAndTheirMetadata() throws Exception
	{
		ApplicationRegistry registry = new ApplicationRegistry();
		registry.load(new ByteArrayInputStream(REGISTRY.getBytes(StandardCharsets.UTF_8)));

		ApplicationRegistry.ApplicationDefn application = registry.getApplicationDefn("Realtime Framework");
		assertEquals("5.6", application.getVersion());
		assertEquals(ApplicationRegistry.EDatabaseServerType.REMOTE_SERVER, application.getDatabaseServerType());
		assertEquals("3", application.getMetadataTag("NexoReleaseVersion").getValue());
		// The patch's own tag gives 4, not the application's 3, and patches are keyed by their
		// number attribute.
		assertEquals("4", registry.getPatches("Realtime Framework").get("001").getPatchMetadataTags().get("NexoReleaseVersion").getValue());
		assertEquals("5.5", application.getDependencies().get("Core").getMinimumVersion());
		// An unknown name gives null for the application, but an empty collection rather than null
		// for its patches.
		assertNull(registry.getApplicationDefn("Unknown"));
		assertTrue(registry.getPatches("Unknown").isEmpty());
	}

	@Test
	void aFileThatIsNoRegistryIsRefused()
	{
		ApplicationRegistry registry = new ApplicationRegistry();
		// The document is well-formed XML but not a registry, and load refuses it.
		assertThrows(XXmlValidationFailed.class,
			() -> registry.load(new ByteArrayInputStream("<patches/>".getBytes(StandardCharsets.UTF_8))));
	}
}
