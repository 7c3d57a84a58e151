package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.enums.ERealtimeAppInstallType;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public abstract class AOSInfoCollectionStrategy {

    private SystemInfoConfig config;

    /**
     * Get Realtime Participant Database Properties
     * @return new <code>Section</code> containing Realtime participant database properties
     * @throws XInfoCollection
     */
    protected Section getRealtimeParticipantPropertiesFromDatabase() throws XInfoCollection {
        // Realtime Participant Properties
        Section db_participant_prop_section = new Section("Database Participant Properties");

        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String query = null;

        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();

            // Fetch Realtime Participant Properties
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.PARTICIPANT_DB_PROPERTIES);

            rs = stmt.executeQuery(query);

            boolean rs_empty = true;
            while (rs.next()) {
                rs_empty = false;
                String participant_name = rs.getString(1);

                // A null name is replaced so the display text and the metadata never hold null.
                if(participant_name == null) {
                    participant_name = "Unknown participant";
                }

                // getInt returns 0 for a SQL NULL, so a missing participant id is shown as "ID:
                // 0".
                Integer participant_id = rs.getInt(2);
                String application = rs.getString(3);
                String property = rs.getString(4);
                String value = rs.getString(5);

                int enabled = rs.getInt(6);

                // The text is the value, then the flag, then the scope, then the owner. For
                // example: "10 (Enabled) (All Applications) (P1 [ID: 3])". A null application
                // means the property applies to all applications.
                String prop_value = value + " " + (enabled == 1 ? "(Enabled)" : "(Disabled)") + " (" + (application == null ? "All Applications" : application) + ") (" + participant_name + " [ID: " + participant_id + "])";
                Property prop = new Property(property, prop_value);
                // The display string is also the metadata key, so two properties with identical
                // display text share one key.
                prop.putMetaData(prop_value, participant_name);
                db_participant_prop_section.addProperty(prop);
            }

            // The placeholder appears only when the query returned no rows at all.
            if (rs_empty) {
                db_participant_prop_section.addProperty(new Property("No database participant properties found", ""));
            }

            // The commit ends the read transaction before cleanup runs. The finally block releases
            // the connection, statement and result set on every path, including when an exception
            // is thrown.
            JdbcManager.commit(cn, stmt, rs);

        } catch (SQLException se) {
            throw new XInfoCollection("Error reading Realtime database participant properties", se);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return db_participant_prop_section;
    }

    /**
     * Get Realtime Server properties
     * @return new <code>section</code> containing Realtime Server property metadata
     * @throws XInfoCollection
     */
    protected Section getRealtimeServerProperties() throws XInfoCollection {
        Section server_prop_section = new Section("Server Properties");

        server_prop_section.addProperty(new Property("Server Identifier", convertNullToNone(getRealtimeServerID())));

        return server_prop_section;
    }

    /**
     * Get Realtime Server ID
     * @return <code>String</code> containing the Realtime Server ID
     * @throws XInfoCollection
     */
    private String getRealtimeServerID() throws XInfoCollection {
        String serverId = null; // default to null value also causes property value of "None"
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String query = null;

        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();

            // Fetch Realtime Server ID
            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.SERVER_ID);

            rs = stmt.executeQuery(query);


            // If the query returns several rows, the last row's value wins. If it returns no rows,
            // the result stays null, which is shown as "None".
            while (rs.next()) {
                serverId = rs.getString(1);
            }

            JdbcManager.commit(cn, stmt, rs);

        } catch (SQLException se) {
            throw new XInfoCollection("Error reading Realtime Server Identifier from the database", se);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return serverId;
    }

    /**
     * Get Realtime properties,
     * gathers properties from as many sources as possible!
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeProperties() throws XInfoCollection {
        Section prop_section = new Section("Properties");

        // The sub-sections are added in this order. Any XInfoCollection from one source aborts the
        // whole section, so no partial result is returned.
        prop_section.addSection(getRealtimeSystemProperties());
        prop_section.addSection(getRealtimePropertiesFromDatabase());
        prop_section.addSection(getRealtimeParticipantPropertiesFromDatabase());
        prop_section.addSection(getRealtimeServerProperties());

        // load properties from the application property files
        List<Section> file_prop_sections = getRealtimePropertyFiles();
        for (Section s : file_prop_sections) {
            prop_section.addSection(s);
        }

        return prop_section;
    }

    /**
     * Get Realtime property files
     * @return new <code>Section(s)</code> containing various config files
     * @throws XInfoCollection
     */
    protected List<Section> getRealtimePropertyFiles() throws XInfoCollection {
        List<Section> sections = new ArrayList<Section>();
        try {
            List<File> property_files = getApplicationPropertyFiles();

            for (File f : property_files) {
                String line = null;
                // The reader is closed only after the file has been read without error. If an
                // exception is thrown, it stays open, and the exception is wrapped in
                // XInfoCollection.
                BufferedReader br = new BufferedReader(new FileReader(f));
                HashMap<String, String> props = new HashMap<String, String>();

                while ((line = br.readLine()) != null) {
                    // The limit of 2 splits only at the first '=', so values that contain '=' stay
                    // whole. Lines without '=', such as blanks, are dropped.
                    String[] split_line = line.split("=", 2);
                    // skip lines that are not key=value pairs
                    if (split_line.length < 2) {
                        continue;
                    }
                    String prop_key = split_line[0];
                    String prop_value = split_line[1];
                    // A repeated key keeps its last value. The HashMap gives the file's properties
                    // no fixed order.
                    props.put(prop_key, prop_value);
                }

                Section prop_file_section = new Section(f.getName());
                for (Map.Entry<?, ?> e : props.entrySet()) {
                    prop_file_section.addProperty(new Property((String) e.getKey(), (String) e.getValue()));
                }
                sections.add(prop_file_section);
                br.close();
            }
        } catch (Exception e) {
            throw new XInfoCollection("Error while gathering list of filesystem property files", e);
        }

        return sections;
    }

    /**
     * Get Realtime Security Information
     * @param ssl_config
     * @param sap_external_certificates
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeSecurity(TreeMap<String, Section> ssl_config, TreeMap<String, Section> sap_external_certificates) throws XInfoCollection {
        // Realtime Security Properties
        Section security_section = new Section("Security");

        // Determine the install type
        ERealtimeAppInstallType install_type = InfoCollectionHelper.getInstance().getRealtimeInstallationType();
        // On auxiliary servers, only the "Not applicable" note is recorded. No database is queried
        // in that case.
        boolean is_aux_server = install_type == ERealtimeAppInstallType.AUXILIARY_SERVER;

        if (is_aux_server) {
            security_section.addProperty(new Property("Not applicable",
                    "This section is not collected on auxiliary servers."));
        } else {

            // HSM Services.
            security_section.addSection(getRealtimeHSM(ssl_config));

            // Key(s) if enabled
            if (config.getBooleanOption("SaveRealtimeKeys")) {
                // Key Material
                // - $DEA1 Keys
                // - Generic Keys
                getRealtimeDea1Keys(security_section);
                security_section.addSection(getRealtimeGenericKeys());
            }

            // Belvidor Key Group(s)
            security_section.addSection(getRealtimeKeyGroups());

            // Secure Clients
            security_section.addSection(getRealtimeSecureClients(ssl_config, sap_external_certificates));

        }
        return security_section;
    }

    /**
     * Get Realtime HSM properties
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeHSM() throws XInfoCollection {
        // An empty map means no HSM gets an SSL subsection.
        return getRealtimeHSM(new TreeMap<String, Section>());
    }

    /**
     * Get Realtime HSM, SSL & sub properties & sections
     * @param ssl_config SSL configuration sections keyed by SAP name
     * @return new <code>Section</code>
     * @throws XInfoCollection
     */
    protected Section getRealtimeHSM(TreeMap<String, Section> ssl_config) throws XInfoCollection {

        // HSM Services
        Section root_hsm_section = new Section("HSM Services");

        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        String query = null;

        try {
            // Fetch Realtime HSM Properties

            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();

            DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();

            // Property rows are keyed by the same "type - desc" label that the HSM query builds
            // later. This is how each HSM gets its own property subsection. The TreeMap keeps the
            // labels in sorted order.
            Map<String, Section>hsm_properties_sections = new TreeMap<String, Section>();

            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.HSM_PROPERTIES);
            rs = stmt.executeQuery(query);
            while (rs.next()) {
                String hsm_type = rs.getString(1);
                String desc = rs.getString(2);
                String property = rs.getString(3);
                String value = rs.getString(4);
                // A SQL NULL flag reads as 0, so it is shown as "(Disabled)". A null value column
                // is shown as the text "null" before the flag.
                Integer enabled = rs.getInt(5);
                String hsm = String.format("%s - %s", hsm_type, desc);

                Section properties_section = hsm_properties_sections.get(hsm);
                // Several property rows share one HSM. Only the first row creates the "Properties"
                // section, and later rows append to it.
                if(properties_section == null) {
                    //Create the properties section
                    properties_section = new Section("Properties");
                    hsm_properties_sections.put(hsm, properties_section);
                }

                value = value + " " + (enabled == 1 ? "(Enabled)" : "(Disabled)");

                properties_section.addProperty(new Property(property, value));
            }
            // The one statement is reused for all three queries. Each executeQuery closes the
            // previous result set, so rs always points at the latest one for cleanup.
            JdbcManager.commit(cn, stmt, rs);

            //HSM Services.
            Map<String/*HSM Type*/, Map<String/*HSM Group*/, List<Section>>>hsm_services_sections = new TreeMap<String, Map<String, List<Section>>>();
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.HSM_SERVICE);
            rs = stmt.executeQuery(query);
            while (rs.next()) {
                String hsm_name = rs.getString(1);
                String hsm_type = rs.getString(2);
                String group = rs.getString(3);
                String priority = rs.getString(4);
                Integer protocol  = rs.getInt(5);
                String local_address = convertNullToNone(rs.getString(6));
                String local_setup = convertNullToNone(rs.getString(7));
                String remote_address = convertNullToNone(rs.getString(8));
                String remote_setup = convertNullToNone(rs.getString(9));
                String max_nr_conn = rs.getString(10);
                String max_in_flight = rs.getString(11);
                String setup_cmd = convertNullToNone(rs.getString(12));
                Map<String, List<Section>>hsm_type_services = hsm_services_sections.get(hsm_type);
                if(hsm_type_services == null) {
                    hsm_type_services = new TreeMap<String, List<Section>>();
                    hsm_services_sections.put(hsm_type, hsm_type_services);
                }

                List<Section>hsm_group_services = hsm_type_services.get(group);
                if(hsm_group_services == null) {
                    hsm_group_services = new ArrayList<Section>();
                    hsm_type_services.put(group, hsm_group_services);
                }

                String protocol_str;
                switch(protocol) {
                    case 6/*UDP*/:
                        protocol_str = "UDP";
                        break;
                    case 25/*Serial*/:
                        protocol_str = "Serial";
                        break;
                    // Protocol codes 6 and 25 map to UDP and Serial. Any other value, including 0
                    // from a SQL NULL, is shown as TCP.
                    default:
                        protocol_str = "TCP";
                        break;
                }

                Section section = new Section(hsm_name);
                section.addProperty(new Property("HSM Group", group));
                section.addProperty(new Property("Priority", priority));
                section.addProperty(new Property("Max Connections", max_nr_conn));
                section.addProperty(new Property("Max In Flight", max_in_flight));
                section.addProperty(new Property("Setup Command", setup_cmd));
                section.addProperty(new Property("Protocol", protocol_str));
                section.addProperty(new Property("Local Address", local_address));
                section.addProperty(new Property("Local Setup", local_setup));
                section.addProperty(new Property("Remote Address", remote_address));
                section.addProperty(new Property("Remote Setup", remote_setup));
                hsm_group_services.add(section);
            }
            JdbcManager.commit(cn, stmt, rs);

            // HSMs associated with each service.
            query = db_helper.getQuery(DatabaseCollectionHelper.EQuery.HSM);
            rs = stmt.executeQuery(query);
            while (rs.next()) {

                String hsm_type = rs.getString(1);
                String desc = rs.getString(2);
                String ip = rs.getString(3);
                String port = rs.getString(4);
                String secure_port = convertNullToNone(rs.getString(5));
                String is_enabled = convertBooleanStringToYesNo(rs.getString(6));
                String profile = rs.getString(7);
                String params = rs.getString(8);
                String is_default = convertBooleanStringToYesNo(rs.getString(9));
                String group = rs.getString(10);
                String poll_period = convertNullToNone(rs.getString(11));
                String service_queue_size = convertNullToNone(rs.getString(12));
                String service_queue_timeout = convertNullToNone(rs.getString(13));
                String device_timeout_short = convertNullToNone(rs.getString(14));
                String device_timeout_long = convertNullToNone(rs.getString(15));
                String device_timeout_manual = convertNullToNone(rs.getString(16));

                String hsm = String.format("%s - %s", hsm_type, desc);
                Section hsm_service_section = new Section(hsm);
                hsm_service_section.addProperty(new Property("Type", hsm_type));
                hsm_service_section.addProperty(new Property("IP Address", ip));
                hsm_service_section.addProperty(new Property("Port", port));
                hsm_service_section.addProperty(new Property("Secure Port", secure_port));
                hsm_service_section.addProperty(new Property("Parameters", params));
                hsm_service_section.addProperty(new Property("Active", is_enabled));
                hsm_service_section.addProperty(new Property("Default", is_default));
                hsm_service_section.addProperty(new Property("Group", group));
                hsm_service_section.addProperty(new Property("Profile", profile));
                hsm_service_section.addProperty(new Property("Poll Period", poll_period));
                hsm_service_section.addProperty(new Property("Service Queue Size", service_queue_size));
                hsm_service_section.addProperty(new Property("Service Queue Timeout", service_queue_timeout));
                hsm_service_section.addProperty(new Property("Device Timeout Short", device_timeout_short));
                hsm_service_section.addProperty(new Property("Device Timeout Long", device_timeout_long));
                hsm_service_section.addProperty(new Property("Device Timeout Manual", device_timeout_manual));

                //Properties
                if(hsm_properties_sections.containsKey(hsm))
                    hsm_service_section.addSection(hsm_properties_sections.get(hsm));

                //SSL configuration of the HSM SAP
                String sap_name = String.format("_HSM_LB_%s:%s", desc, hsm_type);
                if(ssl_config.containsKey(sap_name)) {
                    hsm_service_section.addSection(ssl_config.get(sap_name));
                }

                //HSMs Section
                if(group != null && hsm_services_sections.containsKey(hsm_type) && hsm_services_sections.get(hsm_type).containsKey(group)) {
                    Section hsms_section = new Section("HSMs");
                    for(Section hsm_section : hsm_services_sections.get(hsm_type).get(group)) {
                        hsms_section.addSection(hsm_section);
                    }
                    hsm_service_section.addSection(hsms_section);
                }

                root_hsm_section.addSection(hsm_service_section);
            }

            JdbcManager.commit(cn, stmt, rs);

        } catch (SQLException se) {
            throw new XInfoCollection("Error reading HSM information from Database", se);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // If no HSM rows were found, a placeholder note is added so the section is never empty.
        // Property or service rows alone never add children here, because only the third query
        // attaches sections to the root.
        if (root_hsm_section.numberOfChildItems() == 0) {
            root_hsm_section.addProperty(new Property("No security devices found", ""));
        }

        return root_hsm_section;
    }
}
