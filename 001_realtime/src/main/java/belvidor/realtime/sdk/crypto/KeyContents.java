package belvidor.realtime.sdk.crypto;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000KeyImpl;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * KeyContents represents
 * pieces of information stored about a key: its value under KSK (local master key),
 * its value under parent, check value and check digits, together with its configuration.
 * <p>
 * This class is designed for sub-classing.
 * It stores, retrieves, updates and deletes itself in the database;
 * sub-classes supply the HSM specific mappings to and from the database representation.
 */
public abstract class KeyContents extends AKeyContents
{
	protected String	checkValue;
	protected String	valueUnderParent;
	protected String	checkDigits;
	
	protected boolean persistKeyContentsLastUpdatedFromAAPartner;
	
	/**
	 * Infer superclass
	 * @return value of field 'length'
	 */
	public KeyLength getLength()
	{
		return getConfig().getLength();
	}

	/**
	 * Infer superclass
	 * @return value of field 'type'
	 */
	public KeyType getType()
	{
		return getConfig().getType();
	}

	/**
	 * Infer superclass
	 * @return value of field 'domain'
	 */
	public KeyDomain getDomain()
	{
		return getConfig().getDomain();
	}

	/**
	 * Infer superclass
	 * @return value of field 'parity'
	 */
	public Parity getParity()
	{
		return getConfig().getParity();
	}

	/**
	 * Infer superclass
	 * @return value of field 'pinBlockFormat'
	 */
	public PinBlockFormat getPinBlockFormat()
	{
		return getConfig().getPinBlockFormat();
	}

	/**
	 * Infer superclass
	 * @return value of field 'variant'
	 */
	public KeyVariant getVariantType()
	{
		return getConfig().getVariant();
	}

	/**
	 * Infer superclass
	 * @return value of field 'ibmPinSchemeName'
	 */
	public String getIbmPinSchemeName()
	{
		return getConfig().getIbmPinSchemeName();
	}

	/**
	 * Infer superclass
	 * @return true if is_volatile true (config.is_volatile)
	 */
	@Override
	public boolean isVolatile()
	{
		return getConfig().isVolatile();
	}

	/**
	 * Get current key storage scheme.
	 * @return Returns current key storage scheme.
	 */
	public int getStorageScheme()
	{
		return getConfig().getStorageScheme();
	}

	/**
	 * Get current value as returned by type.getUniqueName if this is a custom type. Null is returned otherwise.
	 * @return Returns current value as returned by type.getUniqueName() if this is a custom type. Null is returned otherwise.
	 */
	public String getCustomClassUniqueName()
	{
		return getConfig().getCustomClassUniqueName();
	}

	/**
	 * Gets custom additional data.
	 * @return custom additional data.
	 */
	public String getAdditionalData()
	{
		return getConfig().getAdditionalData();
	}

	/**
	 * Gets the key type specific information.
	 * @return type specific information.
	 */
	public int getKeyTypeSpecificInfo()
	{
		return getConfig().getKeyTypeSpecificInfo();
	}

	/**
	 * 
	 * @return Returns extended data of this key.
	 */
	@Override
	public KeyExtendedData getExtendedData()
	{
		return getConfig().getExtendedData();
	}
	
	/**
	 * Returns value under parent
	 * @return value under parent, in internal DB format
	 */
	@Override
	public String getValueUnderParent()
	{
		return valueUnderParent;
	}

	/**
	 * Get current value of check digits.
	 * @return Returns current value of check digits.
	 */
	public String getCheckDigits()
	{
		return checkDigits;
	}

	/**
	 *
	 * @return Returns the check value of this key. For example, the check value of a DES key is the encryption of 16-zero hex characters under the key.
	 */
	public String getCheckValue()
	{
		return checkValue;
	}

	/**
	 * Infer superclass
	 * @return Whether key is empty, that is, has no value under KSK.
	 */
	@Override
	public boolean isEmpty()
	{
		return getValueUnderKsk() == null;
	}

	/**
	 * Infer superclass
	 * @return Returns the transport format
	 */
	public KeyTransportFormat getTransportFormat()
	{
		return getConfig().getTransportFormat();
	}

	@Override
	protected KeyConfiguration getConfig()
	{
		return (KeyConfiguration)config;
	}
	
	/**
	 * Clear key contents. Leave key_configuration filled.
	 */
	@Override
	protected void clear()
	{
		// Only the values are cleared; configuration such as type, length and parent stays so the
		// key can be refilled and updated.
		setValueUnderKsk(null);
		setValueUnderParent(null);
		// Goes through setFullCheckDigits so the full check digits held in extended data are
		// cleared too, not only the truncated copy.
		setFullCheckDigits(null);
		setCheckValue(null);
	}
	
