/*
 * Builds an Apache MINA SslFilter for one endpoint from keys and certificates that arrive over
 * time, and makes callers wait until the filter exists. The anonymous-session constructor builds
 * the filter at once. The other constructor leaves it pending. Each alias passed to
 * registerRequest stays outstanding until addKeyAndCert or addTrustedCert loads it into an
 * in-memory JKS store and calls completeRequest. When no alias is left outstanding,
 * completeFilterInit builds the filter, sets isFilterReady and wakes the threads blocked in
 * getSslFilter. The instance monitor guards the ready flag, the failure handoff and the wake-ups.
 */
package belvidor.realtime.sdk.ipc;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.mina.filter.ssl.SslFilter;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.Timing;

class SSLFilterContainer extends AJsseBasedContainer {

  /**
   * Stays null until completeFilterInit reaches the SslFilter constructor, so getSslFilter returns
   * it only after readiness is signalled.
   */
  private SslFilter sslFilter = null;
  private boolean allowNullCert = false;
  /**
   * Holds a single forced suite, already checked against enabledCipherSuites, or null to allow
   * every supported enabled suite.
   */
  private String cipherSuite = null;
  /**
   * Read and written under the instance lock; getSslFilter waits until this becomes true.
   */
  private boolean isFilterReady = false;
  private boolean isAnonSession = false;
  /**
   * Applies to each single wait in getSslFilter, not to the total time a caller may block.
   */
  private static final int SSL_CONTEXT_TIMEOUT = 30000;// Milli Seconds (30
                                                       // seconds)

  /**
   * attempts to construct a new SSLFilterContainer. If processing should fail at any point an exception is thrown.
   * 
   * @param isClientContext
   *          indicates whether this context is used on the client side of a connection
   * @param requestClientCert
   *          indicates whether the client should be asked for it's certificate.
   * @param allowNullCert
   *          indicates whether the validation of a client certificate is optional
   * @param cipherSuite
   *          cipher suite to force
   */
  SSLFilterContainer(String sapDescription, boolean isClientContext,
      boolean requestClientCert, boolean allowNullCert, String cipherSuite,
      List<String> enabledCipherSuites) throws XFailedToRegisterSap {
    this.sapDescription = sapDescription;
    this.isClientContext = isClientContext;
    this.requestClientCert = requestClientCert;
    this.allowNullCert = allowNullCert;
    this.enabledCipherSuites = enabledCipherSuites;
    // This must come after enabledCipherSuites is assigned, because the check reads that list.
    if (cipherSuite != null)
      determineCipherSuiteForFilter(cipherSuite);

  }

  SSLFilterContainer(String sapDescription, boolean isClientContext,
      String cipherSuite, List<String> enabledCipherSuites)
      throws XFailedToRegisterSap {
    this.sapDescription = sapDescription;
    this.isClientContext = isClientContext;
    isAnonSession = true;
    this.enabledCipherSuites = enabledCipherSuites;
    if (cipherSuite != null)
      determineCipherSuiteForFilter(cipherSuite);
    // The filter is built here, on the constructing thread, so a cipher or protocol failure
    // surfaces as an exception from the constructor.
    completeFilterInit(); // i.e. because no retrieval of server private key and
                          // certificate will be necessary
  }

  /**
   * Accepts a forced suite if either its given name or its alternative name is in
   * enabledCipherSuites. A null suite leaves any earlier choice unchanged.
   */
  void determineCipherSuiteForFilter(String cipherSuite)
      throws XFailedToRegisterSap {
    if (cipherSuite == null)
      return;

    if (enabledCipherSuites.isEmpty()) {
      throw new XFailedToRegisterSap(
          sapDescription,
          "The list of enabled cipher suites does not contain any cipher suites. "
              + "Please ensure that the cipher suites are configured correctly and are supported.");
    }

    if (!enabledCipherSuites.contains(cipherSuite)) {
      String alternativeCipherSuite = getAlternativeCipherSuiteName(cipherSuite);
      if (!enabledCipherSuites.contains(alternativeCipherSuite)) {
        throw new XFailedToRegisterSap(
            sapDescription,
            "Realtime was unable to load the specified cipher suite "
                + cipherSuite
                + ". Please ensure that the cipher suite is enabled and is supported.");
      }
    }

    // The given name is stored even when only the alternative name matched; completeFilterInit
    // switches to the alternative later if the JSSE context supports only that one.
    this.cipherSuite = cipherSuite;
  }

