package belvidor.realtime.apps.systeminfo.infocollection.strategy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Map;
import java.util.TreeMap;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.DatabaseCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.crypto.AesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.KeyExtendedData;
import belvidor.realtime.sdk.crypto.KeyLength;
import belvidor.realtime.sdk.crypto.KeyMacType;
import belvidor.realtime.sdk.crypto.KeyType;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesBdkImpl;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;

/**
 * Shared collectors that turn realtime database rows into report Sections. Each method opens its
 * own connection and always releases it before returning or throwing.
 */
public abstract class AOSInfoCollectionStrategy {
	
	/**
	 * Reads all DEA1 keys and appends two sections, DES Keys and AES Keys, to parentSection. Both
	 * sections are always appended, possibly holding only a "none found" row. Columns are read by
	 * position, so the query's column order must stay 1 to 20 as read below.
	 */
	protected void getRealtimeDea1Keys(Section parentSection) throws XInfoCollection {

		Section DESKeysSection = new Section("DES Keys");
		Section AESKeysSection = new Section("AES Keys");
				
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_KEYS_DEA1));
			    
			    while (rs.next())
			    {
			    	// The length code decides whether the row is an AES key. It must be read
			    	// before the type and length enums are resolved.
			    	int keyLength = rs.getInt(5);
			    	boolean isAESKey = false;
			    	// Key length values 3 to 5 denote AES keys
			    	switch (keyLength) {
			    		case 3:
			    		case 4:
			    		case 5:
			    			isAESKey = true;
			    			break;	
			    	}
			    	final String name = rs.getString(1); 
				    final String parent = convertNullToNone(rs.getString(2)); 
				    final String keyType = rs.getString(3);
				    final String parity = rs.getString(4); 
				    final String empty = convertBooleanStringToYesNo(rs.getString(6)); 
				    final String pinBlockFormat = rs.getString(7);
				    rs.getString(8);
				    final String created = rs.getString(9); 
				    final String updated = rs.getString(10); 
				    final String keyDomain = rs.getString(11); 
				    convertNullToNone(rs.getString(12)); 
				    final String hsmType = convertNullToNone(rs.getString(13)); 
				    final String ibmPinScheme = convertNullToNone(rs.getString(14));
				    final String storageScheme = convertNullToNone(rs.getString(15));
				    final String customKeyClassName = convertNullToNone(rs.getString(16));
				    final String additionalData = convertNullToNone(rs.getString(17));
				    final int keyTypeSpecificData = rs.getInt(18);  // MAC type, PIN verification method or IPEK length, depending on the key type
				    final String extendedData = rs.getString(19);
				    final String transport_format = convertNullToNone(rs.getString(20));

					KeyExtendedData extendedDataHashTable = new KeyExtendedData();
					if (extendedData != null) {
						extendedDataHashTable.fromMsgString(extendedData);
				    }			
					
					// The same key type code maps to different enums depending on the AES flag, so
					// isAESKey must be settled before the type is resolved. key_type is
					// dereferenced next with no null check, which means the code must exist in the
					// chosen enum.
					KeyType key_type = null;
					if (isAESKey) {
						key_type = AesKeyType.getFromValue(String.valueOf(keyType));
					} else {
						key_type = DesKeyType.getFromValue(String.valueOf(keyType));
					}
					 
					final String type_name = key_type.getValue();  
					final String type_desc = key_type.getDescription(); 
					final String type_str = String.format("%s (%s)",type_name,type_desc);
					
					// The length code is interpreted through the generic KeyLength table for AES
					// and through DesKeyLength for DES, in the same way as the key type.
					KeyLength key_length = null;
					if (isAESKey){
						key_length = KeyLength.getFromValue(String.valueOf(keyLength));
					} else {
						key_length = DesKeyLength.getFromValue(String.valueOf(keyLength));
					}
				    final String length = key_length.getDescription(); 
				    
				    final String parityDescription = Parity.getFromValue(parity).getDescription(); 
				    final String domain = KeyDomain.getFromValue(keyDomain).getDescription(); 
				    final String pinBlockFormatDescription = PinBlockFormat.getFromValue(pinBlockFormat).getDescription();
				    // Custom keys are detected by comparing against the DES CUSTOM database value,
				    // and this check runs for AES rows too. The class-name test in the next line
				    // only matters when this is true.
				    final boolean isCustomKey = DesKeyType.CUSTOM.getDbValue().equals(keyType);
					// A custom key counts as a BDK when its class name contains "BDK" or is one of
					// the two exact RTKS or IPEK names. Such keys also report the PIN block format
					// and the IBM PIN scheme. customKeyClassName is never null here because
					// convertNullToNone was applied to it.
					final boolean isCustomBDKKeyType = isCustomKey && (customKeyClassName.contains("BDK") || "CUSTOM DES KEY:RTKS".equals(customKeyClassName) || "CUSTOM DES KEY:IPEK".equals(customKeyClassName));
					
					// BDKs (type 6) omit both Domain and Key Length by default. The BDK branch
					// below may turn the length back on.
					boolean includeLength = !String.valueOf(6).equals(keyType);
					boolean includeDomain = !String.valueOf(6).equals(keyType);
					
				    Section aKeySection = new Section(name);
				    aKeySection.addProperty(new Property("HSM Type", hsmType));
				    aKeySection.addProperty(new Property("Key Type", type_str));
				    aKeySection.addProperty(new Property("Parent", parent));
				    aKeySection.addProperty(new Property("Parity", parityDescription));
				    aKeySection.addProperty(new Property("Empty", empty));
					
				    // MAC key
				    if (String.valueOf(1).equals(keyType)) {
				    	final KeyMacType type = KeyMacType.getFromValue(String.valueOf(keyTypeSpecificData));
				    	// An unrecognised MAC type code is still shown, with its raw number, e.g.
				    	// "Unknown (7)", so that collection does not fail.
				    	final String keyMACType = (type != null ? type.getDescription() : "Unknown (" + keyTypeSpecificData + ")");
				    	aKeySection.addProperty(new Property("3DES MAC Algorithm", keyMACType));
					}
				    // PIN encryption key
					if (String.valueOf(2).equals(keyType)) {
						aKeySection.addProperty(new Property("PIN Block Format", pinBlockFormatDescription));
					}
					// PIN verification key
					if (String.valueOf(3).equals(keyType)) {
						// Only value 1 is shown as IBM. Every other value, including 0 from a SQL
						// NULL, is shown as VISA.
						String PINverificationMethod = (keyTypeSpecificData == 1 ? "IBM" : "VISA");
						aKeySection.addProperty(new Property("PIN Verification Method", PINverificationMethod));
					}
					// BDK
					if (String.valueOf(6).equals(keyType)) {
						// Specific data value 1 means single-length IPEKs. Any other value,
						// including 0 from a SQL NULL, is treated as double.
						DesKeyLength bdkLength = (keyTypeSpecificData == 1 ? DesKeyLength.SINGLE: DesKeyLength.DOUBLE);
						// A BDK with single-length IPEKs (specific data 1) hides the general "Key
						// Length" row, because the IPEK length row below already carries that
						// information.
						includeLength =  bdkLength != DesKeyLength.SINGLE;
						final String bdkLengthDescription = bdkLength.getValue();
						// If the extended data has no BDK type, BDK_DEFAULT is used. This covers
						// rows whose extended data column is null, since the hashtable is then
						// left empty.
						final RG7000DesBdkImpl.BdkType bdkType = extendedDataHashTable.getBdkType() != null ? RG7000DesBdkImpl.BdkType.getFromValue(extendedDataHashTable.getBdkType()) : RG7000DesBdkImpl.BdkType.BDK_DEFAULT;
						final String bdkTypeDescription = bdkType.getName();
						aKeySection.addProperty(new Property("BDK Type", bdkTypeDescription));
			    		aKeySection.addProperty(new Property("IPEK Length", bdkLengthDescription));
			    	}
					if (isCustomBDKKeyType) {
						aKeySection.addProperty(new Property("PIN Block Format", pinBlockFormatDescription));
						aKeySection.addProperty(new Property("IBM PIN Scheme", ibmPinScheme));
					}
					if (includeDomain) {
				    	aKeySection.addProperty(new Property("Domain", domain));
				    }
					if (includeLength) {
				    	aKeySection.addProperty(new Property("Key Length", length));
				    }
					// Transport Format is listed only for RACAL and ATALLA HSMs.
					HsmType hsm_type = HsmType.getFromValue(hsmType);
					if (HsmType.RACAL.equals(hsm_type) || HsmType.ATALLA.equals(hsm_type)) {
						aKeySection.addProperty(new Property("Transport Format", transport_format));
					}
				    aKeySection.addProperty(new Property("Additional Data", additionalData));
				    aKeySection.addProperty(new Property("Storage Scheme", storageScheme));
				    
				    final String ksn_descriptor = extendedDataHashTable.getKSNDescriptor();
				    if (ksn_descriptor != null) {
				    	aKeySection.addProperty(new Property("KSN Descriptor",ksn_descriptor));
				    } 
				    final String mode_of_use = extendedDataHashTable.getThalesModeOfUse();
					if (mode_of_use != null) {
						aKeySection.addProperty(new Property("Thales Mode of Use", mode_of_use));
					} 
					final String exportability = extendedDataHashTable.getThalesExportability();
					if (exportability != null) {
						aKeySection.addProperty(new Property("Thales Exportability",exportability));
					} 
					// Only the presence of a key block header matters here. Its content is never
					// shown, just a fixed "Yes".
					final String key_block_header = extendedDataHashTable.getKeyBlockHeader();
					if (key_block_header != null) {
						aKeySection.addProperty(new Property("Store as Key Block",convertBooleanToYesNo(true)));
					} 
					if (isCustomKey) {
						aKeySection.addProperty(new Property("Custom Class Name", customKeyClassName));
					}
					
				    aKeySection.addProperty(new Property("Created", created));
				    aKeySection.addProperty(new Property("Updated", updated));
				    // Each key goes into exactly one of the two sections, chosen by the length
				    // code read at the top of the loop.
				    if (isAESKey){
				    	AESKeysSection.addSection(aKeySection);
				    } else {
				    	DESKeysSection.addSection(aKeySection);
				    }
			    }
			    // The commit and the cleanup in the finally block receive the same three handles.
			    // Cleanup runs even when a query or row mapping throws, and any SQLException is
			    // rethrown as XInfoCollection.
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading DEA1 keys from Database", se);
		}
	    		    
	    // The placeholder is added after the query finishes. An empty section therefore shows one
	    // explanatory row instead of nothing.
	    if (DESKeysSection.numberOfChildItems() == 0) {
	    	DESKeysSection.addProperty(new Property("No DES keys found", ""));
	    }
	    if (AESKeysSection.numberOfChildItems() == 0) {
	    	AESKeysSection.addProperty(new Property("No AES keys found", ""));
	    }

	    parentSection.addSection(DESKeysSection);
	    parentSection.addSection(AESKeysSection);
	}

	/**
	 * Builds the "Generic Keys" section. The extended data is dumped as raw text under "Additional
	 * Data". A null extended data column yields an empty hashtable.
	 */
	protected Section getRealtimeGenericKeys() throws XInfoCollection {

		Section genericKeysSection = new Section("Generic Keys");
				
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_KEYS_GENERIC));
			    
			    while (rs.next())
			    {
					final String name = rs.getString(1); 
				    final String parent = convertNullToNone(rs.getString(2)); 
				    final String keyType = rs.getString(3);
				    final String hsmType = convertNullToNone(rs.getString(4)); 
				    final String created = rs.getString(5); 
				    final String updated = rs.getString(6); 
				    final String extendedData = rs.getString(7);

				    HashtableMessage extendedDataHashTable = new HashtableMessage();
					if (extendedData != null) {
						extendedDataHashTable.fromMsgString(extendedData);
				    }			
					
				    
				    Section aKeySection = new Section(name);
				    aKeySection.addProperty(new Property("HSM Type", hsmType));
				    aKeySection.addProperty(new Property("Key Type", keyType));
				    aKeySection.addProperty(new Property("Parent", parent));
				    
								
					aKeySection.addProperty(new Property("Additional Data",extendedDataHashTable.toString("", "", false)));
										    
				    aKeySection.addProperty(new Property("Created", created));
				    aKeySection.addProperty(new Property("Updated", updated));

				    genericKeysSection.addSection(aKeySection);
			    }
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading generic keys from Database", se);
		}
	    		    
	    if (genericKeysSection.numberOfChildItems() == 0) {
	    	genericKeysSection.addProperty(new Property("No generic keys found", ""));
	    }
	    
	    return genericKeysSection;
	}
	
	/**
	 * Builds "Key Groups". There is one row per key, and rows sharing a group name are merged
	 * under a single subsection.
	 */
	protected Section getRealtimeKeyGroups() throws XInfoCollection {
		Section keyGroupsSection = new Section("Key Groups");
		
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_KEY_GROUPS));
			    
			    // The TreeMap makes groups come out in name order regardless of row order, and
			    // lets later rows find a group already built.
			    Map<String, Section> groupSections = new TreeMap<>();
			    
			    while (rs.next())
			    {
			    	final String name       = rs.getString(1); 
				    final Integer group_type = rs.getInt(2);
					convertNullToNone(rs.getString(3));
					final String key_index = rs.getString(4);
					final String key_name = rs.getString(5);

					// The group type and description are taken from the first row of each group
					// only. Group types are always resolved as DES key types.
					Section groupSection = groupSections.get(name);
					if (groupSection == null) {
		    	    	final String type_name =  DesKeyType.getFromValue(String.valueOf(group_type)).getValue();  
		    	    	final String type_desc =  DesKeyType.getFromValue(String.valueOf(group_type)).getDescription(); 
					    final String type_str = String.format("%s (%s)",type_name,type_desc);
					    groupSection = new Section(name);
					    groupSection.addProperty(new Property("Type", type_str));
					    groupSections.put(name, groupSection);
					}
				    
				    Section a_key = new Section(key_name);
				    a_key.addProperty(new Property("Key Index", key_index));
				    groupSection.addSection(a_key);
			    }
			    
			    // Groups are attached only after every row has been read, so each group already
			    // holds all of its keys.
			    for (Section section: groupSections.values()) {
			    	keyGroupsSection.addSection(section);
			    }
			    
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading key groups from Database", se);
		}
	    		    
	    if (keyGroupsSection.numberOfChildItems() == 0) {
	    	keyGroupsSection.addProperty(new Property("No keys groups found", ""));
	    }

	    return keyGroupsSection;
	}

	/**
	 * Builds "Secure Clients", one subsection per row named by its application column. sslConfig
	 * is not used in this method.
	 */
	protected Section getRealtimeSecureClients(TreeMap<String, Section> sslConfig, TreeMap<String, Section> sapExternalCertificates) throws XInfoCollection {
		Section secureClientSection = new Section("Secure Clients");
		
		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.CRYPTO_SECURE_CLIENTS));
			    
			    while (rs.next())
			    {
			    	final String application = rs.getString("application");
			    	Section section = createSSLConfigSection(rs, sapExternalCertificates, application);
			    	secureClientSection.addSection(section);
			    }
			    
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading secure clients from Database", se);
		}
	    		    
	    if (secureClientSection.numberOfChildItems() == 0) {
	    	secureClientSection.addProperty(new Property("No secure clients found", ""));
	    }

	    return secureClientSection;
	}

	/**
	 * Builds "Source Nodes" generically from whatever columns the query returns. The column named
	 * "node" (case-insensitive) titles each subsection.
	 */
	protected Section getRealtimeSourceNodes() throws XInfoCollection {
        Section source_section = new Section("Source Nodes");
        
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        try {
        	try {
		    	cn = JdbcManager.getRealtimeConnection();
				 
				stmt = cn.createStatement();
				
				DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
				 
				rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.SRC_NODES));
				
				ResultSetMetaData rsmd = rs.getMetaData();
				int numColumns = rsmd.getColumnCount();
				// This stays -1 if no "node" column exists. In that case rs.getString(-1) below
				// fails, and every column is listed as a property.
				int sectionColumn = -1;
				
				// Array to pre-process column names. They must start with a capital letter and '_' should be replaced with ' '
				String[] columnNames = new String[numColumns + 1]; // SQL array index starts from 1, so use 'i' as-is and leave columnNames[0] empty
				for (int i=1; i <= numColumns; ++i) {  
					String origName = rsmd.getColumnName(i);
					if (origName.equalsIgnoreCase("node")) {
						sectionColumn = i;
					}
					// For example, "max_connections" becomes "Max connections". A zero-length
					// column name would throw here.
					columnNames[i] = origName.substring(0,1).toUpperCase() + origName.substring(1).replace('_', ' '); // Capitalized first letter, replace '_' with ' '
				}
				
				boolean rs_empty = true;
				
				while (rs.next()) {
					
					rs_empty = false;
					
					Section a_source_section = new Section(rs.getString(sectionColumn));  // use column 'node' as subsection name
					
					for (int i=1; i <= numColumns; ++i) {
						if (i != sectionColumn) {
							// A SQL NULL is shown as "Unknown".
							a_source_section.addProperty(new Property(columnNames[i], rs.getString(i) == null ? "Unknown" : rs.getString(i)) );
						}
					}
					source_section.addSection(a_source_section);					
				}
				
				// The "none found" row is added inside the try block, so it is never added after a
				// failed query.
				if (rs_empty) {
					source_section.addProperty(new Property("No source nodes found", ""));
				}
				
				JdbcManager.commit(cn, stmt, rs);
        	}
        	finally {
        		JdbcManager.cleanup(cn, stmt, rs);
        	}
        } catch (SQLException se) {
        	throw new XInfoCollection("Error reading Source Nodes from Database", se);
        }
        
		return source_section;
	}

	/**
	 * Same as the source-node collector, plus each sink node gets its reconciliation schedule
	 * attached when one exists.
	 */
	protected Section getRealtimeSinkNodes() throws XInfoCollection {
        Section sink_section = new Section("Sink Nodes");
        
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        try {
        	try {
		    	cn = JdbcManager.getRealtimeConnection();
				 
				stmt = cn.createStatement();
				
				DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
				 
				rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.SINK_NODES));
				
				ResultSetMetaData rsmd = rs.getMetaData();
				int numColumns = rsmd.getColumnCount();
				int sectionColumn = -1;
				
				// Array to pre-process column names. They must start with a capital letter and '_' should be replaced with ' '
				String[] columnNames = new String[numColumns + 1]; // SQL array index starts from 1, so use 'i' as-is and leave columnNames[0] empty
				for (int i=1; i <= numColumns; ++i) {  
					String origName = rsmd.getColumnName(i);
					if (origName.equalsIgnoreCase("node")) {
						sectionColumn = i;
					}
					columnNames[i] = origName.substring(0,1).toUpperCase() + origName.substring(1).replace('_', ' '); // Capitalized first letter, replace '_' with ' '
				}
				
				// Schedules are read on a separate connection before the rows are walked. A
				// failure there aborts the whole sink-node section.
				Map<String, Section> recon_schedules = getRealtimeReconSchedules();
				
				boolean rs_empty = true;
				
				while (rs.next()) {
					
					rs_empty = false;
					
					String SinkNodeName = rs.getString(sectionColumn);
					Section a_sink_section = new Section(SinkNodeName);  // use column 'node' as subsection name
					
					for (int i=1; i <= numColumns; ++i) {
						if (i != sectionColumn) {
							a_sink_section.addProperty(new Property(columnNames[i], rs.getString(i) == null ? "Unknown" : rs.getString(i)) );
						}
					}
					
					// A sink matches its schedule by exact node name.
					if (recon_schedules.containsKey(SinkNodeName)) {
						a_sink_section.addSection(recon_schedules.get(SinkNodeName));
					}
					sink_section.addSection(a_sink_section);					
				}
				
				if (rs_empty) {
					sink_section.addProperty(new Property("No sink nodes found", ""));
				}
				
				JdbcManager.commit(cn, stmt, rs);
        	}
        	finally {
        		JdbcManager.cleanup(cn, stmt, rs);
        	}
        } catch (SQLException se) {
        	throw new XInfoCollection("Error reading Sink Nodes from Database", se);
        }
        
		return sink_section;
	}

	/**
	 * Returns each sink node's cyclic reconciliation schedule keyed by node name. If a node has
	 * several rows, the last one read replaces the earlier ones.
	 */
	protected Map<String, Section> getRealtimeReconSchedules() throws XInfoCollection {

		Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        Map<String, Section> recon_schedule = new TreeMap<>();
		
		try {
			try {
				cn = JdbcManager.getRealtimeConnection();
	            stmt = cn.createStatement();
	            
	            DatabaseCollectionHelper dbHelper = DatabaseCollectionHelper.getInstance();
			    
			    rs = stmt.executeQuery(dbHelper.getQuery(DatabaseCollectionHelper.EQuery.RECON_SCHEDULES));
			    
			    while (rs.next())
			    {
			    	
			    	String sink_node      = rs.getString(1);
			    	Timestamp start_time  = rs.getTimestamp(2);
			    	Timestamp end_time    = rs.getTimestamp(3);
			    	// A null period reads as 0.
			    	long period           = rs.getLong(4);
			    	
			    	// The stored local time is labelled as UTC without any conversion, e.g.
			    	// 2020-01-01 10:00 becomes "2020-01-01T10:00Z". A null start time throws here.
			    	String start_time_utc = OffsetDateTime.of(start_time.toLocalDateTime(), ZoneOffset.UTC).toString();
			    	// A null end time means the schedule is open-ended and is shown as "<None>".
			    	String end_time_utc   = "<None>";
			    	
			    	if (end_time != null) {
				    	end_time_utc = OffsetDateTime.of(end_time.toLocalDateTime(), ZoneOffset.UTC).toString();
			    	}

					Section recon_schedule_section = new Section("Cyclic Reconciliation Schedule");
					recon_schedule_section.addProperty(new Property("Start time (UTC)", start_time_utc));
					recon_schedule_section.addProperty(new Property("End time (UTC)", end_time_utc));
					recon_schedule_section.addProperty(new Property("Period (Seconds)", Long.toString(period)));
					recon_schedule.put(sink_node, recon_schedule_section);
			    }
			    
			    JdbcManager.commit(cn, stmt, rs);
		    } finally {
				JdbcManager.cleanup(cn, stmt, rs);
			}
		} catch (SQLException se) {
			throw new XInfoCollection("Error reading sink node cyclic reconciliation schedule data from database", se);
		}

	    return recon_schedule;
	}
	
}
