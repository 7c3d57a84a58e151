package belvidor.realtime.sdk.ipc;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.events.IpcEndpointNotAdded;
import belvidor.realtime.sdk.util.IRawDataContainer;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This class provides Service Access Point (SAP) functions for the ERE.
 */
public class Sap extends Thread {
  /**
   * a reference to an instance of the ConnectEvent class.
   */
  public static class ConnectEvent {
    /**
     * a reference to the Sap on which the connect occurred.
     */
    public Sap sap;
    /**
     * a reference to the Endpoint to which the connect occurred.
     */
    public IEndpoint endpoint;

    // class constructors

    ConnectEvent(Sap sap, IEndpoint endpoint) {
      this.sap = sap;
      this.endpoint = endpoint;
    }

    /**
     * Private no-arg constructors exist only to stop creation without a Sap.
     */
    private ConnectEvent() { /* stop instantiation */
    }

    /**
     * returns a string representation of this ConnectEvent.
     */
    @Override
    public String toString() {
      String sap_name = (sap == null ? "[unknown]" : sap.getDescription());
      String remote_address = (endpoint == null ? "[unknown]" : endpoint.getRemoteAddress());

      return "Sap.ConnectEvent on Sap ("
          + sap_name
          + ") connected to remote ("
          + remote_address
          + ").";
    }
  }

  /**
   * a reference to an instance of the DataEvent class.
   */
  public static class DataEvent implements IRawDataContainer {
    /**
     * a reference to the Sap on which the event occurred.
     */
    public Sap sap;
    /**
     * the IEndpoint to which this event occurred.
     */
    public IEndpoint endpoint;
    /**
     * the data received on sap
     */
    public byte[] data;

    // class constructors

    DataEvent(Sap sap, IEndpoint endpoint, byte[] data) {
      this.sap = sap;
      this.endpoint = endpoint;
      this.data = data;
    }

    private DataEvent() { /* stop instantiation */
    }

    /**
     * returns a string representation of this DataEvent.
     */
    @Override
    public String toString() {
      String sap_name = (sap == null ? "[unknown]" : sap.getDescription());
      String remote_address = (endpoint == null ? "[unknown]" : endpoint.getRemoteAddress());

      return "Sap.DataEvent on Sap ("
          + sap_name
          + ") received data from remote ("
          + remote_address
          + ").";
    }

    /**
     * Returns the raw data. this is a private copy: the caller can change it without affecting the integrity of the original data.
     * 
     * @return a copy of the raw data of this container object.
     */
    @Override
    public byte[] getRawData() {
      // A copy is returned so callers cannot change the received bytes; data must not be null.
      byte[] dest = new byte[data.length];
      System.arraycopy(data, 0, dest, 0, data.length);
      return dest;
    }

  }

  /**
   * a reference to an instance of the DisconnectEvent class.
   */
  public static class DisconnectEvent {
    /**
     * a reference to the Sap from which the endpoint disconnected.
     */
    public Sap sap;
    /**
     * a reference to the endpoint that was disconnected.
     */
    public IEndpoint endpoint;
    /**
     * if non-null, indicates why the endpoint disconnected
     */
    public java.lang.Throwable exception = null;

    // class constructors

    DisconnectEvent(Sap sap, IEndpoint endpoint) {
      this(sap, endpoint, null);
    }

    @SuppressWarnings("hiding")
    DisconnectEvent(Sap sap, IEndpoint endpoint, java.lang.Throwable exception) {
      this.sap = sap;
      this.endpoint = endpoint;
      this.exception = exception;
    }

    private DisconnectEvent() { /* stop instantiation */
    }

    /**
     * returns a string representation of this DisconnectEvent.
     */
    @Override
    public String toString() {
      String sap_name = (sap == null ? "[unknown]" : sap.getDescription());
      String remote_address = (endpoint == null ? "[unknown]" : endpoint.getRemoteAddress());

      return "Sap.DisconnectEvent on Sap ("
          + sap_name
          + ") disconnected from remote ("
          + remote_address
          + ").";
    }
  }

  /**
   * a reference to an instance of the ErrorEvent class.
   */
  public static class ErrorEvent {
    /**
     * a reference to the Sap on which the error occured.
     */
    public Sap sap;
    /**
     * if non-null, the error that occurred
     */
    public java.lang.Throwable exception = null;

    // class constructors

    ErrorEvent(Sap sap, java.lang.Throwable exception) {
      this.sap = sap;
      this.exception = exception;
    }

    private ErrorEvent() { /* stop instantiation */
    }

    /**
     * returns a string representation of this ErrorEvent.
     */
    @Override
    public String toString() {
      String sap_name = (sap == null ? "[unknown]" : sap.getDescription());
      String exception_msg = (exception == null ? "[unknown]" : exception.toString());

      return "Sap.ErrorEvent on Sap ("
          + sap_name
          + ") reported error event ("
          + exception_msg
          + ").";
    }
  }

  private String description;
  private Object user_ref = null; // user's reference (could be a String
                                  // description or an object)
  private Queue event_q;
  private Properties filter_properties = null;
  private boolean closed = false;
  /**
   * This lock is static, so all Saps share it: endpoint map updates and the closing snapshot are
   * serialised across every instance.
   */
  private static Object sap_closing_lock = new Object();
  private Hashtable endpoints = new Hashtable(50);

  // class constructors

  protected Sap(String description, Queue event_q, Object user_ref) {
    this.description = description;
    this.event_q = event_q;
    this.user_ref = user_ref; // user's reference

    setDaemon(true);
  }

