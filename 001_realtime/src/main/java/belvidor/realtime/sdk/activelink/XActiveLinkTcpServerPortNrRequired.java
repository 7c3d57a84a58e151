/*
 * Exception for a TCP server ActiveLink connection that has no usable port number, thrown by
 * TcpServerConnection.init when the port is zero or negative. Each constructor attaches an
 * ActiveLinkTcpServerPortNrRequired event record built from the given contexts, and the second
 * also passes server_details.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkTcpServerPortNrRequired;
import belvidor.realtime.sdk.util.XBelvidor;

public class XActiveLinkTcpServerPortNrRequired extends XBelvidor {

  /**
   * @param context
   * @param application_context
   */
  public XActiveLinkTcpServerPortNrRequired(ActiveLinkContext context,
      ApplicationContext application_context) {
    setEventRecord(new ActiveLinkTcpServerPortNrRequired(new AContext[] {
        context, application_context}));
  }

  /**
   * @param context
   * @param application_context
   * @param server_details
   *        String
   */
  public XActiveLinkTcpServerPortNrRequired(ActiveLinkContext context, ApplicationContext application_context, String server_details) {
    // server_details becomes the record's one argument, alongside the same two contexts as the
    // first constructor.
    setEventRecord(new ActiveLinkTcpServerPortNrRequired(new AContext[] {
        context, application_context}, new Object[] {server_details }));
  }

}
