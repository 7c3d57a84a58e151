/*
 * Supplies the RG7000 family of HSM implementations to the crypto layer. Each getter builds a new
 * implementation object on every call: the generic, DES, AES and PKI key factories, the message
 * factory and the HSM functions. The factory reports its HSM type as HsmType.RACAL. getRtks looks
 * up a named custom DES key in the static configuration held by CryptoManager and returns it as a
 * DesRtks.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AAesKeyImplFactory;
import belvidor.realtime.sdk.crypto.ACryptoFactory;
import belvidor.realtime.sdk.crypto.ADesKeyImplFactory;
import belvidor.realtime.sdk.crypto.AGenericKeyImplFactory;
import belvidor.realtime.sdk.crypto.AHsmFunctionsImpl;
import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.APkiKeyImplFactory;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.XCrypto;

public class RG7000CryptoFactory extends ACryptoFactory
{
    @Override
    public AGenericKeyImplFactory getGenericKeyImplFactory()
    {
        // A new instance is built on each call and nothing is cached here, so two calls return two
        // separate factory objects.
        return new RG7000GenericKeyImplFactory();
    }


    @Override
    public AHsmMsgFactory getHsmMsgFactory()
    {
        return new RG7000MsgFactory();
    }


    @Override
    public ADesKeyImplFactory getDesKeyImplFactory()
    {
        return new RG7000DesKeyImplFactory();
    }


    @Override
    public AAesKeyImplFactory getAesKeyImplFactory()
    {
        return new RG7000AesKeyImplFactory();
    }

    
    @Override
    public AHsmFunctionsImpl getHsmFunctionsImpl()
    {
        return new RG7000HsmFunctionsImpl();
    }
    
    
    @Override
    public APkiKeyImplFactory getPkiKeyImplFactory()
    {
        return new RG7000PkiKeyImplFactory();
    }


    public HsmType getHsmType()
    {
        return HsmType.RACAL;
    }


    public DesRtks getRtks(String name) throws XCrypto
    {
        // The entry found under this name and the "CUSTOM DES KEY:RTKS" tag is cast to DesRtks, so
        // an entry of any other type fails with a ClassCastException.
        return (DesRtks)CryptoManager.getStaticConfiguration().getCustomDesKey( name, "CUSTOM DES KEY:RTKS" );
    }
}
