/*
 * A Sap for the server side that refuses new endpoints once a configured count is reached. When it
 * is secure, it also admits only endpoints whose secure remote address was registered through
 * addSecureRemoteAddress. Each refusal is recorded as an IpcEndpointNotAdded event, tagged as an
 * operational issue when the system property asks for it.
 */
package belvidor.realtime.sdk.ipc;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.events.IpcEndpointNotAdded;
import belvidor.realtime.sdk.util.Queue;

/**
 * This class provides secure ServerSAP functions for the ERE.
 */
public class ServerSap extends Sap {
  private boolean secure;
  private int max_nr_endpoints;
  /**
   * Stores each address as both key and value, so the value lookup in isSecureRemoteAddress finds
   * exactly the registered addresses.
   */
  private Hashtable allowed_address = new Hashtable(50);

  // class constructors

  protected ServerSap(String description, Queue event_q, Object user_ref,
      boolean secure, int max_nr_endpoints) {
    super(description, event_q, user_ref);

    this.secure = secure;
    this.max_nr_endpoints = max_nr_endpoints;
  }

  public final boolean isSecure() {
    return secure;
  }

  protected void addSecureRemoteAddress(String address) {
    // When not secure, addresses are ignored, so the table stays empty and is never consulted by
    // addEndpoint.
    if (secure)
      allowed_address.put(address, address);
  }

  protected boolean isSecureRemoteAddress(String address) {
    if (allowed_address.contains(address))
      return true;

    return false;
  }

  protected boolean isSecureEndpoint(IServerEndpoint endpoint) {
    String address = endpoint.getSecureRemoteAddress();
    if (isSecureRemoteAddress(address))
      return true;

    IpcEndpointNotAdded event = new IpcEndpointNotAdded(new Object[] {
        Integer.valueOf(endpoint.getId()), endpoint.getRemoteAddress(),
        "The remote address '"
            + address
            + "' is not allowed as it does not match one of the configured trusted connections." });

    if (SystemProperties.shouldLogEndpointRejectedToSupportFramework())
      event.addCategory(OperationalIssue.getInstance());

    EventRecorder.recordEvent(event);
    return false;
  }

  protected synchronized boolean addEndpoint(IServerEndpoint endpoint) {
    // The limit is inclusive. With max_nr_endpoints 50 and 50 endpoints present, the 51st is
    // refused; a limit of 0 refuses all. This check runs before the address check, so a full
    // server reports the limit even for an untrusted address.
    if (nrEndpoints() >= max_nr_endpoints) {
      IpcEndpointNotAdded event = new IpcEndpointNotAdded(new Object[] {
          Integer.valueOf(endpoint.getId()),
          endpoint.getRemoteAddress(),
          "Maximum number of allowed connections (" + max_nr_endpoints
              + ") reached. Consider increasing this value." });

      if (SystemProperties.shouldLogEndpointRejectedToSupportFramework())
        event.addCategory(OperationalIssue.getInstance());

      EventRecorder.recordEvent(event);
      return false;
    }

    // The inherited addEndpoint can still refuse the endpoint if the Sap has been closed.
    if (secure) {
      if (isSecureEndpoint(endpoint))
        return super.addEndpoint(endpoint);
      else
        return false;
    }

    return super.addEndpoint(endpoint);
  }
}
