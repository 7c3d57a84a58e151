/*
 * Builds an invalid-IAD event record for the visabase12 support interface, in the Warning and
 * OperationalIssue categories. Each shorter constructor supplies null for its missing arguments
 * and forwards to the three-argument constructor, which passes the fixed identifiers and tables on
 * to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class Base2InvalidIad extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
  // Event ID's and support IDs
  public static final int EVENT_ID = 0x80002754;
  /**
   * Taken from EVENT_ID through the superclass helper, so it tracks EVENT_ID.
   */
  public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID); 

  /**
   * The only parameter source is detail index 0, the first detail value.
   */
  private static final Object[] PARAM_SOURCES = new Object[]
  {
    new Integer(0)
  };

  /**
   * Both close lists are null, so no other events are given to close.
   */
  private static final int[] CLOSES               = null;
  private static final int[] CLOSES_SUPPORT_IDS   = null;
  private static final String  SUPPORT_INTERFACE  = "visabase12";

  public Base2InvalidIad()
  {
    this((AContext[]) null, (Object[]) null, (byte[]) null);
  }

  public Base2InvalidIad(AContext[] context)
  {
    this(context, (Object[]) null, (byte[]) null);
  }

  public Base2InvalidIad(AContext[] context, byte[] data)
  {
    this(context, (Object[]) null, data);
  }

  public Base2InvalidIad(Object[] detail)
  {
    this((AContext[]) null, detail, (byte[]) null);
  }

  public Base2InvalidIad(Object[] detail, byte[] data)
  {
    this((AContext[]) null, detail, data);
  }

  public Base2InvalidIad(AContext[] context, Object[] detail)
  {
    this(context, detail, (byte[]) null);
  }

  public Base2InvalidIad(AContext[] context, Object[] detail, byte[] data)
  {
    // Each record gets a new array listing Warning before OperationalIssue.
    super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
          new ACategory[]
        {
          Warning.getInstance(),
          OperationalIssue.getInstance()
        }, 
        context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

  }

}
