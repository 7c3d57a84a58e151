/*
 * Builds a failed-validation event record for the visabase12 support interface, in the Error and
 * OperationalIssue categories. Each shorter constructor substitutes null for what it omits and
 * forwards to the three-argument constructor, which supplies AEventRecord with the fixed
 * identifiers and tables.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class Base2FileFailedValidation extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
  // Event ID's and support IDs
  public static final int EVENT_ID = 0xC0002750;
  /**
   * Derived from EVENT_ID by the superclass helper, so it follows any change to EVENT_ID.
   */
  public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID); 

  /**
   * Two parameter sources, detail indices 0 and 1, so the detail array is read in that order.
   */
  private static final Object[] PARAM_SOURCES = new Object[]
  {
    new Integer(0),
    new Integer(1)
  };

  /**
   * With both close lists null, this event is given no other event IDs to close.
   */
  private static final int[] CLOSES               = null;
  private static final int[] CLOSES_SUPPORT_IDS   = null;
  private static final String  SUPPORT_INTERFACE  = "visabase12";

  public Base2FileFailedValidation()
  {
    this((AContext[]) null, (Object[]) null, (byte[]) null);
  }

  public Base2FileFailedValidation(AContext[] context)
  {
    this(context, (Object[]) null, (byte[]) null);
  }

  public Base2FileFailedValidation(AContext[] context, byte[] data)
  {
    this(context, (Object[]) null, data);
  }

  public Base2FileFailedValidation(Object[] detail)
  {
    this((AContext[]) null, detail, (byte[]) null);
  }

  public Base2FileFailedValidation(Object[] detail, byte[] data)
  {
    this((AContext[]) null, detail, data);
  }

  public Base2FileFailedValidation(AContext[] context, Object[] detail)
  {
    this(context, detail, (byte[]) null);
  }

  public Base2FileFailedValidation(AContext[] context, Object[] detail, byte[] data)
  {
    // Error is written fully qualified because the bare name would resolve to java.lang.Error,
    // since that category is not imported.
    super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
          new ACategory[]
        {
          belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
          OperationalIssue.getInstance()
        }, 
        context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

  }

}
