/*
 * Interactive console utility for JMX and Prometheus exporter maintenance. When main gets
 * command-line arguments it passes them straight to JMXToolbox.main; otherwise it builds a menu
 * tree and displays it. Each Menu is paired with an IMenuItemBuilder whose getMenuItems supplies
 * its entries. Several builders read each application's properties so that a list shows only
 * services in a matching JMX or Prometheus state. Leaf items collect input through readLine,
 * readLineAsInt and getSecurePassword, then call JMXToolbox.main with flag strings such as
 * -enableJmx and -application:<service>, so the toolbox does the actual work.
 */
package belvidor.realtime.apps.utils;

import java.io.Console;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import belvidor.realtime.sdk.env.AConsoleApp;

public class JMXUtils extends AConsoleApp {
	/**
	 * Upper bound for every port prompt; the loops accept 1 through 65535 inclusive.
	 */
	final static int PORT_MAX = 65535;

    /**
     * Passes the console title to AConsoleApp and installs the root menu before main calls
     * display; construction failures reach main's catch, which prints the stack trace.
     */
    public JMXUtils() throws JMXUtilException {
        super("Belvidor Realtime Framework JMX Maintenance Utility"); 
        initMenu();
    }
		
	/**
	 * Root builder that offers exactly two submenus, JMX then Prometheus JMX. Any exception while
	 * constructing them is wrapped in XConsoleAppException, so the menu code sees one checked
	 * type.
	 */
	private class JMXUtilsMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> menuList = new ArrayList<AMenuItem>();
				
				menuList.add(new JMXMenu());
				menuList.add(new PrometheusJMXMenu());
				
				return menuList;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	/**
	 * Wrapper that takes the wrapped item's title once, at construction, and forwards selection to
	 * it; the wrapped item must be non-null because its title is read in the constructor.
	 */
	private class PrometheusJMXMenuItem extends AMenuItem {
		private AMenuItem prometheus_menu_item = null;               
		
		public PrometheusJMXMenuItem(AMenuItem prometheus_menu_item) {
			super(prometheus_menu_item.getTitle()); 
			this.prometheus_menu_item = prometheus_menu_item;
		}
		@Override
		public void itemSelected() throws XConsoleAppException {
			prometheus_menu_item.itemSelected();			
		}
	}
	
