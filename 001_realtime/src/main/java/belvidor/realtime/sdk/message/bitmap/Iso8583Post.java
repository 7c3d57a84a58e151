/*
 * Wraps an ISO 8583 bitmap message so that field 127 is held as a parsed BelvidorPrivBits
 * sub-message in priv_bits, and keeps the two in step. Parsing or putting field 127 replaces
 * priv_bits from the bytes. Packing, or reading field 127 as a field, first writes priv_bits back
 * into the field. Private and typed accessors go through priv_bits or through a field's string
 * form. Storage packing works on a clone, sensitizing flagged fields of both the main and the
 * private message before packing, and the static template sets each field's length, validation and
 * sensitizing.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.DistributedTraceContext;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.FieldStorageSensitizer;
import belvidor.realtime.sdk.message.IStorableMessageWithTransientData;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The switch's own ISO 8583 message, passed between the nodes and the transaction manager. All data
 * is ASCII with decimal length indicators, the bitmaps binary (fields 2 - 128). Field 127 carries the
 * private fields, a {@link BelvidorPrivBits} sub-message (with a six digit length).
 */
public class Iso8583Post extends Iso8583 implements IStorableMessageWithTransientData, IBasicEFTMessage
{
	/** The private fields (field 127), kept parsed; written to field 127 when the message is packed. */
	private BelvidorPrivBits priv_bits = new BelvidorPrivBits();

	public Iso8583Post()
	{
		// The static initializer below runs when the class is initialized, before any constructor,
		// so template is already built here.
		super(template);
	}

	/**
	 * Lets a subclass supply its own layout in place of the static template.
	 */
	protected Iso8583Post(Template template)
	{
		super(template);
	}

	// ---------------------------------------------------------------------------------------------
	// packing
	// ---------------------------------------------------------------------------------------------

	private void privBitsToField() throws XBelvidor
	{
		// An empty private message clears field 127 instead of packing an empty sub-message, so
		// the bitmap bit for 127 goes off.
		if (priv_bits.isEmpty())
			super.clearField(Bit._127_BELVIDOR_PRIVATE);
		else
			super.putFieldCopy(Bit._127_BELVIDOR_PRIVATE, priv_bits.toMsg());
	}

	public byte[] toMsg() throws XBelvidor
	{
		// Must run before super.toMsg; otherwise the packed bytes would carry field 127 as it was
		// last parsed or put, missing later private field changes.
		privBitsToField();
		return super.toMsg();
	}

	public int fromMsg(byte[] msg, int offset) throws XBelvidor
	{
		// Reset first so private fields of a previously parsed message do not survive when the new
		// message has no field 127.
		priv_bits = new BelvidorPrivBits();
		offset = super.fromMsg(msg, offset);
		// Uses super.isFieldSet because this class's isFieldSet answers from priv_bits, which is
		// still empty at this point.
		if (super.isFieldSet(Bit._127_BELVIDOR_PRIVATE))
		{
			priv_bits.fromMsg(fields[Bit._127_BELVIDOR_PRIVATE].data);
		}
		return offset;
	}

	// ---------------------------------------------------------------------------------------------
	// fields (field 127 is the private field message)
	// ---------------------------------------------------------------------------------------------

	public void putField(int field_nr, byte[] value) throws XBelvidor
	{
		super.putField(field_nr, value);
		// Putting field 127 re-parses priv_bits from the new bytes; a null value leaves priv_bits
		// empty.
		if (field_nr == Bit._127_BELVIDOR_PRIVATE)
		{
			priv_bits = new BelvidorPrivBits();
			if (value != null) priv_bits.fromMsg(value);
		}
	}

	public void putFieldCopy(int field_nr, byte[] value)
	{
		super.putFieldCopy(field_nr, value);
		if (field_nr == Bit._127_BELVIDOR_PRIVATE)
		{
			priv_bits = new BelvidorPrivBits();
			try
			{
				if (value != null) priv_bits.fromMsg(value);
			}
			catch (XBelvidor e)
			{
				// This method declares no checked exception, so a field 127 that does not parse is
				// rethrown unchecked as XSoftwareFailure.
				throw new XSoftwareFailure(e);
			}
		}
	}

