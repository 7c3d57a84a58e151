package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyExtendedData;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Handles key sync messages exchanged with an active/active partner. Only store-and-forward
 * messages carry key data; every online path returns an empty Action.
 */
public class ActiveActiveKeySyncMsgHandler extends AActiveActiveMsgHandler
{

	/**
	 * Private property name read from cfg_private_properties; when its value parses as "true",
	 * outgoing key sync messages also carry the value under parent in field 53.
	 */
	public final static String PRIVATE_PROPERTY_AA_KEY_SYNC_MSG_TRANSMITS_VUP = "belvidor.realtime.sdk.crypto.aa_key_sync_msg_transmits_vup";

	public ActiveActiveKeySyncMsgHandler()
	{
	}

	public ActiveActiveKeySyncMsgHandler(Object node_driver, NodeDriverEnvAdapter node_driver_env)
	{
		super(node_driver, node_driver_env);
	}
	
	/************************************************************************
	 * Key Sync 
	 *
	 ************************************************************************/
	
	public ActiveActiveKeySyncMsg constructKeySyncMsgToPartner(String entity_id, DesKeyContents key_contents) throws Exception 
	{
		return constructKeySyncMsgToPartner(entity_id,
						key_contents.getName(), key_contents.getType().getValue(), 
						key_contents.getValueUnderKsk(), key_contents.getValueUnderParent(), 
						key_contents.getCheckValue(), key_contents.getCheckDigits());
	}
	
	public ActiveActiveKeySyncMsg constructKeySyncMsgToPartner(String entity_id, KeyContents key_contents) throws Exception 
	{
		return constructKeySyncMsgToPartner(entity_id, 
				key_contents.getName(), key_contents.getType().getValue(), 
				key_contents.getValueUnderKsk(), key_contents.getValueUnderParent(), 
				key_contents.getCheckValue(), key_contents.getCheckDigits());
	}
	
	/**
	 * Builds a store-and-forward key sync message. Field 56 holds the key's last-update time (the
	 * partner's, when the key last came from it) as "yyyyMMddHHmmssSSS", e.g. "20240102030405678";
	 * it stays null when no timestamp is stored, which the receiver must tolerate.
	 */
	public ActiveActiveKeySyncMsg constructKeySyncMsgToPartner(String entity_id, 
						String key_name, String key_type, 
						String value_under_ksk, String value_under_parent, String check_value, String check_digits) 
	throws Exception 
	{
		if (entity_id == null)
		{
			throw new XSoftwareFailure("Entity ID cannot be null in this context.");
		}
		
		ActiveActiveKeySyncMsg msg = new ActiveActiveKeySyncMsg();
		msg.putMsgType(32);
		msg.putField(7, entity_id);
		msg.putField(50, key_name);
		msg.putField(51, key_type);
		msg.putField(52, value_under_ksk);
		// The property is read from the database on every call, so changing it takes effect
		// without a restart.
		boolean must_transmit_vup = getActiveActiveKeySyncMsgPrivateProperty();
		if(must_transmit_vup) {
			// A caller that has no value under parent gets it from the configured key; this
			// assumes the key exists in the crypto configuration.
			if(value_under_parent == null) {
				DesKey key = getCryptoCfgManager().getDesKey(key_name);
				value_under_parent = key.getValueUnderParent();
			}
			msg.putField(53, value_under_parent);
		}
		msg.putField(54, check_value);
		msg.putField(55, check_digits);
		String updated_str = null;
		// The one-argument overload prefers a partner-supplied time from extended data, so a key
		// received from the partner is sent on with that time.
		DateTime updated = getKeyLastUpdatedUTC(key_name);
		if (updated != null)
		{
			updated_str = updated.get("yyyyMMddHHmmssSSS"); 
		}
		
		msg.putField(56, updated_str);
		msg.setStoreAndForwardStatus(true);
		return msg;
	}
	
	public Action handleActiveActiveFailureSendingOnlineMsgToPartner(ActiveActiveMessage msg) throws Exception 
	{
		// Online key sync messages not supported.
		return new Action();
	}

