package belvidor.realtime.sdk.env;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import belvidor.realtime.sdk.jdbc.JdbcManager;

public class ParticipantProperties {
	
	// K: Participant ID
	// V: Properties
	private static Map<Integer, Map<String, String>> participantProperties = new TreeMap<Integer, Map<String, String>>();
	
	private ParticipantProperties() {}

	/**
	 * Specifies if multiple active links may be used for the participant.
	 * Defaults to the system property of the same name, or false.
	 */
	public static boolean allowMultiActiveLinkProcessing(Integer participant_id)
	{
		String property = "belvidor.activelink.allow_multiple_active_links";
		// A participant-level value overrides the system property, which in turn overrides false.
		// A null id is looked up as -1.
		return getAsBoolean(property, SystemProperties.getAsBoolean(property, false), normalizeParticipantID(participant_id));
	}

	/**
	 * <b>Value type:</b> boolean<br/><br/> 
	 * <b>Description:</b> Specifies if key synchronisation messages are broadcast globally for the participant.
	 * Defaults to the system property <b><code>'belvidor.node.broadcast_key_sync_msgs_globally'</code></b>, or false.
	 */
	public static boolean broadcastKeySyncGlobally(Integer participant_id)
	{
		String property = "belvidor.node.broadcast_key_sync_msgs_globally";
		return getAsBoolean(property, SystemProperties.getAsBoolean(property, false), normalizeParticipantID(participant_id));
	}
	
	/**
	 * Returns the token types allowed for completions for the participant.
	 * Defaults to the system property of the same name, or null.
	 */
	public static String getAllowedTokenTypesForCompletions(Integer participant_id)
	{
		String property = "belvidor.tranmgr.allowed_token_types_completion";
		// A null result means neither participant nor system property is set.
		return getAsString(property, SystemProperties.getAsString(property, null), normalizeParticipantID(participant_id));
	}

	/**
	 * Returns a participant property String value for a certain participant with id participant_id
	 * 
	 * @param property the name of the required property
	 * @param defaultValue the default value of the required property
	 * @param participantId id of the participant
	 * @return String value of the requested property
	 */
	public static String getAsString(String property, String defaultValue, int participantId) {
		// Lookup order is participant value first, then defaultValue. A property stored with a
		// null value returns null rather than the default.
		if (participantProperties != null) {
			Integer participantIdObj = participantId;
			if (participantProperties.containsKey(participantIdObj)) {
				Map<String, String> appProperties = participantProperties.get(participantIdObj);
				if (appProperties.containsKey(property)) {
					return appProperties.get(property);
				}
			}
		}

		return defaultValue;
	}	
	
	/**
	 *  Returns a participant property as an integer value
	 * @param property the name of the required property
	 * @param defaultValue the default value of the required property
	 * @param participantId id of the participant
	 * @return int value of the requested property
	 */
	public static int getAsInt(String property, int defaultValue, int participantId)
	{
		String strValue = getAsString(property, null, participantId);
		
		if (strValue == null)
		{
			return defaultValue;
		}
		else
		{
			try
			{
				return Integer.parseInt(strValue);
			}
			catch (NumberFormatException e)
			{
				// A malformed value raises an error instead of falling back to the default, so a
				// bad configuration is not hidden.
				throw new XInvalidParticipantPropertyValue(e, property, strValue, participantId);
			}
		}
	}
	
	/**
	 * Returns a participant property as a long value
	 * @param property the name of the required property
	 * @param defaultValue the default value of the required property
	 * @param participantId id of the participant
	 * @return long value of the requested property
	 */
	public static long getAsLong(String property, long defaultValue, int participantId)
	{
		String strValue = getAsString(property, null, participantId);
		
		if (strValue == null)
		{
			return defaultValue;
		}
		else
		{
			try
			{
				return Long.parseLong(strValue);
			}
			catch (NumberFormatException e)
			{
				throw new XInvalidParticipantPropertyValue(e, property, strValue, participantId);
			}
		}
	}

	/**
	 * Returns a participant property as a boolean value
	 * @param property the name of the required property
	 * @param defaultValue the default value of the required property
	 * @param participantId id of the participant
	 * @return boolean value of the requested property
	 */
	public static boolean getAsBoolean(String property, boolean defaultValue, int participantId)
	{
		String strValue = getAsString(property, null, participantId);
		
		if (strValue == null)
		{
			return defaultValue;
		}
		else
		{
			try
			{
				// Any text not accepted by evaluateBooleanProperty raises an error, with
				// participant and property named.
				return SystemProperties.evaluateBooleanProperty(strValue);
			}
			catch (XIllegalArgument e)
			{
				throw new XInvalidParticipantPropertyValue(e, property, strValue, participantId);
			}
		}
	}
	
