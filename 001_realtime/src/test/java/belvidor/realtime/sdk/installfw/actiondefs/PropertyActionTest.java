/*
 * Tests the property action by writing a properties file into a temporary directory, pointing the
 * action's location at an install.xml beside it, and calling init, shouldExecute and execute in
 * that order against a Project. One case checks three things: values that refer to other keys of
 * the file and to project properties resolve whatever their order in the file, an undefined
 * reference stays as written, and the prefix is put before each key. The other case checks that
 * references forming a loop make execute throw an InstallException.
 */
package belvidor.realtime.sdk.installfw.actiondefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Location;
import belvidor.realtime.sdk.installfw.core.Project;

/**
 * The installer's property action loads a properties file beside the project file into the project, resolving
 * references to project properties and to each other.
 */
class PropertyActionTest
{
	@TempDir
	Path dir;

	/**
	 * Only the location's directory matters here, and install.xml itself is never written. The
	 * file name set next is looked up beside it in the temporary directory.
	 */
	private Property propertyAction(Project project, String file_name)
	{
		Property action = new Property();
		action.setProject(project);
		action.setLocation(new Location(dir.resolve("install.xml").toString(), 1));
		action.setFile(file_name);
		return action;
	}

	@Test
	void loadsPropertiesFileResolvingReferences() throws Exception
	{
		// jar refers to lib.dir, which is defined after it and in turn refers to the project's
		// install.dir, so resolution must follow references rather than file order. not.set is
		// defined nowhere.
		Files.write(dir.resolve("app.properties"), Arrays.asList("jar=${lib.dir}/app.jar", "lib.dir=${install.dir}/lib",
			"other=${not.set}"));
		Project project = new Project();
		project.setProperty("install.dir", "/opt/belvidor");
		Property action = propertyAction(project, "app.properties");
		action.setPrefix("app.");

		action.init();
		assertTrue(action.shouldExecute());
		action.execute(null);

		assertEquals("/opt/belvidor/lib/app.jar", project.getProperty("app.jar"));
		assertEquals("/opt/belvidor/lib", project.getProperty("app.lib.dir"));
		// An undefined reference is kept literally instead of failing the action.
		assertEquals("${not.set}", project.getProperty("app.other"));
	}

	@Test
	void refusesCircularReferences() throws Exception
	{
		// a needs b and b needs a, so neither value can ever be resolved.
		Files.write(dir.resolve("loop.properties"), Arrays.asList("a=x${b}", "b=${a}"));
		Property action = propertyAction(new Project(), "loop.properties");
		action.init();
		// init succeeded above, so the loop is only found when execute loads and resolves the
		// file.
		InstallException e = assertThrows(InstallException.class, () -> action.execute(null));
		assertTrue(e.getMessage().contains("circular dependency"), e.getMessage());
	}
}
