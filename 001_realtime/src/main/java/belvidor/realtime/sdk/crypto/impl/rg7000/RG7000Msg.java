package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.HsmServiceConfig;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A host command message of the RG7000 (Thales) HSM: a message header of the configured length,
 * the two-character command code and the fields of the command. The fields are held by name
 * (a {@link FieldName} value) as in a stream message; a request is built from them in the order in
 * which they were put, which is the order of the command's layout. The HSM settings (header
 * length, LMK identifier ...) are read once from the crypto_hsm_property_get procedure for the
 * default RACAL HSM, with defaults when the database has none.
 */
public abstract class RG7000Msg implements IHsmMessage
{
	/** The header sent when the caller sets none (resized with '0' to the header length). */
	public static final String DEFAULT_MESSAGE_HEADER = "0000";

	/** Separates the command fields from the message trailer. */
	public static final String END_MESSAGE_DELIMITER = "\u0019";

	/** The fields by name (String to Field). */
	protected final Hashtable<String, Field> fields = new Hashtable<String, Field>();

	/** The names of the fields in the order in which they were put. */
	protected final List<String> order = new ArrayList<String>();

	/**
	 * Kept as given and handed back by getEchoData; nothing in this class reads or changes it.
	 */
	private byte[] echo_data = null;

	/** The layout of a message read and built by stream formatters; null for the command layouts. */
	private IStreamFormatter stream = null;

	/**
	 * The size of the buffer a stream formatter layout builds into; only used when stream is set.
	 */
	private int max_len;

	/**
	 * With no stream formatter, toMsg builds the header, the command code and the fields in put
	 * order.
	 */
	protected RG7000Msg()
	{
	}

	/** A message whose fields are read and built by the stream formatter layout (as a stream message). */
	protected RG7000Msg(int max_len, IStreamFormatter stream)
	{
		this.max_len = max_len;
		this.stream = stream;
	}

	// -------------------------------------------------------------------------------------------
	// fields

	public void putField(FieldName name, String value)
	{
		putField(name.getValue(), value);
	}

	public void putField(FieldName name, CommandCode value)
	{
		putField(name.getValue(), value.value);
	}

	public void putField(FieldName name, KeyScheme value)
	{
		putField(name.getValue(), value.getValue());
	}

	/**
	 * Sets a field. A field that is put again keeps its first place in the message; a null value
	 * removes the field.
	 */
	public void putField(String name, String value)
	{
		// A null value removes the field, so fields and order keep holding the same names.
		if (value == null)
		{
			clearField(name);
			return;
		}
		// Hashtable.put returns the old value, so only a new name is appended to order and a name
		// put again keeps its first place. A null name throws NullPointerException.
		if (fields.put(name, new Field(Transform.getData(value))) == null)
		{
			order.add(name);
		}
	}

	public void setField(String name, String value)
	{
		putField(name, value);
	}

	public void setField(FieldName name, String value)
	{
		putField(name.getValue(), value);
	}

	public void clearField(String name)
	{
		// The name is taken out of order only if it was in fields, so the two stay in step.
		if (fields.remove(name) != null)
		{
			order.remove(name);
		}
	}

	public String getField(FieldName name)
	{
		return getField(name.getValue());
	}

	/** Returns the value of a field, or null if it is not set. */
	public String getField(String name)
	{
		Field field = fields.get(name);
		return field == null || field.data == null ? null : Transform.getString(field.data);
	}

	public boolean isFieldSet(FieldName name)
	{
		return isFieldSet(name.getValue());
	}

	public boolean isFieldSet(String name)
	{
		return fields.get(name) != null;
	}

	public void clear()
	{
		fields.clear();
		order.clear();
	}

	// -------------------------------------------------------------------------------------------
	// IHsmMessage

	public String getCommand()
	{
		String cmd = getField(FieldName.COMMAND_CODE);
		// "??" keeps traces and lookups at two characters when no command code is set.
		return cmd == null ? "??" : cmd;
	}

	public byte[] getEchoData()
	{
		return echo_data;
	}

	public void setEchoData(byte[] echo_data)
	{
		this.echo_data = echo_data;
	}

