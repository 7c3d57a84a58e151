package belvidor.realtime.sdk.message;

/**
 * Packs and unpacks one field; toMsg and fromMsg both return the offset just past the data, so
 * calls can be chained across fields.
 */
public interface IFieldFormatter {
	/**
	 * Returns a string which describes this field formatter.
	 */
	public String describePacking();
	
	/**
	 * Packs the supplied <code>field</code> into the supplied <code>msg</code> starting at the
	 * specified <code>offset</code>.
	 * 
	 * @return The offset into <code>msg</code> immediately following the data written.
	 */
	public int toMsg(Field field, byte[] msg, int offset) throws belvidor.realtime.sdk.message.XFormatFailure;
	
	/**
	 * Returns the length that the field <code>field_data_len</code> would be if packed using the
	 * receiving implementation.
	 * 
	 * @param field_data_len The length of field data.
	 */
	public int getFieldLength(int field_data_len);
	
	/**
	 * Unpacks a field of <code>field_data_len</code> bytes from <code>msg</code> starting from the
	 * specified <code>offset</code>.
	 * 
	 * @return The offset into <code>msg</code> immediately following the data read.
	 */
	public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws belvidor.realtime.sdk.message.XFormatFailure;
}
