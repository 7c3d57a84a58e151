/*
 * Hands out the Atalla implementation of each DES key kind it supports, returning the same static
 * instance for a kind on every call. These instances are created once, when the class loads, and
 * are shared by every caller and key, so any state they hold is shared too. The IBM and VISA PIN
 * verification keys and MAC keys are refused: their getters throw an operation-not-supported
 * failure.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.ADesKeyImplFactory;
import belvidor.realtime.sdk.crypto.IDesBdkImpl;
import belvidor.realtime.sdk.crypto.IDesCakImpl;
import belvidor.realtime.sdk.crypto.IDesDekImpl;
import belvidor.realtime.sdk.crypto.IDesEmkImpl;
import belvidor.realtime.sdk.crypto.IDesKekImpl;
import belvidor.realtime.sdk.crypto.IDesKvcImpl;
import belvidor.realtime.sdk.crypto.IDesKvpIbmImpl;
import belvidor.realtime.sdk.crypto.IDesKvpVisaImpl;
import belvidor.realtime.sdk.crypto.IDesKwaImpl;
import belvidor.realtime.sdk.crypto.IDesKwpImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * Makes the Atalla implementations of the DES keys. The Atalla implementation has no PIN
 * verification keys and no MAC keys.
 */
public class AtallaDesKeyImplFactory extends ADesKeyImplFactory
{
	/** A KEK needs only the key operations every Atalla key has. */
	private static class AtallaDesKekImpl extends AtallaDesKeyImpl implements IDesKekImpl
	{
	}

	/**
	 * The KEK uses the nested class above, which adds nothing to AtallaDesKeyImpl. Each of the
	 * other six kinds has an Atalla class of its own.
	 */
	private static final IDesKekImpl kek = new AtallaDesKekImpl();
	private static final IDesBdkImpl bdk = new AtallaDesBdkImpl();
	private static final IDesCakImpl cak = new AtallaDesCakImpl();
	private static final IDesDekImpl dek = new AtallaDesDekImpl();
	private static final IDesEmkImpl emk = new AtallaDesEmkImpl();
	private static final IDesKvcImpl kvc = new AtallaDesKvcImpl();
	private static final IDesKwpImpl kwp = new AtallaDesKwpImpl();

	public IDesKekImpl getIDesKekImpl()
	{
		return kek;
	}

	public IDesKwpImpl getIDesKwpImpl()
	{
		return kwp;
	}

	/**
	 * This getter, like the VISA PIN verification and MAC key getters, throws instead of returning
	 * null. A caller asking for an unsupported key kind gets an XCrypto it must handle.
	 */
	public IDesKvpIbmImpl getIDesKvpIbmImpl() throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported("instantiating IBM PIN verification key");
	}

	public IDesKvpVisaImpl getIDesKvpVisaImpl() throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported("instantiating VISA PIN verification key");
	}

	public IDesKvcImpl getIDesKvcImpl()
	{
		return kvc;
	}

	public IDesKwaImpl getIDesKwaImpl() throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported("instantiating MAC key");
	}

	public IDesBdkImpl getIDesBdkImpl()
	{
		return bdk;
	}

	public IDesCakImpl getIDesCakImpl()
	{
		return cak;
	}

	public IDesDekImpl getIDesDekImpl()
	{
		return dek;
	}

	public IDesEmkImpl getIDesEmkImpl()
	{
		return emk;
	}
}
