package belvidor.realtime.irp.nid.storebatchesnid;

import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.node.AActiveActiveMsgHandler;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.NodeDriverEnvAdapter;

/**
 * 
 * Active Active store batch synchronization message handler.
 *
 */
public class ActiveActiveStoreBatchSyncHandler extends AActiveActiveMsgHandler
{
  public ActiveActiveStoreBatchSyncHandler()
  {
    // The default constructor builds a fresh driver with a null environment.
    super(new StoreBatchesIntegrationDriver(), new NodeDriverEnvAdapter((AIntegrationDriverEnvironment)null));
  }

  public ActiveActiveStoreBatchSyncHandler(AIntegrationDriver driver, AIntegrationDriverEnvironment environment)
  {
    super(driver, new NodeDriverEnvAdapter(environment));
  }

  /**
   * Called when a message is received from the partner. Parses the raw data into a store batch synchronization
   * message.
   * 
   * @param msg_data the message data
   * @param msg the active active message
   * 
   * @return the parsed store batch synchronization message
   */
  public ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data, ActiveActiveMessage msg) throws Exception
  {
    // Each partner message is parsed into a new store batch sync message using this class's bit
    // formatters.
    ActiveActiveStoreBatchSyncMsg state_sync_msg = new ActiveActiveStoreBatchSyncMsg();
    state_sync_msg.fromMsg(msg_data);
    return state_sync_msg;
  }
}
