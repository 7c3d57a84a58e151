/*
 * Tests the uninstall type screen's unattended path. A helper writes an application registry XML
 * holding a single application, sets the screen's project, property names and registry path, and
 * calls init before returning the screen. executeUnattended looks up the project's
 * application.name in that registry. When the name is found, it stores a display name built from
 * the entry's attributes in the full-name property; when it is absent, it throws an
 * InstallException.
 */
package belvidor.realtime.sdk.installfw.actiondefs.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Project;

/**
 * The uninstall type screen, in an unattended uninstall, names the installed primary application from the
 * application registry.
 */
class UninstallTypeScreenTest
{
	@TempDir
	Path dir;

	private UninstallTypeScreen screen(Project project) throws Exception
	{
		// The registry is rewritten for each test, so every screen reads the same single entry.
		Path registry = dir.resolve(".applications");
		Files.write(registry, Collections.singletonList("<applications><application name=\"Realtime Framework\" "
			+ "version=\"v5.6.00.822367\" edition=\"Enterprise\" install_type=\"Typical\"/></applications>"));
		UninstallTypeScreen screen = new UninstallTypeScreen();
		screen.setProject(project);
		screen.setProperty("uninstall.type");
		screen.setPropertyFullName("uninstall.application");
		screen.setRegistry(registry.toString());
		screen.init();
		return screen;
	}

	@Test
	void namesInstalledApplicationWhenUnattended() throws Exception
	{
		Project project = new Project();
		project.setProperty("application.name", "Realtime Framework");
		UninstallTypeScreen screen = screen(project);

		assertTrue(screen.handleUnattended());
		assertTrue(screen.executeUnattended());
		// The expected text joins the entry's name and version, its edition followed by the word
		// Edition, and the install type in parentheses.
		assertEquals("Realtime Framework v5.6.00.822367 Enterprise Edition (Typical)", project.getProperty("uninstall.application"));
	}

	@Test
	void refusesApplicationMissingFromRegistry() throws Exception
	{
		Project project = new Project();
		// The registry's only name is a prefix of this one, and the failure below shows that such
		// a partial match is not accepted.
		project.setProperty("application.name", "Realtime Framework Lite");
		UninstallTypeScreen screen = screen(project);

		InstallException e = assertThrows(InstallException.class, () -> screen.executeUnattended());
		assertTrue(e.getMessage().contains("not found in the application registry"), e.getMessage());
	}
}
