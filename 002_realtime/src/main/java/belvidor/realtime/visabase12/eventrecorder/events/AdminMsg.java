/*
 * Builds an administrative-message event record for the visabase12 support interface, in the
 * Warning and OperationalIssue categories. Each shorter constructor passes null for what it lacks
 * and forwards to the three-argument constructor, which hands the fixed identifiers and tables to
 * AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class AdminMsg extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
  // Event ID's and support IDs
  public static final int EVENT_ID = 0x8000271A;
  /**
   * Computed from EVENT_ID by the superclass helper, so editing EVENT_ID also changes this value.
   */
  public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID); 

  /**
   * Holds a context class ahead of the detail index; this single array is shared by every
   * instance.
   */
  private static final Object[] PARAM_SOURCES = new Object[]
  {
    InterchangeContext.class,
    0                         // 0th Parameter in detail
  };

  /**
   * Both close lists are null, so no other event IDs are given to close.
   */
  private static final int[] CLOSES               = null;
  private static final int[] CLOSES_SUPPORT_IDS   = null;
  private static final String  SUPPORT_INTERFACE  = "visabase12";

  public AdminMsg()
  {
    this((AContext[]) null, (Object[]) null, (byte[]) null);
  }

  public AdminMsg(AContext[] context)
  {
    this(context, (Object[]) null, (byte[]) null);
  }

  public AdminMsg(AContext[] context, byte[] data)
  {
    this(context, (Object[]) null, data);
  }

  public AdminMsg(Object[] detail)
  {
    this((AContext[]) null, detail, (byte[]) null);
  }

  public AdminMsg(Object[] detail, byte[] data)
  {
    this((AContext[]) null, detail, data);
  }

  public AdminMsg(AContext[] context, Object[] detail)
  {
    this(context, detail, (byte[]) null);
  }

  public AdminMsg(AContext[] context, Object[] detail, byte[] data)
  {
    // Builds a fresh category array per record, with Warning listed before OperationalIssue.
    super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
          new ACategory[]
        {
          Warning.getInstance(),
          OperationalIssue.getInstance()
        }, 
        context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

  }

}
