/*
 * Builds a bin-load-failed event record for the visabase12binloader support interface, in the
 * Error and OperationalIssue categories. Each shorter constructor passes null for what it lacks
 * and forwards to the three-argument constructor, which hands the fixed identifiers and tables to
 * AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class BinLoadFailed extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
  // Event ID's and support IDs
  public static final int EVENT_ID = 0xC000273A;
  /**
   * Derived from EVENT_ID by the superclass helper, so it tracks EVENT_ID.
   */
  public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID); 

  /**
   * The only parameter source is detail index 0.
   */
  private static final Object[] PARAM_SOURCES = new Object[]
  {
    new Integer(0)
  };

  /**
   * Both close lists are null, so no other event IDs are given to close.
   */
  private static final int[] CLOSES               = null;
  private static final int[] CLOSES_SUPPORT_IDS   = null;
  private static final String  SUPPORT_INTERFACE  = "visabase12binloader";

  public BinLoadFailed()
  {
    this((AContext[]) null, (Object[]) null, (byte[]) null);
  }

  public BinLoadFailed(AContext[] context)
  {
    this(context, (Object[]) null, (byte[]) null);
  }

  public BinLoadFailed(AContext[] context, byte[] data)
  {
    this(context, (Object[]) null, data);
  }

  public BinLoadFailed(Object[] detail)
  {
    this((AContext[]) null, detail, (byte[]) null);
  }

  public BinLoadFailed(Object[] detail, byte[] data)
  {
    this((AContext[]) null, detail, data);
  }

  public BinLoadFailed(AContext[] context, Object[] detail)
  {
    this(context, detail, (byte[]) null);
  }

  public BinLoadFailed(AContext[] context, Object[] detail, byte[] data)
  {
    // The fully qualified Error selects the SDK category rather than java.lang.Error.
    super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
          new ACategory[]
        {
          belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
          OperationalIssue.getInstance()
        }, 
        context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

  }

}
