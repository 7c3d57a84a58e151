/*
 * Chooses and builds the SSL configuration container for a Sap, either in an authenticated form
 * with client certificate options or in an anonymous form. Each method asks SSLManager first about
 * MINA TLS, then about a JSSE SSLContext, and otherwise falls back to SSLContextContainer. That
 * fallback takes the IAIK cipher suite map as it is, while the first two get only the suite names.
 */
package belvidor.realtime.sdk.ipc;

import iaik.security.ssl.CipherSuite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class SslContextContainerFactory {

    private static final String IAIK = "IAIK";
    private static final String MINA = "MINA";

    /**
     * The checks run in a fixed order, so a Sap for which both the MINA and the JSSE checks hold
     * gets the MINA filter container.
     */
    ASslConfigurationContextContainer createAuthenticatedContainer(Sap sap, boolean clientContext,
            boolean requestClientCertificate, boolean allowNullCertificate, String protocol,
            LinkedHashMap<String, CipherSuite> enabledCipherSuites) throws XFailedToRegisterSap {

        if (SSLManager.shouldUseMinaTlsForSap(sap)) {
            // Only the map's keys are passed on, and a LinkedHashMap iterates in insertion order,
            // so the list keeps the caller's suite order; for example, keys A then B give the list
            // [A, B].
            List<String> enabledCipherSuitesList = new ArrayList<>();
            enabledCipherSuitesList.addAll(enabledCipherSuites.keySet());
            return new SSLFilterContainer(sap.getName(), clientContext, requestClientCertificate, allowNullCertificate,
                    protocol, enabledCipherSuitesList);
        }

        if (SSLManager.shouldUseJsseSslContextForSap(sap)) {
            List<String> enabledCipherSuitesList = new ArrayList<>();
            enabledCipherSuitesList.addAll(enabledCipherSuites.keySet());
            return new JsseSslContextContainer(sap.getName(), clientContext, requestClientCertificate,
                    allowNullCertificate, protocol, enabledCipherSuitesList);
        }

        return new SSLContextContainer(sap.getName(), clientContext, requestClientCertificate,
                allowNullCertificate, protocol, enabledCipherSuites);

    }

    /**
     * Uses the same selection order as the authenticated variant, without the client certificate
     * flags.
     */
    ASslConfigurationContextContainer createAnonymousContainer(Sap sap, boolean clientContext, String protocol,
            LinkedHashMap<String, CipherSuite> enabledCipherSuites) throws XFailedToRegisterSap {

        if (SSLManager.shouldUseMinaTlsForSap(sap)) {
            List<String> enabledCipherSuitesList = new ArrayList<>();
            enabledCipherSuitesList.addAll(enabledCipherSuites.keySet());
            return new SSLFilterContainer(sap.getName(), clientContext, protocol, enabledCipherSuitesList);
        }

        if (SSLManager.shouldUseJsseSslContextForSap(sap)) {
            List<String> enabledCipherSuitesList = new ArrayList<>();
            enabledCipherSuitesList.addAll(enabledCipherSuites.keySet());
            return new JsseSslContextContainer(sap.getName(), clientContext, protocol, enabledCipherSuitesList);
        }

        return new SSLContextContainer(sap.getName(), clientContext, protocol, enabledCipherSuites);

    }

}
