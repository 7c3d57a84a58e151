package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.IDesKekImpl;

/**
 * The RG7000 implementation of a key encrypting key (ZMK, TMK): the key operations of every
 * RG7000 DES key.
 */
public class RG7000DesKekImpl extends RG7000DesKeyImpl implements IDesKekImpl
{
}
