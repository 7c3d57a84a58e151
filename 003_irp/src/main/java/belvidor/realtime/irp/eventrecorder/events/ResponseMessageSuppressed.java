package belvidor.realtime.irp.eventrecorder.events;

/**
 * Warning event for a response message that was suppressed. Its parameter sources are the
 * interchange context class, then detail index 0.
 */
public class ResponseMessageSuppressed
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class,
      	/*  1 */  new Integer(0),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = -2147463647;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new ResponseMessageSuppressed without context, detail or additional data. */
   public ResponseMessageSuppressed()
   {
      // The context-array cast resolves the overload when all three arguments are null.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new ResponseMessageSuppressed with the given context and detail. */
   public ResponseMessageSuppressed(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The byte[] cast keeps this call bound to the full constructor rather than another
      // two-array overload.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new ResponseMessageSuppressed with the given detail. */
   public ResponseMessageSuppressed(Object [] detail)
   {
      // Both nulls are cast so the detail-only form reaches the full constructor.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new ResponseMessageSuppressed with the given detail and additional data. */
   public ResponseMessageSuppressed(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new ResponseMessageSuppressed with the given context. */
   public ResponseMessageSuppressed(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new ResponseMessageSuppressed with the given context and additional data. */
   public ResponseMessageSuppressed(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new ResponseMessageSuppressed with the given additional data. */
   public ResponseMessageSuppressed(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new ResponseMessageSuppressed with the given context, detail and additional data. */
   public ResponseMessageSuppressed(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // Categories are warning and operational issue. CLOSES is null, so raising this record
      // leaves earlier records open. EVENT_ID is negative, but getLowWord still gives the
      // within-interface ID.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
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
