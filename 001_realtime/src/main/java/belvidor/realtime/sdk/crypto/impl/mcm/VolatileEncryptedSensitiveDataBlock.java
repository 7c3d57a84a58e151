package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * The encrypted sensitive data block over which a terminal computes its MAC: the encoding ('3' for
 * sensitive data encoding), the 8-byte initialization vector and the encrypted sensitive data with
 * its length in 4 digits in front. Only read, to check that the data and IV given for decryption
 * are the ones the MAC covers; nothing of it is kept.
 */
public class VolatileEncryptedSensitiveDataBlock extends StreamMessage
{
	/**
	 * The largest length the 4 length digits can hold.
	 */
	private static final int MAX_DATA_LENGTH = 9999;

	private static final StreamFormatterContainer block = new StreamFormatterContainer();

	/**
	 * The order of the fields is their order in the block.
	 */
	static
	{
		block.add(new StreamFormatterFieldFixed("Encoding", Validator.getNone(), 1));
		block.add(new StreamFormatterFieldFixed("Initialization Vector", Validator.getNone(), 8));
		block.add(new StreamFormatterFieldVar("Encrypted Sensitive Data", Validator.getNone(),
			LengthFormatter.getVar(4, MAX_DATA_LENGTH), true));
	}

	public VolatileEncryptedSensitiveDataBlock()
	{
		// 13 bytes besides the data: 1 for the encoding, 8 for the vector and 4 for the length
		// digits, so at most 10012 bytes.
		super(MAX_DATA_LENGTH + 13, block);
	}
}
