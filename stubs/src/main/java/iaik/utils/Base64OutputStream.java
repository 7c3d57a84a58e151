/*
 * Stand-in for iaik.utils.Base64OutputStream of the IAIK-JCE library (not served by any
 * registry): writes the Base64 encoding (76 character lines) of the bytes written to it; what was
 * written is encoded when the stream is flushed or closed.
 */
package iaik.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

public class Base64OutputStream extends OutputStream {

	private final OutputStream out;
	private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

	public Base64OutputStream(OutputStream out) {
		this.out = out;
	}

	public void write(int b) {
		pending.write(b);
	}

	public void write(byte[] b, int off, int len) {
		pending.write(b, off, len);
	}

	public void flush() throws IOException {
		if (pending.size() > 0) {
			out.write(Base64.getMimeEncoder().encode(pending.toByteArray()));
			out.write('\r');
			out.write('\n');
			pending.reset();
		}
		out.flush();
	}

	public void close() throws IOException {
		flush();
		out.close();
	}
}
