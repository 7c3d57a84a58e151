package belvidor.realtime.sdk.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An in-memory output stream that messages and XML documents are written to; its text is the
 * UTF-8 decoding of what was written.
 */
public class AnsOutputStream extends ByteArrayOutputStream
{
	/**
	 * Always decodes as UTF-8, whatever the platform default charset is, so the text matches the
	 * bytes written.
	 */
	public AnsOutputStream(int initial_size)
	{
		super(initial_size);
	}

	@Override
	public synchronized String toString()
	{
		return toString(StandardCharsets.UTF_8);
	}
}
