package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.AFieldSensitizer;
import belvidor.realtime.sdk.message.AFieldStorageSensitizer;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.FieldStorageSensitizer;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Base of the stream formatters of one field: how it is shown, whether it is sensitive and whether
 * its content is validated.
 */
public abstract class AStreamFormatter implements IStreamFormatter
{
	protected AFieldSensitizer field_sensitizer = FieldSensitizer.getNone();
	protected AFieldStorageSensitizer field_storage_sensitizer = FieldStorageSensitizer.getNone();

	/**
	 * Sets the sensitizers of the named field. Stream fields are shown and stored as they are.
	 */
	protected void setFieldSensitizer(String field_name)
	{
		// The name is ignored; fields start unmasked until the public setter installs a
		// sensitizer.
		field_sensitizer = FieldSensitizer.getNone();
		field_storage_sensitizer = FieldStorageSensitizer.getNone();
	}

	/**
	 * Sets how the field is shown in trace and event data.
	 */
	public void setFieldSensitizer(AFieldSensitizer field_sensitizer)
	{
		this.field_sensitizer = field_sensitizer;
	}

	/**
	 * False when the message being packed or parsed has switched content validation off.
	 */
	protected boolean shouldValidateContent(Hashtable fields)
	{
		// Validation is on by default; only the NO_CONTENT_VALIDATION key in this same table turns
		// it off.
		return !fields.containsKey(StreamMessage.NO_CONTENT_VALIDATION);
	}

	/**
	 * True if the field holds binary data (shown as hex).
	 */
	public boolean isBinary()
	{
		return false;
	}

	/**
	 * The field's data as shown: quoted, binary data as hex between *[ ], sensitive data masked.
	 */
	public String describeData(Field field)
	{
		// An unset field shows as <not set>, which is distinct from empty data shown as ''.
		if (field == null || field.data == null)
		{
			return "<not set>";
		}
		// Masked output skips the hex form; the sensitizer is told whether the data is binary
		// instead.
		if (field_sensitizer.isSensitive() && SystemProperties.shouldDesensitizeEventData())
		{
			return "'" + field_sensitizer.getSensitizedDataString(field, isBinary()) + "'";
		}
		String data = Transform.getString(field.data);
		return isBinary() ? "*[" + Transform.fromBinToHex(data) + "]" : "'" + data + "'";
	}
}
