package belvidor.realtime.irp.eventrecorder.events;

/**
 * Error event with a single parameter source, detail index 0, so one detail entry is enough.
 */
public class ZeroLengthFile
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  new Integer(0),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = -1073721809;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new ZeroLengthFile without context, detail or additional data. */
   public ZeroLengthFile()
   {
      // The cast picks the full constructor; the record then has no value for its one parameter.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new ZeroLengthFile with the given context and detail. */
   public ZeroLengthFile(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The byte[] cast avoids overload ambiguity on the null additional data.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new ZeroLengthFile with the given detail. */
   public ZeroLengthFile(Object [] detail)
   {
      // Detail index 0 supplies the only declared parameter.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new ZeroLengthFile with the given detail and additional data. */
   public ZeroLengthFile(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new ZeroLengthFile with the given context. */
   public ZeroLengthFile(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new ZeroLengthFile with the given context and additional data. */
   public ZeroLengthFile(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new ZeroLengthFile with the given additional data. */
   public ZeroLengthFile(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new ZeroLengthFile with the given context, detail and additional data. */
   public ZeroLengthFile(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // Categories are error and operational issue. CLOSES and CLOSES_SUPPORT_IDS are null, and
      // the support ID is the low word of EVENT_ID.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
            													 belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance(),
            													},
            context, 
            detail, 
            PARAM_SOURCES, 
            CLOSES, 
            CLOSES_SUPPORT_IDS, 
            additionalData);
   }
}