	/**
	 * Set the check value of this key. For example, the check value of a DES key is
	 * the encryption of 16-zero hex characters under the key.
	 * @param check_value Check value
	 */
	public void setCheckValue(String check_value)
	{
		checkValue = check_value;
	}
	
	/**
	 * Sets whether the key contents last updated from AA partner marker should be kept in
	 * the extended data when the key is updated in the database.
	 * @param val true to keep the marker
	 */
	public void setPersistKeyContentsLastUpdatedFromAAPartner(boolean val) 
	{
		this.persistKeyContentsLastUpdatedFromAAPartner = val;
	}
	
	/**
	 * Tells whether the key contents last updated from AA partner marker is kept in
	 * the extended data when the key is updated in the database.
	 * @return value of persistKeyContentsLastUpdatedFromAAPartner
	 */
	public boolean getPersistKeyContentsLastUpdatedFromAAPartner() 
	{
		return persistKeyContentsLastUpdatedFromAAPartner;
	}

	/**
	 * @return True if the key is stored in key block format (Atalla with storage scheme 1, or Racal with TKB format); false otherwise.
	 */
	public boolean usesKeyBlocks() {
		// Storage scheme 1 means key blocks only for Atalla; for Racal the TKB constant is
		// compared instead, and every other HSM type reports false.
		if ( (getHsmType() == HsmType.ATALLA) && (getStorageScheme() == 1))
			return true;
		else if ( (getHsmType() == HsmType.RACAL) && (getStorageScheme() == RG7000KeyImpl.USE_TKB_FORMAT))
			return true;
		else
			return false;
	}

	// --------------------------------------------------------------------------
	// KEY REFRESH.
	// --------------------------------------------------------------------------

		/**
		 * Empty the value of this key.
		 * do the same on DB level.
		 */
		@Override
		protected void delete() throws XCryptoDatabaseFailure
		{
			// The in-memory value is cleared first, so even a volatile key, which is never written
			// to the database, becomes empty.
			setValueUnderKsk(null);
			if (isVolatile())
			{
				return;
			}

			Connection           cn    = null;
			CallableStatement    stmt  = null;

			JdbcQueryRetryManager  r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
			// The retry manager decides how many attempts remain; handleException rethrows once
			// retries are exhausted or the error is not retryable, which ends the loop with
			// XCryptoDatabaseFailure.
			while (r_mgr.shouldAttemptProcessing())
			{
				try
				{
					try
					{
						cn   = JdbcManager.getDefaultConnection();
						stmt = cn.prepareCall("{call crypto_dea1_keys_delete(?)}");
						stmt.setString(1, getName());
						stmt.execute();
						JdbcManager.commit(cn, stmt);
					}
					finally
					{
						// Connection and statement are released on every attempt, including failed
						// ones, before any retry.
						JdbcManager.cleanup(cn, stmt);
					}
				}
				catch (SQLException e)
				{
					try
					{
						r_mgr.handleException(e);
					}
					catch(SQLException e1)
					{
						throw new XCryptoDatabaseFailure(e, "Delete key " + getName());
					}
				}
			} // while (r_mgr...
		}

