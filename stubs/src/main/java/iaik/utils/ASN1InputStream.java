/*
 * Stand-in for iaik.utils.ASN1InputStream of the IAIK-JCE library (not served by any registry):
 * an input stream of ASN.1 data that may come DER encoded or Base64 encoded between
 * "-----BEGIN ...-----" and "-----END ...-----" lines; read() gives the DER bytes.
 */
package iaik.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ASN1InputStream extends FilterInputStream {

	public ASN1InputStream(InputStream in) throws IOException {
		super(decode(in));
	}

	private static InputStream decode(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bos.write(buf, 0, n);
		}
		byte[] data = bos.toByteArray();
		String text = new String(data, StandardCharsets.ISO_8859_1).trim();
		if (text.startsWith("-----BEGIN")) {
			StringBuilder body = new StringBuilder();
			for (String line : text.split("\r?\n")) {
				if (!line.startsWith("-----")) {
					body.append(line.trim());
				}
			}
			data = Base64.getDecoder().decode(body.toString());
		}
		return new ByteArrayInputStream(data);
	}
}
