package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyExtendedData;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyExtendedData;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * This class is used to modify the mode of use and the exportability attributes
 * of keys stored in Thales Key Block format. It does so by modifying both the
 * key block header on the Thales Security Module and the <i>crypto service's</i>
 * extendedData field for the key, such that both are synchronised.
 */
public class ThalesKeyBlockHeaderModifier
{
	//=========================================================================
	// INNER CLASSES

	private static class ChangeField
	{
		/**
		 * Values sent in the CHANGE_FIELD of the header modification request; "1" selects mode of
		 * use and "2" selects exportability.
		 */
		private final static String MODE_OF_USE = "1";
		private final static String EXPORTABILITY = "2";
	}

	//=========================================================================
	// CONSTRUCTORS
	
	public ThalesKeyBlockHeaderModifier()
	{
	}
	
	//=========================================================================
	// METHODS - public
	
	/**
	 * Modifies the mode of use of a key. The new mode of use is kept in the
	 * key's extended data.
	 * 
	 * @param key DesKey - to modify
	 * @param newValue String - new mode of use
	 * @return boolean - true if modify succeeded. If it is false, the security
	 *         module rejected the old or new value
	 * @exception Exception - if the operation fails
	 */
	public boolean modifyModeOfUse(DesKey key, String newValue) throws Exception
	{
		// The cast only selects the IKey overload; without it this call would recurse into itself.
		return modifyModeOfUse((IKey)key, newValue);
	}

	/**
	 * Modifies the mode of use of a key. The new mode of use is kept in the
	 * key's extended data.
	 * 
	 * @param key IKey - to modify
	 * @param newValue String - new mode of use
	 * @return boolean - true if modify succeeded. If it is false, the security
	 *         module rejected the old or new value
	 * @exception Exception - if the operation fails
	 */
	public boolean modifyModeOfUse(IKey key, String newValue) throws Exception
	{
		verifyParameterNotNull("modifyModeOfUse", "key", key);
		verifyParameterNotNull("modifyModeOfUse", "newValue", newValue);

		KeyContents contents = key.getContents();
		verifyKeyContents(contents);
		
		// The old value is read from the stored key block header, so the module is asked to change
		// exactly what the stored block currently holds.
		ThalesKeyBlockHeader keyBlockHeader = getKeyBlockHeader(contents.getValueUnderKsk());
		
		String oldValue = keyBlockHeader.getField("Mode Of Use");
		
		// The module is updated first; the database record is written only after the module
		// accepts the change, so a rejected change leaves the stored key untouched.
		boolean success = modifyKeyBlockHeader(key, ChangeField.MODE_OF_USE, oldValue, newValue);
		
		if (success)
		{
			// Extended data is created fresh when the key has none, so the flags below are always
			// written.
			KeyExtendedData extendedData = getKeyExtendedData(contents);

			// mark the key as migrated
			extendedData.putMigrate(true);

			// store the mode of use set on the Thales Security Module
			extendedData.putThalesModeOfUse(newValue);

			// clears any 'transport' mode of use
			extendedData.putTransportModeOfUse(null);

			// The value under KSK read here is the new key block already set on contents by
			// modifyKeyBlockHeader, not the one read at the start.
			updateKeyRecord(contents.getName(), contents.getValueUnderKsk(), extendedData);

			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Modifies the exportability of a key. The new exportability is kept in the
	 * key's extended data.
	 * 
	 * @param key DesKey - to modify
	 * @param newValue String - new exportability
	 * @return boolean - true if modify succeeded. If it is false, the security
	 *         module rejected the old or new value
	 * @exception Exception - if the operation fails
	 */
	public boolean modifyExportability(DesKey key, String newValue) throws Exception
	{
		// The cast selects the IKey overload and prevents self-recursion.
		return modifyExportability((IKey)key, newValue);
	}

	/**
	 * Modifies the exportability of a key. The new exportability is kept in the
	 * key's extended data.
	 * 
	 * @param key IKey - to modify
	 * @param newValue String - new exportability
	 * @return boolean - true if modify succeeded. If it is false, the security
	 *         module rejected the old or new value
	 * @exception Exception - if the operation fails
	 */
	public boolean modifyExportability(IKey key, String newValue) throws Exception
	{
		verifyParameterNotNull("modifyExportability", "key", key);
		verifyParameterNotNull("modifyExportability", "newValue", newValue);

		KeyContents contents = key.getContents();
		verifyKeyContents(contents);
		
		ThalesKeyBlockHeader keyBlockHeader = getKeyBlockHeader(contents.getValueUnderKsk());

		String oldValue = keyBlockHeader.getField("Exportability");
		
		// Same order as for mode of use: module change first, database update only on success.
		boolean success = modifyKeyBlockHeader(key, ChangeField.EXPORTABILITY, oldValue, newValue);
		
		if (success)
		{
			KeyExtendedData extendedData = getKeyExtendedData(contents);

			// mark the key as migrated
			extendedData.putMigrate(true);

			// store the exportability set on the Thales Security Module
			extendedData.putThalesExportability(newValue);

			// clears any 'transport' exportability
			extendedData.putTransportExportability(null);
			
			updateKeyRecord(contents.getName(), contents.getValueUnderKsk(), extendedData);
			
			return true;
		}

		return false;
	}

	//=========================================================================
	// STATIC VARIABLES
	
	private static CryptoCfgManager cryptoCfgManager = CryptoManager.getStaticConfiguration();

	//=========================================================================
	// METHODS - private

	private boolean modifyKeyBlockHeader(IKey key, String fieldToModify, String oldValue, String newValue) throws XCrypto
	{
		ICryptoConnection connection = cryptoCfgManager.getConnectionToHsmService();
		
		KeyContents contents = key.getContents();
		
		// AES and DES keys unwrap their LMK form through different implementations; the cast must
		// match isAesKey or a ClassCastException follows.
		String keyUnderLmk = key.isAesKey() ? RG7000AesKeyImpl.getKeyUnderLmk((AesKeyContents)contents) : RG7000DesKeyImpl.getKeyUnderLmk((DesKeyContents)contents);
		RG7000Request req = new RG7000Request(CommandCode.CS_MODIFY_KEY_BLOCK_HEADER);

		req.putField(FieldName.KEY, keyUnderLmk);
		req.putField(FieldName.CHANGE_FIELD, fieldToModify);
		req.putField(FieldName.CS_OLD_VALUE, oldValue);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.CS_NEW_VALUE, newValue);
		req.putField(FieldName.LMK_ID_DELIMITER, "%");
		// The LMK identifier is left-padded with zeros to two characters, for example an
		// identifier of 3 is sent as "03".
		req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));

