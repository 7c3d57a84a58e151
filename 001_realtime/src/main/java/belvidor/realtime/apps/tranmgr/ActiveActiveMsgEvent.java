/*
 * Node message event that may also carry the partner's active/active message; without one,
 * isLastPartnerInChain reports false instead of asking the message.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;

public class ActiveActiveMsgEvent extends Node.MsgEvent
{
  private ActiveActiveMessage aa_msg;
 
  ActiveActiveMsgEvent(Node node, TranmgrMsg msg, byte[] data)
  {
    super(node, msg, data);
  }
  
  ActiveActiveMsgEvent(Node node, TranmgrMsg msg, byte[] data, ActiveActiveMessage aa_msg)
  {
    super(node, msg, data);
    this.aa_msg = aa_msg;
  }

  public ActiveActiveMessage getAAMessage() { return aa_msg; }
  
  public boolean isLastPartnerInChain()
  {
    if (aa_msg == null) { return false; }
    
    return aa_msg.isLastPartnerInChain();
  }
}
