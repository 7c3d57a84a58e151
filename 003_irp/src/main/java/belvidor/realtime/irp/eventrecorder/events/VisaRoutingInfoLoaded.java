package belvidor.realtime.irp.eventrecorder.events;

/**
 * Informational event whose two parameter sources are detail indexes 0 and 1, so it expects at
 * least two detail entries.
 */
public class VisaRoutingInfoLoaded
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  new Integer(0),
      	/*  1 */  new Integer(1),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = 1073761835;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new VisaRoutingInfoLoaded without context, detail or additional data. */
   public VisaRoutingInfoLoaded()
   {
      // The cast resolves the overload; with no detail, both declared parameters are left without
      // values.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new VisaRoutingInfoLoaded with the given context and detail. */
   public VisaRoutingInfoLoaded(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The byte[] cast keeps this call bound to the full constructor rather than another
      // two-array overload.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new VisaRoutingInfoLoaded with the given detail. */
   public VisaRoutingInfoLoaded(Object [] detail)
   {
      // Both casts are needed so a detail-only call reaches the full constructor.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new VisaRoutingInfoLoaded with the given detail and additional data. */
   public VisaRoutingInfoLoaded(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new VisaRoutingInfoLoaded with the given context. */
   public VisaRoutingInfoLoaded(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new VisaRoutingInfoLoaded with the given context and additional data. */
   public VisaRoutingInfoLoaded(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new VisaRoutingInfoLoaded with the given additional data. */
   public VisaRoutingInfoLoaded(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new VisaRoutingInfoLoaded with the given context, detail and additional data. */
   public VisaRoutingInfoLoaded(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // Categories are informational and operational issue, with no closed records. SUPPORT_ID is
      // the low word of EVENT_ID.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(),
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