	/** Builds the message: header, command code and the fields in the order they were put. */
	public byte[] toMsg() throws XStreamBase
	{
		if (stream != null)
		{
			// Only the first end bytes, as the formatter reports them, go into the returned
			// message.
			byte[] buf = new byte[max_len];
			int end = StreamMessage.toMsg(getClass().getName(), stream, fields, buf, 0);
			byte[] msg = new byte[end];
			System.arraycopy(buf, 0, msg, 0, end);
			return msg;
		}
		String header = getField(FieldName.MESSAGE_HEADER);
		if (header == null)
		{
			// A header set by the caller is never padded; only this default is resized to the
			// configured length.
			header = Pack.resize(DEFAULT_MESSAGE_HEADER, getMsgHeaderLength(), '0', false);
		}
		if (header.length() != getMsgHeaderLength())
		{
			throw new XStreamUnableToConstruct("The message header '" + header + "' is not " + getMsgHeaderLength() + " characters long");
		}
		String command = getField(FieldName.COMMAND_CODE);
		// Exactly two characters; any other length is refused, not cut or padded.
		if (command == null || command.length() != 2)
		{
			throw new XStreamUnableToConstruct("No command code is set");
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(Transform.getData(header), 0, header.length());
		out.write(Transform.getData(command), 0, 2);
		// bodyOrder leaves out the header and the command code, so they are not written twice.
		for (String name : bodyOrder())
		{
			byte[] data = fields.get(name).data;
			out.write(data, 0, data.length);
		}
		// Checked on the whole built message, header included; the default limit is 4096 bytes.
		if (out.size() > getMaxMsgLength())
		{
			throw new XStreamUnableToConstruct("The message is longer than " + getMaxMsgLength() + " bytes");
		}
		return out.toByteArray();
	}

	/**
	 * Reads the message by its stream formatter layout, if it has one.
	 *
	 * @return false if the message has no stream formatter layout (and nothing was read)
	 */
	protected boolean fromStream(byte[] msg) throws XStreamBase
	{
		if (stream == null)
		{
			return false;
		}
		// Cleared first, so no field of an earlier message is left behind.
		clear();
		StreamMessage.fromMsg(getClass().getName(), stream, msg, 0, fields);
		// Hashtable key order is not the wire order, so describe and toString may list stream-read
		// fields in any order.
		order.addAll(fields.keySet());
		return true;
	}

	/** The names of the body fields in the order they go into the message. */
	protected List<String> bodyOrder()
	{
		// A copy, so subclasses can reorder the body without touching order.
		List<String> body = new ArrayList<String>(order);
		body.remove(FieldName.MESSAGE_HEADER.getValue());
		body.remove(FieldName.COMMAND_CODE.getValue());
		return body;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(getField(FieldName.MESSAGE_HEADER) == null ? "" : getField(FieldName.MESSAGE_HEADER));
		sb.append(getCommand());
		for (String name : bodyOrder())
		{
			sb.append(Transform.getString(fields.get(name).data));
		}
		return sb.toString();
	}

	/** Describes the fields of the message, one per line, for traces. */
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		for (String name : order)
		{
			sb.append('[').append(name).append("] = '").append(getField(name)).append("'\n");
		}
		return sb.toString();
	}

	// -------------------------------------------------------------------------------------------
	// HSM settings

	private static final Hashtable<String, String> hsm_properties = new Hashtable<String, String>();

	/**
	 * Returns one HSM property of the RACAL HSM type (its default description), or the default
	 * when the database has none or cannot be read. A value read once is kept.
	 */
	public static String getHsmProperty(String property_name, String default_value)
	{
		// The first value found is kept, a default included, so a later call with another default
		// gets the first one.
		String property_value = hsm_properties.get(property_name);
		if (property_value != null)
		{
			return property_value;
		}
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			try
			{
				HsmServiceConfig hsm_config = HsmServiceConfig.getDefaultHsmConfigs().get(HsmType.RACAL);
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call crypto_hsm_property_get (?, ?, ?)}");
				stmt.setString(1, HsmType.RACAL.getValue());
				stmt.setString(2, hsm_config == null ? null : hsm_config.getDescription());
				stmt.setString(3, property_name);
				rs = stmt.executeQuery();
				if (rs.next())
				{
					property_value = rs.getString(1);
				}
				// Committed even though only read, before the connection is cleaned up.
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		catch (Exception e)
		{
			EventRecorder.recordEvent(e);
		}
		if (property_value == null)
		{
			property_value = default_value;
		}
		// Hashtable takes no null value, so a null default with nothing in the database throws
		// here.
		hsm_properties.put(property_name, property_value);
		return property_value;
	}

	private static int getIntProperty(String property_name, int default_value)
	{
		try
		{
			// The kept text is parsed on every call, so a non-number is recorded each time and the
			// default is returned.
			return Integer.parseInt(getHsmProperty(property_name, Integer.toString(default_value)).trim());
		}
		catch (NumberFormatException e)
		{
			EventRecorder.recordEvent(e);
			return default_value;
		}
	}

	/** The length of the message header the HSM is configured for. */
	public static int getMsgHeaderLength()
	{
		// Defaults to 4, the length of DEFAULT_MESSAGE_HEADER.
		return getIntProperty("message_header_length", DEFAULT_MESSAGE_HEADER.length());
	}

	/** The longest message the HSM takes. */
	public static int getMaxMsgLength()
	{
		return getIntProperty("max_msg_length", 4096);
	}

	/** The identifier of the LMK that encrypts Thales key blocks, or -1 when none is configured. */
	public static int getThalesKeyBlockLmkId()
	{
		return getIntProperty("thales_key_block_lmk_id", -1);
	}

	public static boolean isThalesKeyBlockLmkIdConfigured()
	{
		// Any value of 0 or more counts as configured, 0 included.
		return getThalesKeyBlockLmkId() >= 0;
	}

	/** The length of the ZMKs the HSM is configured for, used where a ZMK carries no key scheme. */
	public static DesKeyLength getZmkLength()
	{
		// Anything but "SINGLE", in any case, gives DOUBLE, "TRIPLE" included.
		return "SINGLE".equalsIgnoreCase(getHsmProperty("zmk_length", "DOUBLE")) ? DesKeyLength.SINGLE : DesKeyLength.DOUBLE;
	}

	/** 1 if the PINs of the Visa PVV commands are chosen by the customer, 0 if not. */
	public static int isCustomerSelectedPin()
	{
		return getIntProperty("customer_selected_pin", 0);
	}

	/** True if message blocks of MAC commands are sent as binary (not hex). */
	public static boolean isMessageBlockTreatedAsBinary()
	{
		// Only "true", in any case, after trimming gives true; any other text gives false.
		return Boolean.valueOf(getHsmProperty("message_block_binary", "false").trim()).booleanValue();
	}
}
