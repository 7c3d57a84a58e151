package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;

/**
 RACAL's DUKPT implementation for a 3DES DUKPT custom key.
 RG7000TripleDesCustomBdkImpl is an extension of RG7000TripleDesBdkImpl.
 See {@link RG7000DesBdkImpl} documentation for a general discussion of DES keys.
 */
public class RG7000TripleDesCustomBdkImpl extends RG7000TripleDesBdkImpl
{
    private static final String DEFAULT_KSN_DESCRIPTOR_605 = "605";

    /**
     * Generates a MAC over a message using a key derived from the BDK and the key serial number (DUKPT).
     *
     * @param key_serial_nr the key serial number used to derive the transaction key from the Base Derivation Key (BDK).
     * @param msg the data block
     * @param bdk the BDK
     * @param crypto_connection the session in use for this operation
     *
     * @return the generated 8 byte MAC
     *
     * @throws XCrypto when there is a problem in the cryptographic subsystem
     */
    @Override
    public String authenticate(String key_serial_nr, byte[] msg, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto
    {
        DesKeyContents bdk_contents = bdk.getContents();

        verifyDesKeyContents(bdk_contents);

        String ksn_descriptor = getKSNDescriptor(bdk_contents);
        if (ksn_descriptor == null)
            ksn_descriptor = DEFAULT_KSN_DESCRIPTOR_605;

        // RG7000 gives us the 8 byte MAC
       return authenticate(ksn_descriptor, key_serial_nr, msg, bdk, crypto_connection);
    }
    
    /**
     * Returns the full 8 byte MAC untrimmed, unlike the 4 byte result of the parent's
     * authenticate.
     */
    public String authenticate(String ksn_descriptor, String key_serial_nr, byte[] msg, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto
    {
        String mac_8_byte = generate8ByteMac(ksn_descriptor, key_serial_nr, msg, bdk, crypto_connection);
        
        return mac_8_byte;
    }

    /**
     * @return MacMode Verify
     */
    @Override
    protected String getMacModeVerify(BdkType bdk_type)
    {
        // Verification uses the MAC modes 1, A and G here instead of the parent's 2, B and H; any
        // other BDK type yields null.
        if (bdk_type.isBdk1())
        {
            return MacMode._1_.value;
        }
        else if (bdk_type.isBdk2())
        {
            return MacMode._A_.value;
        }
        else if (bdk_type.isBdk4())
        {
            return MacMode._G_.value;
        }
        return null;
    }
}