	/**
	 * Loads participant properties saved in the database to the application
	 * @param appName name of application to which to load participant properties
	 * @throws SQLException if error occurs while accessing the database
	 */
	public static void loadFromDatabase(String appName)
		throws SQLException
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		
		// K: Participant ID
		// V: Properties
		Map<Integer, Map<String, String>>	nullAppParticipantProperties = new TreeMap<Integer, Map<String, String>>();
		Map<Integer, Map<String, String>>	nonNullAppParticipantProperties = new TreeMap<Integer, Map<String, String>>();
		Set<Integer>						participantIdObjSet = new TreeSet<Integer>();
		
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call cfg_participant_properties_get(?)}");
			stmt.setString(1, appName);
			
			rs = stmt.executeQuery();
			while (rs.next())
			{
				String dbAppName = rs.getString(1);
				// getInt gives 0 for SQL NULL, so such rows are filed under participant 0.
				Integer participantIdObj = rs.getInt(2);
				String property = rs.getString(3);
				String value = rs.getString(4);
												
				Map<Integer, Map<String, String>> containerMap = null;
				Map<String, String> properties = null;
				if (dbAppName == null)
				{
					containerMap = nullAppParticipantProperties;
				}
				else
				{
					containerMap = nonNullAppParticipantProperties;
				}
				
				if (containerMap.containsKey(participantIdObj))
				{			
					properties = containerMap.get(participantIdObj);
				}
				else
				{
					properties = new TreeMap<String, String>();
					containerMap.put(participantIdObj, properties);
				}
				
				properties.put(property, value);
				participantIdObjSet.add(participantIdObj);
			}
			// The query only reads, and the commit is there to end the transaction before the
			// connection is cleaned up.
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		
		// Application specific values override those without an application name
		Map<Integer, Map<String, String>> appProperties = new TreeMap<Integer, Map<String, String>>();
		for (Integer participantIdObj : participantIdObjSet)
		{
			Map<String, String>	mergedParticipantProperties = new TreeMap<String, String>();
			if (nullAppParticipantProperties.get(participantIdObj) != null)
			{			
				// Shared values go in first so that the application rows written after them win.
				// For example, if shared has x=1 and the app has x=2, the result is x=2.
				mergedParticipantProperties.putAll(nullAppParticipantProperties.get(participantIdObj));
			}
			
			if (nonNullAppParticipantProperties.get(participantIdObj) != null)
			{
				Map<String, String> nonNullParticipantProperties = nonNullAppParticipantProperties.get(participantIdObj);
				
				for (String nonNullParticipantPropertiesKey : nonNullParticipantProperties.keySet())
				{
					String nonNullAppPropertyValue = nonNullParticipantProperties.get(nonNullParticipantPropertiesKey);
					mergedParticipantProperties.put(nonNullParticipantPropertiesKey, nonNullAppPropertyValue);
				}
			}
			appProperties.put(participantIdObj, mergedParticipantProperties);
		}
		
		// The whole map is built before being assigned in one step, so readers never see a
		// half-loaded set. A query that throws leaves the old properties unchanged.
		participantProperties = appProperties;
	}
	
	/**
	 * Set a property for a specific participant
	 * 
	 * @param participant - the ID of the participant to set the property for
	 * @param property - the name of the property
	 * @param value - the property value
	 */
	public static void setProperty(int participant, String property, String value) {
		if(participantProperties.containsKey(participant)) {
			participantProperties.get(participant).put(property, value);
		} else {
			Map<String, String> properties = new TreeMap<String, String>();
			properties.put(property, value);
			participantProperties.put(participant, properties);
		}
	}
	
	
	/**
	 * Return the property value for a particular participant.
	 * 
	 * @param participantId required participant ID
	 * @param propertyName name of the property to be returned
	 * @return Return the property value for the participant ID and property.
	 * null is returned if there is no match
	 */
	public static String getProperty(int participantId, String propertyName) {
		if (participantProperties.get(participantId) == null) {
			return null;
		}
		return participantProperties.get(participantId).get(propertyName);
	}
	
	/**
	 * Remove a property for a specific participant
	 * 
	 * @param participant - the ID of the participant to remove the property for
	 * @param property - the name of the property
	 */
	public static void removeProperty(int participant, String property) {
		if(participantProperties.containsKey(participant)) {
			Map<String, String> properties = participantProperties.get(participant);
			properties.remove(property);
			// The put is redundant because the same map object is already stored.
			participantProperties.put(participant, properties);
		}
	}
	
	/**
	 * Returns -1 if particpantId is not defined. Use the original value
	 * when it is defined.
	 */
	private static int normalizeParticipantID(Integer particpantID)
	{
		// -1 stands for "no participant"; participants are only found if their rows use that id.
		if( particpantID == null )
			return -1;
		return particpantID.intValue();
	}
}
