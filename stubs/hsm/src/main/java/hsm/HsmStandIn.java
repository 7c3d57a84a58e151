/*
 * Stand-in for the RG7000-type (Thales) HSM that the crypto code (sdk.crypto.CryptoConnection)
 * and the HSM load balancer (apps.hsm.HsmConnection) talk to. It is no device: it reads each
 * command framed by a 2-byte big-endian length (0xFFFF + 4 bytes for a longer one), as the
 * project's connections send it, and answers it in the same framing. Keys are kept by the caller
 * encrypted under a test LMK of its own (3DES, one variant per key type); every answer is
 * computed from the request with the JDK's DES/3DES. Commands:
 *   NC diagnostics (LMK check value)   NO status (the balancer's poll)
 *   A0 generate a key (under the LMK, and under a ZMK in mode 1)
 *   A6 import a key from under a ZMK   A8 export a key under a ZMK
 *   BU key check value                 M0/M2 encrypt/decrypt a data block with a key (ZEK)
 * Any other command gets its response code with error 68 (command not known here).
 * Usage: java -cp ... hsm.HsmStandIn <port> [message header length, default 4]
 */
package hsm;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HsmStandIn
{
	/** The test LMK (3DES, three keys); never used outside this stand-in. */
	private static final byte[] LMK = HexFormat.of().parseHex("0123456789ABCDEFFEDCBA987654321089ABCDEF01234567");

	private static final String NO_ERROR = "00";
	private static final String INVALID_KEY_LENGTH = "05";
	private static final String INVALID_INPUT_DATA = "15";
	private static final String UNKNOWN_COMMAND = "68";

	private static final HexFormat HEX = HexFormat.of().withUpperCase();
	private static final SecureRandom random = new SecureRandom();

	private final int header_length;
	private final ServerSocket server;
	private final java.util.Set<Socket> connections = java.util.concurrent.ConcurrentHashMap.newKeySet();

	public HsmStandIn(int port, int header_length) throws IOException
	{
		this.header_length = header_length;
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort()
	{
		return server.getLocalPort();
	}

	/** Accepts connections until closed; one thread per connection. */
	public void start()
	{
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed())
			{
				try
				{
					Socket socket = server.accept();
					connections.add(socket);
					Thread connection = new Thread(() -> serve(socket), "HSM stand-in " + socket.getRemoteSocketAddress());
					connection.setDaemon(true);
					connection.start();
				}
				catch (IOException e)
				{
					// closed
				}
			}
		}, "HSM stand-in on " + getPort());
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** Stops the HSM: no new connections, and the open ones are closed. */
	public void close() throws IOException
	{
		server.close();
		for (Socket socket : connections)
		{
			socket.close();
		}
	}

	public static void main(String[] args) throws IOException
	{
		if (args.length < 1)
		{
			System.out.println("usage: java -cp ... hsm.HsmStandIn <port> [message header length]");
			System.exit(1);
		}
		HsmStandIn hsm = new HsmStandIn(Integer.parseInt(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 4);
		System.out.println("HSM stand-in listening on " + hsm.server.getLocalSocketAddress() + ", LMK check value " + lmkCheckValue());
		hsm.start();
		while (true)
		{
			try
			{
				Thread.sleep(Long.MAX_VALUE);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	/** Answers every frame of one connection until the peer closes it. */
	private void serve(Socket socket)
	{
		try (socket)
		{
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			while (true)
			{
				int length = in.readUnsignedShort();
				if (length == 0xFFFF)
				{
					length = in.readInt();
				}
				byte[] request = new byte[length];
				in.readFully(request);
				byte[] response = answer(request);
				// one write per frame: a client without a framing filter reads each reply at once
				if (response.length < 0xFFFF)
				{
					out.writeShort(response.length);
				}
				else
				{
					out.writeShort(0xFFFF);
					out.writeInt(response.length);
				}
				out.write(response);
				out.flush();
			}
		}
		catch (EOFException e)
		{
			// the peer closed the connection
		}
		catch (IOException e)
		{
			if (!server.isClosed())
			{
				System.err.println("HSM stand-in: " + e);
			}
		}
		finally
		{
			connections.remove(socket);
		}
	}

	/** The response to one command: header, response code, error code and the command's fields. */
	public byte[] answer(byte[] request)
	{
		String msg = new String(request, StandardCharsets.ISO_8859_1);
		if (msg.length() < header_length + 2)
		{
			return (pad(msg, header_length) + "ZZ" + INVALID_INPUT_DATA).getBytes(StandardCharsets.ISO_8859_1);
		}
		String header = msg.substring(0, header_length);
		String command = msg.substring(header_length, header_length + 2);
		String response_code = command.substring(0, 1) + (char) (command.charAt(1) + 1);
		String body;
		try
		{
			Reader r = new Reader(msg, header_length + 2);
			body = switch (command)
			{
				case "NC" -> NO_ERROR + lmkCheckValue() + "0007-E000";
				case "NO" -> NO_ERROR + "2" + "1";
				case "A0" -> generateKey(r);
				case "A6" -> importKey(r);
				case "A8" -> exportKey(r);
				case "BU" -> keyCheckValue(r);
				case "M0" -> dataBlock(r, true);
				case "M2" -> dataBlock(r, false);
				default -> UNKNOWN_COMMAND;
			};
		}
		catch (XError e)
		{
			body = e.code;
		}
		catch (RuntimeException | GeneralSecurityException e)
		{
			body = INVALID_INPUT_DATA;
		}
		return (header + response_code + body).getBytes(StandardCharsets.ISO_8859_1);
	}

	// ---------------------------------------------------------------------------------------------
	// commands

	/** A0: mode, key type, key scheme (LMK) [; ZMK/TMK flag] [ZMK, key scheme (ZMK)]. */
	private String generateKey(Reader r) throws GeneralSecurityException
	{
		char mode = r.next();
		String key_type = r.take(3);
		char scheme_lmk = r.next();
		skipZmkTmkFlag(r);
		byte[] key = new byte[lengthOfScheme(scheme_lmk)];
		random.nextBytes(key);
		setOddParity(key);
		String rsp = NO_ERROR + underLmk(key, key_type, scheme_lmk);
		if (mode == '1')
		{
			byte[] zmk = fromLmk(r.key(), "000");
			char scheme_zmk = r.next();
			rsp += tagged(scheme_zmk, ecb(Cipher.ENCRYPT_MODE, zmk, key));
		}
		return rsp + checkValue(key, 6);
	}

	/** A6: key type, ZMK, key under ZMK, key scheme (LMK). */
	private String importKey(Reader r) throws GeneralSecurityException
	{
		String key_type = r.take(3);
		byte[] zmk = fromLmk(r.key(), "000");
		byte[] key = ecb(Cipher.DECRYPT_MODE, zmk, unhex(r.key()));
		char scheme_lmk = r.next();
		return NO_ERROR + underLmk(key, key_type, scheme_lmk) + checkValue(key, 6);
	}

	/** A8: key type [; ZMK/TMK flag], ZMK, key under LMK, key scheme (ZMK). */
	private String exportKey(Reader r) throws GeneralSecurityException
	{
		String key_type = r.take(3);
		skipZmkTmkFlag(r);
		byte[] zmk = fromLmk(r.key(), "000");
		byte[] key = fromLmk(r.key(), key_type);
		char scheme_zmk = r.next();
		return NO_ERROR + tagged(scheme_zmk, ecb(Cipher.ENCRYPT_MODE, zmk, key)) + checkValue(key, 6);
	}

	/** BU: key type code, key length flag, key [; key type] [; scheme ZMK, scheme LMK, check value type]. */
	private String keyCheckValue(Reader r) throws GeneralSecurityException
	{
		String key_type = r.take(2);
		r.next();
		String encrypted = r.key();
		if (r.peek() == ';')
		{
			r.next();
			key_type = r.take(3);
		}
		char kcv_type = '0';
		if (r.peek() == ';')
		{
			r.next();
			r.take(2);
			kcv_type = r.next();
		}
		return NO_ERROR + checkValue(fromLmk(encrypted, key_type), kcv_type == '1' ? 6 : 16);
	}

	/**
	 * M0/M2: mode flag (00 ECB, 01 CBC, 02 CFB8, 03 CFB64), input and output format (0 binary,
	 * 1 hex), key type, key, [IV], data length (4 hex, in characters), data.
	 */
	private String dataBlock(Reader r, boolean encrypt) throws GeneralSecurityException
	{
		String mode = r.take(2);
		char input_format = r.next();
		char output_format = r.next();
		String key_type = r.take(3);
		byte[] key = fromLmk(r.key(), key_type);
		String transformation = switch (mode)
		{
			case "00" -> "DESede/ECB/NoPadding";
			case "01" -> "DESede/CBC/NoPadding";
			case "02" -> "DESede/CFB8/NoPadding";
			case "03" -> "DESede/CFB64/NoPadding";
			default -> throw new XError(INVALID_INPUT_DATA);
		};
		byte[] iv = "00".equals(mode) ? null : unhex(r.take(16));
		int length = Integer.parseInt(r.take(4), 16);
		String text = r.take(length);
		byte[] data = input_format == '1' ? unhex(text) : text.getBytes(StandardCharsets.ISO_8859_1);
		if (!"02".equals(mode) && data.length % 8 != 0)
		{
			throw new XError(INVALID_INPUT_DATA);
		}
		Cipher cipher = Cipher.getInstance(transformation);
		SecretKeySpec spec = new SecretKeySpec(tripleLength(key), "DESede");
		if (iv == null)
		{
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, spec);
		}
		else
		{
			cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
		}
		byte[] result = cipher.doFinal(data);
		String out = output_format == '1' ? HEX.formatHex(result) : new String(result, StandardCharsets.ISO_8859_1);
		return NO_ERROR + pad(Integer.toHexString(out.length()).toUpperCase(), 4) + out;
	}

	// ---------------------------------------------------------------------------------------------
	// keys

	private static void skipZmkTmkFlag(Reader r)
	{
		if (r.peek() == ';')
		{
			r.next();
			r.next();
		}
	}

	/** Key length in bytes of a key scheme tag: single ('0', 'Z'), double ('U', 'X'), triple ('T', 'Y'). */
	private static int lengthOfScheme(char scheme)
	{
		return switch (scheme)
		{
			case '0', 'Z' -> 8;
			case '1', 'U', 'X' -> 16;
			case '2', 'T', 'Y' -> 24;
			default -> throw new XError(INVALID_KEY_LENGTH);
		};
	}

	/** The key encrypted under the LMK variant of its key type, tagged by the key scheme. */
	private static String underLmk(byte[] key, String key_type, char scheme) throws GeneralSecurityException
	{
		if (lengthOfScheme(scheme) != key.length)
		{
			throw new XError(INVALID_KEY_LENGTH);
		}
		return tagged(scheme, ecb(Cipher.ENCRYPT_MODE, lmk(key_type), key));
	}

	/** The clear key of an encrypted key (tagged or not) under the LMK variant of its key type. */
	private static byte[] fromLmk(String encrypted, String key_type) throws GeneralSecurityException
	{
		// No parity check is made here: a key whose clear bytes lack odd parity is used as it is.
		// A Thales HSM refuses such a key with a parity error.
		return ecb(Cipher.DECRYPT_MODE, lmk(key_type), unhex(encrypted));
	}

	/** The LMK variant of a key type: the key type's characters folded into the LMK. */
	private static byte[] lmk(String key_type)
	{
		byte[] variant = LMK.clone();
		byte[] type = key_type.getBytes(StandardCharsets.ISO_8859_1);
		for (int i = 0; i < type.length; i++)
		{
			// Only this class can read keys under these variants. A Thales HSM selects an LMK pair
			// and variant by key type instead of folding the code's characters into the LMK.
			variant[i * 8] ^= type[i];
		}
		return variant;
	}

	/** Single length keys go untagged; double and triple length keys get the scheme tag. */
	private static String tagged(char scheme, byte[] encrypted)
	{
		String hex = HEX.formatHex(encrypted);
		return encrypted.length == 8 || Character.isDigit(scheme) ? hex : scheme + hex;
	}

	/** Hex of a key, without its key scheme tag. */
	private static byte[] unhex(String value)
	{
		String hex = Character.isLetter(value.charAt(0)) && "UXTYZ".indexOf(value.charAt(0)) >= 0 ? value.substring(1) : value;
		return HexFormat.of().parseHex(hex);
	}

	/** 3DES ECB under a single, double or triple length key. */
	private static byte[] ecb(int mode, byte[] key, byte[] data) throws GeneralSecurityException
	{
		if (data.length % 8 != 0 || data.length == 0)
		{
			throw new XError(INVALID_KEY_LENGTH);
		}
		Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
		cipher.init(mode, new SecretKeySpec(tripleLength(key), "DESede"));
		return cipher.doFinal(data);
	}

	private static byte[] tripleLength(byte[] key)
	{
		byte[] k = new byte[24];
		switch (key.length)
		{
			case 8 -> { System.arraycopy(key, 0, k, 0, 8); System.arraycopy(key, 0, k, 8, 8); System.arraycopy(key, 0, k, 16, 8); }
			case 16 -> { System.arraycopy(key, 0, k, 0, 16); System.arraycopy(key, 0, k, 16, 8); }
			case 24 -> System.arraycopy(key, 0, k, 0, 24);
			default -> throw new XError(INVALID_KEY_LENGTH);
		}
		return k;
	}

	/** The key check value: zeros encrypted under the key, the first digits in hex. */
	private static String checkValue(byte[] key, int digits) throws GeneralSecurityException
	{
		return HEX.formatHex(ecb(Cipher.ENCRYPT_MODE, key, new byte[8])).substring(0, digits);
	}

	private static String lmkCheckValue()
	{
		try
		{
			return checkValue(LMK, 16);
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static void setOddParity(byte[] key)
	{
		for (int i = 0; i < key.length; i++)
		{
			int b = key[i] & 0xFE;
			key[i] = (byte) (Integer.bitCount(b) % 2 == 0 ? b | 1 : b);
		}
	}

	private static String pad(String s, int length)
	{
		StringBuilder sb = new StringBuilder();
		while (sb.length() + s.length() < length)
		{
			sb.append('0');
		}
		return sb.append(s).substring(0, length);
	}

	/** Reads the fields of a command one after the other. */
	private static class Reader
	{
		private final String msg;
		private int pos;

		Reader(String msg, int pos)
		{
			this.msg = msg;
			this.pos = pos;
		}

		char peek()
		{
			return pos < msg.length() ? msg.charAt(pos) : 0;
		}

		char next()
		{
			if (pos >= msg.length())
			{
				throw new XError(INVALID_INPUT_DATA);
			}
			return msg.charAt(pos++);
		}

		String take(int n)
		{
			if (pos + n > msg.length())
			{
				throw new XError(INVALID_INPUT_DATA);
			}
			String s = msg.substring(pos, pos + n);
			pos += n;
			return s;
		}

		/** An encrypted key: its scheme tag tells its length ('U'/'X' 32 hex, 'T'/'Y' 48, 'Z' or none 16). */
		String key()
		{
			return switch (peek())
			{
				case 'U', 'X' -> take(33);
				case 'T', 'Y' -> take(49);
				case 'Z' -> take(17);
				case 'S', 'R' -> throw new XError(INVALID_KEY_LENGTH);
				default -> take(16);
			};
		}
	}

	/** An error code to answer with. */
	private static class XError extends RuntimeException
	{
		final String code;

		XError(String code)
		{
			super(code);
			this.code = code;
		}
	}
}
