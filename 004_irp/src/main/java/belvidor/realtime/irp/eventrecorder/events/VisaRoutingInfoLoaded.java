/*
 * Defines the event record for event id 1073761835 on the IRP support interface, filed under the
 * Informational and OperationalIssue categories. Every constructor ends in the three-argument one.
 * That one passes AEventRecord the fixed id, support id, interface name, categories, parameter
 * sources and closing lists, together with the caller's context, detail and raw data. Any of those
 * three the caller leaves out is passed as null.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class VisaRoutingInfoLoaded extends AEventRecord
{
   /**
    * Two entries, handed to the base constructor beside the detail array; ZeroLengthFile passes a
    * single one.
    */
   private  static final Object[]         PARAM_SOURCES                    = { 
                                                                                0, 
                                                                                1 
                                                                            };
   public   static final int     EVENT_ID                         = 1073761835;
   /**
    * Derived once at class load from EVENT_ID by the inherited getLowWord, so changing EVENT_ID
    * changes this too.
    */
   public   static final int     SUPPORT_ID                       = getLowWord (EVENT_ID);
   /**
    * Both closing lists stay null and reach the base constructor as null.
    */
   private  static final int     CLOSES[]                         = null;
   private  static final int     CLOSES_SUPPORT_IDS[]             = null;
   private  static final String  SUPPORT_INTERFACE                = "IRP";

   public VisaRoutingInfoLoaded ()
   {
      this ((AContext[])null, (Object[])null, (byte[])null);
   }

   public VisaRoutingInfoLoaded (AContext[] context, Object[] detail, byte[] data)
   {
      // The category array is built anew for each record, so records never share it.
      super (
         EVENT_ID, 
         SUPPORT_INTERFACE, 
         SUPPORT_ID, 
         new ACategory[] {             
            Informational.getInstance (),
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
   public VisaRoutingInfoLoaded (AContext[] context, Object[] detail)
   {
      this (context, detail, (byte[])null);
   }
   public VisaRoutingInfoLoaded (Object[] detail)
   {
      this ((AContext[])null, detail, (byte[])null);
   }
   public VisaRoutingInfoLoaded (Object[] detail, byte[] data)
   {
      this ((AContext[])null, detail, data);
   }
   public VisaRoutingInfoLoaded (AContext[] context)
   {
      this (context, (Object[])null, (byte[])null);
   }
   public VisaRoutingInfoLoaded (AContext[] context, byte[] data)
   {
      this (context, (Object[])null, data);
   }
   public VisaRoutingInfoLoaded (byte[] data)
   {
      this ((AContext[])null, (Object[])null, data);
   }
}
