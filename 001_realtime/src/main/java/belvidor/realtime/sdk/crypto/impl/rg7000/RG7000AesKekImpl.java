package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AesKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IAesKekImpl;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

/**
 * AES key-encrypting key operations on a Racal HSM.
 */
public class RG7000AesKekImpl extends RG7000AesKeyImpl implements IAesKekImpl {

    /**
     * Generates a KEK. If the key has a parent, the parent must be in the
     * ZONE or TERMINAL domain.
     * @param key key holder containing the target KEK contents.
     * @param connection An open connection to the HSM.
     *
     * @throws XCrypto
     */
    public void generate (AesKey key, ICryptoConnection connection) throws XCrypto {
        AesKeyContents contents = key.getContents();
        verifyKeyContents(contents);
        // A KEK with no parent name skips the check. Otherwise its parent must be in the ZONE or
        // TERMINAL domain before the base class generates the key.
        if (contents.getParentName() != null) {
            AesKeyContents parentContents = contents
                .getParentKeyContents();
            if (parentContents.getDomain() != KeyDomain.ZONE
                    && parentContents.getDomain() != KeyDomain.TERMINAL) {
                throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL,
                        "Parent domain of this KEK is not a ZONE or TERMINAL");
            }
        }
        super.generate(key, connection);
    }

    /**
     * @see belvidor.realtime.sdk.crypto.impl.rg7000.RG7000AesKeyImpl#getKeyUsage(belvidor.realtime.sdk.crypto.IKey)
     */
    protected String getKeyUsage(IKey key) throws XCrypto {
        // A ZONE KEK gets key usage "52". Every other domain, including TERMINAL, gets "51".
        if (((AesKeyContents)key.getContents()).getDomain() == KeyDomain.ZONE)
            return "52";
        return "51";
    }
}
