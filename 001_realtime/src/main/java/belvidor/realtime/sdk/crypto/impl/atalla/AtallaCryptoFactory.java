/*
 * Gives the ACryptoFactory abstraction its Atalla versions of the HSM message, DES key, PKI key
 * and generic key factories and of the HSM functions. Each getter builds a new object on every
 * call and keeps no state.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.ACryptoFactory;
import belvidor.realtime.sdk.crypto.ADesKeyImplFactory;
import belvidor.realtime.sdk.crypto.AGenericKeyImplFactory;
import belvidor.realtime.sdk.crypto.AHsmFunctionsImpl;
import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.APkiKeyImplFactory;

public class AtallaCryptoFactory extends ACryptoFactory {

    /** {@inheritDoc} */
    @Override
    public AHsmMsgFactory getHsmMsgFactory() {
        // Repeated calls return separate instances, so callers that want to share one must hold on
        // to it.
        return new AtallaMsgFactory();
    }

    /** {@inheritDoc} */
    @Override
    public ADesKeyImplFactory getDesKeyImplFactory() {
        return new AtallaDesKeyImplFactory();
    }

    /** {@inheritDoc} */
    @Override
    public AHsmFunctionsImpl getHsmFunctionsImpl() {
        return new AtallaHsmFunctionsImpl();
    }

    /** {@inheritDoc} */
    @Override
    public APkiKeyImplFactory getPkiKeyImplFactory() {
        return new AtallaPkiKeyImplFactory();
    }

    /** {@inheritDoc} */
    @Override
    public AGenericKeyImplFactory getGenericKeyImplFactory() {
        return new AtallaGenericKeyImplFactory();
    }

}
