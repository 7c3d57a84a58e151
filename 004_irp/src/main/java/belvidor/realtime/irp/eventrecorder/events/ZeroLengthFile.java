/*
 * Defines the event record for event id -1073721809 on the IRP support interface, filed under the
 * Error and OperationalIssue categories. Its constructors mirror those of VisaRoutingInfoLoaded:
 * each ends in the three-argument one, and any context, detail or data left out is passed to
 * AEventRecord as null.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class ZeroLengthFile extends AEventRecord
{
   /**
    * One parameter source, passed to the base constructor beside the detail array.
    */
   private  static final Object[]         PARAM_SOURCES                    = { 
                                                                                0
                                                                            };
   public   static final int     EVENT_ID                         = -1073721809;
   /**
    * Taken from EVENT_ID by the inherited getLowWord when the class loads.
    */
   public   static final int     SUPPORT_ID                       = getLowWord (EVENT_ID);
   private  static final int     CLOSES[]                         = null;
   private  static final int     CLOSES_SUPPORT_IDS[]             = null;
   private  static final String  SUPPORT_INTERFACE                = "IRP";

   public ZeroLengthFile ()
   {
      this ((AContext[])null, (Object[])null, (byte[])null);
   }

   public ZeroLengthFile (AContext[] context, Object[] detail, byte[] data)
   {
      // The Error category is written with its full package because the bare name Error would mean
      // java.lang.Error, which Java imports implicitly.
      super (
         EVENT_ID, 
         SUPPORT_INTERFACE, 
         SUPPORT_ID, 
         new ACategory[] {             
            belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance (),
            OperationalIssue.getInstance ()             
         },
         context, 
         detail, 
         PARAM_SOURCES, 
         CLOSES, 
         CLOSES_SUPPORT_IDS, 
         data 
      );
   }
   public ZeroLengthFile (AContext[] context, Object[] detail)
   {
      this (context, detail, (byte[])null);
   }
   public ZeroLengthFile (Object[] detail)
   {
      this ((AContext[])null, detail, (byte[])null);
   }
   public ZeroLengthFile (Object[] detail, byte[] data)
   {
      this ((AContext[])null, detail, data);
   }
   public ZeroLengthFile (AContext[] context)
   {
      this (context, (Object[])null, (byte[])null);
   }
   public ZeroLengthFile (AContext[] context, byte[] data)
   {
      this (context, (Object[])null, data);
   }
   public ZeroLengthFile (byte[] data)
   {
      this ((AContext[])null, (Object[])null, data);
   }
}