		/**
		 * insert a key into the DB
		 * @throws XCryptoDatabaseFailure
		 */
		@Override
		protected void insert() throws XCryptoDatabaseFailure
		{
			// Volatile keys live only in memory; insert, retrieve, update and delete skip the
			// database for them.
			if (isVolatile())
			{
				return;
			}
			Connection           cn            = null;
			CallableStatement    stmt          = null;

			JdbcQueryRetryManager  r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

			while (r_mgr.shouldAttemptProcessing())
			{
				try
				{
					try
					{
						int i = 1;

						cn       = JdbcManager.getDefaultConnection();
						// The parameter order must match the stored procedure's signature exactly;
						// the index i is advanced by each set call, so inserting or removing a
						// line shifts every later parameter.
						stmt     = cn.prepareCall("{call crypto_dea1_keys_insert(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

						stmt.setString(i++, getName());
						stmt.setString(i++, getParentName());
						stmt.setInt   (i++, mapFromTypeToDb(getType()));
						stmt.setInt   (i++, mapFromParityToDb(getParity()));
						stmt.setString(i++, mapFromCheckValueToDb(checkValue));
						stmt.setInt   (i++, mapFromLengthToDb(getLength()));
						// The is-empty flag is derived from the value under KSK, so an emptied key
						// is written with flag 1 while its configuration columns are still stored.
						stmt.setInt   (i++, isEmpty() ? 1 : 0);

						stmt.setInt(i++, mapFromPinBlockFormatToDb(getPinBlockFormat()));
						// The value under parent is written as held in memory here, whereas update
						// may blank it for key block storage.
						stmt.setString(i++, mapKeyToDb(getValueUnderKsk()));
						stmt.setString(i++, mapKeyToDb(valueUnderParent));
						stmt.setString(i++, mapFromCheckDigitsToDb(checkDigits));
						// The variant value is bound twice, once for the key space column and once
						// for the variant type column, so that both columns hold the same text.
						// As in update, a null variant is written as "NONE".
						stmt.setString(i++, getVariantType()==null ? "NONE" : getVariantType().getValue());
						stmt.setInt   (i++, mapFromDomainToDb(this.getDomain()));
						stmt.setString(i++, getVariantType()==null ? "NONE" : getVariantType().getValue());
						stmt.setString(i++, getHsmType().getValue());
						
						stmt.setInt(i++, getStorageScheme());
						stmt.setString(i++, getCustomClassUniqueName());
						stmt.setString(i++, getAdditionalData());
						stmt.setInt(i++, getKeyTypeSpecificInfo());
						stmt.setString(i++, mapFromExtendedDataToDb(getExtendedData()));
						stmt.setString(i++, getTransportFormat() == null ? null : getTransportFormat().getValue());

						
						stmt.execute();
						JdbcManager.commit(cn, stmt);
					}
					finally
					{
						JdbcManager.cleanup(cn, stmt);
					}
				}
				catch (SQLException e)
				{
					try
					{
						r_mgr.handleException(e);
					}
					catch(SQLException e1)
					{
						throw new XCryptoDatabaseFailure(e, "Insert key " + getName());
					}
				}
			} // while (r_mgr...
		}

		/**
		 * retrieve a key from the DB
		 * @param name name of the key
		 * @throws XCrypto
		 */
		@Override
		protected void retrieve(String name) throws XCrypto
		{
			if (isVolatile())
			{
				return;
			}

			// KEYS
			int db_is_empty = 0;

			JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
			Connection        cn    = null;
			CallableStatement stmt  = null;
			ResultSet         rs    = null;

			while (r_mgr.shouldAttemptProcessing())
			{
				try
				{
					try
					{
						cn   = JdbcManager.getDefaultConnection();
						stmt = cn.prepareCall("{call crypto_dea1_keys_get(?)}");
						stmt.setString(1, name);
						if (!stmt.execute())
						{
							throw new XSoftwareFailure("No result set to returned.");
						}
						rs = stmt.getResultSet();
						if (!rs.next())
						{
							throw new XKeyUnknown(name, "DES/AES");
						}

						try
						{
							// Columns are read by position in the order the get procedure returns
							// them; the unused name and key usage columns are still read so that i
							// stays aligned with later columns.
							int i = 1;

							// name column, not used
							rs.getString(i++);
							String   db_parent_name         = rs.getString(i++);
							int      db_key_type            = rs.getInt(i++);
							int      db_parity              = rs.getInt(i++);
							String   db_check_value         = rs.getString(i++);
							int      db_key_length          = rs.getInt(i++);
							db_is_empty                     = rs.getInt(i++);
							int      db_pin_block_format    = rs.getInt(i++);
							String   db_value_under_ksk     = rs.getString(i++);
							String   db_value_under_parent  = rs.getString(i++);
							String   db_check_digits        = rs.getString(i++);
							String   db_key_space           = rs.getString(i++);
							// key usage column, not used
							rs.getInt(i++);
							int      db_key_subtype         = rs.getInt(i++);
							String   db_variant_type        = rs.getString(i++);

							String db_hsm_type = rs.getString(i++);
							String db_ibm_pin_scheme = rs.getString(i++);

							int      db_storage_scheme  = rs.getInt(i++);
							String db_unique_name = rs.getString(i++); 
							String db_additional_data = rs.getString(i++);
							int db_key_type_specific_info = rs.getInt(i++);
							// getInt returns 0 for SQL NULL anyway; the wasNull check makes the
							// default explicit and keeps it 0 if the mapping ever changes.
							if (rs.wasNull()) 					// If null in the DB it means that we should store default value 0
								db_key_type_specific_info = 0;
							String extended_data = rs.getString(i++);
							String db_transport_format = rs.getString(i++);

							setParentName(db_parent_name);
							setKeyType(mapToTypeFromDb(db_key_type));
							setKeyLength(mapToLengthFromDb(db_key_length));
							setParity(mapToParityFromDb(db_parity));
							// The HSM type must be set before the key values are mapped, because
							// mapToKeyFromDb receives getHsmType() and getLength() as read back
							// from the configuration.
							setHsmType(HsmType.getFromValue(db_hsm_type));
							setValueUnderKsk(mapToKeyFromDb(db_value_under_ksk, db_is_empty, db_storage_scheme, getHsmType(), getLength()));
							setValueUnderParent(mapToKeyFromDb(db_value_under_parent, db_is_empty, db_storage_scheme, getHsmType(), getLength()));
							setCheckDigits(mapToCheckDigitsFromDb(db_check_digits));
							setCheckValue(mapToCheckValueFromDb(db_check_value));
							setPinBlockFormat(mapToPinBlockFormatFromDb(db_pin_block_format));
							setDomain(mapToDomainFromDb(db_key_subtype,   db_key_type));
							setIbmPinSchemeName(db_ibm_pin_scheme);

							setStorageScheme(db_storage_scheme);
							setCustomClassUniqueName(db_unique_name);
							setAdditionalData(db_additional_data);
							setKeyTypeSpecificInfo(db_key_type_specific_info);
							setExtendedData(mapToExtendedDataFromDb(extended_data));
							// A stored transport format takes precedence; the variant column is
							// only consulted when the transport format is null, and a null variant
							// maps to the sub-class's none variant.
							if (db_transport_format != null)
								setTransportFormat(mapToTransportFormatFromDb(db_transport_format));
							else {
								// Without a transport format, the variant type is taken from the DB
								if (db_variant_type == null)
									setVariantType(getNoneVariant());
								else
									setVariantType(mapToVariantTypeFromDb(db_variant_type));
							}
							
							// For MCM keys the variant is taken from the key space column
							if (getHsmType() == HsmType.MCM)
							{
								// For MCM keys the key space column overrides whatever variant was
								// set above, and an unknown name becomes a new variant rather than
								// failing.
								DesKeyVariant variant = DesKeyVariant.getFromValue(db_key_space);
								if (variant == DesKeyVariant.INVALID)
									variant = new DesKeyVariant(db_key_space); // unknown variant name: create a new DesKeyVariant instance for it
								setVariantType(variant);
							}

						}
						catch (XInvalidParameter e)
						{
							// Any mapping failure on a stored row is reported as invalid
							// configuration for this key name, discarding the original parameter
							// details.
							throw new XInvalidConfigData(getName(), null, null);
						}
						JdbcManager.commit(cn, stmt, rs);
					}
					finally
					{
						JdbcManager.cleanup(cn, stmt, rs);
					}
				}
				catch (SQLException e)
				{
					try
					{
						r_mgr.handleException(e);
					}
					catch(SQLException e1)
					{
						throw new XCryptoDatabaseFailure(e, "Retrieve key " + getName());
					}
				}
			} // while (r_mgr..

			// The empty flag is applied after the loop so that a key stored as empty ends with its
			// values cleared while its configuration from the row stays set.
			if (db_is_empty != 0)
			{
				clear();
			}
		}

		/**
		 * Update key in DB.
		 * Extended data is created if missing and enriched with the migrate flag.
		 * @param migrate    true if key modification is performed as part of the migration process.
		 * @throws XCryptoDatabaseFailure
		 */
		@Override
		protected void update(boolean migrate) throws XCryptoDatabaseFailure
		{
			if (isVolatile())
			{
				return;
			}
			Connection           cn    = null;
			CallableStatement    stmt  = null;

			JdbcQueryRetryManager  r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());
			while (r_mgr.shouldAttemptProcessing())
			{
				try
				{
					try
					{
						String  mapped_value_under_parent;

						// Extended data is created before use so the migrate flag and the AA
						// partner marker can always be written.
						if (getExtendedData() == null)
						{
							setExtendedData(new DesKeyExtendedData());
						}
						
						// Unless asked to persist it, the AA partner marker is removed on each
						// update so it does not survive a later write.
						if (!persistKeyContentsLastUpdatedFromAAPartner)
						{
							getExtendedData().putKeyContentsLastUpdatedFromAAPartner(null);
						}
						getExtendedData().putMigrate(migrate);

						// With key block storage the value under parent is stored only when the
						// implementation exchanges keys as key blocks; otherwise null is written.
						if (!usesKeyBlocks() || shouldExportAndImportKeysUsingKeyblocks())
							mapped_value_under_parent = valueUnderParent;
						else
							mapped_value_under_parent = null; // we do not store key under parent in this case

						int i = 1;
						
						cn = JdbcManager.getDefaultConnection();
						stmt = cn.prepareCall("{call crypto_dea1_keys_update(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

						stmt.setString(i++, getName());
						stmt.setString(i++, getParentName());
						stmt.setInt(i++, mapFromTypeToDb(getType()));
						stmt.setInt(i++, mapFromParityToDb(getParity()));
						stmt.setString(i++, mapFromCheckValueToDb(checkValue));
						stmt.setInt(i++, mapFromLengthToDb(getLength()));
						stmt.setInt(i++, isEmpty() ? 1 : 0);
						stmt.setInt(i++, mapFromPinBlockFormatToDb(getPinBlockFormat()));
						stmt.setString(i++, mapKeyToDb(getValueUnderKsk()));
						stmt.setString(i++, mapKeyToDb(mapped_value_under_parent));
						stmt.setString(i++, mapFromCheckDigitsToDb(checkDigits));
						// A null variant is written as "NONE" to both the key space and the
						// variant type columns.
						stmt.setString(i++, getVariantType()==null ? "NONE" : getVariantType().getValue() ); // key_space
						stmt.setInt   (i++, mapFromDomainToDb(this.getDomain()));
						stmt.setString(i++, getVariantType()==null ? "NONE" : getVariantType().getValue() ); // variant type
						stmt.setString(i++, getHsmType().getValue());
						
						stmt.setInt(i++, getStorageScheme());
						stmt.setString(i++, getCustomClassUniqueName());
						stmt.setString(i++, getAdditionalData());
						stmt.setInt(i++, getKeyTypeSpecificInfo());
						stmt.setString(i++, mapFromExtendedDataToDb(getExtendedData()));
						stmt.setString(i++, getTransportFormat() == null ? null : getTransportFormat().getValue());

						stmt.execute();
						JdbcManager.commit(cn, stmt);
					}
					finally
					{
						JdbcManager.cleanup(cn, stmt);
					}
				}
				catch (SQLException e)
				{
					try
					{
						r_mgr.handleException(e);
					}
					catch(SQLException e1)
					{
						throw new XCryptoDatabaseFailure(e, "Update key " + getName());
					}
				}
			} // while (r_mgr..
		}

	@Override
	protected void update() throws XCryptoDatabaseFailure{
		update(false);
	}

	// --------------------------------------------------------------------------
	// CHANGE_METHODS
	// --------------------------------------------------------------------------
	/**
	 * sets the transport format this key will be transported with
	 * @param transport_format the key_contents's transport format
	 */
	public void setTransportFormat(KeyTransportFormat transport_format)
	{
		getConfig().setTransportFormat(transport_format);
	}

	/**
	 * Set key value under parent.
	 * @param valueUnderParent value as stored in DB
	 */
	@Override
	public void setValueUnderParent(String valueUnderParent)
	{
		this.valueUnderParent = valueUnderParent;
	}


	/**
	 * Set the name of the IBM 3624 PIN scheme to be used with the key.
	 * @param ibmPinSchemeName Name of the IBM 3624 PIN scheme
	 */
	public void setIbmPinSchemeName(String ibmPinSchemeName)
	{
		getConfig().setIbmPinSchemeName(ibmPinSchemeName);
	}

	/**
	 * Infer superclass
	 */
	@Override
	public void setVolatile()
	{
		config.setVolatile();
	}

	/**
	 * Set key storage scheme.
	 * @param storage_scheme key storage scheme
	 */
	public void setStorageScheme(int storage_scheme)
	{
		getConfig().setStorageScheme(storage_scheme);
	}

	/**
	 * Set current value as returned by type.getUniqueName if this is a custom type, null otherwise.
	 * @param custom_class_unique_name custom sub-class unique name
	 */
	public void setCustomClassUniqueName(String custom_class_unique_name)
	{
		getConfig().setCustomClassUniqueName(custom_class_unique_name);
	}

	/**
	 * Set additional data.
	 * Custom parameters may be stored into the database in the additional data field.
	 * @param additional_data Additional data
	 */
	public void setAdditionalData(String additional_data)
	{
		getConfig().setAdditionalData(additional_data);
	}

	/**
	 *
	 * @return Returns full check digits string. Does not exception in case of null extended data, returns null in this case
	 */
	public String getFullCheckDigits()
	{
		KeyExtendedData extended_data = getConfig().getExtendedData();

		if (extended_data == null)
		{
			return null;
		}

		return extended_data.getFullCheckDigits();
	}

	/**
	 * Set the extended data of this key.
	 *
	 * @param extended_data   Extended data
	 */
	public void setExtendedData(KeyExtendedData extended_data)
	{
		config.setExtendedData(extended_data);
	}

	/**
	 * Set parity property
	 * @param parity parity
	 */
	public void setParity(Parity parity)
	{
		getConfig().setParity(parity);
	}

	/**
	 * Set key domain
	 *   - TERMINAL, or
	 *   - ZONE.
	 * @param domain        Key domain
	 */
	public void setDomain(KeyDomain domain)
	{
		getConfig().setDomain(domain);
	}

	/**
	 * Set the key type specific information.
	 * @param        key_type_specific_info         key type specific information
	 */
	public void setKeyTypeSpecificInfo(int key_type_specific_info)
	{
		getConfig().setKeyTypeSpecificInfo(key_type_specific_info);
	}

	/**
	 * Set PIN block format property.
	 * @param pin_block_format PIN block format
	 */
	public void setPinBlockFormat(PinBlockFormat pin_block_format)
	{
		getConfig().setPinBlockFormat(pin_block_format);
	}

	/**
	 * Set the key length in the key configuration.
	 *
	 * @param length given length
	 */
	public void setKeyLength(KeyLength length)
	{
		getConfig().setKeyLength(length);
	}

	/**
	 * Infer superclass
	 */
	@Override
	public void setHsmType(HsmType hsm_type)
	{
		config.setHsmType(hsm_type);
	}

	/**
	 * Infer superclass
	 */
	public void setKeyType(KeyType type)
	{
		getConfig().setType(type);
	}

	/**
	 * Set the key variant type.
	 * @param variant key variant type
	 */
	public void setVariantType(KeyVariant variant)
	{
		getConfig().setVariant(variant);
	}

	/**
	 * Infer superclass
	 */
	@Override
	public void setParentName(String parent_name)
	{
		this.config.setParentName(parent_name);
	}

	/**
	 * Infer superclass
	 */
	@Override
	public String getTypeDescription()
	{
		return getType().value;
	}

	/**
	 * Set the check digits and store the full check digits in the extended data.
	 * Extended data is created only when check digits are supplied.
	 * @param check_digits       Full check digits (can be null)
	 */
	public void setFullCheckDigits(String check_digits)
	{
		setCheckDigits(check_digits);

		// With no extended data, a null value needs nothing stored, so extended data is created
		// only for non-null check digits.
		if (config.getExtendedData() == null)
		{
			if (check_digits == null)
			{
				return;
			}
			config.setExtendedData(newExtendedData());
		}
		getConfig().getExtendedData().putFullCheckDigits(check_digits);
	}

	
	protected abstract KeyExtendedData newExtendedData();

	/**
	 * Infer superclass
	 * @param check_digits      Check digit value
	 */
	public void setCheckDigits(String check_digits)
	{
		// Check digits longer than 6 characters are truncated to 6, unless they are 9 or 13 characters long
		if (check_digits != null && check_digits.length() > 6 && check_digits.length() != 13 && check_digits.length() != 9)
		{
			this.checkDigits = check_digits.substring(0, 6);
		}
		else
		{
			this.checkDigits = check_digits;
		}
	}

	// --------------------------------------------------------------------------
	// MAPPING METHODS.
	// --------------------------------------------------------------------------
	/**
	 * Map key-domain from db representation to Java domain representation.
	 * @param db_key_subtype     Value in db key subtype field
	 * @param db_key_type        Value in db key type field
	 * @return domain
	 */
	abstract KeyDomain mapToDomainFromDb(int db_key_subtype, int db_key_type);

	/**
	 *
	 * @param domain
	 * @return KeyDomain field value
	 */
	abstract int mapFromDomainToDb(KeyDomain domain);

	/**
	 * Map length from db representation to Java domain representation
	 * @param db_key_length      Length value stored into DB
	 * @return length
	 * @throws XCrypto
	 */
	abstract KeyLength mapToLengthFromDb(int db_key_length) throws XCrypto;

	/**
	 * Length value that will be stored into database.
	 *
	 *
	 * @param length Given length
	 * @return Given length encoded for the corresponding field
	 */
	abstract int mapFromLengthToDb(KeyLength length);

	/**
	 * Map type from db representation to Java domain representation
	 * @param db_key_type    Key type value stored in the db
	 * @return type
	 */
	abstract KeyType mapToTypeFromDb(int db_key_type);

	/**
	 *
	 * @param type given type
	 * @return KeyType field value
	 */
	abstract int mapFromTypeToDb(KeyType type);

	/**
	 * Map PIN block format from db representation to Java domain representation.
	 *
	 * @param pin_block_format PIN block format representation stored in the db
	 * @return PIN block format
	 */
	PinBlockFormat mapToPinBlockFormatFromDb(int pin_block_format)
	{
		// Codes 0 to 14 must stay in step with mapFromPinBlockFormatToDb; any other stored code
		// throws XInvalidParameter.
		switch (pin_block_format)
		{
			case 0:
				return PinBlockFormat.NONE;

			case 1:
				return PinBlockFormat.ANSI_X98;

			case 2:
				return PinBlockFormat.ISO_1;

			case 3:
				return PinBlockFormat.VISA_2;

			case 4:
				return PinBlockFormat.VISA_3;

			case 5:
				return PinBlockFormat.VISA_4;

			case 6:
				return PinBlockFormat.IBM_4704;

			case 7:
				return PinBlockFormat.IBM_3621;

			case 8:
				return PinBlockFormat.OEM_1;

			case 9:
				return PinBlockFormat.ECI_2;

			case 10:
				return PinBlockFormat.ECI_3;

			case 11:
				return PinBlockFormat.DOCUTEL_1;

			case 12:
				return PinBlockFormat.DOCUTEL_3;

			case 13:
				return PinBlockFormat.AS2805_3_FORMAT_8;

			case 14:
				return PinBlockFormat.ISO_9564_1_FORMAT_4_AES;

		}
		throw new XInvalidParameter("mapPinBlockFormatFromDb", "pin_block_format", Integer.toString(pin_block_format));
	}

	/**
	 * Get pin block format value to store into database.
	 * Supplying 'NONE' or null results in 0 being mapped to db.
	 *
	 * @param pin_block_format Pin block format. Supplying null means that pin block format is not configured (will be 0 stored)
	 * @return Pin block format value to store into database
	 */
	int mapFromPinBlockFormatToDb(PinBlockFormat pin_block_format)
	{
		if (pin_block_format == null || pin_block_format == PinBlockFormat.NONE)
		{
			return 0;
		}

		if (pin_block_format == PinBlockFormat.ANSI_X98)
		{
			return 1;
		}

		if (pin_block_format == PinBlockFormat.ISO_1)
		{
			return 2;
		}

		if (pin_block_format == PinBlockFormat.VISA_2)
		{
			return 3;
		}

		if (pin_block_format == PinBlockFormat.VISA_3)
		{
			return 4;
		}

		if (pin_block_format == PinBlockFormat.VISA_4)
		{
			return 5;
		}

		if (pin_block_format == PinBlockFormat.IBM_4704)
		{
			return 6;
		}

		if (pin_block_format == PinBlockFormat.IBM_3621)
		{
			return 7;
		}

		if (pin_block_format == PinBlockFormat.OEM_1)
		{
			return 8;
		}

		if (pin_block_format == PinBlockFormat.ECI_2)
		{
			return 9;
		}

		if (pin_block_format == PinBlockFormat.ECI_3)
		{
			return 10;
		}

		if (pin_block_format == PinBlockFormat.DOCUTEL_1)
		{
			return 11;
		}

		if (pin_block_format == PinBlockFormat.DOCUTEL_3)
		{
			return 12;
		}

		if (pin_block_format == PinBlockFormat.AS2805_3_FORMAT_8)
		{
			return 13;
		}

		if (pin_block_format == PinBlockFormat.ISO_9564_1_FORMAT_4_AES)
		{
			return 14;
		}

		throw new XInvalidParameter("mapPinBlockFormatToDb", "pin_block_format", pin_block_format.toString());
	}

	/**
	 * Map check value from it's db representation to Java domain representation.
	 * @param db_check_value     Field value stored into DB
	 * @return check value (null if corresponding DB field is empty)
	 */
	String mapToCheckValueFromDb(String db_check_value)
	{
		// Empty, as judged by isNullField, and null are both read back as null, mirroring the
		// empty string written by mapFromCheckValueToDb.
		return isNullField(db_check_value) ? null : db_check_value; // treat empty string as null to translate one representation to another
	}

	/**
	 * Map check value to its db representation (null is stored as an empty string).
	 * @param check_value     Check value (can be null)
	 * @return  db acceptable check-value
	 */
	String mapFromCheckValueToDb(String check_value)
	{
		return check_value == null ? "" : check_value; // if check value is null, we handle it as ""
	}

	/**
	 * Map key value from db representation to Java domain representation.
	 *
	 * @param db_key            Raw representation of the key stored into the db (can be null)
	 * @param db_is_empty       Field value stored into DB
	 * @param db_storage_scheme Storage scheme stored into DB
	 * @param hsm_type          hsm type
	 * @param length            key length
	 * @return key value in Java domain representation
	 */
	abstract String mapToKeyFromDb(String db_key, int db_is_empty, int db_storage_scheme, HsmType hsm_type, KeyLength length);

	/**
	 * Map check digits from their db representation to Java domain representation.
	 * @param db_check_digits    Field value stored into DB
	 * @return check digits (null if corresponding DB field is empty)
	 */
	static String mapToCheckDigitsFromDb(String db_check_digits)
	{
		return isNullField(db_check_digits) ? null : db_check_digits; // treat empty string as null to translate one representation to another
	}

	/**
	 * Map check digits from Java domain representation to their db representation.
	 * Null check digits are stored as a single space.
	 *
	 * @param check_digits Check digits in hex
	 * @return db representation
	 */
	String mapFromCheckDigitsToDb(String check_digits)
	{
		// Null is stored as a single space; on read, isNullField decides whether that counts as
		// empty.
		return check_digits == null ? " " : check_digits;
	}

	/**
	 * Map parity from its db representation to Java domain representation.
	 *
	 * Values other than 0, 1 and 2 cause an exception to be thrown.
	 *
	 * @param parity        Parity value stored into DB
	 * @return parity
	 */
	Parity mapToParityFromDb(int parity)
	{
		switch (parity)
		{
			case 0: return Parity.ODD;
			case 1: return Parity.EVEN;
			case 2: return Parity.NONE;
			default: throw new XInvalidParameter("mapParityFromDb", "parity", Integer.toString(parity));
		}
	}

	/**
	 * Map to parity field DB representation.
	 * @param parity   parity
	 * @return field value
	 */
	int mapFromParityToDb(Parity parity)
	{
		// Parity codes are ODD 0, EVEN 1 and NONE 2, matching mapToParityFromDb; a null parity
		// reaches toString and throws NullPointerException.
		if (parity == Parity.NONE)
		{
			return 2;
		}

		if (parity == Parity.ODD)
		{
			return 0;
		}

		if (parity == Parity.EVEN)
		{
			return 1;
		}

		throw new XInvalidParameter("mapParityToDb", "parity", parity.toString());
	}

	/**
	 * Map extended data for key from db string representation to object representation.
	 *
	 * @param db_extended_data   Extended data as represented in DB
	 */
	abstract KeyExtendedData mapToExtendedDataFromDb(String db_extended_data);

	/**
	 * Map KeyExtendedData object to db representation.
	 *
	 * @param key_extended_data  given extended data
	 * @return extended data to be stored into database (null if none or empty)
	 */
	String mapFromExtendedDataToDb(KeyExtendedData key_extended_data)
	{
		// Null and empty extended data are both stored as NULL, so an empty object is not
		// round-tripped.
		if (key_extended_data == null || key_extended_data.isEmpty())
		{
			return null;
		}

		try
		{
			return key_extended_data.toMsgString();
		}
		catch (XSoftwareFailure e)
		{
			// A serialisation failure is rethrown as an invalid parameter without the content of
			// the data.
			throw new XInvalidParameter("mapFromExtendedDataToDb", "extended_data", "<malformed extended data>");
		}
	}

	abstract KeyVariant getNoneVariant();

	/**
	 * Returns transport format for key
	 *
	 * @param db_transport_format String representation of this transport format, as stored into the db
	 * @return transport format
	 */
	abstract KeyTransportFormat mapToTransportFormatFromDb(String db_transport_format);
	
	/**
	 * Map variant type from db representation to Java domain representation.
	 *
	 * @param db_variant_type   Key variant type value stored into DB
	 * @return variant type
	 */
	abstract KeyVariant mapToVariantTypeFromDb(String db_variant_type);

	/**
	 * 
	 * @return true if key implementation should be exported and imported using keyblocks. Otherwise false.
	 */
	public abstract boolean shouldExportAndImportKeysUsingKeyblocks();
}
