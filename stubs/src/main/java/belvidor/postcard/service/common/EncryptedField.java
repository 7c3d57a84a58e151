/*
 * Stand-in for belvidor.postcard.service.common.EncryptedField, part of the authorisation host
 * product that uses the 006 add-on library and is not in this repository. Only the members 006
 * calls.
 */
package belvidor.postcard.service.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import belvidor.postcard.service.issuer.Issuer.SensitiveDataProtectionLevel;

/**
 * A sensitive value under an issuer's protection level.
 */
public class EncryptedField
{
	private final SensitiveDataProtectionLevel level;
	private final String value;

	public EncryptedField(SensitiveDataProtectionLevel level, String value)
	{
		this.level = level;
		this.value = value;
	}

	/**
	 * The value itself when the issuer does not protect sensitive data, else the upper-case hex
	 * SHA-256 hash of its UTF-8 bytes.
	 */
	public String getHash()
	{
		if (value == null || level == SensitiveDataProtectionLevel.NONE)
		{
			return value;
		}
		try
		{
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8)))
			{
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