	public String getField(int field_nr) throws XBelvidor
	{
		// Refreshes field 127 from priv_bits so the caller sees the current private fields, not
		// the bytes last parsed.
		if (field_nr == Bit._127_BELVIDOR_PRIVATE) privBitsToField();
		return super.getField(field_nr);
	}

	public void getField(int field_nr, Field field)
	{
		if (field_nr == Bit._127_BELVIDOR_PRIVATE)
		{
			try
			{
				// Same refresh as the String getField, wrapped unchecked because this overload
				// declares no exception.
				privBitsToField();
			}
			catch (XBelvidor e)
			{
				throw new XSoftwareFailure(e);
			}
		}
		super.getField(field_nr, field);
	}

	public void clearField(int field_nr)
	{
		super.clearField(field_nr);
		// Without the reset, isFieldSet(127) would still report set and the next toMsg would write
		// the old private fields back.
		if (field_nr == Bit._127_BELVIDOR_PRIVATE) priv_bits = new BelvidorPrivBits();
	}

	public boolean isFieldSet(int field_nr)
	{
		// Field 127 counts as set exactly when priv_bits holds any field, whatever the raw field
		// holds.
		if (field_nr == Bit._127_BELVIDOR_PRIVATE) return !priv_bits.isEmpty();
		return super.isFieldSet(field_nr);
	}

	/**
	 * A field by its id: "N" for field N, "127.N" for private field N.
	 */
	public String getField(String field_id) throws XBelvidor
	{
		int priv = privNr(field_id);
		// Example: "127.2" gives priv 2 and reads private field 2; " 39 " gives 0 and reads field
		// 39; plain "127" gives 0 and reads field 127 as a whole.
		return (priv > 0) ? getPrivField(priv) : getField(Integer.parseInt(field_id.trim()));
	}

	/**
	 * A field by its id ("N" or "127.N"), as it may be shown (desensitized), or null if not set.
	 */
	public String getDataAsString(String field_id)
	{
		int priv = privNr(field_id);
		// Private ids are answered from the sub-message, whose own fields and formatters are
		// indexed by the private number.
		BitmapMessage msg = (priv > 0) ? priv_bits : this;
		int nr = (priv > 0) ? priv : Integer.parseInt(field_id.trim());
		// Only the id "127" itself needs the refresh, so its formatter sees the bytes of the
		// current private fields.
		if (priv == 0 && nr == Bit._127_BELVIDOR_PRIVATE)
		{
			try
			{
				privBitsToField();
			}
			catch (XBelvidor e)
			{
				throw new XSoftwareFailure(e);
			}
		}
		// For field 127 this calls the overridden isFieldSet, so it answers from priv_bits.
		if (!msg.isFieldSet(nr)) return null;
		return msg.formatters[nr].getDataAsString(msg.fields[nr]);
	}

	private static int privNr(String field_id)
	{
		String id = field_id.trim();
		// The prefix is "127.", four characters, so substring(4) is the private number: " 127.22 "
		// trims to "127.22" and gives 22. Ids without the prefix give 0.
		return id.startsWith(Bit._127_BELVIDOR_PRIVATE + ".") ? Integer.parseInt(id.substring(4)) : 0;
	}

	/**
	 * Sets field <code>field_nr</code> to its value in <code>msg</code> (clears it if not set there).
	 */
	public void copyFieldFrom(int field_nr, Iso8583Post msg) throws XBelvidor
	{
		if (field_nr == Bit._127_BELVIDOR_PRIVATE)
		{
			// msg.getField refreshes msg's field 127 from its private fields; putField then parses
			// those bytes into a new priv_bits here, so the two messages do not share one
			// BelvidorPrivBits.
			putField(field_nr, msg.isFieldSet(field_nr) ? Transform.getData(msg.getField(field_nr)) : null);
			return;
		}
		super.copyFieldFrom(field_nr, msg);
	}

	// ---------------------------------------------------------------------------------------------
	// private fields
	// ---------------------------------------------------------------------------------------------

