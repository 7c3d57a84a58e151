/*
 * Builds an invalid-issuer-script-results event record for the visabase12 support interface, in
 * the Warning and OperationalIssue categories. Each shorter constructor fills whatever it omits
 * with null and forwards to the three-argument constructor, which gives AEventRecord the fixed
 * identifiers, categories and tables along with the caller's context, detail and data.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class Base2InvalidIssuerScriptResults extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
  // Event ID's and support IDs
  public static final int EVENT_ID = 0x80002755;
  /**
   * Derived from EVENT_ID by the superclass helper, so changing one changes the other.
   */
  public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID); 

  /**
   * One parameter source, detail index 0, in an array shared by every instance.
   */
  private static final Object[] PARAM_SOURCES = new Object[]
  {
    new Integer(0)
  };

  /**
   * With both close lists null, the event is given no other event IDs to close.
   */
  private static final int[] CLOSES               = null;
  private static final int[] CLOSES_SUPPORT_IDS   = null;
  private static final String  SUPPORT_INTERFACE  = "visabase12";

  public Base2InvalidIssuerScriptResults()
  {
    this((AContext[]) null, (Object[]) null, (byte[]) null);
  }

  public Base2InvalidIssuerScriptResults(AContext[] context)
  {
    this(context, (Object[]) null, (byte[]) null);
  }

  public Base2InvalidIssuerScriptResults(AContext[] context, byte[] data)
  {
    this(context, (Object[]) null, data);
  }

  public Base2InvalidIssuerScriptResults(Object[] detail)
  {
    this((AContext[]) null, detail, (byte[]) null);
  }

  public Base2InvalidIssuerScriptResults(Object[] detail, byte[] data)
  {
    this((AContext[]) null, detail, data);
  }

  public Base2InvalidIssuerScriptResults(AContext[] context, Object[] detail)
  {
    this(context, detail, (byte[]) null);
  }

  public Base2InvalidIssuerScriptResults(AContext[] context, Object[] detail, byte[] data)
  {
    // The category array is rebuilt for each record: Warning, then OperationalIssue.
    super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
          new ACategory[]
        {
          Warning.getInstance(),
          OperationalIssue.getInstance()
        }, 
        context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

  }

}
