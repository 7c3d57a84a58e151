package belvidor.realtime.irp.nid;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;

/**
 * This Integration Driver adds the value of DE38 in the incoming message into
 * the SD element with id of SD_PREFIX + "38" and puts it back into the
 * message coming from the Transaction Manager sink node.
 */
public class TrangMgrBypassIntegrationDriver extends AIntegrationDriver
{

  /**
   * Together with the field number this gives the SD key, for example "IRP:TMBP:38".
   */
  public static final String SD_PREFIX = "IRP:TMBP:";

  public static final String CONFIG_STORE_0100_DE38 = "S:0100:38";

  public static final String CONFIG_RESTORE_0100_DE38 = "R:0100:38";

  private boolean store_38 = false;

  private boolean restore_38 = false;

  /**
   * Evaluates the configuration parameter and decides whether to store the
   * value of DE38 in the SD or to restore it from the SD.
   */
  @Override
  public void init(AIntegrationDriverEnvironment node_application,
      String integration_driver_parameters, String custom_class_parameters)
      throws Exception
  {
    // The parameter must be exactly one of the two strings, so one driver instance either stores
    // or restores, never both. Anything else, including null, stops initialisation.
    boolean okay = false;
    if (TrangMgrBypassIntegrationDriver.CONFIG_STORE_0100_DE38
        .equals(integration_driver_parameters))
    {
      store_38 = true;
      okay = true;
    }
    if (TrangMgrBypassIntegrationDriver.CONFIG_RESTORE_0100_DE38
        .equals(integration_driver_parameters))
    {
      restore_38 = true;
      okay = true;
    }
    if (!okay)
    {
      throw new Exception(
          "Bad configuration currently only supports 'S:0100:38' and 'R:0100:38'");
    }
  }

  @Override
  public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application,
      Iso8583Post msg) throws Exception
  {
    // if this is an authorization request or repeat then store the value of
    // DE38 for this transaction in the SD
    if (store_38 && msg != null)
    {
      int message_type = msg.getMsgType();
      // 0x100 and 0x101 are written as hex so they read like the message type codes 0100 and 0101.
      // Only these types are handled, and only when DE38 is present.
      if ((message_type == 0x100 || message_type == 0x101)
          && msg.isFieldSet(38))
      {
        StructuredData sd_data = msg.getStructuredData();

        /*
         * If SD does not currently exist in the message, then create it so
         * there are no null pointer exceptions.
         */
        if (sd_data == null)
        {
          sd_data = new StructuredData();
        }

        /*
         * Add current DE38 value to SD.
         */
        sd_data.put(TrangMgrBypassIntegrationDriver.SD_PREFIX + "38",
            msg.getField(38));

        /*
         * Put the SD element in the message
         */
        msg.putStructuredData(sd_data);
      }
    }
    return new Action(msg, null, null, null);
  }

  /**
   * This will have the DE38 from the SD placed back into the message for the
   * root node.
   */
  @Override
  public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application,
      Iso8583Post msg) throws Exception
  {
    if (restore_38 && msg != null)
    {
      int message_type = msg.getMsgType();
      if (message_type == 0x100 || message_type == 0x101)
      {
        StructuredData sd_data = msg.getStructuredData();
        if (sd_data != null)
        {
          String de38_value = sd_data
              .get(TrangMgrBypassIntegrationDriver.SD_PREFIX + "38");
          if (de38_value != null)
          {
            // The stored value replaces any DE38 the sink-node message already carries. If the SD
            // entry is missing, DE38 is left as it is.
            msg.putField(38, de38_value);
          }
        }
      }
    }
    // The message goes in the second Action slot here, while processMsgFromRemote uses the first
    // slot.
    return new Action(null, msg, null, null);
  }
};
