/*
 * Exception for a TCP client ActiveLink connection that has no usable port number. Each
 * constructor attaches an ActiveLinkTcpClientPortNrRequired event record built from the given
 * ActiveLink and application contexts, and the second constructor also passes server_details as
 * the record's only argument.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkTcpClientPortNrRequired;
import belvidor.realtime.sdk.util.XBelvidor;

public class XActiveLinkTcpClientPortNrRequired extends XBelvidor {

  /**
   * @param context
   * @param application_context
   */
  public XActiveLinkTcpClientPortNrRequired(ActiveLinkContext context,
      ApplicationContext application_context) {
    setEventRecord(new ActiveLinkTcpClientPortNrRequired(new AContext[] {
        context, application_context}));
  }

  /**
   * @param context
   * @param application_context
   * @param server_details
   *        String
   */
  public XActiveLinkTcpClientPortNrRequired(ActiveLinkContext context, ApplicationContext application_context, String server_details) {
    // server_details becomes the record's one argument, alongside the same two contexts as the
    // first constructor.
    setEventRecord(new ActiveLinkTcpClientPortNrRequired(new AContext[] {
        context, application_context}, new Object[] {server_details }));
  }

}
