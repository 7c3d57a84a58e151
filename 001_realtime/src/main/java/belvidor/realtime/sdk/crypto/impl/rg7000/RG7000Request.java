package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.List;

import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A host command request to the RG7000 (Thales) HSM. The caller puts the fields of the command in
 * the order of the command's layout; the data block commands (M0, M2, M6, M8) get the IV in front
 * of the data and the 4-hex-digit length of the data, which the request works out itself.
 */
public class RG7000Request extends RG7000Msg
{
	public RG7000Request()
	{
	}

	/** A request read and built by the stream formatter layout. */
	public RG7000Request(int max_len, IStreamFormatter stream)
	{
		super(max_len, stream);
	}

	public RG7000Request(CommandCode command_code)
	{
		putField(FieldName.COMMAND_CODE, command_code.value);
	}

	/** Returns the command of the request, or null if no (known) command code is set. */
	public CommandCode getCommandCode()
	{
		return CommandCode.getFromValue(getCommand());
	}

	/** Adds the Atalla variant of the key's parent ZMK, if it has one. */
	public void setAtallaVariant(DesKeyContents contents, String atalla_variant)
	{
		// A null or empty variant adds no field at all.
		if (atalla_variant != null && atalla_variant.length() > 0)
		{
			putField(FieldName.ATALLA_VARIANT, atalla_variant);
		}
	}

	/**
	 * Adds the optional fields of a key generation under a ZMK: the key schemes the key is returned
	 * in under the ZMK and under the LMK, and a 6-digit key check value.
	 */
	public void setOptionalGenerateDataFields(DesKeyContents contents) throws XCrypto
	{
		putKeySchemes(FieldName.KEY_SCHEME_ZMK, contents);
	}

	/** ';', the key scheme under the ZMK/TMK, the key scheme under the LMK, '1' (6-digit check value). */
	private void putKeySchemes(FieldName parent_scheme, DesKeyContents contents) throws XCrypto
	{
		// Both schemes are worked out before any field is put, so an unsupported length leaves the
		// request unchanged.
		KeyScheme under_parent = forZmk(contents);
		KeyScheme under_lmk = forLmk(contents.getLength());
		if (under_parent == null || under_lmk == null)
		{
			throw new XCryptoImplError("The key length " + contents.getLength() + " is not supported by the "
				+ HsmType.RACAL + " HSM", HsmType.RACAL);
		}
		// The fields are written in put order, so ';' must come before the schemes and the check
		// value type.
		putField(FieldName.DELIMITER, ";");
		putField(parent_scheme, under_parent);
		putField(FieldName.KEY_SCHEME_LMK, under_lmk);
		putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
	}

	/** The same optional fields for a key translation under a ZMK. */
	public void setOptionalTranslateDataFields(DesKeyContents contents) throws XCrypto
	{
		setOptionalGenerateDataFields(contents);
	}

	/** The optional fields of a key generation under a TMK. */
	public void setTmkOptionalGenerateDataFields(DesKeyContents contents) throws XCrypto
	{
		putKeySchemes(FieldName.KEY_SCHEME_TMK, contents);
	}

	/** The optional fields of a key translation under a TMK. */
	public void setTmkOptionalTranslateDataFields(DesKeyContents contents) throws XCrypto
	{
		setTmkOptionalGenerateDataFields(contents);
	}

	/**
	 * Sets the request from its wire form, as the load balancer receives it: the header, the
	 * command code and the rest of the command as one field.
	 */
	public int fromMsg(byte[] msg) throws XStreamBase
	{
		if (fromStream(msg))
		{
			return msg.length;
		}
		int header_length = getMsgHeaderLength();
		// With a 4-character header at least 6 bytes are needed.
		if (msg == null || msg.length < header_length + 2)
		{
			throw new XStreamUnableToExtract(msg, 0, "RG7000 request: header (" + header_length + ") and command code (2)");
		}
		clear();
		String data = Transform.getString(msg);
		putField(FieldName.MESSAGE_HEADER, data.substring(0, header_length));
		putField(FieldName.COMMAND_CODE, data.substring(header_length, header_length + 2));
		// The rest of the command stays one DATA field and is written back unchanged by toMsg.
		if (data.length() > header_length + 2)
		{
			putField(FieldName.DATA, data.substring(header_length + 2));
		}
		return msg.length;
	}

	protected List<String> bodyOrder()
	{
		List<String> body = super.bodyOrder();
		String command = getCommand();
		if ("M0".equals(command) || "M2".equals(command) || "M6".equals(command) || "M8".equals(command))
		{
			// M2 carries ENCRYPTED_MESSAGE; M0, M6 and M8 carry MESSAGE.
			String data_name = "M2".equals(command) ? FieldName.ENCRYPTED_MESSAGE.getValue() : FieldName.MESSAGE.getValue();
			int data_pos = body.indexOf(data_name);
			if (data_pos >= 0)
			{
				// IV first, then the length of the data in bytes as 4 hex digits, then the data.
				String iv = FieldName.IV.getValue();
				// The IV is moved only when it follows the data; data_pos++ then points at the
				// data again.
				if (body.indexOf(iv) > data_pos)
				{
					body.remove(iv);
					body.add(data_pos++, iv);
				}
				String length_name = FieldName.MESSAGE_LENGTH.getValue();
				// A length the caller put into order is kept as it is.
				if (!body.contains(length_name))
				{
					// The byte length in hex, upper case, padded with '0' to 4 characters: 300
					// bytes gives 12C, then 012C.
					int length = fields.get(data_name).data.length;
					// Put into fields but not into order, so each build works it out again from
					// the current data. isFieldSet reports it after a build.
					fields.put(length_name, new belvidor.realtime.sdk.message.Field(
						Transform.getData(Pack.resize(Integer.toHexString(length).toUpperCase(), 4, '0', false))));
					body.add(data_pos, length_name);
				}
			}
		}
		return body;
	}

	/**
	 * The scheme of a key of the length under the LMK (variant LMK): 'Z', 'U' or 'T'; null for a
	 * length the RG7000 does not know.
	 */
	private static KeyScheme forLmk(DesKeyLength length)
	{
		// Under the LMK a single-length key takes the ANSI single scheme; only double and triple
		// keys take the variant schemes.
		return length == DesKeyLength.SINGLE ? KeyScheme.ANSI_SINGLE
			: length == DesKeyLength.DOUBLE ? KeyScheme.VARIANT_DOUBLE : length == DesKeyLength.TRIPLE ? KeyScheme.VARIANT_TRIPLE : null;
	}

	/**
	 * The scheme of the key under its ZMK: 'R' when keys travel as TR-31 key blocks, the variant
	 * schemes for the RACAL variant and the ANSI schemes ('Z', 'X', 'Y') otherwise; null for a
	 * length the RG7000 does not know.
	 */
	private static KeyScheme forZmk(DesKeyContents contents)
	{
		DesKeyLength length = contents.getLength();
		// Key blocks win over the variant type of the contents.
		if (contents.shouldExportAndImportKeysUsingKeyblocks())
		{
			return KeyScheme.TR_31_KEY_BLOCK;
		}
		if (contents.getVariantType() == DesKeyVariant.RACAL)
		{
			return forLmk(length);
		}
		return length == DesKeyLength.SINGLE ? KeyScheme.ANSI_SINGLE
			: length == DesKeyLength.DOUBLE ? KeyScheme.ANSI_DOUBLE : length == DesKeyLength.TRIPLE ? KeyScheme.ANSI_TRIPLE : null;
	}

}
