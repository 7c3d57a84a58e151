/*
 * Builds a duplicate-file event record for the visabase12 support interface, in the Warning and
 * OperationalIssue categories. Each shorter constructor fills its missing arguments with null and
 * forwards to the three-argument constructor, which passes the fixed identifiers and tables to
 * AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class Base2DuplicateFile extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
  // Event ID's and support IDs
  public static final int EVENT_ID = 0x80002753;
  /**
   * Derived from EVENT_ID through the superclass helper, so the two stay tied together.
   */
  public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID); 

  /**
   * Three parameter sources, detail indices 0, 1 and 2, so callers supply three detail values in
   * that order.
   */
  private static final Object[] PARAM_SOURCES = new Object[]
  {
    new Integer(0),
    new Integer(1),
    new Integer(2)
  };

  /**
   * Null close lists: constructing this event names no other events to close.
   */
  private static final int[] CLOSES               = null;
  private static final int[] CLOSES_SUPPORT_IDS   = null;
  private static final String  SUPPORT_INTERFACE  = "visabase12";

  public Base2DuplicateFile()
  {
    this((AContext[]) null, (Object[]) null, (byte[]) null);
  }

  public Base2DuplicateFile(AContext[] context)
  {
    this(context, (Object[]) null, (byte[]) null);
  }

  public Base2DuplicateFile(AContext[] context, byte[] data)
  {
    this(context, (Object[]) null, data);
  }

  public Base2DuplicateFile(Object[] detail)
  {
    this((AContext[]) null, detail, (byte[]) null);
  }

  public Base2DuplicateFile(Object[] detail, byte[] data)
  {
    this((AContext[]) null, detail, data);
  }

  public Base2DuplicateFile(AContext[] context, Object[] detail)
  {
    this(context, detail, (byte[]) null);
  }

  public Base2DuplicateFile(AContext[] context, Object[] detail, byte[] data)
  {
    // Warning and OperationalIssue go in a new array built for each record.
    super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
          new ACategory[]
        {
          Warning.getInstance(),
          OperationalIssue.getInstance()
        }, 
        context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

  }

}
