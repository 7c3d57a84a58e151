/*
 * A DES key that can ask the HSM layer to derive a ZKA session key from itself. The no-argument
 * constructor gives every instance the same static RG7000DesZkaImpl, and each
 * generateZkaSessionKey call hands this key and its arguments to that impl.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.message.stream.XStreamBase;

public class DesZka extends DesKey
{
	public static final String UNIQUE_NAME = "CUSTOM DES KEY:RG7000ZKA";

	private static RG7000DesZkaImpl	static_impl = new RG7000DesZkaImpl ();

	private RG7000DesZkaImpl impl;

	public DesZka () throws XCrypto
	{
		this (static_impl);

	}

	protected DesZka (RG7000DesZkaImpl impl) throws XCrypto
	{
		super (impl);

		this.impl = impl;
	}

	public GenaratedSessionKeyDetails generateZkaSessionKey(String key_type, String provided_random_number) throws XStreamBase, XCrypto
	{
		return impl.generateZkaSessionKey (this, key_type, provided_random_number);
	}
}
