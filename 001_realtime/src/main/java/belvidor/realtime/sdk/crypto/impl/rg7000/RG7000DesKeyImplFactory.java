/*
 * Hands out RG7000 DES key implementations by key kind. Each getter returns one instance stored in
 * a static field and created once when the class loads. Every factory object and every caller
 * therefore shares the same implementation objects. The plain BDK getter and the triple-DES BDK
 * getter return different implementations.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.ADesKeyImplFactory;
import belvidor.realtime.sdk.crypto.IDesBdkImpl;
import belvidor.realtime.sdk.crypto.IDesCakImpl;
import belvidor.realtime.sdk.crypto.IDesDekImpl;
import belvidor.realtime.sdk.crypto.IDesEckImpl;
import belvidor.realtime.sdk.crypto.IDesEmkImpl;
import belvidor.realtime.sdk.crypto.IDesIpekImpl;
import belvidor.realtime.sdk.crypto.IDesKekImpl;
import belvidor.realtime.sdk.crypto.IDesKeyImpl;
import belvidor.realtime.sdk.crypto.IDesKvcImpl;
import belvidor.realtime.sdk.crypto.IDesKvpIbmImpl;
import belvidor.realtime.sdk.crypto.IDesKvpVisaImpl;
import belvidor.realtime.sdk.crypto.IDesKwaImpl;
import belvidor.realtime.sdk.crypto.IDesKwpImpl;
import belvidor.realtime.sdk.crypto.XCrypto;

public class RG7000DesKeyImplFactory
extends ADesKeyImplFactory
{
	
	/**
	 * These static fields are shared across all factory instances and threads, so any state an
	 * implementation kept between calls would be seen by every caller.
	 */
	private static IDesBdkImpl      bdk                = new RG7000DesBdkImpl();
	private static IDesBdkImpl 		triple_des_bdk     = new RG7000TripleDesBdkImpl(); 
	private static IDesCakImpl      cak                = new RG7000DesCakImpl();
	private static IDesDekImpl		dek                = new RG7000DesDekImpl();
	private static IDesEmkImpl      emk                = new RG7000DesEmkImpl();
	private static IDesEckImpl      eck                = new RG7000DesEckImpl();
	private static IDesIpekImpl		ipek               = new RG7000DesIpekImpl();
	private static IDesKekImpl      kek                = new RG7000DesKekImpl();
	private static IDesKeyImpl      key                = new RG7000DesKeyImpl();
	private static IDesKvcImpl      kvc                = new RG7000DesKvcImpl();
	private static IDesKwaImpl      kwa                = new RG7000DesKwaImpl();
	private static IDesKwpImpl      kwp                = new RG7000DesKwpImpl();
	private static IDesKvpIbmImpl   kvp_ibm            = new RG7000DesKvpIbmImpl();
	private static IDesKvpVisaImpl  kvp_visa           = new RG7000DesKvpVisaImpl();
		
	
	@Override
    public IDesKekImpl getIDesKekImpl()
	{
		return kek;
	}
    
	
	@Override
    public IDesBdkImpl getIDesBdkImpl()
	{
		return bdk;
	}
	
		
	/**
	 * Returns the separate triple-DES BDK instance rather than the single-DES bdk field.
	 */
	@Override
    public IDesBdkImpl getIDesBdkImplFor3Des() throws XCrypto
	{
		return triple_des_bdk;
	}
	
	
	@Override
    public IDesCakImpl getIDesCakImpl()
	{
		return cak;
	}
	
	
	/**
	 * Returns the shared RG7000DesDekImpl, which carries the M0/M2 encrypt and decrypt and the
	 * domain checks.
	 */
	@Override
    public IDesDekImpl getIDesDekImpl()
	{
		return dek;
	}
	
	
	/**
	 * Returns the shared RG7000DesEmkImpl used for the KU, KY and JU integrity value commands.
	 */
	@Override
    public IDesEmkImpl getIDesEmkImpl()
	{
		return emk;
	}
	
	
	@Override
    public IDesEckImpl getIDesEckImpl()
	{
		return eck;
	}
	
	
	@Override
    public IDesKvcImpl getIDesKvcImpl()
	{
		return kvc;
	}
	
	
	@Override
    public IDesKvpIbmImpl getIDesKvpIbmImpl()
	{
		return kvp_ibm;
	}
	
	
	@Override
    public IDesKvpVisaImpl getIDesKvpVisaImpl()
	{
		return kvp_visa;
	}
	
	
	@Override
    public IDesKwaImpl getIDesKwaImpl()
	{
		return kwa;
	}
	
	
	@Override
    public IDesKwpImpl getIDesKwpImpl()
	{
		return kwp;
	}
	
	
	/**
	 * Returns the shared IPEK implementation; the declared XCrypto is never thrown by this body.
	 */
	@Override
    public IDesIpekImpl getIDesIpekImpl()
	throws XCrypto
	{
		return ipek; 
	}

}
