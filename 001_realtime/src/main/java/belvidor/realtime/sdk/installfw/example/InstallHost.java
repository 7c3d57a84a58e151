package belvidor.realtime.sdk.installfw.example;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

import belvidor.realtime.reserved.installfw.actiondefs.MigrateKeystore;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.installfw.actiondefs.AAction;
import belvidor.realtime.sdk.installfw.actiondefs.Property;
import belvidor.realtime.sdk.installfw.actiondefs.conditions.Exists;
import belvidor.realtime.sdk.installfw.actiondefs.screens.UninstallTypeScreen;
import belvidor.realtime.sdk.installfw.actiondefs.sql.BeginInstall;
import belvidor.realtime.sdk.installfw.actiondefs.sql.BeginRollback;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.installfw.core.Status;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

/**
 * An example of the installer host's part (the product's installer, which runs the projects of this framework, is
 * not in this tree): it builds a project with the framework's actions, runs them, and shows the uninstall type
 * screen, whose choice it reads back.
 * <p>
 * <tt>InstallHost &lt;application&gt; &lt;version&gt; [nogui]</tt>, with <tt>-Dbelvidor.env.dir=&lt;dir&gt;</tt>: the
 * database registry is that of data source <tt>realtime</tt>, the key stores and the application registry
 * (<tt>.applications</tt>) those of the directory.
 */
public class InstallHost
{
	private static final String DATASOURCE = "realtime";

	private static final IProgressMonitor MONITOR = new IProgressMonitor()
	{
		public void startTask(String name, int total_work)
		{
			System.out.println("  [" + name + "]");
		}

		public void worked(double work)
		{
		}

		public void done()
		{
		}
	};

	public static void main(String[] args)
	{
		// Application and version are required. A third argument of any value skips the screen.
		if (args.length < 2)
		{
			System.out.println("Usage: InstallHost <application> <version> [nogui]");
			System.exit(1);
		}
		Project project = new Project();
		project.setLogLevel(Status.VERBOSE);
		// Adding a listener stops the project's own console output. This listener prints every
		// entry, and level 4 lets VERBOSE entries through.
		project.addLogListener(status -> System.out.println("  " + status));
		runActions(project, args[0], args[1]);
		if (args.length < 3)
		{
			String choice = chooseUninstallType(project);
			System.out.println("Uninstall type chosen: " + choice + " (" + project.getProperty("uninstall.application") + ")");
		}
	}

	/**
	 * Run the example project's actions: properties set and read back, the begin of an install and of a rollback in
	 * the database registry (if the condition finds the registry), and the migration of the key stores.
	 */
	public static void runActions(Project project, String application, String version)
	{
		run(property(project, "application.name", application));
		run(property(project, "project.version", version));
		// The references here name the two properties set just above, so those must run first.
		run(property(project, "install.title", "${application.name} ${project.version}"));
		System.out.println("Property install.title: " + project.getProperty("install.title"));

		Exists registry = new Exists();
		registry.setProject(project);
		registry.setDatasource(DATASOURCE);
		registry.setTable("dbr_application_versions");
		// The install and rollback run only if the registry table is found in the data source.
		if (registry.evaluate())
		{
			BeginInstall install = new BeginInstall();
			install.setProject(project);
			install.setApplication("${application.name}");
			install.setVersion("${project.version}");
			// Each action's attributes are checked by init before execute, as run does for the
			// other actions.
			install.init();
			install.execute(MONITOR, DATASOURCE);

			Property state = new Property();
			state.setProject(project);
			state.setName("install.state");
			state.setDatasource(DATASOURCE);
			state.setSql("select state from dbr_application_versions order by revision desc");
			run(state);
			System.out.println("Property install.state: " + project.getProperty("install.state"));

			BeginRollback rollback = new BeginRollback();
			rollback.setProject(project);
			rollback.setApplication("${application.name}");
			rollback.setVersion("${project.version}");
			// The flag is set as a string "true", the way the project's attributes arrive.
			rollback.setAllowDuplicateRollback("true");
			rollback.init();
			rollback.execute(MONITOR, DATASOURCE);
		}
		else
		{
			System.out.println("No database registry in data source " + DATASOURCE + ".");
		}

		MigrateKeystore migrate = new MigrateKeystore();
		migrate.setProject(project);
		migrate.setKeystoreVersion(1);
		// A failed migration is logged as an error and does not end the run. The cause's message
		// is appended to the entry's message.
		try
		{
			run(migrate);
			System.out.println("Key stores migrated to version 1.");
		}
		catch (InstallException e)
		{
			project.log(new Status(migrate, e.getMessage() + (e.getCause() == null ? "" : " " + e.getCause().getMessage()), Status.ERROR, e));
		}
	}

	/**
	 * Open the uninstall type screen of the application named by <tt>application.name</tt>, from the application
	 * registry of the Belvidor directory, and wait for the user's choice.
	 * 
	 * @return the uninstall type chosen (the screen's property), or null if cancelled
	 */
	public static String chooseUninstallType(Project project)
	{
		UninstallTypeScreen screen = new UninstallTypeScreen();
		screen.setProject(project);
		screen.setProperty("uninstall.type");
		screen.setPropertyFullName("uninstall.application");
		screen.setRegistry(Shell.joinPaths(Shell.getBelvidorDirectory(), ".applications"));
		screen.setHsms("true");
		screen.init();

		// The Display must exist before any widget. The event loop below must run on this same
		// thread.
		Display display = new Display();
		org.eclipse.swt.widgets.Shell shell = new org.eclipse.swt.widgets.Shell(display);
		shell.setLayout(new GridLayout(1, false));
		// The label is created first, so it sits above the screen's content in the one-column
		// layout. Its text is set only after createContent and show.
		Label message = new Label(shell, SWT.WRAP);
		screen.createContent(shell);
		screen.show();
		shell.setText(screen.getTitle());
		message.setText(screen.getMessage());

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(2, true));
		buttons.setLayoutData(new GridData(SWT.END, SWT.END, true, false));
		Button next = new Button(buttons, SWT.PUSH);
		next.setText("Next");
		Button cancel = new Button(buttons, SWT.PUSH);
		cancel.setText("Cancel");
		// A one-element array, because the lambda can capture only effectively final locals.
		final boolean[] completed = { false };
		next.addListener(SWT.Selection, event -> {
			// The window closes whatever complete returns. A false result therefore ends like
			// Cancel.
			completed[0] = screen.complete();
			shell.close();
		});
		cancel.addListener(SWT.Selection, event -> shell.close());
		shell.setDefaultButton(next);
		shell.pack();
		shell.open();
		// The event loop runs until the shell is closed by Next, Cancel or the window's close box.
		while (!shell.isDisposed())
		{
			if (!display.readAndDispatch())
			{
				display.sleep();
			}
		}
		display.dispose();
		// Cancel, or closing the window, returns null even if the property holds a value.
		return completed[0] ? project.getProperty("uninstall.type") : null;
	}

	private static Property property(Project project, String name, String value)
	{
		Property property = new Property();
		property.setProject(project);
		property.setName(name);
		property.setValue(value);
		return property;
	}

	private static void run(AAction action)
	{
		action.init();
		// Actions whose shouldExecute is false are checked by init but not executed.
		if (action.shouldExecute())
		{
			action.execute(MONITOR);
		}
	}
}
