package belvidor.realtime.irp.nid.storebatchesnid;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 *
 * An object that holds information about the batches for one or more stores
 */
public class BatchData
{
  private static final Gson gson = new Gson();
  private final Map<String, StoreBatchData> mapStoreBatchData = new HashMap<>();

  /**
   * Adds store batch data
   */
  public void addStoreBatchData(String storeId, StoreBatchData data)
  {
    Objects.requireNonNull(storeId, "storeId cannot be NULL");
    Objects.requireNonNull(data, "data cannot be NULL");

    // Batch numbers start at 1; the default -1 marks data that was never given a number.
    if(data.bn <= 0)
      throw new XSoftwareFailure("Attempt to add an un-initialized store batch info");

    // Entries without a settlement date are silently dropped, so size() may be smaller than the
    // number of entries added or deserialized.
    if(data.sd == null)
      return;

    mapStoreBatchData.put(storeId, data);
  }

  /**
   * Serializes the object to be used as content of a message bit
   */
  public String toMsgString()
  {
    try
    {
      // An empty map yields null instead of "{}", so callers can leave the bit unset.
      if(mapStoreBatchData.isEmpty())
        return null;

      return gson.toJson(mapStoreBatchData);
    }
    catch(Exception e)
    {
      String list = mapStoreBatchData.entrySet().stream()
          .map(it -> it.getKey() + ":" + it.getValue())
          .collect(Collectors.joining(", "));
      throw new XSoftwareFailure("Unable to serialize BatchData: " + list, e);
    }
  }

  /**
   * Deserializes from bit value into a BatchData object
   */
  public static BatchData fromMsgString(String data)
  {
    Objects.requireNonNull(data);

    try
    {
      @SuppressWarnings("UnstableApiUsage") TypeToken<Map<String, StoreBatchData>> token = new TypeToken<Map<String, StoreBatchData>>() {};
      // Field names sd, lc and bn are the JSON keys, so renaming them breaks compatibility with
      // the partner.
      final Map<String, StoreBatchData> storeBatchDataMap = gson.fromJson(data, token.getType());

      BatchData batchData = new BatchData();
      // Each entry goes through the same checks as addStoreBatchData, so an entry with a batch
      // number of 0 or less fails the whole message.
      storeBatchDataMap.forEach(batchData::addStoreBatchData);

      return batchData;
    }
    catch(Exception e)
    {
      throw new XSoftwareFailure("Unable to deserialize: " + data, e);
    }
  }

  /**
   * Returns the number of stores in this object
   */
  public int size()
  {
    return mapStoreBatchData.size();
  }

  /**
   * Returns the batch data associated with the supplied store ID
   */
  public StoreBatchData getStoreBatchData(String storeId)
  {
    return mapStoreBatchData.get(storeId);
  }

  /**
   * Returns a set with all the store IDs
   */
  public Set<String> getStoreIds()
  {
    // Returns the live key set; removing from it removes entries from this object.
    return mapStoreBatchData.keySet();
  }

  /**
   * Class that holds the batch data for a single store ID
   */
  public static class StoreBatchData
  {
    private String sd;
    private String lc;
    private int bn = -1;

    public StoreBatchData()
    {
      // used by the deserialization process
    }

    /**
     * Sets settlement date
     */
    public StoreBatchData settlementDate(String settlementDate)
    {
      this.sd = settlementDate;
      return this;
    }

    /**
     * Sets the last cutover time
     */
    public StoreBatchData lastCutover(String lastCutover)
    {
      this.lc = lastCutover;
      return this;
    }

    /**
     * Sets the batch number
     */
    public StoreBatchData batchNr(int batchNr)
    {
      this.bn = batchNr;
      return this;
    }

    /**
     * Returns the settlement date as DateTime object
     */
    public DateTime getSettlementDateObj()
    {
      if(sd == null)
        throw new XSoftwareFailure("No settlement date found in: " + toString());

      try
      {
        // Settlement date format, for example "20240131" for 31 January 2024.
        return new DateTime("yyyyMMdd", sd);
      }
      catch(ParseException e)
      {
        throw new XSoftwareFailure("Unable to parse settlement date: " + sd, e);
      }
    }

    /**
     * Returns the time of the last cutover as DateTime object.
     */
    public DateTime getLastCutoverDateObj()
    {
      if(lc == null)
        return null;

      try
      {
        // lc holds epoch milliseconds as text, for example "0" for the start of 1970 UTC; a
        // non-numeric value is recorded and null returned.
        final Date lastCutoverDate = new Date(Long.parseLong(lc));
        return new DateTime(lastCutoverDate);
      }
      catch(NumberFormatException e)
      {
        EventRecorder.recordEvent(new XSoftwareFailure("Unable to parse last cutover time: " + lc, e));
      }

      return null;
    }

    /**
     * Returns the batch number
     */
    public int getBatchNr()
    {
      return bn;
    }

    /**
     * Returns the settlement date
     */
    public String getSettlementDate()
    {
      return sd;
    }

    /**
     * Returns the time of last cutover.
     */
    public String getLastCutover()
    {
      return lc;
    }

    @Override
    public String toString()
    {
      return "settlementDate='" + sd + '\'' +
          ", lastCutover='" + lc + '\'' +
          ", batchNr=" + bn;
    }
  }
}