  /**
   * Keeps the order of enabledCipherSuites and adds each suite under its own name if the server
   * socket factory supports it, else under its alternative name, and drops it if neither is
   * supported. Example: enabled [A, B], with A and alt(B) supported, gives [A, alt(B)].
   */
  List<String> getJsseSupportedCipherSuites(SSLContext sslContext,
      List<String> enabledCipherSuites) {
    List<String> filteredCipherSuites = new ArrayList<>();

    Set<String> supportedCipherSuites = new HashSet<>();
    String[] supportedCipherSuitesArr = sslContext.getServerSocketFactory()
        .getSupportedCipherSuites();
    supportedCipherSuites.addAll(Arrays.asList(supportedCipherSuitesArr));

    Iterator<String> suitesItr = enabledCipherSuites.iterator();
    while (suitesItr.hasNext()) {
      String suite = suitesItr.next();
      String altSuite = getAlternativeCipherSuiteName(suite);
      if (supportedCipherSuites.contains(suite)) {
        filteredCipherSuites.add(suite);
      } else if (supportedCipherSuites.contains(altSuite)) {
        filteredCipherSuites.add(altSuite);
      }
    }
    MinaTlsDebugLogging.log("Supported Cipher Suites: "
        + String.join(", ", filteredCipherSuites));
    return filteredCipherSuites;
  }

  @Override
  public boolean isTimedOut() {
    return isTimedOut;
  }

  /**
   * Return a sslFilter to the caller. If filter initialisation has not been completed when called, calling thread will be placed on wait until completion.
   *
   * @return a secure sslFilter if construction was successful otherwise an exception is thrown
   */
  synchronized SslFilter getSslFilter() throws XSSLContextRetrievalTimeout {
    if (!isFilterReady) {
      try {
        while (!isFilterReady) {
          // The start time is reset on every pass, so a spurious wake-up after 10 s starts a fresh
          // 30 s window.
          long waitStart = Timing.timeMillis();
          wait(SSL_CONTEXT_TIMEOUT);
          // A failure recorded by completeRequest takes priority and is passed to the caller as
          // the cause of the timeout exception.
          if (exceptionDuringInit != null) {
            XSSLContextRetrievalTimeout e = new XSSLContextRetrievalTimeout();
            e.initCause(exceptionDuringInit);
            throw e;
          }
          // Both conditions are required: the filter is still not ready, and the full 30 000 ms
          // elapsed since this wait began.
          if (!isFilterReady && Timing.timeMillis()
              - waitStart >= SSL_CONTEXT_TIMEOUT) {
            isTimedOut = true;
            throw new XSSLContextRetrievalTimeout();
          }
        }
      } catch (InterruptedException e) {
        // The interrupt status is kept and the call fails unless the filter is ready.
        Thread.currentThread().interrupt();
        if (!isFilterReady) {
          throw new XSSLContextRetrievalTimeout();
        }
      }

    }
    return sslFilter;
  }

  /**
   * Registers an outstanding request for the key, certificate or profile associated with the supplied alias.
   */
  @Override
  void registerRequest(String alias) {
    // The alias is both key and value, so registering the same alias twice still needs only one
    // completion.
    messages.put(alias, alias);
  }

  /**
   * called once the key or certificate or profile associated with the supplied alias has been retrieved.
   *
   * @param alias
   */
  @Override
  protected void completeRequest(String alias) {
    messages.remove(alias);
    // The filter is built only when the last outstanding alias has been removed. Removing an alias
    // that was never registered can trigger the build early if the map is already empty.
    if (messages.size() == 0) {
      try {
        completeFilterInit();
      } catch (XFailedToRegisterSap xftrs) {
        synchronized (this) {
          // There are many things that may have happened to cause an error, so
          // it makes sense to transmit the exception to the waiters.
          exceptionDuringInit = xftrs;
          notifyAll();
        }
      }
    }
  }

  /**
   * processes the contents of a Certificate response
   */
  @Override
  synchronized void addKeyAndCert(String alias, PrivateKey kr,
      X509Certificate[] chain) throws XFailedToRegisterSap {
    // The store is created lazily on the first key response and shared by every later alias.
    if (keyStore == null) {
      try {
        keyStore = KeyStore.getInstance("JKS");
        keyStore.load(null, retrieveKeyStoreAndKeyPwd());
      } catch (Exception e) {
        throw new XFailedToRegisterSap(sapDescription,
            "Failed to create keyStore that provides keys and certificates used during TLS negotiation",
            e);
      }
    }
    try {
      keyStore.setKeyEntry(alias, kr, retrieveKeyStoreAndKeyPwd(), chain);
    } catch (KeyStoreException kse) {
      throw new XFailedToRegisterSap(sapDescription,
          "Error processing key and certificate for alias " + alias, kse);
    }
    // Runs only after the entry is stored, so the filter built when the last request completes
    // sees every key.
    completeRequest(alias);
  }