		RG7000Response rsp = ARG7000KeyImpl.sendAndReceive((AKey)key, req, connection);

		ErrorCode errorCode = rsp.getErrorCode();
		
		// Only an invalid old or new value is reported as false; every other error code goes
		// through the common processing, which may throw.
		if (errorCode == ErrorCode._B8_INVALID_OLD_VALUE || errorCode == ErrorCode._B9_INVALID_NEW_VALUE)
		{
			return false;
		}
		else
		{
			RG7000DesKeyImpl.processResponseAndErrorCode(req, rsp, contents);
		}
		
		// The returned key has a one-character scheme indicator in front; it is stripped so the
		// stored value has the same form as the one read from contents.
		String modifiedKeyUnderLmk = removeKeySchemeIndicator(rsp.getField(FieldName.KEY));
		
		// Updates the in-memory contents so the caller's later database write uses the modified
		// key block.
		contents.setValueUnderKsk(modifiedKeyUnderLmk);

		return true;
	}
	
	/*
	 * Updates the value under KSK and the extended data of a key record
	 */
	private void updateKeyRecord(String keyName, String valueUnderKsk, KeyExtendedData extendedData) throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;

		try
		{
			cn = JdbcManager.getRealtimeConnection();
			// Writes the key's new value and extended data together in one update, matched by key
			// name.
			String query = "UPDATE crypto_dea1_keys SET val_under_ksk = ?, val_under_parent = ?, extended_data = ? WHERE name = ?";
			stmt = cn.prepareStatement(query);
			stmt.setString(1, valueUnderKsk);
			// The value under parent is replaced with a single space whenever the key block is
			// rewritten.
			stmt.setString(2, " ");
			stmt.setString(3, extendedData.toMsgString());
			stmt.setString(4, keyName);

			stmt.executeUpdate();

			// Commits explicitly; without it the update would not persist before cleanup.
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	private void verifyKeyContents(KeyContents contents) throws XCrypto
	{
		verifyParameterNotNull("verifyKeyContents", "contents", contents);

		int storageScheme = contents.getStorageScheme();

		// Only Thales Key Block storage has a header to modify, so any other scheme is rejected
		// before contacting the module.
		if (storageScheme != RG7000KeyImpl.USE_TKB_FORMAT)
		{
			throw new XKeyStorageSchemeError(contents.getName(), Integer.toString(storageScheme), "Thales Key Block", "Modify Key Block Header", "The operation is only valid for keys stored in Thales Key Block format.");
		}

		// An empty key has no key block to parse or send, so it is rejected here.
		if (contents.isEmpty())
		{
			throw new XKeyEmpty(contents.getName());
		}
	}

	/*
	 * Convenience method used for field validation
	 */
	private void verifyParameterNotNull(String methodName, String parameterName, Object parameter)
	{
		if (parameter == null)
		{
			// The method name is prefixed with the concrete class name so the exception identifies
			// where the null was passed.
			String className = getClass().getName();
			methodName = className + "." + methodName;
			throw new XInvalidParameter(methodName, parameterName, "null");
		}
	}

	private ThalesKeyBlockHeader getKeyBlockHeader(String valueUnderKsk) throws XStreamBase
	{
		ThalesKeyBlockHeader keyBlockHeader = new ThalesKeyBlockHeader();
		keyBlockHeader.fromMsg(valueUnderKsk);
		
		return keyBlockHeader;
	}
	
	private KeyExtendedData getKeyExtendedData(KeyContents contents)
	{
		if (contents instanceof DesKeyContents)
		{
			// DES contents get DesKeyExtendedData so DES-specific fields survive; the cast relies
			// on DES contents always holding that type.
			DesKeyExtendedData extendedData = (DesKeyExtendedData)contents.getExtendedData();
			
			if (extendedData == null)
			{
				extendedData = new DesKeyExtendedData();
			}
			
			return extendedData;
		}
		else
		{
			KeyExtendedData extendedData = contents.getExtendedData();
			
			if (extendedData == null)
			{
				extendedData = new KeyExtendedData();
			}
			
			return extendedData;
		}
	}

	private String removeKeySchemeIndicator(String keyString)
	{
		verifyParameterNotNull("removeKeySchemeIndicator", "keyString", keyString);
		
		// Drops only the first character; an empty string would throw
		// StringIndexOutOfBoundsException.
		return keyString.substring(1);
	}
}