	public BelvidorPrivBits getPrivBits()
	{
		// Returns the live object: changes made through it reach field 127 at the next pack or
		// field 127 read.
		return priv_bits;
	}

	public String getPrivField(int priv_field_nr)
	{
		byte[] data = priv_bits.getFieldCopy(priv_field_nr);
		// Null when the private field is not set; otherwise its bytes as a String via
		// Transform.getString.
		return (data == null) ? null : Transform.getString(data);
	}

	public void putPrivField(int priv_field_nr, String value) throws XBelvidor
	{
		priv_bits.putField(priv_field_nr, value);
	}

	public boolean isPrivFieldSet(int priv_field_nr)
	{
		return priv_bits.isFieldSet(priv_field_nr);
	}

	public void clearPrivField(int priv_field_nr)
	{
		priv_bits.clearField(priv_field_nr);
	}

	public void copyPrivFieldFrom(int priv_field_nr, Iso8583Post msg) throws XBelvidor
	{
		// The value is read from msg as a String and put here, so this message gets its own data.
		priv_bits.putField(priv_field_nr, msg.getPrivField(priv_field_nr));
	}

	/** The structured data (private field 22), or null. */
	public StructuredData getStructuredData() throws XBelvidor
	{
		return priv_bits.getStructuredData();
	}

	/** Sets the structured data (private field 22); null or empty clears it. */
	public void putStructuredData(StructuredData structured_data) throws XBelvidor
	{
		// An empty StructuredData is treated like null.
		priv_bits.putStructuredData((structured_data == null || structured_data.isEmpty()) ? null : structured_data);
	}

	public StructuredIccData getStructuredIccData()
	{
		return priv_bits.getStructuredIccData();
	}

	public void putStructuredIccData(StructuredIccData value) throws XBelvidor
	{
		priv_bits.putStructuredIccData(value);
	}

	public RoutingInfo getRoutingInfo() throws XFieldUnableToConstruct
	{
		return priv_bits.getRoutingInfo();
	}

	public PosGeographicData getPosGeographicData() throws XFieldUnableToConstruct
	{
		return priv_bits.getPosGeographicData();
	}

	/** The switch key (private field 2), which identifies the transaction; null if not set. */
	public String getUniqueReference() throws XBelvidor
	{
		return getPrivField(PrivBit._002_SWITCH_KEY);
	}

	/**
	 * The distributed trace context (private field 60, JSON); a context without a trace id if the
	 * field is not set.
	 */
	public DistributedTraceContext getDistributedContext()
	{
		DistributedTraceContext context = new DistributedTraceContext();
		// A fresh context is filled from the string in private field 60.
		context.fromMsgString(priv_bits.getDistributedContext());
		return context;
	}

	/** Sets the distributed trace context (private field 60); a context without a trace id clears it. */
	public void putDistributedContext(DistributedTraceContext context) throws XBelvidor
	{
		// A null context passes null as the private field value.
		putPrivField(PrivBit._060_DISTRIBUTED_CONTEXT, (context == null) ? null : context.toMsgString());
	}

	// ---------------------------------------------------------------------------------------------
	// typed fields
	// ---------------------------------------------------------------------------------------------

	public int getISO8583MessageType()
	{
		return getMsgType();
	}

	public boolean isApprovedResponse() throws XBelvidor
	{
		// True only when the message type is a response and field 39 holds an approving code.
		return MsgType.isResponse(getMsgType()) && RspCode.isApprove(getResponseCode());
	}

	/** The message type of the response to this message, as its four digits. */
	public String getResponseMessageType() throws XBelvidor
	{
		// Maps this message's type to its response type, then to the four-digit string.
		return MsgType.toString(MsgType.getResponse(getMsgType()));
	}

	public String getResponseCode() throws XBelvidor
	{
		return getField(Bit._039_RSP_CODE);
	}

	/**
	 * Lets getTyped take a constructor reference such as ProcessingCode::new as the function from
	 * field string to field object.
	 */
	private interface TypedField<T>
	{
		T construct(String data) throws XFieldUnableToConstruct;
	}

