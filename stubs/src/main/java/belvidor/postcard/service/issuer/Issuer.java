/*
 * Stand-in for belvidor.postcard.service.issuer.Issuer, part of the authorisation host product
 * that uses the 006 add-on library and is not in this repository. Only the members 006 calls.
 */
package belvidor.postcard.service.issuer;

public class Issuer
{
	/**
	 * How an issuer protects sensitive data, by the id stored with the issuer.
	 */
	public enum SensitiveDataProtectionLevel
	{
		NONE(0), PROTECTED(1);

		private final int id;

		SensitiveDataProtectionLevel(int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return id;
		}

		public static SensitiveDataProtectionLevel getSensitiveDataProtectionLevel(int id)
		{
			for (SensitiveDataProtectionLevel level : values())
			{
				if (level.id == id)
				{
					return level;
				}
			}
			throw new IllegalArgumentException("Unknown sensitive data protection level: " + id);
		}
	}
}