	public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
	{
		ActiveActiveKeySyncMsg key_msg = new ActiveActiveKeySyncMsg();
		key_msg.fromMsg(msg_data);
		return key_msg;
	}

	public Action processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg) throws Exception
	{
		// Online key sync messages not supported.
		return new Action();
	}

	public Action processActiveActiveOnlineMsgToPartnerTimeout(ActiveActiveMessage msg) throws Exception
	{
		// Online key sync messages not supported.
		return new Action();
	}

	public Action processActiveActiveOnlineRspFromPartner(ActiveActiveMessage msg) throws Exception
	{
		// Online key sync messages not supported.
		return new Action();
	}

	public Action processActiveActiveSafMsgToPartnerAbort(ActiveActiveMessage msg) throws Exception
	{
		// Do nothing on abort.
		return new Action();
	}

	public Action processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg) throws Exception 
	{
		String key_type = msg.getField(51);
		if (key_type == null)
		{
			throw new XSoftwareFailure("Null key type received in message from active/active partner."); 
		}

		// Only the key type is checked for null here; the cast assumes
		// newActiveActiveMsgFromPartner built this message.
		return processAnyKeyTypeSync((ActiveActiveKeySyncMsg) msg);
	}

	public Action processActiveActiveSafRspFromPartner(ActiveActiveMessage msg) throws Exception
	{
		// There is no processing to do on key sync responses. 
		return new Action();
	}
	
	/**
	 * Turns the received message into its response in place: the key material and timestamp fields
	 * are cleared so the reply carries only identifying fields.
	 */
	protected ActiveActiveKeySyncMsg constructKeySyncMsgRspToPartner(ActiveActiveKeySyncMsg msg)  throws Exception 
	{
		msg.clearField(18);
		msg.clearField(52);
		msg.clearField(53);
		msg.clearField(54);
		msg.clearField(55);
		msg.clearField(56);
		msg.setResponseStatus(true);
		msg.setStoreAndForwardStatus(true);
		return msg; 
	}

	/*********************************************************************************
	 *  Methods to support key sync 
	 *********************************************************************************/
	protected Action processAnyKeyTypeSync(ActiveActiveKeySyncMsg msg) throws Exception
	{
		// An unknown key name produces a null key, which updateDesKeyFromMsg ignores, but a
		// response is still returned to the partner.
		String key_name = msg.getField(50);
		DesKey the_key = getCryptoCfgManager().getDesKey(key_name);
		updateDesKeyFromMsg(the_key, msg);
		return new Action(null, null, constructKeySyncMsgRspToPartner(msg), null, null);
	}	
	
	/**
	 * Applies partner key material only when the partner's time is strictly later than the local
	 * one. With no local timestamp the update is always applied and no partner time is recorded.
	 */
	protected void updateDesKeyFromMsg(DesKey key, ActiveActiveKeySyncMsg msg) throws Exception
	{
		if (key == null)
		{
			return;
		}

		/*
		 * Verify if we need to update the key
		 */		
		DateTime local_key_last_updated_gmt = getKeyLastUpdatedUTC(key.getName(), true); // need local value ignoring any value stored in extended data.
		DateTime last_updated_gmt = null;
		if (local_key_last_updated_gmt != null)
		{
			// A missing field 56 cannot be shown to be newer and is skipped; otherwise it must be in
			// "yyyyMMddHHmmssSSS" form. Equal times count as not newer and are skipped.
			if (msg.getField(56) == null)
			{
				return;
			}
			last_updated_gmt = new DateTime(0, "yyyyMMddHHmmssSSS", msg.getField(56));
			if (last_updated_gmt.toDate().after(local_key_last_updated_gmt.toDate()) == false)
			{
				return;  
			}
		}

		/*
		 * Update the key
		 */		
		if (last_updated_gmt != null)
		{
			// Stores the partner time with the key so later outgoing syncs reuse it rather than
			// the local update time.
			key.getContents().getExtendedData().putKeyContentsLastUpdatedFromAAPartner(last_updated_gmt.toDate());
			key.getContents().setPersistKeyContentsLastUpdatedFromAAPartner(true);
		}
		

		String value_under_ksk = msg.getField(52);
		String value_under_parent = msg.getField(53);
		String check_value = msg.getField(54);
		String check_digits = msg.getField(55);
		
		// When the value under parent is present it supersedes the other fields; otherwise the
		// contents are set field by field, with the value under parent left null.
		if(value_under_parent != null) {
			key.loadEncrypted(value_under_parent);
		} else {
			key.getContents().setValueUnderKsk(value_under_ksk);
			key.getContents().setValueUnderParent(value_under_parent);
			key.getContents().setCheckValue(check_value);
			key.getContents().setCheckDigits(check_digits);
			key.copy(key);
		}
	}

	
	protected CryptoCfgManager getCryptoCfgManager()
	{
		return CryptoManager.getStaticConfiguration();
	}

	/**
	 * Returns the default time zone's offset in milliseconds at the given instant, including
	 * daylight saving.
	 */
	protected int getTimeZoneOffset(long time)
	{
		Calendar calendar = Calendar.getInstance();
		return calendar.getTimeZone().getOffset(time);
	}

	protected DateTime getKeyLastUpdatedUTC(String key_name) throws Exception
	{
		return getKeyLastUpdatedUTC(key_name, false);
	}

	/**
	 * Reads the key's last update time and converts it from local time to UTC. With
	 * ignore_extended_data false, a partner time found in column 2 replaces it. Returns null when
	 * there is no row or the timestamp is null.
	 */
	protected DateTime getKeyLastUpdatedUTC(String key_name, boolean ignore_extended_data) throws Exception
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		
		DateTime updated = null; 
		try
		{
			cn = JdbcManager.getRealtimeConnection();
			stmt = cn.prepareCall("{call crypto_dea1_keys_get_updated(?)}");
			stmt.setString(1, key_name);
			rs = stmt.executeQuery();

			if (rs.next())
			{
				Timestamp ts = rs.getTimestamp(1);
				if (rs.wasNull() == false)
				{
					long time = ts.getTime();
					// Subtracting the offset shifts local time to UTC, e.g. at +02:00 a value of
					// 12:00 becomes 10:00.
					ts.setTime(time - getTimeZoneOffset(time));

					// Shift the local timestamp to UTC and convert it to a DateTime.
					updated = new DateTime(0, "yyyy-MM-dd HH:mm:ss.SSS", Pack.resize(ts.toString(), 23, '0', true));
					if (ignore_extended_data == false)
					{
						// we want to use the value stored in extended data if it's present and use this as our updated value as it's UTC
						String extended_data = rs.getString(2);
						if (extended_data != null)
						{
							// Use the partner update time from the extended data, if present.
							DesKeyExtendedData data = new DesKeyExtendedData();
							data.fromMsgString(extended_data);
							Date last_updated_date = data.getKeyContentsLastUpdatedFromAAPartner();
							if (last_updated_date != null)
							{
								updated = new DateTime(last_updated_date);
							}
						}
					}
				}
			}
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}	
		return updated;
	}

	/**
	 * Retrieves the value of the private property {@value #PRIVATE_PROPERTY_AA_KEY_SYNC_MSG_TRANSMITS_VUP}
	 * 
	 * @return true if the private property is set to true. 
	 *         false is the property is unset or set to false.
	 *         
	 * @throws SQLException
	 */
	private boolean getActiveActiveKeySyncMsgPrivateProperty() throws SQLException {
		Connection cn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		boolean aa_key_sync_msg_transmits_vup = false;
		try {
			cn = JdbcManager.getRealtimeConnection();
			String query = "SELECT value " +
					"FROM cfg_private_properties " + 
					"WHERE property = ?";
			stmt = cn.prepareStatement(query);
			stmt.setString(1, PRIVATE_PROPERTY_AA_KEY_SYNC_MSG_TRANSMITS_VUP);
			rs = stmt.executeQuery();
			// No row leaves the result false; Boolean.valueOf returns true only for "true",
			// ignoring case.
			if (rs.next()) {
				aa_key_sync_msg_transmits_vup = Boolean.valueOf(rs.getString(1));
			}
			return aa_key_sync_msg_transmits_vup;
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}
}