	/**
	 * Field <code>field_nr</code> as its field object, null when not set. Callers read these unguarded:
	 * data that does not form the field object is a software failure (unchecked).
	 */
	private <T> T getTyped(int field_nr, TypedField<T> field)
	{
		// Reads the raw field bytes and is null when the field is not set, so the constructor is
		// never called on missing data.
		byte[] data = getFieldCopy(field_nr);
		try
		{
			return (data == null) ? null : field.construct(Transform.getString(data));
		}
		catch (XFieldUnableToConstruct e)
		{
			throw new XSoftwareFailure(e);
		}
	}

	public ProcessingCode getProcessingCode()
	{
		return getTyped(Bit._003_PROCESSING_CODE, ProcessingCode::new);
	}

	public PosEntryMode getPosEntryMode()
	{
		return getTyped(Bit._022_POS_ENTRY_MODE, PosEntryMode::new);
	}

	public PosDataCode getPosDataCode()
	{
		return getTyped(Bit._123_POS_DATA_CODE, PosDataCode::new);
	}

	public CardAcceptorNameLocation getCardAcceptorNameLocation()
	{
		return getTyped(Bit._043_CARD_ACCEPTOR_NAME_LOCATION, CardAcceptorNameLocation::new);
	}

	public Track2 getTrack2Data() throws XBelvidor
	{
		// These getters go through getField, which can throw XBelvidor, so they declare it instead
		// of wrapping.
		String data = getField(Bit._035_TRACK_2_DATA);
		return (data == null) ? null : new Track2(data);
	}

	public SignedAmount getAmountTranFee() throws XBelvidor
	{
		String data = getField(Bit._028_AMOUNT_TRAN_FEE);
		return (data == null) ? null : new SignedAmount(data);
	}

	public SignedAmount getAmountSettleFee() throws XBelvidor
	{
		String data = getField(Bit._029_AMOUNT_SETTLE_FEE);
		return (data == null) ? null : new SignedAmount(data);
	}

	public OriginalDataElements getOriginalDataElements() throws XBelvidor
	{
		String data = getField(Bit._090_ORIGINAL_DATA_ELEMENTS);
		return (data == null) ? null : new OriginalDataElements(data);
	}

	public ReplacementAmounts getReplacementAmounts() throws XBelvidor
	{
		String data = getField(Bit._095_REPLACEMENT_AMOUNTS);
		return (data == null) ? null : new ReplacementAmounts(data);
	}

	private void putTyped(int field_nr, Object value) throws XBelvidor
	{
		// Stores the value's toString form; a null value is passed on as null.
		putField(field_nr, (value == null) ? null : value.toString());
	}

	public void putProcessingCode(ProcessingCode value) throws XBelvidor
	{
		putTyped(Bit._003_PROCESSING_CODE, value);
	}

	public void putPosEntryMode(PosEntryMode value) throws XBelvidor
	{
		putTyped(Bit._022_POS_ENTRY_MODE, value);
	}

	public void putPosDataCode(PosDataCode value) throws XBelvidor
	{
		putTyped(Bit._123_POS_DATA_CODE, value);
	}

	public void putCardAcceptorNameLocation(CardAcceptorNameLocation value) throws XBelvidor
	{
		putTyped(Bit._043_CARD_ACCEPTOR_NAME_LOCATION, value);
	}

	public void putAmountTranFee(SignedAmount value) throws XBelvidor
	{
		putTyped(Bit._028_AMOUNT_TRAN_FEE, value);
	}

	public void putAmountSettleFee(SignedAmount value) throws XBelvidor
	{
		putTyped(Bit._029_AMOUNT_SETTLE_FEE, value);
	}

	public void putAdditionalAmounts(AdditionalAmounts value) throws XBelvidor
	{
		// An AdditionalAmounts with no entries is treated like null.
		putTyped(Bit._054_ADDITIONAL_AMOUNTS, (value == null || value.getNrAdditionalAmounts() == 0) ? null : value);
	}

	public void putReplacementAmounts(ReplacementAmounts value) throws XBelvidor
	{
		putTyped(Bit._095_REPLACEMENT_AMOUNTS, value);
	}

