package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.node.ASapFactory;

/**
 * The client SAP of an HSM and the factory that created it (the factory makes the SAP's endpoints).
 */
class SapAndFactoryPair {

    final Sap sap;
    /**
     * Both fields are final, so a pair never changes once it is made.
     */
    final ASapFactory factory;

    SapAndFactoryPair(Sap sap, ASapFactory factory) {
        this.sap = sap;
        this.factory = factory;
    }
}
