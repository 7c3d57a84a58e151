/*
 * Holds the original data elements of a message as one fixed 42-byte buffer of ASCII characters,
 * laid out as in the comment on data. Each subfield has a get that decodes a fixed slice and a put
 * that writes into that slice and checks it. The five-argument constructor builds the buffer
 * through the puts and then checks it as a whole. The byte-array constructor keeps the caller's
 * array rather than copying it, and getData hands back that same array, so a change through either
 * side affects the other.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public final class OriginalDataElements {
	byte[] data = null; // 42 bytes:
						// [0-3] -- Original Message Type Identifier, N-4
						// [4-9] -- Original System Trace Audit Number, N-6
						// [10-19] -- Original Transmission Date and Time, N-10
						// [20-30] -- Original Acquiring Institution ID Code, 11, left-padded with '0'
						// [31-41] -- Original Forwarding Institution ID Code, 11, left-padded with '0'
	
	private OriginalDataElements() {
	}

	OriginalDataElements(byte[] buf) throws XFieldUnableToConstruct {
		// The first 20 bytes (type, trace number, date and time) must pass the numeric check, and
		// the last 22 (both institution codes) must pass the alphanumeric check.
		if (buf.length != 42 || !Validator.isValidN(buf, 0, 20) || !Validator.isValidAn(buf, 20, 22)) {
			throw new XFieldUnableToConstruct("OriginalDataElements(byte[])", buf);
		}
		data = buf;
	}

	public OriginalDataElements(String str) throws XFieldUnableToConstruct {
		int len = str.length();
		data = new byte[len];
		// Each char is narrowed to its low byte. The length is checked only after copying, so any
		// length other than 42 is rejected.
		str.getBytes(0, len, data, 0);
		if (len != 42 || !Validator.isValidN(data, 0, 20) || !Validator.isValidAn(data, 20, 22)) {
			throw new XFieldUnableToConstruct("OriginalDataElements(String)", data);
		}
	}

	public OriginalDataElements(int msg_type, String sys_trace_audit_nr, String tranmission_date_time,
			String acq_inst_id_code, String forw_inst_id_code) throws XFieldUnableToConstruct {
		data = new byte[42];
		try {
			putMsgType(Iso8583.MsgType.toString(msg_type));
			putSysTraceAuditNr(sys_trace_audit_nr);
			// Copied straight into bytes 10 to 19; here the alphanumeric check over all 42 bytes
			// below is what validates it.
			tranmission_date_time.getBytes(0, 10, data, 10);
			putAcquiringInstIdCode(acq_inst_id_code);
			putForwardingInstIdCode(forw_inst_id_code);
		} catch (XFieldUnableToPutSubfield e) {
			throw new XFieldUnableToConstruct("OriginalDataElements(int,String,String,String,String)", data);
		}
		if (!Validator.isValidAn(data, 0, 42)) {
			throw new XFieldUnableToConstruct("OriginalDataElements(int,String,String,String,String)", data);
		}
	}

	public final String toString() {
		// This is the deprecated String(byte[], hibyte, offset, count) form: each byte becomes a
		// char with a zero high byte.
		return new String(data, 0, 0, 42);
	}

	public final String getAcquiringInstIdCode() {
		return new String(data, 0, 20, 11);
	}

	/**
	 * Right-aligns the code in bytes 20 to 30 and fills the rest with '0' (0x30); null gives
	 * eleven zeros. For "1234", len is 4, so bytes 20 to 26 become '0' and the code lands in 27 to
	 * 30. Only the first 11 chars of a longer string are kept.
	 */
	public final void putAcquiringInstIdCode(String str) throws XFieldUnableToPutSubfield {
		if (str == null) {
			for (int i = 20; i < 31; i++)
				data[i] = 0x30;
		} else {
			int len = str.length();
			if (len > 11) {
				len = 11;
			}

			for (int i = 20; i <= 30 - len; i++) {
				data[i] = 0x30;
			}
			str.getBytes(0, len, data, 30 - len + 1);
			if (!Validator.isValidAn(data, 30 - len + 1, len)) {
				throw new XFieldUnableToPutSubfield(this, "AcquiringInstIdCode", str);
			}
		}
	}

	public final String getForwardingInstIdCode() {
		return new String(data, 0, 31, 11);
	}

	/**
	 * Uses the same scheme for bytes 31 to 41: "1234" leaves 31 to 37 as '0' and fills 38 to 41.
	 */
	public final void putForwardingInstIdCode(String str) throws XFieldUnableToPutSubfield {
		if (str == null) {
			for (int i = 31; i < 42; i++)
				data[i] = 0x30;
		} else {
			int len = str.length();
			if (len > 11) {
				len = 11;
			}

			for (int i = 31; i <= 41 - len; i++) {
				data[i] = 0x30;
			}
			str.getBytes(0, len, data, 41 - len + 1);
			if (!Validator.isValidAn(data, 41 - len + 1, len)) {
				throw new XFieldUnableToPutSubfield(this, "ForwardingInstIdCode", str);
			}
		}
	}

	public final String getMsgType() {
		return new String(data, 0, 0, 4);
	}

	public final void putMsgType(String str) throws XFieldUnableToPutSubfield {
		// Exactly four chars are copied first and then checked in place, so a failed check leaves
		// the rejected bytes in the buffer.
		str.getBytes(0, 4, data, 0);
		if (!Validator.isValidN(data, 0, 4)) {
			throw new XFieldUnableToPutSubfield(this, "MsgType", str);
		}
	}

	public final String getSysTraceAuditNr() {
		return new String(data, 0, 4, 6);
	}

	public final void putSysTraceAuditNr(String str) throws XFieldUnableToPutSubfield {
		// Unlike the other puts, this one checks the digits before touching the buffer. They are
		// then resized to six bytes with '0' fill, so a short trace number such as "42" still
		// fills the whole slice.
		byte[] temp = Transform.getData(str);
		if (!Validator.isValidN(temp, 0, temp.length)) {
			throw new XFieldUnableToPutSubfield(this, "SysTraceAuditNr", str);
		}
		temp = Pack.resizeData(temp, 6, (byte) 0x30, false);
		System.arraycopy(temp, 0, data, 4, 6);
	}

	public final String getTransmissionDateTime() {
		return new String(data, 0, 10, 10);
	}

	public final void putTransmissionDateTime(String str) throws XFieldUnableToPutSubfield {
		// Copies exactly ten chars into bytes 10 to 19 and checks them as digits in place.
		str.getBytes(0, 10, data, 10);
		if (!Validator.isValidN(data, 10, 10)) {
			throw new XFieldUnableToPutSubfield(this, "TransmissionDateTime", str);
		}
	}

	final byte[] getData() {
		return data;
	}
}