	public void putRoutingInfo(RoutingInfo value)
	{
		// Goes into priv_bits only; it reaches field 127 at the next pack or field 127 read.
		priv_bits.putRoutingInfo(value);
	}

	public void putPosGeographicData(PosGeographicData value)
	{
		priv_bits.putPosGeographicData(value);
	}

	public AuthProfile getAuthProfile() throws XFieldUnableToConstruct
	{
		return priv_bits.getAuthProfile();
	}

	public void putAuthProfile(AuthProfile value)
	{
		priv_bits.putAuthProfile(value);
	}

	// ---------------------------------------------------------------------------------------------
	// tracing and storage
	// ---------------------------------------------------------------------------------------------

	/**
	 * The data to attach to an event about this message: the bytes it was last packed to or
	 * parsed from, sensitive fields masked when transaction data is desensitized.
	 */
	public byte[] getBinaryEventData()
	{
		return getBinaryData();
	}

	/**
	 * The packed message with the fields whose formatters ask for it sensitized for storage.
	 */
	public byte[] toStorageMsg() throws Exception
	{
		return toStorageMsg(false);
	}

	public byte[] toStorageMsg(boolean include_transient_data) throws Exception
	{
		// Works on a clone so this message keeps its data unsensitized; only the copy's fields are
		// replaced.
		Iso8583Post copy = (Iso8583Post) clone();
		for (int i = 1; i < fields.length; i++)
		{
			// Field 127 is skipped because copy.toMsg rebuilds it from priv_bits, which would
			// overwrite any change made to it here.
			if (i != Bit._127_BELVIDOR_PRIVATE && copy.fields[i] != null && formatters[i] != null && formatters[i].isSensitiveForStorage())
			{
				copy.fields[i] = formatters[i].sensitizeForStorage(copy.fields[i], include_transient_data);
			}
		}
		BelvidorPrivBits priv = copy.priv_bits;
		for (int i = 1; i < priv.fields.length; i++)
		{
			if (priv.fields[i] != null && priv.formatters[i] != null && priv.formatters[i].isSensitiveForStorage())
			{
				// Private fields are sensitized in the copy's priv_bits, and copy.toMsg then packs
				// them into field 127.
				priv.fields[i] = priv.formatters[i].sensitizeForStorage(priv.fields[i], include_transient_data);
			}
		}
		return copy.toMsg();
	}

	public Object clone() throws CloneNotSupportedException
	{
		Iso8583Post copy = (Iso8583Post) super.clone();
		// Cloned separately so the copy and the original do not share one BelvidorPrivBits object,
		// which toStorageMsg changes on the copy.
		copy.priv_bits = (BelvidorPrivBits) priv_bits.clone();
		return copy;
	}

	public String toString(int field_nr)
	{
		if (field_nr == Bit._127_BELVIDOR_PRIVATE)
		{
			// An empty private message prints as an empty string; otherwise the regex drops one
			// trailing newline from the sub-message text.
			return priv_bits.isEmpty() ? "" : priv_bits.toString().replaceAll("\n$", "");
		}
		return super.toString(field_nr);
	}

	// =============================================================================================
	// Template
	// =============================================================================================

	/** The layout of the message. */
	public static final Template template;

