package belvidor.realtime.irp.nid.storebatchesnid;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * 
 * Active Active store batch synchronization message.
 * 
 */
public class ActiveActiveStoreBatchSyncMsg extends ActiveActiveMessage
{
  /** Custom {@link ActiveActiveMessage} bits. */
  public static class Bit extends ActiveActiveMessage.Bit
  {
    /** Batch data bit, serialized {@link BatchData}. */
    public static final int _060_BATCH_DATA                = 60;

    /** The unique store ID that the batch data belongs to. */
    public static final int _061_STORE_ID                  = 61;

    /** See RspCode for possible constants. */
    public static final int _062_RESPONSE_CODE             = 62;

    /** Operation Code, see Operation for possible values. */
    public static final int _063_OPERATION_CODE            = 63;

    // Highest bit used by this message.
    private static final int LAST_RESERVED_BIT             = 63;
  }

  /** Custom {@link ActiveActiveMessage} MessageTypes. */
  public static class MsgType extends ActiveActiveMessage.MsgType
  {
    /* Used for batch synchronization. */
    public static final int _0c38_STORE_BATCHES_SYNC = 3128;
  }

  public static class RspCode
  {
    public static final String _00_SUCCESSFUL = "00";
    public static final String _01_FAILED_TO_SYNC = "01";
    public static final String _02_UPDATE_BATCH_DATA = "02";
    public static final String _03_FIRST_BATCH = "03";
    public static final String _04_UNKNOWN_STORE_FOR_RECON = "04";
    public static final String _05_FAILED_TO_DELIVER = "05";

    public static boolean isSuccessFul(String responseCode) {
      return _00_SUCCESSFUL.equals(responseCode);
    }
  }

  public static class Operation {
    public static final String _00_BATCH_SYNC = "00";
    public static final String _01_BATCH_REQUEST = "01";
  }

  /**
   * The array is sized to the highest reserved bit plus one, so bits 60 to 63 can be indexed;
   * adding a higher bit requires raising LAST_RESERVED_BIT.
   */
  protected static final Formatter[] formatters = new Formatter[Bit.LAST_RESERVED_BIT + 1];

  static {
    // Batch Data
    formatters[Bit._060_BATCH_DATA] = new Formatter(LengthFormatter.getVar(9, 9999999), FieldFormatter.getNone(),
        Validator.getAns());
    // Store ID
    formatters[Bit._061_STORE_ID] = new Formatter(LengthFormatter.getFixed(15), FieldFormatter.getNone(),
        Validator.getAns());

    // Response Code
    formatters[Bit._062_RESPONSE_CODE] = new Formatter(LengthFormatter.getFixed(2), FieldFormatter.getNone(),
        Validator.getAn());
    // Operation Code
    formatters[Bit._063_OPERATION_CODE] = new Formatter(LengthFormatter.getFixed(2), FieldFormatter.getNone(),
        Validator.getAn());
  }

  public ActiveActiveStoreBatchSyncMsg()
  {
    // Passes this class's formatter table to the base message so the custom bits can be parsed and
    // built.
    super(formatters, true);
  }

  /**
   * Returns the batch data from the bit field
   * @throws XBelvidor
   */
  public BatchData getBatchData() throws XBelvidor
  {
    // When the bit is absent an empty BatchData is returned rather than null.
    if(isFieldSet(Bit._060_BATCH_DATA))
      return BatchData.fromMsgString(getField(Bit._060_BATCH_DATA));

    return new BatchData();
  }

  public boolean isResponseCode(String rspCode) throws XBelvidor {
    // Throws NullPointerException if rspCode is null; bit 62 is the response code field.
    return rspCode.equals(getField(Bit._062_RESPONSE_CODE));
  }
}