  /**
   * Once closed, new endpoints are refused and an IpcEndpointNotAdded event is recorded instead.
   */
  protected synchronized boolean addEndpoint(IEndpoint endpoint) {
    if (closed) {
      IpcEndpointNotAdded event = new IpcEndpointNotAdded(new Object[] { Integer.valueOf(endpoint.getId()),
          endpoint.getRemoteAddress(), "The SAP '" + getDescription() + "' is closed." });

      if (SystemProperties.shouldLogEndpointRejectedToSupportFramework())
        event.addCategory(OperationalIssue.getInstance());

      EventRecorder.recordEvent(event);
      return false;
    }

    synchronized (sap_closing_lock) {
      endpoints.put(endpoint, endpoint);
    }
    return true;
  }

  /**
   * Closes this SAP. Calling this method immediately closes all connections and no further endpoints are accepted. No DisconnectEvent is sent for the closed connections.
   */
  public synchronized void close() {
    closed = true;
    closeAll(false);
  }

  /**
   * Closes all connections and, for each such connection, sends a DisconnectEvent onto the event queue.
   */
  public synchronized void disconnectAll() {
    closeAll(true);
  }

  /**
   * Endpoints are copied under the lock and closed outside it, so an endpoint's close can call
   * removeEndpoint without changing the map during enumeration.
   */
  private synchronized void closeAll(boolean disconnect_events) {
    Vector copy = new Vector();
    // copy the endpoints under the lock, then close them outside it
    synchronized (sap_closing_lock) {
      for (Enumeration e = endpoints.elements(); e.hasMoreElements();)
        copy.addElement(e.nextElement());
    }

    for (Enumeration e = copy.elements(); e.hasMoreElements();) {
      IEndpoint endpoint = (IEndpoint) e.nextElement();
      endpoint.close();
      // Only disconnectAll sends events; close does not.
      if (disconnect_events)
        sendDisconnectEvent(endpoint);
    }
  }

  /**
   * returns the number of endpoints to this SAP. this number indicates how many outstanding connections exist to this SAP.
   */
  public int nrEndpoints() {
    // Read without sap_closing_lock, so the value may be stale while endpoints are being added or
    // removed.
    return endpoints.size();
  }

  /**
   * Always returns true, even if the endpoint was not present.
   */
  protected boolean removeEndpoint(IEndpoint endpoint) {
    synchronized (sap_closing_lock) {
      endpoints.remove(endpoint);
    }
    return true;
  }

  /**
   * used by handlers of this sap to notify it of a connection to a remote entity.
   */
  public final void sendConnectEvent(IEndpoint endpoint) {
    // Connect, disconnect and error events pass true to append, unlike data events; the flag's
    // meaning lies in Queue.
    event_q.append(new ConnectEvent(this, endpoint), true);
  }

  /**
   * used by handlers of this sap to notify it of data received from a remote entity.
   */
  public final void sendDataEvent(IEndpoint endpoint, byte[] data) {
    event_q.append(new DataEvent(this, endpoint, data));
  }

  /**
   * used by handlers of this sap to notify it of a disconnection from a remote entity.
   */
  public final void sendDisconnectEvent(IEndpoint endpoint) {
    sendDisconnectEvent(endpoint, null);
  }

  /**
   * used by handlers of this sap to notify it of a disconnection from a remote entity.
   */
  public final void sendDisconnectEvent(IEndpoint endpoint,
      java.lang.Throwable exception) {
    event_q.append(new DisconnectEvent(this, endpoint, exception), true);
  }

  /**
   * used by handlers of this sap to notify it of an error that has occured.
   */
  public final void sendErrorEvent() {
    sendErrorEvent(null);
  }

  /**
   * used by handlers of this sap to notify it of an error that has occured.
   */
  public final void sendErrorEvent(java.lang.Throwable exception) {
    event_q.append(new ErrorEvent(this, exception), true);
  }

  /**
   * Closes this SAP during finalization.
   */
  @Override
  protected void finalize() {
    // Finalization closes the SAP, so leftover endpoints are closed without disconnect events.
    close();
  }

  /**
   * this method is no longer supported and always throws an XSoftwareFailure
   */
  public boolean insertApplicationLevelFilter(Class filter) {
    throw new XSoftwareFailure(
        "Sap.insertApplicationLevelFilter() called");
  }

  /**
   * this method is no longer supported and always throws an XSoftwareFailure
   */
  public boolean insertProtocolLevelFilter(Class filter) {
    throw new XSoftwareFailure(
        "Sap.insertProtocolLevelFilter() called");
  }

  /**
   * returns the description of this SAP.
   */
  public final String getDescription() {
    return description;
  }

  public final Queue getEventQ() {
    return event_q;
  }

  /**
   * Gets the reference for a user option. This reference is returned as supplied in creating this SAP and is not processed in any way.
   * 
   * @return a reference supplied by the user.
   */
  public final Object getUserRef() {
    return user_ref;
  }

  public void setFilterProperties(Properties filter_properties) {
    if (filter_properties == null)
      throw new XInvalidParameter(
          "setFilterProperties", "filter_properties", "null");

    // A clone is kept, so later changes to the caller's Properties do not reach this SAP.
    this.filter_properties = (Properties) filter_properties.clone();
  }

  Properties getFilterProperties() {
    return filter_properties;
  }

  public String getFilterProperty(String property) {
    if (property == null)
      throw new XInvalidParameter(
          "getFilterProperty", "property", "null");

    // Returns null before any properties are set, and for missing keys.
    if (filter_properties == null)
      return null;

    return filter_properties.getProperty(property);
  }
}