	static
	{
		Template t = null;
		try
		{
			t = new Template(Template.FORMAT_NONE, Template.FORMAT_BINARY, Template.FORMAT_NONE, Template.FORMAT_NONE,
				Template.FORMAT_NONE, Template.FORMAT_NONE, Template.FORMAT_NONE, Template.FORMAT_NONE, Template.FORMAT_NONE,
				false);
		}
		catch (XInputParameterError e)
		{
			// A failed template turns into ExceptionInInitializerError, so the class fails to
			// initialize instead of running with a null template.
			throw new ExceptionInInitializerError(e);
		}
		// Field 2 has a two-digit variable length up to 19, numeric check, PAN masking for display
		// and no storage sensitizing.
		t.putFieldFormatter(2, new Formatter(LengthFormatter.getVar(2, 19), FieldFormatter.getNone(), Validator.getN(),
			FieldSensitizer.getPan(), FieldStorageSensitizer.getNone()));
		// Fields 14 and 48 are given a display sensitizer only, no storage sensitizer.
		t.putFieldFormatter(14, new Formatter(LengthFormatter.getFixed(4), FieldFormatter.getNone(), Validator.getN(),
			FieldSensitizer.getAll()));
		t.putFieldFormatter(35, new Formatter(LengthFormatter.getVar(2, 37), FieldFormatter.getNone(), Validator.getAns(),
			FieldSensitizer.getTrack2(), FieldStorageSensitizer.getTrack2()));
		t.putFieldFormatter(45, new Formatter(LengthFormatter.getVar(2, 76), FieldFormatter.getNone(), Validator.getAns(),
			FieldSensitizer.getAll(), FieldStorageSensitizer.getAll()));
		t.putFieldFormatter(48, new Formatter(LengthFormatter.getVar(3, 999), FieldFormatter.getNone(), Validator.getAns(),
			FieldSensitizer.getAdditionalData()));
		t.putFieldFormatter(52, new Formatter(LengthFormatter.getFixed(8), FieldFormatter.getNone(), Validator.getNone(),
			FieldSensitizer.getAll(), FieldStorageSensitizer.getAll()));
		t.putFieldFormatter(53, new Formatter(LengthFormatter.getFixed(48), FieldFormatter.getNone(), Validator.getNone(),
			FieldSensitizer.getAll(), FieldStorageSensitizer.getAll()));
		t.putFieldFormatter(56, new Formatter(LengthFormatter.getVar(3, 4), FieldFormatter.getNone(), Validator.getN()));
		t.putFieldFormatter(59, new Formatter(LengthFormatter.getVar(3, 500), FieldFormatter.getNone(), Validator.getAns()));
		t.putFieldFormatter(123, new Formatter(LengthFormatter.getVar(3, 15), FieldFormatter.getNone(), Validator.getAns()));
		// Field 127 has a six-digit variable length up to 999999, as the class comment gives, and
		// no validator, since its content is the private sub-message.
		t.putFieldFormatter(127, new Formatter(LengthFormatter.getVar(6, 999999), FieldFormatter.getNone(), Validator.getNone()));
		// Assigned only after every formatter is set, so template never refers to a partly built
		// layout.
		template = t;
	}

	// =============================================================================================
	// Constants
	// =============================================================================================

	/** Field numbers. */
	public static class Bit extends Iso8583.Bit
	{
		/**
		 * Extends Iso8583.Bit so constants used in this class, such as the processing code and
		 * response code numbers, come with the ones added here.
		 */
		public static final int _022_POS_ENTRY_MODE = 22;
		public static final int _028_AMOUNT_TRAN_FEE = 28;
		public static final int _029_AMOUNT_SETTLE_FEE = 29;
		public static final int _043_CARD_ACCEPTOR_NAME_LOCATION = 43;
		public static final int _054_ADDITIONAL_AMOUNTS = 54;
		public static final int _090_ORIGINAL_DATA_ELEMENTS = 90;
		public static final int _095_REPLACEMENT_AMOUNTS = 95;
		public static final int _123_POS_DATA_CODE = 123;
		public static final int _127_BELVIDOR_PRIVATE = 127;
	}

	/** Private field numbers (sub-fields of field 127). */
	public static class PrivBit
	{
		/**
		 * Indexes into priv_bits, not into this message's fields; getUniqueReference reads private
		 * field 2 and the trace context uses private field 60.
		 */
		public static final int _002_SWITCH_KEY = 2;
		public static final int _022_STRUCTURED_DATA = 22;
		public static final int _025_STRUCTURED_ICC_DATA = 25;
		public static final int _060_DISTRIBUTED_CONTEXT = 60;
	}

	/** Card verification (CVV/CVC) results. */
	public static class CardVerificationResult
	{
		/**
		 * One-letter result codes held as String constants.
		 */
		public static final String _M_MATCH = "M";
		public static final String _N_NO_MATCH = "N";
		public static final String _P_NOT_PROCESSED = "P";
		public static final String _U_NOT_SUPPORTED = "U";
	}
}