	/**
	 * Configure is listed unconditionally. The enable, disable, port listing and config generation
	 * entries appear only when JMXToolbox reports the exporter as configured, so an unconfigured
	 * system shows a single entry.
	 */
	private class PrometheusJMXMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> menuList = new ArrayList<AMenuItem>();
				menuList.add(new ConfigurePrometheusJMXMenuItem());
				if(JMXToolbox.isPrometheusJMXConfigured()) {
					menuList.add(new EnablePrometheusAgentMenu());
					menuList.add(new DisablePrometheusAgentMenu());
					menuList.add(new ListPrometheusAgentPorts());
					menuList.add(new GeneratePrometheusConfigMenu());
				}
				return menuList;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}
		
	private class PrometheusJMXMenu extends Menu {
		public PrometheusJMXMenu() {
			super("Prometheus JMX Menu", 
					"Please select the Prometheus JMX operation to perform", 
					new PrometheusJMXMenuItemBuilder());
		}
	}
	
	/**
	 * Same delegation as PrometheusJMXMenuItem: the title is copied at construction and selection
	 * is forwarded to the wrapped item.
	 */
	private class JMXMenuItem extends AMenuItem {
		private AMenuItem jmx_menu_item = null;               
		
		public JMXMenuItem(AMenuItem jmx_menu_item) {
			super(jmx_menu_item.getTitle()); 
			this.jmx_menu_item = jmx_menu_item;
		}
		@Override
		public void itemSelected() throws XConsoleAppException {
			jmx_menu_item.itemSelected();			
		}
	}
	
	/**
	 * Only Configure JMX is offered until isJMXConfigured finds all four SSL store properties;
	 * after that seven more entries follow. A failure of that check surfaces as
	 * XConsoleAppException.
	 */
	private class JMXMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> menuList = new ArrayList<AMenuItem>();
				menuList.add(new ConfigureJMXMenuItem());
				if (isJMXConfigured()) {
					menuList.add(new ImportTrustedCertificateMenuItem());
					menuList.add(new ExportTrustedServerCertificateMenuItem());
					menuList.add(new EnableJMXMenu());
					menuList.add(new DisableJMXMenu());
					menuList.add(new ValidateJMXMenu());
					menuList.add(new DisplayJMXUrlMenu());
					menuList.add(new ListJmxPorts());
				}
				return menuList;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}
		
	private class JMXMenu extends Menu {
		public JMXMenu() {
			super("JMX Menu", 
					"Please select the JMX operation to perform", 
					new JMXMenuItemBuilder());
		}
	}
	
	private class ConfigureJMXMenuItem extends AMenuItem {
		public ConfigureJMXMenuItem() {
			super("Configure JMX");
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {	
			String storePass;
			int validityPeriod;

			// The password must be typed twice and match before the validity prompt appears. It
			// then travels to the toolbox inside the argument array as -storePass:<value>.
			storePass = getSecurePassword("Please provide the storepass for the JMX key and trust stores:");
			// Any parsed integer is forwarded as -validityPeriod; unlike the port prompts, this
			// value has no range loop.
			validityPeriod = readLineAsInt("Please provide the number of days for which the client and server SSL "
					+ "certificate will be valid:");

			JMXToolbox.main(new String[] {
					"-configureJmx", 
					"-storePass:" + storePass,
					"-validityPeriod:" + validityPeriod});
		}
	}

	private class ConfigurePrometheusJMXMenuItem extends AMenuItem {
		public ConfigurePrometheusJMXMenuItem() {
			super("Configure Prometheus JMX Exporter");
		}
		@Override
		public void itemSelected() throws XConsoleAppException {	
			boolean proceed;
			try {
				// When an exporter config already exists, the user must confirm with readYesNo
				// before it is regenerated; a first-time configuration proceeds without asking.
				// Only this check can throw JMXUtilException here, and it is rewrapped for the
				// menu framework.
				if(JMXToolbox.isPrometheusJMXConfigured()) {
					proceed = readYesNo("Warning updating the Prometheus config file while there are running services"
							+ "where the Prometheus agent is using the config file could result in inconstencies. Continue? (y/n)");
				}else {
					proceed = true;
				}
			} catch (JMXUtilException e) {
				throw new XConsoleAppException(e);
			}
			// Declining returns to the menu without calling the toolbox.
			if(proceed) {
				JMXToolbox.main(new String[] {"-configurePrometheusJmx"});
			}
		}
	}
	
	private class ImportTrustedCertificateMenuItem extends AMenuItem {
		public ImportTrustedCertificateMenuItem() {
			super("Import trusted client certificate");
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {	
			String storePass;
			String trustedCertificateFileName;

			storePass = getSecurePassword("Please provide the storepass for the JMX key and trust stores:");
			// The file name is passed exactly as typed; an empty answer still produces
			// -trustedClientCertificate: with nothing after the colon.
			trustedCertificateFileName = readLine("Please provide the "
					+ "the SSL certificate that must be imported into the JMX trust store:");

			JMXToolbox.main(new String[] {
					"-import", 
					"-storePass:" + storePass,
					"-trustedClientCertificate:" + trustedCertificateFileName});
		}
	}
	
	private class ExportTrustedServerCertificateMenuItem extends AMenuItem {
		public ExportTrustedServerCertificateMenuItem() {
			super("Export trusted server certificate");
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {
			String storePass;
			String trustedServerCertificateFileName;
		
			storePass = getSecurePassword("Please provide the storepass for the JMX key and trust stores:");
			// Names the file the toolbox writes the server certificate to, asked only after the
			// store password is confirmed.
			trustedServerCertificateFileName = readLine("Please provide the " 
					+ "file name to use for the export of the trusted server certificate:");

			JMXToolbox.main(new String[] {
					"-export", 
					"-storePass:" + storePass,
					"-trustedServerCertificate:" + trustedServerCertificateFileName});
		}
	}

	/**
	 * Entry for one service: the display name is the menu title, and the service name identifies
	 * the application in the -disableJmx call.
	 */
	private class DisableJMXMenuItem extends AMenuItem {
		private JMXToolbox.ApplicationName applicationName = null;

		public DisableJMXMenuItem(JMXToolbox.ApplicationName applicationName) {
			super(applicationName.getDisplayName());
			this.applicationName = applicationName;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {	
			// Blank line separates the menu text from the toolbox output.
			System.out.println();
			JMXToolbox.main(
					new String[] {
							"-disableJmx", 
							"-application:" + applicationName.getServiceName()});
		}
	}

	private class DisableJMXMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();

				for (JMXToolbox.ApplicationName applicationName : JMXToolbox.getAllApplicationServiceNames()) {
					// Skip those applications that have not been JMX enabled yet.
					Properties applicationProperties = JMXToolbox.readApplicationProperties(applicationName.getServiceName());
					// A service counts as JMX enabled only when all eight
					// com.sun.management.jmxremote keys are present, whatever their values; if any
					// one is missing, the service stays off this list. The same eight-key test
					// appears in the enable, validate and display builders, so a change to it must
					// be made in all four.
					if (applicationProperties.get("com.sun.management.jmxremote.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.rmi.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.local.only") != null &&
							applicationProperties.get("com.sun.management.jmxremote.authenticate") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.registry.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.need.client.auth") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.config.file") != null) {
						listOfConfiguredServices.add(new DisableJMXMenuItem(applicationName));
					}
				}

				// Returns an empty list when no service qualifies. An exception from listing
				// applications or reading a properties file is wrapped as XConsoleAppException.
				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	private class DisableJMXMenu extends Menu {
		public DisableJMXMenu() {
			super(
					"JMX disable a service", 
					"Please select the service to JMX disable", 
					new DisableJMXMenuItemBuilder());
		}
	}

	private class EnableJMXMenuItem extends AMenuItem {
		private JMXToolbox.ApplicationName applicationName = null;
		public EnableJMXMenuItem(JMXToolbox.ApplicationName applicationName) {
			super(applicationName.getDisplayName());
			this.applicationName = applicationName;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {
			int jrmpPort;
			int rmiPort;
			
			// The JRMP port is asked again until it lies in 1..PORT_MAX; for example 0 or 70000
			// repeats the prompt, while 9010 is accepted.
			jrmpPort = readLineAsInt("Please provide the JRMP port (1 - 65535):");
			while (jrmpPort < 1 || jrmpPort > PORT_MAX) {
				jrmpPort = readLineAsInt("Please provide the JRMP port (1 - 65535):");
			}
			rmiPort = readLineAsInt("Please provide the RMI port (1 - 65535):");
			// The RMI port must also be in range and must differ from the JRMP port. Entering the
			// same value, for example 9010 twice, prints the chosen JRMP port as a reminder before
			// asking again; out-of-range values repeat the prompt without that message.
			while (rmiPort < 1 || rmiPort > PORT_MAX || rmiPort == jrmpPort) {
				if (rmiPort == jrmpPort)
					System.out.println("The JRMP port has been configured as: " + jrmpPort);
				rmiPort = readLineAsInt("Please provide the RMI port (1 - 65535):");
			}

			// Both ports reach the toolbox as separate -jmxPort and -rmiPort flags, along with the
			// service name.
			JMXToolbox.main(
					new String[] {
							"-enableJmx", 
							"-application:" + applicationName.getServiceName(),
							"-jmxPort:" + jrmpPort,
							"-rmiPort:" + rmiPort});
		}
	}

	private class EnableJMXMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();
				for (JMXToolbox.ApplicationName applicationName : JMXToolbox.getAllApplicationServiceNames()) {
					// only list applications that have not been JMX enabled yet		
					Properties applicationProperties = JMXToolbox.readApplicationProperties(applicationName.getServiceName());
					// This is the inverse of the disable builder's test: a service is offered when
					// at least one of the eight jmxremote keys is missing. A partly configured
					// service therefore appears here, not in the disable, validate or display
					// lists.
					if (applicationProperties.get("com.sun.management.jmxremote.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.rmi.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.local.only") != null &&
							applicationProperties.get("com.sun.management.jmxremote.authenticate") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.registry.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.need.client.auth") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.config.file") != null) {
						continue;
					}

					listOfConfiguredServices.add(new EnableJMXMenuItem(applicationName));
				}
				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	private class EnableJMXMenu extends Menu {
		public EnableJMXMenu() {
			super(
					"JMX enable a service", 
					"Please select the service to JMX enable", 
					new EnableJMXMenuItemBuilder());
		}
	}

	private class ValidateJMXMenuItem extends AMenuItem {
		private JMXToolbox.ApplicationName applicationName = null;

		public ValidateJMXMenuItem(JMXToolbox.ApplicationName applicationName) {
			super(applicationName.getDisplayName());
			this.applicationName = applicationName;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {	
			JMXToolbox.main(
					new String[] {
							"-validateJmx", 
							"-application:" + applicationName.getServiceName()});
		}
	}

	private class ValidateJMXMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();

				for (JMXToolbox.ApplicationName applicationName : JMXToolbox.getAllApplicationServiceNames()) {
					// Skip those applications that have not been JMX enabled yet.
					Properties applicationProperties = JMXToolbox.readApplicationProperties(applicationName.getServiceName());
					// Only services that pass the full eight-key test can be validated.
					if (applicationProperties.get("com.sun.management.jmxremote.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.rmi.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.local.only") != null &&
							applicationProperties.get("com.sun.management.jmxremote.authenticate") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.registry.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.need.client.auth") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.config.file") != null) {
						listOfConfiguredServices.add(new ValidateJMXMenuItem(applicationName));
					}
				}

				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	private class ValidateJMXMenu extends Menu {
		public ValidateJMXMenu() {
			super(
					"Validate JMX configuration", 
					"Please select the service to connect to using JMX",
					new ValidateJMXMenuItemBuilder());
		}
	}

	private class DisplayJMXUrlMenuItem extends AMenuItem {
		private JMXToolbox.ApplicationName applicationName = null;

		public DisplayJMXUrlMenuItem(JMXToolbox.ApplicationName applicationName) {
			super(applicationName.getDisplayName());
			this.applicationName = applicationName;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {	
			JMXToolbox.main(
					new String[] {
							"-displayJmxUrl", 
							"-application:" + applicationName.getServiceName()});
		}
	}

	private class DisplayJMXUrlMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();

				for (JMXToolbox.ApplicationName applicationName : JMXToolbox.getAllApplicationServiceNames()) {
					// Skip those applications that have not been JMX enabled yet.
					Properties applicationProperties = JMXToolbox.readApplicationProperties(applicationName.getServiceName());
					// Only services that pass the eight-key test get a URL entry, so the toolbox
					// is asked only about enabled services.
					if (applicationProperties.get("com.sun.management.jmxremote.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.rmi.port") != null &&
							applicationProperties.get("com.sun.management.jmxremote.local.only") != null &&
							applicationProperties.get("com.sun.management.jmxremote.authenticate") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.registry.ssl") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.need.client.auth") != null &&
							applicationProperties.get("com.sun.management.jmxremote.ssl.config.file") != null) {
						listOfConfiguredServices.add(new DisplayJMXUrlMenuItem(applicationName));
					}
				}

				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	private class DisplayJMXUrlMenu extends Menu {
		public DisplayJMXUrlMenu() {
			super(
					"Display JMX URL", 
					"Please select the service for which to display the JMX URL", new DisplayJMXUrlMenuItemBuilder());
		}
	}

	private class ListJmxPorts extends AMenuItem {
		public ListJmxPorts() {
			super("List TCP/IP ports in use");
		}
		@Override
		public void itemSelected() throws XConsoleAppException {	
			System.out.println();
			try {
				// Calls the toolbox once per known application, without filtering on JMX state.
				// The display name is passed as well so that each block of output can be labelled.
				for (JMXToolbox.ApplicationName applicationName : JMXToolbox.getAllApplicationServiceNames()) {
					JMXToolbox.main(new String[] {"-listJmxPorts", 
							"-application:" + applicationName.getServiceName(),
							"-applicationDisplayName:" + applicationName.getDisplayName()
					});
				}
			} catch (JMXUtilException e) {
				// Within this block only the application listing throws JMXUtilException, which
				// the message reflects.
				throw new XConsoleAppException("Error obtaining application registry", e);
			}
			System.out.println();
		}
	}

	//START OF Prometheus Menu API
	private class ListPrometheusAgentPorts extends AMenuItem {
		public ListPrometheusAgentPorts() { 
			super("List TCP/IP ports for which the Prometheus Agent is configured");
		} 
		@Override
		public void itemSelected() throws XConsoleAppException {	
			System.out.println();
			try {
				// Unlike the JMX port listing, only the service name is passed, with one toolbox
				// call per application.
				for (JMXToolbox.ApplicationName applicationName : JMXToolbox.getAllApplicationServiceNames()) {
					JMXToolbox.main(new String[] {"-listPrometheusAgentPorts", 
							"-application:" + applicationName.getServiceName()
					});
				}
			} catch (JMXUtilException e) {
				throw new XConsoleAppException("Error obtaining application registry", e);
			}
			System.out.println();
		}
	}

	private class EnablePrometheusAgentMenu extends Menu {
		public EnablePrometheusAgentMenu() {
			super(
					"Enable JMX Prometheus Agent", 
					"Please select the application for which to enable the Prometheus JMX Exporter Agent", 
					new EnablePrometheusAgentMenuItemBuilder());
		}
	}

	private class EnablePrometheusAgentMenuItem extends AMenuItem {
		private JMXToolbox.ApplicationName applicationName = null;
		public EnablePrometheusAgentMenuItem(JMXToolbox.ApplicationName applicationName) {
			super(applicationName.getDisplayName());
			this.applicationName = applicationName;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {
			int jmxPort; 

			// The synthetic All entry is detected by an exact, case-sensitive display-name
			// comparison.
			if(applicationName.getDisplayName().equals("All")) {
				jmxPort = readLineAsInt("Please provide the JMX seed port (1 - 65535) this value will "
						+ "be used as a seed and incremented for each installed " 
						+ "Belvidor application: ");
				// The seed is range-checked like a single port, then sent as -jmxPortSeed together
				// with -enableAll instead of an -application flag.
				while (jmxPort < 1 || jmxPort > PORT_MAX) {
					jmxPort = readLineAsInt("Please provide the JMX seed port (1 - 65535): this value will"
							+ " be used as a seed and incremented for each installed " 
							+ "Belvidor application: ");
				}
				//call enablePrometheusAgent for all
				JMXToolbox.main(
						new String[] {
								"-enablePrometheusAgent", 
								"-enableAll",
								"-jmxPortSeed:"+jmxPort
						});
			}else {
				// A single application takes one port in 1..PORT_MAX, sent with its service name.
				jmxPort = readLineAsInt("Please provide the JMX port (1 - 65535):");
				while (jmxPort < 1 || jmxPort > PORT_MAX) {
					jmxPort = readLineAsInt("Please provide the JMX port (1 - 65535):");
				} 
				
				JMXToolbox.main(
						new String[] {
								"-enablePrometheusAgent", 
								"-application:" + applicationName.getServiceName(),
								"-jmxPort:" + jmxPort});
			}
		}
	}

	/**
	 * Holder pairing the title shown in menus with the service name; both fields are set once by
	 * the constructor and have no setters.
	 */
	public static class ApplicationName {
		private String displayName = null;
		private String serviceName = null;

		public ApplicationName(String displayName, String serviceName) {
			this.displayName = displayName;
			this.serviceName = serviceName;
		}

		public String getDisplayName() {
			return displayName;
		}

		public String getServiceName() {
			return serviceName;
		}
	}

	private class EnablePrometheusAgentMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();

				List<JMXToolbox.ApplicationName> appnames = JMXToolbox.getAllApplicationServiceNames();
				for (JMXToolbox.ApplicationName applicationName : appnames) {
					// Only list applications on which the Prometheus agent has not been configured yet.
					Properties applicationProperties = JMXToolbox.readApplicationProperties(applicationName.getServiceName());
					// An application is offered for enabling only when neither
					// belvidor.perfmon.jmx.enable nor belvidor.env.prometheus.agent_port is
					// present; having either key alone hides it here.
					if (applicationProperties.get("belvidor.perfmon.jmx.enable") == null &&
							applicationProperties.get("belvidor.env.prometheus.agent_port") == null) {
						listOfConfiguredServices.add(new EnablePrometheusAgentMenuItem(applicationName));
					}
				}
				// All is appended after the loop, so it is the last entry and appears even when no
				// application qualifies.
				listOfConfiguredServices.add(new EnablePrometheusAgentMenuItem(new JMXToolbox.ApplicationName("All", "All")));
				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	private class DisablePrometheusAgentMenu extends Menu {
		public DisablePrometheusAgentMenu() {
			super(
					"Disable JMX Prometheus Agent", 
					"Please select the application for which to disable the JMX Exporter Agent",
					new DisablePrometheusAgentMenuItemBuilder());
		}
	}

	private class DisablePrometheusAgentMenuItem extends AMenuItem {
		private JMXToolbox.ApplicationName applicationName = null;
		public DisablePrometheusAgentMenuItem(JMXToolbox.ApplicationName applicationName) {
			super(applicationName.getDisplayName());
			this.applicationName = applicationName;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {
			// Uses the same display-name test as the enable item; the All branch sends -disableAll
			// and no service name.
			if(applicationName.getDisplayName().equals("All")) {
				JMXToolbox.main(
						new String[] {
								"-disablePrometheusAgent", 
								"-disableAll"
						});
			}else {
				JMXToolbox.main(
						new String[] {
								"-disablePrometheusAgent", 
								"-application:" + applicationName.getServiceName()});
			}

		}
	}

	private class DisablePrometheusAgentMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();

				List<JMXToolbox.ApplicationName> appnames = JMXToolbox.getAllApplicationServiceNames();
				for (JMXToolbox.ApplicationName applicationName : appnames) {
					// Skip those applications on which the Prometheus agent has not been configured.
					Properties applicationProperties = JMXToolbox.readApplicationProperties(applicationName.getServiceName());
					// An application is offered for disabling only when both keys are present. An
					// application with exactly one of them therefore appears in neither the enable
					// list nor the disable list.
					if (applicationProperties.get("belvidor.perfmon.jmx.enable") != null &&
							applicationProperties.get("belvidor.env.prometheus.agent_port") != null) {
						listOfConfiguredServices.add(new DisablePrometheusAgentMenuItem(applicationName));
					}
				}
				// All is appended here too and maps to -disableAll when selected.
				listOfConfiguredServices.add(new DisablePrometheusAgentMenuItem(new JMXToolbox.ApplicationName("All", "All")));
				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}

	private class GeneratePrometheusConfigMenu extends Menu {
		public GeneratePrometheusConfigMenu() {
			super(
					"Generate Prometheus Config", 
					"Please select the format of the output file you would like to generate",
					new GeneratePrometheusConfigMenuItemBuilder());
		}
	}
	
	private class GeneratePrometheusConfigMenuItem extends AMenuItem {
		private ConfigOutputFileFormat outputType = null;
		public GeneratePrometheusConfigMenuItem(ConfigOutputFileFormat outputType) {
			super(outputType.displayName);
			this.outputType = outputType;
		}	
		@Override
		public void itemSelected() throws XConsoleAppException {
			// The three answers are passed as typed, including empty ones.
			String outputDir = readLine("Please enter the output directory in which to generate the application port output file: ");
			String site = readLine("Please provide the active/active site you are configuring: ");
			String prefix = readLine("Please provide the prefix to prepend to the Prometheus job name."
					+ "This prefix allows Prometheus to distinguish between different instances of a "
					+ "Belvidor application: ");
			// The IP address stays empty for the yaml format but is still passed, giving -ipAddr:
			// with nothing after the colon; only the prometheus format asks for it.
			String ipAddr = "";
			if(outputType.format.equalsIgnoreCase(ConfigOutputFileFormat.PROMETHEUS_FORMAT)) {
				ipAddr = readLine("Please enter the IP address on which Prometheus can access this system: ");
			}
			// All six arguments are sent every time, in this order, whichever format was chosen.
			JMXToolbox.main(
					new String[] {
							"-generateConfigOutput", 
							"-outputFormat:"+outputType.format,
							"-ipAddr:"+ipAddr,
							"-site:"+site, 
							"-prefix:"+prefix,
							"-outputDir:"+outputDir});			
		}
	}

	private class GeneratePrometheusConfigMenuItemBuilder implements IMenuItemBuilder {
		@Override
		public List<AMenuItem> getMenuItems() throws XConsoleAppException {
			try {
				ArrayList<AMenuItem> listOfConfiguredServices = new ArrayList<AMenuItem>();
				// The application list is fetched and the result discarded. The call still runs,
				// so a failure to list applications surfaces here as XConsoleAppException before
				// any format is offered.
				JMXToolbox.getAllApplicationServiceNames(); 
				// Two fixed entries, prometheus first and yaml second; the format string is what
				// the item sends as -outputFormat and compares against PROMETHEUS_FORMAT.
				ConfigOutputFileFormat prometheus = new ConfigOutputFileFormat(
						ConfigOutputFileFormat.PROMETHEUS_FORMAT,
						"Generate Prometheus format config file");
				ConfigOutputFileFormat yaml = new ConfigOutputFileFormat(
						ConfigOutputFileFormat.YAML_FORMAT,
						"Generate generic yaml dictionary format application ports file");
				
				listOfConfiguredServices.add(new GeneratePrometheusConfigMenuItem(prometheus));
				listOfConfiguredServices.add(new GeneratePrometheusConfigMenuItem(yaml));
				return listOfConfiguredServices;
			} catch (Exception e) {
				throw new XConsoleAppException(e);
			}
		}
	}
	
	//Checks if the keystore section of the jmx property is configured to see if
    //jmx configuration has been done by the user
    private boolean isJMXConfigured() throws JMXUtilException {
    	 Properties properties = JMXToolbox.readJmxProperties();
    	 // All four javax.net.ssl store and password properties must be present. Their values are
    	 // not inspected, so an empty password still counts as configured.
    	 if(properties.getProperty("javax.net.ssl.keyStore") != null && 
    		properties.getProperty("javax.net.ssl.keyStorePassword") != null && 
    		properties.getProperty("javax.net.ssl.trustStore") != null && 
    		properties.getProperty("javax.net.ssl.trustStorePassword") != null) {
    	 	return true;
    	 }else {
    		 return false;
    	 }
    }


    /*
     * Sets up the logic to build your menu.
     */
    private void initMenu() {
        // The root builder supplies the JMX and Prometheus submenus; setMainMenu runs here in the
        // constructor, so the menu is set before main calls display.
        Menu menu = new Menu("Menu", "Please select an option", new JMXUtilsMenuItemBuilder());
        setMainMenu(menu);
    }

    private int readLineAsInt(String prompt) {
    	boolean success = false;
    	int value = 0;

    	while (!success) {
    		try {
    			// Integer.valueOf throws NumberFormatException on text such as abc, on an empty
    			// line, or on a number outside int range such as 99999999999, and the loop then
    			// asks again.
    			value = Integer.valueOf(readLine(prompt));
    			success = true;
    		} catch (NumberFormatException e) {
    			// The hint is added only once: the endsWith check stops repeated failures from
    			// stacking it. Only the local prompt variable changes, not the caller's string.
    			if (!prompt.endsWith("(integer required)")) {
    				prompt += " (integer required)";
    			}
    		}
    	}

    	// Reached only after a successful parse, so the initial 0 is returned only if the user
    	// typed 0.
    	return value;
    }

    private String getSecurePassword(String msg) throws XConsoleAppException {
		try {
			// Console.readPassword reads without echo; System.console returns null when no
			// interactive console is attached, for example when input is piped, and this message
			// is the only notice printed before reading.
			Console console = System.console();
			if (console == null) {
				System.out.println(" Please run this utility from a console.");
			}

			while (true) {
				System.out.println(" " + msg);
				char[] input1 = console.readPassword();
				System.out.println(" Re-enter the password to confirm: ");
				char[] input2 = console.readPassword();
				// The two entries are compared as Strings. A mismatch loops back to the first
				// prompt, and the loop ends only on a match.
				if ((String.valueOf(input1)).equals(String.valueOf(input2))) {
					System.out.println(" The passwords match.");
					// The confirmed password is returned as a String, which callers embed in the
					// toolbox argument array.
					return String.valueOf(input2);
				} else {
					System.out.println(" The passwords DO NOT match.");
				}
			}
		} catch (Exception e) {
			// Any failure while reading is rewrapped as XConsoleAppException for the menu
			// framework.
			throw new XConsoleAppException(e);
		}
   	}

	/**
	 * Pairs a format key with a menu title. The private constructor is still callable from the
	 * builder because nested classes share the outer class's private access.
	 */
	static class ConfigOutputFileFormat {
		public final static String PROMETHEUS_FORMAT = "prometheus";
		public final static String YAML_FORMAT = "yaml";
		
		private String format;
		private String displayName;
		private ConfigOutputFileFormat(String format, String displayName) {
			this.format = format;
			this.displayName = displayName;
		}
	}
	
	/**
	 * With any arguments the menu is skipped and the arguments go unchanged to JMXToolbox.main, so
	 * the flags the menu items build can also be given on the command line.
	 */
	public static void main(String[] args) {
		if (args.length > 0){
			JMXToolbox.main(args);
		} else {
			JMXUtils console;

			try {
				// Construction installs the root menu; display then runs the interactive session.
				console = new JMXUtils();

				// start the console
				console.display();
			} catch (Exception e) {
				// A failure while building or displaying the menu is printed, and the process
				// exits with status 0.
				e.printStackTrace();
				System.exit(0);
			}
		}
	}
}
