package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import belvidor.realtime.apps.systeminfo.enums.EDraftCapture;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper.EQuery;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public abstract class AOSInfoCollectionStrategy {

    
    /**
     * Returns the card profiles
     * @throws XInfoCollection
     */
    protected Section getRealtimeCardProfiles() 
    throws XInfoCollection {
        
        Section section = new Section("Card Profiles");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.CARD_PROFILES));

                // Tracks whether any row was seen, so an empty result gives a single placeholder
                // property instead of an empty section.
                boolean rs_empty = true;
                while (rs.next()) {
                    rs_empty = false;
                    
                    String card_prof = rs.getString(1);
                    String is_active = rs.getString(2);
                    String track1_format = rs.getString(3);
                    String seq_nr_len = rs.getString(4);
                    String seq_nr_offset_track2 = rs.getString(5);
                    String seq_nr_offset_track1 = rs.getString(6);
                    String seq_nr_req = rs.getString(7);
                    String pin_code_len = rs.getString(8);
                    String pin_code_offset_track2 = rs.getString(9);
                    String pin_code_offset_track1 = rs.getString(10);                    
                    String cvv_offset_track2 = rs.getString(11);
                    String cvv_offset_track1 = rs.getString(12);
                    String default_lang = rs.getString(13);
                    String lang_code_len = rs.getString(14);
                    String lang_code_offset_track2 = rs.getString(15);
                    String min_pin_length = rs.getString(16);
                    String max_pin_length = rs.getString(17);
                    String issuer_auth_id_rsp_code = rs.getString(18);
                    String ca_auth_id_rsp_code = rs.getString(19);
                    String verify_pan = rs.getString(20);
                    int check_expiry_date = rs.getInt(21);
                    String check_service_code = rs.getString(22);
                    String intervention_code = rs.getString(23);
                    String null_expiry_date = rs.getString(24);
                    String seq_nr_offset_track2_contactless = rs.getString(25);
                    String track1_seq_nr_offset_track2_contactless = rs.getString(26);
                    
                    Section card_prof_section = new Section(card_prof);
                    card_prof_section.addProperty(new Property("Active?", convertBooleanStringToYesNo(is_active)));
                    card_prof_section.addProperty(new Property("Track 1 Format", track1_format));
                    card_prof_section.addProperty(new Property("Sequence Number Length", seq_nr_len));
                    card_prof_section.addProperty(new Property("Sequence Number Offset (Track 2)", seq_nr_offset_track2));
                    card_prof_section.addProperty(new Property("Sequence Number Offset Contactless (Track 2)", seq_nr_offset_track2_contactless));
                    card_prof_section.addProperty(new Property("Sequence Number Offset Contactless (Track 1)", track1_seq_nr_offset_track2_contactless));
                    card_prof_section.addProperty(new Property("Sequence Number Offset (Track 1)", seq_nr_offset_track1));
                    card_prof_section.addProperty(new Property("Sequence Number Required?", convertBooleanStringToYesNo(seq_nr_req)));
                    card_prof_section.addProperty(new Property("PIN Code Length", pin_code_len));
                    card_prof_section.addProperty(new Property("PIN Code Offset (Track 2)", pin_code_offset_track2));
                    card_prof_section.addProperty(new Property("PIN Code Offset (Track 1)", pin_code_offset_track1));                    
                    card_prof_section.addProperty(new Property("CVV Offset (Track 2)", cvv_offset_track2));
                    card_prof_section.addProperty(new Property("CVV Offset (Track 1)", cvv_offset_track1));
                    card_prof_section.addProperty(new Property("Default Language", default_lang));
                    card_prof_section.addProperty(new Property("Language Code Length", lang_code_len));
                    card_prof_section.addProperty(new Property("Language Code Offset (Track 2)", lang_code_offset_track2));
                    card_prof_section.addProperty(new Property("Minimum PIN Length", min_pin_length));
                    card_prof_section.addProperty(new Property("Maximum PIN Length", max_pin_length));
                    card_prof_section.addProperty(new Property("Issuer Authorization ID Response Code", issuer_auth_id_rsp_code));
                    card_prof_section.addProperty(new Property("Card Acceptor Authorization ID Response Code", ca_auth_id_rsp_code));
                    card_prof_section.addProperty(new Property("PAN Verification?", convertBooleanStringToYesNo(verify_pan)));
                    card_prof_section.addProperty(new Property("Check Expiry Date?", check_expiry_date == 1 ? "Yes" : "No"));
                    card_prof_section.addProperty(
                        new Property("Check Expiry Date For Offline Stand-in?", check_expiry_date == 2 ? "Yes" : "No"));
                    card_prof_section.addProperty(new Property("Check Service Code?", convertBooleanStringToYesNo(check_service_code)));
                    card_prof_section.addProperty(new Property("Intervention Action", intervention_code));
                    card_prof_section.addProperty(new Property("Null Expiry Date", null_expiry_date));
                    
                    section.addSection(card_prof_section);
                }
                if (rs_empty) {
                 section.addProperty(new Property("No card profiles found", ""));
                }
                
                // Commit runs only after every row has been read and mapped. The finally block
                // below always releases the connection, statement and result set, including when a
                // read or mapping step throws.
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            // Every SQLException, from the connection, the query or a column read, is wrapped in
            // XInfoCollection with a message naming the data being read.
            throw new XInfoCollection("Error reading card profile data from database", se);
        }
    }

    /**
     * Returns the card sets
     * @throws XInfoCollection
     */
    protected Section getRealtimeCardSets() 
    throws XInfoCollection {
        
        Section section = new Section("Card Sets");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();

        try {
            try {
                // A TreeMap keeps the card sets sorted by name in the output, whatever row order
                // the query returns. A null card_set key would make the TreeMap throw a
                // NullPointerException.
                Map<String, List<Property>> card_set_allowed_types = new TreeMap<String, List<Property>>();
    
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.CARD_SETS));

                while (rs.next()) {
                    String card_set = rs.getString(1);
                    String allowed_type = rs.getString(2);
                    
                    List<Property> allowed_types = card_set_allowed_types.get(card_set);
                    if (allowed_types == null) {
                        allowed_types = new ArrayList<Property>();
                        card_set_allowed_types.put(card_set, allowed_types);
                    }
                    
                    // A card set comes back with a null allowed type when it has no allowed types.
                    // The set is still put in the map above, so it gets its own section with the
                    // "No card types found" placeholder instead of being dropped.
                    if (allowed_type != null) { // allowed_type will be null in the case of card sets with no allowed types specified
                        allowed_types.add(new Property(allowed_type, ""));
                    }
                }
                
                if (card_set_allowed_types.isEmpty()) {
                    section.addProperty(new Property("No card sets found", ""));
                } else {
                    for (String card_set : card_set_allowed_types.keySet()) {
                        Section card_set_section = new Section(card_set);
                        List<Property> allowed_types = card_set_allowed_types.get(card_set);
                        
                        if (allowed_types.isEmpty()) {
                            card_set_section.addProperty(new Property("No card types found", ""));
                        } else {
                            for (Property allowed_type : allowed_types) {
                                card_set_section.addProperty(allowed_type);
                            }
                        }
                            
                        section.addSection(card_set_section);
                    }
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading card set data from database", se);
        }
    }

    /**
     * Collects the routing data into one section holding a sub-section per kind of route.
     * @return The created routing section.
     * @throws XInfoCollection 
     */
    protected Section getRealtimeRouting() throws XInfoCollection {
        // Each sub-section runs its own query on its own connection. If any one of them throws,
        // the whole routing section fails and none of it is returned.
        Section routesSection = new Section("Routing");
        routesSection.addSection(getRealtimeRoutingBINListSupplierPreferences());
        routesSection.addSection(getRealtimeRoutingSourceNodeCard());
        routesSection.addSection(getRealtimeRoutingSourceNodeInstitution());
        routesSection.addSection(getRealtimeRoutingSourceNodeDCCProvider());
        routesSection.addSection(getRealtimeRoutingSourceNodeTranProfile());
        routesSection.addSection(getRealtimeRoutingSinkNodeInstitution());
        return routesSection;
    }
    
    /**
     * Returns the routing BIN List Supplier Preferences
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingBINListSupplierPreferences() 
    throws XInfoCollection {
        
        Section section = new Section("BIN List Supplier Preference");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                // Orders routing groups with "NIL" before every other name, and the rest in
                // natural string order, so the catch-all group always comes out first. The equal
                // check runs first so a "NIL" key compared with itself returns 0, which the
                // TreeMap needs to find an existing key.
                Map<String, List<Property>> routing_group_bls_priorities = new TreeMap<String, List<Property>>(new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        if (o1.equals(o2)) {
                            return 0;
                        } else if ("NIL".equals(o1)) {
                            return -1;
                        } else if ("NIL".equals(o2)) {
                            return 1;
                        } else {
                            return o1.compareTo(o2);
                        }
                    }
                });
                
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_BIN_LIST_SUPPLIER_PREFS));

                while (rs.next()) {
                    String routing_group = rs.getString(1);
                    
                    List<Property> bls_priorities = routing_group_bls_priorities.get(routing_group);
                    if (bls_priorities == null) {
                        bls_priorities = new ArrayList<Property>();
                        routing_group_bls_priorities.put(routing_group, bls_priorities);
                    }
                    
                    // The supplier name becomes the property label and the priority its value.
                    // Properties keep the query's row order within each routing group, so any
                    // ordering by priority has to come from the query.
                    bls_priorities.add(new Property(convertNILToUnspecified(rs.getString(2)), rs.getString(3)));
                }
                
                if (routing_group_bls_priorities.isEmpty()) {
                    section.addProperty(new Property("No BIN list supplier preferences found", ""));
                } else {
                    for (String routing_group : routing_group_bls_priorities.keySet()) {
                        // The "NIL" routing group is shown as "All". This match ignores case,
                        // while the comparator above matches "NIL" exactly, so a lower-case "nil"
                        // would be renamed here but sorted as an ordinary name.
                        Section routing_group_section = new Section("NIL".equalsIgnoreCase(routing_group) ? "All" : routing_group);
                        // This header row labels the two columns of the property pairs that
                        // follow.
                        routing_group_section.addProperty(new Property("BIN List Supplier", "Priority"));
                        
                        for (Property bls_priority : routing_group_bls_priorities.get(routing_group)) {
                            routing_group_section.addProperty(bls_priority);
                        }
                        
                        section.addSection(routing_group_section);
                    }
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading BIN list supplier preference data from database", se);
        }
    }
    
    /**
     * Returns the routing Source Node/Card config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeCard() 
    throws XInfoCollection {
        
        Section route_by_card_section = new Section("Routing per Source Node/Card");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_SRC_CARD));

                // Routes are numbered from 1 in the order the query returns them, so the numbers
                // are positions in the result and carry no database key.
                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("Totals Group", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Transaction Group", convertNILToAll(rs.getString(3))));
                    // The draft-capture column is mapped through EDraftCapture.valueOf(int), so
                    // any int value it does not handle decides what happens to this whole section.
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(4)).toString()));
                    // A null sink node or sink node group is shown as a readable placeholder
                    // instead of null.
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(5))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(6))));
                    
                    route_by_card_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_card_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_card_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/card route data from database", se);
        }
    }
    
    /**
     * Returns the routing Source Node/Institution config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeInstitution() 
    throws XInfoCollection {
        
        Section route_by_src_inst_section = new Section("Routing per Source Node/Institution");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_SRC_INSTITUTION));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("Institution ID", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(3)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(4))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(5))));
                    
                    route_by_src_inst_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_src_inst_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_src_inst_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/institution route data from database", se);
        }
    }

    /**
     * Returns the routing Sink Node/Institution config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSinkNodeInstitution() 
    throws XInfoCollection {
        
        Section route_by_snk_inst_section = new Section("Routing per Sink Node/Institution");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_SINK_INSTITUTION));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);
    
                    route_section.addProperty(new Property("Sink Node", rs.getString(1)));
                    route_section.addProperty(new Property("Institution ID", rs.getString(2)));
                    route_section.addProperty(new Property("Source Node", rs.getString(3)));
                  
                    route_by_snk_inst_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_snk_inst_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_snk_inst_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading sink node/institution route data from database", se);
        }
    }

    /**
     * Returns the routing Source Node/DCC Provider config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeDCCProvider() 
    throws XInfoCollection {
        
        Section route_by_dcc_provider_section = new Section("Routing per Source Node/DCC Provider");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_DCC_PROVIDER));

                boolean no_children = true;
                int route_count = 1;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("DCC Provider Routing ID", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(3)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(4))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(5))));
                    
                    route_by_dcc_provider_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_dcc_provider_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_dcc_provider_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/DCC provider route data from database", se);
        }
    }
    
    /**
     * Returns the routing Source Node/Transaction Profile config
     * @throws XInfoCollection
     */
    protected Section getRealtimeRoutingSourceNodeTranProfile() 
    throws XInfoCollection {
        
        Section route_by_tran_profile_section = new Section("Routing per Source Node/Transaction Profile");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();
        
        try {
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.ROUTES_TRAN_PROFILE));

                int route_count = 1;
                boolean no_children = true;
                
                while (rs.next()) {
                    no_children = false;
                    Section route_section = new Section("Route " + route_count++);

                    route_section.addProperty(new Property("Transaction Profile", rs.getString(1)));
                    route_section.addProperty(new Property("Routing Group", convertNILToAll(rs.getString(2))));
                    route_section.addProperty(new Property("Draft Capture", EDraftCapture.valueOf(rs.getInt(3)).toString()));
                    route_section.addProperty(new Property("Sink Node", convertNullToNone(rs.getString(4))));
                    route_section.addProperty(new Property("Sink Node Group", convertNullToNone(rs.getString(5))));
                    route_section.addProperty(new Property("Priority", rs.getString(6)));
                    
                    route_by_tran_profile_section.addSection(route_section);
                }

                if (no_children) {
                    route_by_tran_profile_section.addProperty(new Property("No routes found", ""));
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return route_by_tran_profile_section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading source node/transaction profile route data from database", se);
        }
    }
    
    /**
     * Returns the transaction groups
     * @throws XInfoCollection
     */
    protected Section getRealtimeTransactionGroups() 
    throws XInfoCollection {
        
        Section section = new Section("Transaction Groups");
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        DatabaseCollectionHelper db_helper = DatabaseCollectionHelper.getInstance();

        try {
            // Groups rows by transaction group, sorted by name, so rows for the same group do not
            // need to arrive next to each other.
            Map<String, List<Property>> tran_group_map = new TreeMap<String, List<Property>>();
            try {
                cn = JdbcManager.getRealtimeConnection();
                stmt = cn.createStatement();
                rs = stmt.executeQuery(db_helper.getQuery(EQuery.TRAN_GROUPS));

                while (rs.next()) {
                    String tran_group = rs.getString(1);
                    String tran_type = rs.getString(2);
                    String extended_tran_type = rs.getString(3);
                    
                    List<Property> group_trans = tran_group_map.get(tran_group);
                    if (group_trans == null) {
                        group_trans = new ArrayList<Property>();
                        tran_group_map.put(tran_group, group_trans);
                    }
                    
                    // A group with no transaction types is still entered in the map above. It
                    // later shows "No transaction types found" instead of disappearing from the
                    // output.
                    if (tran_type != null) {  // tran_type will be null in the case of tran groups with no transactions specified
                        // extended_tran_type is trimmed before the NIL check, so a padded value
                        // still maps to "All". This assumes that whenever tran_type is present,
                        // extended_tran_type is non-null too, otherwise trim() throws a
                        // NullPointerException.
                        group_trans.add(new Property(tran_type, convertNILToAll(extended_tran_type.trim())));
                    }
                }
                
                if (tran_group_map.isEmpty()) {
                    section.addProperty(new Property("No transaction groups found", ""));
                } else {
                    for (String tran_group : tran_group_map.keySet()) {
                        Section tran_group_section = new Section(tran_group);
                        List<Property> group_trans = tran_group_map.get(tran_group);
                        
                        if (group_trans.isEmpty()) {
                            tran_group_section.addProperty(new Property("No transaction types found", ""));
                        } else {
                            // The header row is added only when the group has types, so empty
                            // groups show just the placeholder.
                            tran_group_section.addProperty(new Property("Transaction Type", "Extended Transaction Type"));
                            for (Property group_tran : group_trans) {
                                tran_group_section.addProperty(group_tran);
                            }
                        }
                            
                        section.addSection(tran_group_section);
                    }
                }
                
                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return section;
        } catch (SQLException se) {
            throw new XInfoCollection("Error reading transaction group data from database", se);
        }
    }
    
    /**
     * Extracts realtime interface data from the database
     * @return Created Section
     * @throws XInfoCollection
     */
    protected Section getRealtimeInterfaces() 
    throws XInfoCollection {
        // Starts the overload with an empty TreeMap, so the sections it collects come out sorted
        // by name.
        return getRealtimeInterfaces(new TreeMap<String, Section>());
    }
    
}