  /**
   * processes the contents of a TrustedCertificateProfile response
   */
  @Override
  synchronized void addTrustedCert(String alias, X509Certificate cert)
      throws XFailedToRegisterSap {
    if (trustedCertificateStore == null) {
      try {
        trustedCertificateStore = KeyStore.getInstance("JKS");
        trustedCertificateStore.load(null, retrieveKeyStoreAndKeyPwd());
      } catch (Exception e) {
        throw new XFailedToRegisterSap(sapDescription,
            "Failed to create trustedCertificateStore that provides trusted certificates used during TLS negotiation",
            e);
      }
    }
    try {
      trustedCertificateStore.setCertificateEntry(alias, cert);
    } catch (KeyStoreException kse) {
      throw new XFailedToRegisterSap(sapDescription,
          "Error processing trusted certificate for alias " + alias, kse);
    }
    completeRequest(alias);
  }

  /**
   * Builds the SSLContext from whichever stores exist, passing null managers for a missing store.
   * It then sets the client or server role, the protocol range and the cipher suites, and finally
   * publishes readiness under the lock.
   */
  private void completeFilterInit() throws XFailedToRegisterSap {
    SSLContext sslContext = null;
    try {
      sslContext = SSLContext.getInstance(SystemProperties
          .getMaximumAllowedSSLProtocolVersion());
      KeyManager[] keyManagers = null;
      if (keyStore != null) {
        KeyManagerFactory keyManagerFactory = KeyManagerFactory
            .getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, retrieveKeyStoreAndKeyPwd());
        keyManagers = keyManagerFactory.getKeyManagers();
      }
      TrustManager[] trustManagers = null;
      if (trustedCertificateStore != null) {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(trustedCertificateStore);
        trustManagers = trustManagerFactory.getTrustManagers();
      }

      sslContext.init(keyManagers, trustManagers, prng);
      sslFilter = new SslFilter(sslContext);
    } catch (Exception e) {
      throw new XFailedToRegisterSap(sapDescription,
          "Failed to create Mina SSL filter used during TLS negotiation", e);
    }

    // On the server side, the setting is chosen per case: anonymous sessions and sessions that do
    // not request a client certificate leave client authentication untouched; a request alone
    // makes the certificate required; adding allowNullCert downgrades it to wanted.
    if (!isClientContext) {
      sslFilter.setUseClientMode(false);
      if (isAnonSession || !requestClientCert) {
      } else {
        sslFilter.setNeedClientAuth(true);
        if (allowNullCert) {
          sslFilter.setNeedClientAuth(false);
          sslFilter.setWantClientAuth(true);
        }
      }
    } else {
      sslFilter.setUseClientMode(true);
    }

    ASslConfigurationContextContainer.ETlsProtocol protocolMin = getMinimumAllowedSSLProtocol();
    ASslConfigurationContextContainer.ETlsProtocol protocolMax = getMaximumAllowedSSLProtocol();
    // Keeps every protocol constant between the minimum and maximum inclusive, in the enum
    // stream's order.
    List<String> enabledProtocols = ASslConfigurationContextContainer.ETlsProtocol
        .stream()
        .filter(
            protocol -> protocol.greaterOrEqual(protocolMin)
                && protocol.lessOrEqual(protocolMax))
        .map(protocol -> protocol.value()).collect(Collectors.toList());

    MinaTlsDebugLogging.log("Enabled protocol versions: "
        + String.join(", ", enabledProtocols));
    sslFilter.setEnabledProtocols(enabledProtocols.toArray(new String[0]));

    List<String> jsseSupportedCipherSuites = getJsseSupportedCipherSuites(
        sslContext, enabledCipherSuites);

    // With no forced suite, the filter is limited to the enabled suites the context supports,
    // which may be an empty array.
    if (cipherSuite == null) {
      sslFilter.setEnabledCipherSuites(jsseSupportedCipherSuites
          .toArray(new String[0]));
    } else {
      // The forced suite is checked again against the real JSSE support, because the constructor
      // check only looked at the configured list.
      if (!jsseSupportedCipherSuites.contains(cipherSuite)) {
        if (!jsseSupportedCipherSuites
            .contains(getAlternativeCipherSuiteName(cipherSuite))) {
          throw new XFailedToRegisterSap(sapDescription,
              "Realtime was unable to load the specified cipher suite "
                  + cipherSuite
                  + ". Please ensure that the cipher suite is enabled and is supported.");
        }
        // Replaces the stored name with the supported alternative, so the filter and the log line
        // use the name JSSE knows.
        cipherSuite = getAlternativeCipherSuiteName(cipherSuite);
      }

      MinaTlsDebugLogging.log("Forcing cipher suite to: " + cipherSuite);
      sslFilter.setEnabledCipherSuites(new String[] { cipherSuite });
    }

    // Readiness is set last, after every filter setting, so a woken caller never gets a partly
    // configured filter.
    synchronized (this) {
      isFilterReady = true;
      notifyAll();
    }
  }

}
